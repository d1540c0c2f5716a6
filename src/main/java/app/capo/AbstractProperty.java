package app.capo;

/**
 * A property of an element's bean, known by its id.
 */
abstract class AbstractProperty {

	private final String id;
	private final String name;
	private final int group;

	AbstractProperty(String id, String name, int group) {
		this.id = id;
		this.name = name;
		this.group = group;
	}

	String getId() {
		return id;
	}

	protected abstract Object read(Bean bean);

	protected abstract void write(Bean bean, Object newValue);

	/**
	 * Refuses a value mask that the property cannot hold; any mask is accepted here.
	 */
	protected void validateMask(int mask) {
	}

	/**
	 * Writes the value after its mask is validated.
	 */
	void set(Bean bean, Object value) {
		// Only Integer values pass through validateMask; other values and null are written
		// unchecked.
		if (value instanceof Integer)
			validateMask((Integer) value);
		write(bean, value);
	}
}
