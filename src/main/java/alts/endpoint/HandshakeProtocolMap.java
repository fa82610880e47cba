/*
 * Resolves an enum wire number to its HandshakeProtocol constant by passing it straight to
 * HandshakeProtocol.forNumber.
 */
package alts.endpoint;

import com.google.protobuf.Internal;

import io.grpc.alts.internal.HandshakeProtocol;

public final class HandshakeProtocolMap implements Internal.EnumLiteMap {
   @Override
   public final Internal.EnumLite findValueByNumber(final int number) {
      return HandshakeProtocol.forNumber(number);
   }
}
