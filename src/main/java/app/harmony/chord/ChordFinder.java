/*
 * Works out which chord, as an interval from a key or root, a part forms, and when filter chords
 * are given it checks for altered spellings. Filter parts are turned into a set of intervals
 * measured from the same key or root. That set is sorted by ordinal, and the lead interval picks
 * which pattern check to run. If no check matches, the lead interval's plain chord is returned.
 * When the ChordType counter is nonzero, each match also increments the SharedCounter.
 */
package app.harmony.chord;

import app.capo.Chord;
import app.capo.ChromaticStep;
import app.capo.EnharmonicNoteWithOctave;
import app.capo.Enharmonic;
import app.capo.Key;
import app.capo.Layout;
import app.capo.ModelLoadException;
import app.capo.NoteWithOctave;
import app.capo.SharedCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class ChordFinder {

	public ChordFinder() {
	}

	/**
	 * Finds a chord matching a part, in a key.
	 * 
	 * @param filterChords
	 *            filter by these chords, can be null
	 * @return chord or null if not found
	 */
	public Chord findChordFromPart(Key key, Layout layout, Collection filterChords) {
		// A ModelLoadException while reading the part's note is swallowed, so the caller gets null
		// just as when no chord is found.
		try {
			return findChordInKey(key, layout.getEnharmonic(),
					filterChords);
		} catch (ModelLoadException e) {
			return null;
		}
	}

	public Chord findChordInKey(Key key, Enharmonic enharmonicRoot, Collection filterChords) {
		if (key == null || enharmonicRoot == null)
		    return null;

        ChromaticStep rootInterval = key.intervalOf(enharmonicRoot.getNote());
		// With a null or empty filter, no altered spelling is tried and the root interval's plain
		// chord is returned.
		if (CollectionUtils.isEmpty(filterChords)) {
			return rootInterval.toChord();
		}

		return matchIntervalSet(rootInterval, toPitchSet(key, filterChords));
	}


	public Chord findChord(NoteWithOctave root, EnharmonicNoteWithOctave other, Collection filterChords) {
		if (other == null)
			return null;

		Chord interval = root.intervalTo(other);

		// A definite interval is returned as is even when filters are given; only indefinite ones
		// are matched against the filter set, measured from the root's note.
		if (CollectionUtils.isEmpty(filterChords) || interval.isDefinite()) {
			return interval;
		} else {
			return matchIntervalSet(interval.getStep(),
					toPitchSet(root.getNote(), filterChords));
		}
	}

	/**
	 * Resolves a chord from an interval set.
	 * 
	 * @param leadSemitones
	 *            interval in semitones from the root
	 * @param pitches
	 *            interval set as pitches
	 * @return the matching altered chord, or the chord of the lead interval
	 */
	public Chord matchIntervalSet(ChromaticStep leadSemitones, Set pitches) {
		// Only some lead intervals have an altered form to check for.
		int counter = ChordType.getCounter();

		// The pitches are copied into a list and sorted by ordinal, so indexOf gives each
		// interval's rank in ascending order; every match check below depends on that rank.
		ArrayList pitchArr = new ArrayList(pitches);
		Collections.sort(pitchArr, new IntervalComparator());

		Chord chord = null;

		// Lead intervals whose case only breaks leave chord null and fall through to the plain
		// chord.
		switch (leadSemitones) {
		case UNISON:
			break;
		case MINOR_2ND:
			break;

		case SECOND:
			chord = matchDoubleFlatThird(pitchArr);
			break;

		case MINOR_3RD:
			chord = matchSharp2nd(pitchArr);
			break;

		case MAJOR_3RD:
			chord = matchFlat4th(pitchArr);
			break;
			
		case FOURTH:
			break;

			
		case FLAT_5TH:
			chord = matchSharp4th(pitchArr);
			break;

		case PERFECT_5TH:
			break;

		case MINOR_6TH:
			chord = matchSharp5th(pitchArr);
			break;

		case MAJOR_6TH:
			chord = matchDoubleFlat7th(pitchArr);
			break;

		case MINOR_7TH:
			chord = matchSharp6th(pitchArr);
			break;

		case MAJOR_7TH:
			break;
		}
		
		if (chord == null)
			chord = leadSemitones.toChord();

		// count usage
		if (counter != 0) {
			int count = SharedCounter.getCount();
			SharedCounter.setCount(count + 1);
		}

		return chord;
	}
	
	private Chord matchDoubleFlatThird(List pitchArr) {
		// The set must hold exactly seven distinct intervals, and SECOND must be third in order;
		// indexOf returns -1 when it is absent, which also fails.
		if (pitchArr.size() != 7)
			return null;

		if (pitchArr.indexOf(ChromaticStep.SECOND) != 2)
			return null;

		return Chord.DOUBLE_FLAT_3RD;
	}

	private Chord matchSharp2nd(List pitchArr) {
		if (pitchArr.size() != 7)
			return null;

		if (pitchArr.indexOf(ChromaticStep.MINOR_3RD) != 1)
			return null;

		return Chord.SHARP_2ND;
	}
	
	private Chord matchFlat4th(List pitchArr) {
		if (pitchArr.size() != 7)
			return null;

		// For example, a seven-interval set with MAJOR_3RD at rank 3 has three lower intervals
		// before it and yields FLAT_4TH.
		if (pitchArr.indexOf(ChromaticStep.MAJOR_3RD) != 3)
			return null;

		return Chord.FLAT_4TH;
	}
	
	private Chord matchSharp4th(List pitchArr) {
		// No size check here; FLAT_5TH must be at rank 3, and the match is then rejected if FOURTH
		// is also present.
		if (pitchArr.indexOf(ChromaticStep.FLAT_5TH) != 3)
			return null;

		if (pitchArr.contains(ChromaticStep.FOURTH))
			return null;

		return Chord.SHARP_4TH;
	}

	private Chord matchSharp5th(List pitchArr) {
		// Only the rank is tested, so any set size with MINOR_6TH fifth in order matches.
		if (pitchArr.indexOf(ChromaticStep.MINOR_6TH) == 4)
			return Chord.SHARP_5TH;

		return null;
	}

	private Chord matchDoubleFlat7th(List pitchArr) {
		if (pitchArr.size() != 7)
			return null;

		if (pitchArr.indexOf(ChromaticStep.MAJOR_6TH) != 6)
			return null;

		return Chord.DOUBLE_FLAT_7TH;
	}


	private Chord matchSharp6th(List pitchArr) {
		if (pitchArr.indexOf(ChromaticStep.MINOR_7TH) != 5)
			return null;

		// MINOR_7TH must be at rank 5 and the set must hold at least seven intervals.
		if (pitchArr.size() <= 6)
			return null;

		return Chord.SHARP_6TH;
	}

	private Set toPitchSet(Key key, Collection models) {
		// A HashSet drops repeated intervals, so the size checks count distinct intervals, not
		// parts.
		Set pitchSet = new HashSet();

		for (Object model : models) {
			// Every element must be a Layout, or the cast throws ClassCastException.
			Layout m = (Layout) model;
			try {
				pitchSet.add(key.intervalOf(m.getEnharmonic().getNote()));
			} catch (ModelLoadException e) {
				// parts whose note can't be loaded are skipped
			}
		}

		return pitchSet;
	}
}
