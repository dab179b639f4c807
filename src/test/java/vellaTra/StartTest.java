/*
 * Builds the main window directly from its constructor with a null argument and checks its
 * starting state: an untitled title with no star, the four tabs in order, and empty schedules and
 * item lists. The frame is disposed in finally, so a failed assertion does not leave the window
 * open.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JList;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsWithAnEmptyUntitledCardAndFourTabs()
	{
		PersonalVellaTra frame = new PersonalVellaTra(null);
		try
		{
			assertEquals("Personal Schedule Card Printer - [Untitled]", frame.getTitle());
			JTabbedPane tabs = Gui.first(frame, JTabbedPane.class);
			assertEquals(4, tabs.getTabCount());
			assertEquals("Setup", tabs.getTitleAt(0));
			assertEquals("Schedule Items", tabs.getTitleAt(1));
			assertEquals("Colors", tabs.getTitleAt(2));
			assertEquals("Fonts / Layout", tabs.getTitleAt(3));
			assertTrue(frame.classSchedule.isEmpty() && frame.officeSchedule.isEmpty() && frame.otherSchedule.isEmpty());
			for (JList list : Gui.all(frame, JList.class))
				assertEquals(0, list.getModel().getSize());
		}
		finally
		{
			frame.dispose();
		}
	}
}
