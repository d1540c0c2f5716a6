package app.harmony.chord;

import app.capo.Enharmonic;
import app.capo.Quality;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The spelled notes of a chord and its root.
 */
public class ChordSpelling {

	private final Enharmonic root;
	private final Set notes;

	public ChordSpelling(Enharmonic root, Collection notes) {
		this.root = root;
		// Copying into a HashSet merges duplicate notes, and later changes to the argument do not
		// show here.
		this.notes = new HashSet(notes);
	}

	public Enharmonic getRoot() {
		return root;
	}

	/**
	 * @return the spelled notes of the spelling
	 */
	public static Collection notesOf(ChordSpelling spelling) {
		// A read-only view of the stored set, so callers cannot change it.
		return Collections.unmodifiableSet(spelling.notes);
	}

	/**
	 * @return FLAT if any note is flat, SHARP if any is sharp, else UNALTERED
	 */
	public static Quality qualityOf(Set notes) {
		Quality quality = Quality.UNALTERED;
		for (Object note : notes) {
			// A note that is not Enharmonic throws ClassCastException.
			Quality q = ((Enharmonic) note).quality();
			// Returning on the first flat makes any mix of sharps and flats give FLAT, whatever
			// the iteration order.
			if (q == Quality.FLAT)
				return q;
			if (q == Quality.SHARP)
				quality = q;
		}
		return quality;
	}
}
