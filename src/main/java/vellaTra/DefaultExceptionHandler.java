package vellaTra;

import javax.swing.JOptionPane;

//This class is responsible for the default error handling. It will output the error to the user.

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler{
	PersonalVellaTra parent;

	public DefaultExceptionHandler(final PersonalVellaTra printer){
		parent = printer;
	}

	/**
	 * Shows the exception text, then a full stack trace only if the user answers yes. The dialog
	 * is modal and belongs to parent.
	 */
	public void uncaughtException(final Thread t, final Throwable e) {
		final String message = "An uncaught exception (runtime error) has occurred:  "+e.toString()+".\nWould you like to see a detailed description of the error?";
		final int ans = JOptionPane.showConfirmDialog(parent, message, "Exception (Runtime Error) Occurred", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		if (ans == JOptionPane.YES_OPTION){
			PrintStackTrace.message(parent, e);
		}
	}
}
