/*
 * One choice row: label is the text shown, and value is what gets compared with the selection and
 * stored as the row tag.
 */
package app.dialog;

public final class ChoiceItem {
    public String label;
    public String value;
}
