/*
 * Collects the repeated Thresholds of a CircuitBreakers message and builds one. The list is held
 * in one of two forms: the plain list b while c is null, or the RepeatedFieldBuilderV3 c, with b
 * left null; each method branches on c to pick the form. In the plain form b may be shared with a
 * built message or be an empty immutable list. So bit 0x1 of a must be set, by copying b into a
 * new ArrayList, before anything is appended.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

import circuitbreakers.CircuitBreakersProto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 extends GeneratedMessageV3.Builder
  implements h_2 {
  // bit 0x1 marks b as a private mutable copy
  public int a;
  // thresholds while no field builder is in use
  public List b = Collections.emptyList();
  // field builder for the thresholds, or null
  public RepeatedFieldBuilderV3 c;
  
  public a_2() {
  }
  
  public a_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  
  @Override
  public final CircuitBreakers buildPartial() {
    CircuitBreakers result = new CircuitBreakers(this);
    if (c == null) {
      if ((a & 0x00000001) != 0) {
        // Freezing b and clearing the bit hands the same list to the message and forces the next
        // append to copy it, so later edits never reach the built message.
        b = Collections.unmodifiableList(b);
        a = (a & ~0x00000001);
      }
      result.a = b;
    } else {
      result.a = c.build();
    }
    onBuilt();
    return result;
  }
  
  // resets all fields to their defaults
  public final void b() {
    super.clear();
    a = 0;
    // Clearing keeps whichever form is active: the field builder survives but is emptied, and b
    // stays null beside it.
    if (c == null) {
      b = Collections.emptyList();
    } else {
      b = null;
      c.clear();
    }
    a = (a & ~0x00000001);
  }
  
  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }
  
  @Override
  public final Message build() {
    CircuitBreakers result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw newUninitializedMessageException(result);
  }
  
  // merges the thresholds of other into this builder
  public final void c(CircuitBreakers other) {
    if (other == CircuitBreakers.getDefaultInstance()) {
      return;
    }
    if (c == null) {
      if (!other.a.isEmpty()) {
        // An empty local list is replaced by other's list by reference; the cleared bit marks it
        // as shared, so the next append copies it.
        if (b.isEmpty()) {
          b = other.a;
          a = (a & ~0x00000001);
        } else {
          if ((a & 0x00000001) == 0) {
            b = new ArrayList(b);
            a |= 0x00000001;
          }
          b.addAll(other.a);
        }
        onChanged();
      }
    } else if (!other.a.isEmpty()) {
      // An empty field builder is dropped and other's list is adopted directly. The builder is
      // rebuilt around that list only when CircuitBreakers.access$2000() returns true, and it is
      // passed as not mutable because the bit is clear.
      if (c.isEmpty()) {
        c.dispose();
        c = null;
        b = other.a;
        a = (a & ~0x00000001);
        if (CircuitBreakers.access$2000()) {
          c =
            new RepeatedFieldBuilderV3(
              b, (a & 0x00000001) != 0, getParentForChildren(), isClean());
          b = null;
        }
      } else {
        // A non-empty field builder gets other's elements appended after its own.
        c.addAllMessages(other.a);
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }
  
  @Override
  public final boolean isInitialized() {
    return true;
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry) throws IOException {
    e(input, extensionRegistry);
    return this;
  }
  
  // reads fields from the stream until the end tag
  public final void e(CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry) throws IOException {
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
          // Tag 10 is field 1 with the length-delimited wire type; each occurrence holds one
          // embedded Thresholds, parsed with its own parser, and appends one element.
          case 10:
            CircuitBreakers.Thresholds thresholds = input.readMessage(CircuitBreakers.Thresholds.parser(), 
                extensionRegistry);
            if (c == null) {
              // Copy on first write: the first append after a build or a merge copies b, and later
              // appends reuse the private copy.
              if ((a & 0x00000001) == 0) {
                b = new ArrayList(b);
                a |= 0x00000001;
              }
              b.add(thresholds);
            } else {
              c.addMessage(thresholds);
            }
            break;
          default:
            // Unknown tags go to the unknown-field set; false means an end-group tag and stops the
            // loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException ex) {
      throw ex.unwrapIOException();
    } finally {
      // Notifies the parent even when parsing fails, and keeps the elements read before the error.
      onChanged();
    }
  }
  
  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CircuitBreakersProto.descriptor;
  }
  
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CircuitBreakersProto.fieldAccessorTable.ensureFieldAccessorsInitialized(CircuitBreakers.class, a_2.class);
  }
  
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (a_2) super.setUnknownFields(unknownFields);
  }
  
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (a_2) super.mergeUnknownFields(unknownFields);
  }
  
  @Override
  public final Message getDefaultInstanceForType() {
    return CircuitBreakers.getDefaultInstance();
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof CircuitBreakers) {
      c((CircuitBreakers) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
