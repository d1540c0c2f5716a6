package app.component.core;

import com.thoughtworks.xstream.converters.UnmarshallingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

class MapFieldHandler extends FieldHandler
{
    private final Map types;
    private final Function builder;
    private final ThreadLocal current;

    private static final String messageFormat;
    static {
        // Decodes the obfuscated text in place; text of at most one character
        // has its first character decoded before the length check.
        char[] chars = "\u0003~!Y\u0013u\u0001+s4D\u0013\u007FUni0E\u0003t\u001Bn:\"".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean checkBounds = length > 1;

        while (true)
        {
            if (checkBounds && length <= index) {
                break;
            }
            int key;
            switch (index % 7)
            {
                case 0:
                    key = 67;
                    break;

                case 1:
                    key = 18;
                    break;

                case 2:
                    key = 92;
                    break;

                case 3:
                    key = 36;
                    break;

                case 4:
                    key = 123;
                    break;

                case 5:
                    key = 28;
                    break;

                default:
                    key = 44;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (13 ^ key));
            index++;
            checkBounds = true;
        }
        messageFormat = (new String(chars)).intern();
    }

    public MapFieldHandler(Map types, String fieldName, Function builder)
    {
        super(fieldName);
        this.types = types;
        this.builder = builder;
        this.current = new ThreadLocal();
    }

    @Override
    public boolean matches(String name)
    {
        return types.containsKey(name);
    }

    @Override
    public void unmarshal(UnmarshallingContext context, Object root, String name)
    {
        Object value = context.convertAnother(root, (Class)types.get(name));
        ((Map)current.get()).put(name, value);
        trace(String.format(messageFormat, value));
    }

    @Override
    public Object build()
    {
        return builder.apply((Map)this.current.get());
    }

    @Override
    public void reset()
    {
        current.set(new HashMap());
    }
}
