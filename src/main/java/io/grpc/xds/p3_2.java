package io.grpc.xds;

import java.util.List;
import java.util.Map;

/** Resolved endpoints by domain (plain declaration of the members used): the two maps and the lookup of one domain. */
public abstract class p3_2 {
    public Map a;
    public Map b;

    public abstract List a(String domain);
}
