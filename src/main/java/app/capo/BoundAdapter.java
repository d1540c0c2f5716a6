/*
 * Supplies the adapter's entry, span, enharmonic and chord by reading each from the layout given
 * at construction, on every call.
 */
package app.capo;

class BoundAdapter extends BaseAdapter {
	
	final Layout owner;
	
	BoundAdapter(Layout layout) {
		this.owner = layout;
	}
	
	@Override
	protected Entry getContext() { return owner.getEntry(); }
	
	@Override
	protected CapoSpan getConfig() { return Layout.spanOf(owner); }
	
	@Override
	protected Enharmonic getEnharmonic() { return Layout.enharmonicOf(owner); }
	
	@Override
	protected Chord getChord() { return Layout.chordOf(owner); }
	
}
