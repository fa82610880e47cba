package com.bumptech.glide;

/**
 * A request manager as ViewTaskRunnable's kind 3 reads it: the lifecycle in c, which the manager
 * adds itself to. Plain declaration (PROJECT.md convention 3): no built code constructs that kind.
 */
public final class h_2 {
    public Lifecycle c;

    /** The lifecycle a request manager listens to. */
    public interface Lifecycle {
        void a(h_2 listener);
    }
}
