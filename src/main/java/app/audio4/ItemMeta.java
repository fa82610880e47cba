package app.audio4;

/**
 * Holds an id, a title, and start and end positions for an item.
 */
public final class ItemMeta {
    public int id;
    public String title;
    public int start;
    public int end;
    /** The tip text shown by the spotlight guide. */
    public int textRes;
    /** The spotlight shape: 1 a rounded rectangle, anything else a circle. */
    public int shape;
}
