/*
 * Holds three int arrays, indexed by ordinal, for the Cluster oneof case enums LbConfigCase,
 * ClusterDiscoveryTypeCase and CommonLbConfig.LocalityConfigSpecifierCase. Each array maps a
 * constant's ordinal to a small label starting at 1, the lookup-table form a switch over an enum
 * can index. The arrays are sized from values() and filled once, in the static block, when the
 * class initializes. Each store has its own try that ignores NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0 rather than failing initialization.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

/**
 * Ordinal lookup tables for switches over the Cluster oneof case enums.
 */
public abstract class a_2 {
  /**
   * The value is the label, not the ordinal, e.g. LEAST_REQUEST_LB_CONFIG's slot holds 3 wherever
   * that constant sits in the enum.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$LbConfigCase = new int[Cluster.LbConfigCase.values().length];
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$ClusterDiscoveryTypeCase;
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$CommonLbConfig$LocalityConfigSpecifierCase;

  static {
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$LbConfigCase[Cluster.LbConfigCase.RING_HASH_LB_CONFIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$LbConfigCase[Cluster.LbConfigCase.ORIGINAL_DST_LB_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$LbConfigCase[Cluster.LbConfigCase.LEAST_REQUEST_LB_CONFIG.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // The not-set case gets the last label, 4, as an ordinary entry.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$LbConfigCase[Cluster.LbConfigCase.LBCONFIG_NOT_SET.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // This array and the one below are created here, inside the static block, after the first
    // table has been filled.
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$ClusterDiscoveryTypeCase = new int[Cluster.ClusterDiscoveryTypeCase.values().length];
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$ClusterDiscoveryTypeCase[Cluster.ClusterDiscoveryTypeCase.TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$ClusterDiscoveryTypeCase[Cluster.ClusterDiscoveryTypeCase.CLUSTER_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$ClusterDiscoveryTypeCase[Cluster.ClusterDiscoveryTypeCase.CLUSTERDISCOVERYTYPE_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // The labels are 1 for zone-aware, 2 for locality-weighted and 3 for not set.
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$CommonLbConfig$LocalityConfigSpecifierCase = new int[Cluster.CommonLbConfig.LocalityConfigSpecifierCase.values().length];
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$CommonLbConfig$LocalityConfigSpecifierCase[Cluster.CommonLbConfig.LocalityConfigSpecifierCase.ZONE_AWARE_LB_CONFIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$CommonLbConfig$LocalityConfigSpecifierCase[Cluster.CommonLbConfig.LocalityConfigSpecifierCase.LOCALITY_WEIGHTED_LB_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$Cluster$CommonLbConfig$LocalityConfigSpecifierCase[Cluster.CommonLbConfig.LocalityConfigSpecifierCase.LOCALITYCONFIGSPECIFIER_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
