package vellaTra;

import java.io.Serializable;

/**
 * TimeSlot is a simple container object.  It holds days of the week, beginning time, and ending time
 * and performs common operations, like formatting this data, and intersection of time slots.
 */
public class TimeSlot implements Cloneable, Serializable {

	/**
	 * Changing this value makes previously serialized TimeSlot objects fail to deserialize.
	 */
	private static final long serialVersionUID = 4;
	
	public String days = ""; // String of days of the week.  M T W R F
	// days are contained with character Mon = M, Tue = T, Wed = W, Thu = R, Fri = F
	public int beginTimeHr = 0;
	public int beginTimeMin = 0;
	public int endTimeHr = 0;
	public int endTimeMin = 0;
	
	/*
	 * Constructors
	 */
	public TimeSlot() {}
	
	public TimeSlot( TimeSlot t ) {
		this.days = t.days;
		this.beginTimeHr = t.beginTimeHr;
		this.beginTimeMin = t.beginTimeMin;
		this.endTimeHr = t.endTimeHr;
		this.endTimeMin = t.endTimeMin;
	}
	
	public TimeSlot( String d, int bth, int btm, int eth, int etm ) {
		this.days = d;
		this.beginTimeHr = bth;
		this.beginTimeMin = btm;
		this.endTimeHr = eth;
		this.endTimeMin = etm;
	}
	
	/*
	 * Returns true if this timeslot intersects it
	 */
	public boolean timesIntersect( TimeSlot t )
	{
		boolean daymatch = false;
		boolean timematch = false;
		
		// At least one day letter must appear in both strings. The match is case-sensitive, and an
		// empty days string never matches anything.
		if( ( t.days.indexOf("M") >= 0 && days.indexOf("M") >= 0 ) 
				|| ( t.days.indexOf("T") >= 0 && days.indexOf("T") >= 0 )
				|| ( t.days.indexOf("W") >= 0 && days.indexOf("W") >= 0 )
				|| ( t.days.indexOf("R") >= 0 && days.indexOf("R") >= 0 )
				|| ( t.days.indexOf("F") >= 0 && days.indexOf("F") >= 0 ) )
			daymatch = true;
		
		// Times become minutes since midnight so they compare as single numbers, e.g. 9:30 gives
		// 570 and 10:45 gives 645.
		int b = beginTimeHr * 60 + beginTimeMin;
		int e = endTimeHr * 60 + endTimeMin;
		int bt = t.beginTimeHr * 60 + t.beginTimeMin;
		int et = t.endTimeHr * 60 + t.endTimeMin;
		// Overlap is tested with strict inequalities plus equal begins or equal ends. Back-to-back
		// slots such as 9:00-10:00 and 10:00-11:00 therefore do not intersect, while identical
		// slots do.
		if( ( ( ( bt > b ) && ( bt < e ) ) || ( ( et > b ) && ( et < e ) )
				|| ( ( b > bt ) && ( b < et ) ) || ( ( e > bt ) && ( e < et ) )
				|| (bt == b) || (et == e) ) )
			timematch = true;
			
		// Both a shared day and overlapping times are needed. Slots at the same hour on different
		// days do not collide.
		if( daymatch && timematch )
			return true;
		else 
			return false;
	}
	
	/*
	 * sets up timeslot to have input parameters
	 */
	public void update( String d, int bth, int btm, int eth, int etm )
	{
		this.days = d;
		this.beginTimeHr = bth;
		this.beginTimeMin = btm;
		this.endTimeHr = eth;
		this.endTimeMin = etm;
	}
	
	/*
	 * creates a copy of itself
	 */
	public TimeSlot clone()
	{
		// The copy constructor is used instead of super.clone(), so no CloneNotSupportedException
		// can arise. The days String is shared, which is fine because Strings are immutable.
		TimeSlot t = new TimeSlot( this );
		return t;
	}
	
	/*
	 * Compares two timeslots and their times
	 * returns true if the first's days are less than the second's days
	 * if the days are the same, then it moves onto each respective time.
	 * returns false otherwise
	 */
	static public boolean less( TimeSlot ts1, TimeSlot ts2 )
	{
		// check Monday
		if( ( ts1.days.indexOf("M") >= 0 ) && ( ts2.days.indexOf("M") < 0 ) )
			return true;
		else if( ( ts2.days.indexOf("M") >= 0 ) && ( ts1.days.indexOf("M") < 0 ) )
			return false;
		
		// check Tuesday
		if( ( ts1.days.indexOf("T") >= 0 ) && ( ts2.days.indexOf("T") < 0 ) )
			return true;
		else if( ( ts2.days.indexOf("T") >= 0 ) && ( ts1.days.indexOf("T") < 0 ) )
			return false;
		
		// check wednesday
		if( ( ts1.days.indexOf("W") >= 0 ) && ( ts2.days.indexOf("W") < 0 ) )
			return true;
		else if( ( ts2.days.indexOf("W") >= 0 ) && ( ts1.days.indexOf("W") < 0 ) )
			return false;
		
		// check Thursday
		if( ( ts1.days.indexOf("R") >= 0 ) && ( ts2.days.indexOf("R") < 0 ) )
			return true;
		else if( ( ts2.days.indexOf("R") >= 0 ) && ( ts1.days.indexOf("R") < 0 ) )
			return false;
		
		// check Friday
		if( ( ts1.days.indexOf("F") >= 0 ) && ( ts2.days.indexOf("F") < 0 ) )
			return true;
		else if( ( ts2.days.indexOf("F") >= 0 ) && ( ts1.days.indexOf("F") < 0 ) )
			return false;
		
		// This point is reached only when both slots hold the same set of M, T, W, R, F letters.
		// Until then, the first weekday present in just one slot decides, so "MW" sorts before
		// "TR".
		if (ts1.beginTimeHr > ts2.beginTimeHr)
			return false;
		else if (ts1.beginTimeHr < ts2.beginTimeHr)
			return true;
		
		if (ts1.beginTimeMin > ts2.beginTimeMin)
			return false;
		else if (ts1.beginTimeMin < ts2.beginTimeMin)
			return true;
		
		if (ts1.endTimeHr > ts2.endTimeHr)
			return false;
		else if (ts1.endTimeHr < ts2.endTimeHr)
			return true;
		
		if (ts1.endTimeMin > ts2.endTimeMin)
			return false;
		else if (ts1.endTimeMin < ts2.endTimeMin)
			return true;
		
		// If the method makes it down this far, then every time code was equal and thus it's false.
		return false;
	}
	
	/*
	 * Compares two timeslots TIMES
	 * returns true if the first's time is less than the second's time
	 * returns false otherwise
	 */
	static public boolean timeLess( TimeSlot ts1, TimeSlot ts2 )
	{
		if (ts1.beginTimeHr > ts2.beginTimeHr)
			return false;
		else if (ts1.beginTimeHr < ts2.beginTimeHr)
			return true;
		
		if (ts1.beginTimeMin > ts2.beginTimeMin)
			return false;
		else if (ts1.beginTimeMin < ts2.beginTimeMin)
			return true;
		
		if (ts1.endTimeHr > ts2.endTimeHr)
			return false;
		else if (ts1.endTimeHr < ts2.endTimeHr)
			return true;
		
		if (ts1.endTimeMin > ts2.endTimeMin)
			return false;
		else if (ts1.endTimeMin < ts2.endTimeMin)
			return true;
		
		// If the method makes it down this far, then every time code was equal and thus it's false.
		return false;
	}
	
	/*
	 * Checks for equality
	 */
	static public boolean isEqual( TimeSlot ts1, TimeSlot ts2 )
	{
		// Days are compared as whole strings ignoring case, so "MW" and "WM" are unequal here even
		// though less() orders them as the same days.
		if( !ts1.days.equalsIgnoreCase( ts2.days ) )
			return false;
		if( ts1.beginTimeHr != ts2.beginTimeHr )
			return false;
		if( ts1.beginTimeMin != ts2.beginTimeMin )
			return false;
		if( ts1.endTimeHr != ts2.endTimeHr )
			return false;
		if( ts1.endTimeMin != ts2.endTimeMin )
			return false;
		return true;
	}
	
	static public boolean isTimeEqual( TimeSlot ts1, TimeSlot ts2 )
	{
		if( ts1.beginTimeHr != ts2.beginTimeHr )
			return false;
		if( ts1.beginTimeMin != ts2.beginTimeMin )
			return false;
		if( ts1.endTimeHr != ts2.endTimeHr )
			return false;
		if( ts1.endTimeMin != ts2.endTimeMin )
			return false;
		return true;
	}
	
	
	public String toDisplayString12HR()
	{
		return days + ":  " + this.toDisplayString12HRNoDays();
	}
	
	public String toDisplayString12HRNoDays()
	{
		int displayBTH = beginTimeHr;
		int displayETH = endTimeHr;
		// Hours above 12 drop by 12 with no AM/PM marker, so 13:05 shows as "1:05". Hour 0 stays
		// "0" and 12 stays "12".
		if( displayBTH > 12 )
			displayBTH -= 12;
		if( displayETH > 12 )
    		displayETH -= 12;
    	String retstr = displayBTH + ":";
    	String btm = beginTimeMin + "";
    	// Minutes are padded to two digits, so 5 becomes "05". Hours are never padded.
    	if( btm.length() < 2 )
    		btm = "0" + btm;
    	retstr += btm + " - " + displayETH + ":";
    	String etm = endTimeMin + "";
    	if( etm.length() < 2 )
    		etm = "0" + etm;
    	retstr += etm;
    	return retstr;
	}
	
	/* 
	 * For 8:00 - 9:00 its 60 minutes, 
	 * for 8:00 - 12:00 its 4 hours = 240 minutes
	 */
	public int slotMinutes()
	{
		int bt = beginTimeHr * 60 + beginTimeMin;
		int et = endTimeHr * 60 + endTimeMin;
		// The result is negative when the end is before the begin. For 8:00-9:30 it is 570 - 480 =
		// 90.
		return (et - bt);
	}
	
	/*
	 * Slot length in minutes multiplied by the number of day characters.
	 */
	public int totalSlotMinutes()
	{
		int bt = beginTimeHr * 60 + beginTimeMin;
		int et = endTimeHr * 60 + endTimeMin;
		// Every character of days counts as one day, so a 50-minute "MWF" slot gives 3 * 50 = 150.
		return (days.length() * (et - bt));
	}
	
	public String toDisplayString()
    {
    	String retstr = days + ":  " + this.beginTimeHr + ":";
    	String btm = beginTimeMin + "";
    	if( btm.length() < 2 )
    		btm = "0" + btm;
    	retstr += btm + " - " + this.endTimeHr + ":";
    	String etm = endTimeMin + "";
    	if( etm.length() < 2 )
    		etm = "0" + etm;
    	retstr += etm;
    	return retstr;
    }
	
	/*
	 * Similar to toDisplayString, but without days.
	 */
	public String toStringBeginTime()
    {
    	String retstr = beginTimeHr + ":";
    	String btm = beginTimeMin + "";
    	if( btm.length() < 2 )
    		btm = "0" + btm;
    	retstr += btm;
    	return retstr;
    }
	
	/*
	 * Similar to toDisplayString, but without days.
	 */
	public String toStringEndTime()
    {
    	String retstr = endTimeHr + ":";
    	String etm = endTimeMin + "";
    	if( etm.length() < 2 )
    		etm = "0" + etm;
    	retstr += etm;
    	return retstr;
    }
	
	public String toStringDays()
	{
		return this.days;
	}
	
	// Serializes the slot as "~~ days ~ bth ~ btm ~ eth ~ etm ~~"
    public String toFileString()
    {
    	String sep = " ~ ";
    	// The parser splits on "~", so days must not contain that character, or fields will shift.
    	String retstr = "  ~~ " + days + sep + beginTimeHr + sep + beginTimeMin + sep + endTimeHr + sep + endTimeMin + " ~~  ";
    	return retstr;
    }
    
    // Parses the format written by toFileString
    public static TimeSlot fromFileString( String filestr )
    {
    	int pos = 0;
    	int oldpos = pos;
    	String sub = "";
    	// Everything before the first "~~" is skipped. Each field runs up to the next single "~",
    	// and the last field ends at the first "~" of the closing "~~".
    	pos = filestr.indexOf( "~~" );
    	oldpos = pos + 2;
    	pos = filestr.indexOf( "~", oldpos );
    	// If a separator is missing, indexOf returns -1 and substring throws
    	// StringIndexOutOfBoundsException. A non-numeric field throws NumberFormatException in
    	// parseInt.
    	sub = filestr.substring( oldpos, pos ).trim();
    	String d = sub;
    	
    	// Adding 1 steps past the single "~" just found. Surrounding spaces are removed by trim().
    	oldpos = pos + 1;
    	pos = filestr.indexOf( "~", oldpos );
    	sub = filestr.substring( oldpos, pos ).trim();
    	int bth = Integer.parseInt( sub );
    	
    	oldpos = pos + 1;
    	pos = filestr.indexOf( "~", oldpos );
    	sub = filestr.substring( oldpos, pos ).trim();
    	int btm = Integer.parseInt( sub );

    	oldpos = pos + 1;
    	pos = filestr.indexOf( "~", oldpos );
    	sub = filestr.substring( oldpos, pos ).trim();
    	int eth = Integer.parseInt( sub );
    	
    	oldpos = pos + 1;
    	pos = filestr.indexOf( "~", oldpos );
    	sub = filestr.substring( oldpos, pos ).trim();
    	int etm = Integer.parseInt( sub );
    	
    	TimeSlot timeslot = new TimeSlot( d, bth, btm, eth, etm );
    	return timeslot;	    
    
    }
}
