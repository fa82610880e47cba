package task;

/**
 * A delete request; ActionRunnable kind 2 marks it handled.
 */
public final class DeleteRequest {
    public boolean handled;
}
