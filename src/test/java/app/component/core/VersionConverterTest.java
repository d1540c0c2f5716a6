/*
 * Checks which of the three version converters claims Entry for each runtime version and enabled
 * state. It also checks how field and map handlers on the exact-version converter turn XML
 * elements into the model field. The shared RuntimeInfo and the registrar's XStream are reset
 * after each test.
 */
package app.component.core;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.Entry;
import app.capo.model.InstrumentModel;
import app.version.Version;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.AbstractReflectionConverter.UnknownFieldException;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VersionConverterTest {

    private final RuntimeInfo info = RuntimeInfo.getInstance();

    /**
     * RuntimeInfo is a singleton, so its enabled flag and version, and the registered XStream,
     * must be cleared to keep tests apart.
     */
    @AfterEach
    void clear() {
        info.setEnabled(false);
        info.setVersion(null);
        ConverterRegistrar.setXStream(null);
    }

    @Test
    void convertersTakeEntryByVersion() {
        XStream xstream = new XStream();
        ConverterRegistrar.setXStream(xstream);
        AbstractFieldConverter[] converters = {
            new ExactVersionConverter(xstream.getMapper(), xstream.getReflectionProvider()),
            new LaterVersionConverter(xstream.getMapper(), xstream.getReflectionProvider()),
            new LegacyVersionConverter(Entry.class, xstream.getMapper(), xstream.getReflectionProvider()) };
        // version: exact, later, legacy
        String[] rows = { "2.2 001", "2.3 011", "2.4 111", "2.5 011", "2.6 010", "off 000", "none 011" };
        for (String row : rows) {
            String v = row.substring(0, row.indexOf(' '));
            info.setEnabled(!v.equals("off"));
            info.setVersion(v.startsWith("2") ? Version.parse(v) : null);
            for (int i = 0; i < converters.length; i++) {
                // charAt(length - 3 + i) picks flag i from the last three characters. No converter
                // ever claims InstrumentModel.
                assertEquals(row.charAt(row.length() - 3 + i) == '1', converters[i].canConvert(Entry.class), row);
                assertFalse(converters[i].canConvert(InstrumentModel.class));
            }
        }
    }

    @Test
    void handlersMapElementsIntoFields() {
        XStream xstream = new XStream();
        // Lets XStream's type permissions accept the app classes.
        xstream.allowTypesByWildcard(new String[] { "app.**" });
        xstream.processAnnotations(Entry.class);
        ExactVersionConverter converter = new ExactVersionConverter(xstream.getMapper(), xstream.getReflectionProvider());
        // A field handler reads the stringCount element as an Integer and builds the model field
        // from it through the given function.
        converter.addFieldHandler("stringCount", Integer.class, "model", n -> new InstrumentModel((Integer) n));
        // A map handler collects the named elements with their types into a map and builds the
        // model from that map.
        converter.addMapHandler(Map.of("strings", Integer.class), "model",
                m -> new InstrumentModel((Integer) ((Map) m).get("strings")));
        xstream.registerConverter(converter);
        info.setVersion(new Version(2, 4));
        info.setEnabled(true);
        // a handler that did not match this read leaves the field alone
        Entry entry = (Entry) xstream.fromXML("<entry><stringCount>6</stringCount></entry>");
        assertEquals(6, entry.getModel().getStrings().getCount());
        entry = (Entry) xstream.fromXML("<entry><strings>7</strings></entry>");
        assertEquals(7, entry.getModel().getStrings().getCount());
        // An element that no handler knows still fails as an unknown field.
        assertThrows(UnknownFieldException.class, () -> xstream.fromXML("<entry><tuning/></entry>"));
    }
}
