/*
 * A list item holding a title plus tentative and time-conflict flags, with no setters; toString
 * returns the title, and ItemListEntryCellRenderer reads the flags to choose a font and color.
 */
package vellaTra;

public class ItemListEntry {
    private String title;
    private boolean tentative = false;
    private boolean timeconflict = false;
    public ItemListEntry(final String thetitle, final boolean isTimeConflict, final boolean isTentative){
        title = thetitle;
        tentative = isTentative;
        timeconflict = isTimeConflict;
    }

    public String getTitle(){
        return title;
    }

    public boolean getTentative(){
        return tentative;
    }

    public boolean getTimeConflict(){
        return timeconflict;
    }

    public String toString(){
        return title;
    }
}
