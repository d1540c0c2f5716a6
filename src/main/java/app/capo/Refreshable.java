/*
 * Declares a single refresh callback that implementers act on when invoked.
 */
package app.capo;

import app.api.annotations.Internal;

@Internal
public interface Refreshable {
	
	void refresh();

}
