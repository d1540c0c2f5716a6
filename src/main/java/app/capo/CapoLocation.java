package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import app.capo.model.InstrumentModel;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Location of a capo over a consecutive range of strings at a fret.
 * <p>
 * A start of {@link #UNSET} marks an unset location; an end string of
 * {@link #NO_END} marks an open ended capo that continues to the last string.
 */
@XStreamAlias("capoLocation")
@SuppressWarnings({"unused"})
public class CapoLocation extends ExecutionTrace implements Serializable
{

	/** Start value of an unset location */
	public static final int UNSET = -1;
	
	/** Capo covering rest of strings */
	public static final Integer NO_END = null;
	
	private static final long serialVersionUID = 7320547591396600100L;
	
	@XStreamAlias("endStringNumber")
	private Integer endString;

	public CapoLocation(int fret)
	{
		// NO_END is typed Integer, so this call resolves to the private Integer constructor; the
		// int overload would unbox null and throw a NullPointerException.
		this(UNSET, NO_END, fret);
	}

	public CapoLocation(int start, int end, int fret)
	{
		this(start, Integer.valueOf(end), fret);
	}
	
	// Only this constructor can store NO_END, because an open end cannot be expressed as an int.
	private CapoLocation(int start, Integer endString, int fret)
	{
		super(start, fret);
		this.endString = endString;
	}
	
	public CapoLocation(CapoLocation capoLoc)
	{
		this(capoLoc.getStart(), capoLoc.endString, capoLoc.fretNumber);
	}
	
	
	public boolean isOpenEnded() 
	{ 
		return endString == NO_END; 
	}
	
	private int getEndString() 
	{ 
		// An open ended capo yields 0 here so that the arithmetic and hashing stay on ints;
		// callers that need the real end check isOpenEnded first.
		return Optional.ofNullable(endString).orElse(0);
	}
	
	@Override
	public String toString()
	{
		return super.toString() + "," + endString;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + getEndString();
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		CapoLocation other = (CapoLocation) obj;
		// The boxed end strings are compared by reference.
		if (endString != other.endString)
			return false;
		return true;
	}
	
	public CapoSpan toSpan() 
	{ 
		return new CapoSpan(this.getStart(), this.fretNumber); 
	}

	/**
	 * Number of strings the capo covers, or the given value
	 * if the capo is open ended.
	 */
	public int countFrom(int stringCount)
	{
		return resolveCount(stringCount, this.getStart(), getEndString());
	}
	
	public int lastFretFor(int stringCount)
	{
		return resolveCount(stringCount, minStart(), clampToEnd(stringCount));
	}
	
	// The end is ignored for open ended capos. For example, start 2 and end 5 give 4 strings.
	private int resolveCount(int stringCount, int start, Integer end) {
		if (isOpenEnded()) return stringCount;
		return end - start + 1;
	}
	
	private int minStart()
	{
		// Clamps UNSET (-1) and other values below one up to string 1.
		return Math.max(this.getStart(), 1);
	}
	
	private int clampToEnd(int stringCount)
	{
		// For example, end 8 on a 6 string model gives 6.
		return Math.min(getEndString(), stringCount);
	}
	
	public List listFor(Entry entry)
	{
		return listForModel(entry.getModel());
	}
	
	
	/**
	 * Return one span per covered string for the string count of the model.
	 * <p> 
	 * The last string is limited by the string count.
	 */
	public List listForModel(InstrumentModel model)
	{
		int stringCount = model.getStrings().getCount();
		
		// For example, start 2 and end 8 at fret 3 on 6 strings gives spans for strings 2 to 6.
		return  IntStream.rangeClosed(firstFret(), limitEnd(stringCount))
					.mapToObj(string -> new CapoSpan(string, fretNumber))
					.collect(Collectors.toList());
	}
	
	public int firstFret()
	{
		return resolveStart(getStart());
	}
	
	public int lastFret()
	{
		return resolveStart(minStart());
	}
	
	private int resolveStart(int string)
	{
		return isOpenEnded()? 1 : string;
	}
	
	public int endFor(int stringCount)
	{
		return pickEnd(stringCount, getEndString());
	}
	
	public int limitEnd(int stringCount)
	{
		return pickEnd(stringCount, clampToEnd(stringCount));
	}
	
	private int pickEnd(int stringCount, int end)
	{
		return isOpenEnded() ? stringCount : end;
	}

	/**
	 * Test whether the capo covers the given string count.
	 * Returns false if the fret is unset; open ended capos always cover.
	 * Otherwise the capo must start at string one or later, end at or
	 * before the given value and span at least two strings.
	 */
	public boolean covers(int stringCount)
	{
		if (fretNumber <= 0)
			return false;
		
		if (isOpenEnded()) 
			return true;
		
		if (this.firstFret() < 1)
			return false;
		
		// Only covers a space if it stops at that space.
		if (endFor(stringCount) > stringCount)
			return false;
		
		// Not a span if only a single string.
		if (countFrom(stringCount) < 2) 
			return false;
		
		return true;
	}
	
	/**
	 * Reduce a capo that starts on string one and ends at stringCount
	 * to an UNSET capo at the same fret.
	 * <p>
	 * Open ended capos and any other capos are returned unchanged.
	 */
	public CapoLocation stripEnd(int stringCount)
	{
		if (isOpenEnded())
			return this;
		
		int start = firstFret();
		if (start != 1)
			return this;
		
		int end = endFor(stringCount);
		if (end != stringCount)
			return this;
		
		// The result has an UNSET start and NO_END, so it is open ended.
		CapoLocation capo = new CapoLocation(fretNumber);
		
		return capo;
	}
	
	/**
	 * Restrict the capo to the given string count.
	 * Returns this if it already covers it, or null if no valid range remains.
	 */
	public CapoLocation restrictTo(int stringCount)
	{
		if (covers(stringCount))
			return this;
		
		// For example, start -1, end 4, fret 3 on 6 strings fails covers and becomes strings 1 to
		// 4. The check below rejects a result covering a single string.
		final int start = lastFret();
		final int end = limitEnd(stringCount);
		
		// Can't handle UNSET, and can't handle an end that is less than the start.
		if (fretNumber <= 0 || end <= start)
			return null;
		
		
		return new CapoLocation(start, end, fretNumber); 
	}
	
	@Override
	public boolean startsOrEndsAt(int string)
	{
		if (this.isOpenEnded()) 
			return true;
		
		if (this.firstFret() == string)
			return true;
		
		if (this.getEndString() == string) 
			return true;
		
		return false;
	}

	
	/**
	 * After XStream deserialisation, clear the end string
	 * when the start is unset.
	 */
	protected Object readResolve()
	{
		// Keeps the rule that an unset start implies an open end, so isOpenEnded holds for
		// restored objects.
		if (this.getStart() == CapoLocation.UNSET)
			this.endString = NO_END;
		
		return this;
	}


}
