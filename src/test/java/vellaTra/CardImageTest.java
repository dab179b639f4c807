/*
 * Checks the schedule card's picture: saved through the menu in the format its name or chosen file
 * type calls for, copied to the system clipboard, and drawn with items in their day columns and
 * hour rows. It also checks that a LargeViewer shows and saves the picture and that a
 * PrintPreviewFrame draws a given image. Saved files are judged by their content through ImageIO
 * readers rather than by their names, and sizes are compared with the card panel's own.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

/**
 * Jobs 7, 10 and 20 to 22: the card's picture, drawn, saved, copied and shown in other windows.
 */
public class CardImageTest extends CardWindowTest {

	private ProfessorSchedulePanel panel()
	{
		return Gui.first(frame, ProfessorSchedulePanel.class);
	}

	private static String format(File file) throws Exception
	{
		try (ImageInputStream in = ImageIO.createImageInputStream(file))
		{
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			// The first reader that recognises the bytes gives the real format; next() throws if
			// no reader does.
			return readers.next().getFormatName().toLowerCase();
		}
	}

	/** Saves the card's image through the menu, picking name and file type as a user would. */
	private void saveImage(String name, String filter) throws Exception
	{
		// The filter is picked by its description, which SimpleFileFilter returns exactly as
		// given.
		Gui.answering(Gui.menuItem(frame, "Save Schedule Image...")::doClick, Gui.file(new File(tmp.getRoot(), name), filter));
	}

	@Test
	public void imageIsSavedInTheFormatOfItsExtensionOrElseOfItsFileType() throws Exception
	{
		saveImage("card", "PNG Files (*.png)");
		File png = new File(tmp.getRoot(), "card.png");
		assertEquals("png", format(png));
		BufferedImage saved = ImageIO.read(png);
		assertEquals(panel().getWidth(), saved.getWidth());
		assertEquals(panel().getHeight(), saved.getHeight());

		// The same name with the bitmap type writes card.bmp beside card.png rather than over it.
		saveImage("card", "Bitmap Files (*.bmp)");
		assertEquals("bmp", format(new File(tmp.getRoot(), "card.bmp")));
		// A typed extension wins over the file type chosen.
		saveImage("typed.JPEG", "PNG Files (*.png)");
		assertEquals("jpeg", format(new File(tmp.getRoot(), "typed.JPEG")));
		// With no extension and no image file type, JPEG is used.
		saveImage("plain", "All Files");
		assertEquals("jpeg", format(new File(tmp.getRoot(), "plain.jpg")));
	}

	@Test
	public void copyPutsTheCardsImageOnTheClipboard() throws Exception
	{
		Gui.menuItem(frame, "Copy Schedule Image").doClick();
		BufferedImage copied = (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		assertEquals(panel().getWidth(), copied.getWidth());
		assertEquals(panel().getHeight(), copied.getHeight());
	}

	@Test
	public void cardShowsItemsInTheirDaysAndHoursAndTentativeOnesOnlyWhenIncluded()
	{
		frame.classSchedule.add(new PersonalScheduleObject("CS 101", "", "", new TimeSlot("MW", 9, 0, 10, 0), "Class", false));
		frame.otherSchedule.add(new PersonalScheduleObject("Grading", "", "", new TimeSlot("F", 13, 0, 14, 0), "Grading", true));
		// 600 wide gives 100 pixel columns; the heading and day line take 40 pixels and the hours
		// from 8:00 AM to 8:30 PM the other 1250.
		BufferedImage card = panel().getBufferedImage(600, 1290);
		// 9:00 is one hour after 8:00, so 40 + 100, and 13:00 is five hours after, so 40 + 500;
		// the extra 3 keeps the sample inside the hour.
		int nine = 40 + 100 + 3, one = 40 + 500 + 3;
		// With 100-pixel columns, x 104 falls in column 1, 204 in column 2, 304 in column 3 and
		// 504 in column 5; the MW course fills columns 1 and 3 and leaves column 2 white.
		assertEquals(frame.CourseColor.getRGB(), card.getRGB(104, nine));
		assertEquals(frame.CourseColor.getRGB(), card.getRGB(304, nine));
		assertEquals(Color.WHITE.getRGB(), card.getRGB(204, nine));
		// The tentative Grading item stays undrawn, leaving white, until tentative items are
		// included.
		assertEquals(Color.WHITE.getRGB(), card.getRGB(504, one));

		frame.includeTentativeItems.doClick();
		card = panel().getBufferedImage(600, 1290);
		assertEquals(frame.GradingColor.getRGB(), card.getRGB(504, one));
	}

	@Test
	public void largeViewerShowsTheCardAndSavesIt() throws Exception
	{
		LargeViewer viewer = new LargeViewer(new ProfessorSchedulePanel(frame), 800, 600);
		try
		{
			// The viewer shows itself when it is built.
			assertTrue(viewer.isShowing());
			File file = new File(tmp.getRoot(), "large");
			Gui.answering(Gui.tool(viewer, "Save Schedule Image")::doClick, Gui.file(file, "PNG Files (*.png)"));
			BufferedImage saved = ImageIO.read(new File(tmp.getRoot(), "large.png"));
			assertEquals(viewer.profsch.getWidth(), saved.getWidth());

			Gui.tool(viewer, "Copy Schedule Image").doClick();
			BufferedImage copied = (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
			assertEquals(viewer.profsch.getHeight(), copied.getHeight());
		}
		finally
		{
			viewer.dispose();
		}
	}

	@Test
	public void printPreviewFrameShowsTheImageScaledToFit()
	{
		BufferedImage red = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 200, 100);
		PrintPreviewFrame shown = new PrintPreviewFrame(red, 500, 400);
		try
		{
			assertEquals("Print Preview", shown.getTitle());
			ImageJPanel panel = Gui.first(shown, ImageJPanel.class);
			BufferedImage screen = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(screen.createGraphics());
			// The centre pixel of the panel is red, so the image covers the middle of the panel as
			// painted off screen.
			assertEquals(Color.RED.getRGB(), screen.getRGB(panel.getWidth() / 2, panel.getHeight() / 2));
		}
		finally
		{
			shown.dispose();
		}
	}
}
