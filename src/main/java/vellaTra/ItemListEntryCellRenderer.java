/*
 * Renders ItemListEntry values in a JList with one reused opaque label whose text, font and colors
 * are set again for every cell. Tentative entries are bold italic and the others bold. A time
 * conflict turns the text red either way; otherwise tentative text is dark blue and the rest
 * black.
 */
package vellaTra;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ItemListEntryCellRenderer extends JLabel implements ListCellRenderer {

	// light blue background and blue border of selected item
  private static final Color HIGHLIGHT_COLOR = new Color(0.9f, 0.9f, 1.0f);
  private static final Color HIGHLIGHT_COLOR_BORDER = new Color(0.25f, 0.25f, 0.8f);

  public ItemListEntryCellRenderer() {
    setOpaque(true);
    setIconTextGap(0);
  }

  public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      // Every list value must be an ItemListEntry, since any other type makes this cast throw
      // ClassCastException.
      final ItemListEntry entry = (ItemListEntry)value;
      setText(entry.getTitle());
      if (entry.getTentative()){
          //set font according to what the element is.
          //set bold italic font
          setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
          if (entry.getTimeConflict()){
              setForeground(new Color(1.0f,0.0f,0.0f));
          }
          else {
              setForeground(new Color(0.0f,0.0f,0.5f));
          }
      }
      else {
          //set bold font
          setFont(new Font("Dialog", Font.BOLD, 12));
          if (entry.getTimeConflict()){
              setForeground(new Color(1.0f,0.0f,0.0f));
          }
          else {
              setForeground(new Color(0.0f,0.0f,0.0f));
          }
      }
      // Both branches set a background and a border because the same label is reused for each row;
      // the unselected white border keeps the row size the same as the selected blue one.
      if (isSelected) {
          setBackground(HIGHLIGHT_COLOR);
          setBorder(BorderFactory.createLineBorder(HIGHLIGHT_COLOR_BORDER));
      }
      else {
          setBackground(Color.WHITE);
          setBorder(BorderFactory.createLineBorder(Color.WHITE));
      }
      return this;
  }

}
