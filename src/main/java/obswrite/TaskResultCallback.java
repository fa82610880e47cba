package obswrite;

/** Plain declaration: takes the result of one task from its bucket. */
public class TaskResultCallback {
    public final String taskId;
    public final String bucket;

    public TaskResultCallback(String taskId, String bucket) {
        this.taskId = taskId;
        this.bucket = bucket;
    }
}
