package app.capo;

import app.core.meta.annotation.Internal;

@Internal
interface ValueValidator {
  boolean isAllowed(String name);

  void applyChange(String propertyName, Object oldValue, Object newValue);
}
