package app.core.service.license;

/**
 * A licence of the program.
 */
public interface License {

    /**
     * Whether the trial limits apply.
     */
    boolean isLimited();
}
