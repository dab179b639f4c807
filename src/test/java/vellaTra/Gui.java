package vellaTra;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Test helper: finds the components of a window as a user would see them, and answers the modal
 * dialogs that the program opens.
 */
class Gui {

	/** What the test does in one modal dialog; runs on the event thread. */
	interface Reply
	{
		void to(JDialog dialog) throws Exception;
	}

	/** A new main window, laid out at the program's own size but not shown. */
	static PersonalVellaTra open(String filename)
	{
		PersonalVellaTra frame = new PersonalVellaTra(filename);
		frame.pack();
		frame.setSize(1000, 800);
		frame.validate();
		return frame;
	}

	/** Every component of the given type below root, in layout order. */
	static <T> List<T> all(Component root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	private static <T> void collect(Component c, Class<T> type, List<T> found)
	{
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof JMenu)
			for (Component m : ((JMenu) c).getMenuComponents())
				collect(m, type, found);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, type, found);
	}

	static <T> T first(Component root, Class<T> type)
	{
		return all(root, type).get(0);
	}

	/** The menu item of the frame's menu bar with exactly this text. */
	static JMenuItem menuItem(JFrame frame, String text)
	{
		for (JMenuItem item : all(frame.getJMenuBar(), JMenuItem.class))
			if (text.equals(item.getText()))
				return item;
		throw new AssertionError("no menu item " + text);
	}

	/** The one showing window of this type. */
	static <T extends Window> T window(Class<T> type)
	{
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " is showing");
	}

	/**
	 * Runs the action on this thread while another thread answers the modal dialogs it opens, one
	 * reply each, in order. A dialog more, or one fewer, fails the test.
	 */
	static void answering(Runnable action, Reply... replies) throws Exception
	{
		AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		CountDownLatch replied = new CountDownLatch(1);
		AtomicBoolean actionDone = new AtomicBoolean(false);
		Thread answerer = new Thread(() -> {
			Set<Window> seen = new HashSet<Window>();
			try
			{
				for (Reply reply : replies)
				{
					JDialog dialog = nextDialog(seen, 15000);
					if (dialog == null)
						throw new AssertionError("a dialog was expected");
					SwingUtilities.invokeAndWait(() -> {
						try
						{
							reply.to(dialog);
						}
						catch (Throwable t)
						{
							failure.compareAndSet(null, t);
							dialog.dispose();
						}
					});
				}
				replied.countDown();
				// Any further dialog is one too many: it is closed so the action can end.
				while (!actionDone.get())
				{
					JDialog extra = nextDialog(seen, 100);
					if (extra != null)
					{
						failure.compareAndSet(null, new AssertionError("unexpected dialog: " + extra.getTitle()));
						SwingUtilities.invokeAndWait(extra::dispose);
					}
				}
			}
			catch (Throwable t)
			{
				failure.compareAndSet(null, t);
			}
			replied.countDown();
		});
		answerer.setDaemon(true);
		answerer.start();
		try
		{
			action.run();
		}
		finally
		{
			replied.await();
			actionDone.set(true);
			answerer.join();
		}
		if (failure.get() instanceof Exception)
			throw (Exception) failure.get();
		if (failure.get() != null)
			throw (Error) failure.get();
	}

	/** Closes a JOptionPane dialog with this answer (JOptionPane.OK_OPTION, YES_OPTION, ...). */
	static Reply option(int answer)
	{
		return dialog -> first(dialog, JOptionPane.class).setValue(Integer.valueOf(answer));
	}

	/** Adds the dialog's message to the list and closes it. */
	static Reply message(List<String> messages)
	{
		return dialog -> {
			JOptionPane pane = first(dialog, JOptionPane.class);
			messages.add(String.valueOf(pane.getMessage()));
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
		};
	}

	/** Picks the file in a file chooser, with the named file filter when one is given. */
	static Reply file(File file, String filterDescription)
	{
		return dialog -> {
			JFileChooser chooser = first(dialog, JFileChooser.class);
			for (FileFilter filter : chooser.getChoosableFileFilters())
				if (filter.getDescription().equals(filterDescription))
					chooser.setFileFilter(filter);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
	}

	static Reply file(File file)
	{
		return file(file, null);
	}

	private static JDialog nextDialog(Set<Window> seen, long timeout) throws InterruptedException
	{
		long end = System.currentTimeMillis() + timeout;
		while (System.currentTimeMillis() < end)
		{
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && seen.add(w))
					return (JDialog) w;
			Thread.sleep(20);
		}
		return null;
	}
}
