package app.prefs.lookup;

/**
 * Context passed to ValueResolver.formatWith.
 */
public interface ResolveContext {

}
