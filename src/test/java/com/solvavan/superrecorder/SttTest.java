package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.net.Uri;
import android.view.View;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.recyclerview.widget.RecyclerView;
import adapters.SelectAudioAdapter;
import android.media.MediaMetadataRetriever;
import app.audio2.AudioRecordItem;
import discovery.DbCursorUtil;
import app.audio4.AudioManager2;
import app.media.PrefsStore;
import app.net.MainThread;
import app.recorder.source.AudioRecordingManager;
import app.recorder.ui.FileSttFragment;
import app.recorder.source.AudioRecordingManager;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.ShareMyAudioActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import app.core2.RecognizerManager;
import app.core2.SttModelEntry;
import com.solvavan.superrecorder.dao.data.RecognizerMode;
import app.model.download.Md5Verifier;
import app.model.download.ModelDownloader2;
import app.push2.PermissionHelper;
import app.util2.AppUtils;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.activity.SttManagerActivity;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.view.LrcView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.service.AudioRecorderService;

/** Jobs 18 and 19: offline speech-to-text, and the transcript screen. */
@RunWith(AppTestRunner.class)
public class SttTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    static void run(int ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    @After
    public void forgetSingletons() {
        TestUi.forgetSingletons();
        AudioRecordingManager recorder = AudioRecordingManager.instance; // a take the test left running
        if (recorder != null) recorder.release();
        AudioRecordingManager.instance = null;
        ModelDownloader2.getInstance().replaceModel = false; // a transcription the ended test left waiting for its model
    }

    /** The model screen as the app opens it: English picked, its download accepted, until the model is unpacked. */
    static SttModelEntry englishModelReady() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), wifi);
        // The local host serves stand-in packs, not the published ones the app holds the md5 of.
        String[][] packs = {{"speakerPack", "pack-speaker.zip"}, {"senseVoicePack", "pack-sense-voice-small.zip"},
                {"whisperBasePack", "pack-whisper-base.zip"}, {"whisperTinyPack", "pack-whisper-tiny.zip"}};
        for (String[] p : packs) ModelDownloader2.md5Sums.put(p[0], LocalHosts.modelMd5(p[1]));

        // the model screen: pick English and accept the download
        STTModelActivity models = Robolectric.buildActivity(STTModelActivity.class,
                new Intent(app, STTModelActivity.class)).setup().get();
        RecyclerView rv = models.findViewById(R.id.rv);
        assertTrue("languages listed", TestUi.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        List<Object> entries = ((SelectAudioAdapter) rv.getAdapter()).getCurrentList();
        int en = -1;
        for (int i = 0; i < entries.size() && en < 0; i++) {
            SttModelEntry e = (SttModelEntry) entries.get(i);
            if ("en-US".equals(e.model.getLanguage()) && e.isUsable(1)) en = i;
        }
        assertTrue("English offered offline", en >= 0);
        SttModelEntry english = (SttModelEntry) entries.get(en);
        rv.scrollToPosition(en);
        run(100);
        rv.findViewHolderForAdapterPosition(en).itemView.performClick();
        assertSame(english, RecognizerManager.getInstance().getCurrentModel());
        // the dialog tells the size of the pack that the model's download_url serves
        long served;
        try (java.io.InputStream in = new java.net.URL(LocalHosts.start() + Uri.parse(english.offlineInfo.downloadUrl).getPath()).openStream()) {
            served = in.readAllBytes().length;
        }
        assertTrue("size told", TestUi.text(TestUi.dialogView(), app.getString(R.string.model_need_download,
                android.text.format.Formatter.formatFileSize(app, served))) != null);
        TestUi.text(TestUi.dialogView(), app.getString(R.string.download)).performClick();
        // three Play asset-pack tries fail here, then the mirror (local host) serves the zip
        assertTrue("model ready", TestUi.waitFor(
                () -> ModelDownloader2.getInstance().getModeState(english.offlineInfo) == 5));
        models.finish();
        return english;
    }

    /** Home, its settings, the language model row: the model screen offers the host's languages, German among them. */
    @Test
    public void modelScreenFromSettingsListsTheHostsLanguages() {
        SettingActivity settings = SettingsTest.settingsFromHome();
        TestUi.tap(settings.findViewById(R.id.setting_language_model));
        RecyclerView rv = SettingsTest.opened(STTModelActivity.class).findViewById(R.id.rv);
        int german = TestUi.waitFor(() -> {
            List<Object> entries = rv.getAdapter() == null ? List.of() : ((SelectAudioAdapter) rv.getAdapter()).getCurrentList();
            for (int i = 0; i < entries.size(); i++) if ("de-DE".equals(((SttModelEntry) entries.get(i)).model.getLanguage())) return i;
            return null;
        });
        assertTrue(TestUi.text(row(rv, german), "German (Germany)") != null);
    }

    /** The player of the first recording on its offline transcript tab (as AudioPlayActivity.launch opens it), its start tapped. */
    static FileSttFragment startOfflineTranscription() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class)
                .putExtra("k_index", 0).putExtra("k_child_index", 2);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        FileSttFragment stt = TestUi.waitFor(() -> player.getCurrentFragment() instanceof FileSttFragment
                ? (FileSttFragment) player.getCurrentFragment() : null);
        TestUi.waitFor(() -> stt.getView() != null && stt.getView().findViewById(R.id.offlineStartBtn) != null);
        ScreensTest.words(stt.getView(), R.id.start_button, R.string.language_model, R.id.offlineStartBtn, R.string.offline_stt,
                R.id.stt_rewarded_batch, R.string.cloud_stt);
        TestUi.tap(stt.getView().findViewById(R.id.offlineStartBtn));
        return stt;
    }

    @Test
    public void playerTranscribesTheRecordingOffline() throws Exception {
        englishModelReady();
        // tone at 0-800 ms and 1600-2600 ms, silence between
        TestUi.addRecording("talk.wav", 3000, ms -> ms < 800 || (ms >= 1600 && ms < 2600));
        FileSttFragment stt = startOfflineTranscription();
        LrcView lrc = stt.getView().findViewById(R.id.lrc_view);
        // until the recognized text replaces the placeholder (kind 19) that spans the audio
        List<ResultData> segments = TestUi.waitFor(() -> lrc.getItemCount() > 0
                && lrc.getCurrentResultData().stream().noneMatch(d -> d.kind == 19) ? lrc.getCurrentResultData() : null);
        // the text of the one segment gives the two tones' times
        assertTrue(segments.get(0).text, segments.get(0).text.matches("\\[speech 0\\.0\\d-0\\.8\\d] \\[speech 1\\.[56]\\d-2\\.6\\d]"));
    }

    @Test
    public void toolsTabSpeechToTextOpensThePickOnItsTranscriptTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        File wav = TestUi.addRecording("tool.wav", 2000, ms -> true);
        SelectMediaActivity picker = TestUi.toolPicker(0); // fileSTT
        TestUi.tap(TestUi.pickerRow(picker, wav));
        Intent play = shadowOf(picker).getNextStartedActivity();
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, play).setup().get();
        FileSttFragment stt = TestUi.waitFor(() -> player.getCurrentFragment() instanceof FileSttFragment
                ? (FileSttFragment) player.getCurrentFragment() : null);
        assertEquals(wav.getPath(), stt.audio.audio.getPath());
    }

    /**
     * Without a model, the player's transcript tab offers its offline start, which leads to the model screen, and its
     * online transcription, which asks first (the pay-by-time confirm).
     */
    @Test
    public void transcriptTabWithoutAModelLeadsToTheModelScreenOrTheOnlineConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        TestUi.addRecording("talk.wav", 2000, ms -> true);
        Intent open = new Intent(app, AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 2);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        FileSttFragment stt = TestUi.waitFor(() -> player.getCurrentFragment() instanceof FileSttFragment
                && player.getCurrentFragment().getView() != null ? (FileSttFragment) player.getCurrentFragment() : null);
        TestUi.waitFor(() -> stt.getView().findViewById(R.id.offlineStartBtn));
        ScreensTest.words(stt.getView(), R.id.offlineStartBtn, R.string.offline_stt, R.id.stt_rewarded_batch, R.string.cloud_stt);
        TestUi.tap(stt.getView().findViewById(R.id.offlineStartBtn));
        assertEquals(STTModelActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        TestUi.tap(stt.getView().findViewById(R.id.stt_rewarded_batch));
        TestUi.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Live and auto speech-to-text (on by default) with the English model: the recorder's offline tab shows the take's
     * speech as it is recognised, and what it gave is the saved take's transcript on the player's page. The take is at
     * the custom 44.1 kHz, which the recognizer takes reduced to 22.05 kHz.
     */
    @Test
    @Config(qualifiers = "h900dp") // a phone's height: the custom rates' dialog shows its buttons below its nine rates
    public void takeIsTranscribedLiveAndHasItsTranscriptOnThePlayersPage() throws Exception {
        englishModelReady();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        // the microphone hears speech at 0.25-2.25 s and 3.0-4.75 s of the recorder's rate, then silence
        int[] n = {0}; // the provider is asked at each read: the count goes on across reads
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    double s = n[0]++ / (double) record.getSampleRate();
                    a[off + i] = (short) (s >= 0.25 && s < 2.25 || s >= 3 && s < 4.75 ? 8000 * Math.sin(n[0] * 0.17) : 0);
                }
                return size;
            }
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.tap(TestUi.waitFor(() -> home.findViewById(R.id.settings))); // the settings' Customize: 44.1 kHz, 128 kbps
        SettingActivity settings = SettingsTest.opened(SettingActivity.class);
        TestUi.tap(settings.findViewById(R.id.setting_recorder_quality));
        android.widget.ListView rows = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TestUi.touch(rows, TestUi.waitFor(() -> rows.getChildAt(3)));
        RecordingTest.customQuality(R.id.v_rb_44khz, R.id.radio_128);
        settings.finish();
        TestUi.tap(home.findViewById(R.id.btn_center));
        RecordingTest.runRecorderService();
        // the recorder's Offline tab shows the speech once it is recognised
        TestUi.tap(tab(home, app.getString(R.string.Offline)));
        LrcView live = TestUi.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof app.recorder.stt2.OfflineSttFragment && f.getView() != null)
                .map(f -> ((app.recorder.stt2.OfflineSttFragment) f).lrcView).findFirst().orElse(null));
        String speech = "0.2\\d-2.2\\d\n(2.9|3.0)\\d-4.7\\d\n"; // one line per burst, at its times
        TestUi.waitFor(() -> times(live).matches(speech));
        String take = home.recordManager.outputFile.getPath();
        assertEquals(44100, home.recordManager.recorder.getSampleRate());
        TestUi.tap(home.findViewById(R.id.btn_right)); // saved under the name the dialog offers
        TestUi.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // the take's row in Home's files list opens the player; its Offline tab is the transcript page
        while (shadowOf(app).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.tap(TestUi.row(home, new File(take)));
        Intent open = TestUi.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && i.getComponent() != null && AudioPlayActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        TestUi.tap(tab(player, app.getString(R.string.Offline)));
        LrcView page = TestUi.waitFor(() -> player.getCurrentFragment() instanceof FileSttFragment && player.getCurrentFragment().getView() != null
                ? (LrcView) player.getCurrentFragment().getView().findViewById(R.id.lrc_view) : null);
        TestUi.waitFor(() -> times(page).matches(speech)); // the stored transcript: the same lines, in order
    }

    /** The start and end in seconds of each line a transcript view shows. */
    static String times(LrcView view) {
        List<ResultData> lines = view.getCurrentResultData();
        StringBuilder text = new StringBuilder();
        if (lines != null) for (ResultData d : lines) text.append(String.format(java.util.Locale.US, "%.2f-%.2f\n", d.startMs / 1000.0, d.endMs / 1000.0));
        return text.toString();
    }

    /** The tab of the screen's tab strip that bears this title. */
    private static View tab(android.app.Activity screen, String title) {
        return TestUi.waitFor(() -> TestUi.find(screen.getWindow().getDecorView(), v -> v instanceof com.google.android.material.tabs.TabLayout.TabView
                && v.isShown() && TestUi.text(v, title) != null));
    }

    /** During a take, the recorder's offline tab's pay banner opens the pro page. */
    @Test
    public void offlineTabsPayBannerOpensThePro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        Intent start = TestUi.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            return i == null || AudioRecorderService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        Robolectric.buildService(AudioRecorderService.class, start).create().startCommand(0, 1);
        TestUi.waitFor(AudioRecordingManager.getInstance()::isEngineRunning);
        androidx.viewpager.widget.ViewPager tabs = TestUi.waitFor(() -> home.findViewById(R.id.vp_tabs));
        tabs.setCurrentItem(2);
        app.recorder.stt2.OfflineSttFragment offline = TestUi.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof app.recorder.stt2.OfflineSttFragment && f.getView() != null)
                .map(f -> (app.recorder.stt2.OfflineSttFragment) f).findFirst().orElse(null));
        TestUi.tap(offline.payBanner);
        assertTrue(TestUi.waitFor(() -> shadowOf(home).getNextStartedActivity()).getComponent().getClassName().endsWith("ProActivity"));
        home.findViewById(R.id.btn_right).performClick(); // the take ends, saved
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestUi.waitFor(() -> !AudioRecordingManager.getInstance().isEngineRunning());
    }

    @Test
    public void transcriptIsExportedAsTextFromTheShareScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestUi.addRecording("notes.wav", 3000, ms -> true);
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), "0,1200:hello there", "1200,2800:second line");
        // the share screen with its second option (the transcript as text) selected
        Intent open = new Intent(app, ShareMyAudioActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 1);
        ShareMyAudioActivity share = Robolectric.buildActivity(ShareMyAudioActivity.class, open).setup().get();
        RecyclerView rv = share.findViewById(R.id.recyclerView);
        TestUi.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        share.findViewById(R.id.confirm).performClick();
        Intent chooser = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("hello there\nsecond line", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void transcriptScreenShowsCopiesAndReturnsPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = TestUi.wav(AppUtils.getPublicMusicDir(), "lines.wav", 3000, 0.3, ms -> true);
        ArrayList<ResultData> lines = new ArrayList<>();
        lines.add(ResultData.parse("17,0,1200:hello there"));
        lines.add(ResultData.parse("17,1200,2800:second line"));
        // as AbstractSttFragment.openSttManager starts it for line 0
        Intent open = new Intent(app, SttManagerActivity.class).putExtra("k_index", 0).putExtra("k_offset", 0L)
                .putParcelableArrayListExtra("k_data", lines).putExtra("k_path", wav.getPath());
        SttManagerActivity screen = Robolectric.buildActivity(SttManagerActivity.class, open).setup().get();
        run(200);

        screen.findViewById(R.id.tv_copy).performClick();
        CharSequence copied = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText();
        assertTrue(copied.toString(), copied.toString().contains("hello there"));

        screen.findViewById(R.id.contentLrc).performClick();
        run(200);
        assertEquals(2, ((LrcView) screen.findViewById(R.id.lrcView)).getCurrentResultData().size());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("k_offset"));
    }

    /**
     * Home, the recording's row menu, its speech-to-text entry: the player the app opens on its transcript tab, once
     * the lines show.
     */
    static FileSttFragment transcriptPage(File recording, AudioPlayActivity[] player) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // no MediaStore rows on this host
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.row(home, recording);
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.rowMenu(home, recording, R.string.professional_function_1); // the menu's speech-to-text entry
        Intent open = TestUi.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(AudioPlayActivity.class.getName(), open.getComponent().getClassName());
        player[0] = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        FileSttFragment stt = TestUi.waitFor(() -> player[0].getCurrentFragment() instanceof FileSttFragment
                ? (FileSttFragment) player[0].getCurrentFragment() : null);
        assertEquals(recording.getPath(), stt.audio.audio.getPath());
        TestUi.waitFor(() -> stt.lrcView != null && stt.lrcView.getItemCount() > 0);
        return stt;
    }

    static View shown(Supplier<View> view) {
        return TestUi.waitFor(() -> {
            View v = view.get();
            return v != null && v.isShown() && v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0 ? v : null;
        });
    }

    /** Row i of a list, scrolled to as a finger would. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        return shown(() -> list.findViewHolderForAdapterPosition(i) == null ? null : list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** The share dialog's transcript box and a format tapped, then OK: the text of the file it shares. */
    static String shareAs(SttManagerActivity screen, String format) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestUi.tap(screen.findViewById(R.id.btnShare));
        View dialog = TestUi.dialogView();
        TestUi.tap(shown(() -> dialog.findViewById(R.id.cbShowTime)));
        TestUi.tap(shown(() -> TestUi.text(dialog, format)));
        TestUi.tap(shown(() -> TestUi.text(dialog, app.getString(R.string.common_ok))));
        Intent chooser = TestUi.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i == null || Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null;
        });
        Uri file = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.toString(), file.toString().endsWith("." + format.toLowerCase()));
        return new String(app.getContentResolver().openInputStream(file).readAllBytes());
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: on the 470dp default the player's panels leave its lines none
    public void linesChosenOutOfOrderAreExportedAsLrcAndText() throws Exception {
        File wav = TestUi.addRecording("lrc.wav", 3000, ms -> true);
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), "0,1200:hello there", "1200,2800:second line", "2800,3000:third");
        AudioPlayActivity[] player = new AudioPlayActivity[1];
        FileSttFragment stt = transcriptPage(wav, player);
        // a long press on the third line opens the transcript screen with it chosen; a tap adds the first
        RecyclerView lines = stt.lrcView.recyclerView;
        row(lines, 2).performLongClick(); // shown and enabled (row waits for it)
        SttManagerActivity screen = Robolectric.buildActivity(SttManagerActivity.class, TestUi.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(player[0]).getNextStartedActivityForResult();
            return next == null || next.intent.getComponent() != null
                    && SttManagerActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        }).intent).setup().get(); // past the player's own start, which Home asked for
        RecyclerView rows = TestUi.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.files.SttResultFragment && f.getView() != null).findFirst()
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.rv)).orElse(null));
        TestUi.tap(row(rows, 0));
        // in time order, the gap between them left out
        assertEquals("[00:00.00]hello there\n[00:01.20]third", shareAs(screen, "LRC"));
        assertEquals("hello there\n\nthird", shareAs(screen, "TXT")); // the export without times
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: on the 470dp default the player's panels leave its lines none
    public void speakerPanelLabelsTheLinesOfTwoVoices() throws Exception {
        englishModelReady(); // the network, and the local host's packs with the speaker model
        // one voice (200 Hz) at 0-4.5 s and 11-15.5 s, another (1600 Hz) at 5.5-10 s: the app takes a speaker from 3 s of speech
        File wav = TestUi.addRecordingWithPitch("two.wav", 16000, ms -> ms < 4500 || ms >= 11000 && ms < 15500 ? 200 : ms >= 5500 && ms < 10000 ? 1600 : 0);
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), "0,4500:first", "5500,10000:second", "11000,15500:third");
        FileSttFragment stt = transcriptPage(wav, new AudioPlayActivity[1]);
        TestUi.tap(shown(() -> stt.getView().findViewById(R.id.speakerGroup)));
        RecyclerView rows = stt.lrcView.recyclerView;
        List<String> speakers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            android.widget.TextView name = TestUi.waitFor(() -> {
                android.widget.TextView t = row(rows, n).findViewById(R.id.the_date_id);
                return t.isShown() && t.getWidth() > 0 && t.length() > 0 ? t : null;
            });
            speakers.add(name.getText().toString());
        }
        String speaker = RuntimeEnvironment.getApplication().getString(R.string.speaker);
        assertEquals(List.of(speaker + 1, speaker + 2, speaker + 1), speakers);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the row menu's last entry and the player's lines on screen
    public void translateSheetListsLanguagesAndItsChoiceReachesTheTranslator() throws Exception {
        englishModelReady(); // the transcript's language is the current model's
        Application app = RuntimeEnvironment.getApplication();
        File wav = TestUi.addRecording("tr.wav", 3000, ms -> true);
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), "0,1200:hello there", "1200,2800:second line");
        AudioPlayActivity[] player = new AudioPlayActivity[1];
        transcriptPage(wav, player);
        ScreensTest.words(player[0].getWindow().getDecorView(), R.id.view_translate_unchecked, R.string.translate);
        TestUi.tap(shown(() -> player[0].translateStateView.uncheckedView));
        View sheet = TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog ? TestUi.dialogView() : null);
        RecyclerView languages = sheet.findViewById(R.id.listView);
        int french = -1;
        for (int i = 0; i < languages.getAdapter().getItemCount() && french < 0; i++) {
            if ("fr".equals(((app.dialog.ChoiceItem) ((app.dialog.ChoiceAdapter) languages.getAdapter()).items.get(i)).value)) french = i;
        }
        assertTrue("the languages listed", french >= 0);
        View frenchRow = row(languages, french);
        assertEquals("French", ((android.widget.TextView) frenchRow.findViewById(R.id.languageNameView)).getText().toString());
        TestUi.tap(frenchRow);
        TestUi.tap(shown(() -> sheet.findViewById(R.id.action)));
        // ML Kit has no model here: the app asks to download it, and OK makes the translator
        shown(() -> TestUi.text(TestUi.dialogView(), app.getString(R.string.ask_download_or_not)));
        TestUi.tap(shown(() -> TestUi.text(TestUi.dialogView(), app.getString(R.string.Ok))));
        app.billing.TranslateViewModel translate = new androidx.lifecycle.ViewModelProvider(player[0]).get(app.billing.TranslateViewModel.class);
        com.google.mlkit.nl.translate.Translator translator = TestUi.waitFor(() -> translate.state.translator);
        String refusal = translator.translate("hello there").getException().getMessage();
        assertTrue(refusal, refusal.contains("en->fr"));
        shown(() -> player[0].translateStateView.actionView); // the language picked: the sheet again from here, or translation off
        ScreensTest.words(player[0].getWindow().getDecorView(), R.id.view_translate_action, R.string.language, R.id.view_translate_delete, R.string.off);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the row menu's last entry on screen
    public void editedLineIsSavedToTheTranscript() throws Exception {
        File wav = TestUi.addRecording("edit.wav", 3000, ms -> true);
        AudioRecordItem item = AudioManager2.getInstance().getItemAt(0);
        TestUi.addTranscript(item, "0,1200:hello there", "1200,2800:second line");
        AudioPlayActivity[] opened = new AudioPlayActivity[1];
        transcriptPage(wav, opened);
        AudioPlayActivity player = opened[0];
        // the player's edit action, shown once the stored lines are, opens the transcript screen on its LRC page
        TestUi.tap(player.findViewById(R.id.menuEditView));
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = TestUi.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(player).getNextStartedActivityForResult();
            return next == null || next.intent.getComponent() != null
                    && SttManagerActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        }); // past the player's own start, which Home asked for
        SttManagerActivity screen = Robolectric.buildActivity(SttManagerActivity.class, edit.intent).setup().get();
        run(200);
        RecyclerView rows = ((LrcView) screen.findViewById(R.id.lrcView)).recyclerView;
        android.widget.EditText line = (android.widget.EditText) rows.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.the_content_id);
        line.performClick(); // the cursor goes into the line
        line.setText("second line, edited");
        screen.findViewById(R.id.action_select).performClick(); // save
        assertTrue(screen.isFinishing());
        shadowOf(player).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        List<String> saved = TestUi.waitFor(() -> {
            List<String> t = new ArrayList<>();
            for (ResultData d : DbCursorUtil.readResults(item.audio.getTextPath())) t.add(d.text);
            return t.contains("second line, edited") ? t : null;
        });
        assertEquals(List.of("hello there", "second line, edited"), saved);
    }

    @Test
    public void modelWithMissingFilesIsNoLongerReady() throws Exception {
        SttModelEntry english = englishModelReady();
        RecognizerMode mode = ModelDownloader2.getInstance().resolveMode(english.offlineInfo);
        File[] files = ModelDownloader2.getModelDir(mode).listFiles((d, name) -> name.endsWith("tokens.txt"));
        assertTrue(files[0].delete());
        TestUi.addRecording("broken.wav", 1000, ms -> true);
        startOfflineTranscription();
        // the transcription finds the model incomplete: it is no longer ready and waits for its download again
        TestUi.waitFor(() -> mode.getState() == 0);
        assertEquals(0, PrefsStore.getInstance().prefs.getInt("stt_dm_st_" + mode.getPath(), -1));
        assertTrue(ModelDownloader2.getInstance().packOrder.contains(mode.getPath()));
    }

    @Test
    public void corruptModelZipIsRefusedByItsMd5() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "pack-whisper-tiny.zip");
        Files.write(zip.toPath(), "not the pack".getBytes());
        String md5 = LocalHosts.modelMd5("pack-whisper-tiny.zip");
        assertEquals("md5_mismatch", new Md5Verifier(md5, "whisperTinyPack", zip).invoke());
        assertEquals("md5_compute_fail", new Md5Verifier(md5, "whisperTinyPack", new File(dir, "gone.zip")).invoke());
    }
}
