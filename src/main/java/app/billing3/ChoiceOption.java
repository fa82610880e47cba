/*
 * Holds one selectable option identified by a ColumnHeader key; the two-argument constructor
 * creates it already selected.
 */
package app.billing3;

public final class ChoiceOption {
    public String label;
    public boolean selected;
    public ColumnHeader key;

    public ChoiceOption() {
    }

    public ChoiceOption(ColumnHeader key, String label) {
        this.key = key;
        this.label = label;
        this.selected = true;
    }
}
