/*
 * Builds ShapeMarker instances for each named shape in filled and hollow form; create maps a shape
 * and a hollow flag onto those factory methods.
 */
package app.capo;

import app.api.annotations.Internal;

@Internal
public final class MarkerFactory {
	
	private MarkerFactory() { }
	
	public static ShapeMarker circle() { return new ShapeMarker(Shape.CIRCLE, false); }
	
	public static ShapeMarker hollowCircle() { return new ShapeMarker(Shape.CIRCLE, true); }
	
	public static ShapeMarker square() { return new ShapeMarker(Shape.SQUARE, false); }
	
	public static ShapeMarker hollowSquare() { return new ShapeMarker(Shape.SQUARE, true); }
	
	public static ShapeMarker triangle() { return new ShapeMarker(Shape.TRIANGLE, false); }
	
	public static ShapeMarker hollowTriangle() { return new ShapeMarker(Shape.TRIANGLE, true); }
	
	public static ShapeMarker diamond() { return new ShapeMarker(Shape.DIAMOND, false); }
	
	public static ShapeMarker hollowDiamond() { return new ShapeMarker(Shape.DIAMOND, true); }

	public static ShapeMarker cross() { return new ShapeMarker(Shape.X, false); }
	
	public static ShapeMarker hollowCross() { return new ShapeMarker(Shape.X, true); }
	
	
	/**
	 * Each call returns a new marker, so a caller may change it through makeCircle without
	 * affecting other markers.
	 */
	public static ShapeMarker create(Shape shape, boolean isHollow) {
		// A null shape throws NullPointerException here, because switching on an enum reads its
		// ordinal.
		switch (shape) {
		case CIRCLE:
			return isHollow ? hollowCircle() : circle();
		case DIAMOND:
			return isHollow ? hollowDiamond() : diamond();
		case SQUARE:
			return isHollow ? hollowSquare() : square();
		case TRIANGLE:
			return isHollow ? hollowTriangle() : triangle();
		case X:
			return isHollow ? hollowCross() : cross();
		// O has no dedicated factory method, so it is built directly with the given hollow flag;
		// ShapeMarker.isNamedShape reports false for it.
		case O:
			return new ShapeMarker(shape, isHollow);
		}
		// Any other shape falls back to a circle
		return isHollow ? hollowCircle() : circle();
	}
}
