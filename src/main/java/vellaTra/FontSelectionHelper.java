/*
 * Subclasses GraphicsEnvironment only to forward every method shown to the platform's local
 * graphics environment, so an instance can be created and asked for screen devices, the default
 * device, image graphics and font lists. No state is kept; each call looks up
 * GraphicsEnvironment.getLocalGraphicsEnvironment() at the time it is made.
 */
package vellaTra;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.util.Locale;

public class FontSelectionHelper extends GraphicsEnvironment{

	public FontSelectionHelper(){
		super();
	}

	public GraphicsDevice[] getScreenDevices() throws HeadlessException{
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
	}
	
	public GraphicsDevice getDefaultScreenDevice() throws HeadlessException{
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}

	public Graphics2D createGraphics(final BufferedImage img){
		return GraphicsEnvironment.getLocalGraphicsEnvironment().createGraphics(img);
	}

	public Font[] getAllFonts(){
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
	}

	public String[] getAvailableFontFamilyNames(){
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}

	public String[] getAvailableFontFamilyNames(final Locale l){
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(l);
	}

}
