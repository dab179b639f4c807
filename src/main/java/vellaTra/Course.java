/*
 * Holds one course's codes, title, hour counts and flags as public fields, with helpers for
 * copying, comparing, display and text-file conversion. toFileString writes every field except
 * inttag between "~~" markers; fromFileString builds a new course from that text and
 * updateFromFileString overwrites this one, while the _1_1_1 variants read a layout with one hour
 * field used for both counts. less orders by department code and then course number, and equal
 * matches those same two fields ignoring case.
 */
package vellaTra;

public class Course implements Cloneable
  {
      public String DeptCode, CourseNumber, Title;
      public int contactHours, workloadHours;
      public boolean isLab, use3PrepRule, forceContactHourClassTime, includeCourseInWorkload, hasSubtitle;
      /**
       * Integer tag carried through copies and 11-argument calls; allequal and toFileString ignore
       * it, so it does not survive a write and read back, because fromFileString sets -1.
       */
      public int inttag;
      
      /**
       * Defaults are empty strings, 3 contact and 3 workload hours, forceContactHourClassTime and
       * includeCourseInWorkload on, the other flags off, and inttag -1.
       */
      public Course()
        {
          DeptCode = "";
          CourseNumber = "";
          Title = "";
          contactHours = 3;
          workloadHours = 3;
          isLab = false;
          use3PrepRule = false;
          forceContactHourClassTime = true;
          includeCourseInWorkload = true;
          hasSubtitle = false;
          inttag = -1;
        }
        
      /**
       * Same as the 11-argument form with inttag set to -1.
       */
      public Course( String d, String n, String t, int ch, int wh, boolean isL, boolean p3, boolean fct, boolean iwl, boolean hst )
        {
          DeptCode = d;
          CourseNumber = n;
          Title = t;
          contactHours = ch;
          workloadHours = wh;
          isLab = isL;
          use3PrepRule = p3;
          forceContactHourClassTime = fct;
          includeCourseInWorkload = iwl;
          hasSubtitle = hst;
          inttag = -1;
        }
        
      public Course( String d, String n, String t, int ch, int wh, boolean isL, boolean p3, boolean fct, boolean iwl, boolean hst, int it )
        {
          DeptCode = d;
          CourseNumber = n;
          Title = t;
          contactHours = ch;
          workloadHours = wh;
          isLab = isL;
          use3PrepRule = p3;
          forceContactHourClassTime = fct;
          includeCourseInWorkload = iwl;
          hasSubtitle = hst;
          inttag = it;
        }
        
      /**
       * Copies every field; all of them are primitives or immutable Strings, so the copy shares no
       * mutable state with c.
       */
      public Course( Course c )
        {
          DeptCode = c.DeptCode;
          CourseNumber = c.CourseNumber;
          Title = c.Title;
          contactHours = c.contactHours;
          workloadHours = c.workloadHours;
          isLab = c.isLab;
          use3PrepRule = c.use3PrepRule;
          forceContactHourClassTime = c.forceContactHourClassTime;
          includeCourseInWorkload = c.includeCourseInWorkload;
          hasSubtitle = c.hasSubtitle;
          inttag = c.inttag;
        }
      
      /**
       * Builds the copy through the copy constructor instead of Object.clone, so it declares no
       * CloneNotSupportedException and returns Course.
       */
      public Course clone()
        {
          return new Course(this);
        }
        
      /**
       * Leaves inttag unchanged, unlike the 11-argument overload and updateAll(Course).
       */
      public void updateAll( String d, String n, String t, int ch, int wh, boolean isL, boolean p3, boolean fct, boolean iwl, boolean hst )
        {
          DeptCode = d;
          CourseNumber = n;
          Title = t;
          contactHours = ch;
          workloadHours = wh;
          isLab = isL;
          use3PrepRule = p3;
          forceContactHourClassTime = fct;
          includeCourseInWorkload = iwl;
          hasSubtitle = hst;
        }
        
      public void updateAll( String d, String n, String t, int ch, int wh, boolean isL, boolean p3, boolean fct, boolean iwl, boolean hst, int it )
        {
          DeptCode = d;
          CourseNumber = n;
          Title = t;
          contactHours = ch;
          workloadHours = wh;
          isLab = isL;
          use3PrepRule = p3;
          forceContactHourClassTime = fct;
          includeCourseInWorkload = iwl;
          hasSubtitle = hst;
          inttag = it;
        }
      
      /**
       * Forwards to the 11-argument updateAll, so inttag is overwritten too.
       */
      public void update( String d, String n, String t, int ch, int wh, boolean isL, boolean p3, boolean fct, boolean iwl, boolean hst, int it )
        {
          updateAll(d, n, t, ch, wh, isL, p3, fct, iwl, hst, it);
        }
        
      public void update( Course c )
        {
          updateAll(c);
        }
        
      /**
       * Copies every field from c, inttag included; update(Course) forwards here.
       */
      public void updateAll( Course c )
        {
          DeptCode = c.DeptCode;
          CourseNumber = c.CourseNumber;
          Title = c.Title;
          contactHours = c.contactHours;
          workloadHours = c.workloadHours;
          isLab = c.isLab;
          use3PrepRule = c.use3PrepRule;
          forceContactHourClassTime = c.forceContactHourClassTime;
          includeCourseInWorkload = c.includeCourseInWorkload;
          hasSubtitle = c.hasSubtitle;
          inttag = c.inttag;
        }
      
      /**
       * Short form such as "CS 101"; toDisplayString adds " - " and the title.
       */
      public String toShortDisplayString()
        {
          return DeptCode+" "+CourseNumber;
        }
      
      public String toDisplayString()
        {
          return DeptCode+" "+CourseNumber+" - "+Title;
        }
        
      /**
       * Example: a lab CS 101 - Intro with 3 and 3 hours, without the rule and with only
       * forceContactHourClassTime set, gives "CS 101 - Intro,  Contact Hours: 3,  Workload Hours:
       * 3,  This is a Lab which does not use the 3 prep rule.  Force the contact hours to match
       * Class time."
       */
      public String toAllInfoString()
        {
          String retstr = DeptCode+" "+CourseNumber+" - "+Title + ",  Contact Hours: "+contactHours+",  Workload Hours: "+workloadHours+",  ";
          
          // The prep-rule wording appears only for labs; use3PrepRule is not reported when isLab
          // is false.
          if (isLab)
            {
              retstr += "This is a Lab";
              if (use3PrepRule)
                retstr += " which uses the 3 prep rule.  ";
              else
                retstr += " which does not use the 3 prep rule.  ";
            }
            
          if (forceContactHourClassTime)
            retstr += "Force the contact hours to match Class time.  ";
          
          if (includeCourseInWorkload)
            retstr += "Include the class in the workload Calculations.  ";
          
          if (hasSubtitle)
            retstr += "This course has a subtitle.  ";
          
          // trim drops trailing spaces; if no flag is set, the text ends in "Workload Hours: 3,".
          return retstr.trim();
        }
    
      /**
       * Strict ordering: true only when c1 sorts before c2 by DeptCode, or by CourseNumber when
       * the codes tie; equal keys give false. compareTo is case-sensitive and compares character
       * by character, so number "10" sorts before "9" and "CS" before "cs".
       */
      public static boolean less( Course c1, Course c2)
        {
          if (c1.DeptCode.compareTo(c2.DeptCode) < 0 )
            return true;
          else
            if (c1.DeptCode.compareTo(c2.DeptCode) > 0 )
              return false;
            else
              if (c1.DeptCode.compareTo(c2.DeptCode) == 0 )
                if (c1.CourseNumber.compareTo(c2.CourseNumber) < 0 )
                  return true;
                else
                  if (c1.CourseNumber.compareTo(c2.CourseNumber) > 0 )
                    return false;
                  else
                    if (c1.CourseNumber.compareTo(c2.CourseNumber) == 0 )
                      return false;
    
         return false;
        }
     
      /**
       * Matches DeptCode and CourseNumber ignoring case, so "cs 101" equals "CS 101" even though
       * less still puts "CS" first; the title and the other fields are not compared.
       */
      public static boolean equal( Course c1, Course c2)
        {
          if (c1.DeptCode.equalsIgnoreCase(c2.DeptCode) && c1.CourseNumber.equalsIgnoreCase(c2.CourseNumber))
            return true;
          else
            return false;
        }
      
      /**
       * Compares every field except inttag, with strings compared ignoring case; courses that
       * differ only in inttag count as all equal.
       */
      public static boolean allequal( Course c1, Course c2)
        {
          if (
            c1.DeptCode.equalsIgnoreCase(c2.DeptCode) &&
            c1.CourseNumber.equalsIgnoreCase(c2.CourseNumber) &&
            c1.Title.equalsIgnoreCase(c2.Title) &&
            c1.contactHours == c2.contactHours &&
            c1.workloadHours == c2.workloadHours &&
            c1.isLab == c2.isLab &&
            c1.use3PrepRule == c2.use3PrepRule &&
            c1.forceContactHourClassTime == c2.forceContactHourClassTime &&
            c1.includeCourseInWorkload == c2.includeCourseInWorkload &&
            c1.hasSubtitle == c2.hasSubtitle )
            return true;
          else
            return false;
        }
       
      /**
       * Same test as the static equal, with this course as one side; a null c throws
       * NullPointerException on the field read.
       */
      public boolean equal( Course c )
        {
          if (c.DeptCode.equalsIgnoreCase(DeptCode) && c.CourseNumber.equalsIgnoreCase(CourseNumber))
            return true;
          else
            return false;
        }
    
    
    // Serializes the course as "~"-separated fields enclosed in "~~"
    public String toFileString()
      {
        // Example: "  ~~ CS ~ 101 ~ Intro ~ 3 ~ 3 ~ true ~ false ~ true ~ true ~ false ~~  ".
        // Values are not escaped, so string fields must not contain '~', because the readers split
        // on every '~'.
        String retstr = "  ~~ "+DeptCode+" ~ "+CourseNumber+" ~ "+Title+" ~ ";
                
        retstr += contactHours+" ~ "+workloadHours+" ~ "+isLab+" ~ "+use3PrepRule+" ~ ";
        retstr += forceContactHourClassTime+" ~ "+includeCourseInWorkload+" ~ "+hasSubtitle;
        
        retstr += " ~~  ";
    
        return retstr;
      }
    
    /**
     * Parses the ten fields written by toFileString and returns a new course with inttag -1; text
     * before the first "~~" is skipped, and text after the tenth field is not read.
     */
    public static Course fromFileString( String filestr )
      {
        int pos = 0;
        int oldpos = 0;
        String sub = "";
    
        String dc, cn, title;
        int ch, wh;
        boolean isL, use3P, fct, iwl, hst;
        
        // Each field runs from just after the previous '~' to the next one and is trimmed; for the
        // last field, that next '~' is the first half of the closing "~~".
        pos = filestr.indexOf("~~");
        oldpos = pos + 2;
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        dc = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        cn = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        title = sub;
        
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        // Integer.parseInt throws NumberFormatException if the hour field is not a whole number; a
        // missing '~' makes indexOf return -1, so substring throws.
        ch = Integer.parseInt(sub);
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        wh = Integer.parseInt(sub);
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        // Any text other than "true", in any letter case, reads as false.
        if (sub.equalsIgnoreCase("true"))
          isL = true;
        else
          isL = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          use3P = true;
        else
          use3P = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          fct = true;
        else
          fct = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          iwl = true;
        else
          iwl = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          hst = true;
        else
          hst = false;

        return new Course(dc,cn,title,ch,wh,isL,use3P,fct,iwl,hst);
      }
       
    /**
     * Reads the nine-field layout "~~ dept ~ number ~ title ~ hours ~ five flags ~~", in which one
     * hour value fills both counts. It must be given only that layout: on toFileString output,
     * each flag would come from the field before it, starting with isLab read from the workload
     * count.
     */
    public static Course fromFileString_1_1_1( String filestr )
      {
        int pos = 0;
        int oldpos = 0;
        String sub = "";
    
        String dc, cn, title;
        int ch, wh;
        boolean isL, use3P, fct, iwl, hst;
        
        pos = filestr.indexOf("~~");
        oldpos = pos + 2;
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        dc = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        cn = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        title = sub;
        
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        ch = Integer.parseInt(sub);
        // Example: " ~~ CS ~ 101 ~ Intro ~ 4 ~ false ~ false ~ true ~ true ~ false ~~" gives 4
        // contact hours and 4 workload hours.
        wh = ch;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          isL = true;
        else
          isL = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          use3P = true;
        else
          use3P = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          fct = true;
        else
          fct = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          iwl = true;
        else
          iwl = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          hst = true;
        else
          hst = false;

        return new Course(dc,cn,title,ch,wh,isL,use3P,fct,iwl,hst);
      }
       
    /**
     * Parses the same way as fromFileString but writes the result into this course through the
     * 10-argument updateAll, so inttag keeps its current value; if parsing throws, no field has
     * been changed yet.
     */
    public void updateFromFileString(String filestr)
      {
        int pos = 0;
        int oldpos = 0;
        String sub = "";
    
        String dc, cn, title;
        int ch, wh;
        boolean isL, use3P, fct, iwl, hst;
        
        pos = filestr.indexOf("~~");
        oldpos = pos + 2;
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        dc = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        cn = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        title = sub;
        
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        ch = Integer.parseInt(sub);
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        wh = Integer.parseInt(sub);
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          isL = true;
        else
          isL = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          use3P = true;
        else
          use3P = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          fct = true;
        else
          fct = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          iwl = true;
        else
          iwl = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          hst = true;
        else
          hst = false;
          
        updateAll(dc,cn,title,ch,wh,isL,use3P,fct,iwl,hst);
      }
      
     /**
      * In-place counterpart of fromFileString_1_1_1: one hour value sets both counts, inttag is
      * left as it is, and nothing changes if parsing throws.
      */
     public void updateFromFileString_1_1_1(String filestr)
      {
        int pos = 0;
        int oldpos = 0;
        String sub = "";
    
        String dc, cn, title;
        int ch, wh;
        boolean isL, use3P, fct, iwl, hst;
        
        pos = filestr.indexOf("~~");
        oldpos = pos + 2;
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        dc = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        cn = sub;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        title = sub;
        
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        ch = Integer.parseInt(sub);
        wh = ch;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          isL = true;
        else
          isL = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          use3P = true;
        else
          use3P = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          fct = true;
        else
          fct = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          iwl = true;
        else
          iwl = false;
          
        oldpos = pos + 1;  
        pos = filestr.indexOf("~", oldpos);
        sub = filestr.substring(oldpos, pos ).trim();
        if (sub.equalsIgnoreCase("true"))
          hst = true;
        else
          hst = false;
          
        updateAll(dc,cn,title,ch,wh,isL,use3P,fct,iwl,hst);
      }
      
  }
