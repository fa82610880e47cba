/*
 * Parses protobuf wire data into one of thirty message types, chosen by an integer fixed when the
 * parser is constructed. parsePartialFrom switches on that integer and gets a fresh builder from
 * the matching message class's newBuilder(). It passes the caller's CodedInputStream and extension
 * registry to that builder's stream call and returns the builder's buildPartial() result. Every
 * checked or uninitialized-message failure from the stream call is rethrown as an
 * InvalidProtocolBufferException that carries what the builder held at that moment. The parse
 * methods inherited from AbstractParser call parsePartialFrom, so one instance serves one message
 * type for its whole life.
 */
package alts.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import app.metrics.proto.HistogramBucketSettingsBuilder;
import app.velbetec.ChannelTraceBuilder;
import app.velbetec.ServerBuilder;
import app.proto.parsers.ListStringMatcherBuilder;
import app.route.config.TracingBuilder;
import ads.util.LbServerBuilder;
import accesslog.builders.StatusCodeFilterBuilder;
import accesslog.builders2.OrFilterBuilder;
import admin.state.UpdateFailureStateBuilder;
import envoy.route.plugin.NonForwardingActionBuilder;
import valbeRa.UpstreamBindConfigBuilder;
import rbac.PolicyBuilder;
import trace.config.DynamicOtConfigBuilder;
import lk.LoadStatsResponseBuilder;
import apilistener.ApiListenerBuilder;
import xds.config.builders.DnsResolverOptionsBuilder;
import xds.config.builders.RuntimeFractionalPercentBuilder;
import xds.builders.HeaderValueOptionBuilder;
import xds.builders.SelfConfigSourceBuilder;
import xds.tls.proto.TlsKeyLogBuilder;

import io.grpc.alts.internal.Endpoint;
import io.grpc.channelz.v1.ChannelTrace;
import io.grpc.channelz.v1.Server;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Decl;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.UpdateFailureState;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.UpstreamBindConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.SelfConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener.FilterChainMatch;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.StatusCodeFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.LoadBalancingPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DnsResolverOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpUri;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeFractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.y2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.ClusterStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.OrFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v2.ApiListener;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Policy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.NonForwardingAction;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.DynamicOtConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.FaultAbort;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.load_stats.v2.LoadStatsResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.ListStringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StructMatcher;

import java.io.IOException;

/**
 * This is a raw AbstractParser, so parsePartialFrom returns Object and callers must cast to the
 * type their kind selects. The only field is final and every call makes its own local builder, so
 * one instance can be reused for many parses with nothing carried between them.
 */
public final class SyncListener extends AbstractParser {
   // Selects which message type this parser builds.
   public final int kind;


   /**
    * Stores the selector without any range check. The values 0 to 28 pick a named case; every
    * other value, negatives included, falls to the default StructMatcher case.
    */
   public SyncListener(int kind) {
      this.kind = kind;
   }

   /**
    * Reads one message of the kind-selected type from the stream, resolving extensions through the
    * given registry. The result comes from buildPartial, so required fields are not checked here;
    * AbstractParser's non-partial parse methods run that check on the returned message. On
    * failure, the exception carries the partial message, so callers can see what was read before
    * the error.
    */
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      // Every case runs the same four steps: create a builder, call its stream method, convert any
      // failure, and return the partial build. No case needs a break, because each one either
      // returns or throws. Example: kind 3 yields a grpc-lb Server, and kind 29 or -1 yields a
      // StructMatcher.
      switch (this.kind) {
         case 0:
            // Kind 0 uses the builder from Endpoint.newBuilder(). It is created per call, so
            // nothing from an earlier parse is mixed into this one.
            EndpointBuilder endpointBuilder = Endpoint.newBuilder();

            try {
               // The stream and registry come straight from the caller. If this call throws, the
               // handlers below still use this same builder, so anything it took in before the
               // throw shows up in the attached message.
               endpointBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // This handler has to come before the IOException handler, because it is a subclass
               // of IOException and Java rejects a catch that an earlier catch already covers.
               // setUnfinishedMessage returns the same exception object, so the original message
               // and stack trace are kept.
               throw e.setUnfinishedMessage(endpointBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               // UninitializedMessageException is unchecked and not an IOException.
               // asInvalidProtocolBufferException turns it into the one checked type this method
               // declares, and the partial Endpoint is then attached to the new exception.
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(endpointBuilder.buildPartial());
            } catch (IOException e) {
               // Any remaining IOException, for example a failure of the underlying input, is
               // wrapped with the original as its cause. That way, I/O problems reach callers as
               // InvalidProtocolBufferException together with the partial message.
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(endpointBuilder.buildPartial());
            }

            // This is the normal exit, and it returns the message even when required fields are
            // still unset.
            return endpointBuilder.buildPartial();
         case 1:
            // Kind 1 builds a channelz ChannelTrace and uses the same mergeFromStream call and
            // handlers as kind 0.
            ChannelTraceBuilder channelTraceBuilder = ChannelTrace.newBuilder();

            try {
               channelTraceBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // buildPartial is called inside each handler, not before the try. So the attached
               // message reflects everything the builder took in up to the throw.
               throw e.setUnfinishedMessage(channelTraceBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(channelTraceBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(channelTraceBuilder.buildPartial());
            }

            return channelTraceBuilder.buildPartial();
         case 2:
            // Kind 2 uses the channelz Server imported at the top of the file. Kind 3 below refers
            // to a different class that has the same simple name.
            ServerBuilder serverBuilder = Server.newBuilder();

            try {
               serverBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // Rethrowing the same object keeps its stack trace, which points into the builder's
               // stream call, not to this switch.
               throw e.setUnfinishedMessage(serverBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               // The converted exception takes its message text from the uninitialized-message
               // exception, and the partial Server is attached to that new object.
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(serverBuilder.buildPartial());
            } catch (IOException e) {
               // The InvalidProtocolBufferException(IOException) constructor keeps the original as
               // the cause, so getCause() still exposes the I/O failure.
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(serverBuilder.buildPartial());
            }

            return serverBuilder.buildPartial();
         case 3:
            // Kind 3 writes out io.grpc.lb.v1.Server in full, because the simple name Server
            // already refers to the channelz type used by kind 2.
            LbServerBuilder lbServerBuilder = io.grpc.lb.v1.Server.newBuilder();

            try {
               lbServerBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // The attached message always comes from lbServerBuilder, this case's own local
               // builder. A failure here can never carry a message of another kind.
               throw e.setUnfinishedMessage(lbServerBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(lbServerBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(lbServerBuilder.buildPartial());
            }

            return lbServerBuilder.buildPartial();
         case 4:
            // Kind 4 uses a Decl builder whose local is typed by its fully qualified builder
            // class. The call that takes the stream and registry is g.
            io.grpc.xds.shaded.com.google.api.expr.v1alpha1.e_2 declBuilder = Decl.newBuilder();

            try {
               declBuilder.g(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // As in every case, any of the three handlers leaves this method by throwing, so
               // control never reaches the return below after a failure.
               throw e.setUnfinishedMessage(declBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(declBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(declBuilder.buildPartial());
            }

            return declBuilder.buildPartial();
         case 5:
            // Kind 5 uses UpdateFailureState. This builder's stream call is named parseFromStream,
            // not mergeFromStream, but the exceptions are handled the same way.
            UpdateFailureStateBuilder updateFailureStateBuilder = UpdateFailureState.newBuilder();

            try {
               updateFailureStateBuilder.parseFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(updateFailureStateBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(updateFailureStateBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(updateFailureStateBuilder.buildPartial());
            }

            return updateFailureStateBuilder.buildPartial();
         case 6:
            // Kind 6 uses UpstreamBindConfig with a mergeFromStream call.
            UpstreamBindConfigBuilder upstreamBindConfigBuilder = UpstreamBindConfig.newBuilder();

            try {
               upstreamBindConfigBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(upstreamBindConfigBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(upstreamBindConfigBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(upstreamBindConfigBuilder.buildPartial());
            }

            // This is reached only when the stream call returned normally.
            return upstreamBindConfigBuilder.buildPartial();
         case 7:
            // Kind 7 uses Address. Its builder local is typed by the fully qualified class b_2,
            // and its stream call is g.
            io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.b_2 addressBuilder = Address.newBuilder();

            try {
               addressBuilder.g(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(addressBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(addressBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(addressBuilder.buildPartial());
            }

            return addressBuilder.buildPartial();
         case 8:
            // Kind 8 uses HeaderValueOption, and its builder's stream call here is
            // parseFieldsFrom.
            HeaderValueOptionBuilder headerValueOptionBuilder = HeaderValueOption.newBuilder();

            try {
               headerValueOptionBuilder.parseFieldsFrom(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(headerValueOptionBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(headerValueOptionBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(headerValueOptionBuilder.buildPartial());
            }

            return headerValueOptionBuilder.buildPartial();
         case 9:
            // Kind 9 uses SelfConfigSource with a mergeFromStream call.
            SelfConfigSourceBuilder selfConfigSourceBuilder = SelfConfigSource.newBuilder();

            try {
               selfConfigSourceBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(selfConfigSourceBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(selfConfigSourceBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(selfConfigSourceBuilder.buildPartial());
            }

            return selfConfigSourceBuilder.buildPartial();
         case 10:
            // Kind 10 uses FilterChainMatch, with a fully qualified builder type c_2 and stream
            // call h.
            io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener.c_2 filterChainMatchBuilder = FilterChainMatch.newBuilder();

            try {
               filterChainMatchBuilder.h(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               // If h throws after taking in part of the input, the FilterChainMatch attached here
               // has those parts set and all other fields at their defaults.
               throw e.setUnfinishedMessage(filterChainMatchBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(filterChainMatchBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(filterChainMatchBuilder.buildPartial());
            }

            return filterChainMatchBuilder.buildPartial();
         case 11:
            // Kind 11 uses Tracing, and its stream call is parseFromStream.
            TracingBuilder tracingBuilder = Tracing.newBuilder();

            try {
               tracingBuilder.parseFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(tracingBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(tracingBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(tracingBuilder.buildPartial());
            }

            return tracingBuilder.buildPartial();
         case 12:
            // Kind 12 uses StatusCodeFilter with a mergeFromStream call.
            StatusCodeFilterBuilder statusCodeFilterBuilder = StatusCodeFilter.newBuilder();

            try {
               statusCodeFilterBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(statusCodeFilterBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(statusCodeFilterBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(statusCodeFilterBuilder.buildPartial());
            }

            return statusCodeFilterBuilder.buildPartial();
         case 13:
            // Kind 13 uses LoadBalancingPolicy, whose stream call is e. Java keeps method and
            // variable names apart, so this method does not clash with the exception variable e in
            // the handlers.
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.k1_2 loadBalancingPolicyBuilder = LoadBalancingPolicy.newBuilder();

            try {
               loadBalancingPolicyBuilder.e(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(loadBalancingPolicyBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(loadBalancingPolicyBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(loadBalancingPolicyBuilder.buildPartial());
            }

            return loadBalancingPolicyBuilder.buildPartial();
         case 14:
            // Kind 14 uses DnsResolverOptions with a mergeFromStream call.
            DnsResolverOptionsBuilder dnsResolverOptionsBuilder = DnsResolverOptions.newBuilder();

            try {
               dnsResolverOptionsBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(dnsResolverOptionsBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(dnsResolverOptionsBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(dnsResolverOptionsBuilder.buildPartial());
            }

            return dnsResolverOptionsBuilder.buildPartial();
         case 15:
            // Kind 15 uses HttpUri. Its builder type y2_2 is imported by simple name, and its
            // stream call is f.
            y2_2 httpUriBuilder = HttpUri.newBuilder();

            try {
               httpUriBuilder.f(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(httpUriBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(httpUriBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(httpUriBuilder.buildPartial());
            }

            return httpUriBuilder.buildPartial();
         case 16:
            // Kind 16 uses RuntimeFractionalPercent with a mergeFromStream call.
            RuntimeFractionalPercentBuilder runtimeFractionalPercentBuilder = RuntimeFractionalPercent.newBuilder();

            try {
               runtimeFractionalPercentBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(runtimeFractionalPercentBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(runtimeFractionalPercentBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(runtimeFractionalPercentBuilder.buildPartial());
            }

            return runtimeFractionalPercentBuilder.buildPartial();
         case 17:
            // Kind 17 uses ClusterStats, with a fully qualified builder type i_2 and stream call
            // h.
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.i_2 clusterStatsBuilder = ClusterStats.newBuilder();

            try {
               clusterStatsBuilder.h(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(clusterStatsBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(clusterStatsBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(clusterStatsBuilder.buildPartial());
            }

            return clusterStatsBuilder.buildPartial();
         case 18:
            // Kind 18 uses OrFilter with a mergeFromStream call.
            OrFilterBuilder orFilterBuilder = OrFilter.newBuilder();

            try {
               orFilterBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(orFilterBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(orFilterBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(orFilterBuilder.buildPartial());
            }

            return orFilterBuilder.buildPartial();
         case 19:
            // Kind 19 uses ApiListener with a mergeFromStream call.
            ApiListenerBuilder apiListenerBuilder = ApiListener.newBuilder();

            try {
               apiListenerBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(apiListenerBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(apiListenerBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(apiListenerBuilder.buildPartial());
            }

            return apiListenerBuilder.buildPartial();
         case 20:
            // Kind 20 uses HistogramBucketSettings with a mergeFromStream call.
            HistogramBucketSettingsBuilder histogramBucketSettingsBuilder = HistogramBucketSettings.newBuilder();

            try {
               histogramBucketSettingsBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(histogramBucketSettingsBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(histogramBucketSettingsBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(histogramBucketSettingsBuilder.buildPartial());
            }

            return histogramBucketSettingsBuilder.buildPartial();
         case 21:
            // Kind 21 uses Policy, and its builder's stream call is parseFields.
            PolicyBuilder policyBuilder = Policy.newBuilder();

            try {
               policyBuilder.parseFields(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(policyBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(policyBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(policyBuilder.buildPartial());
            }

            return policyBuilder.buildPartial();
         case 22:
            // Kind 22 uses NonForwardingAction with a mergeFromStream call.
            NonForwardingActionBuilder nonForwardingActionBuilder = NonForwardingAction.newBuilder();

            try {
               nonForwardingActionBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(nonForwardingActionBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(nonForwardingActionBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(nonForwardingActionBuilder.buildPartial());
            }

            return nonForwardingActionBuilder.buildPartial();
         case 23:
            // Kind 23 uses DynamicOtConfig, and its stream call is parseFromStream.
            DynamicOtConfigBuilder dynamicOtConfigBuilder = DynamicOtConfig.newBuilder();

            try {
               dynamicOtConfigBuilder.parseFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(dynamicOtConfigBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(dynamicOtConfigBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(dynamicOtConfigBuilder.buildPartial());
            }

            return dynamicOtConfigBuilder.buildPartial();
         case 24:
            // Kind 24 uses FaultAbort, with stream call g. Its builder class is named b_2, so only
            // the package qualification tells it apart from the b_2 types in kinds 7 and 25.
            io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.b_2 faultAbortBuilder = FaultAbort.newBuilder();

            try {
               faultAbortBuilder.g(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(faultAbortBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(faultAbortBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(faultAbortBuilder.buildPartial());
            }

            return faultAbortBuilder.buildPartial();
         case 25:
            // Kind 25 uses LocalityLbConfig, again with a fully qualified b_2 builder and stream
            // call g.
            io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.b_2 localityLbConfigBuilder = LocalityLbConfig.newBuilder();

            try {
               localityLbConfigBuilder.g(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(localityLbConfigBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(localityLbConfigBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(localityLbConfigBuilder.buildPartial());
            }

            return localityLbConfigBuilder.buildPartial();
         case 26:
            // Kind 26 uses TlsKeyLog, and its stream call is parseFromStream.
            TlsKeyLogBuilder tlsKeyLogBuilder = TlsKeyLog.newBuilder();

            try {
               tlsKeyLogBuilder.parseFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(tlsKeyLogBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(tlsKeyLogBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(tlsKeyLogBuilder.buildPartial());
            }

            return tlsKeyLogBuilder.buildPartial();
         case 27:
            // Kind 27 uses LoadStatsResponse with a mergeFromStream call.
            LoadStatsResponseBuilder loadStatsResponseBuilder = LoadStatsResponse.newBuilder();

            try {
               loadStatsResponseBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(loadStatsResponseBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(loadStatsResponseBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(loadStatsResponseBuilder.buildPartial());
            }

            return loadStatsResponseBuilder.buildPartial();
         case 28:
            // Kind 28 uses ListStringMatcher, the last explicitly numbered kind.
            ListStringMatcherBuilder listStringMatcherBuilder = ListStringMatcher.newBuilder();

            try {
               listStringMatcherBuilder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(listStringMatcherBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(listStringMatcherBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(listStringMatcherBuilder.buildPartial());
            }

            return listStringMatcherBuilder.buildPartial();
         default:
            // The default case handles every kind outside 0 to 28 with a StructMatcher builder and
            // stream call f. An out-of-range selector raises no error of its own; the bytes are
            // simply read as a StructMatcher.
            io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.b0_2 structMatcherBuilder = StructMatcher.newBuilder();

            try {
               structMatcherBuilder.f(stream, registry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(structMatcherBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(structMatcherBuilder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e))
                  .setUnfinishedMessage(structMatcherBuilder.buildPartial());
            }

            // Like every other case, this returns the partial message built from whatever the
            // stream held.
            return structMatcherBuilder.buildPartial();
      }
   }
}
