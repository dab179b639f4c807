/*
 * Prints a BufferedImage as a poster tiled across pages, followed by one page of text about the
 * job. print recomputes the tile grid from the page format on every call, draws the tile for the
 * requested page at the imageable origin, and draws the text on the page after the last tile. The
 * Pageable methods return this object and the stored format for every index, so the job ends only
 * when print returns 1 (Printable.NO_SUCH_PAGE).
 */
package vellaTra;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public class BufferedImagePrinter implements Pageable, Printable
  {
	/**
	 * Overlap shared by neighbouring tiles, in points divided by dpi, i.e. inches; each new row or
	 * column starts page size minus overlap further into the image.
	 */
	private double VertOverlap = 0;
	private double HorOverlap = 0;
    
    private BufferedImage PrintImage = null;
    /**
     * Physical size of the whole printout in the same units; the image's pixel size divided by
     * these gives pixels per unit.
     */
    private double ImageWidth, ImageHeight;
    
    private String infoFile;
    
    private int numpages = 0;
    
    private PageFormat pageFormat;
    
    private int FontSize = 10;
    private int dpi = 72;

    public BufferedImagePrinter (PageFormat pf, BufferedImage bi, double w, double h, double vo, double ho, String str) 
      {
          pageFormat = pf;
          VertOverlap = vo;
          HorOverlap = ho;
          PrintImage = bi;
          ImageWidth = w;
          ImageHeight = h;
          infoFile = str;
       }
   
	public PageFormat getPageFormat() 
	  {
		return pageFormat;
	  }
	
	public void setPageFormat(PageFormat pf) 
	  {
		 pageFormat = pf;
	  }

 public int print(Graphics g, PageFormat pf, int page) throws PrinterException
    {
      int left = (int) pf.getImageableX();
      int right = (int) (pf.getImageableX() + pageFormat.getImageableWidth());
      int top = (int) pf.getImageableY();
      int bottom = (int) (pf.getImageableY() + pageFormat.getImageableHeight());
    
      int height = (int)pf.getImageableHeight();
      int width = (int)pf.getImageableWidth();
    
      double PageWidth = (double)width/dpi;
      double PageHeight = (double)height/dpi;

      Font plainFont = new Font("Serif", Font.PLAIN, FontSize);

      double dpiw = PrintImage.getWidth()/ImageWidth;
      double dpih = PrintImage.getHeight()/ImageHeight;

      // Example: a 20 x 15 image on a 7.5 x 10 imageable area with 0.5 overlaps gives numvert =
      // ceil(15/9.5) = 2 and numhor = ceil(20/7) = 3, so pages 0 to 5 are tiles and page 6 is the
      // info page.
      int numvert = (int) Math.ceil(ImageHeight/(PageHeight - VertOverlap));
      int numhor = (int) Math.ceil(ImageWidth/(PageWidth - HorOverlap));
      numpages = numvert*numhor;
    
      numpages++; // for info page
    
    // The last page holds the info text; every other page prints one tile of the image
    if ( page < numpages )
      {
        // If the info text is blank after trimming, the last index returns 1, so the job ends
        // after the tiles.
        if (page >= (numpages - 1) )
          {
            if (!infoFile.trim().equalsIgnoreCase(""))
              {
                Graphics2D g2d = (Graphics2D) g;

                g2d.setFont(plainFont);

                int fontheight = g2d.getFontMetrics().getHeight();

                int pos = 0;

                int nextpos = 0;
                int line = 1;

                g2d.setColor(Color.BLACK);

				// Each line-feed-terminated line is drawn one font height lower; line starts at 1
				// because drawString places the baseline.
				while( infoFile.indexOf( (char)10, pos ) >= 0)
				    {
				        nextpos = infoFile.indexOf( (char)10, pos);
						String s = infoFile.substring( pos, nextpos );
					    g2d.drawString(s, left, top + (line * fontheight) );		       
					    pos = nextpos + 1;
					    line++;
				    }
				g2d.drawString(infoFile.substring(pos), left, top + (line * fontheight) );
				    
				line++;
				g2d.drawString("Print Job Attributes", left, top + (line * fontheight) );
				line++;
				g2d.drawString("   Number of Pages Vertically:  "+numvert, left, top + (line * fontheight) );
				line++;
				g2d.drawString("   Number of Pages Horizontally:  "+numhor, left, top + (line * fontheight) );
		            
          return 0;
          }
		else
	      return 1;
          }
        else    
          {
            int vertoffset, horoffset, pixelcropwidth, pixelcropheight;
            
            Graphics2D g2d = (Graphics2D) g;

			// Tiles run down each column first: page % numvert is the row and page / numvert is
			// the column, each scaled to pixels by step size times pixels per unit.
			vertoffset = (int) ( (page % numvert) * (dpih * (PageHeight - VertOverlap)));
 			horoffset =  (int) ( (page / numvert) * (dpiw * (PageWidth - HorOverlap)));
			pixelcropwidth = (int) (PageWidth * dpiw);
			pixelcropheight = (int) (PageHeight * dpih);
			
			// Edge tiles are cut to the pixels left: with 100 pixels per unit, a 2000-pixel-wide
			// image and a 7-unit step, column 2 starts at 1400 and its 750-pixel crop shrinks to
			// 600.
			if (vertoffset + pixelcropheight > (PrintImage.getHeight() - 1))
			  pixelcropheight = PrintImage.getHeight() - vertoffset;

			if (horoffset + pixelcropwidth > (PrintImage.getWidth() - 1))
			  pixelcropwidth = PrintImage.getWidth() - horoffset;
			
            int printheight = (int)(pixelcropheight/dpih*dpi);
            int printwidth =  (int)(pixelcropwidth/dpiw*dpi);
            
            try 
			  {
				// Any exception from cropping or drawing is ignored, and the page still counts as
				// printed.
				BufferedImage printpart = PrintImage.getSubimage(horoffset, vertoffset, pixelcropwidth, pixelcropheight);
            
   	            g2d.drawImage(printpart, left, top, printwidth, printheight, null);
			  }
			catch (Exception e)
			  {}
			  
            return 0;
           }
            
      }
    else
		 return 1;
    
  }

	public int getNumberOfPages() 
	  {
		return 9999;
      }

	public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException 
	  {
		return pageFormat;
      }

	public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException 
	  {
		return this;
     }

  }
