/*
 * Parses a ZoneAwareLbConfig by reading a stream into a fresh builder, rethrowing each failure as
 * InvalidProtocolBufferException with the partly read message attached.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ZoneAwareLbConfigParser extends
    AbstractParser<LocalityLbConfig.ZoneAwareLbConfig> {
  @Override
  public LocalityLbConfig.ZoneAwareLbConfig parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    ZoneAwareLbConfigBuilder builder = LocalityLbConfig.ZoneAwareLbConfig.newBuilder();
    try {
      builder.readFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // An uninitialized-message error is converted to a parse exception, so callers see one
      // exception type.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Plain I/O errors get the same wrapping.
      throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
    }
    // On success the message is built without an initialization check.
    return builder.buildPartial();
  }
}
