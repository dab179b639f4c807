/*
 * Pairs a professor with a time slot for an office hour. Cloning copies the time slot but shares
 * the professor. The class also writes itself as a "~~~"-wrapped string and parses that string
 * back.
 */
package vellaTra;

public class OfficeHourObject implements Cloneable {
    public Professor prof;
    public TimeSlot time;

    public OfficeHourObject(Professor prof, TimeSlot time) {
	this.prof = prof;
	this.time = time;
    }

    public Professor getProf() {
	return this.prof;
    }

    public TimeSlot getTimeSlot() {
	return this.time;
    }

    public void update(Professor prof, TimeSlot time) {
	this.prof = prof;
	this.time = time;
    }

    public OfficeHourObject clone() {
	// Only the time slot is copied, so changing the clone's time leaves the original untouched,
	// but both still refer to the same professor.
	return new OfficeHourObject(this.prof,this.time.clone());
    }

    //Generate and process file Strings for OfficeHourObject
    public String toFileString() {
	//Opening
	String retstr = "  ~~~ ";
	//Prof
	retstr += this.prof.toFileString();
	//TimeSlot
	retstr += this.time.toFileString();
	//Closing
	retstr += "  ~~~ ";
	return retstr;
    }

    /**
     * Expects the layout made by toFileString, with each embedded part itself opening and closing
     * with "~~".
     */
    public static OfficeHourObject fromFileString(String filestr) {
	int pos = 0;
	int oldpos = pos;
	String sub = "";

	//Create Prof Object
	pos = filestr.indexOf("~~~");
	// Steps past the opening "~~~"; the next "~~" found is the start of the professor's part.
	oldpos = pos+3;
	pos = filestr.indexOf("~~",oldpos);
	oldpos = pos+2;
	pos = filestr.indexOf("~~",oldpos);
	// The bounds are widened by two on each side so that the professor's own opening and closing
	// "~~" stay in the text handed to its parser.
	sub = filestr.substring(oldpos-2,pos+2).trim();
	Professor thisprof = Professor.fromFileString(sub);
	//Create TimeSlot Object
	oldpos = pos+2;
	pos = filestr.indexOf("~~",oldpos);
	oldpos = pos+2;
	pos = filestr.indexOf("~~",oldpos);
	sub = filestr.substring(oldpos-2,pos+2).trim();
	TimeSlot thistime = TimeSlot.fromFileString(sub);
	//Create Object
	OfficeHourObject retobj = new OfficeHourObject(thisprof,thistime);
	return retobj;
    }
}
