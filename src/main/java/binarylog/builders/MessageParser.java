/*
 * Turns protocol buffer wire bytes into one of many generated message types, choosing the type
 * from an int fixed when the parser is constructed. The single parsing method reads from a
 * CodedInputStream into a fresh builder of the chosen type, merging fields with the given
 * extension registry. It returns the message without checking required fields. Each failure path
 * becomes an InvalidProtocolBufferException carrying whatever the builder had decoded so far. The
 * kind is final and every call creates its own builder, so an instance keeps no per-call state
 * between parses.
 */
package binarylog.builders;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import endpoint.stats.LedsClusterLocalityConfigBuilder;

import accesslog.builders2.TraceableFilterBuilder;

import app.velbetec.GetServerRequestBuilder;
import app.velbetec.SocketDataBuilder;

import discovery.builders.AdsDummyBuilder;

import valbeRa.DeltaDiscoveryRequestBuilder;

import expr.builders.SourceInfoBuilder;

import io.grpc.binarylog.v1.Address;
import io.grpc.channelz.v1.GetServerRequest;
import io.grpc.channelz.v1.SocketData;
import io.grpc.reflection.v1alpha.FileDescriptorResponse;
import io.grpc.xds.shaded.com.github.xds.core.v3.ContextParams;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourceInfo;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.CommonTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BackoffStrategy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.TcpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.CorsPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.ClusterManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtensionConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SelfConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.LedsClusterLocalityConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.TraceableFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ApiListenerManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsSink;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RetryPolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.router.v3.Router;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v2.AdsDummy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatcher;

import java.io.IOException;

import reflection.builders.FileDescriptorResponseBuilder;

import xds.builders.BackoffStrategyBuilder;
import xds.builders.TcpProtocolOptionsBuilder;

import xds.config.builders.ExtensionConfigSourceBuilder;
import xds.config.builders.SelfConfigSourceBuilder;

import xdscore.builders.ContextParamsBuilder;

/**
 * Extends the protobuf AbstractParser, so the inherited parseFrom style methods route through
 * parsePartialFrom below and then check that the returned message is initialized. Only the
 * unchecked partial step is defined here. The superclass is used without a type argument, which is
 * why results come back as plain Object.
 */
public final class MessageParser extends AbstractParser
{
    // Selects which message type this parser builds.
    public final int kind;
    
    /**
     * Accepts any int without checking it. A value outside 0 to 28, such as 99, is not rejected
     * here and later selects the default branch on every parse.
     */
    public MessageParser(final int kind2) {
        super();
        this.kind = kind2;
    }
    
    /**
     * Returns a message built with buildPartial, so required fields may be unset; callers who need
     * a checked message go through the inherited parse methods. Callers must cast the Object
     * result to the type matching kind. For example, new MessageParser(1) yields a
     * GetServerRequest, and casting that to SocketData throws ClassCastException.
     */
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Every branch repeats the same read, wrap and return steps with a different builder.
        // Adding a type means copying a full branch under an unused case number. The bytes carry
        // no type tag, so decoding one message's bytes with another kind can succeed with misread
        // or unknown fields rather than fail.
        switch (this.kind) {
            // Although written first, default runs only when kind matches none of the labels 0
            // through 28. Placing it at the top does not make it shadow the later cases.
            default: {
                RegexMatcher.Builder regexMatcherBuilder;
                regexMatcherBuilder = RegexMatcher.newBuilder();
                // mergeFrom reads tags until it meets a zero tag, which is what the stream reports
                // at its end or at an active limit. So all remaining input becomes this one
                // message.
                try {
                    regexMatcherBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    // Attaching buildPartial keeps the fields decoded before the error, and
                    // callers can retrieve them with getUnfinishedMessage. The same exception
                    // object is rethrown, so its original text is kept.
                    throw ex.setUnfinishedMessage(regexMatcherBuilder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    // UninitializedMessageException is unchecked and not an IOException, so it
                    // needs its own clause. It is converted to the checked type the method
                    // declares.
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(regexMatcherBuilder.buildPartial());
                }
                catch (IOException ex) {
                    // Any other IOException is wrapped, keeping it as the cause, because the
                    // signature only allows InvalidProtocolBufferException. This clause must stay
                    // after the first one: InvalidProtocolBufferException extends IOException, and
                    // Java rejects a subclass catch placed after its superclass.
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(regexMatcherBuilder.buildPartial());
                }
                // On success the partial build is returned directly. An empty input yields a
                // RegexMatcher with every field at its default, since the first read tag is zero.
                return regexMatcherBuilder.buildPartial();
            }
            // Kind 28, the highest explicit label, builds a ClientConfig. Its catch clauses mirror
            // the default branch, so a caller sees the same exception shape whichever kind fails.
            case 28: {
                ClientConfig.Builder builder;
                builder = ClientConfig.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 27 builds AdsDummy, holding the builder in the declared AdsDummyBuilder type.
            // That declaration compiles only while AdsDummy.newBuilder() returns something
            // assignable to it.
            case 27: {
                AdsDummyBuilder builder;
                builder = AdsDummy.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 26 builds a RingHash. A truncated stream raises InvalidProtocolBufferException
            // whose unfinished message holds the fields read before the cut.
            case 26: {
                RingHash.Builder builder;
                builder = RingHash.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 25 builds a Router. An empty stream gives a Router with every field at its
            // default, because mergeFrom stops at once on the zero tag.
            case 25: {
                Router.Builder builder;
                builder = Router.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 24 builds a Tracing message. Any extensions in the stream are looked up in the
            // registry passed by the caller, which this parser neither stores nor changes.
            case 24: {
                Tracing.Builder builder;
                builder = Tracing.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 23 builds a RetryPolicy. If a singular field appears twice in the input,
            // merging keeps the later scalar value and merges nested message values field by
            // field.
            case 23: {
                RetryPolicy.Builder builder;
                builder = RetryPolicy.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 22 builds a Permission. The builder is local to this call, so a failure here
            // leaves nothing in the parser that could affect the next parse.
            case 22: {
                Permission.Builder builder;
                builder = Permission.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 21 builds a StatsSink. Each catch calls buildPartial at the moment of failure,
            // so the unfinished message reflects the builder's contents up to that point.
            case 21: {
                StatsSink.Builder builder;
                builder = StatsSink.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 20 builds an ApiListenerManager. The builder type is written with its norviRex
            // package prefix because no import brings that name into scope.
            case 20: {
                norviRex.ApiListenerManagerBuilder builder;
                builder = ApiListenerManager.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 19 builds a TraceableFilter through the TraceableFilterBuilder type imported
            // from accesslog.builders2. A caller of kind 19 should cast the result to
            // TraceableFilter.
            case 19: {
                TraceableFilterBuilder builder;
                builder = TraceableFilter.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 18 builds a LedsClusterLocalityConfig through the
            // LedsClusterLocalityConfigBuilder type imported from endpoint.stats. Its result is
            // returned uncast like every other branch.
            case 18: {
                LedsClusterLocalityConfigBuilder builder;
                builder = LedsClusterLocalityConfig.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Unlike the other branches, kind 17 fills its builder through parseFieldsFrom rather
            // than mergeFrom. The same three catch clauses still surround that call, so callers
            // receive InvalidProtocolBufferException whichever way the read fails.
            case 17: {
                SelfConfigSourceBuilder builder;
                builder = SelfConfigSource.newBuilder();
                try {
                    builder.parseFieldsFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 16 builds a Node. Two parsers created with 16 behave identically, since kind is
            // their only field.
            case 16: {
                Node.Builder builder;
                builder = Node.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 15 builds an ExtensionConfigSource through the ExtensionConfigSourceBuilder
            // type imported from xds.config.builders, the same package that supplies the kind 17
            // builder type.
            case 15: {
                ExtensionConfigSourceBuilder builder;
                builder = ExtensionConfigSource.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 14 builds the envoy core v3 Address. It is written with its full package name
            // because the short name Address is already imported for the binary log type used by
            // kind 0.
            case 14: {
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address.Builder builder;
                builder = io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 13 builds a ClusterManager. Any IOException from the stream other than a
            // protobuf one reaches the caller wrapped, with the original kept as the cause.
            case 13: {
                ClusterManager.Builder builder;
                builder = ClusterManager.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 12 builds an AccessLog. The cast a caller applies must name this exact class,
            // since the method's declared Object type gives no compile-time check.
            case 12: {
                AccessLog.Builder builder;
                builder = AccessLog.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 11 builds a CorsPolicy from the api v2 route package. Its result is returned
            // through buildPartial, like the other branches.
            case 11: {
                CorsPolicy.Builder builder;
                builder = CorsPolicy.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 10 builds TcpProtocolOptions through the TcpProtocolOptionsBuilder type from
            // xds.builders. Kind 9 just below builds the HTTP counterpart through the message's
            // own nested Builder.
            case 10: {
                TcpProtocolOptionsBuilder builder;
                builder = TcpProtocolOptions.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 9 builds HttpProtocolOptions. Both this and kind 10 come from the same api v2
            // core package, so a wrong kind between them gives a valid but unrelated message type.
            case 9: {
                HttpProtocolOptions.Builder builder;
                builder = HttpProtocolOptions.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 8 builds a BackoffStrategy through the BackoffStrategyBuilder type from
            // xds.builders, which is the second type this file imports from that package.
            case 8: {
                BackoffStrategyBuilder builder;
                builder = BackoffStrategy.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 7 builds a CommonTlsContext. Zero-length input is not an error here; it returns
            // an all-default message.
            case 7: {
                CommonTlsContext.Builder builder;
                builder = CommonTlsContext.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 6 builds a DeltaDiscoveryRequest through the DeltaDiscoveryRequestBuilder type
            // imported from valbeRa. The result is cast by callers to DeltaDiscoveryRequest.
            case 6: {
                DeltaDiscoveryRequestBuilder builder;
                builder = DeltaDiscoveryRequest.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 5 builds a SourceInfo from the shaded expression package, using the
            // SourceInfoBuilder type imported from expr.builders.
            case 5: {
                SourceInfoBuilder builder;
                builder = SourceInfo.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 4 builds ContextParams through ContextParamsBuilder. Fields decoded before a
            // failure stay available through the exception's unfinished message.
            case 4: {
                ContextParamsBuilder builder;
                builder = ContextParams.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 3 builds a FileDescriptorResponse from the reflection v1alpha package through
            // FileDescriptorResponseBuilder. Any message-typed fields inside it are decoded as
            // nested messages by the same merge.
            case 3: {
                FileDescriptorResponseBuilder builder;
                builder = FileDescriptorResponse.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 2 builds a SocketData from the channelz package. It and kind 1 both use builder
            // types imported from app.velbetec.
            case 2: {
                SocketDataBuilder builder;
                builder = SocketData.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 1 builds a GetServerRequest. For example, new
            // MessageParser(1).parsePartialFrom(in, registry) returns an Object that callers cast
            // to GetServerRequest.
            case 1: {
                GetServerRequestBuilder builder;
                builder = GetServerRequest.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
            // Kind 0 builds the binary log v1 Address, the type the plain Address name refers to
            // through the imports. The envoy Address has to be written with its full package name
            // in kind 14.
            case 0: {
                Address.Builder builder;
                builder = Address.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(builder.buildPartial());
                }
                catch (UninitializedMessageException ex) {
                    throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        }
    }
}
