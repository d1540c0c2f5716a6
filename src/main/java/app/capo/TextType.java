/*
 * Kinds of text element, each carrying its default text taken from ModelMessages.
 */
package app.capo;

/**
 * Kinds of text element.
 */
public enum TextType {
	TEXT(ModelMessages.TextType_Text),
	HEADER(ModelMessages.TextType_Header),
	FOOTER(ModelMessages.TextType_Footer);

	private final String defaultText;

	TextType(String defaultText) {
		this.defaultText = defaultText;
	}

	public String getDefaultText() {
		return defaultText;
	}
}
