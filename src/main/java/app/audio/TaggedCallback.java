/*
 * Implements many callback interfaces over one stored target, and each method casts that target to
 * its own expected type. kind matters only in apply and invoke. In invoke it sends MediaMetadata
 * (0) or DeviceInfo (1) changes to a Player.Listener, and in apply it picks the b_2 helper for 4.
 * The methods for seeking, position display, insets, deferred providers, tasks and character
 * matching all ignore kind.
 */
package app.audio;

import android.text.Html;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.j5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchView;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.activity.VideoToAudioActivity;
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer;

import java.util.BitSet;
import java.util.Locale;

import app.events.AddressOrBuilder;
import app.function.Function;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

public final class TaggedCallback implements app.push2.ValueCallback, Function, androidx.core.view.OnApplyWindowInsetsListener, Deferred.DeferredHandler, Continuation, com.mbridge.msdk.config.activity.backdispatcher.b_2, app.seekbar.SeekListener, app.dorrivia.OnSectionChangedListener, app.text.CharPredicate {
    public final int kind;
    public final Object target;

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        VCCpt.g((VCCpt) this.target);
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.C((Function) this.target, (j5_2) o);
            default:
                return AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) this.target, (j5_2) o);
        }
    }

    @Override
    public final void onSeekTo(final long progress, boolean tracking) {
        SimpleAudioPlayer audioPlayer;
        final SetVolumeActivity activity;
        // When tracking is true the call only null-checks the activity and returns, so the player
        // is sought only on a call with tracking false.
        if (tracking) {
            activity = (SetVolumeActivity) this.target;
            activity.getClass();
            return;
        }
        audioPlayer = (activity = (SetVolumeActivity) this.target).audioPlayer;
        // Whether the player is currently playing is passed along with the position, so the seek
        // can keep that state.
        audioPlayer.player.seek(progress, (audioPlayer.player == null) ? false : audioPlayer.player.isPlaying());
    }

    public final void showPosition(final long n) {
        VideoToAudioActivity activity;
        // n is in milliseconds. The tip is shown only for positive n, while the start and end
        // times are stored for any n. Example: n = 2500 formats 2.5 seconds into the cut_tip
        // string, which is then parsed as HTML.
        if (n > 0L) {
            activity = (VideoToAudioActivity) this.target;
            activity.timeText.setText(Html.fromHtml(String.format(Locale.getDefault(), activity.getString(R.string.cut_tip), n / 1000.0f)));
        }
        activity = (VideoToAudioActivity) this.target;
        // The start is read from the section view on each call, while n becomes the end.
        activity.startMs = activity.dorriViaView.getSectionStartTime();
        activity.endMs = n;
    }

    @Override
    public final void handle(Provider provider) {
        RemoteConfigDeferredProxy.a(((CrashlyticsRemoteConfigListener) this.target), provider);
    }

    @Override
    public final void invoke(Object o) {
        // Kinds 0 and 1 deliver the target as new metadata or device info. Any other kind only
        // null-checks the listener and does nothing else.
        switch (this.kind) {
            case 0:
                ((Player.Listener) o).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 1:
                ((Player.Listener) o).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            default:
                ((AddressOrBuilder) o).getClass();
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // SearchView's own status-bar spacer listener is private; its public spacer switch is the
        // nearest call: the spacer is shown while the insets have a top.
        ((SearchView) this.target).setStatusBarSpacerEnabled(insets.getSystemWindowInsetTop() > 0);
        // The insets are returned as received, with nothing consumed.
        return insets;
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.j((FirebaseRemoteConfig) this.target, task);
    }

    @Override
    public final boolean matches(char c) {
        // A character matches when the bit at its char value is set; char widens to int, so the
        // indices run from 0 to 65535.
        return ((BitSet) this.target).get(c);
    }
}
