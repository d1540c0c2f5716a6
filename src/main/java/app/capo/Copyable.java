package app.capo;

/**
 * A node that can copy itself.
 */
public interface Copyable {

	/**
	 * The copy is returned as a Link, so callers cast it.
	 */
	Link copyAsNode();

}
