/*
 * Seven text-box shapes, each holding a label from ModelMessages that label() returns; the
 * constants' order is their declaration order.
 */
package app.capo;

/**
 * Shapes of a text box.
 */
public enum Border implements Labeled {
	RECTANGLE(ModelMessages.LineArrowType_Rectangle),
	ROUNDED_RECTANGLE(ModelMessages.LineArrowType_RoundedRectangle),
	ELLIPSE(ModelMessages.LineArrowType_Ellipse),
	CIRCLE_RECTANGLE(ModelMessages.LineArrowType_CircleRectangle),
	CLOUD(ModelMessages.LineArrowType_Cloud),
	DOCUMENT(ModelMessages.LineArrowType_Document),
	NOTE(ModelMessages.LineArrowType_Note);

	private final String label;

	Border(String label) {
		this.label = label;
	}

	@Override
	public String label() {
		return label;
	}
}
