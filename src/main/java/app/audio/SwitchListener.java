/*
 * Like SwitchCallback, each instance pairs a target with a kind and forwards each interface call
 * to a static helper or a method on the cast target. Only onActivityResult and invoke look at
 * kind. The other methods ignore it and each expects one fixed target type.
 */
package app.audio;

import app.adapter.ItemHolder;
import app.launch.ViewCallback;
import androidx.media3.common.Player;
import app.push2.ValueConsumer;
import app.util2.Transformer;
import audio.editor.ProgressListener;

import com.applovin.impl.j5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.L2;
import com.ironsource.N2;
import com.ironsource.dc;
import com.ironsource.wa_2;
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;
import com.microsoft.identity.common.logging.Logger;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.vungle.ads.internal.ui.view.VideoContentView;

public final class SwitchListener implements ValueConsumer, Transformer, Deferred.DeferredHandler, E, N2, ViewCallback, ProgressListener, com.vungle.ads.internal.ui.view.h_2 {

    public final Object target;
    public final int kind;

    public SwitchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public B a(C c, I location) {
        return dc.l((dc) target, c, location);
    }

    @Override
    public void onVideoTransformed(float scaleX, float scaleY) {
        VideoContentView.b((VideoContentView) target, scaleX, scaleY);
    }

    /**
     * Maps progress 0–100 onto 0–9, caps the result at 9 and adds 91. For example, progress 50
     * gives (int)(0.5 × 9) = 4 and shows 95%, and progress 100 gives 9 and shows 100%.
     */
    @Override
    public void onProgress(int progress) {
        // The last stage of the conversion is shown as 91% to 100%
        ((VoiceChangeActivity) target).pendingPlayback.setValueText(
            Math.min(9, (int) (progress / 100.0F * 9.0F)) + 91 + "%");
    }

    @Override
    public Object apply(Object a) {
        return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) target, (j5_2) a);
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 7 forwards a Boolean result to the camera permission handler. Any other kind treats
        // target as the log tag string and only writes a log line.
        switch (kind) {
            case 7:
                CameraPermissionRequestHandler.b((CameraPermissionRequestHandler) target, (Boolean) result);
                break;
            default:
                int loggerValue = Logger.a;
                com.microsoft.identity.common.java.logging.Logger.info((String) target, "Legacy FIDO2 API result received.");
                break;
        }
    }

    @Override
    public L2 a(boolean b) {
        return wa_2.b((wa_2) target, b);
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 sends the playback error held in PlaybackInfo to the listener. Other kinds only
        // call getClass on the listener, so nothing is delivered.
        switch (kind) {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.Listener) listener).onPlayerErrorChanged(playbackInfo.playbackError);
                break;
            default:
                ((ItemHolder) listener).getClass();
                break;
        }

    }
}
