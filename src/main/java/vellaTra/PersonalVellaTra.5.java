package vellaTra;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.ChangeListener;

/**
 * Main window that holds the faculty, course and schedule lists and the colour scheme used to draw
 * the schedule. The lists are public and are reordered in place by the sort methods below.
 */
public class PersonalVellaTra extends JFrame implements WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener
{
	public ClassLoader cl = getClass().getClassLoader();
	public ArrayList<Professor> faculty = new ArrayList<Professor>();
	public ArrayList<Course> courses = new ArrayList<Course>();
	public ArrayList<PersonalScheduleObject> classSchedule = new ArrayList<PersonalScheduleObject>();
	public ArrayList<PersonalScheduleObject> officeSchedule = new ArrayList<PersonalScheduleObject>();
	public ArrayList<PersonalScheduleObject> otherSchedule = new ArrayList<PersonalScheduleObject>();

	private JToolBar OfficeHourMainTools;
	private JToolBar ClassesMainTools;
	private JToolBar OtherItemsMainTools;
	private JToolBar ColorTools;
	private ProfessorSchedulePanel profScheduleDisplay;
	
	/**
	 * Float components run from 0 to 1, so 1.0f is full intensity. These fields are the defaults
	 * until a colour file is loaded.
	 */
	public Color CourseColor = new Color(1.0f, 1.0f, .9f);
	public Color OfficeHourColor = new Color(.95f, .9f, .9f);
	public Color DaysAndTimesColor = new Color(.95f, .95f, .95f);
	
	public Color MeetingColor = new Color(.9f, 1.0f, .9f);
	public Color GradingColor = new Color(.9f, .9f, 1.0f);
	public Color ClassPrepColor = new Color(.8f, .8f, 1.0f);
	public Color ResearchColor = new Color(.8f, 1.0f, .8f);
	public Color OtherColor = new Color(.9f, .9f, .9f);

	public Color TimeDivisionsColor = new Color(.85f, .85f, .85f);
	
	/**
	 * All font colours start black.
	 */
	public Color CourseFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color OfficeHourFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color DaysAndTimesFontColor = new Color(0.0f, 0.0f, 0.0f);
	
	public Color MeetingFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color GradingFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color ClassPrepFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color ResearchFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color OtherFontColor = new Color(0.0f, 0.0f, 0.0f);

	public JTextField HeightText;
	public JTextField WidthText;

	private void on_SetHeightByWidth(boolean errorCheck)
	{
		
		double w = 0;
		double imgh = profScheduleDisplay.getBufferedImage().getHeight();
		double imgw = profScheduleDisplay.getBufferedImage().getWidth();
		try {
			w = Double.parseDouble(WidthText.getText());
			// The non-positive check only stops the method when errorCheck is true; otherwise a
			// negative width flows into the height.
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
		// Keeps the image's aspect ratio: for an image 800 wide and 600 high, a width of 4 gives a
		// height of 4 * 600 / 800 = 3.0. When errorCheck is false, bad or non-positive input is
		// not rejected; unparsable text leaves w at 0, which yields a height of 0.
		double nh = (double) w * ( ((double)imgh) / ((double)imgw) );
		// Truncates toward zero to six decimals rather than rounding, so 1.23456789 becomes
		// 1.234567 and the text box stays short.
		nh = ((int)(nh * 1000000)) / 1000000d;
		HeightText.setText(nh + "");
	}
	
	private void on_SetWidthByHeight()
	{
		// The no-argument form always validates and shows dialogs on bad input.
		on_SetWidthByHeight(true);
	}
	/**
	 * Mirror of on_SetHeightByWidth. Without errorCheck, unparsable text leaves h at 0 and the
	 * width box is set to 0.0.
	 */
	private void on_SetWidthByHeight(boolean errorCheck)
	{
		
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
		double nw = h * ( ((double)imgw) / ((double)imgh) );
		// Same six-decimal truncation as the height, e.g. 2.6666666 becomes 2.666666.
		nw = ((int)(nw * 1000000)) / 1000000d;
		WidthText.setText(nw + "");
	}
	
	//prompts the user for a filename to save the colors under
	public void onSaveColors()
	{
		// Colours are stored as packed ARGB ints from getRGB, so the saved object holds only ints
		// and is read back with new Color(int).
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
				// The path is trimmed and ".col" is appended when missing. The check ignores case,
				// so "Plan.COL" is kept as is.
				filename = filename.trim();
				if(!filename.toLowerCase().endsWith(".col"))
				{
					filename += ".col";
				}
				
				boolean okToSave = true;
				// The existence check runs on the final name, after the extension is added, so the
				// overwrite prompt matches the file that will be written.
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
						FileOutputStream fileOut = new FileOutputStream(filename);
						ObjectOutputStream out = new ObjectOutputStream(fileOut);
						out.writeObject(ColorContents);
						out.close();
						fileOut.close();
					}
					
					catch (Exception ioex) 
					{
						JOptionPane.showMessageDialog(this, "The file could not be saved.",	"IO Error", JOptionPane.WARNING_MESSAGE);
						// After a failed write, the file at this path is deleted so a partly
						// written file is not left behind. Any error from the delete is ignored.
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
				filename = fc.getSelectedFile().getPath();
			}

			try 
			{
				ColorSchemeContents ColorContents = new ColorSchemeContents();

				// If the chooser returned no file, filename is still empty, the open fails and the
				// error dialog is shown.
				FileInputStream fileIn = new FileInputStream(filename);
				ObjectInputStream in = new ObjectInputStream(fileIn)
				{
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
					{
						String name = desc.getName();
						// Only the colour scheme class and java.lang classes may be resolved from
						// the stream. Any other class name throws InvalidClassException before an
						// instance is built, and the catch below reports it as an unopenable file.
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

				// The fields are assigned only after readObject succeeds, so a failed or rejected
				// read leaves the current colours untouched. new Color(int) ignores the alpha
				// byte, so every loaded colour is opaque.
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
				
				// Called once, after every field is set, so the display is refreshed with a
				// complete scheme.
				UpdateColors();
			}

			catch (Exception ioex) 
			{
				JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Bubble sort using Professor.less. It swaps only when the later item is strictly less, so
	 * equal items keep their relative order. Each pass moves the largest remaining item to the
	 * end, which is why the inner bound shrinks by i.
	 */
	public void sortFaculty()
	{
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
	
	/**
	 * Orders class items by trimmed line1 using String.compareTo. The comparison is
	 * case-sensitive, so uppercase letters sort before lowercase. line1 must not be null.
	 */
	public void sortScheduleItemsCourses()
	{
		for (int i=1; i<classSchedule.size(); i++)
		{
			for (int j=0; j<classSchedule.size()-i; j++)
			{
				if (classSchedule.get(j+1).line1.trim().compareTo(classSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = classSchedule.get(j+1);
					classSchedule.set(j+1,classSchedule.get(j));
					classSchedule.set(j,temp);
				}
			}
		}
	}
	
	/**
	 * Same stable bubble sort as the class items, applied to office hours by trimmed line1.
	 */
	public void sortScheduleItemsOfficeHours()
	{
		for (int i=1; i<officeSchedule.size(); i++)
		{
			for (int j=0; j<officeSchedule.size()-i; j++)
			{
				if (officeSchedule.get(j+1).line1.trim().compareTo(officeSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = officeSchedule.get(j+1);
					officeSchedule.set(j+1,officeSchedule.get(j));
					officeSchedule.set(j,temp);
				}
			}
		}
	}
	
	/**
	 * Same stable bubble sort, applied to other items by trimmed line1.
	 */
	public void sortScheduleItemsOther()
	{
		for (int i=1; i<otherSchedule.size(); i++)
		{
			for (int j=0; j<otherSchedule.size()-i; j++)
			{
				if (otherSchedule.get(j+1).line1.trim().compareTo(otherSchedule.get(j).line1.trim()) < 0)
				{
					PersonalScheduleObject temp = otherSchedule.get(j+1);
					otherSchedule.set(j+1,otherSchedule.get(j));
					otherSchedule.set(j,temp);
				}
			}
		}
	}
	
	/**
	 * Stable bubble sort of courses by Course.less. Equal courses keep their order.
	 */
	public void sortCourses()
	{
		for (int i=1; i<courses.size(); i++)
		{
			for (int j=0; j<courses.size()-i; j++)
			{
				if (Course.less(courses.get(j+1),courses.get(j)))
				{
					Course temp = courses.get(j+1);
					courses.set(j+1,courses.get(j));
					courses.set(j,temp);
				}
			}
		}
	}

	/**
	 * Builds the toolbar for other items: new, edit, delete, then the tentative toggle after a
	 * separator.
	 */
	private void createOtherItemsToolBar()
	{
		OtherItemsMainTools = new JToolBar("Other Items Tools");
		// Not floatable, so the toolbar cannot be dragged out of its place in the frame. Buttons
		// are 25 by 25.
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

		// Buttons appear left to right in the order they are added. The separator is an image
		// label, not a JToolBar separator.
		OtherItemsMainTools.add(NewTimeTool);
		OtherItemsMainTools.add(EditTimeTool);
		OtherItemsMainTools.add(DeleteTimeTool);
		OtherItemsMainTools.add(new JLabel(new ImageIcon(
				cl.getResource("images/ToolSeparatorImage.GIF"))));
		OtherItemsMainTools.add(TentativeTool);

		// Transparent so the background of the containing panel shows through.
		OtherItemsMainTools.setOpaque(false);
	}

	/**
	 * Builds the toolbar for classes, with the same layout as the other-items toolbar.
	 */
	private void createClassToolBar() 
	{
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
	
	
	/**
	 * Builds the toolbar for colours: reset to defaults, load a .col file, save a .col file.
	 */
	private void createColorsToolBar()
	{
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

	/**
	 * Builds the toolbar for office hours, with the same layout as the class and other-items
	 * toolbars.
	 */
	private void createOfficeHourToolBar() 
	{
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
}
