/*
 * Names each spelling of a pitch class: each sharp and its matching flat share one Key, for
 * example C_SHARP and D_FLAT both map to Key.C_SHARP. All twelve keys have at least one spelling.
 */
package app.capo;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Key} spelled with its {@link Quality}.
 */
public enum Enharmonic {
	C(Key.C, Quality.UNALTERED),
	C_SHARP(Key.C_SHARP, Quality.SHARP),
	D_FLAT(Key.C_SHARP, Quality.FLAT),
	D(Key.D, Quality.UNALTERED),
	D_SHARP(Key.D_SHARP, Quality.SHARP),
	E_FLAT(Key.D_SHARP, Quality.FLAT),
	E(Key.E, Quality.UNALTERED),
	F(Key.F, Quality.UNALTERED),
	F_SHARP(Key.F_SHARP, Quality.SHARP),
	G_FLAT(Key.F_SHARP, Quality.FLAT),
	G(Key.G, Quality.UNALTERED),
	G_SHARP(Key.G_SHARP, Quality.SHARP),
	A_FLAT(Key.G_SHARP, Quality.FLAT),
	A(Key.A, Quality.UNALTERED),
	A_SHARP(Key.A_SHARP, Quality.SHARP),
	B_FLAT(Key.A_SHARP, Quality.FLAT),
	B(Key.B, Quality.UNALTERED);

	private final Key note;
	private final Quality quality;

	private Enharmonic(Key note, Quality quality) {
		this.note = note;
		this.quality = quality;
	}

	public Key getNote() {
		return note;
	}

	public Quality quality() {
		return quality;
	}

	/**
	 * @return the spellings of the given key
	 */
	public static List<Enharmonic> forKey(Key key) {
		// The scan follows declaration order, so forKey(Key.C_SHARP) gives [C_SHARP, D_FLAT] and
		// forKey(Key.E) gives [E].
		List<Enharmonic> spellings = new ArrayList<>();
		for (Enharmonic e : values()) {
			if (e.note == key)
				spellings.add(e);
		}
		return spellings;
	}
}
