/*
 * Checks TimeSlot.timesIntersect against one MWF 9:00-10:00 slot. Slots that only touch it end to
 * start, such as 10:00-11:00 or 8:00-9:00, do not count as overlapping, and neither does the same
 * time on other days.
 */
package vellaTra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeSlotTest {

	@Test
	public void slotsIntersectOnlyWhenTheyShareADayAndOverlap()
	{
		TimeSlot nine = new TimeSlot("MWF", 9, 0, 10, 0);
		assertTrue(nine.timesIntersect(new TimeSlot("F", 9, 30, 10, 30)));
		assertTrue(nine.timesIntersect(new TimeSlot("M", 9, 0, 9, 15)));
		assertTrue(nine.timesIntersect(new TimeSlot("W", 8, 0, 11, 0)));
		assertFalse(nine.timesIntersect(new TimeSlot("TR", 9, 0, 10, 0)));
		assertFalse(nine.timesIntersect(new TimeSlot("M", 10, 0, 11, 0)));
		assertFalse(nine.timesIntersect(new TimeSlot("M", 8, 0, 9, 0)));
	}
}
