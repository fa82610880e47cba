/*
 * Keeps one shared, lazily created list of seven SoundTouch presets. Each preset has a fixed
 * pitch, except the last, whose pitch comes from the saved "sound_touch_pitch" preference.
 * getInstance creates the singleton with double-checked locking. getItems fills the list on its
 * first call and returns the same list after that.
 */
package app.audio3;

import java.util.ArrayList;

import app.media.PrefsStore;

public final class SoundTouchPresets {
    public static SoundTouchPresets instance;
    public final ArrayList items = new ArrayList();

    public static SoundTouchPresets getInstance() {
        if (instance == null) {
            synchronized (SoundTouchPresets.class) {
                if (instance == null) {
                    instance = new SoundTouchPresets();
                }
            }
        }
        return instance;
    }

    public final ArrayList getItems() {

        ArrayList list = this.items;
        // A non-empty list is returned as is, so later changes to the saved custom pitch are not
        // reread here.
        if (list.size() > 0) {
            return list;
        }

        // The seventh pitch is the saved custom value, defaulting to 0 when none has been stored.
        float[] pitches = new float[]{0, 10, -2, 4, -6, -11, PrefsStore.getInstance().prefs.getFloat("sound_touch_pitch", 0)};
        int[] textIds = new int[]{R.string.sound_demon, R.string.decapodiformes, R.string.police, R.string.harpy, R.string.cecil, R.string.martin, R.string.custom};
        for(int i = 0; i < 7; i++) {
            final SoundTouchPreset item = new SoundTouchPreset();
            item.pitch = 0f;
            // The id equals the item's position in the list, so the ids run 0 to 6.
            item.id = list.size();
            item.textResId = textIds[i];
            item.pitch = pitches[i];
            // Only the first preset starts selected; the stored index is not consulted here.
            if (item.id == 0) {
                item.selected = true;
            }
            list.add(item);
        }
        return list;
    }
}
