/*
 * Shows a single-selection list of professors with two checkboxes, both checked at start, labelled
 * for loading schedules and office hours. The constructor copies the parent's faculty into this
 * panel's own list as clone() results, then adds one display string per professor to the list
 * model in the same order. List index i and faculty index i therefore name the same professor.
 * Callers read the public checkboxes and list directly.
 */
package vellaTra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

public class ProfessorEditorPanel extends JPanel {
	 private 					PersonalVellaTra parent = null;

	 public  					ClassLoader cl = this.getClass().getClassLoader();

     public  					JList ProfessorDisplay;
     private  					DefaultListModel ProfessorModel;
	 private  					JToolBar MainTools;
  	 public                     ArrayList<Professor> faculty = new  ArrayList<Professor>();
  	 
  	 /**
  	  * Both boxes start checked and are public, so code outside the panel reads their state.
  	  */
  	 public                     JCheckBox updateScheduleInfo = new JCheckBox("Load Schedule",true);
  	 public                     JCheckBox updateOfficeHourInfo = new JCheckBox("Load Office Hours",true);
  	 
 		/**
 		 * parent must be set before setupPanel runs, because setupPanel reads parent.faculty; a
 		 * null parent makes it throw NullPointerException.
 		 */
 		public ProfessorEditorPanel(PersonalVellaTra newParent){
			parent = newParent;
			setupPanel();
		}

		private void setupPanel(){
			 ProfessorModel = new DefaultListModel();
		     ProfessorDisplay = new JList(ProfessorModel);
		     ProfessorDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		     JScrollPane ProfessorScrollPane = new JScrollPane(ProfessorDisplay);
		     ProfessorScrollPane.setPreferredSize(new Dimension(300,300));
             JPanel ToolLine = new JPanel();
             ToolLine.setLayout(new GridLayout(2,1));
             ToolLine.add(updateScheduleInfo);
             ToolLine.add(updateOfficeHourInfo);
             ToolLine.setBorder(BorderFactory.createTitledBorder(" Information to Load "));
		     setLayout(new BorderLayout());
		     add(ToolLine,BorderLayout.SOUTH);
		     add(ProfessorScrollPane,BorderLayout.CENTER);
		     for(int i=0; i< parent.faculty.size(); i++){
		    	 faculty.add(parent.faculty.get(i).clone());
		     }
		     // Bounded by parent.faculty.size() but indexes the local list. That works only
		     // because the loop above has just filled it to the same size.
		     for(int i=0; i< parent.faculty.size(); i++){
		        ProfessorModel.addElement(faculty.get(i).toDisplayString());
		     }

		}
}
