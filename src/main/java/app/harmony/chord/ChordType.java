/*
 * Describes a chord shape as an array of semitone gaps between consecutive pitches. One
 * constructor copies a gap array directly. Another sorts interval steps, pads them with UNISON at
 * both ends and turns each adjacent pair into a gap. Interval sets are rebuilt from the gaps by
 * running sums transposed from UNISON, and rotation gives sets starting from a later gap. A static
 * counter is shared by all types and read by ChordFinder.
 */
package app.harmony.chord;

import app.capo.ChromaticStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChordType {

	protected String name;
	private final ChordQuality quality;
	private final int[] intervals;

	public final static int NO_ALTERATION = -1;
	public final static int LIMIT = 150;

	private final int alteration;

	private static int counter;

	static {
		if (getCounter() != 0) {
			setCounter(98);
		}
	}

	public ChordType(String name, int alteration, ChordQuality quality,
			Collection intervals) {
		// Elements must be ChromaticStep values, or the array copy throws ArrayStoreException.
		this(name, alteration, quality, (ChromaticStep[]) intervals.toArray(new ChromaticStep[intervals.size()]));
	}

	public ChordType(String name, int alteration, ChordQuality quality,
			ChromaticStep[] intervals) {
		
		// The assert runs only when assertions are enabled; otherwise a null array fails at the
		// copy.
		assert (intervals != null && intervals.length > 1);
	
		this.name = name;
		this.alteration = alteration;
		this.quality = quality;
		
		List semitones = new ArrayList(Arrays.asList(intervals));
		Collections.sort(semitones, new IntervalComparator());

		// For example, steps MAJOR_3RD and PERFECT_5TH become UNISON, MAJOR_3RD, PERFECT_5TH,
		// UNISON, which gives three gaps.
		if (semitones.get(0) != ChromaticStep.UNISON) {
			semitones.add(0, ChromaticStep.UNISON);
		}
		if (semitones.get(semitones.size() - 1) != ChromaticStep.UNISON) {
			semitones.add(ChromaticStep.UNISON);
		}

		// There is one gap per adjacent pair, so the array has one fewer slot than the padded
		// list.
		this.intervals = new int[semitones.size() - 1];
		
		for (int i=1; i < semitones.size(); i++) {
			this.intervals[i - 1] = ((ChromaticStep) semitones.get(i)).semitonesFrom(
					(ChromaticStep) semitones.get(i - 1), false);
		}

	}
	
	/**
	 * 
	 * @param intervals
	 *            series of differences between the consecutive chord pitches .
	 *            e.g [4,3] for major triad
	 */
	public ChordType(String name, int alteration, ChordQuality quality, int[] intervals) {
	
		assert (intervals != null && intervals.length > 1);
	
		this.name = name;
		this.alteration = alteration;
		this.quality = quality;
		this.intervals = new int[intervals.length];
		// The array is copied, so later writes to the caller's array do not change this type.
		System.arraycopy(intervals, 0, this.intervals, 0, intervals.length);
	}

	public String getName() {
		return name;
	}

	public ChordQuality getQuality() {
		return quality;
	}

	/**
	 * @return true when an alteration is present.
	 */
	public boolean hasAlteration() {
		return alteration != NO_ALTERATION;
	}

	/**
	 * @return alteration or NO_ALTERATION when doesn't have one.
	 */
	public int getAlteration() {
		return alteration;
	}

	public Collection getIntervalSet() {
		return toIntervalSet(intervals);
	}

	/**
	 * @param intArr
	 *            interval array in semitones
	 * @return immutable set
	 */
	private static Collection toIntervalSet(int[] intArr) {
		Set intervalSet = new HashSet();
		int total = 0;
		for (int i : intArr) {
			// Gaps 4 and 3 give running totals 4 and 7, each transposed from UNISON; the set is
			// unordered and a repeated total collapses.
			total += i;
			intervalSet.add(ChromaticStep.UNISON.transpose(total));
		}
		return Collections.unmodifiableCollection(intervalSet);
	}
	
	/**
	 * Returns an interval set rotated by a root 
	 * @param root
	 *            1-based index of the interval to start from
	 * @return rotated interval set
	 * @throws InvalidRootException If the root is outside 1..number of intervals
	 */
	public Collection rotatedIntervals(int root) throws InvalidRootException {
		
		// Root is 1-based, so valid values run from 1 to the number of gaps.
		if (root < 1 || root > intervals.length)
			throw new InvalidRootException(root, intervals.length);

		List rotated = new ArrayList(intervals.length);
		
		for (int i : intervals)
			rotated.add(i);
		
		// Rotating by 1 - root moves gap number root to the front: for gaps 4, 3, 5, root 2 gives
		// 3, 5, 4.
		Collections.rotate(rotated, 1 - root);
		
		int[] asArr = new int[rotated.size()];
		
		for (int i=0; i < asArr.length; i ++)
			asArr[i] = (Integer) rotated.get(i);

		return toIntervalSet(asArr);
	}
	
	int[] getIntervalArray() {
		// This is the internal array itself, so writes by a caller change this type.
		return intervals;
	}

	@Override
	public String toString() {
		return name;
	}

	public boolean isExtended() {
		return false;
	}

	public static void setCounter(int i) {
		counter = i;
	}

	public static int getCounter() {
		return counter;
	}

	public static int getDefaultFlags() {
		// Returns 16 while the counter is zero and 0 otherwise.
		return (getCounter() == 0) ? 16 : 0;
	}

}
