/*
 * Accumulates the two optional message fields of a retry budget, a Percent and a UInt32Value, and
 * turns them into an immutable CircuitBreakers.Thresholds.RetryBudget. Each field lives either as
 * a plain message or, once its nested builder is requested, inside a SingleFieldBuilderV3 that
 * takes the value over. bitField0 records which fields are present. readFrom and the mergeFrom
 * overloads fill the fields, buildPartial copies only the flagged ones into the result, and reset
 * clears both forms of every field.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Percent;

import java.io.IOException;

import ok.PercentBuilder;
import protos.CircuitBreakersProto;

public final class RetryBudgetBuilder extends GeneratedMessageV3.Builder implements RetryBudgetOrBuilder {
  // Bit set of the fields that have been set on this builder
  public int bitField0;
  /**
   * Holds the percent only while budgetPercentBuilder_ is null; getBudgetPercentFieldBuilder moves
   * the value into the builder and nulls this field, so at most one of the pair carries it. Its
   * presence bit is 0x1.
   */
  public Percent budgetPercent_;
  public SingleFieldBuilderV3 budgetPercentBuilder_;
  /**
   * Same split as the percent pair, with presence bit 0x2: the plain value is used only until
   * getMinRetryConcurrencyFieldBuilder creates the nested builder.
   */
  public UInt32Value minRetryConcurrency_;
  public SingleFieldBuilderV3 minRetryConcurrencyBuilder_;

  public RetryBudgetBuilder() {
  }

  /**
   * With a parent, onChanged reports edits to the enclosing builder, so changes made through this
   * nested builder are seen by the outer one.
   */
  public RetryBudgetBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Delegates to reset so the fluent override and the void method share one clearing path.
    reset();
    return this;
  }

  /**
   * Clears the base state first, then both representations of each field; a nested field builder
   * is disposed before being dropped so it is detached from this builder.
   */
  public final void reset() {
    super.clear();
    bitField0 = 0;
    budgetPercent_ = null;
    if (budgetPercentBuilder_ != null) {
      budgetPercentBuilder_.dispose();
      budgetPercentBuilder_ = null;
    }
    minRetryConcurrency_ = null;
    if (minRetryConcurrencyBuilder_ != null) {
      minRetryConcurrencyBuilder_.dispose();
      minRetryConcurrencyBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CircuitBreakersProto.internal_static_envoy_api_v2_cluster_CircuitBreakers_Thresholds_RetryBudget_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CircuitBreakersProto.internal_static_envoy_api_v2_cluster_CircuitBreakers_Thresholds_RetryBudget_fieldAccessorTable
        .ensureFieldAccessorsInitialized(CircuitBreakers.Thresholds.RetryBudget.class, RetryBudgetBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return CircuitBreakers.Thresholds.RetryBudget.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Adds only the initialization check on top of buildPartial; if that check fails it throws
    // instead of returning the partial message.
    CircuitBreakers.Thresholds.RetryBudget result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final CircuitBreakers.Thresholds.RetryBudget buildPartial() {
    CircuitBreakers.Thresholds.RetryBudget result = new CircuitBreakers.Thresholds.RetryBudget(this);
    // Bit 0x1 is the percent and 0x2 the minimum concurrency; a field whose bit is clear is not
    // assigned, so an empty builder (bitField0 == 0) skips all copying. When a nested builder
    // exists it is the source of the value, otherwise the plain field is.
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        if (budgetPercentBuilder_ == null) {
          result.budgetPercent_ = budgetPercent_;
        } else {
          result.budgetPercent_ = (Percent) budgetPercentBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        if (minRetryConcurrencyBuilder_ == null) {
          result.minRetryConcurrency_ = minRetryConcurrency_;
        } else {
          result.minRetryConcurrency_ = (UInt32Value) minRetryConcurrencyBuilder_.build();
        }
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Messages of any other type fall through to the reflective merge in the base class.
    if (other instanceof CircuitBreakers.Thresholds.RetryBudget) {
      mergeFrom((CircuitBreakers.Thresholds.RetryBudget) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(CircuitBreakers.Thresholds.RetryBudget other) {
    // Merging the shared default instance changes nothing; the early return also skips onChanged.
    if (other == CircuitBreakers.Thresholds.RetryBudget.getDefaultInstance()) return;
    if (other.hasBudgetPercent()) {
      Percent value = other.getBudgetPercent();
      // If this builder already holds a non-default percent with bit 0x1 set, the incoming one is
      // merged field by field into a nested builder seeded with the current value; if the bit is
      // clear, or the value is null or the default, the incoming message simply replaces it. Once
      // a nested builder exists, the value always merges into it.
      if (budgetPercentBuilder_ == null) {
        if (((bitField0 & 0x00000001) != 0) &&
          budgetPercent_ != null &&
          budgetPercent_ != Percent.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((PercentBuilder) getBudgetPercentFieldBuilder().getBuilder()).mergePercent(value);
        } else {
          budgetPercent_ = value;
        }
      } else {
        budgetPercentBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    // Same merge-or-replace rule for the minimum concurrency under bit 0x2.
    if (other.hasMinRetryConcurrency()) {
      UInt32Value value = other.getMinRetryConcurrency();
      if (minRetryConcurrencyBuilder_ == null) {
        if (((bitField0 & 0x00000002) != 0) &&
          minRetryConcurrency_ != null &&
          minRetryConcurrency_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((UInt32Value.Builder) getMinRetryConcurrencyFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          minRetryConcurrency_ = value;
        }
      } else {
        minRetryConcurrencyBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    // Unknown fields of other are appended last, after the known fields.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // The builder reports every state as initialized, so no combination of set or unset fields is
    // rejected here.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Stream merging delegates to readFrom, the same loop the parser calls directly.
    readFrom(input, extensionRegistry);
    return this;
  }

  // Reads fields by tag until the end of input or an unknown field that cannot be parsed.
  public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is (fieldNumber << 3) | wireType, so 10 is field 1 and 18 is field 2, both
        // length-delimited (1*8+2, 2*8+2); readTag returns 0 at end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Reading into the nested builder merges, so a field that appears twice in the stream
            // is combined rather than replaced; the bit is set only after the read succeeds.
            input.readMessage(getBudgetPercentFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000001;
            break;
          case 18:
            input.readMessage(getMinRetryConcurrencyFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000002;
            break;
          default:
            // Unrecognized tags are kept in the unknown field set; a false return, such as for an
            // end-group tag, ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception only wraps one; otherwise
      // the same exception propagates.
      throw e.unwrapIOException();
    } finally {
      // Runs even when reading stops partway, since fields may already have changed before the
      // error.
      onChanged();
    }
  }

  /**
   * Lazily switches the percent to builder form: the current value, or the default instance when
   * none is set, seeds the nested builder and budgetPercent_ is nulled. Calling it does not set
   * bit 0x1 by itself.
   */
  public final SingleFieldBuilderV3 getBudgetPercentFieldBuilder() {
    if (budgetPercentBuilder_ == null) {
      Percent value = budgetPercent_;
      if (value == null) {
        value = Percent.getDefaultInstance();
      }
      budgetPercentBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      budgetPercent_ = null;
    }
    return budgetPercentBuilder_;
  }

  /**
   * Same lazy switch for the minimum concurrency; it does not set bit 0x2 either.
   */
  public final SingleFieldBuilderV3 getMinRetryConcurrencyFieldBuilder() {
    if (minRetryConcurrencyBuilder_ == null) {
      UInt32Value value = minRetryConcurrency_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      minRetryConcurrencyBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      minRetryConcurrency_ = null;
    }
    return minRetryConcurrencyBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // These overrides only narrow the return type to this builder; the unknown-field storage is
    // handled by the base class.
    return (RetryBudgetBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (RetryBudgetBuilder) super.mergeUnknownFields(unknownFields);
  }
}
