/*
 * Checks that a chord type gives its interval set, the gaps between neighbouring notes, its
 * rotations starting from other notes, and whether it carries an alteration. Types are built from
 * an array of steps, from a list in any order, or from semitone gaps.
 */
package app.harmony.chord;

import static app.capo.ChromaticStep.*;
import static org.junit.jupiter.api.Assertions.*;

import app.capo.ChromaticStep;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ChordTypeTest {

	/**
	 * A plain major chord: a major third and a perfect fifth above the root, with no alteration.
	 */
	private final ChordType major = new ChordType("maj", ChordType.NO_ALTERATION, ChordQuality.MAJOR,
			new ChromaticStep[] {MAJOR_3RD, PERFECT_5TH});

	@Test
	void intervalSetsOfStepsAndGaps() throws InvalidRootException {
		assertEquals(Set.of(MAJOR_3RD, PERFECT_5TH, UNISON), new HashSet<>(major.getIntervalSet()));
		// Steps at 4 and 7 semitones give gaps of 4 and 3, then 5 back up to the octave.
		assertArrayEquals(new int[] {4, 3, 5}, new IntervalsView(major).getIntervals());
		// Rotation 2 starts on the major third at 4: the fifth lies 3 above it and the root 8
		// above, a minor third and a minor sixth.
		assertEquals(Set.of(MINOR_3RD, MINOR_6TH, UNISON), new HashSet<>(major.rotatedIntervals(2)));
		assertFalse(major.hasAlteration());
		// The list order does not matter, since the minor gaps come out in pitch order, 3, 4, 5.
		ChordType minor = new ChordType("min", ChordType.NO_ALTERATION, ChordQuality.MINOR, List.of(PERFECT_5TH, MINOR_3RD));
		assertArrayEquals(new int[] {3, 4, 5}, new IntervalsView(minor).getIntervals());
		// Gaps of 4 and 4 give steps at 4 and 8 semitones, and the alteration value 5 marks the
		// type as altered. Unlike the types built from steps, this interval set holds no unison.
		ChordType aug = new ChordType("aug", 5, ChordQuality.AUGMENTED, new int[] {4, 4});
		assertTrue(aug.hasAlteration());
		assertEquals(Set.of(MAJOR_3RD, MINOR_6TH), new HashSet<>(aug.getIntervalSet()));
	}

	@Test
	void rotationOutsideTheIntervalsIsRefused() {
		// Rotations 0 and 4 fall outside the three notes and throw InvalidRootException.
		assertThrows(InvalidRootException.class, () -> major.rotatedIntervals(0));
		assertThrows(InvalidRootException.class, () -> major.rotatedIntervals(4));
	}
}
