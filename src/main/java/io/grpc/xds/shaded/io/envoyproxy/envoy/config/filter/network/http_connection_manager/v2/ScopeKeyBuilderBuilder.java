/*
 * Mutable builder for the scope key message, whose only content is a repeated list of fragment
 * messages. The list exists in one of two forms: a plain List in fragments, or a
 * RepeatedFieldBuilderV3 in fragmentsBuilder with fragments set to null, and the clearing, merging
 * and building methods each branch on which form is active. Fragments arrive through
 * mergeScopeKeyBuilder, which takes another message's list, or through mergeFromStream, which adds
 * one fragment per tag-10 record. buildPartial then freezes the list and shares it with the new
 * message, copying again before any later add.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoy.rds.builders.HttpConnectionManagerProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScopeKeyBuilderBuilder extends GeneratedMessageV3.Builder implements ExtraMessageOrBuilder {
  // Bit 0 set when fragments is a private mutable copy.
  public int bitField;
  /**
   * Starts as the shared empty list and may later be the very list of another message, so it is
   * replaced by an ArrayList copy before anything is added.
   */
  public List fragments = Collections.emptyList();

  /**
   * Null unless the field-builder form is in use; when it is set, it owns the fragments and the
   * plain fragments field is null.
   */
  public RepeatedFieldBuilderV3 fragmentsBuilder;

  public ScopeKeyBuilderBuilder() {
  }

  public ScopeKeyBuilderBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return HttpConnectionManagerProto.scopeKeyBuilderFieldAccessorTable.ensureFieldAccessorsInitialized(ScopedRoutes.ScopeKeyBuilder.class, ScopeKeyBuilderBuilder.class);
  }

  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * The plain form goes back to the shared empty list, while an existing field builder is kept and
   * emptied rather than discarded.
   */
  public final void clearFields() {
    super.clear();
    this.bitField = 0;
    if (this.fragmentsBuilder == null) {
      this.fragments = Collections.emptyList();
    } else {
      this.fragments = null;
      this.fragmentsBuilder.clear();
    }
    this.bitField &= -2;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return HttpConnectionManagerProto.scopeKeyBuilderDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.ScopeKeyBuilder.getDefaultInstance();
  }

  public final Message build() {
    ScopedRoutes.ScopeKeyBuilder result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * If the builder holds a private mutable copy, that copy is wrapped unmodifiable and bit 0 is
   * cleared before the message takes it. A later add on this builder then copies first instead of
   * changing the built message's list.
   */
  public final ScopedRoutes.ScopeKeyBuilder buildPartial() {
    ScopedRoutes.ScopeKeyBuilder result = new ScopedRoutes.ScopeKeyBuilder(this);
    if (this.fragmentsBuilder == null) {
      if ((this.bitField & 0x1) != 0) {
        this.fragments = Collections.unmodifiableList(this.fragments);
        this.bitField &= -2;
      }
      result.fragments = this.fragments;
    } else {
      result.fragments = this.fragmentsBuilder.build();
    }
    onBuilt();
    return result;
  }

  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScopedRoutes.ScopeKeyBuilder) {
      mergeScopeKeyBuilder((ScopedRoutes.ScopeKeyBuilder) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeScopeKeyBuilder(ScopedRoutes.ScopeKeyBuilder other) {
    // Returns at once for the default instance, skipping even the change notification.
    if (other == ScopedRoutes.ScopeKeyBuilder.getDefaultInstance()) {
      return;
    }
    if (this.fragmentsBuilder == null) {
      if (!other.fragments.isEmpty()) {
        // An empty local list simply shares the other message's list, with bit 0 cleared.
        // Otherwise the lists are appended in order after a private copy if one is needed: 2 local
        // fragments plus 3 merged give 5 elements.
        if (this.fragments.isEmpty()) {
          this.fragments = other.fragments;
          this.bitField &= -2;
        } else {
          if ((this.bitField & 0x1) == 0) {
            this.fragments = new ArrayList(this.fragments);
            this.bitField |= 0x1;
          }
          this.fragments.addAll(other.fragments);
        }
        onChanged();
      }
    } else if (!other.fragments.isEmpty()) {
      // An empty field builder is disposed and the other list is adopted. A new field builder
      // wrapping that list is created only when alwaysUseFieldBuilders is set; otherwise the
      // plain-list form takes over.
      if (this.fragmentsBuilder.isEmpty()) {
        this.fragmentsBuilder.dispose();
        this.fragmentsBuilder = null;
        this.fragments = other.fragments;
        this.bitField &= -2;
        RepeatedFieldBuilderV3 newFragmentsBuilder = null;
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          newFragmentsBuilder = new RepeatedFieldBuilderV3(this.fragments, ((this.bitField & 0x1) != 0), getParentForChildren(), isClean());
          this.fragments = null;
        }
        this.fragmentsBuilder = newFragmentsBuilder;
      } else {
        this.fragmentsBuilder.addAllMessages(other.fragments);
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Reads records until tag 0 or until parseUnknownField returns false, and keeps other unknown
   * tags as unknown fields. Each tag-10 record is parsed as one fragment and appended in stream
   * order.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
          case 10:
            ScopedRoutes.ScopeKeyBuilder.FragmentBuilder m = (ScopedRoutes.ScopeKeyBuilder.FragmentBuilder) input.readMessage(ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.parser(), extensionRegistry);
            if (this.fragmentsBuilder == null) {
              if ((this.bitField & 0x1) == 0) {
                this.fragments = new ArrayList(this.fragments);
                this.bitField |= 0x1;
              }
              this.fragments.add(m);
              break;
            }
            this.fragmentsBuilder.addMessage(m);
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when one caused the parse error, so
      // I/O failures surface as such.
      throw e.unwrapIOException();
    } finally {
      // Runs in finally so the parent is notified even of fragments added before a failure.
      onChanged();
    }
  }


  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ScopeKeyBuilderBuilder) super.setUnknownFields(unknownFields);
  }


  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ScopeKeyBuilderBuilder) super.mergeUnknownFields(unknownFields);
  }
}
