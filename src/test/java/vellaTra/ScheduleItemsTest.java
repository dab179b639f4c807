/*
 * Drives the Schedule Items tab through its dialogs to add, edit, mark tentative and delete
 * classes, office hours and other items, and checks the messages that refuse bad input. The
 * factories slot, officeHour and course build replies that fill a dialog. They are handed to
 * Gui.answering in the order the dialogs are expected to appear, so a message reply must sit
 * exactly where the refused dialog's message shows up. The frame's three JLists are read by index,
 * and entry reads a row back as an ItemListEntry to check its title, tentative flag and conflict
 * flag.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Jobs 15 to 17: classes, office hours and other items, and the rules their dialogs keep.
 */
public class ScheduleItemsTest extends CardWindowTest {

	/**
	 * The index order here is what entry(list, row) and every setSelectedIndex call below rely on.
	 */
	private List<JList> lists = Gui.all(frame, JList.class); // classes, office hours, other

	/**
	 * Static so the static reply factories below can reuse them to press OK or Cancel on an option
	 * dialog.
	 */
	private static Gui.Reply ok = Gui.option(JOptionPane.OK_OPTION);
	private static Gui.Reply cancel = Gui.option(JOptionPane.CANCEL_OPTION);

	/** Fills a room and time dialog and presses OK. */
	private static Gui.Reply slot(String room, String days, int bth, int btm, int eth, int etm)
	{
		// Each weekday box is ticked when its letter appears in days, with R for Thursday; an
		// empty string clears every box, which the refusal test uses to draw the no-day message.
		return dialog -> {
			RoomAndTimeSlotInputPanel t = Gui.first(dialog, RoomAndTimeSlotInputPanel.class);
			t.roomselect.setText(room);
			t.monday.setSelected(days.contains("M"));
			t.tuesday.setSelected(days.contains("T"));
			t.wednesday.setSelected(days.contains("W"));
			t.thursday.setSelected(days.contains("R"));
			t.friday.setSelected(days.contains("F"));
			// Hours are on a 24-hour clock, so a 14, 0 to 15, 0 slot later shows as 2:00 - 3:00 in
			// the list title.
			t.BeginTimeHourInput.setValue(bth);
			t.BeginTimeMinuteInput.setValue(btm);
			t.EndTimeHourInput.setValue(eth);
			t.EndTimeMinuteInput.setValue(etm);
			ok.to(dialog);
		};
	}

	/** Fills an office hour dialog and presses OK. */
	private static Gui.Reply officeHour(String days, int bth, int btm, int eth, int etm)
	{
		// Uses the same day letters as slot, but this panel has no room field to fill.
		return dialog -> {
			TimeSlotInputPanel t = Gui.first(dialog, TimeSlotInputPanel.class);
			t.monday.setSelected(days.contains("M"));
			t.tuesday.setSelected(days.contains("T"));
			t.wednesday.setSelected(days.contains("W"));
			t.thursday.setSelected(days.contains("R"));
			t.friday.setSelected(days.contains("F"));
			t.BeginTimeHourInput.setValue(bth);
			t.BeginTimeMinuteInput.setValue(btm);
			t.EndTimeHourInput.setValue(eth);
			t.EndTimeMinuteInput.setValue(etm);
			ok.to(dialog);
		};
	}

	/** Names the course and opens its "Input a New Timeslot" dialog. */
	private static Gui.Reply course(String name)
	{
		// Does not press OK: the course dialog is left open, and the next reply in the sequence
		// handles the timeslot dialog opened by the button clicked through Gui.clickLater.
		return dialog -> {
			CoursePropertiesPanel p = Gui.first(dialog, CoursePropertiesPanel.class);
			p.classselect.setText(name);
			Gui.clickLater(Gui.tool(p, "Input a New Timeslot"));
		};
	}

	private void addClass(String name, Gui.Reply slot) throws Exception
	{
		// Replies run in order: name the course, fill the slot, then the repeated OK reply.
		Gui.answering(Gui.tool(frame, "Input a New Class")::doClick, course(name), slot, Gui.again(ok));
	}

	private ItemListEntry entry(int list, int row)
	{
		// The cast is unchecked, so this fails if the model holds anything other than an
		// ItemListEntry or if row is out of range.
		return (ItemListEntry) lists.get(list).getModel().getElementAt(row);
	}

	private String totalHours()
	{
		// Matches the caption exactly, including its trailing space, and returns the text of the
		// label that follows it in Gui.all's order; throws if no such caption is found.
		List<JLabel> labels = Gui.all(frame, JLabel.class);
		for (int i = 0; i < labels.size(); i++)
			if ("Total Hours: ".equals(labels.get(i).getText()))
				return labels.get(i + 1).getText();
		throw new AssertionError("no total");
	}

	@Test
	public void classesAreAddedEditedMadeTentativeAndDeleted() throws Exception
	{
		addClass("CS 101", slot("SCI 100", "MW", 9, 0, 9, 50));
		assertEquals(1, frame.classSchedule.size());
		PersonalScheduleObject added = frame.classSchedule.get(0);
		assertEquals("Class", added.type);
		assertEquals("[SCI 100]", added.rooms.toString());
		// The title is the name, then the day letters, then begin and end times, so the 9, 0, 9,
		// 50 slot reads 9:00 - 9:50.
		assertEquals("CS 101 - MW:  9:00 - 9:50", entry(0, 0).getTitle());

		lists.get(0).setSelectedIndex(0);
		// Double-clicking the selected row opens the course dialog for editing; only the name is
		// changed, so the slot part of the title stays the same.
		Gui.answering(() -> Gui.doubleClick(lists.get(0)), dialog -> {
			Gui.first(dialog, CoursePropertiesPanel.class).classselect.setText("CS 102");
			ok.to(dialog);
		});
		assertEquals("CS 102 - MW:  9:00 - 9:50", entry(0, 0).getTitle());

		lists.get(0).setSelectedIndex(0);
		// Other toolbars use the same Toggle Tentative caption with their own first label, so the
		// first label picks the class toolbar's button.
		Gui.tool(frame, "Input a New Class", "Toggle Tentative").doClick();
		assertTrue(frame.classSchedule.get(0).tentative);
		assertTrue(entry(0, 0).getTentative());

		lists.get(0).setSelectedIndex(0);
		Gui.answering(Gui.tool(frame, "Delete Class")::doClick, ok);
		assertTrue(frame.classSchedule.isEmpty());
		assertEquals(0, lists.get(0).getModel().getSize());
	}

	@Test
	public void incompleteClassInputIsRefused() throws Exception
	{
		List<String> messages = new ArrayList<String>();
		// OK on the blank course dialog draws the no-name message. Each slot reply is then refused
		// in turn: no day, then no room, then an end of 9:50 before a 10:00 begin. The final
		// cancels back out of both dialogs, so nothing is added.
		Gui.answering(Gui.tool(frame, "Input a New Class")::doClick,
				ok, Gui.message(messages),
				course("CS 101"),
				slot("SCI 100", "", 9, 0, 9, 50), Gui.message(messages),
				slot("", "M", 9, 0, 9, 50), Gui.message(messages),
				slot("SCI 100", "M", 10, 0, 9, 50), Gui.message(messages),
				cancel, Gui.again(cancel));
		assertEquals("[There must be a course name., "
				+ "There must be at least one day of the week selected., "
				+ "There must be a room name., "
				+ "The class end time must be after the class begin time.]", messages.toString());
		assertTrue(frame.classSchedule.isEmpty());
	}

	@Test
	public void overlappingItemsAreFlaggedOrRefusedWhenConflictsAreNotAllowed() throws Exception
	{
		// The 9:30-10:30 Monday office hour overlaps the new MW 9:00-9:50 class, while the Tuesday
		// seminar shares no day with it, so only the first two lists flag a conflict.
		frame.officeSchedule.add(new PersonalScheduleObject("Office", "Hour", "", new TimeSlot("M", 9, 30, 10, 30), "Office Hour", false));
		frame.otherSchedule.add(new PersonalScheduleObject("Seminar", "", "", new TimeSlot("T", 9, 0, 10, 0), "Meeting", false));
		assertTrue(frame.allowTimeConflicts.isSelected());
		addClass("CS 101", slot("SCI 100", "MW", 9, 0, 9, 50));
		assertTrue(entry(0, 0).getTimeConflict());
		assertTrue(entry(1, 0).getTimeConflict());
		assertFalse(entry(2, 0).getTimeConflict());

		// With conflicts no longer allowed, a Wednesday 9:00-10:00 class overlapping CS 101 is
		// refused, and the cancel leaves the class count at one.
		frame.allowTimeConflicts.doClick();
		List<String> messages = new ArrayList<String>();
		Gui.answering(Gui.tool(frame, "Input a New Class")::doClick,
				course("CS 201"), slot("SCI 120", "W", 9, 0, 10, 0), Gui.again(ok), Gui.message(messages), cancel);
		assertEquals("[There is a time conflict with a current class.]", messages.toString());
		assertEquals(1, frame.classSchedule.size());
	}

	@Test
	public void officeHoursAreAddedEditedMadeTentativeAndDeletedWithTheirTotal() throws Exception
	{
		// MW 10:00-11:30 is 1.5 hours on each of two days, giving the total of 3.0.
		Gui.answering(Gui.tool(frame, "Input a New Office Hour")::doClick, officeHour("MW", 10, 0, 11, 30));
		assertEquals(1, frame.officeSchedule.size());
		assertEquals("Office Hour", frame.officeSchedule.get(0).type);
		assertEquals("3.0", totalHours());

		lists.get(1).setSelectedIndex(0);
		Gui.answering(Gui.tool(frame, "Edit Office Hour")::doClick, officeHour("MW", 10, 0, 11, 0));
		// Shortening the slot to 10:00-11:00 on the same two days gives 1.0 times 2, or 2.0.
		assertEquals("2.0", totalHours());

		// Tentative office hours are left out of the total.
		lists.get(1).setSelectedIndex(0);
		Gui.tool(frame, "Input a New Office Hour", "Toggle Tentative").doClick();
		assertTrue(entry(1, 0).getTentative());
		assertEquals("0.0", totalHours());

		lists.get(1).setSelectedIndex(0);
		Gui.answering(Gui.tool(frame, "Delete Office Hour")::doClick, ok);
		assertTrue(frame.officeSchedule.isEmpty());
	}

	@Test
	public void officeHourWithoutADayOrEndingBeforeItBeginsIsRefused() throws Exception
	{
		List<String> messages = new ArrayList<String>();
		// The F slot ends at 10:30, before its 11:00 start, which draws the second refusal.
		Gui.answering(Gui.tool(frame, "Input a New Office Hour")::doClick,
				officeHour("", 10, 0, 11, 0), Gui.message(messages),
				officeHour("F", 11, 0, 10, 30), Gui.message(messages),
				cancel);
		assertEquals("[There must be at least one day of the week selected., The end time must be after the begin time.]", messages.toString());
		assertTrue(frame.officeSchedule.isEmpty());
	}

	@Test
	public void otherItemsAreAddedEditedMadeTentativeAndDeleted() throws Exception
	{
		List<String> messages = new ArrayList<String>();
		// OK on the blank item dialog is refused first. The next reply names the item, sets its
		// type and opens its timeslot dialog, as course does for classes.
		Gui.answering(Gui.tool(frame, "Input a New Item")::doClick,
				ok, Gui.message(messages),
				dialog -> {
					OtherItemPropertiesPanel p = Gui.first(dialog, OtherItemPropertiesPanel.class);
					p.classselect.setText("Committee");
					p.typeselect.setSelectedItem("Meeting");
					Gui.clickLater(Gui.tool(p, "Input a New Timeslot"));
				},
				slot("ADM 1", "R", 14, 0, 15, 0), Gui.again(ok));
		assertEquals("[There must be an item name.]", messages.toString());
		assertEquals(1, frame.otherSchedule.size());
		assertEquals("Meeting", frame.otherSchedule.get(0).type);
		assertEquals("Committee - R:  2:00 - 3:00", entry(2, 0).getTitle());

		lists.get(2).setSelectedIndex(0);
		// Only the type is changed, so the room from the earlier slot should survive, as checked
		// below.
		Gui.answering(() -> Gui.doubleClick(lists.get(2)), dialog -> {
			Gui.first(dialog, OtherItemPropertiesPanel.class).typeselect.setSelectedItem("Grading");
			ok.to(dialog);
		});
		assertEquals("Grading", frame.otherSchedule.get(0).type);
		assertEquals("[ADM 1]", frame.otherSchedule.get(0).rooms.toString());

		lists.get(2).setSelectedIndex(0);
		Gui.tool(frame, "Input a New Item", "Toggle Tentative").doClick();
		assertTrue(frame.otherSchedule.get(0).tentative);

		lists.get(2).setSelectedIndex(0);
		Gui.answering(Gui.tool(frame, "Delete Item")::doClick, ok);
		assertTrue(frame.otherSchedule.isEmpty());
	}
}
