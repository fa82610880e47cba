package binarylog.builders;

import io.grpc.binarylog.v1.Message;

/**
 * Builder for {@link Message}, a message payload.
 */
public  final class MessageBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<MessageBuilder> implements
    MessageLogOrBuilder {

  /**
   * Bit 0x1 marks length and 0x2 marks data. Only marked fields reach the built Message.
   */
  public int presenceBits;
  public int length;
  
  public com.google.protobuf.ByteString data = com.google.protobuf.ByteString.EMPTY;

  public MessageBuilder() {
    
  }
  
  public MessageBuilder(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Merge another message log into this builder
   * 
   * @param log instance of Message
   */
  public void mergeMessage(Message log) {
    // This is an identity check, so merging the shared default instance is a no-op.
    if (log == Message.getDefaultInstance()) {
      return;
    }
    // A zero length counts as unset and is not copied.
    if (log.getLength() != 0) {
      length = log.getLength();
      presenceBits |= 0x00000001;
      onChanged();
    }
    // This is a reference compare. Only the shared EMPTY instance is skipped, and any other
    // zero-length ByteString still sets bit 0x2.
    if (log.getData() != com.google.protobuf.ByteString.EMPTY) {
      data = log.getData();
      presenceBits |= 0x00000002;
      onChanged();
    }
    this.mergeUnknownFields(log.getUnknownFields());
    onChanged();
  }

  /**
   * Build Message instance with the values that were set to builder.
   * 
   * @return Message instance
   */
  public com.google.protobuf.Message build() {
    Message result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Build a partial instance of Message 
   * 
   * @return Instance of Message
   */
  @Override
  public Message buildPartial() {
    Message result = new Message(this);
    int from_bitField0_ = presenceBits;
    // With no bits set, the result keeps its own field values.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.length_ = this.length;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.data_ = data;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Clears all the fields that were set in the builder.
   */
  public void clearFields() {
    // super.clear also drops unknown fields. The rest resets to the same values a new builder
    // starts with.
    super.clear();
    presenceBits = 0;
    length = 0;
   
    data = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * Clears all the fields that were set in the builder.
   * 
   * @return instance of the builder
   */
  @Override
  public MessageBuilder clear() {
    clearFields();
    return this;
  }
  
  @Override
  public MessageBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Merge unknown fields to the builder set 
   * @return instance of MessageBuilder
   */
  @Override
  public final MessageBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
  
  /**
   * Merge data to this instance
   * 
   * @param other message to merge
   * @return instance of MessageBuilder
   */
  @Override
  public MessageBuilder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof Message) {
      mergeMessage((Message) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Parse the data for each of the fields
   * 
   * @param stream input stream
   * @param extensionRegistry extension registry
   */
  public void parseFields(
      com.google.protobuf.CodedInputStream stream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // The registry is checked before reading, so a null registry leaves every field untouched.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // 0 means end of input.
        int tag = stream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // 8 = 1 << 3 | 0 means field 1 as a varint. readUInt32 returns a Java int, so values
            // above 2147483647 come out negative; for example, 4294967295 reads as -1.
            length = stream.readUInt32();
            presenceBits |= 0x00000001;
            break;
          }
          case 18: {
            // 18 = 2 << 3 | 2 means field 2, raw bytes with no UTF-8 check.
            data = stream.readBytes();
            presenceBits |= 0x00000002;
            break;
          }
          default: {
            // A false return means an end-group tag closed this message.
            if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // This runs on failure too, so fields read before the error are reported as changed.
      onChanged();
    }
  }

  @Override
  public boolean isInitialized() {
    return true;
  }
  
  @Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
	    return CorsPolicyBuilder.messageDescriptor;
  }

  @Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable 
      internalGetFieldAccessorTable() {
    return CorsPolicyBuilder.messageFieldAccessorTable.ensureFieldAccessorsInitialized(
            Message.class, MessageBuilder.class);

  }

  @Override
  public com.google.protobuf.Message getDefaultInstanceForType() {
    return 
    		Message.getDefaultInstance();
  }

  @Override
  public MessageBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    parseFields(input, extensionRegistry);
    return this;
  }
}
