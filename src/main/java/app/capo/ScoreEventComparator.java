/*
 * Sorts spans ascending by position and, for equal positions, ascending by their order field.
 */
package app.capo;

import app.api.annotations.Internal;

import java.util.Comparator;

@Internal
public class ScoreEventComparator implements Comparator<CapoSpan> {

	@Override
	public int compare(CapoSpan e1, CapoSpan e2) {
		int cmp = e1.position() - e2.position();
		if (cmp == 0) {
			cmp = e1.order - e2.order;
		}
		return cmp;
	}

}
