package app.prefs.store;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * PreferenceAccessor whose values set through put take precedence over the PreferenceRegistry.
 */
public class CachingPreferenceAccessor implements PreferenceAccessor {

    /**
     * Put value in cache.
     * @param key Cache key
     * @param value Value to be stashed
     */
    public void put(String key, Object value) {
        // A null value is stored as well and then takes precedence over the registry until
        // removed.
        values.put(key, value);
    }

    /**
     * Remove value from cache.
     * @param key Cache key
     */
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public String getString(String key) {
        // containsKey is checked rather than a null result, so a cached null still hides the
        // registry value.
        return values.containsKey(key)
            ? (String)values.get(key)
            : PreferenceRegistry.instance().getString(key);
    }

    @Override
    public int getInt(String key) {
        // A cached value must be an Integer. Another type throws ClassCastException, and a cached
        // null throws NullPointerException on unboxing. The same holds for getFloat.
        return values.containsKey(key)
            ? (Integer)values.get(key)
            : PreferenceRegistry.instance().getInt(key);
    }

    @Override
    public float getFloat(String key) {
        return values.containsKey(key)
            ? (Float)values.get(key)
            : PreferenceRegistry.instance().getFloat(key);
    }

    @Override
    public Boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // The boxed return lets a cached null through unchanged.
            return (Boolean)values.get(key);
        }
        return PreferenceRegistry.instance().getBoolean(key);
    }

    @Override
    public RGB getColor(String key) {
        return values.containsKey(key)
            ? (RGB)values.get(key)
            : PreferenceRegistry.instance().getColor(key);
    }

    @Override
    public FontData getFontData(String key) {
        return values.containsKey(key)
            ? (FontData)values.get(key)
            : PreferenceRegistry.instance().getFontData(key);
    }

    /**
     * Map of keys to typed values.
     */
    private final Map values = new HashMap<>();
}
