/*
 * Builds a Swing form for entering a room and a weekly time slot: a text field for the room at the
 * top and, below it, five weekday check boxes and hour and minute spinners for the begin and end
 * times. The public fields expose the inputs so callers read the chosen values straight from the
 * components. The single-argument constructor gives an empty form with both times at 8:00; the
 * other fills it from a room string and a TimeSlot. Both call setupPanel first, since the spinners
 * and the room field are only created there.
 */
package vellaTra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RoomAndTimeSlotInputPanel extends JPanel
{
	/* Variable Definitions */
	public PersonalVellaTra parent;
	public JCheckBox monday  = new JCheckBox("Monday");
	public JCheckBox tuesday  = new JCheckBox("Tuesday");
	public JCheckBox wednesday  = new JCheckBox("Wednesday");
	public JCheckBox thursday  = new JCheckBox("Thursday");
	public JCheckBox friday  = new JCheckBox("Friday");
	
	public JSpinner BeginTimeHourInput;
	public JSpinner BeginTimeMinuteInput;
	public JSpinner EndTimeHourInput;
	public JSpinner EndTimeMinuteInput;
	
	public JTextField roomselect;
	
	/* constructors */
	public RoomAndTimeSlotInputPanel(PersonalVellaTra p)
	{
		super();
		parent = p;
		setupPanel();
	}
	
	public RoomAndTimeSlotInputPanel(PersonalVellaTra p, String room, TimeSlot timeslot)
	{
		super();
		parent = p;
		// This has to come before the lines below, because it creates the spinners and the room
		// field they write to; until then those fields are null.
		setupPanel();
		
		// Each check box is ticked when its day letter appears anywhere in this string, with
		// Thursday keyed on R and Tuesday on T; boxes whose letters are absent keep their unticked
		// default.
		String days = timeslot.toStringDays();
		BeginTimeHourInput.setValue(timeslot.beginTimeHr);
		BeginTimeMinuteInput.setValue(timeslot.beginTimeMin);
		EndTimeHourInput.setValue(timeslot.endTimeHr);
		EndTimeMinuteInput.setValue(timeslot.endTimeMin);
		
		if (days.indexOf("M") >= 0)
		{
			monday.setSelected(true);
		}
		if (days.indexOf("T") >= 0)
		{
			tuesday.setSelected(true);
		}
		if (days.indexOf("W") >= 0)
		{
			wednesday.setSelected(true);
		}
		if (days.indexOf("R") >= 0)
		{
			thursday.setSelected(true);
		}
		if (days.indexOf("F") >= 0)
		{
			friday.setSelected(true);
		}
		roomselect.setText(room);
	}
	
	/* panel setup */
	private void setupPanel()
	{
		/* ROOM SELECTOR SETUP */
		roomselect = new JTextField();	
		// The room row places the label and the text field side by side, with the text field
		// taking the remaining width.
		JPanel RoomSelectorLine = new JPanel();
			RoomSelectorLine.setLayout(new BoxLayout(RoomSelectorLine, BoxLayout.X_AXIS));
			RoomSelectorLine.add(new JLabel("  Room:  "));
			RoomSelectorLine.add(roomselect);
			
		
		/* OPTION PANEL SETUP, DOING THE CHECKBOXES */
		JPanel MondayLine = new JPanel();
			MondayLine.setLayout(new BoxLayout(MondayLine, BoxLayout.X_AXIS));
			MondayLine.add(monday);
			// The glue after each check box pushes it to the left edge of its cell.
			MondayLine.add(Box.createHorizontalGlue());
		JPanel TuesdayLine = new JPanel();
			TuesdayLine.setLayout(new BoxLayout(TuesdayLine, BoxLayout.X_AXIS));
			TuesdayLine.add(tuesday);
			TuesdayLine.add(Box.createHorizontalGlue());
		JPanel WednesdayLine = new JPanel();
			WednesdayLine.setLayout(new BoxLayout(WednesdayLine, BoxLayout.X_AXIS));
			WednesdayLine.add(wednesday);
			WednesdayLine.add(Box.createHorizontalGlue());
		
		JPanel ThursdayLine = new JPanel();
			ThursdayLine.setLayout(new BoxLayout(ThursdayLine, BoxLayout.X_AXIS));
			ThursdayLine.add(thursday);
			ThursdayLine.add(Box.createHorizontalGlue());
		JPanel FridayLine = new JPanel();
			FridayLine.setLayout(new BoxLayout(FridayLine, BoxLayout.X_AXIS));
			FridayLine.add(friday);
			FridayLine.add(Box.createHorizontalGlue());
		JPanel DaysLine = new JPanel();
			// Three rows of two cells fill row by row, giving Monday and Tuesday, then Wednesday
			// and Thursday, then Friday with the last cell empty.
			DaysLine.setLayout(new GridLayout(3,2));
			DaysLine.add(MondayLine);
			DaysLine.add(TuesdayLine);
			DaysLine.add(WednesdayLine);
			DaysLine.add(ThursdayLine);
			DaysLine.add(FridayLine);
		
		/* DOING THE TIME OPTIONS */
		JPanel BeginTimeLine = new JPanel();
			BeginTimeLine.setLayout(new BoxLayout(BeginTimeLine, BoxLayout.X_AXIS));
			BeginTimeLine.add(new JLabel("  Begin Time:  "));
			// Hours run 0 to 23 starting at 8 and minutes 0 to 59 starting at 0, in steps of 1;
			// the end spinners use the same ranges.
			BeginTimeHourInput = new JSpinner (new SpinnerNumberModel(8,0,23,1));   /*pref size*/
			Dimension tempdim = BeginTimeHourInput.getPreferredSize();
			// Setting preferred, minimum and maximum width to 50 while keeping the default height
			// stops BoxLayout from stretching or squeezing the spinner.
			BeginTimeHourInput.setPreferredSize(new Dimension(50, tempdim.height));
			BeginTimeHourInput.setMinimumSize(new Dimension(50, tempdim.height));
			BeginTimeHourInput.setMaximumSize(new Dimension(50, tempdim.height));
			BeginTimeHourInput.addChangeListener(new SpinnerListener());
			BeginTimeLine.add(BeginTimeHourInput);
			
			BeginTimeMinuteInput = new JSpinner (new SpinnerNumberModel(0,0,59,1));   /*pref size*/
			tempdim = BeginTimeMinuteInput.getPreferredSize();
			BeginTimeMinuteInput.setPreferredSize(new Dimension(50, tempdim.height));
			BeginTimeMinuteInput.setMinimumSize(new Dimension(50, tempdim.height));
			BeginTimeMinuteInput.setMaximumSize(new Dimension(50, tempdim.height));
			BeginTimeMinuteInput.addChangeListener(new SpinnerListener());
			
			// The colon label sits between the hour and minute spinners, so the row reads as hour
			// : minute.
			BeginTimeLine.add(new JLabel(" : "));
			BeginTimeLine.add(BeginTimeMinuteInput);
			BeginTimeLine.add(Box.createHorizontalGlue());
		JPanel EndTimeLine = new JPanel();
			EndTimeLine.setLayout(new BoxLayout(EndTimeLine, BoxLayout.X_AXIS));
			EndTimeLine.add(new JLabel("  End Time:  "));
			EndTimeHourInput = new JSpinner (new SpinnerNumberModel(8,0,23,1));   /*pref size*/
			tempdim = EndTimeHourInput.getPreferredSize();
			EndTimeHourInput.setPreferredSize(new Dimension(50, tempdim.height));
			EndTimeHourInput.setMinimumSize(new Dimension(50, tempdim.height));
			EndTimeHourInput.setMaximumSize(new Dimension(50, tempdim.height));
			EndTimeHourInput.addChangeListener(new SpinnerListener());
			EndTimeLine.add(EndTimeHourInput);
			
			EndTimeMinuteInput = new JSpinner (new SpinnerNumberModel(0,0,59,1));   /*pref size*/
			tempdim = EndTimeMinuteInput.getPreferredSize();
			EndTimeMinuteInput.setPreferredSize(new Dimension(50, tempdim.height));
			EndTimeMinuteInput.setMinimumSize(new Dimension(50, tempdim.height));
			EndTimeMinuteInput.setMaximumSize(new Dimension(50, tempdim.height));
			EndTimeMinuteInput.addChangeListener(new SpinnerListener());
			
			EndTimeLine.add(new JLabel(" : "));
			EndTimeLine.add(EndTimeMinuteInput);
			EndTimeLine.add(Box.createHorizontalGlue());
		/*  ADD END SLOTS TO PARENT  */
		JPanel OptionsLine = new JPanel();
			// The options stack top to bottom: spacer, day grid, spacer, then the begin and end
			// time rows.
			OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
			OptionsLine.add(new SmallVertSpace());
			OptionsLine.add(DaysLine);
			OptionsLine.add(new SmallVertSpace());
			OptionsLine.add(BeginTimeLine);
			OptionsLine.add(EndTimeLine);
			
			// The room row goes at the top and the options at the bottom; with nothing in the
			// center, any extra height is left empty between them.
			setLayout(new BorderLayout());
			add(OptionsLine, BorderLayout.SOUTH);
			add(RoomSelectorLine, BorderLayout.NORTH);
	}
	
	
	
	
	private class SpinnerListener implements ChangeListener
	{
		@Override
		public void stateChanged (ChangeEvent e)
		{	}
	}
	
}
