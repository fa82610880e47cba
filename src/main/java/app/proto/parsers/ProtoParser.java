/*
 * Parses one of six message types from a protobuf stream, chosen by the integer given to the
 * constructor: 0 StringMatcher, 1 MetadataKind, 2 Validate$Fixed64Rules, 3
 * Migrate$MigrateAnnotation, 4 Point, and any other value Span. For 0 to 3 it makes a fresh
 * builder, passes it the stream and registry, and returns buildPartial. For the rest it calls the
 * message's stream-reading constructor. AbstractParser's parse methods call parsePartialFrom, so
 * this is the single place where the type is chosen.
 */
package app.proto.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v3.MetadataKind;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v3.h_2;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$Fixed64Rules;
import io.grpc.xds.shaded.udpa.annotations.Migrate$MigrateAnnotation;
import io.opencensus.proto.metrics.v1.Point;
import io.opencensus.proto.trace.v1.Span;

import java.io.IOException;

import proto.annotations.builders.MigrateAnnotationBuilder;
import app.rules.Fixed64RulesBuilder;

public final class ProtoParser extends AbstractParser {
    /**
     * Fixed per instance; values outside 0 to 4, negatives included, all select Span.
     */
    public final int messageType;

    public ProtoParser(int type) {
        this.messageType = type;
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        switch (this.messageType) {
            case 0:
                v_2 builder = StringMatcher.newBuilder();
                try {
                    builder.f(input, extensionRegistry);
                    // buildPartial skips the required-field check, which is left to
                    // AbstractParser's checking parse methods.
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    // Each failure attaches the fields read so far as the unfinished message, so a
                    // caller catching the exception can still inspect them.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // An UninitializedMessageException is turned into the protocol exception type
                    // this method declares.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other I/O failures are wrapped the same way, so they reach callers as
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
            case 1:
                h_2 builder2 = MetadataKind.newBuilder();
                try {
                    // Cases 1 to 3 repeat the same pattern with their own builder types.
                    builder2.i(input, extensionRegistry);
                    return builder2.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder2.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder2.buildPartial());
                }
            case 2:
                Fixed64RulesBuilder builder3 = Validate$Fixed64Rules.newBuilder();
                try {
                    builder3.mergeFromStream(input, extensionRegistry);
                    return builder3.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder3.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder3.buildPartial());
                }
            case 3:
                MigrateAnnotationBuilder builder4 = Migrate$MigrateAnnotation.newBuilder();
                try {
                    builder4.mergeFromStream(input, extensionRegistry);
                    return builder4.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder4.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder4.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder4.buildPartial());
                }
            case 4:
                // Here the constructor reads the stream itself, so this method attaches no partial
                // message on failure.
                return new Point(input, extensionRegistry);
            default:
                return new Span(input, extensionRegistry);
        }
    }
}
