/*
 * Wraps one shared-preferences file, "superrecorder", reached through a double-checked singleton.
 * Each setter writes one key with apply(), so the disk write is asynchronous, and each getter
 * supplies a default when the key is absent. Per-item flags for tips and unread markers are keyed
 * by a prefix plus the caller's id.
 */
package app.media;

import android.content.SharedPreferences;

import com.solvavan.superrecorder.App;

/** Persisted UI/preference store: shared-prefs wrapper for recording + app settings. */
public final class PrefsStore {
    public final SharedPreferences prefs;
    public static volatile PrefsStore instance;

    /**
     * Seven levels, each double the previous one, from 100 up to 6400.
     */
    public static final int[] LEVEL_STEPS = new int[]{100, 200, 400, 800, 1600, 3200, 6400};

    public PrefsStore() {
        this.prefs = App.appContext.getSharedPreferences("superrecorder", 0);
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public final boolean isOnline() {
        // Returns true without reading the preference when App.isGooglePlay() is true; otherwise
        // the stored flag decides, false by default.
        return App.isGooglePlay() || prefs.getBoolean("app_is_online", false);
    }

    public final void setPauseOnCall(boolean pause) {
        com.google.android.gms.internal.measurement.a_2.n(prefs, "pause_on_call", pause);
    }

    public final void setBooleanPref(String key, boolean value) {
        com.google.android.gms.internal.measurement.a_2.n(prefs, key, value);
    }

    public final void setIntPref(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void setRecorderQualityIndex(int index) {
        prefs.edit().putInt("recorder_quality_index", index).apply();
    }

    public final int getRecorderQualityIndex() {
        return prefs.getInt("recorder_quality_index", 0);
    }

    public final void setSoundTouchIndex(int index) {
        prefs.edit().putInt("sound_touch_index", index).apply();
    }

    public final void setRecorderParams(int sampleRate, int bitrate) {
        prefs.edit().putInt("recorder_params_sampling", sampleRate).putInt("recorder_params_bit", bitrate).apply();
    }

    public final int[] getRecorderParams() {
        // The defaults 48000 and 128 apply per key, so a store holding only one of them still
        // returns a full pair, ordered sample rate then bitrate.
        int sampleRate = prefs.getInt("recorder_params_sampling", 48000);
        int bitrate = prefs.getInt("recorder_params_bit", 128);
        return new int[]{sampleRate, bitrate};
    }

    /**
     * Key for one waveform sample value: width 320 and index 2 give "record_sv320_2".
     */
    public static String waveKey(int width, int index) {
        return "record_sv" + width + "_" + index;
    }

    public final void setRecordSampleValue(float value, int width, int index) {
        prefs.edit().putFloat(waveKey(width, index), value).apply();
    }

    public final float getRecordSampleValue(float defaultValue, int width, int index) {
        return prefs.getFloat(waveKey(width, index), defaultValue);
    }

    public final boolean isRsTipPending(String tag) {
        // A missing key counts as pending, so a tip stays pending until markRsTipShown stores
        // false for the same tag; isUnread and markRead follow the same rule.
        return prefs.getBoolean("rs_tip_s_".concat(tag), true);
    }

    public final void markRsTipShown(String tag) {
        prefs.edit().putBoolean("rs_tip_s_".concat(tag), false).apply();
    }

    public final boolean isUnread(String tipId) {
        return prefs.getBoolean("unread_".concat(tipId), true);
    }

    public final void markRead(String tipId) {
        prefs.edit().putBoolean("unread_".concat(tipId), false).apply();
    }

    public final int getEqBand(int band) {
        String key = "eq_band_" + band;
        return prefs.getInt(key, 0);
    }

    public final void setEqBand(int band, int value) {
        SharedPreferences.Editor editPref = prefs.edit();
        String key = ("eq_band_" + band);
        // Clamps to the range -12..12 before saving: 15 is stored as 12 and -20 as -12; getEqBand
        // returns 0 for a band that was never set.
        int clamped = value;
        if (clamped < -12) clamped = -12;
        if (clamped > 12) clamped = 12;
        editPref.putInt(key, clamped).apply();
    }
}
