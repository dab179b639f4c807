/*
 * Exercises the Setup and Fonts / Layout tabs, the options-panel menu toggle and the about dialog.
 * Edits are checked through the frame's title, which ends in a star once the card changes, and
 * through the image that card() takes from the schedule panel. Size checks compare the width and
 * height boxes against that image's aspect ratio. Bad sizes are checked by collecting the text of
 * the message dialogs they open.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * Jobs 11, 13, 14 and 19: the options panel, the about dialog, the Setup and Fonts / Layout tabs.
 */
public class SetupTest extends CardWindowTest {

	/**
	 * Takes the first schedule panel found in the frame and returns its image, whose shape and
	 * pixels the tests compare against the settings.
	 */
	private BufferedImage card()
	{
		return Gui.first(frame, ProfessorSchedulePanel.class).getBufferedImage();
	}

	@Test
	public void setupEditsMarkTheCardChangedAndKeepStartBeforeEnd()
	{
		frame.OfficeNumber.setText("SCI 210");
		// A KEY_TYPED event from the office box is passed straight to frame.keyTyped before the
		// title is checked.
		frame.keyTyped(new KeyEvent(frame.OfficeNumber, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '0'));
		assertEquals("Personal Schedule Card Printer - [Untitled]*", frame.getTitle());

		// An end before the start moves the start back to it, and the other way round.
		frame.EndTime.setSelectedIndex(10);
		assertEquals(10, frame.StartTime.getSelectedIndex());
		frame.StartTime.setSelectedIndex(30);
		assertEquals(30, frame.EndTime.getSelectedIndex());

		frame.includeHeading.doClick();
		frame.includeTentativeItems.doClick();
		assertFalse(frame.includeHeading.isSelected());
		assertTrue(frame.includeTentativeItems.isSelected());
	}

	@Test
	public void heightAndWidthFollowTheCardsShapeAndBadInputIsReported() throws Exception
	{
		BufferedImage image = card();
		frame.WidthText.setText("5");
		Gui.tool(frame, "Use Image and Width to Set Height").doClick();
		// Width times the image's height-to-width ratio, cut to six decimals by the int cast; for
		// example, a 600 by 120 image and a width of 5 give 1.0.
		double height = ((int) (5.0 * image.getHeight() / image.getWidth() * 1000000)) / 1000000d;
		assertEquals(height + "", frame.HeightText.getText());

		frame.HeightText.setText("2");
		frame.AutoScaleWidth.doClick();
		double width = ((int) (2.0 * image.getWidth() / image.getHeight() * 1000000)) / 1000000d;
		assertEquals(width + "", frame.WidthText.getText());
		// Large sizes are not cut short by the six-decimal rounding.
		frame.WidthText.setText("5000");
		frame.AutoScaleHeight.doClick();
		// Compared as a number within 0.00001 rather than as text, so the check does not depend on
		// how many decimals the box shows.
		assertEquals(5000.0 * image.getHeight() / image.getWidth(), Double.parseDouble(frame.HeightText.getText()), 0.00001);
		frame.HeightText.setText("5000");
		frame.AutoScaleWidth.doClick();
		assertEquals(5000.0 * image.getWidth() / image.getHeight(), Double.parseDouble(frame.WidthText.getText()), 0.00001);

		List<String> messages = new ArrayList<String>();
		frame.WidthText.setText("-1");
		// Each of the four bad inputs opens one message: a value of 0 or below gives the
		// greater-than-0 text, and a word gives the not-a-number text.
		Gui.answering(Gui.tool(frame, "Use Image and Width to Set Height")::doClick, Gui.message(messages));
		frame.WidthText.setText("wide");
		Gui.answering(frame.AutoScaleHeight::doClick, Gui.message(messages));
		frame.HeightText.setText("0");
		Gui.answering(Gui.tool(frame, "Use Image and Height to Set Width")::doClick, Gui.message(messages));
		frame.HeightText.setText("tall");
		Gui.answering(Gui.tool(frame, "Use Image and Height to Set Width")::doClick, Gui.message(messages));
		assertEquals("[The Image Width must be greater than 0., "
				+ "There is an error in the Image Width input box.\nMake sure that this is a number., "
				+ "The Image Height must be greater than 0., "
				+ "There is an error in the Image Height input box.\nMake sure that this is a number.]", messages.toString());
		// The refused height is left in the box as typed.
		assertEquals("tall", frame.HeightText.getText());
	}

	@Test
	public void fontsAndLayoutRedrawTheCard()
	{
		frame.HFontSize.setValue(30);
		assertTrue(frame.getTitle().endsWith("*"));
		frame.HFontStyleCB.setSelectedItem("Serif");
		assertEquals("Serif", frame.HFontStyle);
		frame.TDFontStyleCB.setSelectedItem("Monospaced");
		assertEquals("Monospaced", frame.TDFontStyle);

		// The heading band is as high as the Heading height, and the day line follows it.
		BufferedImage before = card();
		// With a 60-pixel heading, row 25 falls inside the heading and reads white, whereas before
		// it held the days-and-times colour; x sits just past the first sixth of the width.
		frame.Hheight.setValue(60);
		BufferedImage after = card();
		int x = before.getWidth() / 6 + 4;
		assertEquals(frame.DaysAndTimesColor.getRGB(), before.getRGB(x, 25));
		assertEquals(0xFFFFFFFF, after.getRGB(x, 25));
	}

	@Test
	public void optionsPanelHidesAndShows()
	{
		JTabbedPane tabs = Gui.first(frame, JTabbedPane.class);
		// The menu item is looked up by its current caption, which switches between Hide and Show;
		// the last check confirms it is back to Hide.
		Gui.menuItem(frame, "Hide Options Panel").doClick();
		assertFalse(tabs.isVisible());
		Gui.menuItem(frame, "Show Options Panel").doClick();
		assertTrue(tabs.isVisible());
		assertEquals("Hide Options Panel", Gui.menuItem(frame, "Hide Options Panel").getText());
	}

	@Test
	public void aboutShowsTheProgramAndVersion() throws Exception
	{
		List<String> texts = new ArrayList<String>();
		// Collects the dialog title and each label's trimmed text before OK closes the dialog.
		Gui.answering(Gui.menuItem(frame, "About the Personal Schedule Card Printer - Version 1.5.1...")::doClick, dialog -> {
			texts.add(dialog.getTitle());
			for (JLabel label : Gui.all(dialog, JLabel.class))
				texts.add(label.getText().trim());
			Gui.button(dialog, "OK").doClick();
		});
		assertEquals("[About the Personal Schedule Card Printer, Personal Schedule Card Printer, Version 1.5.1 - \u00A9 2010-2019, Dr. Jordan Sample]", texts.toString());
	}
}
