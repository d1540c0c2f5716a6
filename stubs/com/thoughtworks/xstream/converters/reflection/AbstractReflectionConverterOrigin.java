// Stand-in for a class that is not part of XStream: a reflection converter that hands each unknown element to the overridable hook handleUnknownField.
package com.thoughtworks.xstream.converters.reflection;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;
import com.thoughtworks.xstream.mapper.MapperWrapper;

/**
 * An {@link AbstractReflectionConverter} with a hook for elements that no field
 * of the result takes. XStream keeps its own handling of them private; for such an
 * element it asks the mapper, last for {@code Object}, whether the member is to be
 * read. The mapper given here is wrapped so that this question, while the reader
 * stands on the element, calls {@link #handleUnknownField}.
 */
public abstract class AbstractReflectionConverterOrigin extends AbstractReflectionConverter {

    /** The converter, context and result of the running doUnmarshal. */
    private static final ThreadLocal<Unmarshalling> running = new ThreadLocal<>();

    public AbstractReflectionConverterOrigin(Mapper mapper, ReflectionProvider reflectionProvider) {
        super(new UnknownElementMapper(mapper), reflectionProvider);
    }

    @Override
    public Object doUnmarshal(Object result, HierarchicalStreamReader reader, UnmarshallingContext context) {
        Unmarshalling outer = running.get();
        running.set(new Unmarshalling(this, context, result));
        try {
            return super.doUnmarshal(result, reader, context);
        } finally {
            if (outer == null) {
                running.remove();
            } else {
                running.set(outer);
            }
        }
    }

    /**
     * Called for an element of the result that no field takes, while the reader
     * stands on it; the element is skipped after it returns. As XStream does, it
     * skips an element the mapper ignores and else throws an UnknownFieldException.
     */
    protected void handleUnknownField(UnmarshallingContext context, Object result, Class definedIn,
            String fieldName, Class resultType, String originalNodeName) {
        if (!mapper.isIgnoredElement(originalNodeName)) {
            throw new UnknownFieldException(resultType.getName(), fieldName);
        }
    }

    private static final class Unmarshalling {
        final AbstractReflectionConverterOrigin converter;
        final UnmarshallingContext context;
        final Object result;

        Unmarshalling(AbstractReflectionConverterOrigin converter, UnmarshallingContext context, Object result) {
            this.converter = converter;
            this.context = context;
            this.result = result;
        }
    }

    private static final class UnknownElementMapper extends MapperWrapper {

        UnknownElementMapper(Mapper wrapped) {
            super(wrapped);
        }

        @Override
        public boolean shouldSerializeMember(Class definedIn, String fieldName) {
            Unmarshalling current = running.get();
            // Object declares no field: this is XStream's last question for an unknown element
            if (definedIn != Object.class || current == null || current.converter.mapper != this) {
                return super.shouldSerializeMember(definedIn, fieldName);
            }
            Class resultType = current.result.getClass();
            current.converter.handleUnknownField(current.context, current.result, resultType,
                    realMember(resultType, fieldName), resultType, fieldName);
            return false;
        }
    }
}
