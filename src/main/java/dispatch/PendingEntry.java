package dispatch;

/** A queued task as CallbackHub reports it: whether it completed and how many items it holds. */
public class PendingEntry {
    public boolean complete;
    public int count;
}
