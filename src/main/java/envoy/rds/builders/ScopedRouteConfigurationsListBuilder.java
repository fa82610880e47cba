/*
 * Builds a ScopedRouteConfigurationsList, whose one repeated field of ScopedRouteConfiguration
 * messages is held either as a plain java List or inside a RepeatedFieldBuilderV3. In list mode
 * the list is copy-on-write. Bit 1 of bitField says the builder owns a private ArrayList. While
 * that bit is clear, the list may be shared with a message or be the immutable empty list, so it
 * is copied before its first write. buildPartial hands the list to the message as unmodifiable and
 * clears the bit, so the next change copies again. Merging and parsing append to whichever
 * representation is active.
 */
package envoy.rds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.ScopedRouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRouteConfigurationsList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScopedRouteConfigurationsListBuilder extends GeneratedMessageV3.Builder implements ScopedRouteConfigurationsListOrBuilder {
   /**
    * Only bit 1 is used: it is set while configurations is a private ArrayList this builder may
    * modify.
    */
   public int bitField;
   /**
    * Begins as the immutable Collections.emptyList(); it is null whenever configurationsBuilder
    * holds the elements.
    */
   public List configurations;
   /**
    * Within this class only the merge path assigns a new one; while non-null it owns the elements.
    */
   public RepeatedFieldBuilderV3 configurationsBuilder;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HttpConnectionManagerProto.scopedRouteConfigurationsListFieldAccessorTable.ensureFieldAccessorsInitialized(ScopedRouteConfigurationsList.class, ScopedRouteConfigurationsListBuilder.class);
   }

   public ScopedRouteConfigurationsListBuilder() {
      this.configurations = Collections.emptyList();
   }

   public ScopedRouteConfigurationsListBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.configurations = Collections.emptyList();
   }

   /**
    * In builder mode the repeated builder is kept and emptied rather than disposed. Bit 1 is
    * cleared both by the reset to 0 and by the mask -2, which is ~1.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      if (this.configurationsBuilder == null) {
         this.configurations = Collections.emptyList();
      } else {
         this.configurations = null;
         this.configurationsBuilder.clear();
      }

      this.bitField &= -2;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return HttpConnectionManagerProto.scopedRouteConfigurationsListDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return ScopedRouteConfigurationsList.getDefaultInstance();
   }

   public final Message build() {
      ScopedRouteConfigurationsList result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final ScopedRouteConfigurationsList buildPartial() {
      ScopedRouteConfigurationsList result = new ScopedRouteConfigurationsList(this);
      if (this.configurationsBuilder == null) {
         // A private list is frozen and the flag cleared so the message and builder can share it.
         // Example: after adding two entries the bit is set; build shares an unmodifiable view,
         // and the next add first copies both entries into a new ArrayList.
         if ((this.bitField & 1) != 0) {
            this.configurations = Collections.unmodifiableList(this.configurations);
            this.bitField &= -2;
         }

         result.scopedRouteConfigurations_ = this.configurations;
      } else {
         // The repeated builder produces the list from its current elements.
         result.scopedRouteConfigurations_ = this.configurationsBuilder.build();
      }

      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ScopedRouteConfigurationsListBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ScopedRouteConfigurationsListBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ScopedRouteConfigurationsList) {
         this.mergeScopedRouteConfigurationsList((ScopedRouteConfigurationsList)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeScopedRouteConfigurationsList(ScopedRouteConfigurationsList other) {
      // Identity check against the default instance skips the whole merge, including unknown
      // fields.
      if (other == ScopedRouteConfigurationsList.getDefaultInstance()) {
         return;
      } else {
         RepeatedFieldBuilderV3 fieldBuilder;
         if (this.configurationsBuilder == null) {
            if (!other.scopedRouteConfigurations_.isEmpty()) {
               // An empty list adopts other's list by reference, with bit 1 cleared so it is
               // copied before any later write. Merging [a,b] into [] shares other's list; merging
               // [c] into [a,b] copies if needed and gives [a,b,c].
               if (this.configurations.isEmpty()) {
                  this.configurations = other.scopedRouteConfigurations_;
                  this.bitField &= -2;
               } else {
                  if ((this.bitField & 1) == 0) {
                     this.configurations = new ArrayList(this.configurations);
                     this.bitField |= 1;
                  }

                  // Reached only after the copy above, so other's list and any shared list are
                  // never modified.
                  this.configurations.addAll(other.scopedRouteConfigurations_);
               }

               this.onChanged();
            }
         } else if (!other.scopedRouteConfigurations_.isEmpty()) {
            // An empty repeated builder is discarded and other's list is adopted by reference, as
            // in list mode.
            if (this.configurationsBuilder.isEmpty()) {
               this.configurationsBuilder.dispose();
               RepeatedFieldBuilderV3 created = null;
               this.configurationsBuilder = null;
               this.configurations = other.scopedRouteConfigurations_;
               this.bitField &= -2;
               // The result of this static check on the message class decides whether the adopted
               // list gets a fresh repeated builder. When it is false the builder stays null and
               // the class continues in list mode.
               if (ScopedRouteConfigurationsList.access$400()) {
                  if (this.configurationsBuilder == null) {
                     boolean isMutable = (this.bitField & 1) != 0;
                     GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
                     // isMutable is always false here because bit 1 was just cleared, so the new
                     // builder is told it does not own the list.
                     fieldBuilder = new RepeatedFieldBuilderV3(this.configurations, isMutable, parent, this.isClean());
                     this.configurations = null;
                     created = fieldBuilder;
                  }

                  fieldBuilder = created;
               } else {
                  fieldBuilder = null;
               }

               this.configurationsBuilder = fieldBuilder;
            } else {
               // A non-empty builder keeps its elements and appends other's after them.
               this.configurationsBuilder.addAllMessages(other.scopedRouteConfigurations_);
            }
         }

         // Reached even when other's list was empty, so its unknown fields are still merged.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      this.parseFields(input, registry);
      return this;
   }

   /**
    * Reads tags until tag 0 or until parseUnknownField returns false; a null registry throws
    * NullPointerException before reading.
    */
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      if (registry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               try {
                  // Tag 10 is field 1 with wire type 2, since 1*8+2 = 10.
                  int tag = input.readTag();
                  if (tag != 0) {
                     // tag 10: repeated field 1 (scoped route configurations)
                     if (tag == 10) {
                        // Each occurrence of tag 10 is one complete element appended in wire
                        // order, so three occurrences yield three entries.
                        ScopedRouteConfiguration configuration = input.readMessage(ScopedRouteConfiguration.parser(), registry);
                        if (this.configurationsBuilder == null) {
                           // Copy-on-write: a list shared through merge or buildPartial, or the
                           // immutable empty list, is copied before the add.
                           if ((this.bitField & 1) == 0) {
                              this.configurations = new ArrayList(this.configurations);
                              this.bitField |= 1;
                           }

                           this.configurations.add(configuration);
                        } else {
                           this.configurationsBuilder.addMessage(configuration);
                        }
                     } else if (!super.parseUnknownField(input, registry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Throws the wrapped IOException if there is one, otherwise the protobuf
                  // exception.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even after a failure, so elements parsed before the error stay appended and the
            // parent is notified.
            this.onChanged();
         }
      }
   }
}
