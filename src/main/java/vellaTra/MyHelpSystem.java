package vellaTra;

import java.awt.BorderLayout;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Help window: shows the program's help page, help/Help.txt, read through the class loader as the
 * images are. The window shows itself at once.
 */
public class MyHelpSystem extends JFrame {
	public ClassLoader cl = this.getClass().getClassLoader();

	public MyHelpSystem(String title)
	{
		setTitle(title);
		setIconImage(new ImageIcon(cl.getResource("images/ProgramIcon.GIF")).getImage());

		JTextArea text = new JTextArea(readPage());
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setCaretPosition(0);

		setLayout(new BorderLayout());
		add(new JScrollPane(text), BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(640, 560);
		setLocation(40, 40);
		setVisible(true);
	}

	private String readPage()
	{
		try (InputStream in = cl.getResourceAsStream("help/Help.txt"))
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return "The help page could not be read.";
		}
	}
}
