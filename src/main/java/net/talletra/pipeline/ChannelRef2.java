package net.talletra.pipeline;

/** A channel's completion handle (plain declaration of the members used). */
public interface ChannelRef2 {
    void close();

    void setFailure(Throwable cause);
}
