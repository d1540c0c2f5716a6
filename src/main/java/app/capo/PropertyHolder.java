package app.capo;

import app.core.meta.annotation.Internal;

import java.beans.PropertyChangeListener;

@Internal
public interface PropertyHolder {
  Parent getSettings();

  void setSettings(final Parent parent);

  void setValue(String name, Object value);

  Object getValue(String name);

  Object getRawValue(String name);

  void addListener(PropertyChangeListener listener);

  void removeListener(PropertyChangeListener listener);
}
