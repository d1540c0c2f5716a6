package app.capo;

import app.api.annotations.Internal;

/**
 * A node that is held by a parent; its settings are that parent.
 */
@Internal
public interface Link extends Connectable {
}
