package transport;

import java.util.concurrent.Executor;

/** A group of subchannels with its own executor (plain declaration of the members used). */
public abstract class SubchannelSet {
    public Executor executor;
}
