/*
 * Builds Span.TimeEvent messages. The event time is held in c, and a oneof value is held in b,
 * with a recording which branch is set. Data arrives either from another TimeEvent through
 * c(TimeEvent) or from a coded stream through e, which parses a whole TimeEvent and then hands it
 * to c. buildPartial copies the three fields into a new TimeEvent, and b() resets them so the
 * builder can be reused.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class w_2 extends GeneratedMessageV3.Builder implements b0_2 {
  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // A TimeEvent goes through the field-by-field merge in c; any other message type falls back to
    // the base builder's descriptor-driven merge.
    if (message instanceof Span.TimeEvent) {
      c((Span.TimeEvent)message);
      return this;
    }
    super.mergeFrom(message);
    return this;
  }
  
  /**
   * Oneof case of b: 0 means no value, 2 an Annotation and 3 a MessageEvent; buildPartial copies b
   * only for 2 or 3.
   */
  public int a = 0;
  
  public w_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    // the field number is read but not used
    int i = Span.TimeEvent.TIME_FIELD_NUMBER;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return tl.TraceProto.k
      .ensureFieldAccessorsInitialized(Span.TimeEvent.class, w_2.class);
  }

  public GeneratedMessageV3 b;
  
  /**
   * Event time; null means unset, so the first merged time is stored as is and later ones are
   * merged into it.
   */
  public Timestamp c = null;
  
  public final void c(Span.TimeEvent event) {
    // The shared default instance carries no set fields, so merging it could change nothing.
    if (event == Span.TimeEvent.getDefaultInstance()) return;
    if (event.hasTime())
    { Timestamp timestamp = event.getTime();
      // Merging keeps fields of the stored time that the incoming one leaves at zero, e.g. stored
      // 10 s 5 ns merged with 0 s 7 ns gives 10 s 7 ns.
      if (this.c != null)
      { this.c =
          Timestamp.newBuilder(this.c).mergeFrom(timestamp).buildPartial(); }
      else
      { this.c = timestamp; }
      onChanged(); }
    switch (event.getValueCase())
    {
      case ANNOTATION: {
        Span.TimeEvent.Annotation annotation = event.getAnnotation();
        // Merge into the held annotation only when the builder already has the annotation branch;
        // if it holds a message event or nothing, the incoming annotation replaces b and the case
        // switches to 2.
        if (this.a == 2 && this.b != Span.TimeEvent.Annotation.getDefaultInstance()) {
          u_2 annotationBuilder = Span.TimeEvent.Annotation.newBuilder((Span.TimeEvent.Annotation)this.b);
          annotationBuilder.c(annotation);
          this.b = annotationBuilder.buildPartial(); }
        else { this.b = annotation; }
        onChanged();
        this.a = 2;
        break;
      }
      case MESSAGE_EVENT: {
        Span.TimeEvent.MessageEvent messageEvent = event.getMessageEvent();
        // Same rule for message events: a held one is merged field by field through y_2, otherwise
        // b is replaced and the case becomes 3.
        if (this.a == 3 && this.b != Span.TimeEvent.MessageEvent.getDefaultInstance()) {
          y_2 messageEventBuilder = Span.TimeEvent.MessageEvent.newBuilder((Span.TimeEvent.MessageEvent)this.b);
          messageEventBuilder.c(messageEvent);
          this.b = messageEventBuilder.buildPartial(); }
        else { this.b = messageEvent; }
        onChanged();
        this.a = 3;
        break;
      }
      default:
        break;
    }
    // The UnknownFieldSet that Span.TimeEvent.a yields for the event is merged into the builder's
    // own unknown fields.
    super.mergeUnknownFields(Span.TimeEvent.a(event));
    onChanged();
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return 
      (w_2)super.mergeUnknownFields(unknownFields);
  }

  /**
   * Parses one whole TimeEvent and merges it through c, so stream input follows the same merge
   * rules as message input.
   */
  public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Span.TimeEvent timeEvent = null;
    try {
      // keeps the catch of the checked exception below legal
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      Span.TimeEvent.f.getClass();
      timeEvent = new Span.TimeEvent(input, extensionRegistry);
    
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is kept, so the finally block can still merge it
      // before the unwrapped IOException reaches the caller.
      timeEvent = (Span.TimeEvent)e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      
      // Null when nothing was parsed, for example an error with no unfinished message; the builder
      // is then left unchanged.
      if (timeEvent != null) {
        c(timeEvent);
      }
    } 
  }

  @Override
  public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
    return (w_2)super.clearField(fieldDescriptor);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return tl.TraceProto.j;
  }

  public final void b() {
    super.clear();
    this.c = null;
    this.a = 0;
    this.b = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }
  
  @Override
  public final boolean isInitialized() { return true; }
  
  @Override
  public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
    return (w_2)super.setField(fieldDescriptor, value);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (w_2)super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public final Message build() {
    Span.TimeEvent timeEvent = buildPartial();
    if (!timeEvent.isInitialized())
    {
      throw AbstractMessage.Builder.newUninitializedMessageException(timeEvent);
    }
    return timeEvent;
  }

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
    return 
      (w_2)super.addRepeatedField(fieldDescriptor, value);
  }

  @Override
  public final Span.TimeEvent buildPartial() {
    Span.TimeEvent timeEvent = new Span.TimeEvent(this);
    timeEvent.c = this.c;
    // Only a live oneof branch carries b across; with case 0, b is not copied.
    if (this.a == 2) {
      timeEvent.b = this.b;
    }
    if (this.a == 3) {
      timeEvent.b = this.b;
    }
    timeEvent.a = this.a;
    onBuilt();
    return timeEvent;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Span.TimeEvent.getDefaultInstance();
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    e(input, extensionRegistry);
    return this;
  }
  
  @Override
  public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
    return 
      (w_2)super.setRepeatedField(fieldDescriptor, index, value);
  }

  @Override
  public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
    return (w_2)super.clearOneof(oneofDescriptor);
  }

  @Override
  public final GeneratedMessageV3.Builder clone() {
    return 
      (w_2)super.clone();
  }

  public w_2() {
    // the field number is read but not used
    int i = Span.TimeEvent.TIME_FIELD_NUMBER;
  }
}
