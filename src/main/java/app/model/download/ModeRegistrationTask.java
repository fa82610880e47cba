/*
 * Rebuilds the manager's mode table in one pass. It clears the pack order, then creates each
 * RecognizerMode with its sizes and tuning and lets restoreState apply stored state before putting
 * it in modes. Finally it stores an AssetPackManager and removes the old download folder. The
 * speaker pack is always registered, the speech packs depend on deviceMemory, and the task returns
 * TRUE when done.
 */
package app.model.download;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import app.util2.AppUtils;

import java.io.File;
import java.util.HashMap;

import functions.ResultSupplier;

/**
 * Registers the recognizer modes for the device memory size (only whisper-tiny up to 2 GiB,
 * sense-voice and whisper-base above), creates the AssetPackManager and deletes the old
 * download directory.
 */
public final class ModeRegistrationTask implements ResultSupplier {
    public final ModelDownloader2 manager;
    public final long deviceMemory;

    public ModeRegistrationTask(ModelDownloader2 manager, long deviceMemory) {
        this.manager = manager;
        this.deviceMemory = deviceMemory;
    }

    @Override
    public Object invoke() {
        ModelDownloader2 modelDownloader = this.manager;
        modelDownloader.packOrder.clear();
        HashMap<String, RecognizerMode> modes = modelDownloader.modes;
        RecognizerMode modeSpeaker = new RecognizerMode(5, "speakerPack", "speaker", 1, "1.0", 26485263L, 0).setModelDirSize(26485263L).setUseVad(true);
        modelDownloader.restoreState(modeSpeaker);
        modes.put("speakerPack", modeSpeaker);

        RecognizerMode modeStt, moderWhisper;
        // The limit is computed in long arithmetic, because 2 * 1024 * 1024 * 1024 in int would
        // overflow to -2147483648. A device reporting exactly 2147483648 bytes still counts as
        // small and gets only the tiny pack.
        if (deviceMemory <= 2 * 1024L * 1024L * 1024L) {
            moderWhisper = new RecognizerMode(3, "whisperTinyPack", "whisper-tiny", 1, "1.0", 103660160L, 0).setModelDirSize(103660160L).setUseVad(true).setWhisperType("tiny").setMaxReadBytesInSec(20).setMinStartSttBytesInSec(5);
            modelDownloader.restoreState(moderWhisper);
            modes.put("whisperTinyPack", moderWhisper);
        } else {
            // Total size and model directory size differ here (239549806 vs 239574862), as they do
            // for whisper-base. The tiny and speaker packs use one number for both.
            modeStt = new RecognizerMode(3, "senseVoicePack", "sense-voice-small", 1, "1.0", 239549806L, 0).setModelDirSize(239574862L).setUseVad(true).setMaxReadBytesInSec(30).setMinStartSttBytesInSec(1);
            modelDownloader.restoreState(modeStt);
            modes.put("senseVoicePack", modeStt);
            moderWhisper = new RecognizerMode(4, "whisperBasePack", "whisper-base", 1, "1.0", 160609290L, 0).setModelDirSize(160659547L).setUseVad(true).setWhisperType("base").setMaxReadBytesInSec(30).setMinStartSttBytesInSec(1);
            modelDownloader.restoreState(moderWhisper);
            modes.put("whisperBasePack", moderWhisper);
        }

        AssetPackManager packManager = AssetPackManagerFactory.getInstance(App.instance);
        modelDownloader.assetPackManager = packManager;

        // This folder is removed on every registration, whatever it holds.
        AppUtils.deleteRecursively(new File(App.instance.getFilesDir(), "recognizer/mode/download"));

        return Boolean.TRUE;
    }
}
