package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * A note with octave designation.
 * 
 */
@XStreamAlias("noteWithOctave")
public class NoteWithOctave implements Comparable {
	
	@XStreamAlias("note")
	private final Key note;
	@XStreamAlias("octave")
	private final Octave octave;
	
	/**
	 * Constructs new note with octave designation.
	 * 
	 * @param note
	 *             a {@link Key key} 
	 * @param octave
	 *             an {@link Octave octave} number
	 */
	public NoteWithOctave(Key note, Octave octave) {
		this.note = note;
		this.octave = octave;
	}

	public Key getNote() {
		return note;
	}

	public Octave getOctave() {
		return octave;
	}
	
	/**
	 * @return A new instance of {@code NoteWithOctave} transposed by given number of semitones.
	 * null is returned if no octave can be determined for the transposed note.
	 */
	public NoteWithOctave transpose(int semitones) {
		Key newNote = getNote().shift(semitones);
		Octave newOctave = null;
		if (getOctave() != null) {
			newOctave = Octave.of( getOctave().value() - crossesOctave(getNote())
					+ Math.floorDiv(getNote().ordinal() + semitones, Key.SEMITONES_IN_OCTAVE)
					+ crossesOctave(newNote));	
			if (newOctave == null) return null;
		}
		return new NoteWithOctave(newNote, newOctave);
	}
	
	public Chord intervalTo(NoteWithOctave to) {
		if (to == null) return null;
		int semitones = to.chromaticIndex() - chromaticIndex();
		int index = semitones % Key.SEMITONES_IN_OCTAVE;
		index = index < 0 ? index + Key.SEMITONES_IN_OCTAVE : index;
		Chord interval = ChromaticStep.values()[index].toChord();
		int octaves = semitones / Key.SEMITONES_IN_OCTAVE;
		if (octaves > 0) {
			interval = interval.shiftOctave();
		}
		return interval;
	}
	
	private int chromaticIndex() {
		return getNote().ordinal() + Key.SEMITONES_IN_OCTAVE * (getOctave().value() - crossesOctave(getNote()));
	}
	
	private int crossesOctave(Key note) {
		return note.ordinal() >= Key.C.ordinal() ? 1 : 0;
	}
	
	public int distanceTo(NoteWithOctave to) {
		return chromaticIndex() - to.chromaticIndex();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NoteWithOctave))
			return false;
		NoteWithOctave other = (NoteWithOctave) obj;
		if (!getNote().equals(other.getNote()))
			return false;
		if (!Objects.equals(getOctave(), other.getOctave()))
			return false;
		return true;
	}
	
    @Override
    public int hashCode() {
        return chromaticIndex();
    }
    
    @Override
    public int compareTo(Object o) {
    	return distanceTo((NoteWithOctave) o);
    }

}
