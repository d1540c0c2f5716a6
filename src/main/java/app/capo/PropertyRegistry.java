package app.capo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The bean properties of elements: margin, style bits and padding.
 */
public final class PropertyRegistry {

	private static final List<AbstractProperty> PROPERTIES = Arrays.asList(
			new IntegerProperty("margin", "Margin", 0),
			new ValidatedFlagProperty("styleBits", "Style", 1),
			new NullProperty("padding", "Padding", 0));

	private PropertyRegistry() { }

	static AbstractProperty getProperty(Object id) {
		// Ids are matched with equals. An unknown id gives null.
		return PROPERTIES.stream().filter(property -> property.getId().equals(id)).findFirst().orElse(null);
	}

	/**
	 * @return a handler for each registered property
	 */
	public static List<PropertyHandler> getHandlers() {
		// Builds a new list on every call, in the order of PROPERTIES, with one handler per
		// property.
		return PROPERTIES.stream().map(PropertyHandler::new).collect(Collectors.toList());
	}
}
