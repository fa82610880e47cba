/*
 * Parses an upgrade config by merging a coded stream into a fresh builder and returning
 * buildPartial's result without an initialization check. Every failure leaves as
 * InvalidProtocolBufferException carrying the fields read so far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class UpgradeConfigParser extends AbstractParser<HttpConnectionManager.UpgradeConfig> {
  @Override
  public final HttpConnectionManager.UpgradeConfig parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    UpgradeConfigBuilder builder = HttpConnectionManager.UpgradeConfig.newBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // A missing-field error is converted so callers see one exception type.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Plain I/O errors are wrapped the same way, still carrying the partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
