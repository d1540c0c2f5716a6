/*
 * Checks that a note with an octave transposes by semitones, measures the interval and the signed
 * distance to another note, sorts by pitch, and compares on both key and octave. It also checks
 * that an enharmonically spelled note equals the keyed note of the same pitch. A second test pins
 * where the octave number changes and how intervals are named past an octave or downward.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class NoteWithOctaveTest {

	/**
	 * Builds a note from a key and an octave number through Octave.of.
	 */
	private static NoteWithOctave note(Key key, int octave) {
		return new NoteWithOctave(key, Octave.of(octave));
	}

	@Test
	void transposeMeasureAndSort() {
		NoteWithOctave a4 = note(Key.A, 4), e4 = note(Key.E, 4);
		assertEquals(note(Key.G_SHARP, 4), a4.transpose(-1));
		assertEquals(note(Key.C, 5), a4.transpose(3));
		assertEquals(Chord.FOURTH, e4.intervalTo(a4));
		// E4 to A4 is five semitones up, yet distanceTo reports -5, so the sign runs from the
		// argument back to the receiver.
		assertEquals(-5, e4.distanceTo(a4));
		List<NoteWithOctave> notes = new ArrayList<>(List.of(note(Key.C, 5), a4, e4, note(Key.G_SHARP, 4)));
		Collections.sort(notes);
		// Sorting orders by pitch across octaves: C5 lands last although C comes before E, G sharp
		// and A by key.
		assertEquals(List.of(e4, note(Key.G_SHARP, 4), a4, note(Key.C, 5)), notes);
		assertNotEquals(a4, note(Key.A, 3));
		assertNotEquals(a4, null);
		// A null octave makes the note unequal to a full one rather than throwing.
		assertNotEquals(new NoteWithOctave(Key.A, null), a4);
		EnharmonicNoteWithOctave aFlat = new EnharmonicNoteWithOctave(Enharmonic.A_FLAT, Octave.of(4));
		assertEquals(Enharmonic.A_FLAT, aFlat.getEnharmonic());
		// A flat 4, built from its spelling, equals G sharp 4 reached by transposing A4 down a
		// semitone.
		assertEquals(a4.transpose(-1), aFlat);
	}

	@Test
	void octavesChangeAtC() {
		// The octave number changes between B and C: one semitone below C4 is B3, not B4.
		assertEquals(note(Key.B, 3), note(Key.C, 4).transpose(-1));
		assertEquals(note(Key.C, 4), note(Key.B, 3).transpose(1));
		assertEquals(note(Key.A, 2), note(Key.A, 4).transpose(-24));
		// Twenty-six semitones is two octaves plus two, so C4 goes to D6.
		assertEquals(note(Key.D, 6), note(Key.C, 4).transpose(26));
		// Transposing below octave 0 gives null rather than a note.
		assertNull(note(Key.C, 0).transpose(-1));
		// over an octave the compound name, downward the step below
		assertEquals(Chord.NINTH, note(Key.C, 4).intervalTo(note(Key.D, 5)));
		assertEquals(Chord.MAJOR_3RD, note(Key.C, 4).intervalTo(note(Key.E, 5)));
		assertEquals(Chord.MAJOR_7TH, note(Key.C, 4).intervalTo(note(Key.B, 3)));
		assertNull(note(Key.C, 4).intervalTo(null));
	}
}
