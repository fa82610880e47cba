/*
 * A mutable holder for a task's byte progress (current size and total size), with a readable
 * toString.
 */
package app.task3;

public final class TaskProgress {
    public String taskId;
    public long currentSize;
    public long totalSize;
    public String key;

    @Override
    public String toString() {
        return "Progress{taskId='" + this.taskId + "', key='" + this.key + "', currentSize=" + this.currentSize + ", totalSize=" + this.totalSize + "}";
    }
}
