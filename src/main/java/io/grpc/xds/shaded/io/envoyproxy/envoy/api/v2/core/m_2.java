/*
 * Builds DataSource messages, whose only content is a oneof holding a filename string, inline
 * bytes or an inline string. The case number in a and the value in b are always set together,
 * whether by merging another DataSource or by reading wire data. buildPartial copies both into the
 * new message unchanged. Any later assignment replaces the earlier value, so only one of the three
 * is held at a time.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import xds.builders.CoreBaseProto;

public final class m_2 extends GeneratedMessageV3.Builder implements n_2 {
  // Value of the specifier oneof; its kind is given by a.
  public Object b;
  // Oneof case: 0 = not set, 1 = filename, 2 = inline bytes, 3 = inline string.
  public int a = 0;

  public m_2() {}

  public m_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Both case and value go back to empty, so a following buildPartial copies case 0 and a null
    // value.
    super.clear();
    a = 0;
    b = null;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreBaseProto.dataSourceDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DataSource.getDefaultInstance();
  }

  @Override
  public final Message build() {
    DataSource result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DataSource buildPartial() {
    // No presence bits are needed, because the case number alone tells which kind b holds.
    DataSource result = new DataSource(this);
    result.a = a;
    result.b = b;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof DataSource) {
      b((DataSource) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Copies the other message's specifier over this builder's, whatever case was set before. A
   * default instance returns at once, while a message with no case set leaves the oneof untouched
   * but still merges its unknown fields.
   */
  public final void b(DataSource other) {
    if (other == DataSource.getDefaultInstance()) {
      return;
    }
    switch (other.getSpecifierCase()) {
      case FILENAME: {
        a = 1;
        b = other.b;
        onChanged();
        break;
      }
      case INLINE_BYTES: {
        ByteString inlineBytes = other.getInlineBytes();
        a = 2;
        b = inlineBytes;
        onChanged();
        break;
      }
      case INLINE_STRING: {
        a = 3;
        b = other.b;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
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
    c(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until 0 or an end-group tag: 10, 18 and 26 are fields 1, 2 and 3 with the
   * length-delimited wire type. Each one overwrites a and b, so a stream carrying tag 10 and then
   * tag 26 ends with case 3 and the inline string.
   */
  public final void c(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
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
          case 10: {
            String s = input.readStringRequireUtf8();
            a = 1;
            b = s;
            break;
          }
          case 18: {
            // Bytes are kept as the ByteString read from the stream, while the two string cases
            // require valid UTF-8 and throw otherwise.
            b = input.readBytes();
            a = 2;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();
            a = 3;
            b = s;
            break;
          }
          default: {
            // Other tags go into the unknown field set; a false return means an end-group tag
            // ended this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Hands the caller the underlying IOException when the protobuf exception wraps one.
      throw e.unwrapIOException();
    } finally {
      // Listeners are notified even after a failed read, since a and b may already have changed.
      onChanged();
    }
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreBaseProto.dataSourceFieldAccessorTable
        .ensureFieldAccessorsInitialized(
        DataSource.class, m_2.class);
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
}
