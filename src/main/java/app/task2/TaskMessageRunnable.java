/*
 * Runnable that dispatches on a message code given at construction, casting target and payload to
 * the types each code expects. Code 0 finishes an AsyncLoaderTask, codes 1 to 3 hand the payload
 * or message to another component, code 5 applies a health-check response, and any unlisted code
 * falls to the default branch, which walks nested maps. A mismatch between code and object types
 * surfaces as ClassCastException at the first cast.
 */
package app.task2;


import com.google.common.base.Objects;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.health.v1.HealthCheckResponse;
import io.grpc.xds.b6_2;
import io.grpc.xds.d6_2;
import io.grpc.xds.g_2;

import java.util.Iterator;
import java.util.Map;

import app.healthcheck.HealthCheckState;
import app.healthcheck.HealthWatchCall;

import io.grpc.ConnectivityStateInfo;
import io.grpc.Status;

import cluster.CustomClusterTypeBuilder;

import net.talletra.pipeline.HandlerContext;
import net.talletra.pipeline.HandlerHost;

import app.nio.SelectableChannelBase;

import app.util2.TransportLogger;

public final class TaskMessageRunnable implements Runnable {
    public final int what;
    public final Object target;
    public final Object payload;

    public TaskMessageRunnable(int what, Object target,
                                               Object payload) {
        super();
        this.what = what;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.what) {
            default:
                // Unless the target's s flag is set, every entry in every inner map of e is
                // checked, and c() runs on entries whose a equals the payload and whose i is still
                // null.
                d6_2 clientCallImpl = (d6_2) this.target;
                if (!clientCallImpl.s) {
                    Iterator authorityIterator = ((d6_2) this.target).e.values().iterator();

                    while (authorityIterator.hasNext()) {
                        Map perAuthorityMap = (Map) authorityIterator.next();
                        Iterator stateIterator = perAuthorityMap.values().iterator();

                        while (stateIterator.hasNext()) {
                            b6_2 priorityState = (b6_2) stateIterator.next();
                            Object object = this.payload;
                            if (priorityState.a.equals((g_2) object) && priorityState.i == null) {
                                priorityState.c();
                            }
                        }
                    }
                }

                return;
            case 0:
                AsyncLoaderTask task = (AsyncLoaderTask) this.target;
                Object func = this.payload;

                // WorkerCallable sets this cancelled flag when the load fails, so a failed load
                // reaches dispatchOnCancelled instead of dispatchOnLoadComplete.
                if (task.cancelled.get()) {
                    task.worker.dispatchOnCancelled(task, func);
                } else {
                    task.worker.dispatchOnLoadComplete(task, func);
                }

                // FINISHED is written after either callback returns; status is volatile so other
                // threads see it.
                task.status = AsyncTaskStatus.FINISHED;
                return;
            case 1:
                ((CustomClusterTypeBuilder) this.payload).execute();
                return;
            case 2:
                HandlerContext context = (HandlerContext) this.target;
                TransportLogger logger = HandlerContext.logger;
                context.onMessage(this.payload);
                return;
            case 3:
                HandlerContext.dispatch(((HandlerHost) this.payload).handler);
                return;
            case 4:
                ((SelectableChannelBase) this.target).getClass();
                throw null;
            case 5:
                HealthWatchCall st = (HealthWatchCall) this.target;
                HealthCheckState ths=st.parent;
                // Responses from a superseded call are ignored.
                if (ths.activeCall != st) {
                    return;
                }

                HealthCheckResponse response = (HealthCheckResponse) this.payload;
                // The call is marked as answered and any pending retry reference is dropped before
                // the new state is published.
                st.hasResponded = true;
                ths.pendingRetry = null;
                HealthCheckResponse.ServingStatus status = response.getStatus();
                // Only SERVING maps to READY; every other status, for example NOT_SERVING or
                // UNKNOWN, becomes TRANSIENT_FAILURE with an UNAVAILABLE status naming the
                // service.
                if (Objects.equal(status, HealthCheckResponse.ServingStatus.SERVING)) {
                        ths.logger.log(ChannelLogger.ChannelLogLevel.INFO,
                                "READY: health-check responded SERVING");
                        ths.updateState(ConnectivityStateInfo.forNonError(ConnectivityState.READY));
                } else {

                        ths.logger.log(ChannelLogger.ChannelLogLevel.INFO,
                                "TRANSIENT_FAILURE: health-check responded {0}", status);
                        ths.updateState(ConnectivityStateInfo.forTransientFailure(
                                Status.UNAVAILABLE.withDescription(
                                        "Health-check service responded " + status + " for '" + st.serviceName + "'")));
                }

                // Requests exactly one further message on the call, so responses keep arriving one
                // at a time after each is handled.
                st.call.request(1);
        }
    }
}
