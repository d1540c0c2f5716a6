package app.capo;

/**
 * The part of a capo over one string at a fret.
 */
public class CapoSpan
{

	/** The string of the span */
	public final int order;

	private final int fret;

	/**
	 * The string number is kept in the public field order.
	 */
	public CapoSpan(int string, int fret)
	{
		this.order = string;
		this.fret = fret;
	}

	/**
	 * @return the fret of the span
	 */
	public int position()
	{
		return fret;
	}

}
