/*
 * Checks the main window's colour swatches: a double-click opens a colour chooser, and its choice
 * becomes both the course colour and the swatch's background and marks the card changed. The
 * colours then make a round trip through a .col file, a reset to the defaults and a load back. A
 * .col file holding a card's contents instead is refused, leaving the default colour in place.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * Job 18: colours chosen on a swatch, reset, saved to and loaded from a .col file.
 */
public class ColorsTest extends CardWindowTest {

	private JPanel swatch(String toolTip)
	{
		// Swatches are told apart only by tool tip; the first panel carrying the text is returned.
		for (JPanel panel : Gui.all(frame, JPanel.class))
			if (toolTip.equals(panel.getToolTipText()))
				return panel;
		throw new AssertionError("no swatch " + toolTip);
	}

	@Test
	public void colorsAreChosenSavedResetAndLoaded() throws Exception
	{
		Color red = new Color(200, 10, 10);
		JPanel course = swatch("Double-click to change the course background color.");
		Gui.answering(() -> Gui.doubleClick(course), dialog -> {
			Gui.first(dialog, JColorChooser.class).setColor(red);
			// The OK button is found by the look and feel's own label, so the test does not depend
			// on its wording.
			Gui.button(dialog, UIManager.getString("ColorChooser.okText")).doClick();
		});
		assertEquals(red, frame.CourseColor);
		assertEquals(red, course.getBackground());
		assertTrue(frame.getTitle().endsWith("*"));

		Gui.answering(Gui.tool(frame, "Save Color File")::doClick, Gui.file(new File(tmp.getRoot(), "scheme")));
		// Saving under the bare name "scheme" writes scheme.col, so the extension is added.
		File scheme = new File(tmp.getRoot(), "scheme.col");
		assertTrue(scheme.isFile());

		Gui.tool(frame, "Reset Colors to Defaults").doClick();
		assertEquals(frame.DefaultCourseColor, frame.CourseColor);
		assertEquals(frame.DefaultCourseColor, course.getBackground());

		Gui.answering(Gui.tool(frame, "Load Color File")::doClick, Gui.file(scheme));
		assertEquals(red, frame.CourseColor);
		assertEquals(red, course.getBackground());
	}

	@Test
	public void aColorFileHoldingSomethingElseIsRefused() throws Exception
	{
		File card = tmp.newFile("card.col");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(card)))
		{
			out.writeObject(new PersonalScheduleContents());
		}
		List<String> messages = new ArrayList<String>();
		Gui.answering(Gui.tool(frame, "Load Color File")::doClick, Gui.file(card), Gui.message(messages));
		assertEquals("[The file could not be opened.]", messages.toString());
		assertEquals(frame.DefaultCourseColor, frame.CourseColor);
	}
}
