/*
 * Builds a DynamicParameterConstraints whose payload is one of four alternatives, with typeCase
 * naming the alternative. The payload lives either as a finished message in value or, once a
 * get...FieldBuilder method has been called, in the matching SingleFieldBuilderV3, which takes it
 * over and leaves value null. mergeConstraints merges a message field by field when its
 * alternative matches the current one and replaces the payload when it differs; mergeFromStream
 * does the same for wire bytes through the field builders. buildPartial copies value and then
 * prefers the field builder of the current case, so a builder left over from another case is
 * ignored. The not alternative holds another DynamicParameterConstraints, so merging recurses
 * through nested builders.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import discovery.DynamicParameterConstraintsProto;

import java.io.IOException;

/**
 * Builder for {@link DynamicParameterConstraints}, whose value is one of a single constraint,
 * an OR list, an AND list or a negated constraint.
 */
public final class DynamicParameterConstraintsBuilder extends GeneratedMessageV3.Builder
        implements DynamicParameterConstraintsOrBuilder {

  // 0 = not set, 1 = constraint, 2 = or_constraints, 3 = and_constraints, 4 = not_constraints
  public int typeCase = 0;

  /**
   * Payload of the current case while no field builder exists for it; null after clearFields or
   * once a field builder has taken the payload over.
   */
  public GeneratedMessageV3 value;

  /**
   * Created on demand by getConstraintFieldBuilder; from then on it holds the case-1 payload.
   */
  public SingleFieldBuilderV3 constraintBuilder;

  /**
   * Case-2 payload holder, created by getOrConstraintsFieldBuilder.
   */
  public SingleFieldBuilderV3 orConstraintsBuilder;

  /**
   * Case-3 payload holder, created by getAndConstraintsFieldBuilder.
   */
  public SingleFieldBuilderV3 andConstraintsBuilder;

  /**
   * Case-4 payload holder, created by getNotConstraintsFieldBuilder; its message is itself a
   * DynamicParameterConstraints.
   */
  public SingleFieldBuilderV3 notConstraintsBuilder;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return DynamicParameterConstraintsProto.fieldAccessorTable
            .ensureFieldAccessorsInitialized(DynamicParameterConstraints.class,
                    DynamicParameterConstraintsBuilder.class);
  }

  public DynamicParameterConstraintsBuilder() {
  }

  /**
   * Registers parent so that changes made here are reported to the enclosing builder.
   */
  public DynamicParameterConstraintsBuilder(
          GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Empties each nested builder that exists but keeps it allocated, so a later get...FieldBuilder
   * call reuses it. Unsetting typeCase and value means buildPartial then gives a message with no
   * case chosen.
   */
  public final void clearFields() {
    super.clear();
    if (this.constraintBuilder != null) {
      this.constraintBuilder.clear();
    }
    if (this.orConstraintsBuilder != null) {
      this.orConstraintsBuilder.clear();
    }
    if (this.andConstraintsBuilder != null) {
      this.andConstraintsBuilder.clear();
    }
    if (this.notConstraintsBuilder != null) {
      this.notConstraintsBuilder.clear();
    }
    this.typeCase = 0;
    this.value = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return DynamicParameterConstraintsProto.descriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DynamicParameterConstraints.getDefaultInstance();
  }

  @Override
  public final Message build() {
    DynamicParameterConstraints result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DynamicParameterConstraints buildPartial() {
    // value is copied first, which covers every case without a field builder; for example, after
    // clear typeCase is 0 and value is null, so the result has no case set.
    DynamicParameterConstraints result = new DynamicParameterConstraints(this);
    result.typeCase = typeCase;
    result.value = this.value;
    // Each check pairs a case with its own builder. With typeCase 2 and orConstraintsBuilder
    // present, value is null and the payload comes from orConstraintsBuilder.build(), while a
    // leftover constraintBuilder is skipped.
    if (this.typeCase == 1 &&
            this.constraintBuilder != null) {
      result.value = this.constraintBuilder.build();
    }
    if (this.typeCase == 2 &&
            this.orConstraintsBuilder != null) {
      result.value = this.orConstraintsBuilder.build();
    }
    if (this.typeCase == 3 &&
            this.andConstraintsBuilder != null) {
      result.value = this.andConstraintsBuilder.build();
    }
    if (this.typeCase == 4 &&
            this.notConstraintsBuilder != null) {
      result.value = this.notConstraintsBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A same-type message is merged field by field here; any other message goes through the
    // reflective merge in the superclass.
    if (other instanceof DynamicParameterConstraints) {
      return mergeConstraints((DynamicParameterConstraints) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final DynamicParameterConstraintsBuilder mergeConstraints(DynamicParameterConstraints other) {
    // Identity check against the default instance: there is nothing to merge, so unknown fields
    // and onChanged are skipped too.
    if (other == DynamicParameterConstraints.getDefaultInstance())
      return this;
    // Dispatches on the other message's case: a matching current case is merged into, a different
    // one is replaced. For example, holding OR [a] and merging OR [b] gives [a, b] through a
    // temporary ConstraintListBuilder, while holding an AND list and merging OR [b] leaves just OR
    // [b] with typeCase 2.
    switch (other.getTypeCase()) {
      case CONSTRAINT: {
        DynamicParameterConstraints.SingleConstraint constraint = other.getConstraint();
        if (constraintBuilder == null) {
          // An existing default payload has nothing to keep, so it is replaced instead of merged.
          if (typeCase == 1 && value != DynamicParameterConstraints.SingleConstraint.getDefaultInstance()) {
            SingleConstraintBuilder msgBuilder =
                    DynamicParameterConstraints.SingleConstraint.newBuilder((DynamicParameterConstraints.SingleConstraint) value);
            msgBuilder.mergeConstraint(constraint);
            value = msgBuilder.buildPartial();
          } else {
            value = constraint;
          }
          onChanged();
        } else {
          // With a field builder present, the same case merges into it and a different case
          // overwrites its message.
          if (typeCase == 1) {
            this.constraintBuilder.mergeFrom(constraint);
          } else {
            this.constraintBuilder.setMessage(constraint);
          }
        }
        // Set only after the branches above, because they read the previous case.
        typeCase = 1;
        break;
      }
      case OR_CONSTRAINTS: {
        DynamicParameterConstraints.ConstraintList orConstraints = other.getOrConstraints();
        if (orConstraintsBuilder == null) {
          if (typeCase == 2 && value != DynamicParameterConstraints.ConstraintList.getDefaultInstance()) {
            ConstraintListBuilder msgBuilder =
                    DynamicParameterConstraints.ConstraintList.newBuilder((DynamicParameterConstraints.ConstraintList) value);
            msgBuilder.mergeConstraints(orConstraints);
            value = msgBuilder.buildPartial();
          } else {
            value = orConstraints;
          }
          onChanged();
        } else {
          if (typeCase == 2) {
            this.orConstraintsBuilder.mergeFrom(orConstraints);
          } else {
            this.orConstraintsBuilder.setMessage(orConstraints);
          }
        }
        typeCase = 2;
        break;
      }
      case AND_CONSTRAINTS: {
        DynamicParameterConstraints.ConstraintList andConstraints = other.getAndConstraints();
        if (andConstraintsBuilder == null) {
          if (typeCase == 3 && value != DynamicParameterConstraints.ConstraintList.getDefaultInstance()) {
            ConstraintListBuilder msgBuilder =
                    DynamicParameterConstraints.ConstraintList.newBuilder((DynamicParameterConstraints.ConstraintList) value);
            msgBuilder.mergeConstraints(andConstraints);
            value = msgBuilder.buildPartial();
          } else {
            value = andConstraints;
          }
          onChanged();
        } else {
          if (typeCase == 3) {
            this.andConstraintsBuilder.mergeFrom(andConstraints);
          } else {
            this.andConstraintsBuilder.setMessage(andConstraints);
          }
        }
        typeCase = 3;
        break;
      }
      case NOT_CONSTRAINTS: {
        DynamicParameterConstraints notConstraints = other.getNotConstraints();
        if (notConstraintsBuilder == null) {
          if (typeCase == 4 && value != DynamicParameterConstraints.getDefaultInstance()) {
            DynamicParameterConstraintsBuilder msgBuilder =
                    DynamicParameterConstraints.newBuilder((DynamicParameterConstraints) value);
            // For the not case the merge recurses into a nested
            // DynamicParameterConstraintsBuilder, one level for each level of nesting in the
            // messages.
            msgBuilder.mergeConstraints(notConstraints);
            value = msgBuilder.buildPartial();
          } else {
            value = notConstraints;
          }
          onChanged();
        } else {
          if (typeCase == 4) {
            this.notConstraintsBuilder.mergeFrom(notConstraints);
          } else {
            this.notConstraintsBuilder.setMessage(notConstraints);
          }
        }
        typeCase = 4;
        break;
      }
      // An unset case contributes only its unknown fields, merged below.
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Reads fields 1 to 4 from the wire; anything else is kept as an unknown field. */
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
        // readTag returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); likewise 18, 26 and 34 are fields 2
          // to 4. The getter switches the case, so a repeated field merges into the same nested
          // builder, and a newly created builder for another field starts from the default
          // instance. For example, bytes holding field 2 and then field 3 end with typeCase 3.
          case 10:
            input.readMessage(getConstraintFieldBuilder().getBuilder(), extensionRegistry);
            typeCase = 1;
            break;
          case 18:
            input.readMessage(getOrConstraintsFieldBuilder().getBuilder(), extensionRegistry);
            typeCase = 2;
            break;
          case 26:
            input.readMessage(getAndConstraintsFieldBuilder().getBuilder(), extensionRegistry);
            typeCase = 3;
            break;
          case 34:
            input.readMessage(getNotConstraintsFieldBuilder().getBuilder(), extensionRegistry);
            typeCase = 4;
            break;
          default:
            // parseUnknownField stores any other field as unknown and returns false on an
            // end-group tag, which stops reading.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An IOException wrapped in the parse error is rethrown as itself.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure as well, since fields read before the error remain in the builder.
      onChanged();
    }
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked; every state counts as initialised.
    return true;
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

  /**
   * On the first call the case-1 payload moves into a new field builder. If case 1 is not current
   * it starts from the default instance, otherwise from the SingleConstraint in value, and value
   * is nulled so the builder holds the only copy. Every call also selects case 1, even if nothing
   * is then set.
   */
  public final SingleFieldBuilderV3 getConstraintFieldBuilder() {
    if (constraintBuilder == null) {
      if (!(typeCase == 1)) {
        value = DynamicParameterConstraints.SingleConstraint.getDefaultInstance();
      }
      constraintBuilder
              = new SingleFieldBuilderV3<>(
              (DynamicParameterConstraints.SingleConstraint)value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    typeCase = 1;
    onChanged();
    return constraintBuilder;
  }

  /**
   * Same pattern for case 2, wrapping a ConstraintList.
   */
  public final SingleFieldBuilderV3 getOrConstraintsFieldBuilder() {
    if (orConstraintsBuilder == null) {
      if (!(typeCase == 2)) {
        value = DynamicParameterConstraints.ConstraintList.getDefaultInstance();
      }
      orConstraintsBuilder
              = new SingleFieldBuilderV3<>(
              (DynamicParameterConstraints.ConstraintList)value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    typeCase = 2;
    onChanged();
    return orConstraintsBuilder;
  }

  /**
   * Same pattern for case 3, wrapping a ConstraintList.
   */
  public final SingleFieldBuilderV3 getAndConstraintsFieldBuilder() {
    if (andConstraintsBuilder == null) {
      if (!(typeCase == 3)) {
        value = DynamicParameterConstraints.ConstraintList.getDefaultInstance();
      }
      andConstraintsBuilder
              = new SingleFieldBuilderV3<>(
              (DynamicParameterConstraints.ConstraintList)value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    typeCase = 3;
    onChanged();
    return andConstraintsBuilder;
  }

  /**
   * Same pattern for case 4, wrapping a nested DynamicParameterConstraints.
   */
  public final SingleFieldBuilderV3 getNotConstraintsFieldBuilder() {
    if (notConstraintsBuilder == null) {
      if (!(typeCase == 4)) {
        value = DynamicParameterConstraints.getDefaultInstance();
      }
      notConstraintsBuilder
              = new SingleFieldBuilderV3<>(
              (DynamicParameterConstraints)value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    typeCase = 4;
    onChanged();
    return notConstraintsBuilder;
  }
}
