/*
 * Holds one room's building code, room number, capacity, lab and office flags, plus an integer tag
 * for integer-keyed lookups. Rooms are identified by building code and room number compared
 * without case. The equal methods ignore the other fields, while allequal also checks capacity and
 * both flags, but never the tag. toFileString and fromFileString form a round trip through a
 * tilde-separated text record that carries every field except the tag, so a parsed room always
 * comes back with tag -1.
 */
package vellaTra;

public class Room implements Cloneable
{
	/* VARIABLE DEFINITIONS */
	public String buildingcode = "";
	public String roomnumber = "";
	public int roomcap = 0;
	public boolean lab = false;
	public boolean office = false;
	
	/* tag is used in maps and such to sort of attach an id number to the room, which can be useful
	 * when inputs and outputs are by integer instead of by room */
	public int inttag;
	
	/* NULL/DEFAULT CONSTRUCTOR */
	public Room() {}
	
	/* CONSTRUCTORS */
	public Room(String bc, String rn, int rc, boolean l)
	{
		// Only the constructors and the copy constructor trim the codes; update stores them
		// exactly as given, and equal compares them exactly apart from case.
		buildingcode = bc.trim();
		roomnumber = rn.trim();
		roomcap = rc;
		lab = l;
		inttag = -1;
	}
	public Room(String bc, String rn, int rc, boolean l, boolean off)
	{
		buildingcode = bc.trim();
		roomnumber = rn.trim();
		roomcap = rc;
		lab = l;
		office = off;
		inttag = -1;
	}	
	public Room(String bc, String rn, int rc, boolean l, boolean off, int it)
	{
		buildingcode = bc.trim();
		roomnumber = rn.trim();
		roomcap = rc;
		lab = l;
		office = off;
		inttag = it;
	}
	
	/* CLONER */
	public Room(Room r)
	{
		buildingcode = r.buildingcode.trim();
		roomnumber = r.roomnumber.trim();
		roomcap = r.roomcap;
		lab = r.lab;
		office = r.office;
		// An office copy always gets capacity 0 whatever the source held, so a clone of an office
		// room with nonzero capacity is not allequal to its source.
		if(office == true) roomcap = 0;
		inttag = r.inttag;
	}
	public Room clone() { return new Room(this); }
	
	/* EQUALITY COMPARISON */
	public static boolean equal(Room r1, Room r2)
	{
		// Capacity, lab, office and tag play no part here, so two records of the same room with
		// different capacities count as equal.
		if ( (r1.buildingcode.equalsIgnoreCase(r2.buildingcode))
				&& (r1.roomnumber.equalsIgnoreCase(r2.roomnumber)) )
			return true;
		return false;
	}
	
	public static boolean allequal(Room r1, Room r2)
	{
		if ( (r1.buildingcode.equalsIgnoreCase(r2.buildingcode))
				&& (r1.roomnumber.equalsIgnoreCase(r2.roomnumber))
				&& (r1.roomcap == r2.roomcap)
				&& (r1.lab == r2.lab)
				&& (r1.office == r2.office) )
			return true;
		return false;
	}
		
	public boolean equal(Room r)
	{
		if ( (r.buildingcode.equalsIgnoreCase(buildingcode))
				&& (r.roomnumber.equalsIgnoreCase(roomnumber)) )
			return true;
		return false;
	}
	
	/* ACCESSORS */
	public void setOffice(boolean b)
	{
		office = b;
		// Capacity is reset to 0 whether b is true or false, so turning office off leaves the room
		// with no capacity until update sets one.
		roomcap = 0;
	}
	public boolean isOffice() { return office; }
	
	/* UPDATE */
	public void update(String bc, String rn, int rc, boolean l)
	{
		buildingcode = bc;
		roomnumber = rn;
		roomcap = rc;
		lab = l;
	}
	public void update(String bc, String rn, int rc, boolean l, boolean off)
	{
		buildingcode = bc;
		roomnumber = rn;
		roomcap = rc;
		lab = l;
		office = off;
	}
	public void update(String bc, String rn, int rc, boolean l, boolean off, int it)
	{
		buildingcode = bc;
		roomnumber = rn;
		roomcap = rc;
		lab = l;
		office = off;
		inttag = it;
	}
	
	/* OUTPUT */
	public String toDisplayString()
	{
		return (buildingcode+" "+roomnumber);
	}
	
	public String toAllInfoString()
	{
		String retstr = "";
		retstr += buildingcode + " " + roomnumber + "  Capacity: "+roomcap;
		if(lab==true) retstr += ",  This room is a lab. ";
		if(office==true) retstr += ",  This room is an office. ";
		// Example: SCI 101, capacity 30, lab set gives "SCI 101  Capacity: 30,  This room is a
		// lab." with the trailing space trimmed off.
		return retstr.trim();
	}

	public String toFileString()
	{
		/* the record is padded with two spaces at each end */
		String labstr = "false";
		if(lab==true) labstr = "true";
		String officestr = "false";
		if(office==true) officestr = "true";
		// Example: SCI 101, capacity 30, lab, not an office gives "  ~~ SCI ~ 101 ~ 30 ~ true ~
		// false ~~  ".
		String retstr = "  ~~ ";
		retstr += buildingcode+" ~ ";
		retstr += roomnumber+" ~ ";
		retstr += roomcap+" ~ ";
		retstr += labstr+" ~ ";
		retstr += officestr+" ~~  ";
		return retstr;
	}
	
	/* parses a record written by toFileString; a badly formatted string throws */
	public static Room fromFileString(String filestr)
	{
		int pos = 0;
		int oldpos = pos;
		String sub = "";
		
		// Parsing starts two characters past the opening ~~; each later step takes the text up to
		// the next ~ and trims it, so spaces around separators do not matter, and the office field
		// ends at the first ~ of the closing ~~.
		pos = filestr.indexOf("~~"); oldpos = pos+2;
		pos = filestr.indexOf("~",oldpos); sub = filestr.substring(oldpos, pos).trim(); String buildcode = sub; oldpos = pos+1;
		pos = filestr.indexOf("~",oldpos); sub = filestr.substring(oldpos, pos).trim(); String rn = sub; oldpos = pos+1;
		// A capacity that is not an integer makes Integer.parseInt throw NumberFormatException.
		pos = filestr.indexOf("~",oldpos); sub = filestr.substring(oldpos, pos).trim(); int rc = Integer.parseInt(sub); oldpos = pos+1;
		pos = filestr.indexOf("~",oldpos); sub = filestr.substring(oldpos, pos).trim(); String lstr = sub; 
		boolean l;
		// Any text other than true, in any letter case, reads as false.
		if(lstr.equalsIgnoreCase("true"))  l = true;  else  l = false;
		oldpos = pos+1;
		pos = filestr.indexOf("~",oldpos); sub = filestr.substring(oldpos, pos).trim(); String ostr = sub; 
		boolean o;
		if(ostr.equalsIgnoreCase("true"))  o = true;  else  o = false;
		
		return (new Room(buildcode, rn, rc, l, o));
	}
}
