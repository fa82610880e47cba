/*
 * Builds MatchSet messages, which hold a repeated list of ListenerFilterChainMatchPredicate. The
 * list lives in one of two places: in predicates_ while predicatesBuilder_ is null, or inside
 * predicatesBuilder_, with predicates_ set to null. Merging from another MatchSet and parsing from
 * a stream both append to whichever of the two is active. buildPartial freezes the plain list and
 * shares it with the result, and a copy-on-write bit makes the next edit copy the list instead of
 * changing the built message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchSetBuilder extends
    GeneratedMessageV3.Builder implements
    ListenerProto.MatchSetOrBuilder {
  /**
   * Bit 0x1 is set only while predicates_ is an ArrayList owned by this builder. When the list is
   * shared, adopted or wrapped unmodifiable, the bit is cleared, so the next append first copies
   * the list.
   */
  public int bitField0_;
  public List<ListenerFilterChainMatchPredicate> predicates_;
  public RepeatedFieldBuilderV3 predicatesBuilder_;

  public MatchSetBuilder() {
    // Starts from the shared immutable empty list, which the first append replaces with a private
    // copy.
    predicates_ = java.util.Collections.emptyList();
  }

  public MatchSetBuilder(
          GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    predicates_ = java.util.Collections.emptyList();
  }
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ListenerProto.FilterChainMatchProto.descriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return ListenerProto.FilterChainMatchProto.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    ListenerFilterChainMatchPredicate.MatchSet.class, MatchSetBuilder.class);
  }

  public final boolean isInitialized() {
    return true;
  }

  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    super.clear();
    bitField0_ = (bitField0_ & ~0x00000001);
    // With no field builder, the list is reset to empty. Otherwise the field builder is cleared in
    // place and predicates_ stays null.
    if (predicatesBuilder_ == null) {
      predicates_ = java.util.Collections.emptyList();
    } else {
      predicates_ = null;
      predicatesBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public final Message getDefaultInstanceForType() {
    return ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance();
  }

  public final Message build() {
    ListenerFilterChainMatchPredicate.MatchSet result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final ListenerFilterChainMatchPredicate.MatchSet buildPartial() {
    ListenerFilterChainMatchPredicate.MatchSet result = new ListenerFilterChainMatchPredicate.MatchSet(this);
    if (predicatesBuilder_ == null) {
      if (((bitField0_ & 0x00000001) != 0)) {
        // Wraps the list read-only and drops ownership, so the result and this builder share one
        // list. For example, after parsing a and b, the result gets [a, b]; parsing c afterwards
        // copies the list into a new [a, b, c] and leaves the result unchanged.
        predicates_ = java.util.Collections.unmodifiableList(predicates_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.predicates_ = predicates_;
    } else {
      result.predicates_ = predicatesBuilder_.build();
    }
    onBuilt();
    return result;
  }

  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ListenerFilterChainMatchPredicate.MatchSet) {
      mergeFrom((ListenerFilterChainMatchPredicate.MatchSet)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ListenerFilterChainMatchPredicate.MatchSet other) {
    // The default instance has nothing to merge, so this returns without calling onChanged.
    if (other == ListenerFilterChainMatchPredicate.MatchSet.getDefaultInstance()) return;
    if (predicatesBuilder_ == null) {
      if (!other.predicates_.isEmpty()) {
        if (predicates_.isEmpty()) {
          // Adopts the other message's list without copying. Ownership is cleared so that a later
          // append copies it first.
          predicates_ = other.predicates_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          if (!((bitField0_ & 0x00000001) != 0)) {
            // A list this builder doesn't own is copied before appending, so the other message is
            // never changed.
            predicates_ = new ArrayList<ListenerFilterChainMatchPredicate>(predicates_);
            bitField0_ |= 0x00000001;
          }
          predicates_.addAll(other.predicates_);
        }
        onChanged();
      }
    } else {
      if (!other.predicates_.isEmpty()) {
        // An empty field builder is dropped and the other message's list is adopted. When the
        // MatchSet check passes, a new field builder wraps the adopted list, marked as not owned,
        // and predicates_ goes back to null.
        if (predicatesBuilder_.isEmpty()) {
          predicatesBuilder_.dispose();
          predicatesBuilder_ = null;
          predicates_ = other.predicates_;
          bitField0_ = (bitField0_ & ~0x00000001);
          if (ListenerFilterChainMatchPredicate.MatchSet.access$400()) {
            if (predicatesBuilder_ == null) {
              predicatesBuilder_ = new RepeatedFieldBuilderV3<>(
                      predicates_,
                      ((bitField0_ & 0x00000001) != 0),
                      getParentForChildren(),
                      isClean());
              predicates_ = null;
            }
          }
        } else {
          predicatesBuilder_.addAllMessages(other.predicates_);
        }
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (MatchSetBuilder) super.mergeUnknownFields(unknownFields);
  }
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (MatchSetBuilder) super.setUnknownFields(unknownFields);
  }

  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Dereferences the registry, so a null registry fails before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // Tag 0 means end of input. Tag 10 is field 1 with the length-delimited wire type, which
        // is one predicate entry.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            ListenerFilterChainMatchPredicate m =
                    input.readMessage(
                            ListenerFilterChainMatchPredicate.parser(),
                            extensionRegistry);
            if (predicatesBuilder_ == null) {
              if (!((bitField0_ & 0x00000001) != 0)) {
                predicates_ = new ArrayList<ListenerFilterChainMatchPredicate>(predicates_);
                bitField0_ |= 0x00000001;
              }
              predicates_.add(m);
            } else {
              predicatesBuilder_.addMessage(m);
            }
            break;
          }
          default: {
            // Unknown fields are kept. A false return means an end-group tag, which ends this
            // message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails part-way, so the parent is notified about predicates that
      // were already appended.
      onChanged();
    } // finally
  }
}
