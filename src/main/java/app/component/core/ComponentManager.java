package app.component.core;

import app.component.api.ComponentProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * ComponentProvider that finds implementations through ServiceLoader on the class loader
 * it was initialized with, and keeps each one found.
 */
public class ComponentManager implements ComponentProvider {

    /**
     * Set the class loader to look in; forgets the implementations found so far.
     * @param classLoader The class loader the implementations are registered with
     */
    public synchronized void initialize(ClassLoader classLoader) {
        this.classLoader = classLoader;
        // The cache is cleared so that implementations found through the old class loader are not
        // handed out.
        components.clear();
    }

    @Override
    public synchronized Object get(Class type) {
        Object component = components.get(type);
        if (component == null) {
            // The first provider found wins. A miss is not cached, so an unregistered type is
            // searched again on every call. With a null class loader, ServiceLoader uses the
            // system class loader.
            component = ServiceLoader.load(type, classLoader).findFirst().orElse(null);
            if (component != null) {
                components.put(type, component);
            }
        }
        return component;
    }

    /**
     * Class loader the implementations are looked up in.
     */
    private ClassLoader classLoader;

    /**
     * Implementations found, by type.
     */
    private final Map<Class, Object> components = new HashMap<>();
}
