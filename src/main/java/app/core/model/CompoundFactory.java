/*
 * Static factory that builds a three-part CompoundValue from the given parts.
 */
package app.core.model;

/**
 * Creates compound values.
 */
public final class CompoundFactory {

	private CompoundFactory() { }

	public static CompoundValue create(Object first, Object second, Object third) {
		return new CompoundValue(first, second, third);
	}
}
