package app.capo;

/**
 * The border, line width and line style of a selected item.
 */
public interface Record {

	Border getBorder();

	/**
	 * The float is the line width named in the interface comment.
	 */
	Float getFloat();

	Style getStyle();

}
