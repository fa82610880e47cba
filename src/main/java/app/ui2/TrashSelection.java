/*
 * Holds two lists, one for selected items and one for removed items, both created empty.
 */
package app.ui2;

import java.util.ArrayList;

public final class TrashSelection {
    public final ArrayList selectedItems = new ArrayList();

    public final ArrayList removedItems = new ArrayList();
}
