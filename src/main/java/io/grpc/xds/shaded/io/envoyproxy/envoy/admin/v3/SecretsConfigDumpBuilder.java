/*
 * Accumulates a SecretsConfigDump from three repeated message fields: one of static secrets and
 * two separate lists of DynamicSecret messages. These fields are filled by a typed merge, a
 * generic merge or decoding of tagged wire input, and are frozen into a message by buildPartial.
 * Each field is stored either as a plain list or as a RepeatedFieldBuilderV3, and the list is null
 * while its field builder exists. Bits 0x1, 0x2 and 0x4 of bitField record which lists are private
 * mutable copies, so lists can be shared until the first write copies them.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SecretsConfigDumpBuilder
    extends GeneratedMessageV3.Builder
    implements MessageOrBuilder {

  /**
   * Plain store for the static secrets while staticSecretsBuilder is null; it is owned only while
   * bit 0x1 is set, and null once the field builder takes over.
   */
  public List<SecretsConfigDump.StaticSecret>
      staticSecrets;
  /**
   * When non-null, this replaces the static list and forwards element changes to this builder's
   * parent.
   */
  public RepeatedFieldBuilderV3
      staticSecretsBuilder;

  /**
   * First DynamicSecret list, tracked by bit 0x2 and kept apart from secondDynamicSecrets even
   * though both hold the same message type.
   */
  public List<SecretsConfigDump.DynamicSecret>
      dynamicSecrets;
  public RepeatedFieldBuilderV3
      dynamicSecretsBuilder;

  /**
   * Second DynamicSecret list, tracked by bit 0x4; it is filled from its own wire tag and is never
   * mixed with dynamicSecrets.
   */
  public List<SecretsConfigDump.DynamicSecret>
      secondDynamicSecrets;
  public RepeatedFieldBuilderV3
      secondDynamicSecretsBuilder;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to the message class and this
    // builder class, resolving them on the first call.
    return ti.f_2.f
        .ensureFieldAccessorsInitialized(
            SecretsConfigDump.class, SecretsConfigDumpBuilder.class);
  }

  /**
   * All three lists start as the shared immutable empty list with their bits clear, so the first
   * add copies into a new ArrayList instead of writing into the shared one.
   */
  public SecretsConfigDumpBuilder() {
    staticSecrets = Collections.emptyList();
    dynamicSecrets = Collections.emptyList();
    secondDynamicSecrets = Collections.emptyList();
  }

  public SecretsConfigDumpBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // Links this builder to an enclosing builder, so onChanged notifies that parent.
    super(parent);
    staticSecrets = Collections.emptyList();
    dynamicSecrets = Collections.emptyList();
    secondDynamicSecrets = Collections.emptyList();
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // super.clear() drops the unknown fields held by the base builder. Each existing field builder
    // is emptied rather than dropped, keeping its parent link, and its list stays null so only one
    // store is active per field.
    super.clear();
    bitField = 0;
    if (staticSecretsBuilder == null) {
      staticSecrets = Collections.emptyList();
    } else {
      staticSecrets = null;
      staticSecretsBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    if (dynamicSecretsBuilder == null) {
      dynamicSecrets = Collections.emptyList();
    } else {
      dynamicSecrets = null;
      dynamicSecretsBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    if (secondDynamicSecretsBuilder == null) {
      secondDynamicSecrets = Collections.emptyList();
    } else {
      secondDynamicSecrets = null;
      secondDynamicSecretsBuilder.clear();
    }
    bitField = (bitField & ~0x00000004);
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ti.f_2.e;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return SecretsConfigDump.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Works like buildPartial but throws UninitializedMessageException if the built message
    // reports it is not initialized; this builder's own isInitialized is always true.
    SecretsConfigDump result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final SecretsConfigDump buildPartial() {
    SecretsConfigDump result = new SecretsConfigDump(this);
    // The result receives each owned list wrapped unmodifiable, not copied, and the bit is cleared
    // so the next add on this builder copies first. Example: with 3 static secrets and bit 0x1
    // set, the build wraps those 3 and clears the bit, and a fourth add then copies the 3 into a
    // fresh ArrayList before appending, leaving the built message unchanged.
    if (staticSecretsBuilder == null) {
      if (((bitField & 0x00000001) != 0)) {
        staticSecrets = Collections.unmodifiableList(staticSecrets);
        bitField = (bitField & ~0x00000001);
      }
      result.a = staticSecrets;
    } else {
      // With a field builder, its build() supplies the list instead.
      result.a = staticSecretsBuilder.build();
    }
    // The first dynamic list uses bit 0x2 in the same way.
    if (dynamicSecretsBuilder == null) {
      if (((bitField & 0x00000002) != 0)) {
        dynamicSecrets = Collections.unmodifiableList(dynamicSecrets);
        bitField = (bitField & ~0x00000002);
      }
      result.b = dynamicSecrets;
    } else {
      result.b = dynamicSecretsBuilder.build();
    }
    // The second dynamic list uses bit 0x4; with all three bits set beforehand, bitField is 0x7,
    // and it is 0 after the build.
    if (secondDynamicSecretsBuilder == null) {
      if (((bitField & 0x00000004) != 0)) {
        secondDynamicSecrets = Collections.unmodifiableList(secondDynamicSecrets);
        bitField = (bitField & ~0x00000004);
      }
      result.c = secondDynamicSecrets;
    } else {
      result.c = secondDynamicSecretsBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A SecretsConfigDump takes the typed path; any other message goes through the base class's
    // descriptor-driven merge.
    if (other instanceof SecretsConfigDump) {
      mergeFrom((SecretsConfigDump) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(SecretsConfigDump other) {
    // The shared default instance holds nothing to merge, so the identity check returns early.
    if (other == SecretsConfigDump.getDefaultInstance()) return;
    if (staticSecretsBuilder == null) {
      // An empty local list simply adopts the other message's list, with bit 0x1 cleared so a
      // later write copies it. A non-empty local list is made private and then extended. Example:
      // 1 local secret plus 2 incoming give an owned list of 3.
      if (!other.a.isEmpty()) {
        if (staticSecrets.isEmpty()) {
          staticSecrets = other.a;
          bitField = (bitField & ~0x00000001);
        } else {
          ensureStaticSecretsIsMutable();
          staticSecrets.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty field builder is disposed of and the incoming list adopted directly. A new
        // field builder wraps it only when SecretsConfigDump.access$2400() returns true; otherwise
        // the plain list remains the store.
        if (staticSecretsBuilder.isEmpty()) {
          staticSecretsBuilder.dispose();
          staticSecretsBuilder = null;
          staticSecrets = other.a;
          bitField = (bitField & ~0x00000001);
          staticSecretsBuilder = 
            SecretsConfigDump.access$2400() ?
               getStaticSecretsFieldBuilder() : null;
        } else {
          // A non-empty field builder simply has the incoming messages appended.
          staticSecretsBuilder.addAllMessages(other.a);
        }
      }
    }
    // The first dynamic list repeats these steps with bit 0x2, recreating a field builder only
    // when SecretsConfigDump.access$2500() returns true.
    if (dynamicSecretsBuilder == null) {
      if (!other.b.isEmpty()) {
        if (dynamicSecrets.isEmpty()) {
          dynamicSecrets = other.b;
          bitField = (bitField & ~0x00000002);
        } else {
          ensureDynamicSecretsIsMutable();
          dynamicSecrets.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        if (dynamicSecretsBuilder.isEmpty()) {
          dynamicSecretsBuilder.dispose();
          dynamicSecretsBuilder = null;
          dynamicSecrets = other.b;
          bitField = (bitField & ~0x00000002);
          dynamicSecretsBuilder = 
            SecretsConfigDump.access$2500() ?
               getDynamicSecretsFieldBuilder() : null;
        } else {
          dynamicSecretsBuilder.addAllMessages(other.b);
        }
      }
    }
    // The second dynamic list repeats them with bit 0x4, recreating a field builder only when
    // SecretsConfigDump.d() returns true.
    if (secondDynamicSecretsBuilder == null) {
      if (!other.c.isEmpty()) {
        if (secondDynamicSecrets.isEmpty()) {
          secondDynamicSecrets = other.c;
          bitField = (bitField & ~0x00000004);
        } else {
          ensureSecondDynamicSecretsIsMutable();
          secondDynamicSecrets.addAll(other.c);
        }
        onChanged();
      }
    } else {
      if (!other.c.isEmpty()) {
        if (secondDynamicSecretsBuilder.isEmpty()) {
          secondDynamicSecretsBuilder.dispose();
          secondDynamicSecretsBuilder = null;
          secondDynamicSecrets = other.c;
          bitField = (bitField & ~0x00000004);
          secondDynamicSecretsBuilder = 
            SecretsConfigDump.d() ?
               getSecondDynamicSecretsFieldBuilder() : null;
        } else {
          secondDynamicSecretsBuilder.addAllMessages(other.c);
        }
      }
    }
    // Unknown fields are merged as well, and onChanged runs even when all three incoming lists
    // were empty.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so the builder always counts as initialized.
    return true;
  }

  @Override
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
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // field 1: static secrets
          case 10: {
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
            // StaticSecret appended to whichever static store is active.
            SecretsConfigDump.StaticSecret message =
                input.readMessage(
                    SecretsConfigDump.StaticSecret.parser(),
                    extensionRegistry);
            if (staticSecretsBuilder == null) {
              ensureStaticSecretsIsMutable();
              staticSecrets.add(message);
            } else {
              staticSecretsBuilder.addMessage(message);
            }
            break;
          }
          // field 2: dynamic secrets
          case 18: {
            // Tag 18 (2 << 3 | 2) is decoded as a DynamicSecret and goes only into the first
            // dynamic list.
            SecretsConfigDump.DynamicSecret message =
                input.readMessage(
                    SecretsConfigDump.DynamicSecret.parser(),
                    extensionRegistry);
            if (dynamicSecretsBuilder == null) {
              ensureDynamicSecretsIsMutable();
              dynamicSecrets.add(message);
            } else {
              dynamicSecretsBuilder.addMessage(message);
            }
            break;
          }
          // field 3: second list of dynamic secrets
          case 26: {
            // Tag 26 (3 << 3 | 2) uses the same DynamicSecret parser but goes only into the second
            // list, so the two lists stay separate.
            SecretsConfigDump.DynamicSecret message =
                input.readMessage(
                    SecretsConfigDump.DynamicSecret.parser(),
                    extensionRegistry);
            if (secondDynamicSecretsBuilder == null) {
              ensureSecondDynamicSecretsIsMutable();
              secondDynamicSecrets.add(message);
            } else {
              secondDynamicSecretsBuilder.addMessage(message);
            }
            break;
          }
          default: {
            // Unrecognized tags are kept as unknown fields; parseUnknownField returns false on an
            // end-group tag, which stops parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the protobuf exception wraps
      // one.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so the parent also learns of secrets appended before the error.
      onChanged();
    }
  }
  /**
   * Ownership bits: 0x1 for staticSecrets, 0x2 for dynamicSecrets and 0x4 for
   * secondDynamicSecrets. A set bit means that list is a private ArrayList that may be written in
   * place; a clear bit means it must be copied first.
   */
  public int bitField;

  private void ensureStaticSecretsIsMutable() {
    // Copies only while bit 0x1 is clear, then sets the bit, so repeated adds copy at most once.
    if (!((bitField & 0x00000001) != 0)) {
      staticSecrets = new ArrayList<SecretsConfigDump.StaticSecret>(staticSecrets);
      bitField |= 0x00000001;
     }
  }

  private RepeatedFieldBuilderV3 getStaticSecretsFieldBuilder() {
    // Moves the static secrets into a RepeatedFieldBuilderV3 on first use. It passes along whether
    // the list is owned, so the field builder knows whether it may change the list, then nulls the
    // list so the field builder is the only store.
    if (staticSecretsBuilder == null) {
      staticSecretsBuilder = new RepeatedFieldBuilderV3(
              staticSecrets,
              ((bitField & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
      staticSecrets = null;
    }
    return staticSecretsBuilder;
  }

  private void ensureDynamicSecretsIsMutable() {
    // Same copy-on-write step for the first dynamic list, guarded by bit 0x2.
    if (!((bitField & 0x00000002) != 0)) {
      dynamicSecrets = new ArrayList<SecretsConfigDump.DynamicSecret>(dynamicSecrets);
      bitField |= 0x00000002;
     }
  }

  private RepeatedFieldBuilderV3 getDynamicSecretsFieldBuilder() {
    // Same hand-over for the first dynamic list, after which dynamicSecrets is null.
    if (dynamicSecretsBuilder == null) {
      dynamicSecretsBuilder = new RepeatedFieldBuilderV3(
              dynamicSecrets,
              ((bitField & 0x00000002) != 0),
              getParentForChildren(),
              isClean());
      dynamicSecrets = null;
    }
    return dynamicSecretsBuilder;
  }

  private void ensureSecondDynamicSecretsIsMutable() {
    // Same copy-on-write step for the second dynamic list, guarded by bit 0x4.
    if (!((bitField & 0x00000004) != 0)) {
      secondDynamicSecrets = new ArrayList<SecretsConfigDump.DynamicSecret>(secondDynamicSecrets);
      bitField |= 0x00000004;
     }
  }

  private RepeatedFieldBuilderV3 getSecondDynamicSecretsFieldBuilder() {
    // Same hand-over for the second dynamic list, after which secondDynamicSecrets is null.
    if (secondDynamicSecretsBuilder == null) {
      secondDynamicSecretsBuilder = new RepeatedFieldBuilderV3(
              secondDynamicSecrets,
              ((bitField & 0x00000004) != 0),
              getParentForChildren(),
              isClean());
      secondDynamicSecrets = null;
    }
    return secondDynamicSecretsBuilder;
  }
  /**
   * This override and the next one delegate to the base builder unchanged.
   */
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


}
