package app.capo;

/**
 * A model object with an id that other objects can refer to.
 */
public interface ModelObject {

	/**
	 * ImageData removes a reference by this id, so ids of distinct objects must differ.
	 */
	int getObjectId();

}
