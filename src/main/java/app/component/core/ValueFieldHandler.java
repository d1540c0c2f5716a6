package app.component.core;

import com.thoughtworks.xstream.converters.UnmarshallingContext;

import java.util.function.Function;

class ValueFieldHandler extends FieldHandler
{
    private final String elementName;
    private final Class type;
    private final Function converter;
    private final ThreadLocal current;

    private static final String messageFormat;
    static {
        // Decodes the obfuscated text in place; text of at most one character
        // has its first character decoded before the length check.
        char[] chars = "\r\u0012BB\u0005^\u001D'\u001EJK\u000F\nX=\u001AK[\u0004DXn\u0008".toCharArray();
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
                    key = 57;
                    break;

                case 1:
                    key = 9;
                    break;

                case 2:
                    key = 85;
                    break;

                case 3:
                    key = 92;
                    break;

                case 4:
                    key = 19;
                    break;

                case 5:
                    key = 12;
                    break;

                default:
                    key = 10;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (114 ^ key));
            index++;
            checkBounds = true;
        }
        messageFormat = (new String(chars)).intern();
    }

    public ValueFieldHandler(String elementName, Class type, String fieldName, Function converter)
    {
        super(fieldName);
        this.elementName = elementName;
        this.type = type;
        this.converter = converter;
        this.current = new ThreadLocal();
    }

    @Override
    public boolean matches(String name)
    {
        return elementName.equals(name);
    }

    @Override
    public void unmarshal(UnmarshallingContext context, Object root, String name)
    {
        current.set(context.convertAnother(root, type));
        trace(String.format(messageFormat, current.get()));
    }

    @Override
    public Object build()
    {
        return converter.apply(current.get());
    }

    @Override
    public void reset()
    {
        current.remove();
    }
}
