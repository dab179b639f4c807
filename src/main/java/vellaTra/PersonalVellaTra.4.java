package vellaTra;

import java.awt.Color;

/**
 * Settings frame for the schedule card. It registers itself as the item listener on the font combo
 * boxes and as the change listener on every spinner, so one handler receives every edit made in
 * the fonts panel.
 */
public class PersonalVellaTra extends javax.swing.JFrame implements
		java.awt.event.WindowListener,
		java.awt.event.MouseListener, java.awt.event.ItemListener,
		java.awt.event.KeyListener, javax.swing.event.ChangeListener
{
	/**
	 * Created empty here and filled by createFontsPanel. Calling that method twice would add every
	 * family name a second time.
	 */
	public javax.swing.JComboBox HFontStyleCB           = new javax.swing.JComboBox();
	public javax.swing.JComboBox TDFontStyleCB          = new javax.swing.JComboBox();
	public javax.swing.JComboBox SFontStyleCB           = new javax.swing.JComboBox();
	
	private ProfessorSchedulePanel profScheduleDisplay;

	private javax.swing.JPanel CourseColorPanel;
	private javax.swing.JPanel OfficeHourColorPanel;
	private javax.swing.JPanel DaysAndTimesColorPanel;
	private javax.swing.JPanel MeetingColorPanel;
	private javax.swing.JPanel GradingColorPanel;
	private javax.swing.JPanel ClassPrepColorPanel;
	private javax.swing.JPanel ResearchColorPanel;
	private javax.swing.JPanel OtherColorPanel;
	
	private javax.swing.JPanel CourseFontColorPanel;
	private javax.swing.JPanel OfficeHourFontColorPanel;
	private javax.swing.JPanel DaysAndTimesFontColorPanel;
	private javax.swing.JPanel MeetingFontColorPanel;
	private javax.swing.JPanel GradingFontColorPanel;
	private javax.swing.JPanel ClassPrepFontColorPanel;
	private javax.swing.JPanel ResearchFontColorPanel;
	private javax.swing.JPanel OtherFontColorPanel;
	private javax.swing.JPanel TimeDivisionsColorPanel;
	
	public Color       CourseColor      = new Color(1f, 1f, .9f);
	public Color       OfficeHourColor      = new Color(.95f, .9f, .9f);
	public Color       DaysAndTimesColor      = new Color(.95f, .95f, .95f);
	public Color       MeetingColor         = new Color(.9f, 1f, .9f);
	public Color       GradingColor         = new Color(.9f, .9f, 1f);
	public Color       ClassPrepColor      = new Color(.8f, .8f, 1f);
	public Color       ResearchColor      = new Color(.8f, 1f, .8f);
	public Color       OtherColor       = new Color(.9f, .9f, .9f);
	public Color       TimeDivisionsColor   = new Color( 0.85f,  0.85f, 0.85f);
	public Color       CourseFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       OfficeHourFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DaysAndTimesFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       MeetingFontColor         = new Color(0.0f, 0.0f, 0.0f);
	public Color       GradingFontColor         = new Color(0.0f, 0.0f, 0.0f);
	public Color       ClassPrepFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       ResearchFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       OtherFontColor       = new Color(0.0f, 0.0f, 0.0f);

	/**
	 * These must hold the same values as the initial colors above. Otherwise "reset to default"
	 * would give a different look from a fresh start.
	 */
	public Color       DefaultCourseColor      = new Color(1f, 1f, .9f);
	public Color       DefaultOfficeHourColor      = new Color(.95f, .9f, .9f);
	public Color       DefaultDaysAndTimesColor      = new Color(.95f, .95f, .95f);
	public Color       DefaultMeetingColor         = new Color(.9f, 1f, .9f);
	public Color       DefaultGradingColor         = new Color(.9f, .9f, 1f);
	public Color       DefaultClassPrepColor      = new Color(.8f, .8f, 1f);
	public Color       DefaultResearchColor      = new Color(.8f, 1f, .8f);
	public Color       DefaultOtherColor       = new Color(.9f, .9f, .9f);
	public Color       DefaultTimeDivisionsColor   = new Color( 0.85f,  0.85f, 0.85f);
	public Color       DefaultCourseFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultOfficeHourFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultDaysAndTimesFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultMeetingFontColor         = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultGradingFontColor         = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultClassPrepFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultResearchFontColor      = new Color(0.0f, 0.0f, 0.0f);
	public Color       DefaultOtherFontColor       = new Color(0.0f, 0.0f, 0.0f);
	
	public javax.swing.JCheckBox TDBold;
	public javax.swing.JCheckBox HBold;
	public javax.swing.JCheckBox SBold;
	public javax.swing.JSpinner TDFontSize;
	public javax.swing.JSpinner SFontSize;
	public javax.swing.JSpinner HFontSize;
	public javax.swing.JSpinner Toffset;
	public javax.swing.JSpinner Doffset;
	public javax.swing.JSpinner Soffset;
	public javax.swing.JSpinner Hoffset;
	public javax.swing.JSpinner Hheight;
	public javax.swing.JSpinner TDheight;



	public  javax.swing.JPanel createFontsPanel()
	{
		javax.swing.JPanel panel = new javax.swing.JPanel();
		//get fonts		
		FontSelectionHelper fontSelectionHelper = new FontSelectionHelper();
		
		String [] familyNames = fontSelectionHelper.getAvailableFontFamilyNames();
		// A null list falls back to the five logical font names, which every Java runtime
		// provides. The empty-array branch below uses the same fallback, so a box never starts
		// empty or with no selection.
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
			for (int i=0; i<familyNames.length; i++) {HFontStyleCB.addItem(familyNames[i]);}
			for (int i=0; i<familyNames.length; i++) {TDFontStyleCB.addItem(familyNames[i]);}
			for (int i=0; i<familyNames.length; i++) {SFontStyleCB.addItem(familyNames[i]);}
			// Picks one default family for all three boxes. The preference order is Arial, then
			// "Sans Serif", then Serif, then Dialog, and otherwise the first entry. Names are
			// compared whole and case is ignored. None of the loops break, so if several entries
			// match the same name, the last one wins.
			int arialPos = -1;
			for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Arial"))      {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Sans Serif")) {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Serif"))     {arialPos = i;}}
			if (arialPos == -1) for (int i=0; i<familyNames.length; i++) {if (familyNames[i].equalsIgnoreCase("Dialog"))    {arialPos = i;}}
			if (arialPos == -1) arialPos = 0;
			// All three boxes were filled from the same array in the same order, so one index
			// selects the same family in each.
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
		// Listeners are attached only after the boxes are filled and their initial selection is
		// set. This keeps the addItem and setSelectedIndex calls above from reaching
		// itemStateChanged while the panel is still being built.
		HFontStyleCB.addItemListener(this);
		TDFontStyleCB.addItemListener(this);
		SFontStyleCB.addItemListener(this);

		int styleWidth      = 200;
		int weightWidth     = 75;
		int sizeWidth       = 50;
		int offsetWidth       = 50;

		// Preferred, minimum and maximum are pinned to the same size so BoxLayout can neither
		// stretch nor squeeze the box. A long family name therefore cannot widen the row. The
		// height is kept from the component's own preferred height.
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
		// Each call creates new spinners and reassigns these public fields, so the fields refer to
		// the controls from the most recent call. Offsets start at 0 and range from -100 to 100 in
		// steps of 1.
		Hoffset = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, -100, 100, 1));
		tempdim = Hoffset.getPreferredSize();
		Hoffset.setPreferredSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hoffset.setMinimumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
		Hoffset.setMaximumSize(new java.awt.Dimension(offsetWidth, tempdim.height));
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
		// Heights start at 20 with a floor of 2 and a ceiling of 100. Font sizes below start at 14
		// with the same bounds. Every spinner uses offsetWidth (50) as its fixed width.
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
		// Bold starts checked. An ActionListener runs only on user clicks, not on setSelected, so
		// setting this box from code does not redraw the preview or call changeMade.
		// profScheduleDisplay must be assigned before the first click.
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
		// Glue takes the leftover width, so the controls stay packed to the left instead of
		// spreading across the row.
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

		
		// The sections stack top to bottom: heading, times and days, schedule items, offsets.
		javax.swing.JPanel FontPanels = new javax.swing.JPanel();
		FontPanels.setLayout(new javax.swing.BoxLayout(FontPanels, javax.swing.BoxLayout.Y_AXIS));
		FontPanels.add(HeadingFontPanel);
		FontPanels.add(TimeDayFontPanel);
		FontPanels.add(ScheduleFontPanel);
		FontPanels.add(OffsetsPanel);
		panel.setLayout(new java.awt.BorderLayout());
		// Placed in NORTH so the stacked sections keep their preferred height instead of
		// stretching to fill the tab.
		panel.add(FontPanels, java.awt.BorderLayout.NORTH);
		return panel;
	}


	/**
	 * Copies references rather than values, so after a reset each current color is the same object
	 * as its default. java.awt.Color is immutable, so the sharing cannot leak later edits back
	 * into the defaults. The fields are set first so that UpdateColors paints the new values.
	 */
	public void resetColorsToDefault()
	{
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
    // Repaints the swatches and preview, then flags the change. The order matches the bold
    // handlers.
    UpdateColors();
    changeMade();
	}
	

  /**
   * Pushes every current color onto its swatch panel and then redraws the preview. All seventeen
   * swatch panels and profScheduleDisplay must already exist, or the first null throws a
   * NullPointerException. A fresh black line border is set on each call.
   */
  public void UpdateColors()
  {
    CourseColorPanel.setBackground(CourseColor);
    CourseColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    OfficeHourColorPanel.setBackground(OfficeHourColor);
    OfficeHourColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
    DaysAndTimesColorPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(0,0,0)));
    // TimeDivisionsColor has a background swatch but no font-color counterpart.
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
    profScheduleDisplay.updateImage();
  }


	private void on_SetHeightByWidth()
	{
		// Shorthand for the overload, always passing true.
		on_SetHeightByWidth(true);
	}


} // class PersonalVellaTra
