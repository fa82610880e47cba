package storage;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import app.core2.LoadResultTask;
import app.core2.LoadedListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The transcripts read from their files, kept in memory by buildKey(type, audio id). submit reads
 * one (once, while it is not in memory) and hands it to every LoadedListener.
 */
public final class ResultCache {
    public final LruCache<String, List> memoryCache = new LruCache<>(20);
    public final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<>());
    public final ArrayList<LoadedListener> listeners = new ArrayList<>();

    public String buildKey(int type, String audioId) {
        return type + "_" + audioId;
    }

    /**
     * The results of this type for the audio, from memory or else read from path in the
     * background; label is passed on to the listeners.
     */
    public void submit(int type, String audioId, String label, String path) {
        String key = buildKey(type, audioId);
        List cached = memoryCache.get(key);
        if (cached != null) {
            for (LoadedListener listener : new ArrayList<>(listeners)) {
                listener.onLoaded(audioId, cached, type, label);
            }
            return;
        }
        // An audio without this transcript (empty path) reports an empty list, so a listener
        // waiting on both types hears from each.
        if (!loadingKeys.add(key)) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String content = "";
            try {
                File file = new File(path == null ? "" : path);
                if (file.isFile()) {
                    content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                content = "";
            }
            new LoadResultTask(this, audioId, type, content, label).invoke();
        });
    }
}
