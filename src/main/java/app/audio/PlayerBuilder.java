/*
 * Collects the settings a player is built from and turns them into one ExoPlayer2. The constructor
 * gives every field a default value. It wraps the renderer, media-source, track-selector,
 * load-control and bandwidth-meter factories as Guava suppliers, which are created here but not
 * called. Four fields are non-final, so callers can replace three of the factories or the looper
 * after construction and before build. build marks the builder as used and passes the whole
 * builder, rather than copies of its fields, to ExoPlayer2.
 */
package app.audio;

import android.content.Context;
import android.os.Looper;

import app.ads.SelectorFunction;

import app.media.AudioAttributes;
import app.push2.BufferUtil;
import app.push2.Clock;
import app.push2.DefaultClock;
import app.tracks.TrackSelector;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

public final class PlayerBuilder {
    public final LivePlaybackSpeedControl livePlaybackSpeedControl;
    public final Function analyticsCollectorFactory;
    public final AudioAttributes audioAttributes;
    public final Supplier bandwidthMeterFactory;
    public boolean built;
    public Supplier loadControlFactory;
    public final Supplier mediaSourceFactory;
    public final boolean pauseAtEndOfMediaItems;
    public final int priority;
    public Supplier rendererFactory;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final SeekSettings seekParameters;
    public Supplier trackSelectorFactory;
    public final int videoScalingMode;
    public final Context context;
    public final Clock clock;
    public final long detachSurfaceTimeoutMs;
    public final boolean handleAudioFocus;
    public Looper looper;
    public final long playerReleaseTimeoutMs;
    public final long releaseTimeoutMs;
    public final String tag;

    /**
     * Only the context comes from the caller. The suppliers capture it, so each later get can
     * create a new renderer provider or track selector for that same context.
     */
    public PlayerBuilder(final Context context) {
        Supplier rendererSupplier = () -> new RendererProvider(context);
        MediaSourceSupplier mediaSourceSupplier = new MediaSourceSupplier(context);
        Supplier trackSelectorSupplier = () -> new TrackSelector(context);
        LoadControlSupplier loadControlSupplier = new LoadControlSupplier(0);
        BandwidthMeterSupplier bandwidthMeterSupplier = new BandwidthMeterSupplier(context);
        SelectorFunction selectorFunction = new SelectorFunction(1);
        // Dereferences context so that a null argument throws NullPointerException here, before
        // any field is set.
        context.getClass();
        this.context = context;
        this.rendererFactory = rendererSupplier;
        this.mediaSourceFactory = mediaSourceSupplier;
        this.trackSelectorFactory = trackSelectorSupplier;
        this.loadControlFactory = loadControlSupplier;
        this.bandwidthMeterFactory = bandwidthMeterSupplier;
        this.analyticsCollectorFactory = selectorFunction;
        int i = BufferUtil.sdkLevel;
        Looper myLooper = Looper.myLooper();
        // Uses the calling thread's looper when it has one and the main looper otherwise, so a
        // builder created on a plain worker thread targets the main thread.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.audioAttributes = AudioAttributes.DEFAULT;
        this.priority = 1;
        this.handleAudioFocus = true;
        this.seekParameters = SeekSettings.DEFAULT;
        this.seekBackIncrementMs = 5000;
        this.seekForwardIncrementMs = 15000;
        this.releaseTimeoutMs = 3000;
        // Both live-speed bounds pass through BufferUtil.toMicros before they reach
        // LivePlaybackSpeedControl, together with the 0.999f factor.
        long G = BufferUtil.toMicros(20L);
        long G2 = BufferUtil.toMicros(500L);
        float f = 0.999f;
        this.livePlaybackSpeedControl = new LivePlaybackSpeedControl(G, G2, f);
        this.clock = DefaultClock.INSTANCE;
        this.detachSurfaceTimeoutMs = 500L;
        this.playerReleaseTimeoutMs = 2000L;
        this.pauseAtEndOfMediaItems = true;
        this.tag = "";
        this.videoScalingMode = -1000;
    }

    public final ExoPlayer2 build() {
        // Hands the negated built flag to k0_2.o before setting it, so the flag is read before it
        // is marked.
        androidx.transition.k0_2.o(!this.built);
        this.built = true;
        return new ExoPlayer2(this);
    }
}
