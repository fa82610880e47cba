package io.grpc.xds;

import java.util.Map;

/** xDS client state (plain declaration of the members read): shut-down flag and subscriptions by type and name. */
public class d6_2 {
    public boolean s;
    public Map e;
}
