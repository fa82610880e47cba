/*
 * Builds SecretsConfigDump.StaticSecret messages from a name, a Timestamp last-updated value and
 * an Any secret. The name is a plain field. The two message fields are each held as a plain value
 * or, once a nested builder is asked for, in a SingleFieldBuilderV3 that takes it over. Bits of a
 * mark which of the three fields are set. Data enters through f from an existing message or
 * through g from wire data, and buildPartial copies only the flagged fields into a new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class o0_2 extends GeneratedMessageV3.Builder implements ti.r_2 {
   /**
    * Presence bits: 1 for the name, 2 for the last-updated time, 4 for the secret. For example, a
    * == 5 builds a message with name_ and secret_ set and lastUpdated_ skipped.
    */
   public int a;
   /**
    * Plain timestamp, read only while d is null; c() moves it into d and nulls it.
    */
   public Timestamp c;
   public SingleFieldBuilderV3 d;
   /**
    * Plain secret, read only while f is null; e() moves it into f and nulls it.
    */
   public Any e;
   public SingleFieldBuilderV3 f;
   /**
    * The name starts as the empty string; b() restores that value. It holds either what another
    * message's name_ held or a String read from the wire.
    */
   public Object b = "";

   public o0_2() {
   }

   @Override
   public final SecretsConfigDump.StaticSecret buildPartial() {
      SecretsConfigDump.StaticSecret result = new SecretsConfigDump.StaticSecret(this);
      int a = this.a;
      if (a != 0) {
         if ((a & 1) != 0) {
            // The name is copied exactly as stored, with no conversion.
            result.name_ = this.b;
         }
         if ((a & 2) != 0) {
            SingleFieldBuilderV3 d = this.d;
            // The builder wins when one exists, because c() nulled the plain timestamp when it
            // created d.
            result.lastUpdated_ = d == null ? this.c : (Timestamp) d.build();
         }
         if ((a & 4) != 0) {
            SingleFieldBuilderV3 f = this.f;
            result.secret_ = f == null ? this.e : (Any) f.build();
         }
      }
      this.onBuilt();
      return result;
   }

   /**
    * Resets everything used by clear(): the name returns to empty, all bits drop, and each field
    * builder is disposed so access goes back to the plain values.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      this.b = "";
      this.c = null;
      SingleFieldBuilderV3 d = this.d;
      if (d != null) {
         d.dispose();
         this.d = null;
      }
      this.e = null;
      SingleFieldBuilderV3 f = this.f;
      if (f != null) {
         f.dispose();
         this.f = null;
      }
   }

   @Override
   public final Message build() {
      SecretsConfigDump.StaticSecret result = this.buildPartial();
      // Throws rather than return a message that reports itself as not initialized.
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
   }

   // Lazily creates the field builder for the last-updated timestamp, taking over the plain value.
   public final SingleFieldBuilderV3 c() {
      SingleFieldBuilderV3 d = this.d;
      if (d == null) {
         Timestamp c;
         if (d == null) {
            c = this.c;
            if (c == null) {
               c = Timestamp.getDefaultInstance();
            }
         } else {
            c = (Timestamp) d.getMessage();
         }
         GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
         boolean clean = this.isClean();
         // The new builder reports its changes to this builder's parent and starts clean or dirty
         // to match this builder.
         this.d = new SingleFieldBuilderV3<>(c, parentForChildren, clean);
         // Nulling the plain value leaves d as the only holder of the timestamp.
         this.c = null;
      }
      return this.d;
   }

   // Lazily creates the field builder for the secret, taking over the plain value.
   public final SingleFieldBuilderV3 e() {
      SingleFieldBuilderV3 f = this.f;
      if (f == null) {
         Any e;
         if (f == null) {
            e = this.e;
            if (e == null) {
               e = Any.getDefaultInstance();
            }
         } else {
            e = (Any) f.getMessage();
         }
         GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
         boolean clean = this.isClean();
         this.f = new SingleFieldBuilderV3<>(e, parentForChildren, clean);
         // Nulling the plain value leaves f as the only holder of the secret.
         this.e = null;
      }
      return this.f;
   }

   public final void f(SecretsConfigDump.StaticSecret other) {
      // Merging the default instance changes nothing, so it returns before any state change or
      // notification.
      if (other == SecretsConfigDump.StaticSecret.getDefaultInstance()) {
         return;
      }
      // An empty name in other counts as unset and leaves this builder's name alone, so a merge
      // can replace a name but never clear it.
      if (!other.getName().isEmpty()) {
         // Takes the raw name_ rather than getName(), keeping whatever form the other message
         // stores.
         this.b = other.name_;
         this.a |= 1;
         this.onChanged();
      }
      if (other.hasLastUpdated()) {
         Timestamp lastUpdated = other.getLastUpdated();
         SingleFieldBuilderV3 d = this.d;
         if (d == null) {
            // A timestamp that is already set to a non-default value is merged field by field
            // through a new builder; one that is unset or default is simply replaced.
            if ((this.a & 2) != 0) {
               Timestamp c = this.c;
               if (c != null && c != Timestamp.getDefaultInstance()) {
                  this.a |= 2;
                  this.onChanged();
                  ((Timestamp.Builder) this.c().getBuilder()).mergeFrom(lastUpdated);
               } else {
                  this.c = lastUpdated;
               }
            } else {
               this.c = lastUpdated;
            }
         } else {
            // With a builder already active, the incoming timestamp merges into it.
            d.mergeFrom(lastUpdated);
         }
         this.a |= 2;
         this.onChanged();
      }
      if (other.hasSecret()) {
         Any secretValue = other.getSecret();
         SingleFieldBuilderV3 f = this.f;
         if (f == null) {
            // The secret follows the same rule: a set, non-default Any is merged through a
            // builder, and otherwise it is replaced.
            if ((this.a & 4) != 0) {
               Any e = this.e;
               if (e != null && e != Any.getDefaultInstance()) {
                  this.a |= 4;
                  this.onChanged();
                  ((Any.Builder) this.e().getBuilder()).mergeFrom(secretValue);
               } else {
                  this.e = secretValue;
               }
            } else {
               this.e = secretValue;
            }
         } else {
            f.mergeFrom(secretValue);
         }
         this.a |= 4;
         this.onChanged();
      }
      // Unknown fields of other are merged into this builder's own.
      o0_2 merged = (o0_2) super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final void g(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // getClass() throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      int i = 0;
      while (i == 0) {
         try {
            try {
               int readTag = input.readTag();
               if (readTag != 0) {
                  if (readTag == 10) {
                     // Tag 10 is field 1, length-delimited. readStringRequireUtf8 rejects bytes
                     // that are not valid UTF-8, and a later occurrence overwrites an earlier one.
                     this.b = input.readStringRequireUtf8();
                     this.a |= 1;
                     continue;
                  }
                  if (readTag == 18) {
                     // Tag 18, field 2, merges into the timestamp builder, so repeated occurrences
                     // combine.
                     input.readMessage(this.c().getBuilder(), extensionRegistry);
                     this.a |= 2;
                     continue;
                  }
                  if (readTag == 26) {
                     // Tag 26 is field 3, since (3 << 3) | 2 = 26; it merges the secret into its
                     // builder.
                     input.readMessage(this.e().getBuilder(), extensionRegistry);
                     this.a |= 4;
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
            // The parent is notified even on failure, because fields read before the error have
            // already changed this builder.
            this.onChanged();
            throw e;
         }
      }
      this.onChanged();
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return SecretsConfigDump.StaticSecret.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ti.f_2.i;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ti.f_2.j.ensureFieldAccessorsInitialized(SecretsConfigDump.StaticSecret.class, o0_2.class);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.g(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (o0_2) super.setUnknownFields(unknownFields);
   }

   /**
    * Builder nested under a parent, which receives this builder's change notifications.
    */
   public o0_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (o0_2) super.mergeUnknownFields(unknownFields);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Only a StaticSecret takes the typed merge in f; any other message goes to the generic
      // merge of the base class.
      if (other instanceof SecretsConfigDump.StaticSecret) {
         this.f((SecretsConfigDump.StaticSecret) other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   @Override
   public final boolean isInitialized() {
      // Returns true without checking any field.
      return true;
   }
}
