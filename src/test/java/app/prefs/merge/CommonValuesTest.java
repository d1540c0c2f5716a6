/*
 * Checks how CommonValues reduces several elements to one shared value, falling back to null,
 * false or a default when they differ or the list is empty.
 */
package app.prefs.merge;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.Border;
import app.capo.ModelRoot;
import app.capo.TextElement;
import app.core.model.CompoundValue;
import app.prefs.store.PreferenceRegistry;
import app.prefs.store.StorePreferenceAccessor;

import java.util.List;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

class CommonValuesTest {

	@Test
	void sharedValueOfASelectionOrTheDefault() {
		TextElement first = new TextElement("a"), second = new TextElement("b");
		first.setHasShadow(true);
		second.setHasShadow(true);
		// Neither element sets a shape, so both carry the default RECTANGLE.
		assertEquals(Border.RECTANGLE, CommonValues.commonStyle(List.of(first, second)));
		assertTrue(CommonValues.commonFlagOther(List.of(first, second)));

		second.setShape(Border.CLOUD);
		second.setHasShadow(false);
		// CLOUD against RECTANGLE gives no common style, hence null; the flag turns false once the
		// shadows differ.
		assertNull(CommonValues.commonStyle(List.of(first, second)));
		assertFalse(CommonValues.commonFlagOther(List.of(first, second)));
		assertEquals("none", CommonValues.firstCommonOrDefault(List.of(), "none"));
		// Two distinct arrays holding 1 count as common, so comparison is by content.
		assertArrayEquals(new Object[] { 1 }, CommonValues.firstCommonArrayOrDefault(
				List.of(new Object[] { 1 }, new Object[] { 1 }), null));
	}

	@Test
	void sharedCompoundOfRootsFromThePreferences() {
		PreferenceStore store = new PreferenceStore();
		PreferenceConverter.setValue(store, TextElement.FONT_PREF_KEY, new FontData("Serif", 12, SWT.BOLD));
		PreferenceConverter.setValue(store, TextElement.COLOR_PREF_KEY, new RGB(9, 8, 7));
		// commonCompound takes font and colour through the registered accessor, so registering the
		// store must come first.
		PreferenceRegistry.setInstance(new StorePreferenceAccessor(store));

		CompoundValue common = CommonValues.commonCompound(List.of(new ModelRoot("a"), new ModelRoot("b")));
		assertEquals(new CompoundValue("Serif", 12, SWT.BOLD, new RGB(9, 8, 7)), common);
	}
}
