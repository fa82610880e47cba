/*
 * Builds a status annotation from a boolean workInProgress and an enum field packageVersionStatus,
 * which is stored as its raw int. Values arrive by assignment, by mergeAnnotation, or by
 * mergeFromStream, and each path sets the field's bit in bitField0. buildPartial copies only the
 * flagged fields. clear resets both values and both bits.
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

import io.grpc.xds.shaded.udpa.annotations.Status$StatusAnnotation;

import java.io.IOException;

public final class StatusAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field, set once that field has been assigned
  public int bitField0;
  /**
   * Guarded by bit 1 of bitField0.
   */
  public boolean workInProgress;
  /**
   * Guarded by bit 2. It holds the raw enum number, so numbers that no known constant covers can
   * still be kept.
   */
  public int packageVersionStatus = 0;

  public StatusAnnotationBuilder() {}

  public StatusAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.bitField0 = 0;
    this.workInProgress = false;
    this.packageVersionStatus = 0;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return StatusProto.statusAnnotationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Status$StatusAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Status$StatusAnnotation result = buildPartial();
    if (!result.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(result);
    return result;
  }

  @Override
  public final Status$StatusAnnotation buildPartial() {
    Status$StatusAnnotation result = new Status$StatusAnnotation(this);
    int from_bitField0_ = this.bitField0;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 1) != 0) {
        result.workInProgress_ = this.workInProgress;
      }
      if ((from_bitField0_ & 2) != 0) {
        // Copies the raw number, not an enum constant.
        result.packageVersionStatus_ = this.packageVersionStatus;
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
    if ((other instanceof Status$StatusAnnotation)) {
      mergeAnnotation((Status$StatusAnnotation)other); 
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  public final void mergeAnnotation(Status$StatusAnnotation other) {
    if ((other == Status$StatusAnnotation.getDefaultInstance()))  {
      return;
    }
    // Only true is merged, so a merge cannot turn workInProgress back to false.
    if (other.getWorkInProgress())  {
      this.workInProgress = other.getWorkInProgress();
      this.bitField0 |= 1;
      onChanged();
    }
    // Zero is the enum default and is skipped. Example: a builder holding 2, merged with 0, keeps
    // 2; merged with 1, it takes 1 and sets bit 2.
    if (other.packageVersionStatus_ != 0 )  {
      this.packageVersionStatus = other.getPackageVersionStatusValue();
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
          case 8: 
            this.workInProgress = input.readBool();
            this.bitField0 |= 1;
            break;
          case 16: 
            // Tag 16 is field 2 as a varint. readEnum returns the number as it is on the wire,
            // without checking it against the known constants.
            this.packageVersionStatus = input.readEnum();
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
    // The cast keeps the superclass's return typed as this builder.
    return (StatusAnnotationBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return StatusProto.statusAnnotationAccessorTable
      .ensureFieldAccessorsInitialized(Status$StatusAnnotation.class, StatusAnnotationBuilder.class); }
}
