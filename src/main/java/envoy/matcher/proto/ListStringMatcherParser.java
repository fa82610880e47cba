/*
 * Parses a protobuf stream into one of six message types, picked by the kind set at construction.
 * Kind 0 fills a ListStringMatcherBuilder through parseFromStream, which adds one StringMatcher
 * per field-1 entry. Kinds 1 to 3 use builders in the same way, and all four return a partial
 * build and put that partial message on any error. Kind 4 and every other value construct their
 * message directly from the stream.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.ListStringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int32Range;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$MessageRules;
import io.grpc.xds.shaded.xds.annotations.v3.Migrate$FileMigrateAnnotation;
import io.opencensus.proto.agent.common.v1.ServiceInfo;
import io.opencensus.proto.stats.v1.DistributionAggregation;

import java.io.IOException;

import app.migrate.proto.FileMigrateAnnotationBuilder;
import app.ranges.Int32RangeBuilder;
import app.rules.MessageRulesBuilder;

public final class ListStringMatcherParser extends AbstractParser {
  // Selects which message type parsePartialFrom builds.
  public final int kind;

  /**
   * Values 0 to 4 pick a specific branch; any other value, negatives included, picks the default
   * branch.
   */
  public ListStringMatcherParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Nothing is kept between calls except kind, so results depend only on the stream and
    // registry.
    switch (this.kind) {
      case 0:
        // A new builder per call keeps entries from a failed parse out of later results.
        ListStringMatcherBuilder liststringmatcher =
            ListStringMatcher.newBuilder();
        try {
          liststringmatcher.parseFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          // parseFromStream has already unwrapped any IOException inside this error type, so
          // reaching this catch means a malformed protobuf, and the entries read so far go with
          // it.
          throw exception.setUnfinishedMessage(liststringmatcher.buildPartial());
        } catch (UninitializedMessageException exception) {
          // This runtime exception is converted so callers only need to handle one checked
          // exception type.
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(liststringmatcher.buildPartial());
        } catch (IOException exception) {
          // This catch must follow the InvalidProtocolBufferException catch, which is a subclass
          // of IOException; it covers the I/O errors that parseFromStream unwraps.
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(liststringmatcher.buildPartial());
        }
        // buildPartial skips the completeness check, so even an empty list yields a message.
        return liststringmatcher.buildPartial();
      case 1:
        Int32RangeBuilder int32range = Int32Range.newBuilder();
        try {
          int32range.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(int32range.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(int32range.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(int32range.buildPartial());
        }
        return int32range.buildPartial();
      case 2:
        MessageRulesBuilder messagerules = Validate$MessageRules.newBuilder();
        try {
          messagerules.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(messagerules.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(messagerules.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(messagerules.buildPartial());
        }
        return messagerules.buildPartial();
      case 3:
        FileMigrateAnnotationBuilder filemigrateannotation =
            Migrate$FileMigrateAnnotation.newBuilder();
        try {
          // This builder reads through parseFields; its errors take the same three routes as the
          // other branches.
          filemigrateannotation.parseFields(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(
              filemigrateannotation.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(filemigrateannotation.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(filemigrateannotation.buildPartial());
        }
        return filemigrateannotation.buildPartial();
      case 4:
        // Kind 4 and the default branch have no builder, so this method attaches no partial
        // message when their constructors fail.
        return new ServiceInfo(input, extensionRegistry);
      default:
        // Any kind other than 0 to 4 yields a DistributionAggregation.
        return new DistributionAggregation(input, extensionRegistry);
    }
  }
}
