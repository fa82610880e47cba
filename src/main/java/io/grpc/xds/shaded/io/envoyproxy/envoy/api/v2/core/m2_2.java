/*
 * Builds Node messages field by field, by merging another Node, or by reading protobuf wire data.
 * Singular strings live in plain fields and are marked present in the bit field c. Metadata,
 * locality and the user agent build version are held as a plain message until e(), c() or f() is
 * called; from then on a lazily created field builder is the only holder of the value. The
 * extension and address lists are shared copy-on-write with merged or built messages. buildPartial
 * reads the presence bits and the oneof case to fill the new Node.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xds.builders.BuildVersionBuilder;
import xds.builders.CoreBaseProto;
import xds.builders.LocalityBuilder;

public final class m2_2 extends GeneratedMessageV3.Builder implements n2_2 {
  // Value of the user agent version oneof; its kind is given by a.
  public Object b;
  // Presence bits; 0x100 and 0x400 also mark the extension and address lists as private mutable copies.
  public int c;
  /**
   * Metadata value while no field builder g exists; e() moves it into g and sets this field to
   * null.
   */
  public Struct f;
  public SingleFieldBuilderV3 g;
  /**
   * Locality value while no field builder i exists; c() moves it into i and sets this field to
   * null.
   */
  public Locality h;
  public SingleFieldBuilderV3 i;
  /**
   * Field builder for the build version oneof member; buildPartial reads it only when a is 8.
   */
  public SingleFieldBuilderV3 l;
  /**
   * When non-null, holds the extension list in place of m, which is then null.
   */
  public RepeatedFieldBuilderV3 n;
  /**
   * When non-null, holds the address list in place of p, which is then null.
   */
  public RepeatedFieldBuilderV3 q;
  // Oneof case: 0 = not set, 7 = version string, 8 = build version message.
  public int a = 0;
  public Object d = "";
  public Object e = "";
  public Object j = "";
  public Object k = "";
  /**
   * Extension list; bit 0x100 of c tells whether this builder owns it and may add to it in place.
   */
  public List m = Collections.emptyList();
  /**
   * String list filled from tag 82 and from other nodes' j; its presence bit is 0x200.
   */
  public LazyStringArrayList o = LazyStringArrayList.emptyList();
  /**
   * Address list; bit 0x400 of c marks it as owned by this builder.
   */
  public List p = Collections.emptyList();

  public m2_2() {}

  public m2_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Resets every field to its default. The metadata and locality field builders are disposed,
   * while the list and build version builders are kept and only emptied.
   */
  public final void b() {
    super.clear();
    c = 0;
    d = "";
    e = "";
    f = null;
    if (g != null) {
      g.dispose();
      g = null;
    }
    h = null;
    if (i != null) {
      i.dispose();
      i = null;
    }
    j = "";
    k = "";
    if (l != null) {
      l.clear();
    }
    if (n == null) {
      m = Collections.emptyList();
    } else {
      m = null;
      n.clear();
    }
    c &= ~0x100;
    o = LazyStringArrayList.emptyList();
    if (q == null) {
      p = Collections.emptyList();
    } else {
      p = null;
      q.clear();
    }
    c &= ~0x400;
    a = 0;
    b = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreBaseProto.nodeDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Node.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Node result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Node buildPartial() {
    // Lists are handled first. A privately owned list is wrapped as unmodifiable and its ownership
    // bit cleared, so a later add in h copies it instead of changing the list now shared with the
    // built Node. For example, after two extensions are parsed, bit 0x100 is set; building wraps
    // the list and clears the bit, and a third extension tag then starts a fresh ArrayList.
    Node result = new Node(this);
    if (n == null) {
      if ((c & 0x100) != 0) {
        m = Collections.unmodifiableList(m);
        c &= ~0x100;
      }
      result.i = m;
    } else {
      result.i = n.build();
    }
    if (q == null) {
      if ((c & 0x400) != 0) {
        p = Collections.unmodifiableList(p);
        c &= ~0x400;
      }
      result.k = p;
    } else {
      result.k = q.build();
    }
    // Only fields whose presence bit is set are copied: bit 1 is the id string, 2 the cluster, 4
    // metadata, 8 locality, 0x10 the build version string, 0x20 the user agent name and 0x200 the
    // string list.
    int fromBits = c;
    if (fromBits != 0) {
      if ((fromBits & 1) != 0) {
        result.c = d;
      }
      if ((fromBits & 2) != 0) {
        result.d = e;
      }
      if ((fromBits & 4) != 0) {
        // When a field builder exists it holds the current value, because e() set f to null.
        result.e = g == null
            ? f
            : (Struct) g.build();
      }
      if ((fromBits & 8) != 0) {
        result.f = i == null
            ? h
            : (Locality) i.build();
      }
      if ((fromBits & 0x10) != 0) {
        result.g = j;
      }
      if ((fromBits & 0x20) != 0) {
        result.h = k;
      }
      if ((fromBits & 0x200) != 0) {
        o.makeImmutable();
        result.j = o;
      }
    }
    result.a = a;
    result.b = b;
    // f() sets b to null after moving the build version into l, so for case 8 the value must come
    // from the builder; when a is 7, a stale l is ignored.
    if (a == 8) {
      if (l != null) {
        result.b = l.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Node) {
      g((Node) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Non-empty strings overwrite, set messages are merged into an existing non-default value or
   * replace it, lists are appended, and the other's oneof case replaces this one's. Merging the
   * default instance returns with no change.
   */
  public final void g(Node other) {
    if (other == Node.getDefaultInstance()) {
      return;
    }
    if (!other.getId().isEmpty()) {
      d = other.c;
      c |= 1;
      onChanged();
    }
    if (!other.getCluster().isEmpty()) {
      e = other.d;
      c |= 2;
      onChanged();
    }
    if (other.hasMetadata()) {
      Struct metadata = other.getMetadata();
      // Without a field builder, a present non-default metadata is merged through e(), which
      // creates the builder; otherwise the incoming message simply replaces the value.
      if (g == null) {
        if ((c & 4) != 0
            && f != null
            && f != Struct.getDefaultInstance()) {
          c |= 4;
          onChanged();
          ((Struct.Builder) e().getBuilder()).mergeFrom(metadata);
        } else {
          f = metadata;
        }
      } else {
        g.mergeFrom(metadata);
      }
      c |= 4;
      onChanged();
    }
    if (other.hasLocality()) {
      Locality locality = other.getLocality();
      if (i == null) {
        if ((c & 8) != 0
            && h != null
            && h != Locality.getDefaultInstance()) {
          c |= 8;
          onChanged();
          ((LocalityBuilder) c().getBuilder()).mergeLocality(locality);
        } else {
          h = locality;
        }
      } else {
        i.mergeFrom(locality);
      }
      c |= 8;
      onChanged();
    }
    if (!other.getBuildVersion().isEmpty()) {
      j = other.g;
      c |= 0x10;
      onChanged();
    }
    if (!other.getUserAgentName().isEmpty()) {
      k = other.h;
      c |= 0x20;
      onChanged();
    }
    // An empty local list is replaced by a reference to the other Node's list, with ownership
    // cleared, so nothing is copied until something is added. A non-empty list is copied once, if
    // not already owned, before appending.
    if (n == null) {
      if (!other.i.isEmpty()) {
        if (m.isEmpty()) {
          m = other.i;
          c &= ~0x100;
        } else {
          if ((c & 0x100) == 0) {
            m = new ArrayList<>(m);
            c |= 0x100;
          }
          m.addAll(other.i);
        }
        onChanged();
      }
    } else {
      // With a list builder in place, an empty builder is dropped so the other list can be shared,
      // and Node.d() decides whether a new builder is wrapped around it; a non-empty builder just
      // appends.
      if (!other.i.isEmpty()) {
        if (n.isEmpty()) {
          n.dispose();
          n = null;
          m = other.i;
          c &= ~0x100;
          if (Node.d()) {
            n = new RepeatedFieldBuilderV3<>(m, (c & 0x100) != 0, getParentForChildren(), isClean());
            m = null;
          }
        } else {
          n.addAllMessages(other.i);
        }
      }
    }
    // The string list follows the same share-then-copy rule, using isModifiable instead of an
    // ownership bit to decide when to copy.
    if (!other.j.isEmpty()) {
      if (o.isEmpty()) {
        o = other.j;
        c |= 0x200;
      } else {
        if (!o.isModifiable()) {
          o = new LazyStringArrayList(o);
        }
        c |= 0x200;
        o.addAll(other.j);
      }
      onChanged();
    }
    if (q == null) {
      if (!other.k.isEmpty()) {
        if (p.isEmpty()) {
          p = other.k;
          c &= ~0x400;
        } else {
          if ((c & 0x400) == 0) {
            p = new ArrayList<>(p);
            c |= 0x400;
          }
          p.addAll(other.k);
        }
        onChanged();
      }
    } else {
      if (!other.k.isEmpty()) {
        if (q.isEmpty()) {
          q.dispose();
          q = null;
          p = other.k;
          c &= ~0x400;
          if (Node.d()) {
            q = new RepeatedFieldBuilderV3<>(p, (c & 0x400) != 0, getParentForChildren(), isClean());
            p = null;
          }
        } else {
          q.addAllMessages(other.k);
        }
      }
    }
    // Whatever case the other Node has set replaces this builder's case. A string version simply
    // overwrites, while a build version is merged into an existing non-default one only when this
    // builder is already on case 8.
    switch (other.getUserAgentVersionTypeCase()) {
      case USER_AGENT_VERSION: {
        a = 7;
        b = other.b;
        onChanged();
        break;
      }
      case USER_AGENT_BUILD_VERSION: {
        BuildVersion userAgentBuildVersion = other.getUserAgentBuildVersion();
        if (l == null) {
          if (a == 8 && b != BuildVersion.getDefaultInstance()) {
            BuildVersionBuilder merged = BuildVersion.newBuilder((BuildVersion) b);
            merged.mergeBuildVersion(userAgentBuildVersion);
            b = merged.buildPartial();
          } else {
            b = userAgentBuildVersion;
          }
          onChanged();
        } else if (a == 8) {
          l.mergeFrom(userAgentBuildVersion);
        } else {
          l.setMessage(userAgentBuildVersion);
        }
        a = 8;
        break;
      }
      default: {
        break;
      }
    }
    // Unknown fields from the other Node are merged too, so fields this class does not model
    // survive a merge.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * No required fields are checked; the builder always reports itself initialized.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    h(input, extensionRegistry);
    return this;
  }

  /**
   * Reads fields until tag 0 or an end-group tag. Each tag is the field number shifted left by
   * three plus wire type 2; for example, 74 is 9 << 3 | 2, field 9, read as one Extension and
   * appended. Repeated singular strings overwrite, while repeated message tags merge into the
   * existing value through the field builder.
   */
  public final void h(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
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
          case 10: {
            d = input.readStringRequireUtf8();
            c |= 1;
            break;
          }
          case 18: {
            e = input.readStringRequireUtf8();
            c |= 2;
            break;
          }
          // Reading into the builder from e() merges with any metadata already held rather than
          // replacing it.
          case 26: {
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            c |= 4;
            break;
          }
          case 34: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            c |= 8;
            break;
          }
          case 42: {
            j = input.readStringRequireUtf8();
            c |= 0x10;
            break;
          }
          case 50: {
            k = input.readStringRequireUtf8();
            c |= 0x20;
            break;
          }
          // Tags 58 and 66 both select the oneof case and the last one wins, so a string after a
          // build version sets a to 7 and buildPartial then ignores l.
          case 58: {
            String s = input.readStringRequireUtf8();
            a = 7;
            b = s;
            break;
          }
          case 66: {
            input.readMessage(
                f().getBuilder(),
                extensionRegistry);
            a = 8;
            break;
          }
          case 74: {
            // Each list tag adds one item, copying a shared list first, so a list handed out by
            // buildPartial or taken from another Node is never changed in place.
            Extension extension =
                input.readMessage(
                    Extension.parser(),
                    extensionRegistry);
            if (n == null) {
              if ((c & 0x100) == 0) {
                m = new ArrayList<>(m);
                c |= 0x100;
              }
              m.add(extension);
            } else {
              n.addMessage(extension);
            }
            break;
          }
          case 82: {
            String s = input.readStringRequireUtf8();
            if (!o.isModifiable()) {
              o = new LazyStringArrayList(o);
            }
            c |= 0x200;
            o.add(s);
            break;
          }
          case 90: {
            Address address =
                input.readMessage(
                    Address.parser(),
                    extensionRegistry);
            if (q == null) {
              if ((c & 0x400) == 0) {
                p = new ArrayList<>(p);
                c |= 0x400;
              }
              p.add(address);
            } else {
              q.addMessage(address);
            }
            break;
          }
          // Unknown tags are stored in the unknown field set; parseUnknownField returns false only
          // on an end-group tag, which ends this message.
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The protobuf exception is unwrapped so an underlying IOException reaches the caller as it
      // was thrown.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so parents are told of the fields already read.
      onChanged();
    }
  }

  // Lazily creates the field builder for the metadata field.
  public final SingleFieldBuilderV3 e() {
    // With no metadata set, the builder starts from the default instance. f is then set to null so
    // the builder is the only copy, and later reads must go through g.
    if (g == null) {
      Struct metadata = f;
      if (metadata == null) {
        metadata = Struct.getDefaultInstance();
      }
      g = new SingleFieldBuilderV3<>(
          metadata,
          getParentForChildren(),
          isClean());
      f = null;
    }
    return g;
  }

  // Lazily creates the field builder for the locality field.
  public final SingleFieldBuilderV3 c() {
    // Same hand-over as e(): the locality moves into i, starting from the default instance if none
    // was set.
    if (i == null) {
      Locality locality = h;
      if (locality == null) {
        locality = Locality.getDefaultInstance();
      }
      i = new SingleFieldBuilderV3<>(
          locality,
          getParentForChildren(),
          isClean());
      h = null;
    }
    return i;
  }

  // Lazily creates the field builder for the build version and selects that oneof case.
  public final SingleFieldBuilderV3 f() {
    if (l == null) {
      // If the oneof holds a version string or nothing, that value is dropped and the builder
      // starts from the default BuildVersion. The case is then forced to 8 even if l already
      // existed.
      if (a != 8) {
        b = BuildVersion.getDefaultInstance();
      }
      l = new SingleFieldBuilderV3<>(
          (BuildVersion) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 8;
    onChanged();
    return l;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessor table to Node and this builder class before returning it.
    return CoreBaseProto.nodeFieldAccessorTable
        .ensureFieldAccessorsInitialized(
        Node.class, m2_2.class);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
