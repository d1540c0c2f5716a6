package app.prefs.lookup;

/**
 * Fetches values by key and formats them.
 */
public interface ValueResolver {

    /**
     * Fetch data for a key.
     * @param primaryKey The key to be resolved
     */
    Object fetch(String primaryKey);

    /**
     * Format data.
     * @param data The data to be formatted
     */
    String format(Object data);

    /**
     * Format data using a context.
     * @param data The data to be formatted
     * @param context The resolver context
     */
    String formatWith(Object data, ResolveContext context);

    /**
     * Query instance for its parent resolver.
     */
    ValueResolver getParent();
}
