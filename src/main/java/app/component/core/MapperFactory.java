package app.component.core;

import com.thoughtworks.xstream.mapper.Mapper;
import com.thoughtworks.xstream.mapper.MapperWrapper;

/**
 * Makes the mappers of the version converters.
 */
public class MapperFactory {

    private MapperFactory() {
    }

    /**
     * @return a mapper that ignores the elements no field takes
     */
    public static Mapper wrap(Mapper mapper) {
        return new MapperWrapper(mapper) {
            @Override
            public boolean isIgnoredElement(String name) {
                // XStream asks this when an element matches no field. Answering true for every
                // name skips such elements instead of failing the read.
                return true;
            }
        };
    }
}
