/*
 * Decodes one protocol buffer message from a CodedInputStream, with the message type chosen by an
 * integer fixed when the parser is built. Each call to parsePartialFrom switches on kind, creates
 * a fresh builder for the matching type, lets it read the stream, and returns buildPartial, so a
 * message that lacks required fields is still returned. Kinds 0 through 28 each map to one type,
 * and every other value, negative ones included, falls through to Validate.AnyRules.
 * AbstractParser's public parse methods route through parsePartialFrom, and its non-partial
 * variants then check the result for missing required fields. When reading throws, the error comes
 * back as an InvalidProtocolBufferException carrying the fields read so far.
 */
package app.velbetec;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import accesslog.builders.OrFilterBuilder;
import app.clusterconfig.ClusterConfigBuilder;
import discovery.ResourceLocatorBuilder;
import valbeRa.RouteConfigurationBuilder;
import norviRex.UdpListenerConfigBuilder;
import listener.ActiveRawUdpListenerConfigBuilder;
import envoy.matcher.proto.RegexMatchAndSubstituteBuilder;
import overload.ThresholdTriggerBuilder;
import envoy.rds.builders.ScopedRdsBuilder;
import app.rules.AnyRulesBuilder;
import bravitia.BraviTiaBuilder;
import xds.builders.RuntimeFeatureFlagBuilder;
import xds.config.builders.ControlPlaneBuilder;
import xds.config.builders.RetryPolicyBuilder;
import xds.config.builders.UpstreamHttpProtocolOptionsBuilder;

import io.grpc.channelz.v1.ChannelConnectivityState;
import io.grpc.channelz.v1.GetTopChannelsRequest;
import io.grpc.lb.v1.LoadBalanceRequest;
import io.grpc.xds.shaded.com.github.xds.type.v3.TypedStruct;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.RoutesConfigDump;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster.CircuitBreakers;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcService;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeFeatureFlag;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener.ActiveRawUdpListenerConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.Route;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.OrFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.Cluster;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ControlPlane;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RetryPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.UpstreamHttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.GrpcStatusFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRds;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.UdpListenerConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.ThresholdTrigger;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.VirtualHost;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.clusters.aggregate.v3.ClusterConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.ScopedRoutes;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.Secret;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.ResourceLocator;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.http.v3.PathTransformation;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatchAndSubstitute;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate;

import java.io.IOException;

/** Parses one of several message types, selected by {@code kind}. */
public final class MessageParser extends AbstractParser {
	/**
	 * Selects the message type that parsePartialFrom decodes; it is read on every call and never
	 * changes after construction. Values 0 to 28 pick one type each and any other value picks
	 * Validate.AnyRules, so kind 5 yields a RouteConfiguration while kind 29 or -1 yields an
	 * AnyRules.
	 */
	public final int kind;

	/**
	 * No range check is made, so any int is accepted here, and a value outside 0 to 28 only shows
	 * up later, when parsing returns an AnyRules message.
	 */
	public MessageParser(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns Object because the concrete type depends on kind, so callers must cast to the type
	 * their kind selects. Every case hands the same extension registry to its builder unchanged.
	 * Each call builds its own builder, so successive calls on one instance never see each other's
	 * fields.
	 */
	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Every numbered case returns from inside its own block, so control reaches the code after
		// the switch only for a kind that matches no case label.
		switch (this.kind) {
		// Java matches every case label before it falls back to the default, so placing the
		// default first does not change which kinds it receives. Its break leaves the switch and
		// carries on to the AnyRules parsing after it.
		default:
			break;
		// Kind 0 yields a channelz ChannelConnectivityState. Kinds 0 to 2 decode gRPC service
		// messages, and kinds 3 onward decode types from the shaded xDS packages.
		case 0: {
			// A new builder on every call means no field from an earlier parse can leak into this
			// one.
			ChannelConnectivityState.Builder channelStateBuilder = ChannelConnectivityState.newBuilder();
			try {
				// Reads tagged fields until the stream ends or a read fails. Under protobuf merge
				// rules, repeated fields append and a scalar field seen twice keeps its later
				// value, so a stream that sets the same scalar field to 1 and then to 2 ends with
				// 2.
				channelStateBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				// InvalidProtocolBufferException is a subclass of IOException, so it must be
				// caught before the IOException handler; otherwise it would be wrapped a second
				// time and lose its own message. buildPartial runs after the failure, so the
				// attached message holds exactly the fields read before the error.
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ChannelConnectivityState) channelStateBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				// UninitializedMessageException is unchecked. Converting it means callers catch
				// one checked type for every decode failure and still get the partial message.
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ChannelConnectivityState) channelStateBuilder.buildPartial());
			} catch (IOException iOException) {
				// Any other stream IOException is wrapped with its cause kept, so the thrown type
				// stays InvalidProtocolBufferException across all three handlers.
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ChannelConnectivityState) channelStateBuilder.buildPartial());
			}
			// buildPartial does not reject missing required fields, which keeps this method
			// partial as its name says. An empty stream yields a message with every field at its
			// default value.
			return channelStateBuilder.buildPartial();
		}
		// Kind 1 yields a GetTopChannelsRequest. Its builder reads through mergeFromStream, and
		// the three handlers below follow the same pattern as kind 0.
		case 1: {
			GetTopChannelsRequestBuilder getTopChannelsRequestBuilder = GetTopChannelsRequest.newBuilder();
			try {
				getTopChannelsRequestBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				// The partial message is cast to GetTopChannelsRequest, the same type a successful
				// kind 1 parse returns, so handlers see one type either way.
				throw invalidProtocolBufferException
						.setUnfinishedMessage((GetTopChannelsRequest) getTopChannelsRequestBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((GetTopChannelsRequest) getTopChannelsRequestBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((GetTopChannelsRequest) getTopChannelsRequestBuilder.buildPartial());
			}
			return getTopChannelsRequestBuilder.buildPartial();
		}
		// Kind 2 yields a grpclb LoadBalanceRequest, the last of the gRPC service types before the
		// xDS types begin.
		case 2: {
			LoadBalanceRequest.Builder loadBalanceRequestBuilder = LoadBalanceRequest.newBuilder();
			try {
				loadBalanceRequestBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((LoadBalanceRequest) loadBalanceRequestBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((LoadBalanceRequest) loadBalanceRequestBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((LoadBalanceRequest) loadBalanceRequestBuilder.buildPartial());
			}
			// The caller receives a LoadBalanceRequest typed as Object and must cast it back.
			return loadBalanceRequestBuilder.buildPartial();
		}
		// Kind 3 yields a TypedStruct. Fields are read by parseFields on the BraviTiaBuilder, and
		// a failure attaches the partial TypedStruct just as kind 0 does.
		case 3: {
			BraviTiaBuilder builder = TypedStruct.newBuilder();
			try {
				builder.parseFields(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((TypedStruct) builder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((TypedStruct) builder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((TypedStruct) builder.buildPartial());
			}
			return builder.buildPartial();
		}
		// Kind 4 yields an admin v3 RoutesConfigDump, read by the library builder's mergeFrom
		// under the same merge rules as kind 0.
		case 4: {
			RoutesConfigDump.Builder routesConfigDumpBuilder = RoutesConfigDump
					.newBuilder();
			try {
				routesConfigDumpBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((RoutesConfigDump) routesConfigDumpBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((RoutesConfigDump) routesConfigDumpBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((RoutesConfigDump) routesConfigDumpBuilder.buildPartial());
			}
			return routesConfigDumpBuilder.buildPartial();
		}
		// Kind 5 yields the api.v2 RouteConfiguration, not a v3 type; fields are read through
		// mergeFromStream.
		case 5: {
			RouteConfigurationBuilder routeConfigurationBuilder = RouteConfiguration.newBuilder();
			try {
				routeConfigurationBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((RouteConfiguration) routeConfigurationBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((RouteConfiguration) routeConfigurationBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((RouteConfiguration) routeConfigurationBuilder.buildPartial());
			}
			return routeConfigurationBuilder.buildPartial();
		}
		// Kind 6 yields the api.v2 cluster CircuitBreakers, which is a different message from the
		// v3 Cluster that kind 12 decodes.
		case 6: {
			CircuitBreakers.Builder circuitBreakersBuilder = CircuitBreakers
					.newBuilder();
			try {
				circuitBreakersBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((CircuitBreakers) circuitBreakersBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((CircuitBreakers) circuitBreakersBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((CircuitBreakers) circuitBreakersBuilder.buildPartial());
			}
			return circuitBreakersBuilder.buildPartial();
		}
		// Kind 7 yields an api.v2 core GrpcService, read by the library builder's mergeFrom.
		case 7: {
			GrpcService.Builder grpcServiceBuilder = GrpcService.newBuilder();
			try {
				grpcServiceBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((GrpcService) grpcServiceBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((GrpcService) grpcServiceBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((GrpcService) grpcServiceBuilder.buildPartial());
			}
			return grpcServiceBuilder.buildPartial();
		}
		// Kind 8 yields an api.v2 core RuntimeFeatureFlag; this case reads fields through
		// parseFromStream.
		case 8: {
			RuntimeFeatureFlagBuilder runtimeFeatureFlagBuilder = RuntimeFeatureFlag
					.newBuilder();
			try {
				runtimeFeatureFlagBuilder.parseFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((RuntimeFeatureFlag) runtimeFeatureFlagBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((RuntimeFeatureFlag) runtimeFeatureFlagBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((RuntimeFeatureFlag) runtimeFeatureFlagBuilder.buildPartial());
			}
			return runtimeFeatureFlagBuilder.buildPartial();
		}
		// Kind 9 yields the api.v2 ActiveRawUdpListenerConfig, while kind 19 decodes the v3
		// UdpListenerConfig.
		case 9: {
			ActiveRawUdpListenerConfigBuilder activeRawUdpListenerConfigBuilder = ActiveRawUdpListenerConfig.newBuilder();
			try {
				activeRawUdpListenerConfigBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ActiveRawUdpListenerConfig) activeRawUdpListenerConfigBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ActiveRawUdpListenerConfig) activeRawUdpListenerConfigBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ActiveRawUdpListenerConfig) activeRawUdpListenerConfigBuilder.buildPartial());
			}
			return activeRawUdpListenerConfigBuilder.buildPartial();
		}
		// Kind 10 yields an api.v2 Route. The v3 route types HeaderMatcher and VirtualHost sit at
		// kinds 21 and 22.
		case 10: {
			Route.Builder routeBuilder = Route.newBuilder();
			try {
				routeBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((Route) routeBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((Route) routeBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((Route) routeBuilder.buildPartial());
			}
			// On success, the Route comes back with whatever fields the stream held, and required
			// fields are not checked here.
			return routeBuilder.buildPartial();
		}
		// Kind 11 yields a v3 access log OrFilter; the v2 access log GrpcStatusFilter is at kind
		// 17.
		case 11: {
			OrFilterBuilder orFilterBuilder = OrFilter.newBuilder();
			try {
				orFilterBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((OrFilter) orFilterBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((OrFilter) orFilterBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((OrFilter) orFilterBuilder.buildPartial());
			}
			return orFilterBuilder.buildPartial();
		}
		// Kind 12 yields a v3 Cluster. Kind 23 decodes the aggregate cluster ClusterConfig, which
		// is a separate message type.
		case 12: {
			Cluster.Builder clusterBuilder = Cluster
					.newBuilder();
			try {
				clusterBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((Cluster) clusterBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((Cluster) clusterBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((Cluster) clusterBuilder.buildPartial());
			}
			return clusterBuilder.buildPartial();
		}
		// Kind 13 yields a core v3 ControlPlane. Kinds 13 to 16 all decode config.core.v3 types
		// and read with either mergeFromStream or mergeFrom.
		case 13: {
			ControlPlaneBuilder controlPlaneBuilder = ControlPlane.newBuilder();
			try {
				controlPlaneBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ControlPlane) controlPlaneBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ControlPlane) controlPlaneBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ControlPlane) controlPlaneBuilder.buildPartial());
			}
			return controlPlaneBuilder.buildPartial();
		}
		// Kind 14 yields a core v3 Http2ProtocolOptions, read by the library builder's mergeFrom.
		case 14: {
			Http2ProtocolOptions.Builder http2ProtocolOptionsbuilder = Http2ProtocolOptions
					.newBuilder();
			try {
				http2ProtocolOptionsbuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((Http2ProtocolOptions) http2ProtocolOptionsbuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((Http2ProtocolOptions) http2ProtocolOptionsbuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((Http2ProtocolOptions) http2ProtocolOptionsbuilder.buildPartial());
			}
			return http2ProtocolOptionsbuilder.buildPartial();
		}
		// Kind 15 yields a core v3 RetryPolicy through RetryPolicyBuilder.mergeFromStream.
		case 15: {
			RetryPolicyBuilder retryPolicyBuilder = RetryPolicy.newBuilder();
			try {
				retryPolicyBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((RetryPolicy) retryPolicyBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((RetryPolicy) retryPolicyBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((RetryPolicy) retryPolicyBuilder.buildPartial());
			}
			return retryPolicyBuilder.buildPartial();
		}
		// Kind 16 yields a core v3 UpstreamHttpProtocolOptions, the last of the config.core.v3
		// group.
		case 16: {
			UpstreamHttpProtocolOptionsBuilder upstreamHttpProtocolOptionsBuilder = UpstreamHttpProtocolOptions
					.newBuilder();
			try {
				upstreamHttpProtocolOptionsBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((UpstreamHttpProtocolOptions) upstreamHttpProtocolOptionsBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((UpstreamHttpProtocolOptions) upstreamHttpProtocolOptionsBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((UpstreamHttpProtocolOptions) upstreamHttpProtocolOptionsBuilder.buildPartial());
			}
			return upstreamHttpProtocolOptionsBuilder.buildPartial();
		}
		// Kind 17 yields the v2 access log GrpcStatusFilter, from a different package version than
		// kind 11's OrFilter.
		case 17: {
			GrpcStatusFilter.Builder grpcStatusFilterBuilder = GrpcStatusFilter.newBuilder();
			try {
				grpcStatusFilterBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((GrpcStatusFilter) grpcStatusFilterBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((GrpcStatusFilter) grpcStatusFilterBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((GrpcStatusFilter) grpcStatusFilterBuilder.buildPartial());
			}
			return grpcStatusFilterBuilder.buildPartial();
		}
		// Kind 18 yields the v2 http_connection_manager ScopedRds; this case reads fields through
		// the builder's parseFrom. The v3 ScopedRoutes from the same filter family is kind 24.
		case 18: {
			ScopedRdsBuilder scopedRdsBuilder = ScopedRds
					.newBuilder();
			try {
				scopedRdsBuilder.parseFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((ScopedRds) scopedRdsBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ScopedRds) scopedRdsBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ScopedRds) scopedRdsBuilder.buildPartial());
			}
			return scopedRdsBuilder.buildPartial();
		}
		// Kind 19 yields a v3 UdpListenerConfig through UdpListenerConfigBuilder.mergeFromStream.
		case 19: {
			UdpListenerConfigBuilder udpListenerConfigBuilder = UdpListenerConfig
					.newBuilder();
			try {
				udpListenerConfigBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((UdpListenerConfig) udpListenerConfigBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((UdpListenerConfig) udpListenerConfigBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((UdpListenerConfig) udpListenerConfigBuilder.buildPartial());
			}
			return udpListenerConfigBuilder.buildPartial();
		}
		// Kind 20 yields an overload v3 ThresholdTrigger.
		case 20: {
			ThresholdTriggerBuilder thresholdTriggerBuilder = ThresholdTrigger.newBuilder();
			try {
				thresholdTriggerBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ThresholdTrigger) thresholdTriggerBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ThresholdTrigger) thresholdTriggerBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ThresholdTrigger) thresholdTriggerBuilder.buildPartial());
			}
			return thresholdTriggerBuilder.buildPartial();
		}
		// Kind 21 yields a route v3 HeaderMatcher, read by the library builder's mergeFrom.
		case 21: {
			HeaderMatcher.Builder headerMatcherBuilder = HeaderMatcher
					.newBuilder();
			try {
				headerMatcherBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((HeaderMatcher) headerMatcherBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((HeaderMatcher) headerMatcherBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((HeaderMatcher) headerMatcherBuilder.buildPartial());
			}
			return headerMatcherBuilder.buildPartial();
		}
		// Kind 22 yields a route v3 VirtualHost; a failure attaches the partially read
		// VirtualHost, including any routes already merged.
		case 22: {
			VirtualHost.Builder virtualHostBuilder = VirtualHost
					.newBuilder();
			try {
				virtualHostBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((VirtualHost) virtualHostBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((VirtualHost) virtualHostBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((VirtualHost) virtualHostBuilder.buildPartial());
			}
			return virtualHostBuilder.buildPartial();
		}
		// Kind 23 yields the aggregate cluster ClusterConfig; this case reads fields through
		// readFields on ClusterConfigBuilder.
		case 23: {
			ClusterConfigBuilder clusterConfigBuilder = ClusterConfig.newBuilder();
			try {
				clusterConfigBuilder.readFields(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ClusterConfig) clusterConfigBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ClusterConfig) clusterConfigBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ClusterConfig) clusterConfigBuilder.buildPartial());
			}
			return clusterConfigBuilder.buildPartial();
		}
		// Kind 24 yields the v3 http_connection_manager ScopedRoutes, read by the library
		// builder's mergeFrom.
		case 24: {
			ScopedRoutes.Builder scopedRoutesBuilder = ScopedRoutes
					.newBuilder();
			try {
				scopedRoutesBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ScopedRoutes) scopedRoutesBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ScopedRoutes) scopedRoutesBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ScopedRoutes) scopedRoutesBuilder.buildPartial());
			}
			return scopedRoutesBuilder.buildPartial();
		}
		// Kind 25 yields a TLS transport socket v3 Secret. On failure, any fields already read
		// travel with the thrown exception as its unfinished message.
		case 25: {
			Secret.Builder secretBuilder = Secret.newBuilder();
			try {
				secretBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException.setUnfinishedMessage((Secret) secretBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((Secret) secretBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((Secret) secretBuilder.buildPartial());
			}
			return secretBuilder.buildPartial();
		}
		// Kind 26 yields a discovery v3 ResourceLocator through
		// ResourceLocatorBuilder.mergeFromStream.
		case 26: {
			ResourceLocatorBuilder resourceLocatorBuilder = ResourceLocator
					.newBuilder();
			try {
				resourceLocatorBuilder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((ResourceLocator) resourceLocatorBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((ResourceLocator) resourceLocatorBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((ResourceLocator) resourceLocatorBuilder.buildPartial());
			}
			return resourceLocatorBuilder.buildPartial();
		}
		// Kind 27 yields an http v3 PathTransformation, read by the library builder's mergeFrom.
		case 27: {
			PathTransformation.Builder pathTransformationBuilder = PathTransformation
					.newBuilder();
			try {
				pathTransformationBuilder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				throw invalidProtocolBufferException
						.setUnfinishedMessage((PathTransformation) pathTransformationBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage((PathTransformation) pathTransformationBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage((PathTransformation) pathTransformationBuilder.buildPartial());
			}
			return pathTransformationBuilder.buildPartial();
		}
		// Kind 28 yields a matcher v3 RegexMatchAndSubstitute and is the highest numbered case, so
		// kind 29 and above reach the default.
		case 28: {
			RegexMatchAndSubstituteBuilder regexMatchAndSubstituteBuilder = RegexMatchAndSubstitute
					.newBuilder();
			try {
				regexMatchAndSubstituteBuilder.mergeFromCodedStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
				// The buildPartial result goes in without a cast. setUnfinishedMessage accepts any
				// MessageLite, so the casts in the other cases only restate the type.
				throw invalidProtocolBufferException
						.setUnfinishedMessage(regexMatchAndSubstituteBuilder.buildPartial());
			} catch (UninitializedMessageException uninitializedMessageException) {
				throw uninitializedMessageException.asInvalidProtocolBufferException()
						.setUnfinishedMessage(regexMatchAndSubstituteBuilder.buildPartial());
			} catch (IOException iOException) {
				throw (new InvalidProtocolBufferException(iOException))
						.setUnfinishedMessage(regexMatchAndSubstituteBuilder.buildPartial());
			}
			return regexMatchAndSubstituteBuilder.buildPartial();
		}
		}
		// Reached only for kinds that match no case label, for example 29 or -3. It decodes a
		// Validate.AnyRules from the validation rules package.
		AnyRulesBuilder anyRulesBuilder = Validate.AnyRules.newBuilder();
		try {
			// Reads through AnyRulesBuilder.mergeFromStream with the same registry as every
			// numbered case.
			anyRulesBuilder.mergeFromStream(input, extensionRegistry);
		} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
			// As in the numbered cases, this handler comes before the IOException handler so the
			// exception is not wrapped twice.
			throw invalidProtocolBufferException.setUnfinishedMessage(anyRulesBuilder.buildPartial());
		} catch (UninitializedMessageException uninitializedMessageException) {
			// The unchecked exception becomes a checked InvalidProtocolBufferException that
			// carries the partial AnyRules.
			throw uninitializedMessageException.asInvalidProtocolBufferException()
					.setUnfinishedMessage(anyRulesBuilder.buildPartial());
		} catch (IOException iOException) {
			// The stream error stays as the cause, and the thrown type matches the other two
			// handlers.
			throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(anyRulesBuilder.buildPartial());
		}
		// An AnyRules with unset required fields is still returned; any check for them is left to
		// AbstractParser's non-partial methods.
		return anyRulesBuilder.buildPartial();
	}
}
