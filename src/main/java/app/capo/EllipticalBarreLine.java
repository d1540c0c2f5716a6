package app.capo;

/**
 * A connection drawn as an elliptical barre.
 */
public class EllipticalBarreLine extends Connection {

	public EllipticalBarreLine(Connection connection) {
		// The barre copy takes the given connection's place at its ends.
		super(connection);
	}
}
