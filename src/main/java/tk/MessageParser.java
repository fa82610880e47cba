/*
 * Parses one of five protobuf message types from a CodedInputStream, chosen by the integer given
 * to the constructor. Cases 0 to 2 create a builder, merge the stream into it and return
 * buildPartial, so no required-field check is made. When merging fails, the partly built message
 * is attached to the thrown InvalidProtocolBufferException. Case 3 and the default branch hand
 * parsing to the message class's own stream constructor.
 */
package tk;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v3.MetadataKey;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate;
import io.grpc.xds.shaded.udpa.annotations.Migrate;
import io.opencensus.proto.metrics.v1.MetricDescriptor;
import io.opencensus.proto.trace.v1.RateLimitingSampler;

import java.io.IOException;

import app.rules.FixedRulesBuilder;
import proto.annotations.builders.FileMigrateAnnotationBuilder;

public final class MessageParser extends AbstractParser {
public MessageParser(int __valueCase){
  this.__valueCase = __valueCase;
}

/**
 * Fixed for the parser's lifetime: 0 gives MetadataKey, 1 Fixed32Rules, 2 FileMigrateAnnotation, 3
 * MetricDescriptor, and any other value, negatives included, RateLimitingSampler.
 */
private final int __valueCase;

@Override
public Object parsePartialFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    switch(__valueCase){
      case 0: {
        io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v3.b_2 builder = MetadataKey.newBuilder();
        try {
          builder.e(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaching buildPartial lets the caller inspect the fields read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted so that only the declared InvalidProtocolBufferException leaves the method.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped the same way, keeping the partial message.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      case 1: {
        FixedRulesBuilder builder = Validate.Fixed32Rules.newBuilder();
        try {
          builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      case 2: {
        FileMigrateAnnotationBuilder builder = Migrate.FileMigrateAnnotation.newBuilder();
        try {
          builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      // Here the constructor itself reads the stream, so no builder or partial message is
      // involved.
      case 3: return new MetricDescriptor(input, extensionRegistry);
      default: return new RateLimitingSampler(input, extensionRegistry);
    }
  }
}
