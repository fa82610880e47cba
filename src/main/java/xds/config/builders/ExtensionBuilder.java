/*
 * Assembles Extension protobuf messages field by field, from direct field writes, from another
 * Extension, or straight from wire-format bytes. Each field has a bit in bitField0_ that is raised
 * when the field is written, and buildPartial copies only fields whose bit is up into a new
 * Extension. The nested version value lives either in version_ or, once getVersionFieldBuilder has
 * been called, in versionBuilder_, and buildPartial and mergeExtension check the builder first.
 * Edits call onChanged so a parent builder, if one was passed to the constructor, is told of them.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BuildVersion;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Extension;

import java.io.IOException;

/**
 * Builder for {@link Extension} messages.
 */
public final class ExtensionBuilder extends GeneratedMessageV3.Builder implements
    TypedExtensionConfigOrBuilder {
  // Bit mask of the fields that have been set on this builder.
  public int bitField0_;

  /**
   * Holds the version value only while versionBuilder_ is null; getVersionFieldBuilder moves it
   * into the nested builder and sets this to null.
   */
  public BuildVersion version_;
  public SingleFieldBuilderV3 versionBuilder_;

  public boolean disabled_;

  /**
   * Typed Object because it may hold either a freshly read String or the value copied straight
   * from another message's field by mergeExtension.
   */
  public Object name_ = "";

  public Object category_ = "";

  public Object typeDescriptor_ = "";

  /**
   * Starts as the shared empty list; every append path first swaps in a modifiable copy when
   * isModifiable reports false.
   */
  public LazyStringArrayList typeUrls_ = LazyStringArrayList.emptyList();

  public ExtensionBuilder() {}

  public ExtensionBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.extensionFieldAccessorTable
        .ensureFieldAccessorsInitialized(Extension.class, ExtensionBuilder.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets every field to its default and drops all set bits; the nested version builder is
   * disposed and discarded, so the next getVersionFieldBuilder call starts again from the default
   * instance.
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

    typeUrls_ = LazyStringArrayList.emptyList();
  }

  @java.lang.Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.extensionDescriptor;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return Extension.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    // Same as buildPartial, except that it throws an uninitialized-message exception when the
    // result reports itself not initialized.
    Extension result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final Extension buildPartial() {
    Extension result = new Extension(this);
    // Bits map to fields as 0x01 name, 0x02 category, 0x04 type descriptor, 0x08 version, 0x10
    // disabled, 0x20 type URLs; with bitField0_ equal to 0x05 only name and type descriptor are
    // copied.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a = name_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = category_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c = typeDescriptor_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // Prefers the nested builder when one exists, because creating it nulls version_.
        result.d = versionBuilder_ == null ? version_ : (BuildVersion) versionBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.e = disabled_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        // Freezes the list before the message shares it; a later append on this builder then sees
        // isModifiable false and copies first, leaving the built message untouched.
        typeUrls_.makeImmutable();
        result.f = typeUrls_;
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Extension) {
      mergeExtension((Extension) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeExtension(Extension other) {
    // Merging the default instance changes nothing, and neither do fields holding their default:
    // an empty string or false never overwrites a value here, so a merge cannot clear a field.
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
      BuildVersion version = other.getVersion();
      if (versionBuilder_ == null) {
        // When a non-default version is already held without a builder, the incoming one is merged
        // into it field by field through a new nested builder; otherwise the incoming value simply
        // replaces version_.
        if (((bitField0_ & 0x00000008) != 0)
            && version_ != null
            && version_ != BuildVersion.getDefaultInstance()) {
          bitField0_ |= 0x00000008;
          onChanged();
          ((BuildVersionBuilder) getVersionFieldBuilder().getBuilder()).mergeBuildVersion(version);
        } else {
          version_ = version;
        }
      } else {
        versionBuilder_.mergeFrom(version);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    if (other.getDisabled()) {
      disabled_ = other.getDisabled();
      bitField0_ |= 0x00000010;
      onChanged();
    }
    // Type URLs are appended, not replaced: merging [x] into [a, b] gives [a, b, x]; when this
    // list is empty it just takes over the other message's list.
    if (!other.f.isEmpty()) {
      if (typeUrls_.isEmpty()) {
        typeUrls_ = other.f;
        bitField0_ |= 0x00000020;
      } else {
        if (!typeUrls_.isModifiable()) {
          typeUrls_ = new LazyStringArrayList(typeUrls_);
        }
        bitField0_ |= 0x00000020;
        typeUrls_.addAll(other.f);
      }
      onChanged();
    }
    // Unknown fields of the other message are carried over so they are written out again on
    // serialization.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three plus the wire type; tag 0 means the
        // input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; invalid UTF-8
          // raises an exception.
          case 10:
            {
              name_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
          case 18:
            {
              category_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
          case 26:
            {
              typeDescriptor_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
          case 34:
            {
              // Field 4 is read into the nested builder, so repeated occurrences on the wire merge
              // rather than replace.
              input.readMessage(getVersionFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
          case 40:
            {
              // 40 is field 5 with varint wire type (5 << 3 | 0).
              disabled_ = input.readBool();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
          case 50:
            {
              // Each occurrence of field 6 appends one URL, so entries accumulate in wire order.
              String s = input.readStringRequireUtf8();
              if (!typeUrls_.isModifiable()) {
                typeUrls_ = new LazyStringArrayList(typeUrls_);
              }
              bitField0_ |= 0x00000020;
              typeUrls_.add(s);
              break;
            } // case 50
          default:
            {
              // Unrecognized tags are kept as unknown fields; a false return marks an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A parse error that wraps an IOException is rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so the parent hears of fields already read before the error,
      // which stay set.
      onChanged();
    } // finally
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Creates the nested builder lazily, seeded with version_ or the default instance, and hands it
   * ownership by nulling version_; later calls return the same builder.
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
      versionBuilder_ =
          new SingleFieldBuilderV3<>(
              version, getParentForChildren(), isClean());
      version_ = null;
    }
    return versionBuilder_;
  }
}
