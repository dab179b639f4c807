/*
 * Shows a throwable's toString text followed by each stack frame on its own line, in a read-only
 * text area inside a 400 by 200 scroll pane, presented as an information dialog over the given
 * parent.
 */
package vellaTra;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PrintStackTrace {

	public static void message(Component parent, Throwable e){
		JOptionPane.showMessageDialog(parent,
				getErrorAndStack(e),
				"Stack Trace",
				JOptionPane.INFORMATION_MESSAGE);
	}

	private static JScrollPane getErrorAndStack(Throwable e){
		JTextArea jta =  new JTextArea();
		String mes = "";
		StackTraceElement[] starray = e.getStackTrace();
		mes = "Error:  " + e.toString() + "\n\nStack Trace: \n";
		for (int i = 0; i < starray.length; i++){
			mes = mes + starray[i].toString() + "\n";
		}
		jta.setEditable(false);
		jta.setText(mes);
		JScrollPane jsp = new JScrollPane(jta);
		jsp.setPreferredSize(new Dimension(400,200));

		return jsp;
	}	

}
