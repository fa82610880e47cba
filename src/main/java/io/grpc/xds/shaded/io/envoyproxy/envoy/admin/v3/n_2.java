/*
 * Builds StaticEndpointConfig messages, which carry an Any endpoint config and a Timestamp
 * last-updated value. Each field is held either as a plain message or, once a nested builder is
 * asked for, inside a SingleFieldBuilderV3 that takes it over. Bits 1 and 2 of a record which
 * fields are set. Values come in through f from an existing message or through g from wire data,
 * and buildPartial copies only the flagged fields into a new message; the mergeFrom, clear and
 * build overrides route to these helpers.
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

public final class n_2 extends GeneratedMessageV3.Builder implements ti.j_2 {
   /**
    * Presence bits: 1 for the endpoint config, 2 for the last-updated time. buildPartial skips any
    * field whose bit is clear, so a == 2 yields a message with only lastUpdated_ set.
    */
   public int a;
   /**
    * Plain endpoint config, read only while c is null; c() moves it into a builder and nulls it.
    */
   public Any b;
   public SingleFieldBuilderV3 c;
   /**
    * Plain timestamp, read only while e is null, paired with e the same way b is paired with c.
    */
   public Timestamp d;
   public SingleFieldBuilderV3 e;

   @Override
   public final EndpointsConfigDump.StaticEndpointConfig buildPartial() {
      EndpointsConfigDump.StaticEndpointConfig result = new EndpointsConfigDump.StaticEndpointConfig(this);
      int a = this.a;
      // The zero check skips both field tests when nothing was set.
      if (a != 0) {
         if ((a & 1) != 0) {
            SingleFieldBuilderV3 c = this.c;
            // The builder's state wins when one exists, because c() nulled b when it created the
            // builder.
            result.endpointConfig_ = c == null ? this.b : (Any) c.build();
         }
         if ((a & 2) != 0) {
            SingleFieldBuilderV3 e = this.e;
            result.lastUpdated_ = e == null ? this.d : (Timestamp) e.build();
         }
      }
      this.onBuilt();
      return result;
   }

   /**
    * Resets everything used by clear(): both bits drop and each field builder is disposed and
    * dropped, so later access goes back to the plain values until c() or e() creates a new
    * builder.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      this.b = null;
      SingleFieldBuilderV3 c = this.c;
      if (c != null) {
         c.dispose();
         this.c = null;
      }
      this.d = null;
      SingleFieldBuilderV3 e = this.e;
      if (e != null) {
         e.dispose();
         this.e = null;
      }
   }

   @Override
   public final Message build() {
      EndpointsConfigDump.StaticEndpointConfig result = this.buildPartial();
      // Throws rather than return a message that reports itself as not initialized.
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
   }

   // Lazily creates the field builder for the endpoint config, taking over the plain value.
   public final SingleFieldBuilderV3 c() {
      SingleFieldBuilderV3 c = this.c;
      if (c == null) {
         Any b;
         if (c == null) {
            b = this.b;
            if (b == null) {
               b = Any.getDefaultInstance();
            }
         } else {
            b = (Any) c.getMessage();
         }
         GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
         boolean clean = this.isClean();
         // The new builder reports its changes to this builder's parent and starts clean or dirty
         // to match this builder.
         this.c = new SingleFieldBuilderV3<>(b, parentForChildren, clean);
         // Nulling the plain value leaves the builder as the only holder of the field.
         this.b = null;
      }
      return this.c;
   }

   // Lazily creates the field builder for the last-updated timestamp, taking over the plain value.
   public final SingleFieldBuilderV3 e() {
      SingleFieldBuilderV3 e = this.e;
      if (e == null) {
         Timestamp d;
         if (e == null) {
            d = this.d;
            if (d == null) {
               d = Timestamp.getDefaultInstance();
            }
         } else {
            d = (Timestamp) e.getMessage();
         }
         GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
         boolean clean = this.isClean();
         this.e = new SingleFieldBuilderV3<>(d, parentForChildren, clean);
         this.d = null;
      }
      return this.e;
   }

   public final void f(EndpointsConfigDump.StaticEndpointConfig other) {
      // Merging the default instance changes nothing, so it returns before touching state or
      // notifying the parent.
      if (other == EndpointsConfigDump.StaticEndpointConfig.getDefaultInstance()) {
         return;
      }
      if (other.hasEndpointConfig()) {
         Any endpointConfig = other.getEndpointConfig();
         SingleFieldBuilderV3 c = this.c;
         if (c == null) {
            // A field that is already set to a non-default value is merged field by field through
            // a new builder; a field that is unset or holds the default is simply replaced by the
            // incoming value.
            if ((this.a & 1) != 0) {
               Any b = this.b;
               if (b != null && b != Any.getDefaultInstance()) {
                  this.a |= 1;
                  this.onChanged();
                  ((Any.Builder) this.c().getBuilder()).mergeFrom(endpointConfig);
               } else {
                  this.b = endpointConfig;
               }
            } else {
               this.b = endpointConfig;
            }
         } else {
            // With a builder already active, the incoming config merges into it.
            c.mergeFrom(endpointConfig);
         }
         this.a |= 1;
         this.onChanged();
      }
      if (other.hasLastUpdated()) {
         Timestamp lastUpdated = other.getLastUpdated();
         SingleFieldBuilderV3 e = this.e;
         if (e == null) {
            if ((this.a & 2) != 0) {
               Timestamp d = this.d;
               if (d != null && d != Timestamp.getDefaultInstance()) {
                  this.a |= 2;
                  this.onChanged();
                  ((Timestamp.Builder) this.e().getBuilder()).mergeFrom(lastUpdated);
               } else {
                  this.d = lastUpdated;
               }
            } else {
               this.d = lastUpdated;
            }
         } else {
            e.mergeFrom(lastUpdated);
         }
         this.a |= 2;
         this.onChanged();
      }
      // Unknown fields of other are merged into this builder's own.
      n_2 merged = (n_2) super.mergeUnknownFields(other.getUnknownFields());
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
                  // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; the
                  // length-delimited config is merged straight into the nested builder.
                  if (readTag == 10) {
                     input.readMessage(this.c().getBuilder(), extensionRegistry);
                     this.a |= 1;
                     continue;
                  }
                  // Tag 18 is field 2, the last-updated Timestamp. Because it merges into a
                  // builder, repeated occurrences combine rather than replace.
                  if (readTag == 18) {
                     input.readMessage(this.e().getBuilder(), extensionRegistry);
                     this.a |= 2;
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
      return EndpointsConfigDump.StaticEndpointConfig.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ti.g_2.E;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ti.g_2.F.ensureFieldAccessorsInitialized(EndpointsConfigDump.StaticEndpointConfig.class, n_2.class);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.g(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (n_2) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (n_2) super.mergeUnknownFields(unknownFields);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Only a StaticEndpointConfig takes the typed merge in f; any other message goes to the
      // generic merge of the base class.
      if (other instanceof EndpointsConfigDump.StaticEndpointConfig) {
         this.f((EndpointsConfigDump.StaticEndpointConfig) other);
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

   public n_2() {
   }

   /**
    * Builder nested under a parent, which receives this builder's change notifications.
    */
   public n_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
