/*
 * Runs one deferred callback picked by taskType, carrying up to three objects in target, argument
 * and extra. Tasks built with the three-argument constructor leave extra null, so a branch that
 * reads extra receives null. Type 0 turns a track format and its info into a player event, and
 * types 1 to 7 pass their objects to static methods of library classes. Every other type opens a
 * capture dialog for a live activity. Each branch casts at run time, so wrong types surface as
 * ClassCastException only when the task runs.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.e3_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.B2;
import com.ironsource.Ce$a;
import com.ironsource.c9_2;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.pe_2;
import com.ironsource.te_2;

import java.util.List;

import app.core2.DataCursor;
import app.adapter.SegmentKey;
import app.adbridge.AdEventTarget;
import app.audio.EventListener2;
import app.audio.ExoPlayer2;
import app.audio.MediaTrackInfo;
import app.audio.ForwardingCallback2;
import app.audio4.ActionCallback;
import app.audio4.ScreenCapture;
import app.dialog.BaseDialog;
import app.dialog.CaptureDialog;

public final class DispatchTask implements Runnable {
  public final int taskType;
  public final Object target;
  public final Object argument;
  public final Object extra;

  /**
   * The constructor stores arguments out of order: owner goes to target, callback to argument, and
   * argument to extra.
   */
  // The form TaskRunnable case 1 posts: type first, then the owner and its argument.
  public DispatchTask(int callbackType, Object owner, Object callback) {
    this(owner, callbackType, callback, null);
  }

  public DispatchTask(Object owner, int callbackType, Object callback, Object argument) {
    this.taskType = callbackType;
    this.target = owner;
    this.argument = callback;
    this.extra = argument;
  }

  @Override
  public final void run() {
    int taskType = this.taskType;
    Object extra = this.extra;
    Object argument = this.argument;
    Object target = this.target;
    switch (taskType) {
      case 0:
        // The holder's headerStore must be an EventListener2 whose player owns a DataCursor. The
        // event is keyed with a fresh SegmentKey and dispatched under code 1009.
        HeaderStore holder = (HeaderStore) target;
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) argument;
        MediaTrackInfo info = (MediaTrackInfo) extra;
        EventListener2 l = (EventListener2) holder.headerStore;
        ExoPlayer2 player = l.player;
        // getClass makes a missing player fail here with NullPointerException, before the cursor
        // is read.
        player.getClass();
        DataCursor cursor = (DataCursor) player.cursor;
        SegmentKey key = cursor.newSegmentKey();
        cursor.dispatch(key,
                        1009,
                        new com.google.firebase.remoteconfig.a_2(key, format, info));
        return;
      case 1:
        g1_2.c((g1_2) target, (h1_2) argument, (AdEventTarget) extra);
        return;
      case 2:
        MaxAdViewImpl.l(
            (MaxAdViewImpl) target,
            (com.applovin.impl.mediation.ads.a_2.a_3) argument,
            (com.applovin.impl.i_2) extra);
        return;
      case 3:
        MaxFullscreenAdImpl.b_2.b(
            (MaxFullscreenAdImpl.b_2) target, (e3_2) argument, (MaxAd) extra);
        return;
      case 4:
        v2_2.J(
            (AppLovinAdViewEventListener) target, (AppLovinAd) argument, (AppLovinAdView) extra);
        return;
      case 5:
        B2.K((B2) target, (View) argument, (FrameLayout.LayoutParams) extra);
        return;
      case 6:
        Ce$a.c((te_2) target, (pe_2) argument, (c9_2) extra);
        return;
      case 7:
        com.ironsource.mediationsdk.c_2.d((AdapterBaseInterface) target, (String) argument, (List) extra);
        return;
      default:
        ScreenCapture screenCapture = (ScreenCapture) target;
        Activity activity = (Activity) argument;
        ForwardingCallback2 forwardingCallback2 = (ForwardingCallback2) extra;

        // Null check on screenCapture before any UI work starts.
        screenCapture.getClass();
        // A dialog needs a live activity window, so nothing is shown for a finishing or destroyed
        // activity and the forwarding callback is never invoked.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
          BaseDialog dialog = new CaptureDialog(activity);
          // The callback gets the capture object, the activity and the forwarding callback
          // together. It is assigned before buildDialog and show, so it is already in place once
          // the dialog is visible.
          dialog.callback = new ActionCallback(screenCapture, activity, forwardingCallback2);
          dialog.buildDialog().show();
          return;
        }
        return;
    }
  }
}
