/*
 * Builds Cluster.CommonLbConfig.ZoneAwareLbConfig messages with three fields: a routing-enabled
 * Percent kept in site or siteBuilder_, a UInt64Value min cluster size kept in minClusterSize or
 * minClusterSizeBuilder_, and the failTrafficOnPanic flag. Values arrive by merging another
 * ZoneAwareLbConfig or by parsing in mergeFromStream. presenceBits records which fields were set,
 * and buildPartial copies only those. A message field lives in its plain field until
 * siteFieldBuilder or getMinClusterSizeFieldBuilder creates a nested builder. That builder then
 * holds the value alone while the plain field is null.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import valbeRa.ClusterOuterClass;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Percent;

import java.io.IOException;

import ok.PercentBuilder;

public final class ZoneAwareLbConfigBuilder extends GeneratedMessageV3.Builder implements ZoneAwareLbConfigOrBuilder {
   /**
    * Bit 1 marks routing enabled, bit 2 min cluster size and bit 4 failTrafficOnPanic;
    * buildPartial skips any field whose bit is clear.
    */
   public int presenceBits;
   /**
    * Nested builder for the routing-enabled Percent; while it is non-null it holds the value and
    * site is null.
    */
   public SingleFieldBuilderV3 siteBuilder_;
   public SingleFieldBuilderV3 minClusterSizeBuilder_;
   public boolean failTrafficOnPanic;
   public Percent site;
   public UInt64Value minClusterSize;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ClusterOuterClass.zoneAwareLbConfigFieldAccessorTable.ensureFieldAccessorsInitialized(Cluster.CommonLbConfig.ZoneAwareLbConfig.class, ZoneAwareLbConfigBuilder.class);
   }

   /**
    * Merges another config: a set message field merges into a non-default current value or else
    * replaces it, the flag is copied only when true, and unknown fields are merged; the default
    * instance, compared by identity, changes nothing.
    */
   public final void mergeFrom(Cluster.CommonLbConfig.ZoneAwareLbConfig config) {
      if(config != Cluster.CommonLbConfig.ZoneAwareLbConfig.getDefaultInstance()) {
         if(config.hasRoutingEnabled()) {
            Percent routingEnabled = config.getRoutingEnabled();
            SingleFieldBuilderV3 routingBuilder = this.siteBuilder_;
            if(routingBuilder == null) {
               // With no nested builder, the incoming Percent is merged only when site already
               // holds a non-default value. In that case a builder is created to do the merge; an
               // unset or default site is replaced outright.
               if((this.presenceBits & 1) != 0) {
                  Percent current = this.site;
                  if(current != null && current != Percent.getDefaultInstance()) {
                     this.presenceBits |= 1;
                     this.onChanged();
                     ((PercentBuilder)this.siteFieldBuilder().getBuilder()).mergeFrom(routingEnabled);
                  } else {
                     this.site = routingEnabled;
                  }
               } else {
                  this.site = routingEnabled;
               }
            } else {
               // The nested builder owns the value here, so the merge goes into it instead of the
               // null site field.
               routingBuilder.mergeFrom(routingEnabled);
            }

            this.presenceBits |= 1;
            this.onChanged();
         }

         // Same merge-or-replace rule as routing enabled, applied to the min cluster size wrapper
         // and bit 2.
         if(config.hasMinClusterSize()) {
            UInt64Value newMinClusterSize = config.getMinClusterSize();
            SingleFieldBuilderV3 sizeBuilder = this.minClusterSizeBuilder_;
            if(sizeBuilder == null) {
               if((this.presenceBits & 2) != 0) {
                  UInt64Value current = this.minClusterSize;
                  if(current != null && current != UInt64Value.getDefaultInstance()) {
                     this.presenceBits |= 2;
                     this.onChanged();
                     ((UInt64Value.Builder)this.getMinClusterSizeFieldBuilder().getBuilder()).mergeFrom(newMinClusterSize);
                  } else {
                     this.minClusterSize = newMinClusterSize;
                  }
               } else {
                  this.minClusterSize = newMinClusterSize;
               }
            } else {
               sizeBuilder.mergeFrom(newMinClusterSize);
            }

            this.presenceBits |= 2;
            this.onChanged();
         }

         // A false flag looks the same as an unset one, so merging a config whose flag is false
         // never clears a true already here; merging true sets the value and bit 4.
         if(config.getFailTrafficOnPanic()) {
            this.failTrafficOnPanic = config.getFailTrafficOnPanic();
            this.presenceBits |= 4;
            this.onChanged();
         }

         super.mergeUnknownFields(config.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * On the first call, creates the builder seeded from minClusterSize or the default UInt64Value
    * and nulls minClusterSize, so later reads go through the builder.
    */
   public final SingleFieldBuilderV3 getMinClusterSizeFieldBuilder() {
      UInt64Value initial;
      if(this.minClusterSizeBuilder_ == null) {
         SingleFieldBuilderV3 sizeBuilder = this.minClusterSizeBuilder_;
         if(sizeBuilder == null) {
            UInt64Value current = this.minClusterSize;
            if(current == null) {
               initial = UInt64Value.getDefaultInstance();
            } else {
               initial = current;
            }
         } else {
            initial = (UInt64Value)sizeBuilder.getMessage();
         }

         this.minClusterSizeBuilder_ = new SingleFieldBuilderV3(initial, this.getParentForChildren(), this.isClean());
         this.minClusterSize = null;
      }

      return this.minClusterSizeBuilder_;
   }

   /**
    * Resets all three fields and the presence bits; disposing and dropping the nested builders
    * makes the next accessor start from the default instance.
    */
   public final void clearFields() {
      super.clear();
      this.presenceBits = 0;
      this.site = null;
      SingleFieldBuilderV3 routingBuilder = this.siteBuilder_;
      if(routingBuilder != null) {
         routingBuilder.dispose();
         this.siteBuilder_ = null;
      }

      this.minClusterSize = null;
      SingleFieldBuilderV3 sizeBuilder = this.minClusterSizeBuilder_;
      if(sizeBuilder != null) {
         sizeBuilder.dispose();
         this.minClusterSizeBuilder_ = null;
      }

      this.failTrafficOnPanic = false;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ClusterOuterClass.zoneAwareLbConfigDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return Cluster.CommonLbConfig.ZoneAwareLbConfig.getDefaultInstance();
   }

   public final Message build() {
      Cluster.CommonLbConfig.ZoneAwareLbConfig config = this.buildPartial();
      if(!config.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(config);
      } else {
         return config;
      }
   }

   /**
    * Reads each message field from its nested builder when one exists, otherwise from the plain
    * field. For example, bits = 6 (2|4) copies the min cluster size and the flag but not routing
    * enabled.
    */
   public final Cluster.CommonLbConfig.ZoneAwareLbConfig buildPartial() {
      Cluster.CommonLbConfig.ZoneAwareLbConfig config = new Cluster.CommonLbConfig.ZoneAwareLbConfig(this);
      int bits = this.presenceBits;
      if(bits != 0) {
         if((bits & 1) != 0) {
            SingleFieldBuilderV3 routingBuilder = this.siteBuilder_;
            Percent routingEnabled;
            if(routingBuilder == null) {
               routingEnabled = this.site;
            } else {
               routingEnabled = (Percent)routingBuilder.build();
            }

            config.routingEnabled_ = routingEnabled;
         }

         if((bits & 2) != 0) {
            SingleFieldBuilderV3 sizeBuilder = this.minClusterSizeBuilder_;
            UInt64Value builtMinClusterSize;
            if(sizeBuilder == null) {
               builtMinClusterSize = this.minClusterSize;
            } else {
               builtMinClusterSize = (UInt64Value)sizeBuilder.build();
            }

            config.minClusterSize_ = builtMinClusterSize;
         }

         if((bits & 4) != 0) {
            config.failTrafficOnPanic_ = this.failTrafficOnPanic;
         }
      }

      this.onBuilt();
      return config;
   }

   public final AbstractMessage.Builder mergeFrom(Message message) {
      if(message instanceof Cluster.CommonLbConfig.ZoneAwareLbConfig) {
         this.mergeFrom((Cluster.CommonLbConfig.ZoneAwareLbConfig)message);
         return this;
      } else {
         super.mergeFrom(message);
         return this;
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      this.mergeFromStream(stream, registry);
      return this;
   }

   /**
    * Reads until end of input (tag 0) or until parseUnknownField returns false, keeping
    * unrecognized tags as unknown fields. A null registry throws NullPointerException before any
    * read.
    */
   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      if(registry == null) {
         throw new NullPointerException();
      }

      boolean done = false;
      try {
         // Tags: 10 = routing_enabled, 18 = min_cluster_size, 24 = fail_traffic_on_panic.
         while(!done) {
            // Each tag is field number*8 + wire type: 10 and 18 are fields 1 and 2,
            // length-delimited, and 24 is field 3 as a varint (3*8+0).
            int tag = stream.readTag();
            if(tag == 0) {
               done = true;
            } else if(tag == 10) {
               // Embedded messages merge into the nested builder, so a field repeated on the wire
               // combines its parts.
               stream.readMessage(this.siteFieldBuilder().getBuilder(), registry);
               this.presenceBits |= 1;
            } else if(tag == 18) {
               stream.readMessage(this.getMinClusterSizeFieldBuilder().getBuilder(), registry);
               this.presenceBits |= 2;
            } else if(tag == 24) {
               // A repeated flag tag overwrites the earlier one; the last value read wins.
               this.failTrafficOnPanic = stream.readBool();
               this.presenceBits |= 4;
            } else if(!super.parseUnknownField(stream, registry, tag)) {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.unwrapIOException();
      } finally {
         // Runs even when parsing fails, so a parent is notified of fields read before the error.
         this.onChanged();
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (ZoneAwareLbConfigBuilder)super.setUnknownFields(set);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (ZoneAwareLbConfigBuilder)super.mergeUnknownFields(set);
   }

   /**
    * Attaches to a parent builder so that edits made through onChanged are reported to it.
    */
   public ZoneAwareLbConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   public ZoneAwareLbConfigBuilder() {
   }

   /**
    * Lazily creates the routing-enabled builder from site or the default Percent, then nulls site.
    * Every later call returns the same builder until clearFields disposes it.
    */
   public final SingleFieldBuilderV3 siteFieldBuilder() {
      Percent initial;
      if(this.siteBuilder_ == null) {
         SingleFieldBuilderV3 routingBuilder = this.siteBuilder_;
         if(routingBuilder == null) {
            initial = this.site;
            if(initial == null) {
               initial = Percent.getDefaultInstance();
            }
         } else {
            initial = (Percent)routingBuilder.getMessage();
         }

         this.siteBuilder_ = new SingleFieldBuilderV3(initial, this.getParentForChildren(), this.isClean());
         this.site = null;
      }

      return this.siteBuilder_;
   }
}
