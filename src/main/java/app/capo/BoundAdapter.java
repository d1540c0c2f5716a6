package app.capo;

class BoundAdapter extends BaseAdapter {
	
	final Layout owner;
	
	BoundAdapter(Layout layout) {
		this.owner = layout;
	}
	
	@Override
	protected Entry getStyle() { return owner.getEntry(); }
	
	@Override
	protected CapoSpan getEvent() { return Layout.spanOf(owner); }
	
	@Override
	protected Enharmonic getEnharmonic() { return Layout.enharmonicOf(owner); }
	
	@Override
	protected Chord getInterval() { return Layout.chordOf(owner); }
	
}
