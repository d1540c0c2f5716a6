/*
 * Instrument of a diagram, written by XStream as "instrumentModel". It holds only a string count,
 * kept in a nested Strings object that its constructor creates.
 */
package app.capo.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The instrument of a fretboard diagram.
 */
@XStreamAlias("instrumentModel")
public class InstrumentModel {

	@XStreamAlias("strings")
	private final Strings strings;

	public InstrumentModel(int stringCount) {
		this.strings = new Strings(stringCount);
	}

	public Strings getStrings() {
		return strings;
	}

	/**
	 * The strings of an instrument.
	 */
	public static class Strings {

		@XStreamAlias("count")
		private final int count;

		Strings(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}
	}
}
