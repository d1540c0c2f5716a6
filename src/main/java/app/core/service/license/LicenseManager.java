package app.core.service.license;

/**
 * Gives the licence the program runs under.
 */
public interface LicenseManager {

    /**
     * The current licence.
     */
    License getLicense();
}
