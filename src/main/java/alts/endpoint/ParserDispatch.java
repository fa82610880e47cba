/*
 * Turns protocol buffer wire data into a message from one of thirty builders, picked by the
 * integer kind that is fixed at construction. Each parsePartialFrom call switches on kind, makes a
 * fresh builder of the chosen class, and reads the stream into it with the extension registry. It
 * then returns buildPartial(), leaving required-field checks to AbstractParser's own parse
 * methods. Every branch turns read failures into an InvalidProtocolBufferException with the partly
 * filled message attached. Kinds 0 through 28 each select a different class, and every other
 * value, negative ones included, reaches the Int32Range default; calls share no builder, only the
 * final kind.
 */
package alts.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import ads.util.ClientStatsPerTokenBuilder;
import admin.state.ConfigDumpBuilder;
import accesslog.builders2.AndFilterBuilder;
import app.velbetec.GetSocketRequestBuilder;
import app.velbetec.SubchannelBuilder;
import app.tlsconfig.TlsCertificateBuilder;
import app.tracing.OpenTelemetryConfigBuilder;
import binarylog.builders.ServerHeaderBuilder;
import discovery.DiscoveryRequestBuilder;
import envoy.config.builders.RequestIDExtensionBuilder;
import envoy.route.plugin.DecoratorBuilder;
import overload.OverloadManagerBuilder;
import ok.Int32RangeBuilder;
import matchers.ListStringMatcherBuilder;
import xds.builders.RateLimitSettingsBuilder;
import xds.config.builders.BindConfigBuilder;
import xds.config.builders.QuicKeepAliveSettingsBuilder;
import xds.config.builders.SocketAddressBuilder2;

import io.grpc.alts.internal.ServerHandshakeParameters;
import io.grpc.binarylog.v1.ServerHeader;
import io.grpc.channelz.v1.GetSocketRequest;
import io.grpc.channelz.v1.Subchannel;
import io.grpc.lb.v1.ClientStatsPerToken;
import io.grpc.xds.shaded.com.github.xds.type.matcher.v3.ListStringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.ConfigDump;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Listener;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.TlsCertificate;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RateLimitSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.LbEndpoint;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.QueryParameterMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.GrpcStatusFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.Watchdog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicKeepAliveSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AndFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.HttpConnectionManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.OverloadManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Decorator;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.ScopedRouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.OpenTelemetryConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.RequestIDExtension;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.DownstreamTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DiscoveryRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int32Range;

import java.io.IOException;

/**
 * Declared against the raw AbstractParser, so parsePartialFrom returns Object and a caller must
 * cast the result to the class its kind selects, e.g. a parser made with kind 7 yields a Listener.
 * The inherited parseFrom and parsePartialFrom overloads for bytes, ByteString and InputStream all
 * end up calling the CodedInputStream method below.
 */
public final class ParserDispatch extends AbstractParser {
   // Selects which message type this parser produces.
   public final int kind;

   /**
    * No range check is made: any int is stored. A value outside 0 to 28 makes this parser read
    * every stream as Int32Range, so new ParserDispatch(29) and new ParserDispatch(-1) behave the
    * same.
    */
   public ParserDispatch(final int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Receives a stream and a registry from AbstractParser and passes both unchanged to one
    * builder. The result comes from buildPartial, which, unlike build, never throws for unset
    * required fields. AbstractParser's parseFrom variants check that afterwards and raise an
    * InvalidProtocolBufferException derived from UninitializedMessageException, while its
    * parsePartialFrom variants return the message as it is.
    */
   @Override
   public final Object parsePartialFrom(final CodedInputStream stream, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      // Because kind is final, one instance always takes the same branch. Each case declares its
      // own builder variable and ends in a return or a throw, so execution never falls through
      // into the next case and nothing after the switch is reachable.
      switch (this.kind) {
         // Kind 0: ServerHandshakeParameters. This branch sets the pattern every later one
         // repeats: create a builder, read inside a try with three handlers, then return
         // buildPartial.
         case 0:
            // A builder created per call means two parses through one parser instance, even on
            // different threads, never see each other's fields.
            ServerHandshakeParametersBuilder builder0 = ServerHandshakeParameters.newBuilder();

            // Only the read is inside the try. Each handler ends by throwing, so control reaches
            // the return below only after the read finished without any exception.
            try {
               // Reads from stream into builder0, with lite serving as the extension registry for
               // any extension fields met.
               builder0.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException0) {
               // setUnfinishedMessage returns the exception it was called on, which lets one
               // statement attach the partial message and rethrow. buildPartial runs before the
               // throw, so the attached message holds the fields the builder had when the read
               // stopped; callers get it through getUnfinishedMessage.
               throw invalidException0.setUnfinishedMessage(builder0.buildPartial());
            } catch (UninitializedMessageException uninitException0) {
               // UninitializedMessageException is unchecked and not an IOException, so it needs
               // its own handler. asInvalidProtocolBufferException converts it and keeps its text
               // about missing required fields, so the method still throws only the declared
               // exception type.
               throw uninitException0.asInvalidProtocolBufferException().setUnfinishedMessage(builder0.buildPartial());
            } catch (IOException ioException0) {
               // Any remaining IOException, for instance from the stream's underlying source, is
               // wrapped with the original kept as cause. Handler order matters:
               // InvalidProtocolBufferException is a subclass of IOException, and Java refuses to
               // compile a subclass catch placed after its superclass, so this one must stay last.
               throw (new InvalidProtocolBufferException(ioException0)).setUnfinishedMessage(builder0.buildPartial());
            }

            // Success path: the built message is returned without any required-field check, so it
            // may still be incomplete.
            return builder0.buildPartial();
         // Kind 1: ServerHeader, read with mergeFromStream exactly as in kind 0, so only the
         // builder class changes.
         case 1:
            ServerHeaderBuilder builder1 = ServerHeader.newBuilder();

            try {
               builder1.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException1) {
               // Attaching builder1's partial state lets a caller still inspect the fields that
               // decoded before the stream proved malformed.
               throw invalidException1.setUnfinishedMessage(builder1.buildPartial());
            } catch (UninitializedMessageException uninitException1) {
               throw uninitException1.asInvalidProtocolBufferException().setUnfinishedMessage(builder1.buildPartial());
            } catch (IOException ioException1) {
               throw (new InvalidProtocolBufferException(ioException1)).setUnfinishedMessage(builder1.buildPartial());
            }

            return builder1.buildPartial();
         // Kind 2: GetSocketRequest. This is the single branch whose read call is readFields. Its
         // arguments, handlers and buildPartial return are the same as in the merge-based
         // branches, so its error behaviour matches theirs.
         case 2:
            GetSocketRequestBuilder builder2 = GetSocketRequest.newBuilder();

            try {
               builder2.readFields(stream, lite);
            } catch (InvalidProtocolBufferException invalidException2) {
               throw invalidException2.setUnfinishedMessage(builder2.buildPartial());
            } catch (UninitializedMessageException uninitException2) {
               throw uninitException2.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
            } catch (IOException ioException2) {
               // If readFields fails with a plain IOException, the wrapped exception still carries
               // builder2's partial GetSocketRequest.
               throw (new InvalidProtocolBufferException(ioException2)).setUnfinishedMessage(builder2.buildPartial());
            }

            return builder2.buildPartial();
         // Kind 3: Subchannel, read through its own builder class with mergeFromStream.
         case 3:
            SubchannelBuilder builder3 = Subchannel.newBuilder();

            try {
               builder3.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException3) {
               throw invalidException3.setUnfinishedMessage(builder3.buildPartial());
            } catch (UninitializedMessageException uninitException3) {
               throw uninitException3.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
            } catch (IOException ioException3) {
               throw (new InvalidProtocolBufferException(ioException3)).setUnfinishedMessage(builder3.buildPartial());
            }

            return builder3.buildPartial();
         // Kind 4: ClientStatsPerToken. For example, a parser built as new ParserDispatch(4) sends
         // every stream here and returns whatever builder4.buildPartial() produces.
         case 4:
            ClientStatsPerTokenBuilder builder4 = ClientStatsPerToken.newBuilder();

            try {
               builder4.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException4) {
               throw invalidException4.setUnfinishedMessage(builder4.buildPartial());
            } catch (UninitializedMessageException uninitException4) {
               throw uninitException4.asInvalidProtocolBufferException().setUnfinishedMessage(builder4.buildPartial());
            } catch (IOException ioException4) {
               throw (new InvalidProtocolBufferException(ioException4)).setUnfinishedMessage(builder4.buildPartial());
            }

            return builder4.buildPartial();
         // Kind 5: ListStringMatcher, using the same mergeFromStream read as kinds 0, 1, 3 and 4.
         case 5:
            ListStringMatcherBuilder builder5 = ListStringMatcher.newBuilder();

            try {
               builder5.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException5) {
               throw invalidException5.setUnfinishedMessage(builder5.buildPartial());
            } catch (UninitializedMessageException uninitException5) {
               throw uninitException5.asInvalidProtocolBufferException().setUnfinishedMessage(builder5.buildPartial());
            } catch (IOException ioException5) {
               throw (new InvalidProtocolBufferException(ioException5)).setUnfinishedMessage(builder5.buildPartial());
            }

            return builder5.buildPartial();
         // Kind 6: ConfigDump, read with mergeFromStream through the builder class imported for
         // it.
         case 6:
            ConfigDumpBuilder builder6 = ConfigDump.newBuilder();

            try {
               builder6.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException6) {
               throw invalidException6.setUnfinishedMessage(builder6.buildPartial());
            } catch (UninitializedMessageException uninitException6) {
               throw uninitException6.asInvalidProtocolBufferException().setUnfinishedMessage(builder6.buildPartial());
            } catch (IOException ioException6) {
               throw (new InvalidProtocolBufferException(ioException6)).setUnfinishedMessage(builder6.buildPartial());
            }

            return builder6.buildPartial();
         // Kind 7 uses the library's nested Listener.Builder and its standard
         // mergeFrom(CodedInputStream, ExtensionRegistryLite). Branches 9, 11 to 14, 16, 20, 21,
         // 24 and 27 do the same, while the rest use builder classes named on their own with
         // differently named read methods.
         case 7:
            Listener.Builder builder7 = Listener.newBuilder();

            try {
               // A generated builder's mergeFrom reads tags until the stream ends or a zero tag
               // appears, appending repeated entries and overwriting singular fields. An empty
               // stream therefore returns a Listener with every field at its default.
               builder7.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException7) {
               throw invalidException7.setUnfinishedMessage(builder7.buildPartial());
            } catch (UninitializedMessageException uninitException7) {
               throw uninitException7.asInvalidProtocolBufferException().setUnfinishedMessage(builder7.buildPartial());
            } catch (IOException ioException7) {
               throw (new InvalidProtocolBufferException(ioException7)).setUnfinishedMessage(builder7.buildPartial());
            }

            return builder7.buildPartial();
         // Kind 8: TlsCertificate, read through a separately named builder class with
         // mergeFromStream.
         case 8:
            TlsCertificateBuilder builder8 = TlsCertificate.newBuilder();

            try {
               builder8.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException8) {
               throw invalidException8.setUnfinishedMessage(builder8.buildPartial());
            } catch (UninitializedMessageException uninitException8) {
               throw uninitException8.asInvalidProtocolBufferException().setUnfinishedMessage(builder8.buildPartial());
            } catch (IOException ioException8) {
               throw (new InvalidProtocolBufferException(ioException8)).setUnfinishedMessage(builder8.buildPartial());
            }

            return builder8.buildPartial();
         // Kind 9: DataSource, using the nested generated builder and its standard mergeFrom, like
         // kind 7.
         case 9:
            DataSource.Builder builder9 = DataSource.newBuilder();

            try {
               builder9.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException9) {
               throw invalidException9.setUnfinishedMessage(builder9.buildPartial());
            } catch (UninitializedMessageException uninitException9) {
               throw uninitException9.asInvalidProtocolBufferException().setUnfinishedMessage(builder9.buildPartial());
            } catch (IOException ioException9) {
               throw (new InvalidProtocolBufferException(ioException9)).setUnfinishedMessage(builder9.buildPartial());
            }

            return builder9.buildPartial();
         // Kind 10: RateLimitSettings, read with mergeFromStream through its own builder class.
         case 10:
            RateLimitSettingsBuilder builder10 = RateLimitSettings.newBuilder();

            try {
               builder10.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException10) {
               throw invalidException10.setUnfinishedMessage(builder10.buildPartial());
            } catch (UninitializedMessageException uninitException10) {
               throw uninitException10.asInvalidProtocolBufferException().setUnfinishedMessage(builder10.buildPartial());
            } catch (IOException ioException10) {
               throw (new InvalidProtocolBufferException(ioException10)).setUnfinishedMessage(builder10.buildPartial());
            }

            return builder10.buildPartial();
         // Kind 11: LbEndpoint, using the nested generated builder's mergeFrom.
         case 11:
            LbEndpoint.Builder builder11 = LbEndpoint.newBuilder();

            try {
               builder11.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException11) {
               throw invalidException11.setUnfinishedMessage(builder11.buildPartial());
            } catch (UninitializedMessageException uninitException11) {
               throw uninitException11.asInvalidProtocolBufferException().setUnfinishedMessage(builder11.buildPartial());
            } catch (IOException ioException11) {
               throw (new InvalidProtocolBufferException(ioException11)).setUnfinishedMessage(builder11.buildPartial());
            }

            return builder11.buildPartial();
         // Kind 12: QueryParameterMatcher, again via the nested builder's mergeFrom.
         case 12:
            QueryParameterMatcher.Builder builder12 = QueryParameterMatcher.newBuilder();

            try {
               builder12.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException12) {
               throw invalidException12.setUnfinishedMessage(builder12.buildPartial());
            } catch (UninitializedMessageException uninitException12) {
               throw uninitException12.asInvalidProtocolBufferException().setUnfinishedMessage(builder12.buildPartial());
            } catch (IOException ioException12) {
               throw (new InvalidProtocolBufferException(ioException12)).setUnfinishedMessage(builder12.buildPartial());
            }

            return builder12.buildPartial();
         // Kind 13: GrpcStatusFilter, through its nested builder and standard mergeFrom.
         case 13:
            GrpcStatusFilter.Builder builder13 = GrpcStatusFilter.newBuilder();

            try {
               builder13.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException13) {
               throw invalidException13.setUnfinishedMessage(builder13.buildPartial());
            } catch (UninitializedMessageException uninitException13) {
               throw uninitException13.asInvalidProtocolBufferException().setUnfinishedMessage(builder13.buildPartial());
            } catch (IOException ioException13) {
               throw (new InvalidProtocolBufferException(ioException13)).setUnfinishedMessage(builder13.buildPartial());
            }

            return builder13.buildPartial();
         // Kind 14: Watchdog, the last of the consecutive nested-builder branches that starts at
         // kind 11.
         case 14:
            Watchdog.Builder builder14 = Watchdog.newBuilder();

            try {
               builder14.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException14) {
               throw invalidException14.setUnfinishedMessage(builder14.buildPartial());
            } catch (UninitializedMessageException uninitException14) {
               throw uninitException14.asInvalidProtocolBufferException().setUnfinishedMessage(builder14.buildPartial());
            } catch (IOException ioException14) {
               throw (new InvalidProtocolBufferException(ioException14)).setUnfinishedMessage(builder14.buildPartial());
            }

            return builder14.buildPartial();
         // Kind 15: BindConfig. This branch reads with parseFromStream, a call shared only with
         // kind 28. Failures from it go through the same three handlers, so callers see the same
         // exception type and the same partial-message attachment.
         case 15:
            BindConfigBuilder builder15 = BindConfig.newBuilder();

            try {
               builder15.parseFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException15) {
               throw invalidException15.setUnfinishedMessage(builder15.buildPartial());
            } catch (UninitializedMessageException uninitException15) {
               throw uninitException15.asInvalidProtocolBufferException().setUnfinishedMessage(builder15.buildPartial());
            } catch (IOException ioException15) {
               throw (new InvalidProtocolBufferException(ioException15)).setUnfinishedMessage(builder15.buildPartial());
            }

            return builder15.buildPartial();
         // Kind 16: HeaderValueOption, read with the nested builder's mergeFrom.
         case 16:
            HeaderValueOption.Builder builder16 = HeaderValueOption.newBuilder();

            try {
               builder16.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException16) {
               throw invalidException16.setUnfinishedMessage(builder16.buildPartial());
            } catch (UninitializedMessageException uninitException16) {
               throw uninitException16.asInvalidProtocolBufferException().setUnfinishedMessage(builder16.buildPartial());
            } catch (IOException ioException16) {
               throw (new InvalidProtocolBufferException(ioException16)).setUnfinishedMessage(builder16.buildPartial());
            }

            return builder16.buildPartial();
         // Kind 17: QuicKeepAliveSettings, read with mergeFromStream through its own builder
         // class.
         case 17:
            QuicKeepAliveSettingsBuilder builder17 = QuicKeepAliveSettings.newBuilder();

            try {
               builder17.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException17) {
               throw invalidException17.setUnfinishedMessage(builder17.buildPartial());
            } catch (UninitializedMessageException uninitException17) {
               throw uninitException17.asInvalidProtocolBufferException().setUnfinishedMessage(builder17.buildPartial());
            } catch (IOException ioException17) {
               throw (new InvalidProtocolBufferException(ioException17)).setUnfinishedMessage(builder17.buildPartial());
            }

            return builder17.buildPartial();
         // Kind 18: TcpProtocolOptions.newBuilder() is held in a variable of type
         // SocketAddressBuilder2, and that variable's mergeFromStream and buildPartial produce the
         // result.
         case 18:
            SocketAddressBuilder2 builder18 = TcpProtocolOptions.newBuilder();

            try {
               builder18.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException18) {
               throw invalidException18.setUnfinishedMessage(builder18.buildPartial());
            } catch (UninitializedMessageException uninitException18) {
               throw uninitException18.asInvalidProtocolBufferException().setUnfinishedMessage(builder18.buildPartial());
            } catch (IOException ioException18) {
               throw (new InvalidProtocolBufferException(ioException18)).setUnfinishedMessage(builder18.buildPartial());
            }

            return builder18.buildPartial();
         // Kind 19: AndFilter, read with mergeFromStream through its own builder class.
         case 19:
            AndFilterBuilder builder19 = AndFilter.newBuilder();

            try {
               builder19.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException19) {
               throw invalidException19.setUnfinishedMessage(builder19.buildPartial());
            } catch (UninitializedMessageException uninitException19) {
               throw uninitException19.asInvalidProtocolBufferException().setUnfinishedMessage(builder19.buildPartial());
            } catch (IOException ioException19) {
               throw (new InvalidProtocolBufferException(ioException19)).setUnfinishedMessage(builder19.buildPartial());
            }

            return builder19.buildPartial();
         // Kind 20: HttpConnectionManager, via the nested generated builder's mergeFrom.
         case 20:
            HttpConnectionManager.Builder builder20 = HttpConnectionManager.newBuilder();

            try {
               builder20.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException20) {
               throw invalidException20.setUnfinishedMessage(builder20.buildPartial());
            } catch (UninitializedMessageException uninitException20) {
               throw uninitException20.asInvalidProtocolBufferException().setUnfinishedMessage(builder20.buildPartial());
            } catch (IOException ioException20) {
               throw (new InvalidProtocolBufferException(ioException20)).setUnfinishedMessage(builder20.buildPartial());
            }

            return builder20.buildPartial();
         // Kind 21: ListenerFilter, also via the nested builder's mergeFrom.
         case 21:
            ListenerFilter.Builder builder21 = ListenerFilter.newBuilder();

            try {
               builder21.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException21) {
               throw invalidException21.setUnfinishedMessage(builder21.buildPartial());
            } catch (UninitializedMessageException uninitException21) {
               throw uninitException21.asInvalidProtocolBufferException().setUnfinishedMessage(builder21.buildPartial());
            } catch (IOException ioException21) {
               throw (new InvalidProtocolBufferException(ioException21)).setUnfinishedMessage(builder21.buildPartial());
            }

            return builder21.buildPartial();
         // Kind 22: OverloadManager, read with mergeFromStream through its own builder class.
         case 22:
            OverloadManagerBuilder builder22 = OverloadManager.newBuilder();

            try {
               builder22.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException22) {
               throw invalidException22.setUnfinishedMessage(builder22.buildPartial());
            } catch (UninitializedMessageException uninitException22) {
               throw uninitException22.asInvalidProtocolBufferException().setUnfinishedMessage(builder22.buildPartial());
            } catch (IOException ioException22) {
               throw (new InvalidProtocolBufferException(ioException22)).setUnfinishedMessage(builder22.buildPartial());
            }

            return builder22.buildPartial();
         // Kind 23: Decorator, read with mergeFromStream.
         case 23:
            DecoratorBuilder builder23 = Decorator.newBuilder();

            try {
               builder23.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException23) {
               throw invalidException23.setUnfinishedMessage(builder23.buildPartial());
            } catch (UninitializedMessageException uninitException23) {
               throw uninitException23.asInvalidProtocolBufferException().setUnfinishedMessage(builder23.buildPartial());
            } catch (IOException ioException23) {
               throw (new InvalidProtocolBufferException(ioException23)).setUnfinishedMessage(builder23.buildPartial());
            }

            return builder23.buildPartial();
         // Kind 24: ScopedRouteConfiguration, through its nested builder's standard mergeFrom.
         case 24:
            ScopedRouteConfiguration.Builder builder24 = ScopedRouteConfiguration.newBuilder();

            try {
               builder24.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException24) {
               throw invalidException24.setUnfinishedMessage(builder24.buildPartial());
            } catch (UninitializedMessageException uninitException24) {
               throw uninitException24.asInvalidProtocolBufferException().setUnfinishedMessage(builder24.buildPartial());
            } catch (IOException ioException24) {
               throw (new InvalidProtocolBufferException(ioException24)).setUnfinishedMessage(builder24.buildPartial());
            }

            return builder24.buildPartial();
         // Kind 25: OpenTelemetryConfig, read with mergeFromStream through its own builder class.
         case 25:
            OpenTelemetryConfigBuilder builder25 = OpenTelemetryConfig.newBuilder();

            try {
               builder25.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException25) {
               throw invalidException25.setUnfinishedMessage(builder25.buildPartial());
            } catch (UninitializedMessageException uninitException25) {
               throw uninitException25.asInvalidProtocolBufferException().setUnfinishedMessage(builder25.buildPartial());
            } catch (IOException ioException25) {
               throw (new InvalidProtocolBufferException(ioException25)).setUnfinishedMessage(builder25.buildPartial());
            }

            return builder25.buildPartial();
         // Kind 26: RequestIDExtension, read with mergeFromStream.
         case 26:
            RequestIDExtensionBuilder builder26 = RequestIDExtension.newBuilder();

            try {
               builder26.mergeFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException26) {
               throw invalidException26.setUnfinishedMessage(builder26.buildPartial());
            } catch (UninitializedMessageException uninitException26) {
               throw uninitException26.asInvalidProtocolBufferException().setUnfinishedMessage(builder26.buildPartial());
            } catch (IOException ioException26) {
               throw (new InvalidProtocolBufferException(ioException26)).setUnfinishedMessage(builder26.buildPartial());
            }

            return builder26.buildPartial();
         // Kind 27: DownstreamTlsContext, the last branch that uses a nested generated builder.
         case 27:
            DownstreamTlsContext.Builder builder27 = DownstreamTlsContext.newBuilder();

            try {
               builder27.mergeFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException27) {
               throw invalidException27.setUnfinishedMessage(builder27.buildPartial());
            } catch (UninitializedMessageException uninitException27) {
               throw uninitException27.asInvalidProtocolBufferException().setUnfinishedMessage(builder27.buildPartial());
            } catch (IOException ioException27) {
               throw (new InvalidProtocolBufferException(ioException27)).setUnfinishedMessage(builder27.buildPartial());
            }

            return builder27.buildPartial();
         // Kind 28: DiscoveryRequest, the highest explicit kind and the second branch that reads
         // with parseFromStream, alongside kind 15.
         case 28:
            DiscoveryRequestBuilder builder28 = DiscoveryRequest.newBuilder();

            try {
               builder28.parseFromStream(stream, lite);
            } catch (InvalidProtocolBufferException invalidException28) {
               throw invalidException28.setUnfinishedMessage(builder28.buildPartial());
            } catch (UninitializedMessageException uninitException28) {
               throw uninitException28.asInvalidProtocolBufferException().setUnfinishedMessage(builder28.buildPartial());
            } catch (IOException ioException28) {
               throw (new InvalidProtocolBufferException(ioException28)).setUnfinishedMessage(builder28.buildPartial());
            }

            return builder28.buildPartial();
         // Every kind not matched above lands here, such as 29, -1 or Integer.MAX_VALUE. Such a
         // parser produces Int32Range no matter which value was given.
         default:
            Int32RangeBuilder builder29 = Int32Range.newBuilder();

            try {
               // Only this branch reads with mergeFieldsFrom; the handlers around it match the
               // other branches.
               builder29.mergeFieldsFrom(stream, lite);
            } catch (InvalidProtocolBufferException invalidException) {
               throw invalidException.setUnfinishedMessage(builder29.buildPartial());
            } catch (UninitializedMessageException uninitException) {
               throw uninitException.asInvalidProtocolBufferException().setUnfinishedMessage(builder29.buildPartial());
            } catch (IOException ioException) {
               throw (new InvalidProtocolBufferException(ioException)).setUnfinishedMessage(builder29.buildPartial());
            }

            // Final return of the switch. Since every branch returns or throws, the method needs
            // no statement after the switch.
            return builder29.buildPartial();
      }
   }
}
