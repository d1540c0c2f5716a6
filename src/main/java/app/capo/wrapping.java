package app.capo;

/**
 * Whether the text of an element wraps.
 */
public enum wrapping {
	TRUE, FALSE
}
