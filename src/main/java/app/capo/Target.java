package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * An element whose children are handed to the element that owns it.
 */
@XStreamAlias("target")
public class Target extends BaseElement {

	private static final long serialVersionUID = 1L;

	public Target(int capacity) {
		super(capacity);
	}

	/**
	 * Copy constructor.
	 */
	public Target(Target original, CopyContext context) {
		super(original, context);
	}

	/**
	 * @return the element that owns this target
	 */
	public BaseElement getElement() {
		// Throws ClassCastException if the settings parent is not a BaseElement.
		return (BaseElement) getSettings();
	}

	public void setElement(BaseElement element) {
		setSettings(element);
	}

	@Override
	BaseElement createNew() {
		// Gives a fresh Target with capacity 4. Nothing is copied from this one.
		return new Target(4);
	}
}
