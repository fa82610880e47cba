/*
 * Collects the fields of a BindConfig message (a source address, a freebind flag and three
 * repeated lists) and turns them into a BindConfig. Each singular field is held either as a plain
 * value or, once its nested builder has been requested, inside a SingleFieldBuilderV3. Each list
 * likewise lives either in a plain List or in a RepeatedFieldBuilderV3. bitField0_ is the shared
 * state: bits 0x01 and 0x02 record that a singular field was set, and 0x04, 0x08 and 0x10 record
 * that a list is a private ArrayList this builder may append to. Data enters through mergeFrom,
 * from a message or from a stream via parseFields, and leaves through buildPartial or build.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtraSourceAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketAddress;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link BindConfig}.
 */
public final class BindConfigBuilder extends GeneratedMessageV3.Builder implements BindConfigOrBuilder {

  // 0x01 source address, 0x02 freebind, 0x04 / 0x08 / 0x10 mark the repeated lists as mutable copies
  public int bitField0_;

  /**
   * Holds the value only while sourceAddressBuilder_ is null; creating the nested builder moves
   * the value into it and nulls this field.
   */
  public SocketAddress sourceAddress_;
  public SingleFieldBuilderV3 sourceAddressBuilder_;

  public BoolValue freebind_;
  public SingleFieldBuilderV3 freebindBuilder_;

  public RepeatedFieldBuilderV3 socketOptionsBuilder_;
  public RepeatedFieldBuilderV3 extraSourceAddressesBuilder_;
  public RepeatedFieldBuilderV3 additionalSourceAddressesBuilder_;

  /**
   * Each list starts as the shared immutable empty list, so it must be copied into an ArrayList
   * before the first add; the matching bit in bitField0_ records that the copy exists.
   */
  public List socketOptions_ = Collections.emptyList();
  public List extraSourceAddresses_ = Collections.emptyList();
  public List additionalSourceAddresses_ = Collections.emptyList();

  public BindConfigBuilder() {
  }

  @Override
  public final BindConfig buildPartial() {
    // Lists are handed over before the singular fields are read. A private ArrayList is wrapped
    // unmodifiable and its bit is cleared, so the next add copies again instead of changing a list
    // the built message now shares. For example, two parsed socket options leave 0x04 set; after
    // buildPartial the bit is 0, so a third option goes into a fresh ArrayList at the copy step.
    BindConfig config = new BindConfig(this);
    if (socketOptionsBuilder_ == null) {
      if ((bitField0_ & 0x00000004) != 0) {
        socketOptions_ = Collections.unmodifiableList(socketOptions_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      config.c = socketOptions_;
    } else {
      config.c = socketOptionsBuilder_.build();
    }
    if (extraSourceAddressesBuilder_ == null) {
      if ((bitField0_ & 0x00000008) != 0) {
        extraSourceAddresses_ = Collections.unmodifiableList(extraSourceAddresses_);
        bitField0_ = (bitField0_ & ~0x00000008);
      }
      config.d = extraSourceAddresses_;
    } else {
      config.d = extraSourceAddressesBuilder_.build();
    }
    if (additionalSourceAddressesBuilder_ == null) {
      if ((bitField0_ & 0x00000010) != 0) {
        additionalSourceAddresses_ = Collections.unmodifiableList(additionalSourceAddresses_);
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      config.e = additionalSourceAddresses_;
    } else {
      config.e = additionalSourceAddressesBuilder_.build();
    }
    // The snapshot is taken after the list bits were cleared, so only 0x01 and 0x02 matter here;
    // an unset singular field is left as the BindConfig constructor set it.
    int fromBitField0 = bitField0_;
    if (fromBitField0 != 0) {
      if ((fromBitField0 & 0x00000001) != 0) {
        config.a = sourceAddressBuilder_ == null
            ? sourceAddress_
            : (SocketAddress) sourceAddressBuilder_.build();
      }
      if ((fromBitField0 & 0x00000002) != 0) {
        config.b = freebindBuilder_ == null
            ? freebind_
            : (BoolValue) freebindBuilder_.build();
      }
    }
    onBuilt();
    return config;
  }

  /**
   * Resets all the fields
   */
  public final void clearFields() {
    // super.clear() resets the state kept by the base builder, such as unknown fields, before this
    // builder's own fields are reset.
    super.clear();
    bitField0_ = 0;
    sourceAddress_ = null;
    if (sourceAddressBuilder_ != null) {
      // dispose detaches the nested builder from this parent before it is dropped, so later edits
      // through it no longer reach this builder.
      sourceAddressBuilder_.dispose();
      sourceAddressBuilder_ = null;
    }
    freebind_ = null;
    if (freebindBuilder_ != null) {
      freebindBuilder_.dispose();
      freebindBuilder_ = null;
    }
    // A plain list goes back to the shared empty list, but a list held by a field builder is
    // emptied in place and that builder is kept.
    if (socketOptionsBuilder_ == null) {
      socketOptions_ = Collections.emptyList();
    } else {
      socketOptions_ = null;
      socketOptionsBuilder_.clear();
    }
    // With the bit cleared, the next add copies the empty list into a new ArrayList rather than
    // adding to the shared immutable one.
    bitField0_ = (bitField0_ & ~0x00000004);
    if (extraSourceAddressesBuilder_ == null) {
      extraSourceAddresses_ = Collections.emptyList();
    } else {
      extraSourceAddresses_ = null;
      extraSourceAddressesBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000008);
    if (additionalSourceAddressesBuilder_ == null) {
      additionalSourceAddresses_ = Collections.emptyList();
    } else {
      additionalSourceAddresses_ = null;
      additionalSourceAddressesBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000010);
  }

  @Override
  public final Message build() {
    BindConfig config = buildPartial();
    if (!config.isInitialized()) {
      // Throws the library's uninitialized-message exception when the built message reports that
      // it is not initialized; otherwise this returns the same result as buildPartial.
      throw AbstractMessage.Builder.newUninitializedMessageException(config);
    }
    return config;
  }

  public final SingleFieldBuilderV3 getFreebindFieldBuilder() {
    // The builder is created lazily, seeded with the current value or with BoolValue's default
    // instance. getParentForChildren lets edits made through it mark this builder as changed.
    // Afterwards freebind_ is null, so buildPartial and mergeFrom must consult the builder.
    if (freebindBuilder_ == null) {
      BoolValue value = freebind_;
      if (value == null) {
        value = BoolValue.getDefaultInstance();
      }
      freebindBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      freebind_ = null;
    }
    return freebindBuilder_;
  }

  /**
   * Same lazy pattern as getFreebindFieldBuilder, for the source address and bit 0x01.
   */
  public final SingleFieldBuilderV3 internalGetSourceAddressFieldBuilder() {
    if (sourceAddressBuilder_ == null) {
      SocketAddress value = sourceAddress_;
      if (value == null) {
        value = SocketAddress.getDefaultInstance();
      }
      sourceAddressBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      sourceAddress_ = null;
    }
    return sourceAddressBuilder_;
  }

  public final void mergeFrom(BindConfig other) {
    // The identity check returns at once for the default instance, so even its unknown fields are
    // not merged.
    if (other == BindConfig.getDefaultInstance()) {
      return;
    }
    if (other.hasSourceAddress()) {
      SocketAddress value = other.getSourceAddress();
      if (sourceAddressBuilder_ == null) {
        // A non-default value already present is merged field by field through a nested builder,
        // which then holds the result. Otherwise, for example when the field was never set, the
        // other message's value simply replaces it by reference.
        if (((bitField0_ & 0x00000001) != 0)
            && sourceAddress_ != null
            && sourceAddress_ != SocketAddress.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((SocketAddress.Builder) internalGetSourceAddressFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          sourceAddress_ = value;
        }
      } else {
        sourceAddressBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasFreebind()) {
      BoolValue value = other.getFreebind();
      if (freebindBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)
            && freebind_ != null
            && freebind_ != BoolValue.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getFreebindFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          freebind_ = value;
        }
      } else {
        freebindBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // If this list is empty, the other list is adopted by reference and the bit is cleared, so a
    // later add copies it first. Otherwise this list is copied into an ArrayList once and the
    // other's items are appended. For example, ours is immutable [A] and other's is [B, C]: the
    // copy gives [A], bit 0x04 is set, and the result is [A, B, C].
    if (socketOptionsBuilder_ == null) {
      if (!other.c.isEmpty()) {
        if (socketOptions_.isEmpty()) {
          socketOptions_ = other.c;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          if ((bitField0_ & 0x00000004) == 0) {
            socketOptions_ = new ArrayList<>(socketOptions_);
            bitField0_ |= 0x00000004;
          }
          socketOptions_.addAll(other.c);
        }
        onChanged();
      }
    } else if (!other.c.isEmpty()) {
      // An empty field builder is discarded and the other list is adopted. A new builder wrapping
      // that list is created only when BindConfig.access$800() returns true; otherwise the builder
      // stays null and the plain list holds the items.
      if (socketOptionsBuilder_.isEmpty()) {
        socketOptionsBuilder_.dispose();
        socketOptionsBuilder_ = null;
        socketOptions_ = other.c;
        bitField0_ = (bitField0_ & ~0x00000004);
        RepeatedFieldBuilderV3 fieldBuilder = null;
        if (BindConfig.access$800()) {
          if (socketOptionsBuilder_ == null) {
            // Bit 0x04 was just cleared, so the new builder is told that the list it wraps is not
            // mutable.
            socketOptionsBuilder_ = new RepeatedFieldBuilderV3<>(
                socketOptions_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
            socketOptions_ = null;
          }
          fieldBuilder = socketOptionsBuilder_;
        }
        socketOptionsBuilder_ = fieldBuilder;
      } else {
        // A non-empty builder keeps its items and appends the other message's items after them.
        socketOptionsBuilder_.addAllMessages(other.c);
      }
    }
    // Same three cases as for socket options, using bit 0x08 and BindConfig.access$900().
    if (extraSourceAddressesBuilder_ == null) {
      if (!other.d.isEmpty()) {
        if (extraSourceAddresses_.isEmpty()) {
          extraSourceAddresses_ = other.d;
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          if ((bitField0_ & 0x00000008) == 0) {
            extraSourceAddresses_ = new ArrayList<>(extraSourceAddresses_);
            bitField0_ |= 0x00000008;
          }
          extraSourceAddresses_.addAll(other.d);
        }
        onChanged();
      }
    } else if (!other.d.isEmpty()) {
      if (extraSourceAddressesBuilder_.isEmpty()) {
        extraSourceAddressesBuilder_.dispose();
        extraSourceAddressesBuilder_ = null;
        extraSourceAddresses_ = other.d;
        bitField0_ = (bitField0_ & ~0x00000008);
        RepeatedFieldBuilderV3 fieldBuilder = null;
        if (BindConfig.access$900()) {
          if (extraSourceAddressesBuilder_ == null) {
            extraSourceAddressesBuilder_ = new RepeatedFieldBuilderV3<>(
                extraSourceAddresses_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
            extraSourceAddresses_ = null;
          }
          fieldBuilder = extraSourceAddressesBuilder_;
        }
        extraSourceAddressesBuilder_ = fieldBuilder;
      } else {
        extraSourceAddressesBuilder_.addAllMessages(other.d);
      }
    }
    // Same three cases again, using bit 0x10 and BindConfig.access$1000().
    if (additionalSourceAddressesBuilder_ == null) {
      if (!other.e.isEmpty()) {
        if (additionalSourceAddresses_.isEmpty()) {
          additionalSourceAddresses_ = other.e;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          if ((bitField0_ & 0x00000010) == 0) {
            additionalSourceAddresses_ = new ArrayList<>(additionalSourceAddresses_);
            bitField0_ |= 0x00000010;
          }
          additionalSourceAddresses_.addAll(other.e);
        }
        onChanged();
      }
    } else if (!other.e.isEmpty()) {
      if (additionalSourceAddressesBuilder_.isEmpty()) {
        additionalSourceAddressesBuilder_.dispose();
        additionalSourceAddressesBuilder_ = null;
        additionalSourceAddresses_ = other.e;
        bitField0_ = (bitField0_ & ~0x00000010);
        RepeatedFieldBuilderV3 fieldBuilder = null;
        if (BindConfig.access$1000()) {
          if (additionalSourceAddressesBuilder_ == null) {
            additionalSourceAddressesBuilder_ = new RepeatedFieldBuilderV3<>(
                additionalSourceAddresses_,
                ((bitField0_ & 0x00000010) != 0),
                getParentForChildren(),
                isClean());
            additionalSourceAddresses_ = null;
          }
          fieldBuilder = additionalSourceAddressesBuilder_;
        }
        additionalSourceAddressesBuilder_ = fieldBuilder;
      } else {
        additionalSourceAddressesBuilder_.addAllMessages(other.e);
      }
    }
    // Unknown fields are merged last, after every known field.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input. Each tag is the field number shifted left three
        // bits, or'ed with wire type 2: 10 is field 1, 18 field 2, 26 field 3, 34 field 4, 42
        // field 5. Field 4 fills additionalSourceAddresses_ (bit 0x10) and field 5 fills
        // extraSourceAddresses_ (bit 0x08).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // The message is read into the nested builder, so a repeated tag 10 merges into the
            // earlier value instead of replacing it.
            input.readMessage(
                internalGetSourceAddressFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getFreebindFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 26: {
            SocketOption m =
                input.readMessage(
                    SocketOption.parser(),
                    extensionRegistry);
            if (socketOptionsBuilder_ == null) {
              // The first add after a build or a merge by reference copies the list into a private
              // ArrayList.
              if ((bitField0_ & 0x00000004) == 0) {
                socketOptions_ = new ArrayList<>(socketOptions_);
                bitField0_ |= 0x00000004;
              }
              socketOptions_.add(m);
            } else {
              socketOptionsBuilder_.addMessage(m);
            }
            break;
          } // case 26
          case 34: {
            SocketAddress m =
                input.readMessage(
                    SocketAddress.parser(),
                    extensionRegistry);
            if (additionalSourceAddressesBuilder_ == null) {
              if ((bitField0_ & 0x00000010) == 0) {
                additionalSourceAddresses_ = new ArrayList<>(additionalSourceAddresses_);
                bitField0_ |= 0x00000010;
              }
              additionalSourceAddresses_.add(m);
            } else {
              additionalSourceAddressesBuilder_.addMessage(m);
            }
            break;
          } // case 34
          case 42: {
            ExtraSourceAddress m =
                input.readMessage(
                    ExtraSourceAddress.parser(),
                    extensionRegistry);
            if (extraSourceAddressesBuilder_ == null) {
              if ((bitField0_ & 0x00000008) == 0) {
                extraSourceAddresses_ = new ArrayList<>(extraSourceAddresses_);
                bitField0_ |= 0x00000008;
              }
              extraSourceAddresses_.add(m);
            } else {
              extraSourceAddressesBuilder_.addMessage(m);
            }
            break;
          } // case 42
          default: {
            // parseUnknownField keeps unrecognised fields and returns false only for an end-group
            // tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // If the protobuf exception wraps an IOException from the stream, that IOException is
      // rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields already read before the error still mark this
      // builder as changed.
      onChanged();
    } // finally
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return BindConfig.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return BindConfigDescriptors.bindConfigDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return BindConfigDescriptors.bindConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(BindConfig.class, BindConfigBuilder.class);
  }

  /**
   * Returns true without looking at any field.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (BindConfigBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (BindConfigBuilder) super.mergeUnknownFields(unknownFields);
  }

  /**
   * A builder made with a parent reports its changes to that parent, which is how the nested
   * builders created above stay linked to it.
   */
  public BindConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A BindConfig goes through the field-aware merge above; any other message uses the base
    // class's generic merge.
    if (other instanceof BindConfig) {
      mergeFrom((BindConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
