/*
 * Builds the protobuf file descriptor for one schema at class load, from an embedded serialized
 * form and three dependency descriptors, then publishes its first message type and a reflection
 * accessor table for that type. Last, it applies a registry of three extensions, so custom options
 * in the descriptor are read as typed extensions rather than left as unknown fields.
 */
package envoy.matcher.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;

import app.rules.ValidateProto;
import proto.annotations.builders.StatusProto;

public abstract class FilterStateMatcherProto {
  public static final FileDescriptor fileDescriptor;

  public static final Descriptor descriptor;

  public static final FieldAccessorTable fieldAccessorTable;

  static {
    // Reading these fields forces each dependency class to build its own descriptor first, which
    // this build needs in order to resolve imported types.
    FileDescriptor[] dependencies = {
        StringMatcherProto.fileDescriptor,
        StatusProto.fileDescriptor,
        ValidateProto.fileDescriptor};
    fileDescriptor = FileDescriptor.internalBuildGeneratedFileFrom(
        new String[] {
            "\n(envoy/type/matcher/v3/filter_state.proto\022\025envoy.type.mat" +
            "cher.v3\032\"envoy/type/matcher/v3/string.proto\032" +
            "\035udpa/annotations/status.proto\032\027validate/v" +
            "alidate.proto\"x\n\022FilterStateMatcher\022\024\n\003key" +
            "\030\001 \001(\tB\007\372B\004r\002\020\001\022<\n\014string_match\030\002 \001(\0132$." +
            "envoy.type.matcher.v3.StringMatcherH\000B\016\n\007m" +
            "atcher\022\003\370B\001B\211\001\n#io.envoyproxy.envoy.type." +
            "matcher.v3B\020FilterStateProtoP\001ZFgithub.com" +
            "/envoyproxy/go-control-plane/envoy/type/ma" +
            "tcher/v3;matcherv3\272\200\310\321\006\002\020\002b\006proto3"}, dependencies);
    descriptor =
        fileDescriptor.getMessageTypes().get(0);
    // The names are matched in order to the message's fields and then its oneofs to find accessor
    // methods, so a schema change needs the same change here.
    String[] fieldNames = {"Key", "StringMatch", "Matcher"};
    fieldAccessorTable = new FieldAccessorTable(
        descriptor, fieldNames);
    final ExtensionRegistry extensionRegistry =
        ExtensionRegistry.newInstance();
    extensionRegistry.add(StatusProto.statusExtension);
    extensionRegistry.add(ValidateProto.fieldExtension);
    extensionRegistry.add(ValidateProto.messageExtension);
    // The options are reread with this registry; any extension the options use but the registry
    // lacks stays unknown.
    FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
  }
}
