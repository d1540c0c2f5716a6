/*
 * Checks that resolving a chord spelling's alteration gives the root expected from the key's
 * accidentals and keeps every note of the chord. A spelling that no key fits is refused with a
 * message.
 */
package app.harmony.chord;

import static app.capo.Enharmonic.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChordBuilderTest {

	@Test
	void rootIsSpelledWithTheQualityOfTheNotes() {
		ChordBuilder sharp = new ChordBuilder().resolveAlteration(new ChordSpelling(A, List.of(A, C_SHARP, E)));
		// For A with C sharp and E the resolved root is F sharp, and all three notes are kept.
		assertEquals(F_SHARP, ChordBuilder.rootOf(sharp));
		assertEquals(3, ChordBuilder.notesIn(sharp).size());
		// no flat in the key: the unaltered note
		assertEquals(G, ChordBuilder.rootOf(new ChordBuilder().resolveAlteration(new ChordSpelling(B_FLAT, List.of(B_FLAT, D, F)))));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> new ChordBuilder().resolveAlteration(new ChordSpelling(E, List.of(E, G, B))));
		assertEquals("No spelling of the key fits the chord", e.getMessage());
	}
}
