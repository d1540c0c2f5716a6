/*
 * Gives public access to a ChordType's internal gap array, without copying it.
 */
package app.harmony.chord;

public class IntervalsView { 

	private final ChordType type;

	public IntervalsView(ChordType chordType) {
		this.type = chordType;
	}

	public int[] getIntervals() {
		return type.getIntervalArray();
	}
}
