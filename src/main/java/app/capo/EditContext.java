package app.capo;

/**
 * The editing context a model is created in.
 */
public interface EditContext {
}
