/*
 * Builds a health-checking balancer around one produced by the wrapped factory. Each call creates
 * its own HealthCheckHelper and hands it to the delegate factory, so the inner balancer creates
 * its subchannels through it. The result is then wrapped in HealthCheckForwardingLb, which shares
 * that same helper, so name updates and created subchannels meet in one place. The backoff
 * provider and stopwatch supplier are held for the HealthCheckState objects that receive this
 * factory.
 */
package app.healthcheck;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import grpc.LoadBalancer;
import grpc.LoadBalancerFactory;
import grpc.LoadBalancerHelper;
import grpc.LoadBalancerProvider;

import internal.BackoffPolicyProvider;
import internal.StopwatchSupplier;

import java.util.logging.Logger;

public final class HealthCheckLoadBalancerFactory extends LoadBalancerFactory {
  public static final Logger logger = Logger.getLogger(HealthCheckLoadBalancerFactory.class.getName());

  public final LoadBalancerFactory delegateFactory;
  public final BackoffPolicyProvider backoffPolicyProvider;
  public final Supplier stopwatchSupplier;

  public HealthCheckLoadBalancerFactory(LoadBalancerProvider delegateFactory, BackoffPolicyProvider backoffPolicyProvider, StopwatchSupplier stopwatchSupplier) {
    this.delegateFactory = Preconditions.checkNotNull(delegateFactory, "delegateFactory");
    this.backoffPolicyProvider = Preconditions.checkNotNull(backoffPolicyProvider, "backoffPolicyProvider");
    this.stopwatchSupplier = Preconditions.checkNotNull(stopwatchSupplier, "stopwatchSupplier");
  }

  @Override
  public LoadBalancer newLoadBalancer(LoadBalancerHelper helper) {
    HealthCheckHelper healthCheckHelper = new HealthCheckHelper(this, helper);
    LoadBalancer delegateBalancer = delegateFactory.newLoadBalancer(healthCheckHelper);
    return new HealthCheckForwardingLb(healthCheckHelper, delegateBalancer);
  }
}
