package net.talletra.pipeline;

import channel.WritePromise;

/** The handler context writes go through (plain declaration of the members called). */
public interface ResponseSink {
    WritePromise newPromise();
}
