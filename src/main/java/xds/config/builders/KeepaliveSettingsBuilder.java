/*
 * Mutable builder for KeepaliveSettings with four optional sub-message fields: three Durations and
 * one Percent. Each field is held in one of two forms, either a plain message reference or a
 * lazily created SingleFieldBuilderV3. The matching get*FieldBuilder method moves the plain value
 * into the field builder and nulls the reference, so from then on the field builder holds the
 * value. bitField0 records which fields are present: mergeFrom and parseFields set bits,
 * buildPartial reads them to choose what to copy, and clearFields resets everything and disposes
 * any field builders.
 */
package xds.config.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.KeepaliveSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;

import wk.PercentBuilder;

public final class KeepaliveSettingsBuilder extends GeneratedMessageV3.Builder implements KeepaliveSettingsOrBuilder {
   /**
    * Presence mask: 1 is interval, 2 is timeout, 4 is intervalJitter and 8 is
    * connectionIdleInterval.
    */
   public int bitField0;
   public Duration interval;
   /**
    * When this is non-null it holds the interval value and the interval field is null; the other
    * three field pairs follow the same rule.
    */
   public SingleFieldBuilderV3 intervalBuilder_;
   public Duration timeout;
   public SingleFieldBuilderV3 timeoutBuilder_;
   public Percent intervalJitter;
   public SingleFieldBuilderV3 intervalJitterBuilder_;
   public Duration connectionIdleInterval;
   public SingleFieldBuilderV3 connectionIdleIntervalBuilder_;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Http3ProtocolOptionsProto.keepaliveSettingsFieldAccessorTable.ensureFieldAccessorsInitialized(KeepaliveSettings.class, KeepaliveSettingsBuilder.class);
   }

   public KeepaliveSettingsBuilder() {
   }

   public KeepaliveSettingsBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Each field builder is disposed before it is dropped, which detaches it from this parent so
    * edits through a stale reference stop marking this builder changed.
    */
   public final void clearFields() {
      super.clear();
      this.bitField0 = 0;
      this.interval = null;
      if (this.intervalBuilder_ != null) {
         this.intervalBuilder_.dispose();
         this.intervalBuilder_ = null;
      }

      this.timeout = null;
      if (this.timeoutBuilder_ != null) {
         this.timeoutBuilder_.dispose();
         this.timeoutBuilder_ = null;
      }

      this.intervalJitter = null;
      if (this.intervalJitterBuilder_ != null) {
         this.intervalJitterBuilder_.dispose();
         this.intervalJitterBuilder_ = null;
      }

      this.connectionIdleInterval = null;
      if (this.connectionIdleIntervalBuilder_ != null) {
         this.connectionIdleIntervalBuilder_.dispose();
         this.connectionIdleIntervalBuilder_ = null;
      }
   }

   /**
    * Performs the same reset as clearFields and returns this for chaining.
    */
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return Http3ProtocolOptionsProto.keepaliveSettingsDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return KeepaliveSettings.getDefaultInstance();
   }

   /**
    * Delegates to buildPartial and throws when the resulting message reports itself uninitialized.
    */
   public final Message build() {
      KeepaliveSettings result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final KeepaliveSettings buildPartial() {
      KeepaliveSettings result = new KeepaliveSettings(this);
      int from_bitField0 = this.bitField0;
      // Each field is taken from its field builder when one exists, and otherwise from the plain
      // reference; with mask 5 only interval and intervalJitter are copied, and the other two stay
      // at the result's defaults.
      if (from_bitField0 != 0) {
         if ((from_bitField0 & 1) != 0) {
            result.a = this.intervalBuilder_ == null ? this.interval : (Duration)this.intervalBuilder_.build();
         }

         if ((from_bitField0 & 2) != 0) {
            result.b = this.timeoutBuilder_ == null ? this.timeout : (Duration)this.timeoutBuilder_.build();
         }

         if ((from_bitField0 & 4) != 0) {
            result.c = this.intervalJitterBuilder_ == null ? this.intervalJitter : (Percent)this.intervalJitterBuilder_.build();
         }

         if ((from_bitField0 & 8) != 0) {
            result.d = this.connectionIdleIntervalBuilder_ == null ? this.connectionIdleInterval : (Duration)this.connectionIdleIntervalBuilder_.build();
         }
      }

      this.onBuilt();
      return result;
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof KeepaliveSettings) {
         this.mergeFrom((KeepaliveSettings)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(KeepaliveSettings other) {
      // Merging the shared default instance returns at once, without touching unknown fields.
      if (other == KeepaliveSettings.getDefaultInstance()) {
         return;
      }

      if (other.hasInterval()) {
         Duration value = other.getInterval();
         if (this.intervalBuilder_ == null) {
            // When interval is already present as a non-default plain value, it is moved into a
            // field builder and other's value is merged into it field by field; otherwise other's
            // value replaces the reference, so an unset interval simply takes other's Duration.
            if ((this.bitField0 & 1) != 0 && this.interval != null && this.interval != Duration.getDefaultInstance()) {
               this.bitField0 |= 1;
               this.onChanged();
               ((Duration.Builder)this.getIntervalFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.interval = value;
            }
         } else {
            // When a field builder is already in use, the value is merged into that builder's
            // current message.
            this.intervalBuilder_.mergeFrom(value);
         }

         // The presence bit is set whichever path ran, so a merged interval is copied by the next
         // buildPartial.
         this.bitField0 |= 1;
         this.onChanged();
      }

      // Timeout merges the same way interval does, using bit 2 and its own field builder.
      if (other.hasTimeout()) {
         Duration value = other.getTimeout();
         if (this.timeoutBuilder_ == null) {
            if ((this.bitField0 & 2) != 0 && this.timeout != null && this.timeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 2;
               this.onChanged();
               ((Duration.Builder)this.getTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.timeout = value;
            }
         } else {
            this.timeoutBuilder_.mergeFrom(value);
         }

         this.bitField0 |= 2;
         this.onChanged();
      }

      if (other.hasIntervalJitter()) {
         Percent value = other.getIntervalJitter();
         if (this.intervalJitterBuilder_ == null) {
            // Follows the same pattern as interval, but the nested builder is a PercentBuilder and
            // the value is passed to its mergeValue method.
            if ((this.bitField0 & 4) != 0 && this.intervalJitter != null && this.intervalJitter != Percent.getDefaultInstance()) {
               this.bitField0 |= 4;
               this.onChanged();
               ((PercentBuilder)this.getIntervalJitterFieldBuilder().getBuilder()).mergeValue(value);
            } else {
               this.intervalJitter = value;
            }
         } else {
            this.intervalJitterBuilder_.mergeFrom(value);
         }

         this.bitField0 |= 4;
         this.onChanged();
      }

      // connectionIdleInterval merges the same way interval does, using bit 8.
      if (other.hasConnectionIdleInterval()) {
         Duration value = other.getConnectionIdleInterval();
         if (this.connectionIdleIntervalBuilder_ == null) {
            if ((this.bitField0 & 8) != 0 && this.connectionIdleInterval != null && this.connectionIdleInterval != Duration.getDefaultInstance()) {
               this.bitField0 |= 8;
               this.onChanged();
               ((Duration.Builder)this.getConnectionIdleIntervalFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.connectionIdleInterval = value;
            }
         } else {
            this.connectionIdleIntervalBuilder_.mergeFrom(value);
         }

         this.bitField0 |= 8;
         this.onChanged();
      }

      // Unknown fields from other are merged after the known ones.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while(!done) {
               // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type, and
               // 0 ends input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Sub-messages are read straight into the field builder, which is created if
                     // needed, so a repeated tag merges into the earlier value instead of
                     // replacing it.
                     input.readMessage(this.getIntervalFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0 |= 1;
                     break;
                  case 18:
                     input.readMessage(this.getTimeoutFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0 |= 2;
                     break;
                  case 26:
                     input.readMessage(this.getIntervalJitterFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0 |= 4;
                     break;
                  case 34:
                     input.readMessage(this.getConnectionIdleIntervalFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0 |= 8;
                     break;
                  default:
                     // Unknown tags go to the base class; a false return ends the loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Unwraps a wrapped IOException so callers see the original I/O failure.
            throw e.unwrapIOException();
         } finally {
            // Runs on success or failure, so fields parsed before an error remain set.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFields(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (KeepaliveSettingsBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (KeepaliveSettingsBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final SingleFieldBuilderV3 getIntervalFieldBuilder() {
      // Lazily wraps the current interval, or the default Duration when none is set, in a field
      // builder that has this builder as its parent; the plain reference is then nulled so only
      // one form holds the value.
      if (this.intervalBuilder_ == null) {
         Duration value = this.interval == null ? Duration.getDefaultInstance() : this.interval;
         this.intervalBuilder_ = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.interval = null;
      }

      return this.intervalBuilder_;
   }

   /**
    * Performs the same lazy conversion for timeout, falling back to the default Duration.
    */
   public final SingleFieldBuilderV3 getTimeoutFieldBuilder() {
      if (this.timeoutBuilder_ == null) {
         Duration value = this.timeout == null ? Duration.getDefaultInstance() : this.timeout;
         this.timeoutBuilder_ = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.timeout = null;
      }

      return this.timeoutBuilder_;
   }

   /**
    * Performs the same conversion for intervalJitter, falling back to Percent's default instance.
    */
   public final SingleFieldBuilderV3 getIntervalJitterFieldBuilder() {
      if (this.intervalJitterBuilder_ == null) {
         Percent value = this.intervalJitter == null ? Percent.getDefaultInstance() : this.intervalJitter;
         this.intervalJitterBuilder_ = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.intervalJitter = null;
      }

      return this.intervalJitterBuilder_;
   }

   /**
    * Performs the same conversion for connectionIdleInterval, falling back to the default
    * Duration.
    */
   public final SingleFieldBuilderV3 getConnectionIdleIntervalFieldBuilder() {
      if (this.connectionIdleIntervalBuilder_ == null) {
         Duration value = this.connectionIdleInterval == null ? Duration.getDefaultInstance() : this.connectionIdleInterval;
         this.connectionIdleIntervalBuilder_ = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.connectionIdleInterval = null;
      }

      return this.connectionIdleIntervalBuilder_;
   }
}
