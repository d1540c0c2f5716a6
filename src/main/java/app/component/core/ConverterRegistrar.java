package app.component.core;

import app.capo.model.InstrumentModel;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;

import java.util.function.Function;

/**
 * Registers the version converters with the XStream of the score file being read.
 */
public class ConverterRegistrar {

    /**
     * The XStream is kept per thread, so reads on different threads each register with their own
     * XStream.
     */
    private static final ThreadLocal<XStream> xstream = new ThreadLocal<>();

    private ConverterRegistrar() {
    }

    /**
     * Sets the XStream of the read in progress (null when it is over).
     */
    public static void setXStream(XStream reader) {
        xstream.set(reader);
    }

    /**
     * Registers the converter with the XStream of the read in progress.
     */
    public static void register(Converter converter) {
        // Valid only during a read, between setXStream(xstream) and setXStream(null). Otherwise
        // get() is null.
        xstream.get().registerConverter(converter);
    }

    /**
     * Gives the later-version converter its field handler: Entry's instrument
     * element "instrument" goes into Entry's "model".
     */
    public static void configure(AbstractFieldConverter converter) {
        // Function.identity stores the InstrumentModel that was read, unchanged.
        converter.addFieldHandler("instrument", InstrumentModel.class, "model", Function.identity());
    }
}
