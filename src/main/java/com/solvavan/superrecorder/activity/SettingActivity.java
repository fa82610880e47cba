/*
 * Runs the settings screen. Most rows show a stored preference and open a picker or switch that
 * writes it back through PrefsStore, after which refreshValues or onDialogDismissed redraws the
 * rows. Record source picks go from the mic and internal pickers through applyRecordSource to a
 * mode id. sourceConfig, which is null until set, and currentSlot decide which volume sliders
 * refreshRecordSourceUi shows. The cloud sync rows follow CloudSync's shared flags and are redrawn
 * when the sync controller reports a change. onCreate binds every view before refreshValues and
 * the init runnables touch them.
 */
package com.solvavan.superrecorder.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Channel;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Internal;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Mic;
import com.solvavan.superrecorder.view.SettingsItemView;
import com.solvavan.superrecorder.view.TextSeekBar;
import com.welnedor.android.app.activity.BillActivity;
import com.welnedor.android.app.activity.PacketActivity;
import com.welnedor.feedbacklib.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.DismissHandler;
import app.adapter.SettingsTrackHandler;
import app.audio3.SoundTouchPreset;
import app.audio3.SoundTouchPresets;
import app.audio4.InitRequests;
import app.audio4.RatingPrompt;
import app.callbacks.AuthResultHandler;
import app.cloud.auth.CloudAuthLifecycleObserver;
import app.cloudsync.CloudProviderAdapter;
import app.cloudsync.CloudSync;
import app.cloudsync.CloudSyncManager;
import app.cloudsync.SyncCallback;
import app.cloudsync.NamedFlag;
import app.dialog.EqualizerDialog;
import app.dialog.SampleRatePicker;
import app.media.PrefsStore;
import app.net.CallbackConstants;
import app.recorder.source.AudioRecordingManager;
import app.recorder.source.QualityOption;
import app.recorder.source.SourceMode;
import app.recorder.source.SourceModeConfig;
import app.recorder.source.SourceModeRegistry;
import app.tracking.SettingsHolder;
import app.ui.ClickRouter;
import app.ui2.PhonePermissionCallback;
import app.ui2.SettingEqualizerListener;
import app.ui2.SettingPageChangeListener;
import app.ui2.SettingPercentListener;
import app.ui2.SettingSliderListener;
import app.ui2.SettingSliderListener2;
import app.ui2.SettingsInitRunnable;
import app.ui2.StorageDialogClickListener;
import app.ui2.SyncToggleCallback;
import app.ui2.ResultSupplier2;
import app.ui2.TaskCallable;
import app.util2.AppUtils;
import kotlin.jvm.internal.i_2;
import languages.Language;
import localization.LanguageCatalog;
import migration.FileMigrationHelper;
import ui.choice.ChoiceDialogBuilder;
import ui.choice.ChoiceItem;

/**
 * Settings screen: output format, recording quality, theme, record source (mic, internal audio,
 * channel volumes), equalizer, trash, cloud sync and the recording switches. Every row writes the
 * preference key that the recording and list code reads. The rows below them open the app's other
 * screens and pages: speech-to-text models, packets and bills, pro, the widget, feedback, rating,
 * sharing, about.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public static int DEFAULT_INDEX;

    /** Battery levels of power_low_index 0..2, as the recorder reads them. */
    public static final String[] POWER_LOW = {"20%", "10%", "5%"};

    /** Output formats in out_format_index order (see x1_2.extensionFor). */
    public static final String[] FORMATS = {"AAC", "M4A", "AMR", "MP3", "WAV"};

    /**
     * The recorder's mode table, taken from AudioRecordingManager in onCreate; getMode looks up a
     * mode by its id.
     */
    public SourceModeRegistry recordSourceManager;
    /**
     * The current mic and internal axes; every use checks it for null, so the source rows and
     * pickers stay inert until it is set.
     */
    public SourceModeConfig sourceConfig;
    /**
     * Mode id whose items the volume sliders show and setVolumeForSlot writes; it is also the key
     * under which the gains are saved.
     */
    public int currentSlot;
    public final SettingsHolder eventTracker = SettingsHolder.instance;
    /**
     * Owns the sign-in state that onCreate hands to the provider chooser's result launcher and to
     * the lifecycle observer.
     */
    public final CloudSyncManager cloudSyncController = new CloudSyncManager();
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Rebuilt on every refreshValues, so the quality row's text follows the stored index.
     */
    public ChoiceItem sampleRateSelector;

    public SettingsItemView outFormatItem;
    public SettingsItemView sampleRateItem;
    public SettingsItemView themeItem;
    public SettingsItemView micSourceItem;
    public SettingsItemView internalRecordItem;
    public SettingsItemView effectItem;
    public SettingsItemView toneItemView;
    public SettingsItemView equalizerItem;
    public SettingsItemView manageStorageItem;
    public SettingsItemView cloudSyncItem;
    public SettingsItemView cloudProviderItem;
    public SettingsItemView callInItem;
    public SettingsItemView lockScreenItem;
    public SettingsItemView renameItem;
    public SettingsItemView autoSttItem;
    public SettingsItemView galleryItem;
    public SettingsItemView migrationItem;
    public SettingsItemView powerLowItem;
    public SettingsItemView languageItem;
    /**
     * Handles the migration row: ask opens its dialog, and onPicked takes the folder that comes
     * back to onActivityResult.
     */
    public final FileMigrationHelper migration = new FileMigrationHelper();

    /**
     * Rows of the microphone sliders and of the internal audio slider; refreshRecordSourceUi hides
     * each one when the current mode has no matching item.
     */
    public View volumeRow;
    public View internalVolumeRow;
    public Slider leftVolumeSlider;
    public Slider bottomVolumeSlider;
    public Slider internalVolumeSlider;
    public TextView leftVolumeText;
    public TextView bottomVolumeText;
    public TextView internalVolumeText;

    public final ArrayList<Object> permissionItems = new ArrayList<>();
    public LinearLayout permissionIndicator;
    public int currentPage;
    public boolean pageScrolling;

    @Override
    public String getScreenName() {
        return "settings";
    }

    @Override
    public String getScreenCategory() {
        return "settings";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rows below are looked up in this layout, so it must be set before any findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickRouter(this, 6));

        // The provider chooser's sign-in reports here, as FilesFragment.onCreate wires its own.
        cloudSyncController.getState().callback = cloudSyncController.getCloudErrorListener();
        // Launchers are registered in onCreate because AndroidX only allows registration before
        // the activity reaches STARTED; the result goes to AuthResultHandler kind 10 together with
        // the shared state.
        cloudSyncController.getState().scratch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new AuthResultHandler(cloudSyncController.getState(), 10));
        // The observer gets the same state object, so the launcher, the callback and the observer
        // all work on one sign-in.
        getLifecycle().addObserver(new CloudAuthLifecycleObserver(cloudSyncController.getState()));
        // The sign-in ends after the chooser is gone: the sync rows show what it left.
        cloudSyncController.setListener(new SyncCallback() {
            // So does turning sync off (SyncToggleCallback greys both rows until ResultHandler kind 3 reports here).
            @Override public void onFlagsChanged(String name, boolean first, boolean second) {
                // Both rows are enabled again first, then onDialogDismissed redraws the switch and
                // the provider name from CloudSync's current flags.
                cloudSyncItem.setEnabled(true);
                cloudProviderItem.setEnabled(true);
                onDialogDismissed();
            }
            @Override public void onAutoSyncChanged(boolean enabled) { }
            @Override public void onCancelled() { }
            @Override public void onError(String message) { }
            @Override public void onFinished() { }
            @Override public void onNotice(String message) { }
            @Override public void onRemoteResult(String name, com.applovin.impl.mediation.r_2 result, app.audio.DispatchRunnable next) { }
            @Override public void onStarted() { }
            @Override public void onWarning(String message) { }
        });

        // Started by the pause-on-call switch; granted is the user's answer for READ_PHONE_STATE.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // Pausing on calls needs the phone state. A refusal leaves the switch off and offers to
            // ask again, or the app's settings once the system no longer asks.
            PrefsStore.getInstance().setPauseOnCall(granted);
            // When this turns the switch off, the switch listener fires and stores false again
            // through its else branch.
            callInItem.setChecked(granted);
            if (!granted) {
                showDialogSafely(new AlertDialog.Builder(this).setMessage(R.string.call_in_pause)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> new PhonePermissionCallback(this).onResult(Boolean.FALSE))
                        .setNegativeButton(android.R.string.cancel, null).create());
            }
        });

        // Each row kept in a field is read by refreshValues, onDialogDismissed or onClick, so
        // these lookups must finish before refreshValues runs.
        outFormatItem = bindItem(R.id.setting_out_format);
        sampleRateItem = bindItem(R.id.setting_recorder_quality);
        effectItem = sampleRateItem;
        themeItem = bindItem(R.id.settings_theme);
        micSourceItem = bindItem(R.id.setting_mic_source);
        internalRecordItem = bindItem(R.id.setting_internal_record);
        toneItemView = bindItem(R.id.setting_sound_effect);
        equalizerItem = bindItem(R.id.setting_equalizer);
        manageStorageItem = bindItem(R.id.setting_trans_box);
        cloudSyncItem = bindItem(R.id.setting_cloud_sync);
        cloudProviderItem = bindItem(R.id.setting_cloud_sync_provider);
        callInItem = bindItem(R.id.setting_call_in);
        lockScreenItem = bindItem(R.id.setting_lock_screen);
        renameItem = bindItem(R.id.setting_recorder_rename);
        autoSttItem = bindItem(R.id.setting_auto_stt);
        galleryItem = bindItem(R.id.setting_media_gallery);
        migrationItem = findViewById(R.id.setting_migration_data);

        volumeRow = findViewById(R.id.card_volume_row);
        internalVolumeRow = findViewById(R.id.card_internal_volume_row);
        leftVolumeSlider = findViewById(R.id.slider_left_volume);
        bottomVolumeSlider = findViewById(R.id.slider_bottom_volume);
        internalVolumeSlider = findViewById(R.id.slider_internal_volume);
        leftVolumeText = findViewById(R.id.tv_left_volume);
        bottomVolumeText = findViewById(R.id.tv_bottom_volume);
        internalVolumeText = findViewById(R.id.tv_internal_volume);
        // Each slider gets a change listener and a touch listener, and each touch listener carries
        // that slider's own key.
        leftVolumeSlider.addOnChangeListener(new SettingSliderListener(this));
        bottomVolumeSlider.addOnChangeListener(new SettingPercentListener(this));
        internalVolumeSlider.addOnChangeListener(new SettingEqualizerListener(this));
        leftVolumeSlider.addOnSliderTouchListener(new SettingSliderListener2(this, "mic_volume_1"));
        bottomVolumeSlider.addOnSliderTouchListener(new SettingSliderListener2(this, "mic_volume_2"));
        internalVolumeSlider.addOnSliderTouchListener(new SettingSliderListener2(this, "internal_volume"));

        permissionIndicator = findViewById(R.id.container_indicator);
        ViewPager2 pager = findViewById(R.id.setting_permission_vp);
        pager.registerOnPageChangeCallback(new SettingPageChangeListener(this));
        // No permission card is listed here, so the pager and its dots stay hidden.
        pager.setVisibility(permissionItems.isEmpty() ? View.GONE : View.VISIBLE);
        permissionIndicator.setVisibility(pager.getVisibility());

        // powerLowItem and languageItem are still null at this point, so this first pass skips
        // their rows; the refresh in onResume, which follows onCreate, fills them in.
        refreshValues();
        bindSwitch(lockScreenItem, "lock_screen", true);
        bindSwitch(renameItem, "pop_rename", true);
        bindSwitch(autoSttItem, "auto_stt", true);
        // Default false: recordings stay out of the gallery until the switch is turned on.
        galleryItem.setChecked(PrefsStore.getInstance().prefs.getBoolean("gallery_visible", false));
        galleryItem.switchView.setOnCheckedChangeListener((button, checked) -> {
            PrefsStore.getInstance().setBooleanPref("gallery_visible", checked);
            // Making recordings visible scans every known recording into the media store.
            if (checked) {
                CallbackConstants.INSTANCE.launchDefault(new com.google.firebase.sessions.g_2(this, 1));
            }
        });
        // The listener ignores the new state and leaves the change to TaskCallable kind 0.
        manageStorageItem.setChecked(PrefsStore.getInstance().prefs.getBoolean("k_trash_u", true));
        manageStorageItem.switchView.setOnCheckedChangeListener((button, checked) -> new TaskCallable(this, 0).invoke());
        // Shown as on only while the preference is set and READ_PHONE_STATE is still granted, so a
        // permission revoked in system settings reads as off.
        callInItem.setChecked(PrefsStore.getInstance().prefs.getBoolean("pause_on_call", false)
                && hasPhonePermission());
        // Turning the switch on without the permission asks for it first; the preference is then
        // written by the launcher's callback instead of here.
        callInItem.switchView.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !hasPhonePermission()) {
                permissionLauncher.launch("android.permission.READ_PHONE_STATE");
            } else {
                PrefsStore.getInstance().setPauseOnCall(checked);
            }
        });
        cloudSyncItem.setChecked(CloudSync.syncEnabled);
        // The equality check drops calls from setChecked in onDialogDismissed, which only mirror
        // the current flag. A real toggle on opens the provider chooser through its row's click,
        // and a toggle off goes to SyncToggleCallback with false.
        cloudSyncItem.switchView.setOnCheckedChangeListener((button, checked) -> {
            if (checked == CloudSync.syncEnabled) {
                return;
            }
            if (checked) {
                cloudProviderItem.performClick();
            } else {
                new SyncToggleCallback(this).onResult(Boolean.FALSE);
            }
        });

        // These rows and the ones in the rows array below all reach onClick, which dispatches on
        // the view id, so a row added here needs a matching branch there.
        View[] clickable = {outFormatItem, sampleRateItem, themeItem, micSourceItem, internalRecordItem,
                toneItemView, equalizerItem, cloudProviderItem};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // Capturing other apps' audio needs API 29 (Android 10), so the internal source row is
        // hidden on older systems.
        if (Build.VERSION.SDK_INT < 29) {
            internalRecordItem.setVisibility(View.GONE);
        }
        // Defaults differ: automatic gain starts on, while noise suppression and the low-battery
        // pause start off.
        bindRecorderSwitch(bindItem(R.id.setting_noise_suppressor), "noise_suppressor", false);
        bindRecorderSwitch(bindItem(R.id.setting_automatic_gain), "automatic_gain", true);
        powerLowItem = bindItem(R.id.setting_power_low);
        bindRecorderSwitch(powerLowItem, "pause_on_power_low", false);
        // The save path and version rows only display values here; the version row still takes
        // clicks through the list below.
        bindItem(R.id.setting_save_path).setValueText(AppUtils.recordDir().getAbsolutePath());
        bindItem(R.id.setting_version).setValueText("v" + App.Companion.getVersionName());
        languageItem = bindItem(R.id.settings_language);
        int[] rows = {R.id.setting_power_low, R.id.settings_language, R.id.setting_language_model, R.id.setting_stt_packet,
                R.id.settings_bill_list, R.id.setting_professional, R.id.setting_remove_ads, R.id.setting_app_widget,
                R.id.setting_feedback, R.id.setting_rate_us, R.id.setting_share_app, R.id.setting_more_app,
                R.id.setting_facebook, R.id.setting_qq_group, R.id.settings_translate, R.id.settings_privacy,
                R.id.settings_terms, R.id.settings_about_us, R.id.setting_version};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        // As on the about screen: Play builds offer Facebook and the translation plan, others the
        // QQ group; rating needs the store, so it shows only while online.
        findViewById(R.id.setting_facebook).setVisibility(App.isGooglePlay() ? View.VISIBLE : View.GONE);
        findViewById(R.id.settings_translate).setVisibility(App.isGooglePlay() ? View.VISIBLE : View.GONE);
        findViewById(R.id.setting_qq_group).setVisibility(App.isGooglePlay() ? View.GONE : View.VISIBLE);
        findViewById(R.id.setting_rate_us).setVisibility(PrefsStore.getInstance().isOnline() ? View.VISIBLE : View.GONE);

        // SettingsInitRunnable kind 1 is handed to the mode table's runWhenReady, and kind 0 runs
        // at once; both come after every view is bound.
        recordSourceManager = AudioRecordingManager.getInstance().audioBuffer;
        recordSourceManager.runWhenReady(new SettingsInitRunnable(this, 1));
        new SettingsInitRunnable(this, 0).run();
    }

    private SettingsItemView bindItem(int id) {
        return findViewById(id);
    }

    private boolean hasPhonePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0;
    }

    /** Shows the stored format, quality and theme on their rows. */
    public final void refreshValues() {
        PrefsStore prefs = PrefsStore.getInstance();
        // The default 3 shows MP3, and a stored index outside FORMATS leaves the row blank instead
        // of throwing.
        int format = prefs.prefs.getInt("out_format_index", 3);
        outFormatItem.setValueText(format >= 0 && format < FORMATS.length ? FORMATS[format] : "");
        // The selection is the stored quality index plus one, so a stored 0 selects the second
        // entry of recorder_qualities.
        sampleRateSelector = new ChoiceItem(getString(R.string.recorder_quality),
                getResources().getStringArray(R.array.recorder_qualities), prefs.getRecorderQualityIndex() + 1);
        sampleRateItem.setValueText(sampleRateSelector.getSelectedText());
        String[] themes = themeNames();
        int theme = prefs.prefs.getInt("theme_index", 0);
        // A theme index out of range falls back to the first name, follow system.
        themeItem.setValueText(theme >= 0 && theme < themes.length ? themes[theme] : themes[0]);
        toneItemView.setValueText(toneNames()[prefs.prefs.getInt("sound_touch_index", 0)]);
        // Null only during onCreate's first call, before the power-low row is bound; languageItem
        // is bound right after it, so this one check covers both rows.
        if (powerLowItem != null) {
            // The default index 1 shows 10%.
            powerLowItem.setValueText(POWER_LOW[prefs.prefs.getInt("power_low_index", 1)]);
            Language[] languages = languages();
            int language = prefs.prefs.getInt("app_language_id", -1);
            // The default -1, any other negative id, or an id not below the catalog size shows
            // follow system.
            languageItem.setValueText(language >= 0 && language < languages.length
                    ? languageName(languages[language]) : getString(R.string.follow_system));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so rows changed elsewhere, and
        // the rows the first refresh skipped, are redrawn.
        onDialogDismissed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch matches one id registered in onCreate; an id with no branch does nothing.
        if (id == R.id.setting_out_format) {
            int selected = PrefsStore.getInstance().prefs.getInt("out_format_index", 3);
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.recorder_out_format)
                    .setSingleChoiceItems(FORMATS, selected, (dialog, which) -> {
                        // The pick is stored before refreshValues so the row reads the new index;
                        // for example, which 4 stores 4 and shows WAV.
                        PrefsStore.getInstance().setIntPref("out_format_index", which);
                        dialog.dismiss();
                        refreshValues();
                    }).create());
        } else if (id == R.id.setting_recorder_quality) {
            // Marks rq as seen before the quality picker opens; its dismissal redraws the rows
            // through DismissHandler kind 1.
            eventTracker.markSeen("rq");
            Dialog dialog = new SampleRatePicker("settings").buildSampleRateDialog(this);
            dialog.setOnDismissListener(new DismissHandler(this, 1));
            showDialogSafely(dialog);
        } else if (id == R.id.settings_theme) {
            String[] themes = themeNames();
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.theme)
                    .setSingleChoiceItems(themes, PrefsStore.getInstance().prefs.getInt("theme_index", 0), (dialog, which) -> {
                        // The same index-to-mode table that the start applies.
                        PrefsStore.getInstance().setIntPref("theme_index", which);
                        dialog.dismiss();
                        // Indices 0, 1 and 2 become AppCompat's MODE_NIGHT_FOLLOW_SYSTEM (-1),
                        // MODE_NIGHT_NO (1) and MODE_NIGHT_YES (2), so picking night applies mode
                        // 2 at once.
                        AppCompatDelegate.setDefaultNightMode(new int[]{-1, 1, 2}[which]);
                        refreshValues();
                    }).create());
        } else if (id == R.id.setting_mic_source) {
            eventTracker.markSeen("mic");
            RecordSourceAxis$Mic[] mics = RecordSourceAxis$Mic.values();
            String[] names = new String[mics.length];
            // Stays 0, the first mic, when sourceConfig is null or holds none of the listed mics.
            int checked = 0;
            for (int i = 0; i < mics.length; i++) {
                names[i] = micLabel(mics[i]);
                if (sourceConfig != null && sourceConfig.mic == mics[i]) {
                    checked = i;
                }
            }
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.mic)
                    .setSingleChoiceItems(names, checked, (dialog, which) -> {
                        dialog.dismiss();
                        if (sourceConfig != null) {
                            // Only the mic axis changes: the internal axis is kept, and the
                            // channel is read again from prefer_stereo_channel.
                            applyRecordSource(mics[which], sourceConfig.internal, getRecordChannel());
                        }
                    }).create());
        } else if (id == R.id.setting_internal_record) {
            RecordSourceAxis$Internal[] axes = RecordSourceAxis$Internal.values();
            // The labels are indexed by the enum's ordinal, so RecordSourceAxis$Internal must list
            // off, internal only and internal plus mic in that order.
            String[] names = {getString(R.string.off), getString(R.string.internal_only), getString(R.string.internal_plus_mic)};
            int checked = sourceConfig == null ? 0 : sourceConfig.internal.ordinal();
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.internal_record)
                    .setSingleChoiceItems(names, checked, (dialog, which) -> {
                        dialog.dismiss();
                        if (sourceConfig != null) {
                            applyRecordSource(sourceConfig.mic, axes[which], getRecordChannel());
                        }
                    }).create());
        } else if (id == R.id.setting_sound_effect) {
            // The presets with a custom pitch on a seek bar (progress 12 is no shift); SettingsTrackHandler
            // applies the pick (pro only) and shows it on the row.
            TextSeekBar seekBar = new TextSeekBar(this);
            // A max of 24, with the label showing progress minus 12, gives a range of -12 to +12;
            // progress 17 reads 5.
            seekBar.setMax(24);
            seekBar.setOnTextSeekBarChangeListener((bar, value) -> String.valueOf(value - 12));
            ArrayList presets = SoundTouchPresets.getInstance().getItems();
            // Starts at the last preset's pitch, rounded and shifted by 12: a pitch of 3.4 gives
            // progress 15.
            seekBar.setProgress(Math.round(((SoundTouchPreset) presets.get(presets.size() - 1)).pitch) + 12);
            ChoiceItem item = new ChoiceItem(getString(R.string.tone), toneNames(),
                    PrefsStore.getInstance().prefs.getInt("sound_touch_index", 0));
            ChoiceDialogBuilder builder = new ChoiceDialogBuilder(this, item, null, seekBar, false, null, null, null);
            builder.selectListener = new SettingsTrackHandler(this, seekBar);
            showDialogSafely(builder.dialog);
        } else if (id == R.id.setting_equalizer) {
            new EqualizerDialog(this, new androidx.activity.s_2(this, 18)).getDialog().show();
        } else if (id == R.id.setting_cloud_sync_provider) {
            showProviderDialog();
        } else if (id == R.id.setting_migration_data) {
            eventTracker.markSeen("migration");
            migration.ask(this);
        } else if (id == R.id.setting_power_low) {
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.power_low_pause)
                    .setSingleChoiceItems(POWER_LOW, PrefsStore.getInstance().prefs.getInt("power_low_index", 1), (dialog, which) -> {
                        // The default index 1 is 10%; the new index is stored before the
                        // recorder's held level is reset.
                        PrefsStore.getInstance().setIntPref("power_low_index", which);
                        // The recorder keeps the parsed level until it is cleared.
                        AudioRecordingManager.getInstance().powerLowThreshold = 0;
                        dialog.dismiss();
                        refreshValues();
                    }).create());
        } else if (id == R.id.settings_language) {
            Language[] languages = languages();
            // One slot longer than the catalog: slot 0 is follow system, and slot i+1 is
            // languages[i].
            String[] names = new String[languages.length + 1];
            names[0] = getString(R.string.follow_system);
            for (int i = 0; i < languages.length; i++) {
                names[i + 1] = languageName(languages[i]);
            }
            // The app's locale is read at its start (App.attachBaseContext): it applies from the next start.
            showDialogSafely(new AlertDialog.Builder(this).setTitle(R.string.language)
                    .setSingleChoiceItems(names, PrefsStore.getInstance().prefs.getInt("app_language_id", -1) + 1, (dialog, which) -> {
                        // Slot 0 stores -1, and slot 3 stores the id of languages[2]; the checked
                        // slot is the stored id plus one, so -1 checks follow system.
                        PrefsStore.getInstance().setIntPref("app_language_id", which == 0 ? -1 : languages[which - 1].id);
                        dialog.dismiss();
                        refreshValues();
                    }).create());
        } else if (id == R.id.setting_language_model) {
            STTModelActivity.start(this, false);
        } else if (id == R.id.setting_stt_packet) {
            PacketActivity.openFrom(this, "settings");
        } else if (id == R.id.settings_bill_list) {
            BillActivity.start(this, false);
        } else if (id == R.id.setting_professional) {
            i_2.F0(this, "settings", "pro");
        } else if (id == R.id.setting_remove_ads) {
            i_2.F0(this, "settings", "remove_ads");
        } else if (id == R.id.setting_app_widget) {
            startActivity(new Intent(this, AddWidgetActivity.class));
        } else if (id == R.id.setting_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.setting_rate_us) {
            RatingPrompt.Companion.getDefaults().open(this, "settings");
        } else if (id == R.id.setting_share_app) {
            // The share text is the build-dependent message followed by the store page built from
            // this package name.
            i_2.x0(this, getString(R.string.share_app), getString(App.isGooglePlay() ? R.string.share_app_out_wall
                    : R.string.share_app_in_wall) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        } else if (id == R.id.setting_more_app) {
            startActivity(new Intent(this, MoreAppActivity.class));
        } else if (id == R.id.setting_facebook) {
            // startActivity throws when nothing handles the link; the error is only printed, so
            // the screen stays open.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.setting_qq_group) {
            try {
                // When no app takes the group link, the catch branch runs instead of letting the
                // exception end the screen.
                startActivity(new Intent().setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY")));
            } catch (Exception e) {
                i_2.q("qq", "123456789");
                i_2.H0("copy");
            }
        } else if (id == R.id.settings_translate) {
            startActivity(new Intent(this, AboutTranslationActivity.class));
        } else if (id == R.id.settings_privacy) {
            WebActivity.start(this, getString(R.string.privacy_policy),
                    "https://static.company.example/app/privacy/gp_index.html?lang=en", "settings");
        } else if (id == R.id.settings_terms) {
            WebActivity.start(this, getString(R.string.terms_of_service), "https://docs.example/app/tos/gp_index.html", "settings");
        } else if (id == R.id.settings_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.setting_version) {
            InitRequests.sendInitRequest(this, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old version's folder, picked from the migration row's dialog.
        if (requestCode == 12321 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            migration.onPicked(this, data.getData());
        }
    }

    /** The interface languages the app ships (LanguageCatalog), in id order. */
    private static Language[] languages() {
        LanguageCatalog catalog = LanguageCatalog.getInstance();
        // load is called before getEntries on every call, so the list is read from a loaded
        // catalog.
        catalog.load();
        return catalog.getEntries();
    }

    private static String languageName(Language language) {
        java.util.Locale locale = new java.util.Locale(language.language, language.country);
        // The name is written in its own locale: language fr with country FR gives français
        // (France).
        return locale.getDisplayName(locale);
    }

    /** Lists the cloud providers; picking one starts its sign-in and enables sync. */
    public final void showProviderDialog() {
        ArrayList<NamedFlag> flags = kotlin.jvm.internal.i_2.X();
        // Stays -1 when no provider matches the last requested key, so nothing is checked; the
        // loop does not stop early, so with duplicate names the last match wins.
        int selected = -1;
        for (int i = 0; i < flags.size(); i++) {
            if (flags.get(i).name.equals(CloudSync.lastRequestKey)) {
                selected = i;
            }
        }
        CloudProviderAdapter adapter = new CloudProviderAdapter(this, flags, selected);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.cloud_sync_provider_select_title)
                .setAdapter(adapter, new StorageDialogClickListener(this, flags, adapter)).create();
        // Dismissing the chooser redraws the rows through the same handler as the quality picker.
        dialog.setOnDismissListener(new DismissHandler(this, 1));
        showDialogSafely(dialog);
    }

    private String micLabel(RecordSourceAxis$Mic mic) {
        // TOP_BOTTOM is shown as stereo, and any value not listed gets the default label.
        switch (mic) {
            case BLUETOOTH:
                return getString(R.string.recorder_mode_bluetooth);
            case TOP:
                return getString(R.string.recorder_mode_top);
            case BOTTOM:
                return getString(R.string.recorder_mode_bottom);
            case TOP_BOTTOM:
                return getString(R.string.stereo);
            default:
                return getString(R.string.recorder_mode_default);
        }
    }

    /** Names of the tone presets, in sound_touch_index order. */
    private String[] toneNames() {
        ArrayList presets = SoundTouchPresets.getInstance().getItems();
        String[] names = new String[presets.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(((SoundTouchPreset) presets.get(i)).textResId);
        }
        return names;
    }

    /** Names of theme_index 0..2 (follow system, light, dark). */
    private String[] themeNames() {
        return new String[]{getString(R.string.follow_system), getString(R.string.light), getString(R.string.night)};
    }

    /** Refreshes the rows whose value a dialog may have changed. */
    public void onDialogDismissed() {
        refreshValues();
        // The switch is set to the current flag, which the switch listener's equality check then
        // ignores; the provider name is shown only while sync is on.
        cloudSyncItem.setChecked(CloudSync.syncEnabled);
        cloudProviderItem.setValueText(CloudSync.syncEnabled ? kotlin.jvm.internal.i_2.P(this, CloudSync.lastRequestKey) : "");
    }

    /**
     * Indices of the mode's items that record internal audio (MediaRecorder source 8,
     * REMOTE_SUBMIX) when internal is true, or of the microphone items otherwise.
     */
    public static List<Integer> collectChannelIndices(SourceMode mode, boolean internal) {
        ArrayList<Integer> indices = new ArrayList<>();
        // For example, items with audio sources 1, 8 and 1 give [0, 2] for microphones and [1] for
        // internal audio.
        for (int i = 0; i < mode.items.size(); i++) {
            boolean isInternal = ((QualityOption) mode.items.get(i)).audioSource == 8;
            if (isInternal == internal) {
                indices.add(i);
            }
        }
        return indices;
    }

    /** Stores a microphone gain for the nth microphone item of the current mode. */
    public final void setVolumeForSlot(float value, int slot) {
        // Nothing happens when there is no mode table or no mode for currentSlot.
        SourceMode mode = recordSourceManager == null ? null : recordSourceManager.getMode(currentSlot);
        if (mode == null) {
            return;
        }
        List<Integer> mics = collectChannelIndices(mode, false);
        // slot is a position among the microphone items, not an item index: with microphones at
        // [0, 2], slot 1 writes item 2, and a slot past the last microphone is ignored.
        if (slot < mics.size()) {
            int index = mics.get(slot);
            ((QualityOption) mode.items.get(index)).value = value;
            // The gain is kept both on the live item and in preferences, under currentSlot and the
            // item index.
            PrefsStore.getInstance().setRecordSampleValue(value, currentSlot, index);
        }
    }

    public final RecordSourceAxis$Channel getRecordChannel() {
        // Mono unless prefer_stereo_channel is set; both source pickers read it again, so changing
        // the mic or internal axis keeps the stored channel.
        return PrefsStore.getInstance().prefs.getBoolean("prefer_stereo_channel", false)
                ? RecordSourceAxis$Channel.STEREO : RecordSourceAxis$Channel.MONO;
    }

    /** Saves the source mode the three axes give (pro modes ask for pro first). */
    public final void applyRecordSource(RecordSourceAxis$Mic mic, RecordSourceAxis$Internal internal, RecordSourceAxis$Channel channel) {
        // The three axes become one mode id; the mode for that id, and a SourceApplyTask carrying
        // the id and the mic, go to the buffer writer.
        int modeId = SourceModeConfig.toSourceMode(mic, internal, channel);
        SourceMode mode = recordSourceManager.getMode(modeId);
        AudioRecordingManager.getInstance().bufferWriter.runWithSettings(this, mode,
                new app.ui2.SourceApplyTask(this, modeId, mic));
    }

    /** Shows the current source and its volume sliders. */
    public final void refreshRecordSourceUi() {
        // Nothing is drawn until sourceConfig is set.
        if (sourceConfig == null) {
            return;
        }
        micSourceItem.setValueText(micLabel(sourceConfig.mic));
        String[] internalNames = {getString(R.string.off), getString(R.string.internal_only), getString(R.string.internal_plus_mic)};
        // Uses the same ordinal-indexed labels as the internal picker.
        internalRecordItem.setValueText(internalNames[sourceConfig.internal.ordinal()]);
        SourceMode mode = recordSourceManager.getMode(currentSlot);
        if (mode == null) {
            return;
        }
        List<Integer> mics = collectChannelIndices(mode, false);
        List<Integer> internals = collectChannelIndices(mode, true);
        // The left slider shows the first microphone item, the bottom slider the second, and the
        // internal slider the first internal item; a mode with one microphone hides the bottom
        // slider and its label.
        volumeRow.setVisibility(mics.isEmpty() ? View.GONE : View.VISIBLE);
        bottomVolumeSlider.setVisibility(mics.size() > 1 ? View.VISIBLE : View.GONE);
        bottomVolumeText.setVisibility(mics.size() > 1 ? View.VISIBLE : View.GONE);
        internalVolumeRow.setVisibility(internals.isEmpty() ? View.GONE : View.VISIBLE);
        if (!mics.isEmpty()) {
            setSlider(leftVolumeSlider, leftVolumeText, ((QualityOption) mode.items.get(mics.get(0))).value);
        }
        if (mics.size() > 1) {
            setSlider(bottomVolumeSlider, bottomVolumeText, ((QualityOption) mode.items.get(mics.get(1))).value);
        }
        if (!internals.isEmpty()) {
            setSlider(internalVolumeSlider, internalVolumeText, ((QualityOption) mode.items.get(internals.get(0))).value);
        }
    }

    /** Sets the slider and its label: setValue tells the listeners (which write the label) only of a change. */
    private static void setSlider(Slider slider, TextView label, float value) {
        // The value is clamped to the slider's range first: a stored 1.5 on a 0 to 1 slider shows
        // 1.
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
        // The label truncates, so 0.456 shows 45%.
        label.setText((int) (slider.getValue() * 100.0f) + "%");
    }

    /** Marks a row as new. */
    public final void highlight(View view) {
        if (view instanceof SettingsItemView) {
            // The row's value text view also serves as the badge: it is made visible and gets the
            // new-badge drawable at its end.
            TextView badge = ((SettingsItemView) view).valueView;
            badge.setVisibility(View.VISIBLE);
            badge.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_new, 0);
        }
    }

    /** A switch of a preference that the recorder loads into AudioRecordingManager (ResultSupplier2 kind 2). */
    private static void bindRecorderSwitch(SettingsItemView item, String key, boolean defaultValue) {
        item.setChecked(PrefsStore.getInstance().prefs.getBoolean(key, defaultValue));
        item.switchView.setOnCheckedChangeListener((button, checked) -> {
            // Written before ResultSupplier2 runs, so the reload reads the new value.
            PrefsStore.getInstance().setBooleanPref(key, checked);
            new ResultSupplier2(AudioRecordingManager.getInstance(), 2).invoke();
        });
    }

    /** A switch row bound to one boolean preference. */
    private static void bindSwitch(SettingsItemView item, String key, boolean defaultValue) {
        item.setChecked(PrefsStore.getInstance().prefs.getBoolean(key, defaultValue));
        // Only the preference is written; nothing else is told of the change here.
        item.switchView.setOnCheckedChangeListener((button, checked) -> PrefsStore.getInstance().setBooleanPref(key, checked));
    }
}
