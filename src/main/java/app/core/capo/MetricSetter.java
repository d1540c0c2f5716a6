package app.core.capo;

import app.capo.Style;

import org.eclipse.swt.graphics.RGB;

/**
 * A selected line, as its property sheet reads it.
 */
public interface MetricSetter {

	/**
	 * The float is the line width, as in Record.
	 */
	Float getFloat();

	Style getStyle();

	RGB getRgb();
}
