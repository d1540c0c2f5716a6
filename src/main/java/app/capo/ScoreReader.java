/*
 * Reads a score file into a ModelRoot with XStream, choosing converters by the version attribute
 * on the root element. readFile first refuses files newer than the newest supported version. It
 * then publishes the version and an enabled flag through the shared RuntimeInfo instance, and the
 * XStream through ConverterRegistrar's thread-local, so converters can see them. After that it
 * builds the converters, unmarshals, and clears that shared state again whatever the outcome.
 */
package app.capo;

import app.api.annotations.Internal;
import app.capo.model.InstrumentModel;
import app.component.core.ConverterRegistrar;
import app.component.core.ExactVersionConverter;
import app.component.core.LaterVersionConverter;
import app.component.core.LegacyVersionConverter;
import app.component.core.RuntimeInfo;
import app.component.core.StrokeConverter;
import app.version.Version;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamDriver;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Reads a score file: XStream XML whose root element names the file version.
 */
@Internal
public class ScoreReader {

	/** The newest file version this reader reads. */
	private static final Version newestVersion = new Version(2, 5);

	private ScoreReader() {
	}

	/**
	 * Reads the score of a file, through the converters of the file's version.
	 *
	 * @throws UnsupportedFileVersionException when the file is newer than this reader
	 */
	public static ModelRoot readFile(File file) throws IOException {
		HierarchicalStreamDriver driver = new XppDriver();
		try (InputStream in = Files.newInputStream(file.toPath())) {
			HierarchicalStreamReader reader = driver.createReader(in);
			String versionText = reader.getAttribute("version");
			// A missing attribute leaves version null, which RuntimeInfo then reports as 2.5;
			// otherwise the text must be "major.minor".
			Version version = versionText == null ? null : Version.parse(versionText);
			// Only newer files are refused: 2.6 or 3.0 throws, while 2.5, older files and files
			// without a version go on.
			if (version != null && version.compareTo(newestVersion) > 0) {
				throw new UnsupportedFileVersionException();
			}
			RuntimeInfo info = RuntimeInfo.getInstance();
			XStream xstream = createXStream();
			info.setVersion(version);
			info.setEnabled(true);
			// ConverterRegistrar.register calls get() on this thread-local, so it only works
			// between this line and the reset in the finally block.
			ConverterRegistrar.setXStream(xstream);
			try {
				// the last registered is asked first: Exact (2.4) and Later (2.3 on) before Legacy
				new LegacyVersionConverter(Entry.class, xstream.getMapper(), xstream.getReflectionProvider());
				new LaterVersionConverter(xstream.getMapper(), xstream.getReflectionProvider());
				xstream.registerConverter(new ExactVersionConverter(xstream.getMapper(), xstream.getReflectionProvider()));
				xstream.registerConverter(new StrokeConverter(xstream.getMapper(), xstream.getReflectionProvider()));
				return (ModelRoot) xstream.unmarshal(reader);
			} finally {
				// Runs on success and on failure alike, so a failed read leaves no XStream,
				// enabled flag or version behind for the next read.
				ConverterRegistrar.setXStream(null);
				info.setEnabled(false);
				info.setVersion(null);
				reader.close();
			}
		}
	}

	private static XStream createXStream() {
		XStream xstream = new XStream();
		// Permits deserializing types in the app package and its subpackages.
		xstream.allowTypesByWildcard(new String[] { "app.**" });
		// Loads the XStreamAlias annotations of these classes so element names such as "score" or
		// "target" map to their types.
		xstream.processAnnotations(new Class[] { ModelRoot.class, Entry.class, InstrumentModel.class,
				TextElement.class, Group.class, Chart.class, Target.class, Connection.class,
				BarreConnection.class, CurvedConnection.class, CapoLocation.class, NoteWithOctave.class,
				EnharmonicNoteWithOctave.class, ShapeMarker.class, ImageData.class, Layout.class });
		return xstream;
	}
}
