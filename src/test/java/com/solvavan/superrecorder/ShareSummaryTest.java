package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.net.JsonListener;
import app.net.OkHttpRequester;
import app.util2.AppUtils;
import android.view.View;
import android.widget.TextView;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.SummaryResultActivity;
import com.solvavan.superrecorder.activity.SummaryTemplatePreviewActivity;
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;
import app.recorder.ui.FileSttFragment;
import com.solvavan.superrecorder.testhost.LocalHosts;
import org.robolectric.shadows.ShadowToast;
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat;
import com.solvavan.superrecorder.activity.ShareMyAudioActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 23 share a recording, job 22 AI summary. */
@RunWith(AppTestRunner.class)
public class ShareSummaryTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The library and database are singletons; each test starts a new app. */
    @After
    public void forgetSingletons() throws Exception {
        // The summary tasks (keyed by audio id) and the recordings' folder (with each audio's summary) outlive the test.
        TestUi.offMain(() -> {
            ai.summary.api.AiSummary.getDatabase().getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM summary_task");
            return null;
        });
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(AppUtils.getRecorderDir().toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        TestUi.forgetSingletons();
        com.android.billingclient.api.BillingClient.testReset();
        kotlin.jvm.internal.i_2.v0(null, null);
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
        SummaryResultActivity screen = Robolectric.buildActivity(SummaryResultActivity.class, open).setup().get();
        View md = screen.findViewById(R.id.markdownSelectableView);
        // The meeting template's action items section (a table) holds the transcript's line with "will".
        TestUi.waitFor(() -> TestUi.find(md, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Action items")));
        TestUi.waitFor(() -> TestUi.find(md, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Anna will write the notes")));
        // Its action items button: the sheet lists the item, and shares the chosen one as text.
        TestUi.tap(screen.findViewById(R.id.actionItemsFab));
        View sheet = TestUi.dialogView();
        TestUi.waitFor(() -> TestUi.find(sheet, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Anna will write the notes")));
        TestUi.tap((View) TestUi.text(sheet, app.getString(R.string.share)).getParent()); // the share item
        Intent send = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Anna will write the notes"));
    }

    static final String[] TALK = {"0,1500:We decided to ship the release on Friday.", "1500,3000:Anna will write the notes for the team.",
            "3000,4500:What is the budget for the next quarter?", "4500,6000:The budget stays the same as last year."};

    /** The next screen the app started, opened as the app opened it. */
    static <T extends android.app.Activity> T next(Class<T> cls) {
        return SettingsTest.opened(cls);
    }

    static adapters.DetailViewHolder card(SummaryTemplatesActivity screen, int position) {
        return TestUi.waitFor(() -> (adapters.DetailViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(position));
    }

    static String markdown(SummaryResultActivity screen, String pattern) {
        View md = screen.findViewById(R.id.markdownSelectableView);
        TextView shown = TestUi.waitFor(() -> TestUi.find(md, v -> v instanceof TextView && ((TextView) v).getText().toString().matches(pattern)));
        return shown.getText().toString();
    }

    /**
     * From the player's transcript: the summary button opens the templates; a template previewed and used gives
     * its summary, another picked from the result's "replace template" gives one in its own sections; it is exported.
     */
    @Test
    public void transcriptSummarisedWithTwoTemplatesAndExported() throws Exception {
        LocalHosts.start();
        addRecording("talk.wav");
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), TALK);
        tapSummaryInPlayer();

        // The first template (meeting minutes) is previewed and used.
        SummaryTemplatesActivity templates = next(SummaryTemplatesActivity.class);
        card(templates, 0).extra.performClick();
        Intent preview = shadowOf(templates).getNextStartedActivityForResult().intent;
        SummaryTemplatePreviewActivity previewScreen = Robolectric.buildActivity(SummaryTemplatePreviewActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.use_btn).performClick();
        shadowOf(templates).receiveResult(preview, shadowOf(previewScreen).getResultCode(), null);
        SummaryResultActivity meeting = next(SummaryResultActivity.class);
        markdown(meeting, "(?s).*Action items.*");
        markdown(meeting, "(?s).*Anna will write the notes for the team.*");

        // Another template (interview notes) from the result: its questions section holds the transcript's question.
        shadowOf(meeting).clickMenuItem(R.id.menu_replace_template);
        templates = next(SummaryTemplatesActivity.class);
        templates.findViewById(R.id.summary_history_view).performClick(); // the chosen-template row lists the templates
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("Interview notes", templates.summaryView.getText().toString());
        card(templates, 1).itemView.performClick();
        templates.findViewById(R.id.load_btn).performClick();
        SummaryResultActivity interview = next(SummaryResultActivity.class);
        String shown = markdown(interview, "(?s).*Questions.*What is the budget for the next quarter\\?.*");
        assertFalse(shown.contains("Action items"));

        // Exported as markdown: the shared file holds the summary's sections.
        shadowOf(interview).clickMenuItem(R.id.menu_export);
        androidx.appcompat.app.AlertDialog formats = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        formats.getListView().performItemClick(null, 2, 2);
        Intent send = TestUi.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction()) ? started : null;
        }).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/markdown", send.getType());
        // The provider names the file it hands out (the export folder's file of that name).
        try (Cursor c = app.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            c.moveToFirst();
            File exported = new File(AppUtils.getTempDir(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(exported.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            String file = new String(java.nio.file.Files.readAllBytes(exported.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(file, file.contains("## Questions") && file.contains("What is the budget for the next quarter?"));
        }
    }

    /** Templates that could not be fetched (the summary host unreachable) are fetched when the user opens them again. */
    @Test
    public void templatesLoadWhenOpenedAgainAfterAFailedFetch() throws Exception {
        LocalHosts.start();
        String host = System.getProperty("aisummary.base_url");
        addRecording("talk.wav");
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), TALK);
        System.setProperty("aisummary.base_url", "http://127.0.0.1:1/v1.0/summary/"); // nothing listens there
        try {
            tapSummaryInPlayer();
            SummaryTemplatesActivity failed = next(SummaryTemplatesActivity.class);
            TestUi.waitFor(() -> failed.emptyView.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("aisummary.base_url", host);
        }
        tapSummaryInPlayer();
        card(next(SummaryTemplatesActivity.class), 0);
    }

    /** Opens the player on its offline transcript and taps the summary button. */
    static void tapSummaryInPlayer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 2);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        View summaryBtn = TestUi.waitFor(() -> player.getCurrentFragment() instanceof FileSttFragment && player.getCurrentFragment().getView() != null
                ? player.getCurrentFragment().getView().findViewById(R.id.summaryBtn) : null);
        summaryBtn.performClick();
    }

    /** A transcript too short to summarise is refused with the code's message; no template screen opens. */
    @Test
    public void shortTranscriptIsRefused() throws Exception {
        LocalHosts.start();
        addRecording("short.wav");
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), "0,500:Yes.");
        tapSummaryInPlayer();
        TestUi.waitFor(() -> app.getString(R.string.summary_detail_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The share screen's transcript row tapped open, and its format button of the given label tapped. */
    static ShareMyAudioActivity shareWithFormat(String label) {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, ShareMyAudioActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 0); // from the player tab: the audio row chosen
        ShareMyAudioActivity share = Robolectric.buildActivity(ShareMyAudioActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = share.findViewById(R.id.recyclerView);
        View row = TestUi.waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(1);
            return h == null ? null : h.itemView;
        });
        TestUi.tap(row);
        TestUi.text(row, label).performClick();
        return share;
    }

    /** Unpaid, the PDF format is not taken: the pro page opens instead. */
    @Test
    public void pdfFormatOpensTheProPageWhenUnpaid() throws Exception {
        addRecording("minutes.wav");
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), TALK);
        shareWithFormat(app.getString(SttShareFormat.PDF.labelResId));
        Intent pro = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertTrue(pro.getComponent().getClassName(), pro.getComponent().getClassName().matches("com\\.welnedor\\.billing\\..*Pro.*Activity"));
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

    /** With pro, the transcript is shared as a PDF file handed out through the FileProvider. */
    @Test
    public void transcriptSharedAsPdfWithPro() throws Exception {
        addRecording("minutes.wav");
        TestUi.addTranscript(AudioManager2.getInstance().getItemAt(0), TALK);
        TestUi.buyPro();
        shareWithFormat(app.getString(SttShareFormat.PDF.labelResId)).findViewById(R.id.confirm).performClick();
        Intent send = TestUi.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction()) ? started : null;
        }).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The provider names the file it hands out (the export folder's file of that name): a PDF with the page drawn.
        try (Cursor c = app.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            c.moveToFirst();
            File pdfFile = new File(AppUtils.getTempDir(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals("minutes.pdf", pdfFile.getName());
            assertEquals(pdfFile.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            String pdf = new String(java.nio.file.Files.readAllBytes(pdfFile.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            // One A4 page (595 x 842 points) holding the transcript's lines as the export drew them.
            assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1 ") && pdf.contains("/MediaBox [0 0 595 842]"));
            assertTrue(pdf, pdf.contains("(Anna will write the notes for the team.) Tj") && pdf.contains("(What is the budget for the next quarter?) Tj"));
        }
    }

    /** A GET with an empty parameter map goes to the plain url (the template list asks with its parameters). */
    @Test
    public void getWithNoParametersAsksThePlainUrl() {
        String base = LocalHosts.start();
        String[] answer = new String[1];
        new OkHttpRequester().enqueueGetWithParams(base + "/help/", new java.util.TreeMap<>(), new JsonListener() {
            @Override
            public void onResponse(int id, String body) {
                answer[0] = body;
            }

            @Override
            public void onError(int id, String message) {
                answer[0] = "error " + message;
            }
        });
        String body = TestUi.waitFor(() -> answer[0]);
        assertTrue(body, body.contains("<h1>Help page 0</h1>"));
    }
}
