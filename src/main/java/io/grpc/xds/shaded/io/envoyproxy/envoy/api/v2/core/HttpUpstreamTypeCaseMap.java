/*
 * Maps HttpUri.HttpUpstreamTypeCase ordinals to labels 1 (CLUSTER) and 2 (not set) for int-based
 * switch dispatch, each entry guarded so a constant missing at run time leaves its slot 0 without
 * stopping class loading.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

public abstract class HttpUpstreamTypeCaseMap
{
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HttpUri$HttpUpstreamTypeCase = new int[HttpUri.HttpUpstreamTypeCase.values().length];

    static {
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HttpUri$HttpUpstreamTypeCase[HttpUri.HttpUpstreamTypeCase.CLUSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HttpUri$HttpUpstreamTypeCase[HttpUri.HttpUpstreamTypeCase.HTTPUPSTREAMTYPE_NOT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
