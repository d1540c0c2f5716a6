package app.component.api;

/**
 * Hands out the registered implementation of a type.
 */
public interface ComponentProvider {

    /**
     * The registered implementation of a type.
     * @param type The type asked for
     * @return The implementation, or null when none is registered
     */
    Object get(Class type);
}
