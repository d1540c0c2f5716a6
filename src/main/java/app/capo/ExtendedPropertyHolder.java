/*
 * A PropertyHolder that also exposes the Bean it is bound to.
 */
package app.capo;

import app.api.annotations.Internal;

@Internal
public interface ExtendedPropertyHolder extends PropertyHolder {
  Bean getBinding();
}
