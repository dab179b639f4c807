/*
 * A blank one-space label whose font size, 4 by default or the given height, sets the vertical gap
 * it takes up in a layout.
 */
package vellaTra;

import java.awt.Font;

import javax.swing.JLabel;

public class SmallVertSpace extends JLabel {
	
	public SmallVertSpace(){
		
		this.setFont(new Font("DEFAULT", Font.PLAIN, 4));
		this.setText(" ");
		
	}
	
	public SmallVertSpace(int height){
		
		this.setFont(new Font("DEFAULT", Font.PLAIN, height));
		this.setText(" ");
		
	}
	

}
