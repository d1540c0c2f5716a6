// Stands in for the licence service, which cannot be had here: its licence is always limited.
package app.core.service.license;

/**
 * The LicenseManager registered for ServiceLoader, giving a trial licence that is always limited.
 */
public class TrialLicenseManager implements LicenseManager {

    @Override
    public License getLicense() {
        return TRIAL;
    }

    /**
     * The trial licence.
     */
    private static final License TRIAL = () -> true;
}
