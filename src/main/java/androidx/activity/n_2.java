/*
 * Runnable in which a picks one of seven unrelated tasks on b, and b is cast to whatever type that
 * case needs. The tasks are: call ComponentActivity.access$001 while tolerating two specific
 * framework exceptions; reset an action bar overlay and animate it; finish a subchannel transport
 * handoff; hand a task to its executor; release the current thread's cached pools; process a
 * handler context; or re-apply a TextView's text. The single-argument constructor fixes a at 3.
 */
package androidx.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.common.base.Preconditions;

import io.grpc.ConnectivityState;

import net.talletra.pipeline.HandlerContext;
import pool.ThreadCache;
import pool.ThreadCacheHolder;
import subchannel.CustomHealthCheckParser;
import subchannel.ExecutorTask;
import subchannel.SubchannelSet;
import subchannel.TransportCallback;
import threadlocal.IndexedThreadLocal;
import threadlocal.ThreadValueMap;
import app.util2.TransportLogger;

public final class n_2 implements Runnable {
    public int a;
    public final Object b;

    public n_2(Object obj, int a) {
        this.a = a;
        this.b = obj;
    }

    public n_2(ExecutorTask task) {
        this(task, 3);
    }

    @Override
    public final void run() {
        Object cached = null;
        // Any a not in 0 to 5 falls to default, which treats b as a TextView.
        switch (this.a) {
            case 0:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.b);
                    return;
                } catch (IllegalStateException e) {
                    // Only an IllegalStateException with exactly this message is swallowed; any
                    // other message is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    // Likewise, only a NullPointerException with exactly this message is ignored,
                    // and every other one propagates.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.b;
                actionBarOverlayLayout.b();
                // After b() runs, view d is animated back to translationY 0 with listener x, and
                // the animator is kept in w.
                actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(0.0F).setListener(actionBarOverlayLayout.x);
                return;
            case 2:
                TransportCallback callback = (TransportCallback) this.b;
                SubchannelSet subchannelSet = callback.subchannel;
                // The pending task is cleared first, so it is null on every path below.
                subchannelSet.pendingTask = null;
                // Once shutdown has begun, no transport may be active, and the transport that just
                // became ready is shut down with the stored status instead of being used.
                if (subchannelSet.shutdownStatus != null) {
                    Preconditions.checkState(subchannelSet.activeTransport == null, "Unexpected non-null activeTransport");
                    TransportCallback listener = (TransportCallback) this.b;
                    listener.transport.shutdown(listener.subchannel.shutdownStatus);
                    return;
                }
                CustomHealthCheckParser pendingTransport = subchannelSet.pendingTransport;
                CustomHealthCheckParser readyTransport = callback.transport;
                // Only the transport the subchannel is still waiting for is promoted to active,
                // with the state set to READY; a callback for any other transport does nothing.
                if (pendingTransport == readyTransport) {
                    subchannelSet.activeTransport = readyTransport;
                    SubchannelSet owner = ((TransportCallback) this.b).subchannel;
                    owner.pendingTransport = null;
                    SubchannelSet.updateState(owner, ConnectivityState.READY);
                    return;
                }
                return;
            case 3:
                ExecutorTask task = (ExecutorTask) this.b;
                // The task is wrapped in a d0_2 and run on the task's own executor, not on the
                // current thread.
                task.executor.execute(new androidx.recyclerview.widget.d0_2(task));
                return;
            case 4:
                IndexedThreadLocal threadLocal = ((ThreadCacheHolder) this.b).cacheLocal;
                // Reads this thread's slot at cacheLocal's index directly; a missing map or an
                // UNSET value leaves cached null, so nothing is released.
                ThreadValueMap valueMap = ThreadValueMap.current();
                if (valueMap != null) {
                    Object value = valueMap.valueAt(threadLocal.index);
                    if (value != ThreadValueMap.UNSET) {
                        cached = value;
                    }
                }
                ThreadCache cache = (ThreadCache) cached;
                if (cache != null) {
                    // Releases all four caches held by this thread's entry.
                    ThreadCache.release(cache.secondCache);
                    ThreadCache.release(cache.fourthCache);
                    ThreadCache.release(cache.firstCache);
                    ThreadCache.release(cache.thirdCache);
                    return;
                }
                return;
            case 5:
                HandlerContext handlerContext = (HandlerContext) this.b;
                TransportLogger logger = HandlerContext.logger;
                handlerContext.process();
                return;
            default:
                TextView textView = (TextView) this.b;
                // The view's current text is passed back to setText, so it applies the same text
                // again.
                textView.setText(textView.getText());
                return;
        }
    }
}
