/*
 * Looks up an ApiConfigSource.ApiType constant by its wire number through ApiType.forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.Internal;

public final class ApiTypeEnumLiteMap implements Internal.EnumLiteMap {
   @Override
   public final Internal.EnumLite findValueByNumber(int number) {
      return ApiConfigSource.ApiType.forNumber(number);
   }
}
