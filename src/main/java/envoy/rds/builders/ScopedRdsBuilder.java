/*
 * Mutable protobuf builder for a ScopedRds message holding one ConfigSource for scoped route
 * discovery. The field is filled by merging another ScopedRds or by parsing wire bytes. Bit 1 of
 * bitField marks it as set, and buildPartial copies it only then. The value lives in
 * scopedRdsConfigSource until getScopedRdsConfigSourceFieldBuilder moves it into
 * scopedRdsConfigSourceBuilder. After that move the nested builder is the only holder.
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
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRds;

import java.io.IOException;

public final class ScopedRdsBuilder extends GeneratedMessageV3.Builder implements ScopedRdsOrBuilder {
   /**
    * Uses only bit 1, which is set once the scoped RDS config source has a value.
    */
   public int bitField;
   public ConfigSource scopedRdsConfigSource;
   /**
    * Created lazily; while non-null, scopedRdsConfigSource is null and this builder carries the
    * field.
    */
   public SingleFieldBuilderV3 scopedRdsConfigSourceBuilder;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HttpConnectionManagerProto.scopedRdsFieldAccessorTable.ensureFieldAccessorsInitialized(ScopedRds.class, ScopedRdsBuilder.class);
   }

   public ScopedRdsBuilder() {
   }

   public ScopedRdsBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Resets flags and value, disposing any nested builder so it no longer refers back to this one.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.scopedRdsConfigSource = null;
      if (this.scopedRdsConfigSourceBuilder != null) {
         this.scopedRdsConfigSourceBuilder.dispose();
         this.scopedRdsConfigSourceBuilder = null;
      }
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return HttpConnectionManagerProto.scopedRdsDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return ScopedRds.getDefaultInstance();
   }

   /**
    * Adds an initialization check on top of buildPartial and throws if it fails.
    */
   public final Message build() {
      ScopedRds result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final ScopedRds buildPartial() {
      ScopedRds result = new ScopedRds(this);
      int bits = this.bitField;
      // With bit 1 clear the config source is not assigned on the result at all.
      if (bits != 0 && (bits & 1) != 0) {
         if (this.scopedRdsConfigSourceBuilder == null) {
            result.scopedRdsConfigSource_ = this.scopedRdsConfigSource;
         } else {
            // Builds the nested ConfigSource from the nested builder's current state.
            result.scopedRdsConfigSource_ = (ConfigSource)this.scopedRdsConfigSourceBuilder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ScopedRdsBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ScopedRdsBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * Non-ScopedRds messages go through the base class's reflective merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ScopedRds) {
         this.mergeScopedRds((ScopedRds)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeScopedRds(ScopedRds other) {
      // Reference comparison: merging the default instance returns before anything, including
      // unknown fields, is touched.
      if (other == ScopedRds.getDefaultInstance()) {
         return;
      } else {
         if (other.hasScopedRdsConfigSource()) {
            ConfigSource source = other.getScopedRdsConfigSource();
            if (this.scopedRdsConfigSourceBuilder == null) {
               // An existing non-default source is merged field by field via the nested builder;
               // an unset or default one is simply replaced by other's reference.
               if ((this.bitField & 1) != 0 && this.scopedRdsConfigSource != null && this.scopedRdsConfigSource != ConfigSource.getDefaultInstance()) {
                  this.bitField |= 1;
                  this.onChanged();
                  ((ConfigSource.Builder)this.getScopedRdsConfigSourceFieldBuilder().getBuilder()).mergeFrom(source);
               } else {
                  this.scopedRdsConfigSource = source;
               }
            } else {
               this.scopedRdsConfigSourceBuilder.mergeFrom(source);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // Other's unknown fields are merged in even when its config source was absent.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Always true; the builder itself checks nothing.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      this.parseFields(input, registry);
      return this;
   }

   /**
    * Stops at tag 0 or when parseUnknownField returns false; a null registry fails fast with
    * NullPointerException.
    */
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      if (registry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               try {
                  // Tag 10 is field 1 with the length-delimited wire type 2, computed as 1*8+2.
                  int tag = input.readTag();
                  if (tag != 0) {
                     // tag 10: field 1 (scoped RDS config source)
                     if (tag == 10) {
                        // Decodes into the nested builder, so a field appearing twice in the input
                        // is merged rather than replaced.
                        input.readMessage(this.getScopedRdsConfigSourceFieldBuilder().getBuilder(), registry);
                        this.bitField |= 1;
                     } else if (!super.parseUnknownField(input, registry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Unwraps an underlying IOException when present, otherwise throws the protobuf
                  // exception.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Executes on both success and failure, so values parsed before an error remain and
            // onChanged still fires.
            this.onChanged();
         }
      }
   }

   /**
    * On first call, wraps the current value, or the default ConfigSource when unset, in a new
    * nested builder and nulls the plain field so the value has one owner.
    */
   public final SingleFieldBuilderV3 getScopedRdsConfigSourceFieldBuilder() {
      if (this.scopedRdsConfigSourceBuilder == null) {
         ConfigSource source = this.scopedRdsConfigSource;
         if (source == null) {
            source = ConfigSource.getDefaultInstance();
         }

         this.scopedRdsConfigSourceBuilder = new SingleFieldBuilderV3(source, this.getParentForChildren(), this.isClean());
         this.scopedRdsConfigSource = null;
      }

      return this.scopedRdsConfigSourceBuilder;
   }
}
