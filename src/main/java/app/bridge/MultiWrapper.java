/*
 * Gives one final class many interface roles: each interface method casts `target` to the type
 * that role needs, such as a MediaCodec, an OnlineRecorder, a SizeSource, a PooledAllocator or a
 * WebView profile store, and forwards the call. The constructor decides which role applies by what
 * it stores in `target` and `kind`. `toString` branches on `kind`, and only kind 9 gets its own
 * ArrayList from the constructor. `getInstance` lazily creates one shared kind-3 wrapper around
 * the WebView profile store, which `getProfile` then reads. A method called on a wrapper whose
 * target has another type fails with ClassCastException. Several interface methods are empty.
 */
package app.bridge;

import android.media.MediaCodec;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import io.grpc.netty.shaded.io.netty.util.internal.StringUtil;
import app.core2.ResultListener;
import app.core2.ResultRef;
import app.net.MainThread;
import app.task4.OnlineRecorder;
import buffer.Arena;
import buffer.PooledAllocator;
import callbacks.StatusCallback;
import jsonbind.PropertyCollector;
import transport.SizeSource;
import util.callback.IntCallback;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.welnedor.feedbacklib.activity.PreviewPictureActivity;

import io.grpc.netty.shaded.io.netty.internal.tcnative.SniHostNameMatcher;

import java.util.ArrayList;
import java.util.Objects;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class MultiWrapper implements androidx.core.view.OnApplyWindowInsetsListener, codec.BufferEnqueuer, introspect.MemberQuery, ResultListener, IntCallback, StatusCallback, SniHostNameMatcher {
    /**
     * Filled by getInstance on its first call and returned on every later call.
     */
    public static MultiWrapper instance;
    // Selects the role of this wrapper, e.g. 9 collects strings and 11 describes a PooledAllocator.
    public int kind;
    /**
     * Delegate object whose runtime type must match the interface method being called, since each
     * method casts it without checking.
     */
    public Object target;

    /**
     * Passes offset 0 and takes the crypto info from `info`, reordering timeUs and flags into
     * MediaCodec's argument order.
     */
    @Override
    public final void queueSecureInput(int index, decoder.SecureBufferInfo info, long timeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, info.cryptoInfo, timeUs, flags);
    }

    @Override
    public final void setParameters2(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * Offset is fixed at 0, so `size` counts from the start of the codec buffer; timeUs and flags
     * swap places to fit MediaCodec's signature.
     */
    @Override
    public final void queueInputBuffer2(int index, int size, int flags, long timeUs) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    /**
     * Has nothing to wait for, because the queue methods above call the codec directly.
     */
    @Override
    public final void waitUntilQueued() {
    }

    /**
     * Treats `state` as a countdown that is checked before it is decremented. For example, with
     * state 1 it becomes 0 and postTask runs. On the next error, state 0 becomes -1 and the
     * recorder stops.
     */
    @Override
    public final void onError(int i) {
        OnlineRecorder onlineRecorder = (OnlineRecorder) this.target;
        int state = onlineRecorder.state;
        onlineRecorder.state = state - 1;
        if (state > 0) {
            onlineRecorder.postTask();
        } else {
            onlineRecorder.stop();
            MainThread.post((OnlineRecorder) this.target, 3, 3, 0, null);
        }
    }

    @Override
    public final int getSize() {
        // Reads through the source's delegate on each call instead of caching the size.
        return ((SizeSource) this.target).delegate.getSize();
    }

    @Override
    public final void onIndex(int i) {
        ((PreviewPictureActivity) this.target).finish();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onResult(ResultRef resultRef) {
        OnlineRecorder onlineRecorder = (OnlineRecorder) this.target;
        onlineRecorder.state = 3;
        // Progress is kept only when the order key matches; Objects.equals treats two nulls as a
        // match. A different key zeroes the counters and reconnects, reporting the audio time
        // (now 0) as the first segment.
        if (!Objects.equals(onlineRecorder.client.token, resultRef.orderKey)) {
            // Same object as onlineRecorder, cast again.
            OnlineRecorder recorder = (OnlineRecorder) this.target;
            recorder.audioTimeMs = 0;
            recorder.segmentStartMs = 0;
            recorder.bytesWritten = 0L;
            recorder.segmentIndex = 0;
            recorder.startTimeMs = 0L;
            recorder.reconnect(recorder.audioTimeMs);
        }
    }

    /** No kind of this wrapper holds an SSL engine map, so no SNI host name is matched. */
    @Override
    public final boolean match(long ssl, String hostname) {
        return false;
    }

    /**
     * SizeSource wrappers are given kind 10.
     */
    public MultiWrapper(SizeSource source) {
        this(source, 10);
    }

    /**
     * Kinds other than 9 leave `target` null, so only kind 9 can use addValue and addKeyValue
     * after this constructor.
     */
    public MultiWrapper(int i) {
        this.kind = i;
        if (i != 9) {
            return;
        }
        this.target = new ArrayList();
    }

    public MultiWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The feature check runs on every call, before the cache is consulted, so an unsupported
     * device gets UnsupportedOperationException even after the instance exists.
     */
    public static MultiWrapper getInstance() {
        if (!androidx.webkit.internal.WebViewFeatureInternal.MULTI_PROFILE.isSupported()) {
            throw androidx.webkit.internal.WebViewFeatureInternal.getUnsupportedOperationException();
        }
        if (instance == null) {
            instance = new MultiWrapper(androidx.webkit.internal.WebViewGlueCommunicator.getFactory().getProfileStore(), 3);
        }
        return instance;
    }

    /**
     * String.valueOf turns a null argument into the text "null" rather than failing.
     */
    public final void addValue(Object obj) {
        ((ArrayList) this.target).add(String.valueOf(obj));
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final String toString() {
        // Kind 9 prints the collected list, for example "[a, size=5]". Kind 11 prints an allocator
        // summary. Every other kind falls back to Object.toString.
        switch (this.kind) {
            case 9:
                return ((ArrayList) this.target).toString();
            case 11: {
                StringBuilder sb = new StringBuilder(256);
                sb.append(StringUtil.simpleClassName(this));
                sb.append("(usedHeapMemory: ");
                sb.append(PooledAllocator.usedMemory(((PooledAllocator) this.target).heapArenas));
                sb.append("; usedDirectMemory: ");
                sb.append(PooledAllocator.usedMemory(((PooledAllocator) this.target).directArenas));
                sb.append("; numHeapArenas: ");
                sb.append(((PooledAllocator) this.target).heapArenaMetrics.size());
                sb.append("; numDirectArenas: ");
                sb.append(((PooledAllocator) this.target).directArenaMetrics.size());
                sb.append("; smallCacheSize: ");
                sb.append(((PooledAllocator) this.target).smallCacheSize);
                sb.append("; normalCacheSize: ");
                sb.append(((PooledAllocator) this.target).normalCacheSize);
                sb.append("; numThreadLocalCaches: ");
                PooledAllocator allocator = (PooledAllocator) this.target;
                // Thread caches are counted from the heap arenas, or from the direct arenas when
                // the heap array is null; if both are null the count stays 0. For example, heap
                // arenas with 3 and 1 thread caches give 4.
                Arena[] arenas = allocator.heapArenas;
                if (arenas == null) {
                    arenas = allocator.directArenas;
                }
                int threadCaches = 0;
                if (arenas != null) {
                    for (Arena arena : arenas) {
                        threadCaches += arena.numThreadCaches.get();
                    }
                }
                sb.append(threadCaches);
                sb.append("; chunkSize: ");
                return android.support.v4.media.a_2.o(sb, ((PooledAllocator) this.target).chunkSize, ')');
            }
            default:
                return super.toString();
        }
    }

    /**
     * The key is the second argument, so addKeyValue(5, "size") adds "size=5"; a null value gives
     * "size=null".
     */
    public final void addKeyValue(Object obj, String str) {
        ((ArrayList) this.target).add(str + "=" + obj);
    }

    /**
     * Needs a ProfileStoreBoundaryInterface target, as getInstance supplies. The store creates the
     * profile if the name is new, and the result is cast to ProfileBoundaryInterface before being
     * wrapped.
     */
    public final webcompat.ProfileHandle getProfile(String str) {
        if (!androidx.webkit.internal.WebViewFeatureInternal.MULTI_PROFILE.isSupported()) {
            throw androidx.webkit.internal.WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return new webcompat.ProfileHandle(BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) this.target).getOrCreateProfile(str)));
    }

    @Override
    public final Object hasTypeId(AnnotatedMember annotatedMember) {
        return ((PropertyCollector) this.target).annotationIntrospector.isTypeId(annotatedMember);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        int adjustedTop = ((ApplyMode) this.target).adjustTopInset(insets, null);
        if (top != adjustedTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
            androidx.core.graphics.Insets edgeInsets = androidx.core.graphics.Insets.of(left, adjustedTop, right, bottom);
            builder.setSystemWindowInsets(edgeInsets);
            insets = builder.build();
        }
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
