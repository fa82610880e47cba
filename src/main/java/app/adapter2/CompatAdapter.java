/*
 * Wraps one object chosen at construction and exposes it through several unrelated interfaces,
 * with `kind` recording which role the instance plays. Each constructor fixes `kind` and
 * `adapter2`: 9 for a `ResponseSource`, 3 for a content wrapper, 5 for an application context, 6
 * for the no-argument form, and any value through `(Object, int)`. Each method casts `adapter2` to
 * the type its role expects. The menu callbacks choose that type by `kind`. The ad-view callbacks
 * forward to `AdNativeComponentView`, `getDefaultPort` reads an `ExtensionFilterOrBuilder`, and
 * `acquire` draws from a `PooledSource`. Calling a method whose expected type does not match the
 * wrapped object throws `ClassCastException`.
 */
package app.adapter2;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.b4_2;
import androidx.appcompat.widget.p2_2;
import androidx.appcompat.widget.q2_2;
import androidx.appcompat.widget.q_2;

import audio.CapabilityFlags;
import app.bridge.ResourceHolder;
import app.image.ImageDecoderConstants;
import app.queue.PollableQueue;
import app.push2.BufferUtil;

import response.ResponseSource;
import response.SourceConfig;

import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;

import hashing.LivePlaybackSpeedControl;

import emoji.ExtensionFilterBuilder;
import emoji.NamedThreadFactory;
import emoji.PlayerHost;

import pool.CustomClusterTypeBuilder;
import pool.GrpcServiceBuilder;
import pool.PooledSource;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.DurationConversions;
import support.PortProvider;

import endpoint.HashCombiner;

import enums.EcdsFilterConfigParser;

import mime.AccessToken2;

public final class CompatAdapter implements n_2, ExtensionFilterBuilder,
        ImageDecoderConstants, factory.ActionBuilder, AdComponentViewParentApi, PortProvider {

    /**
     * The single wrapped object. It is final, so an instance's role cannot change after
     * construction.
     */
    public final Object adapter2;
    /**
     * Read only by `onMenuItemSelected` and `onMenuModeChange`, where 1 means `adapter2` is an
     * `ActionMenuView` and any other value takes the default branch.
     */
    public int kind;

    public CompatAdapter(SourceConfig config) {
        kind = 9;
        adapter2 = new ResponseSource(config);
    }

    public static CompatAdapter wrap(SourceConfig config) {
        return new CompatAdapter(config);
    }

    public CompatAdapter(Uri uri,
            ClipDescription clipDescription,
            Uri linkUri) {
        kind = 3;
        // From API 25 the URI, description and link go into `content.AudioSegment`, and on older
        // levels into `ResourceHolder`, with the same three arguments in both cases.
        if (Build.VERSION.SDK_INT >= 25) {
            adapter2 = new content.AudioSegment(
                    uri, clipDescription, linkUri);
        } else {
            adapter2 = new ResourceHolder(
                    uri, clipDescription, linkUri);
        }

    }

    public CompatAdapter(endpoint.ExtensionFilterOrBuilder filter) {
        // Stored with kind 10, which `getDefaultPort` relies on by casting `adapter2` back to this
        // filter type.
        this(filter, 10);
    }

    public CompatAdapter(Context context) {
        kind = 5;
        // Keeps the application context rather than the one passed in, so holding this object does
        // not keep a shorter-lived context such as an activity reachable.
        adapter2 = context.getApplicationContext();
    }

    public final int getImageFormatFlags(androidx.media3.common.b_2 format) {
        // A null MIME type, or one that `AccessToken2.isImage` rejects, yields `create(0, 0, 0,
        // 0)`. An image type puts 4 or 1 in the first slot, for example "image/png" gives
        // `create(4, 0, 0, 0)`.
        var mimeType = format.n;
        if (mimeType == null
                || !AccessToken2.isImage(mimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0);
        }
        return CapabilityFlags.create(selectImageSupport(mimeType),
                0, 0, 0);
    }

    // 4 for image types that can be handled on this API level, 1 otherwise.
    private int selectImageSupport(String mimeType) {
        // Example: "image/avif" with `sdkInt` 33 breaks out of the switch and returns 1.
        // "image/heic" with `sdkInt` 26 returns 4. "image/gif" hits the default and returns 1.
        switch (mimeType) {
            case "image/avif":
                if (BufferUtil.sdkInt >= 34) {
                    return 4;
                }
                break;
            case "image/heic":
            case "image/heif":
                if (BufferUtil.sdkInt >= 26) {
                    return 4;
                }
                break;
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return 4;
            default:
                break;
        }
        return 1;
    }

    public CompatAdapter() {
        kind = 6;
        adapter2 = new androidx.core.view.n_2(1);
    }

    @Override
    public final Object create() {
        try {
            // Each call builds a fresh SHA-256 `MessageDigest`, so returned objects never share
            // digest state. Every Java platform must provide SHA-256, and the checked exception is
            // rethrown unchecked.
            return new LivePlaybackSpeedControl(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public CompatAdapter(Object obj, int i) {
        this.kind = i;
        this.adapter2 = obj;
    }

    @Override
    public final void initialize(DurationConversions durationConversions) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Zero core threads, at most one thread, a 15-second keep-alive and an unbounded deque.
        // Queued tasks therefore run one at a time, and the single worker exits after 15 idle
        // seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,
                1,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque(),
                threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor itself is handed to the task together with `this` and the caller's
        // argument.
        threadPoolExecutor.execute(new PlayerHost(this, 0, durationConversions, threadPoolExecutor));
    }

    @Override
    public final int getDefaultPort() {
        // Only valid for the kind-10 instance built from an `ExtensionFilterOrBuilder`.
        endpoint.ExtensionFilterOrBuilder ExtensionFilterOrBuilder = (endpoint.ExtensionFilterOrBuilder) this.adapter2;
        int i = ExtensionFilterOrBuilder.scheme;
        // An ordinal of 0 maps to 443 and 1 to 80. Any other scheme throws an `AssertionError`
        // whose message is the scheme's name followed by " not handled".
        int b = EcdsFilterConfigParser.ordinal(i);
        if (b == 0) {
            return 443;
        }
        if (b == 1) {
            return 80;
        }
        String str = HashCombiner.nameOf(i).concat(" not handled");
        AssertionError assertionError = new AssertionError(str);
        throw assertionError;
    }

    @Override
    public final void onAttachedToWindow() {
        // This and the other ad-view callbacks below each pass the wrapped view and the caller's
        // arguments to a matching static `access$` method of `AdNativeComponentView`.
        AdNativeComponentView.access$301((AdNativeComponentView) this.adapter2);
    }

    @Override
    public final void addView(View view) {
        AdNativeComponentView.access$901((AdNativeComponentView) this.adapter2, view);
    }

    @Override
    public final void addView(View view, int i) {
        AdNativeComponentView.access$1001((AdNativeComponentView) this.adapter2, view, i);
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$801((AdNativeComponentView) this.adapter2, view, i, layoutParams);
    }

    @Override
    public final void addView(View view, int i, int i2) {
        AdNativeComponentView.access$1201((AdNativeComponentView) this.adapter2, view, i, i2);
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$1101((AdNativeComponentView) this.adapter2, view, layoutParams);
    }

    @Override
    public final void bringChildToFront(View view) {
        AdNativeComponentView.access$501((AdNativeComponentView) this.adapter2, view);
    }

    @Override
    public final void onDetachedFromWindow() {
        AdNativeComponentView.access$401((AdNativeComponentView) this.adapter2);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        AdNativeComponentView.access$101((AdNativeComponentView) this.adapter2, i, i2);
    }

    @Override
    public final boolean onMenuItemSelected(p_2 menu, MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.adapter2;
        // Kind 1 reads the `ActionMenuView`'s `l` listener and returns false when it is null.
        // Every other kind casts `adapter2` to `q2_2` and delegates to its `e` listener, also
        // returning false when that is null.
        switch (i) {
            default:
                q2_2 popup = (q2_2) obj;
                p2_2 listener = (p2_2) popup.e;
                if (listener != null) {
                    return listener.onMenuItemClick(menuItem);
                }
                return false;
            case 1:
                q_2 itemClickListener = ((ActionMenuView) obj).l;
                return itemClickListener != null && ((b4_2) itemClickListener).a(menuItem);
        }
    }

    @Override
    public final void onMenuModeChange(p_2 menu) {
        // Only kind 1 forwards the mode change, and only when the view's `g` callback is set.
        // Every other kind ignores it.
        switch (this.kind) {
            case 1:
                n_2 callback = ((ActionMenuView) this.adapter2).g;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        AdNativeComponentView.access$701((AdNativeComponentView) this.adapter2, view, i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        AdNativeComponentView.access$601((AdNativeComponentView) this.adapter2, z);
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$001((AdNativeComponentView) this.adapter2, layoutParams);
    }

    @Override
    public final void setMeasuredDimension(int i, int i2) {
        AdNativeComponentView.access$201((AdNativeComponentView) this.adapter2, i, i2);
    }

    // Reuses a queued entry when one is available; otherwise a new entry is
    // created once every `limit` calls, and the default key is used in between.
    public final Object acquire() {
        Object value;
        PooledSource source = (PooledSource) adapter2;
        // Mode 0 bypasses all state and always applies the factory to `DEFAULT_KEY`.
        if (source.mode == 0) {
            value = ((ResponseSource) source).factory.apply(PooledSource.DEFAULT_KEY);
        } else {
            GrpcServiceBuilder GrpcServiceBuilder = (GrpcServiceBuilder) source.localState.get();
            PollableQueue PollableQueue = GrpcServiceBuilder.queue;
            CustomClusterTypeBuilder CustomClusterTypeBuilder = null;
            CustomClusterTypeBuilder = PollableQueue == null
                    ? null
                    : (CustomClusterTypeBuilder) PollableQueue.removeHead();
            if (CustomClusterTypeBuilder != null) {
                // A reused entry has its `age` reset to 0, and its stored value is returned
                // without calling the factory again.
                CustomClusterTypeBuilder.age = 0;
            }
            if (CustomClusterTypeBuilder == null) {
                int i = GrpcServiceBuilder.count + 1;
                GrpcServiceBuilder.count = i;
                // Example with `limit` 3 and an empty queue: calls one and two raise `count` to 1
                // and 2 and return the default-key value. Call three reaches 3, resets `count` to
                // 0 and creates a new entry.
                if (i >= GrpcServiceBuilder.limit) {
                    GrpcServiceBuilder.count = 0;
                    CustomClusterTypeBuilder = new CustomClusterTypeBuilder(GrpcServiceBuilder);
                }
                if (CustomClusterTypeBuilder != null) {
                    // The factory result is cached in the new entry's `value`, so a later call
                    // that takes this entry from the queue returns the same object. This method
                    // never puts the entry on the queue itself.
                    Object b = ((ResponseSource) source).factory.apply(CustomClusterTypeBuilder);
                    CustomClusterTypeBuilder.value = b;
                    value = b;
                } else {
                    value = ((ResponseSource) source).factory.apply(PooledSource.DEFAULT_KEY);
                }
            } else {
                value = CustomClusterTypeBuilder.value;
            }
        }
        return value;
    }
}
