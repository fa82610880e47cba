/*
 * Builds a migration annotation whose only field is the string rename. Assignment, mergeAnnotation
 * and mergeFromStream each set bit 1 of bitField0 when they store a value. buildPartial copies
 * rename into the new message only when that bit is set. build calls buildPartial and then checks
 * initialization.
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

import io.grpc.xds.shaded.udpa.annotations.Migrate$MigrateAnnotation;

import java.io.IOException;

public final class MigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field, set once that field has been assigned
  public int bitField0;
  /**
   * Guarded by bit 1 of bitField0; starts as the empty string.
   */
  public Object rename = "";

  public MigrateAnnotationBuilder() {}

  public MigrateAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.bitField0 = 0;
    this.rename = "";
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return MigrateAnnotationsProto.migrateAnnotationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Migrate$MigrateAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Migrate$MigrateAnnotation result = buildPartial();
    // This check is what separates build from buildPartial.
    if (!result.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(result);
    return result;
  }

  @Override
  public final Migrate$MigrateAnnotation buildPartial() {
    Migrate$MigrateAnnotation result = new Migrate$MigrateAnnotation(this);
    int from_bitField0_ = this.bitField0;
    // The value is copied only when bit 1 is set; otherwise the message keeps the value it was
    // constructed with.
    if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
      result.rename_ = this.rename;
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
    if ((other instanceof Migrate$MigrateAnnotation)) {
      mergeAnnotation((Migrate$MigrateAnnotation)other); 
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  public final void mergeAnnotation(Migrate$MigrateAnnotation other) {
    if ((other == Migrate$MigrateAnnotation.getDefaultInstance()))  {
      return;
    }
    // Only a non-empty rename replaces the current one. Example: "x" merged with "" stays "x".
    if (!other.getRename().isEmpty())  {
      this.rename = other.rename_;
      this.bitField0 |= 1;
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
        // readTag returns 0 at end of input, which is handled by case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0: 
            done = true;
            break; 
          // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
          case 10: 
            this.rename = input.readStringRequireUtf8();
            this.bitField0 |= 1;
            break;
          default: 
            if (!super.parseUnknownField(input, extensionRegistry, tag)) done = true;
        }       
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Notifies the parent even after a failed parse, since rename may already have changed.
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
    return (MigrateAnnotationBuilder)super.setUnknownFields(unknownFields);
  }

  /**
   * Binds the accessor table to the message and builder classes on first use, so reflective field
   * access works.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return MigrateAnnotationsProto.migrateAnnotationAccessorTable
      .ensureFieldAccessorsInitialized(Migrate$MigrateAnnotation.class, MigrateAnnotationBuilder.class); }
}
