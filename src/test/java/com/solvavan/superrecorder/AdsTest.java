package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import adviews.BannerAdHelper;
import android.util.Base64;
import androidx.work.z_2;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import app.audio4.AppPaths;
import app.media.PrefsStore;
import app.push2.PermissionHelper;
import app.util2.AppUtils;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.welnedor.mediation.sdk.distribution.AdapterFactory;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.welnedor.mediation.sdk.distribution.PlacementLoader;
import com.welnedor.mediation.sdk.distribution.SdkHolder;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 33: consent at start, the ad places on the stand-in networks (no fill), the events the screens log. */
@RunWith(AppTestRunner.class)
public class AdsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        AppPaths.INSTANCE.openCount = 0;
        PrefsStore.instance = null;
    }

    @After
    public void forgetSingletons() {
        TestUi.forgetSingletons();
    }

    /** The README's start: the launcher, then the Home screen it opens. */
    HomeActivity start() {
        shadowOf(app).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(main.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Consent is asked at the first start and the answer is remembered: a later start does not ask again. */
    @Test
    public void consentIsAskedOnceAndRemembered() {
        app.getSharedPreferences("superrecorder", 0).edit().putInt("open_app_times", 1).commit();
        int before = UserMessagingPlatform.formsShown;
        start();
        assertEquals(before + 1, UserMessagingPlatform.formsShown);
        start();
        assertEquals(before + 1, UserMessagingPlatform.formsShown);
    }

    /**
     * With ads allowed (fifth start, first opened two days ago, unpaid) the SDKs initialise from the placement
     * configuration; the interstitial after an edit fills nothing and the edit still ends with its results, the
     * tools list's native ad falls back to the app's own reserve ad, and the edit's event reaches the analytics.
     */
    @Test
    public void adPlacesTakeTheNoFillPathAndTheScreensGoOn() throws Exception {
        app.getSharedPreferences("superrecorder", 0).edit().putInt("open_app_times", 4)
                .putLong("first_open_app_p", System.currentTimeMillis() - 2 * 86_400_000L).commit();
        HomeActivity screen = start();
        TestUi.waitFor(SdkHolder.manager.initialized::get);

        // The tools list loads its native ad: AdMob fills none, the app's own reserve ad takes its place.
        screen.findViewById(R.id.tab_tools).performClick();
        PlacementLoader feed = SdkHolder.manager.placements.get("feed_selector");
        TestUi.waitFor(feed::isTargetLoaded);
        assertEquals("reserve", feed.getCurrentAdapter().name);
        assertTrue(feed.adapters.get(0).isFailed());

        // An edit (noise reduction of a picked recording) asks for the interstitial first: no fill, the edit goes on.
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        File wav = TestUi.wav(AppUtils.getRecorderDir(), "noisy.wav", 2000, 0.3, ms -> true);
        SelectMediaActivity picker = TestUi.toolPicker(10); // noise reduction
        TestUi.tap(TestUi.pickerRow(picker, wav));
        TestUi.waitFor(picker.confirmButton::isSelected);
        TestUi.tap(picker.confirmButton);
        TestUi.waitFor(picker::isFinishing);
        PlacementLoader interstitial = SdkHolder.manager.placements.get("interstitial_edit");
        TestUi.waitFor(() -> interstitial.rejected);
        assertFalse(MadsLog.isLoaded("interstitial_edit"));
        assertTrue(interstitial.failReason, interstitial.getCurrentAdapter() == null && interstitial.failReason != null);
        // The edit ended with its results (EditSession.finishWithResult tells "done").
        assertEquals(app.getString(R.string.done), ShadowToast.getTextOfLatestToast());

        TestUi.waitFor(() -> FirebaseAnalytics.getInstance(app).events.stream()
                .anyMatch(e -> e.params.keySet().stream().anyMatch(k -> "noise_reduction".equals(String.valueOf(e.params.get(k))))));
    }

    /**
     * The player's banner place (ads allowed) asks the banner placement for an ad: AdMob's banner fills none, the
     * place holds no ad and the player carries on.
     */
    @Test
    public void bannerPlaceTakesTheNoFillPath() throws Exception {
        app.getSharedPreferences("superrecorder", 0).edit().putInt("open_app_times", 4)
                .putLong("first_open_app_p", System.currentTimeMillis() - 2 * 86_400_000L).commit();
        TestUi.addRecording("banner.wav", 2000, ms -> true);
        start();
        TestUi.waitFor(SdkHolder.manager.initialized::get);
        Intent open = new Intent(app, AudioPlayActivity.class).putExtra("k_index", 0).putExtra("k_child_index", 0);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
        PlacementLoader banner = SdkHolder.manager.placements.get(BannerAdHelper.PLACEMENT);
        TestUi.waitFor(() -> !banner.adapters.isEmpty() && banner.adapters.get(0).isFailed());
        assertEquals("banner", banner.adapters.get(0).type);
        assertFalse(MadsLog.isLoaded(BannerAdHelper.PLACEMENT));
        android.view.ViewGroup place = TestUi.waitFor(() -> player.getCurrentFragment() == null || player.getCurrentFragment().getView() == null
                ? null : player.getCurrentFragment().getView().findViewById(R.id.ad_container));
        // No ad view in the place (the player shows the empty place again on resume while unpaid).
        assertEquals(0, place.getChildCount());
        assertFalse(player.isFinishing());
    }

    /**
     * The Tencent interstitial the SDK has loaded and rendered is ready to show, not shown: show success comes when
     * the SDK opens it.
     */
    @Test
    public void renderedTencentInterstitialIsShownOnlyWhenOpened() {
        BaseAdapter adapter = AdapterFactory.createAdapter(101, "interstitial_render", "interstitial");
        UnifiedInterstitialADListener sdk = (UnifiedInterstitialADListener) adapter;
        sdk.onADReceive();
        sdk.onRenderSuccess();
        assertTrue(adapter.isLoaded());
        assertFalse(adapter.isShown());
        sdk.onADOpened();
        assertTrue(adapter.isShown());
    }

    /** An ad request written out as JSON carries its body's bytes. */
    @Test
    public void adRequestAsJsonCarriesItsBody() {
        Request request = new Request.Builder().url("https://example.org/ad")
                .post(RequestBody.create("a=1&b=2", MediaType.get("text/plain"))).build();
        String body = z_2.requestToJson(request).get("body").getAsString();
        assertEquals("a=1&b=2", new String(Base64.decode(body, 0), StandardCharsets.UTF_8));
    }
}
