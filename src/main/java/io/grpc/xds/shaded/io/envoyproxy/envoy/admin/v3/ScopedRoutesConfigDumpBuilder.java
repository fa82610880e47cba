/*
 * Builds ScopedRoutesConfigDump messages that hold two repeated message fields, inline configs and
 * dynamic configs. The builder fills them by merging another dump or by reading the wire format.
 * Each field lives either in a plain list or, once a RepeatedFieldBuilderV3 exists for it, inside
 * that field builder with the list set to null, and every method checks for the field builder
 * first. Plain lists may be shared with other messages, so they are copied before any add and
 * frozen when buildPartial hands them over.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import admin.state.ConfigDumpProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScopedRoutesConfigDumpBuilder extends GeneratedMessageV3.Builder implements ScopedRoutesConfigDumpOrBuilder {
   // Bit 1: inlineConfigs is a private mutable copy; bit 2: the same for dynamicConfigs.
   public int bitField;
   /**
    * Starts as the shared empty list and may adopt another message's list, so it must be copied
    * before any add unless bit 1 is set; it is null while inlineConfigsBuilder exists.
    */
   public List inlineConfigs = Collections.emptyList();
   public RepeatedFieldBuilderV3 inlineConfigsBuilder;
   /**
    * Same rules as inlineConfigs, using bit 2 and dynamicConfigsBuilder.
    */
   public List dynamicConfigs = Collections.emptyList();
   public RepeatedFieldBuilderV3 dynamicConfigsBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflective field accessors to the message and builder classes on first use;
      // later calls reuse them.
      return ConfigDumpProto.scopedRoutesConfigDumpFieldAccessorTable.ensureFieldAccessorsInitialized(ScopedRoutesConfigDump.class, ScopedRoutesConfigDumpBuilder.class);
   }

   public ScopedRoutesConfigDumpBuilder() {
   }
   
   /**
    * Used when this builder is nested inside a parent builder, which then hears of changes through
    * onChanged.
    */
   public ScopedRoutesConfigDumpBuilder(GeneratedMessageV3.BuilderParent parent) {
   	super(parent);
	   
   }

   /**
    * Empties both fields and clears both ownership bits. In field-builder mode the list stays null
    * and the field builder is emptied instead, so later calls keep using it.
    */
   public final void clearAll() {
      super.clear();
      this.bitField = 0;
      if (this.inlineConfigsBuilder == null) {
         this.inlineConfigs = Collections.emptyList();
      } else {
         this.inlineConfigs = null;
         this.inlineConfigsBuilder.clear();
      }

      this.bitField &= -2;
      if (this.dynamicConfigsBuilder == null) {
         this.dynamicConfigs = Collections.emptyList();
      } else {
         this.dynamicConfigs = null;
         this.dynamicConfigsBuilder.clear();
      }

      this.bitField &= -3;
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearAll();
      return this;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ConfigDumpProto.scopedRoutesConfigDumpDescriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return ScopedRoutesConfigDump.getDefaultInstance();
   }

   @Override
   public final Message build() {
      ScopedRoutesConfigDump result = this.buildPartial();
      // This builder's isInitialized is always true, so only the built message's own check can
      // make this throw.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final ScopedRoutesConfigDump buildPartial() {
      ScopedRoutesConfigDump result = new ScopedRoutesConfigDump(this);
      if (this.inlineConfigsBuilder == null) {
         // A private list is frozen and its bit cleared so the message and builder can share it;
         // the next add in this builder copies it again instead of changing the built message.
         if ((this.bitField & 1) != 0) {
            this.inlineConfigs = Collections.unmodifiableList(this.inlineConfigs);
            this.bitField &= -2;
         }

         result.inlineConfigs = this.inlineConfigs;
      } else {
         // In field-builder mode the field builder produces the list.
         result.inlineConfigs = this.inlineConfigsBuilder.build();
      }

      if (this.dynamicConfigsBuilder == null) {
         if ((this.bitField & 2) != 0) {
            this.dynamicConfigs = Collections.unmodifiableList(this.dynamicConfigs);
            this.bitField &= -3;
         }

         result.dynamicConfigs = this.dynamicConfigs;
      } else {
         result.dynamicConfigs = this.dynamicConfigsBuilder.build();
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Messages of this type take the typed merge below; any other message goes through the
      // superclass's generic field-by-field merge.
      if (other instanceof ScopedRoutesConfigDump) {
         this.mergeFrom((ScopedRoutesConfigDump)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(ScopedRoutesConfigDump other) {
      // Merging the default instance adds nothing, so it returns at once without marking the
      // builder changed.
      if (other == ScopedRoutesConfigDump.getDefaultInstance()) {
         return;
      } else {
         RepeatedFieldBuilderV3 fieldBuilder;
         if (this.inlineConfigsBuilder == null) {
            if (!other.inlineConfigs.isEmpty()) {
               // An empty local list simply adopts the other message's list without copying and
               // leaves bit 1 clear. Example: merging A with 3 items and then B with 2 adopts A's
               // list, then copies it into a new ArrayList, sets bit 1 and appends B's two, giving
               // 5 items.
               if (this.inlineConfigs.isEmpty()) {
                  this.inlineConfigs = other.inlineConfigs;
                  this.bitField &= -2;
               } else {
                  if ((this.bitField & 1) == 0) {
                     this.inlineConfigs = new ArrayList(this.inlineConfigs);
                     this.bitField |= 1;
                  }

                  this.inlineConfigs.addAll(other.inlineConfigs);
               }

               this.onChanged();
            }
         } else if (!other.inlineConfigs.isEmpty()) {
            // An empty field builder is disposed and the other list is adopted, as in list mode. A
            // new field builder wrapping that list is made only when
            // ScopedRoutesConfigDump.access$2500() returns true; otherwise the field stays in list
            // mode. A non-empty field builder just appends the other items.
            if (this.inlineConfigsBuilder.isEmpty()) {
               this.inlineConfigsBuilder.dispose();
               this.inlineConfigsBuilder = null;
               this.inlineConfigs = other.inlineConfigs;
               this.bitField &= -2;
               if (ScopedRoutesConfigDump.access$2500()) {
                  if (this.inlineConfigsBuilder == null) {
                     // Bit 1 was just cleared, so this tells the new field builder that the list
                     // is not its own.
                     this.inlineConfigsBuilder = new RepeatedFieldBuilderV3(this.inlineConfigs, (this.bitField & 1) != 0, this.getParentForChildren(), this.isClean());
                     this.inlineConfigs = null;
                  }
                  fieldBuilder = this.inlineConfigsBuilder;
               } else {
                  fieldBuilder = null;
               }
               this.inlineConfigsBuilder = fieldBuilder;
            } else {
               this.inlineConfigsBuilder.addAllMessages(other.inlineConfigs);
            }
         }

         // Dynamic configs follow the same steps with bit 2, except that the new field builder
         // depends on alwaysUseFieldBuilders().
         if (this.dynamicConfigsBuilder == null) {
            if (!other.dynamicConfigs.isEmpty()) {
               if (this.dynamicConfigs.isEmpty()) {
                  this.dynamicConfigs = other.dynamicConfigs;
                  this.bitField &= -3;
               } else {
                  if ((this.bitField & 2) == 0) {
                     this.dynamicConfigs = new ArrayList(this.dynamicConfigs);
                     this.bitField |= 2;
                  }

                  this.dynamicConfigs.addAll(other.dynamicConfigs);
               }

               this.onChanged();
            }
         } else if (!other.dynamicConfigs.isEmpty()) {
            if (this.dynamicConfigsBuilder.isEmpty()) {
               this.dynamicConfigsBuilder.dispose();
               this.dynamicConfigsBuilder = null;
               this.dynamicConfigs = other.dynamicConfigs;
               this.bitField &= -3;
               fieldBuilder = null;
               if (ScopedRoutesConfigDump.alwaysUseFieldBuilders()) {
                  if (this.dynamicConfigsBuilder == null) {
                     this.dynamicConfigsBuilder = new RepeatedFieldBuilderV3(this.dynamicConfigs, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
                     this.dynamicConfigs = null;
                  }
                  fieldBuilder = this.dynamicConfigsBuilder;
               }
               this.dynamicConfigsBuilder = fieldBuilder;
            } else {
               this.dynamicConfigsBuilder.addAllMessages(other.dynamicConfigs);
            }
         }

         // Unknown fields from the other message are merged too, so data this builder does not
         // model survives the merge.
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
        throw new NullPointerException();
    }
    boolean done = false;
    try {
        while (!done) {
            // Tags combine field number and wire type: 10 is field 1 and 18 is field 2, both
            // length-delimited, ((1 << 3) | 2 and (2 << 3) | 2), while 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    done = true;
                    break;
                }
                case 10: {
                    // Each occurrence appends one parsed item, so repeated tags accumulate rather
                    // than replace; a shared list is copied into a private one on the first add.
                    ScopedRoutesConfigDump.InlineScopedRouteConfigs item = input.readMessage(io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.ScopedRoutesConfigDump.InlineScopedRouteConfigs.parser(), extensionRegistry);
                    if (this.inlineConfigsBuilder == null) {
                        if ((this.bitField & 1) == 0) {
                            this.inlineConfigs = new ArrayList<>(this.inlineConfigs);
                            this.bitField |= 1;
                        }
                        this.inlineConfigs.add(item);
                    } else {
                        this.inlineConfigsBuilder.addMessage(item);
                    }
                    break;
                }
                case 18: {
                    ScopedRoutesConfigDump.DynamicScopedRouteConfigs item = input.readMessage(io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.ScopedRoutesConfigDump.DynamicScopedRouteConfigs.parser(), extensionRegistry);
                    if (this.dynamicConfigsBuilder == null) {
                        if ((this.bitField & 2) == 0) {
                            this.dynamicConfigs = new ArrayList<>(this.dynamicConfigs);
                            this.bitField |= 2;
                        }
                        this.dynamicConfigs.add(item);
                    } else {
                        this.dynamicConfigsBuilder.addMessage(item);
                    }
                    break;
                }
                default: {
                    // Unrecognized fields are kept as unknown fields; a false return, such as for
                    // an end-group tag, ends the loop.
                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
            }
        }
    } catch (InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the parse error wraps one, otherwise the parse
        // error itself.
        throw e.unwrapIOException();
    } finally {
        // Runs even when parsing fails, so items read before the error stay in the builder and a
        // parent learns of the change.
        this.onChanged();
    }
	}

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromInput(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      // These overrides only narrow the returned builder type to this class.
      return (ScopedRoutesConfigDumpBuilder)super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ScopedRoutesConfigDumpBuilder)super.mergeUnknownFields(unknownFields);
   }
}
