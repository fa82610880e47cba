package net.talletra.pipeline;

/** A sink closed plainly or with a channel reference (plain declaration of the members used). */
public interface CloseableSink {
    void close();

    void closeWith(ChannelRef2 ref);
}
