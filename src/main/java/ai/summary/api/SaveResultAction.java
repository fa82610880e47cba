/*
 * Finishes a task on success: it loads the task by id and marks it SUCCESS with error code 0 and
 * the current time. It writes the summary text to the path the listener's pathProvider builds from
 * id, client tag and type, then upserts the task. Returns the entity, or null when no row matches.
 */
package ai.summary.api;

import android.os.Handler;

import androidx.lifecycle.e1_2;

import app.poll.config.InitListener;

import app.summary.SummaryTaskEntity;

import app.util2.AppUtils;

import com.evvivel.ai_summary.task.SummaryStatus;

import functions.ResultSupplier;

import java.io.File;

public final class SaveResultAction implements ResultSupplier {
    public final String taskId;
    public final InitListener listener;
    public final String resultText;
    public final String fallbackText;

    public SaveResultAction(String taskId, InitListener listener, String resultText, String fallbackText) {
        this.taskId = taskId;
        this.listener = listener;
        this.resultText = resultText;
        this.fallbackText = fallbackText;
    }

    @Override
    public Object invoke() {
        Handler mainHandler = AiSummary.mainHandler;
        SummaryTaskEntity task = AiSummary.getDatabase().findByTaskId(taskId);
        if (task != null) {
            task.status = SummaryStatus.SUCCESS.getCode();
            task.errorCode = 0;
            task.updateTime = System.currentTimeMillis();
            // A null or empty path skips the file step; the task is still saved as a success, with
            // summaryFilePath unchanged.
            String path = listener.pathProvider.format(task.taskId, task.clientTag, task.taskType);
            if (path != null) {
                if (path.length() != 0) {
                    String text = resultText;
                    // fallbackText is written only when resultText is null; an empty resultText is
                    // written as it is.
                    if (text == null) {
                        text = fallbackText;
                    }
                    try {
                        File file = new File(path);
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        AppUtils.writeText(file, text);
                        // The path is stored only after the write returns, so a failed write keeps
                        // the previous path and is only reported.
                        task.summaryFilePath = path;
                    } catch (Exception ex) {
                        e1_2.i("AiSummary", "write result file failed path=" + path + " err=" + ex.getMessage());
                    }
                }
            }
            AiSummary.getDatabase().upsertInTransaction(task);
        }

        return task;
    }
}
