/*
 * Parses protobuf wire data into one of thirty message types, chosen by an integer fixed when the
 * parser is constructed. parsePartialFrom switches on that integer, creates a fresh builder for
 * the chosen type, reads the CodedInputStream into it together with the extension registry, and
 * returns buildPartial(), so required fields are not checked at this point. The inherited
 * AbstractParser parseFrom methods call parsePartialFrom and then run that initialization check
 * themselves. Each of the three caught failure kinds is rethrown as an
 * InvalidProtocolBufferException carrying the partially built message, so callers can see what was
 * read before the error. The class keeps no state beyond kind, and every call builds its own
 * builder, so calls do not affect one another.
 */
package app.velbetec;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.channelz.v1.ChannelRef;
import io.grpc.channelz.v1.Security;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Constant;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.SecretsConfigDump;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.SrdsDummy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster.OutlierDetection;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValue;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeUInt32;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener.FilterChain;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteMatch;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.RuntimeFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.Filter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DnsResolutionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeFeatureFlag;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.ClusterLoadAssignment;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.NotHealthCheckFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.DogStatsdSink;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Permission;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.InternalRedirectPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.DatadogConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.common.fault.v3.FaultRateLimit;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsCertificate;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.load_stats.v2.LoadStatsRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.ListMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$BytesRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$StringRules;

import java.io.IOException;

import accesslog.builders.RuntimeFilterBuilder;
import accesslog.builders2.NotHealthCheckFilterBuilder;
import valbeRa.SrdsDummyBuilder;
import clusterbuilders.OutlierDetectionBuilder;
import cluster.options.FilterBuilder;
import xds.builders.HeaderValueBuilder;
import xds.builders.RuntimeUInt32Builder;
import xds.config.builders.DnsResolutionConfigBuilder;
import xds.config.builders.RuntimeFeatureFlagBuilder;
import lbpolicybuilders.ConsistentHashingLbConfigBuilder;
import listenerbuilders.FilterChainBuilder;
import lk.LoadStatsRequestBuilder;
import envoy.route.plugin.InternalRedirectPolicyBuilder;
import xds.tls.proto.TlsCertificateBuilder;
import trace.config.DatadogConfigBuilder;

/**
 * This class supplies only parsePartialFrom. The inherited AbstractParser overloads for byte
 * arrays, ByteStrings and input streams all end up calling it, so the kind chosen at construction
 * decides the message type that every one of them returns.
 */
public final class ProtoParser extends AbstractParser {
    // Selects which message type this parser builds.
    public final int kind;

    /**
     * Any int is accepted. Values 0 to 28 select a specific message type, and every other value,
     * negative ones included, falls to the default arm. For example, new ProtoParser(29) and new
     * ProtoParser(-1) both produce Validate$StringRules messages.
     */
    public ProtoParser(int kind){
        // The field is set once and never reassigned, so the type an instance produces cannot
        // change after construction. Because it is public, callers can read it to learn which type
        // to cast the Object result to.
        this.kind = kind;
    }

    /**
     * The result is typed only as Object and may lack required fields, because every arm finishes
     * with buildPartial. The only checked exception is InvalidProtocolBufferException, since each
     * arm converts the failures it catches into that type before rethrowing.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {

    // This is a switch expression, so each arm must either yield a message or throw, and the
    // compiler rejects any arm that does neither. The default arm makes the switch cover every int
    // value.
    return switch (this.kind){
        // Kind 0 yields a ChannelRef. Its steps are new builder, read, convert errors,
        // buildPartial, and every later arm repeats them, changing only the message type and the
        // read call. Kinds 0, 4, 5, 7, 8, 10, 11, 12, 14, 16, 20, 23, 24 and 25 read with
        // mergeFromStream.
        case 0 -> {
            // The builder is local to this arm and created on every call. Sharing one across calls
            // would merge fields from earlier inputs into later results.
            ChannelRefBuilder channelRefBuilder = ChannelRef.newBuilder();

            try {
                // The builder reads from the stream's current position. The catch clauses below
                // convert three exception kinds raised during this call.
                channelRefBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // setUnfinishedMessage returns the same exception, so the message can be attached
                // and the exception thrown in one expression. buildPartial here captures whatever
                // fields the builder held when reading stopped.
                throw invalidProtocolBufferException.setUnfinishedMessage(channelRefBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                // UninitializedMessageException is unchecked, so without this clause it would
                // leave the method outside the declared throws type.
                // asInvalidProtocolBufferException converts it first, and then the partial message
                // is attached the same way as above.
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(channelRefBuilder.buildPartial());
            } catch (IOException iOException) {
                // This clause must come after the InvalidProtocolBufferException clause. That
                // class extends IOException, so placing this broader catch first would make the
                // narrower one unreachable, which Java rejects. Any other IOException, such as a
                // failed read from the underlying source, is wrapped so that the declared throws
                // clause still holds.
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(channelRefBuilder.buildPartial());
            }

            // This line runs only when reading finished without a caught exception. buildPartial
            // still skips the required-field check, which the inherited parseFrom methods apply
            // afterwards.
            yield  channelRefBuilder.buildPartial();
        }

        // Kind 1 yields a Security message. This is the first arm that reads with the standard
        // protobuf builder call mergeFrom(CodedInputStream, ExtensionRegistryLite). Kinds 1, 2, 3,
        // 9, 13, 15, 17, 18, 19, 22, 26, 27, 28 and the default arm all use it.
        case 1 -> {
            Security.Builder securityBuilder = Security.newBuilder();

            try {
                // mergeFrom consumes tags until the input ends or a zero tag is read. Extension
                // fields registered in the registry are parsed into typed values, and unregistered
                // ones are kept as unknown fields instead of being rejected.
                securityBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(securityBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(securityBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(securityBuilder.buildPartial());
            }

            yield securityBuilder.buildPartial();
        }

        // Kind 2 yields a Constant, read the same way as kind 1.
        case 2 -> {

            Constant.Builder constantBuilder = Constant.newBuilder();

            try {
                // Suppose the input holds two complete fields and then a field cut off partway.
                // The exception thrown here carries, through getUnfinishedMessage, a Constant with
                // only those first two fields set.
                constantBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(constantBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(constantBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(constantBuilder.buildPartial());
            }

            yield constantBuilder.buildPartial();
        }

        // Kind 3 yields a SecretsConfigDump. Only the exception types named in the catch list are
        // converted. Any other RuntimeException raised while reading leaves the method as it is,
        // with no partial message attached.
        case 3 -> {

            SecretsConfigDump.Builder secretsConfigDumpBuilder = SecretsConfigDump.newBuilder();

            try {
                secretsConfigDumpBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(secretsConfigDumpBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(secretsConfigDumpBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(secretsConfigDumpBuilder.buildPartial());
            }

            yield secretsConfigDumpBuilder.buildPartial();
        }

        // Kind 4 yields an SrdsDummy through mergeFromStream. Callers holding the Object result
        // cast it to SrdsDummy based on the kind they constructed the parser with.
        case 4 -> {

            SrdsDummyBuilder srdsDummyBuilder = SrdsDummy.newBuilder();

            try {
                srdsDummyBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(srdsDummyBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(srdsDummyBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(srdsDummyBuilder.buildPartial());
            }

            yield srdsDummyBuilder.buildPartial();
        }

        // Kind 5 yields an OutlierDetection. Each buildPartial inside a catch clause builds from
        // the builder's contents at the moment of failure, so the attached message reflects
        // progress up to the error rather than an empty message.
        case 5 -> {

            OutlierDetectionBuilder outlierDetectionBuilder = OutlierDetection.newBuilder();

            try {
                outlierDetectionBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(outlierDetectionBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(outlierDetectionBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(outlierDetectionBuilder.buildPartial());
            }

            yield outlierDetectionBuilder.buildPartial();
        }

        // Kind 6 yields a HeaderValue. Unlike the arms around it, this arm calls parseFromStream
        // on the builder. The message yielded below is still taken from the builder through
        // buildPartial.
        case 6 -> {
            HeaderValueBuilder headerValueBuilder = HeaderValue.newBuilder();

            try {
                headerValueBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(headerValueBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(headerValueBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(headerValueBuilder.buildPartial());
            }

            yield headerValueBuilder.buildPartial();
        }

        // Kind 7 yields a RuntimeUInt32 through mergeFromStream. Callers receive only built
        // messages, never the builder, whether the arm succeeds or fails.
        case 7 -> {
            RuntimeUInt32Builder runtimeUInt32Builder = RuntimeUInt32.newBuilder();

            try {
                runtimeUInt32Builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(runtimeUInt32Builder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(runtimeUInt32Builder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(runtimeUInt32Builder.buildPartial());
            }

            yield runtimeUInt32Builder.buildPartial();
        }

        // Kind 8 yields a FilterChain, following the same mergeFromStream sequence as kind 7.
        case 8 -> {
            FilterChainBuilder filterChainBuilder = FilterChain.newBuilder();

            try {
                filterChainBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(filterChainBuilder.buildPartial());
            } catch (UninitializedMessageException uninitializedMessageException) {
                throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(filterChainBuilder.buildPartial());
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(filterChainBuilder.buildPartial());
            }

            yield filterChainBuilder.buildPartial();
        }

            // Kind 9 yields a RouteMatch through mergeFrom. With an empty stream, mergeFrom reads
            // no tags and returns normally, so this arm yields a RouteMatch with every field at
            // its default instead of throwing.
            case 9 -> {
                RouteMatch.Builder routeMatchBuilder = RouteMatch.newBuilder();

                try {
                    routeMatchBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(routeMatchBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(routeMatchBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(routeMatchBuilder.buildPartial());
                }

                yield routeMatchBuilder.buildPartial();
            }

            // Kind 10 yields a RuntimeFilter through mergeFromStream. Its error handling matches
            // kind 0 step for step.
            case 10 -> {
                RuntimeFilterBuilder runtimeFilterBuilder = RuntimeFilter.newBuilder();

                try {
                    runtimeFilterBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(runtimeFilterBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(runtimeFilterBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(runtimeFilterBuilder.buildPartial());
                }

                yield runtimeFilterBuilder.buildPartial();
            }

            // Kind 11 yields a Filter. It differs from kind 10 only in the message type and its
            // builder.
            case 11 -> {
                FilterBuilder filterBuilder = Filter.newBuilder();

                try {
                    filterBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(filterBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(filterBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(filterBuilder.buildPartial());
                }

                yield filterBuilder.buildPartial();
            }

            // Kind 12 yields a DnsResolutionConfig through mergeFromStream. As in every arm, the
            // partial message is built inside each catch clause, after the exception has occurred.
            case 12 -> {
                DnsResolutionConfigBuilder dnsResolutionConfigBuilder = DnsResolutionConfig.newBuilder();

                try {
                    dnsResolutionConfigBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(dnsResolutionConfigBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(dnsResolutionConfigBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(dnsResolutionConfigBuilder.buildPartial());
                }

                yield dnsResolutionConfigBuilder.buildPartial();
            }

            // Kind 13 yields an HttpProtocolOptions through mergeFrom. CodedInputStream limits how
            // deeply messages may nest, and input that exceeds the limit surfaces as
            // InvalidProtocolBufferException, handled by the first catch clause.
            case 13 -> {
                HttpProtocolOptions.Builder httpProtocolOptionsBuilder = HttpProtocolOptions.newBuilder();

                try {
                    httpProtocolOptionsBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(httpProtocolOptionsBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(httpProtocolOptionsBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(httpProtocolOptionsBuilder.buildPartial());
                }

                yield httpProtocolOptionsBuilder.buildPartial();
            }

            // Kind 14 yields a RuntimeFeatureFlag through mergeFromStream.
            case 14 -> {
                RuntimeFeatureFlagBuilder runtimeFeatureFlagBuilder = RuntimeFeatureFlag.newBuilder();

                try {
                    runtimeFeatureFlagBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(runtimeFeatureFlagBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(runtimeFeatureFlagBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(runtimeFeatureFlagBuilder.buildPartial());
                }

                yield runtimeFeatureFlagBuilder.buildPartial();
            }

            // Kind 15 yields a ClusterLoadAssignment through mergeFrom. Under protobuf merge
            // rules, repeated fields that appear several times in the input accumulate, and a
            // singular scalar field that appears twice keeps the last value read.
            case 15 -> {
                ClusterLoadAssignment.Builder clusterLoadAssignmentBuilder = ClusterLoadAssignment.newBuilder();

                try {
                    clusterLoadAssignmentBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(clusterLoadAssignmentBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(clusterLoadAssignmentBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(clusterLoadAssignmentBuilder.buildPartial());
                }

                yield clusterLoadAssignmentBuilder.buildPartial();
            }

            // Kind 16 yields a NotHealthCheckFilter through mergeFromStream.
            case 16 -> {
                NotHealthCheckFilterBuilder notHealthCheckFilterBuilder = NotHealthCheckFilter.newBuilder();

                try {
                    notHealthCheckFilterBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(notHealthCheckFilterBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(notHealthCheckFilterBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(notHealthCheckFilterBuilder.buildPartial());
                }

                yield notHealthCheckFilterBuilder.buildPartial();
            }

            // Kind 17 yields a ScopedRoutes through mergeFrom. If the caller pushed a limit on the
            // stream before calling, mergeFrom stops at that limit, so only the bytes of one
            // length-delimited message are consumed.
            case 17 -> {
                ScopedRoutes.Builder scopedRoutesBuilder = ScopedRoutes.newBuilder();

                try {
                    scopedRoutesBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(scopedRoutesBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(scopedRoutesBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(scopedRoutesBuilder.buildPartial());
                }

                yield scopedRoutesBuilder.buildPartial();
            }

            // Kind 18 reads its message with mergeFrom and yields the partial build. A failure at
            // any point still yields an exception carrying what was merged before it.
            case 18 -> {
                DogStatsdSink.Builder dogStatsdSinkBuilder = DogStatsdSink.newBuilder();

                try {
                    dogStatsdSinkBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(dogStatsdSinkBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(dogStatsdSinkBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(dogStatsdSinkBuilder.buildPartial());
                }

                yield dogStatsdSinkBuilder.buildPartial();
            }

            // Kind 19 yields a Permission through mergeFrom.
            case 19 -> {
                Permission.Builder permissionBuilder = Permission.newBuilder();

                try {
                    permissionBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(permissionBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(permissionBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(permissionBuilder.buildPartial());
                }

                yield permissionBuilder.buildPartial();
            }

            // Kind 20 yields an InternalRedirectPolicy through mergeFromStream.
            case 20 -> {
                InternalRedirectPolicyBuilder internalRedirectPolicyBuilder = InternalRedirectPolicy.newBuilder();

                try {
                    internalRedirectPolicyBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(internalRedirectPolicyBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(internalRedirectPolicyBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(internalRedirectPolicyBuilder.buildPartial());
                }

                yield internalRedirectPolicyBuilder.buildPartial();
            }

            // Kind 21 is the second arm, after kind 6, that calls parseFromStream instead of
            // mergeFromStream. As there, the yielded message comes from buildPartial on the
            // builder.
            case 21 -> {
                DatadogConfigBuilder datadogConfigBuilder = DatadogConfig.newBuilder();

                try {
                    datadogConfigBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(datadogConfigBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(datadogConfigBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(datadogConfigBuilder.buildPartial());
                }

                yield datadogConfigBuilder.buildPartial();
            }

            // Kind 22 yields a FaultRateLimit through mergeFrom.
            case 22 -> {
                FaultRateLimit.Builder faultRateLimitBuilder = FaultRateLimit.newBuilder();

                try {
                    faultRateLimitBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(faultRateLimitBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(faultRateLimitBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(faultRateLimitBuilder.buildPartial());
                }

                yield faultRateLimitBuilder.buildPartial();
            }

            // Kind 23 yields a ConsistentHashingLbConfig through mergeFromStream.
            case 23 -> {
                ConsistentHashingLbConfigBuilder consistentHashingLbConfigBuilder = ConsistentHashingLbConfig.newBuilder();

                try {
                    consistentHashingLbConfigBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(consistentHashingLbConfigBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(consistentHashingLbConfigBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(consistentHashingLbConfigBuilder.buildPartial());
                }

                yield consistentHashingLbConfigBuilder.buildPartial();
            }

            // Kind 24 yields a TlsCertificate through mergeFromStream. On failure, the attached
            // partial message holds whatever fields were read before the error.
            case 24 -> {
                TlsCertificateBuilder tlsCertificateBuilder = TlsCertificate.newBuilder();

                try {
                    tlsCertificateBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(tlsCertificateBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(tlsCertificateBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(tlsCertificateBuilder.buildPartial());
                }

                yield tlsCertificateBuilder.buildPartial();
            }

            // Kind 25 yields a LoadStatsRequest. It is the last arm that reads with
            // mergeFromStream.
            case 25 -> {
                LoadStatsRequestBuilder loadStatsRequestBuilder = LoadStatsRequest.newBuilder();

                try {
                    loadStatsRequestBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(loadStatsRequestBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(loadStatsRequestBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(loadStatsRequestBuilder.buildPartial());
                }

                yield loadStatsRequestBuilder.buildPartial();
            }

            // Kind 26 yields a ListMatcher through mergeFrom.
            case 26 -> {
                ListMatcher.Builder listMatcherBuilder = ListMatcher.newBuilder();

                try {
                    listMatcherBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(listMatcherBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(listMatcherBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(listMatcherBuilder.buildPartial());
                }

                yield listMatcherBuilder.buildPartial();
            }

            // Kind 27 yields a StringMatcher through mergeFrom.
            case 27 -> {
                StringMatcher.Builder stringMatcherBuilder = StringMatcher.newBuilder();

                try {
                    stringMatcherBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(stringMatcherBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(stringMatcherBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(stringMatcherBuilder.buildPartial());
                }

                yield stringMatcherBuilder.buildPartial();
            }

            // Kind 28 yields a Validate$BytesRules and is the highest kind with its own arm.
            // Raising the count of supported types means adding arms above the default, because
            // any new number without an arm falls into default.
            case 28 -> {
                Validate$BytesRules.Builder bytesRulesBuilder = Validate$BytesRules.newBuilder();

                try {
                    bytesRulesBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(bytesRulesBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(bytesRulesBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(bytesRulesBuilder.buildPartial());
                }

                yield bytesRulesBuilder.buildPartial();
            }

            // Every kind outside 0 to 28 reaches this arm, so kinds 29, 100 and -5 all yield
            // Validate$StringRules. No kind value makes the switch throw.
            default -> {

                Validate$StringRules.Builder stringRulesBuilder = Validate$StringRules.newBuilder();

                try {
                    // This read is the same mergeFrom call used by kind 28, so its handling of end
                    // of input, unknown fields and registered extensions matches that arm.
                    stringRulesBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(stringRulesBuilder.buildPartial());
                } catch (UninitializedMessageException uninitializedMessageException) {
                    throw uninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(stringRulesBuilder.buildPartial());
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(stringRulesBuilder.buildPartial());
                }

                // The default arm ends the switch expression, and its value becomes the method's
                // return value like every other yield.
                yield stringRulesBuilder.buildPartial();
            }
        };
    }
}
