/*
 * Parses RegexMatcher.GoogleRE2: parsePartialFrom fills a fresh s_2 builder through its f method
 * and returns the result of buildPartial. Uninitialized-message errors and plain IOExceptions are
 * converted into InvalidProtocolBufferException. On every failure path, the partly built message
 * is attached to the exception.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class r_2 extends AbstractParser
{

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      s_2 builder = RegexMatcher.GoogleRE2.newBuilder();
      try {
            builder.f(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }

}
