/*
 * Tests small model parts: ImageData references and equality, every marker shape, and stored
 * values and change listeners. It also covers bean properties set through PropertyRegistry,
 * messages and label tables, ListDelta diffs, IdGenerator, ScoreEventComparator ordering and
 * Step.tryRun.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelPartsTest {

	@Test
	void imageDataRefsAndEquality() {
		ImageData image = new ImageData(new byte[] { 1, 2 });
		assertTrue(image.isEmpty());
		Group holder = new Group(1);
		image.addRef(holder);
		// A null reference is added too, yet removing the holder's id alone empties the image.
		image.addRef(null);
		assertFalse(image.isEmpty());
		image.removeRef(holder.getObjectId());
		assertTrue(image.isEmpty());
		// Equality follows the bytes: {1, 2} matches and {2} does not.
		assertEquals(new ImageData(new byte[] { 1, 2 }), image);
		assertNotEquals(new ImageData(new byte[] { 2 }), image);
	}

	@Test
	void markersOfEveryShape() {
		for (Shape shape : Shape.values()) {
			for (boolean hollow : new boolean[] { false, true }) {
				ShapeMarker marker = MarkerFactory.create(shape, hollow);
				assertEquals(shape, marker.getShape());
				assertEquals(hollow, marker.isHollow());
				// Every shape except O counts as a named shape.
				assertEquals(shape != Shape.O, marker.isNamedShape());
				assertEquals(new ShapeMarker(shape, hollow), marker);
			}
		}
		ShapeMarker cross = MarkerFactory.hollowCross();
		assertTrue(cross.isCross());
		assertEquals("ShapeMarker[shape=X, hollow=true]", cross.toString());
		// makeCircle(false) turns the hollow cross into a filled circle equal to
		// MarkerFactory.circle().
		cross.makeCircle(false);
		assertEquals(MarkerFactory.circle(), cross);
		assertNotEquals(MarkerFactory.hollowCircle(), cross);
		assertNotEquals(cross, null);
	}

	@Test
	void valuesAndListeners() {
		TextElement model = new TextElement("t");
		model.setValue("key", 1);
		assertEquals(1, model.getValue("key"));
		// The raw value agrees with getValue, and reading again still gives 1.
		assertEquals(1, model.getRawValue("key"));
		assertEquals(1, model.getValue("key"));

		List<PropertyChangeEvent> events = new ArrayList<>();
		PropertyChangeListener listener = events::add;
		model.addListener(listener);
		model.setHasShadow(true);
		assertEquals(Boolean.TRUE, events.get(0).getNewValue());
		model.removeListener(listener);
		model.setHasShadow(false);
		// After removal the second setHasShadow adds no event, so only the first is kept.
		assertEquals(1, events.size());
		assertThrows(IllegalArgumentException.class, () -> model.addListener(null));
	}

	@Test
	void beanPropertiesThroughTheRegistry() {
		Group element = new Group(1);
		element.setPropertyValue("margin", 4);
		element.setPropertyValue("styleBits", 32);
		element.setPropertyValue("padding", 3);
		// An unknown property id is accepted without an exception.
		element.setPropertyValue("unknown", 3);
		assertEquals(4, element.getPropertyValue("margin"));
		assertEquals(32, element.getPropertyValue("styleBits"));
		// Padding is a NullProperty; the 3 set earlier reads back as null.
		assertNull(element.getPropertyValue("padding"));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> element.setPropertyValue("styleBits", 5));
		assertEquals("Invalid style mask", e.getMessage());
		assertEquals(32, element.getPropertyValue("styleBits"));
		// Two handlers support the bean: margin and styleBits hold values, and padding reads null.
		assertEquals(2, PropertyRegistry.getHandlers().stream().filter(h -> h.supports(element.getBean())).count());
	}

	@Test
	void messagesAndLabels() {
		assertEquals("Double-click to edit", ModelMessages.RichTextElement_doubleClickToEdit);
		String[][] table = Labeled.toLabelTable(Border.values());
		// Seven Border values, each row holding the display label and then the constant name.
		assertEquals(7, table.length);
		assertArrayEquals(new String[] { "Rounded rectangle", "ROUNDED_RECTANGLE" }, table[1]);
		assertEquals("Double-click to edit", text(new TextElement()));
	}

	private static String text(TextElement element) {
		// Label of the first Chart in the first Group of a text element; a default TextElement
		// shows the edit hint.
		return ((Chart) ((Group) element.getChildren().get(0)).getChildren().get(0)).getLabel();
	}

	@Test
	void smallParts() {
		// Going from [1, 2, 3] to [2, 4] adds 4 and removes 1 and 3.
		ListDelta delta = ListDelta.diff(Arrays.asList(1, 2, 3), Arrays.asList(2, 4));
		assertFalse(delta.isInitial);
		assertEquals(List.of(4), delta.added);
		assertEquals(List.of(1, 3), delta.removed);
		assertTrue(ListDelta.initial(List.of(1)).isInitial);

		// Starting from -2 the generator skips 0, giving -1 and then 1.
		IdGenerator ids = new IdGenerator(-2);
		assertEquals(-1, ids.nextValue());
		assertEquals(1, ids.nextValue());
		assertNotEquals(new Group(1).getObjectId(), new Group(1).getObjectId());

		List<CapoSpan> spans = new ArrayList<>(List.of(new CapoSpan(2, 5), new CapoSpan(4, 1), new CapoSpan(1, 5)));
		spans.sort(new ScoreEventComparator());
		// Spans (2, 5), (4, 1) and (1, 5) sort to orders 4, 1, 2.
		assertEquals(List.of(4, 1, 2), spans.stream().map(s -> s.order).toList());

		assertTrue(Step.NOOP.tryRun());
		int[] runs = new int[1];
		// The step runs once and tryRun reports false for it, while NOOP reports true.
		Step failing = () -> runs[0]++;
		assertFalse(failing.tryRun());
		assertEquals(1, runs[0]);
	}
}
