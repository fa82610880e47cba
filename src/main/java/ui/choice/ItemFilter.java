/*
 * Decides whether a chosen item is accepted; close-on-click dismisses only on true.
 */
package ui.choice;

public interface ItemFilter {
    boolean canSelect(ChoiceItem item);
}
