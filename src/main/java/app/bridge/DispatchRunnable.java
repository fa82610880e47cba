/*
 * Runnable that dispatches by kind to one deferred action on its target: rebuilding a toolbar's
 * options menu, releasing a media period's sample sessions and extractor, releasing a service
 * worker handler, restarting a subchannel connection after backoff, or recomputing a watcher's
 * address list. The caller pairs each kind with its target type; any kind other than 0 to 3 treats
 * the target as a j3_2.
 */
package app.bridge;

import android.view.Menu;
import android.view.Window;

import com.bytedance.sdk.component.aq.hnj.hnj;
import com.bytedance.sdk.component.utils.xyo;
import com.google.common.collect.Sets;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.xds.j3_2;
import io.grpc.xds.p3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.extract.ContainerParser;
import app.load.LoaderReleaseListener;
import app.renderer.SessionHandle;
import app.task.ExtractorSlot;
import app.task.SampleBuffer;
import app.task.StreamPeriod;
import media.player.ServiceMessenger;
import rpc.SubchannelSet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                syncMenuRunnable((ToolbarActionBar) this.target);
                return;
            case 1:
                releaseImagePipes((StreamPeriod) ((LoaderReleaseListener) target));
                return;
            case 2:
                releaseWorkerHandler((ServiceMessenger) this.target);
                return;
            case 3:
                resumeBackoffTimer((SubchannelSet) this.target);
                return;
            default:
                updateAddresses((j3_2) target);
                return;
        }
    }

    private void updateAddresses(j3_2 watcher) {
        if (watcher.b) {
            return;
        }
        List addresses;
        if (watcher.d) {
            p3_2 endpointView = watcher.h.i;
            // Sets.union returns a live view of both key sets, so it is iterated and copied inside
            // the lock; the result is an unmodifiable snapshot.
            synchronized (endpointView) {
                Set tracked = Sets.union(endpointView.a.keySet(), endpointView.b.keySet());
                ArrayList endpoints = new ArrayList();
                for (String domain : (Set<String>) tracked) {
                    endpoints.addAll(endpointView.a(domain));
                }
                addresses = Collections.unmodifiableList(endpoints);
            }
        } else {
            // Otherwise addresses are gathered name by name from watcher.e, in list order.
            addresses = new ArrayList();
            for (String name : (List<String>) watcher.e) {
                addresses.addAll(watcher.h.i.a(name));
            }
        }
        watcher.c(addresses);
        watcher.b();
    }

    private void syncMenuRunnable(ToolbarActionBar bar) {
        final Window.Callback callback = bar.windowCallback;
        final Menu menu = bar.getMenu();
        androidx.appcompat.view.menu.MenuBuilder iconMenu;
        // Item-change dispatch is paused while the menu is rebuilt, so listeners see one change;
        // the finally block resumes it even if a callback throws.
        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            iconMenu = (androidx.appcompat.view.menu.MenuBuilder) menu;
        } else {
            iconMenu = null;
        }
        if (iconMenu != null) {
            iconMenu.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            // Feature id 0 is the options panel; if creation or preparation declines, the menu is
            // cleared again so no half-built menu is shown.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (iconMenu != null) {
                iconMenu.startDispatchingItemsChanged();
            }
        }
    }

    private void releaseImagePipes(StreamPeriod period) {
        // Each buffer is reset and its session released with the buffer's dispatcher; nulling
        // session and sessionFormat lets a repeated call skip them.
        for (SampleBuffer parser : period.sampleBuffers) {
            parser.reset(true);

            SessionHandle pipe = parser.session;
            if (pipe != null) {
                pipe.release(parser.eventDispatcher);
                parser.session = null;
                parser.sessionFormat = null;
            }
        }
        // The extractor's parser is released and cleared, and its input dropped.
        ExtractorSlot jobRunner = (ExtractorSlot) period.mediaExtractor;
        ContainerParser resource = jobRunner.parser;
        if (resource != null) {
            resource.release();
            jobRunner.parser = null;
        }
        jobRunner.input = null;
    }

    private void resumeBackoffTimer(SubchannelSet subchannelSet) {
        // reconnectTask is cleared before the state moves to CONNECTING and the transport starts.
        subchannelSet.reconnectTask = null;
        subchannelSet.channelLogger.log(ChannelLogger.ChannelLogLevel.INFO, "CONNECTING after backoff");
        SubchannelSet.transitionTo(subchannelSet, ConnectivityState.CONNECTING);
        SubchannelSet.startTransport(subchannelSet);
    }

    private void releaseWorkerHandler(ServiceMessenger serviceMessenger) {
        // Nothing happens without a worker handler or its looper; a Throwable from the hand-off is
        // swallowed and leaves the handler field set.
        if (ServiceMessenger.getWorkerHandler(serviceMessenger) == null) return;
        if (ServiceMessenger.getWorkerHandler(serviceMessenger).getLooper() == null) return;
        try {
            hnj.hnj().hnj(ServiceMessenger.getWorkerHandler((ServiceMessenger) this.target));
            ServiceMessenger.setWorkerHandler((ServiceMessenger) this.target, (xyo) null);
        } catch (Throwable e2) {
            return;
        }
    }
}
