/*
 * Builds ValueMatcher messages, whose match pattern is a oneof of six members. Four are nested
 * messages (null, double, string and list matchers) and two are booleans (bool and present). The
 * selected member is tracked in matchPatternCase_ and its value in matchPattern_. The exception is
 * a message member whose lazily created field builder has taken the value over; for that member
 * matchPattern_ is nulled. Data enters through mergeMatcher from another ValueMatcher or through
 * readFrom from the wire. buildPartial then copies the case and value into a new ValueMatcher,
 * taking a message value from its field builder when that builder exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

public final class ValueMatcherBuilder
    extends GeneratedMessageV3.Builder implements MatcherOrBuilder {
  /**
   * A Boolean for cases 4 and 5, a message for cases 1, 2, 3 and 6 while that case has no field
   * builder, or null once a field builder owns it.
   */
  public Serializable matchPattern_;
  /**
   * Selected member: 0 none, 1 null, 2 double, 3 string, 4 bool, 5 present, 6 list.
   */
  public int matchPatternCase_ = 0;
  /**
   * Each of the four message members has its own lazily created field builder, and that builder is
   * the value's owner while its case is selected.
   */
  public SingleFieldBuilderV3 nullMatchBuilder;
  public SingleFieldBuilderV3 doubleMatchBuilder;
  public SingleFieldBuilderV3 stringMatchBuilder;
  public SingleFieldBuilderV3 listMatchBuilder;

  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof ValueMatcher) {
      return mergeMatcher((ValueMatcher)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final ValueMatcherBuilder mergeMatcher(ValueMatcher other) {
    // Merging the default instance is a no-op, detected by identity.
    if (other == ValueMatcher.getDefaultInstance()) {
      return this;
    }

    // Message-typed cases merge into the current value when the same case is already set
    switch (other.getMatchPatternCase()) {
      case NULL_MATCH: {
        ValueMatcher.NullMatch nullMatch = other.getNullMatch();
        if (this.nullMatchBuilder == null) {
          // Example: if this builder holds a DoubleMatcher (case 2) and other brings a NullMatch,
          // this test fails, so other's NullMatch is stored as is and the case becomes 1.
          if (this.matchPatternCase_ == 1 && this.matchPattern_ != ValueMatcher.NullMatch.getDefaultInstance()) {
            NullMatchBuilder merged = ValueMatcher.NullMatch.newBuilder((ValueMatcher.NullMatch)this.matchPattern_);
            merged.mergeNullMatch(nullMatch);
            this.matchPattern_ = merged.buildPartial();
          } else {
            this.matchPattern_ = nullMatch;
          }
          this.onChanged();
        } else if (this.matchPatternCase_ == 1) {
          this.nullMatchBuilder.mergeFrom(nullMatch);
        } else {
          // The field builder exists but still holds a value from an earlier selection, so its
          // content is replaced rather than merged.
          this.nullMatchBuilder.setMessage(nullMatch);
        }
        this.matchPatternCase_ = 1;
        break;
      }
      case DOUBLE_MATCH: {
        DoubleMatcher doubleMatch = other.getDoubleMatch();
        if (this.doubleMatchBuilder == null) {
          if (this.matchPatternCase_ == 2 && this.matchPattern_ != DoubleMatcher.getDefaultInstance()) {
            DoubleMatcherBuilder merged = DoubleMatcher.newBuilder((DoubleMatcher)this.matchPattern_);
            merged.mergeDoubleMatcher(doubleMatch);
            this.matchPattern_ = merged.buildPartial();
          } else {
            this.matchPattern_ = doubleMatch;
          }
          this.onChanged();
        } else if (this.matchPatternCase_ == 2) {
          this.doubleMatchBuilder.mergeFrom(doubleMatch);
        } else {
          this.doubleMatchBuilder.setMessage(doubleMatch);
        }
        this.matchPatternCase_ = 2;
        break;
      }
      case STRING_MATCH: {
        StringMatcher stringMatch = other.getStringMatch();
        if (this.stringMatchBuilder == null) {
          if (this.matchPatternCase_ == 3 && this.matchPattern_ != StringMatcher.getDefaultInstance()) {
            StringMatcherBuilder merged = StringMatcher.newBuilder((StringMatcher)this.matchPattern_);
            // A nested StringMatcher is merged with StringMatcherBuilder's rules, so its string
            // patterns overwrite and its safe regex merges.
            merged.mergeMatcher(stringMatch);
            this.matchPattern_ = merged.buildPartial();
          } else {
            this.matchPattern_ = stringMatch;
          }
          this.onChanged();
        } else if (this.matchPatternCase_ == 3) {
          this.stringMatchBuilder.mergeFrom(stringMatch);
        } else {
          this.stringMatchBuilder.setMessage(stringMatch);
        }
        this.matchPatternCase_ = 3;
        break;
      }
      case LIST_MATCH: {
        ListMatcher listMatch = other.getListMatch();
        if (this.listMatchBuilder == null) {
          if (this.matchPatternCase_ == 6 && this.matchPattern_ != ListMatcher.getDefaultInstance()) {
            ListMatcherBuilder merged = ListMatcher.newBuilder((ListMatcher)this.matchPattern_);
            merged.mergeListMatcher(listMatch);
            this.matchPattern_ = merged.buildPartial();
          } else {
            this.matchPattern_ = listMatch;
          }
          this.onChanged();
        } else if (this.matchPatternCase_ == 6) {
          this.listMatchBuilder.mergeFrom(listMatch);
        } else {
          this.listMatchBuilder.setMessage(listMatch);
        }
        this.matchPatternCase_ = 6;
        break;
      }
      // Both boolean members simply overwrite whatever was selected; the value is boxed into
      // matchPattern_.
      case BOOL_MATCH: {
        boolean boolMatch = other.getBoolMatch();
        this.matchPatternCase_ = 4;
        this.matchPattern_ = boolMatch;
        this.onChanged();
        break;
      }
      case PRESENT_MATCH: {
        boolean presentMatch = other.getPresentMatch();
        this.matchPatternCase_ = 5;
        this.matchPattern_ = presentMatch;
        this.onChanged();
        break;
      }
    }

    // Unknown fields from the other message are appended after the oneof is merged.
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * Loops over tags until tag 0 or an end-group tag. Tags 10, 18, 26 and 50 are length-delimited
   * messages for fields 1, 2, 3 and 6; tags 32 and 40 are varint booleans for fields 4 and 5.
   */
  public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      boolean done = false;

      try {
        while(!done) {
          try {
            int tag = input.readTag();
            boolean booleanValue;
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // Reading into the field builder merges with any null match already selected, and
                // the getter switches the case to 1.
                input.readMessage(this.getNullMatchFieldBuilder().getBuilder(), extensionRegistry);
                this.matchPatternCase_ = 1;
                break;
              case 18:
                input.readMessage(this.getDoubleMatchFieldBuilder().getBuilder(), extensionRegistry);
                this.matchPatternCase_ = 2;
                break;
              case 26:
                input.readMessage(this.getStringMatchFieldBuilder().getBuilder(), extensionRegistry);
                this.matchPatternCase_ = 3;
                break;
              case 32:
                booleanValue = input.readBool();
                this.matchPatternCase_ = 4;
                // A boolean stored here can sit alongside an existing message field builder,
                // because buildPartial consults each builder only for its own case.
                this.matchPattern_ = booleanValue;
                break;
              case 40:
                booleanValue = input.readBool();
                this.matchPatternCase_ = 5;
                this.matchPattern_ = booleanValue;
                break;
              case 50:
                input.readMessage(this.getListMatchFieldBuilder().getBuilder(), extensionRegistry);
                this.matchPatternCase_ = 6;
                break;
              default:
                // Unrecognised tags go to the unknown fields; a false return means an end-group
                // tag closed this message.
                if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
            }
          } catch (InvalidProtocolBufferException e) {
            // Surfaces the underlying IOException instead of the protobuf wrapper.
            throw e.unwrapIOException();
          }
        }
      } finally {
        // Runs even when parsing throws, so parents are notified of partial merges.
        this.onChanged();
      }
    }
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final Message getDefaultInstanceForType() {
    return ValueMatcher.getDefaultInstance();
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return MatcherProtos.ValueMatcherProto.descriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MatcherProtos.ValueMatcherProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ValueMatcher.class, ValueMatcherBuilder.class);
  }

  /**
   * Field builders are cleared but kept allocated, so their getters reuse them after a reset.
   */
  public final void resetFields() {
    super.clear();
    if (this.nullMatchBuilder != null) {
      this.nullMatchBuilder.clear();
    }

    if (this.doubleMatchBuilder != null) {
      this.doubleMatchBuilder.clear();
    }

    if (this.stringMatchBuilder != null) {
      this.stringMatchBuilder.clear();
    }

    if (this.listMatchBuilder != null) {
      this.listMatchBuilder.clear();
    }

    this.matchPatternCase_ = 0;
    this.matchPattern_ = null;
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final Message build() {
    ValueMatcher result = this.buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  /**
   * Copies the case and raw value first, then lets the matching field builder override the value.
   * Because the case holds one number, at most one of the four checks fires. For example, with
   * case 3 and stringMatchBuilder set, matchPattern_ is null and is replaced by
   * stringMatchBuilder.build().
   */
  public final ValueMatcher buildPartial() {
    ValueMatcher result = new ValueMatcher(this);
    result.matchPatternCase_ = this.matchPatternCase_;
    result.matchPattern_ = this.matchPattern_;
    if (this.matchPatternCase_ == 1 && this.nullMatchBuilder != null) {
      result.matchPattern_ = this.nullMatchBuilder.build();
    }

    if (this.matchPatternCase_ == 2 && this.doubleMatchBuilder != null) {
      result.matchPattern_ = this.doubleMatchBuilder.build();
    }

    if (this.matchPatternCase_ == 3 && this.stringMatchBuilder != null) {
      result.matchPattern_ = this.stringMatchBuilder.build();
    }

    if (this.matchPatternCase_ == 6 && this.listMatchBuilder != null) {
      result.matchPattern_ = this.listMatchBuilder.build();
    }

    this.onBuilt();
    return result;
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ValueMatcherBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ValueMatcherBuilder)super.mergeUnknownFields(unknownFields);
  }

  /**
   * Lazily creates the null-match builder, seeded with the current NullMatch when case 1 was set
   * and with the default instance otherwise. Every call selects case 1 and marks a change.
   */
  public final SingleFieldBuilderV3 getNullMatchFieldBuilder() {
    if (this.nullMatchBuilder == null) {
      if (this.matchPatternCase_ != 1) {
        this.matchPattern_ = ValueMatcher.NullMatch.getDefaultInstance();
      }

      this.nullMatchBuilder = new SingleFieldBuilderV3<>((ValueMatcher.NullMatch)this.matchPattern_, this.getParentForChildren(), this.isClean());
      // Clearing matchPattern_ leaves the field builder as the single owner; buildPartial reads
      // the value back from it.
      this.matchPattern_ = null;
    }

    this.matchPatternCase_ = 1;
    this.onChanged();
    return this.nullMatchBuilder;
  }

  /**
   * Same lazy creation and case selection as getNullMatchFieldBuilder, for the double matcher in
   * case 2.
   */
  public final SingleFieldBuilderV3 getDoubleMatchFieldBuilder() {
    if (this.doubleMatchBuilder == null) {
      if (this.matchPatternCase_ != 2) {
        this.matchPattern_ = DoubleMatcher.getDefaultInstance();
      }

      this.doubleMatchBuilder = new SingleFieldBuilderV3<>((DoubleMatcher)this.matchPattern_, this.getParentForChildren(), this.isClean());
      this.matchPattern_ = null;
    }

    this.matchPatternCase_ = 2;
    this.onChanged();
    return this.doubleMatchBuilder;
  }

  /**
   * Same lazy creation and case selection, for the string matcher in case 3; readFrom parses tag
   * 26 into the builder this returns.
   */
  public final SingleFieldBuilderV3 getStringMatchFieldBuilder() {
    if (this.stringMatchBuilder == null) {
      if (this.matchPatternCase_ != 3) {
        this.matchPattern_ = StringMatcher.getDefaultInstance();
      }

      this.stringMatchBuilder = new SingleFieldBuilderV3<>((StringMatcher)this.matchPattern_, this.getParentForChildren(), this.isClean());
      this.matchPattern_ = null;
    }

    this.matchPatternCase_ = 3;
    this.onChanged();
    return this.stringMatchBuilder;
  }

  /**
   * Same lazy creation and case selection, for the list matcher in case 6.
   */
  public final SingleFieldBuilderV3 getListMatchFieldBuilder() {
    if (this.listMatchBuilder == null) {
      if (this.matchPatternCase_ != 6) {
        this.matchPattern_ = ListMatcher.getDefaultInstance();
      }

      this.listMatchBuilder = new SingleFieldBuilderV3<>((ListMatcher)this.matchPattern_, this.getParentForChildren(), this.isClean());
      this.matchPattern_ = null;
    }

    this.matchPatternCase_ = 6;
    this.onChanged();
    return this.listMatchBuilder;
  }

  public ValueMatcherBuilder() {
  }

  public ValueMatcherBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
