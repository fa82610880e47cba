/*
 * Accumulates an EndpointsConfigDump from two repeated message fields, static and dynamic endpoint
 * configs, which arrive through a typed merge, a generic merge or decoding of tagged wire input,
 * and are frozen into a message by buildPartial. Each field is stored either as a plain list or,
 * once created, in a RepeatedFieldBuilderV3, and the list is null while that field builder exists.
 * Bits in bitField record whether each plain list is a private mutable copy, so a list can be
 * shared with other messages until the first write copies it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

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
import java.util.Collections;
import java.util.List;

public final class EndpointsConfigDumpBuilder
    extends GeneratedMessageV3.Builder
    implements o_2 {

  /**
   * Plain store for the static configs while staticEndpointConfigsBuilder is null; it may be a
   * shared immutable list unless bit 0x1 of bitField is set, and it is null once the field builder
   * takes over.
   */
  public List<EndpointsConfigDump.StaticEndpointConfig>
      staticEndpointConfigs;
  /**
   * When non-null, this holds the static elements in place of the list and reports their changes
   * to this builder's parent.
   */
  public RepeatedFieldBuilderV3
      staticEndpointConfigsBuilder;

  /**
   * Plain store for the dynamic configs, owned only while bit 0x2 of bitField is set, and null
   * once dynamicEndpointConfigsBuilder exists.
   */
  public List<EndpointsConfigDump.DynamicEndpointConfig>
      dynamicEndpointConfigs;
  public RepeatedFieldBuilderV3
      dynamicEndpointConfigsBuilder;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to the message class and this
    // builder class, resolving them on the first call.
    return ti.g_2.D
        .ensureFieldAccessorsInitialized(
            EndpointsConfigDump.class, EndpointsConfigDumpBuilder.class);
  }

  /**
   * Both lists start as the shared immutable empty list with their bits clear, so the first add
   * copies into a fresh ArrayList instead of writing into the shared one.
   */
  public EndpointsConfigDumpBuilder() {
    staticEndpointConfigs = Collections.emptyList();
    dynamicEndpointConfigs = Collections.emptyList();
  }

  public EndpointsConfigDumpBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // Links this builder to an enclosing builder, so that onChanged notifies that parent.
    super(parent);
    staticEndpointConfigs = Collections.emptyList();
    dynamicEndpointConfigs = Collections.emptyList();
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // super.clear() drops the unknown fields held by the base builder. An existing field builder
    // is emptied rather than discarded, so it stays linked to the parent, and the list stays null
    // so that only one store is active.
    super.clear();
    bitField = 0;
    if (staticEndpointConfigsBuilder == null) {
      staticEndpointConfigs = Collections.emptyList();
    } else {
      staticEndpointConfigs = null;
      staticEndpointConfigsBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    if (dynamicEndpointConfigsBuilder == null) {
      dynamicEndpointConfigs = Collections.emptyList();
    } else {
      dynamicEndpointConfigs = null;
      dynamicEndpointConfigsBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ti.g_2.C;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return EndpointsConfigDump.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Works like buildPartial but throws UninitializedMessageException when the built message
    // reports that it is not initialized; this builder's own isInitialized always returns true.
    EndpointsConfigDump result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final EndpointsConfigDump buildPartial() {
    EndpointsConfigDump result = new EndpointsConfigDump(this);
    // The result receives the list itself, not a copy. Wrapping it unmodifiable and clearing bit
    // 0x1 means the next add on this builder copies first, so the built message never sees later
    // edits. Example: after two adds the bit is set, the build wraps the two-element list, and a
    // third add copies those two elements into a new ArrayList before appending.
    if (staticEndpointConfigsBuilder == null) {
      if (((bitField & 0x00000001) != 0)) {
        staticEndpointConfigs = Collections.unmodifiableList(staticEndpointConfigs);
        bitField = (bitField & ~0x00000001);
      }
      result.a = staticEndpointConfigs;
    } else {
      // With a field builder, its build() supplies the element list instead.
      result.a = staticEndpointConfigsBuilder.build();
    }
    if (dynamicEndpointConfigsBuilder == null) {
      if (((bitField & 0x00000002) != 0)) {
        dynamicEndpointConfigs = Collections.unmodifiableList(dynamicEndpointConfigs);
        bitField = (bitField & ~0x00000002);
      }
      result.b = dynamicEndpointConfigs;
    } else {
      result.b = dynamicEndpointConfigsBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Another EndpointsConfigDump takes the typed path; any other message goes through the base
    // class's descriptor-driven merge.
    if (other instanceof EndpointsConfigDump) {
      mergeFrom((EndpointsConfigDump) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(EndpointsConfigDump other) {
    // Merging the shared default instance would change nothing, so the identity check returns
    // early.
    if (other == EndpointsConfigDump.getDefaultInstance()) return;
    if (staticEndpointConfigsBuilder == null) {
      // An empty local list is replaced by the other message's list itself, with bit 0x1 cleared,
      // so nothing is copied until this builder writes. A non-empty local list is made private
      // first and then extended. Example: 2 local entries plus 3 incoming give an owned list of 5.
      if (!other.a.isEmpty()) {
        if (staticEndpointConfigs.isEmpty()) {
          staticEndpointConfigs = other.a;
          bitField = (bitField & ~0x00000001);
        } else {
          ensureStaticEndpointConfigsIsMutable();
          staticEndpointConfigs.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty field builder is disposed of and the other list is adopted directly. A new
        // field builder is built over that list only when EndpointsConfigDump.d() returns true;
        // otherwise the plain list stays in use.
        if (staticEndpointConfigsBuilder.isEmpty()) {
          staticEndpointConfigsBuilder.dispose();
          staticEndpointConfigsBuilder = null;
          staticEndpointConfigs = other.a;
          bitField = (bitField & ~0x00000001);
          staticEndpointConfigsBuilder = 
            EndpointsConfigDump.d() ?
               getStaticEndpointConfigsFieldBuilder() : null;
        } else {
          // A non-empty field builder simply has the incoming messages appended.
          staticEndpointConfigsBuilder.addAllMessages(other.a);
        }
      }
    }
    // The dynamic configs follow the same steps, using bit 0x2 and
    // EndpointsConfigDump.access$2000().
    if (dynamicEndpointConfigsBuilder == null) {
      if (!other.b.isEmpty()) {
        if (dynamicEndpointConfigs.isEmpty()) {
          dynamicEndpointConfigs = other.b;
          bitField = (bitField & ~0x00000002);
        } else {
          ensureDynamicEndpointConfigsIsMutable();
          dynamicEndpointConfigs.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        if (dynamicEndpointConfigsBuilder.isEmpty()) {
          dynamicEndpointConfigsBuilder.dispose();
          dynamicEndpointConfigsBuilder = null;
          dynamicEndpointConfigs = other.b;
          bitField = (bitField & ~0x00000002);
          dynamicEndpointConfigsBuilder = 
            EndpointsConfigDump.access$2000() ?
               getDynamicEndpointConfigsFieldBuilder() : null;
        } else {
          dynamicEndpointConfigsBuilder.addAllMessages(other.b);
        }
      }
    }
    // Unknown fields from the other message are merged too, and onChanged runs even when both
    // incoming lists were empty.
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
    // A null registry is rejected before any input is consumed.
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
          // field 2: static endpoint configs
          case 18: {
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), a length-delimited message. It
            // is decoded with the nested parser and appended to whichever store is active.
            EndpointsConfigDump.StaticEndpointConfig message =
                input.readMessage(
                    EndpointsConfigDump.StaticEndpointConfig.parser(),
                    extensionRegistry);
            if (staticEndpointConfigsBuilder == null) {
              ensureStaticEndpointConfigsIsMutable();
              staticEndpointConfigs.add(message);
            } else {
              staticEndpointConfigsBuilder.addMessage(message);
            }
            break;
          }
          // field 3: dynamic endpoint configs
          case 26: {
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26); each decoded entry goes to the
            // dynamic list or to its field builder.
            EndpointsConfigDump.DynamicEndpointConfig message =
                input.readMessage(
                    EndpointsConfigDump.DynamicEndpointConfig.parser(),
                    extensionRegistry);
            if (dynamicEndpointConfigsBuilder == null) {
              ensureDynamicEndpointConfigsIsMutable();
              dynamicEndpointConfigs.add(message);
            } else {
              dynamicEndpointConfigsBuilder.addMessage(message);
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
      // Runs even on failure, so the parent also hears about messages appended before the error.
      onChanged();
    }
  }
  /**
   * Bit 0x1 is set while staticEndpointConfigs is a private ArrayList owned by this builder, and
   * bit 0x2 likewise for dynamicEndpointConfigs. A clear bit means the list may be shared and must
   * be copied before any write.
   */
  public int bitField;

  private void ensureStaticEndpointConfigsIsMutable() {
    // Copy-on-write: the list is copied into a new ArrayList only while bit 0x1 is clear, and the
    // bit is then set so later adds write in place.
    if (!((bitField & 0x00000001) != 0)) {
      staticEndpointConfigs = new ArrayList<EndpointsConfigDump.StaticEndpointConfig>(staticEndpointConfigs);
      bitField |= 0x00000001;
     }
  }

  private RepeatedFieldBuilderV3 getStaticEndpointConfigsFieldBuilder() {
    // Moves the static elements into a RepeatedFieldBuilderV3 on first use. It passes along
    // whether the list is owned, so the field builder knows whether it may mutate that list, then
    // nulls the list so the field builder becomes the only store.
    if (staticEndpointConfigsBuilder == null) {
      staticEndpointConfigsBuilder = new RepeatedFieldBuilderV3(
              staticEndpointConfigs,
              ((bitField & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
      staticEndpointConfigs = null;
    }
    return staticEndpointConfigsBuilder;
  }

  private void ensureDynamicEndpointConfigsIsMutable() {
    // Same copy-on-write step for the dynamic list, guarded by bit 0x2.
    if (!((bitField & 0x00000002) != 0)) {
      dynamicEndpointConfigs = new ArrayList<EndpointsConfigDump.DynamicEndpointConfig>(dynamicEndpointConfigs);
      bitField |= 0x00000002;
     }
  }

  private RepeatedFieldBuilderV3 getDynamicEndpointConfigsFieldBuilder() {
    // Same hand-over for the dynamic list, after which dynamicEndpointConfigs is null.
    if (dynamicEndpointConfigsBuilder == null) {
      dynamicEndpointConfigsBuilder = new RepeatedFieldBuilderV3(
              dynamicEndpointConfigs,
              ((bitField & 0x00000002) != 0),
              getParentForChildren(),
              isClean());
      dynamicEndpointConfigs = null;
    }
    return dynamicEndpointConfigsBuilder;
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
