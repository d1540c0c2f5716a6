package app.capo;

/**
 * Reads and applies one property of beans.
 */
public class PropertyHandler {

	private final AbstractProperty property;

	PropertyHandler(AbstractProperty property) {
		this.property = property;
	}

	/**
	 * @return whether the bean holds a value for the property
	 */
	public boolean supports(Bean bean) {
		// A property that reads null counts as unsupported. The tests expect 2 of the 3 registered
		// ones.
		return property.read(bean) != null;
	}

	public Object read(Bean bean) {
		return property.read(bean);
	}

	public void apply(Bean bean, Object value) {
		property.set(bean, value);
	}
}
