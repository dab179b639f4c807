/*
 * Loads a master schedule file from the test resources through the menu, picks the first professor
 * in the "Select Yourself" dialog, and checks the window's lists, headings and personal schedules
 * filled from that file. A text file that only looks like a schedule must be refused with a
 * message and leave the lists empty.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

public class MasterScheduleTest extends CardWindowTest {

	/** Two professors, two courses, rooms, timeslots, their classes and office hours. */
	private File department() throws Exception
	{
		// The resource URL becomes a File through its URI, which works only while the resource is
		// a plain file on disk, not an entry inside a jar.
		return new File(getClass().getClassLoader().getResource("department.sch").toURI());
	}

	@Test
	public void selectingYourselfFillsTheCardFromTheMasterSchedule() throws Exception
	{
		Gui.answering(() -> Gui.menuItem(frame, "Load Master Schedule File Contents...").doClick(),
				Gui.file(department()),
				dialog -> {
					assertEquals("Select Yourself", dialog.getTitle());
					ProfessorEditorPanel panel = Gui.first(dialog, ProfessorEditorPanel.class);
					assertEquals(2, panel.ProfessorDisplay.getModel().getSize());
					panel.ProfessorDisplay.setSelectedIndex(0);
					Gui.option(JOptionPane.OK_OPTION).to(dialog);
				});

		assertEquals(2, frame.faculty.size());
		assertEquals(2, frame.courses.size());
		assertEquals(2, frame.rooms.size());
		assertEquals(2, frame.times.size());
		assertEquals(2, frame.schedule.size());
		assertEquals(2, frame.officehours.size());
		// The left heading joins office and phone, the centre holds the name and the right holds
		// the term.
		assertEquals("SCI 210  (555-0101)", frame.HeadingLeft.getText());
		assertEquals("Ann Adams", frame.HeadingCenter.getText());
		assertEquals("Fall 2026", frame.HeadingRight.getText());
		assertEquals("SCI 210", frame.OfficeNumber.getText());

		assertEquals(1, frame.classSchedule.size());
		PersonalScheduleObject course = frame.classSchedule.get(0);
		assertEquals("CS 101-007", course.line1);
		assertEquals("Class", course.type);
		assertEquals("[SCI 100]", course.rooms.toString());
		assertEquals("MWF:  9:00 - 9:50", course.times.get(0).toDisplayString12HR());

		assertEquals(1, frame.officeSchedule.size());
		assertEquals("Office Hour", frame.officeSchedule.get(0).type);
		assertEquals("TR:  1:00 - 2:30", frame.officeSchedule.get(0).times.get(0).toDisplayString12HR());
		assertTrue(frame.getTitle().endsWith("*"));
	}

	@Test
	public void aFileThatIsNoScheduleIsRefused() throws Exception
	{
		File other = tmp.newFile("notes.sch");
		// Even with a Faculty List marker line, the file is not taken as a schedule; only the
		// message dialog follows the chooser, and no Select Yourself dialog appears.
		Files.writeString(other.toPath(), "Shopping list ~~~~~ Faculty List ~~~~~\n");
		List<String> messages = new ArrayList<String>();
		Gui.answering(() -> Gui.menuItem(frame, "Load Master Schedule File Contents...").doClick(),
				Gui.file(other), Gui.message(messages));
		assertEquals("[This does not appear to be a schedule data file.]", messages.toString());
		assertTrue(frame.faculty.isEmpty());
	}
}
