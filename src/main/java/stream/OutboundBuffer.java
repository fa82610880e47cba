package stream;

/** A stream's outbound data as DispatchHolder.requestWindowUpdate receives it. */
public interface OutboundBuffer {
}
