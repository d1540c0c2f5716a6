/*
 * Orders ChromaticStep values by enum ordinal for sorting raw lists; any other element type throws
 * ClassCastException.
 */
package app.harmony.chord;

import app.capo.ChromaticStep;

import java.util.Comparator;

public class IntervalComparator implements Comparator {

	public int compareIntervals(ChromaticStep step1, ChromaticStep step2) {
		return step1.ordinal() - step2.ordinal();
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareIntervals((ChromaticStep) o1, (ChromaticStep) o2);
	}

}
