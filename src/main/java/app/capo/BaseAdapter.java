package app.capo;

/**
 * The diagram, span, note and interval that a connection end offers.
 */
abstract class BaseAdapter {

	/**
	 * Subclasses supply all four parts; nothing is computed here.
	 */
	protected abstract Entry getContext();

	protected abstract CapoSpan getConfig();

	protected abstract Enharmonic getEnharmonic();

	protected abstract Chord getChord();

}
