/*
 * Turns a print-request attribute set into a java.awt.print PageFormat and counts the pages a
 * Printable produces under a format. getPageFormat reads printable area, media size and
 * orientation from the set, converting inches to 1/72-inch units through DOTS_PER_INCH. Any of
 * these attributes that is absent leaves the PageFormat default for that setting.
 * getNumberOfPagesOfPrintable renders page after page into an off-screen image until the Printable
 * reports no further page.
 */
package vellaTra;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.print.attribute.Attribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

public class PrintHelperMethods {
	
	    public static PageFormat getPageFormat(PrintRequestAttributeSet aset)
	      {
	        PageFormat pf = new PageFormat();
	        Paper paper = pf.getPaper();

	        //// First set the imageable area.
	        //// MediaPrintableArea gives values in inches.  Convert to
	        //// Paper object's units which is 1/72 of an inch.  Set
	        // the imageable area of the paper from the printable area.

	        Attribute attrib = aset.get(MediaPrintableArea.class);
	        // Scaling inches by 72 gives paper units; e.g. a 0.5-inch origin becomes 36 and a
	        // 7.5-inch width becomes 540.
	        if (attrib != null)
	        {
	            MediaPrintableArea mpa = (MediaPrintableArea)attrib;
	            double mx = mpa.getX(MediaPrintableArea.INCH);
	            double my = mpa.getY(MediaPrintableArea.INCH);
	            double mw = mpa.getWidth(MediaPrintableArea.INCH);
	            double mh = mpa.getHeight(MediaPrintableArea.INCH);
	            paper.setImageableArea(mx * DOTS_PER_INCH,
	                                   my * DOTS_PER_INCH,
	                                   mw * DOTS_PER_INCH,
	                                   mh * DOTS_PER_INCH);
	        }

	        //// Now the size of the paper.
	        attrib = aset.get(Media.class);
	        // Only a MediaSizeName allows a size lookup; any other Media value keeps the default
	        // paper size. Example: 8.5 x 11 inches becomes 612 x 792.
	        if (attrib instanceof MediaSizeName)
	        {
	            MediaSizeName msn = (MediaSizeName)attrib;
	            MediaSize mediaSize = MediaSize.getMediaSizeForName (msn);
	            double paperWidth =
	                mediaSize.getX(MediaPrintableArea.INCH) * DOTS_PER_INCH;
	            double paperHeight =
	                mediaSize.getY(MediaPrintableArea.INCH) * DOTS_PER_INCH;
	            paper.setSize (paperWidth, paperHeight);
	        }
	        // getPaper hands back a copy, so the edited Paper must be set on pf for the changes
	        // above to take effect.
	        pf.setPaper(paper);

	        //// Now check for orientation
	        attrib = aset.get(OrientationRequested.class);
	        if (attrib != null)
	        {
	            OrientationRequested orient = (OrientationRequested)attrib;
	            if (orient == OrientationRequested.LANDSCAPE)
	                pf.setOrientation(PageFormat.LANDSCAPE);
	            else if (orient == OrientationRequested.PORTRAIT)
	                pf.setOrientation(PageFormat.PORTRAIT);
	            else if (orient == OrientationRequested.REVERSE_LANDSCAPE)
	                pf.setOrientation(PageFormat.REVERSE_LANDSCAPE);
	            else if (orient == OrientationRequested.REVERSE_PORTRAIT)
	                pf.setOrientation(PageFormat.PORTRAIT);
	        }
	        return pf;
	    }

	    public static int getNumberOfPagesOfPrintable(Printable p, PageFormat pf){
	    	   // A 1x1 image supplies a Graphics to draw into, so pages are laid out without
	    	   // sending anything to a printer.
	    	   BufferedImage bi = new BufferedImage(1 , 1, BufferedImage.TYPE_INT_RGB); 
	    	   Graphics g = bi.createGraphics();
	    	   int numPages = 0;
	    	   
	    	    try {
					// Page indexes are asked in order from 0, and counting stops at the first one
					// not answered with PAGE_EXISTS; e.g. pages 0, 1 and 2 existing and 3
					// returning NO_SUCH_PAGE gives 3.
					while(p.print(g, pf, numPages) == Printable.PAGE_EXISTS)
					 {
					 numPages++;
					 }
				} catch (PrinterException e) {
					
				}
	    	
	    	 // If print throws a PrinterException, the number of pages counted before the failure
	    	 // is returned.
	    	 return numPages;
	    	}



	      /* PageFormat settings are in 1/72 inch as a Double, so
	       * values read in inches are multiplied by 72. */
	    private static final double DOTS_PER_INCH = 72.0;

	    }
