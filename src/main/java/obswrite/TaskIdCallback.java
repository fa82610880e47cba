package obswrite;

/** Plain declaration: handles the task id of a result request. */
public class TaskIdCallback {
    public final String taskId;

    public TaskIdCallback(String taskId) {
        this.taskId = taskId;
    }
}
