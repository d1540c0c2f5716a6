package app.capo;

/**
 * The handle of a loaded model; the class also keeps a shared usage count.
 */
public class SharedCounter {

	/**
	 * The count is static, so there is one count for all handles rather than one per model.
	 */
	private static int count;

	/**
	 * This is null when Loader finds no ModelRoot above the source.
	 */
	final Object model;

	SharedCounter(Object model) {
		this.model = model;
	}

	public static int getCount() {
		return count;
	}

	public static void setCount(int value) {
		count = value;
	}
}
