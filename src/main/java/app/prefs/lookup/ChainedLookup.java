package app.prefs.lookup;

import java.util.Collection;
import java.util.Collections;
import java.util.stream.Stream;

import app.prefs.store.PreferenceRegistry;

import org.eclipse.core.runtime.Platform;

/**
 * A key lookup whose keys are a head key followed by the parent's keys.
 * While the platform runs and the enablement key is off, the parent resolves.
 */
class ChainedLookup extends LookupBase {

    /**
     * Constructor.
     * @param defaultValue Value passed on to the base lookup
     * @param headKey Key placed before the parent's keys
     * @param parent Lookup that supplies the remaining keys
     * @param key Enablement key checked with the PreferenceRegistry
     */
    ChainedLookup(Object defaultValue, String headKey, Fallback parent, String key) {
        // The keys are the head key followed by the parent's keys: head a with parent keys [b, c]
        // gives [a, b, c]. The parent must be non-null, since getKeys runs before the field is
        // set.
        super(defaultValue, concatKeys(headKey, parent.getKeys()));
        this.parent = parent;
        this.key = key;
    }

    @Override
    public String resolve() {
        if (Platform.isRunning()) {
            // When enabled the head key at index 0 wins. Otherwise the choice is handed to the
            // parent, which may chain further.
            return PreferenceRegistry.instance().getBoolean(key) ? (String)keys.get(0) : parent.resolve();
        }
        // Without a running platform the registry is never read.
        return (String)keys.get(0);
    }

    private static String[] concatKeys(String headKey, Collection keyList) {
        // The generator makes a real String[], so the cast holds. A non-String key throws
        // ArrayStoreException.
        return (String[])Stream.concat(Collections.singletonList(headKey).stream(), keyList.stream()).toArray(size -> new String[size]);
    }

    private final Fallback parent;
    private final String key;
}
