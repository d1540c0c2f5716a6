package app.capo;

/**
 * A connection drawn as a solid line.
 */
public class SolidLine extends Connection {

	public SolidLine(Connection connection) {
		// The state comes from the given connection through Connection's constructor.
		super(connection);
	}
}
