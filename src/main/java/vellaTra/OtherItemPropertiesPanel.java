/*
 * Edits a non-class schedule item: its name, subtitle, type, tentative flag and a list of room and
 * time pairs. Rooms and times live in two lists that share indices, and the display, add, edit and
 * delete steps all keep them the same length. The toolbar buttons and a double-click open a dialog
 * in processTimeInput, which checks the days, the order of begin and end, and overlaps with other
 * rows before storing an entry. The second constructor fills the form from an existing schedule
 * item.
 */
package vellaTra;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class OtherItemPropertiesPanel extends JPanel implements MouseListener  {

    private class SpinnerListener implements ChangeListener	{
	@Override
    public void stateChanged(ChangeEvent e)	{	}
    }

    public PersonalVellaTra parent;
    public ClassLoader cl;
    public JTextField classselect, subtitle;
    public JRadioButton tentativeYes, tentativeNo;
    private javax.swing.JToolBar MainTools;
    private javax.swing.JList ClassTimesDisplay;
    private javax.swing.DefaultListModel ClassTimesModel;
    /**
     * Parallel to times: entry i of each list describes the same row of the list display.
     */
    public ArrayList<String> rooms = new ArrayList<String>();
    public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();
    /**
     * Mirrors the selected radio button, kept current by the two button listeners.
     */
    public boolean tentative = false;
    public JComboBox typeselect;

    public OtherItemPropertiesPanel(PersonalVellaTra owner) {	  
	//Set up parent
	this.parent = owner;
	//Get Classloader
	cl = this.parent.getClass().getClassLoader();
	setupPanel();
    }

    
    public OtherItemPropertiesPanel(PersonalVellaTra owner, PersonalScheduleObject schedule) {	  
	//Set up parent
	this.parent = owner;
	//Get Classloader
	cl = this.parent.getClass().getClassLoader();
	setupPanel();

	classselect.setText(schedule.line1);

	subtitle.setText(schedule.line3);

	// Fresh lists, and cloned time slots, so that edits here do not reach the schedule's own lists
	// until a caller copies them back.
	rooms = new ArrayList<String>();
	times = new ArrayList<TimeSlot>();

	for(int i=0;i<schedule.rooms.size();i++) {
	    this.rooms.add(schedule.rooms.get(i));
	}

	for(int i=0;i<schedule.times.size();i++) {
	    this.times.add(schedule.times.get(i).clone());
	}

	tentative = schedule.tentative;
	tentativeYes.setSelected(tentative);
	tentativeNo.setSelected(!tentative);

	// The indices follow the order of the items added in setupPanel. A type matching none of the
	// five keeps the combo box's first item, "Meeting".
	if(schedule.type.equalsIgnoreCase("Meeting")) {
	    typeselect.setSelectedIndex(0);
	}
	if(schedule.type.equalsIgnoreCase("Research")) {
	    typeselect.setSelectedIndex(1);
	}
	if(schedule.type.equalsIgnoreCase("Class Prep.")) {
	    typeselect.setSelectedIndex(2);
	}
	if(schedule.type.equalsIgnoreCase("Grading")) {
	    typeselect.setSelectedIndex(3);
	}
	if(schedule.type.equalsIgnoreCase("Other")) {
	    typeselect.setSelectedIndex(4);
	}

	// Needed because setupPanel filled the list display while both lists were still empty.
	updateRoomTimeDisplay();
    }
  
    private void setupPanel() {
	JPanel ClassSelectorLine = new JPanel();
	ClassSelectorLine.setLayout(new BoxLayout(ClassSelectorLine,BoxLayout.X_AXIS));
	ClassSelectorLine.add(new JLabel("  Name:  "));
	classselect = new JTextField();
	ClassSelectorLine.add(classselect);

	JPanel SubtitleLine = new JPanel();
	SubtitleLine.setLayout(new BoxLayout(SubtitleLine,BoxLayout.X_AXIS));
	SubtitleLine.add(new JLabel("  Subtitle:  "));
	subtitle = new JTextField();
	SubtitleLine.add(subtitle);

	JPanel TentativeLine = new JPanel();
	TentativeLine.setLayout(new BoxLayout(TentativeLine,BoxLayout.X_AXIS));
	TentativeLine.add(new JLabel("  Tentative:  "));

	tentativeYes = new JRadioButton("Yes");
	tentativeYes.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // Each button sets the flag only from its own state; the ButtonGroup keeps
                        // the two exclusive.
                        tentative = ((tentativeYes.isSelected()) ? true : false);
                    }
		});

	tentativeNo = new JRadioButton("No");
	tentativeNo.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        tentative = ((tentativeNo.isSelected()) ? false : true);
                    }
		});

	ButtonGroup TentativeGroup = new ButtonGroup();
	TentativeGroup.add(tentativeYes);
	TentativeGroup.add(tentativeNo);

	tentativeYes.setSelected(tentative);
	tentativeNo.setSelected(!tentative);

	TentativeLine.add(tentativeYes);
	TentativeLine.add(tentativeNo);
	TentativeLine.add(Box.createHorizontalGlue());

	typeselect = new JComboBox();
	typeselect.addItem("Meeting");
	typeselect.addItem("Research");
	typeselect.addItem("Class Prep.");
	typeselect.addItem("Grading");
	typeselect.addItem("Other");

	JPanel TypeLine = new JPanel();
	TypeLine.setLayout(new BoxLayout(TypeLine,BoxLayout.X_AXIS));
	TypeLine.add(new JLabel("  Type:  "));
	TypeLine.add(typeselect);
	TypeLine.add(Box.createHorizontalGlue());
	Dimension tempdim = typeselect.getPreferredSize();
	// Fixing the preferred, minimum and maximum width to 150 stops BoxLayout from stretching the
	// box across the line, while the natural height is kept.
	typeselect.setPreferredSize(new Dimension(150,tempdim.height));
	typeselect.setMinimumSize(new Dimension(150,tempdim.height));
	typeselect.setMaximumSize(new Dimension(150,tempdim.height));
	
	
	//Toolbar
	createToolBar();

	//Room Sections Display
	ClassTimesModel = new javax.swing.DefaultListModel();
	ClassTimesDisplay = new javax.swing.JList(ClassTimesModel);
	ClassTimesDisplay.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	// Lets mouseClicked turn a double-click on a row into an edit.
	ClassTimesDisplay.addMouseListener(this);
	
	JScrollPane ClassTimesDisplaySP = new JScrollPane(ClassTimesDisplay);
	ClassTimesDisplaySP.setPreferredSize(new Dimension(400,100));
	
	JPanel ClassTimesPanel = new JPanel();
	ClassTimesPanel.setLayout(new java.awt.BorderLayout());
	ClassTimesPanel.add(MainTools,java.awt.BorderLayout.NORTH);
	ClassTimesPanel.add(ClassTimesDisplaySP,java.awt.BorderLayout.CENTER);
	ClassTimesPanel.setBorder(BorderFactory.createTitledBorder(" Rooms and Times "));
    
	//Display
	updateRoomTimeDisplay();

	JPanel OptionsLine = new JPanel();
	OptionsLine.setLayout(new BoxLayout(OptionsLine,BoxLayout.Y_AXIS));
	OptionsLine.add(ClassSelectorLine);
	OptionsLine.add(new SmallVertSpace());
	OptionsLine.add(SubtitleLine);
	OptionsLine.add(new SmallVertSpace());
	OptionsLine.add(TypeLine);
	OptionsLine.add(new SmallVertSpace());
	OptionsLine.add(TentativeLine);
	OptionsLine.add(new SmallVertSpace());
	OptionsLine.add(ClassTimesPanel);

	this.setLayout(new java.awt.BorderLayout());
	this.add(OptionsLine,java.awt.BorderLayout.NORTH);
    }

    private void createToolBar() {
	this.MainTools = new javax.swing.JToolBar("Timeslot Tools");
	this.MainTools.setFloatable(false);
	this.MainTools.setOpaque(false);

	ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Timeslot", 25, 25);
	NewTimeTool.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    onNew();
		}
	    });
	
	ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Timeslot Information", 25, 25);
	EditTimeTool.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    onEdit();
		}
	    });
	
	ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Timeslot", 25, 25);
	DeleteTimeTool.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    onDelete();
		}
	    });
	
	this.MainTools.add(NewTimeTool);
	this.MainTools.add(EditTimeTool);
	this.MainTools.add(DeleteTimeTool);
    }

    //Timeslot functions
    private void onNew() {
	RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(this.parent);
	processTimeInput(timeInput, true, -1);
    }

    private void onEdit() {
	if(this.ClassTimesDisplay.getSelectedIndex() >= 0) {
	    // Opens the dialog with the selected row's room and time, and passes that index so the row
	    // is replaced and is not checked against itself.
	    RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(this.parent,this.rooms.get(this.ClassTimesDisplay.getSelectedIndex()),this.times.get(this.ClassTimesDisplay.getSelectedIndex()));
	    processTimeInput(timeInput, false, this.ClassTimesDisplay.getSelectedIndex());
	}
    }

    private void onDelete() {
	int pos = this.ClassTimesDisplay.getSelectedIndex();
	if(pos >= 0) {
	    int resp = JOptionPane.showConfirmDialog(this, "Do you wish to remove the selected timeslot?", "Remove Timeslot", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	    if(resp == JOptionPane.YES_OPTION) {
		// Removes the same index from both lists to keep them parallel.
		this.rooms.remove(pos);
		this.times.remove(pos);
		updateRoomTimeDisplay();
	    }
	}
    }
    
    private void updateRoomTimeDisplay() {
	// Rebuilt from scratch after each change, so a row's index in the display always equals its
	// index in rooms and times.
	this.ClassTimesModel.clear();
	for(int i=0;i<this.rooms.size();i++) {
	    String CourseListEntry = "";
	    CourseListEntry += this.rooms.get(i) + " " + times.get(i).toDisplayString12HR();
	    this.ClassTimesModel.addElement(CourseListEntry);
	}
    }
    
    /**
     * Shows the same input panel again after each failed check, so the user's entries stay in
     * place until they are valid or the dialog is cancelled.
     */
    private void processTimeInput(RoomAndTimeSlotInputPanel timeInput, boolean newtime, int pos) {
	TimeSlot temptimeslot = null;
	String title = "";
	if(newtime) {
	    title = "Input a New Timeslot";
	} else {
	    title = "Edit Timeslot Information";
	}
	if(newtime) {
	    pos = -1;
	}
	//Get Timeslot
	String days = "";
	int bth = 0, btm = 0, eth = 0, etm = 0;
	boolean timeOK = false, processTimeslot = false;
	String roomname = "";
	while(!timeOK) {
	    int resp = JOptionPane.showConfirmDialog(this, timeInput, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	    if(resp == JOptionPane.OK_OPTION) {
		//Get Days Selected
		days = "";
		if(timeInput.monday.isSelected()) {
		    days += "M";
		}
		if(timeInput.tuesday.isSelected()) {
		    days += "T";
		}
		if(timeInput.wednesday.isSelected()) {
		    days += "W";
		}
		if(timeInput.thursday.isSelected()) {
		    days += "R";
		}
		if(timeInput.friday.isSelected()) {
		    days += "F";
		}
		//Get Times
		bth = ((Integer) timeInput.BeginTimeHourInput.getValue()).intValue();
		btm = ((Integer) timeInput.BeginTimeMinuteInput.getValue()).intValue();
		eth = ((Integer) timeInput.EndTimeHourInput.getValue()).intValue();
		etm = ((Integer) timeInput.EndTimeMinuteInput.getValue()).intValue();
		//Get Room Name
		roomname = timeInput.roomselect.getText().trim();
		//Check Data
		boolean errorFound = false;
		//Check for at least one day selected
		if(days.length() == 0) {
		    JOptionPane.showMessageDialog(this, "There must be at least one day of the week selected.", "Days Error", JOptionPane.WARNING_MESSAGE);
		    errorFound = true;
		}
		//Check that end time is after begin time
		boolean lessthan = true;
		// The end must be strictly later: 9:00 to 10:15 passes, while 9:30 to 9:30 and 10:00 to
		// 9:45 both fail.
		if(bth > eth) {
		    lessthan = false;
		}
		if(bth == eth) {
		    if(btm >= etm) {
			lessthan = false;
		    }
		}
		// Only the first error found is shown, so a missing day hides the time-order message, and
		// both of those hide a conflict message.
		if(!errorFound) {
		    if(!lessthan) {
			JOptionPane.showMessageDialog(this, "The item end time must be after the item begin time.", "Time Error", JOptionPane.WARNING_MESSAGE);
			errorFound = true;
		    }
		}
		//Check for time conflicts
		temptimeslot = new TimeSlot(days,bth,btm,eth,etm);
		boolean timeConflict = false;
		for(int i=0;i<times.size();i++) {
		    TimeSlot ts = times.get(i);
		    // When editing, the row being replaced is skipped so it cannot conflict with itself.
		    if(i != pos) {
			if(ts.timesIntersect(temptimeslot)) {
			    timeConflict = true;
			}
		    }
		}
		if(!errorFound) {
		    if(timeConflict) {
			JOptionPane.showMessageDialog(this, "The there is a time conflict between this time and one already being used.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
			errorFound = true;
		    }
		}
		//If no errors found break loop and process new schedule object
		if(!timeConflict && !errorFound) {
		    processTimeslot = true;
		    timeOK = true;
		}
	    } else {
		timeOK = true;
	    }
	}

	// Cancel leaves processTimeslot false, so the lists and the display stay unchanged.
	if(processTimeslot) {
	    if(newtime && temptimeslot != null) {
		this.rooms.add(roomname);
		this.times.add(temptimeslot);
	    } else {
		// Replaces the entry in place at pos in both lists, keeping its row position.
		this.rooms.set(pos,roomname);
		this.times.set(pos,temptimeslot);
	    }
	    this.updateRoomTimeDisplay();
	}
    }


    @Override
    public void mouseClicked(MouseEvent e) {
	// Only a left-button double-click on a selected row opens the edit dialog; other clicks are
	// ignored.
	if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
	    if(this.ClassTimesDisplay.getSelectedIndex() >= 0) {
		onEdit();
	    }
	}
    }
    @Override
    public void mousePressed(MouseEvent e) {}
    @Override
    public void mouseReleased(MouseEvent e) {}
    @Override
    public void mouseEntered(MouseEvent e) {}
    @Override
    public void mouseExited(MouseEvent e) {}
}
