package app.upload;

import com.google.android.gms.tasks.Task;

// 语义标记：上传任务。
public abstract class UploadTask extends Task<Object> {
}
