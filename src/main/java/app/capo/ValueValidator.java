/*
 * Gates property names and applies a change given old and new values.
 */
package app.capo;

import app.api.annotations.Internal;

@Internal
interface ValueValidator {
  boolean isAllowed(String name);

  void applyChange(String propertyName, Object oldValue, Object newValue);
}
