/*
 * Decodes StaticSecret messages from a coded stream into a new builder and returns the partial
 * result. Every failure surfaces as InvalidProtocolBufferException.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class n0_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    o0_2 builder = SecretsConfigDump.StaticSecret.newBuilder();

    try {
      // Uses buildPartial, so the result is returned without an initialization check.
      builder.g(input, extensionRegistry); return builder.buildPartial();
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // A plain IOException is wrapped so that callers see only one exception type, together with
      // the message parsed up to the failure.
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
    }
  }
}
