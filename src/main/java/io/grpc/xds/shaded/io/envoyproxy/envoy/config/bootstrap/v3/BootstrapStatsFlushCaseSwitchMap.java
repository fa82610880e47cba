/*
 * Lookup table from Bootstrap.StatsFlushCase ordinals to small switch case numbers: 1 for
 * STATS_FLUSH_ON_ADMIN, 2 for STATSFLUSH_NOT_SET, and 0 for any other ordinal, since the array is
 * sized to every constant.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

public abstract class BootstrapStatsFlushCaseSwitchMap {
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$bootstrap$v3$Bootstrap$StatsFlushCase = new int[Bootstrap.StatsFlushCase.values().length];

    static {
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$bootstrap$v3$Bootstrap$StatsFlushCase[Bootstrap.StatsFlushCase.STATS_FLUSH_ON_ADMIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$bootstrap$v3$Bootstrap$StatsFlushCase[Bootstrap.StatsFlushCase.STATSFLUSH_NOT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
