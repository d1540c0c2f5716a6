package app.capo;

/**
 * An octave number, 0 to 9.
 */
public final class Octave {

	private static final int MIN = 0;
	private static final int MAX = 9;

	private final int value;

	private Octave(int value) {
		this.value = value;
	}

	/**
	 * @return the octave of the given number, or null outside 0..9
	 */
	public static Octave of(int value) {
		// A number outside 0..9 gives null rather than an exception, so callers must check.
		if (value < MIN || value > MAX)
			return null;
		return new Octave(value);
	}

	public int value() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hash use only the number, so two results of Octave.of(4) are equal.
		return obj instanceof Octave && ((Octave) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}
}
