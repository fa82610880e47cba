/*
 * Holds the default map entry, with string keys and Struct values, that m2_2 uses to create, parse
 * and default map field 8.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat;

public abstract class n2_2 {
  public static final MapEntry a;

  static {
    a = MapEntry.newDefaultInstance(aj.n_2.o,
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.MESSAGE, Struct.getDefaultInstance());
  }
}
