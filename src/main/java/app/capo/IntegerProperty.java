/*
 * Reads and writes a bean's integer value through Bean's static accessors; write casts its untyped
 * value, so a non-Integer fails with ClassCastException.
 */
package app.capo;

class IntegerProperty extends AbstractProperty {
	
	IntegerProperty(String id, String name, int group) {
		super(id, name, group);
	}

	protected void store(Bean bean, Integer value) { Bean.setInteger(bean, value); }
	
	protected Integer load(Bean bean) { return Bean.getInteger(bean); }
	
	@Override
	protected Object read(Bean bean) { return load(bean); }
	
	@Override
	protected void write(Bean bean, Object newValue) { store(bean, (Integer)newValue); }

}
