package app.component.util;

import app.base.component.core.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Records what the converters do while a score file is read, in the plug-in log.
 */
public class FieldRecorder {

    private FieldRecorder() {
    }

    /**
     * Logs an INFO entry: the source's type, the name it handles, the message.
     */
    public static void record(Object source, String name, String message) {
        // For a source of class FooHandler, name "model" and message "m", this logs "FooHandler
        // (model): m".
        Activator.getDefault().getLog().log(new Status(IStatus.INFO, Activator.getPluginId(),
                source.getClass().getSimpleName() + " (" + name + "): " + message));
    }
}
