/*
 * Builds a lookup table from each LocalityConfigSpecifierCase ordinal to a small constant
 * (ZONE_AWARE_LB_CONFIG to 1, LOCALITY_WEIGHTED_LB_CONFIG to 2, LOCALITYCONFIGSPECIFIER_NOT_SET to
 * 3). The static initializer fills it once, so switches over that enum can branch on fixed
 * numbers. The array is sized by the enum's value count, and each assignment catches
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 and class loading still
 * succeeds.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

public abstract class LocalityConfigSwitchMap {
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$load_balancing_policies$common$v3$LocalityLbConfig$LocalityConfigSpecifierCase = new int[LocalityLbConfig.LocalityConfigSpecifierCase.values().length];

    static {
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$load_balancing_policies$common$v3$LocalityLbConfig$LocalityConfigSpecifierCase[LocalityLbConfig.LocalityConfigSpecifierCase.ZONE_AWARE_LB_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$load_balancing_policies$common$v3$LocalityLbConfig$LocalityConfigSpecifierCase[LocalityLbConfig.LocalityConfigSpecifierCase.LOCALITY_WEIGHTED_LB_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$load_balancing_policies$common$v3$LocalityLbConfig$LocalityConfigSpecifierCase[LocalityLbConfig.LocalityConfigSpecifierCase.LOCALITYCONFIGSPECIFIER_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
