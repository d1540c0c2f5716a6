/*
 * Holds the text style values of one element. BaseElement.addChild points a child's bean at its
 * parent's bean, but no getter here consults the parent; each returns only its own field. The copy
 * constructor copies the values and leaves the parent unset, so a copy is linked again only when
 * it is added as a child. The static accessors let property code read and write margin and style
 * bits given just a bean.
 */
package app.capo;

import org.eclipse.swt.graphics.RGB;

/**
 * The text style of an element; a bean may have the bean of the parent element as its parent.
 */
public class Bean {

	/**
	 * Set only by setParentBean, which is package-private and is called from BaseElement.addChild.
	 */
	private Bean parentBean;

	/**
	 * The boxed fields (wrapping, margin, styleBits) stay null until set; the primitive fields
	 * default to false or 0.
	 */
	private Boolean wrapping;
	private Integer margin;
	private String fontName;
	private float scale;
	private boolean borderEnabled;
	private RGB foreground;
	private RGB background;
	private RGB borderColor;
	private RGB shadowColor;
	private Integer styleBits;
	private boolean bold;
	private boolean italic;
	private boolean underline;
	private boolean strikethrough;
	private int alignment;

	public Bean() {
	}

	/**
	 * Copies the style of the original; the copy has no parent bean.
	 */
	public Bean(Bean original) {
		wrapping = original.wrapping;
		margin = original.margin;
		fontName = original.fontName;
		scale = original.scale;
		borderEnabled = original.borderEnabled;
		// Color fields copy references, so the original and the copy share the same RGB objects.
		foreground = original.foreground;
		background = original.background;
		borderColor = original.borderColor;
		shadowColor = original.shadowColor;
		styleBits = original.styleBits;
		bold = original.bold;
		italic = original.italic;
		underline = original.underline;
		strikethrough = original.strikethrough;
		alignment = original.alignment;
	}

	public Bean getParentBean() {
		return parentBean;
	}

	void setParentBean(Bean parentBean) {
		this.parentBean = parentBean;
	}

	/**
	 * Returns null while no margin has been set; setMargin autoboxes its int into this field.
	 */
	public static Integer getInteger(Bean bean) {
		return bean.margin;
	}

	public static void setInteger(Bean bean, Integer margin) {
		bean.margin = margin;
	}

	/**
	 * Returns null until setFlag or setStyleBits stores a value.
	 */
	public static Integer getFlag(Bean bean) {
		return bean.styleBits;
	}

	public static void setFlag(Bean bean, Integer styleBits) {
		bean.styleBits = styleBits;
	}

	public void setWrapping(Boolean wrapping) {
		this.wrapping = wrapping;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setBorderEnabled(boolean borderEnabled) {
		this.borderEnabled = borderEnabled;
	}

	/**
	 * Null until setForeground is called.
	 */
	public RGB getForeground() {
		return foreground;
	}

	public void setForeground(RGB foreground) {
		this.foreground = foreground;
	}

	public void setBackground(RGB background) {
		this.background = background;
	}

	public void setBorderColor(RGB borderColor) {
		this.borderColor = borderColor;
	}

	public void setShadowColor(RGB shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setStyleBits(int styleBits) {
		this.styleBits = styleBits;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public void setStrikethrough(boolean strikethrough) {
		this.strikethrough = strikethrough;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
}
