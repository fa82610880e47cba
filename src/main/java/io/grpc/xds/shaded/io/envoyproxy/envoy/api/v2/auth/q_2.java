/*
 * Collects the values of a TlsParameters message and produces one. Two enum numbers and two string
 * lists can be filled from wire input through e, merged in from another TlsParameters through c,
 * or reset through b. buildPartial copies into a new TlsParameters only the fields that the bit
 * mask a marks. The string lists are copy-on-write: buildPartial freezes them and hands the same
 * list to the message, and any later append first copies a frozen list, so a built message never
 * sees later edits.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import app.tlsconfig.AuthOuterClass;

public final class q_2 extends GeneratedMessageV3.Builder
  implements s_2 {
  // bits marking the fields that were set
  public int a;
  // minimum TLS protocol version value
  public int b = 0;
  // maximum TLS protocol version value
  public int c = 0;
  // repeated string field 3
  public LazyStringArrayList d = LazyStringArrayList.emptyList();
  // repeated string field 4
  public LazyStringArrayList e = LazyStringArrayList.emptyList();
  
  public q_2() {
  }
  
  public q_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  
  @Override
  public final TlsParameters buildPartial() {
    TlsParameters result = new TlsParameters(this);
    int from_bitField0_ = a;
    // Bits in a choose which fields are copied. For example, a == 0x5 after reading tags 8 and 26
    // copies b into result.a and d into result.c, and leaves the other two untouched.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.a = b;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.b = c;
      }
      if ((from_bitField0_ & 0x00000004) != 0) {
        // Freezing the list before sharing it is what makes later appends in c and e copy it
        // instead of altering the built message.
        d.makeImmutable();
        result.c = d;
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        e.makeImmutable();
        result.d = e;
      }
    }
    onBuilt();
    return result;
  }
  
  // resets all fields to their defaults
  public final void b() {
    super.clear();
    a = 0;
    b = 0;
    c = 0;
    d = LazyStringArrayList.emptyList();
    e = LazyStringArrayList.emptyList();
  }
  
  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }
  
  @Override
  public final Message build() {
    TlsParameters tlsParameters = buildPartial();
    boolean isInitialized = tlsParameters.isInitialized();
    if (isInitialized) {
      return tlsParameters;
    }
    throw newUninitializedMessageException(tlsParameters);
  }
  
  // merges the set fields of other into this builder
  public final void c(TlsParameters other) {
    // An identity comparison with the default instance skips the whole merge, including
    // unknown-field merging and the onChanged calls.
    if (other == TlsParameters.getDefaultInstance()) {
      return;
    }
    // Scalars merge only when other's value is nonzero, so a zero in other never overwrites a
    // value set here. For example, other min 0 and this min 3 keeps 3.
    if (other.a != 0) {
      b = other.getTlsMinimumProtocolVersionValue();
      a |= 0x00000001;
      onChanged();
    }
    if (other.b != 0) {
      c = other.getTlsMaximumProtocolVersionValue();
      a |= 0x00000002;
      onChanged();
    }
    if (!other.c.isEmpty()) {
      // An empty local list simply adopts other's list by reference, with no copy; that list may
      // be frozen, which the isModifiable check guards against on the next append.
      if (d.isEmpty()) {
        d = other.c;
        a |= 0x00000004;
      } else {
        // Copy before appending when the list is frozen, so other and any built message keep their
        // contents.
        if (!d.isModifiable()) {
          d = new LazyStringArrayList(d);
        }
        a |= 0x00000004;
        d.addAll(other.c);
      }
      onChanged();
    }
    if (!other.d.isEmpty()) {
      if (e.isEmpty()) {
        e = other.d;
        a |= 0x00000008;
      } else {
        if (!e.isModifiable()) {
          e = new LazyStringArrayList(e);
        }
        a |= 0x00000008;
        e.addAll(other.d);
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }
  
  @Override
  public final boolean isInitialized() {
    return true;
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    e(input, extensionRegistry);
    return this;
  }
  
  // reads fields from the stream until the end tag
  public final void e(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags are field number times 8 plus wire type. Tags 8 and 16 are fields 1 and 2 as
        // varints, tags 26 and 34 are fields 3 and 4 as length-delimited strings, and 0 marks the
        // end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 8: {
            b = input.readEnum();
            a |= 0x00000001;
            break;
          }
          case 16: {
            c = input.readEnum();
            a |= 0x00000002;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();
            if (!d.isModifiable()) {
              d = new LazyStringArrayList(d);
            }
            a |= 0x00000004;
            d.add(s);
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();
            if (!e.isModifiable()) {
              e = new LazyStringArrayList(e);
            }
            a |= 0x00000008;
            e.add(s);
            break;
          }
          default: {
            // Unrecognised tags are kept in the unknown-field set; a false return means an
            // end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException ex) {
      // unwrapIOException rethrows the underlying IOException when the protobuf exception wraps
      // one, and otherwise the exception itself.
      throw ex.unwrapIOException();
    } finally {
      // Runs even on failure, so fields read before the error stay in the builder and listeners
      // still learn of the change.
      onChanged();
    }
  }
  
  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return AuthOuterClass.descriptor;
  }
  
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = AuthOuterClass.fieldAccessorTable
        .ensureFieldAccessorsInitialized(TlsParameters.class, q_2.class);
    return ensureFieldAccessorsInitialized;
  }
  
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (q_2) super.setUnknownFields(unknownFields);
  }
  
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (q_2) super.mergeUnknownFields(unknownFields);
  }
  
  @Override
  public final Message getDefaultInstanceForType() {
    return TlsParameters.getDefaultInstance();
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // Same-type merges take the field-wise path in c; any other Message goes to the superclass's
    // descriptor-driven merge.
    if (other instanceof TlsParameters) {
      c((TlsParameters) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
