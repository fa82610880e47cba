/*
 * Holds mutable per-stream state shared with StreamResponseObserver. That observer swaps in each
 * new controller and converts responses through toBatch. Subclasses supply the callable, the
 * stream setup and the message conversion.
 */
package app.streaming;

import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.StreamController;
import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for a bidirectional streaming session that keeps its client stream, observer and stream controller.
 */

public abstract class BidiStreamSession {

    public StreamController controller;
    public ClientStream clientStream;
    public StreamResponseObserver observer;

    /**
     * Begins false, and being atomic lets threads test and set it without a lock.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);


    /**
     * Example: 2 s plus 1,500,000 ns gives 2000 + 1 = 2001 ms. The int cast wraps for durations
     * longer than about 24.8 days.
     */
    public static int toMillis(final Duration duration) {
        // Converts to whole milliseconds, dropping any sub-millisecond nanos
        return (int)(duration.getSeconds() * 1000L + duration.getNanos() / 1000000);
    }


    public abstract BidiStreamingCallable getCallable();
    public abstract void setIdleTimeout(TimeUnit unit);
    public abstract void startStream(int payloadSize, String remoteIP, String region, boolean skipAutoDetection);
    public abstract void openStream(ExpiringTokenProvider expiringTokenProvider,
                                    String endpoint) throws IOException;

    public abstract Object createRequest();
    public abstract ResponseBatch toBatch(Object response);
    public abstract Object[] splitMessages(final ByteString binary);

}
