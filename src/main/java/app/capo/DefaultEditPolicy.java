package app.capo;

/**
 * The editing rules of a model that has no rules of its own.
 */
class DefaultEditPolicy implements EditPolicy {

	private final AbstractModel model;

	DefaultEditPolicy(AbstractModel model) {
		// Keeps the model and adds no rules of its own.
		this.model = model;
	}

}
