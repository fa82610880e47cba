package io.grpc.xds;

/** One xDS resource subscription (plain declaration of the members used): its server, its pending timer, and the restart. */
public abstract class b6_2 {
    public g_2 a;
    public Object i;

    public abstract void c();
}
