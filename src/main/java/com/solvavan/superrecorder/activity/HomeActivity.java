/*
 * Runs the main screen. It has two tabs, files and tools, held as fragments tagged "home_<index>",
 * and a recording panel driven by the shared AudioRecordingManager through a RecordingController.
 * Clicks, onResume and the RecordingListener callbacks move the buttons between three looks: the
 * idle state of resetUi, resetRecordButtons while actively recording, and the animated
 * startRecordingAnimation while the engine runs without actively recording. Launch intents can
 * start a recording, pick a tab or open the player for the current SttTask. Because the manager
 * can outlive the activity, onCreate reattaches to a running engine, and onDestroy either detaches
 * from it or releases it.
 */
package com.solvavan.superrecorder.activity;

import androidx.appcompat.app.AlertDialog;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.y_2;

import app.ads.DialogActionHandler;
import app.ads.DispatchRunnable3;
import app.ads.DurationRunnable;
import app.adapter2.MainActivityPresenter;
import app.audio2.AudioRecordItem;
import app.audio4.AppPaths;
import app.audio4.AudioManager2;
import app.audio4.InitRequests;
import app.audio4.ScreenCapture;
import app.audio4.SettingsDefaults;
import app.bridge.ActionDelegate;
import app.core2.DataCursor;
import app.core2.RecognizerManager;
import app.core2.SttHolder;
import app.core2.SttTask;
import app.dialog.BaseDialog;
import app.dialog.CheckableMessageDialog;
import app.dialog.CustomAlertDialogBuilder;
import app.dialog.RenameDialogView;
import app.dispatch.ActionTask;
import app.files.FilesFragment;
import app.files.ToolsFragment;
import app.interstitial.EventTracker;
import app.media.PrefsStore;
import app.net.CallbackConstants;
import app.net.MainThread;
import app.pending.PendingAction;
import app.push2.PermissionHelper;
import app.rating.RatingHelper;
import app.recorder.source.AudioRecordingManager;
import app.recorder.stt.RecordingListener;
import app.recorder.stt2.RecordingListFragment;
import app.recording.RecordingController;
import app.recording.RenameCallback;
import app.task.TaskRunnable;
import app.ui2.HomeAlphaAnimatorListener;
import app.ui2.HomeLongClickListener;
import app.ui2.PermissionRequestCallback;
import app.ui2.ResultSupplier;
import app.util2.AppUtils;
import app.ads2.ConsentManager;
import app.model.download.SwitchCallback;

import audio.convert.RecorderStats;

import com.google.firebase.sessions.e_2;
import com.ironsource.adqualitysdk.sdk.R;

import consent.ConsentCheckListener;
import consent.ConsentState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener, RecordingListener {
    public PermissionHelper permissionHelper;
    public AudioRecordingManager recordManager;
    public ImageView recordButton, pauseButton, renameButton;
    public View recordingPanel, idlePanel;
    /**
     * autoStartRecord makes requestRecordPermissionsAndStart call initRecorder directly instead of
     * posting a task. inActionMode records that an action mode hid the idle panel, so the panel is
     * shown again only in that case.
     */
    public boolean autoStartRecord, inActionMode;
    public RecordingController homeController;

    /**
     * Set from the launch intent. When true, onCreate skips its deferred startup task, and
     * onFinished runs it once after the first take.
     */
    public boolean quickRecord;
    public String quickRecordSource = "normal";
    public boolean permissionDenied;
    /**
     * Elapsed-realtime of the last back press that only showed the exit toast. A second press
     * within 2000 ms leaves for the launcher.
     */
    public long lastBackPressTime;

    /**
     * Built on first use and then reused. It is ended by resetRecordButtons, resetUi, onStopped
     * and onDestroy.
     */
    public ValueAnimator recordAnimator;
    /**
     * Read from the "ntf_plan" value on API 29 and later, and 0 before that. A value of 1 turns
     * off the first flag passed to prepareRecording. The value is also handed to the files tab as
     * an argument.
     */
    public int notificationPlan;

    public final ActionDelegate appInitializer = new ActionDelegate(9);

    /**
     * Index of the files tab. It is also passed to AudioPlayActivity.launch in place of 2 when the
     * task's item is not in the visible list.
     */
    public final static int DEFAULT_PAGE = 0;
    public View[] tabViews;
    /**
     * Stays -1 until a tab is chosen. It is saved and restored as "lastPageIndex" and indexes into
     * tabViews.
     */
    public int selectedTab = -1;

    @Override
    public final String getScreenName() {
        return "home";
    }

    @Override
    public final String getScreenCategory() {
        return "recording";
    }

    @Override
    public final boolean allowsEnterTransition() {
        return false;
    }

    /**
     * Each one-shot extra is cleared or reset after use, so handling the same intent again does
     * not repeat its action.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        String rateFrom = intent.getStringExtra("rateFrom");
        if (rateFrom != null) {
            intent.removeExtra("rateFrom");
            if (PrefsStore.getInstance().isOnline()) {
                // The rating prompt runs 300 ms later as ActionTask kind 8 with the rateFrom
                // value, and only when PrefsStore reports online.
                MainThread.getMainHandler().postDelayed(new ActionTask(8, this, rateFrom), 300);
            }
        }
        if (intent.getBooleanExtra("k_a_recorder", false)) {
            intent.putExtra("k_a_recorder", false);
            // A running recording turns the request into the rename dialog instead of a second
            // start. "k_t_recorder" takes the long-click path. Otherwise autoStartRecord lets the
            // click start recording right after the permission check.
            if (recordManager.isEngineRunning()) {
                showRenameDialog();
            } else if (intent.getBooleanExtra( "k_t_recorder", false)) {
                recordButton.performLongClick();
            } else {
                autoStartRecord = true;
                onClick(recordButton);
            }
        } else {
            int page = intent.getIntExtra("k_child_index", -1);
            // With no tab requested, the current SttTask decides: its item is looked up by task
            // name, and the player opens at that item's index in visibleItems, or -1 with page 0
            // when the item is not listed.
            if (-1 == page) {
                SttTask task = SttHolder.instance.getCurrentTask();
                if (task != null) {
                    AudioRecordItem item = AudioManager2.getInstance().findById(task.name);
                    if (item != null) {
                        int position = AudioManager2.getInstance().visibleItems.indexOf(item);
                        AudioPlayActivity.launch(this, position, position == -1 ? DEFAULT_PAGE : 2);
                    }
                }
            } else {
                // Resetting the index to -1 sends later deliveries of this intent to the SttTask
                // branch instead of switching tabs again.
                intent.putExtra("k_child_index", -1);
                selectTab(page);
            }
        }
    }


    public final void startRecordingAnimation() {
        // The animator is built once, running 0 to 1 over 1000 ms with infinite repeats. It
        // therefore keeps feeding HomeAlphaAnimatorListener until end() is called.
        if (recordAnimator == null) {
            recordAnimator = new ValueAnimator();
            recordAnimator.setFloatValues(0f, 1f);
            recordAnimator.setDuration(1000);
            recordAnimator.setRepeatCount(ValueAnimator.INFINITE);
            recordAnimator.addUpdateListener(new HomeAlphaAnimatorListener(this));
        }
        recordAnimator.start();

        recordButton.setImageResource(R.drawable.btn_stop);
        pauseButton.setImageResource(R.drawable.btn_pause);
    }

    public final void initRecorder() {
        // The stop callback is set before prepareRecording runs. With notificationPlan 1 the first
        // flag is false; any other value passes true.
        recordManager.addListener(this);
        boolean showNotification = notificationPlan != 1;
        homeController.stopCallback = new DispatchRunnable3(this, 13);
        homeController.prepareRecording(showNotification, true);
    }

    /**
     * Sends the user to the home screen with a MAIN/HOME intent instead of finishing, so the
     * activity stays alive. If starting that intent throws, the default back handling runs
     * instead.
     */
    public final void returnToLauncher() {
        try {
            Intent home = new Intent();
            home.setAction("android.intent.action.MAIN");
            home.addCategory("android.intent.category.HOME");
            startActivity(home);
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * With "pop_rename" on, which is the default, an active recording is paused and a
     * non-cancelable rename dialog opens, prefilled with the output file name minus its extension.
     * Nothing happens if there is no output file yet. With the setting off, the recording is
     * finished and the controller's resources are released at once.
     */
    public final void showRenameDialog() {
        RecordingController controller = this.homeController;
        boolean popRename = PrefsStore.getInstance().prefs.getBoolean("pop_rename", true);
        BaseActivity activity = controller.activity;
        AudioRecordingManager manager = controller.recorderManager;
        if (popRename) {
            File outputFile = manager.outputFile;
            String fileName;
            if (outputFile == null) {
                fileName = null;
            } else {
                fileName = outputFile.getName();
            }
            if (fileName != null) {
                // Pause a running recording while the rename dialog is open
                if (manager.isEngineRunning() && manager.isActivelyRecording()) {
                    manager.togglePause(activity, null);
                }
                String title = AppUtils.stripExtension(fileName);
                RenameDialogView renameDialog = new RenameDialogView(activity, null, title, true);
                renameDialog.cancelable = false;
                renameDialog.autoShowKeyboard = true;
                renameDialog.callback = new RenameCallback(controller, title, renameDialog);
                renameDialog.show();
            }
        } else {
            manager.finishRecording(activity);
            controller.releaseResources(activity);
        }
    }


    /**
     * Stores the elapsedRealtime argument as the controller's elapsedOffset; a plain click passes
     * -1. Without mic permission it stops here: only when requestConsent returns false does it
     * request the mic permissions with code 8 and set permissionDenied. The result then arrives in
     * onRequestPermissionsResult.
     */
    public final void requestRecordPermissionsAndStart(long elapsedRealtime) {
        homeController.elapsedOffset = elapsedRealtime;
        PermissionHelper permissionHelper2 = this.permissionHelper;
        String[] strArr = PermissionHelper.getMicPermissions();
        if (!PermissionHelper.hasPermissions((Activity) permissionHelper2.activity, strArr)) {
            if (!ConsentManager.INSTANCE.requestConsent(this)) {
                getString(R.string.permission_record_prompt);
                this.permissionHelper.requestPermissions(8, PermissionHelper.getMicPermissions());
                this.permissionDenied = true;
                return;
            }
            return;
        }
        if (autoStartRecord) {
            initRecorder();
        } else {
            // Without autoStartRecord, the start is posted through CallbackConstants as a task
            // built from this activity with kind 4.
            CallbackConstants.INSTANCE.post(new e_2(this, 4));
        }
    }


    /**
     * A pause or resume shows the same buttons as coming back to the screen does.
     */
    @Override
    public final void onPaused() {
        if (recordManager.isActivelyRecording()) {
            resetRecordButtons();
        } else {
            startRecordingAnimation();
        }
    }

    /**
     * Re-enables all three buttons, including the center one that onStopped disables, and ends the
     * animation. Unlike resetUi, it leaves the recording panel showing.
     */
    public final void resetRecordButtons() {
        pauseButton.setEnabled(true);
        renameButton.setEnabled(true);
        recordButton.setEnabled(true);
        if (recordAnimator != null) {
            recordAnimator.end();
        }
        recordButton.setImageResource(R.drawable.btn_record);
        pauseButton.setImageResource(R.drawable.btn_flag);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInitializer.initAfterFirstFrame(getApplicationContext());
        // Before API 29 the plan is always 0, so initRecorder always passes true.
        if (Build.VERSION.SDK_INT >= 29) {
            notificationPlan = androidx.localbroadcastmanager.content.b_2.b().d("ntf_plan");
        } else {
            notificationPlan = 0;
        }

        setContentView(R.layout.activity_home);

        recordingPanel = findViewById(R.id.recording_panel);
        idlePanel = findViewById(R.id.panel_idle);
        pauseButton = (ImageView) findViewById(R.id.btn_left);
        renameButton = (ImageView) findViewById(R.id.btn_right);
        recordButton = (ImageView) findViewById(R.id.btn_center);
        pauseButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        idlePanel.setOnClickListener(this);
        recordingPanel.setOnClickListener(this);
        recordButton.setOnLongClickListener(new HomeLongClickListener(this));

        // The manager comes from getInstance and may already be running an engine when this
        // activity is created, which the branches below handle.
        recordManager = AudioRecordingManager.getInstance();
        homeController = new RecordingController(this);
        permissionHelper = new PermissionHelper(this);

        View tabFiles = findViewById(R.id.tab_files);
        View tabTools = findViewById(R.id.tab_tools);
        tabFiles.setOnClickListener(this);
        tabTools.setOnClickListener(this);
        tabViews = new View[]{tabFiles, tabTools};

        // A fresh start either reattaches to a running engine or opens the files tab. A restore
        // brings back the tab selection and the recording fragment instead.
        if (savedInstanceState == null) {
            if (recordManager.isEngineRunning()) {
                initRecorder();
            } else {
                selectTab(DEFAULT_PAGE);
            }
        } else {
            // Only the tab's selected state is restored here, because the FragmentManager restores
            // the tab fragments. Setting selectedTab also makes a later selectTab for the same
            // index a no-op.
            selectedTab = savedInstanceState.getInt("lastPageIndex", -1);
            if (selectedTab != -1) {
                tabViews[selectedTab].setSelected(true);
            }
            // The recording fragment is found by using the controller's class name as its tag.
            String tag = homeController.getClass().getName();
            Fragment recordingFrag = getSupportFragmentManager().findFragmentByTag(tag);
            if (recordingFrag instanceof RecordingListFragment) {
                RecordingListFragment fragment = (RecordingListFragment) recordingFrag;
                // With the engine still running, the restored fragment and the controller are
                // wired back to the manager as marker and event listeners, without calling
                // prepareRecording again.
                if (recordManager.isEngineRunning()) {
                    resetRecordButtons();
                    recordManager.addListener(this);
                    recordingPanel.setVisibility(View.VISIBLE);
                    idlePanel.setVisibility(View.GONE);
                    homeController.recordingFragment = fragment;
                    recordManager.markerListeners.add(homeController);
                    recordManager.addListener(homeController);
                } else {
                    // No recording is running: drop the restored recording fragment.
                    try {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                        backStackRecord.remove(fragment);
                        backStackRecord.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    recordManager.release();
                }
            }
        }

        RecognizerManager.getInstance().refreshLanguageList();
        // RecorderStats is created and launched only when no engine runs. It is given a
        // PendingAction of kind 15 built from this activity.
        if (!recordManager.isEngineRunning()) {
            RecorderStats recorderStats = new RecorderStats(this, new PendingAction(this, 15));
            CallbackConstants.INSTANCE.launch(
                    new ResultSupplier(recorderStats, 1),
                    new SwitchCallback(recorderStats, 2));
        }
        InitRequests.sendInitRequestWithCallback(this, false);
        // Storage permission uses request code 7, which is handled in onRequestPermissionsResult
        // together with the mic code 8.
        permissionHelper.requestPermissions(7, PermissionHelper.getStoragePermissions());
        // This must run before the check below, so that quickRecord reflects the current launch
        // intent.
        readQuickRecordSource();

        // A quick-record launch defers this startup task to onFinished. Otherwise it runs once the
        // audio buffer reports ready.
        if (!quickRecord) {
            TaskRunnable task = new TaskRunnable(13,
                    new MainActivityPresenter(14), this);
            AudioRecordingManager.getInstance().audioBuffer
                    .runWhenReady(new androidx.media3.ui.g_2(task, 14));
        }
        ConsentState.consentLiveData.observe(
                this, new ConsentCheckListener(this));
        AppPaths.INSTANCE.active = true;
    }

    /**
     * Ordinary launches get "normal"; quick launches get the intent's source, or "tile" when it is
     * missing. The null check lets this run before homeController exists.
     */
    public final void readQuickRecordSource() {
        Intent intent = getIntent();
        quickRecord = intent != null && intent.getBooleanExtra(
                "k_quack_recorder", false);
        if (quickRecord) {
            quickRecordSource = intent.getStringExtra("k_quick_recorder_source");
            if (quickRecordSource == null) quickRecordSource = "tile";
        } else {
            quickRecordSource = "normal";
        }
        if (homeController != null) {
            homeController.entrySource = quickRecordSource != null ? quickRecordSource : "normal";
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The source is refreshed before handleIntent, so a recording started from this intent
        // gets the new entry source.
        readQuickRecordSource();
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsDefaults.defaults.attach(this);
        // With a running engine and a hidden panel, the recording UI has not been set up yet, so
        // initRecorder runs. Otherwise only the buttons are matched to whether the engine is
        // actively recording.
        if (recordManager.isEngineRunning()) {
            if (recordingPanel.getVisibility() != View.VISIBLE) {
                initRecorder();
            } else if (recordManager.isActivelyRecording()) {
                resetRecordButtons();
            } else {
                startRecordingAnimation();
            }
        }
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastPageIndex", selectedTab);
    }

    @Override
    public final void onDestroy() {
        // A running engine keeps going, with only this activity and the controller removed as
        // listeners; an idle engine is released. In both cases the controller's resources are
        // released, and any interstitial on the controller's placement id is dismissed.
        super.onDestroy();
        recordManager.removeListener(this);
        RecordingController controller = homeController;
        AudioRecordingManager manager = controller.recorderManager;
        if (manager.isEngineRunning()) {
            manager.markerListeners.remove(controller);
            manager.removeListener(controller);
        } else {
            manager.release();
        }
        controller.releaseResources(controller.activity);
        EventTracker interstitialAd = controller.interstitialAd;
        if (interstitialAd != null) {
            com.welnedor.mediation.sdk.distribution.MadsLog.dismiss(interstitialAd.getPlacementId());
        }
        if (recordAnimator != null) {
            recordAnimator.end();
        }
        RatingHelper.getInstance().list.clear();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 8 || requestCode == 7) {
            CharSequence message;
            String[] perms;
            if (requestCode == 8) {
                message = getResources().getText(R.string.permission_record_prompt);
                perms = PermissionHelper.getMicPermissions();
            } else {
                message = getResources().getText(R.string.permission_storage_prompt);
                perms = PermissionHelper.getStoragePermissions();
            }
            // If granted, DataCursor's instance is obtained and DurationRunnable kind 18 is posted
            // to the UI handler. If denied, a dialog with the matching prompt lets
            // PermissionRequestCallback ask again for the same list. For example, code 7 uses the
            // storage prompt and storage permissions.
            if (PermissionHelper.hasPermissions((Activity) permissionHelper.activity, perms)) {
                DataCursor.getInstance();
                MainThread.getUiHandler().post(new DurationRunnable(this, 18));
            } else {
                BaseDialog tryAgainDialog = new CheckableMessageDialog(this, message);
                tryAgainDialog.callback = new PermissionRequestCallback(this, perms, message);
                tryAgainDialog.show();
            }
        }
    }

    @Override
    public final void onError(int errorId, String message) {
        resetUi();
    }

    public final void resetUi() {
        idlePanel.setVisibility(View.VISIBLE);
        pauseButton.setEnabled(true);
        renameButton.setEnabled(true);
        recordButton.setEnabled(true);
        pauseButton.setImageResource(R.drawable.btn_flag);
        recordButton.setImageResource(R.drawable.btn_record);
        if (recordAnimator != null) {
            recordAnimator.end();
        }
        recordingPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment;
        // Code 3 returns to the files tab whenever no engine runs. Code 2, from the edit screens,
        // does so only with RESULT_OK.
        if (requestCode == 3 && !recordManager.isEngineRunning()) {
            selectTab(0);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (!recordManager.isEngineRunning()) selectTab(0);
        }
        ScreenCapture screenCapture = homeController.permissionHelper;
        // Code 32 finishes a screen-capture request. A missing projection manager, a non-OK result
        // or null data reports false. Otherwise the capture intent is stored, and true is reported
        // only when showWarningIfNeeded returns true.
        if (screenCapture != null && requestCode == 32) {
            if (screenCapture.projectionManager == null) {
                screenCapture.notifyResult(false);
            } else if (resultCode == RESULT_OK && data != null) {
                screenCapture.captureIntent = data;
                if (screenCapture.showWarningIfNeeded(homeController.activity)) {
                    screenCapture.notifyResult(true);
                }
            } else {
                screenCapture.notifyResult(false);
            }
        }
        if (requestCode == 160) {
            // Code 160 calls prepareRecording(false, true) whatever the result code is.
            homeController.prepareRecording(false, true);
        }
        // Every result, whatever its code, also goes to the recording fragment when that fragment
        // is added.
        fragment = homeController.recordingFragment;
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The tab fragment tagged "home_<selectedTab>" gets the result.
        if (!fragments.isEmpty() && selectedTab != -1) {
            fragment = getSupportFragmentManager().findFragmentByTag("home_" + selectedTab);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While an engine runs, back asks whether to discard, and OK runs DialogActionHandler kind
        // 2.
        if (recordManager.isEngineRunning()) {
            AlertDialog.Builder builder = new CustomAlertDialogBuilder(this);
            builder.setMessage(R.string.discard_recording);
            builder.setPositiveButton(R.string.btn_ok, new DialogActionHandler(this, 2));
            builder.setNegativeButton(R.string.btn_cancel, null);
            builder.show();
        } else {
            long currentTimeMillis = SystemClock.elapsedRealtime();
            // Two presses within 2000 ms are needed. For example, presses at 10000 and 11500 go to
            // the launcher; presses at 10000 and 12500 show the toast again and restart the window
            // from 12500.
            if (lastBackPressTime + 2000 > currentTimeMillis) {
                returnToLauncher();
            } else {
                lastBackPressTime = currentTimeMillis;
                Toast.makeText(this, R.string.press_again_to_close, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_files) {
            selectTab(0);
        } else if (id == R.id.tab_tools) {
            selectTab(1);
        } else if (id == R.id.btn_center) {
            // While running, the center button toggles pause and passes the stored screen-capture
            // intent if there is one. When idle, it starts the permission check with offset -1.
            if (recordManager.isEngineRunning()) {
                RecordingController controller = homeController;
                ScreenCapture screenCapture = controller.permissionHelper;
                Intent projectionIntent = screenCapture == null ? null : screenCapture.captureIntent;
                controller.recorderManager.togglePause(controller.activity, projectionIntent);
            } else {
                requestRecordPermissionsAndStart(-1);
            }
        } else if (id == R.id.btn_left) {
            // The left button adds a marker while actively recording and otherwise offers the
            // discard dialog through onBackPressed. It does nothing when no engine runs.
            if (recordManager.isEngineRunning()) {
                if (recordManager.isActivelyRecording()) {
                    this.homeController.recorderManager.addMarker();
                } else {
                    this.onBackPressed();
                }
            }
        } else if (id == R.id.btn_right) {
            if (recordManager.isEngineRunning()) {
                showRenameDialog();
            }
        }
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        // An action mode hides the record button and the idle panel.
        inActionMode = true;
        recordButton.setVisibility(View.GONE);
        idlePanel.setVisibility(View.GONE);
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        recordButton.setVisibility(View.VISIBLE);
        // The record button always returns, but the idle panel reappears only if an action mode
        // start hid it.
        if (inActionMode) {
            inActionMode = false;
            idlePanel.setVisibility(View.VISIBLE);
        }
    }

    public final void selectTab(int i) {
        // Ignores a repeat of the current tab, an index outside tabViews, and a finishing or
        // destroyed activity.
        if (selectedTab == i || isDestroyed() || isFinishing() || i < 0 || tabViews == null || i >= tabViews.length) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction tr = fm.beginTransaction();

        // The old fragment is looked up before selectedTab changes. With selectedTab at -1, the
        // tag "home_-1" matches nothing, so nothing is hidden.
        Fragment oldFragment = fm.findFragmentByTag("home_" + selectedTab);
        if (selectedTab != -1) {
            tabViews[selectedTab].setSelected(false);
        }
        tabViews[i].setSelected(true);
        selectedTab = i;

        if (oldFragment != null) {
            tr.hide(oldFragment);
        }

        String tag = y_2.k("home_", i);
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            // The tab fragment is created on first use only: FilesFragment for index 0, carrying
            // the notification plan, and ToolsFragment for any other valid index.
            fragment = i == 0 ? new FilesFragment() : new ToolsFragment();
            if (i == 0) {
                Bundle args = new Bundle();
                args.putInt("ntf_plan", notificationPlan);
                fragment.setArguments(args);
            }
            tr.add(R.id.fragment_container, fragment, tag);
        }

        tr.show(fragment);
        // commitAllowingStateLoss lets a tab switch go through even after the state is saved, for
        // example when selectTab runs from onActivityResult.
        tr.commitAllowingStateLoss();
    }

    @Override
    public final void onRecordingStarted() {
        startRecordingAnimation();
    }

    /**
     * The recorder's first level report of a take (or of a resume) shows it runs: the controls that
     * the start disabled meanwhile (DispatchRunnable3 kind 13) come back as onResume shows them.
     */
    @Override
    public final void onSample(short peak, long durationMs, long outputOffsetMs) {
        // Later samples change nothing: once the button is enabled and the animation has ended,
        // the check is false.
        if (recordManager.isActivelyRecording() && (!recordButton.isEnabled() || recordAnimator != null && recordAnimator.isStarted())) {
            resetRecordButtons();
        }
    }

    @Override
    public final void onFinished(ArrayList filePaths, boolean completed, long durationMs) {
        resetUi();
        // After a quick-record take, the startup task skipped in onCreate runs once. Clearing
        // quickRecord first keeps later takes from running it again.
        if (quickRecord) {
            quickRecord = false;
            TaskRunnable task = new TaskRunnable(13,
                    new MainActivityPresenter(14), this);
            AudioRecordingManager.getInstance().audioBuffer
                    .runWhenReady(new androidx.media3.ui.g_2(task, 14));
        }
    }

    @Override
    public final void onStopped() {
        // The center button stays disabled until resetRecordButtons or resetUi enables it again,
        // through onSample, onResume, onError or onFinished.
        recordButton.setEnabled(false);
        if (recordAnimator != null) {
            recordAnimator.end();
        }
    }
}
