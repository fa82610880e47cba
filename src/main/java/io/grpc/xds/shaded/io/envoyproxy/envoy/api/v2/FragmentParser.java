/*
 * Parses a ScopedRouteConfiguration.Key.Fragment from a coded stream. It merges the input into a
 * fresh builder and returns buildPartial, with no initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class FragmentParser extends AbstractParser<ScopedRouteConfiguration.Key.Fragment> {
  @Override
  public final ScopedRouteConfiguration.Key.Fragment parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    FragmentBuilder m = ScopedRouteConfiguration.Key.Fragment.newBuilder();
    try {
      m.mergeFromInput(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(m.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(m.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(m.buildPartial());
    }
    return m.buildPartial();
  }
}
