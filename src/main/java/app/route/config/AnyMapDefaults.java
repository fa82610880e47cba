/*
 * Holds one shared prototype map entry for string keys and Any values, bound to
 * RouteProto.anyMapDescriptor, with a default key and the default Any.
 */
package app.route.config;

public abstract class AnyMapDefaults {
  public static final com.google.protobuf.MapEntry<
      java.lang.String, com.google.protobuf.Any> entry =
      com.google.protobuf.MapEntry
      .<java.lang.String, com.google.protobuf.Any>newDefaultInstance(
          RouteProto.anyMapDescriptor,
          com.google.protobuf.WireFormat.FieldType.STRING,
          "",
          com.google.protobuf.WireFormat.FieldType.MESSAGE,
          com.google.protobuf.Any.getDefaultInstance());
}
