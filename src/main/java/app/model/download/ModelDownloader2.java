/*
 * Manages the speech-recognition model packs (speakerPack, senseVoicePack, whisperBasePack,
 * whisperTinyPack), keyed by pack name and reached through a lazily built singleton. A request
 * picks the pack a language needs and also starts the speaker pack when it is missing.
 * startDownload then tries Play Asset Delivery up to three times, then a signed-URL download
 * through qiniuDownloader up to three times, and finally marks the pack failed and records a
 * cooldown. Asset pack updates come in through handlePackResult and handlePackState. These move
 * each RecognizerMode through states 0, 1, 2 and 5 and store the state under "stt_dm_st_<pack>" in
 * PrefsStore so restoreState can rebuild it. Each failure raises a per-channel counter and posts a
 * retry check six seconds later, and a network callback stays registered while downloads run.
 */
package app.model.download;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.s_2;
import androidx.core.view.i2_2;
import androidx.core.view.t_2;

import app.ads.DurationRunnable;
import app.analytics.BqFlowContext;
import app.analytics.BqGateway;
import app.audio2.MediaFileInfo;
import app.audio4.AppPaths;
import app.audio4.EventLogger;
import app.bridge.MultiDelegate;
import app.data.TaskDbAction;
import app.media.NotificationHelper;
import app.media.PrefsStore;
import app.net.CallbackConstants;
import app.net.OkHttpRequester;
import app.recorder.stt2.ProgressHolder;
import tasks.ActivityTask;
import app.util2.AppUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.welnedor.common.ConfigKeystore;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModelDownloader2 {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile ModelDownloader2 instance;

    /**
     * Used by startDownload and handlePackState for fetch, pack location and the cellular
     * confirmation, so it must be assigned before the first PAD attempt.
     */
    public AssetPackManager assetPackManager;
    
    /**
     * Download URL per pack, built once from the system property "stt_models.base_url" plus a
     * per-pack zip path; the Qiniu branch of startDownload refuses to start when a pack has no
     * entry here.
     */
    public static final HashMap<String, String> baseUrls;
    /**
     * Expected MD5 per pack, sent as file_md5 when asking for a signed URL; a missing or empty
     * entry makes the Qiniu attempt fail at once with code -12.
     */
    public static final HashMap<String, String> md5Sums;

    /**
     * Wall-clock start of the current attempt per pack, removed when that attempt's success or
     * failure is logged so the duration is counted once.
     */
    public final HashMap<String, Long> startTimes = new HashMap<>();
    /**
     * RecognizerMode per pack name; any pack missing here is skipped by startDownload,
     * handlePackState and handlePackResult.
     */
    public final HashMap<String, RecognizerMode> modes = new HashMap<>();
    /**
     * Packs that are not yet ready, in insertion order; handlePackResult walks it, and
     * copy-on-write lets validateMode append while another loop is iterating.
     */
    public final CopyOnWriteArrayList<String> packOrder = new CopyOnWriteArrayList<>();
    public int retryCount;
    public boolean active;
    /**
     * Non-null exactly while a NetworkChangeCallback is registered with ConnectivityManager.
     */
    public NetworkChangeCallback networkCallback;
    /**
     * Keeps the cellular-data confirmation to one showing per waiting period; it is reset when
     * progress statuses 1 to 3 arrive.
     */
    public boolean cellularConfirmShown;

    public final ModelDownloader qiniuDownloader = new ModelDownloader();
    /**
     * PAD attempts per pack, created at 0 on the first startDownload and raised on each FAILED
     * status; a value of 3 or more sends the next start to Qiniu.
     */
    public final HashMap<String, Integer> padAttempts = new HashMap<>();
    /**
     * Qiniu attempts per pack, raised by onQiniuFailure; once both this and the PAD count reach 3,
     * startDownload takes the terminal branch.
     */
    public final HashMap<String, Integer> qiniuAttempts = new HashMap<>();
    /**
     * Packs with an attempt in flight; startDownload returns early for these, so a pack is removed
     * here whenever its attempt ends.
     */
    public final HashSet<String> activeDownloads = new HashSet<>();
    /**
     * Despite the name, holds the time of the terminal failure; isInCooldown measures the
     * five-minute window from that moment.
     */
    public final HashMap<String, Long> cooldownUntil = new HashMap<>();
    private static final long TERMINAL_FAILURE_COOLDOWN_MS = 5 * 60 * 1000;
    public boolean paused;
    /**
     * Set when a transcription was asked for before its model was ready; the player starts it once
     * the model reaches state 5 and clears the flag.
     */
    public boolean replaceModel;
    /**
     * Built lazily by getSyncHelper; it shows and cancels the "stt_data_sync" notification with id
     * 3.
     */
    public NotificationHelper syncHelper;

    /**
     * Main-looper handler used for retries, toasts and state-change posts, so UI work runs on the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final s_2 retryRunnable = new s_2(this, 13);
    public final DurationRunnable progressRunnable = new DurationRunnable(this, 17);

    /**
     * Listeners for download state; addProgressListener keeps them unique.
     */
    public final ArrayList<ReadyCallback> progressListeners = new ArrayList<>();
    /**
     * Progress rows that updateProgress writes percentages into.
     */
    public final ArrayList<ProgressHolder> progressViews = new ArrayList<>();

    static {
        // Each URL reads the property on its own, so a property set after class load has no
        // effect.
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("speakerPack", System.getProperty("stt_models.base_url", "https://files.example") + "/stt/models/pack-speaker.zip");
        urlMap.put("senseVoicePack", System.getProperty("stt_models.base_url", "https://files.example") + "/stt/models/pack-sense-voice-small.zip");
        urlMap.put("whisperBasePack", System.getProperty("stt_models.base_url", "https://files.example") + "/stt/models/pack-whisper-base.zip");
        urlMap.put("whisperTinyPack", System.getProperty("stt_models.base_url", "https://files.example") + "/stt/models/pack-whisper-tiny.zip");
        baseUrls = urlMap;

        HashMap<String, String> md5Map = new HashMap<>();
        md5Map.put("speakerPack", "3d955b1f30a731482225a96f05ae9f0d");
        md5Map.put("senseVoicePack", "b5e069856545384cfd1b2a31fd3f9cdc");
        md5Map.put("whisperBasePack", "1a5a72ff8a2ddc94fbd760d1bf16f505");
        md5Map.put("whisperTinyPack", "354db100579cff92312eed799a9ebd5f");
        md5Sums = md5Map;
    }

    /**
     * Reads total device memory in bytes and passes it to ModeRegistrationTask, run through
     * CallbackConstants with SwitchCallback as its completion; the constructor does not wait for
     * that task.
     */
    public ModelDownloader2() {
        Context context = AppPaths.INSTANCE.context;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        long totalMB = memInfo.totalMem;
        CallbackConstants.INSTANCE.execute(new ModeRegistrationTask(this, totalMB), new SwitchCallback(this, 0));
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static ModelDownloader2 getInstance() {
        if (instance == null) {
            synchronized (ModelDownloader2.class) {
                if (instance == null) {
                    instance = new ModelDownloader2();
                }
            }
        }
        return instance;
    }

    public static File getModelDir(RecognizerMode mode) {
        // The models folder is created on demand, so callers get a usable parent even on first
        // run; the pack's folder itself is not created here.
        File modelsDir = new File(AppUtils.getStorageDir(), "models/");

        if (!modelsDir.exists()) {
            modelsDir.mkdirs();
        }

        // The folder is named after the mode title, not the pack name, so renaming a title leaves
        // earlier downloads under the old folder.
        String title = mode.getTitle();
        return new File(modelsDir, title);
    }

    public static boolean hasAllFiles(File dir, String... fileNames) {
        // A missing folder, or a plain file in its place, counts as incomplete; with no names
        // given, an existing folder passes.
        if (!dir.exists() || !dir.isDirectory()) return false;
        for (String name : fileNames) {
            if (!new File(dir, name).exists()) return false;
        }
        return true;
    }

    /**
     * Checks that all files required by the given pack are present in the directory.
     */
    public static boolean isModelComplete(File dir, String path) {
        // Unknown pack names fall through to false, so validateMode would reset any ready mode
        // whose pack is not listed here.
        if ("speakerPack".equals(path)) {
            return hasAllFiles(dir, "3dspeaker_eres2net_voxceleb.onnx");
        } else if ("senseVoicePack".equals(path)) {
            return hasAllFiles(dir, "model.int8.onnx", "tokens.txt");
        } else if ("whisperBasePack".equals(path)) {
            return hasAllFiles(dir, "base-encoder.int8.onnx", "base-decoder.int8.onnx", "base-tokens.txt");
        } else if ("whisperTinyPack".equals(path)) {
            return hasAllFiles(dir, "tiny-encoder.int8.onnx", "tiny-decoder.int8.onnx", "tiny-tokens.txt");
        }
        return false;
    }

    public static boolean hasModelFiles(MediaFileInfo info) {
        // Looks in a different tree from getModelDir: "recognizer/mode/mode_<id>" under the app
        // files dir, counting it present only when that folder has at least one entry.
        File file = new File(App.appContext.getFilesDir(), "recognizer/mode/" + "mode_" + info.id);
        if (!file.exists()) {
            return false;
        }
        String[] list = file.list();
        // File.list returns null when the path is not a folder or cannot be read, and that counts
        // as no files.
        return list != null && list.length != 0;
    }

    public final void addProgressListener(ReadyCallback listener) {
        // Keeps each listener once, so it is not notified twice for the same change.
        if (progressListeners.contains(listener)) {
            return;
        }
        progressListeners.add(listener);
    }

    /**
     * Rebuilds one mode from its saved state at startup. For example, saved 5 with all files
     * present sets state 5, replaces the path with the model folder and leaves the pack out of
     * packOrder. Saved 5 with files missing resets the stored value to 0 and queues the pack.
     * Saved 2 restores state 2 and queues it.
     */
    public final void restoreState(RecognizerMode mode) {
        String path = mode.getPath();
        PrefsStore prefs = PrefsStore.getInstance();
        int savedState = prefs.prefs.getInt("stt_dm_st_" + path, 0);
        File modelDir = getModelDir(mode);

        // After this line the mode's path is a folder path, not the pack name; validateMode writes
        // the pack name back if the files later go missing.
        if (savedState == 5 && isModelComplete(modelDir, path)) {
            mode.setState(5);
            mode.setPath(modelDir.getPath());
        }

        if (mode.getState() != 5) {
            if (savedState == 5) {
                PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 0);
            } else {
                mode.setState(savedState);
            }
            packOrder.add(path);
        }
    }

    /**
     * Runs when the fetch task completes. getResult throws when the task failed, and that is
     * caught here; fetch failures are also reported to AssetPackFetchFailureListener. Every queued
     * pack named in the result gets its sizes copied, then goes through handlePackState.
     */
    public static void handlePackResult(ModelDownloader2 downloader, Task task) {
        try {
            AssetPackStates result = (AssetPackStates) task.getResult();
            for (String path : downloader.packOrder) {
                RecognizerMode mode = downloader.modes.get(path);
                if (mode == null) continue;
                // Queued packs that were not part of this fetch have no entry and are skipped.
                AssetPackState packState = (AssetPackState) result.packStates().get(path);
                if (packState == null) continue;
                mode.setCurrentSize(packState.bytesDownloaded());
                mode.setTotalSize(packState.totalBytesToDownload());
                downloader.handlePackState(packState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on explicit user requests so that a new request is not held back by an earlier
     * terminal failure; the log line appears only when a cooldown actually existed.
     */
    public final void clearCooldown(String path) {
        if (cooldownUntil.remove(path) != null) {
            Log.i("RecognizerDownload", "[" + path + "] terminal cooldown cleared by explicit trigger");
        }
    }

    /**
     * Checks the files again for a mode marked ready. If any required file is gone, the state,
     * stored state and path go back to "not downloaded" and the pack is queued again. The same
     * mode object is returned, so callers see the reset at once.
     */
    public final RecognizerMode validateMode(String path, RecognizerMode mode) {
        if (mode != null && mode.getState() == 5) {
            if (!isModelComplete(getModelDir(mode), path)) {
                Log.w("RecognizerDownload", "[" + path + "] model integrity check failed, marking unavailable");
                mode.setState(0);
                mode.setPath(path);
                PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 0);
                // contains keeps one entry per pack even when several checks fail in a row.
                CopyOnWriteArrayList<String> order = packOrder;
                if (!order.contains(path)) {
                    order.add(path);
                }
            }
        }
        return mode;
    }

    /**
     * Collects the packs whose mode is in state 2 (downloading), in packOrder order; packs already
     * ready are never queued here.
     */
    public final ArrayList getDownloadingPacks() {
        ArrayList list = new ArrayList();
        Iterator<String> it = packOrder.iterator();
        while (it.hasNext()) {
            String key = it.next();
            RecognizerMode mode = modes.get(key);
            if (mode != null && mode.getState() == 2) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * Picks the pack for a language by its base code: "zh-CN" becomes "zh" and maps to
     * senseVoicePack, while "fr-FR" maps to whisperBasePack. When whisperTinyPack is registered,
     * it wins for every language.
     */
    public final RecognizerMode resolveMode(MediaFileInfo info) {
        if (info == null) return null;
        // info.code must be non-null; only the info itself is checked for null.
        String lang = info.code;
        int dash = lang.indexOf('-');
        if (dash != -1) {
            lang = lang.substring(0, dash);
        }
        String path;
        if (modes.containsKey("whisperTinyPack")) {
            path = "whisperTinyPack";
        } else if (Arrays.asList("cmn,zh,en,ja,ko,yue".split(",")).contains(lang)) {
            path = "senseVoicePack";
        } else {
            path = "whisperBasePack";
        }
        // Validation can demote a ready mode to 0 here, so getModeState and needsUpdate see files
        // that were deleted since the last check.
        return validateMode(path, modes.get(path));
    }

    public final int getModeState(MediaFileInfo info) {
        RecognizerMode mode = resolveMode(info);
        // A missing pack reads as state 0, the same as "not downloaded".
        if (mode == null) return 0;
        return mode.getState();
    }

    /**
     * True when another model pack is already downloaded (state 5) but the one this language needs
     * is not, so a different model has to be fetched for it.
     */
    public final boolean needsUpdate(MediaFileInfo info) {
        RecognizerMode needed = resolveMode(info);
        // A null needed mode passes through, so any ready pack then makes the result true.
        if (needed != null && needed.getState() == 5) {
            return false;
        }
        for (RecognizerMode mode : modes.values()) {
            if (mode != needed && mode.getState() == 5) {
                return true;
            }
        }
        return false;
    }

    public final NotificationHelper getSyncHelper() {
        if (syncHelper == null) {
            syncHelper = new NotificationHelper();
        }
        return syncHelper;
    }

    /**
     * Records one failed Qiniu attempt for a pack. It frees the active slot, logs duration and
     * error, and after the third failure removes the partial files and the notification. A retry
     * check is always scheduled unless the pack was already reset to 0.
     */
    public final void onQiniuFailure(int errorCode, String path, String errorMsg) {
        activeDownloads.remove(path);

        // A mode already reset to 0 was handled elsewhere, so this failure is not counted or
        // retried.
        if (modes.get(path) != null && modes.get(path).getState() == 0) {
            return;
        }

        int qiniuAttempt = qiniuAttempts.containsKey(path) ? qiniuAttempts.get(path) : 0;
        qiniuAttempt++;
        qiniuAttempts.put(path, qiniuAttempt);

        RecognizerMode mode = modes.get(path);
        String packTitle = mode != null ? mode.getTitle() : path;

        Long startTime = startTimes.remove(path);
        // Whole seconds since the attempt began, 0 when no start was recorded; for example, an
        // attempt started 90 500 ms ago gives 90.
        int durationSec = startTime != null ? (int) ((System.currentTimeMillis() - startTime) / 1000) : 0;
        Log.w("RecognizerDownload", "[" + path + "] Qiniu download FAILED errorCode=" + errorCode + " errorDetail=" + errorMsg + " attemptCount=" + qiniuAttempt + " durationSec=" + durationSec);
        EventLogger.getInstance().getClass();
        EventLogger.logModelDownloadFailure(durationSec, errorCode, packTitle, "qiniu", errorMsg);

        // From the third failure on, partial ".tmp" files and any leftover zip listed for the pack
        // in ModelDownloader.packFiles are removed, so the next round does not resume from stale
        // data.
        if (qiniuAttempt >= 3 && mode != null) {
            Log.i("RecognizerDownload", "[" + path + "] cleaning tmp files after Qiniu exhausted");
            mode.getTitle();
            File modelDir = getModelDir(mode);
            qiniuDownloader.getClass();
            Log.d("QnModelDownloader", "[" + path + "] cleanTempFiles dir=" + modelDir.getAbsolutePath());
            List packFiles = (List) ModelDownloader.packFiles.get(path);
            if (packFiles != null) {
                for (String fileName : (List<String>) packFiles) {
                    File f = new File(modelDir, fileName + ".tmp");
                    if (f.exists()) {
                        boolean deleted = f.delete();
                        Log.d("QnModelDownloader", "[" + path + "] delete tmp " + fileName + " → " + deleted);
                    }
                    if (fileName.endsWith(".zip")) {
                        File residual = new File(modelDir, fileName);
                        if (residual.exists()) {
                            boolean deleted = residual.delete();
                            Log.d("QnModelDownloader", "[" + path + "] delete zip residue " + fileName + " → " + deleted);
                        }
                    }
                }
            }
            // The speaker pack never shows the sync notification, so only other packs cancel it.
            if (!"speakerPack".equals(path)) {
                getSyncHelper().manager.cancel("stt_data_sync", 3);
            }
        }
        // Runs on every counted failure, including the third, so the next check can move on to the
        // terminal branch of startDownload.
        scheduleRetryCheck();
    }

    public final boolean checkNetworkAvailable(String path) {
        // A zero result from t_2.D is treated as no network; any other value lets the request go
        // on.
        if (t_2.D(App.appContext) != 0) {
            return true;
        }
        Log.w("RecognizerDownload", "[" + path + "] switchTaskState aborted — no network");
        // The speaker pack is fetched in the background, so only user-facing packs show the
        // no-network toast; listeners are told either way so the UI can leave a pending state.
        if (!"speakerPack".equals(path)) {
            mainHandler.post(new ToastRunnable());
        }
        notifyStateChanged();
        return false;
    }

    /**
     * True when any pack other than the given one is in state 2; used to decide whether the shared
     * retry runnable and network callback may be torn down.
     */
    public final boolean hasOtherDownloads(String path) {
        Iterator<String> it = getDownloadingPacks().iterator();
        while (it.hasNext()) {
            if (!it.next().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The window runs five minutes from the stored failure time. For example, a failure 120 s ago
     * gives elapsed 120 000 ms, below 300 000, so the check returns true with 180 s left. An
     * expired entry is removed so later checks are quick.
     */
    public final boolean isInCooldown(String path) {
        Long until = cooldownUntil.get(path);
        if (until == null) return false;
        long elapsed = System.currentTimeMillis() - until;
        if (elapsed < TERMINAL_FAILURE_COOLDOWN_MS) {
            Log.i("RecognizerDownload", "[" + path + "] in terminal failure cooldown, " + ((TERMINAL_FAILURE_COOLDOWN_MS - elapsed) / 1000) + "s remaining");
            return true;
        }
        cooldownUntil.remove(path);
        return false;
    }

    /**
     * State changes are always delivered on the main looper, whatever thread reported them.
     */
    public final void notifyStateChanged() {
        mainHandler.post(new ActivityTask(this, 17));
    }

    /**
     * Writes the same percentage to every view, rounded down by the int cast: 25 of 200 bytes is
     * 12.5, shown as "12%". A total of 0 or less leaves the views as they are, avoiding a divide
     * by zero.
     */
    public final void updateProgress(long total, long current) {
        for (int i = 0; i < progressViews.size(); i++) {
            ProgressHolder holder = progressViews.get(i);
            if (holder != null && total > 0) {
                int progress = (int) (((float) current / (float) total) * 100.0f);
                StringBuilder sb = new StringBuilder();
                sb.append(progress);
                sb.append("%");
                holder.label.setText(sb.toString());
                holder.progressBar.setProgress(progress);
            }
        }
    }

    // Tries Play Asset Delivery first, then the Qiniu mirror, then gives up with a cooldown.
    public final void startDownload(String path) {
        int qiniuAttempt;
        // The first start of a round creates the PAD counter and opens an analytics flow keyed
        // "model_download:<title>" with the current network label. The terminal branch removes
        // both, so the next request opens a new round.
        if (!padAttempts.containsKey(path)) {
            padAttempts.put(path, 0);
            RecognizerMode mode = modes.get(path);
            String title = mode != null ? mode.getTitle() : path;
            EventLogger logger = EventLogger.getInstance();
            int netType = t_2.D(App.appContext);
            // The network type returned is 16 for "wifi" and 0 for "none"; every other value is
            // logged as "cellular".
            String netLabel = netType == 16 ? "wifi" : (netType == 0 ? "none" : "cellular");
            logger.getClass();
            BqGateway.getOrCreateFlow("model_download:" + (title != null ? title : "_"), new TaskDbAction(1, title, netLabel));
        }

        int padAttempt = padAttempts.get(path);
        if (qiniuAttempts.containsKey(path)) {
            qiniuAttempt = qiniuAttempts.get(path);
        } else {
            qiniuAttempt = 0;
        }

        Log.i("RecognizerDownload", "[" + path + "] putTask padAttempt=" + padAttempt + "/3 qiniuAttempt=" + qiniuAttempt + "/3");

        // Guards against parallel attempts for one pack, for example requestDownload and a retry
        // check arriving together; every branch that gives up without a live attempt removes the
        // pack again.
        if (activeDownloads.contains(path)) {
            Log.i("RecognizerDownload", "[" + path + "] putTask skipped — download already active");
            return;
        }

        activeDownloads.add(path);

        // PAD channel: logs the attempt, makes sure the network callback is running, stamps the
        // start time and fetches the pack. The mode and stored state go to 2 right away, so the
        // pack counts as downloading before the first status arrives.
        if (padAttempt < 3) {
            RecognizerMode mode = modes.get(path);
            // An unregistered pack cannot be downloaded, so its active slot is released and
            // nothing else changes.
            if (mode == null) {
                activeDownloads.remove(path);
                return;
            }

            int pAttempt = padAttempts.containsKey(path) ? (padAttempts.get(path)) : 0;
            EventLogger logger = EventLogger.getInstance();
            String title = mode.getTitle();
            logger.getClass();
            EventLogger.logModelDownloadAttempt(pAttempt, title, "assetpack");
            registerNetworkCallback();
            startTimes.put(path, System.currentTimeMillis());

            assetPackManager.fetch(Collections.singletonList(path))
                .addOnCompleteListener(task -> handlePackResult(this, task))
                .addOnFailureListener(new AssetPackFetchFailureListener(this, path));
            mode.setState(2);
            PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 2);
            return;
        }

        // Qiniu channel, used once three PAD attempts have failed. It needs a URL and an MD5 for
        // the pack, marks the mode as downloading, shows the sync notification for user-facing
        // packs, and then asks the server for a signed URL. MultiDelegate(this, 12) receives the
        // result.
        if (qiniuAttempt < 3) {
            Log.i("RecognizerDownload", "[" + path + "] PAD exhausted → fallback to Qiniu");
            RecognizerMode mode = modes.get(path);
            if (mode == null) {
                activeDownloads.remove(path);
                return;
            }
            
            String baseUrl = baseUrls.get(path);
            String fileMd5 = md5Sums.get(path);
            // Missing configuration counts as a Qiniu failure, so it still raises the attempt
            // count and frees the active slot through onQiniuFailure rather than blocking the pack
            // forever.
            if (baseUrl == null || baseUrl.isEmpty() || fileMd5 == null || fileMd5.isEmpty()) {
                Log.e("RecognizerDownload", "[" + path + "] Qiniu base URL or MD5 not configured → terminal failure for this attempt (urlMissing=" + (baseUrl == null || baseUrl.isEmpty()) + ", md5Missing=" + (fileMd5 == null || fileMd5.isEmpty()) + ")");
                onQiniuFailure(-12, path, "cfg_missing");
                return;
            }

            int qAttempt = qiniuAttempts.containsKey(path) ? (qiniuAttempts.get(path)) : 0;
            Log.i("RecognizerDownload", "[" + path + "] startQiniuDownload title=" + mode.getTitle() + " totalSize=" + mode.getTotalSize());
            EventLogger logger = EventLogger.getInstance();
            String title = mode.getTitle();
            logger.getClass();
            EventLogger.logModelDownloadAttempt(qAttempt, title, "qiniu");
            registerNetworkCallback();
            startTimes.put(path, System.currentTimeMillis());
            mode.setState(2);
            PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 2);
            notifyStateChanged();
            if (!"speakerPack".equals(path)) {
                getSyncHelper().showSttSyncNotification(0, App.appContext.getString(2131951830), true);
            }
            String packTitle = mode.getTitle();
            File modelDir = getModelDir(mode);
            // The total size may still be 0 when the PAD channel never reported a size for this
            // pack.
            long totalSize = mode.getTotalSize();

            MultiDelegate callback = new MultiDelegate(this, 12);
            
            ModelDownloader downloader = qiniuDownloader;
            downloader.getClass();
            StringBuilder sb = new StringBuilder("[");
            sb.append(path);
            sb.append("] startDownload → packTitle=");
            sb.append(packTitle);
            sb.append(" totalSize=");
            sb.append(totalSize);
            sb.append(" targetDir=");
            sb.append(modelDir.getAbsolutePath());
            sb.append(" baseUrl=");
            sb.append(baseUrl);
            sb.append(" md5=");
            sb.append(TextUtils.isEmpty(fileMd5) ? "<none>" : fileMd5);
            Log.i("QnModelDownloader", sb.toString());
            
            // Records the expected size for this pack on qiniuDownloader before the request goes
            // out.
            downloader.pendingTasks.put(path, totalSize);

            // The pack folder is created before any file is written into it.
            if (!modelDir.exists()) modelDir.mkdirs();

            SignUrlFailureHandler failureHandler = new SignUrlFailureHandler(downloader, packTitle, modelDir, fileMd5, callback);
            downloader.lifecycle.getClass();
            
            if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(fileMd5)) {
                Log.e("QnSignUrlClient", "[" + path + "] missing baseUrl or fileMd5 baseUrl=" + baseUrl + " fileMd5=" + fileMd5);
                failureHandler.reportFailure(-12, path, "cfg_missing");
                return;
            }
            
            // Parameters are signed in sorted key order, followed by the shared secret.
            TreeMap<String, String> params = new TreeMap<>();
            // The TreeMap orders keys as base_url, file_md5, nonce, ts, so the signed string is
            // "base_url=…&file_md5=…&nonce=…&ts=…&secret=…", and the server can rebuild it in the
            // same order.
            params.put("file_md5", fileMd5);
            params.put("base_url", baseUrl);
            // A random nonce and the current millisecond time make each signed request unique.
            params.put("nonce", "_" + Math.abs(new Random().nextLong()));
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            
            StringBuilder toBeSigned = new StringBuilder();
            for (String key : params.keySet()) {
                toBeSigned.append(key).append("=").append(params.get(key)).append("&");
            }
            ConfigKeystore keystore = new ConfigKeystore();
            String key = keystore.getSignKey();
            toBeSigned.append("secret=").append(key);
            // The lowercased result of i2_2.J becomes the "sign" parameter; the signing key is
            // never part of the request parameters themselves.
            String sign = i2_2.J(toBeSigned.toString()).toLowerCase();
            // The keystore is cleared as soon as the string to sign is built, so the key is held
            // only for this step.
            keystore.clear();
            params.put("sign", sign);
            
            Log.i("QnSignUrlClient", "[" + path + "] requesting signed URL baseUrl=" + baseUrl + " fileMd5=" + fileMd5);
            // The sign_url endpoint base comes from the "api.base_url" system property.
            // SignUrlResponseHandler gets the reply, and failureHandler carries the folder, MD5
            // and callback on to the actual file download.
            OkHttpRequester.getInstance().enqueueGetWithParams(System.getProperty("api.base_url", "https://api.example") + "/v1.0/src/qiniu/sign_url", params, new SignUrlResponseHandler(path, failureHandler));
            return;
        }

        // Terminal branch: both channels used three attempts. It frees the slot, resets the mode
        // and stored state to 0, cancels the notification, clears both counters and stamps the
        // cooldown time.
        Log.e("RecognizerDownload", "[" + path + "] all channels exhausted → terminal failure");
        activeDownloads.remove(path);
        // The retry runnable and network callback are shared by all packs, so they are stopped
        // only when no other pack is still downloading.
        if (!hasOtherDownloads(path)) {
            mainHandler.removeCallbacks(retryRunnable);
            unregisterNetworkCallback();
        }
        RecognizerMode mode = modes.get(path);
        if (mode != null) {
            mode.setState(0);
        }
        PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 0);
        if (!"speakerPack".equals(path)) {
            getSyncHelper().manager.cancel("stt_data_sync", 3);
        }

        padAttempts.remove(path);
        qiniuAttempts.remove(path);
        cooldownUntil.put(path, System.currentTimeMillis());

        String title = mode != null ? mode.getTitle() : path;
        EventLogger.getInstance().getClass();
        String flowKey = "model_download:" + (title != null ? title : "_");
        // When a flow from the first attempt exists, the failure is recorded inside it, marked
        // blocked, and then removed from flowEntries so the next round starts a new flow. Without
        // one, a standalone flow event is logged instead.
        BqFlowContext flow = BqGateway.getFlow(flowKey);
        
        Bundle args = BqGateway.bundleOf("language", title,
                                          "model_channel", EventLogger.mapModelChannel("qiniu"));
        
        if (flow == null) {
            BqGateway.logFlowAction("offline_model_download", "offline_model_download_flow",
                    "download_offline_model", "sttLanguage", null, null, null,
                    "fail", "all_channels_exhausted", "all_exhausted", null, null,
                    args, "blocked");
        } else {
            BqGateway.logActionResult(flow,
                    BqGateway.submitAction(flow, "download_offline_model", "sttLanguage", "terminal_failure", args),
                    "sttLanguage", "fail",
                    "all_channels_exhausted", "all_exhausted", null, null, args);
            BqGateway.logFlowStep(flow, "blocked", "sttLanguage");
            BqGateway.flowEntries.remove(flowKey);
        }
        // Listeners learn that the pack is back at state 0 so the UI can offer a new try.
        notifyStateChanged();
    }

    public final void registerNetworkCallback() {
        // Registering at most once keeps one callback for all packs; unregisterNetworkCallback
        // clears the field so a later download can register again.
        if (networkCallback != null) return;
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService("connectivity");
        if (cm != null) {
            networkCallback = new NetworkChangeCallback(this);
            // An empty NetworkRequest matches any network.
            NetworkRequest request = new NetworkRequest.Builder().build();
            cm.registerNetworkCallback(request, networkCallback);
        }
    }

    /**
     * Removing first keeps at most one pending check, so several failures close together lead to a
     * single retry six seconds after the last one.
     */
    public final void scheduleRetryCheck() {
        mainHandler.removeCallbacks(retryRunnable);
        mainHandler.postDelayed(retryRunnable, 6000);
    }

    /**
     * Entry point for a user request: it does nothing when the needed pack is ready. Otherwise it
     * picks the same pack as resolveMode, checks the network, clears both cooldowns and starts the
     * speaker pack first when it is missing.
     */
    public final void requestDownload(MediaFileInfo info) {
        if (getModeState(info) == 5) {
            return;
        }
        String lang = info.code;
        int dash = lang.indexOf('-');
        if (dash != -1) {
            lang = lang.substring(0, dash);
        }
        String target;
        if (modes.containsKey("whisperTinyPack")) {
            target = "whisperTinyPack";
        } else if (Arrays.asList("cmn,zh,en,ja,ko,yue".split(",")).contains(lang)) {
            target = "senseVoicePack";
        } else {
            target = "whisperBasePack";
        }
        // Without network nothing starts and no counters change; checkNetworkAvailable has already
        // shown the toast and notified listeners.
        if (checkNetworkAvailable(target)) {
            clearCooldown(target);
            // The speaker pack is validated again so that one whose files were deleted is
            // downloaded again.
            RecognizerMode speakerMode = validateMode("speakerPack", modes.get("speakerPack"));
            if (speakerMode == null || speakerMode.getState() != 5) {
                clearCooldown("speakerPack");
                startDownload("speakerPack");
            }
            // If a pack is already active, startDownload only logs and returns, so repeated
            // requests are harmless.
            startDownload(target);
            notifyStateChanged();
        }
    }

    public final void unregisterNetworkCallback() {
        NetworkChangeCallback callback = networkCallback;
        if (callback != null) {
            ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService("connectivity");
            if (cm != null) {
                cm.unregisterNetworkCallback(callback);
            }
            networkCallback = null;
        }
    }

    /**
     * Maps one asset pack status to a mode state, using AssetPackStatus values: 1 to 3 pending,
     * downloading, transferring; 4 completed; 5 failed; 0, 6, 8 unknown, canceled, not installed;
     * 7 waiting for Wi-Fi. Packs without a registered mode are ignored.
     */
    public final void handlePackState(AssetPackState packState) {
        String path = packState.name();
        RecognizerMode mode = modes.get(path);
        if (mode == null) return;

        switch (packState.status()) {
            case 1:
            case 2:
            case 3: {
                // Progress means any earlier Wi-Fi wait has ended, so a later wait may show the
                // cellular prompt again.
                cellularConfirmShown = false;
                long total = packState.totalBytesToDownload();
                long downloaded = packState.bytesDownloaded();
                mode.setCurrentSize(downloaded);
                mode.setTotalSize(total);
                mode.setState(2);
                // The speaker pack is not shown in the progress views.
                if (!"speakerPack".equals(path)) {
                    updateProgress(total, downloaded);
                    return;
                }
                return;
            }
            case 4: {
                // A completed pack is copied from its Play location into app storage. ModeCopyTask
                // runs through CallbackConstants with ModeFinishCallback as its completion, taking
                // the asset path, pack name, title and elapsed seconds.
                AssetPackLocation location = assetPackManager.getPackLocation(path);
                if (location != null) {
                    String assetsPath = location.assetsPath();
                    Long startTime = startTimes.remove(path);
                    int durationSec = startTime != null ? (int) ((System.currentTimeMillis() - startTime) / 1000) : 0;
                    String title = mode.getTitle();
                    CallbackConstants.INSTANCE.execute(
                        new ModeCopyTask(this, mode, assetsPath, path, title, durationSec),
                        new ModeFinishCallback(this, path)
                    );
                    // The network callback is dropped once no other pack is still in state 2.
                    if (!hasOtherDownloads(path)) {
                        unregisterNetworkCallback();
                        return;
                    }
                    return;
                }
                // With no location yet, only listeners are told; the mode keeps its current state.
                notifyStateChanged();
                return;
            }
            case 5: {
                // A FAILED status ends this attempt, so the slot is freed even when the failure is
                // not counted.
                activeDownloads.remove(path);

                // The pack was already marked unavailable; don't count this failure again.
                if (mode.getState() == 0) {
                    return;
                }

                // The counter only exists after startDownload created it, so a failure from a
                // fetch started elsewhere does not open a new round.
                if (padAttempts.containsKey(path)) {
                    padAttempts.put(path, padAttempts.get(path) + 1);
                }

                Long startTime = startTimes.remove(path);
                int durationSec = startTime != null ? (int) ((System.currentTimeMillis() - startTime) / 1000) : 0;
                String title = mode.getTitle();
                int errorCode = packState.errorCode();
                String errorDetail;
                EventLogger logger = EventLogger.getInstance();

                // Turns AssetPackErrorCode values into stable labels for the failure event; for
                // example, -10 logs "insufficient_storage", and any unlisted code such as -8 logs
                // "pad_-8".
                if (errorCode == -100) {
                    errorDetail = "internal_error";
                } else {
                    switch (errorCode) {
                        case -13:
                            errorDetail = "app_not_owned";
                            break;
                        case -12:
                            errorDetail = "network_unrestricted";
                            break;
                        case -11:
                            errorDetail = "play_store_not_found";
                            break;
                        case -10:
                            errorDetail = "insufficient_storage";
                            break;
                        default:
                            switch (errorCode) {
                                case -7:
                                    errorDetail = "access_denied";
                                    break;
                                case -6:
                                    errorDetail = "network_error";
                                    break;
                                case -5:
                                    errorDetail = "api_not_available";
                                    break;
                                case -4:
                                    errorDetail = "download_not_found";
                                    break;
                                case -3:
                                    errorDetail = "invalid_request";
                                    break;
                                case -2:
                                    errorDetail = "pack_unavailable";
                                    break;
                                case -1:
                                    errorDetail = "app_unavailable";
                                    break;
                                default:
                                    errorDetail = "pad_" + errorCode;
                                    break;
                            }
                    }
                }
                logger.getClass();
                EventLogger.logModelDownloadFailure(durationSec, errorCode, title, "assetpack", errorDetail);
                // The retry check runs after the PAD counter has been raised, so the next start
                // sees the new count and may switch to Qiniu.
                scheduleRetryCheck();
                return;
            }
            case 0:
            case 6:
            case 8:
                // A pack that is already ready keeps its state; otherwise it is reset to 0.
                if (mode.getState() != 5) {
                    activeDownloads.remove(path);
                    // A failure event is logged only when a download was actually running, with
                    // synthetic codes -40 for unknown, -41 for not installed and -42 for canceled.
                    if (mode.getState() == 2) {
                        Long startTime2 = startTimes.remove(path);
                        int durationSec2 = startTime2 != null ? (int) ((System.currentTimeMillis() - startTime2) / 1000) : 0;
                        int status = packState.status();
                        int errorCode;
                        String errorDetail;
                        if (status == 0) {
                            errorCode = -40;
                            errorDetail = "unknown";
                        } else if (status == 8) {
                            errorCode = -41;
                            errorDetail = "not_installed";
                        } else if (status == 6) {
                            errorCode = -42;
                            errorDetail = "canceled";
                        } else {
                            errorCode = -49;
                            errorDetail = "status_" + status;
                        }
                        EventLogger.getInstance().getClass();
                        EventLogger.logModelDownloadFailure(durationSec2, errorCode, mode.getTitle(), "assetpack", errorDetail);
                    }
                    mode.setState(0);
                    PrefsStore.getInstance().setIntPref("stt_dm_st_" + path, 0);
                }
                notifyStateChanged();
                return;
            case 7: {
                // State 1 marks a pack waiting for Wi-Fi.
                mode.setState(1);
                Activity topActivity = App.instance.tracker.getActivity();
                // The prompt needs a foreground activity; if there is none, the pack stays in
                // state 1 until a later status arrives.
                if (topActivity != null && !cellularConfirmShown) {
                    cellularConfirmShown = true;
                    assetPackManager.showCellularDataConfirmation(topActivity);
                }
                notifyStateChanged();
                return;
            }
            default:
                notifyStateChanged();
                return;
        }
    }
}
