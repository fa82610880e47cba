/*
 * Runs speech-to-text tasks for one result type, one at a time. enqueue rejects a repeated
 * name-and-duration key, files the task by name and in the queue, and calls schedule. For type 1,
 * schedule tells AudioSttService whether work remains; then, if no task is running, it starts the
 * highest-priority task on a new AudioCache with a HistoryResultListener attached. That listener's
 * onError clears current and calls schedule again, which moves the queue along.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import app.util2.AppUtils;
import com.solvavan.superrecorder.service.AudioSttService;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class SttManager {
    /**
     * A key stays here until HistoryResultListener.onError removes it in state 0, and while it is
     * here the same request cannot be enqueued again.
     */
    public final HashSet<String> pendingKeys = new HashSet<>();
    /**
     * Whether this map is empty decides which action schedule sends to the service.
     */
    public final HashMap<String, List<SttTask>> tasksByName = new HashMap<>();
    public final ArrayList<SttTask> queue = new ArrayList<>();
    public SttTask current;
    public AudioCache currentRecognizer;
    public CloudSttPathResolver historyStore;
    /**
     * Set to 0 when a task starts. HistoryResultListener ignores results in state 1 and skips
     * cleanup and rescheduling in state 2.
     */
    public int state = 0;
    public final int type;

    public SttManager(int type) {
        this.type = type;
    }

    public static String buildKey(int durationMillis, String name) {
        return android.support.v4.media.a_2.m(name, ",", durationMillis);
    }

    public final void schedule() {
        // Only type 1 managers talk to the service.
        if (this.type == 1) {
            // Tell the STT service whether tasks remain; failures are ignored.
            if (tasksByName.isEmpty()) {
                try {
                    Context context = com.solvavan.superrecorder.App.appContext;
                    if (context != null) {
                        Intent intent = new Intent(context, AudioSttService.class);
                        intent.putExtra("action_key", 2);
                        context.startService(intent);
                    }
                } catch (Exception ignored) {
                }
            } else {
                try {
                    Context context = com.solvavan.superrecorder.App.appContext;
                    if (context != null) {
                        Intent intent = new Intent(context, AudioSttService.class);
                        intent.putExtra("action_key", 1);
                        // From API 26, a service that is to run in the foreground must be started
                        // with startForegroundService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(context, intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // Nothing starts while a task is current, so at most one task runs per manager.
        if (current == null && !queue.isEmpty()) {
            SttTask next = null;
            synchronized (queue) {
                for (SttTask item : queue) {
                    // The strict < keeps the earliest queued task on ties. enqueue always sets
                    // priority 1, so enqueued tasks run in queue order; for example, priorities 1
                    // and 1 pick the first.
                    if (next == null || next.priority < item.priority) {
                        next = item;
                    }
                }
            }

            if (next != null) {
                current = next;
                // The recognizer starts from the task's startOffset, which HistoryResultListener
                // advances as results arrive.
                currentRecognizer = new AudioCache(next.sourcePath, next.startOffset, next.duration, type, next.engine);
                HistoryResultListener listener = new HistoryResultListener(this);
                ArrayList<SttCallback> pending = currentRecognizer.pending;
                if (!pending.contains(listener)) {
                    pending.add(listener);
                }

                state = 0;
                AudioCache recognizer = currentRecognizer;
                String filePath = recognizer.filePath;
                // Loading runs only for a non-empty path that is not yet prepared. reset is set
                // here, and OffsetForwarder forwards errors only while it is true.
                if (!TextUtils.isEmpty(filePath) && !recognizer.prepared) {
                    recognizer.reset = true;
                    File temp = AppUtils.createTempFile(".wav");
                    // Without a temp file the source is prepared directly. Otherwise prepared is
                    // set before the load starts, and AudioLoadTask gets the source and temp paths
                    // on the thread pool.
                    if (temp == null) {
                        recognizer.prepareSource(filePath);
                    } else {
                        recognizer.prepared = true;
                        recognizer.loadTask = new AudioLoadTask(recognizer);
                        recognizer.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{filePath, temp.getAbsolutePath()});
                    }
                }
            }
        }

    }

    public final void enqueue(String name, String sourcePath, int startOffset, int duration, SttConfig config) {
        String key = buildKey(duration, name);
        HashSet<String> pendingKeys = this.pendingKeys;
        // A duplicate name-and-duration request returns silently and creates no new task.
        if (pendingKeys.contains(key)) {
            return;
        }
        pendingKeys.add(key);

        SttTask task = new SttTask();
        task.name = name;
        task.sourcePath = sourcePath;
        task.startOffset = startOffset;
        task.duration = duration;
        task.priority = 1;
        task.engine = config;
        HashMap<String, List<SttTask>> byName = tasksByName;
        List<SttTask> list = byName.get(name);

        // Each name maps to a list, so several durations of one name can be queued at once.
        if (list == null) {
            list = new ArrayList<>();
            byName.put(name, list);
        }
        list.add(task);

        queue.add(task);
        schedule();
    }
}
