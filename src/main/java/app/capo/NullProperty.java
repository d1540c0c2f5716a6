/*
 * Property with no backing storage: writes are discarded and reads always yield null, though write
 * still casts its value to Integer.
 */
package app.capo;

class NullProperty extends AbstractProperty {
	
	NullProperty(String id, String name, int group) {
		super(id, name, group);
	}
		
	protected void store(Bean bean, Integer value) { /* Null */ }
	
	protected Integer load(Bean bean) { return null; }
	
	@Override
	protected Object read(Bean bean) { return load(bean); }
	
	@Override
	protected void write(Bean bean, Object newValue) { store(bean, (Integer)newValue); }

}
