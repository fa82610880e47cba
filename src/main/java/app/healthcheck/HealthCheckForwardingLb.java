/*
 * Applies the health-check service name from each address update before passing the update to the
 * delegate balancer. The name is stored on the shared HealthCheckHelper for subchannels created
 * later and pushed to each HealthCheckState the helper already holds.
 */
package app.healthcheck;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import grpc.LoadBalancer;
import grpc.ResolvedAddresses;

import internal.ServiceConfigUtil;

import java.util.HashSet;
import java.util.Map;

import util.ForwardingLoadBalancer;

public final class HealthCheckForwardingLb extends ForwardingLoadBalancer {
  public final HealthCheckHelper helper;
  public final LoadBalancer delegate;

  public HealthCheckForwardingLb(HealthCheckHelper helper, LoadBalancer delegate) {
    this.helper = Preconditions.checkNotNull(helper, "helper");
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
  }

  @Override
  public void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
    Map<String, ?> serviceConfig =
            (Map<String, ?>) resolvedAddresses.attributes.data.get(LoadBalancer.ATTR_HEALTH_CHECKING_CONFIG);
    // With no config the name is null, and that null still overwrites the helper's name and
    // reaches every existing state.
    String serviceName = (serviceConfig != null) ? ServiceConfigUtil.getString(serviceConfig, "serviceName") : null;
    helper.serviceName = serviceName;
    for (HealthCheckState hcState : (HashSet<HealthCheckState>) helper.children) {
      hcState.setServiceName(serviceName);
    }
    // Forwarding comes last so that subchannels the delegate creates during this update read the
    // new name from the helper.
    super.handleResolvedAddresses(resolvedAddresses);
  }

  @Override
  public LoadBalancer delegate() {
    return delegate;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
  }
}
