/*
 * Builds ListenersConfigDump messages from a version string and two repeated lists, one of static
 * and one of dynamic listeners. Each list is kept either as a plain List (c and e) or inside a
 * RepeatedFieldBuilderV3 (d and f). The lists are copy-on-write: one may be shared with another
 * message or an earlier build until this builder copies it into its own ArrayList. Merging goes
 * through c, parsing through e, and buildPartial hands each list to the new message.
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

public final class p_2 extends GeneratedMessageV3.Builder implements ListenersConfigDumpOrBuilder {
   /**
    * Bit 1 marks the version as set. Bits 2 and 4 mark that c or e is an ArrayList this builder
    * owns and may add to. For example, after two static listeners are parsed, bit 2 is set;
    * buildPartial then wraps c and clears the bit, so a third add copies the list first.
    */
   public int a;
   public RepeatedFieldBuilderV3 d;
   public RepeatedFieldBuilderV3 f;
   /**
    * Version string; empty means unset.
    */
   public Object b = "";
   /**
    * Static listeners. It starts as the shared empty list and is replaced by an owned ArrayList on
    * the first add; it is null while d holds the field.
    */
   public List c = Collections.emptyList();
   /**
    * Dynamic listeners, handled like c but paired with f and bit 4.
    */
   public List e = Collections.emptyList();

   public p_2() {
   }

   @Override
   public final ListenersConfigDump buildPartial() {
      ListenersConfigDump result = new ListenersConfigDump(this);
      RepeatedFieldBuilderV3 d = this.d;
      if (d == null) {
         if ((this.a & 2) != 0) {
            // Wrapping the list and clearing the bit hands it to the message read-only. The next
            // add in this builder copies it first, so the built message never sees later changes.
            this.c = Collections.unmodifiableList(this.c);
            this.a &= ~2;
         }
         result.staticListeners_ = this.c;
      } else {
         result.staticListeners_ = d.build();
      }
      RepeatedFieldBuilderV3 f = this.f;
      if (f == null) {
         if ((this.a & 4) != 0) {
            this.e = Collections.unmodifiableList(this.e);
            this.a &= ~4;
         }
         result.dynamicListeners_ = this.e;
      } else {
         result.dynamicListeners_ = f.build();
      }
      int a = this.a;
      // The version is copied only when bit 1 is set.
      if (a != 0 && (a & 1) != 0) {
         result.versionInfo_ = this.b;
      }
      this.onBuilt();
      return result;
   }

   /**
    * Resets everything used by clear(). An existing field builder is cleared and kept rather than
    * disposed, and its plain list stays null because the builder holds the field; without a
    * builder the list returns to the shared empty list.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      this.b = "";
      RepeatedFieldBuilderV3 d = this.d;
      if (d == null) {
         this.c = Collections.emptyList();
      } else {
         this.c = null;
         d.clear();
      }
      this.a &= ~2;
      RepeatedFieldBuilderV3 f = this.f;
      if (f == null) {
         this.e = Collections.emptyList();
      } else {
         this.e = null;
         f.clear();
      }
      this.a &= ~4;
   }

   @Override
   public final Message build() {
      ListenersConfigDump result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
   }

   public final void c(ListenersConfigDump other) {
      if (other == ListenersConfigDump.getDefaultInstance()) {
         return;
      }
      // An empty version in other leaves this builder's version unchanged.
      boolean empty = other.getVersionInfo().isEmpty();
      boolean isMutable = true;
      if (!empty) {
         this.b = other.versionInfo_;
         this.a |= 1;
         this.onChanged();
      }
      RepeatedFieldBuilderV3 d = this.d;
      RepeatedFieldBuilderV3 dynamicBuilder = null;
      if (d == null) {
         // With no builder, an empty local list adopts other's list without copying and clears bit
         // 2, so the list stays read-only here. A non-empty local list is first copied into an
         // owned ArrayList if not owned already, then extended. For example, a shared [A] merged
         // with [B, C] becomes a new list [A], bit 2 is set, and the result is [A, B, C].
         if (!other.staticListeners_.isEmpty()) {
            if (this.c.isEmpty()) {
               this.c = other.staticListeners_;
               this.a &= ~2;
            } else {
               if ((this.a & 2) == 0) {
                  this.c = new ArrayList<>(this.c);
                  this.a |= 2;
               }
               this.c.addAll(other.staticListeners_);
            }
            this.onChanged();
         }
      } else if (!other.staticListeners_.isEmpty()) {
         if (this.d.isEmpty()) {
            // An empty field builder is dropped and only recreated when field builders are always used.
            this.d.dispose();
            this.d = null;
            this.c = other.staticListeners_;
            this.a &= ~2;
            RepeatedFieldBuilderV3 staticBuilder;
            if (ListenersConfigDump.access$2800()) {
               if (this.d == null) {
                  // The recreated builder wraps the adopted list, and c is nulled because the
                  // builder now holds the field.
                  this.d = new RepeatedFieldBuilderV3<>(this.c, (this.a & 2) != 0, this.getParentForChildren(), this.isClean());
                  this.c = null;
               }
               staticBuilder = this.d;
            } else {
               staticBuilder = null;
            }
            this.d = staticBuilder;
         } else {
            // A non-empty builder appends other's listeners after its own.
            this.d.addAllMessages(other.staticListeners_);
         }
      }
      // Dynamic listeners follow the same rules as static ones, using e, f and bit 4.
      if (this.f == null) {
         if (!other.dynamicListeners_.isEmpty()) {
            if (this.e.isEmpty()) {
               this.e = other.dynamicListeners_;
               this.a &= ~4;
            } else {
               if ((this.a & 4) == 0) {
                  this.e = new ArrayList<>(this.e);
                  this.a |= 4;
               }
               this.e.addAll(other.dynamicListeners_);
            }
            this.onChanged();
         }
      } else if (!other.dynamicListeners_.isEmpty()) {
         if (this.f.isEmpty()) {
            this.f.dispose();
            this.f = null;
            this.e = other.dynamicListeners_;
            this.a &= ~4;
            if (ListenersConfigDump.access$2900()) {
               if (this.f == null) {
                  this.f = new RepeatedFieldBuilderV3<>(this.e, (this.a & 4) == 0 ? false : isMutable, this.getParentForChildren(), this.isClean());
                  this.e = null;
               }
               dynamicBuilder = this.f;
            }
            this.f = dynamicBuilder;
         } else {
            this.f.addAllMessages(other.dynamicListeners_);
         }
      }
      // Unknown fields of other are merged into this builder's own.
      p_2 merged = (p_2) super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // getClass() throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      int i = 0;
      while (i == 0) {
         try {
            try {
               int readTag = input.readTag();
               if (readTag != 0) {
                  if (readTag == 10) {
                     // Tag 10, field 1, is the version; invalid UTF-8 is rejected, and a later
                     // occurrence overwrites an earlier one.
                     this.b = input.readStringRequireUtf8();
                     this.a |= 1;
                     continue;
                  }
                  if (readTag == 18) {
                     // Each tag-18 occurrence parses one StaticListener and appends it, so
                     // repeated entries build up in wire order.
                     ListenersConfigDump.StaticListener listener = input.readMessage(ListenersConfigDump.StaticListener.parser(), extensionRegistry);
                     RepeatedFieldBuilderV3 d = this.d;
                     if (d == null) {
                        // A list not yet owned (bit 2 clear) is copied before the first add, so a
                        // shared list is never changed.
                        if ((this.a & 2) == 0) {
                           this.c = new ArrayList<>(this.c);
                           this.a |= 2;
                        }
                        this.c.add(listener);
                        continue;
                     }
                     d.addMessage(listener);
                     continue;
                  }
                  if (readTag == 26) {
                     // Tag 26, field 3, appends one DynamicListener the same way, with e, f and
                     // bit 4.
                     ListenersConfigDump.DynamicListener listener = input.readMessage(ListenersConfigDump.DynamicListener.parser(), extensionRegistry);
                     RepeatedFieldBuilderV3 f = this.f;
                     if (f == null) {
                        if ((this.a & 4) == 0) {
                           this.e = new ArrayList<>(this.e);
                           this.a |= 4;
                        }
                        this.e.add(listener);
                        continue;
                     }
                     f.addMessage(listener);
                     continue;
                  }
                  // Any other tag is stored as an unknown field; a false result ends the loop.
                  if (super.parseUnknownField(input, extensionRegistry, readTag)) {
                     continue;
                  }
               }
               // End of input or an end-group tag stops the loop.
               i = 1;
            } catch (InvalidProtocolBufferException e) {
               // unwrapIOException rethrows the underlying IOException when the protocol error
               // wraps one.
               throw e.unwrapIOException();
            }
         } catch (Throwable e) {
            // The parent is notified even on failure, because listeners read before the error are
            // already in this builder.
            this.onChanged();
            throw e;
         }
      }
      this.onChanged();
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return ListenersConfigDump.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ti.g_2.c;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ti.g_2.d.ensureFieldAccessorsInitialized(ListenersConfigDump.class, p_2.class);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.e(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (p_2) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (p_2) super.mergeUnknownFields(unknownFields);
   }

   /**
    * Builder nested under a parent, which receives this builder's change notifications.
    */
   public p_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Only a ListenersConfigDump takes the typed merge in c; any other message goes to the
      // generic merge of the base class.
      if (other instanceof ListenersConfigDump) {
         this.c((ListenersConfigDump) other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }
}
