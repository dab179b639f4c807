package vellaTra;

import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/** This class is used to send an image to the clipboard */
public class ImageSelection implements Transferable, ClipboardOwner {
	public static DataFlavor imageFlavor = DataFlavor.imageFlavor;

	// the Image object which will be housed by the ImageSelection
	private Image picture;
	
	/**
	 * Only the standard image flavour is offered.
	 */
	private DataFlavor[] supportedFlavors = {
	    imageFlavor
	};

	public ImageSelection(final Image parPicture){
		picture = parPicture;
	}

	/** Returns the array of flavors in which it can provide the data. */
	public synchronized DataFlavor[] getTransferDataFlavors(){
		return supportedFlavors;
	}

	/** Returns whether the requested flavor is supported by this object. */
	public boolean isDataFlavorSupported(final DataFlavor parFlavor){
		return(parFlavor.equals(imageFlavor));
	}

	/** If the data was requested in the "imageFlavor" flavor, the Image
	* object is returned.
	*/
	public synchronized Object getTransferData(final DataFlavor parFlavor) throws UnsupportedFlavorException{
		// Returns the stored Image itself. Any other flavour throws.
		if (parFlavor.equals(imageFlavor))
		{
			return picture;
		}
		else throw new UnsupportedFlavorException(imageFlavor);
	}

	/** Nothing needs to happen when the clipboard ownership changes */
	public void lostOwnership(final Clipboard parClipboard, final Transferable parTransferable){
		return;
	}
}
