package vellaTra;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

public class PersonalVellaTra extends JFrame implements
        WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener {

    /**
     * Empty until a .psh file is opened or saved; onFileSave uses that to choose Save As.
     */
    private String schedulefilename = "";
    public ArrayList<Professor> faculty = new ArrayList<Professor>();
    public ArrayList<Room> rooms = new ArrayList<Room>();
    public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();
    public ArrayList<Course> courses = new ArrayList<Course>();
    public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();
    public ArrayList<OfficeHourObject> officehours = new ArrayList<OfficeHourObject>();
    public ArrayList<PersonalScheduleObject> classSchedule = new ArrayList<PersonalScheduleObject>();
    public ArrayList<PersonalScheduleObject> officeSchedule = new ArrayList<PersonalScheduleObject>();
    public ArrayList<PersonalScheduleObject> otherSchedule = new ArrayList<PersonalScheduleObject>();
    public String ScheduleDescription = "";
    public JTextField HeadingLeft = new JTextField();
    public JTextField HeadingCenter = new JTextField();
    public JTextField HeadingRight = new JTextField();
    public JTextField OfficeNumber = new JTextField();
    public JComboBox StartTime = new JComboBox();
    public JComboBox EndTime = new JComboBox();
    public JComboBox HFontStyleCB = new JComboBox();
    public JComboBox TDFontStyleCB = new JComboBox();
    public JComboBox SFontStyleCB = new JComboBox();
    public JCheckBox includeTentativeItems = new JCheckBox("Include / View Tentative Items", false);
    public JCheckBox allowTimeConflicts = new JCheckBox("Allow Time Conflicts", false);
    public JCheckBox includeHeading = new JCheckBox("Include Heading", false);
    /**
     * Checked before opening or merging so unsaved edits can be saved first.
     */
    private boolean changemade = false;
    /**
     * Replaces every office-flagged room when a schedule file is merged.
     */
    public Room Office;
    public Color CourseColor = new Color(1f, 1f, 0.9f);
    public Color OfficeHourColor = new Color(0.95f, 0.9f, 0.9f);
    public Color DaysAndTimesColor = new Color(0.95f, 0.95f, 0.95f);
    public Color MeetingColor = new Color(0.9f, 1f, 0.9f);
    public Color GradingColor = new Color(0.9f, 0.9f, 1f);
    public Color ClassPrepColor = new Color(0.8f, 0.8f, 1f);
    public Color ResearchColor = new Color(0.8f, 1f, 0.8f);
    public Color OtherColor = new Color(0.9f, 0.9f, 0.9f);
    public Color TimeDivisionsColor = new Color(0.85f, 0.85f, 0.85f);
    public Color CourseFontColor = new Color(0, 0, 0);
    public Color OfficeHourFontColor = new Color(0, 0, 0);
    public Color DaysAndTimesFontColor = new Color(0, 0, 0);
    public Color MeetingFontColor = new Color(0, 0, 0);
    public Color GradingFontColor = new Color(0, 0, 0);
    public Color ClassPrepFontColor = new Color(0, 0, 0);
    public Color ResearchFontColor = new Color(0, 0, 0);
    public Color OtherFontColor = new Color(0, 0, 0);
    public JTextField HeightText;
    public JTextField WidthText;
    public JCheckBox TDBold;
    public JCheckBox HBold;
    public JCheckBox SBold;
    public JSpinner TDFontSize;
    public JSpinner SFontSize;
    public JSpinner HFontSize;
    public JSpinner Toffset;
    public JSpinner Doffset;
    public JSpinner Soffset;
    public JSpinner Hoffset;
    public JSpinner Hheight;
    public JSpinner TDheight;

    /**
     * Imports faculty, courses, timeslots, rooms, schedule items and office hours from a .sch
     * schedule file. The personal card lists and layout settings are not touched. Afterwards the
     * data is marked changed, because it is not yet saved in any .psh file.
     */
    private void onMergeScheduleFile() {
        boolean oktogo = true;
        int fileversion = 0;
        // This prompt has no Cancel, so the merge proceeds whichever answer is given.
        if (changemade) {
            int resp = JOptionPane.showConfirmDialog(this, "The schedule databases have been updated and opening a file will\noverwrite the changes.  Do you want to save your changes?", "Changes Have Been Made", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (resp == JOptionPane.YES_OPTION) {
                onFileSave();
            }
        }
        String[] ASfiles = {"sch"};
        //get filename
        String filename = "";
        JFileChooser fc = new JFileChooser();
        SimpleFileFilter PSFileFilter = new SimpleFileFilter(ASfiles, "Schedule Files (*.sch)");
        fc.addChoosableFileFilter(PSFileFilter);
        fc.setFileFilter(PSFileFilter);
        int option = fc.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            if (fc.getSelectedFile() != null) {
                filename = fc.getSelectedFile().getPath();
            }
            try {
                String InStr = "";
                BufferedReader br = new BufferedReader(new FileReader(filename));
                // The whole .sch file is expected on its first line, and every section is located
                // inside this one string. An empty file gives null here, the trim below then
                // throws, and the user sees "could not be opened".
                InStr = br.readLine();
                br.close();
                InStr = InStr.trim();
                // The header picks the format: "Schedule Data File" followed by two spaces is
                // version 0, and "1.2.1" is version 1. The version selects the course parser and
                // is passed to ScheduleObject.
                if (InStr.startsWith("Schedule Data File  ~~~")) {
                    fileversion = 0;
                } else if (InStr.startsWith("Schedule Data File 1.2.1 ~~~")) {
                    fileversion = 1;
                } else {
                    //show an error and exit
                    JOptionPane.showMessageDialog(this, "This does not appear to be a schedule data file.", "IO Error", JOptionPane.WARNING_MESSAGE);
                    oktogo = false;
                }
                if (oktogo == true) {
                    boolean done = false;
                    String sub;
                    // Each section runs from its "~~~~~ Name ~~~~~" marker up to the next "~~~~~",
                    // which is where the following section's marker begins.
                    int pos = InStr.indexOf("~~~~~ Schedule Description ~~~~~");
                    int oldpos = pos + "~~~~~ Schedule Description ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    ScheduleDescription = sub.trim();
                    //get the Faculty list
                    faculty = new ArrayList<Professor>();
                    pos = InStr.indexOf("~~~~~ Faculty List ~~~~~");
                    oldpos = pos + "~~~~~ Faculty List ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    String infostr;
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~".length();
                        //locate end
                        pos = sub.indexOf("~~", oldpos);
                        // An opening "~~" with no closing one ends the loop, and that trailing
                        // fragment is dropped.
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract professor description and add it to the array
                        infostr = sub.substring(oldpos - 2, pos + 2).trim();
                        faculty.add(Professor.fromFileString(infostr));
                        //reset for next professor
                        oldpos = pos + 2;
                    }
                    sortFaculty();
                    //get the Class list
                    courses = new ArrayList<Course>();
                    pos = InStr.indexOf("~~~~~ Class List ~~~~~");
                    oldpos = pos + "~~~~~ Class List ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    done = false;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~".length();
                        //locate end
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract course description and add it to the array
                        infostr = sub.substring(oldpos - 2, pos + 2).trim();
                        // Version 0 courses go through the older parser. Only versions 0 and 1
                        // reach this point.
                        if (fileversion == 0) {
                            courses.add(Course.fromFileString_1_1_1(infostr));
                        } else if (fileversion == 1) {
                            courses.add(Course.fromFileString(infostr));
                        }
                        //reset for next course
                        oldpos = pos + 2;
                    }
                    sortCourses();
                    //get the Timeslot list
                    times = new ArrayList<TimeSlot>();
                    pos = InStr.indexOf("~~~~~ Timeslots ~~~~~");
                    oldpos = pos + "~~~~~ Timeslots ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    done = false;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~".length();
                        //locate end
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract timeslot description and add it to the array
                        infostr = sub.substring(oldpos - 2, pos + 2).trim();
                        times.add(TimeSlot.fromFileString(infostr));
                        //reset for next timeslot
                        oldpos = pos + 2;
                    }
                    //get the Room list
                    rooms = new ArrayList<Room>();
                    pos = InStr.indexOf("~~~~~ Rooms ~~~~~");
                    oldpos = pos + "~~~~~ Rooms ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    done = false;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~".length();
                        //locate end
                        pos = sub.indexOf("~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract room description and add it to the array
                        infostr = sub.substring(oldpos - 2, pos + 2).trim();
                        rooms.add(Room.fromFileString(infostr));
                        //reset for next room
                        oldpos = pos + 2;
                    }
                    //get the Schedule list
                    schedule = new ArrayList<ScheduleObject>();
                    pos = InStr.indexOf("~~~~~ Schedule List ~~~~~");
                    oldpos = pos + "~~~~~ Schedule List ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    done = false;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~~".length();
                        //locate end
                        pos = sub.indexOf("~~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract schedule item description and add it to the array
                        infostr = sub.substring(oldpos - 3, pos + 3).trim();
                        schedule.add(ScheduleObject.fromFileString(infostr, fileversion));
                        oldpos = pos + 3;
                    }
                    //match all the schedule items with pointers to the main databases
                    for (int i = 0; i < schedule.size(); i++) {
                        ScheduleObject so = schedule.get(i);
                        for (int j = 0; j < faculty.size(); j++) {
                            if (Professor.equal(so.prof, faculty.get(j))) {
                                so.prof = faculty.get(j);
                            }
                        }
                        for (int j = 0; j < courses.size(); j++) {
                            if (Course.equal(so.course, courses.get(j))) {
                                so.course = courses.get(j);
                            }
                        }
                        for (int j = 0; j < so.rooms.size(); j++) {
                            for (int k = 0; k < rooms.size(); k++) {
                                if (Room.equal(so.rooms.get(j), rooms.get(k))) {
                                    so.rooms.set(j, rooms.get(k));
                                }
                            }
                            // A room flagged as an office is replaced by the Office field after
                            // matching, whatever it matched. Office has no initializer, so it is
                            // null unless assigned elsewhere.
                            if (so.rooms.get(j).isOffice()) {
                                so.rooms.set(j, Office);
                            }
                        }
                    }
                    //get the "Office Hours" list
                    officehours = new ArrayList<OfficeHourObject>();
                    pos = InStr.indexOf("~~~~~ Office Hour List ~~~~~");
                    oldpos = pos + "~~~~~ Office Hour List ~~~~~".length();
                    pos = InStr.indexOf("~~~~~", oldpos);
                    sub = InStr.substring(oldpos, pos).trim();
                    oldpos = 0;
                    done = false;
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        oldpos = pos + "~~~".length();
                        //locate end
                        pos = sub.indexOf("~~~", oldpos);
                        if (pos < 0) {
                            done = true;
                            continue;
                        }
                        //extract office hour description and add it to the array
                        infostr = sub.substring(oldpos - 3, pos + 3).trim();
                        officehours.add(OfficeHourObject.fromFileString(infostr));
                        oldpos = pos + 3;
                    }
                    // Office hours are relinked to the loaded faculty in the same way, last match
                    // winning.
                    for (int i = 0; i < officehours.size(); i++) {
                        OfficeHourObject so = officehours.get(i);
                        for (int j = 0; j < faculty.size(); j++) {
                            if (Professor.equal(so.prof, faculty.get(j))) {
                                so.prof = faculty.get(j);
                            }
                        }
                    }
                    // The professor-dependent view is rebuilt from the new lists, then the merge
                    // is flagged as unsaved.
                    onSelectProfessor();
                    changeMade(true);
                }
            } catch (Exception ioex) {
                JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * An empty schedulefilename means no .psh file has been opened or saved yet, so the user is
     * asked for a name.
     */
    private void onFileSave() {
        if (schedulefilename.equals("")) {
            onFileSaveAs();
        } else {
            saveFile(schedulefilename);
        }
    }

    private void onFileSaveAs() {
        String[] ASfiles = {"psh"};
        String filename;
        JFileChooser fc = new JFileChooser();
        SimpleFileFilter PSFileFilter = new SimpleFileFilter(ASfiles, "Personal Schedule Files (*.psh)");
        fc.addChoosableFileFilter(PSFileFilter);
        fc.setFileFilter(PSFileFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            if (fc.getSelectedFile() != null) {
                filename = fc.getSelectedFile().getPath();
                filename = filename.trim();
                // The check ignores case, so "card.PSH" is kept as is while "card" becomes
                // "card.psh".
                if (!filename.toLowerCase().endsWith(".psh")) {
                    filename = filename + ".psh";
                }
                boolean okToSave = true;
                if (FileExists(filename)) {
                    okToSave = false;
                    int ans = JOptionPane.showConfirmDialog(this, "The file " + filename + " already exists. \nDo you wish to overwrite the file?", "Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (ans == JOptionPane.YES_OPTION) {
                        okToSave = true;
                    }
                }
                if (okToSave) {
                    saveFile(filename);
                }
            }
        }
    }

    /**
     * Writes the personal card as one serialized PersonalScheduleContents. Colors are stored as
     * packed ints from getRGB and rebuilt on open with new Color(int), which discards alpha.
     */
    private void saveFile(String filename) {
        PersonalScheduleContents SchContents = new PersonalScheduleContents();
        SchContents.CourseColor = CourseColor.getRGB();
        SchContents.OfficeHourColor = OfficeHourColor.getRGB();
        SchContents.DaysAndTimesColor = DaysAndTimesColor.getRGB();
        SchContents.MeetingColor = MeetingColor.getRGB();
        SchContents.GradingColor = GradingColor.getRGB();
        SchContents.ClassPrepColor = ClassPrepColor.getRGB();
        SchContents.ResearchColor = ResearchColor.getRGB();
        SchContents.OtherColor = OtherColor.getRGB();
        SchContents.TimeDivisionsColor = TimeDivisionsColor.getRGB();
        SchContents.CourseFontColor = CourseFontColor.getRGB();
        SchContents.OfficeHourFontColor = OfficeHourFontColor.getRGB();
        SchContents.DaysAndTimesFontColor = DaysAndTimesFontColor.getRGB();
        SchContents.MeetingFontColor = MeetingFontColor.getRGB();
        SchContents.GradingFontColor = GradingFontColor.getRGB();
        SchContents.ClassPrepFontColor = ClassPrepFontColor.getRGB();
        SchContents.ResearchFontColor = ResearchFontColor.getRGB();
        SchContents.OtherFontColor = OtherFontColor.getRGB();
        // The items go into new lists owned by the contents object. The item objects themselves
        // are the same ones the frame holds.
        for (int i = 0; i < classSchedule.size(); i++) {
            SchContents.classSchedule.add(classSchedule.get(i));
        }
        for (int i = 0; i < officeSchedule.size(); i++) {
            SchContents.officeSchedule.add(officeSchedule.get(i));
        }
        for (int i = 0; i < otherSchedule.size(); i++) {
            SchContents.otherSchedule.add(otherSchedule.get(i));
        }
        SchContents.HFontStyle = HFontStyleCB.getSelectedItem().toString();
        SchContents.TDFontStyle = TDFontStyleCB.getSelectedItem().toString();
        SchContents.SFontStyle = SFontStyleCB.getSelectedItem().toString();
        // These casts assume integer spinner models. Any other value type throws
        // ClassCastException here, outside both try blocks and before a file is written.
        SchContents.TDFontSize = (Integer) TDFontSize.getValue();
        SchContents.SFontSize = (Integer) SFontSize.getValue();
        SchContents.HFontSize = (Integer) HFontSize.getValue();
        SchContents.Toffset = (Integer) Toffset.getValue();
        SchContents.Doffset = (Integer) Doffset.getValue();
        SchContents.Soffset = (Integer) Soffset.getValue();
        SchContents.Hoffset = (Integer) Hoffset.getValue();
        SchContents.Hheight = (Integer) Hheight.getValue();
        SchContents.TDheight = (Integer) TDheight.getValue();
        SchContents.TDBold = TDBold.isSelected();
        SchContents.HBold = HBold.isSelected();
        SchContents.SBold = SBold.isSelected();
        SchContents.HeadingLeft = HeadingLeft.getText();
        SchContents.HeadingCenter = HeadingCenter.getText();
        SchContents.HeadingRight = HeadingRight.getText();
        SchContents.OfficeNumber = OfficeNumber.getText();
        // Start and end times are stored as combo indexes, so reordering those combo items changes
        // which time a saved file restores.
        SchContents.StartTime = StartTime.getSelectedIndex();
        SchContents.EndTime = EndTime.getSelectedIndex();
        SchContents.includeTentativeItems = includeTentativeItems.isSelected();
        SchContents.allowTimeConflicts = allowTimeConflicts.isSelected();
        SchContents.includeHeading = includeHeading.isSelected();
        // The default card size is 4.75 by 7.5. Height is assigned before Width is parsed, so a
        // bad width keeps a parsed height with the default width, while a bad height keeps both
        // defaults.
        SchContents.Height = 4.75;
        SchContents.Width = 7.5;
        try {
            SchContents.Height = Double.parseDouble(HeightText.getText());
            SchContents.Width = Double.parseDouble(WidthText.getText());
        } catch (Exception e) {
        }
        try {
            FileOutputStream fileOut;
            fileOut = new FileOutputStream(filename);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(SchContents);
            out.close();
            fileOut.close();
            // The path is remembered and the changed flag cleared only after the object is fully
            // written.
            schedulefilename = filename;
            changeMade(false);
            updateTitle();
        } catch (Exception i) {
            JOptionPane.showMessageDialog(this, "The file could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE);
            // After a failed write the remembered name is cleared, so the next Save asks for a
            // name. The file at that path is also deleted, including one that existed before this
            // save.
            File f = new File(filename);
            try {
                schedulefilename = "";
                updateTitle();
                f.delete();
            } catch (Exception e) {
            }
        }
    }

    private void onFileOpen(String inputfilename) {

        // Yes saves first, No discards the changes, and Cancel stops before any file is chosen.
        if (changemade) {
            int resp = JOptionPane.showConfirmDialog(this,
                    "The schedule databases have been updated and opening a file will\noverwrite the changes.  Do you want to save your changes?", "Changes Have Been Made",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (resp == JOptionPane.YES_OPTION) {
                onFileSave();
            }
            if (resp == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        String[] ASfiles = {"psh"};
        String filename = "";
        // A null name shows the chooser, while a given name is opened directly with no dialog.
        if (inputfilename == null) {
            JFileChooser fc = new JFileChooser();
            SimpleFileFilter psFileFilter = new SimpleFileFilter(ASfiles, "Personal Schedule Files (*.psh)");
            fc.addChoosableFileFilter(psFileFilter);
            fc.setFileFilter(psFileFilter);
            int option = fc.showOpenDialog(this);
            if (option != JFileChooser.APPROVE_OPTION) {
                // Dismissing the chooser leaves all current data untouched.
                return;
            }
            if (fc.getSelectedFile() != null) {
                filename = fc.getSelectedFile().getPath();
            }
        } else {
            filename = inputfilename;
        }
        try {
            PersonalScheduleContents SchContents = new PersonalScheduleContents();
            FileInputStream fileIn = new FileInputStream(filename);
            // Every class the stream names is checked before it is loaded. A rejected name throws
            // InvalidClassException, which lands in the catch below and shows the same "could not
            // be opened" message as any other read failure.
            ObjectInputStream in = new ObjectInputStream(fileIn) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isScheduleFileClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in personal schedule file");
                    }
                    return super.resolveClass(desc);
                }
            };
            // If the top-level object is some other accepted type, the cast throws
            // ClassCastException, which also ends in the catch.
            SchContents = (PersonalScheduleContents) in.readObject();
            in.close();
            fileIn.close();
            // Fresh lists are built before refilling, so entries from the previously open file
            // never mix with the loaded ones.
            classSchedule = new ArrayList<PersonalScheduleObject>();
            officeSchedule = new ArrayList<PersonalScheduleObject>();
            otherSchedule = new ArrayList<PersonalScheduleObject>();
            CourseColor = new Color(SchContents.CourseColor);
            OfficeHourColor = new Color(SchContents.OfficeHourColor);
            DaysAndTimesColor = new Color(SchContents.DaysAndTimesColor);
            MeetingColor = new Color(SchContents.MeetingColor);
            GradingColor = new Color(SchContents.GradingColor);
            ClassPrepColor = new Color(SchContents.ClassPrepColor);
            ResearchColor = new Color(SchContents.ResearchColor);
            OtherColor = new Color(SchContents.OtherColor);
            TimeDivisionsColor = new Color(SchContents.TimeDivisionsColor);
            CourseFontColor = new Color(SchContents.CourseFontColor);
            OfficeHourFontColor = new Color(SchContents.OfficeHourFontColor);
            DaysAndTimesFontColor = new Color(SchContents.DaysAndTimesFontColor);
            MeetingFontColor = new Color(SchContents.MeetingFontColor);
            GradingFontColor = new Color(SchContents.GradingFontColor);
            ClassPrepFontColor = new Color(SchContents.ClassPrepFontColor);
            ResearchFontColor = new Color(SchContents.ResearchFontColor);
            OtherFontColor = new Color(SchContents.OtherFontColor);
            for (int i = 0; i < SchContents.classSchedule.size(); i++) {
                classSchedule.add(SchContents.classSchedule.get(i));
            }
            for (int i = 0; i < SchContents.officeSchedule.size(); i++) {
                officeSchedule.add(SchContents.officeSchedule.get(i));
            }
            for (int i = 0; i < SchContents.otherSchedule.size(); i++) {
                otherSchedule.add(SchContents.otherSchedule.get(i));
            }
            HFontStyleCB.setSelectedItem(SchContents.HFontStyle);
            TDFontStyleCB.setSelectedItem(SchContents.TDFontStyle);
            SFontStyleCB.setSelectedItem(SchContents.SFontStyle);
            TDFontSize.setValue(SchContents.TDFontSize);
            SFontSize.setValue(SchContents.SFontSize);
            HFontSize.setValue(SchContents.HFontSize);
            Toffset.setValue(SchContents.Toffset);
            Doffset.setValue(SchContents.Doffset);
            Soffset.setValue(SchContents.Soffset);
            Hoffset.setValue(SchContents.Hoffset);
            Hheight.setValue(SchContents.Hheight);
            TDheight.setValue(SchContents.TDheight);
            TDBold.setSelected(SchContents.TDBold);
            HBold.setSelected(SchContents.HBold);
            SBold.setSelected(SchContents.SBold);
            HeadingLeft.setText(SchContents.HeadingLeft);
            HeadingCenter.setText(SchContents.HeadingCenter);
            HeadingRight.setText(SchContents.HeadingRight);
            OfficeNumber.setText(SchContents.OfficeNumber);
            // setSelectedIndex throws for an index outside the combo box's items. In that case the
            // colors and lists above are already replaced, but schedulefilename still names the
            // previous file.
            StartTime.setSelectedIndex(SchContents.StartTime);
            EndTime.setSelectedIndex(SchContents.EndTime);
            includeTentativeItems.setSelected(SchContents.includeTentativeItems);
            allowTimeConflicts.setSelected(SchContents.allowTimeConflicts);
            includeHeading.setSelected(SchContents.includeHeading);
            HeightText.setText("" + SchContents.Height);
            WidthText.setText("" + SchContents.Width);
            // Colors and lists are refreshed only after every field is loaded, so they reflect the
            // whole file.
            UpdateColors();
            updateAllLists();
            // The name is recorded only after a complete load, so a later Save writes to this
            // file.
            schedulefilename = filename;
            changeMade(false);
            updateTitle();
        } catch (Exception ioex) {
            JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Accepts a class name from the serialized stream only if, once array nesting is stripped, it
     * is a primitive, a class in this package, or a class sitting directly in java.lang or
     * java.util. For example "[[LscheduleCardPrinter.Course;" reduces to
     * "vellaTra.Course" and passes.
     */
    private static boolean isScheduleFileClass(String name) {
        String n = name;
        // Each leading "[" is one array dimension, so "[[I" becomes "I".
        while (n.startsWith("[")) {
            n = n.substring(1);
        }
        // After the brackets are gone, a one-character name is a primitive type code such as "I"
        // or "Z", which needs no package check.
        if (n.length() == 1) {
            return true;
        }
        // Object array elements are written as "L<name>;". This unwraps them to the plain class
        // name before the package test.
        if (n.startsWith("L") && n.endsWith(";")) {
            n = n.substring(1, n.length() - 1);
        }
        // "java.lang." and "java.util." are both 10 characters, so a dot at index 10 or later
        // means a subpackage. "java.util.ArrayList" passes, while
        // "java.util.concurrent.ConcurrentHashMap" does not.
        return n.startsWith("vellaTra.")
                || (n.startsWith("java.lang.") && n.indexOf('.', 10) < 0)
                || (n.startsWith("java.util.") && n.indexOf('.', 10) < 0);
    }

}
