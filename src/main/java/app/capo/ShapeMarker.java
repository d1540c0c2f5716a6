/*
 * Holds a note shape and a hollow flag, serialized by XStream under the given aliases; two markers
 * are equal when both fields match.
 */
package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Optional;

@XStreamAlias("type")
public class ShapeMarker {

	@XStreamAlias("shape")
	private Shape shape; // Form of the note

	@XStreamAlias("isHollow")
	private boolean hollow; // Is it hollow?
	
	private static final String FORMAT_PATTERN = "ShapeMarker[shape=%s, hollow=%s]"; // $NON-NLS-1$

	ShapeMarker(Shape markerShape, boolean isHollow) {
		this.shape = markerShape;
		this.hollow = isHollow;
	}
	
	/**
	 * True for the five shapes MarkerFactory has dedicated methods for; O and any other shape
	 * yield false.
	 */
	public boolean isNamedShape() {
		return shape == Shape.X || shape == Shape.CIRCLE || 
				shape == Shape.DIAMOND || shape == Shape.SQUARE ||
				shape == Shape.TRIANGLE;
	}

	public boolean isHollow() { return hollow; }

	public boolean isCross() { return shape == Shape.X; }
	
	public Shape getShape() {
		return shape;
	}
	
	@Override
	public String toString() {
		return String.format(FORMAT_PATTERN, String.valueOf(shape), String.valueOf(hollow));
	}
	
	/**
	 * Changes this marker in place, so every holder of the reference sees the change.
	 */
	public void makeCircle(boolean hollowState) {
		shape = Shape.CIRCLE;
		hollow = hollowState;
	}
	
	@Override
	public boolean equals(Object obj) {
		Optional<Object> o = Optional.ofNullable(obj);
		// False for null or other types, else true only if shape and hollow both match.
		return o
		.filter(ShapeMarker.class::isInstance)
		.map(ShapeMarker.class::cast)
		.map(compare -> shape != compare.getShape() ? false : hollow != compare.hollow ? false : true)
		.orElse(false);
	}
}
