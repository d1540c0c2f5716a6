/*
 * Reads a score XML with two text elements, three connections in different line styles between
 * them, and one connection between layouts. It checks that each connection becomes the wrapper
 * class for its style, is read back black and 2.0 wide, and is registered as an output of its
 * start and an input of its end.
 */
package app.component.core;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.Connection;
import app.capo.DashedLine;
import app.capo.EllipticalBarreLine;
import app.capo.Layout;
import app.capo.ScoreReader;
import app.capo.SolidLine;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StrokeConverterTest {

    @Test
    void readsConnectionAsWrapperOfItsStyle(@TempDir Path dir) throws Exception {
        // These are XStream relative references: from a connection's start or end,
        // ../../textElement is the first text element and textElement[2] the second.
        String ends = "<start reference=\"../../textElement\"/><end reference=\"../../textElement[2]\"/>";
        StringBuilder xml = new StringBuilder("<score><children><textElement/><textElement/>");
        for (String style : new String[] { "SOLID", "DASHED", "ELLIPTICAL_BARRE" }) {
            // A width of 5 is written, yet every connection is read back 2.0 wide.
            xml.append("<connection>" + ends + "<lineStyle>" + style + "</lineStyle><width>5</width></connection>");
        }
        xml.append("<connection><start class=\"layout\"/><end class=\"layout\"/><lineStyle>SOLID</lineStyle></connection>");
        Path file = dir.resolve("score.xml");
        Files.writeString(file, xml + "</children></score>");
        List children = ScoreReader.readFile(file.toFile()).getChildren();
        Class[] wrappers = { SolidLine.class, DashedLine.class, EllipticalBarreLine.class };
        for (int i = 0; i < wrappers.length; i++) {
            // The two text elements are children 0 and 1, so the styled connections are at 2, 3
            // and 4.
            Connection connection = (Connection) children.get(2 + i);
            assertSame(wrappers[i], connection.getClass());
            assertEquals(new RGB(0, 0, 0), connection.getColor());
            assertEquals(2.0f, connection.getWidth());
            assertTrue(connection.getStart().getOutputConnections().contains(connection));
            assertTrue(connection.getEnd().getInputConnections().contains(connection));
        }
        // The fourth connection's ends are layouts declared inline through class attributes.
        Connection toDots = (Connection) children.get(5);
        assertInstanceOf(Layout.class, toDots.getStart());
        assertEquals(List.of(toDots), List.copyOf(toDots.getEnd().getInputConnections()));
        // invalidate removes the connection from both of its ends.
        toDots.invalidate();
        assertTrue(toDots.getStart().getOutputConnections().isEmpty());
        assertTrue(toDots.getEnd().getInputConnections().isEmpty());
        // The converter does not claim the base Connection class.
        assertFalse(new StrokeConverter(null, null).canConvert(Connection.class));
    }
}
