package transport;

import callbacks.StatusCallback;

/** A size estimate taken from the estimator it wraps (plain declaration of the member read). */
public class SizeSource {
    public StatusCallback delegate;
}
