/*
 * Checks a batch of roots against the trial limits: pages per document, fretboards per document,
 * and splitting off a root whose page holds too many fretboards. Refusals are read from standard
 * error as the plug-in log. The page and logged helpers are shared with PartLimitStepTest.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.model.InstrumentModel;
import app.component.ComponentHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShapeBatchTest {

	@BeforeAll
	static void findLicence() {
		ComponentHolder.initialize(ShapeBatchTest.class.getClassLoader());
	}

	/** A page of the root holding the given number of fretboards. */
	static Part page(ModelRoot root, int entries) {
		Part part = new Part(root);
		for (int i = 0; i < entries; i++) {
			// Each fretboard is an entry on a six-string instrument model.
			part.getEntries().add(new Entry(new InstrumentModel(6)));
		}
		return part;
	}

	/** What the call writes to standard error (the plug-in log outside a platform). */
	static String logged(Runnable call) {
		// Standard error is swapped for a buffer and restored in finally, so a call that throws
		// does not leave later output captured.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The auto-flushing stream makes sure the text has reached the buffer before it is read.
		System.setErr(new PrintStream(out, true));
		try {
			call.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	@Test
	void batchPastTheTrialPageCountIsRefused() {
		ModelRoot root = new ModelRoot("song");
		// Two pages already fill the trial allowance of two per document, so any further page is
		// refused.
		page(root, 1);
		page(root, 1);
		ShapeBatch batch = new ShapeBatch(new ModelRoot[] {root});
		// A one-element array lets the lambda pass its result out, since the locals it captures
		// must be effectively final.
		boolean[] accepted = {true};
		String log = logged(() -> accepted[0] = batch.canAccept("Adding a page", List.of(page(new ModelRoot("x"), 1))));
		assertFalse(accepted[0]);
		assertTrue(log.contains("WARNING"), log);
		// The warning names the action passed to canAccept.
		assertTrue(log.contains("The trial version allows 2 pages in a document: Adding a page is not possible."), log);
	}

	@Test
	void batchWithinTheLimitsPassesAndTooManyFretboardsAreRefused() {
		ModelRoot root = new ModelRoot("song");
		page(root, 4);
		ShapeBatch batch = new ShapeBatch(new ModelRoot[] {root});
		// Four existing and four new fretboards make eight, exactly the document limit, so the
		// batch is accepted and nothing is logged.
		assertEquals("", logged(() -> assertTrue(batch.canAccept("Add", List.of(page(new ModelRoot("x"), 4))))));
		assertSame(Step.NOOP, batch.resolve());
		// Five more would make nine, one past the limit of eight.
		String log = logged(() -> assertFalse(batch.canAccept("Add", List.of(page(new ModelRoot("x"), 5)))));
		assertTrue(log.contains("The trial version allows 8 fretboards in a document."), log);
	}

	@Test
	void splitSeparatesTheRootsWithAnOversizedPage() {
		ModelRoot big = new ModelRoot("big");
		ModelRoot small = new ModelRoot("small");
		page(big, 6);
		page(small, 5);
		ShapeBatch batch = new ShapeBatch(new ModelRoot[] {big, small});
		// Big holds a page of six fretboards, over the five allowed per page, so the batch cannot
		// be split as it is.
		assertFalse(batch.isSplittable());
		List<ModelRoot> shaped = new ArrayList<>();
		// split hands only the oversized root to the shaping function and reports that root as
		// removed, with nothing added.
		ListDelta delta = batch.split(r -> {
			shaped.add(r);
			return r.getParts().get(0);
		});
		assertFalse(delta.isInitial);
		assertEquals(List.of(big), delta.removed);
		assertTrue(delta.added.isEmpty());
		assertEquals(List.of(big), shaped);
		assertTrue(new ShapeBatch(new ModelRoot[] {small}).isSplittable());
	}
}
