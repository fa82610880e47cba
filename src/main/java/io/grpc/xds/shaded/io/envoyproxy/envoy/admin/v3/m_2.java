/*
 * Parses StaticEndpointConfig messages from a coded stream by decoding into a fresh builder. On
 * failure it attaches the partly built message to the exception it throws.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class m_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    n_2 builder = EndpointsConfigDump.StaticEndpointConfig.newBuilder();

    try {
      // Returns buildPartial, not build, so no initialization check applies here.
      builder.g(input, extensionRegistry); return builder.buildPartial();
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // Converts each failure type to InvalidProtocolBufferException, and the fields decoded so
      // far ride along as the unfinished message.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
    }
  }
}
