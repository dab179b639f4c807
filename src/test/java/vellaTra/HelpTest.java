/*
 * Opens the help window from the menu and checks that it shows the help page unchanged, read here
 * the same way MyHelpSystem reads it.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JTextArea;

import org.junit.Test;

public class HelpTest extends CardWindowTest {

	@Test
	public void helpMenuOpensTheHelpPage() throws Exception
	{
		Gui.menuItem(frame, "Schedule Card Printer Help...").doClick();
		// MyHelpSystem shows itself when built, so it is found among the showing windows.
		MyHelpSystem help = Gui.window(MyHelpSystem.class);
		assertEquals("Personal Schedule Card Printer - Help", help.getTitle());
		String page;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("help/Help.txt"))
		{
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertEquals(page, Gui.first(help, JTextArea.class).getText());
		help.dispose();
	}
}
