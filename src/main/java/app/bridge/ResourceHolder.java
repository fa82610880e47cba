/*
 * Multi-role holder whose three slots each method reads in its own way. It serves as an animation
 * value callback over a FrameInfo kept in context, and as a content-info source that exposes casts
 * of its slots. It is also an HTTP/2 stream callback that cancels a client stream, a
 * last-known-location lookup and a player releaser. The constructor chosen decides which of these
 * methods work, because each casts the slots to the types it expects.
 */
package app.bridge;

import android.content.ClipDescription;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import io.grpc.netty.shaded.io.netty.handler.codec.http2.Http2Error;

import java.util.logging.Logger;

import animation.FrameInfo;
import net.talletra.pipeline.ResponseSink;
import channel.WritePromise;
import client.CancelCommand;
import client.ClientHandler;
import clientstream.ClientStream;
import content.ContentInfoSource;
import http2.DefaultStreamHandle;
import http2.StreamCallback;
import http2.StreamConnection;
import http2.StreamHandle;
import pipeline.TraceLink;
import app.audio.ExoPlayer2;
import io.grpc.Metadata;
import io.grpc.Status;
import tracing.TaskScope;
import tracing.TraceBackend;
import tracing.TraceTag;
import tracing.Tracer;
import values.ValueProvider;

public class ResourceHolder implements ContentInfoSource, StreamCallback {
    public static ResourceHolder instance;
    public final Object context;
    public Object resultHolder;
    public Object source;

    public ResourceHolder(Context context) {
        super();
        this.context = context;
    }

    public ResourceHolder(ClientHandler handler, CancelCommand command, ResponseSink sink) {
        super();
        this.resultHolder = handler;
        this.context = command;
        this.source = sink;
    }

    public ResourceHolder(Context context, LocationManager locationManager) {
        super();
        // A fresh HttpHealthCheckBuilder goes into resultHolder; getLastKnownLocation2 reads only
        // the location manager in source.
        this.resultHolder = new HttpHealthCheckBuilder();
        this.context = context;
        this.source = locationManager;
    }

    public ResourceHolder(ValueProvider provider) {
        super();
        this.context = new FrameInfo();
        this.resultHolder = provider;
    }

    public ResourceHolder(Object context, Object source, Comparable result) {
        super();
        this.context = context;
        this.source = source;
        this.resultHolder = result;
    }

    public ResourceHolder() {
        super();
        this.context = new FrameInfo();
        this.resultHolder = null;
    }

    public final Object compute(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        // Works only for instances whose context is a FrameInfo, that is those built with a
        // ValueProvider or with no arguments. The same FrameInfo is overwritten on every call.
        FrameInfo frameInfo = (FrameInfo) this.context;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        // Here getResult returns resultHolder unchanged; a subclass may override it to derive a
        // value from the filled FrameInfo.
        return this.getResult(frameInfo);
    }

    @Override
    public final Object getContentInfo() {
        return null;
    }

    @Override
    public final void onStream(StreamHandle stream) {
        Object command = this.context;
        ClientHandler handler = (ClientHandler) this.resultHolder;
        Logger logger = ClientHandler.LOGGER;
        // A null client stream means there is no status to report, but the stream is still closed
        // below.
        ClientStream clientStream = handler.clientStream(stream);
        if (clientStream == null) {
            TraceBackend backend = Tracer.BACKEND;
            TraceTag tag = TraceBackend.DEFAULT_TAG;
        }

        Tracer.startTask();
        TaskScope scope = TaskScope.INSTANCE;
        // The tracing scope is closed on both the normal and the failure path. An error raised
        // while closing is attached to the original failure as suppressed.
        try {
            TraceLink link = ((CancelCommand) command).link;
            Tracer.linkIn();
            Tracer.attachTag();
            if (clientStream != null) {
                Status reason = ((CancelCommand) command).reason;
                // The stream receives the command's status, with empty metadata, before the reset
                // is written.
                clientStream.reportStatus(new Metadata(), reason, true);
                io.grpc.netty.shaded.io.netty.handler.codec.http2.e_2 connectionHandler = (ClientHandler) this.resultHolder;
                ResponseSink sink = (ResponseSink) this.source;
                int streamId = ((DefaultStreamHandle) stream).id;
                long code = Http2Error.CANCEL.code();
                WritePromise promise = ((ResponseSink) this.source).newPromise();
                StreamHandle activeStream = ((StreamConnection) connectionHandler.l.connection()).findStream(streamId);
                // The stream id is looked up again in the handler's connection. If the stream is
                // gone, O receives the id and an unvoided promise; otherwise N receives the active
                // stream. Both calls carry the HTTP/2 CANCEL code.
                if (activeStream == null) {
                    connectionHandler.O(sink, streamId, code, promise.unvoid());
                }
                else {
                    connectionHandler.N(sink, activeStream, code, promise);
                }
            }

            stream.close();
        }
        catch (Throwable failure) {
            try {
                scope.close();
            }
            catch (Throwable suppressed) {
                failure.addSuppressed(suppressed);
            }

            throw failure;
        }

        scope.close();
    }

    @Override
    public final Uri getContentUri() {
        // Class.cast lets null through and throws ClassCastException if context holds another
        // type; getLinkUri and getDescription do the same with their slots.
        return Uri.class.cast(this.context);
    }

    @Override
    public final void requestPermission() {
    }

    @Override
    public final Uri getLinkUri() {
        return Uri.class.cast(this.resultHolder);
    }

    public Object getResult(FrameInfo frameInfo) {
        return this.resultHolder;
    }

    public final Location getLastKnownLocation2(String provider) {
        try {
            // Only an enabled provider is queried. Any exception is logged at debug level and
            // returns null, the same result as for a disabled provider.
            if (LocationManager.class.cast(this.source).isProviderEnabled(provider)) {
                return LocationManager.class.cast(this.source).getLastKnownLocation(provider);
            }
        }
        catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }

        return null;
    }

    @Override
    public final ClipDescription getDescription() {
        return ClipDescription.class.cast(this.source);
    }

    public final void releasePlayer() {
        Object player = this.source;
        // Nothing is done when no player is held.
        if (((ExoPlayer) player) == null) {
            return;
        }

        try {
            ((ExoPlayer2) (ExoPlayer) player).stop();
            ((ExoPlayer2) (ExoPlayer) this.source).release();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared even if stop or release threw, so a second call returns at once.
        this.source = null;
    }
}
