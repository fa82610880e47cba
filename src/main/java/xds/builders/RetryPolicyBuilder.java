/*
 * Builds RetryPolicy messages holding two nested messages, a BackoffStrategy and a UInt32Value
 * retry count, with presence bits 0x1 and 0x2 in bitField0_. Values come from mergeRetryPolicy,
 * from parseFromStream reading the wire format, or from the mergeFrom overloads that route to
 * them; buildPartial and build assemble the result. Each nested value lives either in its plain
 * field or, once its field-builder getter has run, in the matching SingleFieldBuilderV3, so
 * readers check the builder first.
 */
package xds.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BackoffStrategy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RetryPolicy;

import java.io.IOException;

public final class RetryPolicyBuilder
  extends GeneratedMessageV3.Builder
  implements RetryPolicyOrBuilder {
  /**
   * Copies each message whose bit is set, taking it from the nested builder when one exists; for
   * example a bitField0_ of 0x2 copies only the retry count.
   */
  @Override
  public final RetryPolicy buildPartial() {
    RetryPolicy result = new RetryPolicy(this);
    int bitField0_ = this.bitField0_;
    if (bitField0_ != 0) {
      int from_bitField0_ = bitField0_;
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.a = retryBackOffBuilder_ == null
          ? retryBackOff_
          : (BackoffStrategy) retryBackOffBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.b = numRetriesBuilder_ == null
          ? numRetries_
          : (UInt32Value) numRetriesBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Clears both fields and bits and disposes any nested builders, so each getter afterwards starts
   * from a default instance.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    retryBackOff_ = null;
    if (retryBackOffBuilder_ != null) {
      retryBackOffBuilder_.dispose();
      retryBackOffBuilder_ = null;
    }
    numRetries_ = null;
    if (numRetriesBuilder_ != null) {
      numRetriesBuilder_.dispose();
      numRetriesBuilder_ = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Message build() {
    RetryPolicy result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * The first call seeds a nested builder with numRetries_, or with the default UInt32Value when
   * unset, and nulls numRetries_ so the builder owns the count from then on.
   */
  public final SingleFieldBuilderV3 getNumRetriesFieldBuilder() {
    if (numRetriesBuilder_ == null) {
      UInt32Value numRetries;
      if (numRetriesBuilder_ == null) {
        numRetries = numRetries_;
        if (numRetries == null) {
          numRetries = UInt32Value.getDefaultInstance();
        }
      } else {
        numRetries = (UInt32Value) numRetriesBuilder_.getMessage();
      }
      numRetriesBuilder_ = new SingleFieldBuilderV3(
        numRetries,
        getParentForChildren(),
        isClean());
      numRetries_ = null;
    }
    return numRetriesBuilder_;
  }

  /**
   * Same lazy hand-over for the backoff strategy: the builder is created from retryBackOff_ or the
   * default BackoffStrategy, after which retryBackOff_ is null.
   */
  public final SingleFieldBuilderV3 getRetryBackOffFieldBuilder() {
    if (retryBackOffBuilder_ == null) {
      BackoffStrategy retryBackOff;
      if (retryBackOffBuilder_ == null) {
        retryBackOff = retryBackOff_;
        if (retryBackOff == null) {
          retryBackOff = BackoffStrategy.getDefaultInstance();
        }
      } else {
        retryBackOff = (BackoffStrategy) retryBackOffBuilder_.getMessage();
      }
      retryBackOffBuilder_ = new SingleFieldBuilderV3(
        retryBackOff,
        getParentForChildren(),
        isClean());
      retryBackOff_ = null;
    }
    return retryBackOffBuilder_;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreBaseProto.A
      .ensureFieldAccessorsInitialized(RetryPolicy.class,
        RetryPolicyBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreBaseProto.z;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RetryPolicy.getDefaultInstance();
  }

  /**
   * RetryPolicy takes the typed merge; any other message goes through the base class's reflective
   * merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RetryPolicy) {
      mergeRetryPolicy((RetryPolicy) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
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

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      parseFromStream(input, extensionRegistry);
      return this;
    }

  /**
   * Presence bits: 0x1 for the backoff strategy, 0x2 for the retry count.
   */
  public int bitField0_;

  public BackoffStrategy retryBackOff_;
  public SingleFieldBuilderV3 retryBackOffBuilder_;
  public UInt32Value numRetries_;
  public SingleFieldBuilderV3 numRetriesBuilder_;

  /**
   * Reads tags until tag 0 or an unknown field the base class refuses. Each tag is field << 3 |
   * wire type: 10 is field 1 and 18 is field 2, both length-delimited, read into the nested
   * builders so repeats merge. Other tags are kept as unknown fields.
   */
  public final void parseFromStream(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
      // A null registry is rejected before reading starts.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
              input.readMessage(
                getRetryBackOffFieldBuilder().getBuilder(),
                extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
            input.readMessage(
              getNumRetriesFieldBuilder().getBuilder(),
              extensionRegistry);
          bitField0_ |= 0x00000002;
          break;
        }
        default: {
        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
      }
      break;
    }
  }
}
} catch (InvalidProtocolBufferException e) {
// Rethrows the wrapped IOException when there is one, so I/O failures keep their original type.
throw e.unwrapIOException();
} finally {
// Marks the builder changed even if parsing stopped on an error, since some fields may already be
// set.
onChanged();
}
}

/**
 * Skips the default instance entirely, unknown fields included. Each nested message present in
 * other is merged: replaced outright when unset or default here, merged field by field when
 * already set, or passed to the nested builder once it exists.
 */
public final void mergeRetryPolicy(RetryPolicy other) {
    if (other == RetryPolicy.getDefaultInstance()) return;
    if (other.hasRetryBackOff()) {
      BackoffStrategy value = other.getRetryBackOff();
      if (retryBackOffBuilder_ == null) {
        // An already set, non-default strategy is merged field by field.
        if (((bitField0_ & 0x00000001) != 0) &&
          retryBackOff_ != null &&
          retryBackOff_ != BackoffStrategy.getDefaultInstance()) {
            bitField0_ |= 0x00000001;
            onChanged();
            ((BackoffStrategyBuilder) getRetryBackOffFieldBuilder().getBuilder()).mergeBackoffStrategy(value);
        } else {
          retryBackOff_ = value;
        }
      } else {
        retryBackOffBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasNumRetries()) {
      UInt32Value value = other.getNumRetries();
      if (numRetriesBuilder_ == null) {
        // As with the strategy, a count already set to a non-default value is merged through a
        // nested builder rather than replaced.
        if (((bitField0_ & 0x00000002) != 0) &&
          numRetries_ != null &&
          numRetries_ != UInt32Value.getDefaultInstance()) {
            bitField0_ |= 0x00000002;
            onChanged();
            ((UInt32Value.Builder) getNumRetriesFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          numRetries_ = value;
        }
      } else {
        // The nested builder owns the count at this point, so the merge goes into it.
        numRetriesBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Other's unknown fields are appended after both known fields are handled.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public RetryPolicyBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public RetryPolicyBuilder() {
  }
}
