package app.core.capo;

import app.capo.Border;

/**
 * A selected text box, as its property sheet reads it.
 */
public interface ColorSetter {

	/**
	 * Returns the text box's Border, not a Shape.
	 */
	Border getShape();

	boolean getHasShadow();
}
