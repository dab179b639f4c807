/*
 * Shows a schedule panel in its own window, with a toolbar that saves, copies or refreshes the
 * panel's image. The constructor builds the toolbar first, sets the window icon and the system
 * clipboard, then puts the toolbar above the panel. The button handlers only run after
 * construction, so they always see the panel stored in profsch. Saving picks a file and an image
 * format through a file chooser, asks before overwriting an existing file, and writes the image
 * with ImageIO.
 */
package vellaTra;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class LargeViewer extends JFrame {
    private javax.swing.JToolBar MainTools;


   public ClassLoader cl = this.getClass().getClassLoader();
   /**
    * Stays null when no display is present, because getSystemClipboard is then replaced by the
    * HeadlessException branch in the constructor.
    */
   private java.awt.datatransfer.Clipboard clipboard = null;

   /**
    * The panel shown in the window centre, and the source of every image that the toolbar saves or
    * copies.
    */
   ProfessorSchedulePanel profsch;
   
   public LargeViewer(ProfessorSchedulePanel panel, int width, int height) {

    super();
    
    // This must run before the add below, which places MainTools. It can use cl here because
    // field initializers run after super() and before this line.
    createToolBar();

    this.setIconImage(new ImageIcon(cl.getResource("images/ProgramIcon.GIF")).getImage());

    //Set up system clipboard
    try {
        this.getToolkit();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // The copy button writes to this clipboard, so it needs a windowed environment to have a
        // clipboard to use.
        this.clipboard = toolkit.getSystemClipboard();
    } catch(java.awt.HeadlessException hex) {
        this.clipboard = null;
    }

    this.profsch = panel;
    this.setLayout(new java.awt.BorderLayout());
    this.add(MainTools,java.awt.BorderLayout.NORTH);
    this.add(profsch,java.awt.BorderLayout.CENTER);
    this.setSize(width, height);
    this.setVisible(true);
}

   private void createToolBar() {
       this.MainTools = new javax.swing.JToolBar("Scheduler Tools");
       this.MainTools.setFloatable(false);
       this.MainTools.setOpaque(false);

       ToolbarButton file_saveTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileSaveImage.GIF")), "Save Schedule Image", 25, 25);
       file_saveTool.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               // Fetches a fresh image from the panel on each click, so the saved file matches
               // what the panel currently draws.
               saveBufferedImage(profsch.getBufferedImage());
           }
       });

       ToolbarButton file_copyTool = new ToolbarButton(new ImageIcon(cl.getResource("images/CopyImage.GIF")), "Copy Schedule Image", 25, 25);
       file_copyTool.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               // Wraps the panel's current image in an ImageSelection so that other programs can
               // paste it as a picture.
               clipboard.setContents(new ImageSelection(profsch.getBufferedImage()), null);
           }
       });

       ToolbarButton file_refreshTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RefreshImage.GIF")), "Refresh Schedule Image", 25, 25);
       file_refreshTool.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               profsch.updateImage();
           }
       });
       
       this.MainTools.add(file_saveTool);
       this.MainTools.add(file_copyTool);
       this.MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
       this.MainTools.add(file_refreshTool);
   }
   
   
   /**
    * Returns the full path that was written, or an empty string if there was no image, the dialog
    * was cancelled, overwrite was declined, or writing failed.
    */
   public String saveBufferedImage(BufferedImage bi) {
    String filename = "";
    if(bi != null) {

	//Select File
	String[] jpgfiles = {"jpg", "jpeg"};
	String[] bmpfiles = {"bmp"};
        String[] pngfiles = {"png"};
	JFileChooser fc = new JFileChooser();
	fc.addChoosableFileFilter(new SimpleFileFilter(bmpfiles, "Bitmap Files (*.bmp)"));
	fc.addChoosableFileFilter(new SimpleFileFilter(jpgfiles, "JPEG Files (*.jpg)"));
        fc.addChoosableFileFilter(new SimpleFileFilter(pngfiles, "PNG Files (*.png)"));
	int option = fc.showSaveDialog(this);
	if(option == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
	    //Determine Extension and add one if needed
	    String useExt = "";
	    filename = fc.getSelectedFile().getPath();
	    // The extension typed by the user wins, in any letter case; for example "week.JPEG" keeps
	    // its name and is written as JPEG.
	    if(filename.toLowerCase().endsWith(".jpg") || filename.toLowerCase().endsWith(".jpeg")) {
		useExt = "jpg";
	    } else if(filename.toLowerCase().endsWith(".bmp")) {
		useExt = "bmp";
	    } else if(filename.toLowerCase().endsWith(".png")) {
		useExt = "png";
	    }
	    if(useExt.equals("")) {
		// These description strings must match the ones passed to SimpleFileFilter above, or the
		// choice falls through to JPEG. For example, "week" saved with the PNG filter becomes
		// "week.png".
		String filterused = fc.getFileFilter().getDescription();
		if(filterused.equalsIgnoreCase("JPEG Files (*.jpg)")) {
		    useExt = "jpg";
		} else if(filterused.equalsIgnoreCase("Bitmap Files (*.bmp)")) {
		    useExt = "bmp";
		} else if(filterused.equalsIgnoreCase("PNG Files (*.png)")) {
                    useExt = "png";
                } else {
		    // Covers the chooser's own catch-all filter, whose description matches none of the
		    // three.
		    useExt = "jpg";
		}
		filename += "." + useExt;
	    }
	    //Check for file already existing
	    boolean okToSave = true;
	    // Checked after the extension is added, so the test sees the name that will really be
	    // written.
	    if(this.FileExists(filename)) {
		okToSave = false;
		int ans = JOptionPane.showConfirmDialog(this, "The file "+filename+" already exists. \nDo you wish to overwrite the file?", "Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if(ans == JOptionPane.YES_OPTION) {
		    okToSave = true;
		}
	    }
	    //Save
	    if(okToSave) {
		try {
		    if(useExt.equals("jpg")) {
			File imfl = new File(filename);
			// The "jpg" key maps to the ImageIO format name "jpeg" for both .jpg and .jpeg names.
			ImageIO.write(bi, "jpeg",imfl);
		    } else if(useExt.equals("png")) {
                        File imfl = new File(filename);
                        ImageIO.write(bi, "png",imfl);
                    } else if(useExt.equals("bmp")) {
			File imfl = new File(filename);
			ImageIO.write(bi, "bmp",imfl);
		    }
		    return filename;
		} catch(Exception ioex) {
		    JOptionPane.showMessageDialog(this, "The image could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE);
		    return "";
		}
	    }
	}
    }
    return "";
}


/**
 * Tests existence by opening the file for reading, so any path that cannot be opened, such as a
 * directory, counts as absent.
 */
public boolean FileExists(String testFilename) {
	boolean retval = false;

	try {
	    BufferedReader br = new BufferedReader(new FileReader(testFilename));
	    br.close();
	    retval = true;
	} catch(Exception e) {
	    retval = false;
	}

	return retval;
    }

} // End JFrame
