/*
 * Holds one personal schedule entry: three text lines, a type string, a list of rooms, a list of
 * time slots and a tentative flag, and renders its times as comma-joined 12-hour text. Every
 * constructor builds new lists, so an instance never shares its rooms or times list with a caller,
 * and each TimeSlot is taken in through its clone(). The class is Serializable, so its fields make
 * up its stored form.
 */
package vellaTra;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalScheduleObject implements Serializable{


	/**
	 * Fixed stream version; serialized objects carrying a different value are rejected when read
	 * back.
	 */
	private static final long serialVersionUID = 4L;



	public String line1;
	public String line2;
	public String line3;
	public String type;
	public ArrayList<String> rooms;
	public ArrayList<TimeSlot> times;
	public boolean tentative;


	public PersonalScheduleObject(){

		line1 = "";
		line2 = "";
		line3 = "";
		type = "";
		rooms = new ArrayList<String>();
		times = new ArrayList<TimeSlot>();
		tentative = false;
	}



	/**
	 * Single-slot form: rooms always starts as the one entry "Office".
	 */
	public PersonalScheduleObject(  String l1 , String l2 , String l3 , TimeSlot ts, String tp 	 , boolean tent ){ // create object with Time



		line1 = l1;
		line2 = l2;
		line3 = l3;
		times = new ArrayList<TimeSlot>();
		times.add(ts.clone());
		rooms = new ArrayList<String>();
		rooms.add("Office");
		tentative = tent;
		type = tp;       
	}


	public PersonalScheduleObject(  String l1 , String l2 , String l3 , ArrayList<TimeSlot> tss, ArrayList<String> rms,
			String tp  , boolean tent){ //  create object


		line1 = l1;
		line2 = l2;
		line3 = l3;
		// The list is rebuilt element by element, so later changes to rms do not reach this
		// object.
		rooms = new ArrayList<String>();
		for (int i = 0; i < rms.size();i++){
			rooms.add(rms.get(i));
		}
		times = new ArrayList<TimeSlot>();
		for (int i = 0; i < tss.size(); i++){

			times.add(tss.get(i).clone());
		}
		tentative = tent;
		type = tp;       
	}


	public PersonalScheduleObject( PersonalScheduleObject so ){ // copy constructor

		line1 = so.line1;
		line2 = so.line2;
		line3 = so.line3;
		rooms = new ArrayList<String>();
		for (int i = 0; i < so.rooms.size();i++){
			rooms.add(so.rooms.get(i));
		}
		times = new ArrayList<TimeSlot>();
		for (int i = 0; i < so.times.size(); i++){

			times.add(so.times.get(i).clone());
		}
		tentative = so.tentative;
		type = so.type;
	}
	@Override public PersonalScheduleObject clone(){

		return new PersonalScheduleObject( this );
	}




	public void setTentative(boolean b) {
		tentative = b;
	}

	public void setLine1(String s) {
		line1 = s;
	}

	public void setLine2(String s) {
		line2 = s;

	}
	public void setLine3(String s) {
		line3 = s;
	}
	public void setType(String s) {
		type = s;
	}


	public boolean getTentative() {

		return tentative;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}
	public String getLine3() {
		return line3;
	}
	public String getType() {

		return type;
	}

	/**
	 * Replaces times with a one-element list holding a copy of ts; rooms is left as it was.
	 */
	public void update( String l1, String l2, String l3,  TimeSlot ts, String tp , boolean tent) {

		line1 = l1;
		line2 = l2;
		line3 = l3;
		times = new ArrayList<TimeSlot>();
		times.add(ts.clone());
		tentative = tent;
		type = tp;
	}

	public boolean isTentative() {
		return tentative;
	}

	/**
	 * Produces "line1 - " followed by the slots joined by ", "; e.g. line1 "Lab" with two slots
	 * gives "Lab - " plus each slot's toDisplayString12HR text, and no slots give just "Lab - ".
	 */
	public String toDisplayString() {
		String retstr = line1 + " - " ;

		for ( int i = 0; i < times.size(); i++) {
			retstr = retstr + times.get(i).toDisplayString12HR();
			// The separator goes after every slot except the last, so no trailing comma is left.
			if( i != times.size()-1)
			{
				retstr = retstr + ", ";
			}
		}
		return retstr;

	}


	public String toDisplayString12HRTimes() {
		String retstr = "";
		for ( int i = 0; i < times.size(); i++) {
			retstr = retstr + times.get(i).toDisplayString12HR();
			if( i != times.size()-1)
			{
				retstr = retstr + ", ";
			}
		}
		return retstr;
	}


}
