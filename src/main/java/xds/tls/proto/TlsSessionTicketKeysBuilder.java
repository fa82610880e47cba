/*
 * Collects a repeated list of DataSource keys and builds TlsSessionTicketKeys messages from it.
 * Keys arrive through mergeTlsSessionTicketKeys, which appends another message's list, or through
 * mergeFieldsFrom, which appends one DataSource per wire record. buildPartial freezes the list
 * into the new message. Bit 0x1 of presenceBits marks the list as a private mutable copy, so a
 * list shared with a message is copied before any add.
 */
package xds.tls.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsSessionTicketKeys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TlsSessionTicketKeysBuilder extends GeneratedMessageV3.Builder implements TlsSessionTicketKeysOrBuilder {
  // Bit 0x1: the keys list is a mutable copy.
  public int presenceBits;
  /**
   * Starts as the shared immutable empty list and is copied before the first add.
   */
  public List keys = Collections.emptyList();
  /**
   * When non-null it owns the keys, and keys is null.
   */
  public RepeatedFieldBuilderV3 keysBuilder;

  @Override public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return TlsSessionTicketKeysProto.sessionTicketKeysFieldAccessorTable.ensureFieldAccessorsInitialized(
        TlsSessionTicketKeys.class, TlsSessionTicketKeysBuilder.class);
  }

  public TlsSessionTicketKeysBuilder() {}

  public TlsSessionTicketKeysBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Empties the keys through the existing builder if there is one; otherwise it swaps back to the
   * shared empty list.
   */
  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    if (keysBuilder == null) {
      keys = Collections.emptyList();
    } else {
      keys = null;
      keysBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000001);
  }

  @Override public final Descriptors.Descriptor getDescriptorForType() {
    return TlsSessionTicketKeysProto.sessionTicketKeysDescriptor;
  }

  @Override public final Message getDefaultInstanceForType() {
    return TlsSessionTicketKeys.getDefaultInstance();
  }

  @Override public final Message build() {
    TlsSessionTicketKeys result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * A private list is wrapped as unmodifiable and bit 0x1 cleared before the message shares it, so
   * a later add here copies instead of changing the message's keys.
   */
  @Override public final TlsSessionTicketKeys buildPartial() {
    TlsSessionTicketKeys result = new TlsSessionTicketKeys(this);
    if (keysBuilder == null) {
      if (((presenceBits & 0x00000001) != 0)) {
        keys = Collections.unmodifiableList(keys);
        presenceBits = (presenceBits & ~0x00000001);
      }
      result.a = keys;
    } else {
      result.a = keysBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override public final AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof TlsSessionTicketKeys) {
      mergeTlsSessionTicketKeys((TlsSessionTicketKeys) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  /**
   * Appends other's keys after the current ones and keeps its unknown fields.
   */
  public final void mergeTlsSessionTicketKeys(TlsSessionTicketKeys other) {
    if (other == TlsSessionTicketKeys.getDefaultInstance()) return;
    if (keysBuilder == null) {
      if (!other.a.isEmpty()) {
        // An empty local list adopts other's list as-is. For example, empty keys merged with [K1]
        // hold other's list; a following merge of [K2] copies it into an ArrayList and appends,
        // giving [K1, K2].
        if (keys.isEmpty()) {
          keys = other.a;
          presenceBits = (presenceBits & ~0x00000001);
        } else {
          if (!((presenceBits & 0x00000001) != 0)) {
            keys = new ArrayList(keys);
            presenceBits |= 0x00000001;
          }
          keys.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty builder is dropped in favor of other's list, and
        // TlsSessionTicketKeys.access$400() decides whether a new builder is wrapped around that
        // list.
        if (keysBuilder.isEmpty()) {
          keysBuilder.dispose();
          keysBuilder = null;
          keys = other.a;
          presenceBits = (presenceBits & ~0x00000001);
          if (TlsSessionTicketKeys.access$400()) {
            keysBuilder = new RepeatedFieldBuilderV3(
                keys,
                ((presenceBits & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
            keys = null;
          }
        } else {
          keysBuilder.addAllMessages(other.a);
        }
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    mergeFieldsFrom(input, registry);
    return this;
  }

  /**
   * Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited DataSource, and each occurrence
   * appends one key. Tag 0 ends the input.
   */
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (registry == null) {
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
            DataSource source =
                input.readMessage(
                    DataSource.parser(), registry);
            if (keysBuilder == null) {
              if (!((presenceBits & 0x00000001) != 0)) {
                keys = new ArrayList(keys);
                presenceBits |= 0x00000001;
              }
              keys.add(source);
            } else {
              keysBuilder.addMessage(source);
            }
            break;
          } // case 10
          default: {
            // Unrecognized tags are kept as unknown fields; a false result stops parsing.
            if (!super.parseUnknownField(input, registry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the wrapped IOException if there is one, or else the protobuf exception.
      throw e.unwrapIOException();
    } finally {
      // Reports the change even after a failure, because keys read before the failure remain.
      onChanged();
    } // finally
  }

  /**
   * Only narrows the return type to this builder.
   */
  @Override public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (TlsSessionTicketKeysBuilder) super.setUnknownFields(unknownFields);
  }

  @Override public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (TlsSessionTicketKeysBuilder) super.mergeUnknownFields(unknownFields);
  }
}
