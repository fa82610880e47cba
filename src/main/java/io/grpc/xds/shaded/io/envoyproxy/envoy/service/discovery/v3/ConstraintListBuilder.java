/*
 * Collects the repeated constraints of a ConstraintList message, either in the plain constraints
 * list or, once installed, in constraintsBuilder. Every method checks constraintsBuilder first and
 * uses the list only when it is null. The list is copy-on-write: it may be shared with another
 * message until bit 0 of bitField shows that the builder holds its own ArrayList. Data enters
 * through mergeConstraints (from a message) or mergeFromStream (from wire bytes) and leaves
 * through buildPartial, which freezes the list so the built message and this builder can share it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import discovery.ConstraintListOrBuilder;
import discovery.DynamicParameterConstraintsProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for {@link DynamicParameterConstraints.ConstraintList}, a repeated list of constraints. */
public final class ConstraintListBuilder extends
        GeneratedMessageV3.Builder implements
        ConstraintListOrBuilder {
  // bit 0 set while the constraints list is a private mutable copy
  public int bitField;

  /**
   * Binds the reflection accessors for the message class and this builder class on first use;
   * later calls get the table already initialised.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return DynamicParameterConstraintsProto.constraintListFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    DynamicParameterConstraints.ConstraintList.class,
                    ConstraintListBuilder.class);
  }

  public ConstraintListBuilder() {

  }

  /**
   * Registers parent so that onChanged calls made here are passed up to the enclosing builder.
   */
  public ConstraintListBuilder(
          GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  /**
   * Resets unknown fields through super.clear. It then either points back at the shared empty list
   * or empties the nested builder in place while leaving constraints null, so whichever store was
   * live stays live.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    if (constraintsBuilder == null) {
      constraints = Collections.emptyList();
    } else {
      constraints = null;
      constraintsBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return DynamicParameterConstraintsProto.constraintListDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DynamicParameterConstraints.ConstraintList.getDefaultInstance();
  }

  @Override
  public final Message build() {
    DynamicParameterConstraints.ConstraintList result = buildPartial();
    // Unlike buildPartial, this fails when the built message reports itself uninitialised.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DynamicParameterConstraints.ConstraintList buildPartial() {
    DynamicParameterConstraints.ConstraintList result = new DynamicParameterConstraints.ConstraintList(this);
    if (constraintsBuilder == null) {
      // With bit 0 set the builder owns a mutable ArrayList. Wrapping it unmodifiable and clearing
      // the bit lets message and builder share one list, and the next add copies it first instead
      // of changing the built message.
      if (((bitField & 0x00000001) != 0)) {
        constraints = Collections.unmodifiableList(constraints);
        bitField = (bitField & ~0x00000001);
      }
      result.constraints = constraints;
    } else {
      // When the nested builder is live it assembles the list itself, and constraints stays null.
      result.constraints = constraintsBuilder.build();
    }
    // Marks the builder clean so that a later change notifies the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A message of the same type is merged field by field here; any other message goes through the
    // reflective merge in the superclass.
    if (other instanceof DynamicParameterConstraints.ConstraintList) {
      mergeConstraints((DynamicParameterConstraints.ConstraintList) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeConstraints(DynamicParameterConstraints.ConstraintList other) {
    // Identity check: merging the default instance adds nothing, so it returns before touching
    // unknown fields or calling onChanged.
    if (other == DynamicParameterConstraints.ConstraintList.getDefaultInstance())
      return;
    if (constraintsBuilder == null) {
      if (!other.constraints.isEmpty()) {
        // An empty builder adopts the other message's list without copying and clears bit 0
        // because it does not own it. For example, after adopting [a, b], reading c from the wire
        // first copies to a new ArrayList and gives [a, b, c].
        if (constraints.isEmpty()) {
          constraints = other.constraints;
          bitField = (bitField & ~0x00000001);
        } else {
          // Copies only once; after that, bit 0 is set and later merges append in place.
          if ((bitField & 0x00000001) == 0) {
            constraints = new ArrayList<DynamicParameterConstraints>(constraints);
            bitField |= 0x00000001;
          }
          constraints.addAll(other.constraints);
        }
        onChanged();
      }
    } else {
      if (!other.constraints.isEmpty()) {
        // An empty nested builder is dropped so the other list can be adopted without copying. A
        // new builder is made only under alwaysUseFieldBuilders; it gets false for ownership
        // because bit 0 was just cleared, and constraints is nulled so the builder stays the only
        // store.
        if (constraintsBuilder.isEmpty()) {
          constraintsBuilder.dispose();
          constraintsBuilder = null;
          constraints = other.constraints;
          bitField = (bitField & ~0x00000001);
          if (DynamicParameterConstraints.ConstraintList.alwaysUseFieldBuilders()) {
            constraintsBuilder = new RepeatedFieldBuilderV3<>(
                    constraints,
                    ((bitField & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
            constraints = null;
          }
        } else {
          // Appends after the builder's existing elements, keeping their order.
          constraintsBuilder.addAllMessages(other.constraints);
        }
      }
    }
    // Unknown fields are merged even when the other message's list was empty.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /** Reads the repeated constraints field (1); anything else is kept as an unknown field. */
  public final void mergeFromStream(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7), a length-delimited message.
          // Each occurrence appends one element, so entries keep their wire order.
          case 10: {
            DynamicParameterConstraints constraint =
                    input.readMessage(DynamicParameterConstraints.parser(), extensionRegistry);
            if (constraintsBuilder == null) {
              if ((bitField & 0x00000001) == 0) {
                constraints = new ArrayList<DynamicParameterConstraints>(constraints);
                bitField |= 0x00000001;
              }
              constraints.add(constraint);
            } else {
              constraintsBuilder.addMessage(constraint);
            }
            break;
          }
          default:
            // parseUnknownField stores any other field in the unknown set and returns false on an
            // end-group tag, which stops reading.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse error wraps an IOException, that underlying exception is thrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, because elements read before the error stay in the builder and the
      // parent must still learn of the change.
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked; every state counts as initialised.
    return true;
  }

  /**
   * Shared empty list until something is added or adopted; null while constraintsBuilder holds the
   * elements.
   */
  public List<DynamicParameterConstraints> constraints = Collections.emptyList();

  /**
   * In this class it is created only in mergeConstraints under alwaysUseFieldBuilders; when it is
   * non-null it owns the elements.
   */
  public RepeatedFieldBuilderV3 constraintsBuilder;
}
