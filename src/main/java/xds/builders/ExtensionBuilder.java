/*
 * Builds Extension protobuf messages from three string fields, one nested BuildVersion message and
 * a boolean, each paired with a presence bit in bitField0_. Values arrive through mergeExtension,
 * through parseFromStream reading the wire format, or through the mergeFrom overloads that route
 * to those two; buildPartial and build then copy the set fields into a new Extension. The nested
 * version lives either in version_ or, once getVersionFieldBuilder has run, in versionBuilder_, so
 * every reader checks versionBuilder_ first.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BuildVersion;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Extension;

import java.io.IOException;

public final class ExtensionBuilder
  extends GeneratedMessageV3.Builder
  implements ExtensionOrBuilder {
  /**
   * Copies only the fields whose bit is set; for example a bitField0_ of 0x9 (0x1 | 0x8) copies
   * the name and the version and leaves the other three unassigned. The version is taken from
   * versionBuilder_ when it exists, because getVersionFieldBuilder nulls version_ after handing
   * the value over.
   */
  @Override
  public final Extension buildPartial() {
    Extension result = new Extension(this);
    int bitField0_ = this.bitField0_;
    if (bitField0_ != 0) {
      int from_bitField0_ = bitField0_;
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.a = this.name_;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.b = this.category_;
      }
      if ((from_bitField0_ & 0x00000004) != 0) {
        result.c = this.typeDescriptor_;
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        result.d = versionBuilder_ == null
          ? version_
          : (BuildVersion) versionBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000010) != 0) {
        result.e = disabled_;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Resets every field and bit to its empty state; the nested builder is disposed and dropped, so
   * the next getVersionFieldBuilder call starts again from the default BuildVersion.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    name_ = "";
    category_ = "";
    typeDescriptor_ = "";
    version_ = null;
    if (versionBuilder_ != null) {
      versionBuilder_.dispose();
      versionBuilder_ = null;
    }
    disabled_ = false;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Message build() {
    Extension result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * On first use, creates the nested builder seeded with version_, or with the default instance
   * when none is set, then nulls version_ so versionBuilder_ alone holds the value from then on.
   * Passing getParentForChildren and isClean links it to this builder, so its edits mark this one
   * changed.
   */
  public final SingleFieldBuilderV3 getVersionFieldBuilder() {
    if (versionBuilder_ == null) {
      BuildVersion version;
      if (versionBuilder_ == null) {
        version = version_;
        if (version == null) {
          version = BuildVersion.getDefaultInstance();
        }
      } else {
        version = (BuildVersion) versionBuilder_.getMessage();
      }
      versionBuilder_ = new SingleFieldBuilderV3(
        version,
        getParentForChildren(),
        isClean());
      version_ = null;
    }
    return versionBuilder_;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreBaseProto.f
      .ensureFieldAccessorsInitialized(Extension.class,
        ExtensionBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreBaseProto.e;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Extension.getDefaultInstance();
  }

  /**
   * Extension instances take the typed path in mergeExtension; any other message type falls back
   * to the base class's reflective merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Extension) {
      mergeExtension((Extension) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
      parseFromStream(input, extensionRegistry);
      return this;
    }

  /**
   * One presence bit per field: 0x1 name, 0x2 category, 0x4 type descriptor, 0x8 version, 0x10
   * disabled.
   */
  public int bitField0_;

  public Object name_ = "";
  public Object category_ = "";
  public Object typeDescriptor_ = "";
  public BuildVersion version_;
  public SingleFieldBuilderV3 versionBuilder_;
  public boolean disabled_;

  public ExtensionBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * The default instance is skipped by identity, so its unknown fields are not merged either.
   * Strings count as set only when non-empty, and disabled only when true, so an empty string or
   * false in other never overwrites a value already held here.
   */
  public final void mergeExtension(Extension other) {
    if (other == Extension.getDefaultInstance()) return;
    if (!other.getName().isEmpty()) {
      name_ = other.a;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (!other.getCategory().isEmpty()) {
      category_ = other.b;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (!other.getTypeDescriptor().isEmpty()) {
      typeDescriptor_ = other.c;
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.hasVersion()) {
      BuildVersion value = other.getVersion();
      if (versionBuilder_ == null) {
        // An already set, non-default version is merged field by field.
        if (((bitField0_ & 0x00000008) != 0) &&
          version_ != null &&
          version_ != BuildVersion.getDefaultInstance()) {
            bitField0_ |= 0x00000008;
            onChanged();
            ((BuildVersionBuilder) getVersionFieldBuilder().getBuilder()).mergeBuildVersion(value);
        } else {
          // Version unset, null or default here, so other's version replaces it outright.
          version_ = value;
        }
      } else {
        // Once the nested builder exists it owns the value, so the merge must go into it.
        versionBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    if (other.getDisabled() != false) {
      disabled_ = other.getDisabled();
      bitField0_ |= 0x00000010;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Reads tag after tag until tag 0, the end of input, or until parseUnknownField returns false.
   * Each tag packs a field number and a wire type as number << 3 | type; for example 34 is (4 <<
   * 3) | 2, the length-delimited field 4, read as the version message. A repeated string field
   * keeps its last value, while a repeated version is merged into the same nested builder.
   */
  public final void parseFromStream(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                name_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                category_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                typeDescriptor_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              }
              case 34: {
                input.readMessage(
                  getVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              disabled_ = input.readBool();
              bitField0_ |= 0x00000010;
              break;
          }
          default: {
            // Unrecognised tags are kept as unknown fields; a false return ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
          }
          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    // Rethrows the underlying IOException when the protobuf exception wraps one, so callers see
    // the original I/O failure.
    throw e.unwrapIOException();
  } finally {
    // Runs even when parsing fails, so fields already read still count as changes.
    onChanged();
  }
}

public ExtensionBuilder() {
}
}
