package reuse;

/** A pooled holder: data and header are cleared before it goes back to the pool. */
public class ReusableItem {
    public Object data;
    public Object header;
}
