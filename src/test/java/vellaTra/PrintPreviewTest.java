/*
 * Checks the print preview window: a card sized 20 by 4.75 inches must open a preview titled
 * "Print Preview" whose first label shows a page count equal to one computed independently over
 * the default page format. A zero width or a non-numeric width must be refused with a message
 * dialog instead.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class PrintPreviewTest extends CardWindowTest {

	@Test
	public void previewShowsEveryPageOfTheCardAndRefusesABadWidth() throws Exception
	{
		// 20 by 4.75 inches is tiled over several pages of the default page format.
		frame.WidthText.setText("20");
		frame.HeightText.setText("4.75");
		Gui.menuItem(frame, "Print Preview...").doClick();
		PrintPreview preview = Gui.window(PrintPreview.class);
		PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
		// The expected count comes from a separate printer built over a 100 by 24 image, so the
		// equality below holds only if the page count depends on the 20 by 4.75 inch size and the
		// page format rather than on the image's pixels.
		int pages = PrintHelperMethods.getNumberOfPagesOfPrintable(
				new BufferedImagePrinter(pf, new BufferedImage(100, 24, BufferedImage.TYPE_INT_RGB), 20, 4.75, 0, 0, ""), pf);
		assertEquals("Print Preview", preview.getTitle());
		assertEquals("   " + pages + " pages", Gui.all(preview, JLabel.class).get(0).getText());
		preview.dispose();

		// Both refusals go into one list, so the zero-width message is expected at index 0 and the
		// non-number message at index 1.
		List<String> messages = new ArrayList<String>();
		frame.WidthText.setText("0");
		Gui.answering(() -> Gui.menuItem(frame, "Print Preview...").doClick(), Gui.message(messages));
		frame.WidthText.setText("seven");
		Gui.answering(() -> Gui.menuItem(frame, "Print Preview...").doClick(), Gui.message(messages));
		assertEquals("The Image Width must be greater than 0.", messages.get(0));
		assertEquals("There is an error in the Image Width input box.\nMake sure that this is a number.", messages.get(1));
	}
}
