package vellaTra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileReader;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PersonalVellaTra extends JFrame implements WindowListener,
		MouseListener, ItemListener, ChangeListener, KeyListener
{
	private static String VersionNum = "1.5.1";
	private static String copyDate = "2010-2019";
	
	private String progtitle = "Personal Schedule Card Printer";
	private String schedulefilename = "";
	
	private PersonalVellaTra thisframe = this;
	
	private static boolean catchallexceptions = false;
	
	public JTextField HeadingLeft = new JTextField();
	public JTextField HeadingCenter = new JTextField();
	public JTextField HeadingRight = new JTextField();
	public JTextField OfficeNumber = new JTextField();
	public JComboBox StartTime = new JComboBox<>();
	public JComboBox EndTime = new JComboBox<>();
	public JComboBox HFontStyleCB = new JComboBox<>(); 
	public JComboBox TDFontStyleCB = new JComboBox<>(); 
	public JComboBox SFontStyleCB = new JComboBox<>(); 
	private JList OfficeHourDisplayList, ClassDisplayList, OtherItemsDisplayList;

	public JRadioButton AutoScaleHeight = new JRadioButton("Automatically Scale Height");
	public JRadioButton AutoScaleWidth = new JRadioButton("Automatically Scale Width");

	private ProfessorSchedulePanel profScheduleDisplay;		// Panel that will display the printable page image.
	
	/**
	 * True while there are edits not yet saved; shown as a trailing "*" in the title.
	 */
	private boolean changemade = false;
	
	private JPanel CourseColorPanel, OfficeHourColorPanel, DaysAndTimesColorPanel, MeetingColorPanel,
			GradingColorPanel, ClassPrepColorPanel, ResearchColorPanel, OtherColorPanel, 
			CourseFontColorPanel, OfficeHourFontColorPanel, DaysAndTimesFontColorPanel, MeetingFontColorPanel,
			GradingFontColorPanel, ClassPrepFontColorPanel, ResearchFontColorPanel, OtherFontColorPanel,
			TimeDivisionsColorPanel;

	public Color CourseColor = new Color(1.0f, 1.0f, 0.9f);
	public Color OfficeHourColor = new Color(0.95f, 0.9f, 0.9f);
	public Color DaysAndTimesColor = new Color(0.95f, 0.95f, 0.95f);
	public Color MeetingColor = new Color(0.9f, 1.0f, 0.9f);
	public Color GradingColor = new Color(0.9f, 0.9f, 1.0f);
	public Color ClassPrepColor = new Color(0.8f, 0.8f, 1.0f);
	public Color ResearchColor = new Color(0.8f, 1.0f, 0.8f);
	public Color OtherColor = new Color(0.9f, 0.9f, 0.9f);
	public Color TimeDivisionsColor = new Color(0.85f, 0.85f, 0.85f);

	public Color CourseFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color OfficeHourFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color DaysAndTimesFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color MeetingFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color GradingFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color ClassPrepFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color ResearchFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color OtherFontColor = new Color(0.0f, 0.0f, 0.0f);

	public JTextField HeightText, WidthText;

	public String TDFontStyle = "SansSerif", SFontStyle = "SansSerif", HFontStyle = "SansSerif";
	public JSpinner TDFontSize, SFontSize, HFontSize, Toffset, Doffset, Soffset, Hoffset, Hheight, TDheight;

	private JLabel scheduleSizeInPixels;
	
	public void updateTitle()
	{
		// Builds the title from the file name and change flag, for example "Personal Schedule Card
		// Printer - [Untitled]*" for an unsaved, edited schedule.
		String ProgTitle = progtitle;
		
		// An empty file name stands for a schedule that has never been saved or loaded.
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
		// Returns true only if the file can be opened for reading. A missing file, a directory or
		// a permission error all end in an exception and give false. The reader is closed at once;
		// nothing is read.
		boolean retval = false;
		
		try
		{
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

		// The dialog is modal, so setVisible(true) below blocks until OK closes it.
		aboutScr = new JDialog(this, "About the " + progtitle, true);
		aboutScr.setResizable(false);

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
				// dispose releases the dialog's native resources; a new dialog is built on each
				// call.
				aboutScr.dispose();
			}
		});

		// Making OK the default button lets Enter dismiss the dialog.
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
		new MyHelpSystem(progtitle + " - Help");
	}
	
	/**********************************************************************************************
	 * 
	 * IMPORTANT: All function calls indicating a change need to occur AFTER the change has happened.
	 * 
	 *********************************************************************************************/
	
	public void changeMade()
	{
		changemade = true;
		updateTitle();
	}

	/**
	 * Passing false clears the unsaved marker, for example after a save or load; the title is
	 * refreshed either way.
	 */
	public void changeMade(boolean b)
	{
		changemade = b;
		updateTitle();
	}

	public void mouseClicked(MouseEvent e) 
	{
		int clicks = e.getClickCount();

		// Only a left-button double-click acts. Lists open their edit dialogs and color panels
		// open a chooser.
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
				Color inputCol = JColorChooser.showDialog(thisframe, "Input Course Background Color", CourseColor);
				// JColorChooser.showDialog returns null when the user cancels, so the color,
				// swatch and changed flag stay as they were.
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
			
			// Runs after every left double-click on any source, including a cancelled color choice
			// or an edit dialog, so the preview is always redrawn.
			profScheduleDisplay.updateImage();
		}
	}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	/**
	 * A JComboBox reports a selection change as two ItemEvents, a DESELECTED and then a SELECTED,
	 * so each branch below runs twice per pick and redraws and marks the schedule changed both
	 * times.
	 */
	public void itemStateChanged(ItemEvent e) 
	{
		if (e.getSource() == StartTime)
		{
			// Make changes to start time that may affect end time
			if (StartTime.getSelectedIndex() > EndTime.getSelectedIndex())
				EndTime.setSelectedIndex(StartTime.getSelectedIndex());

			profScheduleDisplay.updateImage();
			changeMade();
		}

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
			// Assumes an item is selected; getSelectedItem returns null when none is, and toString
			// would then throw.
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
		try {
			// The label reports the preview panel's current on-screen size in pixels, width first.
			Dimension d = profScheduleDisplay.getSize();
			scheduleSizeInPixels.setText(d.width + " X " + d.height + "  ");
			
			// Auto-scaling height wins if both radio buttons are somehow selected; width is
			// derived only when height scaling is off.
			if (AutoScaleHeight.isSelected()) 
				on_SetHeightByWidth(false);
			else if (AutoScaleWidth.isSelected())
				on_SetWidthByHeight(false);
	
		} catch (Exception ex)
		{
			scheduleSizeInPixels.setText("Invalid Size  ");
		}
	}
	
	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) 
	{
		// Only the text fields that feed the printed card trigger a redraw; other typed keys are
		// ignored.
		if (e.getSource() == OfficeNumber || e.getSource() == HeadingLeft || e.getSource() == HeadingCenter || 
				e.getSource() == HeadingRight || e.getSource() == HeightText || e.getSource() == WidthText)
		{
			profScheduleDisplay.updateImage();
			changeMade();
		}			
	}
	
	public void stateChanged(ChangeEvent e)
	{
		// Any change to one of the offset, height or font-size spinners redraws the card and marks
		// the schedule changed.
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

		// The first command-line argument, if any, is handed to the constructor; with no arguments
		// the constructor receives null.
		if (args.length > 0)
			prog = new PersonalVellaTra(args[0]);
		else
			prog = new PersonalVellaTra(null);
		
		// The uncaught-exception handler is installed only when the static flag is true; with the
		// value shown it stays off, and exceptions go to the default handler.
		if (catchallexceptions) 
			Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(prog));

		// The frame never closes or exits by itself on the close button; closing is left to the
		// window-event handling this class registers for.
		prog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		int width = 1000;
		int height = 800;
		
		// The window shrinks to 90% of the screen only when that is below 20 pixels short of the
		// default. For a 1024 x 768 screen, 921.6 < 980 gives width 921 and 691.2 < 780 gives
		// height 691. A 1920 x 1080 screen keeps 1000 x 800. A 1100-pixel-wide screen (990 >= 980)
		// also keeps 1000, slightly over 90%.
		if (0.9 * screen.width < width - 20)
			width = (int) (0.9 * screen.width);
		
		if (0.9 * screen.height < height - 20)
			height = (int) (0.9 * screen.height);
		
		// Place the window at (20, 20), shrunk to 90% of the screen if it would not fit.
		prog.setBounds(20, 20, width, height);
		
		prog.setVisible(true);
		prog.toFront();		
	}
}
