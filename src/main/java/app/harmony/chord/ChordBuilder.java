package app.harmony.chord;

import app.capo.Enharmonic;
import app.capo.Key;
import app.capo.Quality;

import java.util.EnumSet;
import java.util.Optional;
import java.util.Set;

class ChordBuilder {

	private final Set notes = EnumSet
			.noneOf(Enharmonic.class);

	private Enharmonic root;

	private boolean includeRoot = true;

	private static final String missingNoteMessage;

	// decodes the message text in place
	static {
		char[] chars = "O\u001B\u000C8U\u001A+m\u001DB,\u0005\u0010!!\u0000D.\u0005\u0014\"xTJ\"Q\u000Cgu\u001CIkF\u0017(s\u0010".toCharArray();
		int i = 0;
		do {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 85;
				break;
			case 1:
				mask = 32;
				break;
			case 2:
				mask = 120;
				break;
			case 3:
				mask = 31;
				break;
			case 4:
				mask = 113;
				break;
			case 5:
				mask = 43;
				break;
			default:
				mask = 19;
				break;
			}
			chars[i] = (char) (chars[i] ^ (84 ^ mask));
			i++;
		} while (i < chars.length);
		missingNoteMessage = new String(chars).intern();
	}

	/**
	 * Root is by default included
	 * 
	 * @param root
	 *            root note
	 * @return this for further chain building
	 */
	ChordBuilder setRoot(Enharmonic root) {
		this.root = root;
		return this;
	}

	ChordBuilder addNotes(ChordSpelling spelling) {
		notes.addAll(ChordSpelling.notesOf(spelling));
		return this;
	}
	
	ChordBuilder addNote(Enharmonic enharmonic) {
		notes.add(enharmonic);
		return this;
	}

	private Quality buildQuality() {
		return ChordSpelling.qualityOf(notes);
	}

	/**
	 * finds quality and adds all notes + resolves root
	 * 
	 * @param spelling
	 *            notes
	 * @return this for further chain building
	 */
	ChordBuilder resolveAlteration(ChordSpelling spelling) {
	    this.includeRoot = false;
		addNotes(spelling);
		Key key = spelling.getRoot().getNote().shift(-3);

		final Optional<Enharmonic> root = findNoteWithQuality(key,
				this.buildQuality());

		setRoot(root.orElseGet(() -> findNoteWithQuality (key, Quality.UNALTERED).orElseThrow(() -> new IllegalArgumentException(missingNoteMessage))));
		return this;
	}

	private static Optional<Enharmonic> findNoteWithQuality(Key key, Quality quality) {
		return Enharmonic.forKey(key).stream()
				.filter(note -> note.quality() == quality)
				.findFirst();
	}

	// static accessors to the builder's state
	static Enharmonic rootOf(ChordBuilder builder) {
		return builder.root;
	}

	static boolean includesRoot(ChordBuilder builder) {
		return builder.includeRoot;
	}

	static Set notesIn(ChordBuilder builder) {
		return builder.notes;
	}

}
