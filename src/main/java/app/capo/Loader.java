package app.capo;

/**
 * Loads the model that a link belongs to.
 */
public final class Loader {

	private Loader() { }

	/**
	 * @return a link to the model root above the source
	 */
	public static ModelLink load(LinkSource source) {
		// Walks up the settings chain to the first ModelRoot. If there is none, the handle holds
		// null.
		Parent parent = source.getSettings();
		while (parent != null && !(parent instanceof ModelRoot))
			parent = parent.getSettings();
		return new ModelLinkImpl(new SharedCounter(parent));
	}

	/**
	 * @return the loaded model as the given type, or null if it is not one
	 */
	public static <T> T resolve(SharedCounter model, Class<T> type) {
		// Gives null both for another type and for a null model, since isInstance(null) is false.
		return type.isInstance(model.model) ? type.cast(model.model) : null;
	}
}
