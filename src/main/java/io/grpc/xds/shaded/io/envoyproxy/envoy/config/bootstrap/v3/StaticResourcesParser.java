/*
 * Parses a StaticResources message: a new builder reads the stream via mergeFromStream and the
 * result comes from buildPartial, unchecked for initialization. Failures surface as
 * InvalidProtocolBufferException with the fields read before the error attached as the unfinished
 * message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class StaticResourcesParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
                                       ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    StaticResourcesBuilder builder = Bootstrap.StaticResources.newBuilder();
    try {
      builder.mergeFromStream(codedInputStream, extensionRegistryLite);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // The unchecked UninitializedMessageException becomes the parser's single exception type.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Placed after the InvalidProtocolBufferException catch, which is its subclass; other I/O
      // errors are wrapped here.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
