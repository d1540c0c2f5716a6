package app.prefs.lookup;

import app.prefs.store.PreferenceRegistry;

import org.eclipse.core.runtime.Platform;

/**
 * A key lookup over two keys; the second one is used while the platform runs
 * and the enablement key is on, else the first one.
 */
class PairLookup extends LookupBase {

    /**
     * Constructor.
     * @param defaultValue Value passed on to the base lookup
     * @param fallbackKey First key
     * @param enableKey Enablement key checked with the PreferenceRegistry
     * @param preferenceKey Second key
     */
    PairLookup(Object defaultValue, String fallbackKey, String enableKey, String preferenceKey) {
        // Order matters: index 0 is the fallback key and index 1 the preference key, and resolve
        // picks by index.
        super(defaultValue, new String[] {fallbackKey, preferenceKey});
        this.key = enableKey;
    }

    @Override
    public String resolve() {
        if (Platform.isRunning()) {
            return PreferenceRegistry.instance().getBoolean(key) ? (String)keys.get(1) : (String)keys.get(0);
        }
        // Without a running platform the registry is never read, so the fallback key is used.
        return (String)keys.get(0);
    }

    /**
     * The enablement key.
     */
    private final String key;
}
