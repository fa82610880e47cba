/*
 * Lets the protobuf runtime look up a package version status enum constant by its wire number, by
 * delegating to forNumber.
 */
package app.migrate.proto;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.xds.annotations.v3.Status$PackageVersionStatus;

public final class PackageVersionStatusMap extends java.lang.Object
      implements Internal.EnumLiteMap {

    @Override
    public final Internal.EnumLite findValueByNumber(int mapKey) {
      return Status$PackageVersionStatus.forNumber(mapKey);
    }
}
