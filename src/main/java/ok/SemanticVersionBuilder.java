/*
 * Collects the major, minor and patch numbers of a SemanticVersion from another SemanticVersion,
 * from protobuf varint input, or back to zero on reset, then builds the message. Three bits of
 * bitField track which numbers were stored (1 major, 2 minor, 4 patch), and buildPartial copies
 * only those. Merge and parse paths end with onChanged so an attached parent builder sees the
 * change. The descriptor and reflective accessors come from SemanticVersionProto.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.SemanticVersion;

import java.io.IOException;
import java.util.Objects;

public final class SemanticVersionBuilder extends GeneratedMessageV3.Builder implements SemanticVersionOrBuilder {
   public int majorNumber;
   public int minorNumber;
   /**
    * Presence mask: 1 major, 2 minor, 4 patch; a parse that meets all three tags leaves it at 7.
    */
   public int bitField;
   /**
    * Declared after bitField, yet still tracked by bit 4.
    */
   public int patch;

   @Override
   public final SemanticVersion buildPartial() {
      SemanticVersion semanticVersion = new SemanticVersion(this);
      int bitField2 = this.bitField;
      // An untouched builder skips all three copies, so the message keeps SemanticVersion's own
      // field values.
      if (bitField2 != 0) {
         if ((bitField2 & 1) != 0) {
            semanticVersion.majorNumber_ = this.majorNumber;
         }
         if ((bitField2 & 2) != 0) {
            semanticVersion.minorNumber_ = this.minorNumber;
         }
         if ((bitField2 & 4) != 0) {
            semanticVersion.patch_ = this.patch;
         }
      }
      onBuilt();
      return semanticVersion;
   }

   /**
    * Used by clear(); the mask is zeroed with the numbers so no earlier field counts as set
    * afterwards.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.majorNumber = 0;
      this.minorNumber = 0;
      this.patch = 0;
   }

   @Override
   public final Message build() {
      SemanticVersion buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
         return buildPartial;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
   }

   public final void mergeSemanticVersion(SemanticVersion semanticVersion) {
      // The default instance carries only zeros, so identity with it ends the merge at once.
      if (semanticVersion == SemanticVersion.getDefaultInstance()) {
         return;
      }
      // Zero means unset: merging {major 2, minor 0, patch 1} into a builder holding 1.4.0 gives
      // 2.4.1, with bitField gaining bits 1 and 4.
      if (semanticVersion.getMajorNumber() != 0) {
         this.majorNumber = semanticVersion.getMajorNumber();
         this.bitField |= 1;
         onChanged();
      }
      if (semanticVersion.getMinorNumber() != 0) {
         this.minorNumber = semanticVersion.getMinorNumber();
         this.bitField |= 2;
         onChanged();
      }
      if (semanticVersion.getPatch() != 0) {
         this.patch = semanticVersion.getPatch();
         this.bitField |= 4;
         onChanged();
      }
      // The source's unknown fields are appended after the known numbers.
      mergeUnknownFields(semanticVersion.getUnknownFields());
      onChanged();
   }

   public SemanticVersionBuilder() {
   }

   // Tags 8, 16, 24: major, minor and patch numbers (fields 1-3, varint).
   public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      // A null registry is rejected up front although no known field consults it.
      Objects.requireNonNull(extensionRegistryLite);
      boolean done = false;
      while (!done) {
         try {
            try {
               int readTag = codedInputStream.readTag();
               // A tag of 0 marks the end of input; the nested checks below then test 8, 16 and 24
               // in turn.
               if (readTag != 0) {
                  if (readTag != 8) {
                     if (readTag != 16) {
                        if (readTag != 24) {
                           // Any other tag is kept as an unknown field; false from the superclass
                           // signals an end-group tag and stops reading.
                           if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                              done = true;
                           }
                        } else {
                           // readUInt32 returns the unsigned 32-bit pattern in a Java int, so a
                           // wire value above 2147483647 reads back as negative.
                           this.patch = codedInputStream.readUInt32();
                           this.bitField |= 4;
                        }
                     } else {
                        this.minorNumber = codedInputStream.readUInt32();
                        this.bitField |= 2;
                     }
                  } else {
                     this.majorNumber = codedInputStream.readUInt32();
                     this.bitField |= 1;
                  }
               } else {
                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when the read failure came wrapped as a
               // protocol error.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            // Numbers read before the failure stay in the builder, so the parent is notified
            // before the exception propagates.
            onChanged();
            throw t;
         }
      }
      onChanged();
   }

   public SemanticVersionBuilder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return SemanticVersion.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return SemanticVersionProto.descriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SemanticVersionProto.accessorTable.ensureFieldAccessorsInitialized(SemanticVersion.class, SemanticVersionBuilder.class);
   }

   /**
    * All three numbers are optional, so readiness is always true.
    */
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
      return (SemanticVersionBuilder) super.setUnknownFields(unknownFieldSet);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      resetFields();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (SemanticVersionBuilder) super.mergeUnknownFields(unknownFieldSet);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      // A SemanticVersion takes the typed merge; any other message goes through the superclass's
      // descriptor-driven merge.
      if (message instanceof SemanticVersion) {
         mergeSemanticVersion((SemanticVersion) message);
         return this;
      }
      super.mergeFrom(message);
      return this;
   }
}
