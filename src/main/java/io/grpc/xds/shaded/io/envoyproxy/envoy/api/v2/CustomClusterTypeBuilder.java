/*
 * Builds a Cluster.CustomClusterType message with a string name and an Any typed config. bitField_
 * records which fields are set: 0x1 for the name and 0x2 for the typed config. Values arrive
 * through mergeFrom, either from another message or from a wire stream, and buildPartial copies
 * only the flagged fields into a new message. The typed config is held as a plain Any in
 * typedConfig_ until getTypedConfigFieldBuilder is first called; after that typedConfigBuilder_
 * owns it and is read instead. Each change calls onChanged so a parent builder sees it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class CustomClusterTypeBuilder extends GeneratedMessageV3.Builder
    implements protos2.CustomClusterTypeOrBuilder {
  public int bitField_;
  /**
   * Copied as is from the other message's name_ in mergeFrom, so it holds whatever object that
   * field held.
   */
  public Object name_ = "";
  /**
   * Null whenever typedConfigBuilder_ exists, because the field builder then holds the value.
   */
  public Any typedConfig_;
  public SingleFieldBuilderV3<
      Any, Any.Builder, AnyOrBuilder> typedConfigBuilder_;

  public CustomClusterTypeBuilder() {
  }

  @Override
  public final Cluster.CustomClusterType buildPartial() {
    Cluster.CustomClusterType result = new Cluster.CustomClusterType(this);
    int from = bitField_;
    // A zero mask skips all copying, so the message keeps its own defaults for both fields.
    if (from != 0) {
      if ((from & 0x00000001) != 0) {
        result.name_ = name_;
      }
      if ((from & 0x00000002) != 0) {
        // The field builder is preferred when present because it reflects any nested edits made
        // through getTypedConfigFieldBuilder.
        result.typedConfig_ = typedConfigBuilder_ == null
            ? typedConfig_
            : typedConfigBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    super.clear();
    bitField_ = 0;
    name_ = "";
    typedConfig_ = null;
    if (typedConfigBuilder_ != null) {
      // Disposing detaches the field builder from this parent. The next getTypedConfigFieldBuilder
      // call then starts again from the default Any.
      typedConfigBuilder_.dispose();
      typedConfigBuilder_ = null;
    }
  }

  @Override
  public final Message build() {
    Cluster.CustomClusterType result = buildPartial();
    // Unlike buildPartial, build rejects a result whose isInitialized reports false.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  public final SingleFieldBuilderV3<
      Any, Any.Builder, AnyOrBuilder>
      getTypedConfigFieldBuilder() {
    // Created lazily and seeded with typedConfig_, or with the default Any when unset. It is
    // parented to this builder, so its edits mark this builder changed.
    if (typedConfigBuilder_ == null) {
      Any config;
      if (typedConfigBuilder_ == null) {
        config = typedConfig_;
        if (config == null) {
          config = Any.getDefaultInstance();
        }
      } else {
        config = typedConfigBuilder_.getMessage();
      }
      typedConfigBuilder_ = new SingleFieldBuilderV3<>(
          config,
          getParentForChildren(),
          isClean());
      // From here on the value is read only through typedConfigBuilder_.
      typedConfig_ = null;
    }
    return typedConfigBuilder_;
  }

  public final void mergeFrom(
      Cluster.CustomClusterType other) {
    // This is a reference check. Merging the shared default instance does nothing, not even
    // onChanged.
    if (other == Cluster.CustomClusterType.getDefaultInstance()) {
      return;
    }
    // An empty name counts as unset, so it never overwrites a name already held here.
    if (!other.getName().isEmpty()) {
      name_ = other.name_;
      bitField_ |= 0x00000001;
      onChanged();
    }
    if (other.hasTypedConfig()) {
      Any typedConfig = other.getTypedConfig();
      if (typedConfigBuilder_ == null) {
        // When a non-default config is already flagged, the incoming Any is merged field by field
        // into it through the field builder. Otherwise the incoming Any simply replaces
        // typedConfig_.
        if ((bitField_ & 0x00000002) != 0
            && typedConfig_ != null
            && typedConfig_ != Any.getDefaultInstance()) {
          bitField_ |= 0x00000002;
          onChanged();
          getTypedConfigFieldBuilder().getBuilder().mergeFrom(typedConfig);
        } else {
          typedConfig_ = typedConfig;
        }
      } else {
        typedConfigBuilder_.mergeFrom(typedConfig);
      }
      bitField_ |= 0x00000002;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails at once, before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }

    try {
      boolean done = false;
      while (!done) {
        // Each tag is (field << 3) | wireType. readTag returns 0 at end of input, which ends the
        // loop.
        final int tag = input.readTag();
        switch (tag) {

          case 0:
            done = true;
            break;

          default: {
            // Unrecognised tags are kept as unknown fields. A false return means an end-group tag
            // was read, which also stops parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 = (1 << 3) | 2 is field 1, a length-delimited UTF-8 string. A later field 1
          // overwrites the earlier name.
          case 10: {
            name_ = input.readStringRequireUtf8();

            bitField_ |= 0x00000001;
            break;
          }
          // Tag 18 = (2 << 3) | 2 is field 2. It is read into the field builder, so repeated
          // occurrences merge into one Any instead of replacing it.
          case 18: {
            input.readMessage(
                this.getTypedConfigFieldBuilder().getBuilder(),
                extensionRegistry);

            bitField_ |= 0x00000002;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An I/O failure wrapped inside the parse exception is rethrown as the original IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error still notify the parent.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Cluster.CustomClusterType.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return valbeRa.ClusterOuterClass.customClusterTypeDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return
        valbeRa.ClusterOuterClass.customClusterTypeFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Cluster.CustomClusterType.class,
                CustomClusterTypeBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (CustomClusterTypeBuilder) super.setUnknownFields(unknownFields);
  }

  public CustomClusterTypeBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (CustomClusterTypeBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      Message other) {
    if (other instanceof Cluster.CustomClusterType) {
      // A message of this exact type merges field by field. Any other message falls back to the
      // superclass's descriptor-driven merge.
      mergeFrom((Cluster.CustomClusterType) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // This builder has no required fields to check, so it reports itself initialized
    // unconditionally.
    return true;
  }
}
