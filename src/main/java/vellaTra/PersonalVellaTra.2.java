package vellaTra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeListener;

/**
 * The frame is its own listener for window, mouse, item, key and change events. The fields, lists
 * and combo boxes built below register this instance, so their events all reach the handler
 * methods of this class.
 */
public class PersonalVellaTra extends JFrame
        implements WindowListener,
        MouseListener,
        ItemListener,
        KeyListener,
        ChangeListener {

    //-----------------------------------------------------------------
    //Contains System
    public ClassLoader cl = getClass().getClassLoader();

    //-----------------------------------------------------------------
    //Main Setup field variable declations
    public JTextField HeadingLeft = new JTextField();
    public JTextField HeadingCenter = new JTextField();
    public JTextField HeadingRight = new JTextField();
    public JTextField OfficeNumber = new JTextField();
    public JComboBox StartTime = new JComboBox();
    public JComboBox EndTime = new JComboBox();

    //Office Hours Schedule items
    private JList OfficeHourDisplayList;
    /**
     * A new model is made each time createScheduleItemsPanel runs, so a second call drops any
     * entries held in the earlier model.
     */
    private DefaultListModel OfficeHourModel;
    /**
     * Shows "0.0" until something sets its text. It appears next to the "Total Hours:" label on
     * the office hours panel.
     */
    private JLabel OfficeHoursTotalLabel = new JLabel("0.0");
    private JToolBar OfficeHourMainTools;

    ///Teaching Schedule items
    private JList ClassDisplayList;
    private DefaultListModel ClassScheduleModel;
    private JToolBar ClassesMainTools;

    ///Other Items Schedule items
    private JList OtherItemsDisplayList;
    private DefaultListModel OtherItemsScheduleModel;
    private JToolBar OtherItemsMainTools;

    //Include and View Options
    public JCheckBox includeTentativeItems = new JCheckBox("Include / View Tentative Items", false);
    public JCheckBox allowTimeConflicts = new JCheckBox("Allow Time Conflicts", false);
    public JCheckBox includeHeading = new JCheckBox("Include Heading", false);

    //Size and offset items
    public JRadioButton FreeScale = new JRadioButton("No Scaling");
    public JRadioButton AutoScaleHeight = new JRadioButton("Automatically Scale Height");
    public JRadioButton AutoScaleWidth = new JRadioButton("Automatically Scale Width");

    //Display and saving components
    private ProfessorSchedulePanel profScheduleDisplay;

    //Layout Height and Width instances
    public JTextField HeightText;
    public JTextField WidthText;
    /**
     * Card size in inches, as the " Schedule Card Size (in inches) " border says. The default card
     * is 7.5 wide by 4.75 high. These values seed WidthText and HeightText when the setup panel is
     * built.
     */
    public double Height = 4.75;
    public double Width = 7.5;

    //-----------------------------------------------------------------
    //		--		--		--		--		  Initialization Functions
    //-----------------------------------------------------------------
    /**
     * Creates the panel from the main setup fields.
     */
    public JPanel createSetupPanel() {
        // Builds the setup area. The heading row sits on top, with two equal columns below it:
        // office number and view options on the left, times and card size on the right.
        JPanel p = new JPanel();

        //-----------------------------------------------------------------
        //		--		--		--		--		  Heading Panel
        JPanel HeadingPanel = new JPanel();
        HeadingPanel.setLayout(new BoxLayout(HeadingPanel, BoxLayout.X_AXIS));
        HeadingPanel.add(new JLabel("  Left: "));
        HeadingPanel.add(HeadingLeft);
        HeadingPanel.add(new JLabel("  Center: "));
        HeadingPanel.add(HeadingCenter);
        HeadingPanel.add(new JLabel("  Right: "));
        HeadingPanel.add(HeadingRight);
        HeadingPanel.setBorder(BorderFactory.createTitledBorder(" Heading "));
        // Each keystroke in the heading fields goes to this class's KeyListener methods.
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
        Dimension d = OfficeNumber.getPreferredSize();

        // Preferred, minimum and maximum are set to the same 150 pixel width. BoxLayout stretches
        // a component up to its maximum size, so without the maximum the field would fill the row.
        // The height is kept from the field's own preferred size.
        OfficeNumber.setPreferredSize(new Dimension(150, d.height));
        OfficeNumber.setMinimumSize(new Dimension(150, d.height));
        OfficeNumber.setMaximumSize(new Dimension(150, d.height));

        OfficeNumber.addKeyListener(this);


        //-----------------------------------------------------------------
        //		--		--		--		--		  Adding Times to Combbox's
        StartTime.addItem("12:00 AM");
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
        // StartTime holds 48 half-hour slots from 12:00 AM to 11:30 PM, so index i is i*30 minutes
        // after midnight. Index 16 is 480 minutes, which is 8:00 AM.
        StartTime.setSelectedIndex(16);

        //--Parts for the End Times
        EndTime.addItem("12:30 AM");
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
        // EndTime is shifted one slot later than StartTime. It starts at 12:30 AM and ends with
        // this 12:00 AM, which stands for midnight at the end of the day. Index k here means
        // (k+1)*30 minutes after midnight, so EndTime index k is the same time as StartTime index
        // k+1. Any code that maps these indexes to times must add that one slot for EndTime.
        EndTime.addItem("12:00 AM");
        // Index 40 is 41*30 = 1230 minutes, which is 8:30 PM. Both default selections are made
        // before the item listeners are added below. The selection changes caused by filling and
        // selecting the boxes therefore do not reach itemStateChanged.
        EndTime.setSelectedIndex(40);

        ///Adding Listeners to it for use
        StartTime.addItemListener(this);
        EndTime.addItemListener(this);

        ///Setting the size of the time boxes
        int timewidth = 100;
        // Both combo boxes are pinned to 100 pixels wide in the same way as the office number
        // field. This stops BoxLayout from widening them.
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
        // This matches the false given at construction, so tentative items are hidden by default.
        includeTentativeItems.setSelected(false);
        includeTentativeItems.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // profScheduleDisplay is not assigned in this method. It must be non-null before
                // the user can click this box, or this call throws a NullPointerException. The
                // same rule holds for the other two check boxes.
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
        // This overrides the false passed to the constructor, so the heading is included by
        // default. setSelected fires no ActionEvent, so the listener below only runs on a user
        // click.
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
        // This overrides the false passed to the constructor, so time conflicts are allowed by
        // default.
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
        // The class loader resolves the path from the root of the classpath, with no leading
        // slash. The image must therefore be at images/AutoResizeImage.GIF on the classpath. Both
        // tool buttons share this icon at 20 by 20.
        ToolbarButton autoSetHeightButton =
                new ToolbarButton(new ImageIcon(cl.getResource("images/AutoResizeImage.GIF")),
                "Use Image and Width to Set Height", 20, 20);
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
        // Created here rather than at the field declaration, so WidthText and HeightText are null
        // until this method runs. String concatenation of the double gives "7.5" for width and
        // "4.75" for height.
        WidthText = new JTextField(Width + "");
        Dimension tempdim = WidthText.getPreferredSize();
        // Fixed at 80 pixels wide so the field does not stretch in the BoxLayout row. HeightText
        // below is fixed the same way.
        WidthText.setPreferredSize(new Dimension(80, tempdim.height));
        WidthText.setMinimumSize(new Dimension(80, tempdim.height));
        WidthText.setMaximumSize(new Dimension(80, tempdim.height));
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

        // The group allows only one of the three scaling modes to be selected. FreeScale has no
        // action listener, so choosing it leaves the typed width and height as they are.
        ButtonGroup scaleGroup = new ButtonGroup();
        scaleGroup.add(AutoScaleHeight);
        scaleGroup.add(AutoScaleWidth);
        scaleGroup.add(FreeScale);
        // Selecting the button in code does not fire its ActionListener. The default height of
        // 4.75 is therefore not recalculated at start-up, only when the user clicks a scaling
        // option or a tool button.
        AutoScaleHeight.setSelected(true);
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
        // GridLayout gives the two columns equal widths, whatever their preferred sizes.
        twocolpart.setLayout(new GridLayout(1, 2));
        twocolpart.add(LeftPanel);
        twocolpart.add(RightPanel);

        JPanel total = new JPanel();
        total.setLayout(new BoxLayout(total, BoxLayout.Y_AXIS));
        total.add(HeadingPanel);
        total.add(twocolpart);



        p.setLayout(new BorderLayout());
        // In NORTH the panel keeps its preferred height instead of stretching to fill the space
        // below.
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

        JPanel OfficeHourTotalLine = new JPanel();
        OfficeHourTotalLine.setLayout(new BoxLayout(OfficeHourTotalLine, BoxLayout.X_AXIS));
        OfficeHourTotalLine.add(Box.createHorizontalGlue());
        OfficeHourTotalLine.add(new JLabel("Total Hours: "));
        OfficeHourTotalLine.add(OfficeHoursTotalLabel);
        OfficeHourTotalLine.add(new JLabel("   "));

        JPanel OfficeHourTotalAndToolsLine = new JPanel();
        OfficeHourTotalAndToolsLine.setLayout(new BoxLayout(OfficeHourTotalAndToolsLine,
                BoxLayout.X_AXIS));
        // OfficeHourMainTools must be non-null once createOfficeHourToolBar returns. Container.add
        // throws a NullPointerException on a null component. The same holds for ClassesMainTools
        // and OtherItemsMainTools further down.
        OfficeHourTotalAndToolsLine.add(OfficeHourMainTools);
        OfficeHourTotalAndToolsLine.add(Box.createHorizontalGlue());
        OfficeHourTotalAndToolsLine.add(OfficeHourTotalLine);
        //-----------------------------------------------------------------
        //--		--		--		--		  Creating List box
        JPanel OfficeHourSchedulePanel = new JPanel();
        OfficeHourSchedulePanel.setLayout(new BorderLayout());
        OfficeHourModel = new DefaultListModel();
        OfficeHourDisplayList = new JList(OfficeHourModel);
        OfficeHourDisplayList.setCellRenderer(new ItemListEntryCellRenderer());
        // Single selection means at most one entry per list is selected at a time.
        OfficeHourDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // One mouse handler in this class receives clicks from all three lists.
        OfficeHourDisplayList.addMouseListener(this);

        JScrollPane OfficeHourDisplayListSP = new JScrollPane(OfficeHourDisplayList);
        // This preferred size only sets the starting scroll area. In the GridLayout below, each
        // list panel still gets an equal share of the width.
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
        // The panels appear left to right as Classes, Office Hours, Other. This order differs from
        // the order in which they are built above, and each takes one third of the width.
        total.setLayout(new GridLayout(1, 3));
        total.add(ClassSchedulePanel);
        total.add(OfficeHourSchedulePanel);
        total.add(OtherItemsSchedulePanel);

        p.setLayout(new BorderLayout());
        p.add(total, BorderLayout.CENTER);
        return p;
    }
}
