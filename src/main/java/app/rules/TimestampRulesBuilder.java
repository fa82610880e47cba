/*
 * Collects the settings of a timestamp rules message (three booleans, five Timestamp values and
 * one Duration) and builds them into a Validate$TimestampRules message. Each message-typed field
 * lives in one of two forms: a plain value field, or a SingleFieldBuilderV3 once its getter has
 * been called, which takes over and nulls the plain field. mergeFrom fills fields from another
 * message or, through readFields, from protobuf wire data, setting a presence bit in bitField0_
 * for each. buildPartial copies only the fields whose bit is set, reading each from its nested
 * builder when one exists. clear disposes every nested builder and leaves all fields unset.
 */
package app.rules;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$TimestampRules;

import java.io.IOException;

/** Builder for {@code Validate$TimestampRules}. */
public final class TimestampRulesBuilder
    extends GeneratedMessageV3.Builder
    implements TimestampRulesOrBuilder {

  /**
   * When that condition is false, each nested builder is created lazily by its getter the first
   * time readFields or mergeFrom needs it.
   */
  public TimestampRulesBuilder() {
    // Create the nested field builders up front when the message class asks for it.
    if (Validate$TimestampRules.d()) {
      getConstFieldBuilder();
      getLtFieldBuilder();
      getLteFieldBuilder();
      getGtFieldBuilder();
      getGteFieldBuilder();
      getWithinFieldBuilder();
    }
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the descriptor's field accessors to this message class and this builder class, setting
    // them up on first request.
    return ValidateProto.timestampRulesFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Validate$TimestampRules.class, TimestampRulesBuilder.class);
  }

  /**
   * Child-builder form: the parent goes to the base class so that changes propagate through
   * onChanged, and nested builders are created under the same condition as in the no-argument
   * constructor.
   */
  public TimestampRulesBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    if (Validate$TimestampRules.d()) {
      getConstFieldBuilder();
      getLtFieldBuilder();
      getLteFieldBuilder();
      getGtFieldBuilder();
      getGteFieldBuilder();
      getWithinFieldBuilder();
    }
  }

  /**
   * Each nested builder is disposed and dropped together with its plain value, so the next getter
   * call starts again from the default instance rather than from the old contents.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    required_ = false;
    constValue = null;
    if (constBuilder != null) {
      constBuilder.dispose();
      constBuilder = null;
    }
    ltValue = null;
    if (ltBuilder != null) {
      ltBuilder.dispose();
      ltBuilder = null;
    }
    lteValue = null;
    if (lteBuilder != null) {
      lteBuilder.dispose();
      lteBuilder = null;
    }
    gtValue = null;
    if (gtBuilder != null) {
      gtBuilder.dispose();
      gtBuilder = null;
    }
    gteValue = null;
    if (gteBuilder != null) {
      gteBuilder.dispose();
      gteBuilder = null;
    }
    ltNow_ = false;
    gtNow_ = false;
    within = null;
    if (withinBuilder != null) {
      withinBuilder.dispose();
      withinBuilder = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Resets this builder's own fields as well as the base state and returns this for chaining.
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ValidateProto.timestampRulesDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Validate$TimestampRules.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Relies on buildPartial, then rejects a message whose own isInitialized check fails.
    Validate$TimestampRules result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Validate$TimestampRules buildPartial() {
    // Message-typed fields are taken from their nested builder when one exists, because the getter
    // nulled the plain field at that point; otherwise the plain value is used. After readFields,
    // for example, the lt value lives only in ltBuilder and ltValue is null.
    Validate$TimestampRules result = new Validate$TimestampRules(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x00000001) != 0) {
      result.b = required_;
      to_bitField0_ |= 0x00000001;
    }
    if ((from_bitField0_ & 0x00000002) != 0) {
      result.c = constBuilder == null ? constValue : (Timestamp) constBuilder.build();
      to_bitField0_ |= 0x00000002;
    }
    if ((from_bitField0_ & 0x00000004) != 0) {
      result.d = ltBuilder == null ? ltValue : (Timestamp) ltBuilder.build();
      to_bitField0_ |= 0x00000004;
    }
    if ((from_bitField0_ & 0x00000008) != 0) {
      result.e = lteBuilder == null ? lteValue : (Timestamp) lteBuilder.build();
      to_bitField0_ |= 0x00000008;
    }
    if ((from_bitField0_ & 0x00000010) != 0) {
      result.f = gtBuilder == null ? gtValue : (Timestamp) gtBuilder.build();
      to_bitField0_ |= 0x00000010;
    }
    if ((from_bitField0_ & 0x00000020) != 0) {
      result.g = gteBuilder == null ? gteValue : (Timestamp) gteBuilder.build();
      to_bitField0_ |= 0x00000020;
    }
    if ((from_bitField0_ & 0x00000040) != 0) {
      result.h = ltNow_;
      to_bitField0_ |= 0x00000040;
    }
    if ((from_bitField0_ & 0x00000080) != 0) {
      result.i = gtNow_;
      to_bitField0_ |= 0x00000080;
    }
    if ((from_bitField0_ & 0x00000100) != 0) {
      result.j = withinBuilder == null ? within : (Duration) withinBuilder.build();
      to_bitField0_ |= 0x00000100;
    }
    // Only fields whose builder bit was set get their presence bits, so an unset Timestamp stays
    // absent instead of reading as the default.
    result.a |= to_bitField0_;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Messages of the exact message class take the field-by-field merge below; any other message
    // goes to the base class.
    if (other instanceof Validate$TimestampRules) {
      mergeFrom((Validate$TimestampRules) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(Validate$TimestampRules other) {
    // Scalars present in other overwrite this builder's values. Timestamp and Duration values
    // present in other are merged in rather than replaced whenever this builder already holds a
    // non-default value or a nested builder.
    if (other == Validate$TimestampRules.getDefaultInstance()) return;
    if (other.hasRequired()) {
      required_ = other.getRequired();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasConst()) {
      Timestamp value = other.getConst();
      if (constBuilder == null) {
        // With no nested builder, a set value that is not the default instance (compared by
        // identity) gets a builder so other's fields merge into it: a held lt of 5 seconds merged
        // with one of 7 nanos gives 5 seconds and 7 nanos. An unset or default value is simply
        // replaced by other's value object.
        if ((bitField0_ & 0x00000002) != 0
          && constValue != null
          && constValue != Timestamp.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((Timestamp.Builder) getConstFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          constValue = value;
        }
      } else {
        // An existing nested builder always merges, whatever its current contents.
        constBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasLt()) {
      Timestamp value = other.getLt();
      if (ltBuilder == null) {
        if ((bitField0_ & 0x00000004) != 0
          && ltValue != null
          && ltValue != Timestamp.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((Timestamp.Builder) getLtFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          ltValue = value;
        }
      } else {
        ltBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.hasLte()) {
      Timestamp value = other.getLte();
      if (lteBuilder == null) {
        if ((bitField0_ & 0x00000008) != 0
          && lteValue != null
          && lteValue != Timestamp.getDefaultInstance()) {
          bitField0_ |= 0x00000008;
          onChanged();
          ((Timestamp.Builder) getLteFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          lteValue = value;
        }
      } else {
        lteBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    if (other.hasGt()) {
      Timestamp value = other.getGt();
      if (gtBuilder == null) {
        if ((bitField0_ & 0x00000010) != 0
          && gtValue != null
          && gtValue != Timestamp.getDefaultInstance()) {
          bitField0_ |= 0x00000010;
          onChanged();
          ((Timestamp.Builder) getGtFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          gtValue = value;
        }
      } else {
        gtBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
    }
    if (other.hasGte()) {
      Timestamp value = other.getGte();
      if (gteBuilder == null) {
        if ((bitField0_ & 0x00000020) != 0
          && gteValue != null
          && gteValue != Timestamp.getDefaultInstance()) {
          bitField0_ |= 0x00000020;
          onChanged();
          ((Timestamp.Builder) getGteFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          gteValue = value;
        }
      } else {
        gteBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
    }
    if (other.hasLtNow()) {
      ltNow_ = other.getLtNow();
      bitField0_ |= 0x00000040;
      onChanged();
    }
    if (other.hasGtNow()) {
      gtNow_ = other.getGtNow();
      bitField0_ |= 0x00000080;
      onChanged();
    }
    // within follows the same merge rules, with Duration in place of Timestamp.
    if (other.hasWithin()) {
      Duration value = other.getWithin();
      if (withinBuilder == null) {
        if ((bitField0_ & 0x00000100) != 0
          && within != null
          && within != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00000100;
          onChanged();
          ((Duration.Builder) getWithinFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          within = value;
        }
      } else {
        withinBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000100;
      onChanged();
    }
    // Unknown fields of other are merged last, and the closing onChanged fires even if no field
    // above changed.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Always true, so this builder never reports missing fields of its own.
    return true;
  }

  /**
   * Decodes wire fields until tag 0 or until parseUnknownField returns false, and a null registry
   * throws NullPointerException first. A tag is the field number times 8 plus the wire type, so 18
   * is field 2 length-delimited and 56 is field 7 as a varint.
   */
  public final void readFields(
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
          case 8:
            { // 8
              required_ = input.readBool();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
          case 18:
            { // 18
              // Nested messages are read into the field's nested builder, which the getter creates
              // on first use, so a repeated occurrence of the same tag merges into what was read
              // before instead of replacing it.
              input.readMessage(getConstFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
          case 26:
            { // 26
              input.readMessage(getLtFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
          case 34:
            { // 34
              input.readMessage(getLteFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
          case 42:
            { // 42
              input.readMessage(getGtFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
          case 50:
            { // 50
              input.readMessage(getGteFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
          case 56:
            { // 56
              ltNow_ = input.readBool();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
          case 64:
            { // 64
              gtNow_ = input.readBool();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
          case 74:
            { // 74
              input.readMessage(getWithinFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000100;
              break;
            } // case 74
          default:
            {
              // Tags not handled above go to the base class, and a false result ends reading.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException, if there is one.
      throw e.unwrapIOException();
    } finally {
      // Still signals a change when parsing fails, so fields read before the failure stay recorded
      // and the parent is told.
      onChanged();
    } // finally
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Merges wire data over the current contents, since readFields sets fields without clearing
    // the others first.
    readFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // Both unknown-field overrides only pass through to the base class and narrow its result to
    // this builder type.
    return (TimestampRulesBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (TimestampRulesBuilder) super.mergeUnknownFields(unknownFields);
  }

  // Presence bits: 0x1 required, 0x2 const, 0x4 lt, 0x8 lte, 0x10 gt, 0x20 gte,
  // 0x40 ltNow, 0x80 gtNow, 0x100 within.
  public int bitField0_;

  public boolean required_ ;

  /**
   * Holds the value directly only while constBuilder is null; buildPartial and mergeFrom check the
   * builder first.
   */
  public Timestamp constValue;
  public SingleFieldBuilderV3 constBuilder;

  /**
   * Creates the nested builder on the first call, seeded with the held value or the default
   * instance, attached to this builder's parent-for-children and given the current clean state. It
   * then nulls constValue so the builder holds the only copy, and later calls return the same
   * builder.
   */
  public final SingleFieldBuilderV3 getConstFieldBuilder() {
    if (constBuilder == null) {
      constBuilder = new SingleFieldBuilderV3<>(
              constValue == null ? Timestamp.getDefaultInstance() : constValue,
              getParentForChildren(),
              isClean());
      constValue = null;
    }
    return constBuilder;
  }

  public Timestamp ltValue;
  public SingleFieldBuilderV3 ltBuilder;

  /**
   * Same lazy creation as getConstFieldBuilder, for the lt value; the lte, gt and gte getters
   * below repeat it.
   */
  public final SingleFieldBuilderV3 getLtFieldBuilder() {
    if (ltBuilder == null) {
      ltBuilder = new SingleFieldBuilderV3<>(
              ltValue == null ? Timestamp.getDefaultInstance() : ltValue,
              getParentForChildren(),
              isClean());
      ltValue = null;
    }
    return ltBuilder;
  }

  public Timestamp lteValue;
  public SingleFieldBuilderV3 lteBuilder;

  public final SingleFieldBuilderV3 getLteFieldBuilder() {
    if (lteBuilder == null) {
      lteBuilder = new SingleFieldBuilderV3<>(
              lteValue == null ? Timestamp.getDefaultInstance() : lteValue,
              getParentForChildren(),
              isClean());
      lteValue = null;
    }
    return lteBuilder;
  }

  public Timestamp gtValue;
  public SingleFieldBuilderV3 gtBuilder;

  public final SingleFieldBuilderV3 getGtFieldBuilder() {
    if (gtBuilder == null) {
      gtBuilder = new SingleFieldBuilderV3<>(
              gtValue == null ? Timestamp.getDefaultInstance() : gtValue,
              getParentForChildren(),
              isClean());
      gtValue = null;
    }
    return gtBuilder;
  }

  public Timestamp gteValue;
  public SingleFieldBuilderV3 gteBuilder;

  public final SingleFieldBuilderV3 getGteFieldBuilder() {
    if (gteBuilder == null) {
      gteBuilder = new SingleFieldBuilderV3<>(
              gteValue == null ? Timestamp.getDefaultInstance() : gteValue,
              getParentForChildren(),
              isClean());
      gteValue = null;
    }
    return gteBuilder;
  }

  public boolean ltNow_ ;

  public boolean gtNow_ ;

  /**
   * Holds a Duration, but follows the same value-or-builder rule as the Timestamp fields.
   */
  public Duration within;
  public SingleFieldBuilderV3 withinBuilder;

  /**
   * Same as the Timestamp getters, seeded with Duration's default instance when within is unset.
   */
  public final SingleFieldBuilderV3 getWithinFieldBuilder() {
    if (withinBuilder == null) {
      withinBuilder = new SingleFieldBuilderV3<>(
              within == null ? Duration.getDefaultInstance() : within,
              getParentForChildren(),
              isClean());
      within = null;
    }
    return withinBuilder;
  }
}
