package app.core.model;

import java.util.Arrays;

/**
 * A value made of parts; equal to another when all parts are equal.
 */
public class CompoundValue {

	private final Object[] parts;

	public CompoundValue(Object... parts) {
		// The array is kept as passed, not copied.
		this.parts = parts;
	}

	/**
	 * A value with the parts of the given one and one more part.
	 */
	public CompoundValue(CompoundValue value, Object part) {
		// Copies the parts and appends one. For example, (a, b) plus c gives (a, b, c), and the
		// given value keeps (a, b).
		parts = Arrays.copyOf(value.parts, value.parts.length + 1);
		parts[value.parts.length] = part;
	}

	@Override
	public boolean equals(Object obj) {
		// The order of the parts matters: (a, b) does not equal (b, a).
		return obj instanceof CompoundValue && Arrays.equals(parts, ((CompoundValue) obj).parts);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(parts);
	}
}
