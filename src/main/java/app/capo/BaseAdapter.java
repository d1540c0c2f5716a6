package app.capo;

/**
 * What a connection end offers: its diagram, its span, its note and its interval.
 */
abstract class BaseAdapter {

	protected abstract Entry getContext();

	protected abstract CapoSpan getConfig();

	protected abstract Enharmonic getEnharmonic();

	protected abstract Chord getChord();

}
