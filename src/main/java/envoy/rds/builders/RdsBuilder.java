/*
 * Mutable protobuf builder for an Rds message with two fields, a ConfigSource and a route
 * configuration name. Values arrive by merging another Rds or by parsing wire bytes. bitField
 * records which fields hold values, and buildPartial copies only those flagged fields into the new
 * message. The config source is held either as a plain value in configSource or inside
 * configSourceBuilder, and getConfigSourceFieldBuilder moves it from the first to the second. Each
 * mutation ends with onChanged so an enclosing builder learns of the change.
 */
package envoy.rds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.Rds;

import java.io.IOException;

public final class RdsBuilder extends GeneratedMessageV3.Builder implements RdsOrBuilder {
   /**
    * Presence flags: 1 means the config source was set and 2 means the route config name was set,
    * so a value of 3 means both were set.
    */
   public int bitField;
   public ConfigSource configSource;
   /**
    * Stays null until getConfigSourceFieldBuilder runs; from then on it holds the field and
    * configSource stays null.
    */
   public SingleFieldBuilderV3 configSourceBuilder;
   /**
    * Declared as Object because merge copies the other message's raw routeConfigName_ into it,
    * while parsing stores a String. The empty string marks it as unset.
    */
   public Object routeConfigName;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HttpConnectionManagerProto.rdsFieldAccessorTable.ensureFieldAccessorsInitialized(Rds.class, RdsBuilder.class);
   }

   public RdsBuilder() {
      this.routeConfigName = "";
   }

   public RdsBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.routeConfigName = "";
   }

   /**
    * Returns every field to its empty state. The nested builder is disposed before its reference
    * is dropped so it is detached from this builder.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.configSource = null;
      if (this.configSourceBuilder != null) {
         this.configSourceBuilder.dispose();
         this.configSourceBuilder = null;
      }

      this.routeConfigName = "";
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return HttpConnectionManagerProto.rdsDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return Rds.getDefaultInstance();
   }

   /**
    * Unlike buildPartial, this throws if the result reports itself uninitialized.
    */
   public final Message build() {
      Rds result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final Rds buildPartial() {
      Rds result = new Rds(this);
      // Snapshot of the presence flags; when it is 0 neither field of the result is assigned here.
      int bits = this.bitField;
      if (bits != 0) {
         if ((bits & 1) != 0) {
            if (this.configSourceBuilder == null) {
               result.configSource_ = this.configSource;
            } else {
               // In builder mode the nested ConfigSource is built from the nested builder's
               // current state.
               result.configSource_ = (ConfigSource)this.configSourceBuilder.build();
            }
         }

         if ((bits & 2) != 0) {
            result.routeConfigName_ = this.routeConfigName;
         }
      }

      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RdsBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RdsBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * Only an Rds gets the field-aware merge; any other message falls back to the base class's
    * descriptor-driven merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof Rds) {
         this.mergeRds((Rds)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeRds(Rds other) {
      // Identity check against the shared default instance: merging it returns at once, skipping
      // unknown fields and onChanged.
      if (other == Rds.getDefaultInstance()) {
         return;
      } else {
         if (other.hasConfigSource()) {
            ConfigSource source = other.getConfigSource();
            if (this.configSourceBuilder == null) {
               // A value that is already set and not the default must be merged field by field, so
               // the nested builder is created from it first. Otherwise the incoming message
               // simply replaces the reference, e.g. an unset source becomes other's.
               if ((this.bitField & 1) != 0 && this.configSource != null && this.configSource != ConfigSource.getDefaultInstance()) {
                  this.bitField |= 1;
                  this.onChanged();
                  ((ConfigSource.Builder)this.getConfigSourceFieldBuilder().getBuilder()).mergeFrom(source);
               } else {
                  this.configSource = source;
               }
            } else {
               this.configSourceBuilder.mergeFrom(source);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // Only a non-empty name overwrites: merging "" onto "a" keeps "a", while merging "b" onto
         // "a" yields "b".
         if (!other.getRouteConfigName().isEmpty()) {
            this.routeConfigName = other.routeConfigName_;
            this.bitField |= 2;
            this.onChanged();
         }

         // Unknown fields from other are merged into this builder's own.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Nothing is checked, so the builder always reports itself initialized.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      this.parseFields(input, registry);
      return this;
   }

   /**
    * Reads tag by tag until tag 0, which marks the end of input, or until parseUnknownField
    * returns false. A null registry throws before anything is read.
    */
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      if (registry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               try {
                  // A tag is the field number shifted left three bits plus the wire type, so 10 =
                  // 1*8+2 and 18 = 2*8+2; both are length-delimited.
                  int tag = input.readTag();
                  if (tag != 0) {
                     // tag 10: field 1 (config source), tag 18: field 2 (route config name)
                     if (tag == 10) {
                        // Parses straight into the nested builder, so a second occurrence merges
                        // into the config source instead of replacing it.
                        input.readMessage(this.getConfigSourceFieldBuilder().getBuilder(), registry);
                        this.bitField |= 1;
                     } else if (tag == 18) {
                        // Fails on bytes that are not valid UTF-8; when the name appears twice,
                        // the last value wins.
                        this.routeConfigName = input.readStringRequireUtf8();
                        this.bitField |= 2;
                     } else if (!super.parseUnknownField(input, registry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Rethrows the wrapped IOException when there is one, otherwise the protobuf
                  // exception itself.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even when parsing fails, so fields read before the error stay set and the
            // parent is still notified.
            this.onChanged();
         }
      }
   }

   /**
    * Lazily switches the config source into builder mode. The current value, or the default
    * instance when unset, seeds the nested builder, and configSource is then nulled so only one
    * copy exists.
    */
   public final SingleFieldBuilderV3 getConfigSourceFieldBuilder() {
      if (this.configSourceBuilder == null) {
         ConfigSource source = this.configSource;
         if (source == null) {
            source = ConfigSource.getDefaultInstance();
         }

         this.configSourceBuilder = new SingleFieldBuilderV3(source, this.getParentForChildren(), this.isClean());
         this.configSource = null;
      }

      return this.configSourceBuilder;
   }
}
