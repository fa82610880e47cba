/*
 * Looks up RedirectAction.RedirectResponseCode by wire number through forNumber, serving
 * protobuf's enum-map lookup.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.Internal;

public final class RenameSuccess implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
      return RedirectAction.RedirectResponseCode.forNumber(number);
    }
  }
