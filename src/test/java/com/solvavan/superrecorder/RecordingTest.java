package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.robolectric.shadows.ShadowToast;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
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
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.welnedor.billing.GuideProActivity;
import com.welnedor.billing.ProfessionalActivity;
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

/** Recording: from Home and from the widget, through the recorder service, into the recordings list. */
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
        hear(r -> tone(r, 0.0627, 8000));
    }

    /** Each AudioRecord hears its own source, made once per record (Robolectric asks the provider at each read). */
    static void hear(java.util.function.Function<AudioRecord, ShadowAudioRecord.AudioRecordSource> make) {
        java.util.Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(r -> sources.computeIfAbsent(r, make));
    }

    /** The frames the tones have given. */
    static final java.util.concurrent.atomic.AtomicLong heard = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Like a microphone, a read returns as its samples come in at the record's rate, or with those in so far once the record is
     * stopped: the file's length follows the clock. A sine of this step per frame.
     */
    static ShadowAudioRecord.AudioRecordSource tone(AudioRecord record, double step, int amplitude) {
        int channels = record.getChannelCount(), rate = record.getSampleRate() * channels;
        return new ShadowAudioRecord.AudioRecordSource() {
            int n;
            long fed;
            long start;

            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                long now = System.nanoTime();
                if (now - (start + fed * 1_000_000_000L / rate) > 200_000_000L) { // started, or resumed after a pause
                    start = now;
                    fed = 0;
                }
                long due = start + (fed + size) * 1_000_000_000L / rate;
                while ((now = System.nanoTime()) < due && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) LockSupport.parkNanos(Math.min(due - now, 5_000_000L));
                if (now < due) size = (int) ((now - start) * rate / 1_000_000_000L - fed) / channels * channels; // stopped: what came in so far
                for (int i = 0; i < size; i++) a[off + i] = (short) (amplitude * Math.sin(n++ / channels * step));
                fed += size;
                heard.addAndGet(size / channels);
                return size;
            }
        };
    }

    void grantAll() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        waitFor(AudioManager2.getInstance()::getLoaded); // the library loads at the app's start, before any take
    }

    /** Robolectric records a started service but does not run it: the test gives it the intent the app sent. */
    static ServiceController<AudioRecorderService> runRecorderService() {
        Intent start = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return i != null && AudioRecorderService.class.getName().equals(i.getComponent().getClassName()) && i.getIntExtra("action_key", 0) == 1 ? i : null;
        });
        return Robolectric.buildService(AudioRecorderService.class, start).create().startCommand(0, 1);
    }

    /** Job 1: centre records the tone, left marks, centre pauses/resumes, right stops: the name typed in the dialog names the mp3 in the list, which holds the whole tone. */
    @Test
    public void recordThenStopSavesMp3InTheList() throws Exception {
        grantAll();
        heard.set(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.tap(home.findViewById(R.id.btn_center));
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 300);
        ScreensTest.words(home.getWindow().getDecorView(), R.id.btn_left, R.string.mark, R.id.btn_right, R.string.rename);
        TestUi.tap(home.findViewById(R.id.btn_left)); // marker
        TestUi.tap(home.findViewById(R.id.btn_center)); // pause
        assertFalse(home.recordManager.isActivelyRecording());
        TestUi.tap(home.findViewById(R.id.btn_center)); // resume
        waitFor(() -> home.recordManager.isActivelyRecording() && home.homeController.durationMs > 700);
        AudioRecordItem item = stopAs(home, "Interview");
        File file = new File(item.audio.getPath());
        assertEquals(AppUtils.getPublicMusicDir(), file.getParentFile());
        byte[] head = Files.readAllBytes(file.toPath());
        assertTrue(head.length > 1000);
        // An MP3 starts with an ID3 tag or a frame sync.
        assertTrue(head[0] == 'I' && head[1] == 'D' && head[2] == '3' || (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0);
        assertTrue(item.audio.getDuration() >= 700);
        // It holds all the microphone gave, up to the pause and from the resume (the encoder adds its delay), and lasts as the list says.
        long[] mp3 = rateAndMs(file);
        assertTrue(mp3[1] + " " + heard.get() + " " + item.audio.getDuration(), mp3[1] >= heard.get() * 1000 / mp3[0] && Math.abs(mp3[1] - item.audio.getDuration()) <= 300);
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

    /** The right button's rename dialog with the name typed: the take is saved under it. */
    AudioRecordItem stopAs(HomeActivity home, String name) {
        TestUi.tap(home.findViewById(R.id.btn_right));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) TestUi.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(name);
        TestUi.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().endsWith("/" + name + ".mp3")).findFirst().orElse(null));
    }

    /** Two takes in a row from the same Home: each is saved under the name typed for it. */
    @Test
    public void twoTakesInARowAreEachRenamed() {
        grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (String name : new String[]{"Site visit 11", "Site visit 12"}) {
            TestUi.tap(home.findViewById(R.id.btn_center));
            if (name.endsWith("12")) { // after the first take the tap offers high sampling once; the next one records
                waitFor(this::proPageOpened);
                TestUi.tap(home.findViewById(R.id.btn_center));
            }
            runRecorderService();
            waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 300);
            assertTrue(new File(stopAs(home, name).audio.getPath()).exists());
        }
    }

    @Test
    public void centreButtonWithoutMicPermissionStartsNothing() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.tap(home.findViewById(R.id.btn_center));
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

    /** The pro guide, or the pro page once pro is bought. Skips what Home starts before (the storage permission request). */
    boolean proPageOpened() {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && (GuideProActivity.class.getName().equals(i.getComponent().getClassName())
                    || ProfessionalActivity.class.getName().equals(i.getComponent().getClassName()))) return true;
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

    /** The duration picker labels its cancel button "Cancel" and its confirm button with the confirm label. */
    @Test
    public void timerPickerLabelsItsButtons() {
        grantAll();
        AlertDialog picker = timerPicker();
        assertEquals(app.getString(R.string.cancel), ((TextView) picker.findViewById(R.id.app_alert_negative_btn)).getText().toString());
        assertEquals(app.getString(R.string.dialog_confirm), ((TextView) picker.findViewById(R.id.app_alert_positive_btn)).getText().toString());
    }

    /** Sample rate, length in ms and channels of a WAV (its header) or an MP3 (its layer III frames after any ID3 tag). */
    static long[] rateAndMs(File f) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath()));
        if (b.getInt(0) == 0x52494646) { // "RIFF"
            b.order(ByteOrder.LITTLE_ENDIAN);
            return new long[]{b.getInt(24), b.getInt(40) * 1000L / b.getInt(28), b.getShort(22)};
        }
        int pos = b.getInt(0) >>> 8 == 0x494433 ? 10 + ((b.get(6) & 0x7f) << 21 | (b.get(7) & 0x7f) << 14 | (b.get(8) & 0x7f) << 7 | b.get(9) & 0x7f) : 0;
        int[][] kbps = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}, {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
        int rate = 0, channels = 0;
        long samples = 0;
        while (pos + 4 <= b.limit()) {
            int h = b.getInt(pos);
            int version = h >>> 19 & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
            int index = h >>> 12 & 15;
            if ((h & 0xffe00000) != 0xffe00000 || index == 0 || index == 15 || (h >>> 10 & 3) == 3) {
                pos++;
                continue;
            }
            rate = new int[]{44100, 48000, 32000}[h >>> 10 & 3] / (version == 3 ? 1 : version == 2 ? 2 : 4);
            channels = (h >>> 6 & 3) == 3 ? 1 : 2; // mode 3 is mono
            int perFrame = version == 3 ? 1152 : 576;
            pos += perFrame / 8 * kbps[version == 3 ? 0 : 1][index] * 1000 / rate + (h >>> 9 & 1);
            samples += perFrame;
        }
        return new long[]{rate, samples * 1000 / rate, channels};
    }

    /** Home's settings button: the settings screen it opens. */
    SettingActivity settingsFromHome(HomeActivity home) {
        while (shadowOf(app).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.tap(waitFor(() -> home.findViewById(R.id.settings)));
        return SettingsTest.opened(SettingActivity.class);
    }

    /** A finger's tap on the list's row (the list takes the touch and clicks the row under it). */
    private static void tapRow(ListView list, int row) {
        TestUi.touch(list, waitFor(() -> list.getChildAt(row - list.getFirstVisiblePosition())));
    }

    /** The settings' quality list, drawn. */
    ListView qualityList(SettingActivity settings) {
        TestUi.tap(settings.findViewById(R.id.setting_recorder_quality));
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        return waitFor(() -> rows.getChildCount() == 4 ? rows : null);
    }

    /** Home's record tap (a second one where the first opened the one-time high-sampling offer), its stop tap and the name dialog's OK: the take's file. */
    String takeFromHome(HomeActivity home, long ms) {
        while (shadowOf(app).getNextStartedService() != null) ;
        TestUi.tap(home.findViewById(R.id.btn_center));
        if (waitFor(() -> proPageOpened() ? "offer" : shadowOf(app).peekNextStartedService() != null ? "start" : null).equals("offer")) {
            TestUi.tap(home.findViewById(R.id.btn_center));
        }
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > ms);
        String path = home.recordManager.outputFile.getPath();
        TestUi.tap(home.findViewById(R.id.btn_right));
        TestUi.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return path;
    }

    /** The rows read as the recorder reports them (RecordingController.reportSaveResult), each with its rate and bitrate. */
    @Test
    public void qualityRowsReadAsTheCodeNamesThem() {
        ListView rows = qualityList(settingsFromHome(Robolectric.buildActivity(HomeActivity.class).setup().get()));
        String[] names = {"Hi-Fi", "High", "Standard", "Customize"};
        String[] params = {"128 kHz | 320 Kbps | WAV", "48 kHz | 256 Kbps", "16 kHz | 128 Kbps", "48 kHz | 128 Kbps"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
            assertEquals(params[i], ((TextView) rows.getChildAt(i).findViewById(R.id.item_subtitle)).getText().toString());
        }
    }

    /** Each quality row (Hi-Fi with pro, High, Standard, and a custom 32 kHz / 64 kbps) gives a file of its rate, as long as the take. */
    @Test
    @Config(qualifiers = "h900dp") // a phone's height: the custom rates' dialog shows its buttons below its nine rates
    public void eachQualityRowRecordsAtTheRateItNames() throws Exception {
        grantAll();
        TestUi.buyPro();
        int[] rates = {128000, 48000, 16000, 32000};
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int row = 0; row < rates.length; row++) {
            SettingActivity settings = settingsFromHome(home);
            tapRow(qualityList(settings), row);
            if (row == 3) customQuality(R.id.v_rb_32khz, R.id.radio_64);
            settings.finish();
            String path = takeFromHome(home, 1500);
            long ms = listed(path).audio.getDuration();
            long[] file = rateAndMs(new File(path));
            assertTrue(path, path.endsWith(row == 0 ? ".wav" : ".mp3"));
            assertEquals(rates[row], file[0]);
            assertTrue(path + " " + ms + " " + file[1], file[1] >= 1000 && file[1] <= ms + 300);
        }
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
        // The clock stops at the tap; the capture once the worker has stopped the microphone, a moment later.
        assertTrue(item.audio.getDuration() >= 1200 && fileMs >= 900 && fileMs <= item.audio.getDuration() + 300);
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
            TestUi.tap(home.findViewById(R.id.btn_right));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AudioRecordItem item = listed(path);
            File file = new File(path);
            assertEquals(AppUtils.getPublicMusicDir(), file.getParentFile());
            assertTrue(path, path.endsWith(new String[]{".aac", ".m4a", ".amr"}[format]));
            // The host's muxer writes what the codec gives; the pass-through codec gives the PCM the app fed it.
            long fileMs = file.length() * 1000 / bytesPerSecond;
            assertTrue(path + " " + item.audio.getDuration() + " " + fileMs,
                    item.audio.getDuration() >= 800 && item.audio.getDuration() < 3000 && fileMs >= 500 && fileMs <= item.audio.getDuration() + 300);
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

    /** The custom quality's dialog, shown: this rate and this bitrate, confirmed. */
    static void customQuality(int rate, int bitrate) {
        AlertDialog custom = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing()
                && d.findViewById(rate) != null ? d : null);
        TestUi.tap(custom.findViewById(rate));
        TestUi.tap(custom.findViewById(bitrate));
        TestUi.tap(custom.findViewById(R.id.app_alert_positive_btn));
    }

    /** With pro, settings' Stereo microphone and the custom 32 kHz / 64 kbps quality: Home's take is a two-channel MP3 of 32 kHz. */
    @Test
    @Config(qualifiers = "h900dp") // the custom rates' dialog shows its buttons below its nine rates
    public void stereoMicAndCustomRateGiveAStereoMp3OfThatRate() throws Exception {
        grantAll();
        TestUi.buyPro();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity settings = settingsFromHome(home);
        waitFor(() -> settings.micSourceItem.valueView.getText().length() > 0); // the source is loaded
        TestUi.tap(settings.micSourceItem);
        tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4); // Stereo
        waitFor(() -> app.getString(R.string.stereo).contentEquals(settings.micSourceItem.valueView.getText()));
        tapRow(qualityList(settings), 3);
        customQuality(R.id.v_rb_32khz, R.id.radio_64);
        settings.finish();
        String path = takeFromHome(home, 1000);
        listed(path);
        long[] file = rateAndMs(new File(path));
        assertTrue(path, path.endsWith(".mp3"));
        assertEquals(32000, file[0]);
        assertEquals(2, file[2]);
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

    /**
     * The platform's playback capture, which Robolectric lacks (the audio policy service registers the capture): the host
     * hands back an AudioRecord of the REMOTE_SUBMIX source in the builder's format.
     */
    @Implements(AudioRecord.Builder.class)
    public static class ShadowPlaybackCapture {
        @RealObject AudioRecord.Builder builder;

        @Implementation
        protected AudioRecord buildAudioPlaybackCaptureRecord() {
            AudioFormat format = ReflectionHelpers.getField(builder, "mFormat");
            return new AudioRecord(MediaRecorder.AudioSource.REMOTE_SUBMIX, format.getSampleRate(), format.getChannelMask(),
                    format.getEncoding(), ReflectionHelpers.<Integer>getField(builder, "mBufferSizeInBytes"));
        }
    }

    /** The capture consent's answer as the system gives it: the projection's token (the projection service is the host's part). */
    static Intent projectionGranted() {
        IBinder[] token = new IBinder[1];
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (p, m, a) -> {
                    if (m.getName().equals("asBinder")) return token[0];
                    if (m.getName().equals("equals")) return p == a[0];
                    if (m.getName().equals("toString")) return "projection";
                    if (m.getReturnType() == boolean.class) return true; // canProjectAudio, isValid
                    return m.getReturnType() == int.class ? (Object) 0 : null;
                });
        token[0] = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        };
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token[0]);
        return new Intent().putExtras(extras);
    }

    /** With pro, settings' WAV and "Internal only", then Home's record tap, the app's capture note confirmed and the consent granted. */
    HomeActivity internalTakeFromHome(Intent consentAnswer) {
        TestUi.buyPro();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity settings = settingsFromHome(home);
        waitFor(() -> TestUi.text(settings.getWindow().getDecorView(), app.getString(R.string.off))); // the source is loaded
        for (int[] pick : new int[][]{{R.id.setting_out_format, 4}, {R.id.setting_internal_record, 1}}) {
            TestUi.tap(settings.findViewById(pick[0]));
            tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), pick[1]);
        }
        waitFor(() -> TestUi.text(settings.getWindow().getDecorView(), app.getString(R.string.internal_only)));
        settings.finish();
        TestUi.tap(home.findViewById(R.id.btn_center));
        TestUi.tap(waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.app_alert_positive_btn)));
        ShadowActivity.IntentForResult consent = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
            return r == null || r.requestCode == 32 ? r : null;
        });
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, consentAnswer);
        return home;
    }

    /** "Internal only" records what the playback played, not the microphone. */
    @Test
    @Config(shadows = ShadowPlaybackCapture.class)
    public void internalAudioTakeHoldsWhatThePlaybackPlayed() throws Exception {
        grantAll();
        hear(r -> r.getAudioSource() == MediaRecorder.AudioSource.REMOTE_SUBMIX ? tone(r, 0.2, 12000) : tone(r, 0, 0)); // the microphone hears silence
        HomeActivity home = internalTakeFromHome(projectionGranted());
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 800);
        String path = home.recordManager.outputFile.getPath();
        TestUi.tap(home.findViewById(R.id.btn_right));
        TestUi.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        listed(path);
        short[] pcm = TestUi.samples(new File(path));
        int peak = 0, crossings = 0;
        for (int i = 1; i < pcm.length; i++) {
            peak = Math.max(peak, Math.abs(pcm[i]));
            if ((pcm[i - 1] < 0) != (pcm[i] < 0)) crossings++;
        }
        assertTrue(pcm.length > 4410 && peak > 10000);
        assertEquals(0.2 / Math.PI, crossings / (double) pcm.length, 0.01); // the playback's tone
    }

    /** An answer that holds no projection: the take fails by the recorder's error path instead of recording the microphone. */
    @Test
    public void internalAudioWithoutProjectionFailsTheTake() {
        grantAll();
        HomeActivity home = internalTakeFromHome(new Intent());
        runRecorderService();
        Intent stop = waitFor(() -> shadowOf(app).getNextStartedService());
        assertEquals(6, stop.getIntExtra("action_key", 0));
        assertFalse(home.recordManager.isEngineRunning());
        assertEquals(View.VISIBLE, home.findViewById(R.id.panel_idle).getVisibility());
    }

    /** Home's files tab, a row's menu, Set ring (write-settings access granted): each choice makes the recording the default sound of the type it names. */
    @Test
    @Config(qualifiers = "h2000dp") // every entry of the row menu on screen
    public void setRingChoicesSetTheSoundEachNames() throws Exception {
        Robolectric.setupContentProvider(LibraryTest.ScannedMediaStore.class, "media");
        File lecture = LibraryTest.recording("Lecture", 5000);
        grantAll();
        shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] names = {"Ringtone", "Alarm", "Notification"};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
        for (int k = 0; k < names.length; k++) {
            for (int type : types) RingtoneManager.setActualDefaultRingtoneUri(app, type, null);
            TestUi.rowMenu(home, lecture, R.string.set_ring);
            ListView rows = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing()
                    && d.getListView() != null && d.getListView().getChildCount() == names.length ? d.getListView() : null);
            int row = 0;
            while (!names[k].equals(rows.getAdapter().getItem(row).toString())) row++;
            int toasts = ShadowToast.shownToastCount();
            tapRow(rows, row);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(app.getString(R.string.set_ring_successfully), ShadowToast.getTextOfLatestToast());
            Uri set = RingtoneManager.getActualDefaultRingtoneUri(app, types[k]);
            try (Cursor c = app.getContentResolver().query(set, null, "_id=?", new String[]{set.getLastPathSegment()}, null)) {
                c.moveToFirst();
                assertEquals(lecture.getAbsolutePath(), c.getString(c.getColumnIndexOrThrow("_data")));
            }
            for (int other : types) if (other != types[k]) assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, other));
        }
    }

    /** After the first take, the next record tap offers high sampling once instead of recording; the tap after records. */
    @Test
    public void highSamplingOfferComesOnceAfterTheFirstTake() {
        grantAll();
        PrefsStore.getInstance().setIntPref("k_quality_dialog_state", 1); // as the first take left it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.tap(home.findViewById(R.id.btn_center));
        waitFor(this::proPageOpened);
        assertFalse(home.recordManager.isEngineRunning());
        TestUi.tap(home.findViewById(R.id.btn_center));
        runRecorderService();
        waitFor(home.recordManager::isEngineRunning);
    }
}
