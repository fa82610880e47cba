/*
 * Holds one shared prototype map entry for string keys and Struct values, bound to
 * RouteProto.structMapDescriptor, with a default key and the default Struct.
 */
package app.route.config;

public abstract class StructMapDefaults {
  public static final com.google.protobuf.MapEntry<
      java.lang.String, com.google.protobuf.Struct> entry =
      com.google.protobuf.MapEntry
      .<java.lang.String, com.google.protobuf.Struct>newDefaultInstance(
          RouteProto.structMapDescriptor,
          com.google.protobuf.WireFormat.FieldType.STRING,
          "",
          com.google.protobuf.WireFormat.FieldType.MESSAGE,
          com.google.protobuf.Struct.getDefaultInstance());
}
