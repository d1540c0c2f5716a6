package app.capo;

import app.base.component.core.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * A check of the trial limits; an exceeded limit is logged as a warning.
 */
public abstract class LimitCheck {
  /** Pages in a document. */
  protected int maxPartCount = 2;
  /** Fretboards on a page. */
  protected int maxPartSize = 5;
  /** Fretboards in a document. */
  protected int maxTotalSize = 8;

  /**
   * The step that reports the limit exceeded, if any.
   */
  public abstract Step resolve();

  /**
   * Only the page message uses the plural template and names the action.
   */
  protected void onPartCountExceeded(final String action) {
    // The limit is bound into the inner message first, and that text is then bound into the outer
    // template.
    warn(NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_messageTrialLimitPlural,
        NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_trialLimitationPagesInDocumentCount,
            maxPartCount),
        action));
  }

  protected void onPartSizeExceeded() {
    warn(NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_messageTrialLimit,
        NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_trialLimitationFretboardsOnPageCount,
            maxPartSize)));
  }

  /**
   * Reports maxTotalSize, which defaults to 8 fretboards in a document.
   */
  protected void onTotalSizeExceeded() {
    warn(NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_messageTrialLimit,
        NLS.bind(ModelMessages.AbstractLicenseLimitationVerifier_trialLimitationFretboardsInDocumentCount,
            maxTotalSize)));
  }

  /**
   * Goes to the plug-in log, which is standard error when no platform is running; nothing is
   * thrown.
   */
  private static void warn(final String message) {
    Activator.getDefault().getLog()
        .log(new Status(IStatus.WARNING, Activator.getPluginId(), message));
  }
}
