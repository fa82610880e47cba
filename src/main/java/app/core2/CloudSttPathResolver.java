package app.core2;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.transcript.TranscriptViewModel;
import app.util2.AppUtils;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import discovery.DbCursorUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the transcripts of each audio per STT type (1 offline, 2 online): where their files are,
 * the results in memory while a recognition runs, the views waiting for them and one SttManager
 * per type that queues the recognitions.
 */
public final class CloudSttPathResolver {
    /** Results in memory by buildKey(type, audio id); kind 19 entries mark parts still to come. */
    public final HashMap<String, List> resultCache = new HashMap<>();
    /** SttModelRequest of the view waiting for each buildKey(type, audio id). */
    public final HashMap<String, SttModelRequest> requests = new HashMap<>();
    /** Keys grouped by the lifecycle that asked for them, dropped when it is destroyed. */
    public final HashMap<String, Set<String>> keysByLifecycle = new HashMap<>();
    /** PlayProgressListener (the STT tabs) refreshed when results are saved. */
    public final ArrayList<Object> listeners = new ArrayList<>();
    /** One SttManager per STT type. */
    public final HashMap<Integer, SttManager> recognitionTasks = new HashMap<>();
    /** "id,type" of recognitions that finished. */
    public final HashSet<String> completedKeys = new HashSet<>();

    public String buildKey(int type, String audioId) {
        return audioId + "," + type;
    }

    /** The manager of one STT type, made on first use with this resolver as its history store. */
    public SttManager getManager(int type) {
        SttManager manager = recognitionTasks.get(type);
        if (manager == null) {
            manager = new SttManager(type);
            manager.historyStore = this;
            recognitionTasks.put(type, manager);
        }
        return manager;
    }

    /** The task being recognized now: offline first, then online. */
    public SttTask getCurrentTask() {
        for (int type = 1; type <= 2; type++) {
            SttManager manager = recognitionTasks.get(type);
            if (manager != null && manager.current != null) {
                return manager.current;
            }
        }
        return null;
    }

    /** Whether results of this type are in memory or saved for the audio. */
    public boolean hasCachedResult(AudioRecordItem audio, int type) {
        if (audio == null) return false;
        String id = String.valueOf(audio.audio.getId());
        List cached = resultCache.get(buildKey(type, id));
        if (cached != null && !cached.isEmpty()) return true;
        return hasTranscript(audio, type);
    }

    /** Whether the audio has results of this type or a recognition of it is queued or running. */
    public boolean isAvailable(AudioRecordItem audio, int type) {
        if (audio == null) return false;
        SttManager manager = recognitionTasks.get(type);
        if (manager != null && manager.tasksByName.containsKey(String.valueOf(audio.audio.getId()))) {
            return true;
        }
        return hasCachedResult(audio, type);
    }

    /** Drops every queued or running recognition of this audio and type. */
    public void stop(AudioRecordItem audio, int type) {
        if (audio == null) return;
        SttManager manager = recognitionTasks.get(type);
        if (manager == null) return;
        String id = String.valueOf(audio.audio.getId());
        List<SttTask> tasks = manager.tasksByName.remove(id);
        if (tasks != null) {
            for (SttTask task : tasks) {
                manager.queue.remove(task);
                manager.pendingKeys.remove(SttManager.buildKey(task.duration, task.name));
            }
        }
        SttTask current = manager.current;
        if (current != null && id.equals(current.name)) {
            // State 1 makes late results of the dropped recognizer be ignored.
            manager.state = 1;
            manager.current = null;
            manager.currentRecognizer = null;
            manager.schedule();
        }
    }

    /** Stops the recognition and forgets the results held in memory. */
    public void reset(AudioRecordItem audio, int type) {
        if (audio == null) return;
        stop(audio, type);
        String id = String.valueOf(audio.audio.getId());
        String key = buildKey(type, id);
        resultCache.remove(key);
        completedKeys.remove(key);
    }

    /**
     * Hands the view the results of this audio and type. Saved results are read from their file
     * when nothing is in memory; with a recognizer given (start) they are recognized again, up to
     * limit ms (-1 the whole audio).
     */
    public void recognize(TranscriptViewModel view, AudioRecordItem audio, int type, Lifecycle lifecycle,
                          long limit, boolean start, SttConfig recognizer) {
        if (audio == null) return;
        String id = String.valueOf(audio.audio.getId());
        String key = buildKey(type, id);
        requests.put(key, new SttModelRequest(view, start, recognizer));
        if (lifecycle != null) {
            String owner = lifecycle.toString();
            Set<String> keys = keysByLifecycle.get(owner);
            if (keys == null) {
                keys = new HashSet<>();
                keysByLifecycle.put(owner, keys);
                lifecycle.addObserver(new LifecycleCleanup(this));
            }
            keys.add(key);
        }
        List list = resultCache.get(key);
        if (start && recognizer != null) {
            int duration = (int) audio.audio.getDuration();
            int end = limit > 0 && (duration <= 0 || limit < duration) ? (int) limit : duration;
            list = new ArrayList();
            // The placeholder ending at the task's duration is where the results are inserted.
            list.add(ResultData.createTimed(0, end, 0));
            resultCache.put(key, list);
            getManager(type).enqueue(id, audio.audio.getPath(), 0, end, recognizer);
        } else if (list == null) {
            String path = resolvePath(type, audio, id);
            list = TextUtils.isEmpty(path) ? new ArrayList() : DbCursorUtil.readResults(path);
        }
        if (view != null) {
            view.speakerList = list;
            view.labelsLiveData.postValue(list);
        }
    }

    /** Path of the transcript file of this type, or "" when the audio has none. */
    public static String resolvePath(int type, AudioRecordItem item, String audioId) {
        if (item == null) return "";
        return resolve(type, item.audio.getOnlineTextPath(), item.audio.getTextPath(), audioId);
    }

    /**
     * Type 1 is the offline text, type 2 the online one (unless it is the offline file); else the
     * file the cloud sync stores for the audio, if it is there.
     */
    public static String resolve(int type, String onlineTextPath, String offlineTextPath, String audioId) {
        String path = null;
        if (type == 1) {
            path = offlineTextPath;
        } else if (type == 2 && onlineTextPath != null && !onlineTextPath.equals(offlineTextPath)) {
            path = onlineTextPath;
        }
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        if (!TextUtils.isEmpty(audioId)) {
            File synced = AppUtils.getIdFile(type, audioId);
            if (synced.exists()) {
                return synced.getAbsolutePath();
            }
        }
        return path == null ? "" : path;
    }

    /** Whether a transcript file of this type with content exists for the item. */
    public static boolean hasTranscript(AudioRecordItem item, int type) {
        if (item == null) return false;
        String path = resolvePath(type, item, String.valueOf(item.audio.getId()));
        return !TextUtils.isEmpty(path) && new File(path).length() > 0;
    }

    /**
     * Writes the results of one audio to its transcript file in the background, then runs after
     * (if any).
     */
    public static void saveResults(int type, Runnable after, String audioId, List list) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            AudioRecordItem item = AudioManager2.getInstance().findById(audioId);
            String path = resolvePath(type, item, audioId);
            File file = TextUtils.isEmpty(path) ? AppUtils.getIdFile(type, audioId) : new File(path);
            try {
                DbCursorUtil.writeList(new ArrayList<Object>(list), file, false);
                if (item != null && !file.getAbsolutePath().equals(path)) {
                    if (type == 1) {
                        item.audio.setTextPath(file.getAbsolutePath());
                    } else {
                        item.audio.setOnlineTextPath(file.getAbsolutePath());
                    }
                    AudioManager2.getInstance().notifyAudioUpdated(item);
                }
            } catch (Exception e) {
                return;
            }
            if (after != null) {
                after.run();
            }
        });
    }
}
