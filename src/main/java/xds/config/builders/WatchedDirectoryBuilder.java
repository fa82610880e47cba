/*
 * Assembles WatchedDirectory protobuf messages holding a single path string, filled by direct
 * writes, by merging another WatchedDirectory, or by parsing wire-format bytes. Bit 0x1 of
 * bitField0_ marks the path as written, and buildPartial copies it into the new message only when
 * that bit is up. Changes call onChanged so a parent builder, if any, is told of them.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.WatchedDirectory;

import java.io.IOException;

/**
 * Builder for {@link WatchedDirectory} messages.
 */
public final class WatchedDirectoryBuilder extends GeneratedMessageV3.Builder implements
    WatchedDirectoryOrBuilder {
  // Bit mask of the fields that have been set on this builder.
  public int bitField0_;

  /**
   * Typed Object because it may hold a freshly read String or the value copied straight from
   * another message's field.
   */
  public Object path_ = "";

  public WatchedDirectoryBuilder() {}

  public WatchedDirectoryBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.watchedDirectoryFieldAccessorTable
        .ensureFieldAccessorsInitialized(WatchedDirectory.class, WatchedDirectoryBuilder.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    // Resets the path to empty and drops its set bit, so a following buildPartial leaves the path
    // unset.
    super.clear();
    bitField0_ = 0;
    path_ = "";

    return this;
  }

  @java.lang.Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.watchedDirectoryDescriptor;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return WatchedDirectory.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    WatchedDirectory result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final WatchedDirectory buildPartial() {
    WatchedDirectory result = new WatchedDirectory(this);
    int from_bitField0_ = bitField0_;
    // Copies the path only when bit 0x1 is set; the zero check on its own adds nothing beyond that
    // bit test.
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      result.a = path_;
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof WatchedDirectory) {
      mergeWatchedDirectory((WatchedDirectory) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeWatchedDirectory(WatchedDirectory other) {
    // Merging the default instance changes nothing.
    if (other == WatchedDirectory.getDefaultInstance()) return;
    // An empty path never overwrites one already held, so a merge cannot clear the path.
    if (!other.getPath().isEmpty()) {
      path_ = other.a;
      bitField0_ |= 0x00000001;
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
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited (1 << 3 | 2); a later occurrence replaces an
          // earlier one, and invalid UTF-8 raises an exception.
          case 10:
            {
              path_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
          default:
            {
              // Unrecognized tags are kept as unknown fields; a false return marks an end-group
              // tag, which ends this message, and tag 0 ends the input.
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
      // Runs even when parsing fails, so a path read before the error stays set and the parent is
      // told of it.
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
}
