/*
 * Intercepts subchannel creation for a wrapped balancer: each real subchannel gets a
 * HealthCheckState, which is recorded in children, and is handed back inside a HealthCheckPicker.
 * HealthCheckForwardingLb writes serviceName and this class reads it, so new subchannels start
 * with the latest name.
 */
package app.healthcheck;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import grpc.CreateSubchannelArgs;
import grpc.LoadBalancerHelper;
import grpc.Subchannel;
import grpc.SynchronizationContext;

import java.util.HashSet;

import util.ForwardingLoadBalancerHelper;

public final class HealthCheckHelper extends ForwardingLoadBalancerHelper {
  public final HealthCheckLoadBalancerFactory factory;
  public final LoadBalancerHelper delegate;
  public final SynchronizationContext syncContext;
  /**
   * Raw set of HealthCheckState objects; HealthCheckForwardingLb casts it when it updates names.
   */
  public final HashSet children;
  public String serviceName;

  public HealthCheckHelper(
          HealthCheckLoadBalancerFactory factory, LoadBalancerHelper helper) {
    this.factory = factory;
    this.children = new HashSet();
    // The delegate must be assigned before the next line, because delegate() returns this field.
    this.delegate = Preconditions.checkNotNull(helper, "delegate");
    this.syncContext =
        Preconditions.checkNotNull(delegate().getSynchronizationContext(), "syncContext");
  }

  @Override
  public Subchannel createSubchannel(CreateSubchannelArgs args) {
    // Throws unless called from the helper's synchronization context.
    this.syncContext.throwIfNotInThisSynchronizationContext();
    LoadBalancerHelper delegate = delegate();
    Subchannel delegateSubchannel = super.createSubchannel(args);
    HealthCheckState hcState =
        new HealthCheckState(
            factory, this, delegateSubchannel, this.syncContext, delegate.getChannelLogger());
    this.children.add(hcState);
    HealthCheckPicker wrapper = new HealthCheckPicker(delegateSubchannel, hcState);
    String name = this.serviceName;
    // A null name is not applied, so the new state keeps whatever name it was built with.
    if (name != null) {
      hcState.setServiceName(name);
    }
    return wrapper;
  }

  @Override
  public LoadBalancerHelper delegate() {
    return this.delegate;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
