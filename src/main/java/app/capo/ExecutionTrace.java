package app.capo;

/**
 * Base of a placement that starts at a string and lies at a fret.
 */
public abstract class ExecutionTrace
{

	private final int start;

	/** The fret of the placement */
	protected int fretNumber;

	public ExecutionTrace(int start, int fretNumber)
	{
		this.start = start;
		this.fretNumber = fretNumber;
	}

	public int getStart()
	{
		return start;
	}

	/**
	 * Test whether the placement starts or ends at the given string.
	 */
	public abstract boolean startsOrEndsAt(int string);

	@Override
	public String toString()
	{
		// Prints as start,fret; for example, 2,5.
		return start + "," + fretNumber;
	}

	@Override
	public int hashCode()
	{
		// The hash depends on fretNumber, which is mutable, so do not change it while the trace is
		// a key in a hash collection.
		final int prime = 31;
		int result = 1;
		result = prime * result + start;
		result = prime * result + fretNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Different subclasses are never equal, even with the same start and fret.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ExecutionTrace other = (ExecutionTrace) obj;
		return start == other.start && fretNumber == other.fretNumber;
	}

}
