package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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

/** The pro page's billing side, as BaseProfessionalActivity drives it: plans, buy, restore, pro check. */
@RunWith(AppTestRunner.class)
public class ProTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    /** The stand-in's owned products and the cached pro state outlive a test: a later test starts unpaid. */
    @After
    public void unpaid() {
        BillingClient.testReset();
        i_2.v0(null, null);
    }

    @Test
    public void buyIsRefusedUntilPurchasedThenRestoreMakesPro() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager billing = AppHelper.getPlanCatalog(page);
        billing.startConnection();
        billing.queryPurchases();
        List<DonateProduct> plans = new ArrayList<>();
        billing.queryProductDetails(BillingManager.newSubscriptions, r -> plans.addAll((List<DonateProduct>) r));
        TestUi.waitFor(() -> plans.size() == 3);
        DonateProduct month = plans.get(0);
        assertEquals("pro_sub_month_v20", month.productId);
        assertEquals("$0.99", month.price);

        billing.launchBillingFlow2(page, month, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(i_2.t());

        BillingClient.testPurchase(month.productId);
        billing.queryPurchases();
        TestUi.waitFor(i_2::t);
    }
}
