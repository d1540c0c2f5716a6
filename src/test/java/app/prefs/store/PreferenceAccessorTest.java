/*
 * Checks that a global accessor reads typed values from whatever accessor PreferenceRegistry
 * holds, and that a caching accessor returns values put into it before falling back to the store's
 * values.
 */
package app.prefs.store;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

class PreferenceAccessorTest {

	@Test
	void storeValuesComeBackTypedThroughEachAccessor() {
		PreferenceStore store = new PreferenceStore();
		// Colour is stored as the string "10,20,30", which getColor parses into RGB(10,20,30).
		store.setValue("color", "10,20,30");
		PreferenceConverter.setValue(store, "font", new FontData("Sans", 12, SWT.BOLD));
		store.setValue("margin", 7);
		store.setValue("scale", 1.5f);
		store.setValue("border", true);
		store.setValue("name", "capo");
		// The registry instance is global, so the old one is saved and put back in finally.
		PreferenceAccessor old = PreferenceRegistry.instance();
		PreferenceRegistry.setInstance(new StorePreferenceAccessor(store));
		try {
			PreferenceAccessor global = new GlobalPreferenceAccessor();
			assertEquals(new RGB(10, 20, 30), global.getColor("color"));
			// Unset keys give null for colour and false for boolean.
			assertNull(global.getColor("unset"));
			assertEquals(new FontData("Sans", 12, SWT.BOLD), global.getFontData("font"));
			assertEquals(7, global.getInt("margin"));
			assertEquals(1.5f, global.getFloat("scale"));
			assertTrue(global.getBoolean("border"));
			assertFalse(global.getBoolean("unset"));
			assertEquals("capo", global.getString("name"));

			CachingPreferenceAccessor caching = new CachingPreferenceAccessor();
			caching.put("margin", 3);
			caching.put("color", new RGB(1, 2, 3));
			assertEquals(3, caching.getInt("margin"));
			assertEquals(new RGB(1, 2, 3), caching.getColor("color"));
			assertEquals(1.5f, caching.getFloat("scale"));
			// Removing the cached margin lets the store's 7 show through again.
			caching.remove("margin");
			assertEquals(7, caching.getInt("margin"));
		} finally {
			PreferenceRegistry.setInstance(old);
		}
	}
}
