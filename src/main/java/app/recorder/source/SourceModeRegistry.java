/*
 * Holds the registered source modes, both in insertion order and by id, plus the current mode id.
 * That id stays -1 until loadCurrentMode reads it from preferences. getCurrentMode loads lazily,
 * then returns mode 0 or 4 when hardware the stored mode needs is absent, without changing the
 * stored id. runWhenReady queues actions behind a single load submitted to
 * CallbackConstants.INSTANCE; the loading flag keeps it from starting twice, and once ready is
 * set, actions run immediately.
 */
package app.recorder.source;

import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import app.media.PrefsStore;
import app.net.CallbackConstants;

import com.solvavan.superrecorder.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SourceModeRegistry {
	public int currentMode = -1;
	public final HashMap modesById;
	public final ArrayList modes;
	public final AtomicBoolean loading;
	public final AtomicBoolean ready;
	public final ArrayList pendingActions;

	public SourceModeRegistry() {
		this.modesById = new HashMap();
		this.modes = new ArrayList();
		this.loading = new AtomicBoolean(false);
		this.ready = new AtomicBoolean(false);
		this.pendingActions = new ArrayList();
	}

	/**
	 * Returns the first input device of type 7 (Bluetooth SCO), or null; getDevices(1) asks
	 * AudioManager for inputs only.
	 */
	public static AudioDeviceInfo findHeadsetDevice() {
		AudioDeviceInfo[] devices = ((AudioManager) App.appContext.getSystemService("audio")).getDevices(1);
		for (AudioDeviceInfo audioDeviceInfo : devices) {
			if (audioDeviceInfo.getType() == 7) {
				return audioDeviceInfo;
			}
		}
		return null;
	}

	public static boolean isBluetoothMode(int sourceMode) {
		return sourceMode == 6 || sourceMode == 17 || sourceMode == 265;
	}

	/**
	 * Only modes 1, 2 and 3 are matched to device types; mode 0 and any other value return null.
	 */
	public static AudioDeviceInfo findDeviceForMode(int sourceMode) {
		if (sourceMode == 0) {
			return null;
		}
		for (AudioDeviceInfo audioDeviceInfo : ((AudioManager) App.appContext.getSystemService("audio")).getDevices(1)) {
			int type = audioDeviceInfo.getType();
			if (sourceMode == 1) {
				if (type == 15) {
					return audioDeviceInfo;
				}
			} else if (sourceMode == 2) {
				if (type == 12 || type == 11 || type == 22) {
					return audioDeviceInfo;
				}
			} else if (sourceMode == 3 && type == 3) {
				return audioDeviceInfo;
			}
		}
		return null;
	}

	public final void addMode(SourceMode sourceMode) {
		this.modes.add(sourceMode);
		this.modesById.put(sourceMode.id, sourceMode);
	}

	public final SourceMode getMode(int modeId) {
		return (SourceMode) this.modesById.get(modeId);
	}

	public final SourceMode getCurrentMode() {
		if (this.currentMode == -1) {
			loadCurrentMode();
		}
		// A Bluetooth mode with no SCO input present falls back to mode 0.
		if (isBluetoothMode(this.currentMode) && findHeadsetDevice() == null) {
			return getMode(0);
		}
		if (this.currentMode == -1) {
			loadCurrentMode();
		}
		// Modes with the 4096 bit set, such as 4099 and 4101, need at least two built-in
		// microphones (type 15) and a device model other than one excluded model string; otherwise
		// mode 4 is returned.
		if ((4096 & this.currentMode) == 4096) {
			AudioDeviceInfo[] devices = ((AudioManager) App.appContext.getSystemService("audio")).getDevices(1);
			int count = 0;
			for (AudioDeviceInfo audioDeviceInfo : devices) {
				if (audioDeviceInfo.getType() == 15) {
					count++;
				}
			}
			if (count < 2 || "ONEPLUS A6000".equals(Build.MODEL)) {
				return getMode(4);
			}
		}
		SourceMode mode = getMode(this.currentMode);
		if (mode != null) {
			// A nonzero fallbackMode requires a matching input device from findDeviceForMode, or
			// mode 0 is returned. An unregistered id returns null.
			int fallbackMode = mode.fallbackMode;
			if (fallbackMode != 0) {
				if (findDeviceForMode(fallbackMode) == null) {
					return getMode(0);
				}
			}
		}
		return mode;
	}

	public final void loadCurrentMode() {
		PrefsStore prefsStore = PrefsStore.getInstance();
		boolean hasStoredMode = prefsStore.prefs.contains("k_m_s_mode");
		SharedPreferences prefs = prefsStore.prefs;
		// -1 means no mode is stored; in that case the legacy list index, if present, is mapped
		// instead.
		int storedMode = this.currentMode = prefs.getInt("k_m_s_mode", -1);
		if (storedMode == -1) {
			int legacyIndex = prefs.getInt("source_mode_index", -1);
			if (hasStoredMode || legacyIndex != -1) {
				hasStoredMode = true;
			} else {
				hasStoredMode = false;
			}
			int mapped;
			if (legacyIndex != -1) {
				// Maps the old list index to a mode id; below API 29 the first internal entries were absent.
				if (!(Build.VERSION.SDK_INT >= 29 || legacyIndex == 0)) {
					legacyIndex += 2;
				}
				// Example: on API 28, legacy index 1 becomes 3 and maps to 0; on API 29 it maps to
				// 263. Indexes of 8 and above map to 0.
				int[] legacyModes = {6, 263, 264, 0, 4099, 4101, 2, 1};
				if (legacyIndex < 8) {
					mapped = legacyModes[legacyIndex];
				} else {
					mapped = 0;
				}
			} else {
				mapped = 0;
			}
			this.currentMode = mapped;
		}
		int mode = this.currentMode;
		// One-time migration: ids 10 to 12 become 0, and 4101 becomes 4099. For the 4101 case,
		// both per-index record sample values are copied to the new id unless that id already has
		// them.
		if (!prefs.getBoolean("k_rm_axis_migrated", false)) {
			int migrated = mode;
			switch (mode) {
				case 10:
				case 11:
				case 12:
					migrated = 0;
					break;
				case 4101:
					migrated = 4099;
					break;
			}
			if (migrated != mode && mode == 4101) {
				for (int index = 0; index < 2; index++) {
					String waveKey = PrefsStore.waveKey(migrated, index);
					if (!prefs.contains(waveKey)) {
						prefsStore.setRecordSampleValue(prefsStore.getRecordSampleValue(1.5f, mode, index), migrated, index);
					}
				}
			}
			// The stereo preference is derived from the pre-migration mode, so 4101 still counts
			// as stereo.
			if (!prefs.contains("prefer_stereo_channel")) {
				boolean preferStereo = false;
				switch (mode) {
					case 4:
					case 4099:
					case 4101:
					case 15:
					case 16:
					case 17:
						preferStereo = true;
						break;
				}
				com.google.android.gms.internal.measurement.a_2.n(prefs, "prefer_stereo_channel", preferStereo);
			}
			// The migrated id is written back only when a mode had been stored, so a first run
			// with nothing stored stores nothing.
			if (hasStoredMode) {
				prefsStore.setIntPref("k_m_s_mode", migrated);
			}
			prefsStore.setBooleanPref("k_rm_axis_migrated", true);
			mode = migrated;
		}
		this.currentMode = mode;
	}

	/**
	 * Sets mode 0 at once, then submits follow-up work built with this registry to
	 * CallbackConstants.INSTANCE.
	 */
	public final void reset() {
		this.currentMode = 0;
		CallbackConstants.INSTANCE.execute(new com.google.firebase.sessions.f_2(this, 3));
	}

	public final void runWhenReady(Runnable runnable) {
		if (ready.get()) {
			if (runnable != null) {
				runnable.run();
			}
			return;
		}
		// Actions are deduplicated by equals; a null runnable only triggers the load.
		if (runnable != null && !pendingActions.contains(runnable)) {
			pendingActions.add(runnable);
		}
		if (loading.get()) {
			return;
		}
		loading.set(true);
		CallbackConstants.INSTANCE.execute(new com.google.firebase.sessions.e_2(this, 5));
	}
}
