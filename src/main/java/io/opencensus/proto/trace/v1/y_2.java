/*
 * Builds Span.TimeEvent.MessageEvent messages from four scalar fields: a holds the type's numeric
 * value, b the id, c the uncompressed size and d the compressed size. Input comes from another
 * MessageEvent through c(MessageEvent), or from a coded stream through e, which parses a full
 * message and then merges it through c. w_2 also calls c when merging two held message events.
 * buildPartial copies all four fields into a new message, and b() sets them back to zero.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class y_2 extends GeneratedMessageV3.Builder implements a0_2 {
  /**
   * Type as its wire number; 0 is both the reset value and the value that merging never copies.
   */
  public int a = 0;

  public long b;

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
    return 
      (y_2)super.addRepeatedField(fieldDescriptor, value);
  }

  @Override
  public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
    return (y_2)super.clearField(fieldDescriptor);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return tl.TraceProto.o
      .ensureFieldAccessorsInitialized(Span.TimeEvent.MessageEvent.class, y_2.class);
  }

  @Override
  public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
    return 
      (y_2)super.setField(fieldDescriptor, value);
  }

  @Override
  public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
    return 
      (y_2)super.setRepeatedField(fieldDescriptor, index, value);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return 
      (y_2)super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return tl.TraceProto.n;
  }

  @Override
  public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
    return (y_2)super.clearOneof(oneofDescriptor);
  }

  public final void b() {
    // Zero is the value c never copies, so after a reset each field counts as unset.
    super.clear();
    this.a = 0;
    this.b = 0L;
    this.c = 0L;
    this.d = 0L;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return 
      (y_2)super.mergeUnknownFields(unknownFields);
  }
  
  @Override
  public final GeneratedMessageV3.Builder clone() {
    return 
      (y_2)super.clone();
  }

  /**
   * Copies each incoming field only when it is non-zero, so zero acts as unset: merging id 0 and
   * compressed size 10 into a builder holding id 5 leaves b = 5 and sets d = 10.
   */
  public final void c(Span.TimeEvent.MessageEvent messageEvent) {
    if (messageEvent == Span.TimeEvent.MessageEvent.getDefaultInstance()) return; 
    // The raw field a is tested, while getTypeValue supplies the value stored.
    if (messageEvent.a != 0) {
      this.a = messageEvent.getTypeValue();
      onChanged();
    } 
    if (messageEvent.getId() != 0L) {
      this.b = messageEvent.getId();
      onChanged();
    } 
    if (messageEvent.getUncompressedSize() != 0L) {
      this.c = messageEvent.getUncompressedSize();
      onChanged();
    } 
    if (messageEvent.getCompressedSize() != 0L) {
      this.d = messageEvent.getCompressedSize();
      onChanged();
    } 
    // The UnknownFieldSet that MessageEvent.a yields for the incoming event is merged into the
    // builder's own unknown fields.
    super.mergeUnknownFields(Span.TimeEvent.MessageEvent.a(messageEvent));
    onChanged();
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Span.TimeEvent.MessageEvent.getDefaultInstance();
  }
  
  @Override
  public final boolean isInitialized() { return true; }

  public long c;
  
  public long d;
  
  /**
   * Parses one full MessageEvent and merges it through c, so zero fields read from the stream
   * leave existing values in place.
   */
  public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Span.TimeEvent.MessageEvent messageEvent = null;
    try {
      // keeps the catch of the checked exception below legal
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      Span.TimeEvent.MessageEvent.g.getClass();
      messageEvent = new Span.TimeEvent.MessageEvent(input, extensionRegistry);
    
    } catch (InvalidProtocolBufferException e) {
      // A partly read message is still merged by the finally block before the unwrapped
      // IOException propagates; a null one leaves the builder unchanged.
      messageEvent = (Span.TimeEvent.MessageEvent)e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      
      if (messageEvent != null) {
        c(messageEvent);
      }
    } 
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    e(input, extensionRegistry);
    return this;
  }

  public y_2() {
    // the field number is read but not used
    int i = Span.TimeEvent.MessageEvent.TYPE_FIELD_NUMBER;
  }

  @Override
  public final Message build() {
    Span.TimeEvent.MessageEvent messageEvent = buildPartial();
    if (!messageEvent.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(messageEvent);
    }
    return messageEvent;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // A MessageEvent takes the field-wise merge in c; other message types go through the base
    // builder's descriptor-driven merge.
    if (message instanceof Span.TimeEvent.MessageEvent) {
      c((Span.TimeEvent.MessageEvent)message);
      return this;
    }
    super.mergeFrom(message);
    return this;
  }
  
  @Override
  public final Span.TimeEvent.MessageEvent buildPartial() {
    // There is no oneof here, so every field is copied unconditionally after the constructor
    // receives the builder.
    Span.TimeEvent.MessageEvent messageEvent = new Span.TimeEvent.MessageEvent(this);
    messageEvent.a = this.a;
    messageEvent.b = this.b;
    messageEvent.c = this.c;
    messageEvent.d = this.d;
    onBuilt();
    return messageEvent;
  }

  public y_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    // the field number is read but not used
    int i = Span.TimeEvent.MessageEvent.TYPE_FIELD_NUMBER;
  }
}
