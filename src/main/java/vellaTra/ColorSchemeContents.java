/*
 * A plain serializable holder for colour settings as public int fields: one background value and
 * one font value per item category, plus one value for time divisions, with no behaviour of its
 * own.
 */
package vellaTra;

import java.io.Serializable;

public class ColorSchemeContents implements Serializable
  {
        /**
         * Instances serialized under a different value fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 4L;
        
        public int CourseColor;
        public int OfficeHourColor;
        public int DaysAndTimesColor;
        public int MeetingColor;
        public int GradingColor;
        public int ClassPrepColor;
        public int ResearchColor;
        public int OtherColor;
        
        public int TimeDivisionsColor;
        
        public int CourseFontColor;
        public int OfficeHourFontColor;
        public int DaysAndTimesFontColor;
        public int MeetingFontColor;
        public int GradingFontColor;
        public int ClassPrepFontColor;
        public int ResearchFontColor;
        public int OtherFontColor;
    
  }
