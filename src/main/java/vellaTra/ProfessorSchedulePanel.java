/*
 * Draws a Monday–Friday weekly chart of a schedule onto any Graphics2D, both for on-screen
 * painting and for exporting to a BufferedImage. drawProfSchedule reads every setting from the
 * parent on each call: fonts, colours, vertical offsets, the visible time range and the heading
 * text. It merges clones of three schedule lists, then draws the heading, the day-name row, the
 * time column and hour lines, and one box per day letter of each time slot. The drawTimeSlot
 * overloads chain together. Font wrappers swap a font in and restore it, and the three-line
 * variant falls back to the two-line variant when any line is empty. The colwidth, gridstart,
 * mintime and maxtime fields are recomputed on every draw.
 */
package vellaTra;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

public class ProfessorSchedulePanel extends JPanel {
	private Color backgroundColor = new Color(1.0f, 1.0f, 1.0f);
	private PersonalVellaTra parent=null;
	/**
	 * Visible range in fractional hours, e.g. 8.5 means 8:30. These starting values are
	 * overwritten on every draw.
	 */
	private double mintime=24, maxtime=-1;
	/**
	 * Y coordinate where the time grid begins, below the optional heading and the day-name row.
	 */
	private int gridstart=20;
	private double colwidth;
    private Dimension d;

	public ProfessorSchedulePanel(PersonalVellaTra newParent){
		parent = newParent;
	}

	public void update(Graphics g){
		paint(g);
	}

	/**
	 * A null argument resets the background to white. Rebuilding the colour from its red, green
	 * and blue values drops any alpha.
	 */
	public void setBackgroundColor(Color c){
	  if(c!=null)
		  backgroundColor = new Color(c.getRed(),c.getGreen(),c.getBlue());
	  else
		  backgroundColor = new Color(1.0f, 1.0f, 1.0f);
	  this.setBackground(backgroundColor);
	}

	public Color getBackgroundColor(){
		return backgroundColor;
	}

    /**
     * Text is drawn in the current paint, which is the border colour bc, since it was the last
     * paint set. The two lines are joined with three spaces when they are shown on one line.
     */
    private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc, String line1, String line2){

				Rectangle2D.Double r= new Rectangle2D.Double(x,y,w,h);
				if(fc!=null){
					g2.setPaint(fc);
					g2.fill(new Area(r));
				}
				g2.setPaint(bc);
				g2.draw(r);

			// Figure out if we should use two lines.
				line1 = line1.trim();
				line2 = line2.trim();
				String CombineLines = line1 + "   " + line2;
				if(line2.equalsIgnoreCase(""))
					CombineLines = line1;
				if(line1.equalsIgnoreCase(""))
					CombineLines = line2;

				boolean usetwolines = true;
				// One line is used when two font heights don't fit in h but the combined text fits
				// in w. For example, with a font height of 15 and h of 25, 30 > 25, so the text
				// goes on one line if it is narrow enough.
				if(2.0*g2.getFontMetrics().getHeight() > h && g2.getFontMetrics().stringWidth(CombineLines)<w)
					usetwolines = false;
				if(line1.equalsIgnoreCase("") || line2.equalsIgnoreCase("") )
					usetwolines = false;

			// Two lines when both strings are present and the slot is tall enough;
			// otherwise the combined text is centered on a single line.
				if(usetwolines){
					// Each line gets half the slot, with baseline y + (h/2 - fh)/4 + fh. For
					// example, y=100, h=60 and fh=14 give 100 + 4 + 14 = 118 for the first line
					// and 148 for the second.
					g2.drawString(line1 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line1)/2.0), (int)(y+(h/2.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight() ) );
					g2.drawString(line2 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line2)/2.0), (int)(y+(h/2.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight()+h/2.0 ) );
				}
				else{
					g2.drawString(CombineLines ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(CombineLines)/2.0), (int)(y+h/2.0+g2.getFontMetrics().getHeight()/2.0 ) );
				}
	}

	/**
	 * Three-line variant that draws text in ftc, shifted down by vo pixels. Empty lines are moved
	 * up first; if any line is still empty, the slot is drawn by the two-line variant.
	 */
	private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc, Color ftc, String line1, String line2, String line3,int vo){
		Rectangle2D.Double r= new Rectangle2D.Double(x,y,w,h);
			if(fc!=null){
				g2.setPaint(fc);
				g2.fill(new Area(r));
			}
			g2.setPaint(bc);
			g2.draw(r);

		line1 = line1.trim();
		line2 = line2.trim();
		line3 = line3.trim();

		// The order matters. After line1 is refilled from line2, line2 may be empty, and the next
		// check pulls line3 up into it. For example, "", "A", "B" becomes "A", "B", "".
		if(line1.equalsIgnoreCase("")){
			line1 =line2;
			line2 =line3;
			line3 ="";
		}
		if(line2.equalsIgnoreCase("")){
			line2 =line3;
			line3 ="";
		}


		if(line1.equalsIgnoreCase("") || line2.equalsIgnoreCase("") || line3.equalsIgnoreCase("") ){
			drawTimeSlot(g2,x,y,w,h,bc,fc,ftc,line1,line2,vo);
			return;
		}

		g2.setPaint(ftc);
		// Each line gets a band of h/3, with baseline y + (h/3 - fh)/4 + fh + k*h/3 for k = 0, 1,
		// 2, plus vo.
		g2.drawString(line1 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line1)/2.0), vo+(int)(y+(h/3.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight() ) );
		g2.drawString(line2 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line2)/2.0), vo+(int)(y+(h/3.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight()+h/3.0 ) );
		g2.drawString(line3 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line3)/2.0), vo+(int)(y+(h/3.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight()+2.0*h/3.0 ) );
}

    /**
     * Two-line variant with its own text colour, and unlike the first variant it does no width
     * check. It falls back to one line when either string is empty, and it moves line2 up when
     * line1 is empty.
     */
    private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc, Color ftc, String line1, String line2, int vo){
	    	Rectangle2D.Double r= new Rectangle2D.Double(x,y,w,h);
			if(fc!=null){
				g2.setPaint(fc);
				g2.fill(new Area(r));
			}
			g2.setPaint(bc);
			g2.draw(r);

			line1 = line1.trim();
			line2 = line2.trim();

			boolean usetwolines = true;
			if(line1.equalsIgnoreCase("")){
				line1 =line2;
		        usetwolines = false;	
			}
			if(line2.equalsIgnoreCase("")){
				usetwolines = false;
			}

			g2.setPaint(ftc);
			if(usetwolines){
				g2.drawString(line1 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line1)/2.0), vo+(int)(y+(h/2.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight()  )  );
				g2.drawString(line2 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line2)/2.0), vo+(int)(y+(h/2.0-g2.getFontMetrics().getHeight())/4.0+g2.getFontMetrics().getHeight()+h/2.0  )  );
			}
			else{
				// The single-line baseline is y + h/2 + fh/2, so the text sits at or just below
				// the vertical centre rather than exactly on it.
				g2.drawString(line1 ,(int)(x+w/2.0 - g2.getFontMetrics().stringWidth(line1)/2.0), vo+(int)(y+h/2.0+g2.getFontMetrics().getHeight()/2.0 )  );
			}
	}

	/**
	 * The font wrappers save and restore the Graphics2D font, so the slot's font does not leak
	 * into later drawing.
	 */
	private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc,  String line1, String line2, Font ft){
		Font tempfont = g2.getFont();
		g2.setFont(ft);
		drawTimeSlot(g2,x,y,w,h,bc,fc,line1,line2);
		g2.setFont(tempfont);
	}

	private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc, Color ftc, String line1, String line2, Font ft){
		Font tempfont = g2.getFont();
		g2.setFont(ft);
		drawTimeSlot(g2,x,y,w,h,bc,fc,ftc,line1,line2,0);
		g2.setFont(tempfont);
	}

	private void drawTimeSlot(Graphics2D g2, double x,double y,double w,double h,Color bc, Color fc, Color ftc, String line1, String line2, String line3, Font ft, int vo){
		Font tempfont = g2.getFont();
		g2.setFont(ft);
		drawTimeSlot(g2,x,y,w,h,bc,fc,ftc,line1,line2,line3,vo);
		g2.setFont(tempfont);
	}
	/**
	 * Items are gathered in the order class, office, then other. A later item's fill covers an
	 * earlier one wherever they overlap in the same column.
	 */
	public 	void  drawProfSchedule(Graphics2D g2,int width, int height){

	      ArrayList<PersonalScheduleObject> schedule = new ArrayList<PersonalScheduleObject>();
		    for(int i = 0; i < parent.classSchedule.size(); i++)
		       schedule.add(parent.classSchedule.get(i).clone());
		    for(int i = 0; i < parent.officeSchedule.size(); i++)
		    	schedule.add(parent.officeSchedule.get(i).clone());
		    for(int i = 0; i < parent.otherSchedule.size(); i++)
		    	schedule.add(parent.otherSchedule.get(i).clone());

		    g2.setBackground(backgroundColor);
		    g2.clearRect(0, 0, width, height);

			// Six equal columns: time labels, then Monday through Friday.
			colwidth = width/6.0;
			int HeaderHeight=((Integer)parent.Hheight.getValue()).intValue();
			int DaysHeight=((Integer)parent.TDheight.getValue()).intValue();
			// Without a heading the grid starts right after the day row and headerEnd stays 0.
			// With a heading height of 40 and a day-row height of 25, gridstart is 65 and
			// headerEnd is 40.
			gridstart=DaysHeight;
			int headerEnd=0;
			boolean includeHeader = parent.includeHeading.isSelected();
			if(includeHeader){
				gridstart=HeaderHeight+DaysHeight;
				headerEnd = HeaderHeight;
			}

      	int fw=Font.PLAIN;
      	if(parent.HBold.isSelected())
      		fw=Font.BOLD;

      	int HeadingSize=((Integer)parent.HFontSize.getValue()).intValue();
		Font HeadingFont = new Font(parent.HFontStyle,fw,HeadingSize);
		g2.setFont(HeadingFont);

		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Both baselines sit 4 pixels above the bottom of their band.
		int baseline = gridstart-4;
		int headingbaseline = headerEnd-4;
		int vo=((Integer)parent.Hoffset.getValue()).intValue();
		g2.setPaint(parent.DaysAndTimesFontColor);
		if(includeHeader){
			String hl = parent.HeadingLeft.getText().trim();
			String hc = parent.HeadingCenter.getText().trim();
			String hr = parent.HeadingRight.getText().trim();

			// The centre text is centred on the width, the left text starts at x=10, and the right
			// text ends 10 pixels from the right edge.
			g2.drawString(hc ,(int)(width/2.0 - g2.getFontMetrics().stringWidth(hc)/2.0), headingbaseline+vo );
			g2.drawString(hl ,10, headingbaseline+vo);
			g2.drawString(hr ,width-g2.getFontMetrics().stringWidth(hr)-10, headingbaseline+vo);
		}

		g2.setPaint(parent.DaysAndTimesColor);
		// Fills the time column and the day-name row with DaysAndTimesColor, then outlines the
		// area below the heading in black.
		Rectangle2D.Double backrect = new Rectangle2D.Double(0,headerEnd,colwidth,height);
		g2.draw(backrect);
		g2.fill(new Area(backrect));
		backrect = new Rectangle2D.Double(0,headerEnd,width,gridstart-headerEnd);
		g2.draw(backrect);
		g2.fill(new Area(backrect));
		g2.setPaint(Color.BLACK);
		backrect = new Rectangle2D.Double(0,headerEnd,width-1,height-1);
		g2.draw(backrect);

		fw=Font.PLAIN;
      	if(parent.TDBold.isSelected())
      		fw=Font.BOLD;

      	int TDSize=((Integer)parent.TDFontSize.getValue()).intValue();
		Font DaysAndTimesfont = new Font(parent.TDFontStyle,fw,TDSize);
		g2.setFont(DaysAndTimesfont);

	    // vo is reused for each offset: Hoffset for the heading, Doffset for day names, Toffset
	    // for time labels and Soffset for slot text.
	    vo=((Integer)parent.Doffset.getValue()).intValue();
		g2.setPaint(parent.DaysAndTimesFontColor);
		g2.drawString("Time" 	,(int)(0.5*colwidth-g2.getFontMetrics().stringWidth("Time")/2.0), 		baseline+vo );
		g2.drawString("Monday" 	,(int)(1.5*colwidth-g2.getFontMetrics().stringWidth("Monday")/2.0), 	baseline+vo );
		g2.drawString("Tuesday" 	,(int)(2.5*colwidth-g2.getFontMetrics().stringWidth("Tuesday")/2.0), 	baseline+vo );
		g2.drawString("Wednesday",(int)(3.5*colwidth-g2.getFontMetrics().stringWidth("Wednesday")/2.0), baseline+vo );
		g2.drawString("Thursday" ,(int)(4.5*colwidth-g2.getFontMetrics().stringWidth("Thursday")/2.0), 	baseline+vo );
		g2.drawString("Friday" 	,(int)(5.5*colwidth-g2.getFontMetrics().stringWidth("Friday")/2.0), 	baseline+vo );

		g2.setPaint(Color.BLACK);

		Line2D.Double line= new Line2D.Double(0,gridstart,width,gridstart);
		g2.draw(line);

      	for(int i=1;i<6;i++){
			line= new Line2D.Double(i*colwidth,headerEnd,i*colwidth,height);
			g2.draw(line);
		}

		// Combo index i stands for i/2 hours, so index 17 is 8.5. EndTime adds 0.5 so the chosen
		// half-hour is included; index 33 gives 17.0.
		mintime = parent.StartTime.getSelectedIndex()/2.0;
		maxtime = parent.EndTime.getSelectedIndex()/2.0+0.5;

			//draw hour bars and labels from "mintime" to "maxtime"
		g2.setPaint(Color.BLACK);
		// First whole hour at or after mintime: 8.5 rounds up to 9, and 8.0 stays 8. The loop
		// stops before maxtime, so no line is drawn at the very bottom edge.
		int starttimelabels = Math.round((float)(mintime+0.49));

		vo=((Integer)parent.Toffset.getValue()).intValue();
		for(int i=starttimelabels;i<maxtime;i++){
			// Maps hour i linearly onto the grid. With mintime 8, maxtime 17, height 665 and
			// gridstart 65, 10:00 falls at 65 + 2/9*600 ≈ 198.
			double begintimepos = (i-mintime)/(maxtime-mintime)*(height-gridstart)+gridstart;
			g2.setPaint(parent.TimeDivisionsColor);

			line= new Line2D.Double(0,begintimepos,width,begintimepos);
	        g2.draw(line);

	        g2.setPaint(Color.BLACK);

			line= new Line2D.Double(0,begintimepos,colwidth,begintimepos);
	        g2.draw(line);

	        // Converts to 12-hour time: 0 becomes 12 AM, 12 becomes 12 PM and 13 becomes 1 PM.
	        int t = i;
	        String AMPM = "AM";
	        if(t>=12)
	        	AMPM="PM";
	        if(t>12)
	        	t=t-12;
	        if(t==0)
	        	t=12;

	        g2.setPaint(parent.DaysAndTimesFontColor);
	        g2.drawString(t+":00 " + AMPM ,(int)(0.5*colwidth-g2.getFontMetrics().stringWidth(t+":00 "+ AMPM)/2.0), (int)(begintimepos+g2.getFontMetrics().getHeight())+vo);
		}

		g2.setPaint(Color.BLACK);
		// Redrawn in black because an hour line in TimeDivisionsColor lands exactly on gridstart
		// when mintime is a whole hour.
		line= new Line2D.Double(0,gridstart,width,gridstart);
        g2.draw(line);

        vo=((Integer)parent.Soffset.getValue()).intValue();
			// Now it's time to draw the meat of the chart.
		for(int i=0; i<schedule.size();i++){
			PersonalScheduleObject thisscheduleobj = schedule.get(i);
			// Rooms pair with time slots by index; a slot without a matching room gets an empty
			// room string.
			for(int j=0; j<thisscheduleobj.times.size();j++){
				TimeSlot thistime = thisscheduleobj.times.get(j);
				String thisroom ="";
				
				boolean viewitem=true;
				if(parent.includeTentativeItems.isSelected()==false && thisscheduleobj.tentative)
				    viewitem=false;

				if(thisscheduleobj.rooms.size()>j)
					thisroom = thisscheduleobj.rooms.get(j);
				double begintime = thistime.beginTimeHr + thistime.beginTimeMin/60.0;
				double endtime   = thistime.endTimeHr +  thistime.endTimeMin/60.0;

				// Slots that start before or end after the visible range are skipped entirely, not
				// clipped; the 0.001 tolerance absorbs half-hour rounding.
				if(begintime<mintime-0.001 || endtime >maxtime+0.001)  //This should fix rounding errors.
					continue;

				if(viewitem==false)
				    continue;

				double begintimepos = (begintime-mintime)/(maxtime-mintime)*(height-gridstart)+gridstart;
				double endtimepos   = (endtime-mintime)/(maxtime-mintime)*(height-gridstart)+gridstart;
					//Firgure out colored block
				Color bgcol = Color.WHITE;
				Color ftcolor =Color.BLACK;
				// Types are matched ignoring case. An unknown type keeps a white fill and black
				// text.
				if(thisscheduleobj.type.equalsIgnoreCase("Office Hour")){
					bgcol = parent.OfficeHourColor;
					ftcolor = parent.OfficeHourFontColor;
				}
				if(thisscheduleobj.type.equalsIgnoreCase("Class")){
					bgcol = parent.CourseColor;
					ftcolor = parent.CourseFontColor;
				}	
				if(thisscheduleobj.type.equalsIgnoreCase("Meeting")){
					bgcol = parent.MeetingColor;
					ftcolor = parent.MeetingFontColor;
				}	
				if(thisscheduleobj.type.equalsIgnoreCase("Research")){
					bgcol = parent.ResearchColor; 
					ftcolor = parent.ResearchFontColor;
				}	
				if(thisscheduleobj.type.equalsIgnoreCase("Class Prep.")){
					bgcol = parent.ClassPrepColor;
					ftcolor = parent.ClassPrepFontColor;
				}
				if(thisscheduleobj.type.equalsIgnoreCase("Grading")){
					bgcol = parent.GradingColor;
					ftcolor = parent.GradingFontColor;
				}	
				if(thisscheduleobj.type.equalsIgnoreCase("Other")){
					bgcol = parent.OtherColor;
					ftcolor = parent.OtherFontColor;
				}
				
				Color borderColor = Color.BLACK;

				fw=Font.PLAIN;
		      	if(parent.SBold.isSelected())
		    		fw=Font.BOLD;
		      	int SSize=((Integer)parent.SFontSize.getValue()).intValue();
	            Font ScheduleFont = new Font(parent.SFontStyle,fw,SSize);
				// Tentative items are drawn in italics. They are skipped altogether when
				// includeTentativeItems is unchecked.
				if(thisscheduleobj.tentative)
			           ScheduleFont = new Font(parent.SFontStyle,fw | Font.ITALIC,SSize);
				else
		           ScheduleFont = new Font(parent.SFontStyle,fw,SSize);
				
				// The slot shows the object's line1, its line3 field, then the room. Office hours
				// show "Office Hour" and the office number instead.
				String line3 = thisroom;
				String line1 = thisscheduleobj.line1;
				String line2 = thisscheduleobj.line3;
				if(thisscheduleobj.type.equalsIgnoreCase("Office Hour")){
				    line1 = "Office Hour";
					line2 = parent.OfficeNumber.getText().trim();
					line3 = "";
				}

				double TimeSlotHeight = endtimepos-begintimepos;
				Rectangle2D.Double r=null;
				//Figure out which days it occurs on.
				if(thistime.days.indexOf("M") >=0)
					drawTimeSlot(g2,(colwidth),begintimepos,colwidth,TimeSlotHeight,borderColor,bgcol,ftcolor,line1,line2,line3,ScheduleFont,vo);
				if(thistime.days.indexOf("T") >=0)
					drawTimeSlot(g2,(2.0*colwidth),begintimepos,colwidth,TimeSlotHeight,borderColor,bgcol,ftcolor,line1,line2,line3,ScheduleFont,vo);
				if(thistime.days.indexOf("W") >=0)
					drawTimeSlot(g2,(3.0*colwidth),begintimepos,colwidth,TimeSlotHeight,borderColor,bgcol,ftcolor,line1,line2,line3,ScheduleFont,vo);
				if(thistime.days.indexOf("R") >=0)
					drawTimeSlot(g2,(4.0*colwidth),begintimepos,colwidth,TimeSlotHeight,borderColor,bgcol,ftcolor,line1,line2,line3,ScheduleFont,vo);
				if(thistime.days.indexOf("F") >=0)
					drawTimeSlot(g2,(5.0*colwidth),begintimepos,colwidth,TimeSlotHeight,borderColor,bgcol,ftcolor,line1,line2,line3,ScheduleFont,vo);
			}
		}


		//Draw a border around the chart
		g2.setPaint(Color.BLACK);

	    // Final outline at the full drawing edges, drawn last so it stays on top of slot fills.
	    backrect =new Rectangle2D.Double(0,0,width-1,height-1);
		g2.draw(backrect);

	}


    /**
     * Clears and paints the component background first, draws the chart at the panel's current
     * size, then calls the parent's updateViewPixelSize.
     */
    public void paint(Graphics g){
    	paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		d = getSize();
		drawProfSchedule( g2,d.width,d.height);
		parent.updateViewPixelSize();
    }

    public void updateImage(){
    	repaint();
    }

    /**
     * Renders into an opaque RGB image at the panel's current size. The overload below takes any
     * width and height, so the export size does not depend on the window.
     */
    public BufferedImage getBufferedImage(){
        Dimension d=getSize();
        BufferedImage RetImage = new BufferedImage( d.width, d.height,BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = RetImage.createGraphics();
        drawProfSchedule(g2,d.width, d.height);
        return RetImage;
    }

    public BufferedImage getBufferedImage(int width, int height){
        BufferedImage RetImage = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = RetImage.createGraphics();
        drawProfSchedule(g2,width, height);
        return RetImage;
    }
}
