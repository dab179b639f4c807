/*
 * Opens a frame at screen position (30,30) showing one image inside a titled, bordered panel,
 * sized to the given width and height and made visible as soon as it is constructed.
 */
package vellaTra;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PrintPreviewFrame extends JFrame{
	 public ClassLoader cl = this.getClass().getClassLoader();
	public PrintPreviewFrame(BufferedImage img , int w , int h) {
		
		
		   // The icon is loaded from the class path through this class's loader, so
		   // images/ProgramIcon.GIF must be packaged with the classes.
		   setIconImage(new ImageIcon(cl.getResource("images/ProgramIcon.GIF")).getImage());         
		   setTitle( "Print Preview" );
		ImageJPanel imp = new ImageJPanel(img);
		JPanel InputImagePanelContainer = new JPanel();
		InputImagePanelContainer.setBorder(BorderFactory.createTitledBorder("  Print Preview Image "));
		InputImagePanelContainer.setLayout(new BorderLayout());
		InputImagePanelContainer.add(imp, BorderLayout.CENTER);
		setLocation(30,30);
		setLayout(new BorderLayout());
		add(InputImagePanelContainer, BorderLayout.CENTER );
		setSize(w, h);
		setVisible(true);
	}

}
