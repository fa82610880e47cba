package app.audio4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.y_2;

import app.media.PrefsStore;
import app.util2.AppUtils;

import java.io.File;

/**
 * Holds the context used for app-private paths and the in-memory launch counter.
 */
public final class RecordingFiles {

    public Context context;
    public int openCount;
    public boolean active;
    /** 1 when this start should show the guide (the first launch of the app), else 0. */
    public int guideState;

    /**
     * Allocates a new output file in the output directory, adding a numeric
     * suffix if the base name collides.
     */
    public static File createUniqueFile(String baseName, String extension) {
        File musicDir = AppUtils.getPublicMusicDir();
        int maxPathLen = musicDir.getAbsolutePath().length();
        File output = new File(musicDir, AppUtils.truncateName(maxPathLen, baseName + extension));
        if (output.exists()) {
            // Tries suffixes _1 to _999 in order and keeps the first free name, e.g. "rec.m4a"
            // taken gives "rec_1.m4a".
            for (int i = 1; i < 1000; i++) {
                output = new File(musicDir, AppUtils.truncateName(maxPathLen, baseName + "_" + i + extension));
                if (!output.exists()) break;
            }
        }
        return output;
    }

    /**
     * Called when the launcher screen is created: keeps the application context, counts the launch
     * and decides whether the guide is shown (only on the very first launch).
     */
    public final void init() {
        if (context == null) {
            context = com.solvavan.superrecorder.App.appContext;
        }
        recordAppOpen();
        guideState = openCount == 1 ? 1 : 0;
    }

    /** A cache directory for results keyed by key, created when missing. */
    public final File dirFor(String key) {
        File dir = new File(context.getCacheDir(), "speaker/" + key + "/");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public final File getTaskDir(String taskId) {
        File dir = new File(context.getFilesDir(), y_2.p("tasks/", taskId, "/"));
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Returns a new temp WAV path under the app files directory.
     */
    public final String createTempWavPath() {
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // return the same path.
        String name = System.currentTimeMillis() + ".wav";
        File parent = new File(context.getFilesDir(), "/temp/");
        if (!parent.exists()) parent.mkdirs();
        return new File(parent, name).getAbsolutePath();
    }

    /**
     * Counts app launches; the first counted launch also persists the open count and first-open time.
     */
    public final void recordAppOpen() {
        // Only the first call reads and writes the stored count; later calls just bump the
        // in-memory value, e.g. stored 3 gives 4, then 5, 6 unsaved.
        if (openCount == 0) {
            PrefsStore prefs = PrefsStore.getInstance();
            int count = prefs.prefs.getInt("open_app_times", 0);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            if (count == 0) {
                editor.putLong("first_open_app_p", System.currentTimeMillis())
                        .putBoolean("gallery_visible", true);
            } else if (prefs.prefs.getLong("first_open_app_p", 0L) == 0L) {
                editor.putLong("first_open_app_p", System.currentTimeMillis());
            }
            openCount = count + 1;
            editor.putInt("open_app_times", openCount).apply();
        } else {
            openCount++;
        }
    }
}
