/*
 * Stands in for a real subchannel so that its state updates go to the paired HealthCheckState
 * before they reach the caller's listener.
 */
package app.healthcheck;

import com.google.common.base.Preconditions;

import grpc.Subchannel;
import grpc.SubchannelStateListener;

import util.ForwardingSubchannel;

public final class HealthCheckPicker extends ForwardingSubchannel {
  public final Subchannel delegate;
  public final HealthCheckState hcState;

  public HealthCheckPicker(Subchannel delegate, HealthCheckState hcState) {
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    this.hcState = Preconditions.checkNotNull(hcState, "hcState");
  }

  @Override
  public Subchannel delegate() {
    return this.delegate;
  }

  @Override
  public void start(SubchannelStateListener listener) {
    // start may run only once: a second call finds the listener already set and throws
    // IllegalStateException.
    Preconditions.checkState(this.hcState.stateListener == null, "init() already called");
    this.hcState.stateListener = Preconditions.checkNotNull(listener, "listener");
    // The state, not the caller's listener, is registered with the real subchannel.
    delegate().start(this.hcState);
  }
}
