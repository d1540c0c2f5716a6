package app.capo;

/**
 * The twelve pitch classes, starting at A.
 */
public enum Key {
	A, A_SHARP, B, C, C_SHARP, D, D_SHARP, E, F, F_SHARP, G, G_SHARP;

	public static final int SEMITONES_IN_OCTAVE = 12;

	/**
	 * @return the key the given number of semitones up (or down when negative)
	 */
	public Key shift(int semitones) {
		// Wraps around; for example, G_SHARP shifted by 1 gives A.
		return values()[Math.floorMod(ordinal() + semitones, SEMITONES_IN_OCTAVE)];
	}

	/**
	 * @return the upward step from this key to the given one
	 */
	public ChromaticStep intervalOf(Key other) {
		// From C (3) to A (0), transpose(-3) gives MAJOR_6TH.
		return ChromaticStep.UNISON.transpose(other.ordinal() - ordinal());
	}
}
