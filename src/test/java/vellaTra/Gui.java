package vellaTra;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Test helper: finds the components of a window as a user would see them.
 */
class Gui {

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
}
