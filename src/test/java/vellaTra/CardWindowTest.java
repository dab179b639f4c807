package vellaTra;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the tests that drive one main window, with a folder for the files it writes.
 */
public abstract class CardWindowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected PersonalVellaTra frame = Gui.open();

	@After
	public void close()
	{
		frame.dispose();
	}
}
