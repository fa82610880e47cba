/*
 * Resolves the audio item for the player screen from its path, then either sets up the screen or
 * closes it. The item is looked up in AudioManager2 and stored on the activity. The page position
 * is chosen from the visible item list, with a fallback index.
 */
package app.ui2;

import app.audio4.AudioManager2;

import com.solvavan.superrecorder.activity.AudioPlayActivity;

public final class AudioLoadTask implements Runnable {
    public final AudioPlayActivity activity;
    public final String path;
    public final int fallbackIndex;
    public final int page;

    public AudioLoadTask(AudioPlayActivity activity, String path, int pos, int page) {
        this.activity = activity;
        this.path = path;
        this.fallbackIndex = pos;
        this.page = page;
    }

    @Override
    public void run() {
        AudioPlayActivity activity = this.activity;
        // An activity that is finishing or destroyed is left untouched, so no views are set up on
        // a screen that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.audioItem = AudioManager2.getInstance().findById(path);
        if (activity.audioItem == null) {
            activity.finish();
        } else {
            // The item's current index in visibleItems wins. fallbackIndex is used only when
            // indexOf returns -1, that is, when the found item is not in the visible list.
            int pos = fallbackIndex;
            int index = AudioManager2.getInstance().visibleItems.indexOf(activity.audioItem);
            if (index != -1) {
                pos = index;
            }
            activity.setupViews(pos, page);
        }
    }
}
