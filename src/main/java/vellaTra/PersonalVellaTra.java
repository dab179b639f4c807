/*
 * Main Swing window of a personal schedule card printer. It keeps three lists of personal schedule
 * items (classes, office hours and other items), a colour scheme and font and layout settings, and
 * shows the resulting card in a ProfessorSchedulePanel, which is told to updateImage after edits.
 * User actions arrive through toolbar buttons, menu items, dialogs and the frame's own listener
 * methods. List edits change a list, call updateAllLists to re-sort and rebuild the list boxes,
 * and call changeMade so the title shows unsaved work. Cards are stored as serialized
 * PersonalScheduleContents (.psh) and colour schemes as serialized ColorSchemeContents (.col). A
 * one-line master schedule text file (.sch) can be parsed into faculty, course, room, time and
 * office-hour lists, and one professor's items are then copied from it. The constructor must build
 * the menu, the toolbar and every option tab before the display panel, and only then call onNew or
 * onFileOpen, because both reach into all of them.
 */
package vellaTra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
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
import javax.imageio.ImageIO;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main window that holds the faculty, course and schedule lists and the colour scheme used to draw
 * the schedule. The lists are public and are reordered in place by the sort methods below.
 * <p>
 * The frame is its own listener for window, mouse, item, key and change events. The fields, lists
 * and combo boxes built below register this instance, so their events all reach the handler
 * methods of this class: every swatch reports its mouse events to mouseClicked, and the font
 * combo boxes and spinners report to itemStateChanged and stateChanged, so one handler receives
 * every edit made in the fonts panel.
 */
// This class controls the actions performed by the personal schedule card 
// printer program
public class PersonalVellaTra extends JFrame implements
		WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener {

    // Version 1.5.1 of the code
	private static String VersionNum = "1.5.1";
	private static String copyDate = "2010-2019";

	// This section deals with loading icons and images
    //-----------------------------------------------------------------
    //Contains System
    // This is needed to get the icon images
	public ClassLoader cl = this.getClass().getClassLoader();

    // Clipboard used to copy the schedule image
	private Clipboard clipboard;

	/**
	 * Base of the window title built by updateTitle, and also used in the About dialog title and
	 * the help window title.
	 */
	private String progtitle = "Personal Schedule Card Printer";

	// filename for output files
	private String schedulefilename = "";
	// reference to this frame
	private PersonalVellaTra thisframe = this;

	/**
	 * When true, main installs a DefaultExceptionHandler for uncaught exceptions; with the value
	 * set here no handler is installed.
	 */
	private static boolean catchallexceptions = false;


    // Tool bars
	private JToolBar MainTools;
    // Menu and menu Bar functions
	private JMenuBar MainMenu;

	// Lists of various items
	public ArrayList<Professor> faculty = new ArrayList<Professor>();
	/**
	 * rooms, times, faculty and courses are rebuilt as new lists each time onMergeScheduleFile
	 * parses a master file.
	 */
	public ArrayList<Room> rooms = new ArrayList<Room>();
	public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();
	public ArrayList<Course> courses = new ArrayList<Course>();
	/**
	 * Master schedule entries. After parsing, each entry's prof, course and rooms are pointed at
	 * the equal objects in faculty, courses and rooms, or at Office, before onSelectProfessor
	 * compares them with the chosen Professor.
	 */
	public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();
	/**
	 * Master office hours. Their prof is linked to the faculty entry in the same way, and
	 * onSelectProfessor copies the chosen professor's times from here into officeSchedule.
	 */
	public ArrayList<OfficeHourObject> officehours = new ArrayList<OfficeHourObject>();
	
    // Class Schedules
	// Lists of items in the output schedule
	// list of classes
	public ArrayList<PersonalScheduleObject> classSchedule = new ArrayList<PersonalScheduleObject>();
    /**
     * The conflict check refers to these lists by number: classSchedule is 1, officeSchedule is 2
     * and otherSchedule is 3.
     */
	// list of office hours
	public ArrayList<PersonalScheduleObject> officeSchedule = new ArrayList<PersonalScheduleObject>();
	// list of custom items
	public ArrayList<PersonalScheduleObject> otherSchedule = new ArrayList<PersonalScheduleObject>();

	/**
	 * Filled from the description section of a merged master file and copied into HeadingRight
	 * when a professor is selected. saveFile does not store it in the .psh contents.
	 */
	public String ScheduleDescription = "";

    //-----------------------------------------------------------------
    //Main Setup field variable declations
	// GUI Input Handlers
	// uses for heading on generated card
	public JTextField HeadingLeft = new JTextField();
	// center heading text
	public JTextField HeadingCenter = new JTextField();
	// description of the schedule
	public JTextField HeadingRight = new JTextField();

	// office location
	public JTextField OfficeNumber =  new JTextField();

	// starting time for printing
	public JComboBox StartTime = new JComboBox();
	// ending time for printing
	public JComboBox EndTime = new JComboBox();
	/**
	 * Created empty here and filled by createFontsPanel. Calling that method twice would add every
	 * family name a second time.
	 */
	// font style selection
	public JComboBox HFontStyleCB = new JComboBox();
	// font style selection
	public JComboBox TDFontStyleCB = new JComboBox();
	// font style selection
	public JComboBox SFontStyleCB = new JComboBox();
	
    //Office Hours Schedule items
    // Individual stuff
	private JList OfficeHourDisplayList;
    /**
     * A new model is made each time createScheduleItemsPanel runs, so a second call drops any
     * entries held in the earlier model.
     */
	// GUI objects for loading lists into the GUI
	private DefaultListModel OfficeHourModel;
    /**
     * Shows "0.0" until something sets its text, so the total starts at "0.0" before any office
     * hours are loaded. It appears next to the "Total Hours:" label on the office hours panel.
     */
	// total office hours - updated automatically
	private JLabel OfficeHoursTotalLabel = new JLabel("0.0");
	/**
	 * Assigned by createOfficeHourToolBar, which createScheduleItemsPanel calls before it places
	 * the toolbar in the office hours column.
	 */
	private JToolBar OfficeHourMainTools;
	
    ///Teaching Schedule items
	// GUI list to display contents of the class list
	private JList ClassDisplayList;
	/**
	 * Rebuilt by updateClasses in the same order as classSchedule, so a selected row index is also
	 * an index into classSchedule.
	 */
	private DefaultListModel ClassScheduleModel;
	/**
	 * Assigned by createClassToolBar before createScheduleItemsPanel adds it above the class list.
	 */
	private JToolBar ClassesMainTools;
	
    ///Other Items Schedule items
	// GUI list to display items in the custom events list
	private JList OtherItemsDisplayList;
	/**
	 * Filled by updateOI in otherSchedule order, so the edit, delete and tentative handlers can
	 * use the selected row index directly in otherSchedule.
	 */
	private DefaultListModel OtherItemsScheduleModel;
	/**
	 * Assigned by createOtherItemsToolBar before createScheduleItemsPanel adds it above the other
	 * items list.
	 */
	private JToolBar OtherItemsMainTools;
	
    /**
     * Added to the top of the colors panel; createColorsToolBar assigns it, so that call must come
     * before createColorsPanel() reaches that step.
     */
	private JToolBar ColorTools;

	/**
	 * All these options start unchecked.
	 */
    //Include and View Options
	public JCheckBox includeTentativeItems = new JCheckBox("Include / View Tentative Items", false);

	/**
	 * When selected, the input dialogs for classes, office hours and other items skip the conflict
	 * check. The list boxes still flag clashing rows, because the update methods always run the
	 * quiet conflict test.
	 */
	public JCheckBox allowTimeConflicts = new JCheckBox("Allow Time Conflicts", false);
	
	/**
	 * Its ActionListener, added in createSetupPanel, redraws the card and marks a change whenever
	 * the user clicks it.
	 */
	public JCheckBox includeHeading = new JCheckBox("Include Heading", false);
	
    //Size and offset items
	public JRadioButton FreeScale = new JRadioButton("No Scaling");
	/**
	 * The three scale radio buttons share one ButtonGroup built in createSetupPanel.
	 * AutoScaleHeight and AutoScaleWidth recompute the dependent size when they are chosen and
	 * again whenever updateViewPixelSize runs. FreeScale leaves both typed sizes alone.
	 */
	public JRadioButton AutoScaleHeight = new JRadioButton("Automatically Scale Height");
	public JRadioButton AutoScaleWidth = new JRadioButton("Automatically Scale Width");

    //Display and saving components
    // Professor Schedule Panel, Calendar View
	// display panel
	// Panel that will display the printable page image.
	private ProfessorSchedulePanel profScheduleDisplay;

	// keeps track of saving progress
	/**
	 * True while there are edits not yet saved; shown as a trailing "*" in the title. Checked
	 * before opening or merging so unsaved edits can be saved first.
	 */
	private boolean changemade = false;
	
	/**
	 * Room created in the constructor and flagged as an office. When a master file is merged, any
	 * schedule room flagged as an office is replaced by this single object.
	 */
	public Room Office;
	
	/**
	 * Colour swatches. Each small panel's background shows one colour field, and a left
	 * double-click on it in mouseClicked opens a colour chooser and writes the chosen colour back
	 * to that field.
	 */
	private JPanel CourseColorPanel;
	private JPanel OfficeHourColorPanel;
	private JPanel DaysAndTimesColorPanel;
	private JPanel MeetingColorPanel;
	private JPanel GradingColorPanel;
	private JPanel ClassPrepColorPanel;
	private JPanel ResearchColorPanel;
	private JPanel OtherColorPanel;

	/**
	 * Font colour swatches, handled in the same way as the background swatches.
	 * TimeDivisionsColorPanel shows the single colour used for time divisions.
	 */
	private JPanel CourseFontColorPanel;
	private JPanel OfficeHourFontColorPanel;
	private JPanel DaysAndTimesFontColorPanel;
	private JPanel MeetingFontColorPanel;
	private JPanel GradingFontColorPanel;
	private JPanel ClassPrepFontColorPanel;
	private JPanel ResearchFontColorPanel;
	private JPanel OtherFontColorPanel;
	private JPanel TimeDivisionsColorPanel;

    // Color variables chosen by default
	/**
	 * Float components run from 0 to 1, so 1.0f is full intensity. These fields are the defaults
	 * until a colour file is loaded. Because one argument is a float, Java picks the float
	 * constructor here, so the integer 1s widen to 1.0f (full intensity), not 1/255. The
	 * all-integer black colors below use the int constructor and are black either way.
	 */
	public Color CourseColor = new  Color(1,1,0.9f);
	public Color OfficeHourColor = new  Color(0.95f,0.9f,0.9f);
	public Color DaysAndTimesColor = new Color(0.95f,0.95f,0.95f);
	public Color MeetingColor = new Color(0.9f,1f,0.9f);
	public Color GradingColor = new Color(0.9f,0.9f,1f);
	public Color ClassPrepColor = new Color(0.8f,0.8f,1.0f);
	public Color ResearchColor = new Color(0.8f,1,0.8f);
	public Color OtherColor = new Color(0.9f,0.9f,0.9f);
	public Color TimeDivisionsColor = new Color(0.85f,0.85f,0.85f);
	
	public Color CourseFontColor = new  Color(0,0,0);
	public Color OfficeHourFontColor = new  Color(0,0,0);
	public Color DaysAndTimesFontColor = new Color(0,0,0);
	public Color MeetingFontColor = new Color(0,0,0);
	public Color GradingFontColor = new Color(0,0,0);
	public Color ClassPrepFontColor = new Color(0,0,0);
	public Color ResearchFontColor = new Color(0,0,0);
	public Color OtherFontColor = new Color(0,0,0);

	/**
	 * These Default colors repeat the starting values of the colors above, so both sets have to be
	 * changed together. Otherwise "reset to default" would give a different look from a fresh
	 * start.
	 */
	public Color DefaultCourseColor = new  Color(1,1,0.9f);
	public Color DefaultOfficeHourColor = new  Color(0.95f,0.9f,0.9f);
	public Color DefaultDaysAndTimesColor = new Color(0.95f,0.95f,0.95f);
	public Color DefaultMeetingColor = new Color(0.9f,1f,0.9f);
	public Color DefaultGradingColor = new Color(0.9f,0.9f,1f);
	public Color DefaultClassPrepColor = new Color(0.8f,0.8f,1.0f);
	public Color DefaultResearchColor = new Color(0.8f,1,0.8f);
	public Color DefaultOtherColor = new Color(0.9f,0.9f,0.9f);
	public Color DefaultTimeDivisionsColor = new Color(0.85f,0.85f,0.85f);
	
	public Color DefaultCourseFontColor = new  Color(0,0,0);
	public Color DefaultOfficeHourFontColor = new  Color(0,0,0);
	public Color DefaultDaysAndTimesFontColor = new Color(0,0,0);
	public Color DefaultMeetingFontColor = new Color(0,0,0);
	public Color DefaultGradingFontColor = new Color(0,0,0);
	public Color DefaultClassPrepFontColor = new Color(0,0,0);
	public Color DefaultResearchFontColor = new Color(0,0,0);
	public Color DefaultOtherFontColor = new Color(0,0,0);
	
    //Layout Height and Width instances
	// input for the height of the generated schedule card
	public JTextField HeightText;
	// input for the width of the generated schedule card
	public JTextField WidthText;
	
    /**
     * Card size in inches, as the " Schedule Card Size (in inches) " border says. The default card
     * is 7.5 wide by 4.75 high. These values seed WidthText and HeightText when the setup panel is
     * built. These defaults match the values restored by onNew.
     */
	// actual height of the generated schedule card - read from HeightText
	public double Height = 4.75;
	// actual width of the generated schedule card - read from WidthText
	public double Width = 7.5;
	
	/**
	 * Current font family names. itemStateChanged copies each font box selection into these
	 * strings, so they follow whatever the boxes show after onNew or onFileOpen changes a
	 * selection.
	 */
	public String TDFontStyle = "SansSerif"; //time and date font
	public String SFontStyle= "SansSerif"; //section font
	public String HFontStyle = "SansSerif"; //header font

	// time/day field bold flag
	public JCheckBox TDBold;
	// heading field bold flag
	public JCheckBox HBold;
	// subheader bold flag
	public JCheckBox SBold;
	
	// time/day field font size
	public JSpinner TDFontSize;
	// subheader size
	public JSpinner SFontSize;
	// heading size
	public JSpinner HFontSize;
	// time field offset
	public JSpinner Toffset;
	// day field offset
	public JSpinner Doffset;
	// subheader offset
	public JSpinner Soffset;
	// heading offset
	public JSpinner Hoffset;
	// heading section height
	public JSpinner Hheight;
	// time/day height
	public JSpinner TDheight;
	
    // Tabbed Panel to hold schedules and Description Information
	private JTabbedPane optionsPane;
	
	/**
	 * Shows a modal information dialog titled "Debug", owned by this frame.
	 */
	public void debugMessage(String s)
	{
		JOptionPane.showMessageDialog(this, s, "Debug", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Shorthand for the three-argument form with the information icon.
	 */
	public void Message(String s, String title)
	{
		Message(s, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * icon is one of the JOptionPane message type constants, which chooses the picture shown in
	 * the dialog.
	 */
	public void Message(String s, String title, int icon)
	{
		JOptionPane.showMessageDialog(this, s, title, icon);
	}
	
	
    // Menu item whose text changes at runtime
	private JMenuItem view_optionsItem;
	
    // Label to hold size of schedule image
	private JLabel scheduleSizeInPixels;
	// width of the print area
	// height of the print area
	private double w=0,h=0;
	
	/**
	 * Multiplies both image dimensions before printing.
	 */
	// scaling factor to make the image larger
	private int scalefactor = 5;
	
	/**
	 * filename is a .psh path to open at start-up, or null for a blank card.
	 */
	public PersonalVellaTra(String filename)
	{
		// Runs before any file is known, so the title starts as the program title followed by " -
		// [Untitled]".
		updateTitle();	//Set the title

		JPanel contentPane = new JPanel();
		// Close requests come to windowClosing, which asks about unsaved changes before it calls
		// System.exit.
		addWindowListener(this);


		// Created before any panel is built, so onMergeScheduleFile always has an office room to
		// substitute.
		Office = new Room();
		Office.setOffice(true); //mark this room as an office
		
		// Menu and toolbar come first. createToolBar also creates the pixel size label that
		// updateViewPixelSize writes to.
		createMenu();
		createToolBar();
		setIconImage(new ImageIcon(cl.getResource("images/PersonalVellaTraIcon.png")).getImage());

		// All four tabs must exist before onNew or onFileOpen runs, because those methods set
		// values in the tab fields and fill the list models made here.
		optionsPane = new JTabbedPane(); //panel to hold all the options
		optionsPane.addTab("Setup", createSetupPanel());
		optionsPane.addTab("Schedule Items", createScheduleItemsPanel());
		optionsPane.addTab("Colors", createColorsPanel());
		optionsPane.addTab("Fonts / Layout", createFontsPanel());
		
	
		// The listeners attached by the panel builders call updateImage on this object. None of
		// them fires while the panels are built, because the initial selections are made before
		// the listeners are added and profScheduleDisplay is still null at that time.
		profScheduleDisplay = new ProfessorSchedulePanel(thisframe);
		profScheduleDisplay.setBorder(BorderFactory.createLineBorder(Color.black));


		//Layout and Menubar
		setLayout(new java.awt.BorderLayout());

		setJMenuBar(MainMenu);
		// Toolbar on the north side, the card image in the centre taking the spare space, and the
		// option tabs on the south side.
		add(MainTools, BorderLayout.NORTH);

		add(profScheduleDisplay, BorderLayout.CENTER);
		
		add(optionsPane, BorderLayout.SOUTH);

		//Initialize Clipboard
		try {
			getToolkit();
			// The result of getToolkit is not used; the clipboard comes from the default toolkit.
			// getSystemClipboard throws HeadlessException when there is no display, and the
			// clipboard is then left null.
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			clipboard = toolkit.getSystemClipboard();
		} catch (HeadlessException hex) {
			clipboard = null;
		}




		// With a start-up file the card is loaded from it directly. Otherwise onNew sets every
		// control to its default, and no prompt appears because changemade is still false.
		if (filename != null)
			onFileOpen(filename);
		else
			onNew();

		
	}

    //-----------------------------------------------------------------
    //		--		--		--		--		  Initialization Functions
    //-----------------------------------------------------------------
    /**
     * Creates the panel from the main setup fields.
     */
    public JPanel createSetupPanel() {
        // Builds the Setup tab: heading texts, office number, visible time range, include and view
        // options, and card size. The controls it uses are shared instance fields, so a second
        // call would add the 48 time entries to each time box a second time.
        JPanel p = new JPanel();

        //-----------------------------------------------------------------
        //		--		--		--		--		  Heading Panel
        JPanel HeadingPanel = new JPanel();
        // BoxLayout on the x axis lays the labels and the three heading fields out in one row.
        HeadingPanel.setLayout(new BoxLayout(HeadingPanel, BoxLayout.X_AXIS));
        HeadingPanel.add(new JLabel("  Left: "));
        HeadingPanel.add(HeadingLeft);
        HeadingPanel.add(new JLabel("  Center: "));
        HeadingPanel.add(HeadingCenter);
        HeadingPanel.add(new JLabel("  Right: "));
        HeadingPanel.add(HeadingRight);
        HeadingPanel.setBorder(BorderFactory.createTitledBorder(" Heading "));
        // Typing in any heading field reaches keyTyped, which redraws the card and marks a change.
        HeadingLeft.addKeyListener(this);
        HeadingCenter.addKeyListener(this);
        HeadingRight.addKeyListener(this);

        //-----------------------------------------------------------------
        //		--		--		--		--		  Office Number Panel
        JPanel OfficeNumberPanel = new JPanel();
        OfficeNumberPanel.setLayout(new BoxLayout(OfficeNumberPanel, BoxLayout.X_AXIS));
        OfficeNumberPanel.add(new JLabel("  Office Number: "));
        OfficeNumberPanel.add(OfficeNumber);
        OfficeNumberPanel.add(Box.createHorizontalGlue());
        OfficeNumberPanel.setBorder(BorderFactory.createTitledBorder(" Office Number "));
        // Preferred, minimum and maximum widths are all fixed at 150 pixels, so BoxLayout can
        // neither stretch nor shrink the office number field. The height stays the field's natural
        // one.
        Dimension d = OfficeNumber.getPreferredSize();

        OfficeNumber.setPreferredSize(new Dimension(150, d.height));
        OfficeNumber.setMinimumSize(new Dimension(150, d.height));
        OfficeNumber.setMaximumSize(new Dimension(150, d.height));

        OfficeNumber.addKeyListener(this);


        //-----------------------------------------------------------------
        //		--		--		--		--		  Adding Times to Combbox's
        StartTime.addItem("12:00 AM");
        // StartTime holds 48 half-hour marks, and index i means i * 30 minutes after midnight:
        // index 0 is 12:00 AM and index 47 is 11:30 PM.
        StartTime.addItem("12:30 AM");
        StartTime.addItem("1:00 AM");
        StartTime.addItem("1:30 AM");
        StartTime.addItem("2:00 AM");
        StartTime.addItem("2:30 AM");
        StartTime.addItem("3:00 AM");
        StartTime.addItem("3:30 AM");

        StartTime.addItem("4:00 AM");
        StartTime.addItem("4:30 AM");
        StartTime.addItem("5:00 AM");
        StartTime.addItem("5:30 AM");

        StartTime.addItem("6:00 AM");
        StartTime.addItem("6:30 AM");
        StartTime.addItem("7:00 AM");
        StartTime.addItem("7:30 AM");

        StartTime.addItem("8:00 AM");
        StartTime.addItem("8:30 AM");
        StartTime.addItem("9:00 AM");
        StartTime.addItem("9:30 AM");

        StartTime.addItem("10:00 AM");
        StartTime.addItem("10:30 AM");
        StartTime.addItem("11:00 AM");
        StartTime.addItem("11:30 AM");

        StartTime.addItem("12:00 PM");
        StartTime.addItem("12:30 PM");
        StartTime.addItem("1:00 PM");
        StartTime.addItem("1:30 PM");

        StartTime.addItem("2:00 PM");
        StartTime.addItem("2:30 PM");
        StartTime.addItem("3:00 PM");
        StartTime.addItem("3:30 PM");

        StartTime.addItem("4:00 PM");
        StartTime.addItem("4:30 PM");
        StartTime.addItem("5:00 PM");
        StartTime.addItem("5:30 PM");

        StartTime.addItem("6:00 PM");
        StartTime.addItem("6:30 PM");
        StartTime.addItem("7:00 PM");
        StartTime.addItem("7:30 PM");

        StartTime.addItem("8:00 PM");
        StartTime.addItem("8:30 PM");
        StartTime.addItem("9:00 PM");
        StartTime.addItem("9:30 PM");

        StartTime.addItem("10:00 PM");
        StartTime.addItem("10:30 PM");
        StartTime.addItem("11:00 PM");
        StartTime.addItem("11:30 PM");
        // Index 16 is 8:00 AM (16 * 30 = 480 minutes). The item listener is added only further
        // down, so this default neither fires itemStateChanged nor reaches the still-null display
        // panel.
        StartTime.setSelectedIndex(16);

        //--Parts for the End Times
        EndTime.addItem("12:30 AM");
        // EndTime is shifted by one slot: index i means (i + 1) * 30 minutes, so index 0 is 12:30
        // AM and the last entry, index 47, is the midnight that ends the day.
        EndTime.addItem("1:00 AM");
        EndTime.addItem("1:30 AM");

        EndTime.addItem("2:00 AM");
        EndTime.addItem("2:30 AM");
        EndTime.addItem("3:00 AM");
        EndTime.addItem("3:30 AM");

        EndTime.addItem("4:00 AM");
        EndTime.addItem("4:30 AM");
        EndTime.addItem("5:00 AM");
        EndTime.addItem("5:30 AM");

        EndTime.addItem("6:00 AM");
        EndTime.addItem("6:30 AM");
        EndTime.addItem("7:00 AM");
        EndTime.addItem("7:30 AM");

        EndTime.addItem("8:00 AM");
        EndTime.addItem("8:30 AM");
        EndTime.addItem("9:00 AM");
        EndTime.addItem("9:30 AM");

        EndTime.addItem("10:00 AM");
        EndTime.addItem("10:30 AM");
        EndTime.addItem("11:00 AM");
        EndTime.addItem("11:30 AM");

        EndTime.addItem("12:00 PM");
        EndTime.addItem("12:30 PM");
        EndTime.addItem("1:00 PM");
        EndTime.addItem("1:30 PM");

        EndTime.addItem("2:00 PM");
        EndTime.addItem("2:30 PM");
        EndTime.addItem("3:00 PM");
        EndTime.addItem("3:30 PM");

        EndTime.addItem("4:00 PM");
        EndTime.addItem("4:30 PM");
        EndTime.addItem("5:00 PM");
        EndTime.addItem("5:30 PM");

        EndTime.addItem("6:00 PM");
        EndTime.addItem("6:30 PM");
        EndTime.addItem("7:00 PM");
        EndTime.addItem("7:30 PM");

        EndTime.addItem("8:00 PM");
        EndTime.addItem("8:30 PM");
        EndTime.addItem("9:00 PM");
        EndTime.addItem("9:30 PM");

        EndTime.addItem("10:00 PM");
        EndTime.addItem("10:30 PM");
        EndTime.addItem("11:00 PM");
        EndTime.addItem("11:30 PM");
        EndTime.addItem("12:00 AM");
        // Index 40 is 8:30 PM, because (40 + 1) * 30 = 1230 minutes = 20:30. A fresh card
        // therefore spans 8:00 AM to 8:30 PM.
        EndTime.setSelectedIndex(40);

        ///Adding Listeners to it for use
        StartTime.addItemListener(this);
        // Both boxes report to itemStateChanged, which keeps the start index no larger than the
        // end index. Because of the one-slot shift, equal indices still leave half an hour: index
        // 20 starts at 10:00 AM and ends at 10:30 AM.
        EndTime.addItemListener(this);

        ///Setting the size of the time boxes
        int timewidth = 100;
        // Both time boxes are fixed at 100 pixels wide in the same way as the office number field.
        d = StartTime.getPreferredSize();
        StartTime.setPreferredSize(new Dimension(timewidth, d.height));
        StartTime.setMinimumSize(new Dimension(timewidth, d.height));
        StartTime.setMaximumSize(new Dimension(timewidth, d.height));

        d = EndTime.getPreferredSize();
        EndTime.setPreferredSize(new Dimension(timewidth, d.height));
        EndTime.setMinimumSize(new Dimension(timewidth, d.height));
        EndTime.setMaximumSize(new Dimension(timewidth, d.height));

        //-----------------------------------------------------------------
        //		--		--		--		--		  Assembling the Times Components to a panel
        JPanel StartEndTimesPanel = new JPanel();
        StartEndTimesPanel.setLayout(new BoxLayout(StartEndTimesPanel, BoxLayout.X_AXIS));
        StartEndTimesPanel.add(new JLabel("  Start Time: "));
        StartEndTimesPanel.add(StartTime);
        StartEndTimesPanel.add(new JLabel("  End Time: "));
        StartEndTimesPanel.add(EndTime);
        StartEndTimesPanel.add(Box.createHorizontalGlue());
        StartEndTimesPanel.setBorder(BorderFactory.createTitledBorder(" Start & End Times "));

        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting up the tentive checkBox
        JPanel TentativePanel = new JPanel();
        TentativePanel.setLayout(new BoxLayout(TentativePanel, BoxLayout.X_AXIS));
        TentativePanel.add(new JLabel("  "));
        TentativePanel.add(includeTentativeItems);
        TentativePanel.add(Box.createHorizontalGlue());
        // setSelected fires no ActionEvent, so setting the initial value here does not run the
        // listener below.
        includeTentativeItems.setSelected(false);
        includeTentativeItems.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // A click on any include or view box redraws the card, then marks a change so the
                // title gains its asterisk.
                profScheduleDisplay.updateImage();
                changeMade();
            }
        });

        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting up the include heading checkBox
        JPanel IncludeHeadingPanel = new JPanel();
        IncludeHeadingPanel.setLayout(new BoxLayout(IncludeHeadingPanel, BoxLayout.X_AXIS));
        IncludeHeadingPanel.add(new JLabel("  "));
        IncludeHeadingPanel.add(includeHeading);
        IncludeHeadingPanel.add(Box.createHorizontalGlue());
        includeHeading.setSelected(true);
        includeHeading.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                profScheduleDisplay.updateImage();
                changeMade();
            }
        });


        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting up the allow Times Conflicts checkBox
        JPanel TimeConflictPanel = new JPanel();
        TimeConflictPanel.setLayout(new BoxLayout(TimeConflictPanel, BoxLayout.X_AXIS));
        TimeConflictPanel.add(new JLabel("  "));
        TimeConflictPanel.add(allowTimeConflicts);
        TimeConflictPanel.add(Box.createHorizontalGlue());
        // allowTimeConflicts also starts selected here, so the input dialogs skip the conflict
        // check until the user clears it.
        allowTimeConflicts.setSelected(true);
        allowTimeConflicts.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                profScheduleDisplay.updateImage();
                changeMade();
            }
        });

        //-----------------------------------------------------------------
        //		--		--		--		--		  Adding the View Options
        JPanel ViewOptionsPanel = new JPanel();
        ViewOptionsPanel.setLayout(new BoxLayout(ViewOptionsPanel, BoxLayout.Y_AXIS));
        ViewOptionsPanel.setBorder(
                BorderFactory.createTitledBorder(" Include / View Options "));
        ViewOptionsPanel.add(IncludeHeadingPanel);
        ViewOptionsPanel.add(TentativePanel);
        ViewOptionsPanel.add(TimeConflictPanel);


        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting up the Set Height and Width buttons
        JToolBar HeightTools = new JToolBar("Automatic Height Tools");
        HeightTools.setFloatable(false);
        ToolbarButton autoSetHeightButton =
                new ToolbarButton(new ImageIcon(cl.getResource("images/AutoResizeImage.GIF")),
                "Use Image and Width to Set Height", 20, 20);
        // The button calls the checked form of on_SetHeightByWidth, which warns about a bad width
        // and returns instead of writing a height.
        autoSetHeightButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                on_SetHeightByWidth();
            }
        });
        HeightTools.add(autoSetHeightButton);

        JToolBar WidthTools = new JToolBar("Automatic Width Tools");
        WidthTools.setFloatable(false);
        ToolbarButton autoSetWidthButton =
                new ToolbarButton(new ImageIcon(cl.getResource("images/AutoResizeImage.GIF")),
                "Use Image and Height to Set Width", 20, 20);
        // The button calls the checked form of on_SetWidthByHeight, which warns about a bad height
        // and returns instead of writing a width.
        autoSetWidthButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                on_SetWidthByHeight();
            }
        });
        WidthTools.add(autoSetWidthButton);
        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting up the Height and Width Text
        JPanel LineDivisionsPanelLine2 = new JPanel();
        LineDivisionsPanelLine2.setLayout(new BoxLayout(LineDivisionsPanelLine2, BoxLayout.X_AXIS));
        LineDivisionsPanelLine2.add(new JLabel("  Width: "));
        // Seeded from the Width field; Width + "" gives "7.5" for the default.
        WidthText = new JTextField(Width + "");
        Dimension tempdim = WidthText.getPreferredSize();
        WidthText.setPreferredSize(new Dimension(80, tempdim.height));
        WidthText.setMinimumSize(new Dimension(80, tempdim.height));
        WidthText.setMaximumSize(new Dimension(80, tempdim.height));
        // WidthText and HeightText report to keyTyped, which redraws the card and marks a change.
        // saveFile and onPrintPreview parse the text again instead of reading the Width or Height
        // fields.
        WidthText.addKeyListener(this);
        LineDivisionsPanelLine2.add(WidthText);
        LineDivisionsPanelLine2.add(WidthTools);
        LineDivisionsPanelLine2.add(new JLabel("     Height: "));
        HeightText = new JTextField(Height + "");
        tempdim = HeightText.getPreferredSize();
        HeightText.setPreferredSize(new Dimension(80, tempdim.height));
        HeightText.setMinimumSize(new Dimension(80, tempdim.height));
        HeightText.setMaximumSize(new Dimension(80, tempdim.height));
        HeightText.addKeyListener(this);
        LineDivisionsPanelLine2.add(HeightText);
        LineDivisionsPanelLine2.add(HeightTools);
        LineDivisionsPanelLine2.add(Box.createHorizontalGlue());


        //-----------------------------------------------------------------
        //		--		--		--		--		  Setting Auto Scale radio buttons

        JPanel FreeScalePanelLine = new JPanel();
        FreeScalePanelLine.setLayout(new BoxLayout(FreeScalePanelLine, BoxLayout.X_AXIS));
        FreeScalePanelLine.add(new JLabel("  "));
        FreeScalePanelLine.add(FreeScale);
        FreeScalePanelLine.add(Box.createHorizontalGlue());

        JPanel HeightScalePanelLine = new JPanel();
        HeightScalePanelLine.setLayout(new BoxLayout(HeightScalePanelLine, BoxLayout.X_AXIS));
        HeightScalePanelLine.add(new JLabel("  "));
        HeightScalePanelLine.add(AutoScaleHeight);
        HeightScalePanelLine.add(Box.createHorizontalGlue());

        JPanel WidthScalePanelLine = new JPanel();
        WidthScalePanelLine.setLayout(new BoxLayout(WidthScalePanelLine, BoxLayout.X_AXIS));
        WidthScalePanelLine.add(new JLabel("  "));
        WidthScalePanelLine.add(AutoScaleWidth);
        WidthScalePanelLine.add(Box.createHorizontalGlue());

        // The group allows only one of the three scale choices to be selected at a time, and
        // AutoScaleHeight is the starting choice.
        ButtonGroup scaleGroup = new ButtonGroup();
        scaleGroup.add(AutoScaleHeight);
        scaleGroup.add(AutoScaleWidth);
        scaleGroup.add(FreeScale);
        AutoScaleHeight.setSelected(true);
        // Choosing an automatic mode recomputes the other size at once, with warnings. FreeScale
        // has no listener, so choosing it leaves both sizes as they are.
        AutoScaleWidth.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                on_SetWidthByHeight();
            }
        });
        AutoScaleHeight.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                on_SetHeightByWidth();
            }
        });
        JPanel SizeOffsetPanel = new JPanel();
        SizeOffsetPanel.setLayout(new BoxLayout(SizeOffsetPanel, BoxLayout.Y_AXIS));
        SizeOffsetPanel.setBorder(BorderFactory.createTitledBorder(
                " Schedule Card Size (in inches) "));

        SizeOffsetPanel.add(LineDivisionsPanelLine2);
        SizeOffsetPanel.add(HeightScalePanelLine);
        SizeOffsetPanel.add(WidthScalePanelLine);
        SizeOffsetPanel.add(FreeScalePanelLine);
        SizeOffsetPanel.add(Box.createVerticalGlue());




        //-----------------------------------------------------------------
        //--		--		--		--		  Setting up the left and right sides of two col
        JPanel LeftPanel = new JPanel();
        LeftPanel.setLayout(new BoxLayout(LeftPanel, BoxLayout.Y_AXIS));
        LeftPanel.add(OfficeNumberPanel);
        LeftPanel.add(ViewOptionsPanel);

        JPanel RightPanel = new JPanel();
        RightPanel.setLayout(new BoxLayout(RightPanel, BoxLayout.Y_AXIS));
        RightPanel.add(StartEndTimesPanel);
        RightPanel.add(SizeOffsetPanel);


        //-----------------------------------------------------------------
        //--		--		--		--		  Adding the panels to layout
        JPanel twocolpart = new JPanel();
        // GridLayout(1, 2) gives the left and right columns equal widths.
        twocolpart.setLayout(new GridLayout(1, 2));
        twocolpart.add(LeftPanel);
        twocolpart.add(RightPanel);

        JPanel total = new JPanel();
        total.setLayout(new BoxLayout(total, BoxLayout.Y_AXIS));
        total.add(HeadingPanel);
        total.add(twocolpart);



        // Placed on the north side so spare tab height stays empty below the form instead of
        // stretching its rows.
        p.setLayout(new BorderLayout());
        p.add(total, BorderLayout.NORTH);
        return p;
    }

    /**
     * Builds the three panels with the office hours, classes and 
     * other entries and their tool bars.
     */
    public JPanel createScheduleItemsPanel() {
        JPanel p = new JPanel();

        //-----------------------------------------------------------------
        //--		--		--		--		  Creating main tools
        createOfficeHourToolBar();

        // The office hour toolbar was created just above because this column needs it. The total
        // line shows OfficeHoursTotalLabel, which updateOfficeHours rewrites.
        JPanel OfficeHourTotalLine = new JPanel();
        OfficeHourTotalLine.setLayout(new BoxLayout(OfficeHourTotalLine, BoxLayout.X_AXIS));
        OfficeHourTotalLine.add(Box.createHorizontalGlue());
        OfficeHourTotalLine.add(new JLabel("Total Hours: "));
        OfficeHourTotalLine.add(OfficeHoursTotalLabel);
        OfficeHourTotalLine.add(new JLabel("   "));

        // Tools on the left and the total on the right, with glue between them.
        JPanel OfficeHourTotalAndToolsLine = new JPanel();
        OfficeHourTotalAndToolsLine.setLayout(new BoxLayout(OfficeHourTotalAndToolsLine,
                BoxLayout.X_AXIS));
        OfficeHourTotalAndToolsLine.add(OfficeHourMainTools);
        OfficeHourTotalAndToolsLine.add(Box.createHorizontalGlue());
        OfficeHourTotalAndToolsLine.add(OfficeHourTotalLine);
        //-----------------------------------------------------------------
        //--		--		--		--		  Creating List box
        JPanel OfficeHourSchedulePanel = new JPanel();
        OfficeHourSchedulePanel.setLayout(new BorderLayout());
        // New models are made on every call. updateAllLists fills them, so they must exist before
        // onNew or onFileOpen runs.
        OfficeHourModel = new DefaultListModel();
        OfficeHourDisplayList = new JList(OfficeHourModel);
        // Rows are ItemListEntry objects, drawn by ItemListEntryCellRenderer together with their
        // conflict and tentative flags.
        OfficeHourDisplayList.setCellRenderer(new ItemListEntryCellRenderer());
        // Single selection keeps getSelectedIndex to one row, and the edit, delete and tentative
        // handlers use it as an index into officeSchedule.
        OfficeHourDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A left double-click on a row reaches mouseClicked, which opens the edit dialog for that
        // list.
        OfficeHourDisplayList.addMouseListener(this);

        JScrollPane OfficeHourDisplayListSP = new JScrollPane(OfficeHourDisplayList);
        OfficeHourDisplayListSP.setPreferredSize(new Dimension(300, 100));

        OfficeHourSchedulePanel.add(OfficeHourTotalAndToolsLine, BorderLayout.NORTH);
        OfficeHourSchedulePanel.add(OfficeHourDisplayListSP, BorderLayout.CENTER);
        OfficeHourSchedulePanel.setBorder(BorderFactory.createTitledBorder(" Office Hours "));

        //-----------------------------------------------------------------
        //--		--		--		--		  Creating Class items

        createClassToolBar();
        JPanel ClassToolsLine = new JPanel();
        ClassToolsLine.setLayout(new BoxLayout(ClassToolsLine, BoxLayout.X_AXIS));
        ClassToolsLine.add(ClassesMainTools);
        ClassToolsLine.add(Box.createHorizontalGlue());


        JPanel ClassSchedulePanel = new JPanel();
        ClassSchedulePanel.setLayout(new BorderLayout());
        ClassScheduleModel = new DefaultListModel();
        // Same set-up as the office hour list, indexed into classSchedule.
        ClassDisplayList = new JList(ClassScheduleModel);
        ClassDisplayList.setCellRenderer(new ItemListEntryCellRenderer());
        ClassDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ClassDisplayList.addMouseListener(this);

        JScrollPane ClassDisplayListSP = new JScrollPane(ClassDisplayList);
        ClassDisplayListSP.setPreferredSize(new Dimension(300, 100));

        ClassSchedulePanel.add(ClassToolsLine, BorderLayout.NORTH);
        ClassSchedulePanel.add(ClassDisplayListSP, BorderLayout.CENTER);
        ClassSchedulePanel.setBorder(BorderFactory.createTitledBorder(" Classes "));


        //-----------------------------------------------------------------
        //--		--		--		--		  Creating Other Items
        createOtherItemsToolBar();
        JPanel OtherItemsToolsLine = new JPanel();
        OtherItemsToolsLine.setLayout(new BoxLayout(OtherItemsToolsLine, BoxLayout.X_AXIS));
        OtherItemsToolsLine.add(OtherItemsMainTools);
        OtherItemsToolsLine.add(Box.createHorizontalGlue());


        JPanel OtherItemsSchedulePanel = new JPanel();
        OtherItemsSchedulePanel.setLayout(new BorderLayout());
        OtherItemsScheduleModel = new DefaultListModel();
        // Same set-up again, indexed into otherSchedule.
        OtherItemsDisplayList = new JList(OtherItemsScheduleModel);
        OtherItemsDisplayList.setCellRenderer(new ItemListEntryCellRenderer());
        OtherItemsDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        OtherItemsDisplayList.addMouseListener(this);

        JScrollPane OtherItemsDisplayListSP = new JScrollPane(OtherItemsDisplayList);
        OtherItemsDisplayListSP.setPreferredSize(new Dimension(300, 100));

        OtherItemsSchedulePanel.add(OtherItemsToolsLine, BorderLayout.NORTH);
        OtherItemsSchedulePanel.add(OtherItemsDisplayListSP, BorderLayout.CENTER);
        OtherItemsSchedulePanel.setBorder(BorderFactory.createTitledBorder(" Other "));
        //-----------------------------------------------------------------
        //--		--		--		--		  Total Panel Stuff
        JPanel total = new JPanel();
        // Three equal columns: classes on the left, office hours in the middle and other items on
        // the right.
        total.setLayout(new GridLayout(1, 3));
        total.add(ClassSchedulePanel);
        total.add(OfficeHourSchedulePanel);
        total.add(OtherItemsSchedulePanel);

        p.setLayout(new BorderLayout());
        p.add(total, BorderLayout.CENTER);
        return p;
    }

    public JPanel createColorsPanel() {
        
        JPanel p = new JPanel();
        
        // Each swatch registers the frame as its mouse listener, and mouseClicked compares
        // e.getSource() with these fields to find which colour to change.
        CourseColorPanel = new JPanel();
        CourseColorPanel.addMouseListener(this);
        CourseColorPanel.setToolTipText("Double-click to change the course background color.");
        OfficeHourColorPanel = new JPanel();
        OfficeHourColorPanel.addMouseListener(this);
        OfficeHourColorPanel.setToolTipText("Double-click to change the office hour background color.");
        DaysAndTimesColorPanel = new JPanel();
        DaysAndTimesColorPanel.addMouseListener(this);
        DaysAndTimesColorPanel.setToolTipText("Double-click to change the days and times background color.");
        TimeDivisionsColorPanel = new JPanel();
        TimeDivisionsColorPanel.addMouseListener(this);
        TimeDivisionsColorPanel.setToolTipText("Double-click to change the time divisions color.");
        MeetingColorPanel = new JPanel();
        MeetingColorPanel.addMouseListener(this);
        MeetingColorPanel.setToolTipText("Double-click to change the meeting background color.");
        GradingColorPanel = new JPanel();
        GradingColorPanel.addMouseListener(this);
        GradingColorPanel.setToolTipText("Double-click to change the grading background color.");
        ClassPrepColorPanel = new JPanel();
        ClassPrepColorPanel.addMouseListener(this);
        ClassPrepColorPanel.setToolTipText("Double-click to change the class prep. background color.");
        ResearchColorPanel = new JPanel();
        ResearchColorPanel.addMouseListener(this);
        ResearchColorPanel.setToolTipText("Double-click to change the research background color.");
        OtherColorPanel = new JPanel();
        OtherColorPanel.addMouseListener(this);
        OtherColorPanel.setToolTipText("Double-click to change the other background color.");
        CourseFontColorPanel = new JPanel();
        CourseFontColorPanel.addMouseListener(this);
        CourseFontColorPanel.setToolTipText("Double-click to change the course font color.");
        OfficeHourFontColorPanel = new JPanel();
        OfficeHourFontColorPanel.addMouseListener(this);
        OfficeHourFontColorPanel.setToolTipText("Double-click to change the office hour font color.");
        DaysAndTimesFontColorPanel = new JPanel();
        DaysAndTimesFontColorPanel.addMouseListener(this);
        DaysAndTimesFontColorPanel.setToolTipText("Double-click to change the days and times font color.");
        MeetingFontColorPanel = new JPanel();
        MeetingFontColorPanel.addMouseListener(this);
        MeetingFontColorPanel.setToolTipText("Double-click to change the meeting font color.");
        GradingFontColorPanel = new JPanel();
        GradingFontColorPanel.addMouseListener(this);
        GradingFontColorPanel.setToolTipText("Double-click to change the grading font color.");
        ClassPrepFontColorPanel = new JPanel();
        ClassPrepFontColorPanel.addMouseListener(this);
        ClassPrepFontColorPanel.setToolTipText("Double-click to change the class prep. font color.");
        ResearchFontColorPanel = new JPanel();
        ResearchFontColorPanel.addMouseListener(this);
        ResearchFontColorPanel.setToolTipText("Double-click to change the research font color.");
        OtherFontColorPanel = new JPanel();
        OtherFontColorPanel.addMouseListener(this);
        OtherFontColorPanel.setToolTipText("Double-click to change the other font color.");
        
        // Swatch backgrounds start from the current colour fields. UpdateColors repeats these same
        // steps whenever the fields change together.
        CourseColorPanel.setBackground(CourseColor);
        CourseColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        OfficeHourColorPanel.setBackground(OfficeHourColor);
        OfficeHourColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
        DaysAndTimesColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
        TimeDivisionsColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        MeetingColorPanel.setBackground(MeetingColor);
        MeetingColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        GradingColorPanel.setBackground(GradingColor);
        GradingColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        ClassPrepColorPanel.setBackground(ClassPrepColor);
        ClassPrepColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        ResearchColorPanel.setBackground(ResearchColor);
        ResearchColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        OtherColorPanel.setBackground(OtherColor);
        OtherColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        CourseFontColorPanel.setBackground(CourseFontColor);
        CourseFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        OfficeHourFontColorPanel.setBackground(OfficeHourFontColor);
        OfficeHourFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
        DaysAndTimesFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        MeetingFontColorPanel.setBackground(MeetingFontColor);
        MeetingFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        GradingFontColorPanel.setBackground(GradingFontColor);
        GradingFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        ClassPrepFontColorPanel.setBackground(ClassPrepFontColor);
        ClassPrepFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        ResearchFontColorPanel.setBackground(ResearchFontColor);
        ResearchFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        OtherFontColorPanel.setBackground(OtherFontColor);
        OtherFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        
        // Every swatch is fixed at 40 x 15 pixels by setting its preferred, minimum and maximum
        // sizes to the same value.
        int panelwidth = 40;
        int panelheight = 15;
        
        CourseColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        CourseColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        CourseColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        CourseFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        CourseFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        CourseFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        OfficeHourColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        OfficeHourColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        OfficeHourColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        TimeDivisionsColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        TimeDivisionsColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        TimeDivisionsColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        OfficeHourFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        OfficeHourFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        OfficeHourFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        DaysAndTimesFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        MeetingColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        MeetingColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        MeetingColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        GradingColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        GradingColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        GradingColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        ClassPrepColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        ClassPrepColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        ClassPrepColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        ResearchColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        ResearchColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        ResearchColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        OtherColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        OtherColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        OtherColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        MeetingFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        MeetingFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        MeetingFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        GradingFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        GradingFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        GradingFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        ClassPrepFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        ClassPrepFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        ClassPrepFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        ResearchFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        ResearchFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        ResearchFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        OtherFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
        OtherFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
        OtherFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
        
        // Line for course colors
        JPanel ColorsPanelLine1 = new JPanel();
        ColorsPanelLine1.setLayout(new BoxLayout(ColorsPanelLine1,BoxLayout.X_AXIS));
        ColorsPanelLine1.add(new JLabel("  Background:  "));
        ColorsPanelLine1.add(CourseColorPanel);
        ColorsPanelLine1.add(new JLabel("     Font:  "));
        ColorsPanelLine1.add(CourseFontColorPanel);
        ColorsPanelLine1.add(Box.createHorizontalGlue());
        ColorsPanelLine1.setBorder(BorderFactory.createTitledBorder(" Courses "));
        
        // Line for office hour colors
        JPanel ColorsPanelLine2 = new JPanel();
        ColorsPanelLine2.setLayout(new BoxLayout(ColorsPanelLine2,BoxLayout.X_AXIS));
        ColorsPanelLine2.add(new JLabel("  Background:  "));
        ColorsPanelLine2.add(OfficeHourColorPanel);
        ColorsPanelLine2.add(new JLabel("     Font:  "));
        ColorsPanelLine2.add(OfficeHourFontColorPanel);
        ColorsPanelLine2.add(Box.createHorizontalGlue());
        ColorsPanelLine2.setBorder(BorderFactory.createTitledBorder(" Office Hours "));
        
        // Line for days and times colors
        JPanel ColorsPanelLine3 = new JPanel();
        ColorsPanelLine3.setLayout(new BoxLayout(ColorsPanelLine3,BoxLayout.X_AXIS));
        ColorsPanelLine3.add(new JLabel("  Background:  "));
        ColorsPanelLine3.add(DaysAndTimesColorPanel);
        ColorsPanelLine3.add(new JLabel("     Font:  "));
        ColorsPanelLine3.add(DaysAndTimesFontColorPanel);
        ColorsPanelLine3.add(Box.createHorizontalGlue());
        ColorsPanelLine3.setBorder(BorderFactory.createTitledBorder(" Days and Times "));
        
        // Line for time division colors
        JPanel ColorsPanelLine4 = new JPanel();
        ColorsPanelLine4.setLayout(new BoxLayout(ColorsPanelLine4,BoxLayout.X_AXIS));
        ColorsPanelLine4.add(new JLabel("  Division:  "));
        ColorsPanelLine4.add(TimeDivisionsColorPanel);
        ColorsPanelLine4.add(Box.createHorizontalGlue());
        ColorsPanelLine4.setBorder(BorderFactory.createTitledBorder(" Time Divisions "));
        
        // Line for meeting colors
        JPanel ColorsPanelLine5 = new JPanel();
        ColorsPanelLine5.setLayout(new BoxLayout(ColorsPanelLine5,BoxLayout.X_AXIS));
        ColorsPanelLine5.add(new JLabel("  Background:  "));
        ColorsPanelLine5.add(MeetingColorPanel);
        ColorsPanelLine5.add(new JLabel("     Font:  "));
        ColorsPanelLine5.add(MeetingFontColorPanel);
        ColorsPanelLine5.add(Box.createHorizontalGlue());
        ColorsPanelLine5.setBorder(BorderFactory.createTitledBorder(" Meeting "));
        
        // Line for grading colors
        JPanel ColorsPanelLine6 = new JPanel();
        ColorsPanelLine6.setLayout(new BoxLayout(ColorsPanelLine6,BoxLayout.X_AXIS));
        ColorsPanelLine6.add(new JLabel("  Background:  "));
        ColorsPanelLine6.add(GradingColorPanel);
        ColorsPanelLine6.add(new JLabel("     Font:  "));
        ColorsPanelLine6.add(GradingFontColorPanel);
        ColorsPanelLine6.add(Box.createHorizontalGlue());
        ColorsPanelLine6.setBorder(BorderFactory.createTitledBorder(" Grading "));
        
        // Line for class preparation colors
        JPanel ColorsPanelLine7 = new JPanel();
        ColorsPanelLine7.setLayout(new BoxLayout(ColorsPanelLine7,BoxLayout.X_AXIS));
        ColorsPanelLine7.add(new JLabel("  Background:  "));
        ColorsPanelLine7.add(ClassPrepColorPanel);
        ColorsPanelLine7.add(new JLabel("     Font:  "));
        ColorsPanelLine7.add(ClassPrepFontColorPanel);
        ColorsPanelLine7.add(Box.createHorizontalGlue());
        ColorsPanelLine7.setBorder(BorderFactory.createTitledBorder(" Class Prep. "));
        
        // Line for research colors
        JPanel ColorsPanelLine8 = new JPanel();
        ColorsPanelLine8.setLayout(new BoxLayout(ColorsPanelLine8,BoxLayout.X_AXIS));
        ColorsPanelLine8.add(new JLabel("  Background:  "));
        ColorsPanelLine8.add(ResearchColorPanel);
        ColorsPanelLine8.add(new JLabel("     Font:  "));
        ColorsPanelLine8.add(ResearchFontColorPanel);
        ColorsPanelLine8.add(Box.createHorizontalGlue());
        ColorsPanelLine8.setBorder(BorderFactory.createTitledBorder(" Research "));
        
        // Line for other colors
        JPanel ColorsPanelLine9 = new JPanel();
        ColorsPanelLine9.setLayout(new BoxLayout(ColorsPanelLine9,BoxLayout.X_AXIS));
        ColorsPanelLine9.add(new JLabel("  Background:  "));
        ColorsPanelLine9.add(OtherColorPanel);
        ColorsPanelLine9.add(new JLabel("     Font:  "));
        ColorsPanelLine9.add(OtherFontColorPanel);
        ColorsPanelLine9.add(Box.createHorizontalGlue());
        ColorsPanelLine9.setBorder(BorderFactory.createTitledBorder(" Other "));
        
        // Now put all of the lines together
        JPanel ColorsPanelLines = new JPanel();
        // GridLayout(3, 3) fills row by row, so the rows are Courses/Meeting/Grading, Office
        // Hours/Class Prep./Research and Days and Times/Other/Time Divisions.
        ColorsPanelLines.setLayout(new GridLayout(3,3));
        ColorsPanelLines.add(ColorsPanelLine1);
        ColorsPanelLines.add(ColorsPanelLine5);
        ColorsPanelLines.add(ColorsPanelLine6);
        ColorsPanelLines.add(ColorsPanelLine2);
        ColorsPanelLines.add(ColorsPanelLine7);
        ColorsPanelLines.add(ColorsPanelLine8);
        ColorsPanelLines.add(ColorsPanelLine3);
        ColorsPanelLines.add(ColorsPanelLine9);
        ColorsPanelLines.add(ColorsPanelLine4);
        
        // Tool bar
        createColorsToolBar();
        
        // Put it together
        JPanel ColorsPanel = new JPanel();
        ColorsPanel.setLayout(new BorderLayout());
        ColorsPanel.add(ColorsPanelLines, BorderLayout.CENTER);
        ColorsPanel.add(ColorTools, BorderLayout.NORTH);
        
        p.setLayout(new BorderLayout());
        // Placed on the north side so the grid keeps its preferred height.
        p.add(ColorsPanel, BorderLayout.NORTH);

        return p;
        
    } // createColorsPanel()



	public  javax.swing.JPanel createFontsPanel()
	{
		javax.swing.JPanel panel = new javax.swing.JPanel();
		//get fonts		
		FontSelectionHelper fontSelectionHelper = new FontSelectionHelper();
		
		// A null or empty list of families falls back to the five logical font names, filled
		// identically into all three boxes.
		String [] familyNames = fontSelectionHelper.getAvailableFontFamilyNames();
		if (familyNames == null) 
		{
			HFontStyleCB.addItem("SansSerif");
			HFontStyleCB.addItem("Serif");
			HFontStyleCB.addItem("Dialog");
			HFontStyleCB.addItem("DialogInput");
			HFontStyleCB.addItem("Monospaced");
			HFontStyleCB.setSelectedIndex(0);
			TDFontStyleCB.addItem("SansSerif");
			TDFontStyleCB.addItem("Serif");
			TDFontStyleCB.addItem("Dialog");
			TDFontStyleCB.addItem("DialogInput");
			TDFontStyleCB.addItem("Monospaced");
			TDFontStyleCB.setSelectedIndex(0);
			SFontStyleCB.addItem("SansSerif");
			SFontStyleCB.addItem("Serif");
			SFontStyleCB.addItem("Dialog");
			SFontStyleCB.addItem("DialogInput");
			SFontStyleCB.addItem("Monospaced");
			SFontStyleCB.setSelectedIndex(0);
		} 
		else if (familyNames.length != 0)
		{
			// Each box receives the family names in the order the helper returned them.
			for (int i=0; i<familyNames.length; i++) {HFontStyleCB.addItem(familyNames[i]);}
			for (int i=0; i<familyNames.length; i++) {TDFontStyleCB.addItem(familyNames[i]);}
			for (int i=0; i<familyNames.length; i++) {SFontStyleCB.addItem(familyNames[i]);}
			// Default family search: "Arial" first, then "Sans Serif", "Serif" and "Dialog", each
			// only if nothing earlier matched, and index 0 if none matches. All comparisons ignore
			// case, and the loops do not stop at a match, so with duplicate names the last one
			// wins.
			int arialPos = -1;
			for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Arial"))      {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Sans Serif")) {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Serif"))     {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Dialog"))    {arialPos = i;}}
			if (arialPos == -1) arialPos = 0;
			// These selections are made before addItemListener below, so they do not reach
			// itemStateChanged while profScheduleDisplay is still null.
			HFontStyleCB.setSelectedIndex(arialPos);
			TDFontStyleCB.setSelectedIndex(arialPos);
			SFontStyleCB.setSelectedIndex(arialPos);
		} 
		else 
		{
			HFontStyleCB.addItem("SansSerif");
			HFontStyleCB.addItem("Serif");
			HFontStyleCB.addItem("Dialog");
			HFontStyleCB.addItem("DialogInput");
			HFontStyleCB.addItem("Monospaced");
			HFontStyleCB.setSelectedIndex(0);
			TDFontStyleCB.addItem("SansSerif");
			TDFontStyleCB.addItem("Serif");
			TDFontStyleCB.addItem("Dialog");
			TDFontStyleCB.addItem("DialogInput");
			TDFontStyleCB.addItem("Monospaced");
			TDFontStyleCB.setSelectedIndex(0);
			SFontStyleCB.addItem("SansSerif");
			SFontStyleCB.addItem("Serif");
			SFontStyleCB.addItem("Dialog");
			SFontStyleCB.addItem("DialogInput");
			SFontStyleCB.addItem("Monospaced");
			SFontStyleCB.setSelectedIndex(0);
		}
		// From here on, a font choice reaches itemStateChanged, which copies it into HFontStyle,
		// TDFontStyle or SFontStyle and redraws the card.
		HFontStyleCB.addItemListener(this);
		TDFontStyleCB.addItemListener(this);
		SFontStyleCB.addItemListener(this);

		// Widths in pixels: 200 for the family boxes and 50 for each spinner.
		int styleWidth      = 200;
		int weightWidth     = 75;
		int sizeWidth       = 50;
		int offsetWidth       = 50;

		java.awt.Dimension tempdim = TDFontStyleCB.getPreferredSize();
		TDFontStyleCB.setPreferredSize(new java.awt.Dimension(styleWidth, tempdim.height));
		TDFontStyleCB.setMinimumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		TDFontStyleCB.setMaximumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		tempdim = SFontStyleCB.getPreferredSize();
		SFontStyleCB.setPreferredSize(new java.awt.Dimension(styleWidth, tempdim.height));
		SFontStyleCB.setMinimumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		SFontStyleCB.setMaximumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		tempdim = HFontStyleCB.getPreferredSize();
		HFontStyleCB.setPreferredSize(new java.awt.Dimension(styleWidth, tempdim.height));
		HFontStyleCB.setMinimumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		HFontStyleCB.setMaximumSize(new java.awt.Dimension(styleWidth, tempdim.height));
		// Offset spinners run from -100 to 100 in steps of 1, starting at 0. Their values are
		// Integers, which saveFile casts directly.
		Hoffset = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, -100, 100, 1));
		tempdim = Hoffset.getPreferredSize();
		Hoffset.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hoffset.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hoffset.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		// All nine spinners register the frame, and stateChanged redraws the card and marks a
		// change for each of them.
		Hoffset.addChangeListener(this);
		Doffset = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, -100, 100, 1));
		tempdim = Doffset.getPreferredSize();
		Doffset.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Doffset.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Doffset.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Doffset.addChangeListener(this);
		Toffset = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, -100, 100, 1));
		tempdim = Toffset.getPreferredSize();
		Toffset.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Toffset.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Toffset.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Toffset.addChangeListener(this);
		Soffset = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, -100, 100, 1));
		tempdim = Soffset.getPreferredSize();
		Soffset.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Soffset.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Soffset.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Soffset.addChangeListener(this);
		// Height spinners run from 2 to 100 and start at 20, the value onNew restores.
		Hheight = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(20, 2, 100, 1));
		tempdim = Hheight.getPreferredSize();
		Hheight.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hheight.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hheight.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hheight.addChangeListener(this);
		TDheight = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(20, 2, 100, 1));
		tempdim = TDheight.getPreferredSize();
		TDheight.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDheight.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDheight.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDheight.addChangeListener(this);
		// Font size spinners run from 2 to 100 and start at 14, the value onNew restores.
		TDFontSize = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(14, 2, 100, 1));
		tempdim = TDFontSize.getPreferredSize();
		TDFontSize.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDFontSize.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDFontSize.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		TDFontSize.addChangeListener(this);
		SFontSize = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(14, 2, 100, 1));
		tempdim = SFontSize.getPreferredSize();
		SFontSize.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		SFontSize.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		SFontSize.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		SFontSize.addChangeListener(this);
		HFontSize = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(14, 2, 100, 1));
		tempdim = HFontSize.getPreferredSize();
		HFontSize.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		HFontSize.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		HFontSize.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		HFontSize.addChangeListener(this);
		// All three bold boxes start checked. A user click redraws the card and marks a change,
		// while setSelected calls from onNew or onFileOpen fire no action event.
		TDBold = new javax.swing.JCheckBox("Bold", true);
		TDBold.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				profScheduleDisplay.updateImage();
				changeMade();
			}
		});
		HBold = new javax.swing.JCheckBox("Bold", true);
		HBold.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				profScheduleDisplay.updateImage();
				changeMade();
			}
		});
		SBold = new javax.swing.JCheckBox("Bold", true);
		SBold.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				profScheduleDisplay.updateImage();
				changeMade();
			}
		});

		// Each font row holds a family box, a bold box and a size spinner. The heading row and the
		// times-and-days row also hold a height spinner.
		javax.swing.JPanel TimeDayFontPanel = new javax.swing.JPanel();
		TimeDayFontPanel.setLayout(new javax.swing.BoxLayout(TimeDayFontPanel, javax.swing.BoxLayout.X_AXIS));
		TimeDayFontPanel.add(new javax.swing.JLabel("  Font Style: "));		
		TimeDayFontPanel.add(TDFontStyleCB);
		TimeDayFontPanel.add(new javax.swing.JLabel("     "));		
		TimeDayFontPanel.add(TDBold);
		TimeDayFontPanel.add(new javax.swing.JLabel("     Font Size: "));		
		TimeDayFontPanel.add(TDFontSize);
		TimeDayFontPanel.add(new javax.swing.JLabel("     Days Line Height: "));		
		TimeDayFontPanel.add(TDheight);
		TimeDayFontPanel.add(javax.swing.Box.createHorizontalGlue());		
		TimeDayFontPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(" Times and Days Font "));
		
		javax.swing.JPanel ScheduleFontPanel = new javax.swing.JPanel();
		ScheduleFontPanel.setLayout(new javax.swing.BoxLayout(ScheduleFontPanel, javax.swing.BoxLayout.X_AXIS));
		ScheduleFontPanel.add(new javax.swing.JLabel("  Font Style: "));		
		ScheduleFontPanel.add(SFontStyleCB);
		ScheduleFontPanel.add(new javax.swing.JLabel("     "));		
		ScheduleFontPanel.add(SBold);
		ScheduleFontPanel.add(new javax.swing.JLabel("     Font Size: "));		
		ScheduleFontPanel.add(SFontSize);
		ScheduleFontPanel.add(javax.swing.Box.createHorizontalGlue());		
		ScheduleFontPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(" Schedule Items Font "));

		javax.swing.JPanel HeadingFontPanel = new javax.swing.JPanel();
		HeadingFontPanel.setLayout(new javax.swing.BoxLayout(HeadingFontPanel, javax.swing.BoxLayout.X_AXIS));
		HeadingFontPanel.add(new javax.swing.JLabel("  Font Style: "));		
		HeadingFontPanel.add(HFontStyleCB);
		HeadingFontPanel.add(new javax.swing.JLabel("     "));		
		HeadingFontPanel.add(HBold);
		HeadingFontPanel.add(new javax.swing.JLabel("     Font Size: "));		
		HeadingFontPanel.add(HFontSize);
		HeadingFontPanel.add(new javax.swing.JLabel("     Header Height: "));		
		HeadingFontPanel.add(Hheight);
		HeadingFontPanel.add(javax.swing.Box.createHorizontalGlue());		
		HeadingFontPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(" Heading Font "));

		javax.swing.JPanel OffsetsPanel = new javax.swing.JPanel();
		OffsetsPanel.setLayout(new javax.swing.BoxLayout(OffsetsPanel, javax.swing.BoxLayout.X_AXIS));
		OffsetsPanel.add(new javax.swing.JLabel("  Heading: "));		
		OffsetsPanel.add(Hoffset);
		OffsetsPanel.add(new javax.swing.JLabel("     Days: "));		
		OffsetsPanel.add(Doffset);
		OffsetsPanel.add(new javax.swing.JLabel("     Times: "));		
		OffsetsPanel.add(Toffset);
		OffsetsPanel.add(new javax.swing.JLabel("     Schedule: "));		
		OffsetsPanel.add(Soffset);
		OffsetsPanel.add(javax.swing.Box.createHorizontalGlue());		
		OffsetsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(" Offsets "));

		
		// Heading, times and days, schedule items and offsets rows are stacked from top to bottom.
		javax.swing.JPanel FontPanels = new javax.swing.JPanel();
		FontPanels.setLayout(new javax.swing.BoxLayout(FontPanels, javax.swing.BoxLayout.Y_AXIS));
		FontPanels.add(HeadingFontPanel);
		FontPanels.add(TimeDayFontPanel);
		FontPanels.add(ScheduleFontPanel);
		FontPanels.add(OffsetsPanel);
		panel.setLayout(new java.awt.BorderLayout());
		panel.add(FontPanels, java.awt.BorderLayout.NORTH);
		return panel;
	}


	public void resetColorsToDefault()
	{
		// Color objects cannot be changed after they are made, so letting each working field share
		// the same instance as its Default field is harmless.
		CourseColor      = DefaultCourseColor;
		OfficeHourColor      = DefaultOfficeHourColor;
		DaysAndTimesColor      = DefaultDaysAndTimesColor;
		MeetingColor         = DefaultMeetingColor;
		GradingColor         = DefaultGradingColor;
		ClassPrepColor      = DefaultClassPrepColor;
		ResearchColor      = DefaultResearchColor;
		OtherColor       = DefaultOtherColor;
		TimeDivisionsColor   = DefaultTimeDivisionsColor;
		CourseFontColor      = DefaultCourseFontColor;
		OfficeHourFontColor      = DefaultOfficeHourFontColor;
		DaysAndTimesFontColor      = DefaultDaysAndTimesFontColor;
		MeetingFontColor         = DefaultMeetingFontColor;
		GradingFontColor         = DefaultGradingFontColor;
		ClassPrepFontColor      = DefaultClassPrepFontColor;
		ResearchFontColor      = DefaultResearchFontColor;
		OtherFontColor       = DefaultOtherFontColor; 
    // UpdateColors repaints the swatches and the card, and changeMade then marks the reset as an
    // unsaved edit.
    UpdateColors();
    changeMade();
	}
	

  public void UpdateColors()
  {
    // Needs the swatches from createColorsPanel and the display panel to exist already. Each
    // swatch gets a fresh black line border, as when the panel was built.
    CourseColorPanel.setBackground(CourseColor);
    CourseColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    OfficeHourColorPanel.setBackground(OfficeHourColor);
    OfficeHourColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
    DaysAndTimesColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
    TimeDivisionsColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    MeetingColorPanel.setBackground(MeetingColor);
    MeetingColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    GradingColorPanel.setBackground(GradingColor);
    GradingColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    ClassPrepColorPanel.setBackground(ClassPrepColor);
    ClassPrepColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    ResearchColorPanel.setBackground(ResearchColor);
    ResearchColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    OtherColorPanel.setBackground(OtherColor);
    OtherColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    CourseFontColorPanel.setBackground(CourseFontColor);
    CourseFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    OfficeHourFontColorPanel.setBackground(OfficeHourFontColor);
    OfficeHourFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
    DaysAndTimesFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    MeetingFontColorPanel.setBackground(MeetingFontColor);
    MeetingFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    GradingFontColorPanel.setBackground(GradingFontColor);
    GradingFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    ClassPrepFontColorPanel.setBackground(ClassPrepFontColor);
    ClassPrepFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    ResearchFontColorPanel.setBackground(ResearchFontColor);
    ResearchFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    OtherFontColorPanel.setBackground(OtherFontColor);
    OtherFontColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    // Redraws the card once every swatch matches its field.
    profScheduleDisplay.updateImage();
  }


	private void on_SetHeightByWidth()
	{
		// Checked form, used by the auto-height button and the radio button. Errors show a warning
		// and leave HeightText untouched.
		on_SetHeightByWidth(true);
	}

	private void on_SetHeightByWidth(boolean errorCheck)
	{
		
		// This local w hides the print width field, which is left untouched here.
		double w = 0;
		// The aspect ratio comes from the pixel size of the current card image, not from the
		// height already typed.
		double imgh = profScheduleDisplay.getBufferedImage().getHeight();
		double imgw = profScheduleDisplay.getBufferedImage().getWidth();
		try {
			// A parse error or w <= 0 returns with a warning only when errorCheck is true. Without
			// the check, a failed parse leaves w at 0 and a non-positive width is used as parsed,
			// so the height written follows from that value.
			w = Double.parseDouble(WidthText.getText());
			if(w<=0)
			{
				if(errorCheck)
				{

					JOptionPane.showMessageDialog(this, "The Image Width must be greater than 0.", "Input Error", JOptionPane.WARNING_MESSAGE);
					return;
				}
			}
				
		}
		catch (Exception e)
		{
			if(errorCheck)
			{
				JOptionPane.showMessageDialog(this, "There is an error in the Image Width input box.\nMake sure that this is a number.", "Input Error", JOptionPane.WARNING_MESSAGE);
				return;
			}
		}
		// Height = width * (image height / image width). For example, width 7.5 with a 600 x 380
		// pixel image gives 7.5 * 0.6333... = 4.75.
		double nh = w * (imgh / imgw);
		// Cuts the value toward zero at six decimals: 4.1234567 becomes 4123456.7, then 4123456
		// after the cast to long, then 4.123456.
		nh = ((long)(nh * 1000000)) / 1000000d;
		HeightText.setText(nh + "");
	}
	
	private void on_SetWidthByHeight()
	{
		on_SetWidthByHeight(true);
	}
	private void on_SetWidthByHeight(boolean errorCheck)
	{
		
		// Mirror of on_SetHeightByWidth. Here the h <= 0 test sits inside the errorCheck branch,
		// which gives the same result.
		double h = 0;
		double imgh = profScheduleDisplay.getBufferedImage().getHeight();
		double imgw = profScheduleDisplay.getBufferedImage().getWidth();
		try 
		{
			h = Double.parseDouble(HeightText.getText());
			if (errorCheck)
			{
				if(h<=0)
				{

					JOptionPane.showMessageDialog(this, "The Image Height must be greater than 0.", "Input Error", JOptionPane.WARNING_MESSAGE);
					return;
				}
			}
				
		}
		catch (Exception e)
		{
			if(errorCheck)
			{
				JOptionPane.showMessageDialog(this, "There is an error in the Image Height input box.\nMake sure that this is a number.", "Input Error", JOptionPane.WARNING_MESSAGE);
				return;
			}
		}
		// Width = height * (image width / image height). For example, height 4.75 with a 600 x 380
		// pixel image gives 4.75 * 1.5789... = 7.5.
		double nw = h * (imgw / imgh);
		nw = ((long)(nw * 1000000)) / 1000000d;
		WidthText.setText(nw + "");
	}
	
	//prompts the user for a filename to save the colors under
	public void onSaveColors()
	{
		// Each Color is stored as the packed int from getRGB. onOpenColors rebuilds it with new
		// Color(int), which reads only the red, green and blue bits, so colours come back opaque.
		ColorSchemeContents ColorContents = new ColorSchemeContents();
		ColorContents.CourseColor = CourseColor.getRGB();
		ColorContents.OfficeHourColor = OfficeHourColor.getRGB();
		ColorContents.DaysAndTimesColor = DaysAndTimesColor.getRGB();
		
		ColorContents.MeetingColor = MeetingColor.getRGB();
		ColorContents.GradingColor = GradingColor.getRGB();
		ColorContents.ClassPrepColor = ClassPrepColor.getRGB();
		ColorContents.ResearchColor = ResearchColor.getRGB();
		ColorContents.OtherColor = OtherColor.getRGB();

		ColorContents.TimeDivisionsColor = TimeDivisionsColor.getRGB();

		ColorContents.CourseFontColor = CourseFontColor.getRGB();
		ColorContents.OfficeHourFontColor = OfficeHourFontColor.getRGB();
		ColorContents.DaysAndTimesFontColor = DaysAndTimesFontColor.getRGB();
		ColorContents.MeetingFontColor = MeetingFontColor.getRGB();
		ColorContents.GradingFontColor = GradingFontColor.getRGB();
		ColorContents.ClassPrepFontColor = ClassPrepFontColor.getRGB();
		ColorContents.ResearchFontColor = ResearchFontColor.getRGB();
		ColorContents.OtherFontColor = OtherFontColor.getRGB();
		
		// The chooser shows only *.col files by default, but any name can still be typed.
		String[] ASfiles = new String[1];
		ASfiles[0] = "col";

		JFileChooser fc = new JFileChooser();
		SimpleFileFilter PSFileFilter = new SimpleFileFilter(ASfiles,"Schedule Color Files (*.col)");
		fc.addChoosableFileFilter(PSFileFilter);
		fc.setFileFilter(PSFileFilter);

		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) 
		{
			if (fc.getSelectedFile() != null) 
			{
				String filename = fc.getSelectedFile().getPath();
				// The name is trimmed and gets ".col" unless it already ends that way in any case:
				// "scheme" becomes "scheme.col", while "Scheme.COL" stays as it is.
				filename = filename.trim();
				if(!filename.toLowerCase().endsWith(".col"))
				{
					filename += ".col";
				}
				
				boolean okToSave = true;
				// An existing file needs an explicit Yes before it is overwritten; No or closing
				// the prompt skips the save.
				if (FileExists(filename)) 
				{
					okToSave = false;
					int ans = JOptionPane.showConfirmDialog(this,"The file " + filename + " already exists. \nDo you wish to overwrite the file?",
									"Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (ans == JOptionPane.YES_OPTION) 
					{
						okToSave = true;
					}
				}
				
				if (okToSave) 
				{
					try 
					{
						// Writes the ColorSchemeContents object with Java serialization.
						FileOutputStream fileOut = new FileOutputStream(filename);
						ObjectOutputStream out = new ObjectOutputStream(fileOut);
						out.writeObject(ColorContents);
						out.close();
						fileOut.close();
					}
					
					catch (Exception ioex) 
					{
						// On any failure the message is shown and the file is deleted, so a partly
						// written file does not stay behind. Errors from the delete are ignored.
						JOptionPane.showMessageDialog(this, "The file could not be saved.",	"IO Error", JOptionPane.WARNING_MESSAGE);
						File f = new File(filename);
						try {
						f.delete();
						}catch(Exception e){}
					}
				}
			}
		}
	}

	//loads the colors from a given filename
	private void onOpenColors() 
	{
		String[] ASfiles = new String[1];
		ASfiles[0] = "col";

		String filename = "";
		JFileChooser fc = new JFileChooser();
		SimpleFileFilter PSFileFilter = new SimpleFileFilter(ASfiles,"Schedule Color Files (*.col)");
		fc.addChoosableFileFilter(PSFileFilter);
		fc.setFileFilter(PSFileFilter);

		int option = fc.showOpenDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) 
		{
			if (fc.getSelectedFile() != null)
			{
				// If no file is selected the name stays empty, and opening it fails into the catch
				// below.
				filename = fc.getSelectedFile().getPath();
			}

			try 
			{
				ColorSchemeContents ColorContents = new ColorSchemeContents();

				FileInputStream fileIn = new FileInputStream(filename);
				// resolveClass accepts only ColorSchemeContents and names starting with
				// java.lang.; any other class in the stream throws InvalidClassException, which
				// ends in the open failure message.
				ObjectInputStream in = new ObjectInputStream(fileIn)
				{
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
					{
						String name = desc.getName();
						if (!name.equals(ColorSchemeContents.class.getName()) && !name.startsWith("java.lang."))
						{
							throw new InvalidClassException(name, "Unexpected class in color file");
						}
						return super.resolveClass(desc);
					}
				};
				ColorContents =	(ColorSchemeContents) in.readObject();
				in.close();
				fileIn.close();

				// Colours are replaced only after the whole object has been read, so a file that
				// fails to read leaves the current scheme as it was.
				CourseColor = new Color(ColorContents.CourseColor);
				OfficeHourColor = new Color(ColorContents.OfficeHourColor);
				DaysAndTimesColor = new Color(ColorContents.DaysAndTimesColor);
				
				MeetingColor = new Color(ColorContents.MeetingColor);
				GradingColor = new Color(ColorContents.GradingColor);
				ClassPrepColor = new Color(ColorContents.ClassPrepColor);
				ResearchColor = new Color(ColorContents.ResearchColor);
				OtherColor = new Color(ColorContents.OtherColor);

				TimeDivisionsColor = new Color(ColorContents.TimeDivisionsColor);

				CourseFontColor = new Color(ColorContents.CourseFontColor);
				OfficeHourFontColor = new Color(ColorContents.OfficeHourFontColor);
				DaysAndTimesFontColor = new Color(ColorContents.DaysAndTimesFontColor);
				MeetingFontColor = new Color(ColorContents.MeetingFontColor);
				GradingFontColor = new Color(ColorContents.GradingFontColor);
				ClassPrepFontColor = new Color(ColorContents.ClassPrepFontColor);
				ResearchFontColor = new Color(ColorContents.ResearchFontColor);
				OtherFontColor = new Color(ColorContents.OtherFontColor);
				
				UpdateColors();
			}

			catch (Exception ioex) 
			{
				JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	public void sortFaculty()
	{
		// Bubble sort in place, ordered by Professor.less. Pass i moves the largest remaining
		// entry to position size - i, so the inner loop stops one place earlier on each pass. Only
		// a strictly smaller entry swaps, so equal entries keep their order, and lists of zero or
		// one entry are left alone.
		for (int i=1; i<faculty.size(); i++)
		{
			for (int j=0; j<faculty.size()-i; j++)
			{
				if (Professor.less(faculty.get(j+1),faculty.get(j)))
				{
					Professor temp = faculty.get(j+1);
					faculty.set(j+1,faculty.get(j));
					faculty.set(j,temp);
				}
			}
		}
	}
	
	public void sortScheduleItemsCourses()
	{
		for (int i=1; i<classSchedule.size(); i++)
		{
			for (int j=0; j<classSchedule.size()-i; j++)
			{
				// Orders by trimmed line1 using String.compareTo, which is case-sensitive: "CS
				// 101" sorts before "cs 100" because 'C' (67) is less than 'c' (99).
				if (classSchedule.get(j+1).line1.trim().compareTo(classSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = classSchedule.get(j+1);
					classSchedule.set(j+1,classSchedule.get(j));
					classSchedule.set(j,temp);
				}
			}
		}
	}
	
	public void sortScheduleItemsOfficeHours()
	{
		for (int i=1; i<officeSchedule.size(); i++)
		{
			for (int j=0; j<officeSchedule.size()-i; j++)
			{
				// Items added through the office hour dialog all carry line1 "Office", so they
				// never swap with each other and stay in the order they were added.
				if (officeSchedule.get(j+1).line1.trim().compareTo(officeSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = officeSchedule.get(j+1);
					officeSchedule.set(j+1,officeSchedule.get(j));
					officeSchedule.set(j,temp);
				}
			}
		}
	}
	
	public void sortScheduleItemsOther()
	{
		for (int i=1; i<otherSchedule.size(); i++)
		{
			for (int j=0; j<otherSchedule.size()-i; j++)
			{
				// Same rule as the class sort, applied to the custom items.
				if (otherSchedule.get(j+1).line1.trim().compareTo(otherSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = otherSchedule.get(j+1);
					otherSchedule.set(j+1,otherSchedule.get(j));
					otherSchedule.set(j,temp);
				}
			}
		}
	}
	
	public void sortCourses()
	{
		for (int i=1; i<courses.size(); i++)
		{
			for (int j=0; j<courses.size()-i; j++)
			{
				// Same bubble sort, using Course.less as the ordering test.
				if (Course.less(courses.get(j+1),courses.get(j)))
				{
					Course temp = courses.get(j+1);
					courses.set(j+1,courses.get(j));
					courses.set(j,temp);
				}
			}
		}
	}

	private void createOtherItemsToolBar()
	{
		// Tools for the Other column: new, edit, delete, an image separator and the tentative
		// toggle, each a 25 x 25 ToolbarButton that calls the matching handler.
		OtherItemsMainTools = new JToolBar("Other Items Tools");
		OtherItemsMainTools.setFloatable(false);

		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")),
				"Input a New Item", 25, 25);
		NewTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onNewOI();
			}
		});

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")),
				"Edit Item", 25, 25);
		EditTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onEditOI();
			}
		});

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")),
				"Delete Item", 25, 25);
		DeleteTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onDeleteOI();
			}
		});

		ToolbarButton TentativeTool = new ToolbarButton(new ImageIcon(
				cl.getResource("images/GroupOpAst.GIF")), "Toggle Tentative",
				25, 25);
		TentativeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onTentativeOther();
			}
		});

		OtherItemsMainTools.add(NewTimeTool);
		OtherItemsMainTools.add(EditTimeTool);
		OtherItemsMainTools.add(DeleteTimeTool);
		OtherItemsMainTools.add(new JLabel(new ImageIcon(
				cl.getResource("images/ToolSeparatorImage.GIF"))));
		OtherItemsMainTools.add(TentativeTool);

		// Not opaque, so the panel background shows through the toolbar.
		OtherItemsMainTools.setOpaque(false);
	}

	private void createClassToolBar() 
	{
		// Same layout as the Other tools, wired to the class handlers.
		ClassesMainTools = new JToolBar("Classes Tools");
		ClassesMainTools.setFloatable(false);

		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")),
				"Input a New Class", 25, 25);
		NewTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onNewClass();
			}
		});

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")),
				"Edit Class", 25, 25);
		EditTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onEditClass();
			}
		});

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")),
				"Delete Class", 25, 25);
		DeleteTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onDeleteClass();
			}
		});

		ToolbarButton TentativeTool = new ToolbarButton(new ImageIcon(
				cl.getResource("images/GroupOpAst.GIF")), "Toggle Tentative",
				25, 25);
		TentativeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onTentativeClass();
			}
		});

		ClassesMainTools.add(NewTimeTool);
		ClassesMainTools.add(EditTimeTool);
		ClassesMainTools.add(DeleteTimeTool);
		ClassesMainTools.add(new JLabel(new ImageIcon(
				cl.getResource("images/ToolSeparatorImage.GIF"))));
		ClassesMainTools.add(TentativeTool);

		ClassesMainTools.setOpaque(false);
	}
	
	
	private void createColorsToolBar()
	{
		// Three buttons: reset the colours to their defaults, load a .col file and save a .col
		// file.
		ColorTools = new JToolBar("Classes Tools");
		ColorTools.setFloatable(false);

		ToolbarButton ResetTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")),
				"Reset Colors to Defaults", 25, 25);
		ResetTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				resetColorsToDefault();
			}
		});

		ToolbarButton OpenColorsTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileOpenImage.GIF")),
				"Load Color File", 25, 25);
		OpenColorsTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onOpenColors();
			}
		});
		
		ToolbarButton SaveColorsTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileSaveImage.GIF")),
				"Save Color File", 25, 25);
		SaveColorsTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onSaveColors();
			}
		});

		ColorTools.add(ResetTool);
		ColorTools.add(OpenColorsTool);
		ColorTools.add(SaveColorsTool);

		ColorTools.setOpaque(false);
	}

	private void createOfficeHourToolBar() 
	{
		// Same layout as the class tools, wired to the office hour handlers.
		OfficeHourMainTools = new JToolBar("Office Hour Tools");
		OfficeHourMainTools.setFloatable(false);

		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")),
				"Input a New Office Hour", 25, 25);
		NewTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onNewOO();
			}
		});

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")),
				"Edit Office Hour", 25, 25);
		EditTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onEditOO();
			}
		});

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")),
				"Delete Office Hour", 25, 25);
		DeleteTimeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onDeleteOO();
			}
		});

		ToolbarButton TentativeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/GroupOpAst.GIF")),
				"Toggle Tentative", 25, 25);
		TentativeTool.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				onTentativeOfficeHour();
			}
		});

		OfficeHourMainTools.add(NewTimeTool);
		OfficeHourMainTools.add(EditTimeTool);
		OfficeHourMainTools.add(DeleteTimeTool);
		OfficeHourMainTools.add(new JLabel(
				new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
		OfficeHourMainTools.add(TentativeTool);

		OfficeHourMainTools.setOpaque(false);
	}

    private void createMenu() {
        // Create the menu bar.
        MainMenu = new JMenuBar();
        // Builds the File, Edit and Help menus. Several items repeat toolbar buttons and call the
        // same handlers.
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
	// Accelerators set below: Ctrl+N new, Ctrl+O open, Ctrl+S save, Ctrl+A save as, Ctrl+C copy
	// image, Ctrl+E save image, Ctrl+P print preview and F1 help.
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
		    // null makes onFileOpen ask for a file with a chooser.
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
		    // Puts the current card image on the clipboard wrapped in ImageSelection, using the
		    // clipboard fetched in the constructor.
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
	// Kept in a field so onShowHideOptions can switch its text between Hide and Show.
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
		    // Exit goes through windowClosing with a null event, which that method does not read,
		    // so it shows the same unsaved-changes prompt as closing the window.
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
	// Fixed in place and transparent; its tools repeat the File and Edit menu commands.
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
        // Label that updateViewPixelSize fills with the card's size in pixels.
        scheduleSizeInPixels = new JLabel();
        MainTools.add(scheduleSizeInPixels);

    }

    public void onShowHideOptions() {
	// Toggles the whole tab pane, then sets the menu text to describe the next action.
	optionsPane.setVisible(!optionsPane.isVisible());
	if (optionsPane.isVisible()) {
	    view_optionsItem.setText("Hide Options Panel");
	} else {
	    view_optionsItem.setText("Show Options Panel");
	}
    }

    private boolean FindAnyTimeConflicts(TimeSlot ts, int sotype, int pos, boolean reportConflicts) {
	// Wraps one TimeSlot in a temporary PersonalScheduleObject so the main overload can test it.
	PersonalScheduleObject thisSO = new PersonalScheduleObject();
	thisSO.times.add(ts);
	return FindAnyTimeConflicts(thisSO, sotype, pos, reportConflicts);
    }

    /**
     * sotype names the list holding the item being checked (1 classes, 2 office hours, 3 other)
     * and pos is its index there, so that one stored entry is skipped instead of clashing with
     * itself. A pos of -1 skips nothing.
     */
    private boolean FindAnyTimeConflicts(PersonalScheduleObject thisSO, int sotype, int pos, boolean reportConflicts) {
	// errorFound only limits the dialogs: once one message has been shown, the later lists show
	// none even when they also clash.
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
		    if (sotype == 1 && pos == i) continue; // This is the position of the times that we're currently checking, so skip it.
		    // Every slot of every stored item is tested against every slot of thisSO with
		    // timesIntersect. Any hit sets timeConflict, and no loop stops early.
		    if (time.timesIntersect(thisSO.times.get(k))) {
			timeConflict = true;
		    }
		}
	    }
	}
	// At most one message appears per call, and only when reportConflicts is true. It names the
	// first list, in the order classes, office hours, other, where a clash had been found by then.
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

	// Returns whether any clash exists, whether or not a message was shown. The update methods
	// call it with reportConflicts false to flag rows without dialogs.
	return timeConflict;
    }

    private void onEditOO() {
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    // Edits only the first time slot of the selected item, so that item must hold at least one
	    // slot.
	    TimeSlotInputPanel timeInput = new TimeSlotInputPanel
		(officeSchedule.get(pos).times.get(0));
	    processOOTimeInput(timeInput, false, pos);
	}
    }

    private void onDeleteOO() {
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    int resp = JOptionPane.showConfirmDialog(this,
						     "This will remove the office hour " + officeSchedule.get(pos).times.get(0).toDisplayString() + ".\n" +
						     "Do you wish to remove the office hour?",
						     "Remove Office Hour",
						     JOptionPane.OK_CANCEL_OPTION,
						     JOptionPane.QUESTION_MESSAGE);
	    // The dialog offers OK and Cancel while the test is for YES_OPTION; both constants are 0,
	    // so OK confirms the removal.
	    if (resp == JOptionPane.YES_OPTION) {
		// The row index is valid here because updateOfficeHours builds the rows in officeSchedule
		// order.
		officeSchedule.remove(pos);
		updateAllLists();
		changeMade();
	    }
	}
    }

    private void onTentativeOfficeHour() {
	int pos = OfficeHourDisplayList.getSelectedIndex();
	if (pos>=0) {
	    // Flips the flag. Tentative office hours drop out of the total that updateOfficeHours
	    // shows.
	    officeSchedule.get(pos).tentative = !officeSchedule.get(pos).tentative;
	    updateAllLists();
	    changeMade();
	}
    }

    private void onNewOO() {
	TimeSlotInputPanel timeInput = new TimeSlotInputPanel();
	// pos -1: the conflict check skips nothing and the new hour is appended.
	processOOTimeInput(timeInput, true, -1);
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
	// The same panel object is shown again after each error, so the user's entries stay in place
	// for correction.
	while (!timeOK) {
	    resp = JOptionPane.showConfirmDialog(this,
						 timeInput,
						 title,
						 JOptionPane.OK_CANCEL_OPTION,
						 JOptionPane.QUESTION_MESSAGE);
	    // Anything other than OK (cancel or closing the dialog) ends the input
	    if (resp != JOptionPane.OK_OPTION) {
		// Ends the loop with processTimeslot still false, so nothing is changed.
		timeOK = true;
		continue;
	    }

	    d = "";
	    // Days string in a fixed M, T, W, R, F order: ticking Monday and Thursday gives "MR".
	    if ( timeInput.monday.isSelected ())    d += "M";
	    if ( timeInput.tuesday.isSelected ())   d += "T";
	    if ( timeInput.wednesday.isSelected ()) d += "W";
	    if ( timeInput.thursday.isSelected ())  d += "R";
	    if ( timeInput.friday.isSelected ())    d += "F";
	    // Spinner values are cast straight to Integer.
	    bth = (Integer) timeInput.BeginTimeHourInput.getValue();
	    btm = (Integer) timeInput.BeginTimeMinuteInput.getValue();
	    eth = (Integer) timeInput.EndTimeHourInput.getValue();
	    etm = (Integer) timeInput.EndTimeMinuteInput.getValue();

	    boolean errorFound = false;
	    if (d.length() == 0) {
		JOptionPane.showMessageDialog(this, "There must be at least one day of the week selected.", "Days Error", JOptionPane.WARNING_MESSAGE);
		errorFound = true;
	    }
	    // The begin time must be strictly earlier: 10:30 to 10:30 and 11:00 to 10:45 are refused,
	    // while 10:30 to 10:31 passes.
	    boolean lessthan = true;
	    if (bth > eth) lessthan = false;
	    if (bth == eth && btm >= etm) lessthan = false;
	    if (!errorFound && !lessthan) {
		JOptionPane.showMessageDialog(this, "The end time must be after the begin time.", "Time Error", JOptionPane.WARNING_MESSAGE);
		errorFound = true;
	    }
	    ts = new TimeSlot(d, bth, btm, eth, etm);
	    // Conflicts are checked only when allowTimeConflicts is clear. sotype 2 with pos stops an
	    // edited hour from clashing with its own old time.
	    if (!errorFound && !allowTimeConflicts.isSelected()) {
		errorFound = (errorFound || FindAnyTimeConflicts(ts,2,pos, true));
	    }
	    if (!errorFound) {
		processTimeslot = true;
		timeOK = true;
	    }
	}
	if (processTimeslot) {
	    // Built again from the last accepted values, with the same fixed texts for both adding and
	    // editing.
	    ts = new TimeSlot(d, bth, btm, eth, etm);
	    if (newtime) {
		officeSchedule.add(new PersonalScheduleObject("Office", "Hour", "", ts, "Office Hour", false));
	    } else {
		// Editing calls update on the existing object at pos instead of putting a new object
		// there.
		officeSchedule.get(pos).update("Office", "Hour", "", ts, "Office Hour", false);
	    }
	    updateAllLists();
	    changeMade();
	}
    }

	//	 generates text for list in GUI
	private void updateOfficeHours (){
		int i;
		// Clears the model and sorts officeSchedule before rebuilding, so row i and
		// officeSchedule.get(i) are the same item; the edit, delete and tentative handlers rely on
		// that.
		OfficeHourModel.clear ();
		sortScheduleItemsOfficeHours ();
		for (i = 0; i < officeSchedule.size (); i++){  // for each office hour item
			// Quiet conflict flag that skips this item's own index.
			boolean timeConflict = FindAnyTimeConflicts (officeSchedule.get (i), 2, i, false); // check for conflict	
			// create display string for list box item
			String DisplayString = officeSchedule.get (i).toDisplayString12HRTimes ();
			// create list box item
			OfficeHourModel.addElement (new ItemListEntry (DisplayString, timeConflict, officeSchedule.get (i).tentative));
		}
		// calculate the total number of hours (not tentative)
		int totalOOMinutes = 0;
		for (i = 0; i < officeSchedule.size (); i++){
			// Only the first time slot of each non-tentative item is counted.
			if (officeSchedule.get (i).tentative == false){ totalOOMinutes += officeSchedule.get (i).times.get (0).totalSlotMinutes(); }
		}
		// Minutes to hours, rounded to two decimals: 100 minutes gives 100 * 100 / 60 = 166.67,
		// rounded to 167, then 1.67; 90 + 45 minutes gives 2.25.
		float totalHoursDec = (float)(Math.round (100.0F * totalOOMinutes / 60.0) / 100.0);
		OfficeHoursTotalLabel.setText ("" + (totalHoursDec));
	}

	// button is pressed to edit class in list
	private void onEditClass (){

		int pos = ClassDisplayList.getSelectedIndex ();
		if (pos >= 0){
			// The properties panel is filled from the selected item, and processClassTimeInput
			// puts a new object at that index when OK passes.
			CoursePropertiesPanel classInput = new CoursePropertiesPanel (
					thisframe, classSchedule.get (pos)); // selected class information is loaded into the input GUI
					processClassTimeInput (classInput, false, pos); // display dialog box to edit item
		}
	}

	// button is pressed to delete class in list
	private void onDeleteClass (){
		int pos = ClassDisplayList.getSelectedIndex ();
		int resp;
		if (pos >= 0){
			resp = JOptionPane.showConfirmDialog (
					this, "This will remove the class " + 
					classSchedule.get (pos).toDisplayString () + ".\n" +
					"Do you wish to remove the class?",
					"Remove Class", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only OK removes the class; Cancel or closing the dialog leaves the list untouched.
			if (resp == JOptionPane.OK_OPTION){
				classSchedule.remove (pos);
				updateAllLists (); // update the display list
				changeMade (); // since delete was successful, changes were made to the class list
			}
		}
	}

	// make an item tentative or remove the tentative flag
	private void onTentativeClass (){
		int pos = ClassDisplayList.getSelectedIndex ();
		if (pos >= 0){
			classSchedule.get (pos).tentative = !classSchedule.get (pos).tentative;
			updateAllLists ();
			changeMade ();
		}
	}

	// clear the generated schedule
	private void onNew (){
		int resp;
		// With unsaved edits the user must answer Yes; No or closing the prompt leaves the card as
		// it is.
		if (changemade){ // changes have been made
			resp = JOptionPane.showConfirmDialog (this, "The schedule card " +
					"has been changed.  Creating a new one will delete all " +
					"changes.\nDo you want to create a new schedule card?", 
					"Changes Have Been Made", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (resp != JOptionPane.YES_OPTION){ return; }
		}

		// set everything to initial values
		HeadingLeft.setText ("");
		HeadingCenter.setText ("");
		HeadingRight.setText ("");
		OfficeNumber.setText ("");
		// Same defaults as the setup panel: 8:00 AM to 8:30 PM.
		StartTime.setSelectedIndex (16);
		EndTime.setSelectedIndex (40);
		Height = 4.75;
		Width = 7.5;
		// Height and Width are reset first, then copied into their text fields.
		HeightText.setText ("" + Height);
		WidthText.setText ("" + Width);
		
		// setSelected fires no action events, so these calls do not reach the checkbox listeners.
		includeTentativeItems.setSelected (false);
		allowTimeConflicts.setSelected (true);
		includeHeading.setSelected (true);
		
		// Index 4 is chosen first. setSelectedItem("Dialog") below then moves each box to Dialog
		// if that name is in it, and a non-editable box keeps index 4 when the name is missing.
		HFontStyleCB.setSelectedIndex (4);
		TDFontStyleCB.setSelectedIndex (4);
		SFontStyleCB.setSelectedIndex (4);
		
		TDBold.setSelected (true);
		HBold.setSelected (true);
		SBold.setSelected (true);

		// Values match the spinner defaults from createFontsPanel. Each change reaches
		// stateChanged and marks a change, which the final changeMade(false) clears.
		TDFontSize.setValue (14);
		SFontSize.setValue (14);
		HFontSize.setValue (14);

		Toffset.setValue (0);
		Doffset.setValue (0);
		Soffset.setValue (0);
		Hoffset.setValue (0);
		
		Hheight.setValue (20);
		TDheight.setValue (20);
		
		HFontStyleCB.setSelectedItem ("Dialog");
		TDFontStyleCB.setSelectedItem ("Dialog");
		SFontStyleCB.setSelectedItem ("Dialog");
		
		// resetColorsToDefault already repaints the swatches and the card; it also sets
		// changemade, which the end of this method clears.
		resetColorsToDefault ();
		UpdateColors ();

		// clear the lists
		classSchedule = new ArrayList <PersonalScheduleObject> ();
		officeSchedule = new ArrayList <PersonalScheduleObject> ();
		otherSchedule = new ArrayList <PersonalScheduleObject> ();

		updateAllLists (); // update the list box items

		// An empty name makes the next Save ask for a file.
		schedulefilename = ""; // set output file to empty string
		// Must stay last: the selections and values set above fire listeners that mark changes,
		// and this call clears the flag and the asterisk.
		changeMade (false); // indicate that there are no changes.
	}

	// shows frame for a new course input
	private void onNewClass (){
		CoursePropertiesPanel classInput = new CoursePropertiesPanel (thisframe);
		processClassTimeInput (classInput, true, -1); // -1 is the index of the item edited and is not needed
	}

	// processes input from an window for a new item
	// newtime is true if this a new item
	// pos is the list index of an edited item
	private void processClassTimeInput (CoursePropertiesPanel classInput, 
			boolean newtime, int pos){
		String title = ""; // display title for the dialog box
		if (newtime){
			title = "Input a New Class";
		}else{
			title = "Edit Class";
		}

		// temporary variables
		String d = ""; // used for days
		int bth = 0, btm = 0, eth = 0, etm = 0;
		boolean timeOK = false, processTimeslot = false, errorFound;
		int resp;
		PersonalScheduleObject so;

		while (!timeOK){ // repeat until there are no errors or the user cancels the dialog box
			resp = JOptionPane.showConfirmDialog (this, classInput, title, 
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only OK goes on; any other answer ends the loop with nothing changed.
			if (resp == JOptionPane.OK_OPTION){ // user pressed OK
				// create new personal schedule object to hold data
				so = new PersonalScheduleObject (
						classInput.classselect.getText().trim(), "",
						classInput.subtitle.getText().trim(), 
						classInput.times, classInput.rooms, "Class",
						classInput.tentative);

				errorFound = false;
				// A name that is empty after trimming is refused, and the dialog shows again with
				// the entries kept.
				if (so.line1.equalsIgnoreCase ("")){ // missing title
					JOptionPane.showMessageDialog (this, "There must be a course name.", "Data Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}
				
				if (!errorFound){
					if (!allowTimeConflicts.isSelected ()){
						// Conflict test with sotype 1 and the edited index, so an edited class is
						// not compared with its own old version.
						errorFound = errorFound || FindAnyTimeConflicts (so, 1, pos, true);
					}
				}

				if (!errorFound){
					timeOK = true; // no errors, allow changes
					if (newtime){
						classSchedule.add (so); // add new item
					}else{
						// set puts the new object at pos, whereas the office hour edit updates the
						// existing object.
						classSchedule.set (pos, so); // replace selected item
					}
					updateAllLists (); // update list box items
					changeMade (); // indicate that changes have been made to prompt to save when quitting
				}

			}else{
				timeOK = true; // user canceled dialog, don't allow changes
			}
		} // end while
	}

	// generates text for list in GUI
	private void updateClasses (){
		int i;
		ClassScheduleModel.clear ();
		// Sorting before filling keeps each row index equal to its classSchedule index.
		sortScheduleItemsCourses ();
		for (i = 0; i < classSchedule.size (); i++){ // for each class item
			boolean timeConflict = FindAnyTimeConflicts (classSchedule.get (i), 1, i, false); // conflict check
			// create display string for list box item
			String DisplayString = classSchedule.get (i).line1 + " - " +
			classSchedule.get (i).toDisplayString12HRTimes ();
			// create list box item
			ClassScheduleModel.addElement (new ItemListEntry (DisplayString, timeConflict, classSchedule.get (i).tentative));
		}
	}

	private void onEditOI (){
		int pos = OtherItemsDisplayList.getSelectedIndex ();
		if (pos >= 0){
			OtherItemPropertiesPanel classInput = new OtherItemPropertiesPanel (
					thisframe, otherSchedule.get (pos)); // selected item
					processOITimeInput (classInput, false, pos); // display dialog box
		}
	}

	private void onDeleteOI (){
		int pos = OtherItemsDisplayList.getSelectedIndex ();
		int resp;
		if (pos >= 0){
			resp = JOptionPane.showConfirmDialog (
					this, "This will remove the item " + 
					otherSchedule.get (pos).toDisplayString () + ".\n" +
					"Do you wish to remove the office hour?",
					"Remove Office Hour", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (resp == JOptionPane.OK_OPTION){
				otherSchedule.remove (pos);
				updateAllLists (); // update the display list
				changeMade (); // since delete was successful, changes were made to the item list
			}
		}
	}

	// make an item tentative or remove the tentative flag
	private void onTentativeOther (){
		int pos = OtherItemsDisplayList.getSelectedIndex ();
		if (pos >= 0){
			otherSchedule.get (pos).tentative = !otherSchedule.get (pos).tentative;
			updateAllLists ();
			changeMade ();
		}
	}

	// shows frame for a new custom item input
	private void onNewOI (){
		OtherItemPropertiesPanel classInput = new OtherItemPropertiesPanel (thisframe);
		processOITimeInput (classInput, true, -1); // -1 is only needed for an edit
	}

	// processes input from an window for a new custom item
	// newtime is true if this a new item
	// pos is the list index of an edited item (for new item, it's -1)
	private void processOITimeInput (OtherItemPropertiesPanel classInput, 
			boolean newtime, int pos){
		String title = ""; // title for the dialog
		if (newtime){
			title = "Input a New Item";
		}else{
			title = "Edit Item";
		}

		String d = ""; // temporary string variable for days
		int bth = 0, btm = 0, eth = 0, etm = 0; // temporary variables 
		boolean timeOK = false, processTimeslot = false, errorFound;
		int resp;
		PersonalScheduleObject so;
		while (!timeOK){ // loop until there is no error or the user cancels the dialog
			resp = JOptionPane.showConfirmDialog (this, classInput, title, 
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (resp == JOptionPane.OK_OPTION){ // user pressed okay
				// Same flow as processClassTimeInput, except that the item type comes from the
				// panel's type box instead of the fixed "Class", and conflicts are checked with
				// sotype 3.
				so = new PersonalScheduleObject (
						classInput.classselect.getText().trim(), "",
						classInput.subtitle.getText().trim(), 
						classInput.times, classInput.rooms, (String)classInput.typeselect.getSelectedItem(),
						classInput.tentative);

				errorFound = false;
				if (so.line1.equalsIgnoreCase ("")){ // error - need a name
					JOptionPane.showMessageDialog (this, "There must be an item name.", "Data Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}

				if (!errorFound){
					if (!allowTimeConflicts.isSelected ()){ // check for conflict
						errorFound = errorFound || FindAnyTimeConflicts (so, 3, pos, true);
					}
				}

				if (!errorFound){
					timeOK = true; // no error - allow time change
					if (newtime){
						otherSchedule.add (so); // add new item to list
					}else{
						otherSchedule.set (pos, so); // replace value in list
					}
					updateAllLists (); // update the GUI list box to reflect changes
					changeMade ();
				}

			}else{ timeOK = true; } // user canceled the dialog
		} // end while
	}

	private void updateOI (){
		int i;
		OtherItemsScheduleModel.clear ();
		// Same ordering rule as updateClasses, so row indices match otherSchedule.
		sortScheduleItemsOther ();
		for (i = 0; i < otherSchedule.size (); i++){ // for each custom item
			boolean timeConflict = FindAnyTimeConflicts (otherSchedule.get (i), 3, i, false);
			// create display string for list box item
			String DisplayString = otherSchedule.get (i).line1 + " - " +
			otherSchedule.get (i).toDisplayString12HRTimes ();
			// create list box item
			OtherItemsScheduleModel.addElement (new ItemListEntry (DisplayString, timeConflict, otherSchedule.get (i).tentative));
		}
	}

	// update all of the displayed GUI lists
	private void updateAllLists (){
		// All three boxes are rebuilt even when only one list changed, because each row's conflict
		// flag compares against all three lists. The office hour total is refreshed along the way,
		// and the card is redrawn last.
		updateClasses ();
		updateOfficeHours ();
		updateOI ();
		profScheduleDisplay.updateImage (); // update the image as well...
	}

	// help in the selection of the professor information
	public void onSelectProfessor (){
		int i;
		// Numbers each professor by its position in faculty before the editor panel is built.
		for (i = 0; i < faculty.size (); i++){ faculty.get (i).inttag = i; } // set unique ID
		ProfessorEditorPanel profInput = new ProfessorEditorPanel (this);
		int resp = JOptionPane.showConfirmDialog (this, profInput, "Select Yourself",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (resp == JOptionPane.OK_OPTION){ // user pushed OK
			// The index selected in the panel's list is used directly as an index into faculty, so
			// that list must show the faculty in the same order.
			if (profInput.ProfessorDisplay.getSelectedIndex () < 0){ return; } // no value selected
			boolean loadschedule = profInput.updateScheduleInfo.isSelected ();
			boolean loadOfficeHours = profInput.updateOfficeHourInfo.isSelected ();
			// Nothing is loaded unless at least one of the two options is ticked.
			if (!loadschedule && !loadOfficeHours){ return; } // nothing was selected

			Professor selfac = faculty.get (profInput.ProfessorDisplay.getSelectedIndex ()); // get the selected professor
			// update the heading information
			String leftnfo = selfac.OfficeBuilding.trim() + " " + selfac.OfficeNumber.trim();
			// Left heading is the building and office number, followed by the phone in parentheses
			// when it is not blank: building "SCI", number "210" and phone "x4321" give "SCI 210
			// (x4321)".
			if (!selfac.OfficePhone.trim().equalsIgnoreCase ("")){ leftnfo = leftnfo + "  (" + selfac.OfficePhone.trim() + ")"; }

			HeadingLeft.setText (leftnfo);
			HeadingCenter.setText (selfac.firstname + " " + selfac.lastname);
			HeadingRight.setText (ScheduleDescription);
			OfficeNumber.setText (selfac.OfficeBuilding + " " + selfac.OfficeNumber);

			if (loadschedule){
				// update the class schedule with all items from the selected professor
				int j;
				ScheduleObject so; // class object
				PersonalScheduleObject newCourse; // new version of the class object

				// The class list is replaced outright, and only master entries whose prof equals
				// the chosen professor are copied in.
				classSchedule = new ArrayList <PersonalScheduleObject> (); // empty the old list
				for (i = 0; i < schedule.size (); i++){ // for each class
					so = schedule.get (i);
					if (so.prof.equal (selfac)){ // belongs to this professor
						newCourse = new PersonalScheduleObject ();
						newCourse.type = "Class";
						// The section number is padded to at least three digits: 7 becomes "007",
						// 12 becomes "012" and 1234 is left as it is. With department "MATH" and
						// course "120", section 5 gives "MATH 120-005".
						String sn = "" + so.sectionNumber; // section number
						while (sn.length () < 3){ sn = "0" + sn; } // make it 3 digits long
						// course number
						newCourse.line1 = so.course.DeptCode + " " + so.course.CourseNumber + "-" + sn;
						// copy times
						for (j = 0; j < so.times.size (); j++){ newCourse.times.add (so.times.get (j).clone ()); }// copies the time object
						// copy rooms
						for (j = 0; j < so.rooms.size (); j++){ newCourse.rooms.add (so.rooms.get (j).buildingcode + " " + so.rooms.get (j).roomnumber); }
						classSchedule.add (newCourse);
					}
				}
			}

			if (loadOfficeHours){
				OfficeHourObject so;
				PersonalScheduleObject newCourse;

				// Replaced outright as well. Each copied office hour gets the room "Office", the
				// type "Office Hour" and a clone() of the master time.
				officeSchedule = new ArrayList <PersonalScheduleObject> ();
				for (i = 0; i < officehours.size (); i++){
					so = officehours.get (i);
					if (so.prof.equal (selfac)){
						newCourse = new PersonalScheduleObject ();
						newCourse.type = "Office Hour";
						newCourse.rooms.add ("Office");
						newCourse.times.add (so.time.clone ()); // copy time object
						officeSchedule.add (newCourse);
					}
				}
			}

			updateAllLists ();
			changeMade ();
		} // end if okay was pressed
	}

	// action taken when window is closing...prompt to save before quitting
	public void windowActivated (WindowEvent e){ return; }
	public void windowClosed (WindowEvent e){ return; }
	/**
	 * Also called from the Exit menu item with a null event.
	 */
	public void windowClosing (WindowEvent e){
		int resp;
		if (changemade){ // changes have been made
			resp = JOptionPane.showConfirmDialog (this, "The schedule databases have been updated.  \nDo you want to save your changes?", "Changes Have Been Made", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			// Yes saves and keeps the program open, so the user closes again to leave. No exits
			// without saving, and Cancel or closing the prompt does nothing.
			if (resp == JOptionPane.YES_OPTION){ onFileSave (); } // prompt to save
			else{
				if (resp == JOptionPane.NO_OPTION){ System.exit (0); }
			}
		}else{ System.exit (0); } // exit normally
	}
	public void windowDeactivated (WindowEvent e){return; }
	public void windowDeiconified (WindowEvent e){return; }
	public void windowIconified (WindowEvent e){return; }
	public void windowOpened (WindowEvent e){return; }

	// print the generated schedule image image
	public void onPrintPreview (){
		try{
			// Width and height in inches are stored in the fields w and h. Each must parse and be
			// positive, or a warning is shown and no preview appears.
			w = Double.parseDouble (WidthText.getText ());
			if (w <= 0){
				JOptionPane.showMessageDialog (this, "The Image Width must be greater than 0.", "Input Error", JOptionPane.WARNING_MESSAGE);
				return;
			}
		}catch (Exception e){
			JOptionPane.showMessageDialog (this, "There is an error in the Image Width input box.\n" +
					"Make sure that this is a number.", "Input Error", JOptionPane.WARNING_MESSAGE);
			return;
		}

		try{
			h = Double.parseDouble (HeightText.getText ());
			if (h <= 0){
				JOptionPane.showMessageDialog (this, "The Image Height must be greater than 0.", "Input Error", JOptionPane.WARNING_MESSAGE);
				return;
			}
		}catch (Exception e){
			JOptionPane.showMessageDialog (this, "There is an error in the Image Height input box.\n" +
					"Make sure that this is a number.", "Input Error", JOptionPane.WARNING_MESSAGE);
			return;
		}

		BufferedImage inputImage = profScheduleDisplay.getBufferedImage ();
		// The card image is enlarged scalefactor times in each direction before printing: 600 x
		// 380 pixels becomes 3000 x 1900 with the factor 5.
		BufferedImage scaledImage = new BufferedImage (inputImage.getWidth () * scalefactor, inputImage.getHeight () * scalefactor, BufferedImage.TYPE_INT_ARGB);

		final AffineTransform at = new AffineTransform ();
		at.scale (scalefactor, scalefactor);
		// Bilinear interpolation smooths the enlarged pixels; filter draws into scaledImage and
		// returns it.
		AffineTransformOp scaleOp = new AffineTransformOp (at, AffineTransformOp.TYPE_BILINEAR);
		scaledImage = scaleOp.filter (inputImage, scaledImage);

		try{
			PrinterJob pj = PrinterJob.getPrinterJob ();
			HashPrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet ();
			PageFormat thisFormat = pj.defaultPage (); // sets the format to the default page format
			// The printer object gets the page format, the enlarged image and the inch sizes, so
			// the extra pixels raise detail rather than printed size.
			BufferedImagePrinter bip = new BufferedImagePrinter (thisFormat, scaledImage, w, h, 0, 0, "");
			new PrintPreview (bip, thisFormat, "Print Preview");
		}catch (Exception e){
			// Any exception while setting up the job or the preview ends in this one message.
			JOptionPane.showMessageDialog (this, "The print preview could not be shown.", "Print Error", JOptionPane.WARNING_MESSAGE);
		}
	}

	// saves the personal schedule card image
	public String saveBufferedImage (BufferedImage bi){
		String filename = "", filterused;
		File imfl;
		// A null image returns "" without showing a dialog.
		if (bi != null){
			String[] jpgfiles = {"jpg", "jpeg"};
			String[] bmpfiles = {"bmp"};
			String[] pngfiles = {"png"};
			JFileChooser fc = new JFileChooser ();
			fc.addChoosableFileFilter (new SimpleFileFilter (bmpfiles, "Bitmap Files (*.bmp)"));
			fc.addChoosableFileFilter (new SimpleFileFilter (jpgfiles, "JPEG Files (*.jpg)"));
			fc.addChoosableFileFilter (new SimpleFileFilter (pngfiles, "PNG Files (*.png)"));
			int option = fc.showSaveDialog (this);
			if ((option == JFileChooser.APPROVE_OPTION) && (fc.getSelectedFile () != null)){
				String useExt = "";
				filename = fc.getSelectedFile ().getPath ();

				// A typed extension decides the format, ignoring case; ".jpg" and ".jpeg" both
				// mean JPEG.
				if (filename.toLowerCase ().endsWith (".jpg") || filename.toLowerCase ().endsWith (".jpeg")){ useExt = "jpg"; } 
				else{
					if (filename.toLowerCase ().endsWith (".bmp")){ useExt = "bmp"; }
					else{
						if (filename.toLowerCase ().endsWith (".png")){ useExt = "png"; }
					}
				}

				// With no known extension, the chosen filter decides and its extension is
				// appended: "card" under the PNG filter becomes "card.png". The accept-all filter,
				// or any other, falls back to jpg.
				if (useExt.equals ("")){
					filterused = fc.getFileFilter ().getDescription ();
					if (filterused.equalsIgnoreCase ("JPEG Files (*.jpg)")){ useExt = "jpg"; }
					else{
						if (filterused.equalsIgnoreCase ("Bitmap Files (*.bmp)")){ useExt = "bmp"; }
						else{
							if (filterused.equalsIgnoreCase ("PNG Files (*.png)")){ useExt = "png"; }
							else{ useExt = "jpg"; }
						}
					}
					filename = filename + '.' + useExt;
				}

				// ask to overwrite if file already exists
				int ans; 
				boolean okToSave = true;
				// An existing file needs Yes before it is overwritten.
				if (FileExists (filename)){
					okToSave = false;
					ans = JOptionPane.showConfirmDialog (this, "The file " + filename + " already exists. \n" +
							"Do you wish to overwrite the file?",
							"Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (ans == JOptionPane.YES_OPTION){ okToSave = true; }
				}

				if (okToSave){
					try{
						if (useExt.equals ("jpg")){
							imfl = new File (filename);
							ImageIO.write (bi, "jpeg", imfl);
						}else{
							if (useExt.equals ("png")){
								imfl = new File (filename);
								ImageIO.write (bi, "png", imfl);
							}else{
								if (useExt.equals ("bmp")){
									imfl = new File (filename);
									ImageIO.write (bi, "bmp", imfl);
								}
							}
						}
						// Returns the path written; "" means cancelled, refused or failed.
						return filename;
					}catch (Exception ioex){
						JOptionPane.showMessageDialog (this, "The image could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE);
					}
				}
			}
		}
		return "";
	}

    private void onMergeScheduleFile() {
        boolean oktogo = true;
        int fileversion = 0;
        // Unsaved edits can be saved first. No continues without saving, since this prompt has no
        // Cancel choice.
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
                // Only the first line is read, so the whole master file, with all its sections,
                // has to be on that one line.
                BufferedReader br = new BufferedReader(new FileReader(filename));
                InStr = br.readLine();
                br.close();
                InStr = InStr.trim();
                // Two header forms are accepted. fileversion 0 or 1 then picks the course parser
                // and is passed to ScheduleObject.fromFileString.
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
                    // Each section is the text after its "~~~~~ Name ~~~~~" marker, up to the next
                    // "~~~~~", trimmed.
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
                    // Items are cut out between pairs of "~~", delimiters included. For sub "~~A~~
                    // ~~B~~" the first pass finds 0 and 3 and yields "~~A~~"; scanning then
                    // resumes after the closing pair and yields "~~B~~".
                    while (done == false) {
                        //locate start
                        pos = sub.indexOf("~~", oldpos);
                        // A missing opening or closing pair ends the loop, so unpaired text after
                        // the last item is ignored.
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
                        //extract professor description and add it to the array
                        infostr = sub.substring(oldpos - 2, pos + 2).trim();
                        faculty.add(Professor.fromFileString(infostr));
                        //reset for next professor
                        oldpos = pos + 2;
                    }
                    // Faculty is sorted as soon as it is parsed.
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
                        // The older header's courses are read with the older course parser.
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
                            // matching, whatever it matched. Office is the office room the
                            // constructor creates.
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
                    // Office hours get the same professor linking as the schedule entries.
                    for (int i = 0; i < officehours.size(); i++) {
                        OfficeHourObject so = officehours.get(i);
                        for (int j = 0; j < faculty.size(); j++) {
                            if (Professor.equal(so.prof, faculty.get(j))) {
                                so.prof = faculty.get(j);
                            }
                        }
                    }
                    // Goes straight to choosing a professor. Whatever happens in that dialog, the
                    // card is then marked as changed, because the master lists have already been
                    // replaced.
                    onSelectProfessor();
                    changeMade(true);
                }
            } catch (Exception ioex) {
                // Any exception while reading or parsing lands here; lists already replaced before
                // the failure stay replaced.
                JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    private void onFileSave() {
        // With no file yet, Save behaves as Save As.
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
                // The name is trimmed and gets ".psh" unless it already ends that way in any case:
                // "fall" becomes "fall.psh".
                filename = filename.trim();
                if (!filename.toLowerCase().endsWith(".psh")) {
                    filename = filename + ".psh";
                }
                boolean okToSave = true;
                // An existing file needs Yes before it is overwritten.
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

    private void saveFile(String filename) {
        // Everything needed to redraw the card goes into one serializable
        // PersonalScheduleContents: colours as getRGB ints, the three item lists, font and layout
        // values, heading texts, the time range as box indices, and the card size.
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
        // The contents lists receive the same item objects held in this frame's lists.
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
        // Spinner values are the Integers from the models made in createFontsPanel.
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
        // Start and end are stored as indices, so they only make sense with the same 48-entry time
        // lists.
        SchContents.StartTime = StartTime.getSelectedIndex();
        SchContents.EndTime = EndTime.getSelectedIndex();
        SchContents.includeTentativeItems = includeTentativeItems.isSelected();
        SchContents.allowTimeConflicts = allowTimeConflicts.isSelected();
        SchContents.includeHeading = includeHeading.isSelected();
        // Defaults go in first. A bad height skips the width parse as well, so both keep their
        // defaults; a good height with a bad width keeps only the width at 7.5.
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
            // Only after a full write does the file become the current name and the title lose its
            // asterisk.
            schedulefilename = filename;
            changeMade(false);
            updateTitle();
        } catch (Exception i) {
            // On failure the current name is cleared and the partly written file is deleted;
            // errors while deleting are ignored.
            JOptionPane.showMessageDialog(this, "The file could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE);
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

        // Yes saves first, No discards the changes, and Cancel or closing the prompt stops before any
        // file is chosen.
        if (changemade) {
            int resp = JOptionPane.showConfirmDialog(this,
                    "The schedule databases have been updated and opening a file will\noverwrite the changes.  Do you want to save your changes?", "Changes Have Been Made",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (resp == JOptionPane.YES_OPTION) {
                onFileSave();
            }
            if (resp == JOptionPane.CANCEL_OPTION || resp == JOptionPane.CLOSED_OPTION) {
                return;
            }
        }
        String[] ASfiles = {"psh"};
        String filename = "";
        // A null name means asking with a chooser; a name given on the command line is opened
        // directly.
        if (inputfilename == null) {
            JFileChooser fc = new JFileChooser();
            SimpleFileFilter psFileFilter = new SimpleFileFilter(ASfiles, "Personal Schedule Files (*.psh)");
            fc.addChoosableFileFilter(psFileFilter);
            fc.setFileFilter(psFileFilter);
            int option = fc.showOpenDialog(this);
            // Cancelling the chooser returns before anything is read.
            if (option != JFileChooser.APPROVE_OPTION) {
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
            // resolveClass admits only names that pass isScheduleFileClass. Any other name throws
            // InvalidClassException and ends in the open failure message.
            ObjectInputStream in = new ObjectInputStream(fileIn) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isScheduleFileClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in personal schedule file");
                    }
                    return super.resolveClass(desc);
                }
            };
            // Nothing on screen changes until the object is fully read, so a file that fails to
            // read leaves the current card as it was.
            SchContents = (PersonalScheduleContents) in.readObject();
            in.close();
            fileIn.close();
            // The item lists are replaced with new ones filled from the loaded contents.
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
            // setSelectedItem leaves a box unchanged when the saved family is not in it. A change
            // that does happen reaches itemStateChanged, which updates the matching font style
            // string.
            HFontStyleCB.setSelectedItem(SchContents.HFontStyle);
            TDFontStyleCB.setSelectedItem(SchContents.TDFontStyle);
            SFontStyleCB.setSelectedItem(SchContents.SFontStyle);
            // Setting these controls fires stateChanged and itemStateChanged, which mark changes;
            // changeMade(false) at the end clears the flag.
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
            // Saved indices go straight back into the time boxes, and itemStateChanged keeps the
            // start no later than the end while they are set.
            StartTime.setSelectedIndex(SchContents.StartTime);
            EndTime.setSelectedIndex(SchContents.EndTime);
            includeTentativeItems.setSelected(SchContents.includeTentativeItems);
            allowTimeConflicts.setSelected(SchContents.allowTimeConflicts);
            includeHeading.setSelected(SchContents.includeHeading);
            HeightText.setText("" + SchContents.Height);
            WidthText.setText("" + SchContents.Width);
            // Swatches, list boxes and the card are refreshed once all values are in place.
            UpdateColors();
            updateAllLists();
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
     * java.util. For example "[[LvellaTra.Course;" reduces to "vellaTra.Course" and passes.
     */
    private static boolean isScheduleFileClass(String name) {
        String n = name;
        // Strips array dimensions: "[[I" becomes "I".
        while (n.startsWith("[")) {
            n = n.substring(1);
        }
        if (n.length() == 1) {
            return true;
        }
        // Array elements of object type are written as "L...;": "Ljava.util.ArrayList;" becomes
        // "java.util.ArrayList".
        if (n.startsWith("L") && n.endsWith(";")) {
            n = n.substring(1, n.length() - 1);
        }
        // "java.lang." and "java.util." are ten characters long, so a dot at index 10 or later
        // marks a subpackage: "java.lang.Integer" passes and "java.lang.reflect.Proxy" does not.
        return n.startsWith("vellaTra.")
                || (n.startsWith("java.lang.") && n.indexOf('.', 10) < 0)
                || (n.startsWith("java.util.") && n.indexOf('.', 10) < 0);
    }
	
	public void updateTitle()
	{
		// Title forms are "<program title> - [Untitled]" or "<program title> - <path>", with "*"
		// added while there are unsaved changes, as in "... - fall.psh*".
		String ProgTitle = progtitle;
		
		if (!schedulefilename.equals(""))
			ProgTitle += " - " + schedulefilename;
		else
			ProgTitle += " - [Untitled]";
				
		if (changemade)
			ProgTitle += "*";

		this.setTitle(ProgTitle);
	}
	
	public boolean FileExists(String testFilename)
	{
		boolean retval = false;
		
		try
		{
			// Existence is tested by opening the file for reading, so a file that exists but
			// cannot be opened counts as missing and gets no overwrite prompt.
			BufferedReader br = new BufferedReader(new FileReader(testFilename));
			br.close();
			retval = true;
		}
		catch (Exception e)
		{
			retval = false;
		}
				
		return retval;
	}
	
	private void onShowAbout()
	{
		final JDialog aboutScr;

		// Modal, so the caller waits until OK closes the dialog.
		aboutScr = new JDialog(this, "About the " + progtitle, true);
		aboutScr.setResizable(false);

		// A light gray (0.9 on every channel) is used behind the labels and the button row.
		float grayFact = 0.9f;
		JLabel label = new JLabel("   " + progtitle + "   ");
		label.setFont(new Font("Sans-Serif", Font.PLAIN, 20));
		label.setBackground(new Color(grayFact, grayFact, grayFact));
		label.setForeground(new Color(0, 0, 0));
		label.setOpaque(true);
		JLabel copyrt = new JLabel("Version " + VersionNum + " - \u00A9 " + copyDate, SwingConstants.CENTER);
		copyrt.setFont(new Font("Sans-Serif", Font.PLAIN, 14));
		copyrt.setBackground(new Color(grayFact, grayFact, grayFact));
		copyrt.setForeground(new Color(0, 0, 0));
		copyrt.setOpaque(true);
		JLabel authors1 = new JLabel("Dr. Jordan Sample", SwingConstants.CENTER);
		authors1.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		authors1.setBackground(new Color(grayFact, grayFact, grayFact));
		authors1.setForeground(new Color(0, 0, 0));
		authors1.setOpaque(true);

		JPanel pic = new JPanel();
		pic.setBackground(Color.WHITE);
		pic.setLayout(new BorderLayout());
		pic.add(label,BorderLayout.CENTER);
		JPanel CopyAndAuthors = new JPanel();
		CopyAndAuthors.setBackground(new Color(0, 0, 0));
		CopyAndAuthors.setLayout(new GridLayout(2, 1));
		CopyAndAuthors.add(copyrt);
		CopyAndAuthors.add(authors1);
		pic.add(CopyAndAuthors,BorderLayout.SOUTH);

		JButton OK = new JButton("OK");
		OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ev) {
				aboutScr.setVisible(false);
				aboutScr.dispose();
			}
		});

		// OK is the root pane's default button, so Enter also closes the dialog.
		OK.setDefaultCapable(true);
		aboutScr.getRootPane().setDefaultButton(OK);
		JPanel OKPanel = new JPanel();
		OKPanel.setBackground(new Color(grayFact, grayFact, grayFact));
		OKPanel.add(OK);

		aboutScr.getContentPane().setLayout(new BorderLayout());
		aboutScr.getContentPane().add(pic, BorderLayout.CENTER);
		aboutScr.getContentPane().add(OKPanel, BorderLayout.SOUTH);
		aboutScr.getContentPane().setBackground(new Color(grayFact, grayFact, grayFact));

		aboutScr.pack();
		aboutScr.setLocationRelativeTo(this);
		aboutScr.setVisible(true);
	}
	
	private void onShowHelp()
	{		
		// Opens the help window, titled from the program title.
		new MyHelpSystem(progtitle + " - Help");
	}
	
	/**********************************************************************************************
	 * 
	 * IMPORTANT: All function calls indicating a change need to occur AFTER the change has happened.
	 * 
	 *********************************************************************************************/
	
	public void changeMade()
	{
		// Marks unsaved edits and refreshes the title so the asterisk appears.
		changemade = true;
		updateTitle();
	}

	public void changeMade(boolean b)
	{
		// Sets the flag either way; false is passed after a successful save, an open or onNew.
		changemade = b;
		updateTitle();
	}

	public void mouseClicked(MouseEvent e) 
	{
		int clicks = e.getClickCount();

		// Only left-button double-clicks act; single clicks just select list rows.
		if (clicks == 2 && e.getButton() == MouseEvent.BUTTON1)
		{
			// Edit List Item
			if (e.getSource() == ClassDisplayList)
			{
				onEditClass();
			}

			if (e.getSource() == OfficeHourDisplayList)
			{
				onEditOO();
			}

			if (e.getSource() == OtherItemsDisplayList)
			{
				onEditOI();
			}
			
			// Set colors
			if (e.getSource() == CourseColorPanel)
			{
				// A cancelled chooser returns null and leaves the colour as it was. A chosen
				// colour updates the field and its swatch and marks a change. Each swatch below
				// follows the same pattern.
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Course Background Color", CourseColor);
				if (inputCol != null)
				{
					CourseColor = inputCol;
					CourseColorPanel.setBackground(CourseColor);
					changeMade();
				}
			}

			if (e.getSource() == OfficeHourColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Office Hour Color", OfficeHourColor);
				if (inputCol != null)
				{
					OfficeHourColor = inputCol;
					OfficeHourColorPanel.setBackground(OfficeHourColor);
					changeMade();
				}
			}

			if (e.getSource() == DaysAndTimesColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Days & Times Color", DaysAndTimesColor);
				if (inputCol != null)
				{
					DaysAndTimesColor = inputCol;
					DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
					changeMade();
				}
			}

			if (e.getSource() == CourseFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Course Font Color", CourseFontColor);
				if (inputCol != null)
				{
					CourseFontColor = inputCol;
					CourseFontColorPanel.setBackground(CourseFontColor);
					changeMade();
				}
			}

			if (e.getSource() == OfficeHourFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Office Hour Font Color", OfficeHourFontColor);
				if (inputCol != null)
				{
					OfficeHourFontColor = inputCol;
					OfficeHourFontColorPanel.setBackground(OfficeHourFontColor);
					changeMade();
				}
			}

			if (e.getSource() == DaysAndTimesFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Days & Times Font Color", DaysAndTimesFontColor);
				if (inputCol != null)
				{
					DaysAndTimesFontColor = inputCol;
					DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
					changeMade();
				}
			}

			if (e.getSource() == TimeDivisionsColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Days & Times Font Color", TimeDivisionsColor);
				if (inputCol != null)
				{
					TimeDivisionsColor = inputCol;
					TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
					changeMade();
				}
			}
			
			if (e.getSource() == MeetingColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Meeting Background Color", MeetingColor);
				if (inputCol != null)
				{
					MeetingColor = inputCol;
					MeetingColorPanel.setBackground(MeetingColor);
					changeMade();
				}
			}

			if (e.getSource() == GradingColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Grading Background Color", GradingColor);
				if (inputCol != null)
				{
					GradingColor = inputCol;
					GradingColorPanel.setBackground(GradingColor);
					changeMade();
				}
			}

			if (e.getSource() == ClassPrepColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Class Prep. Background Color", ClassPrepColor);
				if (inputCol != null)
				{
					ClassPrepColor = inputCol;
					ClassPrepColorPanel.setBackground(ClassPrepColor);
					changeMade();
				}
			}

			if (e.getSource() == ResearchColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Research Background Color", ResearchColor);
				if (inputCol != null)
				{
					ResearchColor = inputCol;
					ResearchColorPanel.setBackground(ResearchColor);
					changeMade();
				}
			}

			if (e.getSource() == OtherColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Other Background Color", OtherColor);
				if (inputCol != null)
				{
					OtherColor = inputCol;
					OtherColorPanel.setBackground(OtherColor);
					changeMade();
				}
			}

			if (e.getSource() == MeetingFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Meeting Font Color", MeetingFontColor);
				if (inputCol != null)
				{
					MeetingFontColor = inputCol;
					MeetingFontColorPanel.setBackground(MeetingFontColor);
					changeMade();
				}
			}

			if (e.getSource() == GradingFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Grading Font Color", GradingFontColor);
				if (inputCol != null)
				{
					GradingFontColor = inputCol;
					GradingFontColorPanel.setBackground(GradingFontColor);
					changeMade();
				}
			}

			if (e.getSource() == ClassPrepFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Class Prep. Font Color", ClassPrepFontColor);
				if (inputCol != null)
				{
					ClassPrepFontColor = inputCol;
					ClassPrepFontColorPanel.setBackground(ClassPrepFontColor);
					changeMade();
				}
			}

			if (e.getSource() == ResearchFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Research Font Color", ResearchFontColor);
				if (inputCol != null)
				{
					ResearchFontColor = inputCol;
					ResearchFontColorPanel.setBackground(ResearchFontColor);
					changeMade();
				}
			}

			if (e.getSource() == OtherFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Other Font Color", OtherFontColor);
				if (inputCol != null)
				{
					OtherFontColor = inputCol;
					OtherFontColorPanel.setBackground(OtherFontColor);
					changeMade();
				}
			}
			
			// The redraw happens after any left double-click on a registered component, even when
			// nothing changed.
			profScheduleDisplay.updateImage();
		}
	}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	public void itemStateChanged(ItemEvent e) 
	{
		// A start index above the end index moves the end to the same index, which still leaves
		// half an hour: choosing 9:00 PM (index 42) while the end is 8:30 PM (index 40) moves the
		// end to index 42, 9:30 PM. JComboBox fires for both the deselected and the selected item,
		// so each branch runs twice per change.
		if (e.getSource() == StartTime)
		{
			// Make changes to start time that may affect end time
			if (StartTime.getSelectedIndex() > EndTime.getSelectedIndex())
				EndTime.setSelectedIndex(StartTime.getSelectedIndex());

			profScheduleDisplay.updateImage();
			changeMade();
		}

		// Lowering the end below the start pulls the start down to the same index. Setting the
		// other box fires its own event, which finds the indices in order and only redraws again.
		if (e.getSource() == EndTime)
		{
			// Make changes to end time that may affect start time
			if (StartTime.getSelectedIndex() > EndTime.getSelectedIndex())
				StartTime.setSelectedIndex(EndTime.getSelectedIndex());

			profScheduleDisplay.updateImage();
			changeMade();
		}

		if (e.getSource() == TDFontStyleCB)
		{
			// Each font branch copies the selected family into its style string before redrawing.
			TDFontStyle = TDFontStyleCB.getSelectedItem().toString();
			profScheduleDisplay.updateImage();
			changeMade();
		}
		
		if (e.getSource() == SFontStyleCB)
		{
			SFontStyle = SFontStyleCB.getSelectedItem().toString();
			profScheduleDisplay.updateImage();
			changeMade();
		}
		
		if (e.getSource() == HFontStyleCB)
		{
			HFontStyle = HFontStyleCB.getSelectedItem().toString();
			profScheduleDisplay.updateImage();
			changeMade();
		}
	}

	public void updateViewPixelSize()
	{
		// Shows the display panel's size, as in "640 X 400  ". In an automatic scale mode it then
		// recomputes the dependent inch size with errorCheck false, so no warning appears while
		// the window is being resized.
		try {
			Dimension d = profScheduleDisplay.getSize();
			scheduleSizeInPixels.setText(d.width + " X " + d.height + "  ");
			
			if (AutoScaleHeight.isSelected()) 
				on_SetHeightByWidth(false);
			else if (AutoScaleWidth.isSelected())
				on_SetWidthByHeight(false);
	
		} catch (Exception ex)
		{
			// Any exception while measuring or recomputing replaces the size text with "Invalid
			// Size  ".
			scheduleSizeInPixels.setText("Invalid Size  ");
		}
	}
	
	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) 
	{
		// Only the six text fields that registered the frame as key listener are handled; each
		// typed key redraws the card and marks a change.
		if (e.getSource() == OfficeNumber || e.getSource() == HeadingLeft || e.getSource() == HeadingCenter || 
				e.getSource() == HeadingRight || e.getSource() == HeightText || e.getSource() == WidthText)
		{
			profScheduleDisplay.updateImage();
			changeMade();
		}			
	}
	
	public void stateChanged(ChangeEvent e)
	{
		// Covers all nine spinners built in createFontsPanel.
		if (e.getSource() == Doffset || e.getSource() == Toffset || e.getSource() == Soffset || e.getSource() == Hoffset || e.getSource() == Hheight || e.getSource() == TDheight 
				|| e.getSource() == TDFontSize || e.getSource() == SFontSize || e.getSource() == HFontSize)
		{
			profScheduleDisplay.updateImage();
			changeMade();
		}
	}
			
	public static void main(String [] args)
	{
		PersonalVellaTra prog;

		// The first command-line argument, if any, is opened as a .psh file.
		if (args.length > 0)
			prog = new PersonalVellaTra(args[0]);
		else
			prog = new PersonalVellaTra(null);
		
		if (catchallexceptions) 
			Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(prog));

		// Closing the window does nothing by itself; windowClosing decides whether and when to
		// exit.
		prog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		// The window is 1000 x 800 unless 90% of the screen is smaller than that size minus 20. On
		// a 1024 x 768 screen, 921.6 < 980 and 691.2 < 780, so the window becomes 921 x 691.
		int width = 1000;
		int height = 800;
		
		if (0.9 * screen.width < width - 20)
			width = (int) (0.9 * screen.width);
		
		if (0.9 * screen.height < height - 20)
			height = (int) (0.9 * screen.height);
		
		// Place the window at (20, 20), shrunk to 90% of the screen if it would not fit.
		prog.setBounds(20, 20, width, height);
		
		// Shown only after the frame is fully built and sized, then brought to the front.
		prog.setVisible(true);
		prog.toFront();		
	}
}
