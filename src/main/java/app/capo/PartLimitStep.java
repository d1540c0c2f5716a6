/*
 * Checks one Part against the size limit when the license is limited. An oversized part yields a
 * step that reports it; otherwise the check defers to a total-size check of the part's root.
 */
package app.capo;

import app.component.ComponentHolder;
import app.core.service.license.LicenseManager;

public class PartLimitStep extends LimitCheck {
  private final Part part;

  public PartLimitStep(final Part part) {
    this.part = part;
  }

  @Override
  public Step resolve() {
    final LicenseManager licensed =
      ((LicenseManager) ComponentHolder.getManager().get(LicenseManager.class));

    if (!licensed.getLicense().isLimited()) return Step.NOOP;

    if (exceedsLimit()) {
      return () -> onPartSizeExceeded();
    }

    return new ShapeBatch(new ModelRoot[]{part.getRoot()}).resolve();
  }

  private boolean exceedsLimit() {
    // A size equal to maxPartSize counts as exceeding here, while isWithinLimit accepts it.
    return part.getSize() >= maxPartSize;
  }

  public boolean isWithinLimit() {
    return part.getSize() <= maxPartSize;
  }
}
