package app.prefs.lookup;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Base of the key lookups with a default value and a list of keys.
 */
public abstract class LookupBase implements Fallback {

    /**
     * Constructor.
     * @param defaultValue Default value of the lookup
     * @param keys Keys of the lookup, in order
     */
    protected LookupBase(Object defaultValue, String[] keys) {
        this.defaultValue = defaultValue;
        // Arrays.asList is a fixed-size view backed by the array. Changes to the caller's array
        // show through, and add or remove throws.
        this.keys = Arrays.asList(keys);
    }

    @Override
    public abstract String resolve();

    @Override
    public Collection getKeys() {
        // Callers get the stored list itself, not a copy.
        return keys;
    }

    /**
     * Keys of the lookup, in order.
     */
    protected final List keys;

    /**
     * Default value of the lookup.
     */
    private final Object defaultValue;
}
