/*
 * Builds BuildVersion messages that carry two optional sub-messages, a SemanticVersion and a
 * Struct of metadata. Each sub-message is held either in a plain field or, once its field builder
 * has been requested, inside a SingleFieldBuilderV3. bitField records which of the two has been
 * set. Typed merges and wire-stream parsing both write through this shared state, and buildPartial
 * copies whatever is marked set into a new message. clear resets everything and disposes any
 * nested builders.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BuildVersion;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.SemanticVersion;

import xds.type.builders.SemanticVersionBuilder;

import java.io.IOException;
import java.util.Objects;

public final class BuildVersionBuilder extends GeneratedMessageV3.Builder implements BuildVersionOrBuilder {

  /**
   * Presence bits: 0x1 means version was set and 0x2 means metadata was set. buildPartial copies
   * only the fields whose bit is on.
   */
  public int bitField;
  /**
   * Holds the version only while versionBuilder is null. getVersionFieldBuilder moves the value
   * into the builder and nulls this field.
   */
  public SemanticVersion version;
  public SingleFieldBuilderV3 versionBuilder;
  public Struct metadata;
  public SingleFieldBuilderV3 metadataBuilder;

  @Override
  public final BuildVersion buildPartial() {
    BuildVersion build = new BuildVersion(this);
    int bits = this.bitField;
    // With no bits set, the new message keeps its default fields and both checks are skipped.
    if (bits != 0) {
      if ((bits & 0x1) != 0) {
        SingleFieldBuilderV3 builder = versionBuilder;
        // Once a nested builder exists, it holds the current value, so it takes precedence over
        // the plain field.
        build.version_ =  builder == null ? version : (SemanticVersion) builder.build();
      }
      if ((bits & 0x2) != 0) {
        SingleFieldBuilderV3 builder = metadataBuilder;
        build.metadata_ = builder == null ? metadata : (Struct)builder.build();
      }
    }
    // Lets the base builder record that a message has been produced from the current state.
    onBuilt();
    return build;
  }

  /**
   * Resets the base builder, then drops both values. Nested builders are disposed so they no
   * longer point back at this builder, and they are nulled so the next field-builder getter
   * rebuilds them from the default instance.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    version = null;
    SingleFieldBuilderV3 builder = versionBuilder;
    if (builder != null) {
      builder.dispose();
      versionBuilder = null;
    }
    metadata = null;
    builder = this.metadataBuilder;
    if (builder != null) {
      builder.dispose();
      metadataBuilder = null;
    }
  }

  @Override
  public final Message build() {
    BuildVersion build = buildPartial();
    if (!build.isInitialized()) {
      throw newUninitializedMessageException(build);
    }
    return build;
  }

  /**
   * Switches metadata to builder mode on first use. The current Struct, or the default Struct if
   * none is set, seeds a new SingleFieldBuilderV3. The plain field is then cleared, so from here
   * on only the builder holds the value.
   */
  public final SingleFieldBuilderV3 getMetadataFieldBuilder() {
    if (metadataBuilder == null) {
      Struct msg = metadataBuilder == null ? metadata : (Struct)metadataBuilder.getMessage();
      if (msg == null) {
        msg = Struct.getDefaultInstance();
      }
      metadataBuilder = new SingleFieldBuilderV3(msg, getParentForChildren(), isClean());
      metadata = null;
    }
    return metadataBuilder;
  }

  /**
   * Same lazy switch for version, seeded with SemanticVersion's default instance when nothing is
   * set.
   */
  public final SingleFieldBuilderV3 getVersionFieldBuilder() {
    if (versionBuilder == null) {
      SemanticVersion msg = versionBuilder == null ? version : (SemanticVersion)versionBuilder.getMessage();
      if (msg == null) {
        msg = SemanticVersion.getDefaultInstance();
      }
      versionBuilder = new SingleFieldBuilderV3(msg, getParentForChildren(), isClean());
      version = null;
    }
    return versionBuilder;
  }

  /**
   * Merges other field by field. An unset field, or one holding null or the shared default
   * instance, is replaced outright; a set non-default value is merged recursively through its
   * nested builder. Passing the default BuildVersion returns at once, without touching unknown
   * fields.
   */
  public final void mergeOverride(final BuildVersion other) {
    if (other == BuildVersion.getDefaultInstance()) {
      return;
    }
    if (other.hasVersion()) {
      SemanticVersion definition = other.getVersion();
      SingleFieldBuilderV3 builder = versionBuilder;
      if (builder == null) {
        int mask = bitField & 0x1;
        if (mask != 0) {
          SemanticVersion semanticVersion = version;
          // Replacing is enough here, because the current value carries nothing to keep: for
          // example, version set to the default instance and other carrying a version V leaves
          // version equal to V.
          if (semanticVersion == null || semanticVersion == SemanticVersion.getDefaultInstance()) {
            version = definition;
          } else {
            bitField = (bitField | 0x1);
            onChanged();
            ((SemanticVersionBuilder)this.getVersionFieldBuilder().getBuilder()).mergeOverride(definition);
          }
        } else {
          version = definition;
        }
      } else {
        // In builder mode, the nested builder merges the incoming value itself.
        builder.mergeFrom(definition);
      }

      // Marks version present whichever branch ran, so buildPartial copies it.
      bitField = (bitField | 0x1);
      onChanged();
    }
    if (other.hasMetadata()) {
      Struct struct = other.getMetadata();
      SingleFieldBuilderV3 builder = metadataBuilder;
      if (builder == null) {
        int mask = bitField & 0x2;
        if (mask != 0) {
          Struct metadata = this.metadata;
          if (metadata == null || metadata == Struct.getDefaultInstance()) {
            this.metadata = struct;
          } else {
            bitField = (bitField | 0x2);
            onChanged();
            ((Struct.Builder)this.getMetadataFieldBuilder().getBuilder()).mergeFrom(struct);
          }
        } else {
          metadata = struct;
        }
      } else {
        builder.mergeFrom(struct);
      }

      bitField = (bitField | 0x2);
      onChanged();
    }
    // Appends other's unknown fields to this builder's own.
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Reads tagged fields until readTag returns 0 at end of input, or parseUnknownField reports a
   * stop. Tag 10 is field 1 with wire type 2 (1<<3|2), and tag 18 is field 2 (2<<3|2). Each is
   * read into its nested builder, so repeated occurrences merge rather than replace. Any other tag
   * is kept as an unknown field.
   */
  public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite registry)
      throws IOException {
    // A null registry fails here, before any bytes are consumed.
    Objects.requireNonNull(registry);
    boolean done = false;
    try {
      while (!done) {
        int noTag = input.readTag();
        if (noTag == 0) {
          done = true;
        } else if (noTag == 10) {
          input.readMessage(this.getVersionFieldBuilder().getBuilder(), registry);
          bitField = (bitField | 0x1);
        } else if (noTag == 18) {
          input.readMessage(this.getMetadataFieldBuilder().getBuilder(), registry);
          bitField = (bitField | 0x2);
        } else {
          boolean tag = super.parseUnknownField(input, registry, noTag);
          if (!tag) {
            done = true;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Throws the IOException wrapped as the cause when there is one, otherwise the parse
      // exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error still count as a change.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return BuildVersion.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(BuildVersion.class, BuildVersionBuilder.class);
  }

  /**
   * Reports this builder as always complete; there is no required-field check to fail.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry)
      throws IOException {
    this.mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (BuildVersionBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (BuildVersionBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    if (other instanceof BuildVersion) {
      mergeOverride((BuildVersion) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public BuildVersionBuilder() {
  }

  /**
   * A builder created with a parent reports its changes to that parent.
   */
  public BuildVersionBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

}
