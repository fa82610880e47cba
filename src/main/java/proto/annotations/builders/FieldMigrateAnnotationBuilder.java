/*
 * Collects the two string fields of a field-migration annotation and turns them into the immutable
 * message. Values come in by direct assignment, by mergeFrom/mergeAnnotation from another message,
 * or by mergeFromStream from wire bytes, and each path sets the field's bit in bitField0.
 * buildPartial copies only the flagged fields into a new message, and build adds an initialization
 * check on top of it. clear and clearFields reset the values and flags so the builder can be
 * reused.
 */
package proto.annotations.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.udpa.annotations.Migrate$FieldMigrateAnnotation;

import java.io.IOException;

public final class FieldMigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field, set once that field has been assigned
  public int bitField0;
  /**
   * Guarded by bit 1 of bitField0; starts as the empty string, the proto3 default for a string
   * field.
   */
  public Object rename = "";
  /**
   * Guarded by bit 2 of bitField0, with the same empty-string default.
   */
  public Object oneofPromotion = "";

  public FieldMigrateAnnotationBuilder() {}

  public FieldMigrateAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Resets the superclass state, including unknown fields, and zeroes the flags so a later
   * buildPartial copies none of the old values.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0 = 0;
    this.rename = "";
    this.oneofPromotion = "";
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return MigrateAnnotationsProto.fieldMigrateAnnotationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Migrate$FieldMigrateAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Migrate$FieldMigrateAnnotation result = buildPartial();
    if (!result.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(result);
    return result;
  }

  @Override
  public final Migrate$FieldMigrateAnnotation buildPartial() {
    Migrate$FieldMigrateAnnotation result = new Migrate$FieldMigrateAnnotation(this);
    int from_bitField0_ = this.bitField0;
    // A zero mask skips both copies, so the message keeps the values it was constructed with.
    // Example: with only rename set, bitField0 is 1; 1 & 1 copies rename, and 1 & 2 is 0, so
    // oneofPromotion is not copied.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 1) != 0) {
        result.rename_ = this.rename;
      }
      if ((from_bitField0_ & 2) != 0) {
        result.oneofPromotion_ = this.oneofPromotion;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    super.mergeUnknownFields(unknownFields);
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if ((other instanceof Migrate$FieldMigrateAnnotation)) {
      mergeAnnotation((Migrate$FieldMigrateAnnotation)other); 
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  public final void mergeAnnotation(Migrate$FieldMigrateAnnotation other) {
    if ((other == Migrate$FieldMigrateAnnotation.getDefaultInstance()))  {
      return;
    }
    // Only non-empty strings overwrite, so a merge can never reset a field to empty. Example: a
    // builder holding rename "a", merged with rename "", keeps "a"; merged with "b", it takes "b"
    // and sets bit 1.
    if (!other.getRename().isEmpty())  {
      this.rename = other.rename_;
      this.bitField0 |= 1;
      onChanged();
    }
    if (!other.getOneofPromotion().isEmpty())  {
      this.oneofPromotion = other.oneofPromotion_;
      this.bitField0 |= 2;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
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
          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Bytes that are not
          // valid UTF-8 make this read throw.
          case 10: 
            this.rename = input.readStringRequireUtf8();
            this.bitField0 |= 1;
            break;
          // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
          case 18: 
            this.oneofPromotion = input.readStringRequireUtf8();
            this.bitField0 |= 2;
            break;
          default: 
            if (!super.parseUnknownField(input, extensionRegistry, tag)) done = true;
        }       
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }
  
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (FieldMigrateAnnotationBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return MigrateAnnotationsProto.fieldMigrateAnnotationAccessorTable
      .ensureFieldAccessorsInitialized(Migrate$FieldMigrateAnnotation.class, FieldMigrateAnnotationBuilder.class); }
}
