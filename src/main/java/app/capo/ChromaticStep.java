package app.capo;

/**
 * The twelve steps of the octave in semitone order.
 */
public enum ChromaticStep {
	UNISON, MINOR_2ND, SECOND, MINOR_3RD, MAJOR_3RD, FOURTH,
	FLAT_5TH, PERFECT_5TH, MINOR_6TH, MAJOR_6TH, MINOR_7TH, MAJOR_7TH;

	/**
	 * @return the interval name of this step
	 */
	public Chord toChord() {
		// the first twelve chords follow the steps
		return Chord.values()[ordinal()];
	}

	/**
	 * @param descending
	 *            count downward instead of upward
	 * @return distance in semitones (0..11) from the other step to this
	 */
	public int semitonesFrom(ChromaticStep other, boolean descending) {
		// From MAJOR_7TH (11) up to SECOND (2) is floorMod(2 - 11, 12) = 3 semitones; descending,
		// it is 9.
		int semitones = descending ? other.ordinal() - ordinal() : ordinal() - other.ordinal();
		return Math.floorMod(semitones, Key.SEMITONES_IN_OCTAVE);
	}

	/**
	 * @return the step the given number of semitones up (or down when negative)
	 */
	public ChromaticStep transpose(int semitones) {
		// floorMod wraps both ways; for example, MINOR_2ND transposed by -3 gives MINOR_7TH.
		return values()[Math.floorMod(ordinal() + semitones, Key.SEMITONES_IN_OCTAVE)];
	}
}
