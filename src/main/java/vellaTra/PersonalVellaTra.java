package vellaTra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.ChangeListener;

public class PersonalVellaTra extends JFrame implements
		WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener {

	private static String VersionNum = "1.5.1";
	private static String copyDate = "2010-2019";

	// This section deals with loading icons and images
	public ClassLoader cl = this.getClass().getClassLoader();

	private Clipboard clipboard;

	private String progtitle = "Personal Schedule Card Printer";

	private String schedulefilename = "";
	private PersonalVellaTra thisframe = this;

	private static boolean catchallexceptions = false;


	private JToolBar MainTools;
	private JMenuBar MainMenu;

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

	public JTextField OfficeNumber =  new JTextField();

	public JComboBox StartTime = new JComboBox();
	public JComboBox EndTime = new JComboBox();
	public JComboBox HFontStyleCB = new JComboBox();
	public JComboBox TDFontStyleCB = new JComboBox();
	public JComboBox SFontStyleCB = new JComboBox();
	
	private JList OfficeHourDisplayList;
	private DefaultListModel OfficeHourModel;
	/**
	 * The total starts at "0.0" before any office hours are loaded.
	 */
	private JLabel OfficeHoursTotalLabel = new JLabel("0.0");
	private JToolBar OfficeHourMainTools;
	
	private JList ClassDisplayList;
	private DefaultListModel ClassScheduleModel;
	private JToolBar ClassesMainTools;
	
	private JList OtherItemsDisplayList;
	private DefaultListModel OtherItemsScheduleModel;
	private JToolBar OtherItemsMainTools;
	
	private JToolBar ColorTools;

	/**
	 * All these options start unchecked.
	 */
	public JCheckBox includeTentativeItems = new JCheckBox("Include / View Tentative Items", false);

	public JCheckBox allowTimeConflicts = new JCheckBox("Allow Time Conflicts", false);
	
	public JCheckBox includeHeading = new JCheckBox("Include Heading", false);
	
	public JRadioButton FreeScale = new JRadioButton("No Scaling");
	public JRadioButton AutoScaleHeight = new JRadioButton("Automatically Scale Height");
	public JRadioButton AutoScaleWidth = new JRadioButton("Automatically Scale Width");

	private ProfessorSchedulePanel profScheduleDisplay;

	private boolean changemade = false;
	
	public Room Office;
	
	private JPanel CourseColorPanel;
	private JPanel OfficeHourColorPanel;
	private JPanel DaysAndTimesColorPanel;
	private JPanel MeetingColorPanel;
	private JPanel GradingColorPanel;
	private JPanel ClassPrepColorPanel;
	private JPanel ResearchColorPanel;
	private JPanel OtherColorPanel;

	private JPanel CourseFontColorPanel;
	private JPanel OfficeHourFontColorPanel;
	private JPanel DaysAndTimesFontColorPanel;
	private JPanel MeetingFontColorPanel;
	private JPanel GradingFontColorPanel;
	private JPanel ClassPrepFontColorPanel;
	private JPanel ResearchFontColorPanel;
	private JPanel OtherFontColorPanel;
	private JPanel TimeDivisionsColorPanel;

	/**
	 * Because one argument is a float, Java picks the float constructor here, so the integer 1s
	 * widen to 1.0f (full intensity), not 1/255. The all-integer black colors below use the int
	 * constructor and are black either way.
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
	 * changed together.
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
	
	public JTextField HeightText;
	public JTextField WidthText;
	
	public double Height = 4.75;
	public double Width = 7.5;
	
	public String TDFontStyle = "SansSerif"; //time and date font
	public String SFontStyle= "SansSerif"; //section font
	public String HFontStyle = "SansSerif"; //header font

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
	
	private JTabbedPane optionsPane;
	
	/**
	 * Shows a modal dialog, so the caller blocks until it is dismissed.
	 */
	public void debugMessage(String s)
	{
		JOptionPane.showMessageDialog(this, s, "Debug", JOptionPane.INFORMATION_MESSAGE);
	}
	
	public void Message(String s, String title)
	{
		// Without an icon argument, the message uses the information icon.
		Message(s, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	public void Message(String s, String title, int icon)
	{
		JOptionPane.showMessageDialog(this, s, title, icon);
	}
	
	
	private JMenuItem view_optionsItem;
	
	private JLabel scheduleSizeInPixels;
	private double w=0,h=0;
	
	private int scalefactor = 5;
	
	public PersonalVellaTra(String filename)
	{
		// Field initializers run before the constructor body, so progtitle and schedulefilename
		// already hold their starting values when the title is set.
		updateTitle();	//Set the title

		JPanel contentPane = new JPanel();
		addWindowListener(this);


		// The frame keeps a single Room marked as an office, created before the panels are built.
		Office = new Room();
		Office.setOffice(true); //mark this room as an office
		
		// MainMenu and MainTools have no initializer, so they must be built here before
		// setJMenuBar and add place them in the frame below.
		createMenu();
		createToolBar();
		// The icon path is resolved through the class loader, so it is relative to the classpath
		// root, not the working directory.
		setIconImage(new ImageIcon(cl.getResource("images/PersonalVellaTraIcon.png")).getImage());

		optionsPane = new JTabbedPane(); //panel to hold all the options
		optionsPane.addTab("Setup", createSetupPanel());
		optionsPane.addTab("Schedule Items", createScheduleItemsPanel());
		optionsPane.addTab("Colors", createColorsPanel());
		optionsPane.addTab("Fonts / Layout", createFontsPanel());
		
	
		// The display receives this frame while the constructor is still running, so it can see
		// fields set above this line but not the clipboard or the schedule loaded below.
		profScheduleDisplay = new ProfessorSchedulePanel(thisframe);
		profScheduleDisplay.setBorder(BorderFactory.createLineBorder(Color.black));


		//Layout and Menubar
		setLayout(new java.awt.BorderLayout());

		setJMenuBar(MainMenu);
		add(MainTools, BorderLayout.NORTH);

		add(profScheduleDisplay, BorderLayout.CENTER);
		
		add(optionsPane, BorderLayout.SOUTH);

		//Initialize Clipboard
		try {
			getToolkit();
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			clipboard = toolkit.getSystemClipboard();
		} catch (HeadlessException hex) {
			clipboard = null;
		}




		// A null filename starts an empty schedule instead of opening a file. This comes last so
		// the menus, tabs and display all exist before any data is loaded.
		if (filename != null)
			onFileOpen(filename);
		else
			onNew();

		
	}
}
