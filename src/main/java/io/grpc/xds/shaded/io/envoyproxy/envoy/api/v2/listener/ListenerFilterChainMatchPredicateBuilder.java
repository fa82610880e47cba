/*
 * Builds a match predicate whose rule is a oneof of five branches: an or-set, an and-set, a
 * negated nested predicate, a boolean any-match, or a destination port range. ruleCase_ selects
 * the branch and ruleValue_ holds its value until a lazily created field builder takes ownership
 * of a message branch; the boolean branch lives in ruleValue_ alone. Data arrives through
 * mergePredicate or mergeFromStream, and buildPartial reads ruleValue_, then substitutes the live
 * builder's output for message branches. The not-match branch nests this same predicate type, so
 * merging and parsing recurse through it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int32Range;

import java.io.IOException;
import java.io.Serializable;

public final class ListenerFilterChainMatchPredicateBuilder
    extends GeneratedMessageV3.Builder
    implements FilterChainMatchOrBuilder2 {
  /**
   * 0 means no rule; 1 or-match, 2 and-match, 3 not-match, 4 any-match boolean, 5 destination port
   * range.
   */
  public int ruleCase_ = 0;
  /**
   * Serializable so it can hold both a message and a boxed Boolean for case 4; null once a field
   * builder owns the current branch.
   */
  public Serializable ruleValue_;

  public SingleFieldBuilderV3 orMatchBuilder_;

  public SingleFieldBuilderV3 andMatchBuilder_;

  public SingleFieldBuilderV3 notMatchBuilder_;

  public SingleFieldBuilderV3 destinationPortRangeBuilder_;

  public ListenerFilterChainMatchPredicateBuilder() {}

  public ListenerFilterChainMatchPredicateBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }

  /**
   * All four builders are cleared but kept; there are no presence bits because every field belongs
   * to the oneof.
   */
  public final void clearFields() {
    super.clear();
    if (orMatchBuilder_ != null) {
      orMatchBuilder_.clear();
    }
    if (andMatchBuilder_ != null) {
      andMatchBuilder_.clear();
    }
    if (notMatchBuilder_ != null) {
      notMatchBuilder_.clear();
    }
    if (destinationPortRangeBuilder_ != null) {
      destinationPortRangeBuilder_.clear();
    }
    ruleCase_ = 0;
    ruleValue_ = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ListenerProto.FilterChainMatchProto.matchPredicateDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ListenerProto.FilterChainMatchProto.matchPredicateAccessorTable
        .ensureFieldAccessorsInitialized(
            ListenerFilterChainMatchPredicate.class, ListenerFilterChainMatchPredicateBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ListenerFilterChainMatchPredicate.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ListenerFilterChainMatchPredicate result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ListenerFilterChainMatchPredicate buildPartial() {
    ListenerFilterChainMatchPredicate result = new ListenerFilterChainMatchPredicate(this);
    // ruleValue_ is already the answer for case 4 and for message branches without a builder;
    // after reading tag 32 with value true, ruleCase_ is 4 and the result gets Boolean true with
    // no builder involved.
    result.a = ruleCase_;
    result.b = this.ruleValue_;
    if (ruleCase_ == 1) {
      if (orMatchBuilder_ != null) {
        result.b = orMatchBuilder_.build();
      }
    }
    if (ruleCase_ == 2) {
      if (andMatchBuilder_ != null) {
        result.b = andMatchBuilder_.build();
      }
    }
    if (ruleCase_ == 3) {
      if (notMatchBuilder_ != null) {
        result.b = notMatchBuilder_.build();
      }
    }
    if (ruleCase_ == 5) {
      if (destinationPortRangeBuilder_ != null) {
        result.b = destinationPortRangeBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ListenerFilterChainMatchPredicate) {
      mergePredicate((ListenerFilterChainMatchPredicate) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final ListenerFilterChainMatchPredicateBuilder mergePredicate(ListenerFilterChainMatchPredicate other) {
    // Merging the shared default instance changes nothing, not even unknown fields.
    if (other == ListenerFilterChainMatchPredicate.getDefaultInstance()) return this;
    // For message branches, the same active branch with a non-default value is merged; otherwise
    // the incoming value replaces it. Merging an and-match into a builder holding an or-match
    // leaves only the and-match, with ruleCase_ 2.
    switch (other.getRuleCase()) {
      case OR_MATCH:
        {
          ListenerFilterChainMatchPredicate.MatchSet value = other.getOrMatch();
          if (orMatchBuilder_ == null) {
            if (ruleCase_ == 1
                && ruleValue_ != ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance()) {
              // Merges through a fresh builder seeded with the stored set, then stores the rebuilt
              // result.
              MatchSetBuilder matchSetBuilder =
                  ListenerFilterChainMatchPredicate.MatchSet.newBuilder(
                      (ListenerFilterChainMatchPredicate.MatchSet) ruleValue_);
              matchSetBuilder.mergeMatchSet(value);
              ruleValue_ = matchSetBuilder.buildPartial();
            } else {
              ruleValue_ = value;
            }
            onChanged();
          } else {
            if (ruleCase_ == 1) {
              orMatchBuilder_.mergeFrom(value);
            } else {
              orMatchBuilder_.setMessage(value);
            }
          }
          ruleCase_ = 1;
          break;
        }
      case AND_MATCH:
        {
          ListenerFilterChainMatchPredicate.MatchSet value = other.getAndMatch();
          if (andMatchBuilder_ == null) {
            if (ruleCase_ == 2
                && ruleValue_ != ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance()) {
              MatchSetBuilder matchSetBuilder =
                  ListenerFilterChainMatchPredicate.MatchSet.newBuilder(
                      (ListenerFilterChainMatchPredicate.MatchSet) ruleValue_);
              matchSetBuilder.mergeMatchSet(value);
              ruleValue_ = matchSetBuilder.buildPartial();
            } else {
              ruleValue_ = value;
            }
            onChanged();
          } else {
            if (ruleCase_ == 2) {
              andMatchBuilder_.mergeFrom(value);
            } else {
              andMatchBuilder_.setMessage(value);
            }
          }
          ruleCase_ = 2;
          break;
        }
      case NOT_MATCH:
        {
          ListenerFilterChainMatchPredicate value = other.getNotMatch();
          if (notMatchBuilder_ == null) {
            if (ruleCase_ == 3
                && ruleValue_ != ListenerFilterChainMatchPredicate.getDefaultInstance()) {
              // Recursive: a new predicate builder merges the nested negated predicate, which may
              // itself contain further not-match rules.
              ruleValue_ =
                  ListenerFilterChainMatchPredicate.newBuilder((ListenerFilterChainMatchPredicate) ruleValue_)
                      .mergePredicate(value)
                      .buildPartial();
            } else {
              ruleValue_ = value;
            }
            onChanged();
          } else {
            if (ruleCase_ == 3) {
              notMatchBuilder_.mergeFrom(value);
            } else {
              notMatchBuilder_.setMessage(value);
            }
          }
          ruleCase_ = 3;
          break;
        }
      case ANY_MATCH:
        {
          // A boolean has no sub-fields to merge, so it replaces whatever rule was active.
          boolean value = other.getAnyMatch();
          ruleCase_ = 4;
          ruleValue_ = value;
          onChanged();
          break;
        }
      case DESTINATION_PORT_RANGE:
        {
          Int32Range value = other.getDestinationPortRange();
          if (destinationPortRangeBuilder_ == null) {
            if (ruleCase_ == 5
                && ruleValue_ != Int32Range.getDefaultInstance()) {
              // Same merge-into-copy pattern for the port range branch.
              ok.Int32RangeBuilder rangeBuilder = Int32Range.newBuilder((Int32Range) ruleValue_);
              rangeBuilder.mergeInt32Range(value);
              ruleValue_ = rangeBuilder.buildPartial();
            } else {
              ruleValue_ = value;
            }
            onChanged();
          } else {
            if (ruleCase_ == 5) {
              destinationPortRangeBuilder_.mergeFrom(value);
            } else {
              destinationPortRangeBuilder_.setMessage(value);
            }
          }
          ruleCase_ = 5;
          break;
        }
      default:
        {
          break;
        }
    }
    // Unknown fields of other are merged after the rule.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until tag 0 or until the unknown-field handler returns false.
   */
  public final void mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Throws NullPointerException for a null registry before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by 3, or'ed with the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 = field 1 << 3 | wire type 2: or-match set; tags 18 and 26 are fields 2 and 3,
          // same wire type.
          case 10:
            {
              input.readMessage(getOrMatchFieldBuilder().getBuilder(), extensionRegistry);
              ruleCase_ = 1;
              break;
            }
          case 18:
            {
              input.readMessage(getAndMatchFieldBuilder().getBuilder(), extensionRegistry);
              ruleCase_ = 2;
              break;
            }
          case 26:
            {
              input.readMessage(getNotMatchFieldBuilder().getBuilder(), extensionRegistry);
              ruleCase_ = 3;
              break;
            }
          // Tag 32 = field 4 << 3 | wire type 0 (varint): the boolean is stored directly, no
          // builder.
          case 32:
            {
              ruleValue_ = input.readBool();
              ruleCase_ = 4;
              break;
            }
          // Tag 42 = field 5, length-delimited: destination port range.
          case 42:
            {
              input.readMessage(getDestinationPortRangeFieldBuilder().getBuilder(), extensionRegistry);
              ruleCase_ = 5;
              break;
            }
          default:
            {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one caused the parse error.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a parent builder is notified of partial data.
      onChanged();
    }
  }

  /**
   * Seeds from ruleValue_ only when case 1 is active, otherwise from an empty MatchSet; afterwards
   * ruleCase_ is 1 even if nothing is written, so calling it switches the rule.
   */
  public final SingleFieldBuilderV3 getOrMatchFieldBuilder() {
    if (orMatchBuilder_ == null) {
      if (!(ruleCase_ == 1)) {
        ruleValue_ = ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance();
      }
      orMatchBuilder_ =
          new SingleFieldBuilderV3<>(
              (ListenerFilterChainMatchPredicate.MatchSet) ruleValue_, getParentForChildren(), isClean());
      ruleValue_ = null;
    }
    ruleCase_ = 1;
    onChanged();
    return orMatchBuilder_;
  }

  /**
   * Same pattern for the and-match branch and case 2.
   */
  public final SingleFieldBuilderV3 getAndMatchFieldBuilder() {
    if (andMatchBuilder_ == null) {
      if (!(ruleCase_ == 2)) {
        ruleValue_ = ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance();
      }
      andMatchBuilder_ =
          new SingleFieldBuilderV3<>(
              (ListenerFilterChainMatchPredicate.MatchSet) ruleValue_, getParentForChildren(), isClean());
      ruleValue_ = null;
    }
    ruleCase_ = 2;
    onChanged();
    return andMatchBuilder_;
  }

  /**
   * Holds a nested predicate of this same type, seeded empty unless case 3 is active.
   */
  public final SingleFieldBuilderV3 getNotMatchFieldBuilder() {
    if (notMatchBuilder_ == null) {
      if (!(ruleCase_ == 3)) {
        ruleValue_ = ListenerFilterChainMatchPredicate.getDefaultInstance();
      }
      notMatchBuilder_ =
          new SingleFieldBuilderV3<>(
              (ListenerFilterChainMatchPredicate) ruleValue_, getParentForChildren(), isClean());
      ruleValue_ = null;
    }
    ruleCase_ = 3;
    onChanged();
    return notMatchBuilder_;
  }

  /**
   * Same pattern for the port range branch and case 5.
   */
  public final SingleFieldBuilderV3 getDestinationPortRangeFieldBuilder() {
    if (destinationPortRangeBuilder_ == null) {
      if (!(ruleCase_ == 5)) {
        ruleValue_ = Int32Range.getDefaultInstance();
      }
      destinationPortRangeBuilder_ =
          new SingleFieldBuilderV3<>(
              (Int32Range) ruleValue_, getParentForChildren(), isClean());
      ruleValue_ = null;
    }
    ruleCase_ = 5;
    onChanged();
    return destinationPortRangeBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ListenerFilterChainMatchPredicateBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ListenerFilterChainMatchPredicateBuilder) super.setUnknownFields(unknownFields);
  }
}
