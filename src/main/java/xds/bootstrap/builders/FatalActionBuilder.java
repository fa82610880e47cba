/*
 * Builds a FatalAction message that holds one optional nested TypedExtensionConfig, with bit 1 of
 * bitField0_ marking that it was set. The nested value lives in one of two places: as a plain
 * message in config, or, once getConfigFieldBuilder has run, inside configBuilder, which takes it
 * over and nulls config. Every method therefore checks configBuilder first to find the current
 * value. Data comes in through mergeFrom from another message or through readFrom over wire bytes,
 * and buildPartial snapshots the current state into a new message.
 */
package xds.bootstrap.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.TypedExtensionConfigBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.FatalAction;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;

import java.io.IOException;

public final class FatalActionBuilder extends GeneratedMessageV3.Builder implements FatalActionOrBuilder {
   /**
    * Presence bits: bit 1 (value 1) means config was set; zero means buildPartial has nothing to
    * copy.
    */
   public int bitField0_;
   /**
    * Holds the nested config only while configBuilder is null; getConfigFieldBuilder moves it into
    * the builder and clears this field.
    */
   public TypedExtensionConfig config;
   /**
    * Created lazily; once non-null it, not config, holds the current nested message.
    */
   public SingleFieldBuilderV3 configBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return BootstrapProto.u.ensureFieldAccessorsInitialized(FatalAction.class, FatalActionBuilder.class);
   }

   public FatalActionBuilder() {
   }

   /**
    * Used when this builder is nested in a parent builder, so onChanged calls here can notify that
    * parent.
    */
   public FatalActionBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final void clearFields() {
      // The superclass reset clears unknown fields before the local fields are reset.
      super.clear();
      this.bitField0_ = 0;
      this.config = null;
      if (this.configBuilder != null) {
         // dispose detaches the nested builder from this parent before it is dropped.
         this.configBuilder.dispose();
         this.configBuilder = null;
      }
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return BootstrapProto.t;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return FatalAction.getDefaultInstance();
   }

   @Override
   public final Message build() {
      FatalAction result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final FatalAction buildPartial() {
      FatalAction result = new FatalAction(this);
      // Fast path: with no presence bits set, nothing is copied into the result.
      if (this.bitField0_ != 0) {
         int from_bitField0_ = this.bitField0_;
         if ((from_bitField0_ & 1) != 0) {
            // Takes the value from whichever of configBuilder or config currently holds it.
            result.a = this.configBuilder == null ? this.config : (TypedExtensionConfig)this.configBuilder.build();
         }
      }

      // onBuilt marks this builder clean, so the next change notifies the parent again.
      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // A FatalAction takes the field-wise path below; any other message falls back to the
      // superclass's reflective merge.
      if (other instanceof FatalAction) {
         this.mergeFrom((FatalAction)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(FatalAction other) {
      // Identity check against the shared default instance: merging it changes nothing, so even
      // unknown fields are skipped.
      if (other == FatalAction.getDefaultInstance()) {
         return;
      }
      if (other.hasConfig()) {
         TypedExtensionConfig value = other.getConfig();
         if (this.configBuilder == null) {
            // When a non-default config is already set, the incoming one is merged field by field
            // through a nested builder, so values from both are combined; otherwise the incoming
            // message simply replaces the stored one.
            if ((this.bitField0_ & 1) != 0 && this.config != null && this.config != TypedExtensionConfig.getDefaultInstance()) {
               this.bitField0_ |= 1;
               this.onChanged();
               ((TypedExtensionConfigBuilder)this.getConfigFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.config = value;
            }
         } else {
            // A live nested builder takes the merge directly.
            this.configBuilder.mergeFrom(value);
         }

         this.bitField0_ |= 1;
         this.onChanged();
      }

      // Unknown fields from other are kept, so they survive a later serialization.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      // Reports initialized in every state.
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // Throws a NullPointerException right away if no registry is passed.
      extensionRegistry.getClass();

      try {
         boolean done = false;

         while(!done) {
            // readTag returns 0 at end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               // end of input
               done = true;
               break;
            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10; reading into the nested
            // builder merges repeated occurrences.
            case 10:
               // field 1, length-delimited message
               input.readMessage(this.getConfigFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0_ |= 1;
               break;
            default:
               // parseUnknownField stores fields it does not recognize and returns false on an
               // end-group tag, which ends this message.
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // unwrapIOException rethrows the underlying IOException when the failure came from the
         // stream itself.
         throw e.unwrapIOException();
      } finally {
         // Runs even when parsing fails, so the parent is told about whatever was merged before
         // the error.
         this.onChanged();
      }
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
   }

   public final SingleFieldBuilderV3 getConfigFieldBuilder() {
      if (this.configBuilder == null) {
         // Seeds the builder with the stored config, or the default instance if none, and passes
         // isClean so it knows whether to notify; config is then nulled so only one copy exists.
         this.configBuilder = new SingleFieldBuilderV3(this.config == null ? TypedExtensionConfig.getDefaultInstance() : this.config, this.getParentForChildren(), this.isClean());
         this.config = null;
      }

      return this.configBuilder;
   }
}
