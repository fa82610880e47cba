/*
 * Runs one deferred action chosen by kind, with a target and an argument cast at run time to the
 * types the branch expects. Kind 0 dispatches a payload as a player event, kind 1 applies a stream
 * selection, and kind 2 schedules a delayed task on the main looper. Kinds 3 to 9 forward the pair
 * to library callbacks, kind 10 completes a Dropbox sign-in, and every other kind dismisses a
 * popup and notifies its callback. The sign-in branch reports each of its three outcomes through a
 * runnable run on the activity's UI thread.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.d3_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.v2_2;
import com.applovin.impl.y1_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.solvavan.superrecorder.helper.cloudsync.activity.DropboxAuthActivity;

import java.util.List;
import java.util.Random;

import app.ads.DispatchRunnable3;
import app.adapter.GuideParams;
import app.core2.DataCursor;
import app.adapter.SegmentKey;
import app.audio.EventListener2;
import app.cloudsync.DropboxCredential;
import app.cloudsync2.AccountInfo;
import androidx.core.os.HandlerCompat;
import app.payload.EventPayload;
import app.stream.SelectionInfo;
import app.stream.StreamController;
import runner.DelayedRunnable;
import app.text.StringUtils;
import app.transcript.PlayerHost;
import app.holder.BaseViewHolder;

public final class MultiTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public MultiTask(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    // Shared fallback for a missing token or account id, and the value handed to the popup
    // callback.
    String str = "";
    int kind = this.kind;
    Object extra = this.argument;
    Object owner = this.target;
    switch (kind) {
      case 0:
        // Same path as the other payload tasks, but GuideParams is built with 3 and dispatched
        // under code 1032.
        HeaderStore h = (HeaderStore) owner;
        EventPayload ampAmplitude = (EventPayload) extra;
        EventListener2 l = (EventListener2) h.headerStore;
        DataCursor res = (DataCursor) l.player.cursor;
        SegmentKey key = res.newSegmentKey();
        GuideParams th = new GuideParams(3, key, ampAmplitude);
        res.dispatch(key, 1032, th);
        return;
      case 1:
        StreamController controller = (StreamController) owner;
        SelectionInfo selectionInfo = (SelectionInfo) extra;
        // Null check on the controller; the selection itself is applied by SelectionInfo.
        controller.getClass();
        selectionInfo.apply();
        return;
      case 2:
        ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) owner;
        Context context = (Context) extra;
        profileInstallerInitializer.getClass();
        Handler handler = null;
        // Both branches post to the main looper. API 28+ goes through HandlerCompat.createAsync.
        if (Build.VERSION.SDK_INT >= 28) {
          Looper looper = Looper.getMainLooper();
          handler = HandlerCompat.createAsync(looper);
        } else {
          Looper looper2 = Looper.getMainLooper();
          handler = new Handler(looper2);
        }
        // The delay is 5000 ms plus a random jitter in [0, 1000), so 5000 to 5999 ms.
        // Math.max(1000, 1) always yields 1000, which keeps nextInt's bound positive.
        Random random = new Random();
        int jitterBound = Math.max(1000, 1);
        int jitter = random.nextInt(jitterBound);
        int delay = 5000 + jitter;
        DelayedRunnable delayedRunnable = new DelayedRunnable(context, 1);
        handler.postDelayed(delayedRunnable, delay);
        return;
      case 3:
        MaxAdViewImpl.d((MaxAdViewImpl) owner, (d3_2) extra);
        return;
      case 4:
        com.applovin.impl.mediation.h_2.b((com.applovin.impl.mediation.h_2) owner, (Runnable) extra);
        return;
      case 5:
        AppLovinAdDisplayListener appLovinAdDisplayListener = (AppLovinAdDisplayListener) owner;
        AppLovinAd appLovinAd = (AppLovinAd) extra;
        v2_2.O(appLovinAdDisplayListener, appLovinAd);
        return;
      case 6:
        y1_2.d((com.applovin.impl.adview.g_2) owner, (Runnable) extra);
        return;
      case 7:
        // Delivers a cache removal to its listener on whichever thread runs this task.
        RemovalListener removalListener = (RemovalListener) owner;
        RemovalNotification removalNotification = (RemovalNotification) extra;
        removalListener.onRemoval(removalNotification);
        return;
      case 8:
        DefaultFirebaseAppCheck defaultFirebaseAppCheck = (DefaultFirebaseAppCheck) owner;
        AppCheckToken appCheckToken = (AppCheckToken) extra;
        DefaultFirebaseAppCheck.f(defaultFirebaseAppCheck, appCheckToken);
        return;
      case 9:
        UserMetadata userMetadata = (UserMetadata) owner;
        List list = (List) extra;
        UserMetadata.b(userMetadata, list);
        return;
      case 10:
        DropboxCredential oAuth = (DropboxCredential) owner;
        Activity activity = (DropboxAuthActivity) extra;
        // A null token becomes an empty string and is then caught by the blank check below.
        String token = oAuth.accessToken;
        if (token == null) {
          token = str;
        }
        Long expiresAt = oAuth.expiresAt;
        long expiresInSeconds = 0;
        // expiresAt, in epoch milliseconds, becomes the whole seconds left, truncated. A null,
        // zero or past expiry leaves 0. Example: an expiry 90,500 ms ahead gives 90.
        long expiryMillis = expiresAt != null ? expiresAt : 0L;
        if (expiryMillis > 0L) {
          long currentTimeMillis = System.currentTimeMillis();
          long remaining = ((expiryMillis - currentTimeMillis) / 1000);
          if (remaining >= 0L) {
            expiresInSeconds = remaining;
          }
        }
        // Without a token, no account lookup and no save happen; DelayedRunnable with code 19 runs
        // on the UI thread instead.
        boolean isNullOrEmpty = StringUtils.isBlank(token);
        if (isNullOrEmpty) {
          Log.w("CloudSync", "Dropbox auth missing accessToken (unexpected, SDK contract)");
          DelayedRunnable delayedRunnable2 = new DelayedRunnable(activity, 19);
          activity.runOnUiThread(delayedRunnable2);
          return;
        }
        // A null result, or one with a blank account id, takes the DispatchRunnable3 path below,
        // and nothing is saved.
        AccountInfo accountInfo = androidx.work.z_2.fetchAccountInfo(token);
        String uid = null;
        if (accountInfo != null) {
          uid = accountInfo.getAccountId();
        }
        if (uid == null) {
          uid = str;
        }
        boolean isNullOrEmpty2 = StringUtils.isBlank(uid);
        if (isNullOrEmpty2) {
          Log.w("CloudSync", "Dropbox auth missing accountId (fetchAccountInfo returned null)");
          DispatchRunnable3 uiHintFinishActivityRunnable = new DispatchRunnable3(activity, 16);
          activity.runOnUiThread(uiHintFinishActivityRunnable);
          return;
        }
        androidx.work.z_2.saveOAuthTokens(uid, token, oAuth.refreshToken, expiresInSeconds);
        int length = uid.length();
        // Only the id's length is logged, so neither the token nor the account id reaches the log.
        Log.i("CloudSync", "Dropbox auth success accountIdLength=".concat(String.valueOf(length)));
        // Success is reported on the UI thread with the account id and the looked-up AccountInfo,
        // after the tokens are saved.
        com.applovin.impl.mediation.q_2 authCallbackFinishedRunnable =
            new com.applovin.impl.mediation.q_2(activity, 3, uid, accountInfo);
        activity.runOnUiThread(authCallbackFinishedRunnable);
        return;
      default:
        BaseViewHolder popup = (BaseViewHolder) owner;
        PlayerHost onSelectOptionSingle = (PlayerHost) extra;
        // The popup is dismissed first; a null callback only skips the notification.
        popup.dismiss();
        if (onSelectOptionSingle != null) {
          onSelectOptionSingle.callback.invoke(str);
          return;
        }
        return;
    }
  }
}
