package app.harmony.chord;

/**
 * Thrown when a root lies outside 1..number of intervals.
 */
public class InvalidRootException extends Exception {

	private static final long serialVersionUID = 4712983341215580946L;

	public InvalidRootException(int root, int count) {
		// For example, root 5 with 4 intervals gives "Root 5 is outside 1..4".
		super("Root " + root + " is outside 1.." + count);
	}
}
