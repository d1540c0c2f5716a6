package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A note with octave designation.
 * 
 */
@XStreamAlias("noteEnharmonicWithOctave")
public class EnharmonicNoteWithOctave extends NoteWithOctave {
	
	@XStreamAlias("enharmonic")
	private final Enharmonic enharmonic;
	
	/**
	 * Constructs new enharmonic note with octave designation.
	 * 
	 * @param enharmonic
	 *             an {@link Enharmonic enharmonic} {@link Key}
	 * @param octave
	 *             an {@link Octave octave} number
	 */
	public EnharmonicNoteWithOctave(Enharmonic enharmonic, Octave octave) {
		super(enharmonic.getNote(), octave);
		this.enharmonic = enharmonic;
	}

	public Enharmonic getEnharmonic() {
		return enharmonic;
	}

}
