package app.capo;

import app.api.annotations.Internal;

/**
 * An exception indicating that the file version is not supported.
 */
@Internal
public class UnsupportedFileVersionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnsupportedFileVersionException() {
		super(ModelMessages.UnsupportedFileVersionFormatException_message);
	}

}
