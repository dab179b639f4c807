package vellaTra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.event.ChangeListener;

/**
 * Main frame that also acts as its own window, mouse, item, key and change listener, so every
 * swatch below reports its mouse events to this object's MouseListener methods.
 */
public class PersonalVellaTra extends JFrame 
        implements WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener  {
    
    /**
     * Added to the top of the colors panel; this class never assigns it in the code here, so it
     * must be set before createColorsPanel() reaches that step.
     */
    private JToolBar ColorTools;
    /**
     * Background swatches, one per schedule category. Each is a small panel whose background shows
     * the current color.
     */
    private JPanel CourseColorPanel, OfficeHourColorPanel, DaysAndTimesColorPanel,
            MeetingColorPanel, GradingColorPanel, ClassPrepColorPanel, ResearchColorPanel,
            OtherColorPanel;
    /**
     * Font swatches, paired one to one with the background swatches above.
     */
    private JPanel CourseFontColorPanel, OfficeHourFontColorPanel, DaysAndTimesFontColorPanel,
            MeetingFontColorPanel, GradingFontColorPanel, ClassPrepFontColorPanel,
            ResearchFontColorPanel, OtherFontColorPanel;
    /**
     * Time divisions have a background swatch only; no font swatch exists for them.
     */
    private JPanel TimeDivisionsColorPanel;
    
    // Color variables chosen by default
    public Color CourseColor = new Color((float) 1.0, (float) 1.0, (float) 0.9);
    /**
     * Float components must lie between 0.0 and 1.0, or the Color constructor throws
     * IllegalArgumentException. Each one maps to about component * 255, so 0.95 gives 242 and 0.9
     * gives 230.
     */
    public Color OfficeHourColor = new Color((float) 0.95, (float) 0.9, (float) 0.9);
    public Color DaysAndTimesColor = new Color((float) 0.95, (float) 0.95, (float) 0.95);
    public Color MeetingColor = new Color((float) 0.9, (float) 1.0, (float) 0.9);
    public Color GradingColor = new Color((float) 0.9, (float) 0.9, (float) 1.0);
    /**
     * Class prep and research use 0.8 (about 204) in two channels, which makes them a little
     * stronger than the 0.9 tints.
     */
    public Color ClassPrepColor = new Color((float) 0.8, (float) 0.8, (float) 1.0);
    public Color ResearchColor = new Color((float) 0.8, (float) 1.0, (float) 0.8);
    public Color OtherColor = new Color((float) 0.9, (float) 0.9, (float) 0.9);
    /**
     * A value of 0.85 gives 217 in each channel, a grey darker than the 0.95 days-and-times
     * background.
     */
    public Color TimeDivisionsColor = new Color((float) 0.85, (float) 0.85, (float) 0.85);
    /**
     * All font colors start as black.
     */
    public Color CourseFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color OfficeHourFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color DaysAndTimesFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color MeetingFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color GradingFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color ClassPrepFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color ResearchFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);
    public Color OtherFontColor = new Color((float) 0.0, (float) 0.0, (float) 0.0);

    /**
     * Builds the color settings area as nine titled lines in a 3 by 3 grid, with the toolbar above
     * it. Every call creates new swatch panels and overwrites the swatch fields, so only the
     * panels from the latest call are reachable through them.
     */
    public JPanel createColorsPanel() {
        
        JPanel p = new JPanel();
        
        // Each swatch registers this frame as its mouse listener. The tooltip promises a
        // double-click, so the listener code decides which swatch was clicked.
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
        
        // A swatch takes the Color value held in its field at this moment. Color is immutable, so
        // if a field is later given a new Color, the swatch keeps the old one until setBackground
        // is called again. The black line border keeps near-white swatches such as the 0.95 grey
        // visible against the surrounding panel.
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
        
        // Every swatch gets the same fixed 40 by 15 pixel size.
        int panelwidth = 40;
        int panelheight = 15;
        
        // Minimum and maximum are pinned to the preferred size because BoxLayout stretches a
        // component up to its maximum size. Without the maximum, a swatch would widen to fill its
        // line.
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
        // Glue takes up the spare width, so the labels and swatches stay packed at the left edge
        // instead of spreading out.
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
        // This line has one swatch and no Font label, to match the single time divisions color.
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
        // Because the row count is fixed at 3, GridLayout fills the grid row by row in the order
        // added. Columns come out as Courses, Office Hours and Days and Times, then Meeting, Class
        // Prep. and Other, then Grading, Research and Time Divisions. A tenth line would make the
        // grid 3 rows by 4 columns and move every later line to a new position.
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
        // ColorTools is read just below. The createColorsToolBar() call above has to stay before
        // this point, because this method never assigns the field itself, and adding a null
        // component throws.
        ColorsPanel.setLayout(new BorderLayout());
        ColorsPanel.add(ColorsPanelLines, BorderLayout.CENTER);
        ColorsPanel.add(ColorTools, BorderLayout.NORTH);
        
        p.setLayout(new BorderLayout());
        // The NORTH slot gives the colors area its preferred height, so the grid lines are not
        // stretched when the returned panel is taller than its content.
        p.add(ColorsPanel, BorderLayout.NORTH);

        return p;
        
    } // createColorsPanel()
    
}
