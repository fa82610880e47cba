/*
 * Collects the fields of an LbSubsetSelector and builds the message: two repeated string lists (b,
 * d) and one enum number (c), with bitmask a recording which were written. Data arrives by merging
 * another selector (c), by reading protobuf wire data (e), or by resetting (b); clear and both
 * mergeFrom overloads route to those methods. buildPartial copies only flagged fields and freezes
 * the lists it hands over. Any later add first checks isModifiable and copies a frozen or borrowed
 * list, so built messages are not changed.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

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

/**
 * Builder for {@code Cluster.LbSubsetConfig.LbSubsetSelector}.
 */
public final class a0_2 extends GeneratedMessageV3.Builder implements c0_2 {
  // Presence bits: 1 = field 1, 2 = field 2, 4 = field 3.
  public int a;
  // Repeated string field 1.
  public LazyStringArrayList b = LazyStringArrayList.emptyList();
  // Enum field 2 (fallback policy, numeric wire value).
  public int c = 0;
  // Repeated string field 3.
  public LazyStringArrayList d = LazyStringArrayList.emptyList();

  public a0_2() {}

  public a0_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Cluster.LbSubsetConfig.LbSubsetSelector buildPartial() {
    Cluster.LbSubsetConfig.LbSubsetSelector selector = new Cluster.LbSubsetConfig.LbSubsetSelector(this);
    // Fields whose bit is clear are not written to the message, e.g. a == 2 copies only the enum
    // number.
    int fromBits = this.a;
    if (fromBits != 0) {
      if ((fromBits & 1) != 0) {
        // Freezing lets the message and builder share one list; the isModifiable checks in c and e
        // copy it before any further add.
        b.makeImmutable();
        selector.a = b;
      }
      if ((fromBits & 2) != 0) {
        selector.b = c;
      }
      if ((fromBits & 4) != 0) {
        d.makeImmutable();
        selector.c = d;
      }
    }
    onBuilt();
    return selector;
  }

  public final void b() {
    // The base state is reset before the fields, and the lists go back to the shared empty
    // instance rather than being emptied in place.
    super.clear();
    a = 0;
    b = LazyStringArrayList.emptyList();
    c = 0;
    d = LazyStringArrayList.emptyList();
  }

  @Override
  public final Message build() {
    Cluster.LbSubsetConfig.LbSubsetSelector selector = buildPartial();
    // This check is all that separates build from buildPartial.
    if (!selector.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(selector);
    }
    return selector;
  }

  public final void c(Cluster.LbSubsetConfig.LbSubsetSelector selector) {
    // Merging the default instance returns at once, so even its unknown fields are not merged.
    if (selector == Cluster.LbSubsetConfig.LbSubsetSelector.getDefaultInstance()) {
      return;
    }
    if (!selector.a.isEmpty()) {
      if (b.isEmpty()) {
        // An empty builder list takes the other message's list by reference; the copy on a later
        // add keeps that message unchanged.
        b = selector.a;
        a |= 1;
      } else {
        // For example, after buildPartial froze b, merging adds to a fresh copy, so the built
        // message's list stays as it was.
        if (!b.isModifiable()) {
          b = new LazyStringArrayList(b);
        }
        a |= 1;
        b.addAll(selector.a);
      }
      onChanged();
    }
    // A zero number is not merged, so merging never resets a nonzero fallback back to 0.
    if (selector.b != 0) {
      c = selector.getFallbackPolicyValue();
      a |= 2;
      onChanged();
    }
    if (!selector.c.isEmpty()) {
      if (d.isEmpty()) {
        d = selector.c;
        a |= 4;
      } else {
        if (!d.isModifiable()) {
          d = new LazyStringArrayList(d);
        }
        a |= 4;
        d.addAll(selector.c);
      }
      onChanged();
    }
    super.mergeUnknownFields(selector.getUnknownFields());
    onChanged();
  }

  public final void e(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
    if (lite == null) {
      throw new NullPointerException();
    }
    int done = 0;
    // The loop stops on tag 0 (end of input) or when parseUnknownField returns false, e.g. at an
    // end-group tag.
    while (done == 0) {
      try {
        try {
          int readTag = stream.readTag();
          if (readTag != 0) {
            // Field 1, length-delimited string.
            if (readTag == 10) {
              String value = stream.readStringRequireUtf8();
              if (!b.isModifiable()) {
                b = new LazyStringArrayList(b);
              }
              a = 1 | a;
              b.add(value);
              continue;
            }
            // Field 2, varint enum.
            if (readTag == 16) {
              // readEnum returns the raw number, so values with no named constant are kept as
              // read.
              this.c = stream.readEnum();
              a |= 2;
              continue;
            }
            // Field 3, length-delimited string.
            if (readTag == 26) {
              String value = stream.readStringRequireUtf8();
              if (!d.isModifiable()) {
                d = new LazyStringArrayList(d);
              }
              a |= 4;
              d.add(value);
              continue;
            }
            if (super.parseUnknownField(stream, lite, readTag)) {
              continue;
            }
          }
          done = 1;
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Cluster.LbSubsetConfig.LbSubsetSelector.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ui.l_2.k;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ui.l_2.l.ensureFieldAccessorsInitialized(Cluster.LbSubsetConfig.LbSubsetSelector.class, a0_2.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
      throws IOException {
    e(stream, lite);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (a0_2) super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (a0_2) super.mergeUnknownFields(set);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // Same-type messages take the field-wise merge in c; any other message goes to the reflective
    // base merge.
    if (message instanceof Cluster.LbSubsetConfig.LbSubsetSelector) {
      c((Cluster.LbSubsetConfig.LbSubsetSelector) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // The builder always reports itself complete, because it checks none of its three fields.
    return true;
  }
}
