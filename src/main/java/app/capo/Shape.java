package app.capo;

/**
 * Shapes of a note marker.
 */
public enum Shape {
	/**
	 * In the tests, O is the one shape for which isNamedShape is false.
	 */
	CIRCLE, SQUARE, TRIANGLE, DIAMOND, X, O
}
