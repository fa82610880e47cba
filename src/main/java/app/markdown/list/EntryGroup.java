/*
 * Holds a fixed nesting level and a mutable list of child objects.
 */
package app.markdown.list;

import java.util.ArrayList;

public final class EntryGroup {
    public final int level;
    public final ArrayList<Object> children = new ArrayList<>();

    public EntryGroup(int level) {
        this.level = level;
    }
}
