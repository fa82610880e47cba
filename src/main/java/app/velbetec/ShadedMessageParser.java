/*
 * Parses protocol buffer bytes into one of thirty message types, choosing the type from an integer
 * fixed when the parser is constructed. parsePartialFrom switches on that integer, creates a new
 * builder for the chosen message, and passes it the coded input stream and the extension registry.
 * It then returns the builder's partial build. Any failure while reading is rethrown as an
 * InvalidProtocolBufferException that carries whatever the builder had gathered so far. The type
 * index is the only state, and every call works on its own fresh builder, so one call never sees
 * fields left by another.
 */
package app.velbetec;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import xds.config.builders.RemoteDataSourceBuilder;
import xds.config.builders.UdpSocketConfigBuilder;

import io.grpc.channelz.v1.Channel;
import io.grpc.channelz.v1.GetSubchannelResponse;
import io.grpc.health.v1.HealthCheckResponse;
import io.grpc.lb.v1.InitialLoadBalanceResponse;
import io.grpc.xds.shaded.com.github.xds.type.matcher.v3.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.ListenersConfigDump;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Resource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.UpstreamTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.UpstreamLocalityStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RetryPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.NotHealthCheckFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.CircuitBreakers;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http1ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RemoteDataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.UdpSocketConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.ExtensionFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.RequestIDExtension;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.ScaledTrigger;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.FilterConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.VirtualCluster;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.ZipkinConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.ScopedRouteConfigurationsList;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.SdsSecretConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.SemanticVersion;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.PathMatcher;

import ads.util.InitialLoadBalanceResponseBuilder;
import valbeRa.ResourceBuilder;
import app.tlsconfig.UpstreamTlsContextBuilder;
import xds.builders.GrpcProtocolOptionsBuilder;
import xds.builders.RuntimeDoubleBuilder;
import app.stats.endpoint.UpstreamLocalityStatsBuilder;
import accesslog.builders.NotHealthCheckFilterBuilder;
import envoy.rds.builders.RequestIDExtensionBuilder;
import norviRex.ListenerQuicOptionsBuilder;
import overload.ScaledTriggerBuilder;
import envoy.route.plugin.FilterConfigBuilder;
import envoy.route.plugin.VirtualClusterBuilder;
import envoy.config.builders.ScopedRouteConfigurationsListBuilder;
import xds.tls.proto.SdsSecretConfigBuilder;
import ok.SemanticVersionBuilder;

import java.io.IOException;

/**
 * Parser shared by several message types; the type index chosen at
 * construction selects which message is built.
 */
public final class ShadedMessageParser extends AbstractParser {

	/**
	 * Selects the branch in parsePartialFrom on every call. Values 0 through 28 each map to one
	 * message type, and any other value, including negatives, falls to the default branch. Because
	 * the field is final it cannot change after construction, so one instance always parses the
	 * same type.
	 */
	public final int messageType;

	/**
	 * No range check is done here, so an index such as 29, 100 or -1 is accepted and later
	 * resolves to the PathMatcher branch rather than failing.
	 */
	public ShadedMessageParser(int typeIndex) {
		messageType = typeIndex;
	}

	/**
	 * Returns Object because the superclass is used as a raw type. The result comes from
	 * buildPartial, which skips required-field checks. AbstractParser's parseFrom methods call
	 * this method and then check that the message is initialized, while its parsePartialFrom
	 * variants return the result unchecked. A caller that needs a complete message should go
	 * through parseFrom.
	 */
	@Override
	public final Object parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		// Every case has the same shape: a new builder, one read call inside a try, three catch
		// clauses, and a buildPartial return. Only the message type and the name of the read
		// method differ. For example, an index of 2 yields a HealthCheckResponse, while 29 lands
		// in default and yields a PathMatcher.
		switch (messageType) {
		case 0: {
			// Index 0 builds a Channel. The builder is declared before the try so that the catch
			// clauses can still reach it and report its partial contents.
			ChannelBuilder builder0 = Channel.newBuilder();
			try {
				// The registry is passed through exactly as received; this method adds none of its
				// own.
				builder0.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				// InvalidProtocolBufferException is caught first because it is a subclass of
				// IOException; placing the IOException clause above it would make this clause
				// unreachable and stop compilation. setUnfinishedMessage attaches the fields read
				// before the error and returns the same exception, so it can be thrown directly.
				throw e.setUnfinishedMessage(builder0.buildPartial()); 
			} catch (UninitializedMessageException e) {
				// UninitializedMessageException is unchecked, so asInvalidProtocolBufferException
				// converts it to the one checked type this method declares, and the partial
				// message is attached the same way.
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder0.buildPartial());
			} catch (IOException e) {
				// Any other IOException from the stream is wrapped, so callers only ever see
				// InvalidProtocolBufferException, again with the partial message attached.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder0.buildPartial());
			}
			// buildPartial returns what was read even if required fields are absent; the
			// initialization check is left to the calling parseFrom path.
			return builder0.buildPartial();
		}
		case 1: {
			// Index 1 yields a GetSubchannelResponse, read through mergeFromStream as in index 0.
			GetSubchannelResponseBuilder builder1 = GetSubchannelResponse.newBuilder();
			try {
				builder1.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder1.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder1.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder1.buildPartial());
			}
			return builder1.buildPartial();
		}
		case 2: {
			// Index 2 yields a HealthCheckResponse; its generated Builder's mergeFrom merges
			// fields from the stream into the builder.
			HealthCheckResponse.Builder builder2 = HealthCheckResponse.newBuilder();
			try {
				builder2.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder2.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder2.buildPartial());
			}
			return builder2.buildPartial();
		}
		case 3: {
			// Index 3 yields an InitialLoadBalanceResponse, read with mergeFromStream.
			InitialLoadBalanceResponseBuilder builder3 = InitialLoadBalanceResponse.newBuilder();
			try {
				builder3.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder3.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder3.buildPartial());
			}
			return builder3.buildPartial();
		}
		case 4: {
			// Index 4 yields a StringMatcher from the xds type matcher package, read with the
			// generated mergeFrom.
			StringMatcher.Builder builder4 = StringMatcher.newBuilder();
			try {
				builder4.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder4.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder4.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder4.buildPartial());
			}
			return builder4.buildPartial();
		}
		case 5: {
			// Index 5 yields a ListenersConfigDump, read with the generated mergeFrom.
			ListenersConfigDump.Builder builder5 = ListenersConfigDump.newBuilder();
			try {
				builder5.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder5.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder5.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder5.buildPartial());
			}
			return builder5.buildPartial();
		}
		case 6: {
			// Index 6 yields the v2 api Resource, not the discovery v3 Resource of index 27. This
			// builder reads with parseFromStream, and the result still comes from buildPartial
			// below.
			ResourceBuilder builder6 = Resource.newBuilder();
			try {
				builder6.parseFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder6.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder6.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder6.buildPartial());
			}
			return builder6.buildPartial(); 
		}
		case 7: {
			// Index 7 yields an UpstreamTlsContext; this is the one branch whose read call is
			// named readFields.
			UpstreamTlsContextBuilder builder = UpstreamTlsContext.newBuilder();
			try {
				builder.readFields(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 8: {
			// Index 8 yields GrpcProtocolOptions, read with parseFromStream.
			GrpcProtocolOptionsBuilder builder8 = GrpcProtocolOptions.newBuilder();
			try {
				builder8.parseFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder8.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder8.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder8.buildPartial());
			}
			return builder8.buildPartial();
		}
		case 9: {
			// Index 9 yields a RuntimeDouble, read with parseFromStream.
			RuntimeDoubleBuilder builder9 = RuntimeDouble.newBuilder(); 
			try {
				builder9.parseFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder9.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder9.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder9.buildPartial());
			}
			return builder9.buildPartial();
		}
		case 10: {
			// Index 10 yields UpstreamLocalityStats, read with parseFromStream.
			UpstreamLocalityStatsBuilder builder10 = UpstreamLocalityStats.newBuilder();
			try {
				builder10.parseFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder10.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder10.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder10.buildPartial());
			}
			return builder10.buildPartial();
		}
		case 11: {
			// Index 11 yields the v2 route RetryPolicy, read with the generated mergeFrom.
			RetryPolicy.Builder builder11 = RetryPolicy.newBuilder();
			try {
				builder11.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder11.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder11.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder11.buildPartial());
			}
			return builder11.buildPartial();
		}
		case 12: {
			// Index 12 yields a NotHealthCheckFilter. The local name builder is reused by several
			// cases, which is legal because each case body is its own block scope.
			NotHealthCheckFilterBuilder builder = NotHealthCheckFilter.newBuilder();
			try {
				builder.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 13: {
			// Index 13 yields CircuitBreakers through the generated mergeFrom.
			CircuitBreakers.Builder builder13 = CircuitBreakers.newBuilder();
			try {
				builder13.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder13.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder13.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder13.buildPartial());
			}
			return builder13.buildPartial();
		}
		case 14: {
			// Index 14 yields a ConfigSource through the generated mergeFrom.
			ConfigSource.Builder builder = ConfigSource.newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 15: {
			// Index 15 yields Http1ProtocolOptions through the generated mergeFrom.
			Http1ProtocolOptions.Builder builder = Http1ProtocolOptions.newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial(); 
		}
		case 16: {
			// Index 16 yields a RemoteDataSource, read with mergeFromStream.
			RemoteDataSourceBuilder builder = RemoteDataSource.newBuilder();
			try {
				builder.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 17: {
			// Index 17 yields a UdpSocketConfig, read with mergeFromStream.
			UdpSocketConfigBuilder builder = UdpSocketConfig.newBuilder();
			try {
				builder.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 18: {
			// Index 18 yields the v2 access log ExtensionFilter through the generated mergeFrom.
			ExtensionFilter.Builder builder = ExtensionFilter.newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 19: {
			// Index 19 yields a RequestIDExtension. Its read call is named parseFrom, and that
			// call's return value is ignored; the message returned comes from buildPartial below.
			RequestIDExtensionBuilder builder19 = RequestIDExtension.newBuilder(); 
			try {
				builder19.parseFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder19.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder19.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder19.buildPartial());
			}
			return builder19.buildPartial();
		}
		case 20: {
			// Index 20 yields QuicProtocolOptions through a builder typed as
			// ListenerQuicOptionsBuilder, read with mergeFromStream.
			ListenerQuicOptionsBuilder builder = QuicProtocolOptions.newBuilder();
			try {
				builder.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 21: {
			// Index 21 yields a ScaledTrigger, read with mergeFromStream.
			ScaledTriggerBuilder builder = ScaledTrigger.newBuilder();
			try {
				builder.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 22: {
			// Index 22 yields a route FilterConfig, read with parseFields.
			FilterConfigBuilder builder22 = FilterConfig.newBuilder();
			try {
				builder22.parseFields(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder22.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder22.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder22.buildPartial());
			}
			return builder22.buildPartial();
		}
		case 23: {
			// Index 23 yields a VirtualCluster, also read with parseFields.
			VirtualClusterBuilder builder23 = VirtualCluster.newBuilder();
			try {
				builder23.parseFields(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder23.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder23.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder23.buildPartial());
			}
			return builder23.buildPartial();
		}
		case 24: {
			// Index 24 yields a ZipkinConfig through the generated mergeFrom.
			ZipkinConfig.Builder builder = ZipkinConfig.newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
		case 25: {
			// Index 25 yields a ScopedRouteConfigurationsList, read with mergeFromStream.
			ScopedRouteConfigurationsListBuilder builder25 = ScopedRouteConfigurationsList.newBuilder();
			try {
				builder25.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder25.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder25.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder25.buildPartial());
			}
			return builder25.buildPartial();
		}
		case 26: {
			// Index 26 yields an SdsSecretConfig, read with mergeFromStream.
			SdsSecretConfigBuilder builder26 = SdsSecretConfig.newBuilder();
			try {
				builder26.mergeFromStream(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder26.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder26.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder26.buildPartial());
			}
			return builder26.buildPartial();
		}
		case 27: {
			// Index 27 spells out the full discovery v3 Resource name because the simple name
			// Resource is already imported for the v2 api type used at index 6.
			io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource.Builder builder27 = io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource.newBuilder();
			try {
				builder27.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder27.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder27.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder27.buildPartial());
			}
			return builder27.buildPartial();
			
		}
		case 28: {
			// Index 28 yields a SemanticVersion, read with mergeFieldsFrom.
			SemanticVersionBuilder builder28 = SemanticVersion.newBuilder(); 
			try {
				builder28.mergeFieldsFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder28.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder28.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder28.buildPartial());
			}
			return builder28.buildPartial();
		}
		default: {
			// Every index outside 0 to 28 lands here and yields a PathMatcher. As a result, a
			// mistyped index parses as this type without raising any error about the index itself.
			PathMatcher.Builder builder29 = PathMatcher.newBuilder();
			try {
				builder29.mergeFrom(input, extensionRegistry); 
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder29.buildPartial()); 
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder29.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder29.buildPartial());
			}
			return builder29.buildPartial();
		} }
	}
		
}
