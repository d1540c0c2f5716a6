package app.prefs.store;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * Holds the global PreferenceAccessor; the host hands in its own.
 */
public final class PreferenceRegistry {

    private PreferenceRegistry() {
    }

    /**
     * The global PreferenceAccessor; by default one over an in-memory preference store.
     */
    public static PreferenceAccessor instance() {
        // Until the host calls setInstance, this is backed by a PreferenceStore with no file.
        return instance;
    }

    /**
     * Hand in the global PreferenceAccessor.
     * @param accessor The accessor to be used from now on
     */
    public static void setInstance(PreferenceAccessor accessor) {
        // Every later caller of instance() sees the accessor handed in here.
        instance = accessor;
    }

    /**
     * Set the guard.
     * @param guard The new guard
     */
    public static void setGuard(int[] guard) {
        // The array is kept as passed, not copied.
        PreferenceRegistry.guard = guard;
    }

    /**
     * The global PreferenceAccessor.
     */
    private static PreferenceAccessor instance = new StorePreferenceAccessor(new PreferenceStore());

    /**
     * The guard.
     */
    private static int[] guard;
}
