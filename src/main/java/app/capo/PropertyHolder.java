/*
 * Declares named value access, a parent settings object, and registration of property change
 * listeners.
 */
package app.capo;

import app.api.annotations.Internal;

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
