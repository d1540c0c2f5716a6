/*
 * Visits Chart nodes and binds each one to a link that is loaded once, from the first chart
 * visited, then reused.
 */
package app.capo;

import app.prefs.merge.NodeVisitor;

public class ScoreHandler extends NodeVisitor {
	
	private ModelLink cache;
	
	public ScoreHandler() {
		super(Chart.class);
	}

	protected void applyCached(Chart target) {
		if (cache == null) { cache = Loader.load((LinkSource) target); }
		target.bind(cache);
	}
	
	@Override
	protected void visit(Connectable node) {
		applyCached((Chart) node);
	}
	
}
