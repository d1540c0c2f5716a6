/*
 * Describes how a list changed: the items added and removed between an old and a new list, or an
 * initial snapshot where every item counts as added. Both lists are wrapped read-only.
 */
package app.capo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListDelta {
	public final boolean isInitial;
	public final List added;
	public final List removed;
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List difference(List oldItems, List newItems) {
		// Keeps the order and duplicates of oldItems, but removeAll drops every element equal to
		// one in newItems; for example, old [a,b,b,c] and new [b] give [a,c].
		List removed = new ArrayList(oldItems);
		removed.removeAll(newItems);
		return removed;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ListDelta deltaOf(List oldItems, List newItems) {
		List removed = difference(oldItems, newItems);
		return new ListDelta(false, difference(newItems, oldItems), removed);
	}
	
	private static ListDelta initialOf(List initialItems) {
		return new ListDelta(true, initialItems, Collections.emptyList());
	}
	
	private ListDelta(boolean isInitial, List added, List removed) {
		this.isInitial = isInitial;
		this.added = Collections.unmodifiableList(added);
		this.removed = Collections.unmodifiableList(removed);
	}
	
	static ListDelta diff(List oldItems, List newItems) { return deltaOf(oldItems, newItems); }
	
	static ListDelta initial(List initialItems) { return initialOf(initialItems); }

}
