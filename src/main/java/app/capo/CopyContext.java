package app.capo;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Maps each original node to its copy within one copy.
 */
public class CopyContext {

	/**
	 * Keyed by identity, so equal but distinct nodes get separate copies.
	 */
	private final Map copies = new IdentityHashMap();

	/**
	 * @return the copy of the node within this copy, made on first use
	 */
	Link copyOf(Link original) {
		Link copy = (Link) copies.get(original);
		if (copy == null) {
			// Any link that is not an element must be a Chart, or a ClassCastException is thrown.
			// A chart copy keeps only the label, without parent or link.
			copy = original instanceof BaseElement ? ((BaseElement) original).copyWith(this)
					: new Chart(((Chart) original).getLabel());
			copies.put(original, copy);
		}
		return copy;
	}
}
