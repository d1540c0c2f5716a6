/*
 * Exposes an untyped list of items supplied by the implementer.
 */
package app.capo;

import java.util.List;

public interface ItemSource {
	
	@SuppressWarnings("rawtypes")
	List items();

}
