/*
 * Builds a Runtime message from three string fields and an optional nested Struct. Bits 1, 2, 4
 * and 8 of bitField0_ mark that symlinkRoot, subdirectory, overrideSubdirectory and base were set.
 * The strings are typed Object so they can hold either a String or a ByteString, the two forms
 * protobuf uses for string fields, and buildPartial passes them on unchanged. The Struct uses the
 * same split as the other builders: a plain value in base until getBaseFieldBuilder moves it into
 * baseBuilder. mergeFrom and readFrom fill fields and set bits, and buildPartial copies only the
 * fields whose bits are set.
 */
package xds.bootstrap.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.Runtime;

import java.io.IOException;

public final class RuntimeBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: 1 symlinkRoot, 2 subdirectory, 4 overrideSubdirectory, 8 base; for example, 5
    * means only symlinkRoot and overrideSubdirectory were set.
    */
   public int bitField0_;
   /**
    * The empty string is the unset value for each of the three string fields.
    */
   public Object symlinkRoot = "";
   public Object subdirectory = "";
   public Object overrideSubdirectory = "";
   public Struct base;
   /**
    * Created lazily; once non-null it holds the current Struct, and base is null.
    */
   public SingleFieldBuilderV3 baseBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return BootstrapProto.w.ensureFieldAccessorsInitialized(Runtime.class, RuntimeBuilder.class);
   }

   public RuntimeBuilder() {
   }

   public RuntimeBuilder(GeneratedMessageV3.BuilderParent parent) {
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
      this.symlinkRoot = "";
      this.subdirectory = "";
      this.overrideSubdirectory = "";
      this.base = null;
      if (this.baseBuilder != null) {
         // dispose detaches the nested builder from this parent before it is dropped.
         this.baseBuilder.dispose();
         this.baseBuilder = null;
      }
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return BootstrapProto.v;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Runtime.getDefaultInstance();
   }

   @Override
   public final Message build() {
      Runtime result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Runtime buildPartial() {
      Runtime result = new Runtime(this);
      // Fast path: with no bits set, nothing is copied into the result.
      if (this.bitField0_ != 0) {
         int from_bitField0_ = this.bitField0_;
         if ((from_bitField0_ & 1) != 0) {
            result.a = this.symlinkRoot;
         }

         if ((from_bitField0_ & 2) != 0) {
            result.b = this.subdirectory;
         }

         if ((from_bitField0_ & 4) != 0) {
            result.c = this.overrideSubdirectory;
         }

         if ((from_bitField0_ & 8) != 0) {
            // Takes the Struct from whichever of baseBuilder or base currently holds it.
            result.d = this.baseBuilder == null ? this.base : (Struct)this.baseBuilder.build();
         }
      }

      // onBuilt marks this builder clean, so the next change notifies the parent again.
      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof Runtime) {
         this.mergeFrom((Runtime)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(Runtime other) {
      // Identity check against the default instance: nothing to merge, not even unknown fields.
      if (other == Runtime.getDefaultInstance()) {
         return;
      }
      // Only non-empty values overwrite, so merging a message whose symlinkRoot is empty leaves a
      // symlinkRoot already set here unchanged.
      if (!other.getSymlinkRoot().isEmpty()) {
         this.symlinkRoot = other.a;
         this.bitField0_ |= 1;
         this.onChanged();
      }

      if (!other.getSubdirectory().isEmpty()) {
         this.subdirectory = other.b;
         this.bitField0_ |= 2;
         this.onChanged();
      }

      if (!other.getOverrideSubdirectory().isEmpty()) {
         this.overrideSubdirectory = other.c;
         this.bitField0_ |= 4;
         this.onChanged();
      }

      if (other.hasBase()) {
         Struct value = other.getBase();
         if (this.baseBuilder == null) {
            // When a non-default Struct is already set, the incoming one is merged into it through
            // a nested builder so entries from both are combined; otherwise the incoming Struct
            // replaces the stored one.
            if ((this.bitField0_ & 8) != 0 && this.base != null && this.base != Struct.getDefaultInstance()) {
               this.bitField0_ |= 8;
               this.onChanged();
               ((Struct.Builder)this.getBaseFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.base = value;
            }
         } else {
            // A live nested builder takes the merge directly.
            this.baseBuilder.mergeFrom(value);
         }

         this.bitField0_ |= 8;
         this.onChanged();
      }

      // Unknown fields from other are kept, so they survive a later serialization.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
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
            int tag = input.readTag();
            switch(tag) {
            case 0:
               // end of input
               done = true;
               break;
            // Tags 10, 18, 26 and 34 are fields 1 to 4, each with wire type 2: for example (3 <<
            // 3) | 2 = 26.
            case 10:
               // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8; a
               // repeated field 1 overwrites the earlier value.
               this.symlinkRoot = input.readStringRequireUtf8();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.subdirectory = input.readStringRequireUtf8();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.overrideSubdirectory = input.readStringRequireUtf8();
               this.bitField0_ |= 4;
               break;
            case 34:
               // Reads into the nested builder, so a second occurrence of field 4 merges into the
               // first instead of replacing it.
               input.readMessage(this.getBaseFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0_ |= 8;
               break;
            default:
               // parseUnknownField keeps unrecognized fields and returns false on an end-group
               // tag, which stops the loop.
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Rethrows the underlying IOException when the parse failure came from the stream.
         throw e.unwrapIOException();
      } finally {
         // Runs even on failure, so the parent learns about fields read before the error.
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

   public final SingleFieldBuilderV3 getBaseFieldBuilder() {
      if (this.baseBuilder == null) {
         // Seeds the builder with the stored Struct, or the default instance if none, and passes
         // isClean so it knows whether to notify; base is then nulled so only one copy exists.
         this.baseBuilder = new SingleFieldBuilderV3(this.base == null ? Struct.getDefaultInstance() : this.base, this.getParentForChildren(), this.isClean());
         this.base = null;
      }

      return this.baseBuilder;
   }
}
