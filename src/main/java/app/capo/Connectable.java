package app.capo;

import app.api.annotations.Internal;

/**
 * A node of the model tree.
 */
@Internal
public interface Connectable extends PropertyHolder {
}
