/*
 * Tests ReferenceValidator tidying the paragraph tree of a score. It merges neighbouring unlocked
 * charts, drops trivial targets and empty charts, and puts the single input of a target in the
 * target's place. It logs structural problems to standard error and throws when repeated passes
 * never reach a stable model. Every test builds its paragraphs under one shared root.
 */
package app.component.core;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.Bean;
import app.capo.Chart;
import app.capo.Group;
import app.capo.Loader;
import app.capo.ModelRoot;
import app.capo.Target;
import app.capo.TextElement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReferenceValidatorTest {

	private final ModelRoot root = new ModelRoot("score");

	/** A paragraph of a text element in the root, holding the given links after its own chart. */
	private Group paragraph(String text) {
		TextElement element = new TextElement(text);
		root.getChildren().add(element);
		// The returned group is the element's first paragraph, which already holds a chart with
		// the given text.
		return (Group) element.getChildren().get(0);
	}

	private static Chart locked(String label) {
		Chart chart = new Chart(label);
		// Binding a chart to a link loaded from itself locks it, and a locked chart is not merged.
		chart.bind(Loader.load(chart));
		return chart;
	}

	@Test
	void mergesAdjacentUnlockedChartsAndStops() {
		Group merged = paragraph("one");
		merged.addChild(new Chart(" two"));
		Group kept = paragraph("a");
		Chart lock = locked("b");
		kept.addChild(lock);
		kept.addChild(new Chart("c"));

		// validate returns the root it was given.
		assertSame(root, new ReferenceValidator(root).validate());
		assertEquals(1, merged.getChildren().size());
		// The labels are joined as they stand, so the leading space in " two" yields "one two".
		assertEquals("one two", ((Chart) merged.getChildren().get(0)).getLabel());
		// The locked chart b sits between a and c, so nothing merges and the paragraph keeps all
		// three charts.
		assertEquals(3, kept.getChildren().size());
	}

	@Test
	void absorbsTrivialTargetsAndRemovesRedundantCharts() {
		Group group = paragraph("");
		// The paragraph's own chart is cleared away so that only the target and the locked chart
		// remain.
		group.getChildren().clear();
		Target target = new Target(1);
		target.addChild(new Chart(""));
		Chart lock = locked("kept");
		group.addChild(target);
		group.addChild(lock);

		new ReferenceValidator(root).validate();
		// The target holding only an empty chart disappears along with that chart, leaving the
		// locked chart alone.
		assertEquals(List.of(lock), group.getChildren());
	}

	@Test
	void substitutesTheSingleInputOfATarget() {
		Group group = paragraph("x");
		Target target = new Target(1);
		Group input = new Group(1);
		input.addChild(new Chart("in"));
		target.addChild(input);
		// Index 0 places the target before the paragraph's own chart.
		group.addChild(target, 0);
		target.setPropertyValue("margin", 9);

		new ReferenceValidator(root).validate();
		assertSame(input, group.getChildren().get(0));
		// The input takes the target's place, its bean is reparented to the paragraph's bean, and
		// it keeps the margin of 9 that was set on the target.
		assertSame(group.getBean(), input.getBean().getParentBean());
		assertEquals(9, Bean.getInteger(input.getBean()));
	}

	@Test
	void logsItsWarnings() {
		TextElement twice = new TextElement("t");
		root.getChildren().add(twice);
		// The same element added twice gives the "declared by both" warning. A paragraph detached
		// from its element and added to the root gives "has no declared parent".
		root.getChildren().add(twice);
		TextElement other = new TextElement("o");
		Group moved = (Group) other.getChildren().get(0);
		other.removeChild(moved);
		root.getChildren().add(moved);

		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			new ReferenceValidator(root).validate();
		} finally {
			System.setErr(err);
		}
		String log = out.toString();
		assertTrue(log.contains("Reference validation problems"), log);
		assertTrue(log.contains("is declared by both"), log);
		assertTrue(log.contains("has no declared parent"), log);
	}

	@Test
	void stopsOnAModelThatWouldNotSettle() {
		Group group = paragraph("x");
		group.addChild(new Chart("y"));
		Group elsewhere = new Group(1);
		// Each chart now names a group that does not hold it, the model never settles, and
		// validate throws when it reaches its cap of 100 rounds.
		group.getChildren().forEach(chart -> ((Chart) chart).setElement(elsewhere));

		IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ReferenceValidator(root).validate());
		assertEquals("The model did not settle after 100 rounds", e.getMessage());
	}
}
