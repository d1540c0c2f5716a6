/*
 * A dot on a diagram that also acts as a connection terminal. Its connections are held by a
 * ConnectionManager that owns no serialised state: the field is omitted from the XStream output
 * and rebuilt empty in readResolve. Each Connection's own readResolve then adds it back to both of
 * its ends. The note has two readers with different rules on null.
 */
package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.Collection;

/**
 * A dot on a fretboard diagram with its marker, place, note and interval.
 */
@XStreamAlias("layout")
public class Layout implements Terminal {

	@XStreamAlias("entry")
	private Entry entry;

	@XStreamAlias("definition")
	private ShapeMarker definition;

	@XStreamAlias("placement")
	private CapoSpan placement;

	@XStreamAlias("note")
	private Enharmonic note;

	@XStreamAlias("interval")
	private Chord interval;

	/**
	 * Omitted from the stream, so it is rebuilt on load instead of read.
	 */
	@XStreamOmitField
	private ConnectionManager connections;

	public Layout(Entry entry, ShapeMarker definition, CapoSpan placement, Enharmonic note, Chord interval) {
		this.entry = entry;
		this.definition = definition;
		this.placement = placement;
		this.note = note;
		this.interval = interval;
		connections = new ConnectionManager(this);
	}

	public Entry getEntry() {
		return entry;
	}

	public ShapeMarker getDefinition() {
		return definition;
	}

	public CapoSpan getPlacement() {
		return placement;
	}

	/**
	 * @throws ModelLoadException when the dot has no note
	 */
	public Enharmonic getEnharmonic() throws ModelLoadException {
		// Unlike enharmonicOf, which returns a missing note as null, this accessor throws.
		if (note == null)
			throw new ModelLoadException("No note");
		return note;
	}

	public static CapoSpan spanOf(Layout layout) {
		return layout.placement;
	}

	public static Enharmonic enharmonicOf(Layout layout) {
		return layout.note;
	}

	public static Chord chordOf(Layout layout) {
		return layout.interval;
	}

	@Override
	public Collection getInputConnections() {
		return connections.getInputs();
	}

	@Override
	public Collection getOutputConnections() {
		return connections.getOutputs();
	}

	@Override
	public void addConnection(Connection conn) {
		connections.add(conn);
	}

	@Override
	public void removeConnection(Connection conn) {
		connections.remove(conn);
	}

	/**
	 * After XStream deserialisation, starts with no connections.
	 */
	protected Object readResolve() {
		// The omitted field is not in the stream, so it is rebuilt here with no connections.
		connections = new ConnectionManager(this);
		return this;
	}
}
