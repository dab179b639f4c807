/*
 * Calls the handler directly and answers its two dialogs: Yes on the report asks for the stack
 * trace, which then shows in a text area.
 */
package vellaTra;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Job 23: an uncaught error is reported, and its stack trace is shown when asked for.
 */
public class ErrorDialogTest extends CardWindowTest {

	@Test
	public void uncaughtErrorOffersItsStackTrace() throws Exception
	{
		List<String> shown = new ArrayList<String>();
		RuntimeException error = new IllegalStateException("card lost");
		// The handler runs on the test thread, so its dialogs block that thread until
		// Gui.answering closes them.
		Gui.answering(() -> new DefaultExceptionHandler(frame).uncaughtException(Thread.currentThread(), error),
				dialog -> {
					shown.add(String.valueOf(Gui.first(dialog, JOptionPane.class).getMessage()));
					Gui.option(JOptionPane.YES_OPTION).to(dialog);
				},
				dialog -> {
					shown.add(dialog.getTitle() + ": " + Gui.first(dialog, JTextArea.class).getText());
					Gui.option(JOptionPane.OK_OPTION).to(dialog);
				});
		assertTrue(shown.get(0).startsWith("An uncaught exception (runtime error) has occurred:  java.lang.IllegalStateException: card lost."));
		// The error was created in this method, so the trace's first frame after its heading is
		// this test.
		assertTrue(shown.get(1).startsWith("Stack Trace: Error:  java.lang.IllegalStateException: card lost\n\nStack Trace: \nvellaTra.ErrorDialogTest.uncaughtErrorOffersItsStackTrace"));
	}
}
