package vellaTra;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

// This class controls the actions performed by the personal schedule card 
// printer program
public class PersonalVellaTra extends JFrame implements WindowListener, MouseListener, ItemListener, KeyListener, ChangeListener{
	private String schedulefilename = ""; // filename for output files
	private PersonalVellaTra thisframe = this; // reference to this frame
	// Lists of various items
	public ArrayList <Professor> faculty = new ArrayList<Professor> ();
	public ArrayList <ScheduleObject> schedule = new ArrayList <ScheduleObject> ();
	public ArrayList <OfficeHourObject> officehours = new ArrayList <OfficeHourObject> ();

	// Lists of items in the output schedule
	public ArrayList <PersonalScheduleObject> classSchedule  = new ArrayList <PersonalScheduleObject> (); // list of classes
	public ArrayList <PersonalScheduleObject> officeSchedule = new ArrayList <PersonalScheduleObject> (); // list of office hours
	public ArrayList <PersonalScheduleObject> otherSchedule  = new ArrayList <PersonalScheduleObject> (); // list of custom items
	public String ScheduleDescription = "";

	// GUI Input Handlers
	public JTextField HeadingLeft = new JTextField (); // uses for heading on generated card
	public JTextField HeadingCenter = new JTextField (); // center heading text
	public JTextField HeadingRight = new JTextField (); // description of the schedule
	public JTextField OfficeNumber = new JTextField (); // office location
	public JComboBox StartTime = new JComboBox (); // starting time for printing
	public JComboBox EndTime = new JComboBox (); // ending time for printing
	public JComboBox HFontStyleCB = new JComboBox (); // font style selection
	public JComboBox TDFontStyleCB = new JComboBox (); // font style selection
	public JComboBox SFontStyleCB = new JComboBox (); // font style selection

	// GUI objects for loading lists into the GUI
	private DefaultListModel OfficeHourModel; 
	private JLabel OfficeHoursTotalLabel = new JLabel ("0.0"); // total office hours - updated automatically
	private JList ClassDisplayList; // GUI list to display contents of the class list
	private DefaultListModel ClassScheduleModel; 
	private JList OtherItemsDisplayList; // GUI list to display items in the custom events list
	private DefaultListModel OtherItemsScheduleModel; 
	public JCheckBox includeTentativeItems = new JCheckBox ("Include / View Tentative Items", false);
	public JCheckBox allowTimeConflicts = new JCheckBox ("Allow Time Conflicts", false);
	public JCheckBox includeHeading = new JCheckBox ("Include Heading", false);
	private ProfessorSchedulePanel profScheduleDisplay; // display panel
	private boolean changemade = false; // keeps track of saving progress

	public JTextField HeightText; // input for the height of the generated schedule card
	public JTextField WidthText; // input for the width of the generated schedule card
	/**
	 * These defaults match the values restored by onNew.
	 */
	public double Height = 4.75; // actual height of the generated schedule card - read from HeightText
	public double Width = 7.5; // actual width of the generated schedule card - read from WidthText

	public JCheckBox TDBold; // time/day field bold flag
	public JCheckBox HBold; // heading field bold flag 
	public JCheckBox SBold; // subheader bold flag
	public JSpinner TDFontSize; // time/day field font size
	public JSpinner SFontSize; // subheader size
	public JSpinner HFontSize; // heading size
	public JSpinner Toffset; // time field offset
	public JSpinner Doffset; // day field offset
	public JSpinner Soffset; // subheader offset
	public JSpinner Hoffset; // heading offset
	public JSpinner Hheight; // heading section height
	public JSpinner TDheight; // time/day height
	private double w = 0; // width of the print area
	private double h = 0; // height of the print area
	/**
	 * Multiplies both image dimensions before printing.
	 */
	private int scalefactor = 5; // scaling factor to make the image larger

	//	 generates text for list in GUI
	private void updateOfficeHours (){
		int i;
		OfficeHourModel.clear ();
		// Sorting happens before the model is refilled, so entry i in the list box is always
		// officeSchedule item i; the edit, delete and tentative handlers use the selected index
		// directly on the list.
		sortScheduleItemsOfficeHours ();
		for (i = 0; i < officeSchedule.size (); i++){  // for each office hour item
			// The second argument selects the list being checked, matching the calls here: 1 for
			// classSchedule, 2 for officeSchedule, 3 for otherSchedule. The third is the item's
			// own index in that list; the fourth is true only when checking dialog input and false
			// when only flagging list entries.
			boolean timeConflict = FindAnyTimeConflicts (officeSchedule.get (i), 2, i, false); // check for conflict	
			// create display string for list box item
			String DisplayString = officeSchedule.get (i).toDisplayString12HRTimes ();
			// create list box item
			OfficeHourModel.addElement (new ItemListEntry (DisplayString, timeConflict, officeSchedule.get (i).tentative));
		}
		// calculate the total number of hours (not tentative)
		int totalOOMinutes = 0;
		// Only non-tentative items count, and only the first time slot of each office hour is
		// added.
		for (i = 0; i < officeSchedule.size (); i++){
			if (officeSchedule.get (i).tentative == false){ totalOOMinutes += officeSchedule.get (i).times.get (0).totalSlotMinutes(); }
		}
		// Rounds the total to two decimal places, e.g. 150 minutes gives 250 / 100 = 2.5 hours and
		// 95 minutes gives 158.33, rounded to 158, shown as 1.58.
		float totalHoursDec = (float)(Math.round (100.0F * totalOOMinutes / 60.0) / 100.0);
		OfficeHoursTotalLabel.setText ("" + (totalHoursDec));
	}

	// button is pressed to edit class in list
	private void onEditClass (){

		// getSelectedIndex returns -1 when nothing is selected, so nothing happens then.
		int pos = ClassDisplayList.getSelectedIndex ();
		if (pos >= 0){
			CoursePropertiesPanel classInput = new CoursePropertiesPanel (
					thisframe, classSchedule.get (pos)); // selected class information is loaded into the input GUI
					processClassTimeInput (classInput, false, pos); // display dialog box to edit item
					changeMade (); // mark the class list as changed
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
			if (resp == JOptionPane.OK_OPTION){
				classSchedule.remove (pos);
				// Rebuilding the lists refreshes conflict flags, since removing a class can clear
				// a conflict on another item.
				updateAllLists (); // update the display list
				changeMade (); // since delete was successful, changes were made to the class list
			}
		}
	}

	// make an item tentative or remove the tentative flag
	private void onTentativeClass (){
		int pos = ClassDisplayList.getSelectedIndex ();
		if (pos >= 0){
			// Toggling tentative changes whether the item counts toward the office hour total and
			// how its entry is flagged.
			classSchedule.get (pos).tentative = !classSchedule.get (pos).tentative;
			updateAllLists ();
			changeMade ();
		}
	}

	// clear the generated schedule
	private void onNew (){
		int resp;
		if (changemade){ // changes have been made
			resp = JOptionPane.showConfirmDialog (this, "The schedule card " +
					"has been changed.  Creating a new one will delete all " +
					"changes.\nDo you want to create a new schedule card?", 
					"Changes Have Been Made", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (resp == JOptionPane.NO_OPTION){ return; }
		}

		// set everything to initial values
		HeadingLeft.setText ("");
		HeadingCenter.setText ("");
		HeadingRight.setText ("");
		OfficeNumber.setText ("");
		StartTime.setSelectedIndex (16);
		EndTime.setSelectedIndex (40);
		Height = 4.75;
		Width = 7.5;
		HeightText.setText ("" + Height);
		WidthText.setText ("" + Width);
		
		includeTentativeItems.setSelected (false);
		allowTimeConflicts.setSelected (true);
		includeHeading.setSelected (true);
		
		HFontStyleCB.setSelectedIndex (4);
		TDFontStyleCB.setSelectedIndex (4);
		SFontStyleCB.setSelectedIndex (4);
		
		TDBold.setSelected (true);
		HBold.setSelected (true);
		SBold.setSelected (true);

		TDFontSize.setValue (14);
		SFontSize.setValue (14);
		HFontSize.setValue (14);

		Toffset.setValue (0);
		Doffset.setValue (0);
		Soffset.setValue (0);
		Hoffset.setValue (0);
		
		Hheight.setValue (20);
		TDheight.setValue (20);
		
		// The font style is set by name after the index above, so "Dialog" is what remains
		// selected.
		HFontStyleCB.setSelectedItem ("Dialog");
		TDFontStyleCB.setSelectedItem ("Dialog");
		SFontStyleCB.setSelectedItem ("Dialog");
		
		resetColorsToDefault ();
		UpdateColors ();

		// clear the lists
		classSchedule = new ArrayList <PersonalScheduleObject> ();
		officeSchedule = new ArrayList <PersonalScheduleObject> ();
		otherSchedule = new ArrayList <PersonalScheduleObject> ();

		updateAllLists (); // update the list box items

		schedulefilename = ""; // set output file to empty string
		// Marks the card as unchanged after every reset, so quitting straight after New does not
		// prompt to save.
		changeMade (false); // indicate that there are no changes.
	}

	// shows frame for a new course input
	private void onNewClass (){
		// A panel built without an item starts empty for a new class.
		CoursePropertiesPanel classInput = new CoursePropertiesPanel (thisframe);
		// -1 marks that no existing item is being replaced.
		processClassTimeInput (classInput, true, -1); // -1 is the index of the item edited and is not needed
		changeMade ();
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

		// The same input panel is shown again after an error, so the user's entries stay in place
		// for correction.
		while (!timeOK){ // repeat until there are no errors or the user cancels the dialog box
			resp = JOptionPane.showConfirmDialog (this, classInput, title, 
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (resp == JOptionPane.OK_OPTION){ // user pressed OK
				// create new personal schedule object to hold data
				so = new PersonalScheduleObject (
						classInput.classselect.getText().trim(), "",
						classInput.subtitle.getText().trim(), 
						classInput.times, classInput.rooms, "Class",
						classInput.tentative);

				errorFound = false;
				// The title was trimmed when the object was built, so a name of only spaces is
				// rejected too.
				if (so.line1.equalsIgnoreCase ("")){ // missing title
					JOptionPane.showMessageDialog (this, "There must be a course name.", "Data Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}
				
				if (!errorFound){
					if (!allowTimeConflicts.isSelected ()){
						// Conflicts are only checked when the user has turned conflicts off; pos
						// is -1 for a new class and the replaced index when editing.
						errorFound = errorFound || FindAnyTimeConflicts (so, 1, pos, true);
					}
				}

				if (!errorFound){
					timeOK = true; // no errors, allow changes
					if (newtime){
						classSchedule.add (so); // add new item
					}else{
						// pos must still be the index that was selected when the dialog opened,
						// since the list is not rebuilt until after this replacement.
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
		// Sorted before filling so the list box position equals the classSchedule index used by
		// onEditClass, onDeleteClass and onTentativeClass.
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
					changeMade (); // mark the item list as changed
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
		changeMade ();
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
						// Type 3 checks against the custom item list; pos is -1 for a new item.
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
		// Sorted before filling so the list box position equals the otherSchedule index used by
		// onEditOI, onDeleteOI and onTentativeOther.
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
		updateClasses ();
		updateOfficeHours ();
		updateOI ();
		profScheduleDisplay.updateImage (); // update the image as well...
	}

	// help in the selection of the professor information
	public void onSelectProfessor (){
		int i;
		// Numbers every professor by its position in faculty before the selection panel is built.
		for (i = 0; i < faculty.size (); i++){ faculty.get (i).inttag = i; } // set unique ID
		ProfessorEditorPanel profInput = new ProfessorEditorPanel (this);
		int resp = JOptionPane.showConfirmDialog (this, profInput, "Select Yourself",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (resp == JOptionPane.OK_OPTION){ // user pushed OK
			if (profInput.ProfessorDisplay.getSelectedIndex () < 0){ return; } // no value selected
			boolean loadschedule = profInput.updateScheduleInfo.isSelected ();
			boolean loadOfficeHours = profInput.updateOfficeHourInfo.isSelected ();
			if (!loadschedule && !loadOfficeHours){ return; } // nothing was selected

			// The panel's selected index is used directly as an index into faculty.
			Professor selfac = faculty.get (profInput.ProfessorDisplay.getSelectedIndex ()); // get the selected professor
			// update the heading information
			String leftnfo = selfac.OfficeBuilding.trim() + " " + selfac.OfficeNumber.trim();
			// The phone number is added in parentheses only when it is not blank.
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

				// Loading a professor's classes replaces every class on the card, including ones
				// added or edited by hand; the office hour list is left alone unless it was also
				// chosen.
				classSchedule = new ArrayList <PersonalScheduleObject> (); // empty the old list
				for (i = 0; i < schedule.size (); i++){ // for each class
					so = schedule.get (i);
					if (so.prof.equal (selfac)){ // belongs to this professor
						newCourse = new PersonalScheduleObject ();
						newCourse.type = "Class";
						String sn = "" + so.sectionNumber; // section number
						// Pads the section number to at least three digits, e.g. section 7 becomes
						// "007", so the course reads "ABC 101-007"; four or more digits are left
						// as they are.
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

				officeSchedule = new ArrayList <PersonalScheduleObject> ();
				for (i = 0; i < officehours.size (); i++){
					so = officehours.get (i);
					if (so.prof.equal (selfac)){
						newCourse = new PersonalScheduleObject ();
						newCourse.type = "Office Hour";
						// Each office hour gets the fixed room text "Office" and a copy of its
						// single time slot.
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
	 * Choosing Yes saves but does not exit here; Cancel, or closing the prompt, keeps the program
	 * running.
	 */
	public void windowClosing (WindowEvent e){
		int resp;
		if (changemade){ // changes have been made
			resp = JOptionPane.showConfirmDialog (this, "The schedule databases have been updated.  \nDo you want to save your changes?", "Changes Have Been Made", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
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
			// The size is read from the text boxes each time into w and h; the Width and Height
			// fields are not updated here.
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
		// The target image is scalefactor times the screen image in each direction, e.g. 200 x 120
		// pixels becomes 1000 x 600 at the default factor of 5.
		BufferedImage scaledImage = new BufferedImage (inputImage.getWidth () * scalefactor, inputImage.getHeight () * scalefactor, BufferedImage.TYPE_INT_ARGB);

		final AffineTransform at = new AffineTransform ();
		at.scale (scalefactor, scalefactor);
		// Bilinear interpolation smooths the enlarged pixels instead of repeating them as blocks.
		AffineTransformOp scaleOp = new AffineTransformOp (at, AffineTransformOp.TYPE_BILINEAR);
		scaledImage = scaleOp.filter (inputImage, scaledImage);

		try{
			PrinterJob pj = PrinterJob.getPrinterJob ();
			HashPrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet ();
			PageFormat thisFormat = pj.defaultPage (); // sets the format to the default page format
			BufferedImagePrinter bip = new BufferedImagePrinter (thisFormat, scaledImage, w, h, 0, 0, "");
			PrintPreview thisPreview = new PrintPreview (bip, thisFormat, "Print Preview");
		}catch (Exception e){
		}
	}

	// saves the personal schedule card image
	public String saveBufferedImage (BufferedImage bi){
		String filename = "", filterused;
		File imfl;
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

				// An extension typed in the file name wins over the chosen filter, in any letter
				// case.
				if (filename.toLowerCase ().endsWith (".jpg") || filename.toLowerCase ().endsWith (".jpeg")){ useExt = "jpg"; } 
				else{
					if (filename.toLowerCase ().endsWith (".bmp")){ useExt = "bmp"; }
					else{
						if (filename.toLowerCase ().endsWith (".png")){ useExt = "png"; }
					}
				}

				// With no known extension, the chosen filter supplies one and it is appended, e.g.
				// "card" with the PNG filter becomes "card.png"; any other filter falls back to
				// jpg.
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
				// The existence check uses the final name including any appended extension.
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
							// ImageIO takes the format name "jpeg" for both .jpg and .jpeg files.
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
						// Returns the saved file name; an empty string means nothing was written,
						// because the user cancelled, declined to overwrite, or the write failed.
						return filename;
					}catch (Exception ioex){
						JOptionPane.showMessageDialog (this, "The image could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE);
					}
				}
			}
		}
		return "";
	}

}
