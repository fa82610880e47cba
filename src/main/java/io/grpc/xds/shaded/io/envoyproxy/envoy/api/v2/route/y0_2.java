/*
 * Holds lookup tables that turn the ordinals of three RouteAction oneof-case enums into fixed case
 * numbers starting at 1, so a switch over a case value can index an array instead of relying on
 * ordinals directly. Each table is sized to its enum's values().length and filled once in the
 * static initializer, and a slot left unassigned stays 0. Each assignment sits in its own try
 * because referencing an enum constant absent at run time throws NoSuchFieldError; catching it
 * lets the remaining slots still be filled.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

/** Ordinal lookup tables for switches over RouteAction's oneof cases. */
public abstract class y0_2 {
  /**
   * This table is created by its field initializer, which runs before the static block in textual
   * order, so the block can write into it directly.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HostRewriteSpecifierCase =
      new int[RouteAction.HostRewriteSpecifierCase.values().length];
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase;
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase;

  static {
    try {
      // HOST_REWRITE maps to 1, AUTO_HOST_REWRITE to 2, AUTO_HOST_REWRITE_HEADER to 3 and the
      // not-set case to 4; for instance a switch reading table[AUTO_HOST_REWRITE.ordinal()] gets
      // 2.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HostRewriteSpecifierCase[RouteAction.HostRewriteSpecifierCase.HOST_REWRITE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HostRewriteSpecifierCase[RouteAction.HostRewriteSpecifierCase.AUTO_HOST_REWRITE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HostRewriteSpecifierCase[RouteAction.HostRewriteSpecifierCase.AUTO_HOST_REWRITE_HEADER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HostRewriteSpecifierCase[RouteAction.HostRewriteSpecifierCase.HOSTREWRITESPECIFIER_NOT_SET.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // The other two tables are final fields assigned only here, after the first table's entries
    // are filled.
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase =
        new int[RouteAction.ClusterSpecifierCase.values().length];
    try {
      // Cluster cases map to 1 through 4 in the order CLUSTER, CLUSTER_HEADER, WEIGHTED_CLUSTERS,
      // not set.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase[RouteAction.ClusterSpecifierCase.CLUSTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase[RouteAction.ClusterSpecifierCase.CLUSTER_HEADER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase[RouteAction.ClusterSpecifierCase.WEIGHTED_CLUSTERS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$ClusterSpecifierCase[RouteAction.ClusterSpecifierCase.CLUSTERSPECIFIER_NOT_SET.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase =
        new int[RouteAction.HashPolicy.PolicySpecifierCase.values().length];
    try {
      // Hash-policy cases map to 1 through 6 in declaration order here, with the not-set case last
      // at 6.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.HEADER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.COOKIE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.CONNECTION_PROPERTIES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.QUERY_PARAMETER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.FILTER_STATE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteAction$HashPolicy$PolicySpecifierCase[RouteAction.HashPolicy.PolicySpecifierCase.POLICYSPECIFIER_NOT_SET.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
