/*
 * Maps a wire number to its RBAC.Action constant for the protobuf runtime.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.Internal;

public final class m_2 implements Internal.EnumLiteMap {
   /**
    * Returns whatever RBAC.Action.forNumber gives for the number, including its result for numbers
    * with no constant.
    */
   public final Internal.EnumLite findValueByNumber(int number) {
      return RBAC.Action.forNumber(number);
   }
}
