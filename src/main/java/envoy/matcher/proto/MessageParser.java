/*
 * Parses one of five message types from a protobuf stream, picked by the kind fixed at
 * construction. Kinds 0 to 2 fill a fresh builder and return its partial build. When parsing
 * fails, the exception carries whatever was read so far. Kind 3 and all other values are handed
 * straight to that message's stream constructor.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.ValueMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.h0_2;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$DurationRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$UInt32Rules;
import io.opencensus.proto.metrics.v1.LabelKey;
import io.opencensus.proto.trace.v1.ConstantSampler;

import java.io.IOException;

import app.rules.DurationRulesBuilder;
import app.rules.UInt32RulesBuilder;

// Parser shared by several message types; the kind selects which message is parsed.
public final class MessageParser extends AbstractParser {
  /**
   * 0 selects ValueMatcher, 1 DurationRules, 2 UInt32Rules and 3 LabelKey; any other value,
   * negatives included, selects ConstantSampler.
   */
  public final int kind;

  public MessageParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    switch (kind) {
      case 3:
        // The message's own constructor reads the stream, so no partial message is attached here.
        return new LabelKey(input, extensionRegistry);
      case 2: {
        UInt32RulesBuilder builder = Validate$UInt32Rules.newBuilder();
        try {
          builder.mergeFromCodedStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaching the partial build lets a caller inspect the fields decoded before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // The unchecked missing-field error is turned into the checked type this method
          // declares.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O failures are wrapped so callers handle one exception type.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the required-field check; AbstractParser's parseFrom methods run that
        // check after this returns.
        return builder.buildPartial();
      }
      case 1: {
        DurationRulesBuilder builder = Validate$DurationRules.newBuilder();
        try {
          builder.mergeFromCodedStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      case 0: {
        h0_2 builder = ValueMatcher.newBuilder();
        try {
          // Any exception from this call is wrapped exactly as in the other builder cases.
          builder.i(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      default:
        // Kinds outside 0 to 3 land here rather than being rejected.
        return new ConstantSampler(input, extensionRegistry);
    }
  }
}
