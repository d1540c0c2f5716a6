package app.capo;

/**
 * Alteration of a spelled note.
 */
public enum Quality {
	/**
	 * ChordSpelling.qualityOf ranks FLAT over SHARP over UNALTERED, whatever the declaration
	 * order.
	 */
	UNALTERED, SHARP, FLAT
}
