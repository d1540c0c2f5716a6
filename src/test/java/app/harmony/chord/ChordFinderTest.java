package app.harmony.chord;

import static app.capo.ChromaticStep.*;
import static org.junit.jupiter.api.Assertions.*;

import app.capo.CapoSpan;
import app.capo.Chord;
import app.capo.Enharmonic;
import app.capo.EnharmonicNoteWithOctave;
import app.capo.Entry;
import app.capo.Key;
import app.capo.Layout;
import app.capo.MarkerFactory;
import app.capo.NoteWithOctave;
import app.capo.Octave;
import app.capo.model.InstrumentModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Tests ChordFinder naming intervals in four ways: from a key to a layout's note, from a key to a
 * spelled note, between two notes with octaves, and from a chromatic step within a set of steps.
 * Layouts can be given as context, and in the set case the other steps decide which altered name
 * is returned.
 */
class ChordFinderTest {

	private final ChordFinder finder = new ChordFinder();

	/**
	 * A layout on a six-string entry with a circle marker over span 1 to 3 on the given note. A
	 * null note gives no chord.
	 */
	private static Layout layout(Enharmonic note) {
		return new Layout(new Entry(new InstrumentModel(6)), MarkerFactory.circle(), new CapoSpan(1, 3), note, Chord.UNISON);
	}

	/**
	 * Builds the set of chromatic steps that lie the given numbers of semitones above unison.
	 */
	private static Set steps(int... semitones) {
		Set set = new HashSet();
		for (int s : semitones)
			set.add(UNISON.transpose(s));
		return set;
	}

	@Test
	void findsChordsOfPartsAndNotes() {
		assertEquals(Chord.MAJOR_3RD, finder.findChordFromPart(Key.C, layout(Enharmonic.E), null));
		assertNull(finder.findChordFromPart(Key.C, layout(null), null));
		List lydian = new ArrayList();
		for (Enharmonic e : new Enharmonic[] {Enharmonic.C, Enharmonic.D, Enharmonic.E, Enharmonic.F_SHARP,
				Enharmonic.G, Enharmonic.A, Enharmonic.B})
			lydian.add(layout(e));
		// Without context, G flat above C is the flat fifth. With the lydian layouts, which hold F
		// sharp, the same pitch is named the sharp fourth.
		assertEquals(Chord.FLAT_5TH, finder.findChordInKey(Key.C, Enharmonic.G_FLAT, null));
		assertEquals(Chord.SHARP_4TH, finder.findChordInKey(Key.C, Enharmonic.F_SHARP, lydian));
		NoteWithOctave c4 = new NoteWithOctave(Key.C, Octave.of(4));
		assertEquals(Chord.SHARP_4TH, finder.findChord(c4, new EnharmonicNoteWithOctave(Enharmonic.F_SHARP, Octave.of(4)), lydian));
		// F is spelled plainly, so it stays a fourth even in the lydian context.
		assertEquals(Chord.FOURTH, finder.findChord(c4, new EnharmonicNoteWithOctave(Enharmonic.F, Octave.of(4)), lydian));
		EnharmonicNoteWithOctave d5 = new EnharmonicNoteWithOctave(Enharmonic.D, Octave.of(5));
		// D5 above C4 passes the octave and is named the ninth, with or without layouts.
		assertEquals(Chord.NINTH, finder.findChord(c4, d5, null));
		assertEquals(Chord.NINTH, finder.findChord(c4, d5, lydian));
		// A missing second note gives null.
		assertNull(finder.findChord(c4, null, lydian));
	}

	@Test
	void matchIntervalSetGivesTheAlteredNames() {
		// Each set chooses the altered name. Here a step of two semitones, in a set that also
		// holds one, comes out as the double-flat third.
		assertEquals(Chord.DOUBLE_FLAT_3RD, finder.matchIntervalSet(SECOND, steps(0, 1, 2, 5, 6, 8, 10)));
		assertEquals(Chord.SHARP_2ND, finder.matchIntervalSet(MINOR_3RD, steps(0, 3, 4, 6, 7, 9, 10)));
		assertEquals(Chord.FLAT_4TH, finder.matchIntervalSet(MAJOR_3RD, steps(0, 1, 3, 4, 6, 8, 10)));
		// Six semitones in a set with no fourth (5) is named the sharp fourth, unlike the last
		// case.
		assertEquals(Chord.SHARP_4TH, finder.matchIntervalSet(FLAT_5TH, steps(0, 2, 4, 6, 7)));
		assertEquals(Chord.SHARP_5TH, finder.matchIntervalSet(MINOR_6TH, steps(0, 2, 4, 6, 8)));
		assertEquals(Chord.DOUBLE_FLAT_7TH, finder.matchIntervalSet(MAJOR_6TH, steps(0, 2, 3, 5, 6, 8, 9)));
		assertEquals(Chord.SHARP_6TH, finder.matchIntervalSet(MINOR_7TH, steps(0, 2, 4, 6, 7, 10, 11)));
		// a fourth beside the flat fifth refuses the sharp fourth
		assertEquals(Chord.FLAT_5TH, finder.matchIntervalSet(FLAT_5TH, steps(0, 2, 5, 6, 7)));
	}
}
