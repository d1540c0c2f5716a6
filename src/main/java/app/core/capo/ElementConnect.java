package app.core.capo;

import org.eclipse.swt.graphics.RGB;

/**
 * A selected element, as its property sheet reads it.
 */
public interface ElementConnect {

	/**
	 * Read the flag through resolve, passing the default for an unset flag.
	 */
	Flag getFlag();

	RGB getColor();

	Integer getInteger();

	Integer getIntegerThird();

	/**
	 * A flag that may be unset.
	 */
	interface Flag {

		/**
		 * @return the flag, or the default when it is unset
		 */
		Boolean resolve(boolean defaultValue);
	}
}
