package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.media.PrefsStore;
import app.net.MainThread;
import app.util2.AppUtils;
import android.view.View;
import android.widget.TextView;
import com.solvavan.superrecorder.activity.SummaryResultActivity;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.testhost.LocalHosts;
import discovery.DbCursorUtil;
import java.util.ArrayList;
import java.util.Arrays;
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
        TestUi.forgetSingletons();
    }

    static File addRecording(String name) throws Exception {
        return TestUi.addRecording(name, 2000, ms -> true);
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

    /** A transcript summarised with a template renders that template's sections, drawn from the transcript. */
    @Test
    public void summaryWithTemplateShowsItsSections() throws Exception {
        LocalHosts.start();
        addRecording("talk.wav");
        AudioRecordItem item = AudioManager2.getInstance().getItemAt(0);
        TestUi.addTranscript(item, "0,1500:We decided to ship the release on Friday", "1500,3000:Anna will write the notes");
        Intent open = new Intent(app, SummaryResultActivity.class).putExtra("extra_audio_id", item.audio.getId()).putExtra("extra_title", "talk")
                .putExtra("extra_mode", SummaryResultActivity.MODE_TEMPLATE).putExtra("extra_template_id", "meeting");
        View md = Robolectric.buildActivity(SummaryResultActivity.class, open).setup().get().findViewById(R.id.markdownSelectableView);
        // The meeting template's action items section holds the transcript's line with "will".
        TestUi.waitFor(() -> TestUi.find(md, v -> v instanceof TextView && ((TextView) v).getText().toString()
                .matches("(?s).*Action items.*Anna will write the notes.*")));
    }

    /** A recording without a transcript has nothing to summarise: the template screen closes. */
    @Test
    public void summaryWithoutTranscriptCloses() throws Exception {
        addRecording("silent.wav");
        long id = TestUi.waitFor(() -> {
            long audioId = AudioManager2.getInstance().getItemAt(0).audio.getId();
            return audioId > 0 ? audioId : null;
        });
        Intent open = new Intent(app, SummaryResultActivity.class).putExtra("extra_audio_id", id)
                .putExtra("extra_mode", SummaryResultActivity.MODE_TEMPLATE).putExtra("extra_template_id", "meeting");
        android.app.Activity screen = Robolectric.buildActivity(SummaryResultActivity.class, open).setup().get();
        TestUi.waitFor(() -> screen.isFinishing() ? true : null);
    }
}
