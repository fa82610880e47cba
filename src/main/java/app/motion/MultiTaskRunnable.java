/*
 * Wraps one of several unrelated actions in a Runnable, chosen by an integer kind and applied to a
 * target that each branch casts to its own type. Most branches run once: they reapply a transition
 * state, start a postponed fragment transition, drop a binder connection or post a handler
 * message. Others issue a feedback request, start a channel, reset connection backoff, drain a
 * stream, close a sink once or fail a pending proxy connect. Kind 3 never returns normally,
 * because it dispatches queued events in a loop.
 */
package app.motion;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;

import binder.BinderConnectionHolder;
import binder.BinderWrapper;

import concurrent.Promises;

import deferred.DeferredCloser;

import dispatch.QueueDispatcher;
import dispatch.QueuedEvent;

import feedback.MessageListCallback;

import io.grpc.netty.shaded.io.netty.handler.proxy.ProxyConnectException;

import java.util.TreeMap;

import media.player.ServiceMessenger;

import net.talletra.pipeline.ChannelRef2;
import net.talletra.pipeline.CloseableSink;

import proxy.ProxyHandler;

import rpc.ViewStateKey;

import transport.ChannelHolder;
import transport.ConnectBackoffTarget;
import transport.ConnectionRequest;
import transport.ControllerHost;
import transport.LayoutHolder;
import transport.ReconnectTask;
import transport.SubchannelSet;
import transport.TransportStream;

/** Runs the deferred action selected by {@code kind} against {@code target}. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 9 have their own cases. Any other value, negative ones included, runs the proxy
     * timeout branch.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MotionLayout layout = (MotionLayout) target;
                // Sets the layout's transition state to the value it already reports.
                layout.setTransitionState(layout.getTransitionState());
                return;
            case 1:
                ((Fragment) target).startPostponedEnterTransition();
                return;
            case 2:
                BinderConnectionHolder holder = (BinderConnectionHolder) target;
                // The key removed is the binder of the messenger held by the holder's callbacks.
                holder.service.connections.remove(((BinderWrapper) holder.callbacks).messenger.getBinder());
                return;
            case 3:
                QueueDispatcher dispatcher = (QueueDispatcher) target;
                dispatcher.getClass();
                // Dispatches queued events forever; an interrupt is re-flagged and the loop goes on.
                while (true) {
                    try {
                        while (true) {
                            // Only an InterruptedException is caught. Any other exception from
                            // dispatch leaves both loops and ends the run.
                            dispatcher.dispatch((QueuedEvent) dispatcher.queue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 4:
                ServiceMessenger messenger = (ServiceMessenger) target;
                if (ServiceMessenger.getHandler(messenger) != null) {
                    ServiceMessenger.getHandler(messenger).sendEmptyMessage(101);
                    return;
                }
                return;
            case 5:
                MessageListCallback sendRequest = (MessageListCallback) target;
                sendRequest.getClass();
                // A TreeMap keeps request parameters ordered by key; this map holds only feed_id.
                TreeMap treeMap = new TreeMap();
                treeMap.put("feed_id", sendRequest.conversationId);
                sendRequest.requestGet("/v1.0/feedback/detail/", treeMap);
                // The request queue runnable is posted 15 000 ms after the request is issued.
                sendRequest.handler.postDelayed(sendRequest.requestQueue, 15000L);
                return;
            case 6:
                ChannelHolder holder2 = (ChannelHolder) target;
                holder2.delegate.start();
                return;
            case 7:
                ControllerHost host = (ControllerHost) target;
                // Nothing happens once the host reports shutdown. Otherwise the resolver is
                // refreshed, but only if it has started. Each subchannel then gets a ReconnectTask
                // of kind 2 on its own executor, and every backoff target has its connect backoff
                // reset.
                if (!host.shutdown.get()) {
                    if (host.resolverStarted) {
                        host.refreshResolver();
                    }
                    for (SubchannelSet subchannelSet : host.subchannels) {
                        subchannelSet.getClass();
                        ReconnectTask task = new ReconnectTask(subchannelSet, 2);
                        subchannelSet.executor.execute(task);
                    }
                    for (ConnectBackoffTarget backoffTarget : host.backoffTargets) {
                        backoffTarget.resetConnectBackoff();
                    }
                    return;
                }
                return;
            case 8:
                androidx.fragment.app.x_2 owner = (androidx.fragment.app.x_2) target;
                TransportStream stream = ((LayoutHolder) owner.c).stream;
                ConnectionRequest request = (ConnectionRequest) owner.b;
                ViewStateKey attemptsKey = TransportStream.ATTEMPTS_KEY;
                stream.drain(request);
                return;
            case 9:
                DeferredCloser closer = (DeferredCloser) target;
                // The closed flag is set before closing, so a second run does nothing. The sink is
                // closed with the channel reference when one is present, and plainly otherwise.
                if (!closer.closed) {
                    closer.closed = true;
                    CloseableSink closeableSink = closer.sink;
                    ChannelRef2 channelRef2 = closer.ref;
                    if (channelRef2 == null) {
                        closeableSink.close();
                        return;
                    } else {
                        closeableSink.closeWith(channelRef2);
                        return;
                    }
                }
                return;
            default:
                // When the connect promise has already completed, nothing changes. Otherwise the
                // connection fails with a ProxyConnectException whose message is built from
                // timeout.
                if (!Promises.isDone(((ProxyHandler) target).connectPromise.result)) {
                    ((ProxyHandler) target).setConnectFailure(new ProxyConnectException(((ProxyHandler) target).exceptionMessage("timeout")));
                    return;
                }
                return;
        }
    }
}
