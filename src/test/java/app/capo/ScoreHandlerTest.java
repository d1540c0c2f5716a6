/*
 * Builds a root with two text elements and checks that a NodeVisitor for Chart reaches every
 * chart, from the last child back to the first at each level. It then checks that ScoreHandler
 * binds the charts of both elements to one shared link named after the root, which locks them.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import app.prefs.merge.NodeVisitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScoreHandlerTest {

	@Test
	void walksDepthFirstByTypeAndBindsChartsToOneLink() {
		ModelRoot root = new ModelRoot("song");
		TextElement first = new TextElement("a\nb"), second = new TextElement("c");
		for (TextElement element : List.of(first, second)) {
			root.getChildren().add(element);
			// Each element uses the root as its settings.
			element.setSettings(root);
		}

		List<String> labels = new ArrayList<>();
		new NodeVisitor(Chart.class) {
			@Override
			protected void visit(Connectable node) {
				labels.add(((Chart) node).getLabel());
			}
		}.walk(root);
		// The order c, b, a shows that later children are visited before earlier ones: the second
		// element first, then the paragraphs of "a\nb" in reverse.
		assertEquals(List.of("c", "b", "a"), labels);

		new ScoreHandler().walk(root);
		Chart a = (Chart) first.getChildren().stream().map(g -> ((Group) g).getChildren().get(0)).findFirst().get();
		Chart c = (Chart) ((Group) second.getChildren().get(0)).getChildren().get(0);
		assertTrue(a.isLocked());
		assertSame(a.getLink(), c.getLink());
		assertEquals("song", a.getLink().getName());
		// withModel keeps the link's name even when the model comes from an unnamed chart, while a
		// link loaded from a fresh chart has a null name.
		ModelLink moved = a.getLink().withModel(Loader.load(new Chart("free")).getModel());
		assertEquals("song", moved.getName());
		assertNull(Loader.load(new Chart("free")).getName());
	}
}
