/*
 * Reads a protobuf stream into one of six message types, chosen by the kind fixed at construction.
 * For kinds 0 to 3 a fresh builder takes in the stream and its partial build is returned, and
 * every failure is rethrown as InvalidProtocolBufferException with the builder's partial message
 * attached. Kind 4 and all other values create their message directly from the stream. Checking
 * for required values is left to the caller.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.MetadataMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.k_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$RepeatedRules;
import io.grpc.xds.shaded.xds.annotations.v3.Migrate$MigrateAnnotation;
import io.opencensus.proto.agent.metrics.v1.ExportMetricsServiceRequest;
import io.opencensus.proto.stats.v1.LastValueAggregation;

import java.io.IOException;

import app.migrate.proto.MigrateAnnotationBuilder;
import app.ranges.Int64RangeBuilder;
import app.rules.RepeatedRulesBuilder;

public final class MetadataMatcherParser extends AbstractParser {
  // Selects which message type parsePartialFrom builds.
  public final int kind;

  /**
   * Kinds 0 to 4 each have their own branch; every other value, negatives included, goes to the
   * default branch.
   */
  public MetadataMatcherParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Because only kind is kept, one instance can handle any number of separate parses.
    switch (this.kind) {
      case 0:
        // The builder is local to this call, so fields from an aborted parse cannot appear in a
        // later result.
        k_2 metadatamatcher =
            MetadataMatcher.newBuilder();
        try {
          metadatamatcher.f(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          // Attaching the partial message shows a caller which fields were read before the
          // failure.
          throw exception.setUnfinishedMessage(metadatamatcher.buildPartial());
        } catch (UninitializedMessageException exception) {
          // This unchecked exception is turned into the single checked type the method declares.
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(metadatamatcher.buildPartial());
        } catch (IOException exception) {
          // InvalidProtocolBufferException extends IOException, so this broader catch has to come
          // after it; plain I/O errors are wrapped here with the partial message.
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(metadatamatcher.buildPartial());
        }
        // buildPartial returns the message without checking required values.
        return metadatamatcher.buildPartial();
      case 1:
        Int64RangeBuilder int64range = Int64Range.newBuilder();
        try {
          int64range.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(int64range.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(int64range.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(int64range.buildPartial());
        }
        return int64range.buildPartial();
      case 2:
        // Every builder branch follows the same pattern: read, then return the partial build, or
        // throw with that partial build attached.
        RepeatedRulesBuilder repeatedrules =
            Validate$RepeatedRules.newBuilder();
        try {
          repeatedrules.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(repeatedrules.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(repeatedrules.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(repeatedrules.buildPartial());
        }
        return repeatedrules.buildPartial();
      case 3:
        MigrateAnnotationBuilder migrateannotation =
            Migrate$MigrateAnnotation.newBuilder();
        try {
          migrateannotation.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(migrateannotation.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(migrateannotation.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(migrateannotation.buildPartial());
        }
        return migrateannotation.buildPartial();
      case 4:
        // These branches construct the message from the stream in its constructor, so no partial
        // message comes from this method if they fail.
        return new ExportMetricsServiceRequest(input, extensionRegistry);
      default:
        // Any kind other than 0 to 4, such as 5 or -1, yields a LastValueAggregation.
        return new LastValueAggregation(input, extensionRegistry);
    }
  }
}
