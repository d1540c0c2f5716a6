/*
 * Reflection-based XStream converter for exactly one target class that sends XML elements the base
 * converter does not recognize to registered field handlers. Handlers are added with
 * addFieldHandler or addMapHandler. Each doUnmarshal resets every handler, lets the base class
 * read the element, and hands each unknown field of the target type to a matching handler.
 * Finally, every handler applies its collected state to the result object. Handler state lives on
 * the converter instance and is cleared only at the start of the next unmarshal.
 */
package app.component.core;

import app.capo.ScoreException;
import app.component.util.FieldRecorder;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.AbstractReflectionConverterOrigin;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public abstract class AbstractFieldConverter extends AbstractReflectionConverterOrigin {

    private final Class targetType;
    /**
     * HashSet keeps no defined order, so when several handlers match one field name, the iteration
     * order decides which one runs; handlers that compare equal are stored once.
     */
    private final Set<FieldHandler> handlers;

    public AbstractFieldConverter(Class targetType, Mapper mapper, ReflectionProvider reflectionProvider) {
        super(mapper, reflectionProvider);

        this.targetType = Objects.requireNonNull(targetType);
        this.handlers = new HashSet<>();
    }

    public void addFieldHandler(String elementName, Class fieldType,
            String fieldName, Function function) {
        handlers.add(new ValueFieldHandler(elementName, fieldType, fieldName, function));
    }

    public void addMapHandler(Map types, String fieldName,
            Function function) {
        handlers.add(new MapFieldHandler(types, fieldName, function));
    }

    @Override
    public boolean canConvert(Class type) {
        // Only the exact class matches, so subclasses of the target type are not handled by this
        // converter.
        return targetType.equals(type);
    }

    @Override
    public Object doUnmarshal(Object result, HierarchicalStreamReader reader,
            UnmarshallingContext context) {
        // Resetting first stops values gathered during an earlier unmarshal from leaking into this
        // result.
        handlers.forEach(FieldHandler::reset);
        super.doUnmarshal(result, reader, context);
        // Handlers apply only after the base pass has read every child element, so each one works
        // on its complete collected data.
        applyHandlers(result);
        return result;
    }

    @Override
    protected void handleUnknownField(UnmarshallingContext context, Object result,
            Class definedIn, String fieldName, Class resultType, String originalNodeName) {
        boolean handled = false;
        // Unknown fields reported for any other result type skip the handlers and go straight to
        // the base handling.
        if (targetType.equals(resultType)) {
            handled = handlers.stream()
                    .filter(handler -> handler.matches(fieldName))
                    .findFirst()
                    .map(handler -> {
                        // Only the first handler found by the stream consumes the field, even if
                        // later handlers would also match.
                        handler.unmarshal(context, result, fieldName);
                        return true;
                    })
                    .orElse(false);
        }
        try {
            if (!handled) {
                // Names that no handler claims keep the base class's unknown-field behaviour.
                super.handleUnknownField(context, result, definedIn, fieldName, resultType, originalNodeName);
            }
        }
        catch (ScoreException e) {
            throw unwrap(e);
        }
    }

    private void applyHandlers(Object result) {
        handlers.forEach((handler) -> {
            handler.apply(result, reflectionProvider, targetType);
        });
    }

    protected void recordField(String className) {
        // Passes the element name built in the static block together with this converter instance.
        FieldRecorder.record(this, elementName, className);
    }

    public static void setDecodedStrings(String[] decodedStrings) {
        AbstractFieldConverter.decodedStrings = decodedStrings;
    }

    public static String[] getDecodedStrings() {
        return decodedStrings;
    }

    private static ScoreException unwrap(ScoreException e) {
        return e;
    }

    /**
     * Static, so every converter instance shares one array through the setter and getter.
     */
    private static String[] decodedStrings = new String[3];
    private static final String elementName;

    // Decodes the element name with a rotating XOR key.
    static {
        char[] chars = "Pq+~h".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 118;
                    break;
                case 4:
                    key = 119;
                    break;
                case 5:
                    key = 28;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (122 ^ key));
        }
        elementName = new String(chars).intern();
    }
}
