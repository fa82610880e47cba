package app.task;

import app.renderer.SessionHandle;

/** Sample queue of one track (plain declaration of the members used). */
public abstract class SampleBuffer {
    public SessionHandle session;
    public Object sessionFormat;
    public Object eventDispatcher;

    public abstract void reset(boolean resetUpstreamFormat);
}
