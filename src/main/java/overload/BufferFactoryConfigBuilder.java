/*
 * Collects the one field of a BufferFactoryConfig message, the unsigned
 * minimumAccountToTrackPowerOfTwo_, either from another message through mergeFrom and mergeConfig
 * or from protobuf wire bytes through mergeFromInput. buildPartial then turns it into a message.
 * Bit 1 of bitField0_ records whether the value was set, and buildPartial copies the value only
 * while that bit is on. Descriptor and accessor-table lookups go to OverloadProto, so reflective
 * access uses the same field tables as this builder.
 */
package overload;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.BufferFactoryConfig;

import java.io.IOException;

/**
 * Builder for {@link BufferFactoryConfig} messages.
 */
public final class BufferFactoryConfigBuilder
    extends GeneratedMessageV3.Builder
    implements BufferFactoryConfigOrBuilder {

  /**
   * Standalone builder with no parent to notify of changes.
   */
  public BufferFactoryConfigBuilder() {
  }

  /**
   * Nested builder: onChanged reports edits to the parent, so the enclosing builder sees this
   * message as modified.
   */
  public BufferFactoryConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return OverloadProto.bufferFactoryConfigDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.bufferFactoryConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BufferFactoryConfig.class, BufferFactoryConfigBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // Clearing the presence bit as well as the value stops buildPartial from copying the field
    // into the next result.
    bitField0_ = 0;
    minimumAccountToTrackPowerOfTwo_ = 0;
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return BufferFactoryConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    final BufferFactoryConfig result =
        buildPartial();
    // Whether this throws depends only on the built message's own isInitialized.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final BufferFactoryConfig buildPartial() {
    final BufferFactoryConfig result = new BufferFactoryConfig(this);
    int from_bitField0_ = bitField0_;
    // Testing the whole word against zero skips the mask when nothing is set; with bit 1 off,
    // result.a is left as the message constructor made it.
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      result.a = minimumAccountToTrackPowerOfTwo_;
    }
    // Marks the builder clean, so a later edit reports a change to the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof BufferFactoryConfig) {
      mergeConfig((BufferFactoryConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeConfig(BufferFactoryConfig other) {
    // The identity check against the shared default instance skips all work, including the
    // unknown-field merge, when the other message holds nothing.
    if (other == BufferFactoryConfig.getDefaultInstance()) return;
    // Zero counts as unset, so it never overwrites a value here: merging 0 into 5 leaves 5, while
    // merging 7 into 5 gives 7.
    if (other.getMinimumAccountToTrackPowerOfTwo() != 0) {
      minimumAccountToTrackPowerOfTwo_ = other.getMinimumAccountToTrackPowerOfTwo();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Unknown fields from the other message are merged in, so fields this builder does not parse
    // survive the merge.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // The registry is required even with no extension fields, because it is passed on to
    // parseUnknownField.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input; any other tag is (field number << 3) | wire type, so
        // 8 is field 1 as a varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // The result is held in a Java int, so an unsigned value above Integer.MAX_VALUE shows
            // up as a negative number.
            minimumAccountToTrackPowerOfTwo_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          } 
          default: {
            // Any other tag, including field 1 with an unexpected wire type, is kept as an unknown
            // field.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } 
        } 
      } 
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so values read before the error stay in the builder and the
      // parent is still told of the change.
      onChanged();
    } 
  }

  // Bit 1 marks minimumAccountToTrackPowerOfTwo_ as set.
  public int bitField0_;

  /**
   * Only meaningful to buildPartial while bit 1 of bitField0_ is set.
   */
  public int minimumAccountToTrackPowerOfTwo_;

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
}
