/*
 * Resolves a wire enum number to its CodecClientType constant for protobuf's enum lookup.
 */
package ok;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.CodecClientType;

public final class CodecClientTypeLiteMap implements com.google.protobuf.Internal.EnumLiteMap {
   @Override
   public final Internal.EnumLite findValueByNumber(int i) {
      return CodecClientType.forNumber(i);
   }
}
