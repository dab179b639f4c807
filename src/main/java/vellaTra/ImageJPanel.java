/*
 * Shows one BufferedImage scaled to fit the panel, keeping its aspect ratio, centered on the axis
 * with room to spare and framed in black. With no image, it clears to the background color and
 * frames the whole panel. setImage swaps the image and repaints.
 */
package vellaTra;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ImageJPanel extends JPanel{

	private BufferedImage displayImage = null;
	private Color backgroundColor = new Color(1.0f,1.0f,1.0f);

	public ImageJPanel(){
		super();
		setVisible(true);
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}

	public ImageJPanel(final BufferedImage image){
		super();
		displayImage = image;
		setVisible(true);
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}
	
	public void setImage(final BufferedImage image){
		displayImage = image;
		repaint();
	}
	
	public void setBackgroundColor(final Color color){
		if (color != null){
			// Only red, green and blue are copied, so any alpha is dropped; null resets to white.
			backgroundColor = new Color(color.getRed(), color.getGreen(), color.getBlue());
		}
		else {
			backgroundColor = new Color(1.0f,1.0f,1.0f);
		}
		setBackground(backgroundColor);
	}
	
	public Color getBackgroundColor(){
		return backgroundColor;
	}

	/**
	 * Compares the width the image would have at full panel height with the panel width to choose
	 * the limiting axis. A 200x100 image in a 300x300 panel gives testwidth 600 > 300, so the
	 * width fills: drawn 300x150 at y = (300-150)/2 = 75.
	 */
	public void paint(final Graphics g){
		paintComponent(g);
		final Graphics2D g2 = (Graphics2D)g;
		final Dimension size = getSize();
		if (displayImage != null){
			final int imageWidth = displayImage.getWidth();
			final int imageHeight = displayImage.getHeight();
			final double aspectRatio = (double)imageWidth/imageHeight;
			final double testwidth = size.height*aspectRatio;
			if (testwidth > size.width){
				g2.drawImage(displayImage, 0, (size.height-(int)((double)imageHeight/imageWidth*size.width))/2, size.width, (int)((double)imageHeight/imageWidth*size.width), null);
				g2.setColor(Color.BLACK);
				g2.drawRect(0, (size.height-(int)((double)imageHeight/imageWidth*size.width))/2, size.width-1, (int)((double)imageHeight/imageWidth*size.width)-1);
			}
			else {
				g2.drawImage(displayImage, (size.width-(int)((double)imageWidth/imageHeight*size.height))/2, 0, (int)((double)imageWidth/imageHeight*size.height), size.height, null);
				g2.setColor(Color.BLACK);
				g2.drawRect((size.width-(int)((double)imageWidth/imageHeight*size.height))/2, 0, (int)((double)imageWidth/imageHeight*size.height)-1, size.height-1);
			}
		}
		else {
			g2.setBackground(backgroundColor);
			g2.clearRect(0,0,size.width,size.height);
			g2.setColor(Color.BLACK);
			g2.drawRect(0,0,size.width-1,size.height-1);
		}
	}
	
	/**
	 * Calls paint directly, which begins with paintComponent.
	 */
	public void update(final Graphics g){
		paint(g);
	}
	
	public void update(){
		repaint();
	}
}
