/*
 * Runs the main recording screen. It binds the record, pause, marker and list buttons and passes
 * taps to the shared RecorderManager singleton. RecorderManager's callbacks (started, progress,
 * paused, stopped, finished, error) then switch the button images, amplitude view, timer and
 * marker list. Around a fresh recording it registers a battery receiver, call-state handling,
 * keep-screen-on and a partial wake lock, and releaseRecordingResources undoes these on stop and
 * on destroy. It also drives the speech-to-text checkbox and its error tips, the transcript list
 * fed by TextListener callbacks, ad and rating prompts after a recording, and an offer on creation
 * to recover segments cached from an interrupted session.
 */
package com.solvavan.superrecorder.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnedor.billing.ProfessionalActivity;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.view.AmplitudeView;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;

import app.base.billing.BillingManager;
import app.base.billing.Product;
import app.base.billing.Purchase;
import app.base.billing.PurchaseListener;
import app.base.common.HandlerUtils;
import app.base.service.ServiceClient;
import app.base.ui.screen.RateConfig;
import app.device.id.util.DeviceIdUtils;
import app.rate.core.RateManager;
import app.recorder.core.adapter.MarkerAdapter;
import app.recorder.core.adapter.TextAdapter;
import app.recorder.core.dialog.BaseDialog;
import app.recorder.core.dialog.ConfirmDialog;
import app.recorder.core.dialog.DialogCallback;
import app.recorder.core.dialog.MarkerNameDialog;
import app.recorder.core.dialog.MessageDialog;
import app.recorder.core.dialog.PrivacyDialog;
import app.recorder.core.dialog.RenameDialog;
import app.recorder.core.dialog.ShortAudioDialog;
import app.recorder.core.helper.AudioLibrary;
import app.recorder.core.helper.EventTracker;
import app.recorder.core.helper.FolderIndex;
import app.recorder.core.helper.PrivacyAgreeCallback;
import app.recorder.core.helper.PrivacyState;
import app.recorder.core.helper.ProjectionHelper;
import app.recorder.core.helper.RecorderManager;
import app.recorder.core.helper.RecordingIndex;
import app.recorder.core.helper.RecoveryHelper;
import app.recorder.core.helper.TranscribeQuota;
import app.recorder.core.helper.VersionChecker;
import app.recorder.core.helper.ad.AdHelper;
import app.recorder.core.helper.ad.ExitAdHelper;
import app.recorder.core.helper.ad.InterstitialAdHelper;
import app.recorder.core.helper.ad.NativeAdHelper;
import app.recorder.core.helper.engine.EngineLoader;
import app.recorder.core.helper.engine.EngineManager;
import app.recorder.core.helper.media.AudioItem;
import app.recorder.core.helper.stt.CloudSttAccount;
import app.recorder.core.helper.stt.RefreshCallback;
import app.recorder.core.helper.stt.SttErrorListener;
import app.recorder.core.helper.stt.SttManager;
import app.recorder.core.helper.stt.SttModel;
import app.recorder.core.helper.stt.SttModelListener;
import app.recorder.core.helper.stt.SttModelRegistry;
import app.recorder.core.listener.BatteryReceiver;
import app.recorder.core.listener.CallStateListener;
import app.recorder.core.listener.MarkerRenameCallback;
import app.recorder.core.listener.ModeTabListener;
import app.recorder.core.listener.PrivacyConfirmListener;
import app.recorder.core.record.audio.AudioRecorder;
import app.recorder.core.record.audio.RecordCallback;
import app.recorder.core.record.audio.RecordSegment;
import app.recorder.core.util.AmplitudeBuffer;
import app.recorder.core.util.CommonUtils;
import app.recorder.core.util.NotificationUtils;
import app.recorder.core.util.PermissionHelper;
import app.recorder.core.util.PromoTask;
import app.recorder.core.util.RecorderSettings;
import app.recorder.core.util.WakeLockHolder;
import app.recorder.core.widget.BadgeDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as RecordCallback and TextListener for RecorderManager, as SttErrorListener and
 * StateListener for speech-to-text, as SttModelListener, and as PurchaseListener. Several
 * PurchaseListener methods are left empty; onProductsLoaded is the one that updates the screen.
 */
public class RecorderActivity extends BaseActivity implements View.OnClickListener,
        RecordCallback, SttErrorListener, RecorderManager.TextListener, SttModelListener, SttManager.StateListener, PurchaseListener {

    /**
     * Bound to R.id.iv_marker, so its click adds a marker. It is enabled in onRecordStarted and
     * disabled again by onCreate and resetRecordingUi, so markers can only be added while a
     * recording runs.
     */
    public ImageView stopButton;
    /**
     * Bound to R.id.iv_records. It shows a stop icon while recording and the recorder icon
     * otherwise, and it carries the badge overlay with the count of new recordings.
     */
    public ImageView recordButton;
    /**
     * Bound to R.id.iv_pause. Its click starts or resumes recording. While paused, showPausedState
     * swaps its image to the record icon and pulses its alpha.
     */
    public ImageView pauseButton;

    /**
     * onRecordProgress raises peakLevel from each progress sample. resetRecordingUi zeroes the
     * view's buffer and stops its update runnable.
     */
    public AmplitudeView amplitudeView;
    public RecyclerView markerList;

    /**
     * Process-wide singleton, so a recording and its session (markers in points, transcript lines
     * in texts) outlive this activity. onCreate resets the session only when nothing is recording.
     */
    public RecorderManager recorderManager;

    public TextView timerView;

    /**
     * Adapts session.points for markerList; onMarkerAction handles the remove and rename actions
     * it reports.
     */
    public MarkerAdapter markerAdapter;
    /**
     * Adapts session.texts for infoList and is refreshed by the TextListener callbacks below.
     */
    public TextAdapter markAdapter;
    public ExitAdHelper exitAdHelper;
    /**
     * Created lazily in onBackPressed and destroyed in onDestroy.
     */
    public InterstitialAdHelper recorderAdHelper;
    /**
     * Created lazily. It is preloaded when Settings opens while idle and shown when that screen
     * returns with request code 1.
     */
    public InterstitialAdHelper settingsAdHelper;

    /**
     * hasMark and paused feed the action_info field of the main_voice_recorder event.
     * beginRecording clears both on a fresh start but not on a resume.
     */
    public boolean hasMark;
    public boolean paused;
    public AppCompatCheckBox sttCheckBox;
    public ImageView sttButton;

    /**
     * Badge drawn on recordButton's overlay showing AudioLibrary.newCount. It is created on the
     * first finished recording and removed in onDestroy.
     */
    public BadgeDrawable progressOverlay;
    /**
     * Owns request code 2020 for the record and storage permissions; onRequestPermissionsResult
     * handles that code.
     */
    public PermissionHelper permissionChecker;

    /**
     * Set only when pause-on-call is on but READ_PHONE_STATE is missing. onRecordProgress then
     * polls the call state. releaseRecordingResources sets it back to null.
     */
    public TelephonyManager telephonyManager;
    public BroadcastReceiver batteryReceiver;

    public TextView remainingTimeView;
    public TextView storageInfoView;

    /**
     * Set true in onRecordStarted and cleared only by STT errors 3 and 4. onRecordFinished uses it
     * as result_success for the online STT event, and its false value alone makes the quota and
     * event branch run.
     */
    public boolean recordStopped;
    /**
     * Remembers a pause tap made without permissions, so that a later grant under code 2020 starts
     * the recording at once.
     */
    public boolean pendingRecordStart;

    public WakeLockHolder wakeLockHolder;
    /**
     * Screen-capture projection helper used when the mic source is 3. beginRecording passes its
     * resultData to RecorderManager.start; the value is null until onActivityResult stores a
     * granted result.
     */
    public ProjectionHelper pendingAuthHelper;

    public View bannerView;
    public View resultCard;
    /**
     * resultAdShown and listAdShown make onProductsLoaded fill the top and bottom halves of
     * resultCard only once each, even if products are delivered again.
     */
    public boolean resultAdShown;
    public boolean listAdShown;

    public View panelLeft;
    public View panelRight;
    public View[] tabViews;
    public ValueAnimator tabAnimator;
    public TabLayout modeTabs;
    public RecyclerView infoList;
    /**
     * Colors read from resources in onCreate.
     */
    public int activeColor;
    public int inactiveColor;

    public TextView tipView;
    /**
     * True while the rename dialog is open. onSttError then parks its code in pendingTipType,
     * where -1 means nothing is pending, and the dialog's dismiss listener replays it.
     */
    public boolean dialogShowing;
    public int pendingTipType = -1;

    /**
     * Last capacity read by checkAndStartRecording; an unavailable reading is stored as 100.
     * batteryBelowThreshold compares it with RecorderManager.batteryThreshold.
     */
    public int batteryLevel;
    public boolean batteryBelowThreshold;

    /**
     * Static bridge for helpers that only hold the activity. Through startRecording it stops and
     * saves the current recording.
     */
    public static void callStartRecording(RecorderActivity activity) {
        activity.startRecording();
    }

    /**
     * Static bridge used by the notification-tip dialog's cancel path. With false it skips both
     * that tip and the notification check.
     */
    public static void restartRecording(RecorderActivity activity, boolean z) {
        activity.checkAndStartRecording(z);
    }

    /**
     * Checks, and where needed requests, record and storage permissions under code 2020. Denials
     * are answered later in onRequestPermissionsResult, not here.
     */
    public final boolean hasRecordPermissions() {
        return permissionChecker.check(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2020);
    }

    /**
     * Toggles recording for an intent carrying the autoRecorder extra. A running recording is
     * stopped and saved through startRecording. Otherwise the intent acts like a pause-button tap,
     * which checks permissions and then starts. Intents without the extra, and null intents,
     * change nothing.
     */
    public final void handleAutoRecord(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("autoRecorder", false)) {
            if (recorderManager.isRecording()) {
                startRecording();
            } else {
                onClick(pauseButton);
            }
        }
    }

    @Override
    public void onBillingReady() {
    }

    /**
     * Switches the screen to recording mode: hides the banner and result card, enables the marker
     * button, locks the STT controls and starts the amplitude view. It also preloads the recorder
     * interstitial so onRecordFinished can show it at once.
     */
    @Override
    public void onRecordStarted() {
        // Marks the run as successful until an STT connectivity or quota error (codes 3 and 4)
        // clears the flag.
        recordStopped = true;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        if (resultCard != null) {
            resultCard.setVisibility(View.GONE);
        }
        stopButton.setEnabled(true);
        // With STT unchecked this also hides the mode tabs and selects the first one; see
        // setControlsEnabled.
        setControlsEnabled(false);
        amplitudeView.start();
        // A resumed recording must stop the alpha pulse that showPausedState started, otherwise
        // the pause button would keep blinking.
        if (pulseAnimator != null) {
            pulseAnimator.end();
        }
        pauseButton.setImageResource(R.drawable.ic_pause);
        recordButton.setImageResource(R.drawable.ic_stop);
        EventTracker.getInstance().logAction("start");
        if (recorderAdHelper == null) {
            recorderAdHelper = new InterstitialAdHelper("interstitial_recorder");
        }
        recorderAdHelper.preload(this);
    }

    /**
     * Created lazily by showPausedState and reused for every later pause. It is ended on start, on
     * stop and in onDestroy.
     */
    public ValueAnimator pulseAnimator;

    /**
     * Freezes the amplitude view by removing its pending update runnable, then pulses the pause
     * button's alpha from 0 to 1 once a second forever. onStopped reuses it and ends the pulse
     * right afterwards, keeping only the frozen view and the record icon.
     */
    public final void showPausedState() {
        AmplitudeView amplitudeView = this.amplitudeView;
        amplitudeView.handler.removeCallbacks(amplitudeView.updateRunnable);
        if (pulseAnimator == null) {
            pulseAnimator = new ValueAnimator();
            pulseAnimator.setFloatValues(0f, 1f);
            pulseAnimator.setDuration(1000L);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // The animated float in 0..1 is used directly as alpha, so the button fades in over
            // each second and then jumps back to transparent.
            pulseAnimator.addUpdateListener(animator -> pauseButton.setAlpha((float) animator.getAnimatedValue()));
        }
        pulseAnimator.start();
        pauseButton.setImageResource(R.drawable.ic_record);
        EventTracker.getInstance().logAction("pause");
        this.paused = true;
    }

    @Override
    public boolean hasBackNavigation() {
        return false;
    }

    @Override
    public void onPurchasesRestored(List<Purchase> folders, List<Purchase> videoFolders) {
    }

    /**
     * Returns the controls to idle and logs a failed recording. With no file available, the format
     * name for the saved out_format_index (default 0) stands in the event's file field.
     */
    @Override
    public void onRecordError(int errorCode, String errorMsg) {
        resetRecordingUi();
        RecorderManager recorderManager = this.recorderManager;
        saveRecordingEvent(false, recorderManager.getFormatName(RecorderSettings.getInstance().prefs.getInt("out_format_index", 0)));
    }

    /**
     * Mirrors SttManager.enabled onto the checkbox and settings button. With STT enabled but no
     * model selected, the box is checked while its text and icon keep their earlier values. Online
     * models get the plain cloud icon and others the dark one. It is re-run from the model, engine
     * and close callbacks.
     */
    public final void refreshSttState() {
        if (SttManager.getInstance().enabled) {
            SttModel model = SttManager.getInstance().getModel();
            if (model != null) {
                sttCheckBox.setText(model.getTitle());
            }
            sttButton.setSelected(true);
            sttCheckBox.setChecked(true);
            if (model != null) {
                sttCheckBox.setButtonDrawable(model.isOnline() ? R.drawable.ic_cloud_checked : R.drawable.ic_cloud_checked_dark);
            }
        } else {
            sttCheckBox.setText(R.string.cloud_stt);
            sttButton.setSelected(false);
            sttCheckBox.setChecked(false);
            sttCheckBox.setButtonDrawable(null);
        }
    }

    /**
     * Shows why speech-to-text failed. Code 1 means audio too short, 2 unsupported, and 3 or 4 a
     * connectivity or quota problem. Any other code only unchecks the box. Each handled case shows
     * a dialog and repeats its message in tipView. While the rename dialog is open, the code is
     * stored and replayed on dismiss.
     */
    @Override
    public void onSttError(int errorCode) {
        if (dialogShowing) {
            pendingTipType = errorCode;
            return;
        }
        // The pending code is cleared before handling, so a replayed error is not parked again.
        pendingTipType = -1;
        if (sttCheckBox == null) {
            return;
        }
        sttCheckBox.setChecked(false);
        sttCheckBox.setButtonDrawable(R.drawable.ic_cloud_unchecked);
        if (errorCode != 1) {
            if (errorCode == 2) {
                ConfirmDialog highContrastTheme = new ConfirmDialog(this, R.string.stt_google_not_support);
                highContrastTheme.positiveText = R.string.setting;
                highContrastTheme.callback = new DialogCallback<Boolean>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(Boolean checked) {
                        // If no mail app takes the feedback email, the contact address is copied
                        // to the clipboard instead and a toast reports the copy.
                        if (!CommonUtils.sendFeedbackEmail(RecorderActivity.this)) {
                            CommonUtils.copyToClipboard("email", CommonUtils.getString(R.string.contact_email));
                            CommonUtils.showToast("copy");
                        }
                    }
                };
                showDialog(highContrastTheme.build());
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(R.string.stt_google_not_support);
            } else if (errorCode == 3 || errorCode == 4) {
                // A network type of -1 is treated as having no connection, so only the
                // not-connected text is shown. With a connection, the included and limited texts
                // are joined before it, with a space and a line break.
                if (CommonUtils.getNetworkType() == -1) {
                    showDialog(new MessageDialog(this, R.string.stt_not_connect).build());
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(R.string.stt_not_connect);
                } else {
                    String string = CommonUtils.getString(R.string.stt_included) + " " + CommonUtils.getString(R.string.stt_limited) + "\n" + CommonUtils.getString(R.string.stt_not_connect);
                    showDialog(new MessageDialog(this, string).build());
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(string);
                }
                // Clearing the flag makes onRecordFinished report result_success false for the
                // online STT event.
                recordStopped = false;
            }
        } else {
            showDialog(new ShortAudioDialog(this).build());
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(R.string.stt_short_audio);
        }
    }

    @Override
    public boolean onModelsLoaded() {
        refreshSttState();
        return true;
    }

    @Override
    public boolean onClose() {
        refreshSttState();
        return true;
    }

    /**
     * Keeps the highest amplitude seen in the view's peakLevel and shows the elapsed currentTime.
     * When call-state polling is active it checks for an incoming call on every update.
     */
    @Override
    public void onRecordProgress(short amplitude, long currentTime, long totalTime) {
        AmplitudeView amplitudeView = this.amplitudeView;
        if (amplitude > amplitudeView.peakLevel) {
            amplitudeView.peakLevel = amplitude;
        }
        timerView.setText(CommonUtils.formatTime(currentTime));
        if (telephonyManager != null) {
            onCallStateChanged(telephonyManager.getCallState());
        }
    }

    /**
     * Pauses an active, not-yet-paused recorder when the phone rings. Other states, including the
     * end of a call, leave the recorder as it is, so resuming is left to the user.
     */
    public final void onCallStateChanged(int state) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            RecorderManager recorderManager = this.recorderManager;
            if (recorderManager.isRecording()) {
                AudioRecorder audioRecorder = recorderManager.recorder;
                if (!audioRecorder.paused) {
                    audioRecorder.pause();
                }
            }
        }
    }

    @Override
    public void onModelSelected(SttModel model) {
        refreshSttState();
    }

    /**
     * Fills resultCard from store products. The top half uses the first short product with a
     * non-empty offer. Its discount compares its price with the first product's price times its
     * period; the bottom half uses the first long product whose period is 30. Each half is filled
     * at most once.
     */
    @Override
    public void onProductsLoaded(List<Product> shortAds, List<Product> longAds) {
        if (resultCard == null) {
            return;
        }
        if (!resultAdShown && !shortAds.isEmpty()) {
            resultAdShown = true;
            Product largestAd = shortAds.get(0);
            for (Product ad : shortAds) {
                if (!TextUtils.isEmpty(ad.offer)) {
                    String text = ad.period + " " + CommonUtils.getString(R.string.limited_time_discount);
                    ((TextView) resultCard.findViewById(R.id.top_title)).setText(text);
                    ((TextView) resultCard.findViewById(R.id.top_desc)).setText(ad.description);
                    // Example: first product price 10, offer product price 60 with period 12 gives
                    // 60 / (10 × 12) = 0.5, shown as 50. A discount of 0.7 gives (1 - 0.7) × 100 =
                    // 30 after int truncation. A ratio of exactly 1 leaves the discount label
                    // unchanged.
                    ad.discount = (float) ad.price / (largestAd.price * ad.period);
                    if (ad.discount != 1f) {
                        String text2 = String.format(CommonUtils.getString(R.string.discount_percent), Integer.valueOf((int) ((1 - ad.discount) * 100)));
                        ((TextView) resultCard.findViewById(R.id.top_discount)).setText(text2);
                    }
                    break;
                }
            }
        }
        if (!listAdShown && !longAds.isEmpty()) {
            listAdShown = true;
            for (Product ad : longAds) {
                if (ad.period == 30) {
                    String text = ad.period + " " + CommonUtils.getString(R.string.duration_unit);
                    ((TextView) resultCard.findViewById(R.id.bottom_title)).setText(text);
                    ((TextView) resultCard.findViewById(R.id.bottom_desc)).setText(ad.description);
                    break;
                }
            }
        }
    }

    /**
     * Shows the remaining transcription quota in whole units rounded up, or the unlimited text
     * when the quota reports Long.MAX_VALUE, followed by the cloud account's usage text. Example:
     * 61 remaining gives ceil(61 / 60.0) = 2. Nothing is done before resultCard exists.
     */
    public final void updateTimeLabels() {
        if (resultCard == null) {
            return;
        }
        long totalTime = TranscribeQuota.getInstance().getRemaining();
        if (totalTime == Long.MAX_VALUE) {
            remainingTimeView.setText(CommonUtils.getString(R.string.unlimited));
        } else {
            String text = (int) Math.ceil(totalTime / 60.0) + " " + CommonUtils.getString(R.string.duration_unit);
            remainingTimeView.setText(text);
        }
        storageInfoView.setText(CloudSttAccount.getInstance().getUsageText());
    }

    /**
     * A full transcript refresh redraws every row; the insert and update callbacks below touch one
     * row and scroll to it.
     */
    @Override
    public void onTextsChanged() {
        markAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTextInserted(int index) {
        markAdapter.notifyItemInserted(index);
        infoList.scrollToPosition(index);
    }

    @Override
    public void onTextUpdated(int index) {
        markAdapter.notifyItemChanged(index);
        infoList.scrollToPosition(index);
    }

    /**
     * Handles marker row actions: 1 deletes and 2 renames. A delete removes the point from the
     * session and sends the recorder's handler message 1 with that point's time, the same message
     * used when a marker is added. It then renumbers the rows below. A rename opens
     * MarkerNameDialog prefilled with the point's name, and MarkerRenameCallback receives the row
     * position.
     */
    public boolean onMarkerAction(int position, int action) {
        if (action == 1) {
            RecorderManager recorderManager = this.recorderManager;
            if (position >= 0 && position < recorderManager.session.points.size()) {
                HandlerUtils.dispatch(recorderManager, 1, (int) recorderManager.session.points.remove(position).time, 0, null);
            }
            markerAdapter.notifyItemRemoved(position);
            // Rebinding from the removed position onward lets rows after the deleted one redraw
            // their displayed content.
            markerAdapter.notifyItemRangeChanged(position, markerAdapter.getItemCount());
        } else if (action == 2) {
            BaseDialog markDialog = new MarkerNameDialog(this, CommonUtils.getString(R.string.create_marker), recorderManager.session.points.get(position).getName());
            markDialog.callback = new MarkerRenameCallback(this, position);
            markDialog.show();
        }
        return true;
    }

    @Override
    public void onPurchasesQueried(List<Purchase> folders, List<Purchase> videoFolders) {
    }

    /**
     * originalTempFile and renamedFile hold the two paths confirmed in the rename dialog.
     * onRecordFinished consumes them and then clears them, so a later recording is not renamed.
     */
    public String originalTempFile;
    public String renamedFile;

    /**
     * Stops the recording, whose results arrive later through onStopped and onRecordFinished. It
     * then releases the battery receiver, keep-screen-on flag and wake lock straight away.
     */
    public final void startRecording() {
        recorderManager.stop(this);
        releaseRecordingResources();
    }

    /**
     * Starts or resumes the recorder, passing the projection result when a projection helper
     * exists. A true argument marks a resume of the current recording (checkAndStartRecording
     * passes isRecording()), so the per-recording setup below is skipped and not registered twice.
     */
    public final void beginRecording(boolean callStateChanged) {
        RecorderManager recorderManager = this.recorderManager;
        Intent intent = pendingAuthHelper == null ? null : pendingAuthHelper.resultData;
        recorderManager.start(this, intent);
        if (!callStateChanged) {
            hasMark = false;
            paused = false;
            // With READ_PHONE_STATE a CallStateListener is registered. Without it the manager is
            // only stored, so onRecordProgress polls the call state and pauses on ringing.
            if (this.recorderManager.isPauseOnCall()) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    PermissionHelper permissionChecker = this.permissionChecker;
                    String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
                    if (PermissionHelper.hasPermissions(permissionChecker.activity, phoneState)) {
                        telephonyManager.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
                    } else {
                        // Without the phone permission the call state is polled on each progress update
                        this.telephonyManager = telephonyManager;
                    }
                }
            }
            // Registered on each fresh start and unregistered in releaseRecordingResources, which
            // also nulls the field so the next start builds a new receiver.
            IntentFilter filter = new IntentFilter();
            if (batteryReceiver == null) {
                batteryReceiver = new BatteryReceiver(this);
            }
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
            if (RecorderSettings.getInstance().isKeepScreenOn()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // A partial wake lock, tagged with the local class name, keeps the CPU running with
            // the screen off. The Long.MAX_VALUE timeout keeps it held until
            // releaseRecordingResources. Failures are only printed and do not stop recording.
            if (wakeLockHolder == null) {
                wakeLockHolder = new WakeLockHolder();
            }
            WakeLockHolder holder = this.wakeLockHolder;
            try {
                if (holder.wakeLock == null) {
                    PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                    if (pm != null) {
                        holder.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getLocalClassName());
                    }
                }
                if (holder.wakeLock != null) {
                    holder.wakeLock.acquire(Long.MAX_VALUE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the recording, offering a rename first when that setting is on and a current file
     * exists. A paused recording is resumed while the dialog is open. Confirming stores the paths
     * and stops. Cancelling keeps recording. From the list button a neutral Stop button discards
     * instead. Without the setting or a file, it stops directly.
     */
    public final void confirmRenameThenStart(boolean fromStop) {
        if (RecorderSettings.getInstance().isRenameDialogEnabled()) {
            File file = recorderManager.currentFile;
            String name = file == null ? null : file.getName();
            if (name != null) {
                // Resuming here means a paused recording keeps running while the user chooses a
                // name.
                if (recorderManager.isRecording() && recorderManager.isPaused()) {
                    recorderManager.start(this, null);
                }
                RenameDialog renameBefore = new RenameDialog(this, null, CommonUtils.getNameWithoutExtension(name));
                if (fromStop) {
                    DialogInterface.OnClickListener listener = (dialog, which) -> recorderManager.discard();
                    renameBefore.neutralTextRes = R.string.stop;
                    renameBefore.neutralListener = listener;
                }
                // Reopens onSttError for errors that arrived while the dialog was shown.
                // pendingTipType is reset to -1 afterwards so the same tip is not shown twice.
                renameBefore.setDismissListener(dialog -> {
                    dialogShowing = false;
                    if (pendingTipType != -1) {
                        onSttError(pendingTipType);
                        pendingTipType = -1;
                    }
                });
                renameBefore.callback = new DialogCallback<String[]>() {
                    @Override
                    public void onConfirm(String[] paths) {
                        originalTempFile = paths[0];
                        renamedFile = paths[1];
                        startRecording();
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                renameBefore.show();
                // Set after show(), so STT errors are deferred only once the dialog is actually on
                // screen.
                dialogShowing = true;
                return;
            }
        }
        startRecording();
    }

    /**
     * Runs every check before a start or resume, then calls beginRecording(isRecording()). Outside
     * a pause it reads the battery: at 1% or less it refuses with a toast. When idle it also
     * checks the STT state, the notification tip and the mic source, and any of these may stop
     * here to show a dialog first.
     */
    public final void checkAndStartRecording(boolean callStateChanged) {
        if (!recorderManager.isPaused()) {
            BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
            int batteryLevel;
            if (batteryManager != null) {
                batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // A capacity of zero or less is treated as unknown and replaced by 100, so a
                // missing reading never blocks recording.
                if (batteryLevel <= 0) {
                    batteryLevel = 100;
                }
            } else {
                batteryLevel = 100;
            }
            this.batteryLevel = batteryLevel;
            if (batteryLevel <= 1) {
                CommonUtils.showToastRes(R.string.battery_low);
                return;
            }
            RecorderManager recorderManager = this.recorderManager;
            // A threshold of 0 means not yet computed, so it is computed once and cached on the
            // singleton. Example: level 15 with threshold 20 sets batteryBelowThreshold true.
            if (recorderManager.batteryThreshold == 0) {
                recorderManager.batteryThreshold = recorderManager.computeBatteryThreshold();
            }
            batteryBelowThreshold = batteryLevel <= recorderManager.batteryThreshold;
        }
        boolean l = recorderManager.isRecording();
        if (!l) {
            tipView.setVisibility(View.GONE);
            // A checked STT box is checked again here. A ready engine registers this activity as
            // waiting. An online engine (type 1) that is not ready gets the unchecked cloud icon
            // and a tip giving the reason, yet recording still goes on. Any other engine that is
            // not ready just unchecks the box.
            if (sttCheckBox.isChecked()) {
                if (SttManager.getInstance().isReady()) {
                    SttManager.getInstance().waitingActivity = this;
                } else if (SttManager.getInstance().engineType == 1) {
                    sttCheckBox.setButtonDrawable(R.drawable.ic_cloud_unchecked);
                    if (CommonUtils.getNetworkType() == -1) {
                        CommonUtils.showToastRes(R.string.stt_not_connect);
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText(R.string.stt_not_connect);
                    } else {
                        CloudSttAccount model = CloudSttAccount.getInstance();
                        // Under 15000 from getRemainingMillis the tip says the audio is too short.
                        // A missing token or user, or an invalid account, gives the
                        // included-and-limited text instead.
                        if (model.getRemainingMillis() < 15000) {
                            CommonUtils.showToastRes(R.string.stt_short_audio);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText(R.string.stt_short_audio);
                        } else if ((model.token == null || model.user == null || !model.isValid())) {
                            String string = CommonUtils.getString(R.string.stt_included) + " " + CommonUtils.getString(R.string.stt_limited);
                            CommonUtils.showToast(string);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText(string);
                        }
                    }
                } else {
                    sttCheckBox.setChecked(false);
                }
            }
            // Only a direct tap (true) can show this tip. It appears when notifications are
            // disabled and rd_no_notify_tip is still true, its default. The start is abandoned
            // here. When onConfirm gets true, the settings screen opens and the tip is switched
            // off for good. Cancel restarts with false, which skips this check.
            if (callStateChanged && !NotificationUtils.isEnabled(this) && RecorderSettings.getInstance().prefs.getBoolean("rd_no_notify_tip", true)) {
                ConfirmDialog settings = new ConfirmDialog(this, R.string.tip);
                settings.showCheckBox = true;
                settings.checked = true;
                settings.titleRes = 0;
                settings.positiveText = R.string.open_notify;
                settings.callback = new DialogCallback<Boolean>() {
                    @Override
                    public void onConfirm(Boolean cancelOnTouchOutside) {
                        NotificationUtils.openSettings(RecorderActivity.this);
                        if (cancelOnTouchOutside) {
                            RecorderSettings.getInstance().prefs.edit().putBoolean("rd_no_notify_tip", false).apply();
                        }
                    }

                    @Override
                    public void onCancel() {
                        restartRecording(RecorderActivity.this, false);
                    }
                };
                showDialog(settings.build());
                return;
            }
            // Mic source 3 needs both submix settings to be non-empty. Then a projection is
            // requested and recording begins from its callback, whatever the granted value.
            // Otherwise the source falls back to 0 and recording starts normally.
            if (RecorderSettings.getInstance().getMicSource() == 3) {
                if (!TextUtils.isEmpty(RecorderSettings.getInstance().getSubmixConfig()) && !TextUtils.isEmpty(RecorderSettings.getInstance().getSubmixTarget())) {
                    if (pendingAuthHelper == null) {
                        pendingAuthHelper = new ProjectionHelper();
                    }
                    pendingAuthHelper.request(this, granted -> beginRecording(false));
                    return;
                }
                RecorderSettings.getInstance().setMicSource(0);
            }
        }
        // l is true when a recording already exists, so beginRecording only resumes it.
        beginRecording(l);
    }

    /**
     * Restores the idle UI and processes the saved segments; an empty list stops here. The total
     * of all segment durations is charged to the local quota or logged for the online engine. Then
     * any rename is applied, a rating prompt or interstitial is shown, and the new-recordings
     * badge is updated.
     */
    @Override
    public void onRecordFinished(List<RecordSegment> mediaFiles, long duration) {
        resetRecordingUi();
        if (mediaFiles.size() == 0) {
            return;
        }
        long startNs = 0L;
        for (RecordSegment mediaFile : mediaFiles) {
            startNs += mediaFile.duration;
        }
        // The quota and event branch runs when the box is checked or the run lost its success flag
        // through STT error 3 or 4.
        if (sttCheckBox.isChecked() || !recordStopped) {
            if (SttManager.getInstance().engineType == 0) {
                TranscribeQuota limitManager = TranscribeQuota.getInstance();
                long totalDuration = startNs;
                // Quota accounting runs on the quota's own executor, with the recorder-reported
                // duration and the summed segment durations.
                limitManager.executor.execute(() -> limitManager.consume(duration, totalDuration));
            } else if (SttManager.getInstance().engineType == 1) {
                SttModel model = SttManager.getInstance().getModel();
                EventTracker tracker = EventTracker.getInstance();
                String title = model.getTitle();
                boolean success = this.recordStopped;
                Bundle bundle = new Bundle();
                // Assuming millisecond durations, a total of 90500 gives 90500 / 1000 / 60 ≈ 1.51,
                // reported as 2m.
                bundle.putString("duration", (int) Math.ceil(startNs / 1000.0 / 60.0) + "m");
                bundle.putString("language", title);
                bundle.putBoolean("result_success", success);
                tracker.logEvent("recorder_online_stt", bundle);
            }
        }
        AudioLibrary audioList = AudioLibrary.getInstance();
        // Applies a rename confirmed in the dialog. The first N library items, where N is the
        // segment count, get the first segment's base name in their path replaced by
        // originalTempFile and are renamed to renamedFile. It runs only when the library holds an
        // item at index N - 1. One successful rename is enough for the success toast.
        if (originalTempFile != null || renamedFile != null) {
            int fileSize = mediaFiles.size() - 1;
            if ((fileSize >= 0 && fileSize < audioList.size() ? audioList.items.get(fileSize) : null) != null) {
                String baseName = CommonUtils.getNameWithoutExtension(mediaFiles.get(0).file.getPath());
                boolean found = false;
                for (int i = 0; i < mediaFiles.size(); i++) {
                    AudioItem file = AudioLibrary.getInstance().getItem(i);
                    if (file != null) {
                        String oldPath = file.getPath().replace(baseName, originalTempFile);
                        if (AudioLibrary.getInstance().rename(i, oldPath, renamedFile)) {
                            found = true;
                        }
                    }
                }
                if (found) {
                    CommonUtils.showToastRes(R.string.rename_success);
                } else {
                    CommonUtils.showToastRes(R.string.rename_error);
                }
            }
        }
        boolean rateShown = false;
        // RateConfig supplies two thresholds for the rating manager. tryShow returns whether a
        // prompt appeared and receives initAds as a callback. reportLevel is installed to log the
        // rating.
        if (RecorderSettings.getInstance().isRateEnabled()) {
            int[] coordinates = RateConfig.getThresholds();
            int preRollWeight = coordinates[0];
            int postRollWeight = coordinates[1];
            rateShown = RateManager.getInstance().tryShow(this, App.instance.isDomestic(), this::initAds, App.instance.getVersionCode(), preRollWeight, postRollWeight);
            RateManager.getInstance().resultListener = RecorderActivity::reportLevel;
        }
        // The recorder interstitial appears only when no rating prompt did, so the two never
        // stack.
        if (!rateShown) {
            if (recorderAdHelper == null) {
                recorderAdHelper = new InterstitialAdHelper("interstitial_recorder");
            }
            recorderAdHelper.show(this, null);
        }
        // Created once, at the top-right corner of recordButton based on its width at that moment,
        // and kept on the overlay until onDestroy.
        if (progressOverlay == null) {
            progressOverlay = new BadgeDrawable();
            View target = recordButton;
            progressOverlay.left = Math.max(0, target.getWidth() - progressOverlay.size);
            progressOverlay.top = 0f;
            target.getOverlay().add(progressOverlay);
        }
        progressOverlay.setCount(audioList.newCount);
        saveRecordingEvent(true, mediaFiles.get(0).file.getPath());
        updateTimeLabels();
        // Both rename paths are cleared after use, so the next recording is saved under its
        // generated name.
        originalTempFile = null;
        renamedFile = null;
    }

    /**
     * Logs a main_voice_recorder event with the settings used. The mic source index 0 to 3 and
     * quality index 0 to 2 map to fixed labels, and larger indices become unKnow. Custom quality
     * values are joined with a trailing ampersand, so {44100, 128} becomes 44100&128&. The second
     * argument is either a file path or, on error, a format name.
     */
    public final void saveRecordingEvent(boolean success, String tmpFileName) {
        String[] sourceArray = new String[]{"Default", "Bottom", "Top", "Remote_Submix"};
        int source = RecorderSettings.getInstance().getMicSource();
        String sourceStr = source < sourceArray.length ? sourceArray[source] : "unKnow";
        String[] qualityArray = new String[]{"High", "Standard", "Customize"};
        int quality = RecorderSettings.getInstance().getQuality();
        String qualityStr = quality < qualityArray.length ? qualityArray[quality] : "unKnow";
        int[] uq = RecorderSettings.getInstance().getCustomQuality();
        StringBuilder sb = new StringBuilder();
        for (int value : uq) {
            sb.append(value);
            sb.append("&");
        }
        EventTracker tracker = EventTracker.getInstance();
        boolean hasMark = this.hasMark;
        boolean paused = this.paused;
        boolean callInPause = this.recorderManager.isPauseOnCall();
        boolean keepScreenOn = RecorderSettings.getInstance().isKeepScreenOn();
        boolean renameDialog = RecorderSettings.getInstance().isRenameDialogEnabled();
        String userQuality = sb.toString();
        Bundle bundle = new Bundle();
        // Both flags together give mark&pause; either alone gives its own word; neither gives
        // nothing.
        bundle.putString("action_info", hasMark && paused ? "mark&pause" : hasMark ? "mark" : paused ? "pause" : "nothing");
        bundle.putBoolean("call_in_pause", callInPause);
        bundle.putString("file_type", tracker.getFileType(tmpFileName));
        bundle.putBoolean("keep_screen_on", keepScreenOn);
        bundle.putString("mic_source", sourceStr);
        bundle.putString("quality", qualityStr);
        bundle.putBoolean("rename_dialog", renameDialog);
        bundle.putBoolean("result_success", success);
        bundle.putString("user_quality", userQuality);
        tracker.logEvent("main_voice_recorder", bundle);
    }

    /**
     * Shows the paused state. With the online engine active, the first pause ever also shows a
     * one-time message, and the online_stt_first_pause flag is saved as false so it never appears
     * again.
     */
    @Override
    public void onRecordPaused() {
        AudioLibrary.getInstance();
        showPausedState();
        if (SttManager.getInstance().enabled && SttManager.getInstance().engineType == 1) {
            if (RecorderSettings.getInstance().prefs.getBoolean("online_stt_first_pause", true)) {
                showDialog(new MessageDialog(this, R.string.online_stt_first_pause).build());
                RecorderSettings.getInstance().prefs.edit().putBoolean("online_stt_first_pause", false).apply();
            }
        }
    }

    public void refreshState() {
    }

    /**
     * Returns the controls to idle: stops amplitude updates, zeroes the first size buffer values
     * so the waveform redraws flat, and shows 00 time. It also redraws the markers, unlocks the
     * STT controls and clears the activity registered as waiting on SttManager.
     */
    public final void resetRecordingUi() {
        pauseButton.setEnabled(true);
        stopButton.setEnabled(false);
        AmplitudeView amplitudeView = this.amplitudeView;
        amplitudeView.handler.removeCallbacks(amplitudeView.updateRunnable);
        amplitudeView.running = false;
        AmplitudeBuffer adapter = amplitudeView.buffer;
        if (adapter != null) {
            for (int i = 0; i < adapter.size; i++) {
                adapter.values[i] = 0;
            }
        }
        amplitudeView.invalidate();
        timerView.setText(CommonUtils.formatTime(0L));
        recordButton.setImageResource(R.drawable.ic_recorder);
        markerAdapter.notifyDataSetChanged();
        setControlsEnabled(true);
        SttManager.getInstance().waitingActivity = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAutoRecord(intent);
    }

    /**
     * Initialises the service client with the device id, channel, version and package label, sets
     * its language, and starts it. The rating manager receives it as a callback in
     * onRecordFinished.
     */
    public final void initAds() {
        ServiceClient.getInstance().init(this, "https://api-v2.service.example", "APP_ID_PLACEHOLDER", DeviceIdUtils.getDeviceId(this), CommonUtils.getChannel(),
                App.instance.getVersionName(), App.instance.getVersionCode(), App.instance.getPackageLabel());
        ServiceClient.getInstance().language = CommonUtils.getLanguage();
        ServiceClient.getInstance().start(this);
    }

    /**
     * Undoes the per-recording setup from beginRecording and can be called more than once. The
     * receiver is unregistered only while the field is non-null, because unregistering twice would
     * throw. The wake lock is released only if held and then dropped, so the next start creates a
     * fresh one.
     */
    public void releaseRecordingResources() {
        telephonyManager = null;
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (wakeLockHolder != null) {
            WakeLockHolder holder = this.wakeLockHolder;
            try {
                if (holder.wakeLock != null && holder.wakeLock.isHeld()) {
                    holder.wakeLock.release();
                    holder.wakeLock = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Adds a marker at duration + offset. A tap within 1000 of the previous marker is
            // ignored. Example: last mark at 5000, tap at 5800 is ignored, tap at 6200 adds the
            // next numbered point. On success the handler gets message 1 with the time, and the
            // list shows and scrolls to the new row.
            case R.id.iv_marker: {
                RecorderManager recorderManager = this.recorderManager;
                int itemNum = -1;
                if (recorderManager.isRecording()) {
                    AudioRecorder audioRecorder = recorderManager.recorder;
                    long time = audioRecorder.getDuration() + audioRecorder.offset;
                    RecorderManager.Session session = recorderManager.session;
                    // Marks closer than one second to the previous one are ignored
                    if (time - session.lastMarkTime > 1000) {
                        session.markCount++;
                        PointItem point = new PointItem(time, "" + session.markCount);
                        if (session.points.add(point)) {
                            recorderManager.session.lastMarkTime = time;
                            HandlerUtils.dispatch(recorderManager, 1, (int) time, 0, null);
                            itemNum = recorderManager.session.points.size() - 1;
                        }
                    }
                }
                if (itemNum >= 0) {
                    markerAdapter.notifyItemInserted(itemNum);
                    markerList.scrollToPosition(itemNum);
                    EventTracker.getInstance().logAction("mark");
                    hasMark = true;
                }
                break;
            }
            // Settings needs permissions first. The interstitial is preloaded only while idle, and
            // request code 1 makes onActivityResult show it on return.
            case R.id.iv_settings:
                if (!hasRecordPermissions()) {
                    return;
                }
                if (!recorderManager.isRecording()) {
                    if (settingsAdHelper == null) {
                        settingsAdHelper = new InterstitialAdHelper("interstitial_settings");
                    }
                    settingsAdHelper.preload(this);
                }
                startActivityForResult(new Intent(this, SettingActivity.class), 1);
                break;
            case R.id.iv_voice:
                PacketActivity.start(this);
                break;
            case R.id.iv_stt_setting:
                startActivity(new Intent(this, STTModelActivity.class));
                break;
            case R.id.remove_ad:
            case R.id.iv_btn_pro:
                ProfessionalActivity.start(this);
                break;
            // While recording this button saves the recording through the rename flow, with a Stop
            // option that discards. When idle it opens the recordings list after the permission
            // check.
            case R.id.iv_records:
                if (recorderManager.isRecording()) {
                    confirmRenameThenStart(true);
                } else if (hasRecordPermissions()) {
                    startActivity(new Intent(this, MyAudioActivity.class));
                }
                break;
            case R.id.iv_pause:
                // Without permissions the tap is remembered and the request is left to the
                // permission result for code 2020.
                if (!hasRecordPermissions()) {
                    pendingRecordStart = true;
                    return;
                }
                checkAndStartRecording(true);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the rating result and then unregisters itself, so one prompt gives one report.
     */
    public static void reportLevel(int level, boolean stat, float currentAmplitude) {
        EventTracker.getInstance().logRating(level, stat, currentAmplitude);
        RateManager.getInstance().resultListener = null;
    }

    @Override
    public void error(String s) {
    }

    /**
     * Refreshes the new-recordings badge and the quota labels each time the screen becomes
     * visible. refreshState is posted to the UI thread only once the manager is set.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (progressOverlay != null) {
            progressOverlay.setCount(AudioLibrary.getInstance().newCount);
        }
        if (recorderManager != null) {
            runOnUiThread(this::refreshState);
        }
        updateTimeLabels();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Freezes the visualiser through showPausedState and then ends its pulse at once. It reveals
     * the banner and result card, hides the tip and disables the pause button until
     * resetRecordingUi re-enables it. It also releases the recording resources and preloads the
     * feed native ad.
     */
    @Override
    public void onStopped() {
        showPausedState();
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
        if (resultCard != null) {
            resultCard.setVisibility(View.VISIBLE);
        }
        tipView.setVisibility(View.GONE);
        pauseButton.setEnabled(false);
        if (pulseAnimator != null) {
            pulseAnimator.end();
        }
        releaseRecordingResources();
        EventTracker.getInstance().logAction("stop");
        new NativeAdHelper("feed_list", null).preload(this);
    }

    /**
     * Releases the recorder and clears every record callback and text listener on the shared
     * manager, not only this activity's. It also detaches the badge, pulse, receivers, wake lock,
     * STT and engine listeners, billing listener and both ad helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RecorderManager recorderManager = this.recorderManager;
        if (recorderManager.recorder != null) {
            recorderManager.recorder.release();
        }
        recorderManager.recordCallbacks.clear();
        recorderManager.textListeners.clear();
        if (progressOverlay != null) {
            recordButton.getOverlay().remove(progressOverlay);
        }
        if (pulseAnimator != null) {
            pulseAnimator.end();
        }
        releaseRecordingResources();
        RateManager.getInstance().resultListener = null;
        SttManager.getInstance();
        EngineManager.getInstance().listeners.remove(this);
        SttModelRegistry.getInstance().listeners.remove(this);
        SttManager.getInstance();
        EngineManager.getInstance();
        EngineLoader.getInstance().refreshCallback = null;
        SttManager.getInstance().waitingActivity = null;
        BillingManager.getInstance(this).removeListener(this);
        AdHelper interstitialAd = this.recorderAdHelper;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        AdHelper exitAd = this.exitAdHelper;
        if (exitAd != null) {
            exitAd.destroy();
        }
    }

    /**
     * Handles code 2020. If any permission is still missing, a dialog explains this, and
     * confirming asks again when the helper says a request can still be made. Otherwise cache
     * cleanup is posted to the background handler. A pause tap made earlier starts recording,
     * provided the record directory exists and is writable.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2020) {
            String[] permissionArray = new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!PermissionHelper.hasPermissions(permissionChecker.activity, permissionArray)) {
                CharSequence text = getResources().getText(R.string.permission_denied_tip);
                BaseDialog dialog = new ConfirmDialog(this, text);
                dialog.callback = new DialogCallback<Boolean>() {
                    @Override
                    public void onConfirm(Boolean dialogCanceled) {
                        if (RecorderActivity.this.permissionChecker.canRequest(permissionArray)) {
                            PermissionHelper permissionChecker = RecorderActivity.this.permissionChecker;
                            ActivityCompat.requestPermissions(permissionChecker.activity, permissionArray, permissionChecker.requestCode);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                dialog.show();
                return;
            }
            SttManager.getInstance();
            HandlerUtils.getBackgroundHandler().post(RecorderActivity::clearCacheFiles);
            if (pendingRecordStart) {
                pendingRecordStart = false;
                File file = CommonUtils.getRecordDir();
                if (file != null ? file.canWrite() : false) {
                    checkAndStartRecording(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RateManager.getInstance().onResume(this);
    }

    /**
     * Runs on the background handler after permissions are granted: it clears files in the record
     * directory, reads it, and calls getInstance on the audio library and the two index
     * singletons, so any first-time setup they do runs off the main thread.
     */
    public static void clearCacheFiles() {
        File scanDir = CommonUtils.getRecordDir();
        if (scanDir != null) {
            CommonUtils.clearFiles("a", scanDir, false);
        }
        File deleteDir = CommonUtils.getRecordDir();
        if (deleteDir != null) {
            CommonUtils.readFile(deleteDir);
        }
        AudioLibrary.getInstance();
        RecordingIndex.getInstance();
        FolderIndex.getInstance();
    }

    /**
     * Binds views and adapters to the shared session. It registers this activity with the
     * recorder, engine, model registry and STT manager, and wires the STT checkbox. When idle it
     * offers recovery of an interrupted recording. It then checks the app version, shows the
     * privacy dialog or requests permissions, and schedules the promo task 500 ms later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        timerView = (TextView) findViewById(R.id.timer);
        stopButton = (ImageView) findViewById(R.id.iv_marker);
        recordButton = (ImageView) findViewById(R.id.iv_records);
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        amplitudeView = (AmplitudeView) findViewById(R.id.amplitude);
        markerList = (RecyclerView) findViewById(R.id.marker_list);
        stopButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        findViewById(R.id.iv_settings).setOnClickListener(this);
        amplitudeView.setMaxLevel((short) 160);
        stopButton.setEnabled(false);
        recorderManager = RecorderManager.getInstance();
        // A running recording keeps its session, so markers and transcript survive recreating this
        // activity.
        if (!recorderManager.isRecording()) {
            recorderManager.session.reset();
        }
        recorderManager.recordCallbacks.add(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(this);
        // Stacking from the end keeps the newest markers visible at the bottom.
        linearLayoutManager.setStackFromEnd(true);
        markerList.setLayoutManager(linearLayoutManager);
        markerAdapter = new MarkerAdapter(this, recorderManager.session.points);
        markerList.setAdapter(markerAdapter);
        markerAdapter.actionListener = this::onMarkerAction;
        tipView = (TextView) findViewById(R.id.tip);
        sttButton = (ImageView) findViewById(R.id.iv_stt_setting);
        sttCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_stt);
        panelLeft = findViewById(R.id.panel_left);
        panelRight = findViewById(R.id.panel_right);
        modeTabs = (TabLayout) findViewById(R.id.tabs);
        infoList = (RecyclerView) panelRight.findViewById(R.id.info_list);
        markAdapter = new TextAdapter(recorderManager.session.texts, false);
        infoList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        infoList.setAdapter(markAdapter);
        activeColor = getResources().getColor(R.color.colorAccent);
        inactiveColor = getResources().getColor(R.color.gray);
        tabViews = new View[]{findViewById(R.id.bg_left), modeTabs, findViewById(R.id.bg_right)};
        modeTabs.addOnTabSelectedListener(new ModeTabListener(this));
        // Checking the box without a model unchecks it and, when idle, opens model selection.
        // Without a ready engine it starts preparing and unchecks. Each setChecked(false) here
        // re-enters this listener with false, which turns STT off before returning. A later check,
        // from onActivityResult or the user, enables STT once ready.
        sttCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                if (SttManager.getInstance().getModel() == null) {
                    sttCheckBox.setChecked(false);
                    if (!recorderManager.isRecording()) {
                        startActivity(new Intent(this, STTModelActivity.class));
                    }
                    return;
                }
                if (!SttManager.getInstance().isReady()) {
                    SttManager.getInstance().prepare(this);
                    sttCheckBox.setChecked(false);
                    return;
                }
            }
            SttManager.getInstance().setEnabled(isChecked);
        });
        // A long press opens model selection, but only while nothing is recording.
        sttCheckBox.setOnLongClickListener(view -> {
            if (!recorderManager.isRecording()) {
                startActivity(new Intent(this, STTModelActivity.class));
            }
            return true;
        });
        setControlsEnabled(true);
        SttManager.getInstance();
        EngineManager.getInstance().listeners.add(this);
        SttModelRegistry.getInstance().listeners.add(this);
        SttManager.getInstance();
        RefreshCallback refreshCallback = this::refreshSttState;
        EngineManager.getInstance();
        EngineLoader.getInstance().refreshCallback = refreshCallback;
        recorderManager.textListeners.add(this);
        sttButton.setOnClickListener(this);
        refreshSttState();
        permissionChecker = new PermissionHelper(this);
        if (!recorderManager.isRecording()) {
            RecoveryHelper recoveryHelper = new RecoveryHelper(this, () -> handleAutoRecord(getIntent()));
            // Cached segments of an interrupted recording: "path&&offset&&duration" entries joined by ",,"
            String recoveryData = CommonUtils.readFile(new File(RecoveryHelper.cacheFile));
            ArrayList<RecordSegment> files = null;
            if (!TextUtils.isEmpty(recoveryData)) {
                String[] entries = recoveryData.split(",,");
                if (entries.length != 0) {
                    files = new ArrayList<>();
                    for (String entry : entries) {
                        String[] parts = entry.split("&&");
                        if (parts.length == 3) {
                            String path = parts[0];
                            try {
                                long periodSize = Long.parseLong(parts[1]);
                                long numPeriods = Long.parseLong(parts[2]);
                                File fileObj = new File(path);
                                if (fileObj.exists()) {
                                    RecordSegment recoveryFile = new RecordSegment();
                                    recoveryFile.file = fileObj;
                                    recoveryFile.offset = periodSize;
                                    recoveryFile.duration = numPeriods;
                                    files.add(recoveryFile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            recoveryHelper.files = files;
            // With nothing recoverable the helper completes at once and the list is treated as
            // null.
            if (files == null || files.size() == 0) {
                recoveryHelper.complete();
                files = null;
            }
            // Only a flag that segments were recovered; it is not a count of them.
            int recoveredCount = files != null ? 1 : 0;
            if (recoveredCount != 0) {
                recorderManager.prepareRecovery(this);
                ArrayList<RecordSegment> filesToRecover = recoveryHelper.files;
                if (filesToRecover != null && filesToRecover.size() != 0) {
                    BaseActivity context = recoveryHelper.activity;
                    if (context != null) {
                        // The prompt cannot be cancelled, so the user must pick recover or
                        // discard; the helper's handlers act on the cached segments.
                        AlertDialog renameDialog = new AlertDialog.Builder(context)
                                .setMessage(R.string.recover_file).setNegativeButton(R.string.cancel,
                                        recoveryHelper::onDiscard).setPositiveButton(R.string.yes,
                                        recoveryHelper::onRecover).setCancelable(false).setOnDismissListener
                                        (recoveryHelper::onDismiss).create();
                        recoveryHelper.activity.showDialog(renameDialog);
                    }
                }
            }
        }
        VersionChecker page = new VersionChecker();
        page.check(this, false);
        PrivacyConfirmListener rateHelper = new PrivacyConfirmListener(this);
        // The privacy dialog appears when it has not yet been shown and the build is not domestic,
        // or ask_privacy_policy is set. Otherwise permissions are requested directly through the
        // listener's activity.
        if (!RecorderSettings.getInstance().prefs.getBoolean("k_privacy_shown", false) && (!App.instance.isDomestic() ||
                RecorderSettings.getInstance().prefs.getBoolean("ask_privacy_policy", false))) {
            PrivacyState privacyHelper = new PrivacyState();
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.messageRes = R.string.privacy_policy_tip;
            dialog.titleRes = 0;
            dialog.confirmListener = rateHelper;
            dialog.callback = new PrivacyAgreeCallback(privacyHelper);
            dialog.show();
        } else {
            rateHelper.activity.hasRecordPermissions();
        }
        SttManager.getInstance().listeners.add(this);
        PromoTask promoTask = new PromoTask();
        Handler handler = HandlerUtils.getMainHandler();
        // The promo task runs 500 ms after creation on the main handler.
        handler.postDelayed(() -> promoTask.run(this), 500L);
        new NativeAdHelper("exit", null).preload(this);
    }

    /**
     * Enabling shows the mode tabs again. Disabling locks the STT box and settings button, and
     * when STT is unchecked it also selects the first tab and hides the tabs. With STT checked the
     * tabs stay visible during recording.
     */
    public final void setControlsEnabled(boolean enabled) {
        sttCheckBox.setEnabled(enabled);
        sttButton.setClickable(enabled);
        if (enabled) {
            modeTabs.setVisibility(View.VISIBLE);
        } else if (!sttCheckBox.isChecked()) {
            modeTabs.selectTab(modeTabs.getTabAt(0));
            modeTabs.setVisibility(View.GONE);
        }
    }

    /**
     * While recording, back offers a dialog: storage saves through the rename flow, stop discards,
     * and cancel keeps recording. When idle, the exit ad is shown and goHome runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (recorderManager.isRecording()) {
            new AlertDialog.Builder(this).
                    setMessage(R.string.back_recorder_msg).
                    setPositiveButton(R.string.storage, (dialogInterface, i) -> confirmRenameThenStart(false)).
                    setNegativeButton(R.string.cancel, null).
                    setNeutralButton(R.string.stop, (dialogInterface, i) -> recorderManager.discard()).
                    show();
        } else {
            if (exitAdHelper == null) {
                exitAdHelper = new ExitAdHelper();
            }
            exitAdHelper.show(this, this::goHome);
        }
    }

    /**
     * Sends the user to the home screen instead of finishing, so the activity and any shared state
     * stay alive. If no home activity can be started, normal back handling runs.
     */
    public final void goHome() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Request code 1 is the settings screen: the interstitial is shown on return while idle, and
     * nothing else runs. A non-null SignActivity result checks the STT box, which goes through its
     * change listener. Code 32 completes the projection request. Code 160 starts recording with
     * the notification tip skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int requestResult, Intent data) {
        super.onActivityResult(requestCode, requestResult, data);
        boolean z = true;
        if (requestCode == 1) {
            if (!recorderManager.isRecording()) {
                if (settingsAdHelper == null) {
                    settingsAdHelper = new InterstitialAdHelper("interstitial_settings");
                }
                settingsAdHelper.show(this, null);
            }
            return;
        }
        if (SignActivity.handleResult(requestCode, requestResult, data) != null) {
            sttCheckBox.setChecked(true);
        }
        if (pendingAuthHelper != null && requestCode == 32) {
            ProjectionHelper authHelper = this.pendingAuthHelper;
            // Without a waiting listener the result is reported as denied. With one, only an OK
            // result with data that yields a projection is reported, and then as granted. Other
            // outcomes report nothing.
            if (authHelper.listener == null) {
                authHelper.notifyResult(false);
            } else if (requestResult == RESULT_OK && data != null) {
                authHelper.resultData = data;
                if (authHelper.createProjection(this)) {
                    authHelper.notifyResult(true);
                }
            }
        }
        if (requestCode != 160) {
            z = false;
        }
        if (z) {
            checkAndStartRecording(false);
        }
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
    }
}
