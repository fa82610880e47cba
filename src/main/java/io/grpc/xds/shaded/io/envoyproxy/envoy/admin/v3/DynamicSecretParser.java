/*
 * Decodes a DynamicSecret from a CodedInputStream by filling a fresh builder from the input and
 * returning buildPartial, without checking initialization. Every failure is rethrown as
 * InvalidProtocolBufferException carrying the message as far as it was decoded.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DynamicSecretParser extends AbstractParser {

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    m0_2 builder = SecretsConfigDump.DynamicSecret.newBuilder();
    try {
      builder.h(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached on each failure path, so a caller can inspect what
      // was read before the error.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // A plain IOException is wrapped, so callers only ever see InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
