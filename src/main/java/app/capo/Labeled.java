/*
 * Gives items a label; toLabelTable pairs each item's label with its toString text.
 */
package app.capo;

import java.util.stream.Stream;

public interface Labeled {

	String label();
	
	static String[][] toLabelTable(Labeled[] items) {
		return Stream.of(items).map(i -> new String[] { i.label(), i.toString() }).toArray(String[][]::new);
	}

}
