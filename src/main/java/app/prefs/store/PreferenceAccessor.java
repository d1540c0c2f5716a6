package app.prefs.store;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Read access to typed preference values by key.
 */
public interface PreferenceAccessor {

    /**
     * Retrieve String stored for incoming key.
     * @param key The key to be resolved
     */
    String getString(String key);

    /**
     * Retrieve integer stored for incoming key.
     * @param key The key to be resolved
     */
    int getInt(String key);

    /**
     * Retrieve float stored for incoming key.
     * @param key The key to be resolved
     */
    float getFloat(String key);

    /**
     * Retrieve boolean stored for incoming key.
     * @param key The key to be resolved
     */
    Boolean getBoolean(String key);

    /**
     * Retrieve color stored for incoming key.
     * @param key The key to be resolved
     */
    RGB getColor(String key);

    /**
     * Retrieve font stored for incoming key.
     * @param key The key to be resolved
     */
    FontData getFontData(String key);
}
