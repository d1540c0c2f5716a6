/*
 * Reads each typed preference by passing the key straight to the shared PreferenceRegistry
 * instance, looked up afresh on every call. It keeps no state of its own, so its results always
 * match what the registry holds at that moment.
 */
package app.prefs.store;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Preference accessor reading from the PreferenceRegistry instance.
 */
public class GlobalPreferenceAccessor implements PreferenceAccessor {

    @Override
    public String getString(String key) {
        return PreferenceRegistry.instance().getString(key);
    }

    @Override
    public int getInt(String key) {
        return PreferenceRegistry.instance().getInt(key);
    }

    @Override
    public float getFloat(String key) {
        return PreferenceRegistry.instance().getFloat(key);
    }

    /**
     * Returns the registry's Boolean unchanged, with no unboxing or default applied here.
     */
    @Override
    public Boolean getBoolean(String key) {
        return PreferenceRegistry.instance().getBoolean(key);
    }

    @Override
    public RGB getColor(String key) {
        return PreferenceRegistry.instance().getColor(key);
    }

    @Override
    public FontData getFontData(String key) {
        return PreferenceRegistry.instance().getFontData(key);
    }
}
