/*
 * Parses protobuf wire data into a message built by one of thirty builders, with the builder fixed
 * for each parser instance by an integer code given at construction. The protobuf AbstractParser
 * base supplies the public parse entry points and routes them into parsePartialFrom. That method
 * switches on the code, creates a fresh builder, fills it from the CodedInputStream and returns
 * buildPartial(). Codes 0 to 28 each select one builder, and every other code falls through to
 * FractionalPercent. On any read failure the error is rethrown as InvalidProtocolBufferException
 * carrying whatever the builder held so far.
 */
package alts.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import app.velbetec.GetServersResponseBuilder;
import app.velbetec.SocketRefBuilder;
import app.route.config.HedgePolicyBuilder;
import ads.util.ClientStatsBuilder;
import binarylog.builders.MetadataEntryBuilder;
import envoy.config.builders.RdsBuilder;
import discovery.DeltaDiscoveryResponseBuilder;
import norviRex.ListenerCollectionBuilder;
import orca.OrcaLoadReportRequestBuilder;
import overload.OverloadActionBuilder;
import valbeRa.LdsDummyBuilder;
import router.RouterBuilder;
import xds.builders.ControlPlaneBuilder;
import xds.builders.PipeBuilder;
import xds.config.builders.BackoffStrategyBuilder;
import xds.config.builders.HeaderValueBuilder;
import xds.config.builders.QueryParameterBuilder;
import xds.config.builders.TcpKeepaliveBuilder;
import app.stats.endpoint.EndpointLoadMetricStatsBuilder;

import io.grpc.alts.internal.RpcProtocolVersions;
import io.grpc.binarylog.v1.MetadataEntry;
import io.grpc.channelz.v1.GetServersResponse;
import io.grpc.channelz.v1.SocketRef;
import io.grpc.lb.v1.ClientStats;
import io.grpc.xds.shaded.com.github.xds.service.orca.v3.OrcaLoadReportRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.ClustersConfigDump;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.LdsDummy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.Secret;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ControlPlane;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Pipe;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.EndpointLoadMetricStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HedgePolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.ExtensionFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.RuntimeLayer;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BackoffStrategy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValue;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QueryParameter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpKeepalive;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.router.v2.Router;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerCollection;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.OverloadAction;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.CorsPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteMatch;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.OpenCensusConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.Rds;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.CommonTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DeltaDiscoveryResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;

import java.io.IOException;

/**
 * Extends the raw AbstractParser type, so parsePartialFrom returns Object and callers must cast
 * the result to the type that matches messageType. The only state is that code. Each call starts
 * from a new local builder, so an instance can be reused for any number of parses of the same type
 * without earlier input leaking into later results.
 */
public final class TypedMessageParser3 extends AbstractParser {
    /**
     * Selects the message built on every parsePartialFrom call and is never reassigned after
     * construction. Values 0 to 28 pick a specific builder. Negative values and anything above 28
     * pick FractionalPercent, so an unmatched code still returns a message rather than an error.
     */
    public final int messageType;

    /**
     * Accepts any int without a range check. For example, new TypedMessageParser3(8) parses Secret
     * messages, while new TypedMessageParser3(40) reaches the default branch and parses
     * FractionalPercent.
     */
    public TypedMessageParser3(int messageType) {
        super();
        this.messageType = messageType;
    }

    /**
     * Reads one message from the stream without checking that required fields are set;
     * AbstractParser's non-partial entry points run that check afterwards on the returned object.
     * The extension registry is passed unchanged to whichever builder is chosen. Every branch has
     * the same shape: new builder, one read call, return buildPartial(), plus three catch clauses
     * that all end in InvalidProtocolBufferException.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Dispatch runs on every call rather than once per instance. Adding a type means adding a
        // case here with the same try and catch body, using a label distinct from 0 to 28, since a
        // duplicate case label does not compile.
        switch (messageType) {
            // Code 0: ALTS RPC protocol versions, read through the generated nested Builder and
            // its standard mergeFrom.
            case 0:
                RpcProtocolVersions.Builder rpcProtocolVersionsBuilder = RpcProtocolVersions.newBuilder();
                try {
                    // Reads tag and value pairs until the end of input or the stream's current
                    // limit, merging each into the builder. Repeated fields append, singular
                    // fields overwrite, and unknown tags are kept as unknown fields.
                    rpcProtocolVersionsBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // Already the declared exception type, so it is rethrown unchanged after the
                    // partly filled message is attached. This clause must stay before the
                    // IOException clause: it is a subclass, and placing it later would make it
                    // unreachable, which does not compile.
                    throw e.setUnfinishedMessage(rpcProtocolVersionsBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // UninitializedMessageException is unchecked and not an IOException, so it
                    // needs its own clause. asInvalidProtocolBufferException converts it so that
                    // the single declared exception type covers this failure too.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(rpcProtocolVersionsBuilder.buildPartial());
                } catch (IOException e) {
                    // Any other IOException, such as a failure of the underlying input, is wrapped
                    // with the original as its cause. The method can then declare only
                    // InvalidProtocolBufferException, as the AbstractParser contract requires.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(rpcProtocolVersionsBuilder.buildPartial());
                }
                // buildPartial skips the initialization check that build performs, which matches
                // the partial contract of this method; the check is left to AbstractParser or the
                // caller.
                return rpcProtocolVersionsBuilder.buildPartial();

            // Code 1: binary log metadata entry. Unlike code 0, this branch and most below go
            // through project builder classes returned by newBuilder, whose read method is
            // mergeFromStream, parseFromStream or parseFields, called with the same two arguments.
            case 1:
                MetadataEntryBuilder metadataEntryBuilder = MetadataEntry.newBuilder();
                try {
                    // The catch list below only compiles if this call can throw IOException. Any
                    // failure is converted exactly as in the other branches.
                    metadataEntryBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The attached partial message can be read back through the exception's
                    // getUnfinishedMessage, giving the caller whatever this builder had collected
                    // before the error.
                    throw e.setUnfinishedMessage(metadataEntryBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(metadataEntryBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(metadataEntryBuilder.buildPartial());
                }
                // Each branch ends in a return or a throw, so no case falls through into the next
                // one.
                return metadataEntryBuilder.buildPartial();

            // Code 2: channelz server list response, read with mergeFromStream.
            case 2:
                GetServersResponseBuilder getServersResponseBuilder = GetServersResponse.newBuilder();
                try {
                    getServersResponseBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // buildPartial is called inside the catch on the same builder the failed read
                    // was filling, so the attached message reflects the state at the moment of
                    // failure.
                    throw e.setUnfinishedMessage(getServersResponseBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(getServersResponseBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(getServersResponseBuilder.buildPartial());
                }
                // Reached only when the read returned normally; on failure the local builder is
                // simply discarded along with the thrown exception.
                return getServersResponseBuilder.buildPartial();

            // Code 3: channelz socket reference, read with mergeFromStream.
            case 3:
                SocketRefBuilder socketRefBuilder = SocketRef.newBuilder();
                try {
                    socketRefBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(socketRefBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(socketRefBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(socketRefBuilder.buildPartial());
                }
                // The returned object is typed as Object by the raw parser signature, so a caller
                // holding a parser built with code 3 must cast to the socket reference type.
                return socketRefBuilder.buildPartial();

            // Code 4: load-balancer client statistics, read with mergeFromStream.
            case 4:
                ClientStatsBuilder clientStatsBuilder = ClientStats.newBuilder();
                try {
                    clientStatsBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(clientStatsBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(clientStatsBuilder.buildPartial());
                } catch (IOException e) {
                    // Wrapping keeps the original IOException as the cause, so stack traces still
                    // show the underlying input error.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(clientStatsBuilder.buildPartial());
                }
                return clientStatsBuilder.buildPartial();

            // Code 5: ORCA load report request, read with mergeFromStream.
            case 5:
                OrcaLoadReportRequestBuilder orcaLoadReportRequestBuilder = OrcaLoadReportRequest.newBuilder();
                try {
                    orcaLoadReportRequestBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(orcaLoadReportRequestBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(orcaLoadReportRequestBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(orcaLoadReportRequestBuilder.buildPartial());
                }
                // Like every branch, returns a fresh object built from a builder created in this
                // call, never one shared with an earlier call.
                return orcaLoadReportRequestBuilder.buildPartial();

            // Code 6: admin clusters config dump. Like codes 0, 8, 13, 14, 19, 23, 24, 25, 27 and
            // the default, it uses the generated nested Builder type and its standard mergeFrom.
            case 6:
                ClustersConfigDump.Builder clustersConfigDumpBuilder = ClustersConfigDump.newBuilder();
                try {
                    // If the input ends in the middle of a field, mergeFrom throws
                    // InvalidProtocolBufferException, which the first catch clause rethrows with
                    // the fields read so far attached.
                    clustersConfigDumpBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(clustersConfigDumpBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(clustersConfigDumpBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(clustersConfigDumpBuilder.buildPartial());
                }
                return clustersConfigDumpBuilder.buildPartial();

            // Code 7: LdsDummy, read through parseFromStream, the same method used by codes 17 and
            // 28.
            case 7:
                LdsDummyBuilder ldsDummyBuilder = LdsDummy.newBuilder();
                try {
                    // Unlike mergeFrom, the name parseFromStream alone does not show whether
                    // existing builder content is kept; here the builder is always fresh, so the
                    // result depends only on the input.
                    ldsDummyBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(ldsDummyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(ldsDummyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(ldsDummyBuilder.buildPartial());
                }
                return ldsDummyBuilder.buildPartial();

            // Code 8: Secret, read with the generated builder's mergeFrom.
            case 8:
                Secret.Builder secretBuilder = Secret.newBuilder();
                try {
                    // The extension registry passed in lets mergeFrom parse extension fields
                    // registered there; with an empty registry such fields are kept as unknown
                    // fields instead.
                    secretBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(secretBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(secretBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(secretBuilder.buildPartial());
                }
                return secretBuilder.buildPartial();

            // Code 9: control plane description, read with mergeFromStream.
            case 9:
                ControlPlaneBuilder controlPlaneBuilder = ControlPlane.newBuilder();
                try {
                    controlPlaneBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(controlPlaneBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(controlPlaneBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(controlPlaneBuilder.buildPartial());
                }
                return controlPlaneBuilder.buildPartial();

            // Code 10: Pipe, read with mergeFromStream.
            case 10:
                PipeBuilder pipeBuilder = Pipe.newBuilder();
                try {
                    pipeBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(pipeBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(pipeBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(pipeBuilder.buildPartial());
                }
                return pipeBuilder.buildPartial();

            // Code 11: endpoint load metric statistics, read with mergeFromStream.
            case 11:
                EndpointLoadMetricStatsBuilder endpointLoadMetricStatsBuilder = EndpointLoadMetricStats.newBuilder();
                try {
                    endpointLoadMetricStatsBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(endpointLoadMetricStatsBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(endpointLoadMetricStatsBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(endpointLoadMetricStatsBuilder.buildPartial());
                }
                return endpointLoadMetricStatsBuilder.buildPartial();

            // Code 12: route hedge policy, read with mergeFromStream.
            case 12:
                HedgePolicyBuilder hedgePolicyBuilder = HedgePolicy.newBuilder();
                try {
                    hedgePolicyBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(hedgePolicyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(hedgePolicyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(hedgePolicyBuilder.buildPartial());
                }
                return hedgePolicyBuilder.buildPartial();

            // Code 13: access log extension filter, read with the generated builder's mergeFrom.
            case 13:
                ExtensionFilter.Builder extensionFilterBuilder = ExtensionFilter.newBuilder();
                try {
                    extensionFilterBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(extensionFilterBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(extensionFilterBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(extensionFilterBuilder.buildPartial());
                }
                return extensionFilterBuilder.buildPartial();

            // Code 14: bootstrap runtime layer, read with the generated builder's mergeFrom.
            case 14:
                RuntimeLayer.Builder runtimeLayerBuilder = RuntimeLayer.newBuilder();
                try {
                    runtimeLayerBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(runtimeLayerBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(runtimeLayerBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(runtimeLayerBuilder.buildPartial());
                }
                return runtimeLayerBuilder.buildPartial();

            // Code 15: backoff strategy. This is the first of four branches, with codes 16, 18 and
            // 22, whose builder reads through parseFields.
            case 15:
                BackoffStrategyBuilder backoffStrategyBuilder = BackoffStrategy.newBuilder();
                try {
                    // Any failure in parseFields takes the same three paths as the other read
                    // methods, so callers see one exception type no matter which builder family is
                    // involved.
                    backoffStrategyBuilder.parseFields(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(backoffStrategyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(backoffStrategyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(backoffStrategyBuilder.buildPartial());
                }
                return backoffStrategyBuilder.buildPartial();

            // Code 16: header value, read through parseFields.
            case 16:
                HeaderValueBuilder headerValueBuilder = HeaderValue.newBuilder();
                try {
                    headerValueBuilder.parseFields(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(headerValueBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(headerValueBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(headerValueBuilder.buildPartial());
                }
                return headerValueBuilder.buildPartial();

            // Code 17: query parameter, read through parseFromStream.
            case 17:
                QueryParameterBuilder queryParameterBuilder = QueryParameter.newBuilder();
                try {
                    queryParameterBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(queryParameterBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(queryParameterBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(queryParameterBuilder.buildPartial());
                }
                return queryParameterBuilder.buildPartial();

            // Code 18: TCP keepalive settings, read through parseFields.
            case 18:
                TcpKeepaliveBuilder tcpKeepaliveBuilder = TcpKeepalive.newBuilder();
                try {
                    tcpKeepaliveBuilder.parseFields(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(tcpKeepaliveBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(tcpKeepaliveBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(tcpKeepaliveBuilder.buildPartial());
                }
                return tcpKeepaliveBuilder.buildPartial();

            // Code 19: access log filter, read with the generated builder's mergeFrom.
            case 19:
                AccessLogFilter.Builder accessLogFilterBuilder = AccessLogFilter.newBuilder();
                try {
                    accessLogFilterBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                }
                return accessLogFilterBuilder.buildPartial();

            // Code 20: HTTP router filter config, read with mergeFromStream.
            case 20:
                RouterBuilder routerBuilder = Router.newBuilder();
                try {
                    routerBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(routerBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(routerBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(routerBuilder.buildPartial());
                }
                return routerBuilder.buildPartial();

            // Code 21: listener collection, read with mergeFromStream.
            case 21:
                ListenerCollectionBuilder listenerCollectionBuilder = ListenerCollection.newBuilder();
                try {
                    listenerCollectionBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(listenerCollectionBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(listenerCollectionBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(listenerCollectionBuilder.buildPartial());
                }
                return listenerCollectionBuilder.buildPartial();

            // Code 22: overload action, read through parseFields, the last branch using that
            // method.
            case 22:
                OverloadActionBuilder overloadActionBuilder = OverloadAction.newBuilder();
                try {
                    overloadActionBuilder.parseFields(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(overloadActionBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(overloadActionBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(overloadActionBuilder.buildPartial());
                }
                return overloadActionBuilder.buildPartial();

            // Code 23: route CORS policy, read with the generated builder's mergeFrom.
            case 23:
                CorsPolicy.Builder corsPolicyBuilder = CorsPolicy.newBuilder();
                try {
                    corsPolicyBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(corsPolicyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(corsPolicyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(corsPolicyBuilder.buildPartial());
                }
                return corsPolicyBuilder.buildPartial();

            // Code 24: route match, read with the generated builder's mergeFrom.
            case 24:
                RouteMatch.Builder routeMatchBuilder = RouteMatch.newBuilder();
                try {
                    routeMatchBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(routeMatchBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(routeMatchBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(routeMatchBuilder.buildPartial());
                }
                return routeMatchBuilder.buildPartial();

            // Code 25: OpenCensus tracing config, read with the generated builder's mergeFrom.
            case 25:
                OpenCensusConfig.Builder openCensusConfigBuilder = OpenCensusConfig.newBuilder();
                try {
                    openCensusConfigBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(openCensusConfigBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(openCensusConfigBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(openCensusConfigBuilder.buildPartial());
                }
                return openCensusConfigBuilder.buildPartial();

            // Code 26: HTTP connection manager RDS config, read with mergeFromStream.
            case 26:
                RdsBuilder rdsBuilder = Rds.newBuilder();
                try {
                    rdsBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(rdsBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(rdsBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(rdsBuilder.buildPartial());
                }
                return rdsBuilder.buildPartial();

            // Code 27: common TLS context, read with the generated builder's mergeFrom.
            case 27:
                CommonTlsContext.Builder commonTlsContextBuilder = CommonTlsContext.newBuilder();
                try {
                    commonTlsContextBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(commonTlsContextBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(commonTlsContextBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(commonTlsContextBuilder.buildPartial());
                }
                return commonTlsContextBuilder.buildPartial();

            // Code 28: delta discovery response, the highest explicit code, read through
            // parseFromStream.
            case 28:
                DeltaDiscoveryResponseBuilder deltaDiscoveryResponseBuilder = DeltaDiscoveryResponse.newBuilder();
                try {
                    deltaDiscoveryResponseBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                }
                return deltaDiscoveryResponseBuilder.buildPartial();

            // Every code without its own case lands here. For example, -1, 29 and
            // Integer.MAX_VALUE all yield a FractionalPercent, so a parser built with a mistyped
            // code still returns a message, just of this type.
            default:
                FractionalPercent.Builder fractionalPercentBuilder = FractionalPercent.newBuilder();
                try {
                    // Same standard mergeFrom path as code 0. If the stream holds a message of
                    // another type, fields with unknown tags are kept as unknown fields, so
                    // mismatched input may still parse without error.
                    fractionalPercentBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(fractionalPercentBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(fractionalPercentBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(fractionalPercentBuilder.buildPartial());
                }
                // Final return of the switch; since the default branch covers all remaining codes,
                // the method needs no return after the switch.
                return fractionalPercentBuilder.buildPartial();
        }
    }
}
