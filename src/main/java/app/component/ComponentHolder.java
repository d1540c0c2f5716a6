/*
 * Holds one process-wide ComponentManager in a static field, handing it out as a ComponentProvider
 * and passing a class loader on for initialization.
 */
package app.component;

import app.component.api.ComponentProvider;
import app.component.core.ComponentManager;

public class ComponentHolder {
    private static final ComponentManager manager = new ComponentManager();

    private ComponentHolder() {
    }

    /**
     * Each call returns the same shared instance.
     */
    public static ComponentProvider getManager() {
        return manager;
    }

    public static void initialize(ClassLoader classLoader) {
        manager.initialize(classLoader);
    }
}
