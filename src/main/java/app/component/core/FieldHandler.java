package app.component.core;

import app.component.util.FieldRecorder;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;

/**
 * Reads elements that a file version names differently and puts what it built
 * into one field of the result.
 */
abstract class FieldHandler {

    /**
     * The field of the result that apply writes into.
     */
    private final String fieldName;
    /** Set by {@link #trace(String)}, which each unmarshal calls: this read matched. */
    private final ThreadLocal<Boolean> matched = new ThreadLocal<>();

    protected FieldHandler(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @return whether this handler reads the element of that name
     */
    public abstract boolean matches(String name);

    /**
     * Reads the element the reader stands on.
     */
    public abstract void unmarshal(UnmarshallingContext context, Object root, String name);

    /**
     * @return the value for the field, from what was read
     */
    public abstract Object build();

    /**
     * Forgets what was read, before a new read.
     */
    public abstract void reset();

    /**
     * Writes {@link #build()} into the field, when this read matched.
     */
    public void apply(Object result, ReflectionProvider reflectionProvider, Class definedIn) {
        // The field is written only if trace ran on this thread since the last apply. Otherwise it
        // keeps what the converter set.
        if (matched.get() == null) {
            return;
        }
        // The flag is cleared before writing. A second apply without a new trace then does
        // nothing, and the flag cannot carry into the next read, even if writeField throws.
        matched.remove();
        reflectionProvider.writeField(result, fieldName, build(), definedIn);
    }

    /**
     * Logs what was read to the plug-in log.
     */
    protected void trace(String message) {
        // The match is recorded before logging, so it still counts if logging fails.
        matched.set(Boolean.TRUE);
        FieldRecorder.record(this, fieldName, message);
    }
}
