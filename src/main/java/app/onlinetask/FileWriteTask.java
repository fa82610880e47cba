/*
 * Runs for one response, identified by request id, and settles the file list it was given. It
 * finds the running task through the owner's queue. Then, for each NamedValue, it either uses the
 * path the path creator already offers, or writes the value as file content and replaces it with
 * the written path. It returns false when the request id or task is no longer known, or when a
 * write fails. Otherwise it returns true.
 */
package app.onlinetask;

import android.text.TextUtils;

import functions.ResultSupplier;
import request.config.NamedValue;
import request.config.RequestConfig;
import app.task3.RecordTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class FileWriteTask implements ResultSupplier {

    public final TaskListener owner;
    public final int requestId;
    public final List files;

    public FileWriteTask(TaskListener owner, int requestId, List files) {
        this.owner = owner;
        this.requestId = requestId;
        this.files = files;
    }

    @Override
    public final Object invoke() {
        AbstractTaskQueue queue = this.owner.queue;
        String taskId = (String) queue.idToTaskId.get(this.requestId);
        RecordTask task;
        // The request was already settled or cancelled, so no file is touched.
        if (taskId == null) {
            return false;
        } else {
            task = queue.findTask(taskId);
            if (task == null) {
                return false;
            } else {
                Iterator iterator = this.files.iterator();

                while (iterator.hasNext()) {
                    NamedValue file = (NamedValue) iterator.next();
                    RequestConfig config = queue.config;

                    // A non-empty hint is used as the file's path directly, with nothing written.
                    String filePath = config.pathCreator.getHint(task, file);
                    if (TextUtils.isEmpty(filePath)) {
                        String resolvedPath = config.pathCreator.format2(task, file);
                        String content = file.value;
                        File localFile = new File(resolvedPath);
                        File parent = localFile.getParentFile();
                        // Missing parent directories are created before opening the file.
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }

                        FileOutputStream fileOutputStream = null;

                        try {
                            // Append is false, so an existing file is truncated and overwritten.
                            fileOutputStream = new FileOutputStream(localFile, false);
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            fileOutputStream.write(content.getBytes());
                        } catch (Exception e) {
                            // Returns at the first failed write. Entries handled earlier keep
                            // their replaced paths, and the finally block still closes the stream.
                            return false;
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The value changes from content to path only after a successful write.
                        file.value = resolvedPath;
                    } else {
                        file.value = filePath;
                    }
                }

                return true;
            }
        }
    }
}
