/*
 * Reads typed preferences from the IPreferenceStore given at construction, handing keys straight
 * to the store for strings, numbers and booleans. Colors are parsed from the stored string, and
 * fonts are read through PreferenceConverter.
 */
package app.prefs.store;

import app.capo.SharedCounter;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Implementation of PreferenceAccessor that uses a given IPreferenceStore to pull data from.
 */
public class StorePreferenceAccessor implements PreferenceAccessor {

    /**
     * Constructor
     * @param store The preference store to read from
     */
    public StorePreferenceAccessor(IPreferenceStore store) {
        this.store = store;
    }

    /**
     * Final, like getFontData, so a subclass can override only the plain typed getters.
     */
    @Override
    public final RGB getColor(String key) { 
        String value = store.getString(key);
        // An absent or empty string gives null instead of being handed to StringConverter.asRGB
        // for parsing.
        RGB color = value == null || value.isEmpty() ? null : StringConverter.asRGB(value);
        if (SharedCounter.getCount() != 0) {
            PreferenceRegistry.setGuard(new int[5]);
        }
        return color;
    }

    @Override
    public final FontData getFontData(String key) {
        return PreferenceConverter.getFontData(store, key);
    }

    /**
     * The store's primitive boolean is autoboxed into the Boolean the interface returns.
     */
    @Override
    public Boolean getBoolean(String key) {
        return store.getBoolean(key);
    }

    @Override
    public String getString(String key) {
        return store.getString(key);
    }

    @Override
    public int getInt(String key) {
        return store.getInt(key);
    }

    @Override
    public float getFloat(String key) {
        return store.getFloat(key);
    }

    /**
     * Preference storage to be referenced for data.
     */
    private final IPreferenceStore store;
}
