/*
 * Writes small score XML files into a temporary directory and reads them through ScoreFile. The
 * tests check that the parsed score is cached, that the file's version attribute decides which
 * converter reads an entry, and that a newer version than supported is refused. Each file holds
 * one entry with the given model fragment followed by a header text element.
 */
package app.capo;

import static org.junit.jupiter.api.Assertions.*;

import app.component.core.RuntimeInfo;

import com.thoughtworks.xstream.converters.reflection.AbstractReflectionConverter.UnknownFieldException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScoreFileTest {

	private static final String MODEL = "<model><strings><count>6</count></strings></model>";
	private static final String INSTRUMENT = "<instrument><strings><count>6</count></strings></instrument>";

	@TempDir
	Path dir;

	/**
	 * The version text is spliced straight into the root tag, so it must be empty or begin with a
	 * space. The model text is placed inside the entry, before its children.
	 */
	private ScoreFile file(String version, String model) throws Exception {
		Path path = Files.createTempFile(dir, "score", ".xml");
		Files.writeString(path, "<score" + version + "><name>Song</name><children><entry>" + model
				+ "<children><textElement><textType>HEADER</textType></textElement></children>"
				+ "</entry></children></score>");
		return new ScoreFile("Song", path);
	}

	/**
	 * The first child of the parsed score is the entry, given the layout written by file.
	 */
	private static Entry entry(ScoreFile file) throws Exception {
		return (Entry) file.getScore().getChildren().get(0);
	}

	@Test
	void readsScoreOnce() throws Exception {
		ScoreFile file = file(" version=\"2.4\"", MODEL);
		ModelRoot score = file.getScore();
		// A second getScore returns the same object, so the file is parsed once.
		assertSame(score, file.getScore());
		assertEquals("Song", score.getName());
		Entry entry = entry(file);
		entry.addListener(event -> {});
		assertEquals(6, entry.getModel().getStrings().getCount());
		assertEquals(TextType.HEADER, ((TextElement) entry.getChildren().get(0)).getTextType());
		// After the read, the shared runtime info is disabled and reports 2.5, not the 2.4 from
		// the file.
		assertTrue(RuntimeInfo.getInstance().isDisabled());
		assertEquals("2.5", RuntimeInfo.getInstance().getVersion().toString());
	}

	@Test
	void versionPicksConverter() throws Exception {
		// from 2.3 on, but for 2.4, the later-version converter maps <instrument> into model and skips unknown elements
		for (String version : new String[] { " version=\"2.3\"", "" }) {
			// The file with no version attribute is read like 2.3: instrument fills the model and
			// the unknown tuning element is skipped.
			assertEquals(6, entry(file(version, INSTRUMENT + "<tuning/>")).getModel().getStrings().getCount());
		}
		// 2.4 (exact) and 2.2 (legacy) read <model> only: others fail as in XStream
		for (String version : new String[] { " version=\"2.4\"", " version=\"2.2\"" }) {
			assertEquals(6, entry(file(version, MODEL)).getModel().getStrings().getCount());
			ScoreFile old = file(version, INSTRUMENT);
			// Failure comes only when getScore is called; constructing the ScoreFile does not read
			// the file.
			assertThrows(UnknownFieldException.class, old::getScore);
		}
		assertTrue(RuntimeInfo.getInstance().isDisabled());
		// Version 2.6 is past what is supported and is refused with the text from the model
		// messages.
		UnsupportedFileVersionException e = assertThrows(UnsupportedFileVersionException.class,
				file(" version=\"2.6\"", MODEL)::getScore);
		assertEquals(ModelMessages.UnsupportedFileVersionFormatException_message, e.getMessage());
	}
}
