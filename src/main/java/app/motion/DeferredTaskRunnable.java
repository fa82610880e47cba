/*
 * Wraps one of several unrelated actions in a Runnable, chosen by an integer kind and applied to a
 * target that each branch casts to the type it needs. The largest branch, kind 3, sends a load
 * report. It stamps the time, takes and zeroes the call counters, and drains the per-token drop
 * counts. It then sends the stats in a request to the observer and schedules the next report. The
 * other branches refresh a list adapter, post a handler message, retry, terminate a host once,
 * close a stream listener or run pending context work.
 */
package app.motion;

import adapter.BaseListAdapter;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.util2.TransportLogger;

import balancer.LoadReporter;
import balancer.LoadStatsStore;
import balancer.PerTokenCounter;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.util.Timestamps;

import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.lb.v1.ClientStats;
import io.grpc.lb.v1.ClientStatsPerToken;
import io.grpc.lb.v1.LoadBalanceRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import media.player.ServiceMessenger;

import observer.RequestObserver;

import net.talletra.pipeline.HandlerContext;

import rpc.MetadataCarrier;
import rpc.SelectableItem;

import transport.ControllerHost;
import transport.LayoutHolder;
import transport.RetryPolicyHolder;
import transport.TimeSource;
import transport.TransportStream;

/** Runs the deferred action selected by {@code kind} against {@code target}. */
public final class DeferredTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 6 have their own cases, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs, so a target that does not match its kind
     * fails with ClassCastException when run.
     */
    public final Object target;

    public DeferredTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((MotionLayout) target).e0.a();
                return;
            case 1:
                BaseListAdapter listAdapter = (BaseListAdapter) target;
                listAdapter.pending = false;
                listAdapter.refresh();
                return;
            case 2:
                ServiceMessenger messenger = (ServiceMessenger) target;
                // The handler is looked up twice. When it is null the message is dropped and
                // nothing else happens.
                if (ServiceMessenger.getHandler(messenger) != null) {
                    ServiceMessenger.getHandler(messenger).sendEmptyMessage(104);
                    return;
                }
                return;
            case 3:
                LoadReporter reporter = (LoadReporter) target;
                // The timer reference is dropped first, on both paths. A closed reporter is
                // therefore left with no timer handle, and no further report is scheduled.
                reporter.reportTimer = null;
                if (!reporter.closed) {
                    LoadStatsStore store = reporter.stats;
                    store.getClass();
                    ClientStats.Builder build = ClientStats.newBuilder();
                    Timestamp now = Timestamps.fromNanos(((TimeSource) store.timeSource).currentTimeNanos());
                    SingleFieldBuilderV3 timestampBuilder = build.c;
                    if (timestampBuilder == null) {
                        now.getClass();
                        build.b = now;
                    } else {
                        timestampBuilder.setMessage(now);
                    }
                    build.a |= 1;
                    build.onChanged();
                    // Each counter is swapped to zero with getAndSet, so a call counted after this
                    // read goes into the next report instead of being lost or sent twice. A period
                    // with no activity reports zeros.
                    long started = LoadStatsStore.CALLS_STARTED.getAndSet(store, 0L);
                    build.d = started;
                    build.a |= 2;
                    build.onChanged();
                    long finished = LoadStatsStore.CALLS_FINISHED.getAndSet(store, 0L);
                    build.e = finished;
                    build.a |= 4;
                    build.onChanged();
                    long failedToSend = LoadStatsStore.CALLS_FAILED_TO_SEND.getAndSet(store, 0L);
                    build.f = failedToSend;
                    build.a |= 8;
                    build.onChanged();
                    long knownReceived = LoadStatsStore.CALLS_KNOWN_RECEIVED.getAndSet(store, 0L);
                    build.g = knownReceived;
                    build.a |= 16;
                    build.onChanged();
                    // Take the drops collected so far and start a fresh map for the next report.
                    Map<String, PerTokenCounter> drops = Collections.emptyMap();
                    // Holding the store's monitor makes the emptiness check and the swap one step
                    // for any code that also locks on the store. When no drops were recorded, the
                    // old map stays and the loop below runs zero times.
                    synchronized (store) {
                        if (!store.dropsByToken.isEmpty()) {
                            drops = store.dropsByToken;
                            // The replacement map is presized to the number of tokens just taken;
                            // three tokens gives new HashMap(3).
                            store.dropsByToken = new HashMap(drops.size());
                        }
                    }
                    // One per-token entry is added for each token with its drop count.
                    // key.getClass() throws NullPointerException on a null token before anything
                    // is stored for it.
                    for (Map.Entry<String, PerTokenCounter> drop : drops.entrySet()) {
                        ClientStatsPerToken.Builder build2 = ClientStatsPerToken.newBuilder();
                        String key = drop.getKey();
                        build2.getClass();
                        key.getClass();
                        build2.b = key;
                        build2.a |= 1;
                        build2.onChanged();
                        long count = drop.getValue().count;
                        build2.c = count;
                        build2.a |= 2;
                        build2.onChanged();
                        ClientStatsPerToken pt = build2.buildPartial();
                        // buildPartial skips the required-field check, so the check is done here
                        // by hand. An incomplete message throws and abandons the whole report.
                        if (!pt.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(pt);
                        }
                        RepeatedFieldBuilderV3 dropsBuilder = build.i;
                        if (dropsBuilder == null) {
                            build.c();
                            build.h.add(pt);
                            build.onChanged();
                        } else {
                            dropsBuilder.addMessage(pt);
                        }
                    }
                    ClientStats buildPartial = build.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }
                    // Any exception from sending or from scheduling goes to handleError. The next
                    // report is scheduled only after onNext returns normally.
                    try {
                        RequestObserver requestObserver = reporter.requestObserver;
                        LoadBalanceRequest.Builder newBuild = LoadBalanceRequest.newBuilder();
                        SingleFieldBuilderV3 statsBuilder = newBuild.d;
                        if (statsBuilder == null) {
                            newBuild.b = buildPartial;
                            newBuild.onChanged();
                        } else {
                            statsBuilder.setMessage(buildPartial);
                        }
                        newBuild.a = 2;
                        requestObserver.onNext(newBuild.build());
                        reporter.scheduleNextReport();
                        return;
                    } catch (Exception error) {
                        reporter.handleError(error);
                        return;
                    }
                }
                return;
            case 4:
                ((RetryPolicyHolder) target).retryPolicy.retry();
                return;
            case 5:
                ControllerHost host = (ControllerHost) target;
                // The terminating flag makes terminate run at most once per host, however many
                // times this kind is run.
                if (!host.terminating) {
                    host.terminating = true;
                    ControllerHost.terminate(host);
                    return;
                }
                return;
            case 6:
                TransportStream call = ((LayoutHolder) target).stream;
                call.listenerClosed = true;
                // listenerClosed is set before the callback, so it is already true while the
                // listener runs. The data, progress and metadata all come from the stored close
                // result.
                call.listener.closed((SelectableItem) call.closeResult.data, (RpcProgress) call.closeResult.progress, (MetadataCarrier) call.closeResult.metadata);
                return;
            default:
                HandlerContext context = (HandlerContext) target;
                TransportLogger logger = HandlerContext.LOGGER;
                context.invokePending();
                return;
        }
    }
}
