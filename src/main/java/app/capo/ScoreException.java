/*
 * Unchecked exception type that adds no message, cause or fields of its own.
 */
package app.capo;

public class ScoreException extends RuntimeException {

	private static final long serialVersionUID = 1L;

}
