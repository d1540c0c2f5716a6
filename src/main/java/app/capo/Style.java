package app.capo;

/**
 * Line styles of a connection.
 */
public enum Style {
	/**
	 * BarreConnection reports ELLIPTICAL_BARRE as its line style, as ConnectionTest checks.
	 */
	SOLID, DASHED, BARRE, ELLIPTICAL_BARRE
}
