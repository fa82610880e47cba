/*
 * Turns protobuf wire bytes into one of thirty message types, chosen by an integer index fixed at
 * construction. parsePartialFrom switches on that index, makes an empty builder of the matching
 * generated type, merges the input into it and returns the result without checking required
 * fields. Each failure path attaches what the builder holds so far to an
 * InvalidProtocolBufferException. Unchecked and plain I/O errors are converted into that one
 * exception type. Indices 0 through 28 map to specific types in switch order, and every other
 * value reaches the default type.
 */
package alts.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.alts.internal.HandshakerStatus;
import io.grpc.binarylog.v1.ClientHeader;
import io.grpc.channelz.v1.GetServerResponse;
import io.grpc.channelz.v1.SocketOption;
import io.grpc.reflection.v1alpha.ListServiceResponse;
import io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourcePosition;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.DownstreamTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BindConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HttpUri;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.TransportSocket;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.Decorator;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.CustomInlineHeader;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AggregatedConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtraSourceAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.PathConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.LocalityLbEndpoints;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2.FaultDelay;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Filter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsdSink;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Route;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.ZipkinConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.EnvoyMobileHttpConnectionManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.round_robin.v3.RoundRobin;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v2.SdsDummy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientStatusRequest;

import java.io.IOException;

/** Parser shared by several message types; the type index picks which message is built. */
public final class TypedMessageParser extends AbstractParser {
    /**
     * The only field, and final, so one parser instance always produces one type. Values 0 to 28
     * pick the matching case, so 3 gives SocketOption and 28 gives SdsDummy, while 29, 1000 or -1
     * all reach the default and give ClientStatusRequest.
     */
    public final int messageType;

    /**
     * Accepts any int without a range check, so a mistyped index quietly yields the default type
     * instead of an error; for example, new TypedMessageParser(30) parses ClientStatusRequest
     * messages.
     */
    public TypedMessageParser(int messageType) {
        this.messageType = messageType;
    }

    /**
     * AbstractParser's parseFrom variants call this and then reject results missing required
     * fields, so this method only reads bytes and returns what it built, complete or not. The
     * return type is Object, so callers cast to the type tied to the index; casting the result of
     * a parser built with 6 to anything but SourcePosition throws ClassCastException.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Every branch ends in a return or a throw, including all three catch clauses, which is
        // why no case needs a break and none falls through; a new case must keep that shape.
        switch (this.messageType) {
            case 0:
                // A fresh empty builder per call means nothing carries over between parses, so one
                // parser can handle many inputs in turn without any reset.
                HandshakerStatus.Builder builder = HandshakerStatus.newBuilder();
                try {
                    // The registry is passed down so that extensions registered in it are read as
                    // extensions. With empty input no tags are read, and the result is a message
                    // with every field unset rather than an error.
                    builder.mergeFrom(input, extensionRegistry);
                    // buildPartial returns the message even when required fields are unset,
                    // leaving that check to AbstractParser's callers of this method.
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    // setUnfinishedMessage returns the same exception object, so this rethrows the
                    // original failure with its stack trace, now carrying the fields merged before
                    // the bad bytes for callers that read getUnfinishedMessage.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // UninitializedMessageException is unchecked and would slip past the declared
                    // throws clause; converting it keeps InvalidProtocolBufferException the only
                    // failure type callers have to catch.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Covers I/O errors from the stream beneath the CodedInputStream. This catch
                    // must stay after the InvalidProtocolBufferException one, because that class
                    // extends IOException and the reversed order does not compile.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
            // Index 1 uses ClientHeader with the same handling as index 0; only the builder type
            // differs between cases, so a change to error handling has to be made in every branch
            // to keep them alike.
            case 1:
                ClientHeader.Builder clientHeaderBuilder = ClientHeader.newBuilder();
                try {
                    // Protobuf merge rules apply: repeated fields append, and a singular field
                    // seen twice keeps the later value, so two encoded ClientHeader messages
                    // concatenated parse as one merged message.
                    clientHeaderBuilder.mergeFrom(input, extensionRegistry);
                    return clientHeaderBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(clientHeaderBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(clientHeaderBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(clientHeaderBuilder.buildPartial());
                }
            // Index 2 builds GetServerResponse. If the input holds one complete field followed by
            // a truncated one, the first catch fires and the unfinished message carries that first
            // field.
            case 2:
                GetServerResponse.Builder getServerResponseBuilder = GetServerResponse.newBuilder();
                try {
                    getServerResponseBuilder.mergeFrom(input, extensionRegistry);
                    return getServerResponseBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(getServerResponseBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(getServerResponseBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(getServerResponseBuilder.buildPartial());
                }
            // Index 3 builds SocketOption. Malformed bytes, such as an invalid wire type or an
            // over-long varint, raise InvalidProtocolBufferException inside mergeFrom and take the
            // first catch, not the IOException one.
            case 3:
                SocketOption.Builder socketOptionBuilder = SocketOption.newBuilder();
                try {
                    socketOptionBuilder.mergeFrom(input, extensionRegistry);
                    return socketOptionBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(socketOptionBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(socketOptionBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(socketOptionBuilder.buildPartial());
                }
            // Index 4 builds ListServiceResponse. Nested messages are read through the same
            // CodedInputStream, so its nesting-depth and size limits apply, and going past them
            // also surfaces as InvalidProtocolBufferException.
            case 4:
                ListServiceResponse.Builder listServiceResponseBuilder = ListServiceResponse.newBuilder();
                try {
                    listServiceResponseBuilder.mergeFrom(input, extensionRegistry);
                    return listServiceResponseBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(listServiceResponseBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(listServiceResponseBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(listServiceResponseBuilder.buildPartial());
                }
            // Index 5 builds ResourceLocator. The cases are positional, so inserting or
            // renumbering a case shifts the type produced by every existing parser with a later
            // index.
            case 5:
                ResourceLocator.Builder resourceLocatorBuilder = ResourceLocator.newBuilder();
                try {
                    resourceLocatorBuilder.mergeFrom(input, extensionRegistry);
                    return resourceLocatorBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(resourceLocatorBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(resourceLocatorBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(resourceLocatorBuilder.buildPartial());
                }
            // Index 6 builds SourcePosition. Variables declared under one case label stay in scope
            // for the rest of the switch block, which is why each case's builder has its own name.
            case 6:
                SourcePosition.Builder sourcePositionBuilder = SourcePosition.newBuilder();
                try {
                    sourcePositionBuilder.mergeFrom(input, extensionRegistry);
                    return sourcePositionBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(sourcePositionBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(sourcePositionBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(sourcePositionBuilder.buildPartial());
                }
            case 7:
                DeltaDiscoveryResponse.Builder deltaDiscoveryResponseBuilder = DeltaDiscoveryResponse.newBuilder();
                try {
                    deltaDiscoveryResponseBuilder.mergeFrom(input, extensionRegistry);
                    return deltaDiscoveryResponseBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(deltaDiscoveryResponseBuilder.buildPartial());
                }
            // Index 8 builds DownstreamTlsContext. Tags that the target type does not define do
            // not fail the parse on their own; only malformed encoding does.
            case 8:
                DownstreamTlsContext.Builder downstreamTlsContextBuilder = DownstreamTlsContext.newBuilder();
                try {
                    downstreamTlsContextBuilder.mergeFrom(input, extensionRegistry);
                    return downstreamTlsContextBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(downstreamTlsContextBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(downstreamTlsContextBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(downstreamTlsContextBuilder.buildPartial());
                }
            case 9:
                BindConfig.Builder bindConfigBuilder = BindConfig.newBuilder();
                try {
                    bindConfigBuilder.mergeFrom(input, extensionRegistry);
                    return bindConfigBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    // The builder here may have stopped partway through a field; because it is
                    // local, that half-filled state ends up only in the exception and is never
                    // reused.
                    throw e.setUnfinishedMessage(bindConfigBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(bindConfigBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(bindConfigBuilder.buildPartial());
                }
            // Index 10 builds HttpUri. The CodedInputStream is consumed as it is read: on success
            // it ends after the message, and on failure it stays wherever reading stopped, with no
            // rewind here.
            case 10:
                HttpUri.Builder httpUriBuilder = HttpUri.newBuilder();
                try {
                    httpUriBuilder.mergeFrom(input, extensionRegistry);
                    return httpUriBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(httpUriBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(httpUriBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(httpUriBuilder.buildPartial());
                }
            case 11:
                TransportSocket.Builder transportSocketBuilder = TransportSocket.newBuilder();
                try {
                    transportSocketBuilder.mergeFrom(input, extensionRegistry);
                    return transportSocketBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(transportSocketBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(transportSocketBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(transportSocketBuilder.buildPartial());
                }
            case 12:
                Decorator.Builder decoratorBuilder = Decorator.newBuilder();
                try {
                    decoratorBuilder.mergeFrom(input, extensionRegistry);
                    return decoratorBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(decoratorBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(decoratorBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(decoratorBuilder.buildPartial());
                }
            case 13:
                AccessLogFilter.Builder accessLogFilterBuilder = AccessLogFilter.newBuilder();
                try {
                    accessLogFilterBuilder.mergeFrom(input, extensionRegistry);
                    return accessLogFilterBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                } catch (IOException e) {
                    // The wrapper keeps the I/O exception as its cause, so the underlying error
                    // stays reachable through getCause.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(accessLogFilterBuilder.buildPartial());
                }
            case 14:
                CustomInlineHeader.Builder customInlineHeaderBuilder = CustomInlineHeader.newBuilder();
                try {
                    customInlineHeaderBuilder.mergeFrom(input, extensionRegistry);
                    return customInlineHeaderBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(customInlineHeaderBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // The converted exception carries the same text, which names the missing
                    // required fields.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(customInlineHeaderBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(customInlineHeaderBuilder.buildPartial());
                }
            case 15:
                AggregatedConfigSource.Builder aggregatedConfigSourceBuilder = AggregatedConfigSource.newBuilder();
                try {
                    aggregatedConfigSourceBuilder.mergeFrom(input, extensionRegistry);
                    return aggregatedConfigSourceBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(aggregatedConfigSourceBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(aggregatedConfigSourceBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(aggregatedConfigSourceBuilder.buildPartial());
                }
            case 16:
                ExtraSourceAddress.Builder extraSourceAddressBuilder = ExtraSourceAddress.newBuilder();
                try {
                    extraSourceAddressBuilder.mergeFrom(input, extensionRegistry);
                    return extraSourceAddressBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(extraSourceAddressBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(extraSourceAddressBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(extraSourceAddressBuilder.buildPartial());
                }
            // Index 17 returns a PathConfigSource even when the bytes were encoded from some other
            // type, because the wire format carries no type name; mismatched bytes either fail or
            // fill whichever fields share their tag numbers.
            case 17:
                PathConfigSource.Builder pathConfigSourceBuilder = PathConfigSource.newBuilder();
                try {
                    pathConfigSourceBuilder.mergeFrom(input, extensionRegistry);
                    return pathConfigSourceBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(pathConfigSourceBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(pathConfigSourceBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(pathConfigSourceBuilder.buildPartial());
                }
            case 18:
                SocketAddress.Builder socketAddressBuilder = SocketAddress.newBuilder();
                try {
                    socketAddressBuilder.mergeFrom(input, extensionRegistry);
                    return socketAddressBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(socketAddressBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(socketAddressBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(socketAddressBuilder.buildPartial());
                }
            // Index 19 builds LocalityLbEndpoints; the value returned is a built generated
            // message, and the builder is dropped once the method returns.
            case 19:
                LocalityLbEndpoints.Builder localityLbEndpointsBuilder = LocalityLbEndpoints.newBuilder();
                try {
                    localityLbEndpointsBuilder.mergeFrom(input, extensionRegistry);
                    return localityLbEndpointsBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(localityLbEndpointsBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(localityLbEndpointsBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(localityLbEndpointsBuilder.buildPartial());
                }
            case 20:
                FaultDelay.Builder faultDelayBuilder = FaultDelay.newBuilder();
                try {
                    faultDelayBuilder.mergeFrom(input, extensionRegistry);
                    return faultDelayBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(faultDelayBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(faultDelayBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(faultDelayBuilder.buildPartial());
                }
            // Filter here is the listener config type brought in by the explicit import, since a
            // single-type import decides which Filter the name means.
            case 21:
                Filter.Builder filterBuilder = Filter.newBuilder();
                try {
                    filterBuilder.mergeFrom(input, extensionRegistry);
                    return filterBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(filterBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(filterBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(filterBuilder.buildPartial());
                }
            case 22:
                StatsdSink.Builder statsdSinkBuilder = StatsdSink.newBuilder();
                try {
                    statsdSinkBuilder.mergeFrom(input, extensionRegistry);
                    return statsdSinkBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(statsdSinkBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(statsdSinkBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(statsdSinkBuilder.buildPartial());
                }
            case 23:
                Policy.Builder policyBuilder = Policy.newBuilder();
                try {
                    policyBuilder.mergeFrom(input, extensionRegistry);
                    return policyBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(policyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(policyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(policyBuilder.buildPartial());
                }
            case 24:
                Route.Builder routeBuilder = Route.newBuilder();
                try {
                    routeBuilder.mergeFrom(input, extensionRegistry);
                    return routeBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(routeBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(routeBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(routeBuilder.buildPartial());
                }
            case 25:
                ZipkinConfig.Builder zipkinConfigBuilder = ZipkinConfig.newBuilder();
                try {
                    zipkinConfigBuilder.mergeFrom(input, extensionRegistry);
                    return zipkinConfigBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(zipkinConfigBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(zipkinConfigBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(zipkinConfigBuilder.buildPartial());
                }
            // Index 26 uses a shortened builder name; names only need to be unique within the
            // switch block, not to match the type.
            case 26:
                EnvoyMobileHttpConnectionManager.Builder connectionManagerBuilder = EnvoyMobileHttpConnectionManager.newBuilder();
                try {
                    connectionManagerBuilder.mergeFrom(input, extensionRegistry);
                    return connectionManagerBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(connectionManagerBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(connectionManagerBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(connectionManagerBuilder.buildPartial());
                }
            case 27:
                RoundRobin.Builder roundRobinBuilder = RoundRobin.newBuilder();
                try {
                    roundRobinBuilder.mergeFrom(input, extensionRegistry);
                    return roundRobinBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(roundRobinBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(roundRobinBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(roundRobinBuilder.buildPartial());
                }
            // Last explicit index. A type added after it would take 29, which today reaches the
            // default, so any parser already built with 29 would switch from ClientStatusRequest
            // to the new type.
            case 28:
                SdsDummy.Builder sdsDummyBuilder = SdsDummy.newBuilder();
                try {
                    sdsDummyBuilder.mergeFrom(input, extensionRegistry);
                    return sdsDummyBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(sdsDummyBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(sdsDummyBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(sdsDummyBuilder.buildPartial());
                }
            // Catches 29 and above and every negative value, so -1 and 29 both parse as
            // ClientStatusRequest.
            default:
                ClientStatusRequest.Builder clientStatusRequestBuilder = ClientStatusRequest.newBuilder();
                try {
                    clientStatusRequestBuilder.mergeFrom(input, extensionRegistry);
                    // Success here can come from any index that no case matches, so a
                    // ClientStatusRequest result does not show that the index was intended.
                    return clientStatusRequestBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(clientStatusRequestBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(clientStatusRequestBuilder.buildPartial());
                } catch (IOException e) {
                    // Like every branch, the default ends in a return or a throw, so control never
                    // leaves the switch and nothing is needed after it.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(clientStatusRequestBuilder.buildPartial());
                }
        }
    }
}
