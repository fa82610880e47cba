package action;

/**
 * Sizing and cleanup hooks of a resource holder.
 */
public interface ActionBuilder {
    long adjustSize(long size);

    void cleanup();
}
