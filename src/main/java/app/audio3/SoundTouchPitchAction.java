/*
 * Applies a user's choice in the SoundTouch preset list to the stored preferences. Picking the
 * last entry also sets that entry's pitch to the chosen value and saves it. Picking any other
 * entry saves only its index.
 */
package app.audio3;

import java.util.ArrayList;

import app.media.PrefsStore;

import functions.ResultSupplier;

public final class SoundTouchPitchAction implements ResultSupplier {
    public final SoundTouchPresets action;
    public final int position;
    public final float value;

    public SoundTouchPitchAction(SoundTouchPresets viewModel, int position, float value) {
        this.action = viewModel;
        this.position = position;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        SoundTouchPresets pitchAction = this.action;
        ArrayList list = pitchAction.items;
        int i = this.position;
        // With the seven items from SoundTouchPresets.getItems, position 6 is the last entry and
        // the only one whose pitch is edited. Position 2 goes to the else branch and saves only
        // index 2.
        if (i == list.size() - 1) {
            SoundTouchPreset item = (SoundTouchPreset) list.get(i);
            item.pitch = value;
            // Index and pitch are written in one editor and applied together, so the saved index
            // and custom pitch stay consistent.
            PrefsStore.getInstance().prefs.edit().putInt("sound_touch_index", i).putFloat("sound_touch_pitch", item.pitch).apply();
            return null;
        }
        PrefsStore.getInstance().setSoundTouchIndex(i);
        return null;
    }
}
