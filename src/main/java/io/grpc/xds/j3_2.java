package io.grpc.xds;

import java.util.List;

/** An address watcher (plain declaration of the members used): its flags, names, resolver and delivery. */
public abstract class j3_2 {
    public boolean b;
    public boolean d;
    public List e;
    public Resolver h;

    /** Delivers the collected addresses. */
    public abstract void c(List addresses);

    /** Called after delivery. */
    public abstract void b();

    /** What the watcher resolves through. */
    public static class Resolver {
        public p3_2 i;
    }
}
