package app.component.core;

import app.version.Version;

import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.mapper.Mapper;

public class LegacyVersionConverter
        extends AbstractFieldConverter {

    public LegacyVersionConverter(Class supported, Mapper mapper,
            ReflectionProvider reflectionProvider) {
        super(supported, mapper, reflectionProvider);

        ConverterRegistrar.register(this);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean canConvert(Class type) {
        boolean result = false;
        if (super.canConvert(type)) {
            if (!RuntimeInfo.getInstance().isDisabled()) {
                if (legacyVersionLimit.compareTo(RuntimeInfo.getInstance().getVersion()) >= 0) {
                    result = true;
                }
            }
        }

        if (result) {
            recordField(String.format(warningFormat, String.valueOf(result),
                    type.getName(), String.valueOf(RuntimeInfo.getInstance().getVersion())));
        }

        return result;
    }

    private static final String warningFormat;
    private static final Version legacyVersionLimit;

    static {
        char[] chars = "IJT\u001E\u001F\"Gf@]\u0009\u0019)\u0014l@]_Y(Gc@A_Y(K%IZ\u0013\u0019{\u0011`]@\u0016\u00135G \\".toCharArray();
        int index = 0;
        // XOR-decode the format string in place; the first character is always processed
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 103;
                    break;
                case 5:
                    key = 64;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (27 ^ key));
            index++;
        } while (index < chars.length);
        warningFormat = new String(chars).intern();
        legacyVersionLimit = new Version(2, 5);
    }
}
