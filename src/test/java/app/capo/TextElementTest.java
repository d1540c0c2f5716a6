/*
 * Tests a text element: paragraphs built from lines of text, properties set by name and the change
 * events they fire, styling taken from preferences when the element is attached to an entry,
 * cloning, connections, and finding its container. Preferences are read under either the new-style
 * keys or the legacy keys. Each test installs its own in-memory PreferenceStore as the preference
 * registry before it runs.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.model.InstrumentModel;
import app.prefs.store.PreferenceRegistry;
import app.prefs.store.StorePreferenceAccessor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TextElementTest {

	/**
	 * JUnit makes one instance per test, so every test gets an empty store and no values carry
	 * over between tests.
	 */
	private final PreferenceStore store = new PreferenceStore();

	@BeforeEach
	void useStore() {
		// Installed before every test so that attachTo reads this test's store.
		PreferenceRegistry.setInstance(new StorePreferenceAccessor(store));
	}

	/**
	 * The label of a paragraph's first chart is the text that paragraph holds.
	 */
	private static String text(BaseElement paragraph) {
		return ((Chart) paragraph.getChildren().get(0)).getLabel();
	}

	@Test
	void madeFromTextHasOneParagraphALine() {
		TextElement element = new TextElement("first\nsecond");
		// Each line becomes a paragraph group, and each group uses the element as its settings.
		assertEquals(2, element.getChildren().size());
		assertEquals("second", text((Group) element.getChildren().get(1)));
		assertSame(element, ((Group) element.getChildren().get(0)).getSettings());
		assertTrue(element.toString().startsWith("textElement[type=TEXT] #"));

		TextElement header = new TextElement(TextType.HEADER);
		assertEquals(TextType.HEADER, header.getTextType());
		// An element made from a text type starts with a single paragraph holding a default label.
		assertEquals("Header", text((Group) header.getChildren().get(0)));

		// createElements replaces the paragraphs and returns the ones it removed: both old lines
		// go, and one new paragraph remains.
		List removed = element.createElements("only");
		assertEquals(2, removed.size());
		assertEquals(1, element.getChildren().size());
		// Only paragraphs may be added. A bare chart trips an assertion, so this needs assertions
		// enabled.
		assertThrows(AssertionError.class, () -> element.addChild(new Chart("not a paragraph")));
	}

	@Test
	void propertiesAndChangeEvents() {
		TextElement element = new TextElement("text");
		List<String> events = new ArrayList<>();
		element.addListener(event -> events.add(event.getPropertyName()));

		// Values are passed as strings. x and y each fire a Location event, and boxWidth and
		// height each fire a Size event.
		element.setPropertyValue("x", "10");
		element.setPropertyValue("y", "20");
		element.setPropertyValue("boxWidth", "300");
		element.setPropertyValue("height", "40");
		element.setPropertyValue("shape", "CLOUD");
		element.setHasShadow(true);
		element.setAspectRatioEnabled(true);

		assertEquals(new Point(10, 20), element.getLocation());
		assertEquals(new Dimension(300, 40), element.getSize());
		assertEquals("300", element.getPropertyValue("boxWidth"));
		assertEquals("20", element.getPropertyValue("y"));
		assertEquals(Border.CLOUD, element.getPropertyValue("shape"));
		// One event per call, in call order, named after the property group rather than the key
		// that was set.
		assertEquals(List.of("Location", "Location", "Size", "Size", "Shape", "Shadow", "AspectRatio"), events);
		assertNull(element.getPropertyValue("unknown"));
	}

	@Test
	void attachToEntryAppliesNewStylePreferences() {
		// This flag selects the new-style keys. Without it, the legacy keys of the next test are
		// read.
		store.setValue("text.useNewPreferences", true);
		store.setValue("Text.foreground", "1,2,3");
		// The margin is stored as a float and comes back as the integer 5.
		store.setValue("element.margin", 5f);
		store.setValue("rtf.alignment", "center");
		store.setValue("text.style", "raised");
		store.setValue("text.styleFlags", "bold");
		store.setValue("Text.shape", "ELLIPSE");
		store.setValue("label.shadow", false);
		TextElement element = new TextElement("text");
		element.attachTo(new Entry(new InstrumentModel(6)));

		Bean bean = element.getBean();
		assertEquals(new RGB(1, 2, 3), bean.getForeground());
		assertEquals(5, Bean.getInteger(bean));
		// Here center gives alignment 2 and the raised style gives flag 128.
		assertEquals(2, bean.getAlignment());
		assertEquals(128, Bean.getFlag(bean));
		assertTrue(bean.isBold());
		assertEquals(Border.ELLIPSE, element.getShape());
		assertFalse(element.getHasShadow());
	}

	@Test
	void attachToEntryAppliesLegacyPreferences() {
		// No useNewPreferences flag is set, so only the legacy keys apply.
		store.setValue("TextForeground", "4,5,6");
		store.setValue("textMargin", 7f);
		store.setValue("textAlignment", "trailing");
		store.setValue("oldTextStyleFlags", "italic");
		TextElement element = new TextElement("text");
		element.attachTo(new Entry(new InstrumentModel(6)));

		assertEquals(new RGB(4, 5, 6), element.getBean().getForeground());
		assertEquals(7, Bean.getInteger(element.getBean()));
		// trailing gives alignment 4, the italic flag leaves bold off, and with no shape key the
		// shape stays RECTANGLE.
		assertEquals(4, element.getBean().getAlignment());
		assertFalse(element.getBean().isBold());
		assertEquals(Border.RECTANGLE, element.getShape());
	}

	@Test
	void copyKeepsTextAndGeometry() throws Exception {
		TextElement element = new TextElement(TextType.FOOTER, "a\nb", true);
		element.setShape(Border.NOTE);
		element.setHasShadow(true);
		element.setLocation(new Point(3, 4));
		element.setSize(new Dimension(5, 6));

		// The clone gets a new object id and its own paragraph objects. Text, shape, shadow,
		// location, size and text type carry over.
		TextElement copy = (TextElement) element.clone();
		assertNotSame(element, copy);
		assertNotEquals(element.getObjectId(), copy.getObjectId());
		assertEquals("b", text((Group) copy.getChildren().get(1)));
		assertNotSame(element.getChildren().get(1), copy.getChildren().get(1));
		assertEquals(Border.NOTE, copy.getShape());
		assertTrue(copy.getHasShadow());
		assertEquals(new Point(3, 4), copy.getLocation());
		assertEquals(new Dimension(5, 6), copy.getSize());
		assertEquals(TextType.FOOTER, copy.getTextType());
		assertFalse(copy.getSizeToFit());
	}

	@Test
	void connectionsAndContainer() {
		TextElement first = new TextElement("a"), second = new TextElement("b");
		// The line runs from first to second once both ends register it: it becomes an output of
		// first and an input of second.
		Connection line = new CurvedConnection(first, second);
		first.addConnection(line);
		second.addConnection(line);
		assertEquals(List.of(line), new ArrayList<>(first.getOutputConnections()));
		assertTrue(first.getInputConnections().isEmpty());
		assertEquals(List.of(line), new ArrayList<>(second.getInputConnections()));
		// removeConnection drops the line from first's outputs, and clearConnections empties
		// second's inputs.
		first.removeConnection(line);
		second.clearConnections();
		assertTrue(first.getOutputConnections().isEmpty() && second.getInputConnections().isEmpty());

		ModelRoot root = new ModelRoot("score");
		// An element that is not attached has no container; after attachTo, the root is its
		// container.
		assertNull(first.findContainer());
		first.attachTo(root);
		assertSame(root, first.findContainer());
	}
}
