/*
 * Builds a Swing panel for entering the days and the begin and end times of a TimeSlot, using five
 * day check boxes and four number spinners. Both constructors run setupPanel to build and lay out
 * the components; the TimeSlot constructor then copies that slot's times into the spinners and
 * ticks the boxes for its day letters. The check boxes and spinners are public fields, so code
 * holding the panel reads the user's choices from them directly. The change listener attached to
 * each spinner takes no action.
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
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * TimeSlotInputPanel draws a panel to input time slot data.
 */
public class TimeSlotInputPanel extends JPanel {

	// everybody needs to have access to these things, so here they are.
	
	/*
	 * Declare basic GUI stuff
	 */
	public JCheckBox monday = new JCheckBox( "Monday" );
	public JCheckBox tuesday = new JCheckBox( "Tuesday" );
	public JCheckBox wednesday = new JCheckBox( "Wednesday" );
	public JCheckBox thursday = new JCheckBox( "Thursday" );
	public JCheckBox friday = new JCheckBox( "Friday" );
	
	/**
	 * These four spinners are null until setupPanel creates them; hours run 0 to 23 with 8 as the
	 * start value, and minutes run 0 to 59 starting at 0.
	 */
	public JSpinner BeginTimeHourInput;
	public JSpinner BeginTimeMinuteInput;
	public JSpinner EndTimeHourInput;
	public JSpinner EndTimeMinuteInput;
	
	/*
	 * Regular constructor.
	 */
	public TimeSlotInputPanel()
	{
		setupPanel();
	}
	
	/*
	 * Constructs panel with pre-set timeslot
	 */
	public TimeSlotInputPanel( TimeSlot timeslot )
	{
		// setupPanel must run before the setValue calls below, because the spinner fields are
		// still null until it creates them.
		setupPanel();
		
		/*
		 * Set up the starting values from the input.
		 */
		String days = timeslot.toStringDays();
		BeginTimeHourInput.setValue( timeslot.beginTimeHr );
		BeginTimeMinuteInput.setValue( timeslot.beginTimeMin );
		EndTimeHourInput.setValue( timeslot.endTimeHr );
		EndTimeMinuteInput.setValue( timeslot.endTimeMin );
		
		// The letters match TimeSlot's day codes, with R for Thursday; indexOf is case-sensitive,
		// so "MWF" ticks Monday, Wednesday and Friday, while "mwf" ticks nothing.
		if( days.indexOf( "M" ) >= 0 )
			monday.setSelected( true );
		if( days.indexOf( "T" ) >= 0 )
			tuesday.setSelected( true );
		if( days.indexOf( "W" ) >= 0 )
			wednesday.setSelected( true );
		if( days.indexOf( "R" ) >= 0 )
			thursday.setSelected( true );
		if( days.indexOf( "F" ) >= 0 )
			friday.setSelected( true );
		
		
	}
	
	
	/*
	 * Does all the work in setting up all the gui component stuff
	 */
	private void setupPanel()
	{
	
		/*
		 * Draw the GUI items
		 */
		JPanel MondayLine = new JPanel();
		// Each day sits in its own horizontal box followed by glue, which keeps the check box
		// pressed against the left edge of its grid cell.
		MondayLine.setLayout( new BoxLayout( MondayLine, BoxLayout.X_AXIS ) );
		MondayLine.add( monday );
		MondayLine.add( Box.createHorizontalGlue() );
		JPanel TuesdayLine = new JPanel();
		TuesdayLine.setLayout( new BoxLayout( TuesdayLine, BoxLayout.X_AXIS ) );
		TuesdayLine.add( tuesday );
		TuesdayLine.add( Box.createHorizontalGlue() );
		JPanel WednesdayLine = new JPanel();
		WednesdayLine.setLayout( new BoxLayout( WednesdayLine, BoxLayout.X_AXIS ) );
		WednesdayLine.add( wednesday );
		WednesdayLine.add( Box.createHorizontalGlue() );
		JPanel ThursdayLine = new JPanel();
		ThursdayLine.setLayout( new BoxLayout( ThursdayLine, BoxLayout.X_AXIS ) );
		ThursdayLine.add( thursday );
		ThursdayLine.add( Box.createHorizontalGlue() );
		JPanel FridayLine = new JPanel();
		FridayLine.setLayout( new BoxLayout( FridayLine, BoxLayout.X_AXIS ) );
		FridayLine.add( friday );
		FridayLine.add( Box.createHorizontalGlue() );
		JPanel DaysLine = new JPanel();
		// The grid fills row by row, so its five rows of days land as Monday and Tuesday, then
		// Wednesday and Thursday, then Friday alone in the third row.
		DaysLine.setLayout( new GridLayout( 3, 2 ) );
		DaysLine.add( MondayLine );
		DaysLine.add( TuesdayLine );
		DaysLine.add( WednesdayLine );
		DaysLine.add( ThursdayLine );
		DaysLine.add( FridayLine );
		
		JPanel BeginTimeLine = new JPanel();
		BeginTimeLine.setLayout( new BoxLayout( BeginTimeLine, BoxLayout.X_AXIS ) );
		BeginTimeLine.add( new JLabel( "  Begin Time:  " ) );
		
		// Hours use a 24-hour range here; TimeSlot's 12-hour display subtracts 12 from any hour
		// above 12.
		BeginTimeHourInput = new JSpinner( new SpinnerNumberModel( 8, 0, 23, 1 ) );
		// set JSpinner preferred size manually!
		//	after being constructed, so it doesn't look tacky
		Dimension tempdim = BeginTimeHourInput.getPreferredSize();
		// The width is fixed at 50 pixels while the spinner's own height is kept; setting the
		// maximum as well stops BoxLayout from stretching the spinner across the row.
		BeginTimeHourInput.setPreferredSize( new Dimension( 50, tempdim.height ) );
		BeginTimeHourInput.setMinimumSize( new Dimension( 50, tempdim.height ) );
		BeginTimeHourInput.setMaximumSize( new Dimension( 50, tempdim.height ) );
		BeginTimeHourInput.addChangeListener( new SpinnerListener() );
		BeginTimeLine.add( BeginTimeHourInput );
		
		BeginTimeMinuteInput = new JSpinner( new SpinnerNumberModel( 0, 0, 59, 1 ) );
		// set JSpinner preferred size manually!
		//	after being constructed, so it doesn't look tacky
		tempdim = BeginTimeMinuteInput.getPreferredSize();
		BeginTimeMinuteInput.setPreferredSize( new Dimension( 50, tempdim.height ) );
		BeginTimeMinuteInput.setMinimumSize( new Dimension( 50, tempdim.height ) );
		BeginTimeMinuteInput.setMaximumSize( new Dimension( 50, tempdim.height ) );
		BeginTimeMinuteInput.addChangeListener( new SpinnerListener() );
		BeginTimeLine.add( new JLabel( " : " ) );
		BeginTimeLine.add( BeginTimeMinuteInput );
		// The trailing glue takes up the spare width, so the label and spinners stay grouped on
		// the left.
		BeginTimeLine.add( Box.createHorizontalGlue() );
		
		JPanel EndTimeLine = new JPanel();
		EndTimeLine.setLayout( new BoxLayout( EndTimeLine, BoxLayout.X_AXIS ) );
		EndTimeLine.add( new JLabel( "  End Time:  " ) );
		
		// The end hour also starts at 8, so an untouched panel shows 8:00 to 8:00, which gives
		// slotMinutes a result of 0.
		EndTimeHourInput = new JSpinner( new SpinnerNumberModel( 8, 0, 23, 1 ) );
		// set JSpinner preferred size manually!
		//	after being constructed, so it doesn't look tacky
		tempdim = EndTimeHourInput.getPreferredSize();
		EndTimeHourInput.setPreferredSize( new Dimension( 50, tempdim.height ) );
		EndTimeHourInput.setMinimumSize( new Dimension( 50, tempdim.height ) );
		EndTimeHourInput.setMaximumSize( new Dimension( 50, tempdim.height ) );
		EndTimeHourInput.addChangeListener( new SpinnerListener() );
		EndTimeLine.add( EndTimeHourInput );
		
		EndTimeMinuteInput = new JSpinner( new SpinnerNumberModel( 0, 0, 59, 1 ) );
		// set JSpinner preferred size manually!
		//	after being constructed, so it doesn't look tacky
		tempdim = EndTimeMinuteInput.getPreferredSize();
		EndTimeMinuteInput.setPreferredSize( new Dimension( 50, tempdim.height ) );
		EndTimeMinuteInput.setMinimumSize( new Dimension( 50, tempdim.height ) );
		EndTimeMinuteInput.setMaximumSize( new Dimension( 50, tempdim.height ) );
		EndTimeMinuteInput.addChangeListener( new SpinnerListener() );
		EndTimeLine.add( new JLabel( " : " ) );
		EndTimeLine.add( EndTimeMinuteInput );
		EndTimeLine.add( Box.createHorizontalGlue() );
		
		
		JPanel OptionsLine = new JPanel();
		// The days grid sits above the begin time row and the end time row, stacked vertically in
		// that order.
		OptionsLine.setLayout( new BoxLayout( OptionsLine, BoxLayout.Y_AXIS ) );
		OptionsLine.add( DaysLine );
		OptionsLine.add( new SmallVertSpace() );
		OptionsLine.add( BeginTimeLine );
		OptionsLine.add( EndTimeLine );
		
		
		setLayout( new BorderLayout() );
		// Placing the column in BorderLayout.SOUTH leaves any extra height in the panel empty
		// above the inputs instead of stretching them.
		add( OptionsLine, BorderLayout.SOUTH );
	}
	
	// Spinner change listener; changes are not acted on
	private class SpinnerListener implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			
		}
		
	}
	
}
