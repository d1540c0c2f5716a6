/*
 * Stores a bean's flag value through Bean's static accessors and restricts style masks to a fixed
 * set.
 */
package app.capo;

class ValidatedFlagProperty extends AbstractProperty {
	
	private static final String INVALID_MASK_MESSAGE = "Invalid style mask"; // $NON-NLS-1$
	
	ValidatedFlagProperty(String id, String name, int group) {
		super(id, name, group);
	}
	
	protected void store(Bean bean, Integer value) { Bean.setFlag(bean, value); }
	
	protected Integer load(Bean bean) { return Bean.getFlag(bean); }
	
	@Override
	protected void validateMask(int mask) {
		switch (mask) {
			case 0:
			case 8:
			case 32:
			case 128: 
			return;
		}
		throw new IllegalArgumentException(INVALID_MASK_MESSAGE);
	}
	
	
	@Override
	protected Object read(Bean bean) { return load(bean); }
	
	@Override
	protected void write(Bean bean, Object newValue) { store(bean, (Integer)newValue); }

}
