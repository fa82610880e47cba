package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.widget.SearchView;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.o3_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.files.ViewModelFragment;
import app.net.MainThread;
import app.push2.PermissionHelper;
import app.ui2.TrimAudioTask;
import app.util2.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.chip.ChipGroup;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.activity.TrimAudioActivity;
import com.solvavan.superrecorder.activity.VideoToAudioActivity;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.view.TextSeekBar;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import tools.ToolItem;

/** Jobs 11 to 17: the tools tab's picker hands its picks to the edit screens, which export through ffmpeg. */
@RunWith(AppTestRunner.class)
@Config(shadows = EditToolsTest.FileMetadata.class)
public class EditToolsTest {
    /**
     * Robolectric host: a device reads a media file's duration from the file; Robolectric's retriever knows only what a
     * test registers, so files the app writes itself (the trim's temp parts) read as 0 ms. Here they are read with
     * Debian's ffprobe where nothing is registered.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class FileMetadata extends ShadowMediaMetadataRetriever {
        String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        protected String extractMetadata(int key) {
            String value = super.extractMetadata(key);
            if (value != null || key != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null || !new File(path).isFile()) {
                return value;
            }
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
                String s = new String(p.getInputStream().readAllBytes()).trim();
                return p.waitFor() == 0 && !s.isEmpty() ? String.valueOf(Math.round(Double.parseDouble(s) * 1000)) : null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    Application app;
    File dir;

    @Before
    public void setUp() {
        TestUi.forgetSingletons(); // the library, database and settings of the tests before are not this app's
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        dir = AppUtils.getRecorderDir();
    }

    static int peak(short[] s, int from, int to) {
        int p = 0;
        for (int i = from; i < to; i++) p = Math.max(p, Math.abs(s[i]));
        return p;
    }

    /** Taps the screen's save item as the toolbar shows it. */
    static void save(Activity screen) {
        android.view.Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
    }

    /** A finger put on the bar at that fraction of its width and lifted there. */
    static void slide(View bar, float fraction) {
        TestUi.waitFor(() -> bar.isShown() && bar.getWidth() > 0);
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Robolectric host: what a device's extractor and raw decoder give for a PCM WAV (Robolectric decodes no file). */
    static void hostDecodes(File wav) throws Exception {
        byte[] bytes = Files.readAllBytes(wav.toPath());
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, TestUi.RATE, 1);
        format.setLong(MediaFormat.KEY_DURATION, (bytes.length - 44) * 500_000L / TestUi.RATE);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wav.getPath()), format, Arrays.copyOfRange(bytes, 44, bytes.length));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, new ShadowMediaCodec.CodecConfig(bytes.length, bytes.length, (in, out) -> out.put(in)));
    }

    /** Home's tools tab, the tool of this id, the picker's row of the file tapped: the tool's screen it opens. */
    static Intent toolScreen(int toolId, File file) {
        SelectMediaActivity picker = TestUi.toolPicker(toolId);
        TestUi.tap(TestUi.pickerRow(picker, file));
        return shadowOf(picker).getNextStartedActivity();
    }

    /** The picker's search box as a user fills it: the toolbar's search icon, the text, the keyboard's search key. */
    static void search(Activity picker, String text) {
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        SearchView box = TestUi.waitFor(() -> TestUi.find(toolbar, v -> v instanceof SearchView));
        TestUi.tap(box.findViewById(androidx.appcompat.R.id.search_button));
        EditText field = box.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void pickerListsTheRecordingsAndItsSearchNarrowsThem() throws Exception {
        File talk = TestUi.wav(dir, "Talk.wav", 1000, 0.3, ms -> true);
        File memo = TestUi.wav(dir, "Memo.wav", 1000, 0.3, ms -> true);
        SelectMediaActivity picker = TestUi.toolPicker(1); // trim
        assertNotNull(TestUi.text(TestUi.pickerRow(picker, talk), "Talk"));
        TestUi.pickerRow(picker, memo);
        search(picker, "mem");
        TestUi.waitFor(() -> TestUi.text(picker.getWindow().getDecorView(), "Talk") == null);
        TestUi.tap(TestUi.pickerRow(picker, memo));
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(TrimAudioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(memo.getPath(), open.getStringExtra("path"));
    }

    static int crossings(short[] s) {
        int n = 0;
        for (int i = 1; i < s.length; i++) if ((s[i - 1] < 0) != (s[i] < 0)) n++;
        return n;
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row of the list on screen
    public void voiceChangePresetLowersPitchAndSlowsTheFile() throws Exception {
        File wav = TestUi.wav(dir, "voice.wav", 2000, 0.3, ms -> true);
        hostDecodes(wav);
        Intent open = toolScreen(5, wav); // the tools tab's "voiceDIY" item
        VoiceChangeActivity screen = Robolectric.buildActivity(VoiceChangeActivity.class, open).setup().get();
        RecyclerView presets = screen.findViewById(R.id.preset_list);
        TestUi.text(presets, app.getString(R.string.voice_preset_robot_male)).performClick(); // pitch -12, speed 0.9
        save(screen);
        assertNotNull(shadowOf(screen).getNextStartedActivity()); // unpaid: the pro page
        TestUi.buyPro();
        save(screen);
        TestUi.text(TestUi.dialogView(), app.getString(R.string.dialog_confirm)).performClick();
        TestUi.waitFor(() -> screen.convertedPath);
        short[] in = TestUi.samples(wav);
        short[] out = TestUi.samples(new File(screen.convertedPath));
        assertEquals(2.0 / 0.9, out.length / (double) TestUi.RATE, 0.15);
        double ratio = crossings(out) / (double) out.length / (crossings(in) / (double) in.length);
        assertEquals(0.5, ratio, 0.1);
        keptAfterANewStart(new File(screen.convertedPath));
    }

    /** A 2 s mp4 video (test picture, 440 Hz tone) made with Debian's ffmpeg. */
    File video(String name) throws Exception {
        File video = new File(dir, name);
        dir.mkdirs();
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2:sample_rate=8000", "-c:v", "mpeg4", "-c:a", "aac", "-shortest",
                "-y", video.getPath()).inheritIO().start();
        assertEquals(0, make.waitFor());
        // Robolectric host: the tracks a device's extractor lists for it
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_MPEG4, 64, 48), new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1), new byte[0]);
        return video;
    }

    /** Home's tools tab, its video tool tapped, and the system's video picker handing back these picks (request 16). */
    static HomeActivity pickVideos(File... videos) {
        Intent picked = new Intent();
        for (File video : videos) {
            ClipData.Item item = new ClipData.Item(Uri.fromFile(video));
            if (picked.getClipData() == null) picked.setClipData(new ClipData("", new String[0], item));
            else picked.getClipData().addItem(item);
        }
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // no MediaStore rows on this host
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = TestUi.toolsTab(home);
        View videoTool = TestUi.waitFor(() -> TestUi.find(grid, v -> v.getTag() instanceof ToolItem t && t.type == 6 && v.getWidth() > 0));
        TestUi.forgetClickGuard();
        TestUi.tap(videoTool);
        ShadowActivity.IntentForResult pick = TestUi.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
            return next == null || next.requestCode == 16 ? next : null; // past what Home asked for on its own
        });
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        return home;
    }

    static List<AudioRecordItem> mp3s() {
        List<AudioRecordItem> mp3s = new ArrayList<>();
        for (AudioRecordItem i : AudioManager2.getInstance().allItems) if (i.audio.getPath().endsWith(".mp3")) mp3s.add(i);
        return mp3s;
    }

    @Test
    @Config(qualifiers = "h2000dp") // every tool of the tab on screen
    public void videosPickedTogetherWaitForProThenAreConvertedToMp3sKeptAfterANewStart() throws Exception {
        HomeActivity home = pickVideos(video("one.mp4"), video("two.mp4"));
        TestUi.tap(TestUi.waitFor(() -> TestUi.text(TestUi.dialogView(), app.getString(R.string.superscript))));
        ShadowActivity.IntentForResult pro = TestUi.waitFor(() -> shadowOf(home).getNextStartedActivityForResult());
        assertTrue(pro.intent.getComponent().getClassName().endsWith("ProActivity"));
        TestUi.buyPro(); // bought on the pro page, which then closes
        shadowOf(home).receiveResult(pro.intent, Activity.RESULT_CANCELED, null);
        List<File> converted = new ArrayList<>();
        for (AudioRecordItem i : TestUi.waitFor(() -> mp3s().size() == 2 ? mp3s() : null)) converted.add(new File(i.audio.getPath()));

        TestUi.newStart();
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded()); // the new process reads its library
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (File mp3 : converted) {
            TestUi.row(again, mp3);
            assertEquals(2000, i_2.L(mp3.getPath()), 300);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void missingVideosAreRefused() throws Exception {
        File gone = new File(dir, "gone.mp4");
        Intent open = new Intent(app, VideoToAudioActivity.class).putExtra("path", gone.getPath());
        assertTrue(Robolectric.buildActivity(VideoToAudioActivity.class, open).create().get().isFinishing());

        TestUi.buyPro();
        pickVideos(gone, new File(dir, "gone2.mp4")); // picks whose files are gone: the pick task finds none
        TestUi.waitFor(() -> app.getString(R.string.failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mp3s().isEmpty());
    }

    /** Robolectric host: the device's MediaStore, which has indexed these videos. */
    public static class VideoStore extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "duration", "date_modified"});
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (File f : files) rows.addRow(new Object[]{rows.getCount() + 1, f.getPath(), 2000, f.lastModified() / 1000});
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the video's timeline drawn
    public void videoToAudioExtractsTheSoundTrack() throws Exception {
        File video = video("clip.mp4");
        VideoStore.files.add(video);
        Robolectric.setupContentProvider(VideoStore.class, "media");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // the picker's video grid, as the video tool's picker intent asks for it
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, o3_2.h(home, 6)).setup().get();
        TestUi.tap(TestUi.pickerRow(picker, video));
        Intent open = shadowOf(picker).getNextStartedActivity();
        VideoToAudioActivity screen = Robolectric.buildActivity(VideoToAudioActivity.class, open).setup().get();
        View window = screen.getWindow().getDecorView();
        TextView tip = TestUi.waitFor(() -> TestUi.text(window, screen.getString(R.string.tap_select_format)));
        TestUi.touch((View) tip.getParent(), tip); // the first-time tip, tapped away
        TestUi.waitFor(() -> !tip.isShown());
        ScreensTest.shows(window, screen.dorriViaView); // the timeline under the video
        assertEquals(".mp3", screen.formatText.getText().toString());
        screen.formatText.performClick();
        ListView formats = TestUi.find(TestUi.dialogView(), v -> v instanceof ListView);
        formats.performItemClick(null, 1, 1); // mp3, wav, aac
        screen.findViewById(R.id.tv_sure).performClick();
        TestUi.waitFor(screen::isFinishing);
        short[] sound = TestUi.samples(new File(screen.outputPath));
        assertEquals(2.0, sound.length / (double) TestUi.RATE, 0.1);
        assertEquals(2 * 440.0 / TestUi.RATE, crossings(sound) / (double) sound.length, 0.01); // the 440 Hz tone
    }

    @Test
    public void audioOnTheVideoScreenPlaysAgainAfterAPlaybackError() throws Exception {
        File clip = new File(dir, "tone.mp3");
        dir.mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2:sample_rate=8000",
                "-y", clip.getPath()).inheritIO().start().waitFor());
        // Robolectric host: a device's player plays the file for 2 s; its first playback fails at 500 ms
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0);
        boolean[] failed = {false};
        info.scheduleEventAtOffset(500, (mp, player) -> {
            if (!failed[0]) {
                failed[0] = true;
                player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        });
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), info);
        // The picker's video pages list no .mp3, so the screen is opened on one directly
        Intent open = new Intent(app, VideoToAudioActivity.class).putExtra("path", clip.getPath());
        VideoToAudioActivity screen = Robolectric.buildActivity(VideoToAudioActivity.class, open).setup().get();
        TestUi.waitFor(() -> failed[0]);
        TestUi.waitFor(() -> screen.videoView.player.C()); // the view set its source again and it plays
    }

    @Test
    public void pickerConfirmOpensTheToolOnThePick() throws Exception {
        File wav = TestUi.wav(dir, "pick.wav", 1000, 0.3, ms -> true);
        SelectMediaActivity picker = TestUi.toolPicker(12); // mix: the rows have check boxes
        TestUi.tap(TestUi.pickerRow(picker, wav).findViewById(R.id.checkbox));
        TestUi.tap(picker.confirmButton);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MixAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wav.getPath(), next.getStringExtra("path"));
    }

    @Test
    public void pickedRecordingsGetNoiseReduced() throws Exception {
        File wav = TestUi.wav(dir, "noisy.wav", 2000, 0.3, ms -> true);
        SelectMediaActivity picker = TestUi.toolPicker(10); // noise reduction
        TestUi.tap(TestUi.pickerRow(picker, wav)); // a row tap checks its box too
        TestUi.waitFor(picker.confirmButton::isSelected);
        TestUi.tap(picker.confirmButton);
        TestUi.waitFor(picker::isFinishing);
        File out = new File(AudioManager2.getInstance().allItems.get(0).audio.getPath());
        assertTrue(out.exists() && !out.equals(wav));
    }

    @Test
    public void volumeRaisesTheLevel() throws Exception {
        File wav = TestUi.wav(dir, "vol.wav", 2000, 0.2, ms -> true);
        Intent open = toolScreen(2, wav);
        SetVolumeActivity screen = Robolectric.buildActivity(SetVolumeActivity.class, open).setup().get();
        ScreensTest.words(screen.getWindow().getDecorView(), R.id.removeAdIcon, R.string.remove_ads); // an unpaid user's
        TextSeekBar level = screen.findViewById(R.id.volumeAdjuster);
        level.setProgress(60);
        save(screen);
        TestUi.waitFor(screen::isFinishing);
        short[] in = TestUi.samples(wav);
        short[] out = TestUi.samples(new File(screen.outputPath));
        assertTrue(peak(out, 0, out.length) > 1.5 * peak(in, 0, in.length));
    }

    /** Selects from..to ms of a 4 s file (tone from 1 s to 3 s) in the chip's mode and saves; returns the finished task. */
    TrimAudioTask trim(int chip, int from, int to) throws Exception {
        File wav = TestUi.wav(dir, "trim.wav", 4000, 0.3, ms -> ms >= 1000 && ms < 3000);
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Intent open = toolScreen(1, wav);
        TestUi.waitFor(() -> AudioManager2.getInstance().getLoaded()); // Home's library is read before the result joins it
        TrimAudioActivity screen = Robolectric.buildActivity(TrimAudioActivity.class, open).setup().get();
        TestUi.waitFor(() -> screen.mDuration == 4000L);
        ((ChipGroup) screen.findViewById(R.id.chipGroup)).check(chip);
        screen.timePicker.setCurrentTime(from, true);
        screen.timePicker.setCurrentTime(to, false);
        save(screen);
        return TestUi.waitFor(() -> screen.trimTask.getStatus() == AsyncTask.Status.FINISHED ? screen.trimTask : null);
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row of the list on screen
    public void trimKeepsTheSelectedRange() throws Exception {
        TrimAudioTask task = trim(R.id.chip_save, 1000, 3000);
        assertTrue(task.activity.isFinishing());
        short[] kept = TestUi.samples(new File(task.activity.outputPath));
        assertEquals(2.0, kept.length / (double) TestUi.RATE, 0.1);
        assertTrue(peak(kept, kept.length / 10, kept.length * 9 / 10) > 8000);
        keptAfterANewStart(new File(task.activity.outputPath));
    }

    @Test
    public void trimRemovesTheSelectedRange() throws Exception {
        TrimAudioTask task = trim(R.id.chip_delete, 1000, 3000); // the tone's 2 s go, the silences around them stay
        assertNull(task.error == null ? null : task.error.message);
        assertTrue(task.activity.isFinishing());
        short[] left = TestUi.samples(new File(task.activity.outputPath));
        assertEquals(2.0, left.length / (double) TestUi.RATE, 0.1);
        int loud = 0; // the parts are cut by stream copy, to whole packets: a few ms of tone stay at the join
        for (short v : left) if (Math.abs(v) > 4000) loud++;
        assertTrue(loud < TestUi.RATE / 20);
    }

    @Test
    public void trimRefusesToRemoveAllButATenthOfASecond() throws Exception {
        TrimAudioTask task = trim(R.id.chip_delete, 50, 3950);
        assertEquals("min_duration", task.error.message);
        assertFalse(task.activity.isFinishing());
        assertFalse(new File(task.activity.outputPath).exists());
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row of the list on screen
    public void mixIsRefusedWithoutProAndHoldsBothInputsWithIt() throws Exception {
        File first = TestUi.wav(dir, "mix1.wav", 2000, 0.3, ms -> ms < 1000);
        File second = TestUi.wav(dir, "mix2.wav", 2000, 0.3, ms -> ms >= 1000);
        Intent open = new Intent(app, MixAudioActivity.class).putExtra("path", first.getPath());
        MixAudioActivity screen = Robolectric.buildActivity(MixAudioActivity.class, open).setup().get();
        save(screen);
        assertNull(screen.outputPath);
        assertNotNull(shadowOf(screen).getNextStartedActivity()); // the pro page

        // the second track, through the picker the screen opens
        screen.findViewById(R.id.txt_mix_empty).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, pick).setup().get();
        TestUi.tap(TestUi.pickerRow(picker, second));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(second.getPath(), screen.currentPath);

        TestUi.buyPro();
        save(screen);
        TestUi.waitFor(screen::isFinishing);
        short[] out = TestUi.samples(new File(screen.outputPath));
        int n = out.length;
        assertTrue(peak(out, n / 10, n * 4 / 10) > 4000);
        assertTrue(peak(out, n * 6 / 10, n * 9 / 10) > 4000);
        keptAfterANewStart(new File(screen.outputPath));
    }

    /** Home with the recording in its files list (no MediaStore rows on this host). */
    HomeActivity homeWith(File recording) {
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.row(home, recording);
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        return home;
    }

    /** The result is still in Home's files list after a new start of the app, and still plays. */
    void keptAfterANewStart(File result) throws Exception {
        TestUi.waitFor(() -> AudioManager2.getInstance().allItems.stream() // its row written to the library's database
                .anyMatch(i -> i.audio.getPath().equals(result.getPath()) && i.audio.getId() > 0));
        TestUi.newStart();
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded()); // the new process reads its library
        homeWith(result);
        assertTrue(TestUi.samples(result).length > TestUi.RATE);
    }

    /** The row menu's volume screen on the recording, level raised, saved; returns its result. */
    File raiseVolume(HomeActivity home, File recording) {
        TestUi.rowMenu(home, recording, R.string.set_volume);
        SetVolumeActivity screen = Robolectric.buildActivity(SetVolumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        slide(screen.findViewById(R.id.volumeAdjuster), 0.65f); // above the middle (unchanged)
        save(screen);
        TestUi.waitFor(screen::isFinishing);
        return new File(screen.outputPath);
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row of the list on screen
    public void volumeAndNoiseReductionResultsAreKeptAfterANewStart() throws Exception {
        File talk = TestUi.addRecording("talk.wav", 2000, ms -> true);
        HomeActivity home = homeWith(talk);
        File louder = raiseVolume(home, talk);
        TestUi.rowMenu(home, talk, R.string.noise_reduction);
        File cleaner = TestUi.waitFor(() -> AudioManager2.getInstance().allItems.stream().map(i -> new File(i.audio.getPath()))
                .filter(f -> f.exists() && !f.equals(talk) && !f.equals(louder) && !f.getName().equals("Demo audio.m4a")) // nor the first start's demo
                .findFirst().orElse(null));
        assertFalse(home.isFinishing()); // after "Done", Home stays

        TestUi.newStart();
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded()); // the new process reads its library
        HomeActivity again = homeWith(talk);
        for (File result : List.of(louder, cleaner)) {
            TestUi.row(again, result);
            int rate = java.nio.ByteBuffer.wrap(Files.readAllBytes(result.toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(24);
            assertEquals(2.0, TestUi.samples(result).length / (double) rate, 0.1);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void twoVolumeChangesOfOneRecordingGiveTwoResults() throws Exception {
        File talk = TestUi.addRecording("talk.wav", 2000, ms -> true);
        HomeActivity home = homeWith(talk);
        File first = raiseVolume(home, talk);
        File second = raiseVolume(home, talk);
        assertFalse(first.equals(second));
        for (File result : List.of(first, second)) {
            TestUi.row(home, result);
            assertTrue(peak(TestUi.samples(result), 0, TestUi.RATE) > 1.5 * peak(TestUi.samples(talk), 0, TestUi.RATE));
        }
    }

    @Test
    public void previewPausesWhenAnotherAppTakesTheAudioFocus() throws Exception {
        File talk = TestUi.addRecording("talk.wav", 4000, ms -> true);
        HomeActivity home = homeWith(talk);
        TestUi.rowMenu(home, talk, R.string.set_volume);
        SetVolumeActivity screen = Robolectric.buildActivity(SetVolumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestUi.waitFor(() -> screen.audioPlayer.playButton.isClickable());
        if (!screen.audioPlayer.player.isPlaying()) TestUi.tap(screen.audioPlayer.playButton);
        TestUi.waitFor(screen.audioPlayer.player::isPlaying);
        android.media.AudioManager audio = app.getSystemService(android.media.AudioManager.class);
        shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener()
                .onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        TestUi.waitFor(() -> !screen.audioPlayer.player.isPlaying());
    }

    @After
    public void unpaid() {
        MainThread.callbacks = null; // targets of the messages the ended test left queued
        MainThread.safeCallbacks = null;
        BillingClient.testReset();
        i_2.v0(null, null);
    }

    /** A picker page whose view is made anew (detached and attached again) keeps its view model observing its lifecycle. */
    @Test
    public void pickerPageMadeAnewKeepsItsViewModelObserving() throws Exception {
        SelectMediaActivity picker = TestUi.toolPicker(10); // noise reduction
        androidx.fragment.app.FragmentManager fm = picker.getSupportFragmentManager();
        androidx.fragment.app.Fragment page = TestUi.waitFor(() -> fm.getFragments().stream()
                .filter(f -> f instanceof ViewModelFragment && f.getView() != null).findFirst().orElse(null));
        androidx.lifecycle.LifecycleRegistry lifecycle = (androidx.lifecycle.LifecycleRegistry) page.getLifecycle();
        int observers = lifecycle.getObserverCount();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        assertEquals(observers, lifecycle.getObserverCount());
    }
}
