package app.capo;

/**
 * A terminal whose connections can be dropped at once.
 */
public interface Clearable extends Terminal {

	/**
	 * Drops all connections of this terminal in one call.
	 */
	void clearConnections();

}
