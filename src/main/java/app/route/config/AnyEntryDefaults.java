/*
 * Holds one shared prototype map entry for string keys and Any values, bound to
 * RouteProto.anyEntryDescriptor, with a default key and the default Any.
 */
package app.route.config;

public abstract class AnyEntryDefaults {
  public static final com.google.protobuf.MapEntry<
      java.lang.String, com.google.protobuf.Any> entry =
      com.google.protobuf.MapEntry
      .<java.lang.String, com.google.protobuf.Any>newDefaultInstance(
          RouteProto.anyEntryDescriptor,
          com.google.protobuf.WireFormat.FieldType.STRING,
          "",
          com.google.protobuf.WireFormat.FieldType.MESSAGE,
          com.google.protobuf.Any.getDefaultInstance());
}
