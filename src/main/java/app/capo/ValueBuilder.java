package app.capo;

import app.core.model.CompoundValue;

/**
 * Builds compound values.
 */
public final class ValueBuilder {

	private ValueBuilder() { }

	/**
	 * @return the compound value with the part added at its end
	 */
	public static CompoundValue build(CompoundValue value, Object part) {
		// Returns a new value and leaves the given one unchanged. For example, (a, b) plus c gives
		// (a, b, c).
		return new CompoundValue(value, part);
	}
}
