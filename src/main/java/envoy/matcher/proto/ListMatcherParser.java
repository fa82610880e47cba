/*
 * Parses a protobuf stream into one of seven message types, picked by the kind fixed at
 * construction. For kinds 0 to 3 a new builder reads the stream and its partial build is returned,
 * and every failure is rethrown as InvalidProtocolBufferException carrying whatever that builder
 * held. Kinds 4 and 5 and all other values construct the message directly from the stream. No
 * required-value check happens here.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.ListMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.h_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$MapRules;
import io.grpc.xds.shaded.xds.annotations.v3.Migrate$FieldMigrateAnnotation;
import io.opencensus.proto.agent.common.v1.ProcessIdentifier;
import io.opencensus.proto.stats.v1.CountAggregation;
import io.opencensus.proto.trace.v1.TruncatableString;

import java.io.IOException;

import app.migrate.proto.FieldMigrateAnnotationBuilder;
import app.rules.MapRulesBuilder;

public final class ListMatcherParser extends AbstractParser {
  // Selects which message type parsePartialFrom builds.
  public final int kind;

  /**
   * Values 0 to 5 pick a specific branch; any other value, negatives included, picks the default
   * branch.
   */
  public ListMatcherParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // One instance can be reused for many calls because nothing but kind is kept between them.
    switch (this.kind) {
      case 0:
        // Each call gets its own builder, so a failed call leaves nothing behind for the next.
        h_2 listmatcher =
            ListMatcher.newBuilder();
        try {
          listmatcher.f(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          // The partial message lets a caller see how far parsing got before the error.
          throw exception.setUnfinishedMessage(listmatcher.buildPartial());
        } catch (UninitializedMessageException exception) {
          // UninitializedMessageException is a runtime exception, so it is converted to keep a
          // single checked type for callers.
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(listmatcher.buildPartial());
        } catch (IOException exception) {
          // Since InvalidProtocolBufferException is a subclass of IOException, this catch must
          // stay last; other I/O errors are wrapped here with the partial message.
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(listmatcher.buildPartial());
        }
        // buildPartial returns the message even if required values are missing.
        return listmatcher.buildPartial();
      case 1:
        a_2 fractionalpercent =
            FractionalPercent.newBuilder();
        try {
          fractionalpercent.c(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(fractionalpercent.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(fractionalpercent.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(fractionalpercent.buildPartial());
        }
        return fractionalpercent.buildPartial();
      case 2:
        MapRulesBuilder maprules = Validate$MapRules.newBuilder();
        try {
          maprules.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(maprules.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(maprules.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(maprules.buildPartial());
        }
        return maprules.buildPartial();
      case 3:
        FieldMigrateAnnotationBuilder fieldmigrateannotation =
            Migrate$FieldMigrateAnnotation.newBuilder();
        try {
          // This builder reads the stream through parseFields; errors are handled exactly as in
          // the other builder branches.
          fieldmigrateannotation.parseFields(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          throw exception.setUnfinishedMessage(
              fieldmigrateannotation.buildPartial());
        } catch (UninitializedMessageException exception) {
          throw exception.asInvalidProtocolBufferException()
              .setUnfinishedMessage(fieldmigrateannotation.buildPartial());
        } catch (IOException exception) {
          throw new InvalidProtocolBufferException(exception)
              .setUnfinishedMessage(fieldmigrateannotation.buildPartial());
        }
        return fieldmigrateannotation.buildPartial();
      case 4:
        // Kinds 4, 5 and the default branch read the stream in a message constructor, so this
        // method adds no partial message to their errors.
        return new ProcessIdentifier(input, extensionRegistry);
      case 5:
        return new CountAggregation(input, extensionRegistry);
      default:
        // Every kind above 5 or below 0 produces a TruncatableString.
        return new TruncatableString(input, extensionRegistry);
    }
  }
}
