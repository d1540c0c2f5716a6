/*
 * Anything that reports its size as a draw2d Dimension.
 */
package app.capo;

import org.eclipse.draw2d.geometry.Dimension;

public interface Sized {
	Dimension getSize();
}
