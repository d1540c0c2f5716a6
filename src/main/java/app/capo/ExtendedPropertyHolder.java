package app.capo;

import app.core.meta.annotation.Internal;

@Internal
public interface ExtendedPropertyHolder extends PropertyHolder {
  Bean getBinding();
}
