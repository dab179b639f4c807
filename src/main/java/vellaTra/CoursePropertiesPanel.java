/*
 * Edits one course's name, subtitle, tentative flag and a list of room and time pairs in a Swing
 * panel. The public lists rooms and times are parallel by index, and the JList model is rebuilt
 * from them by updateRoomTimeDisplay after every change. Toolbar buttons and a double click open a
 * RoomAndTimeSlotInputPanel in a confirm dialog through processTimeInput, which validates the
 * input and rejects slots that intersect other entries before it adds or replaces a pair. The
 * second constructor seeds the fields from a PersonalScheduleObject, and callers read the public
 * fields back.
 */
package vellaTra;

import java.awt.BorderLayout;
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
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as its own mouse listener on the times list, so a double click can open the edit dialog.
 */
public class CoursePropertiesPanel extends JPanel implements MouseListener  {
    public PersonalVellaTra parent;
    public ClassLoader cl;
    public JTextField classselect;
    public JTextField subtitle;
    public JRadioButton tentativeYes;
    public JRadioButton tentativeNo;
    private JToolBar MainTools;
    private JList ClassTimesDisplay;
    private DefaultListModel ClassTimesModel;
    /**
     * Entry i of rooms is the room for times.get(i); every add, set and remove touches both lists
     * at the same index, and onEdit and onDelete index both lists by the selected row.
     */
    public ArrayList<String> rooms = new ArrayList<String>();
    public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();
    /**
     * Mirrors the Yes/No radio buttons and is kept in step by their action listeners.
     */
    public boolean tentative = false;

    public CoursePropertiesPanel(final PersonalVellaTra printer) {
        parent = printer;
        // The class loader loads the toolbar icons in createToolBar, so it must be set before
        // setupPanel runs.
        cl = parent.getClass().getClassLoader();
        setupPanel();
    }

    public CoursePropertiesPanel(final PersonalVellaTra printer, final PersonalScheduleObject source) {
        parent = printer;
        cl = parent.getClass().getClassLoader();
        setupPanel();
        classselect.setText(source.line1);
        subtitle.setText(source.line3);
        // Fresh lists replace the empty ones setupPanel displayed; rooms are copied by reference
        // and each TimeSlot goes through its clone method, so adding or removing entries here
        // leaves source's own lists unchanged.
        rooms = new ArrayList<String>();
        times = new ArrayList<TimeSlot>();
        for (int i = 0; i < source.rooms.size(); i++) {
            rooms.add(source.rooms.get(i));
        }
        for (int i = 0; i < source.times.size(); i++) {
            times.add(source.times.get(i).clone());
        }
        tentative = source.tentative;
        // setSelected does not fire the action listeners, so the tentative field is assigned first
        // and the buttons are set to match it.
        tentativeYes.setSelected(tentative);
        tentativeNo.setSelected(!tentative);
        // setupPanel filled the list while rooms was still empty, so it is rebuilt now that the
        // pairs are loaded.
        updateRoomTimeDisplay();
    }

    private void setupPanel() {
        final JPanel ClassSelectorLine = new JPanel();
        ClassSelectorLine.setLayout(new BoxLayout(ClassSelectorLine, BoxLayout.X_AXIS));
        ClassSelectorLine.add(new JLabel("  Course:  "));
        classselect = new JTextField();
        ClassSelectorLine.add(classselect);
        final JPanel SubtitleLine = new JPanel();
        SubtitleLine.setLayout(new BoxLayout(SubtitleLine, BoxLayout.X_AXIS));
        SubtitleLine.add(new JLabel("  Subtitle:  "));
        subtitle = new JTextField();
        SubtitleLine.add(subtitle);
        final JPanel TentativeLine = new JPanel();
        TentativeLine.setLayout(new BoxLayout(TentativeLine, BoxLayout.X_AXIS));
        TentativeLine.add(new JLabel("  Tentative:  "));
        tentativeYes = new JRadioButton("Yes");
        tentativeYes.addActionListener(new ActionListener(){
                                                               public void actionPerformed(final ActionEvent evt) {
                                                                   // Both listeners write the same flag; because the
                                                                   // group keeps one button selected, clicking Yes
                                                                   // yields true and clicking No yields false.
                                                                   tentative = tentativeYes.isSelected();
                                                               }});
        tentativeNo = new JRadioButton("No");
        tentativeNo.addActionListener(new ActionListener(){
                                                               public void actionPerformed(final ActionEvent evt) {
                                                                   tentative = !tentativeNo.isSelected();
                                                               }});
        // The ButtonGroup makes Yes and No mutually exclusive.
        final ButtonGroup TentativeGroup = new ButtonGroup();
        TentativeGroup.add(tentativeYes);
        TentativeGroup.add(tentativeNo);
        tentativeYes.setSelected(tentative);
        tentativeNo.setSelected(!tentative);
        TentativeLine.add(tentativeYes);
        TentativeLine.add(tentativeNo);
        TentativeLine.add(Box.createHorizontalGlue());
        // Must run before MainTools is added to ClassTimesPanel below, or a null toolbar would be
        // added.
        createToolBar();
        ClassTimesModel = new DefaultListModel();
        ClassTimesDisplay = new JList(ClassTimesModel);
        // Single selection lets getSelectedIndex name exactly one row for editing or deleting.
        ClassTimesDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ClassTimesDisplay.addMouseListener(this);
        final JScrollPane ClassTimesDisplaySP = new JScrollPane(ClassTimesDisplay);
        ClassTimesDisplaySP.setPreferredSize(new Dimension(400, 100));
        final JPanel ClassTimesPanel = new JPanel();
        ClassTimesPanel.setLayout(new BorderLayout());
        ClassTimesPanel.add(MainTools, BorderLayout.NORTH);
        ClassTimesPanel.add(ClassTimesDisplaySP, BorderLayout.CENTER);
        ClassTimesPanel.setBorder(BorderFactory.createTitledBorder(" Rooms and Times "));
        updateRoomTimeDisplay();
        final JPanel OptionsLine = new JPanel();
        OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
        OptionsLine.add(ClassSelectorLine);
        OptionsLine.add(new SmallVertSpace());
        OptionsLine.add(SubtitleLine);
        OptionsLine.add(new SmallVertSpace());
        OptionsLine.add(TentativeLine);
        OptionsLine.add(new SmallVertSpace());
        OptionsLine.add(ClassTimesPanel);
        setLayout(new BorderLayout());
        add(OptionsLine, BorderLayout.NORTH);
    }

    private class SpinnerListener implements ChangeListener {
                                                               public void stateChanged(final ChangeEvent e) {
                                                               }}

    private void createToolBar(){
        MainTools = new JToolBar("Timeslot Tools");
		MainTools.setFloatable(false);
		MainTools.setOpaque(false);
		// Icons come from images/ on the class path through cl, each button drawn at 25 by 25.
		final ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Timeslot", 25, 25);
		NewTimeTool.addActionListener(new ActionListener(){public void actionPerformed(final ActionEvent evt){onNew();}});
		final ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Timeslot Information", 25, 25);
		EditTimeTool.addActionListener(new ActionListener(){public void actionPerformed(final ActionEvent evt){onEdit();}});
		final ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Timeslot", 25, 25);
		DeleteTimeTool.addActionListener(new ActionListener(){public void actionPerformed(final ActionEvent evt){onDelete();}});
		MainTools.add(NewTimeTool);
		MainTools.add(EditTimeTool);
		MainTools.add(DeleteTimeTool);
    }

    /**
     * An empty input panel, with pos -1 so that no existing slot is left out of the conflict
     * check.
     */
    private void onNew(){
        final RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(parent);
        processTimeInput(timeInput, true, -1);
    }

    private void onEdit(){
        // Does nothing without a selection; the selected row picks the room and time from the
        // parallel lists and is passed on, so processTimeInput replaces that entry and skips it in
        // the conflict check.
        if (ClassTimesDisplay.getSelectedIndex() >= 0){
            final RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(parent, rooms.get(ClassTimesDisplay.getSelectedIndex()),times.get(ClassTimesDisplay.getSelectedIndex()));
            processTimeInput(timeInput, false, ClassTimesDisplay.getSelectedIndex());
        }
    }

    private void onDelete(){
        final int pos = ClassTimesDisplay.getSelectedIndex();
        if (pos >= 0){
            // Only a YES answer removes the pair, taking it out of both lists at the same index.
            final int resp = JOptionPane.showConfirmDialog(this, "Do you wish to remove the selected timeslot?", "Remove Timeslot", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (resp == JOptionPane.YES_OPTION){
                rooms.remove(pos);
                times.remove(pos);
                updateRoomTimeDisplay();
            }
        }
    }

    private void updateRoomTimeDisplay(){
        ClassTimesModel.clear();
        for (int i = 0; i < rooms.size(); i++){
            String CourseListEntry = "";
            // Row i is the room, a space and times.get(i)'s 12-hour display string; rows match
            // list indexes one to one.
            CourseListEntry += rooms.get(i)+" "+times.get(i).toDisplayString12HR();
            ClassTimesModel.addElement(CourseListEntry);
        }
    }

    /**
     * Shows the same timeInput panel in an OK/Cancel dialog again and again until the input passes
     * every check or the user cancels, so the values entered survive a failed attempt. When
     * newtime is true the pair is appended, otherwise pos is the index that is replaced.
     */
    private void processTimeInput(final RoomAndTimeSlotInputPanel timeInput, final boolean newtime, int pos){
        TimeSlot temptimeslot = null;
        String title = "";
        if (newtime){
            title = "Input a New Timeslot";
        }
        else {
            title = "Edit Timeslot Information";
        }
        // New slots force pos to -1, so the conflict loop compares the slot with every existing
        // entry.
        if (newtime){
            pos = -1;
        }
        String d = "";
        int bth = 0;
        int btm = 0;
        int eth = 0;
        int etm = 0;
        String roomname = "";
        boolean timeOK = false; //used to catch weird things like overlapping time slots
        boolean processTimeslot = false;
        while (!timeOK){
            //keep the dialog until everything is OK or the cancel button has been pressed.
            final int resp = JOptionPane.showConfirmDialog(this, timeInput, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (resp == JOptionPane.OK_OPTION){
                // The days string is built in the fixed order M, T, W, R, F with Thursday as R;
                // Monday and Wednesday give "MW".
                d = "";
                if (timeInput.monday.isSelected()){d += "M";}
                if (timeInput.tuesday.isSelected()){d += "T";}
                if (timeInput.wednesday.isSelected()){d += "W";}
                if (timeInput.thursday.isSelected()){d += "R";}
                if (timeInput.friday.isSelected()){d += "F";}
                bth = ((Integer)timeInput.BeginTimeHourInput.getValue()).intValue();
                btm = ((Integer)timeInput.BeginTimeMinuteInput.getValue()).intValue();
                eth = ((Integer)timeInput.EndTimeHourInput.getValue()).intValue();
                etm = ((Integer)timeInput.EndTimeMinuteInput.getValue()).intValue();
                roomname = timeInput.roomselect.getText().trim();
                boolean errorFound = false;
                // The checks run in order, and errorFound lets only the first failing check show a
                // message; no days and no room together report only the days error.
                if (d.length() == 0){
                    JOptionPane.showMessageDialog(this, "There must be at least one day of the week selected.", "Days Error", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }
                if (!errorFound && roomname.equalsIgnoreCase("")){
                    JOptionPane.showMessageDialog(this, "There must be a room name.", "Room Error", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }
                // The end must be strictly after the begin: 9:30 to 9:30 fails through btm >= etm,
                // 10:00 to 9:45 fails through bth > eth, and 9:30 to 9:45 passes.
                boolean lessthan = true;
                if (bth > eth){
                    lessthan = false;
                }
                if (bth == eth && btm >= etm){
                    lessthan = false;
                }
                if (!errorFound && !lessthan){
                    JOptionPane.showMessageDialog(this, "The class end time must be after the class begin time.", "Time Error", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }
                // The slot is built even after an earlier error; the conflict result is then
                // computed but its message is shown only when no earlier check failed.
                temptimeslot = new TimeSlot(d, bth, btm, eth, etm);
                boolean timeConflict = false;
                // Each existing slot except index pos is compared, so editing row 2 never
                // conflicts with row 2's own old time.
                for (int i = 0; i < times.size(); i++) {
                    final TimeSlot ts = times.get(i);
                    if (i != pos){
                        if (ts.timesIntersect(temptimeslot)){
                            timeConflict = true;
                        }
                    }
                }
                if (!errorFound && timeConflict){
                    JOptionPane.showMessageDialog(this, "The there is a time conflict between this time and one already being used.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }
                if (!timeConflict && !errorFound){ //time is OK if there was not time conflicts and no inputs are empty and there are start and end times.
                    timeOK = true;
                    processTimeslot = true;
                }
            }
            else {
                // Cancel, or closing the dialog, ends the loop with processTimeslot still false,
                // leaving both lists untouched.
                timeOK = true;
            }
        }
        if (processTimeslot){
            // A new slot is appended to both lists; an edit overwrites both at pos.
            if (newtime && temptimeslot != null){
                rooms.add(roomname);
                times.add(temptimeslot);
            }
            else {
                rooms.set(pos, roomname);
                times.set(pos, temptimeslot);
            }
            updateRoomTimeDisplay();
        }
    }

    public void mouseClicked(final MouseEvent e){
        // A double left click on a selected row opens the same edit dialog as the toolbar button.
        if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && ClassTimesDisplay.getSelectedIndex() >= 0) {
			onEdit();
		}
    }
    public void mouseEntered(final MouseEvent e){}
    public void mouseExited(final MouseEvent e){}
    public void mousePressed(final MouseEvent e){}
    public void mouseReleased(final MouseEvent e){}
}
