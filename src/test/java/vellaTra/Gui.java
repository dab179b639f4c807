package vellaTra;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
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

	/** A reply to a dialog already answered once and still open, once the dialogs above it close. */
	private static class Again implements Reply
	{
		private final Reply reply;

		Again(Reply reply)
		{
			this.reply = reply;
		}

		public void to(JDialog dialog) throws Exception
		{
			reply.to(dialog);
		}
	}

	static Reply again(Reply reply)
	{
		return new Again(reply);
	}

	/** A new main window, laid out at the program's own size but not shown. */
	static PersonalVellaTra open()
	{
		PersonalVellaTra frame = new PersonalVellaTra(null);
		// Sized before it gets its native window, so no later report of another size (as pack()
		// would give) can shrink the card under a test.
		frame.setSize(1000, 800);
		frame.addNotify();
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

	/** The button of a toolbar with this tool tip, in the toolbar that also holds neighbour. */
	static AbstractButton tool(Component root, String neighbour, String toolTip)
	{
		for (AbstractButton b : all(root, AbstractButton.class))
			if (neighbour.equals(b.getToolTipText()))
				for (AbstractButton t : all(b.getParent(), AbstractButton.class))
					if (toolTip.equals(t.getToolTipText()))
						return t;
		throw new AssertionError("no tool " + toolTip);
	}

	static AbstractButton tool(Component root, String toolTip)
	{
		return tool(root, toolTip, toolTip);
	}

	/** The button with this text below root. */
	static AbstractButton button(Component root, String text)
	{
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button once the current reply has returned, so its own dialogs can be answered. */
	static void clickLater(AbstractButton button)
	{
		SwingUtilities.invokeLater(button::doClick);
	}

	/** A left double-click on the component, as the mouse would give it. */
	static void doubleClick(Component c)
	{
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1));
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
			Set<Window> seen = new LinkedHashSet<Window>();
			try
			{
				for (Reply reply : replies)
				{
					JDialog dialog = reply instanceof Again ? topDialog(seen) : nextDialog(seen, 15000);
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

	/** Once the dialog answered last has closed, the latest seen dialog still showing. */
	private static JDialog topDialog(Set<Window> seen) throws InterruptedException
	{
		List<Window> order = new ArrayList<Window>(seen);
		Window last = order.get(order.size() - 1);
		for (int i = 0; i < 500 && last.isShowing(); i++)
			Thread.sleep(20);
		for (int i = order.size() - 1; i >= 0; i--)
			if (order.get(i).isShowing())
				return (JDialog) order.get(i);
		throw new AssertionError("no dialog is still open");
	}

	private static JDialog nextDialog(Set<Window> seen, long timeout) throws InterruptedException
	{
		long end = System.currentTimeMillis() + timeout;
		while (System.currentTimeMillis() < end)
		{
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && seen.add(w))
				{
					// A modal dialog shown off the event thread blocks its caller only after it
					// shows; an answer given before then would be lost.
					Thread.sleep(200);
					return (JDialog) w;
				}
			Thread.sleep(20);
		}
		return null;
	}
}
