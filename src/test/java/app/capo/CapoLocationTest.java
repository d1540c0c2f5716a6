/*
 * Tests CapoLocation: the spans it lists for an instrument, covering, restriction to a string
 * count, stripping an end that spans all strings, and equality and copying. It also checks how an
 * XStream round trip treats an unset start.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.model.InstrumentModel;

import com.thoughtworks.xstream.XStream;

import java.util.List;

import org.junit.jupiter.api.Test;

class CapoLocationTest {

	@Test
	void capoFromString2To5ListsItsSpans() {
		CapoLocation capo = new CapoLocation(2, 5, 3);
		// Strings 2 to 5 at fret 3 on a six-string entry give four spans, ordered 2 to 5 and each
		// at position 3; a four-string model gives only three.
		List spans = capo.listFor(new Entry(new InstrumentModel(6)));
		assertEquals(4, spans.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(i + 2, ((CapoSpan) spans.get(i)).order);
			assertEquals(3, ((CapoSpan) spans.get(i)).position());
		}
		assertEquals(3, capo.listForModel(new InstrumentModel(4)).size());
		assertTrue(capo.covers(6));
		// Six strings already cover 2 to 5, so restricting returns the very same object.
		assertSame(capo, capo.restrictTo(6));
		assertTrue(capo.startsOrEndsAt(2) && capo.startsOrEndsAt(5));
		assertFalse(capo.startsOrEndsAt(3));
		CapoLocation copy = new CapoLocation(capo);
		assertEquals(capo, copy);
		assertEquals(capo.hashCode(), copy.hashCode());
		assertNotEquals(capo, new CapoLocation(2, 6, 3));
	}

	@Test
	void openEndedUnsetAndRestrictedCapos() {
		// The single-argument constructor makes an open-ended capo that reaches the last string, 6
		// here, and starts at fret 1.
		CapoLocation open = new CapoLocation(3);
		assertTrue(open.isOpenEnded() && open.covers(6) && open.startsOrEndsAt(4));
		assertEquals(1, open.firstFret());
		assertEquals(6, open.endFor(6));
		assertEquals(6, open.limitEnd(6));
		assertEquals(6, open.listForModel(new InstrumentModel(6)).size());
		assertSame(open, open.stripEnd(6));
		// no fret, a single string, nothing left after restricting
		assertFalse(new CapoLocation(0).covers(6));
		assertFalse(new CapoLocation(3, 3, 2).covers(6));
		// Null when the last value is 0, or when restricting to 2 strings leaves only string 2.
		assertNull(new CapoLocation(2, 5, 0).restrictTo(4));
		assertNull(new CapoLocation(2, 5, 3).restrictTo(2));
		// fewer strings than the capo covers
		assertEquals(new CapoLocation(2, 4, 3), new CapoLocation(2, 5, 3).restrictTo(4));
		// A start of 0 reads as first fret 0 and last fret 1, and restricting to 6 turns the start
		// into 1.
		CapoLocation fromZero = new CapoLocation(0, 3, 2);
		assertEquals(0, fromZero.firstFret());
		assertEquals(1, fromZero.lastFret());
		assertEquals(new CapoLocation(1, 3, 2), fromZero.restrictTo(6));
		// a capo over all strings is stripped to an unset one
		assertEquals(new CapoLocation(3), new CapoLocation(1, 6, 3).stripEnd(6));
		CapoLocation fromTwo = new CapoLocation(2, 6, 3);
		assertSame(fromTwo, fromTwo.stripEnd(6));
	}

	@Test
	void readResolveClearsTheEndOfAnUnsetCapo() {
		XStream xstream = new XStream();
		xstream.processAnnotations(CapoLocation.class);
		xstream.allowTypesByWildcard(new String[] {"app.**"});
		// The end is written even for an unset start; reading it back must drop it and give an
		// open-ended capo equal to new CapoLocation(2).
		String xml = xstream.toXML(new CapoLocation(CapoLocation.UNSET, 4, 2));
		assertTrue(xml.contains("<endStringNumber>4</endStringNumber>"), xml);
		CapoLocation read = (CapoLocation) xstream.fromXML(xml);
		assertTrue(read.isOpenEnded());
		assertEquals(new CapoLocation(2), read);
		CapoLocation set = (CapoLocation) xstream.fromXML(xstream.toXML(new CapoLocation(2, 4, 3)));
		assertFalse(set.isOpenEnded());
		assertTrue(set.startsOrEndsAt(4) && set.covers(6));
	}
}
