/*
 * A Connectable with children that decides whether another connectable may be connected,
 * disconnected, moved or resized.
 */
package app.capo;

import app.api.annotations.Internal;

import java.util.List;

@Internal
public interface Parent extends Connectable {

	List getChildren();

	boolean canConnect(Connectable connectable);

	boolean canDisconnect(Connectable connectable);

	boolean canMove(Connectable connectable);
	boolean canResize(Connectable connectable);
}
