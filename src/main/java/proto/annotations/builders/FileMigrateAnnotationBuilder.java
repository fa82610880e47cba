/*
 * Builds a file-migration annotation that has a single string field, moveToPackage. The field is
 * filled by direct assignment, by merging another message of the same type, or by parsing wire
 * bytes. Each path sets bit 1 of bitField0, and buildPartial copies the value only when that bit
 * is set. clear resets the value and the bit for reuse.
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

import io.grpc.xds.shaded.udpa.annotations.Migrate$FileMigrateAnnotation;

import java.io.IOException;

public final class FileMigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field, set once that field has been assigned
  public int bitField0;
  /**
   * Guarded by bit 1 of bitField0; starts as the empty string.
   */
  public Object moveToPackage = "";

  public FileMigrateAnnotationBuilder() {}

  public FileMigrateAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.bitField0 = 0;
    this.moveToPackage = "";
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return MigrateAnnotationsProto.fileMigrateAnnotationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Migrate$FileMigrateAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Migrate$FileMigrateAnnotation result = buildPartial();
    if (!result.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(result);
    return result;
  }

  @Override
  public final Migrate$FileMigrateAnnotation buildPartial() {
    Migrate$FileMigrateAnnotation result = new Migrate$FileMigrateAnnotation(this);
    int from_bitField0_ = this.bitField0;
    // Both conditions must hold; with bitField0 at 0 the message keeps its constructed value.
    if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
      result.moveToPackage_ = this.moveToPackage;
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
    if ((other instanceof Migrate$FileMigrateAnnotation)) {
      mergeAnnotation((Migrate$FileMigrateAnnotation)other); 
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  public final void mergeAnnotation(Migrate$FileMigrateAnnotation other) {
    if ((other == Migrate$FileMigrateAnnotation.getDefaultInstance()))  {
      return;
    }
    // An empty string never overwrites a value already held, so a merge cannot clear
    // moveToPackage.
    if (!other.getMoveToPackage().isEmpty())  {
      this.moveToPackage = other.moveToPackage_;
      this.bitField0 |= 1;
      onChanged();
    }
    // Unknown fields from the other message are merged into the ones already held, not swapped for
    // them.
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
          // Tag 18 is field 2 with wire type 2: (2 << 3) | 2.
          case 18: 
            this.moveToPackage = input.readStringRequireUtf8();
            this.bitField0 |= 1;
            break;
          default: 
            // Unrecognized tags are kept as unknown fields; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) done = true;
        }       
      }
    } catch (InvalidProtocolBufferException e) {
      // When the parse error wraps an underlying IOException, that exception is rethrown instead.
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
    return (FileMigrateAnnotationBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return MigrateAnnotationsProto.fileMigrateAnnotationAccessorTable
      .ensureFieldAccessorsInitialized(Migrate$FileMigrateAnnotation.class, FileMigrateAnnotationBuilder.class); }
}
