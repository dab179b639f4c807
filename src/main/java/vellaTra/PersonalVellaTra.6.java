package vellaTra;

import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;

public class PersonalVellaTra
    extends JFrame
    implements WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener
{
    private static String VersionNum = "1.5.1"; // Version 1.5.1 of the code

    public ClassLoader cl = getClass().getClassLoader(); // This is needed to get the icon images

    // Clipboard used to copy the schedule image
    private Clipboard clipboard;

    // Menu item whose text changes at runtime
    private JMenuItem view_optionsItem;

    // Menu and menu Bar functions
    private JMenuBar MainMenu;

    // Tool bars
    private JToolBar MainTools;

    // Class Schedules
    public ArrayList<PersonalScheduleObject> classSchedule = new ArrayList<PersonalScheduleObject>();
    /**
     * The conflict check refers to these lists by number: classSchedule is 1, officeSchedule is 2
     * and otherSchedule is 3.
     */
    public ArrayList<PersonalScheduleObject> officeSchedule = new ArrayList<PersonalScheduleObject>();
    public ArrayList<PersonalScheduleObject> otherSchedule = new ArrayList<PersonalScheduleObject>();

    // Individual stuff
    private JList OfficeHourDisplayList;
    /**
     * Unchecked by default, so overlapping times are rejected unless the user allows them.
     */
    public JCheckBox allowTimeConflicts = new JCheckBox("Allow Time Conflicts",false);

    // Professor Schedule Panel, Calendar View
    private ProfessorSchedulePanel profScheduleDisplay;

    // Tabbed Panel to hold schedules and Description Information
    private JTabbedPane optionsPane;

    // Label to hold size of schedule image
    private JLabel scheduleSizeInPixels;

    private void createMenu() {
        // Create the menu bar.
        MainMenu = new JMenuBar();
        MainMenu.setOpaque(false);

	// Now create all of the menus
        JMenu FileMenu = new JMenu("File");
	FileMenu.setMnemonic('F');
        JMenu ViewMenu = new JMenu("Edit");
	ViewMenu.setMnemonic('E');
        JMenu HelpMenu = new JMenu("Help");
	HelpMenu.setMnemonic('H');

	// Create all of the menu items *********************************************************************************
	JMenuItem file_newMenuItem = new JMenuItem("New", new ImageIcon(cl.getResource("images/FileNewImage.GIF")));
	file_newMenuItem.setMnemonic('N');
	file_newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
	file_newMenuItem.addActionListener(
	    new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onNew();
		}
	    }
	);
	JMenuItem file_openMenuItem = new JMenuItem("Open...", new ImageIcon(cl.getResource("images/FileOpenImage.GIF")));
	file_openMenuItem.setMnemonic('O');
	file_openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
	file_openMenuItem.addActionListener(
	    new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onFileOpen(null);
		}
	    }
	);
	JMenuItem file_mergeMenuItem = new JMenuItem("Load Master Schedule File Contents...", new ImageIcon(cl.getResource("images/ClassViewer.GIF")));
	file_mergeMenuItem.setMnemonic('L');
	file_mergeMenuItem.addActionListener(
	    new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onMergeScheduleFile();
		}
	    }
	);
	JMenuItem file_saveMenuItem = new JMenuItem("Save", new ImageIcon(cl.getResource("images/FileSaveImage.GIF")));
	file_saveMenuItem.setMnemonic('S');
	file_saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
	file_saveMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onFileSave();
		}
	    }
	);
	JMenuItem file_saveasMenuItem = new JMenuItem("Save As...", new ImageIcon(cl.getResource("images/FileSaveAsImage.GIF")));
	file_saveasMenuItem.setMnemonic('A');
	file_saveasMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK));
	file_saveasMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onFileSaveAs();
		}
	    }
	);
	JMenuItem report_copyMenuItem = new JMenuItem("Copy Schedule Image", new ImageIcon(cl.getResource("images/CopyImage.GIF")));
	report_copyMenuItem.setMnemonic('C');
	report_copyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
	report_copyMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    // The clipboard field must be assigned before this action runs, or setContents throws
		    // a NullPointerException.
		    clipboard.setContents(new ImageSelection(profScheduleDisplay.getBufferedImage()), null);
		}
	    }
	);
	JMenuItem report_saveImageMenuItem = new JMenuItem("Save Schedule Image...", new ImageIcon(cl.getResource("images/FileSaveColorCorrImage.GIF")));
	report_saveImageMenuItem.setMnemonic('S');
	report_saveImageMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
	report_saveImageMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    saveBufferedImage(profScheduleDisplay.getBufferedImage());
		}
	    }
	);
	JMenuItem report_printPreviewMenuItem = new JMenuItem("Print Preview...", new ImageIcon(cl.getResource("images/PrintPreviewIcon.GIF")));
	report_printPreviewMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
        report_printPreviewMenuItem.setMnemonic('P');
	report_printPreviewMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onPrintPreview();
            }
		}
	);
	view_optionsItem = new JMenuItem("Hide Options Panel", new ImageIcon(cl.getResource("images/MinimizeAllImage.GIF")));
	view_optionsItem.setMnemonic('O');
	view_optionsItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onShowHideOptions();
		}
	    }
	);
	JMenuItem helpMenuItem = new JMenuItem("Schedule Card Printer Help...", new ImageIcon(cl.getResource("images/HelpImage.GIF")));
	helpMenuItem.setMnemonic('H');
	helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
	helpMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onShowHelp();
		}
	    }
	);
	JMenuItem ExitMenuItem = new JMenuItem("Exit", new ImageIcon(cl.getResource("images/RemoveImage.GIF")));
	ExitMenuItem.setMnemonic('x');
	ExitMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    // Passes null as the event, so windowClosing must not read its argument.
		    windowClosing(null);
		}
	    }
	);
	JMenuItem AboutPGMenuItem = new JMenuItem("About the Personal Schedule Card Printer - Version " + VersionNum + "...", new ImageIcon(cl.getResource("images/SchAbout.PNG")));
	AboutPGMenuItem.setMnemonic('A');
	AboutPGMenuItem.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent evt) {
		    onShowAbout();
		}
	    }
	);

	// Add the menu items to their menus ****************************************************************************
	FileMenu.add(file_newMenuItem);
	FileMenu.add(file_openMenuItem);
	FileMenu.addSeparator();
	FileMenu.add(file_mergeMenuItem);
	FileMenu.addSeparator();
	FileMenu.add(file_saveMenuItem);
	FileMenu.add(file_saveasMenuItem);
	FileMenu.addSeparator();
	FileMenu.add(report_saveImageMenuItem);
	FileMenu.add(report_printPreviewMenuItem);
	FileMenu.addSeparator();
	FileMenu.add(ExitMenuItem);
        ViewMenu.add(report_copyMenuItem);
	ViewMenu.add(view_optionsItem);
	HelpMenu.add(helpMenuItem);
	HelpMenu.addSeparator();
	HelpMenu.add(AboutPGMenuItem);

	// Add the menus to the menubar *********************************************************************************
        MainMenu.add(FileMenu);
        MainMenu.add(ViewMenu);
        MainMenu.add(HelpMenu);
    }


    private void createToolBar() {
	// Create the tools bar
	MainTools = new JToolBar ("Scheduler Tools");
	// A fixed toolbar stays docked in the frame and cannot be dragged out.
	MainTools.setFloatable(false);
	MainTools.setOpaque(false);

	// Create the tools *********************************************************************************************
	ToolbarButton file_newTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "New", 25, 25);
	file_newTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onNew();
		}
	    }
	);
	ToolbarButton file_openTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileOpenImage.GIF")), "Open...", 25, 25);
	file_openTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onFileOpen(null);
		}
	    }
	);
	ToolbarButton file_mergeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ClassViewer.GIF")), "Load Master Schedule File Contents...", 25, 25);
	file_mergeTool.addActionListener(
	    new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onMergeScheduleFile();
		}
	    }
	);
	ToolbarButton file_saveTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileSaveImage.GIF")), "Save", 25, 25);
	file_saveTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onFileSave();
		}
	    }
	);
        ToolbarButton file_saveasTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileSaveAsImage.GIF")), "Save As...", 25, 25);
	file_saveasTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onFileSaveAs();
		}
	    }
	);
	ToolbarButton report_copyTool = new ToolbarButton(new ImageIcon(cl.getResource("images/CopyImage.GIF")), "Copy Schedule Image", 25, 25);
	report_copyTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    clipboard.setContents(new ImageSelection(profScheduleDisplay.getBufferedImage()), null);
		}
	    }
	);
	ToolbarButton report_saveTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileSaveColorCorrImage.GIF")), "Save Schedule Image...", 25, 25);
	report_saveTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    saveBufferedImage(profScheduleDisplay.getBufferedImage());
		}
	    }
	);
	ToolbarButton report_printPreviewTool = new ToolbarButton(new ImageIcon(cl.getResource("images/PrintPreviewIcon.GIF")), "Print Preview...", 25, 25);
	report_printPreviewTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onPrintPreview();
		}
	    }
	);
	ToolbarButton view_optionsTool = new ToolbarButton(new ImageIcon(cl.getResource("images/MinimizeAllImage.GIF")), "Show/Hide Options Panel", 25, 25);
	view_optionsTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onShowHideOptions();
		}
	    }
	);
	ToolbarButton helpTool = new ToolbarButton(new ImageIcon(cl.getResource("images/HelpImage.GIF")), "Scheduler Help", 25, 25);
	helpTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onShowHelp();
		}
	    }
	);
	ToolbarButton AboutPGTool = new ToolbarButton(new ImageIcon(cl.getResource("images/SchAbout.PNG")), "About the Personal Schedule Card Printer - Version " + VersionNum + "...", 25, 25);
	AboutPGTool.addActionListener(
	new ActionListener () {
		public void actionPerformed(ActionEvent evt) {
		    onShowAbout();
		}
	    }
	);

	// Now add the tools to the toolbar *****************************************************************************
	MainTools.add(file_newTool);
	MainTools.add(file_openTool);
	MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
	MainTools.add(file_mergeTool);
	MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
	MainTools.add(file_saveTool);
	MainTools.add(file_saveasTool);
        MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
	MainTools.add(report_copyTool);
	MainTools.add(report_saveTool);
	MainTools.add(report_printPreviewTool);
	MainTools.add(view_optionsTool);
	MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
	MainTools.add(helpTool);
	MainTools.add(AboutPGTool);

        // Following command makes sure everything after this remains on the right side of the display
	MainTools.add(Box.createHorizontalGlue());
        // Because of the glue above, this label sits at the right end of the toolbar.
        scheduleSizeInPixels = new JLabel();
        MainTools.add(scheduleSizeInPixels);

    }

    public void onShowHideOptions() {
	// The menu text is set from the visibility after the toggle. The starting text "Hide Options
	// Panel" matches a pane that starts visible.
	optionsPane.setVisible(!optionsPane.isVisible());
	if (optionsPane.isVisible()) {
	    view_optionsItem.setText("Hide Options Panel");
	} else {
	    view_optionsItem.setText("Show Options Panel");
	}
    }

    /**
     * Wraps a single slot in a temporary schedule object so the same conflict scan serves both a
     * lone time slot and a whole item.
     */
    private boolean FindAnyTimeConflicts(TimeSlot ts, int sotype, int pos, boolean reportConflicts) {
	PersonalScheduleObject thisSO = new PersonalScheduleObject();
	thisSO.times.add(ts);
	return FindAnyTimeConflicts(thisSO, sotype, pos, reportConflicts);
    }

    /**
     * Returns true if any slot of thisSO overlaps any slot already in the class, office or other
     * lists. sotype picks the list holding the item being edited (1 class, 2 office, 3 other) and
     * pos is its index there; that entry is skipped so an item never conflicts with itself.
     * Passing -1 as pos skips nothing, as for a new item. With reportConflicts false no dialog is
     * shown and only the result is used.
     */
    private boolean FindAnyTimeConflicts(PersonalScheduleObject thisSO, int sotype, int pos, boolean reportConflicts) {
	boolean errorFound = false;
	boolean timeConflict = false;
	PersonalScheduleObject so = null;
	TimeSlot time = null;

	// Check current schedules for intersections
	//   Class Times
	for (int i=0; i<classSchedule.size(); i++) {
	    so = classSchedule.get(i);
	    for (int j=0; j<so.times.size(); j++) {
		time = so.times.get(j);
		for (int k=0; k<thisSO.times.size(); k++) {
		    // Only the entry at pos in the matching list is skipped; the same index in the other
		    // two lists is still checked.
		    if (sotype == 1 && pos == i) continue; // This is the position of the times that we're currently checking, so skip it.
		    if (time.timesIntersect(thisSO.times.get(k))) {
			timeConflict = true;
		    }
		}
	    }
	}
	// timeConflict is never reset, so a class conflict also leaves it true for the later checks.
	// errorFound keeps the office and other messages from repeating it, so at most one warning
	// appears per call.
	if (!errorFound && timeConflict && reportConflicts) {
	    JOptionPane.showMessageDialog(this, "There is a time conflict with a current class.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
	    errorFound = true;
	}

	//   Office Hours
	for (int i=0; i<officeSchedule.size(); i++) {
	    so = officeSchedule.get(i);
	    for (int j=0; j<so.times.size(); j++) {
		time = so.times.get(j);
		for (int k=0; k<thisSO.times.size(); k++) {
		    if (sotype == 2 && pos == i) continue; // This is the position of the times that we're currently checking, so skip it.
		    if (time.timesIntersect(thisSO.times.get(k))) {
			timeConflict = true;
		    }
		}
	    }
	}
	if (!errorFound && timeConflict && reportConflicts) {
	    JOptionPane.showMessageDialog(this, "There is a time conflict with a current office hour.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
	    errorFound = true;
	}

	//   Other Schedule Items
	for (int i=0; i<otherSchedule.size(); i++) {
	    so = otherSchedule.get(i);
	    for (int j=0; j<so.times.size(); j++) {
		time = so.times.get(j);
		for (int k=0; k<thisSO.times.size(); k++) {
		    if (sotype == 3 && pos == i) continue; // This is the position of the times that we're currently checking, so skip it.
		    if (time.timesIntersect(thisSO.times.get(k))) {
			timeConflict = true;
		    }
		}
	    }
	}
	if (!errorFound && timeConflict && reportConflicts) {
	    JOptionPane.showMessageDialog(this, "There is a time conflict with a current schedule item.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
	    errorFound = true;
	}

	return timeConflict;
    }

    private void onEditOO() {
	// A selection index of -1 means nothing is selected, so nothing is edited.
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    // Office hours are built with exactly one slot, so the first slot is the whole entry.
	    TimeSlotInputPanel timeInput = new TimeSlotInputPanel
		(officeSchedule.get(pos).times.get(0));
	    processOOTimeInput(timeInput, false, pos);
	    changeMade();
	}
    }

    private void onDeleteOO() {
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    // The index is taken before the dialog opens and is used afterwards, so the list must not
	    // change while the dialog is open.
	    int resp = JOptionPane.showConfirmDialog(this,
						     "This will remove the office hour " + officeSchedule.get(pos).times.get(0).toDisplayString() + ".\n" +
						     "Do you wish to remove the office hour?",
						     "Remove Office Hour",
						     JOptionPane.OK_CANCEL_OPTION,
						     JOptionPane.QUESTION_MESSAGE);
	    // OK_OPTION and YES_OPTION are both 0 in JOptionPane, so this matches the OK button of the
	    // OK/Cancel dialog.
	    if (resp == JOptionPane.YES_OPTION) {
		officeSchedule.remove(pos);
		updateAllLists();
		changeMade();
	    }
	}
    }

    private void onTentativeOfficeHour() {
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    // Flips the tentative flag in place. The lists are refreshed so the display shows the new
	    // state.
	    officeSchedule.get(pos).tentative = !officeSchedule.get(pos).tentative;
	    updateAllLists();
	    changeMade();
	}
    }

    private void onNewOO() {
	TimeSlotInputPanel timeInput = new TimeSlotInputPanel();
	// Passing -1 as the position means the conflict check skips no existing office hour.
	processOOTimeInput(timeInput, true, -1);
	changeMade();
    }

    private void processOOTimeInput(TimeSlotInputPanel timeInput, boolean newtime, int pos) {
	int resp;
	String title = "";
	if (newtime) {
	    title = "Input a New Office Hour";
	} else {
	    title = "Edit Office Hour";
	}
	TimeSlot ts = null;
	String d="";
	int bth=0, btm=0, eth=0, etm=0;
	boolean timeOK = false;
	boolean processTimeslot = false;
	// The same input panel is shown again after each rejected entry, so the user's values stay in
	// place for correction.
	while (!timeOK) {
	    resp = JOptionPane.showConfirmDialog(this,
						 timeInput,
						 title,
						 JOptionPane.OK_CANCEL_OPTION,
						 JOptionPane.QUESTION_MESSAGE);
	    // Anything other than OK (cancel or closing the dialog) ends the input
	    if (resp != JOptionPane.OK_OPTION) {
		timeOK = true;
		continue;
	    }

	    // Days are encoded one letter each in Monday to Friday order, with R for Thursday. Monday
	    // and Wednesday give "MW".
	    d = "";
	    if ( timeInput.monday.isSelected ())    d += "M";
	    if ( timeInput.tuesday.isSelected ())   d += "T";
	    if ( timeInput.wednesday.isSelected ()) d += "W";
	    if ( timeInput.thursday.isSelected ())  d += "R";
	    if ( timeInput.friday.isSelected ())    d += "F";
	    // The inputs must hold Integer values; any other type makes these casts throw
	    // ClassCastException.
	    bth = (Integer) timeInput.BeginTimeHourInput.getValue();
	    btm = (Integer) timeInput.BeginTimeMinuteInput.getValue();
	    eth = (Integer) timeInput.EndTimeHourInput.getValue();
	    etm = (Integer) timeInput.EndTimeMinuteInput.getValue();

	    boolean errorFound = false;
	    // Each check runs only if no earlier one failed, so the user sees one message per attempt.
	    if (d.length() == 0) {
		JOptionPane.showMessageDialog(this, "There must be at least one day of the week selected.", "Days Error", JOptionPane.WARNING_MESSAGE);
		errorFound = true;
	    }
	    boolean lessthan = true;
	    if (bth > eth) lessthan = false;
	    // The end must be strictly later than the begin. 9:30 to 9:30 and 10:15 to 10:00 are
	    // rejected; 9:30 to 10:00 is accepted.
	    if (bth == eth && btm >= etm) lessthan = false;
	    if (!errorFound && !lessthan) {
		JOptionPane.showMessageDialog(this, "The end time must be after the begin time.", "Time Error", JOptionPane.WARNING_MESSAGE);
		errorFound = true;
	    }
	    // This slot is built even when an error was found. It is used only for the conflict check;
	    // the stored slot is rebuilt after the loop from the values that passed.
	    ts = new TimeSlot(d, bth, btm, eth, etm);
	    // Ticking the Allow Time Conflicts box skips the overlap check completely. With
	    // reportConflicts true, any conflict found is shown to the user here.
	    if (!errorFound && !allowTimeConflicts.isSelected()) {
		errorFound = (errorFound || FindAnyTimeConflicts(ts,2,pos, true));
	    }
	    if (!errorFound) {
		processTimeslot = true;
		timeOK = true;
	    }
	}
	if (processTimeslot) {
	    // The values read on the last pass through the loop are the ones that passed every check.
	    ts = new TimeSlot(d, bth, btm, eth, etm);
	    if (newtime) {
		officeSchedule.add(new PersonalScheduleObject("Office", "Hour", "", ts, "Office Hour", false));
	    } else {
		// When editing, the entry is changed in place at pos, so it keeps its position in the
		// list.
		officeSchedule.get(pos).update("Office", "Hour", "", ts, "Office Hour", false);
	    }
	    updateAllLists();
	    changeMade();
	}
    }

}
