package app.capo;

/**
 * A connection drawn as a dashed line.
 */
public class DashedLine extends Connection {

	public DashedLine(Connection connection) {
		// The dashed copy takes the given connection's place at its ends.
		super(connection);
	}
}
