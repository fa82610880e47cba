/*
 * Packs a deferred call into a Runnable. The constructor records a selector, a target and an
 * argument. Later, run casts both objects to the types that selector implies and forwards them to
 * one fixed method, mostly helpers in ad SDKs. Any selector outside 0 to 17 treats the target as a
 * captured context and runs the argument inside it. Every throwable raised along the way, checked
 * or not, is rethrown unchanged.
 */
package app.ads;

import dramerex.ap1;

import android.app.Dialog;
import android.hardware.SensorEventListener;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.ironsource.Be;
import com.ironsource.If;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.sdk.controller.v_2;
import com.welnedor.android.app.activity.PacketActivity;
import com.solvavan.superrecorder.activity.BaseActivity;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import app.task.RemoteAddressBuilder;

import app.core2.OnlineSttManager;

import app.billing2.PurchaseOrder;

import app.audio.ShareDialogHolder;
import app.audio.MediaPlaylist;

import app.adapter.MediaListener;
import app.adapter.DefaultMediaListener;

import app.context.ContextCapture;
import app.context.ContextCaptures;

/** Runs one of several deferred calls, selected by {@code type}. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch in run. The caller must pair it with a target and argument of the matching
     * types, or run fails with a ClassCastException.
     */
    public final int type;
    /**
     * Receiver or first operand of the chosen call; its required type depends on the selector.
     */
    public final Object target;
    /**
     * Second operand. For selector 1 it must be a Pair whose first element is an Integer position
     * and whose second is a RemoteAddressBuilder.
     */
    public final Object argument;

    public DispatchRunnable2(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The whole dispatch sits in one try so that checked exceptions, such as those from
        // closing the context scope, can leave run even though run cannot declare them.
        try {
            final int i = this.type;
            final Object argument = this.argument;
            final Object target = this.target;
            // Most numbered cases cast both fields and pass them to one static helper with the
            // target first; case 9 alone passes the argument first.
            switch (i) {
                case 0:
                    ap1.a((ap1)target, (String)argument);
                    return;
                // Reads the listener from the MediaPlaylist held as the holder's target. It then
                // forwards the unboxed position and the builder; a null first element would throw
                // while unboxing.
                case 1: {
                    final ShareDialogHolder mediaEventListener = (ShareDialogHolder)target;
                    final Pair pair = (Pair)argument;
                    final MediaListener listener = ((MediaPlaylist)mediaEventListener.target).listener;
                    final int position = (Integer)pair.first;
                    final RemoteAddressBuilder second = (RemoteAddressBuilder)pair.second;
                    ((DefaultMediaListener)listener).onEvent(position, second);
                    return;
                }
                case 2:
                    AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)target, (com.applovin.impl.p2_2)argument);
                    return;
                case 3:
                    com.applovin.impl.h0_2.a((com.applovin.impl.h0_2)target, (SensorEventListener)argument);
                    return;
                case 4:
                    MaxFullscreenAdImpl.d((MaxFullscreenAdImpl)target, (String)argument);
                    return;
                case 5:
                    com.applovin.impl.sdk.m_2.a((com.applovin.impl.sdk.m_2)target, (AppLovinBidTokenCollectionListener)argument);
                    return;
                case 6:
                    com.applovin.impl.v2_2.n((AppLovinNativeAdEventListener)target, (AppLovinNativeAd)argument);
                    return;
                case 7:
                    com.applovin.impl.v2_2.L((AppLovinBidTokenCollectionListener)target, (String)argument);
                    return;
                case 8:
                    RolloutsStateSubscriptionsHandler.b((RolloutsStateSubscriber)target, (RolloutsState)argument);
                    return;
                case 9: {
                    final com.ironsource.te_2 source = (com.ironsource.te_2)target;
                    Be.g((com.ironsource.ne_2)argument, source);
                    return;
                }
                case 10:
                    If.d((TestSuiteActivity)target, (LevelPlayBannerAdView)argument);
                    return;
                case 11:
                    com.ironsource.m6_2.b((com.ironsource.m6_2)target, (LevelPlayAdInfo)argument);
                    return;
                case 12:
                    v_2.s_2.c((v_2.s_2)target, (String)argument);
                    return;
                case 13:
                    com.ironsource.z9.c((IronSourceError)target, (com.ironsource.z9)argument);
                    return;
                case 14:
                    com.mbridge.msdk.config.dynamic.utils.image.b_2.j((ImageView)target, (com.mbridge.msdk.video.dynview.shape.a_2)argument);
                    return;
                case 15: {
                    // Shows a loading dialog only while the activity's active flag is set. Then,
                    // whatever that flag, it asks the shared OnlineSttManager to verify the
                    // purchase using the order id, SKU and purchase token, passing the activity
                    // along.
                    final PacketActivity packetActivity = (PacketActivity)target;
                    final PurchaseOrder purchaseOrder = (PurchaseOrder)argument;
                    if (packetActivity.active) {
                        packetActivity.showLoadingDialog();
                    }
                    OnlineSttManager.getInstance().verifyPurchase(purchaseOrder.getOrderId(), purchaseOrder.getSku(), purchaseOrder.getPurchaseToken(), packetActivity);
                    return;
                }
                case 16: {
                    final BaseActivity baseActivity = (BaseActivity)target;
                    final Dialog dialog = (Dialog)argument;
                    int n = BaseActivity.DEFAULT_FLAGS;
                    // Shows the dialog through showDialogSafely, then sets the pending dialog to
                    // null.
                    baseActivity.showDialogSafely(dialog);
                    baseActivity.setPendingShowDialog(null);
                    return;
                }
                case 17:
                    com.vungle.ads.internal.ui.w_2.d((com.vungle.ads.internal.ui.w_2)target, (WebView)argument);
                    return;
                // Reached for every selector other than 0 to 17. The argument runnable executes
                // while the captured context is restored. Try-with-resources closes that scope
                // afterwards, even if the runnable throws.
                default: {
                    final ContextCapture contextCapture = (ContextCapture)target;
                    final Runnable runnable = (Runnable)argument;
                    try (AutoCloseable scope = ContextCaptures.DEFAULT.restore(contextCapture)) {
                        runnable.run();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this statement only gives run a throw to end on; no
            // value ever comes back from it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones from AutoCloseable.close(), without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
