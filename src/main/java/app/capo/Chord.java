package app.capo;

/**
 * Interval names: one per {@link ChromaticStep}, the altered names
 * and the compound tones.
 */
public enum Chord {
	/**
	 * Keep these twelve in ChromaticStep order, because ChromaticStep.toChord indexes values() by
	 * ordinal.
	 */
	UNISON(ChromaticStep.UNISON),
	MINOR_2ND(ChromaticStep.MINOR_2ND),
	SECOND(ChromaticStep.SECOND),
	MINOR_3RD(ChromaticStep.MINOR_3RD),
	MAJOR_3RD(ChromaticStep.MAJOR_3RD),
	FOURTH(ChromaticStep.FOURTH),
	FLAT_5TH(ChromaticStep.FLAT_5TH),
	PERFECT_5TH(ChromaticStep.PERFECT_5TH),
	MINOR_6TH(ChromaticStep.MINOR_6TH),
	MAJOR_6TH(ChromaticStep.MAJOR_6TH),
	MINOR_7TH(ChromaticStep.MINOR_7TH),
	MAJOR_7TH(ChromaticStep.MAJOR_7TH),

	/**
	 * Altered names share a step with one of the first twelve; for example, SHARP_2ND and
	 * MINOR_3RD are both three semitones.
	 */
	DOUBLE_FLAT_3RD(ChromaticStep.SECOND),
	SHARP_2ND(ChromaticStep.MINOR_3RD),
	FLAT_4TH(ChromaticStep.MAJOR_3RD),
	SHARP_4TH(ChromaticStep.FLAT_5TH),
	SHARP_5TH(ChromaticStep.MINOR_6TH),
	DOUBLE_FLAT_7TH(ChromaticStep.MAJOR_6TH),
	SHARP_6TH(ChromaticStep.MINOR_7TH),

	/**
	 * Compound tones map to their step within the octave; for example, NINTH maps to SECOND.
	 */
	FLAT_9TH(ChromaticStep.MINOR_2ND),
	NINTH(ChromaticStep.SECOND),
	ELEVENTH(ChromaticStep.FOURTH),
	FLAT_13TH(ChromaticStep.MINOR_6TH),
	THIRTEENTH(ChromaticStep.MAJOR_6TH);

	private final ChromaticStep step;

	private Chord(ChromaticStep step) {
		this.step = step;
	}

	public ChromaticStep getStep() {
		return step;
	}

	/**
	 * @return the compound tone an octave up (9th, 11th, 13th), or this
	 */
	public Chord shiftOctave() {
		// A step with no compound name, such as MAJOR_3RD, returns itself.
		switch (this) {
		case MINOR_2ND:
			return FLAT_9TH;
		case SECOND:
			return NINTH;
		case FOURTH:
			return ELEVENTH;
		case MINOR_6TH:
			return FLAT_13TH;
		case MAJOR_6TH:
			return THIRTEENTH;
		default:
			return this;
		}
	}

	/**
	 * @return false when the name has an altered form
	 */
	public boolean isDefinite() {
		// These are exactly the seven steps that an altered name also uses. Altered and compound
		// names themselves return true.
		switch (this) {
		case SECOND:
		case MINOR_3RD:
		case MAJOR_3RD:
		case FLAT_5TH:
		case MINOR_6TH:
		case MAJOR_6TH:
		case MINOR_7TH:
			return false;
		default:
			return true;
		}
	}
}
