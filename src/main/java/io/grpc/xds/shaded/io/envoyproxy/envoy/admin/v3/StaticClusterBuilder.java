/*
 * Builds ClustersConfigDump.StaticCluster messages with two singular message fields: a cluster
 * held as Any and a lastUpdated Timestamp. Each field is held either as a plain value or, once
 * requested through its get...FieldBuilder method, inside a SingleFieldBuilderV3 with the plain
 * value nulled. buildPartial copies only the fields whose presence bit is set. Values arrive by
 * merging another StaticCluster or by reading the wire format.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import admin.state.ConfigDumpProto;
import admin.state.StaticClusterOrBuilder;

import java.io.IOException;

public final class StaticClusterBuilder extends GeneratedMessageV3.Builder implements StaticClusterOrBuilder {
   // Bit 1: cluster is set; bit 2: lastUpdated is set.
   public int bitField;
   /**
    * Plain value, used only while clusterBuilder is null.
    */
   public Any cluster;
   public SingleFieldBuilderV3 clusterBuilder;
   public Timestamp lastUpdated;
   public SingleFieldBuilderV3 lastUpdatedBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ConfigDumpProto.staticClusterFieldAccessorTable.ensureFieldAccessorsInitialized(ClustersConfigDump.StaticCluster.class, StaticClusterBuilder.class);
   }

   public StaticClusterBuilder() {
   }
   
   public StaticClusterBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Clears both fields and their bits, and disposes and drops any field builders, so the next
    * access starts in plain-value mode again.
    */
   public final void clearAll() {
      super.clear();
      this.bitField = 0;
      this.cluster = null;
      if (this.clusterBuilder != null) {
         this.clusterBuilder.dispose();
         this.clusterBuilder = null;
      }

      this.lastUpdated = null;
      if (this.lastUpdatedBuilder != null) {
         this.lastUpdatedBuilder.dispose();
         this.lastUpdatedBuilder = null;
      }
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearAll();
      return this;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ConfigDumpProto.staticClusterDescriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return ClustersConfigDump.StaticCluster.getDefaultInstance();
   }

   @Override
   public final Message build() {
      ClustersConfigDump.StaticCluster result = this.buildPartial();
      // This builder's isInitialized always returns true, so only the message's own check can make
      // this throw.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final ClustersConfigDump.StaticCluster buildPartial() {
      ClustersConfigDump.StaticCluster result = new ClustersConfigDump.StaticCluster(this);
      // The bits are read once; with none set, the message keeps its defaults for both fields.
      int from_bitField = this.bitField;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            // Bit 1 alone decides presence; the value comes from the field builder if one exists,
            // otherwise from the plain field.
            result.cluster = this.clusterBuilder == null ? this.cluster : (Any)this.clusterBuilder.build();
         }

         if ((from_bitField & 2) != 0) {
            result.lastUpdated = this.lastUpdatedBuilder == null ? this.lastUpdated : (Timestamp)this.lastUpdatedBuilder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ClustersConfigDump.StaticCluster) {
         this.mergeFrom((ClustersConfigDump.StaticCluster)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(ClustersConfigDump.StaticCluster other) {
      if (other == ClustersConfigDump.StaticCluster.getDefaultInstance()) {
         return;
      } else {
         // Only fields present in the other message are merged; absent ones leave this builder's
         // values alone.
         if (other.hasCluster()) {
            Any value = other.getCluster();
            if (this.clusterBuilder == null) {
               // A set, non-default cluster is merged field by field through a field builder
               // created on demand; an unset or default one is simply replaced. Example: an unset
               // cluster takes the other Any as-is, while a set one has the other's set fields
               // written over it.
               if ((this.bitField & 1) != 0 && this.cluster != null && this.cluster != Any.getDefaultInstance()) {
                  this.bitField |= 1;
                  this.onChanged();
                  ((Any.Builder)this.getClusterFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.cluster = value;
               }
            } else {
               // In field-builder mode the merge always goes through the builder.
               this.clusterBuilder.mergeFrom(value);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         if (other.hasLastUpdated()) {
            Timestamp value = other.getLastUpdated();
            if (this.lastUpdatedBuilder == null) {
               // lastUpdated follows the same rule: a set, non-default Timestamp is merged into,
               // otherwise it is replaced.
               if ((this.bitField & 2) != 0 && this.lastUpdated != null && this.lastUpdated != Timestamp.getDefaultInstance()) {
                  this.bitField |= 2;
                  this.onChanged();
                  ((Timestamp.Builder)this.getLastUpdatedFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.lastUpdated = value;
               }
            } else {
               this.lastUpdatedBuilder.mergeFrom(value);
            }

            this.bitField |= 2;
            this.onChanged();
         }

         // Unknown fields of the other message are carried over as well.
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
        throw new NullPointerException();
    }
    boolean done = false;
    try {
        while (!done) {
            // 10 and 18 are fields 1 and 2 with the length-delimited wire type; 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                case 10:
                    // The nested message is read straight into the field builder, so a repeated
                    // occurrence merges into the earlier value; the presence bit is set only after
                    // the read succeeds.
                    input.readMessage(this.getClusterFieldBuilder().getBuilder(), extensionRegistry);
                    this.bitField |= 1;
                    break;
                case 18:
                    input.readMessage(this.getLastUpdatedFieldBuilder().getBuilder(), extensionRegistry);
                    this.bitField |= 2;
                    break;
                default:
                    // A false return, such as for an end-group tag, stops reading; other unknown
                    // fields are kept.
                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
            }
        }
    } catch (InvalidProtocolBufferException e) {
        // Rethrows the wrapped IOException when there is one, otherwise the parse error.
        throw e.unwrapIOException();
    } finally {
        // Runs even on failure, so fields read before the error remain in the builder.
        this.onChanged();
    }
	}

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromInput(input, extensionRegistry);
      return this;
   }

   public final SingleFieldBuilderV3 getClusterFieldBuilder() {
      if (this.clusterBuilder == null) {
         // Switches the field to builder mode, seeding the builder with the current value or the
         // default Any, and nulls the plain field so the builder holds the only copy. Bit 1 is not
         // set here, so calling this alone does not make the field present.
         this.clusterBuilder = new SingleFieldBuilderV3(this.cluster == null ? Any.getDefaultInstance() : this.cluster, this.getParentForChildren(), this.isClean());
         this.cluster = null;
      }

      return this.clusterBuilder;
   }

   public final SingleFieldBuilderV3 getLastUpdatedFieldBuilder() {
      if (this.lastUpdatedBuilder == null) {
         // Same switch for lastUpdated, seeding with the default Timestamp when unset.
         this.lastUpdatedBuilder = new SingleFieldBuilderV3(this.lastUpdated == null ? Timestamp.getDefaultInstance() : this.lastUpdated, this.getParentForChildren(), this.isClean());
         this.lastUpdated = null;
      }

      return this.lastUpdatedBuilder;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      // These overrides only narrow the returned builder type to this class.
      return (StaticClusterBuilder)super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (StaticClusterBuilder)super.mergeUnknownFields(unknownFields);
   }
}
