/*
 * Files connections into the owner's inputs (ends there) and outputs (starts there).
 */
package app.capo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The connections of a terminal: inputs end at it, outputs start at it.
 */
class ConnectionManager {

	private final Terminal owner;
	private final List inputs = new ArrayList();
	private final List outputs = new ArrayList();

	ConnectionManager(Terminal owner) {
		this.owner = owner;
	}

	/**
	 * A connection that both starts and ends at the owner goes into both lists.
	 */
	void add(Connection conn) {
		if (conn.getEnd() == owner)
			inputs.add(conn);
		if (conn.getStart() == owner)
			outputs.add(conn);
	}

	/**
	 * Removes the connection from both lists; if a list does not hold it, that list is unchanged.
	 */
	void remove(Connection conn) {
		inputs.remove(conn);
		outputs.remove(conn);
	}

	void clear() {
		inputs.clear();
		outputs.clear();
	}

	Collection getInputs() {
		return inputs;
	}

	Collection getOutputs() {
		return outputs;
	}
}
