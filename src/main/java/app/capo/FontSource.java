/*
 * Declares a font's name and its SWT font data for implementers to supply.
 */
package app.capo;

import app.api.annotations.Internal;

import org.eclipse.swt.graphics.FontData;

@Internal
public interface FontSource {
	
	String fontName();
	
	FontData fontData();

}
