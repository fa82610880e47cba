/*
 * Robolectric tests of the pro side's billing against a local test billing client and local hosts:
 * plan lookup, a refused buy, a test purchase found by a purchase query or the pro page's restore,
 * the pro page opened from a locked feature or the tools banner, a bill page reloaded after a
 * failed request, and a WeChat pay result that must not count. Each test asserts on i_2.t() before
 * and after a purchase. The static block starts the hosts before any app class reads them. The
 * @After resets the billing client, i_2 and the singletons, so every test starts unpaid.
 */
package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.task4.BillListLoader;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.welnedor.android.app.activity.BillActivity;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.welnedor.billing.GuideProActivity;
import com.welnedor.billing.ManageProfessionalActivity;
import com.solvavan.superrecorder.wxapi.WXPayEntryActivity;
import payment.AppComponents;
import android.os.Looper;
import app.audio4.InitRequests;
import app.billing2.DonateProduct;
import app.billing3.BillingManager;
import app.support.AppHelper;
import com.android.billingclient.api.BillingClient;
import com.solvavan.superrecorder.testhost.LocalHosts;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The pro page's billing side, as BaseProfessionalActivity drives it: plans, buy, restore, pro check; the bill list. */
@RunWith(AppTestRunner.class)
public class ProTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    /** The stand-in's owned products and the cached pro state outlive a test: a later test starts unpaid. */
    @After
    public void unpaid() {
        // Purchases made with BillingClient.testPurchase would otherwise still be found by the
        // next test's purchase query.
        BillingClient.testReset();
        i_2.v0(null, null);
        // Singletons built in this test, such as the plan catalog, are built afresh by the next
        // test.
        TestUi.forgetSingletons();
    }

    @Test
    public void buyIsRefusedUntilPurchasedThenRestoreMakesPro() throws Exception {
        // A plain Activity is enough here: the billing calls need only a context and an activity
        // to launch the flow from.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager billing = AppHelper.getPlanCatalog(page);
        // The connection is started before any query. This purchase query runs before anything is
        // bought, so nothing is found.
        billing.startConnection();
        billing.queryPurchases();
        List<DonateProduct> plans = new ArrayList<>();
        // The callback hands over an untyped result, cast to a list of plans. It can come later
        // than this line, so the next line polls until all three subscriptions are in.
        billing.queryProductDetails(BillingManager.newSubscriptions, r -> plans.addAll((List<DonateProduct>) r));
        TestUi.waitFor(() -> plans.size() == 3);
        DonateProduct month = plans.get(0);
        assertEquals("pro_sub_month_v21", month.productId);
        assertEquals("$0.99", month.price);

        // There is no purchase yet, so the test client refuses the flow. Idling the main looper
        // lets the refusal be handled before the check.
        billing.launchBillingFlow2(page, month, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(i_2.t());

        // The purchase is only registered here; the fresh query must find it, and the check turns
        // true only once that query's result has come back.
        BillingClient.testPurchase(month.productId);
        billing.queryPurchases();
        TestUi.waitFor(i_2::t);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the manage dialog drawn
    public void skipSilenceOpensTheProPageWhoseRestoreUnlocksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestUi.addRecording("talk.wav", 3000, ms -> true);
        Intent open = new Intent(app, AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 0);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        // Polled, because the player page's views may not be laid out right after setup.
        View skip = TestUi.waitFor(() -> player.findViewById(R.id.skip_silence));
        skip.performClick();
        // The locked feature starts the guide page instead of turning on, so skip stays
        // unselected.
        Intent prompt = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(GuideProActivity.class.getName(), prompt.getComponent().getClassName());
        assertFalse(skip.isSelected());

        // the page lists the stand-in's plans: the yearly one (with its trial) first
        GuideProActivity page = Robolectric.buildActivity(GuideProActivity.class, prompt).setup().get();
        // The first row of the plan container is the yearly plan, so it shows 12 months.
        View year = TestUi.waitFor(() -> page.containerLayout.getChildAt(0));
        assertEquals("12", ((TextView) year.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("$0.99", ((TextView) year.findViewById(R.id.tv_price)).getText().toString());
        // buy: the stand-in refuses, the feature stays locked
        page.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refused buy leaves the check false, and a second tap on skip still goes to the
        // guide, not to the feature.
        assertFalse(i_2.t());
        skip.performClick();
        assertEquals(GuideProActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(skip.isSelected());

        // the test's own purchase, found by the page's restore
        BillingClient.testPurchase(page.getCurrentSku());
        // Restore and manage are reached through the toolbar's menu items, as a user taps them,
        // not by calling the page's handlers.
        Menu menu = ((Toolbar) page.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.action_restore, 0));
        // Polled: restore finds the purchase through an asynchronous query.
        TestUi.waitFor(i_2::t);
        skip.performClick();
        assertTrue(skip.isSelected());

        // manage: the plan held
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the restore finish updating the page, so manage opens with the plan
        // just restored.
        assertTrue(menu.performIdentifierAction(R.id.action_manage, 0));
        Intent manage = shadowOf(app).getNextStartedActivity();
        // The manage screen gets the held plan's id, the yearly one bought above.
        assertEquals("pro_sub_year_v21", manage.getStringExtra("sku"));
        ManageProfessionalActivity held = Robolectric.buildActivity(ManageProfessionalActivity.class, manage).setup().get();
        // The title is filled after the plan is looked up, so it is polled until it starts with
        // the 12 months.
        TestUi.waitFor(() -> held.titleText.getText().toString().startsWith("12 "));
        View screen = held.getWindow().getDecorView();
        ScreensTest.words(screen, R.id.btn_back, R.string.back, R.id.btn_manage_billing, R.string.manage);
        ((androidx.recyclerview.widget.RecyclerView) held.findViewById(R.id.recycler)).scrollToPosition(4); // the equalizer row
        ScreensTest.idle();
        // The expected link is built with the app's own helper and language, and one TextView must
        // hold it whole.
        String help = InitRequests.buildHelpUrl(15, i_2.I().getLanguage()); // its help link shows whole
        assertNotNull(help, TestUi.find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(help)));
        // The manage-billing button opens a dialog whose words and buttons are checked before its
        // close button dismisses it.
        ScreensTest.tap(held.findViewById(R.id.btn_manage_billing));
        View dialog = TestUi.dialogView(); // its texts and buttons whole in the window
        ScreensTest.words(dialog, R.id.btn_close, R.string.close_button);
        ScreensTest.readable(dialog, (TextView) dialog.findViewById(R.id.btn_support),
                (TextView) dialog.findViewById(R.id.btn_manage_billing), (TextView) dialog.findViewById(R.id.btn_sheet_close));
        ScreensTest.unbroken(dialog);
        ScreensTest.tap(dialog.findViewById(R.id.btn_sheet_close));
        assertFalse(dialog.isShown());
    }

    /** The tools tab's pro banner opens the pro page. */
    @Test
    public void toolsProBannerOpensTheProPage() {
        com.solvavan.superrecorder.activity.HomeActivity home = Robolectric.buildActivity(com.solvavan.superrecorder.activity.HomeActivity.class).setup().get();
        TestUi.tap(TestUi.waitFor(() -> TestUi.toolsTab(home).findViewById(R.id.fl_pro)));
        // Each poll takes the next started activity, so whatever Home started on its own is passed
        // over until the guide page appears.
        TestUi.waitFor(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            return i != null && GuideProActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }

    /** The bill list, from the settings row once signed in: a page whose request failed is asked for again, not skipped. */
    @Test
    public void billPageWhoseRequestFailedIsAskedForAgain() throws Exception {
        // The real bill host is saved so that the finally block puts it back even when an
        // assertion fails.
        String host = System.getProperty("recorder_service.base_url");
        try {
            CloudSttTest.pro(); // the subscription's minutes are the account's first bill
            SettingActivity settings = SettingsTest.settingsFromHome();
            TestUi.tap(settings.findViewById(R.id.settings_bill_list));
            CloudSttTest.signIn(SettingsTest.next());
            // Port 1 on the loopback address refuses the connection, so the bill page's first
            // request fails.
            System.setProperty("recorder_service.base_url", "http://127.0.0.1:1"); // the bill host unreachable
            TestUi.tap(settings.findViewById(R.id.settings_bill_list));
            BillActivity bills = SettingsTest.opened(BillActivity.class);
            BillListLoader loader = bills.adapter.loader;
            // Waits until the failed attempt has ended before the host is restored.
            TestUi.waitFor(() -> !loader.loading);
            System.setProperty("recorder_service.base_url", host);
            // The failed request must not have moved the loader on: this call has to fetch page
            // one again, which the "#1" row below shows.
            loader.loadNextPage(); // the first page again, not the one after it
            RecyclerView list = bills.findViewById(R.id.list_view);
            String row = TestUi.waitFor(() -> {
                TextView row0 = (TextView) list.getChildAt(0);
                // Null while the list is empty or shows the empty-list text, so waitFor keeps
                // polling until a bill row is drawn.
                return row0 == null || bills.getString(R.string.empty_list).contentEquals(row0.getText()) ? null : row0.getText().toString();
            });
            assertTrue(row, row.endsWith("#1  21:00"));
        } finally {
            System.setProperty("recorder_service.base_url", host);
            new CloudSttTest().unpaid();
        }
    }

    @Test
    public void weChatPayCallbackNeverSucceeds() {
        List<Object> heard = new ArrayList<>();
        // Every billing event is recorded. With the pending id set, a result that was wrongly
        // accepted would show as an event or as a changed id.
        AppComponents.constants.billingManager.addListener(heard::add);
        AppComponents.constants.billingManager.pendingTransId = "T1";
        // a pay result as WeChat sends it (command 9, errCode 0); without WeChat its checksum cannot match
        Intent result = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_sdkVersion", 0x27000d00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", new byte[]{1, 2, 3}).putExtra("_wxapi_command_type", 9)
                .putExtra("_wxapi_baseresp_errcode", 0);
        // The pay result carries an errCode of 0, but its checksum is made up. After the looper
        // idles, nothing may be reported, the pending id must be kept and pro must stay off.
        Robolectric.buildActivity(WXPayEntryActivity.class, result).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        assertEquals("T1", AppComponents.constants.billingManager.pendingTransId);
        assertFalse(i_2.t());
    }
}
