package app.core.capo;

import org.eclipse.swt.graphics.RGB;

/**
 * A selected item with dimensions, as its property sheet reads it.
 */
public interface DimensionsSetter {

	/**
	 * The boxed return types may be null, so check before unboxing.
	 */
	Boolean getEnabled();

	RGB getRgb();

	Integer getOtherInteger();
}
