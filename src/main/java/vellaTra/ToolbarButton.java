package vellaTra;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A toolbar button that shows only its icon, with a tool tip, held at a fixed width and height.
 */
public class ToolbarButton extends JButton {

	public ToolbarButton(Icon icon, String toolTip, int width, int height)
	{
		super(icon);
		setToolTipText(toolTip);
		// Preferred, minimum and maximum are the same, so no layout can stretch or squeeze it.
		Dimension d = new Dimension(width, height);
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}
}
