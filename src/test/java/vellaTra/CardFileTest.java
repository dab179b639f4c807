/*
 * Drives the main window's New, Open..., Save, Save As... and window closing through its menu,
 * answering each dialog in turn with Gui.answering, whose reply list must match the dialogs
 * exactly. Changes are made by typing a heading, and a trailing "*" on the title shows that the
 * card holds unsaved changes. Saved cards are checked by reopening them, either in a second window
 * given the path or through Open.... Files that are not cards must leave the window as it was.
 */
package vellaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Jobs 2 to 5 and 9: new, open, save and exit with a .psh card.
 */
public class CardFileTest extends CardWindowTest {

	/** A change a user makes: the heading text, typed. */
	private void typeHeading(String text)
	{
		frame.HeadingCenter.setText(text);
		// setText alone sends no key event, so the frame's keyTyped is called as typing would call
		// it; without this call the title would not gain its "*".
		frame.keyTyped(new KeyEvent(frame.HeadingCenter, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
	}

	private File saveAs(String name) throws Exception
	{
		File file = new File(tmp.getRoot(), name);
		// With no filter named, the chooser keeps its current filter. The returned file is the
		// name as given, so for "card" the caller builds card.psh itself.
		Gui.answering(() -> Gui.menuItem(frame, "Save As...").doClick(), Gui.file(file));
		return file;
	}

	@Test
	public void saveAsAddsTheExtensionAndSaveWritesToTheSameCard() throws Exception
	{
		frame.classSchedule.add(new PersonalScheduleObject("CS 101", "", "", new TimeSlot("MW", 9, 0, 9, 50), "Class", true));
		typeHeading("Dr. Adams");
		saveAs("card");
		File card = new File(tmp.getRoot(), "card.psh");
		assertTrue(card.isFile());
		assertEquals("Personal Schedule Card Printer - " + card.getPath(), frame.getTitle());

		typeHeading("Dr. Ann Adams");
		assertTrue(frame.getTitle().endsWith("*"));
		// No replies are given, so Save on a card that already has a file must write it without
		// opening any dialog.
		Gui.answering(() -> Gui.menuItem(frame, "Save").doClick());
		assertFalse(frame.getTitle().endsWith("*"));

		// Job 2: the card given on the command line opens with everything saved in it.
		PersonalVellaTra opened = new PersonalVellaTra(card.getPath());
		try
		{
			assertEquals("Personal Schedule Card Printer - " + card.getPath(), opened.getTitle());
			assertEquals("Dr. Ann Adams", opened.HeadingCenter.getText());
			assertEquals(1, opened.classSchedule.size());
			assertEquals("CS 101", opened.classSchedule.get(0).line1);
			assertTrue(opened.classSchedule.get(0).tentative);
		}
		finally
		{
			// The second window is disposed even when an assertion fails, so it does not outlive
			// the test.
			opened.dispose();
		}
	}

	@Test
	public void saveAsAsksBeforeOverwriting() throws Exception
	{
		File card = tmp.newFile("old.psh");
		Files.writeString(card.toPath(), "keep");
		Gui.answering(() -> Gui.menuItem(frame, "Save As...").doClick(), Gui.file(card), dialog -> {
			assertEquals("Overwrite File", dialog.getTitle());
			Gui.option(JOptionPane.NO_OPTION).to(dialog);
		});
		assertEquals("keep", Files.readString(card.toPath()));
		Gui.answering(() -> Gui.menuItem(frame, "Save As...").doClick(), Gui.file(card), Gui.option(JOptionPane.YES_OPTION));
		// The saved card is read as ISO-8859-1, which maps every byte to a character; readString
		// with UTF-8 would throw on bytes that are not valid UTF-8.
		assertFalse(Files.readString(card.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).equals("keep"));
	}

	@Test
	public void openReadsACardAndRefusesAnythingElse() throws Exception
	{
		typeHeading("Saved heading");
		File card = saveAs("mine.psh");
		typeHeading("Changed");
		// Closing the prompt about unsaved changes opens nothing.
		Gui.answering(() -> Gui.menuItem(frame, "Open...").doClick(), Gui.option(JOptionPane.CLOSED_OPTION));
		// Unsaved changes are asked about first; No keeps them out of the file.
		Gui.answering(() -> Gui.menuItem(frame, "Open...").doClick(), Gui.option(JOptionPane.NO_OPTION), Gui.file(card));
		// No on the unsaved-changes prompt skips saving and goes on to the chooser, so the heading
		// is the one saved before "Changed".
		assertEquals("Saved heading", frame.HeadingCenter.getText());

		// A file of another kind: text, and a serialized object that is not a card.
		File text = tmp.newFile("text.psh");
		Files.writeString(text.toPath(), "not a card");
		File colors = tmp.newFile("colors.psh");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(colors)))
		{
			out.writeObject(new ColorSchemeContents());
		}
		List<String> messages = new ArrayList<String>();
		// The card was just opened and is unchanged, so no unsaved-changes prompt comes first;
		// each open shows only the chooser and then one message.
		Gui.answering(() -> Gui.menuItem(frame, "Open...").doClick(), Gui.file(text), Gui.message(messages));
		Gui.answering(() -> Gui.menuItem(frame, "Open...").doClick(), Gui.file(colors), Gui.message(messages));
		assertEquals("[The file could not be opened., The file could not be opened.]", messages.toString());
		assertEquals("Saved heading", frame.HeadingCenter.getText());
		// The title still names the card with no "*", so neither refused file changed the window's
		// file or state.
		assertEquals("Personal Schedule Card Printer - " + card.getPath(), frame.getTitle());
	}

	@Test
	public void newAsksFirstWhenTheCardHasChanged() throws Exception
	{
		frame.otherSchedule.add(new PersonalScheduleObject("Lunch", "", "", new TimeSlot("F", 12, 0, 13, 0), "Other", false));
		typeHeading("Heading");
		// Unlike Open..., where No goes on, here No keeps the card, as does closing the prompt;
		// only Yes clears it, and no file chooser follows.
		Gui.answering(() -> Gui.menuItem(frame, "New").doClick(), Gui.option(JOptionPane.NO_OPTION));
		assertEquals("Heading", frame.HeadingCenter.getText());
		Gui.answering(() -> Gui.menuItem(frame, "New").doClick(), Gui.option(JOptionPane.CLOSED_OPTION));
		assertEquals("Heading", frame.HeadingCenter.getText());
		Gui.answering(() -> Gui.menuItem(frame, "New").doClick(), Gui.option(JOptionPane.YES_OPTION));
		assertEquals("", frame.HeadingCenter.getText());
		assertTrue(frame.otherSchedule.isEmpty());
		assertEquals("Personal Schedule Card Printer - [Untitled]", frame.getTitle());
	}

	@Test
	public void closingWithChangesOffersToSaveThem() throws Exception
	{
		typeHeading("Unsaved");
		WindowEvent closing = new WindowEvent(frame, WindowEvent.WINDOW_CLOSING);
		Gui.answering(() -> frame.dispatchEvent(closing), Gui.option(JOptionPane.CANCEL_OPTION));
		assertTrue(frame.getTitle().endsWith("*"));
		File card = new File(tmp.getRoot(), "closing.psh");
		// This card was never saved, so Yes on the prompt is followed by a file chooser; saving
		// there clears the "*".
		Gui.answering(() -> frame.dispatchEvent(closing), dialog -> {
			assertEquals("Changes Have Been Made", dialog.getTitle());
			Gui.option(JOptionPane.YES_OPTION).to(dialog);
		}, Gui.file(card));
		assertTrue(card.isFile());
		assertFalse(frame.getTitle().endsWith("*"));
	}
}
