package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import app.audio4.AudioManager2;
import app.media.PrefsStore;
import app.net.MainThread;
import app.util2.AppUtils;
import com.solvavan.superrecorder.activity.ShareMyAudioActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Job 23 share a recording, job 22 AI summary. */
@RunWith(AppTestRunner.class)
public class ShareSummaryTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The library and database are singletons; each test starts a new app. */
    @After
    public void forgetSingletons() {
        AudioManager2.instance = null;
        com.solvavan.superrecorder.helper.MyDatabase.instance = null;
        PrefsStore.instance = null;
        MainThread.callbacks = null;
        MainThread.safeCallbacks = null;
    }

    File addRecording(String name) throws Exception {
        File wav = TestUi.wav(AppUtils.getRecorderDir(), name, 2000, 0.3, ms -> true);
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        AudioManager2 list = AudioManager2.getInstance();
        TestUi.offMain(() -> {
            list.ensureLoaded();
            list.addRecording(wav.getPath(), null, null, 0, null, null, null);
            return null;
        });
        return wav;
    }

    /** A recording without a transcript is shared as its audio file, handed out through the FileProvider. */
    @Test
    public void shareHandsOutTheAudioFile() throws Exception {
        File wav = addRecording("share.wav");
        Intent open = new Intent(app, ShareMyAudioActivity.class).putExtra("k_index", 0).putExtra("k_child_index", -1);
        Robolectric.buildActivity(ShareMyAudioActivity.class, open).setup();
        Intent chooser = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The provider resolves the uri to the recording (its name and size).
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(wav.getName(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(wav.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
