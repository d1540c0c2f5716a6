/*
 * Restricts an Entry field converter so that it accepts a type only when the base converter does,
 * the runtime is not disabled, and the runtime version compares equal to 2.4.
 */
package app.component.core;

import app.capo.Entry;
import app.version.Version;

import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.mapper.Mapper;

public class ExactVersionConverter
        extends AbstractFieldConverter {

    public ExactVersionConverter(Mapper mapper,
            ReflectionProvider reflectionProvider) {
        super(Entry.class, mapper, reflectionProvider);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean canConvert(Class type) {
        if (!super.canConvert(type)) {
            return false;
        }

        // Check runtime

        if (RuntimeInfo.getInstance().isDisabled()) {
            return false;
        }

        // Check version

        if (exactVersion.compareTo(RuntimeInfo.getInstance().getVersion()) != 0) {
            // Any nonzero comparison rejects, so 2.3 and 2.5 both fall through to false.
            return false;
        }

        return true;
    }

    private static final Version exactVersion = new Version(2, 4);
}
