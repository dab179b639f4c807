/*
 * Models one scheduled course section: a professor, a course, and two lists of rooms and time
 * slots, where index i of one pairs with index i of the other. Adding or replacing a room-time
 * pair runs CombineTimeslots, which folds matching pairs together. Scheduled minutes are slot
 * length times the number of day letters, and they are compared with the course's contact hours at
 * 50 minutes each to choose a status code and a display colour. toFileString writes the object as
 * a flat text record delimited by "~~" markers, and fromFileString reads that record back in the
 * same field order.
 */
package vellaTra;

import java.awt.Color;
import java.util.ArrayList;

public class ScheduleObject {
	
	public Professor prof;
	public Course course;
	public int sectionNumber = 0;
	/**
	 * rooms.get(i) is the room for times.get(i), so both lists must always be changed together and
	 * kept the same length.
	 */
	public ArrayList<Room> rooms;
	public ArrayList<TimeSlot> times;
	public boolean tentative;
	public String subtitle;
	/**
	 * -1 means not linked; isLinked returns true for any value of 0 or more.
	 */
	public int linknumber;
	public boolean maincourse;
	
	
	public ScheduleObject(){
		sectionNumber = 0;
		rooms = new ArrayList<Room>();
		times = new ArrayList<TimeSlot>();
		tentative = false;
		subtitle = "";
		linknumber = -1;
		maincourse = false;
	}
	
	public ScheduleObject(Professor p, Course c){
		sectionNumber = 0;
		prof = p;
		course = c;
		rooms = new ArrayList<Room>();
		times = new ArrayList<TimeSlot>();
		tentative = false;
		subtitle = "";
		linknumber = -1;
		maincourse = false;
	}
	
	/**
	 * Rooms are shared by reference, while each time slot goes through clone(). CombineTimeslots
	 * writes to TimeSlot fields in place, so a shared slot would be changed through both objects
	 * at once.
	 */
	public ScheduleObject(ScheduleObject so){
		prof = so.prof;
		course = so.course;		
		rooms = new ArrayList<Room>();		
		for (int i=0; i<so.rooms.size(); i++){
			rooms.add(so.rooms.get(i));
		}
		times = new ArrayList<TimeSlot>();		
		for (int i=0; i<so.times.size(); i++){
			times.add(so.times.get(i).clone());
		}
		tentative = so.tentative;
		subtitle = so.subtitle;
		linknumber = so.linknumber;
		maincourse = so.maincourse;
		sectionNumber = so.sectionNumber;
	}
	
	public ScheduleObject clone(){
		ScheduleObject so = new ScheduleObject(this);
		return so;
	}
	
	
	public void setTentative(boolean b){
		this.tentative = b;
	}
	
	public void setSubtitle(String s){
		this.subtitle = s;
	}
	
	public boolean getTentative(){
		return tentative;
	}
	
	public String getSubtitle(){
		return subtitle;
	}
	
	public void setLinkedCourse(boolean main, int num){
		this.linknumber = num;
		this.maincourse = main;
	}
	
	public boolean isLinked(){
		if (this.linknumber > -1){
			return true;
		}
		return false;
	}
	
	public void setMainCourse(boolean b){
		this.maincourse = b;
	}
	
	public void setLinkNumber(int ln){
		this.linknumber = ln;
	}
	
	public boolean isMainCourse(){
		return this.maincourse;
	}
	
	public boolean isTentative(){
		return tentative;
	}
	
	public int getLinkNumber(){
		return this.linknumber;
	}
	
	/**
	 * Replaces both lists with new ones rather than emptying them, so a list reference taken
	 * earlier keeps its entries.
	 */
	public void ClearRoomsTimes(){
		rooms = new ArrayList<Room>();
		times = new ArrayList<TimeSlot>();
	}
	
	/**
	 * The merge runs after the append, so the new pair may be absorbed into an existing entry
	 * instead of ending up at the last index.
	 */
	public void addRoomTime(Room r, TimeSlot t){
		rooms.add(r);
		times.add(t);		
		this.CombineTimeslots();
	}
	
	/**
	 * n must be a valid index in both lists. After the merge, entries after a removed pair shift
	 * down.
	 */
	public void setRoomTime(int n, Room r, TimeSlot t){
		rooms.set(n, r);
		times.set(n, t);
		this.CombineTimeslots();
	}
	
	public Room getRoom(int n){
		return rooms.get(n);
	}
	
	public TimeSlot getTimeSlot(int n){
		return times.get(n);
	}
	
	
	
	
	/**
	 * Phase one joins pairs with the same room and identical begin and end times by uniting their
	 * days. Phase two joins pairs with the same room and same days whose times meet end to start
	 * into one longer slot.
	 */
	public void CombineTimeslots(){
		
		
		boolean changemade = true;
		// Both phases repeat until a pass removes nothing, because a time merge in phase two can
		// produce two slots that now match exactly and need phase one again.
		while (changemade){
			changemade = false;
			
			
			if (times.size() <= 1){
				return;
			}
			
			boolean slotschanged = true;
			while (slotschanged){
				slotschanged = false;
				int j = 0;
				int matchi = -1;
				int matchj = -1;
				// Both loops stop at the first matching pair. Only that pair is merged, then the
				// scan restarts from the beginning, since the removal shifts the later indices.
				for (int i=0; ((i<times.size()) && (matchi==-1)); i++){
					for (j=i+1; ((j<times.size()) && (matchj==-1)); j++){
						TimeSlot timei = times.get(i);						
						TimeSlot timej = times.get(j);						
						Room roomi = rooms.get(i);						
						Room roomj = rooms.get(j);	

						// Building code and room number are compared without regard to case, for
						// example "sci" and "SCI".
						if ((timei.beginTimeHr==timej.beginTimeHr) &&
								(timei.beginTimeMin==timej.beginTimeMin) &&
								(timei.endTimeHr==timej.endTimeHr) &&
								(timei.endTimeMin==timej.endTimeMin) &&
								(roomi.buildingcode.equalsIgnoreCase(roomj.buildingcode)) &&
								(roomi.roomnumber.equalsIgnoreCase(roomj.roomnumber))){ //matching rooms and times
							matchi = i;
							matchj = j;
							slotschanged = true;
						}						
					}
				}
				
				if (slotschanged){
					// Days are rebuilt in the fixed order M, T, W, R, F from the union of both
					// strings. For example, "MW" and "WF" give "MWF". Any other letter is dropped.
					String combinedays = "";
					String days1 = times.get(matchi).days;
					String days2 = times.get(matchj).days;
					
					if ((days1.indexOf("M")>=0  || days2.indexOf("M")>=0 )){
						combinedays += "M";
					}
					if ((days1.indexOf("T")>=0 || days2.indexOf("T")>=0 )){
						combinedays += "T";
					}
					if ((days1.indexOf("W")>=0  || days2.indexOf("W")>=0 )){
						combinedays += "W";
					}
					if ((days1.indexOf("R")>=0  || days2.indexOf("R")>=0 )){
						combinedays += "R";
					}
					if ((days1.indexOf("F")>=0  || days2.indexOf("F")>=0 )){
						combinedays += "F";
					}
					
					times.get(matchi).days = combinedays;
					
					// Removing from both lists at the same index keeps the pairs aligned.
					times.remove(matchj);
					rooms.remove(matchj);
					changemade = true; //because removed an object
				}
			}
			
			
			if (times.size() <= 1){
				return;
			}
			
			slotschanged = true;
			while (slotschanged){
				slotschanged = false;
				int j = 0;
				int matchi = -1;
				int matchj = -1;
				for (int i=0; ((i<times.size()) && (matchi==-1)); i++){
					for (j=i+1; ((j<times.size()) && (matchj==-1)); j++){
						TimeSlot timei = times.get(i);						
						TimeSlot timej = times.get(j);						
						Room roomi = rooms.get(i);						
						Room roomj = rooms.get(j);	

						boolean timematch = false; //matching times - consecutive
						// The slots are consecutive when either one begins exactly where the other
						// ends. For example, 9:00-9:50 and 9:50-10:40 match in either order.
						if ((timei.beginTimeHr==timej.endTimeHr) &&
								(timei.beginTimeMin==timej.endTimeMin)){
							timematch = true;
						}
						if ((timej.beginTimeHr==timei.endTimeHr) &&
								(timej.beginTimeMin==timei.endTimeMin)){
							timematch = true;
						}
						
						if (timematch &&
								(roomi.buildingcode.equalsIgnoreCase(roomj.buildingcode)) &&
								(roomi.roomnumber.equalsIgnoreCase(roomj.roomnumber)) &&
								(timei.days.equalsIgnoreCase(timej.days))){ //matching rooms and days
							matchi = i;
							matchj = j;
							slotschanged = true;
						}						
					}
				}
				
				if (slotschanged){
					// Slot i is stretched to cover both slots. For example, slot i at 9:50-10:40
					// and slot j at 9:00-9:50 make slot i run 9:00-10:40.
					if ((times.get(matchi).beginTimeHr==times.get(matchj).endTimeHr) &&
							(times.get(matchi).beginTimeMin==times.get(matchj).endTimeMin)){ //i matches end second
						times.get(matchi).beginTimeHr = times.get(matchj).beginTimeHr;
						times.get(matchi).beginTimeMin = times.get(matchj).beginTimeMin;
					}
					if ((times.get(matchj).beginTimeHr==times.get(matchi).endTimeHr) &&
							(times.get(matchj).beginTimeMin==times.get(matchi).endTimeMin)){ //j matches end second
						times.get(matchi).endTimeHr = times.get(matchj).endTimeHr;
						times.get(matchi).endTimeMin = times.get(matchj).endTimeMin;
					}
					
					times.remove(matchj);
					rooms.remove(matchj);
					changemade = true; //because removed an object
				}
			}
			
			
		}
	}
	
	/**
	 * Left-pads with zeros to three characters: 5 gives "005" and 12 gives "012". Numbers of four
	 * or more digits are left as they are.
	 */
	public String toStringSectionNumber(){
		String retstr = sectionNumber + "";
		while (retstr.length() < 3){
			retstr = "0" + retstr;
		}
		return retstr;
	}
	
	public String toStringCourseSection(){
		String retstr = course.DeptCode +" "+course.CourseNumber+"-"+this.toStringSectionNumber()+" - "+course.Title;
		// The subtitle is appended only when the course allows one and the text is not blank after
		// trimming.
		if (course.hasSubtitle && !subtitle.trim().equalsIgnoreCase("")){
			retstr += " - "+subtitle.trim();
		}		
		return retstr;
	}
	
	public String toShortStringCourseSection(){
		String retstr = course.DeptCode +" "+course.CourseNumber+"-"+this.toStringSectionNumber();
		return retstr;
	}
	
	public String toShortStringCourse(){
		String retstr = course.DeptCode +" "+course.CourseNumber;
		return retstr;
	}
	
	/**
	 * Returns 4 when the course has no contact-hour requirement. Otherwise it starts at 0 and adds
	 * 1 for any scheduled time, 1 for reaching contactHours*50 minutes, and 1 for exceeding it. So
	 * 0 means nothing is scheduled, 1 too little, 2 exact and 3 too much. With 0 contact hours and
	 * no times, the result is 1.
	 */
	public int determineClassStatus(){
		
		int status = 0;
		
		if (!course.forceContactHourClassTime){
			return 4;
		}
		
		int totalminutes = 0;
		for (int i=0; i<times.size(); i++){
			// A slot's minutes count once per day letter, so a 50-minute "MWF" slot adds 150.
			totalminutes += (times.get(i).slotMinutes() * times.get(i).days.length());
		}
		
		if (totalminutes > 0){
			status++;
		}
		
		int totalcontecthours = course.contactHours;
		
		// For example, 3 contact hours need 150 minutes: 100 minutes gives status 1, 150 gives 2
		// and 200 gives 3.
		if (totalminutes >= totalcontecthours * 50){
			status++;
		}
		
		if (totalminutes > totalcontecthours * 50){
			status++;
		}
		
		return status;
		
	}
	
	
	/**
	 * Maps the status to a background tint: 0 red, 1 yellow, 2 grey-green, 3 green and 4 blue. Any
	 * other value keeps the neutral grey.
	 */
	public Color getClassStatusColor_DisplayPanel(){
		Color bgcol = new Color(0.75f,0.75f,0.75f);
		int status = this.determineClassStatus();
		if (status==0){
			bgcol = new Color(1.0f, 0.95f, 0.95f);//red tint
		}
		if (status==1){
			bgcol = new Color(1.0f, 1.0f, 0.9f);//yellow tint
		}
		if (status==2){
			bgcol = new Color(0.8f, 0.9f, 0.8f);//grey tint
		}
		if (status==3){
			bgcol = new Color(0.8f, 1.0f, 0.8f);//green tint
		}
		if (status==4){
			bgcol = new Color(0.95f, 0.95f, 1.0f);//BLUE tint - for no contact hour requirement
		}
		return bgcol;
	}
	
	/**
	 * Same mapping as the normal panel colour, with stronger tints for statuses 1 to 4.
	 */
	public Color getClassStatusColor_DisplayPanelHover(){
		Color bgcol = new Color(0.75f,0.75f,0.75f);
		int status = this.determineClassStatus();
		if (status==0){
			bgcol = new Color(1.0f, 0.95f, 0.95f);//red tint
		}
		if (status==1){
			bgcol = new Color(1.0f, 1.0f, 0.7f);//yellow tint
		}
		if (status==2){
			bgcol = new Color(0.8f, 1.0f, 0.8f);//light green tint
		}
		if (status==3){
			bgcol = new Color(0.6f, 1.0f, 0.6f);//green tint
		}
		if (status==4){
			bgcol = new Color(0.8f, 0.8f, 1.0f);//BLUE tint -- for no contact hour requirement
		}
		return bgcol;
	}
	
	/**
	 * Does the same as ClearRoomsTimes.
	 */
	public void removeRoomaAndTimes(){
		rooms = new ArrayList<Room>();
		times = new ArrayList<TimeSlot>();
	}
	
	
	/**
	 * The result is negative when more time is scheduled than required. For example, 3 contact
	 * hours and 200 minutes give 150 - 200 = -50.
	 */
	public int getUnscheduledMinutes(){
		
		int status = 0;
		
		if (!course.forceContactHourClassTime){
			return 0; //no contact hour requirement for this course
		}
		
		int totalminutes = 0;
		for (int i=0; i<times.size(); i++){
			totalminutes += (times.get(i).slotMinutes() * times.get(i).days.length());
		}		
		
		int totalcontecthours = course.contactHours;		
		
		return totalcontecthours*50 - totalminutes;	
		
	}
	
	public int getScheduledMinutes(){
		
		int totalminutes = 0;
		for (int i=0; i<times.size(); i++){
			totalminutes += (times.get(i).slotMinutes() * times.get(i).days.length());
		}
		
		return totalminutes;	
		
	}
	
	public double getScheduledContactHours(){
		
		int totalminutes = 0;
		for (int i=0; i<times.size(); i++){
			totalminutes += (times.get(i).slotMinutes() * times.get(i).days.length());
		}
		
		// Each contact hour counts as 50 minutes, so 150 minutes give 3.0.
		return (totalminutes / 50.0);	
		
	}
	
	/**
	 * The record starts and ends with "~~~". Each field is wrapped in " ~~ ... ~~ ", and the pair
	 * count comes before the room and time pairs.
	 */
	public String toFileString(){
		
		String retstr = "  ~~~ ";
		
		retstr += prof.toFileString();
		retstr += course.toFileString();
		
		retstr += " ~~ "+rooms.size()+" ~~ ";
		// Reads times by the same index, so times must have at least as many entries as rooms.
		for (int i=0; i<rooms.size(); i++){
			retstr += rooms.get(i).toFileString();
			retstr += times.get(i).toFileString();
		}
		
		if (tentative){
			retstr += " ~~ true ~~ ";
		}
		else{
			retstr += " ~~ false ~~ ";
		}
		
		retstr += " ~~ "+subtitle+" ~~ ";
		
		if (maincourse){
			retstr += " ~~ true ~~ ";
		}
		else{
			retstr += " ~~ false ~~ ";
		}
		
		retstr += " ~~ "+linknumber+" ~~ ";
		retstr += " ~~ "+sectionNumber+" ~~ ";		
		
		retstr += "  ~~~ ";
		
		return retstr;
		
		
	}
	
	/**
	 * Each field is found by taking the next "~~" as its opening marker and the following "~~" as
	 * its closing one. This only works if each nested object's file string adds exactly one "~~
	 * ... ~~" pair.
	 */
	public static ScheduleObject fromFileString(String filestr, int fileversion){
		
		int pos = 0;
		int oldpos = pos;
		String sub = "";
		
		pos = filestr.indexOf("~~~");		
		oldpos = pos+3;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		// Nested objects receive their segment with the "~~" markers included, which is why the
		// substring reaches 2 characters past each marker.
		sub = filestr.substring(oldpos-2, pos+2).trim();
		Professor thisprof = Professor.fromFileString(sub);
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos-2, pos+2).trim();		
		Course thiscourse = new Course(); //to hold output 
		// Version 0 uses the older course reader and version 1 the current one. Any other value
		// leaves a default Course.
		if (fileversion == 0){
			thiscourse = Course.fromFileString_1_1_1(sub);
		}
		else if (fileversion == 1){
			thiscourse = Course.fromFileString(sub);
		}
		
		ScheduleObject retobj = new ScheduleObject(thisprof, thiscourse);
		
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		// Plain fields take only the text between the markers, trimmed. parseInt throws
		// NumberFormatException if that text is not a number.
		sub = filestr.substring(oldpos, pos).trim();	
		
		int roomtimenum = Integer.parseInt(sub);
		
		for (int i=0; i<roomtimenum; i++){
		
			oldpos = pos + 2;
			
			pos = filestr.indexOf("~~", oldpos);		
			oldpos = pos + 2;
			
			pos = filestr.indexOf("~~", oldpos);
			sub = filestr.substring(oldpos-2, pos+2).trim();
			// Pairs are added straight to the lists, so CombineTimeslots does not run while
			// loading.
			retobj.rooms.add(Room.fromFileString(sub));
			
			oldpos = pos + 2;
			
			pos = filestr.indexOf("~~", oldpos);		
			oldpos = pos + 2;
			
			pos = filestr.indexOf("~~", oldpos);
			sub = filestr.substring(oldpos-2, pos+2).trim();	
			
			retobj.times.add(TimeSlot.fromFileString(sub));
		
		}
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos, pos).trim();	
		
		// Any text other than "true", in any case, reads as false.
		if (sub.equalsIgnoreCase("true")){
			retobj.tentative = true;
		}
		else{
			retobj.tentative = false;
		}
		
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		retobj.subtitle = filestr.substring(oldpos, pos).trim();	
		
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos, pos).trim();	
		
		if (sub.equalsIgnoreCase("true")){
			retobj.maincourse = true;
		}
		else{
			retobj.maincourse = false;
		}
		
		
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos, pos).trim();	
		
		retobj.linknumber = Integer.parseInt(sub);
		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);		
		oldpos = pos + 2;
		
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos, pos).trim();	
		
		retobj.sectionNumber = Integer.parseInt(sub);
		
		
		return retobj;
		
	}

	
	

}
