package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import adapters.SelectAudioAdapter;
import app.core2.RecognizerManager;
import app.core2.SttModelEntry;
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.view.LrcView;
import com.solvavan.superrecorder.activity.STTModelActivity;
import java.util.List;
import java.util.stream.Collectors;
import app.billing2.PurchaseOrder;
import app.billing3.BillingManager;
import app.billing3.ProductListener;
import java.util.ArrayList;
import app.core2.OnlineSttManager;
import app.recorder.stt3.SttPromptFragment;
import app.support.AppHelper;
import app.audio4.AudioManager2;
import app.audio4.SpeechConsumptionManager;
import app.recorder.source.AudioRecordingManager;
import android.content.DialogInterface;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption;
import com.solvavan.superrecorder.helper.MainDatabase;
import org.robolectric.shadows.ShadowDialog;
import com.android.billingclient.api.BillingClient;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.testhost.SpeechHost;
import com.welnedor.billing.GuideProActivity;
import kotlin.jvm.internal.i_2;
import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.solvavan.superrecorder.activity.SignActivity;
import com.welnedor.android.app.activity.BillActivity;
import com.welnedor.android.app.activity.PacketActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** Jobs 20 and 21: online speech-to-text paid by time, sign-in for it, time packets and the bill. */
@RunWith(AppTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the trust store SpeechHost names
public class CloudSttTest {
    /**
     * Before the first test's app start, whose classes read their hosts once (InitRequests.initUrl). Not a static block:
     * surefire initialises this class only in Robolectric's sandbox, after that start (JUnitCore did so before it).
     */
    @BeforeClass
    public static void hosts() {
        LocalHosts.start();
        SpeechHost.start(); // the Google Cloud Speech stand-in
    }

    @After
    public void unpaid() {
        BillingClient.testReset();
        i_2.v0(null, null);
        TestUi.forgetSingletons();
        // the account and billing of the ended test (the start's online config stays)
        OnlineSttManager account = OnlineSttManager.getInstance();
        account.orderId = null;
        account.openId = null;
        account.remainingMillis = 0;
        BillingManager.setInstance(null);
        AudioRecordingManager recorder = AudioRecordingManager.instance; // a take the test left running
        if (recorder != null) recorder.release();
        AudioRecordingManager.instance = null;
    }

    /** The player's Google tab on a recording. */
    static SttPromptFragment googleTab() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class)
                .putExtra("k_index", 0).putExtra("k_child_index", 1);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        SttPromptFragment tab = TestUi.waitFor(() -> player.getCurrentFragment() instanceof SttPromptFragment
                ? (SttPromptFragment) player.getCurrentFragment() : null);
        TestUi.waitFor(() -> tab.getView() != null && tab.getView().findViewById(R.id.btn_pay) != null);
        return tab;
    }

    /** The language screen as the app opens it, English picked (its offline download left alone). */
    static void pickEnglish() {
        Application app = RuntimeEnvironment.getApplication();
        STTModelActivity models = Robolectric.buildActivity(STTModelActivity.class,
                new Intent(app, STTModelActivity.class)).setup().get();
        RecyclerView rv = models.findViewById(R.id.rv);
        TestUi.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        List<Object> entries = ((SelectAudioAdapter) rv.getAdapter()).getCurrentList();
        int en = -1;
        for (int i = 0; i < entries.size() && en < 0; i++) {
            SttModelEntry e = (SttModelEntry) entries.get(i);
            if ("en-US".equals(e.model.getLanguage()) && e.isUsable(2)) en = i;
        }
        assertTrue("English offered online", en >= 0);
        rv.scrollToPosition(en);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(en).itemView.performClick();
        assertTrue(RecognizerManager.getInstance().getCurrentModel().isUsable(2));
        models.finish();
    }

    @Test
    public void unpaidUserIsOfferedProAndARefusedBuyLeavesItLocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingManager billing = AppHelper.getPlanCatalog(app);
        billing.refresh(); // as the app's start does
        TestUi.waitFor(() -> billing.productCache.containsKey("pro_sub_month_v21"));
        TestUi.addRecording("talk.wav", 3000, ms -> true);
        SttPromptFragment tab = googleTab();
        TextView offer = tab.getView().findViewById(R.id.tv_pay_desc);
        assertEquals(app.getString(R.string.price_for_year, "$0.99"), offer.getText().toString()); // the stand-in's price
        assertNull("no online start while unpaid", tab.getView().findViewById(R.id.btn_start));
        // buy: the stand-in refuses (nothing bought), so online transcription stays locked
        tab.getView().findViewById(R.id.btn_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(i_2.t());
        assertFalse(OnlineSttManager.getInstance().canRecognize());
    }

    /** Pro through a test's own subscription purchase, found by the start's purchase query. */
    static void pro() {
        BillingManager billing = AppHelper.getPlanCatalog(RuntimeEnvironment.getApplication());
        billing.refresh(); // as the app's start does
        TestUi.waitFor(() -> billing.productCache.containsKey("pro_sub_month_v21"));
        BillingClient.testPurchase("pro_sub_month_v21");
        billing.queryPurchases();
        TestUi.waitFor(() -> OnlineSttManager.getInstance().orderId != null && OnlineSttManager.getInstance().remainingMillis > 0);
    }

    /** The Google account sign-in on SignActivity (the stand-in signs in the test's account), then the code exchange. */
    static void signIn(Intent signIntent) throws Exception {
        // the server client id comes with the answer to the start's init request
        TestUi.waitFor(() -> !android.text.TextUtils.isEmpty(OnlineSttManager.getInstance().serverClientId));
        GoogleSignIn.setSignedInAccountForTest(GoogleSignInAccount.zab("{\"id\":\"1\",\"email\":\"user@example.com\","
                + "\"serverAuthCode\":\"code-user\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"u1\",\"grantedScopes\":[]}"));
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, signIntent).setup().get();
        TestUi.text(sign.getWindow().getDecorView(), sign.getString(R.string.confirm)).performClick();
        Intent google = shadowOf(sign).getNextStartedActivityForResult().intent;
        shadowOf(sign).receiveResult(google, Activity.RESULT_OK, new Intent());
        TestUi.waitFor(sign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
    }

    @Test
    public void boughtPacketRaisesTheBalanceAndShowsInTheBill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pro();
        TestUi.addRecording("talk.wav", 3000, ms -> true);
        pickEnglish();
        SttPromptFragment tab = googleTab();
        // the pay button: sign in first, then the packets
        tab.getView().findViewById(R.id.btn_pay).performClick();
        signIn(TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity()));
        tab.getView().findViewById(R.id.btn_pay).performClick();
        Intent open = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PacketActivity.class.getName(), open.getComponent().getClassName());
        PacketActivity packets = Robolectric.buildActivity(PacketActivity.class, open).setup().get();
        long before = OnlineSttManager.getInstance().remainingMillis;

        // the 30-minute packet, bought by the test
        TestUi.waitFor(() -> packets.subscribeButton.isEnabled());
        View thirty = packets.optionViews.get(0);
        assertEquals("30 " + app.getString(R.string.minutes), ((TextView) thirty.findViewById(R.id.tv_duration)).getText().toString());
        thirty.performClick();
        BillingClient.testPurchase("stt_packet_30");
        packets.subscribeButton.performClick();
        TestUi.waitFor(() -> OnlineSttManager.getInstance().remainingMillis == before + 30 * 60_000L);
        assertTrue(packets.remainingTimeView.getText().toString(), packets.remainingTimeView.getText().toString()
                .endsWith(OnlineSttManager.getInstance().getRemainingText()));

        // the bill, newest first: the packet's 30 minutes bought (type 1)
        String bill = newestBill(packets);
        assertTrue(bill, bill.endsWith("#1  30:00"));
    }

    /** A time packet is an in-app order too, but no pro order: it makes nobody pro nor opens an account. */
    @Test
    public void packetAloneIsNoProOrder() {
        BillingManager billing = AppHelper.getPlanCatalog(RuntimeEnvironment.getApplication());
        List<List<PurchaseOrder>> queried = new ArrayList<>();
        billing.addCallback(new ProductListener() {
            public void onLoaded() {}
            public void onItemsChanged(List<PurchaseOrder> subs, List<PurchaseOrder> inapp) {}
            public void onListsUpdated(List<PurchaseOrder> subs, List<PurchaseOrder> inapp) { queried.add(inapp); }
            public void onResult(PurchaseOrder order) {}
            public void onCancelled() {}
            public void error(String message) {}
        });
        BillingClient.testPurchase("stt_packet_30");
        billing.refresh(); // as the app's start does
        List<PurchaseOrder> inapp = TestUi.waitFor(() -> queried.isEmpty() ? null : queried.get(0));
        assertEquals("stt_packet_30", inapp.get(0).getSku());
        assertFalse(i_2.t());
        assertEquals(null, OnlineSttManager.getInstance().orderId);
    }

    /** The bill screen as the packet screen's menu opens it: the text of its newest row. */
    static String newestBill(PacketActivity packets) {
        Menu menu = ((Toolbar) packets.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        Intent bill = TestUi.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, bill).setup().get();
        RecyclerView list = bills.findViewById(R.id.list_view);
        String empty = bills.getString(R.string.empty_list);
        // the first shown row, once the loader's bills replace the empty row
        return TestUi.waitFor(() -> {
            TextView row0 = (TextView) list.getChildAt(0);
            return row0 == null || empty.contentEquals(row0.getText()) ? null : row0.getText().toString();
        });
    }

    /** After sign-in, the Google tab transcribes a recording through the speech host; its time is billed. */
    @Test
    public void recordingIsTranscribedOnlineAndItsTimeTakenOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pro();
        TestUi.addRecording("talk.wav", 3000, ms -> ms >= 500 && ms < 2000);
        pickEnglish();
        SttPromptFragment tab = googleTab();
        tab.getView().findViewById(R.id.btn_pay).performClick();
        signIn(TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity()));
        long before = OnlineSttManager.getInstance().remainingMillis;
        tab.getView().findViewById(R.id.btn_start).performClick();
        LrcView lrc = tab.getView().findViewById(R.id.lrc_view);
        // until the speech host's answer replaces the placeholder (kind 19) that spans the audio
        List<ResultData> lines = TestUi.waitFor(() -> lrc.getItemCount() > 0
                && lrc.getCurrentResultData().stream().noneMatch(d -> d.kind == 19) ? lrc.getCurrentResultData() : null);
        assertTrue(lines.get(0).text, lines.get(0).text.matches("\\[speech 0\\.[45]\\d-(1\\.9\\d|2\\.0\\d)]"));
        // the start and the end of the session in the online history; one 15 s unit off the balance
        List<SpeechOnlineHistory> history = TestUi.waitFor(() -> {
            try {
                List<SpeechOnlineHistory> rows = TestUi.offMain(OnlineSttManager.getInstance().historyDao::getAll);
                return rows.size() == 2 ? rows : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(List.of(1, 3), history.stream().map(SpeechOnlineHistory::getStatus).sorted().collect(Collectors.toList()));
        assertEquals(before - 15_000, OnlineSttManager.getInstance().remainingMillis);
        SpeechOnlineHistory end = history.stream().filter(h -> h.getStatus() == 3).findFirst().get();
        assertTrue(String.valueOf(end.getDuration()), end.getDuration() >= 3000 && end.getDuration() < 15_000);
        // the bill (from the packet screen, as the app opens it): the session's 15 s
        String bill = newestBill(Robolectric.buildActivity(PacketActivity.class, new Intent(app, PacketActivity.class)).setup().get());
        assertTrue(bill, bill.endsWith("#2  0:15"));
    }

    /**
     * Auto speech-to-text on a pro user's take from Home: the take's time goes to the host as used subscription time
     * (update_consume_record), and the period the host answers with is kept with that time spent.
     */
    @Test
    public void autoTranscribedTakesTimeIsUploadedAsUsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pro();
        SttTest.englishModelReady();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.tap(TestUi.waitFor(() -> home.findViewById(R.id.btn_center)));
        RecordingTest.runRecorderService();
        TestUi.waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 2500);
        String take = home.recordManager.outputFile.getPath();
        TestUi.tap(home.findViewById(R.id.btn_right)); // saved under the name the dialog offers
        TestUi.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        long ms = TestUi.waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().equals(take)).findFirst().orElse(null)).audio.getDuration();
        // the host's answer to the upload: the subscription period with the take's whole seconds spent
        SpeechConsumptionManager usage = SpeechConsumptionManager.getInstance();
        String order = OnlineSttManager.getInstance().orderId;
        long spent = TestUi.waitFor(() -> {
            try {
                List<SpeechRecognitionConsumption> rows = TestUi.offMain(() -> ((MainDatabase) usage.label).speechRecognitionConsumptionDao().findAll(order));
                return rows.size() == 1 && rows.get(0).getConsumption() > 0 ? rows.get(0).getConsumption() : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(spent + " s spent for a take of " + ms + " ms", Math.abs(spent - ms / 1000.0) < 1);
        assertTrue("the sent take left the history to send", ((List<?>) usage.records).isEmpty());
    }
}
