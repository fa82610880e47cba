/*
 * Parses one protocol buffer message from a CodedInputStream, choosing among thirty message
 * classes by a numeric typeId that is fixed when the parser is built. The AbstractParser base
 * supplies the public parseFrom and parseDelimitedFrom entry points, which call parsePartialFrom
 * here and then check that the result is initialized. Each branch creates a fresh builder, merges
 * the stream into it with the given extension registry, and returns buildPartial. Any read failure
 * is rethrown as InvalidProtocolBufferException carrying whatever had been merged so far. The
 * instance holds no state besides typeId.
 */
package alts.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.alts.internal.HandshakerReq;
import io.grpc.channelz.v1.ChannelTraceEvent;
import io.grpc.channelz.v1.ServerData;
import io.grpc.lb.v1.ServerList;
import io.grpc.reflection.v1alpha.ErrorResponse;
import io.grpc.xds.shaded.com.github.udpa.udpa.type.v1.TypedStruct;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.CdsDummy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.UpstreamConnectionOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.AggregatedConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.SocketAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener.ListenerFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.VirtualCluster;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.TraceableFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.OutlierDetection;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.EnvoyInternalAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.KeepaliveSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimePercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.Endpoint;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.ResponseFlagFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ActiveRawUdpListenerConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HystrixSink;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.QueryParameterMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.LightstepConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.HTTPFault;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsParameters;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.MetadataMatcher;

import java.io.IOException;

// Shared parser for several protobuf message types; typeId selects which message is parsed.
public final class MessageParser extends AbstractParser {

    /**
     * Set once in the constructor and read on every parse, so a given instance always yields the
     * same message class. Values 0 to 28 pick a specific class, and every other value, negative or
     * larger, falls to the default branch.
     */
    public final int typeId;

    /**
     * Accepts any int without validation. For example, new MessageParser(3) parses ServerList
     * messages, while new MessageParser(30) and new MessageParser(-1) both parse MetadataMatcher
     * because the switch has no case for them.
     */
    public MessageParser(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Overrides the abstract hook of AbstractParser. Because the supertype is raw, the return type
     * is Object, so callers must cast the result to the message class matching typeId. No branch
     * checks for missing required fields; that is left to the base class's parseFrom wrappers.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The switch runs on every call rather than once at construction, but since typeId is
        // final the chosen branch never changes for an instance.
        switch (this.typeId) {
            case 0:

                // A new builder per call keeps parses independent, so nothing from an earlier
                // message can leak into this one. The same builder is the source of the partial
                // message if reading fails.
                HandshakerReq.Builder builder0 = HandshakerReq.newBuilder();
                try {
                    // Reads fields until the stream ends or a zero tag is seen. Passing the
                    // registry lets extension fields be recognized instead of being kept as
                    // unknown fields.
                    builder0.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Malformed input, such as a truncated varint, lands here. The exception is
                    // rethrown with the fields merged before the fault attached, so callers can
                    // inspect the incomplete message through getUnfinishedMessage.
                    throw e.setUnfinishedMessage(builder0.buildPartial());
                } catch (UninitializedMessageException e) {
                    // UninitializedMessageException is unchecked, so it is converted into the
                    // checked InvalidProtocolBufferException that the signature declares, giving
                    // callers a single failure type.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder0.buildPartial());
                } catch (IOException e) {
                    // This catch must stay after the InvalidProtocolBufferException catch, because
                    // that class extends IOException and Java rejects a subclass catch placed
                    // after its superclass. Plain stream errors are wrapped here.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder0.buildPartial());
                }
                // buildPartial skips the required-field check that build would perform, which
                // matches the contract of parsePartialFrom.
                return builder0.buildPartial();

            // typeId 1. This and every branch below repeat the builder, merge and rethrow steps of
            // case 0 with only the message class changed, so any change to error handling must be
            // made in all thirty branches.
            case 1:

                ChannelTraceEvent.Builder builder1 = ChannelTraceEvent.newBuilder();
                try {
                    builder1.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // setUnfinishedMessage returns the same exception, which lets it be thrown in
                    // one expression with the partial ChannelTraceEvent attached.
                    throw e.setUnfinishedMessage(builder1.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder1.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder1.buildPartial());
                }
                return builder1.buildPartial();

            // typeId 2 selects ServerData. The result is returned as Object, so a caller that
            // casts it to the wrong class fails only at that cast.
            case 2:

                ServerData.Builder builder2 = ServerData.newBuilder();
                try {
                    builder2.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder2.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder2.buildPartial());
                }
                return builder2.buildPartial();

            // typeId 3. An empty stream merges no fields and returns a ServerList with every field
            // at its default, not an error.
            case 3:

                ServerList.Builder builder3 = ServerList.newBuilder();
                try {
                    builder3.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder3.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder3.buildPartial());
                }
                return builder3.buildPartial();

            // typeId 4 parses ErrorResponse. buildPartial is called again in each catch, so the
            // attached message reflects exactly the fields read before the failure.
            case 4:

                ErrorResponse.Builder builder4 = ErrorResponse.newBuilder();
                try {
                    builder4.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder4.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder4.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder4.buildPartial());
                }
                return builder4.buildPartial();

            // typeId 5. If a field appears more than once in the stream, mergeFrom follows
            // protobuf merge rules: a later scalar value replaces an earlier one, and repeated
            // fields accumulate.
            case 5:

                TypedStruct.Builder builder5 = TypedStruct.newBuilder();
                try {
                    builder5.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder5.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder5.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder5.buildPartial());
                }
                return builder5.buildPartial();

            // typeId 6 selects Expr. Nested messages are merged recursively by the same mergeFrom
            // call, and the stream's recursion limit bounds how deep that can go.
            case 6:

                Expr.Builder builder6 = Expr.newBuilder();
                try {
                    builder6.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder6.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder6.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder6.buildPartial());
                }
                return builder6.buildPartial();

            // typeId 7. Bytes whose field numbers CdsDummy does not define are kept as unknown
            // fields rather than rejected.
            case 7:

                CdsDummy.Builder builder7 = CdsDummy.newBuilder();
                try {
                    builder7.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder7.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder7.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder7.buildPartial());
                }
                return builder7.buildPartial();

            // typeId 8 parses UpstreamConnectionOptions. The extension registry is forwarded
            // unchanged, so an empty registry means no extensions are resolved.
            case 8:

                UpstreamConnectionOptions.Builder builder8 = UpstreamConnectionOptions.newBuilder();
                try {
                    builder8.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder8.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder8.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder8.buildPartial());
                }
                return builder8.buildPartial();

            // typeId 9. The three catches differ only in how the cause becomes an
            // InvalidProtocolBufferException; each attaches the same kind of partial
            // AggregatedConfigSource.
            case 9:

                AggregatedConfigSource.Builder builder9 = AggregatedConfigSource.newBuilder();
                try {
                    builder9.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder9.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder9.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder9.buildPartial());
                }
                return builder9.buildPartial();

            // typeId 10 selects HealthCheck. The builder is local and escapes only through the
            // returned message or the attached partial message, so nothing is kept between calls.
            case 10:

                HealthCheck.Builder builder10 = HealthCheck.newBuilder();
                try {
                    builder10.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder10.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder10.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder10.buildPartial());
                }
                return builder10.buildPartial();

            // typeId 11 parses SocketAddress. The message produced by buildPartial is immutable,
            // so the builder can be dropped once it has returned.
            case 11:

                SocketAddress.Builder builder11 = SocketAddress.newBuilder();
                try {
                    builder11.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder11.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder11.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder11.buildPartial());
                }
                return builder11.buildPartial();

            // typeId 12 selects ListenerFilter. When several members of a oneof appear in the
            // payload, the last one read wins, as with any mergeFrom.
            case 12:

                ListenerFilter.Builder builder12 = ListenerFilter.newBuilder();
                try {
                    builder12.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder12.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder12.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder12.buildPartial());
                }
                return builder12.buildPartial();

            // typeId 13 selects VirtualCluster. A parse error raised inside a nested message also
            // surfaces through these catches, with the outer partial message attached.
            case 13:

                VirtualCluster.Builder builder13 = VirtualCluster.newBuilder();
                try {
                    builder13.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder13.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder13.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder13.buildPartial());
                }
                return builder13.buildPartial();

            // typeId 14. All case labels share one switch scope, which is why each builder
            // variable needs its own numbered name.
            case 14:

                TraceableFilter.Builder builder14 = TraceableFilter.newBuilder();
                try {
                    builder14.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder14.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder14.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder14.buildPartial());
                }
                return builder14.buildPartial();

            // typeId 15 selects OutlierDetection. A stream that ends in the middle of a field
            // raises a truncation error, caught just below with the fields completed before it.
            case 15:

                OutlierDetection.Builder builder15 = OutlierDetection.newBuilder();
                try {
                    builder15.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder15.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder15.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder15.buildPartial());
                }
                return builder15.buildPartial();

            // typeId 16 parses EnvoyInternalAddress. The method never returns null, so callers get
            // either a message or an exception.
            case 16:

                EnvoyInternalAddress.Builder builder16 = EnvoyInternalAddress.newBuilder();
                try {
                    builder16.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder16.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder16.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder16.buildPartial());
                }
                return builder16.buildPartial();

            // typeId 17 selects KeepaliveSettings. A size limit set on the stream is enforced
            // inside mergeFrom and reported through the first catch.
            case 17:

                KeepaliveSettings.Builder builder17 = KeepaliveSettings.newBuilder();
                try {
                    builder17.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder17.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder17.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder17.buildPartial());
                }
                return builder17.buildPartial();

            // typeId 18 selects RuntimePercent. As in every branch, the catches run from the most
            // specific checked type to the most general.
            case 18:

                RuntimePercent.Builder builder18 = RuntimePercent.newBuilder();
                try {
                    builder18.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder18.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder18.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder18.buildPartial());
                }
                return builder18.buildPartial();

            // typeId 19 parses the config.endpoint.v3 Endpoint class imported above. The wire
            // format carries no type name, so picking the right typeId is entirely the caller's
            // job.
            case 19:

                Endpoint.Builder builder19 = Endpoint.newBuilder();
                try {
                    builder19.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder19.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder19.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder19.buildPartial());
                }
                return builder19.buildPartial();

            // typeId 20 selects ResponseFlagFilter. The returned message keeps any unknown fields
            // it read, so serializing it again reproduces them.
            case 20:

                ResponseFlagFilter.Builder builder20 = ResponseFlagFilter.newBuilder();
                try {
                    builder20.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder20.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder20.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder20.buildPartial());
                }
                return builder20.buildPartial();

            // typeId 21 selects ActiveRawUdpListenerConfig. Zero-length input yields a message
            // whose content equals the default instance.
            case 21:

                ActiveRawUdpListenerConfig.Builder builder21 = ActiveRawUdpListenerConfig.newBuilder();
                try {
                    builder21.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder21.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder21.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder21.buildPartial());
                }
                return builder21.buildPartial();

            // typeId 22 selects HystrixSink. The result is a fresh object built by this call's own
            // builder.
            case 22:

                HystrixSink.Builder builder22 = HystrixSink.newBuilder();
                try {
                    builder22.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder22.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder22.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder22.buildPartial());
                }
                return builder22.buildPartial();

            // typeId 23 parses Principal. Recursive structures within it use up the stream's
            // recursion budget, and exceeding that budget fails through the first catch.
            case 23:

                Principal.Builder builder23 = Principal.newBuilder();
                try {
                    builder23.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder23.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder23.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder23.buildPartial());
                }
                return builder23.buildPartial();

            // typeId 24 selects QueryParameterMatcher. A failure partway through still reaches
            // callers as InvalidProtocolBufferException, never as a raw IOException or
            // UninitializedMessageException.
            case 24:

                QueryParameterMatcher.Builder builder24 = QueryParameterMatcher.newBuilder();
                try {
                    builder24.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder24.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder24.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder24.buildPartial());
                }
                return builder24.buildPartial();

            // typeId 25 selects LightstepConfig. Callers receive it as Object and must cast it to
            // LightstepConfig.
            case 25:

                LightstepConfig.Builder builder25 = LightstepConfig.newBuilder();
                try {
                    builder25.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder25.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder25.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder25.buildPartial());
                }
                return builder25.buildPartial();

            // typeId 26 parses HTTPFault. mergeFrom passes the registry down, so extensions inside
            // nested messages are resolved as well.
            case 26:

                HTTPFault.Builder builder26 = HTTPFault.newBuilder();
                try {
                    builder26.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder26.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder26.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder26.buildPartial());
                }
                return builder26.buildPartial();

            // typeId 27 selects SlowStartConfig. A new message type needs a new case before
            // default, because every number without a case already maps to MetadataMatcher.
            case 27:

                SlowStartConfig.Builder builder27 = SlowStartConfig.newBuilder();
                try {
                    builder27.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder27.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder27.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder27.buildPartial());
                }
                return builder27.buildPartial();

            // typeId 28 is the highest explicit case. Renumbering the cases would change what
            // existing parser instances decode.
            case 28:

                TlsParameters.Builder builder28 = TlsParameters.newBuilder();
                try {
                    builder28.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder28.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder28.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder28.buildPartial());
                }
                return builder28.buildPartial();

            // Handles typeId 29 and every value outside 0 to 28, including negatives. An id with
            // no case of its own therefore parses as MetadataMatcher rather than raising an error.
            default:

                MetadataMatcher.Builder builder29 = MetadataMatcher.newBuilder();
                try {
                    builder29.mergeFrom(inputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder29.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder29.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder29.buildPartial());
                }
                // Every branch either returns or throws, so control never falls out of the switch
                // and no statement is needed after it.
                return builder29.buildPartial();
        }
    }
}
