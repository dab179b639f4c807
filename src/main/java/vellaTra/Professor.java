/*
 * Represents a professor record as public string fields for name parts, id, a short designation
 * and office details, plus an int tag defaulting to -1. Records are ordered and matched by name
 * through less, equal and their variants, rendered as several display strings, and saved as one
 * line by toFileString that fromFileString and updateFromFileString read back. The nine-string
 * update, the nine-string updateAll and updateFromFileString leave the tag alone, while the
 * Professor-taking update forms copy it. Comparisons call compareTo on each field, so those fields
 * must be non-null.
 */
package vellaTra;

public class Professor implements Cloneable   {
	
public String lastname;
public String firstname;
public String middlename;
public String suffix;
public String id;
public String shortDes;
public String OfficeBuilding;
public String OfficeNumber;
public String OfficePhone;

/**
 * Not part of any string output, so a record written by toFileString and read by fromFileString
 * comes back with -1.
 */
public int inttag;
 

	
	  public Professor(){
	    	
		    lastname = "";
	        firstname = "";
	    	middlename = "";
	    	suffix  = "";
	    	id = "";
	        shortDes = "";
	       OfficeBuilding = "";
	       OfficeNumber = "";
	        OfficePhone = "";
	        
	        inttag = -1;
	    }

	
	public Professor(String last,
					String first,
					    String middle,
					    String suf,
						String pid,
						String sd,
						String ob,
						String on,
						String op ) {
			    	
	    	lastname = last;
	    	firstname = first;
	    	middlename = middle;
	    	suffix = suf;
	        id = pid;
	        shortDes = sd;
	        OfficeBuilding = ob;
	        OfficeNumber = on;
	        OfficePhone = op;
	        inttag = -1;
	    }
	

public Professor(  String last,
						String first,
						    String middle,
						    String suf,
							String pid,
							String sd,
							String ob,
							String on,
							String op,
							int it ) {
				    	
		    	lastname = last;
		    	firstname = first;
		    	middlename = middle;
		    	suffix = suf;
		        id = pid;
		        shortDes = sd;
		        OfficeBuilding = ob;
		        OfficeNumber = on;
		        OfficePhone = op;
		        
		        inttag = it;
		    }   

      // Copy constructor
    public Professor( Professor prof ){
    	
    	// Strings are immutable, so copying references is enough for the two records to be changed
    	// independently.
    	lastname = prof.lastname;
        firstname = prof.firstname;
    	middlename = prof.middlename;
    	suffix  = prof.suffix;
    	id = prof.id;
        shortDes = prof.shortDes;
       OfficeBuilding = prof.OfficeBuilding;
       OfficeNumber = prof.OfficeNumber;
        OfficePhone = prof.OfficePhone;
        
        inttag = prof.inttag;
    }
           
    /**
     * Goes through the copy constructor rather than Object.clone, so the result is typed as
     * Professor and no CloneNotSupportedException can arise.
     */
    @Override
    public  Professor clone(){
    	return new Professor( this );
    }
    
	public void update(String last,
			String first,
			    String middle,
			    String suf,
				String pid,
				String sd,
				String ob,
				String on,
				String op){
		
		// Delegates to the nine-argument updateAll, which leaves inttag unchanged.
		updateAll(last,
				first,
				middle,
				suf,
				pid,
				sd,
				ob,
				on,
				op);
	}
	
	public void update( Professor prof){
		
		// Unlike the string form, this copies inttag too, since updateAll(Professor) copies every
		// field.
		updateAll( prof);
	}




	public void updateAll(String last,
			String first,
			    String middle,
			    String suf,
				String pid,
				String sd,
				String ob,
				String on,
				String op) {
	    	
	    	lastname = last;
	    	firstname = first;
	    	middlename = middle;
	    	suffix = suf;
	        id = pid;
	        
	        shortDes = sd;
	        OfficeBuilding = ob;
	        OfficeNumber = on;
	        OfficePhone = op;
	        		        		        
	    }
	
	public void updateAll(String last,
			String first,
			    String middle,
			    String suf,
				String pid,
				String sd,
				String ob,
				String on,
				String op, 
				int it) {
	    	
	    	lastname = last;
	    	firstname = first;
	    	middlename = middle;
	    	suffix = suf;
	        id = pid;
	        
	        shortDes = sd;
	        OfficeBuilding = ob;
	        OfficeNumber = on;
	        OfficePhone = op;
	        inttag = it;
	    }
	
	 
    public void updateAll( Professor prof ){
    	
    	lastname = prof.lastname;
        firstname = prof.firstname;
    	middlename = prof.middlename;
    	suffix  = prof.suffix;
    	id = prof.id;
        shortDes = prof.shortDes;
       OfficeBuilding = prof.OfficeBuilding;
       OfficeNumber = prof.OfficeNumber;
        OfficePhone = prof.OfficePhone;
        inttag = prof.inttag;

    }
    
    /**
     * Orders by last name, then first, middle and suffix; the first field that differs decides,
     * each by String.compareTo, which is case-sensitive. E.g. "Adams" precedes "adams" and
     * "Baker", and two records differing only in id or office are not less in either direction.
     */
    public static boolean less( Professor prof1, Professor prof2){
    	if( prof1.lastname.compareTo(prof2.lastname) < 0){return true;}
    	if( prof1.lastname.compareTo(prof2.lastname) > 0){return false;}
    	// lastnames are equal
    	if( prof1.lastname.compareTo(prof2.lastname) == 0){
    		if( prof1.firstname.compareTo(prof2.firstname) < 0){return true;}
        	if( prof1.firstname.compareTo(prof2.firstname) > 0){return false;}
        	// First names are equal
        	if( prof1.firstname.compareTo(prof2.firstname) == 0){
        		if( prof1.middlename.compareTo(prof2.middlename) < 0){return true;}
        		if( prof1.middlename.compareTo(prof2.middlename) > 0){return false;}
            	// middlenames are equal
        		if( prof1.middlename.compareTo(prof2.middlename) == 0){
        			if( prof1.suffix.compareTo(prof2.suffix) < 0){return true;}
            		if( prof1.suffix.compareTo(prof2.suffix) > 0){return false;}
        			// suffixes are equal, so professors are equal with respect to "less'
        			if( prof1.suffix.compareTo(prof2.suffix) == 0){return false;}
        		}
        	}        	
    	}  	
    	return false;   	
    }
    
    /**
     * Name-only equality: true when the four name parts match, whatever id, designation or office
     * hold; this is the tie case of less.
     */
    public static  boolean equal( Professor prof1, Professor prof2){
  
    	if( (prof1.lastname.compareTo(prof2.lastname) ==0)    &&
    		(prof1.firstname.compareTo(prof2.firstname) == 0) &&
    		(prof1.middlename.compareTo(prof2.middlename) ==0) &&
    		(prof1.suffix.compareTo(prof2.suffix) == 0) ){
    		return true;
    	}
    	return false;
       	
    }
    
    /**
     * Compares every string field, including id, designation and office details, but not inttag.
     */
    public static boolean allequal( Professor prof1, Professor prof2){
    	
    	if( (prof1.lastname.compareTo(prof2.lastname) ==0)
    		
    	&&(prof1.firstname.compareTo(prof2.firstname) == 0)
    	
    	&&(prof1.middlename.compareTo(prof2.middlename) ==0)
    	
    	&&(prof1.suffix.compareTo(prof2.suffix) == 0)    
    	
   		&&(prof1.id.compareTo(prof2.id) ==  0)
    	
    	&&(prof1.shortDes.compareTo(prof2.shortDes)==  0)
    	
    	&&(prof1.OfficeBuilding.compareTo(prof2.OfficeBuilding) ==  0)
    	
    	&&(prof1.OfficePhone.compareTo(prof2.OfficePhone) ==  0)
    	
    	&&(prof1.OfficeNumber.compareTo(prof2.OfficeNumber) == 0)  ){
    		return true;
    	}
    	return false;
    }
    /**
     * Instance form of equal, comparing prof's four name parts with this record's.
     */
    public boolean equal( Professor prof){
    	  
    	if( (prof.lastname.compareTo(lastname) ==0)    		
    	  && (prof.firstname.compareTo(firstname) == 0)    	
    	  && (prof.middlename.compareTo(middlename) ==0)    	
    	  && (prof.suffix.compareTo(suffix) == 0) ){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Instance form of the static allequal; inttag is again not compared.
     */
    public boolean allequal( Professor prof){
    	
    	if( (prof.lastname.compareTo(lastname) ==0)
    		
    	&&(prof.firstname.compareTo(firstname) == 0)
    	
    	&&(prof.middlename.compareTo(middlename) ==0)
    	
    	&&(prof.suffix.compareTo(suffix) == 0)    
    	
   		&&(prof.id.compareTo(id) ==  0)
    	
    	&&(prof.shortDes.compareTo(shortDes)==  0)
    	
    	&&(prof.OfficeBuilding.compareTo(OfficeBuilding) ==  0)
    	
    	&&(prof.OfficePhone.compareTo(OfficePhone) ==  0)
    	
    	&&(prof.OfficeNumber.compareTo(OfficeNumber) == 0)  ){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Matches the four name parts plus shortDes; id and office fields are not compared.
     */
    public boolean equalNameAndSD( Professor prof){
    	
    	if( (prof.lastname.compareTo(lastname) ==0)
    		
    	&&(prof.firstname.compareTo(firstname) == 0)
    	
    	&&(prof.middlename.compareTo(middlename) ==0)
    	
    	&&(prof.suffix.compareTo(suffix) == 0)    
    	
   		&&(prof.shortDes.compareTo(shortDes)==  0) ){
    		
    		return true;
    	}
    	return false;
    }
    
    public static  boolean equalShortDescription( Professor prof1 , Professor prof2){
    	
    	if( prof1.shortDes.compareTo(prof2.shortDes) ==0){return true;}
    	
    	
    	return false;
    }


/**
 * The trim drops the joining space when one part is empty; e.g. building "" and number "204" give
 * "204".
 */
public String toStringOffice(){
	
	String retstr = OfficeBuilding +" "+OfficeNumber ;
	return retstr.trim();
}

public String toStringOfficePhone(){
	
	String retstr =  OfficePhone ;
	return retstr.trim();
}

public String toDisplayString(){
	
	return toFormalNameStringWithDes();	
}
public String toNameString(){
	
	String retstr = firstname + " ";
	// A blank middle name or suffix is left out, so "John", "", "Smith", "Jr" gives "John Smith
	// Jr".
	if( ! middlename.trim().equals("")){
		retstr = retstr + middlename + " ";
	}
	retstr = retstr + lastname ;
	if( ! suffix.trim().equals("")){
		retstr = retstr + " "+ suffix;
	}
	
	return retstr.trim();	
}


public String toShortNameString(){
	
	String retstr = firstname + " "+lastname  ;
	return retstr.trim();	
}

public String toShortNameStringWithDes(){
	
	String retstr = firstname + " "+lastname  + "  ("+ shortDes+")" ;
	return retstr.trim();	
}

public String toShortNameStringWithDesfirst(){
	
	String retstr =  "(" + shortDes+")"+ "  "+firstname + " "+lastname   ;
	return retstr.trim();	
}
public String toFormalNameString(){
	
	// Empty parts are skipped: "Smith", "John", "A", "Jr" gives "Smith, John A, Jr"; the trim
	// before the suffix removes the space left after the first or middle name.
	String retstr = lastname + ", "+firstname + " ";
	if( ! middlename.trim().equals("")){
		retstr = retstr + middlename + " ";
	}
	if( ! suffix.trim().equals("")){
		retstr = retstr.trim() +", "+ suffix;
	}
	
	return retstr.trim();	
}
public String toShortFormalNameString(){
	
	String retstr = lastname + ", "+firstname;
	return retstr.trim();	
}
public String toDesString(){
	
	return shortDes.trim();
	   
}
public String toNameStringWithDes(){
	    
		// Empty parts are not skipped here, so inner double spaces remain; "John", "", "Smith", ""
		// with shortDes "CS1" gives "John  Smith   CS1".
		String retstr = firstname + " " + middlename + " " + lastname + " " + suffix;
		retstr = retstr.trim() + "   "+ shortDes;
		return retstr.trim();	
	}

	public String toFormalNameStringWithDes(){
    
	// Same joining as toNameStringWithDes in "Last, First Middle Suffix" order; toDisplayString
	// returns this.
	String retstr = lastname + ", "+firstname + " " + middlename + " " + suffix;
	retstr = retstr.trim() + "   "+ shortDes;
	
	return retstr.trim();	
}

public String toNameStringWithDesFirst(){
    
	String retstr = firstname + " " + middlename + " " + lastname + " "+ suffix;
	retstr = shortDes+ "   "+retstr.trim() ;
	return retstr.trim();	
}

public String toFormalNameStringWithDesFirst(){
    
	String retstr = lastname + ", "+firstname + " " + middlename + " " + suffix;
	retstr = shortDes+ "   "+retstr.trim() ;
	
	return retstr.trim();	
}


public String toAllInfoString(){
	
	String retstr = lastname + ", "+firstname ;
	
	if( ! middlename.trim().equals("")){ retstr = retstr +" "+ middlename;}
	if( ! suffix.trim().equals("")){ retstr = retstr +", "+ suffix;}
	if( ! shortDes.trim().equals("")){ retstr = retstr +",  Short Designation: "+ shortDes;}
	if( ! id.trim().equals("")){ retstr = retstr +",  ID: "+ id;}
	// The office is added only when both building and number are non-blank; the phone is checked
	// on its own.
	if( ! ( (OfficeBuilding.trim().equals(""))  || (OfficeNumber.trim().equals("")) )){ retstr = retstr +",  Office: "+ OfficeBuilding +" "+OfficeNumber;}
	if( ! OfficePhone.trim().equals("")){ retstr = retstr +",  Phone: "+ OfficePhone;}
	return retstr.trim();   
}	
	


   
/**
 * Writes the nine string fields in constructor order between "~~" markers, separated by "~"; a
 * field containing "~" shifts every later field when read back.
 */
public String toFileString(){
	
	String retstr = "  ~~ "+ lastname+" ~ "+firstname+" ~ "+middlename+" ~ "+suffix+" ~ "+id+" ~ "+shortDes
	+" ~ "+OfficeBuilding +" ~ "+OfficeNumber+" ~ "+OfficePhone +" ~~  ";
	return retstr;
}


     /**
      * Skips to the first "~~", then reads each field up to the next "~"; the ninth ends at the
      * first "~" of the closing "~~". Values are trimmed, so surrounding spaces in fields are
      * lost. If a later "~" is missing, indexOf gives -1 and substring throws
      * StringIndexOutOfBoundsException. The result gets inttag -1 from the nine-argument
      * constructor.
      */
     public static Professor fromFileString(String filestr ){

    	 int pos = 0;
     	 int oldpos = pos;
     	 String sub="";
     	 pos = filestr.indexOf( "~~" );

     	 oldpos = pos + 2;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String last = sub;
     	 
     	 
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String first = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String middle = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String suf = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String pid = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String sd = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String ob = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String on = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 String op = sub;

 	   	
     	return new Professor(  last,
    			 first,
    			 middle,
    			 suf,
    			 pid,
    			 sd,
    			 ob,
    			 on,
    			 op );
    	 
     }
/**
 * Parses the same layout as fromFileString but writes into this object field by field, keeping
 * inttag; if parsing throws part way, fields set before the failure keep their new values.
 */
public void updateFromFileString(String filestr){
    	 
    	 int pos = 0;
     	 int oldpos = pos;
     	 String sub="";
     	 pos = filestr.indexOf( "~~" );

     	 oldpos = pos + 2;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 lastname = sub;
     	 
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 firstname = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 middlename = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 suffix = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 id = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 shortDes = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 OfficeBuilding = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 OfficeNumber = sub;
     	 
     	 oldpos = pos + 1;
     	 pos = filestr.indexOf( "~",oldpos);
     	 sub = filestr.substring(oldpos,pos).trim();
     	 OfficePhone = sub;

     
}
}
