/*
 * Assembles RuntimeDouble protobuf messages holding a double default value and a runtime key
 * string, filled by direct writes, by merging another RuntimeDouble, or by parsing wire-format
 * bytes. A bit in bitField0_ marks each written field, and buildPartial copies only flagged fields
 * into the new message. Changes call onChanged so a parent builder, if any, is told of them.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;

import java.io.IOException;

/**
 * Builder for {@link RuntimeDouble} messages.
 */
public final class RuntimeDoubleBuilder extends GeneratedMessageV3.Builder implements
    RuntimeDoubleOrBuilder {
  // Bit mask of the fields that have been set on this builder.
  public int bitField0_;

  public double defaultValue_;

  /**
   * Typed Object because it may hold a freshly read String or the value copied straight from
   * another message's field.
   */
  public Object runtimeKey_ = "";

  public RuntimeDoubleBuilder() {}

  public RuntimeDoubleBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.runtimeDoubleFieldAccessorTable
        .ensureFieldAccessorsInitialized(RuntimeDouble.class, RuntimeDoubleBuilder.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Clears both values and all set bits, so a following buildPartial copies nothing.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    defaultValue_ = 0D;

    runtimeKey_ = "";
  }

  @java.lang.Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.runtimeDoubleDescriptor;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return RuntimeDouble.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    RuntimeDouble result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final RuntimeDouble buildPartial() {
    RuntimeDouble rd = new RuntimeDouble(this);
    // Bit 0x1 flags the default value and 0x2 the runtime key; a value of 0x2 copies only the key.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        rd.a = defaultValue_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        rd.b = runtimeKey_;
      }
    }
    onBuilt();
    return rd;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RuntimeDouble) {
      mergeRuntimeDouble((RuntimeDouble) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeRuntimeDouble(RuntimeDouble rd) {
    if (rd == RuntimeDouble.getDefaultInstance()) return;
    // Only a nonzero value is copied: 0.0 and -0.0 compare equal to 0D and are skipped, while NaN
    // compares unequal and is copied.
    if (rd.getDefaultValue() != 0D) {
      defaultValue_ = rd.getDefaultValue();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // An empty key never overwrites one already held.
    if (!rd.getRuntimeKey().isEmpty()) {
      runtimeKey_ = rd.b;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Unknown fields of the other message are carried over so they are written out again on
    // serialization.
    super.mergeUnknownFields(rd.getUnknownFields());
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
          // Tag 9 is field 1 with the 64-bit wire type (1 << 3 | 1), read as a double.
          case 9:
            {
              defaultValue_ = input.readDouble();
              bitField0_ |= 0x00000001;
              break;
            } // case 9
          // Tag 18 is field 2, a length-delimited string (2 << 3 | 2); invalid UTF-8 raises an
          // exception.
          case 18:
            {
              runtimeKey_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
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
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a value read before the error stays set and the parent is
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
