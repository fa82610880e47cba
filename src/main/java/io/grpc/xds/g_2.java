package io.grpc.xds;

/** Key of an xDS server a subscription belongs to (plain declaration). */
public class g_2 {
}
