/*
 * Plays a recording in a loop so the user can set its volume with a slider, then saves the result.
 * onCreate needs the "path" extra, binds the waveform, starts looped playback and sets up the
 * slider, the ad icon and a banner. Choosing a menu item shows an export dialog. AMR input is
 * first converted to a temporary .m4a; all other input goes straight to AudioEditTask on the
 * thread pool. onStop pauses the player, and onDestroy releases the player, the loudness effect
 * and the progress ticker.
 */
package com.solvavan.superrecorder.activity;

import android.media.audiofx.AudioEffect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.ads.CallbackRunner;
import app.ads.ClickActionHandler;

import com.applovin.impl.ba_2;
import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.view.AudioProgressView;
import com.solvavan.superrecorder.view.MyProgressView;
import com.solvavan.superrecorder.view.TextSeekBar;
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer;

import app.audio.TaggedCallback;
import app.audio.TaggedAction;

import app.bridge.MultiDelegate;

import java.io.File;

import app.ui2.VolumeProgressListener;
import app.ui2.CancelTaskCallback;
import app.ui2.AudioEditTask;

import app.ads2.AdManager;

import app.dialog.MessageItem;

import app.util2.AppUtils;

import app.recorder.stt.AmrConverter;

import managers.EditEventLogger;

import adviews.BannerAdHelper;

import app.media.WaveformCache;

import app.net.MainThread;

public class SetVolumeActivity extends BaseAudioEditActivity {

    public static final int NO_VALUE = 0;

    public AudioProgressView progressView;
    public SimpleAudioPlayer audioPlayer;

    public float volumeLevel;
    public String filePath;
    /**
     * Export target, worked out once on the first save and reused by later saves.
     */
    public String outputPath;
    public MessageItem exportDialog;
    public AmrConverter encoderTask;
    public AudioEditTask convertTask;

    @Override
    public final String getScreenCategory() {
        return "format_convert";
    }

    @Override
    public final String getScreenName() {
        return "volume";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the preview plays and the export runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_set_volume);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.set_volume);
        toolbar.setNavigationOnClickListener(new ba_2(this, 3));

        filePath = getIntent().getStringExtra("path");
        // Without a path the activity finishes before any view is set up. That is why onDestroy
        // checks audioPlayer and progressView for null.
        if (filePath == null) {
            finish();
            return;
        }
        progressView = findViewById(R.id.progressView);
        WaveformCache.getInstance().bindWave(progressView.getWaveView(), filePath, true);
        MainThread.getHandler().post(new CallbackRunner(this, 16));
        progressView.setOnSeekBarChangeListener(new TaggedCallback(this, 10));

        audioPlayer = findViewById(R.id.audioPlayer);
        TextSeekBar volumeAdjuster = findViewById(R.id.volumeAdjuster);
        volumeAdjuster.setOnTextSeekBarChangeListener(new TaggedAction(this, 8));
        // The adjuster runs from 0 to 96 and starts at 48, the middle of its range.
        volumeAdjuster.setMax(96);
        volumeAdjuster.setProgress(48);

        // Looping playback lets the user keep hearing the effect of each slider change.
        audioPlayer.setLoop(true);
        audioPlayer.startPlayback(filePath, true);
        audioPlayer.setOnProgressChangedListener(new VolumeProgressListener(this));

        AdManager adMgr = AdManager.INSTANCE;
        // The remove-ad icon is clickable only when isAdAllowed returns true for this key, and is
        // hidden otherwise.
        if (adMgr.isAdAllowed("com.solvavan.supersound")) {
            View adRemoveIcon = findViewById(R.id.removeAdIcon);
            adRemoveIcon.setOnClickListener(new ClickActionHandler(this, 4));
        } else {
            findViewById(R.id.removeAdIcon).setVisibility(View.GONE);
        }
        // Logs steps 1 and 2 of edit flow 1 when the screen opens. Step 3 is logged when
        // conversion starts.
        EditEventLogger.getInstance().logEditFlow(1, 1);
        EditEventLogger.getInstance().logEditFlow(1, 2);

        new BannerAdHelper((FrameLayout) findViewById(R.id.adLayout)).load(this, null);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Only pauses here. The player is released in onDestroy.
     */
    @Override
    public final void onStop() {
        super.onStop();
        audioPlayer.player.pause();
    }

    /**
     * The item id is not checked, so selecting any menu item starts the export.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        exportDialog = new MessageItem(this);
        exportDialog.callback = new CancelTaskCallback(this, 1);
        showDialogSafely(exportDialog.buildDialog());
        if (outputPath == null) {
            outputPath = AppUtils.getCacheFileByPath(filePath).getAbsolutePath();
        }
        // The check ignores case, so "clip.AMR" matches too. If no temp file can be created, the
        // original path goes straight to startConvert. Otherwise this method returns, and what
        // follows the AMR conversion is up to its listener.
        boolean needConvert = filePath.toLowerCase().endsWith(".amr");
        if (needConvert) {
            File tempFile = AppUtils.createTempFile(".m4a");
            if (tempFile != null) {
                encoderTask = new AmrConverter(filePath, tempFile.getAbsolutePath());
                encoderTask.listener = new MultiDelegate(this, 15);
                encoderTask.start();
                return true;
            }
        }
        startConvert(filePath);
        return true;
    }

    public final void startConvert(String amrPath) {
        convertTask = new AudioEditTask(this, 1);
        // THREAD_POOL_EXECUTOR lets the task run in parallel instead of on AsyncTask's default
        // serial executor.
        convertTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, amrPath);
        EditEventLogger.getInstance().logEditFlow(1,
                3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.releaseAudioFocus();
            // Releasing the audio effect can throw, so it is wrapped in a try. The field is
            // cleared afterwards either way.
            AudioEffect enhancer = audioPlayer.loudnessEnhancer;
            if (enhancer != null) {
                try {
                    enhancer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioPlayer.loudnessEnhancer = null;
            }
            audioPlayer.player.release();
        }
        if (progressView != null) {
            MyProgressView pView = progressView.progressBar;
            // Removes any pending ticker so it does not run on the handler after the view is gone.
            if (pView.handler != null && pView.ticker != null) {
                pView.handler.removeCallbacks(pView.ticker);
            }
        }
        com.welnedor.mediation.sdk.distribution.MadsLog.dismiss("feed_edit");
    }
}
