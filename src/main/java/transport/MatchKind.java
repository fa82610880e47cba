/*
 * Carries the per-stream values that are read when a request is written. It also holds a flow
 * state that keeps a lock object beside the count of queued bytes.
 */
package transport;

import app.bridge.ActionDelegate;
import io.grpc.MethodDescriptor;
import io.grpc.netty.shaded.io.netty.util.AsciiString;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Plain declaration (PROJECT.md convention 3): the client stream of an HTTP/2 transport as
 * DispatchHolder kind 12 uses it; nothing in the app builds one.
 */
public class MatchKind {
    /**
     * Static, so every stream shares this single value.
     */
    public static ActionDelegate transportHolder;

    public Object state;
    public WriteQueue writeQueue;
    public Descriptor descriptor;
    public AsciiString scheme;
    public AsciiString authority;
    public AsciiString userAgent;
    public boolean countsForInUse;
    /**
     * Created together with the stream; streamState returns this same instance on every call.
     */
    private final FlowState flowState = new FlowState();

    public FlowState streamState() {
        return flowState;
    }

    public static class FlowState {
        public final Object lock = new Object();
        /**
         * Bytes waiting to be sent; the lock object sits beside this count.
         */
        public int queuedBytes;
    }

    public static class Descriptor {
        public String fullName;
        public MethodDescriptor.MethodType type;
        public final AtomicReferenceArray<Object> pathCache = new AtomicReferenceArray<>(8);
    }

    public interface WriteQueue {
        /**
         * Returns a Sent whose addListener returns a Sent as well, so calls can be chained.
         */
        Sent enqueue(Object command, boolean flush);
    }

    public interface Sent {
        Sent addListener(Object listener);
    }
}
