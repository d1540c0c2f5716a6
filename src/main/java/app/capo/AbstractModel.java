/*
 * Base for models that hold an edit context, a parent set through setSettings, a string-keyed
 * property map and change listeners. Writes go straight into the map, and getValue and getRawValue
 * read it back unchanged. Listeners are added and removed under the instance lock, and
 * firePropertyChange notifies them. Change support and policy are transient, and readResolve
 * rebuilds only the change support.
 */
package app.capo;

import app.api.annotations.Internal;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

@Internal
public abstract class AbstractModel implements Connectable {

	private static final long serialVersionUID = 1L;

	private final EditContext context;
	private Parent parent;
	private final Map properties = new HashMap();
	
	/**
	 * Transient, so it is skipped when serialised and is recreated in readResolve.
	 */
	protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * Built during field initialisation, before any subclass constructor body runs, so an
	 * overriding createPolicy must not rely on subclass fields.
	 */
	protected transient EditPolicy policy = createPolicy();

	public final static String KEY;

	public AbstractModel(EditContext context) {
		this.context = context;
	}

	public EditContext getContext() {
		return context;
	}

	@Override
	public Parent getSettings() {
		return parent;
	}

	@Override
	public void setSettings(Parent parent) {
		this.parent = parent;
	}

	@Override
	public void setValue(String key, Object value) {
		properties.put(key, value);
	}
	
	@Override
	public Object getValue(String key) {
		return properties.get(key);
	}
	
	/**
	 * Same lookup as getValue: the stored object is returned with no conversion.
	 */
	@Override
	public Object getRawValue(String key) {
		return properties.get(key);
	}

	@Override
	public synchronized void addListener(PropertyChangeListener listener) {
		// Null is rejected here, whereas removeListener silently ignores it.
		if (listener == null)
			throw new IllegalArgumentException();
		changeSupport.addPropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// hasListeners also counts listeners registered for all properties, so those still receive
		// the event.
		if (changeSupport.hasListeners(propertyName))
			changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * After XStream deserialisation, re-creates the change support.
	 */
	protected Object readResolve() {
		changeSupport = new PropertyChangeSupport(this);
		return this;
	}

	protected EditPolicy createPolicy() {
		return new DefaultEditPolicy(this);
	}

	@Override
	public synchronized void removeListener(PropertyChangeListener listener) {
		if (listener != null)
			changeSupport.removePropertyChangeListener(listener);
	}

	static {
		KEY = "";
	}
}
