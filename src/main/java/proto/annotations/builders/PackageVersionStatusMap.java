/*
 * Maps an integer wire value to its package-version-status enum constant by delegating to
 * forNumber, for protobuf's enum lookup.
 */
package proto.annotations.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.udpa.annotations.Status$PackageVersionStatus;

public final class PackageVersionStatusMap implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) { return Status$PackageVersionStatus.forNumber(number); }
}
