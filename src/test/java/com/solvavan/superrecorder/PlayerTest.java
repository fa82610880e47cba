package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import app.audio.ConcatenatedTimeline;
import app.audio4.AudioManager2;
import app.push2.PermissionHelper;
import app.recorder.ui.PlayerFragment;
import app.source.ShuffleOrder;
import com.android.billingclient.api.BillingClient;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.view.AudioProgressView;
import com.solvavan.superrecorder.view.TextSeekBar;
import com.solvavan.superrecorder.view.player.BottomPlayerBanner;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.IntToDoubleFunction;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import player.PlaybackController;

/** Job 10: a recording of the list plays in AudioPlayActivity, opened as the files list opens it. */
@RunWith(AppTestRunner.class)
public class PlayerTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts (the billing check)
    }

    private ActivityController<AudioPlayActivity> screen;

    /** The screen's onDestroy releases its player, which would otherwise play on into the next test. */
    @After
    public void closeAndUnpaid() {
        if (screen != null) screen.pause().stop().destroy();
        BillingClient.testReset();
        i_2.v0(null, null);
    }

    private BottomPlayerBanner openAndPlay() throws Exception {
        return openAndPlay(ms -> 0.3);
    }

    /** A 6 s recording with the tone's level per ms, opened as the files list opens it, and played. */
    private BottomPlayerBanner openAndPlay(IntToDoubleFunction levels) throws Exception {
        BottomPlayerBanner banner = open(levels);
        banner.playButton.performClick();
        return banner;
    }

    /** The same, prepared and paused at 0. */
    private BottomPlayerBanner open(IntToDoubleFunction levels) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        File wav = TestUi.addRecordingWithLevels("play.wav", 6000, levels);
        Intent open = new Intent(app, AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 0);
        screen = Robolectric.buildActivity(AudioPlayActivity.class, open).setup();
        assertEquals(wav.getPath(), screen.get().audioItem.audio.getPath());
        BottomPlayerBanner banner = screen.get().bottomBanner;
        TestUi.waitFor(() -> banner.player.playing);
        return banner;
    }

    private static PlayerFragment page(BottomPlayerBanner banner) {
        AudioPlayActivity screen = (AudioPlayActivity) banner.getContext();
        PlayerFragment page = (PlayerFragment) screen.fragmentHolders.get(0).fragment;
        return TestUi.waitFor(() -> page.getView() != null ? page : null);
    }

    @Test
    public void speedFromTheDialogIsPlayed() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        PlayerFragment page = page(banner);
        page.getView().findViewById(R.id.add_speed).performClick();
        View dialog = TestUi.dialogView();
        TextSeekBar bar = TestUi.find(dialog, v -> v instanceof TextSeekBar);
        bar.setProgress(6);
        TestUi.text(dialog, page.getString(R.string.dialog_confirm)).performClick();
        assertEquals(2.0f, banner.player.player.exoPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("x2.0", page.speedText.getText().toString());

        // held down, the speed button plays at 3x; released, the chosen speed is back
        View speed = page.getView().findViewById(R.id.add_speed);
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3.0f, banner.player.player.exoPlayer.getPlaybackParameters().speed, 0f);
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(2.0f, banner.player.player.exoPlayer.getPlaybackParameters().speed, 0f);
    }

    /** Paused at 2 s, a mark is added there; from 4.5 s a tap on the mark's row goes back to 2 s. */
    @Test
    public void aMarkJumpsBackToItsTime() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        PlaybackController player = banner.player;
        PlayerFragment page = page(banner);
        player.seek(2000L, false);
        page.getView().findViewById(R.id.mark).performClick();
        long mark = TestUi.waitFor(() -> page.audio.points.isEmpty() ? null : ((PointItem) page.audio.points.get(0)).timeMs);
        assertEquals(2000L, mark);
        player.seek(4500L, false);
        assertEquals(4500L, player.getCurrentPosition());
        View row = TestUi.waitFor(() -> page.pointList.getChildCount() > 0 ? page.pointList.getChildAt(0) : null);
        row.performClick();
        assertEquals(2000L, player.getCurrentPosition());
    }

    /** A mark on a recording opened from Home's list is kept with it; the recording stays listed once. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void aMarkOnARecordingOpenedFromHomeLeavesItListedOnce() throws Exception {
        TestUi.forgetSingletons(); // the library of the tests before is not this app's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getRequiredPermissions());
        File memo = TestUi.addRecording("marked.wav", 3000, ms -> true);
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = TestUi.row(home, memo);
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.tap(row);
        screen = Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PlayerFragment page = page(screen.get().bottomBanner);
        TestUi.tap(page.getView().findViewById(R.id.mark));
        TestUi.waitFor(() -> !page.audio.points.isEmpty());
        assertEquals(1, AudioManager2.getInstance().allItems.stream().filter(i -> i.audio.getPath().equals(memo.getPath())).count());
    }

    @Test
    public void aTapOnTheWaveformSeeks() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        PlayerFragment page = page(banner);
        AudioProgressView wave = page.progressView;
        float x = wave.getWidth() * 0.75f;
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        long at = banner.player.getCurrentPosition();
        assertTrue("at " + at, at >= 4400 && at < 4900);
        assertTrue(banner.player.isPlaying());
    }

    @Test
    public void theBannersSeekBarSeeksWhilePaused() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        banner.playButton.performClick();
        SeekBar bar = banner.seekBar;
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.5f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        long at = banner.player.getCurrentPosition();
        assertTrue("at " + at, at >= 2800 && at <= 3200);
        assertFalse(banner.player.isPlaying());
        assertEquals("00:03", banner.positionLabel.getText().toString());
    }

    /** The PCM (first channel) the player writes to the audio track from the moment it is made. */
    private static final class Written implements ShadowAudioTrack.OnAudioDataWrittenListener {
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int rate;
        int frameBytes;

        Written() {
            ShadowAudioTrack.addAudioDataListener(this);
        }

        @Override
        public synchronized void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            rate = format.getSampleRate();
            frameBytes = format.getFrameSizeInBytes();
            pcm.write(data, 0, data.length);
        }

        synchronized short[] samples() {
            ByteBuffer b = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
            short[] s = new short[frameBytes == 0 ? 0 : b.limit() / frameBytes];
            for (int i = 0; i < s.length; i++) s[i] = b.getShort(i * frameBytes);
            return s;
        }

        /** Waits for ms of written audio, stops listening and returns those samples. */
        short[] first(int ms) {
            short[] s = TestUi.waitFor(() -> rate > 0 && samples().length >= (long) rate * ms / 1000 ? samples() : null);
            ShadowAudioTrack.removeAudioDataListener(this);
            return Arrays.copyOf(s, rate * ms / 1000);
        }
    }

    private static int peak(short[] s, int from, int to) {
        int p = 0;
        for (int i = from; i < to; i++) p = Math.max(p, Math.abs(s[i]));
        return p;
    }

    /**
     * 1 s of tone, 4 s of silence, 1 s of tone: with skip silence the player writes the tones and little of each gap.
     * Turned on before playing: the audio sink takes it on its own thread, and a switch made while the player
     * runs (it loops the file at once here) or just before a seek can be lost there.
     */
    @Test
    public void skipSilenceIsRefusedUnpaidAndDropsTheLongSilenceWithPro() throws Exception {
        BottomPlayerBanner banner = open(ms -> ms < 1000 || ms >= 5000 ? 0.3 : 0);
        PlaybackController player = banner.player;
        PlayerFragment page = page(banner);
        View button = page.getView().findViewById(R.id.skip_silence);
        button.performClick();
        assertFalse(player.player.exoPlayer.getSkipSilenceEnabled());
        assertNotNull(shadowOf(page.getActivity()).getNextStartedActivity()); // the pro page
        TestUi.buyPro();
        button.performClick();
        assertTrue(button.isSelected());
        Written written = new Written();
        banner.playButton.performClick();
        short[] s = written.first(6000); // played as it loops
        int run = 0, longest = 0, sound = 0;
        for (short v : s) {
            run = v == 0 ? run + 1 : 0;
            longest = Math.max(longest, run);
            sound += v == 0 ? 0 : 1;
        }
        assertTrue(longest < written.rate * 3 / 2); // of 4 s
        assertTrue(sound > written.rate * 3); // 2 s in 6 s without skipping
    }

    /** 2 s of a low hum, then 4 s of a loud tone: noise suppression cuts the hum and keeps the tone. */
    @Test
    public void noiseSuppressionLowersTheHumAndKeepsTheToneWithPro() throws Exception {
        TestUi.buyPro();
        BottomPlayerBanner banner = openAndPlay(ms -> ms < 2000 ? 0.02 : 0.3);
        banner.playButton.performClick(); // pause
        View button = page(banner).getView().findViewById(R.id.noise_reduction);
        button.performClick();
        assertTrue(button.isSelected());
        Written written = new Written();
        banner.player.seek(0L, true);
        short[] s = written.first(4000);
        int second = written.rate;
        assertTrue(peak(s, second / 2, second * 3 / 2) < 0.02 * 32767 / 2);
        assertTrue(peak(s, second * 5 / 2, second * 4) > 0.3 * 32767 * 0.9);
    }

    /** A-B repeat from the button, B set before A: the range is swapped into order, and a third tap clears it. */
    @Test
    public void abRepeatFromTheButtonSetsTheRangeInOrder() throws Exception {
        TestUi.buyPro();
        BottomPlayerBanner banner = openAndPlay();
        PlaybackController player = banner.player;
        PlayerFragment page = page(banner);
        View button = page.getView().findViewById(R.id.ab_repeat);
        player.seek(3000L, true);
        button.performClick();
        player.seek(1000L, true);
        button.performClick();
        assertEquals(1000L, player.endPosition);
        assertEquals(3000L, player.maxPosition);
        assertTrue(button.isSelected());
        button.performClick();
        assertEquals(0L, player.maxPosition);
        assertFalse(button.isSelected());
    }

    @Test
    public void playAndPauseARecording() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        PlaybackController player = banner.player;
        TestUi.waitFor(() -> player.getCurrentPosition() > 300);
        assertTrue(player.isPlaying());
        banner.playButton.performClick();
        assertFalse(player.isPlaying());
    }

    /** A-B repeat as PlayerFragment sets it: a polled position past B or before A jumps to A, one inside is shown. */
    @Test
    public void abRepeatKeepsThePositionInRange() throws Exception {
        BottomPlayerBanner banner = openAndPlay();
        PlaybackController player = banner.player;
        player.endPosition = 2000L;
        player.maxPosition = 4000L;
        player.seekInRange(4500L);
        assertEquals(2000L, player.getCurrentPosition());
        player.seekInRange(1000L);
        assertEquals(2000L, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        player.seekInRange(3000L);
        assertEquals(3000, banner.seekBar.getProgress());
    }

    /** Three recordings as one playlist: repeat all goes on to the next or previous recording and wraps at the ends; repeat one stays. */
    @Test
    public void aPlaylistStepsAcrossItsRecordingsUnderRepeatModes() {
        ConcatenatedTimeline playlist = playlistOfThree();
        assertEquals(1, playlist.getNextWindowIndex(0, Player.REPEAT_MODE_ALL, false));
        assertEquals(0, playlist.getNextWindowIndex(2, Player.REPEAT_MODE_ALL, false));
        assertEquals(1, playlist.getNextWindowIndex(1, Player.REPEAT_MODE_ONE, false));
        assertEquals(1, playlist.getPreviousWindowIndex(2, Player.REPEAT_MODE_ALL, false));
        assertEquals(2, playlist.getPreviousWindowIndex(0, Player.REPEAT_MODE_ALL, false));
        assertEquals(1, playlist.getPreviousWindowIndex(1, Player.REPEAT_MODE_ONE, false));
    }

    /** A playlist period asked for with its ids carries a uid that finds that period again. */
    @Test
    public void aPlaylistPeriodsUidFindsItAgain() {
        ConcatenatedTimeline playlist = playlistOfThree();
        Object uid = playlist.getPeriod(1, new Timeline.Period(), true).uid;
        assertEquals(1, playlist.getIndexOfPeriod(uid));
        assertEquals(1, playlist.getPeriodByUid(uid, new Timeline.Period()).windowIndex);
    }

    private static ConcatenatedTimeline playlistOfThree() {
        Timeline[] recordings = new Timeline[3];
        for (int i = 0; i < 3; i++) {
            recordings[i] = new SinglePeriodTimeline(5_000_000L, true, false, false, null, MediaItem.fromUri("file:///r" + i + ".m4a"));
        }
        ShuffleOrder order = new ShuffleOrder();
        order.shuffled = new int[] {0, 1, 2};
        order.indexInShuffled = new int[] {0, 1, 2};
        return new ConcatenatedTimeline(recordings, new Object[] {"r0", "r1", "r2"}, order);
    }
}
