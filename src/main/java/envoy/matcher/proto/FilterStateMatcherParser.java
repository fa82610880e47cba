/*
 * Turns a protobuf byte stream into one of seven message types, chosen once by the kind value
 * passed to the constructor, so one parser class serves several message classes. Kinds 0 to 3 fill
 * a fresh builder and return its partial build, and attach that partial message to any error they
 * throw. Kinds 4, 5 and every other value hand the stream straight to a message constructor. Only
 * buildPartial is used, so checks for required values are left to the caller.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.FilterStateMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.e_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.DoubleRange;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$Int64Rules;
import io.grpc.xds.shaded.udpa.annotations.Versioning$VersioningAnnotation;
import io.opencensus.proto.agent.common.v1.Node;
import io.opencensus.proto.resource.v1.Resource;
import io.opencensus.proto.trace.v1.TraceConfig;

import java.io.IOException;

import app.ranges.DoubleRangeBuilder;
import app.rules.Int64RulesBuilder;
import proto.annotations.builders.VersioningAnnotationBuilder;

public final class FilterStateMatcherParser extends AbstractParser {
  // Selects which message type parsePartialFrom builds.
  public final int kind;

  /**
   * The kind never changes after construction; any value outside 0 to 5, negatives included,
   * reaches the default branch.
   */
  public FilterStateMatcherParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The parser keeps no state besides kind, so each call depends only on its input and registry.
    switch (this.kind) {
      case 0:
        // A new builder is made for every call, so fields read in a failed parse never carry into
        // a later one.
        e_2 filterstatematcher =
            FilterStateMatcher.newBuilder();
        try {
          filterstatematcher.f(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          // Whatever was read before the failure rides along on the exception, so a caller can
          // inspect the half-read message.
          throw exception.setUnfinishedMessage(
              filterstatematcher.buildPartial());
        } catch (UninitializedMessageException exception) {
          // UninitializedMessageException is unchecked, so it is turned into the one checked
          // exception type this method declares.
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(filterstatematcher.buildPartial());
        } catch (IOException exception) {
          // This catch has to come after the InvalidProtocolBufferException one because that type
          // extends IOException; any other read failure is wrapped with the partial message.
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(filterstatematcher.buildPartial());
        }
        // buildPartial skips the required-value check, so an incomplete message is still returned.
        return filterstatematcher.buildPartial();
      case 1:
        DoubleRangeBuilder doublerange = DoubleRange.newBuilder();
        try {
          doublerange.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(doublerange.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(doublerange.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(doublerange.buildPartial());
        }
        return doublerange.buildPartial();
      case 2:
        Int64RulesBuilder int64rules = Validate$Int64Rules.newBuilder();
        try {
          int64rules.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(int64rules.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(int64rules.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(int64rules.buildPartial());
        }
        return int64rules.buildPartial();
      case 3:
        VersioningAnnotationBuilder versioningannotation =
            Versioning$VersioningAnnotation.newBuilder();
        try {
          versioningannotation.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(
              versioningannotation.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(versioningannotation.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(versioningannotation.buildPartial());
        }
        return versioningannotation.buildPartial();
      case 4:
        // These branches build the message in its constructor straight from the stream with no
        // builder, so this method attaches no partial message when they fail.
        return new Node(input, extensionRegistry);
      case 5:
        return new Resource(input, extensionRegistry);
      default:
        // Any kind not matched above, such as 6 or -1, yields a TraceConfig.
        return new TraceConfig(input, extensionRegistry);
    }
  }
}
