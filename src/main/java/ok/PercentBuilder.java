/*
 * Holds the single double value of a Percent, filled from another Percent, from protobuf wire
 * input, or reset by clear, and produces the immutable message. Bit 1 of bitField records that
 * value was stored, and buildPartial copies it only then. Each merge or parse calls onChanged so a
 * parent builder, when one was given, learns of the edit. Descriptor and accessors come from
 * PercentProto's Percent entries.
 */
package ok;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Percent;

import java.io.IOException;
import java.util.Objects;

public final class PercentBuilder extends GeneratedMessageV3.Builder implements PercentOrBuilder {
   public double value;
   /**
    * Presence mask with one used bit: 1 means value was stored.
    */
   public int bitField;

   @Override
   public final Percent buildPartial() {
      Percent percent = new Percent(this);
      int bitField2 = this.bitField;
      // The condition is true exactly when bit 1 is set, since that bit cannot be set while
      // bitField is 0.
      if (!(bitField2 == 0 || (bitField2 & 1) == 0)) {
         percent.value_ = this.value;
      }
      onBuilt();
      return percent;
   }

   public final void mergePercent(Percent percent) {
      // Merging the shared default instance would add nothing, so identity with it returns early.
      if (percent == Percent.getDefaultInstance()) {
         return;
      }
      // Zero counts as unset, so merging value 0.0 into a builder holding 42.5 keeps 42.5; -0.0
      // equals 0.0 here and is skipped, while NaN is copied.
      if (percent.getValue() != 0.0d) {
         this.value = percent.getValue();
         this.bitField |= 1;
         onChanged();
      }
      mergeUnknownFields(percent.getUnknownFields());
      onChanged();
   }

   @Override
   public final Message build() {
      Percent buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
         return buildPartial;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
   }

   public PercentBuilder() {
   }

   // Tag 9: value (field 1, 64-bit).
   public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      // Rejects a null registry before reading, though the value field never uses it.
      Objects.requireNonNull(extensionRegistryLite);
      boolean done = false;
      while (!done) {
         try {
            try {
               int readTag = codedInputStream.readTag();
               // Tag 0 is the end of input.
               if (readTag == 0) {
                  done = true;
               } else if (readTag != 9) {
                  if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                     done = true;
                  }
               } else {
                  this.value = codedInputStream.readDouble();
                  this.bitField |= 1;
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when the failure arrived wrapped.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            // A value read before the error stays set, so the parent is notified before the
            // exception escapes.
            onChanged();
            throw t;
         }
      }
      onChanged();
   }

   public PercentBuilder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Percent.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return PercentProto.percentDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return PercentProto.percentAccessorTable.ensureFieldAccessorsInitialized(Percent.class, PercentBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      mergeFieldsFrom(codedInputStream, extensionRegistryLite);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (PercentBuilder) super.setUnknownFields(unknownFieldSet);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      // bitField and value are zeroed together so buildPartial copies nothing from before the
      // reset.
      super.clear();
      this.bitField = 0;
      this.value = 0.0d;
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (PercentBuilder) super.mergeUnknownFields(unknownFieldSet);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      // A Percent gets the typed merge; other messages go through the superclass's
      // descriptor-based merge.
      if (message instanceof Percent) {
         mergePercent((Percent) message);
         return this;
      }
      super.mergeFrom(message);
      return this;
   }
}
