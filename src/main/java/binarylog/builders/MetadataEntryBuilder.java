package binarylog.builders;

import com.google.protobuf.Message;

import io.grpc.binarylog.v1.MetadataEntry;

/**
 * Builder for {@link MetadataEntry}, a single metadata pair.
 *
 * Protobuf type {@code grpc.binarylog.v1.MetadataEntry}
 */
public final class MetadataEntryBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<MetadataEntryBuilder> implements
	MetadataEntryOrBuilder {

  /**
   * Bit 0x1 marks key and 0x2 marks value. buildPartial copies only the marked fields.
   */
  public int presenceBits;
  /**
   * Holds whatever form entry.key_ has, so a merge copies the stored value as it is.
   */
  public java.lang.Object key = "";
  public com.google.protobuf.ByteString value = com.google.protobuf.ByteString.EMPTY;
 
  public MetadataEntryBuilder() {
  }

  public MetadataEntryBuilder(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Merges MetadataEntry entry to the builder 
   * 
   * @param entry instance of MetadataEntry instance
   */
  public void mergeEntry(MetadataEntry entry) {
    // This is an identity check, so merging the shared default instance is a no-op.
    if (entry == MetadataEntry.getDefaultInstance()) {
      return;
    }
    // An empty key counts as unset and leaves the current key in place.
    if (!entry.getKey().isEmpty()) {
      key = entry.key_;
      presenceBits |= 0x00000001;
      onChanged();
    }
    // This is a reference compare. Only the shared EMPTY instance is skipped, and any other
    // zero-length ByteString still replaces the value.
    if (entry.getValue() != com.google.protobuf.ByteString.EMPTY) {
      value = entry.getValue();
      presenceBits |= 0x00000002;
      onChanged();
    }
    // Unknown fields are merged after key and value.
    this.mergeUnknownFields(entry.getUnknownFields());
    onChanged();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }
  
  @Override
  public Message getDefaultInstanceForType() {
    return MetadataEntry.getDefaultInstance();
  }

  /**
   * Build the instance with the set values till the time and returns 
   * the instance
   * 
   * @return MetadataEntry metadata entry instance
   */
  public Message build() {
    MetadataEntry result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Build the instance with the set values till the time and returns 
   * the instance
   * 
   * @return MetadataEntry metadata entry instance
   */
  @Override
  public MetadataEntry buildPartial() {
    MetadataEntry result = new MetadataEntry(this);
    int from_bitField0_ = presenceBits;
    // With no bits set, the result keeps its own default key and value.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.key_ = key;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.value_ = value;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Clears all the fields that were set in the builder.
   */
  public void clearFields() {
    // super.clear also drops unknown fields. The fields return to the same values a new builder
    // starts with.
    super.clear();
    presenceBits = 0;
    key = "";
    value = com.google.protobuf.ByteString.EMPTY;
  }

  @Override
  public MetadataEntryBuilder clear() {
    clearFields();
    return this;
  }

  /**
   * Returns Descriptor of MetadataEntry type
   * 
   * @return Descriptor instance 
   */
  @Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return CorsPolicyBuilder.metadataEntryDescriptor;
  }

  @Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CorsPolicyBuilder.metadataEntryFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataEntry.class, MetadataEntryBuilder.class);
  }
  
  @Override
  public MetadataEntryBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Merge unknown fields to the builder set
   * 
   * @return MetadataEntryBuilder instance
   */
  @Override
  public final MetadataEntryBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Merge data to the associated entry for this builder
   * 
   * @return MetadataEntryBuilder instance
   */
  @Override
  public MetadataEntryBuilder mergeFrom(Message other) {
    if (other instanceof MetadataEntry) {
      mergeEntry((MetadataEntry) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Called when input stream to be parsed 
   * @return MetadataEntryBuilder instance
   */
  @Override
  public MetadataEntryBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    parseFields(input, extensionRegistry);
    return this;
  }
  
  /**
   * Parse the entry
   * 
   * @param stream input stream
   * @param extensionRegistry extension registry
   */
  public void parseFields(com.google.protobuf.CodedInputStream stream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // The registry is checked before reading, so a null registry fails with nothing changed.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = stream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // 10 = 1 << 3 | 2 means field 1. Invalid UTF-8 throws and is rethrown below as an
            // IOException.
            key = stream.readStringRequireUtf8();
            presenceBits |= 0x00000001;
            break;
          } 
          case 18: {
            // 18 = 2 << 3 | 2 means field 2, stored as raw bytes with no UTF-8 check.
            value = stream.readBytes();
            presenceBits |= 0x00000002;
            break;
          } 
          default: {
            if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } 
        } 
      } 
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // This runs on failure too, so the parent sees a key read before a bad value.
      onChanged();
    } 
  }
}
