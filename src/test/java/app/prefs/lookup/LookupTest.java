/*
 * Checks that, with a null first argument, both lookups resolve to their first key.
 */
package app.prefs.lookup;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class LookupTest {

	@Test
	void withoutPlatformTheFirstKeyResolves() {
		PairLookup pair = new PairLookup(null, "legacy.font", "useNew", "font");
		assertEquals(List.of("legacy.font", "font"), List.copyOf(pair.getKeys()));
		assertEquals("legacy.font", pair.resolve());
		// The chain lists its own key ahead of the wrapped pair's two keys.
		ChainedLookup chained = new ChainedLookup(null, "head.font", pair, "useHead");
		assertEquals(List.of("head.font", "legacy.font", "font"), List.copyOf(chained.getKeys()));
		assertEquals("head.font", chained.resolve());
	}
}
