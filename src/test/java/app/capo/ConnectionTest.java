/*
 * Tests BarreConnection. It checks the two ends, the elliptical-barre style and when the ends
 * count as equivalent. It also checks that an XStream round trip keeps a barre with equal ends
 * attached to both of them but detaches one with unequal ends.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import com.thoughtworks.xstream.XStream;

import org.junit.jupiter.api.Test;

class ConnectionTest {

	private static Layout dot(int fret) {
		// A circle marker with note E on CapoSpan(2, fret); two dots with the same fret make
		// equivalent ends.
		return new Layout(null, MarkerFactory.circle(), new CapoSpan(2, fret), Enharmonic.E, null);
	}

	@Test
	void barreEndsAndEquivalence() {
		Layout start = dot(3), end = dot(3);
		BarreConnection barre = new BarreConnection(start, end);
		assertSame(start, barre.getStart());
		assertSame(end, barre.getEnd());
		assertEquals(Style.ELLIPTICAL_BARRE, barre.getLineStyle());
		assertTrue(barre.isEquivalentTo());
		assertTrue(new BarreConnection(barre).isEquivalentTo());

		// A different fret, a square marker without a note, or a text element as the end each
		// break equivalence.
		assertFalse(new BarreConnection(start, dot(5)).isEquivalentTo());
		Layout square = new Layout(null, MarkerFactory.square(), new CapoSpan(4, 3), null, null);
		assertFalse(new BarreConnection(start, square).isEquivalentTo());
		assertFalse(new BarreConnection(start, new TextElement("t")).isEquivalentTo());
	}

	@Test
	void barreReadBackWithUnequalEndsIsInvalidated() {
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "app.**" });
		xstream.processAnnotations(BarreConnection.class);

		Connection kept = (Connection) xstream.fromXML(xstream.toXML(new BarreConnection(dot(3), dot(3))));
		assertTrue(kept.getStart().getOutputConnections().contains(kept));
		assertTrue(kept.getEnd().getInputConnections().contains(kept));

		// Frets 3 and 7 differ, so after reading neither end holds the connection.
		Connection dropped = (Connection) xstream.fromXML(xstream.toXML(new BarreConnection(dot(3), dot(7))));
		assertTrue(dropped.getStart().getOutputConnections().isEmpty());
		assertTrue(dropped.getEnd().getInputConnections().isEmpty());
	}
}
