/*
 * Builds Cluster.CommonLbConfig messages. Each singular message field lives either as a plain
 * value or, once edited in place, in a lazily created SingleFieldBuilderV3, and the lazy accessors
 * null the plain value when they create the builder. Presence of singular fields is tracked in the
 * bit mask c. The locality config oneof keeps its case in a and its value in b or in one of two
 * oneof builders. Data enters through the typed merge j, the wire reader k, or the accessors, and
 * buildPartial copies only the fields whose bits are set, preferring a builder's value over b when
 * one exists for the active case.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Percent;

import java.io.IOException;

public final class e_2 extends GeneratedMessageV3.Builder implements o_2 {
   // Value of the locality config oneof; its case is kept in a.
   public GeneratedMessageV3 b;
   // Presence bits: 1 healthy panic threshold, 8 update merge window, 0x10 and 0x20 flags, 0x40 consistent hashing.
   public int c;
   /**
    * Healthy panic threshold while e is null; e() moves it into e and sets this field to null.
    */
   public Percent d;
   /**
    * Nested builder for the panic threshold; once present, buildPartial and j read and write
    * through it instead of d.
    */
   public SingleFieldBuilderV3 e;
   /**
    * Builder for the zone aware oneof value, used by buildPartial only when a is 2; clearing
    * empties it but keeps it.
    */
   public SingleFieldBuilderV3 f;
   /**
    * Builder for the locality weighted oneof value, used by buildPartial only when a is 3.
    */
   public SingleFieldBuilderV3 g;
   /**
    * Update merge window while i is null, copied into the result only when bit 8 is set.
    */
   public Duration h;
   public SingleFieldBuilderV3 i;
   /**
    * Copied only when bit 0x10 is set, so a false read from the wire in k still counts as present.
    */
   public boolean j;
   public boolean k;
   public Cluster.CommonLbConfig.ConsistentHashingLbConfig l;
   /**
    * Nested builder for the consistent hashing config, created by c(); l holds the value until
    * then.
    */
   public SingleFieldBuilderV3 m;
   // Locality config case: 0 none, 2 zone aware, 3 locality weighted.
   public int a = 0;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The table maps descriptor fields to accessors on the message class and this builder class,
      // and is filled on first use.
      return valbeRa.ClusterOuterClass.t.ensureFieldAccessorsInitialized(Cluster.CommonLbConfig.class, e_2.class);
   }

   public e_2() {
   }

   public e_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Resets the builder to unset: presence bits go to 0 and plain values to null. The singular
    * nested builders are disposed and dropped, so the next accessor call starts fresh. The two
    * oneof builders are only cleared and kept, and resetting a to 0 makes buildPartial ignore them
    * until a case is set again.
    */
   public final void b() {
      super.clear();
      this.c = 0;
      this.d = null;
      if (this.e != null) {
         this.e.dispose();
         this.e = null;
      }

      if (this.f != null) {
         this.f.clear();
      }

      if (this.g != null) {
         this.g.clear();
      }

      this.h = null;
      if (this.i != null) {
         this.i.dispose();
         this.i = null;
      }

      this.j = false;
      this.k = false;
      this.l = null;
      if (this.m != null) {
         this.m.dispose();
         this.m = null;
      }

      this.a = 0;
      this.b = null;
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return valbeRa.ClusterOuterClass.s;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Cluster.CommonLbConfig.getDefaultInstance();
   }

   @Override
   public final Message build() {
      // Wraps buildPartial and throws UninitializedMessageException when the result reports itself
      // not initialized.
      Cluster.CommonLbConfig result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Cluster.CommonLbConfig buildPartial() {
      // The message constructor takes this builder, and the steps below write its fields directly.
      Cluster.CommonLbConfig result = new Cluster.CommonLbConfig(this);
      int from_bitField = this.c;
      // When c is 0, every singular field keeps its message default. Example: if k has only read
      // tag 40 holding true, c is 16, so only ignoreNewHostsUntilFirstHc_ is copied.
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            // Uses the builder's built value when e exists, otherwise the plain value in d.
            result.healthyPanicThreshold_ = this.e == null ? this.d : (Percent)this.e.build();
         }

         if ((from_bitField & 8) != 0) {
            result.updateMergeWindow_ = this.i == null ? this.h : (Duration)this.i.build();
         }

         if ((from_bitField & 16) != 0) {
            result.ignoreNewHostsUntilFirstHc_ = this.j;
         }

         if ((from_bitField & 32) != 0) {
            result.closeConnectionsOnHostSetChange_ = this.k;
         }

         if ((from_bitField & 64) != 0) {
            result.consistentHashingLbConfig_ = this.m == null ? this.l : (Cluster.CommonLbConfig.ConsistentHashingLbConfig)this.m.build();
         }
      }

      // The oneof case and value are copied whatever c holds. b is null once a oneof builder
      // exists, so the next two steps replace it with that builder's build when the case matches.
      result.localityConfigSpecifierCase_ = this.a;
      result.localityConfigSpecifier_ = this.b;
      if (this.a == 2 && this.f != null) {
         result.localityConfigSpecifier_ = this.f.build();
      }

      if (this.a == 3 && this.g != null) {
         result.localityConfigSpecifier_ = this.g.build();
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // A message of the same type takes the typed field-by-field merge in j; any other Message
      // goes through the reflective merge in the base class.
      if (other instanceof Cluster.CommonLbConfig) {
         this.j((Cluster.CommonLbConfig)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * Merges other into this builder: set message fields merge recursively, true flags overwrite,
    * and other's active oneof branch wins. Merging the default instance returns at once, without
    * touching unknown fields either.
    */
   public final void j(Cluster.CommonLbConfig other) {
      if (other == Cluster.CommonLbConfig.getDefaultInstance()) {
         return;
      }

      if (other.hasHealthyPanicThreshold()) {
         Percent value = other.getHealthyPanicThreshold();
         // Without a nested builder, a present non-default threshold is merged with value through
         // a builder created by e(); otherwise value simply replaces d. Example: d holding 50.0
         // merged with 75.0 ends as 75.0.
         if (this.e == null) {
            if ((this.c & 1) != 0 && this.d != null && this.d != Percent.getDefaultInstance()) {
               // The call after these two lines moves d into a fresh builder through e() and
               // merges value into it, leaving d null.
               this.c |= 1;
               this.onChanged();
               ((ok.PercentBuilder)this.e().getBuilder()).mergeFrom(value);
            } else {
               this.d = value;
            }
         } else {
            this.e.mergeFrom(value);
         }

         // Bit 1 ends set on every branch, so buildPartial copies the merged threshold.
         this.c |= 1;
         this.onChanged();
      }

      if (other.hasUpdateMergeWindow()) {
         Duration value = other.getUpdateMergeWindow();
         // Same pattern for the update merge window, with g() creating the Duration builder.
         if (this.i == null) {
            if ((this.c & 8) != 0 && this.h != null && this.h != Duration.getDefaultInstance()) {
               this.c |= 8;
               this.onChanged();
               ((Duration.Builder)this.g().getBuilder()).mergeFrom(value);
            } else {
               this.h = value;
            }
         } else {
            this.i.mergeFrom(value);
         }

         this.c |= 8;
         this.onChanged();
      }

      // A false flag in other cannot be told apart from unset and leaves j as it is, so a merge
      // never turns a true flag off.
      if (other.getIgnoreNewHostsUntilFirstHc()) {
         this.j = other.getIgnoreNewHostsUntilFirstHc();
         this.c |= 16;
         this.onChanged();
      }

      if (other.getCloseConnectionsOnHostSetChange()) {
         this.k = other.getCloseConnectionsOnHostSetChange();
         this.c |= 32;
         this.onChanged();
      }

      // Same pattern; an existing value is merged through g_2.b on the builder that c() creates.
      if (other.hasConsistentHashingLbConfig()) {
         Cluster.CommonLbConfig.ConsistentHashingLbConfig value = other.getConsistentHashingLbConfig();
         if (this.m == null) {
            if ((this.c & 64) != 0 && this.l != null && this.l != Cluster.CommonLbConfig.ConsistentHashingLbConfig.getDefaultInstance()) {
               this.c |= 64;
               this.onChanged();
               ((g_2)this.c().getBuilder()).b(value);
            } else {
               this.l = value;
            }
         } else {
            this.m.mergeFrom(value);
         }

         this.c |= 64;
         this.onChanged();
      }

      // Only other's active oneof branch is merged; when other has none, this builder's case and
      // value stay as they are.
      switch(other.getLocalityConfigSpecifierCase()) {
      case ZONE_AWARE_LB_CONFIG: {
         Cluster.CommonLbConfig.ZoneAwareLbConfig value = other.getZoneAwareLbConfig();
         // With no zone aware builder, a present non-default zone aware value in b is merged
         // through a temporary m_2 and rebuilt. Any other current case, locality weighted
         // included, is replaced by value.
         if (this.f == null) {
            if (this.a == 2 && this.b != Cluster.CommonLbConfig.ZoneAwareLbConfig.getDefaultInstance()) {
               m_2 merged = Cluster.CommonLbConfig.ZoneAwareLbConfig.newBuilder((Cluster.CommonLbConfig.ZoneAwareLbConfig)this.b);
               merged.f(value);
               this.b = merged.buildPartial();
            } else {
               this.b = value;
            }

            this.onChanged();
         } else if (this.a == 2) {
            this.f.mergeFrom(value);
         } else {
            this.f.setMessage(value);
         }

         // Setting the case makes buildPartial pick the zone aware branch.
         this.a = 2;
         break;
      }
      case LOCALITY_WEIGHTED_LB_CONFIG: {
         Cluster.CommonLbConfig.LocalityWeightedLbConfig value = other.getLocalityWeightedLbConfig();
         // Mirrors the zone aware branch, using j_2 and case 3.
         if (this.g == null) {
            if (this.a == 3 && this.b != Cluster.CommonLbConfig.LocalityWeightedLbConfig.getDefaultInstance()) {
               j_2 merged = Cluster.CommonLbConfig.LocalityWeightedLbConfig.newBuilder((Cluster.CommonLbConfig.LocalityWeightedLbConfig)this.b);
               merged.b(value);
               this.b = merged.buildPartial();
            } else {
               this.b = value;
            }

            this.onChanged();
         } else if (this.a == 3) {
            this.g.mergeFrom(value);
         } else {
            this.g.setMessage(value);
         }

         this.a = 3;
         break;
      }
      default:
         break;
      }

      // Unknown fields of other are merged after the known fields.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      // No field is checked, so this builder reports itself initialized in every state.
      return true;
   }

   /**
    * Reads fields from the wire until tag 0 at end of input or an end-group tag. Message fields
    * are read into their nested builders, so repeated occurrences merge rather than replace.
    */
   public final void k(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected before any byte is consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }

      boolean done = false;
      try {
         while(!done) {
            // Tags are (field number << 3) | wire type.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 10 is field 1 with wire type 2, (1 << 3) | 2; it is read into the panic
            // threshold builder and sets bit 1.
            case 10:
               input.readMessage(this.e().getBuilder(), extensionRegistry);
               this.c |= 1;
               break;
            // Tag 18 (field 2) reads into the builder from i(), which already switches the oneof
            // to zone aware.
            case 18:
               input.readMessage(this.i().getBuilder(), extensionRegistry);
               this.a = 2;
               break;
            // Tag 26 (field 3) reads through f(), which switches the oneof to locality weighted
            // and drops any zone aware value held in b.
            case 26:
               input.readMessage(this.f().getBuilder(), extensionRegistry);
               this.a = 3;
               break;
            // Tag 34 is field 4, the update merge window, read through g().
            case 34:
               input.readMessage(this.g().getBuilder(), extensionRegistry);
               this.c |= 8;
               break;
            // Tags 40 and 48 are fields 5 and 6 with wire type 0, e.g. (5 << 3) | 0 = 40. The bit
            // is set even when false is read.
            case 40:
               this.j = input.readBool();
               this.c |= 16;
               break;
            case 48:
               this.k = input.readBool();
               this.c |= 32;
               break;
            // Tag 58, (7 << 3) | 2, is the consistent hashing config.
            case 58:
               input.readMessage(this.c().getBuilder(), extensionRegistry);
               this.c |= 64;
               break;
            default:
               // Other tags are kept as unknown fields; a false return marks an end-group tag and
               // ends the loop.
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException exception) {
         // Rethrows the underlying IOException when the protobuf exception wraps one, otherwise
         // this exception.
         throw exception.unwrapIOException();
      } finally {
         // Runs on failure too, so a parent builder learns of fields read before the error.
         this.onChanged();
      }
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.k(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
   }

   /**
    * Creates the panic threshold builder on first use, seeded with d, or the default instance when
    * d is null, then nulls d so the builder holds the only copy. It does not set bit 1; callers
    * such as k set it after writing.
    */
   public final SingleFieldBuilderV3 e() {
      if (this.e == null) {
         Percent message;
         if (this.e == null) {
            message = this.d == null ? Percent.getDefaultInstance() : this.d;
         } else {
            message = (Percent)this.e.getMessage();
         }

         this.e = new SingleFieldBuilderV3<>(message, this.getParentForChildren(), this.isClean());
         this.d = null;
      }

      return this.e;
   }

   /**
    * Returns the zone aware builder and always makes zone aware the active case, calling onChanged
    * even when the builder already existed. On first use, if another case was active, b is reset
    * to the default zone aware value before being wrapped, so the other branch's value is dropped.
    */
   public final SingleFieldBuilderV3 i() {
      if (this.f == null) {
         if (this.a != 2) {
            this.b = Cluster.CommonLbConfig.ZoneAwareLbConfig.getDefaultInstance();
         }

         this.f = new SingleFieldBuilderV3<>((Cluster.CommonLbConfig.ZoneAwareLbConfig)this.b, this.getParentForChildren(), this.isClean());
         this.b = null;
      }

      this.a = 2;
      this.onChanged();
      return this.f;
   }

   /**
    * Same as i() for the locality weighted branch and case 3.
    */
   public final SingleFieldBuilderV3 f() {
      if (this.g == null) {
         if (this.a != 3) {
            this.b = Cluster.CommonLbConfig.LocalityWeightedLbConfig.getDefaultInstance();
         }

         this.g = new SingleFieldBuilderV3<>((Cluster.CommonLbConfig.LocalityWeightedLbConfig)this.b, this.getParentForChildren(), this.isClean());
         this.b = null;
      }

      this.a = 3;
      this.onChanged();
      return this.g;
   }

   /**
    * Wraps h in the Duration builder i on first use, seeded with the default when h is null, and
    * nulls h; like e(), it leaves the presence bit to the caller.
    */
   public final SingleFieldBuilderV3 g() {
      if (this.i == null) {
         Duration message;
         if (this.i == null) {
            message = this.h == null ? Duration.getDefaultInstance() : this.h;
         } else {
            message = (Duration)this.i.getMessage();
         }

         this.i = new SingleFieldBuilderV3<>(message, this.getParentForChildren(), this.isClean());
         this.h = null;
      }

      return this.i;
   }

   /**
    * Same lazy wrapping for the consistent hashing config, moving l into m.
    */
   public final SingleFieldBuilderV3 c() {
      if (this.m == null) {
         Cluster.CommonLbConfig.ConsistentHashingLbConfig message;
         if (this.m == null) {
            message = this.l == null ? Cluster.CommonLbConfig.ConsistentHashingLbConfig.getDefaultInstance() : this.l;
         } else {
            message = (Cluster.CommonLbConfig.ConsistentHashingLbConfig)this.m.getMessage();
         }

         this.m = new SingleFieldBuilderV3<>(message, this.getParentForChildren(), this.isClean());
         this.l = null;
      }

      return this.m;
   }
}
