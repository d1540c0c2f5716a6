package app.component.core;

import static org.junit.jupiter.api.Assertions.*;

import app.capo.Connection;
import app.capo.DashedLine;
import app.capo.EllipticalBarreLine;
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
        String ends = "<start reference=\"../../textElement\"/><end reference=\"../../textElement[2]\"/>";
        StringBuilder xml = new StringBuilder("<score><children><textElement/><textElement/>");
        for (String style : new String[] { "SOLID", "DASHED", "ELLIPTICAL_BARRE" }) {
            xml.append("<connection>" + ends + "<lineStyle>" + style + "</lineStyle><width>5</width></connection>");
        }
        Path file = dir.resolve("score.xml");
        Files.writeString(file, xml + "</children></score>");
        List children = ScoreReader.readFile(file.toFile()).getChildren();
        Class[] wrappers = { SolidLine.class, DashedLine.class, EllipticalBarreLine.class };
        for (int i = 0; i < wrappers.length; i++) {
            Connection connection = (Connection) children.get(2 + i);
            assertSame(wrappers[i], connection.getClass());
            assertEquals(new RGB(0, 0, 0), connection.getColor());
            assertEquals(2.0f, connection.getWidth());
        }
        assertFalse(new StrokeConverter(null, null).canConvert(Connection.class));
    }
}
