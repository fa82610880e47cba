/*
 * Holds a dialog's title, options, optional subtitles and the selected index that the listeners
 * update.
 */
package ui.choice;

public final class ChoiceItem {
    public final CharSequence title;
    public final CharSequence[] items;
    public CharSequence[] subtitles;
    public int selectedIndex;

    public ChoiceItem(String title, CharSequence[] items, int selected) {
        this.title = title;
        this.items = items;
        this.subtitles = null;
        this.selectedIndex = selected;
    }

    /**
     * Returns null for an index outside the items, such as -1.
     */
    public final CharSequence getSelectedText() {
        int index = this.selectedIndex;
        if (index >= 0) {
            CharSequence[] items = this.items;
            if (index < items.length) {
                return items[index];
            }
        }
        return null;
    }
}
