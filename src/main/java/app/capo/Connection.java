package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import org.eclipse.swt.graphics.RGB;

/**
 * A line of a given style from a start terminal to an end terminal.
 */
@XStreamAlias("connection")
public class Connection {

	@XStreamAlias("start")
	private Terminal start;

	@XStreamAlias("end")
	private Terminal end;

	@XStreamAlias("lineStyle")
	private Style lineStyle;

	@XStreamAlias("color")
	private RGB color;

	@XStreamAlias("width")
	private float width;

	public Connection(Terminal start, Terminal end, Style lineStyle) {
		this.start = start;
		this.end = end;
		this.lineStyle = lineStyle;
	}

	/**
	 * Copy constructor: the copy takes the original's place at each end that holds it.
	 */
	public Connection(Connection original) {
		// At this point the copy holds the original's ends and style but is not listed at either
		// end.
		this(original.start, original.end, original.lineStyle);
		this.color = original.color;
		this.width = original.width;
		// The original is swapped for the copy at each end that still lists it. An end that lists
		// neither keeps the original, and the copy is not registered there.
		takePlaceAt(start, original);
		takePlaceAt(end, original);
	}

	private void takePlaceAt(Terminal terminal, Connection original) {
		// When start and end are the same terminal, the first call moves the copy into both lists,
		// and the second finds nothing to swap.
		if (terminal.getInputConnections().contains(original) || terminal.getOutputConnections().contains(original)) {
			terminal.removeConnection(original);
			terminal.addConnection(this);
		}
	}

	public Terminal getStart() {
		return start;
	}

	public Terminal getEnd() {
		return end;
	}

	public Style getLineStyle() {
		return lineStyle;
	}

	public RGB getColor() {
		return color;
	}

	public void setColor(RGB color) {
		this.color = color;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	/**
	 * After XStream deserialisation, joins both ends again.
	 */
	protected Object readResolve() {
		// Layout does not serialize its connection lists, so the ends are joined again here.
		start.addConnection(this);
		end.addConnection(this);
		return this;
	}

	/**
	 * @return whether the two ends are alike; any two ends are, unless a subclass says otherwise.
	 */
	public boolean isEquivalentTo() {
		return true;
	}

	/**
	 * Leaves both ends.
	 */
	public void invalidate() {
		// Removes this connection from the lists at both ends; the start and end fields still
		// refer to them.
		start.removeConnection(this);
		end.removeConnection(this);
	}
}
