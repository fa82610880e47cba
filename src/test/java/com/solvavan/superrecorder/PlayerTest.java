package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import app.audio4.AudioManager2;
import app.push2.PermissionHelper;
import app.util2.AppUtils;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.view.player.BottomPlayerBanner;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import player.PlaybackController;

/** Job 10: a recording of the list plays in AudioPlayActivity, opened as the files list opens it. */
@RunWith(AppTestRunner.class)
public class PlayerTest {

    private static BottomPlayerBanner openAndPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        File wav = TestUi.addRecording("play.wav", 6000, ms -> true);
        Intent open = new Intent(app, AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 0);
        AudioPlayActivity screen = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        assertEquals(wav.getPath(), screen.audioItem.audio.getPath());
        BottomPlayerBanner banner = screen.bottomBanner;
        TestUi.waitFor(() -> banner.player.playing);
        banner.playButton.performClick();
        return banner;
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
}
