package vellaTra;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable container for schedule colors, fonts, layout values and the three lists of items.
 */
public class PersonalScheduleContents implements Serializable {
      
    /**
     * Changing this value, or incompatibly changing the fields, makes earlier serialized contents
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 4L;
    
    //Public variables
      public int CourseColor, OfficeHourColor, DaysAndTimesColor;                       //Holds rgb integer colors
      public int MeetingColor,GradingColor,ClassPrepColor,ResearchColor,OtherColor;
      public int TimeDivisionsColor;
      public int CourseFontColor, OfficeHourFontColor, DaysAndTimesFontColor;           // Font colors
      public int MeetingFontColor,GradingFontColor,ClassPrepFontColor,ResearchFontColor,OtherFontColor;
      /**
       * Items are kept in three separate lists by kind: classes, office hours and everything else.
       */
      public ArrayList<PersonalScheduleObject> classSchedule = new ArrayList<PersonalScheduleObject>();   //Class schedule items
      public ArrayList<PersonalScheduleObject> officeSchedule = new ArrayList<PersonalScheduleObject>();  //Office hour items
      public ArrayList<PersonalScheduleObject> otherSchedule = new ArrayList<PersonalScheduleObject>();   //All other event schedule items
      public String HFontStyle, TDFontStyle, SFontStyle;                                                                          // Font styles
      public int TDFontSize, SFontSize, HFontSize;                                          // Font sizes
      public int Toffset, Doffset, Soffset, Hoffset;                       // Line spacing
      public int Hheight, TDheight;                       // Section heights
      public boolean TDBold, HBold, SBold;                  //Bold values
      public String HeadingLeft, HeadingCenter, HeadingRight;   //Text for Heading
      public String OfficeNumber;                               //Text for Office Number
      public int StartTime,EndTime;                              //Beginning and ending times
      public boolean includeTentativeItems,allowTimeConflicts,includeHeading;
      public double Height,Width;                             //Height and width of the image
      
}
