/*
 * An end point that keeps its incoming and outgoing connections.
 */
package app.capo;

import java.util.Collection;

/**
 * An end of connections.
 */
public interface Terminal {

	Collection getInputConnections();

	Collection getOutputConnections();

	void addConnection(Connection conn);

	void removeConnection(Connection conn);

}
