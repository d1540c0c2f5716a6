/*
 * Checks the trial limit step for a page of fretboards. A page of five is within the limit, yet
 * its resolved step logs the per-page allowance, and six are over it. A page that is small itself
 * resolves through its root's document total. ComponentHolder is initialized first so that the
 * licence check has its manager.
 */
package app.capo;

import static app.capo.ShapeBatchTest.logged;
import static app.capo.ShapeBatchTest.page;
import static org.junit.jupiter.api.Assertions.*;

import app.component.ComponentHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartLimitStepTest {

	@BeforeAll
	static void findLicence() {
		ComponentHolder.initialize(PartLimitStepTest.class.getClassLoader());
	}

	@Test
	void fullPageReportsThePageLimitYetIsWithinIt() {
		PartLimitStep full = new PartLimitStep(page(new ModelRoot("song"), 5));
		// Five is the page limit itself, so it counts as within it while the step still reports
		// it.
		assertTrue(full.isWithinLimit());
		assertTrue(logged(full.resolve()::execute)
			.contains("The trial version allows 5 fretboards on a page."));
		assertFalse(new PartLimitStep(page(new ModelRoot("song"), 6)).isWithinLimit());
	}

	@Test
	void smallPageResolvesThroughItsRoot() {
		ModelRoot root = new ModelRoot("song");
		PartLimitStep small = new PartLimitStep(page(root, 4));
		assertSame(Step.NOOP, small.resolve());
		// A second page of five brings the root to nine fretboards, past the eight allowed per
		// document, so the same step now resolves to one that logs.
		page(root, 5);
		assertTrue(logged(small.resolve()::execute).contains("8 fretboards in a document"));
	}
}
