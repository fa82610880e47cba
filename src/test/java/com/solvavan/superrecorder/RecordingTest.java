package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.media.MediaFormat;
import android.widget.ListView;
import com.solvavan.superrecorder.activity.SettingActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import android.widget.NumberPicker;
import com.android.billingclient.api.BillingClient;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.welnedor.billing.GuideProActivity;
import com.solvavan.superrecorder.activity.MicSourceActivity;
import guard.ActivityGuard;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import tools.ToolItem;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.media.PrefsStore;
import app.util2.AppUtils;
import app.recorder.source.AudioRecordingManager;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;
import com.solvavan.superrecorder.service.AudioRecorderService;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Recording (issue 4): from Home and from the widget, through the recorder service, into the recordings list. */
@RunWith(AppTestRunner.class)
public class RecordingTest {
    final Application app = RuntimeEnvironment.getApplication();

    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    @Before
    public void microphoneHearsATone() throws Exception {
        TestUi.forgetSingletons();
        // The tools' click guard is static and the clock starts anew in each test: forget the last test's click.
        java.lang.reflect.Field last = ActivityGuard.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(ActivityGuard.shared, 0);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int n;
            long fed;
            long start;

            /** Like a microphone, a read returns as its samples come in: the file's length follows the clock. */
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                long now = System.nanoTime();
                app.recorder.stt.AudioRecorder r = AudioRecordingManager.getInstance().recorder;
                int rate = r == null ? 44100 : r.getSampleRate();
                if (now - (start + fed * 1_000_000_000L / rate) > 200_000_000L) { // a new take
                    start = now;
                    fed = 0;
                }
                for (int i = 0; i < size; i++) a[off + i] = (short) (8000 * Math.sin(n++ * 0.0627));
                fed += size;
                LockSupport.parkNanos(start + fed * 1_000_000_000L / rate - System.nanoTime());
                return size;
            }
        });
    }

    void grantAll() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        waitFor(AudioManager2.getInstance()::getLoaded); // the library loads at the app's start, before any take
    }

    /** Robolectric records a started service but does not run it: the test gives it the intent the app sent. */
    ServiceController<AudioRecorderService> runRecorderService() {
        Intent start = waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            return i != null && AudioRecorderService.class.getName().equals(i.getComponent().getClassName()) && i.getIntExtra("action_key", 0) == 1 ? i : null;
        });
        return Robolectric.buildService(AudioRecorderService.class, start).create().startCommand(0, 1);
    }

    /** Job 1: centre records the tone, left marks, centre pauses/resumes, right stops: the name typed in the dialog names the mp3 in the list. */
    @Test
    public void recordThenStopSavesMp3InTheList() throws Exception {
        grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 300);
        home.findViewById(R.id.btn_left).performClick(); // marker
        home.findViewById(R.id.btn_center).performClick(); // pause
        assertFalse(home.recordManager.isActivelyRecording());
        home.findViewById(R.id.btn_center).performClick(); // resume
        waitFor(() -> home.recordManager.isActivelyRecording() && home.homeController.durationMs > 700);
        home.findViewById(R.id.btn_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) TestUi.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Interview");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AudioRecordItem item = waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().endsWith("Interview.mp3")).findFirst().orElse(null));
        File file = new File(item.audio.getPath());
        assertEquals(AppUtils.getPublicMusicDir(), file.getParentFile());
        byte[] head = Files.readAllBytes(file.toPath());
        assertTrue(head.length > 1000);
        // An MP3 starts with an ID3 tag or a frame sync.
        assertTrue(head[0] == 'I' && head[1] == 'D' && head[2] == '3' || (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0);
        assertTrue(item.audio.getDuration() >= 700);
        assertEquals(1, new AudioRecordItem(item.audio).points.size()); // the marker, read back from its saved file
        assertFalse(home.recordManager.isEngineRunning());
    }

    /** Job 5: the widget's record button starts the recorder service, its done button saves the take in the list. */
    @Test
    public void widgetRecordThenDoneSavesTheTake() {
        grantAll();
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_RECORD"));
        runRecorderService();
        AudioRecordingManager manager = AudioRecordingManager.getInstance();
        File take = waitFor(() -> manager.isEngineRunning() && manager.recorder.getTotalDuration() > 500 ? manager.outputFile : null);
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_DONE"));
        waitFor(() -> AudioManager2.getInstance().allItems.stream().anyMatch(i -> i.audio.getPath().equals(take.getPath())));
        assertFalse(manager.isEngineRunning());
        assertTrue(take.length() > 0);
    }

    @Test
    public void centreButtonWithoutMicPermissionStartsNothing() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.recordManager.isEngineRunning());
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(AudioRecorderService.class.getName().equals(i.getComponent().getClassName()));
        }
        assertEquals(8, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @After
    public void leaveNothingRunningAndUnpaid() {
        AudioRecordingManager recorder = AudioRecordingManager.instance; // a take the test left running
        if (recorder != null) recorder.release();
        AudioRecordingManager.instance = null;
        BillingClient.testReset();
        i_2.v0(null, null);
    }

    /** Starts a take from Home; returns once it has run ms. */
    HomeActivity startFromHome(long ms) {
        // The quick-record start (the launcher's RECORDER action): Home records once its check for a cut-off take is done.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("k_a_recorder", true)).setup().get();
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > ms);
        return home;
    }

    /** Skips what Home starts before (the storage permission request). */
    boolean proPageOpened() {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && GuideProActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    AudioRecordItem listed(String path) {
        return waitFor(() -> AudioManager2.getInstance().allItems.stream().filter(i -> i.audio.getPath().equals(path)).findFirst().orElse(null));
    }

    /** Tool 11 opens Home with k_t_recorder, whose long-click shows the duration picker. */
    AlertDialog timerPicker() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_tools).performClick();
        View tool = waitFor(() -> TestUi.find(home.getWindow().getDecorView(), v -> v.getTag() instanceof ToolItem && ((ToolItem) v.getTag()).id == 11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the tools' double-tap guard
        tool.performClick();
        Intent timer = waitFor(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            return i != null && i.getComponent() != null && HomeActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        Robolectric.buildActivity(HomeActivity.class, timer).setup();
        return waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.findViewById(R.id.minutePicker) != null ? d : null);
    }

    /** Job 2: with pro, the picker's 2 s (plus the 500 ms the app adds) records and saves the take by itself. */
    @Test
    public void timerRecordingStopsByItselfAfterThePickedTime() {
        grantAll();
        TestUi.buyPro();

        AlertDialog picker = timerPicker();
        ((NumberPicker) picker.findViewById(R.id.minutePicker)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.secondPicker)).setValue(2);
        picker.findViewById(R.id.app_alert_positive_btn).performClick();
        runRecorderService();
        AudioRecordingManager manager = AudioRecordingManager.getInstance();
        File take = waitFor(() -> manager.outputFile);
        AudioRecordItem item = listed(take.getPath());
        assertFalse(manager.isEngineRunning());
        assertTrue(item.audio.getDuration() >= 2500 && item.audio.getDuration() < 3200);
        assertEquals(2000, PrefsStore.getInstance().prefs.getLong("k_timer_record_duration", 0));
    }

    @Test
    public void timerWithoutProOpensTheProPageAndRecordsNothing() {
        grantAll();
        AlertDialog picker = timerPicker();
        picker.findViewById(R.id.app_alert_positive_btn).performClick();
        waitFor(this::proPageOpened);
        assertFalse(AudioRecordingManager.getInstance().isEngineRunning());
    }

    /** Settings' WAV: the file's PCM lasts as long as the list says the take ran. */
    @Test
    public void wavTakeHoldsTheRecordedTime() throws Exception {
        grantAll();
        PrefsStore.getInstance().setIntPref("out_format_index", 4);
        HomeActivity home = startFromHome(1200);
        String path = home.recordManager.outputFile.getPath();
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_DONE"));
        AudioRecordItem item = listed(path);
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, wav.getInt(0)); // "RIFF"
        long fileMs = wav.getInt(40) * 1000L / wav.getInt(28); // data bytes / byte rate
        // The clock runs from the start request; the capture a little later (thread and device start-up).
        assertTrue(item.audio.getDuration() >= 1200 && fileMs >= 900 && fileMs <= item.audio.getDuration());
    }

    /**
     * Settings' AAC, M4A and AMR: each take is saved under the recordings folder with the format's extension and listed with
     * its time. The device's encoders are the host's part: the test registers pass-through ones (Robolectric has none).
     */
    @Test
    public void codecFormatsSaveTheTakeInTheList() {
        grantAll();
        for (String mime : new String[]{MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_AMR_WB}) {
            ShadowMediaCodec.addEncoder(mime, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int format = 0; format < 3; format++) {
            settings.findViewById(R.id.setting_out_format).performClick();
            ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            rows.performItemClick(rows.getChildAt(format), format, format);
            HomeActivity home = startFromHome(800);
            String path = home.recordManager.outputFile.getPath();
            long bytesPerSecond = 2L * home.recordManager.recorder.getSampleRate() * home.recordManager.recorder.getChannelCount();
            home.findViewById(R.id.btn_right).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AudioRecordItem item = listed(path);
            File file = new File(path);
            assertEquals(AppUtils.getPublicMusicDir(), file.getParentFile());
            assertTrue(path, path.endsWith(new String[]{".aac", ".m4a", ".amr"}[format]));
            // The host's muxer writes what the codec gives; the pass-through codec gives the PCM the app fed it.
            long fileMs = file.length() * 1000 / bytesPerSecond;
            assertTrue(path + " " + item.audio.getDuration() + " " + fileMs,
                    item.audio.getDuration() >= 800 && item.audio.getDuration() < 3000 && fileMs >= 500 && fileMs <= item.audio.getDuration());
            assertFalse(home.recordManager.isEngineRunning());
        }
    }

    /** The notification's pause, marker and save buttons reach the recorder through the service. */
    @Test
    public void notificationActionsPauseMarkAndSave() {
        grantAll();
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_RECORD"));
        ServiceController<AudioRecorderService> service = runRecorderService();
        AudioRecordingManager manager = AudioRecordingManager.getInstance();
        waitFor(() -> manager.isEngineRunning() && manager.recorder.getTotalDuration() > 1200);
        String path = manager.outputFile.getPath();
        Notification.Action[] actions = shadowOf(service.get()).getLastForegroundNotification().actions;
        for (int k : new int[]{1, 0, 2}) { // marker, pause, save
            try {
                actions[k].actionIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new AssertionError(e);
            }
            Intent sent = shadowOf(app).getNextStartedService();
            service.withIntent(sent).startCommand(0, 2);
            if (k == 0) assertFalse(manager.isActivelyRecording());
        }
        AudioRecordItem item = listed(path);
        assertEquals(1, new AudioRecordItem(item.audio).points.size());
    }

    /** A ringing call pauses the take when "pause on call" is set. */
    @Test
    public void ringingCallPausesTheTake() {
        grantAll();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        PrefsStore.getInstance().setPauseOnCall(true);
        HomeActivity home = startFromHome(300);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitFor(() -> !home.recordManager.isActivelyRecording());
        assertTrue(home.recordManager.isEngineRunning());
    }

    /** With "pause on low power", 10% battery (the default threshold) pauses the take; at 1% it is saved and the recorder let go. */
    @Test
    public void lowBatteryPausesThenSavesTheTake() {
        PrefsStore.getInstance().setBooleanPref("pause_on_power_low", true); // the recorder reads it when it is made
        grantAll();
        HomeActivity home = startFromHome(500);
        String path = home.recordManager.outputFile.getPath();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.recordManager.isActivelyRecording());
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 1).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertTrue(new File(listed(path).audio.getPath()).length() > 0);
        assertFalse(home.recordManager.isEngineRunning());
    }

    /** Job 3: the stereo mode applied on the mic-source screen makes the next take two-channel. */
    @Test
    public void appliedStereoSourceRecordsTwoChannels() throws Exception {
        grantAll();
        MicSourceActivity screen = Robolectric.buildActivity(MicSourceActivity.class).setup().get();
        waitFor(() -> screen.selectedSource);
        screen.sourceLabel.performClick(); // the source list
        screen.sourceAdapter.listener.onItemClick(null, 0, screen.deviceManager.getMode(4099)); // its stereo row
        screen.findViewById(R.id.apply).performClick();
        waitFor(() -> screen.deviceManager.currentMode == 4099);
        PrefsStore.getInstance().setIntPref("out_format_index", 4);
        HomeActivity home = startFromHome(500);
        String path = home.recordManager.outputFile.getPath();
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_DONE"));
        listed(path);
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, wav.getShort(22));
    }

    /** A WAV take cut off before it was saved (the app died) comes back on Home's next start with its header mended. */
    @Test
    public void takeCutOffIsRecoveredOnTheNextStart() throws Exception {
        grantAll();
        PrefsStore.getInstance().setIntPref("out_format_index", 4);
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_RECORD"));
        runRecorderService();
        AudioRecordingManager manager = AudioRecordingManager.getInstance();
        File take = waitFor(() -> manager.isEngineRunning() && manager.recorder.getTotalDuration() > 800 ? manager.outputFile : null);
        manager.release(); // the process ends: nothing hears the take end
        AudioRecordingManager.instance = null;

        Robolectric.buildActivity(HomeActivity.class).setup();
        File recovered = new File(take.getParentFile(), "recovery_" + take.getName());
        listed(recovered.getPath());
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(recovered.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(recovered.length() - 44, wav.getInt(40));
        assertTrue(wav.getInt(40) * 1000L / wav.getInt(28) >= 400); // the capture starts a little after the clock
        assertFalse(take.exists());
    }

    /** The microphone failing mid-take (another app took it): the recorder stops, the service is told to stop, Home goes idle. */
    @Test
    public void microphoneFailureStopsTheTake() {
        grantAll();
        HomeActivity home = startFromHome(300);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                return android.media.AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        waitFor(() -> !home.recordManager.isEngineRunning());
        Intent stop = waitFor(() -> shadowOf(app).getNextStartedService());
        assertEquals(6, stop.getIntExtra("action_key", 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.panel_idle).getVisibility());
    }

    /** After the first take, the next record tap offers high sampling once instead of recording; the tap after records. */
    @Test
    public void highSamplingOfferComesOnceAfterTheFirstTake() {
        grantAll();
        PrefsStore.getInstance().setIntPref("k_quality_dialog_state", 1); // as the first take left it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        waitFor(this::proPageOpened);
        assertFalse(home.recordManager.isEngineRunning());
        home.findViewById(R.id.btn_center).performClick();
        runRecorderService();
        waitFor(home.recordManager::isEngineRunning);
    }
}
