/*
 * Builds WeightedCluster.ClusterWeight messages, filled either by merging another ClusterWeight
 * (h) or by reading protobuf wire data (i); buildPartial then copies the set fields into a new
 * message. The bit mask a records which fields hold a value, and buildPartial copies only those.
 * After copying, buildPartial freezes the lists and maps it shares with the message, so later
 * edits through f(), g(), merging or parsing copy them before mutating. The singular message
 * fields and the repeated header lists start as plain values and can move into nested field
 * builders (e(), c(), h, k); once a builder exists, it owns the value.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class m2_2 extends GeneratedMessageV3.Builder
    implements aj.w_2 {
  // Set bits mark fields that were set; bits 8 and 32 mean g and j are mutable copies owned by this builder.
  public int a;
  /**
   * Name, presence bit 1; set from another message's field or from a UTF-8-checked string read off
   * the wire.
   */
  public Object b = "";
  /**
   * Weight, bit 2, as a plain value; once e() runs, d holds it and this stays null, so readers
   * check d first.
   */
  public UInt32Value c;
  public SingleFieldBuilderV3 d;
  /**
   * Metadata match, bit 4, with the same handoff to f that c() performs.
   */
  public Metadata e;
  public SingleFieldBuilderV3 f;
  /**
   * Field 4 header options as a plain list; when h is non-null the code works through h instead.
   */
  public List g = Collections.emptyList();
  public RepeatedFieldBuilderV3 h;
  /**
   * Field 9 names, bit 16; buildPartial makes the list immutable, so every add first checks
   * isModifiable and copies.
   */
  public LazyStringArrayList i = LazyStringArrayList.emptyList();
  /**
   * Field 5 header options; k takes its place the same way h takes the place of g.
   */
  public List j = Collections.emptyList();
  public RepeatedFieldBuilderV3 k;
  /**
   * Field 6 names, bit 64, with the same copy-before-add rule as i.
   */
  public LazyStringArrayList l = LazyStringArrayList.emptyList();
  /**
   * Map field 8 (string keys, Struct values, bit 128) and map field 10 (bit 256); both stay null
   * until first written.
   */
  public MapField m;
  public MapField n;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.n.ensureFieldAccessorsInitialized(
            WeightedCluster.ClusterWeight.class, m2_2.class);
  }

  @Override
  public final MapField internalGetMapField(int number) {
    // Read-only access: a map not yet created reads as an empty map made from its entry default,
    // so nothing is allocated; any number other than 8 or 10 throws.
    if (number != 8) {
      if (number != 10) {
        throw new RuntimeException(androidx.fragment.app.y_2.k("Invalid map field number: ", number));
      } else {
        return this.n == null ? MapField.emptyMapField(
                o2_2.a) : this.n;
      }
    } else {
      return this.m == null ? MapField.emptyMapField(n2_2.a)
              : this.m;
    }
  }

  @Override
  public final MapField internalGetMutableMapField(int number) {
    // Writable access goes through f() and g(), which create or copy the map and mark it present.
    if (number != 8) {
      if (number == 10) {
        return this.g();
      } else {
        throw new RuntimeException(androidx.fragment.app.y_2.k("Invalid map field number: ", number));
      }
    } else {
      return this.f();
    }
  }

  public m2_2() {

  }

  public m2_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final void b() {
    super.clear();
    this.a = 0;
    this.b = "";
    this.c = null;
    // Nested builders are disposed and dropped, so the next access recreates them from the reset
    // plain values.
    if (this.d != null) {
      this.d.dispose();
      this.d = null;
    }

    this.e = null;
    if (this.f != null) {
      this.f.dispose();
      this.f = null;
    }

    if (this.h == null) {
      this.g = Collections.emptyList();
    } else {
      this.g = null;
      // A repeated builder in use is emptied and kept rather than replaced.
      this.h.clear();
    }

    this.a &= -9;
    this.i = LazyStringArrayList.emptyList();
    if (this.k == null) {
      this.j = Collections.emptyList();
    } else {
      this.j = null;
      this.k.clear();
    }

    this.a &= -33;
    this.l = LazyStringArrayList.emptyList();
    // These calls run after a was zeroed, so a cleared builder ends with bits 128 and 256 set and
    // fresh mutable maps.
    this.f().clear();
    this.g().clear();
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.b();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.m;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return WeightedCluster.ClusterWeight.getDefaultInstance();
  }

  @Override
  public final Message build() {
    WeightedCluster.ClusterWeight result = this.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  @Override
  public final WeightedCluster.ClusterWeight buildPartial() {
    WeightedCluster.ClusterWeight result = new WeightedCluster.ClusterWeight(this);
    int from_bitField = this.a;
    if (this.h == null) {
      // Bit 8 means g is this builder's own ArrayList; it is wrapped unmodifiable and the bit
      // cleared, so the next add copies it instead of changing the list the message now shares.
      if ((this.a & 8) != 0) {
        this.g = Collections.unmodifiableList(this.g);
        this.a &= -9;
      }

      result.d = this.g;
    } else {
      result.d = this.h.build();
    }

    if (this.k == null) {
      if ((this.a & 32) != 0) {
        this.j = Collections.unmodifiableList(this.j);
        this.a &= -33;
      }

      result.f = this.j;
    } else {
      result.f = this.k.build();
    }

    // Example: a = 5 (bits 1 and 4) copies the name and the metadata match and leaves the weight
    // unset in the result.
    if (from_bitField != 0) {
      if ((from_bitField & 1) != 0) {
        result.a = this.b;
      }

      if ((from_bitField & 2) != 0) {
        result.b = this.d == null ? this.c : (UInt32Value)this.d.build();
      }

      if ((from_bitField & 4) != 0) {
        result.c = this.f == null ? this.e
                : (Metadata)this.f.build();
      }

      if ((from_bitField & 16) != 0) {
        // The string list is frozen and shared with the message; later adds see isModifiable false
        // and copy first.
        this.i.makeImmutable();
        result.e = this.i;
      }

      if ((from_bitField & 64) != 0) {
        this.l.makeImmutable();
        result.g = this.l;
      }

      if ((from_bitField & 128) != 0) {
        // The map is shared the same way; f() copies it on the next mutation because isMutable
        // then returns false.
        result.h = this.m == null ? MapField.emptyMapField(n2_2.a)
                : this.m;
        result.h.makeImmutable();
      }

      if ((from_bitField & 256) != 0) {
        result.i = this.n == null
                ? MapField.emptyMapField(o2_2.a)
                : this.n;
        result.i.makeImmutable();
      }
    }

    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof WeightedCluster.ClusterWeight) {
      this.h((WeightedCluster.ClusterWeight)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void h(WeightedCluster.ClusterWeight other) {
    // Merging the default instance returns early, without marking the builder changed.
    if (other == WeightedCluster.ClusterWeight.getDefaultInstance()) {
      return;
    } else {
      // An empty name in other counts as unset and never overwrites this one.
      if (!other.getName().isEmpty()) {
        this.b = other.a;
        this.a |= 1;
        this.onChanged();
      }

      if (other.hasWeight()) {
        UInt32Value weight = other.getWeight();
        if (this.d == null) {
          // When a non-default weight is already held, the two are merged field by field through a
          // builder; otherwise the incoming value replaces it.
          if ((this.a & 2) != 0 && this.c != null && this.c != UInt32Value.getDefaultInstance()) {
            this.a |= 2;
            this.onChanged();
            ((UInt32Value.Builder) this.e().getBuilder()).mergeFrom(weight);
          } else {
            this.c = weight;
          }
        } else {
          this.d.mergeFrom(weight);
        }

        this.a |= 2;
        this.onChanged();
      }

      if (other.hasMetadataMatch()) {
        Metadata metadataMatch = other.getMetadataMatch();
        if (this.f == null) {
          // Same rule as for the weight: an existing non-default metadata match is merged through
          // the builder from c(), otherwise it is replaced.
          if ((this.a & 4) != 0 && this.e != null && this.e != Metadata.getDefaultInstance()) {
            this.a |= 4;
            this.onChanged();
            ((xi.k0_2) this.c().getBuilder()).e(metadataMatch);
          } else {
            this.e = metadataMatch;
          }
        } else {
          this.f.mergeFrom(metadataMatch);
        }

        this.a |= 4;
        this.onChanged();
      }

      if (this.h == null) {
        if (!other.d.isEmpty()) {
          // An empty local list adopts other's list directly, with bit 8 cleared because this
          // builder does not own it. A non-empty list is copied once into an owned ArrayList and
          // then appended to. Example: local [x] merged with other [y, z] gives a new owned list
          // [x, y, z].
          if (this.g.isEmpty()) {
            this.g = other.d;
            this.a &= -9;
          } else {
            if ((this.a & 8) == 0) {
              this.g = new ArrayList(this.g);
              this.a |= 8;
            }
            this.g.addAll(other.d);
          }

          this.onChanged();
        }
      } else if (!other.d.isEmpty()) {
        // An empty repeated builder is dropped and other's list adopted; a new builder wraps that
        // list again only when the static check on ClusterWeight returns true.
        if (this.h.isEmpty()) {
          this.h.dispose();
          this.h = null;
          this.g = other.d;
          this.a &= -9;
          if (WeightedCluster.ClusterWeight.access$1200()) {
            this.h = new RepeatedFieldBuilderV3<>(this.g,
                    (this.a & 8) != 0, this.getParentForChildren(), this.isClean());
            this.g = null;
          }
        } else {
          this.h.addAllMessages(other.d);
        }
      }

      if (!other.e.isEmpty()) {
        // Unlike the message lists, adopting other's string list still sets bit 16, because
        // buildPartial reads that bit to copy the list.
        if (this.i.isEmpty()) {
          this.i = other.e;
          this.a |= 16;
        } else {
          if (!this.i.isModifiable()) {
            this.i = new LazyStringArrayList(this.i);
          }
          this.a |= 16;
          this.i.addAll(other.e);
        }

        this.onChanged();
      }

      if (this.k == null) {
        if (!other.f.isEmpty()) {
          if (this.j.isEmpty()) {
            this.j = other.f;
            this.a &= -33;
          } else {
            if ((this.a & 32) == 0) {
              this.j = new ArrayList(this.j);
              this.a |= 32;
            }
            this.j.addAll(other.f);
          }

          this.onChanged();
        }
      } else if (!other.f.isEmpty()) {
        if (this.k.isEmpty()) {
          this.k.dispose();
          this.k = null;
          this.j = other.f;
          this.a &= -33;
          if (WeightedCluster.ClusterWeight.access$1300()) {
            this.k = new RepeatedFieldBuilderV3<>(this.j,
                    (this.a & 32) != 0, this.getParentForChildren(), this.isClean());
            this.j = null;
          }
        } else {
          this.k.addAllMessages(other.f);
        }
      }

      if (!other.g.isEmpty()) {
        if (this.l.isEmpty()) {
          this.l = other.g;
          this.a |= 64;
        } else {
          if (!this.l.isModifiable()) {
            this.l = new LazyStringArrayList(this.l);
          }
          this.a |= 64;
          this.l.addAll(other.g);
        }

        this.onChanged();
      }

      // Maps are merged unconditionally; f() and g() set bits 128 and 256 even when other's maps
      // are empty.
      this.f().mergeFrom(other.d());
      this.a |= 128;
      this.g().mergeFrom(other.g());
      this.a |= 256;
      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
    }
  }

  public final void i(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      try {
        boolean done = false;

        while(!done) {
          // Each tag is the field number times 8 plus the wire type; every case here is
          // length-delimited type 2, e.g. 34 = 4 * 8 + 2 for field 4.
          int tag = input.readTag();

          switch(tag) {
            case 0:
              done = true;
              break;
            case 10:
              this.b = input.readStringRequireUtf8();
              this.a |= 1;
              break;
            case 18:
              // Nested messages are read into the builders that e() and c() create on first use,
              // so repeated occurrences merge into one value.
              input.readMessage(this.e().getBuilder(), extensionRegistry);
              this.a |= 2;
              break;
            case 26:
              input.readMessage(this.c().getBuilder(), extensionRegistry);
              this.a |= 4;
              break;
            case 34:
              HeaderValueOption requestHeader = (HeaderValueOption)input.readMessage(HeaderValueOption.parser(), extensionRegistry);
              // Header options are appended one at a time; before the first add, the list is
              // copied into an owned ArrayList and bit 8 is set.
              if (this.h == null) {
                if ((this.a & 8) == 0) {
                  this.g = new ArrayList(this.g);
                  this.a |= 8;
                }
                this.g.add(requestHeader);
              } else {
                this.h.addMessage(requestHeader);
              }
              break;
            case 42:
              HeaderValueOption responseHeader = (HeaderValueOption)input.readMessage(HeaderValueOption.parser(), extensionRegistry);
              if (this.k == null) {
                if ((this.a & 32) == 0) {
                  this.j = new ArrayList(this.j);
                  this.a |= 32;
                }
                this.j.add(responseHeader);
              } else {
                this.k.addMessage(responseHeader);
              }
              break;
            case 50:
              String responseHeaderName = input.readStringRequireUtf8();
              if (!this.l.isModifiable()) {
                this.l = new LazyStringArrayList(this.l);
              }

              this.a |= 64;
              this.l.add(responseHeaderName);
              break;
            case 66:
              // Each map entry arrives as its own key/value message and is put into the writable
              // map, so a repeated key keeps the last value.
              MapEntry entry = (MapEntry)input.readMessage(n2_2.a.getParserForType(), extensionRegistry);
              this.f().getMutableMap().put(entry.getKey(), entry.getValue());
              this.a |= 128;
              break;
            case 74:
              String requestHeaderName = input.readStringRequireUtf8();
              if (!this.i.isModifiable()) {
                this.i = new LazyStringArrayList(this.i);
              }

              this.a |= 16;
              this.i.add(requestHeaderName);
              break;
            case 82:
              MapEntry typedEntry = (MapEntry) input.readMessage(o2_2.a.
                      getParserForType(), extensionRegistry);
              this.g().getMutableMap()
                      .put(typedEntry.getKey(), typedEntry.getValue());
              this.a |= 256;
              break;
            default:
              // Unknown tags are kept in the unknown-field set; a false return, as for an
              // end-group tag, stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // An exception wrapping an IOException is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, so parents see the partly merged state.
        this.onChanged();
      }
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    this.i(input, extensionRegistry);
    return this;
  }

  public final SingleFieldBuilderV3 e() {
    // On first call the plain weight becomes a nested builder, starting from the default instance
    // when unset; c is nulled because d now owns the value.
    if (this.d == null) {
      UInt32Value weight = this.c;
      if (weight == null) {
        weight = UInt32Value.getDefaultInstance();
      }
      this.d = new SingleFieldBuilderV3<>(weight,
              this.getParentForChildren(), this.isClean());
      this.c = null;
    }

    return this.d;
  }

  public final SingleFieldBuilderV3 c() {
    if (this.f == null) {
      Metadata metadataMatch = this.e;
      if (metadataMatch == null) {
        metadataMatch = Metadata.getDefaultInstance();
      }
      this.f = new SingleFieldBuilderV3<>(metadataMatch,
              this.getParentForChildren(), this.isClean());
      this.e = null;
    }

    return this.f;
  }

  public final MapField f() {
    // Creates the map on first use and copies it if buildPartial froze it, then marks it present,
    // so even a caller that only reads through this method sets bit 128.
    if (this.m == null) {
      this.m = MapField.newMapField(n2_2.a);
    }

    if (!this.m.isMutable()) {
      this.m = this.m.copy();
    }

    this.a |= 128;
    this.onChanged();
    return this.m;
  }

  public final MapField g() {
    // Same create, copy-on-write and mark steps for map field 10, using bit 256.
    if (this.n == null) {
      this.n = MapField.newMapField(o2_2.a);
    }

    if (!this.n.isMutable()) {
      this.n = this.n.copy();
    }

    this.a |= 256;
    this.onChanged();
    return this.n;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (m2_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (m2_2) super.mergeUnknownFields(unknownFields);
  }
}
