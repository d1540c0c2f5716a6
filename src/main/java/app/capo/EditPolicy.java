package app.capo;

/**
 * The editing rules of a model.
 */
public interface EditPolicy {
}
