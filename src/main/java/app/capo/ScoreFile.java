/*
 * Pairs a display name and path with a score that is read lazily from the path unless given at
 * construction.
 */
package app.capo;

import java.io.IOException;
import java.nio.file.Path;

public class ScoreFile {
	private String name;
	private Path path;
	private ModelRoot score;
	
	public ScoreFile(String name, Path path) {
		this.name = name;
		this.path = path;
	}

	public ScoreFile(String name, Path path, ModelRoot score) {
		this.name = name;
		this.path = path;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public Path getPath() {
		return path;
	}
	
	public ModelRoot getScore() throws IOException {
		// Caches the result; if reading throws, score stays null and the next call retries.
		if (score == null) score = ScoreReader.readFile(path.toFile());
		return score;
	}
	
	@Override
	public String toString() { return name; }

}
