package app.prefs.lookup;

import java.util.Collection;

/**
 * A key lookup: resolves to one of its keys.
 */
public interface Fallback {

    /**
     * The key to be used.
     */
    String resolve();

    /**
     * All keys of the lookup, in order.
     */
    Collection getKeys();
}
