package app.harmony.chord;

/**
 * Quality of a chord type.
 */
public enum ChordQuality {
	/**
	 * The declaration order fixes the ordinals and the compareTo order.
	 */
	MAJOR, MINOR, DIMINISHED, AUGMENTED
}
