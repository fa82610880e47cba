package app.audio4;

/**
 * Holds an id, a title, and start and end positions for an item.
 */
public final class ItemMeta {
    public int id;
    public String title;
    public int start;
    public int end;
}
