package app.capo;

/**
 * The root of a model tree.
 */
public interface RootContainer extends Parent {

	/**
	 * ModelRoot builds this from the preferences on every call.
	 */
	Data getData();

	/**
	 * The document's default text font name, height and style, and its colour.
	 */
	final class Data {

		/**
		 * The parts are untyped, so readers cast them by position: name, height, style, colour.
		 */
		private final Object first;
		private final Object second;
		private final Object third;
		private final Object fourth;

		public Data(Object first, Object second, Object third, Object fourth) {
			this.first = first;
			this.second = second;
			this.third = third;
			this.fourth = fourth;
		}

		public Object getFirst() {
			return first;
		}

		public Object getSecond() {
			return second;
		}

		public Object getThird() {
			return third;
		}

		public Object getFourth() {
			return fourth;
		}
	}
}
