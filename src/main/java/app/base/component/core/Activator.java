/*
 * Provides the plug-in id, one shared instance and a log for it. The log is chosen on each getLog
 * call: the bundle's ILog while the Eclipse platform is running, otherwise a private ILog that
 * prints to System.err. LimitCheck.warn uses this path to report exceeded trial limits.
 */
package app.base.component.core;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * The plug-in with its id and its log.
 */
public class Activator {

    /**
     * The plug-in id.
     */
    public static String getPluginId() {
        return PLUGIN_ID;
    }

    /**
     * The shared instance.
     */
    public static Activator getDefault() {
        return plugin;
    }

    /**
     * The log: the bundle's under a running platform, else standard error.
     */
    public ILog getLog() {
        // Platform.isRunning is tested on every call, so the same instance can return either log.
        return Platform.isRunning() ? ILog.of(Activator.class) : STANDARD_ERROR;
    }

    /**
     * The constructor is private, so the static plugin field is the only instance.
     */
    private Activator() {
    }

    /**
     * An ILog that writes each status, and its children, to standard error.
     */
    private static class StandardErrorLog implements ILog {

        @Override
        public void log(IStatus status) {
            write(status, "");
        }

        /**
         * Recursion prints each child two spaces deeper than its parent; for example, a status
         * with one child prints the parent line, then the child with a two-space prefix. A
         * status's exception trace follows its own line.
         */
        private static void write(IStatus status, String indent) {
            System.err.println(indent + severityOf(status) + " " + status.getPlugin() + ": " + status.getMessage());
            if (status.getException() != null) {
                status.getException().printStackTrace(System.err);
            }
            for (IStatus child : status.getChildren()) {
                write(child, indent + "  ");
            }
        }

        /**
         * Any severity not listed, including IStatus.OK, prints as OK.
         */
        private static String severityOf(IStatus status) {
            switch (status.getSeverity()) {
            case IStatus.ERROR:
                return "ERROR";
            case IStatus.WARNING:
                return "WARNING";
            case IStatus.INFO:
                return "INFO";
            case IStatus.CANCEL:
                return "CANCEL";
            default:
                return "OK";
            }
        }

        @Override
        public Bundle getBundle() {
            // This log has no bundle, and the listener methods below do nothing, so listeners are
            // never notified.
            return null;
        }

        @Override
        public void addLogListener(ILogListener listener) {
        }

        @Override
        public void removeLogListener(ILogListener listener) {
        }
    }

    private static final String PLUGIN_ID = "app.base.component";

    private static final Activator plugin = new Activator();

    private static final ILog STANDARD_ERROR = new StandardErrorLog();
}
