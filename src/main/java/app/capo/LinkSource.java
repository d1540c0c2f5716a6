package app.capo;

/**
 * A link for which a {@link ModelLink} can be loaded.
 */
public interface LinkSource extends Link {
}
