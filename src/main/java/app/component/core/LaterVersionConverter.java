/*
 * Converts Entry fields only while the runtime is not disabled and its version is 2.3 or later,
 * checked after the base type test. The constructor wraps the mapper for the base class, then
 * registers and configures this converter, in that order.
 */
package app.component.core;

import app.capo.Entry;
import app.version.Version;

import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.mapper.Mapper;

public class LaterVersionConverter
        extends AbstractFieldConverter {

    public LaterVersionConverter(Mapper mapper,
            ReflectionProvider reflectionProvider) {
        super(Entry.class, MapperFactory.wrap(mapper), reflectionProvider);

        ConverterRegistrar.register(this);
        ConverterRegistrar.configure(this);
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

        if (laterVersionLimit.compareTo(RuntimeInfo.getInstance().getVersion()) > 0) {
            // A limit above the runtime version rejects, as with 2.3 against 2.2, while 2.3 itself
            // compares as zero and passes.
            return false;
        }

        return true;
    }

    private static final Version laterVersionLimit;

    static {
        laterVersionLimit = new Version(2, 3);
    }
}
