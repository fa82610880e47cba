/*
 * Listens on one server-streaming grpc.health.v1.Health/Watch call for a HealthCheckState. The
 * constructor starts a stopwatch from the parent's supplier, fixes the service name the parent has
 * at that moment, and creates the call on the parent's channel with default options; the call is
 * not started here. Each incoming response and the final close are not handled on the calling
 * thread but queued as tasks on the parent's executor.
 */
package app.healthcheck;

import androidx.transition.k0_2;

import com.google.common.base.MoreObjects;
import com.google.common.base.Stopwatch;

import grpc.CallOptions;
import grpc.Channel;
import grpc.ClientCall;
import grpc.ClientCallListener;
import grpc.Metadata;
import grpc.MethodDescriptor;
import grpc.MethodDescriptorBuilder;
import grpc.Status;

import health.HealthCheckSchema;

import io.grpc.MethodDescriptor$MethodType;
import io.grpc.health.v1.HealthCheckRequest;
import io.grpc.health.v1.HealthCheckResponse;

import protobuf.ProtoMarshallers;

import app.task2.TaskMessageRunnable;

public final class HealthWatchCall extends ClientCallListener {
  public final HealthCheckState parent;
  public final ClientCall call;
  public final String serviceName;
  public boolean hasResponded;
  public final Stopwatch stopwatch;

  public HealthWatchCall(HealthCheckState parent) {
    this.parent = parent;
    this.stopwatch = ((Stopwatch) parent.config.stopwatchSupplier.get()).start();
    // Copied once, so a later name change on the parent does not affect this call.
    this.serviceName = parent.serviceName;
    Channel channel = parent.channelHolder.asChannel();
    // Lazily builds the shared Health/Watch method descriptor
    MethodDescriptor watchMethod = k0_2.b;
    // The unsynchronized first read skips the lock once the descriptor exists.
    if (watchMethod == null) {
      synchronized (k0_2.class) {
        // Read again under the lock so that two threads racing past the first check build only one
        // descriptor.
        watchMethod = k0_2.b;
        if (watchMethod == null) {
          MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
          builder.type = MethodDescriptor$MethodType.SERVER_STREAMING;
          builder.fullMethodName = MethodDescriptor.generateFullMethodName("grpc.health.v1.Health", "Watch");
          builder.sampledToLocalTracing = true;
          builder.requestMarshaller = ProtoMarshallers.marshaller(HealthCheckRequest.getDefaultInstance());
          builder.responseMarshaller = ProtoMarshallers.marshaller(HealthCheckResponse.getDefaultInstance());
          builder.schemaDescriptor = new HealthCheckSchema();
          watchMethod = builder.build();
          k0_2.b = watchMethod;
        }
      }
    }
    this.call = channel.newCall(watchMethod, CallOptions.DEFAULT);
  }

  @Override
  public void onClose(Status status, Metadata trailers) {
    parent.executor.execute(new androidx.appcompat.widget.i_2(8, this, status));
  }

  @Override
  public void onMessage(Object message) {
    // The cast relies on the call's response marshaller, which produces HealthCheckResponse
    // messages.
    HealthCheckResponse responseMessage = (HealthCheckResponse) message;
    parent.executor.execute(new TaskMessageRunnable(5, this, responseMessage));
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("callStarted", call != null)
        .add("serviceName", serviceName)
        .add("hasResponded", hasResponded)
        .toString();
  }
}
