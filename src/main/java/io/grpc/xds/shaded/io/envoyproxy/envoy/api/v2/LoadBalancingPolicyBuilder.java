/*
 * Builds LoadBalancingPolicy.Policy messages that hold a name, a Struct config and an Any typed
 * config. Values arrive by merging another Policy in mergeFrom or by parsing the wire format in
 * mergeFromStream. presenceBits records which fields were set, and buildPartial copies only those
 * fields into the new Policy. Each message field lives in its plain field until
 * getConfigFieldBuilder or getTypedConfigFieldBuilder creates a nested SingleFieldBuilderV3. From
 * then on that builder holds the value alone and the plain field is null.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import valbeRa.ClusterOuterClass;
import valbeRa.DiscoveryResponseOrBuilder;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class LoadBalancingPolicyBuilder extends GeneratedMessageV3.Builder implements DiscoveryResponseOrBuilder {
   /**
    * Bit 1 marks name, bit 2 config and bit 4 typed config as set; a field whose bit is clear is
    * never copied by buildPartial.
    */
   public int presenceBits;
   public Object name;
   public Struct config;
   /**
    * Nested builder for config, created lazily; while it is non-null it holds the config value and
    * config itself is null.
    */
   public SingleFieldBuilderV3 itemBuilder_;
   public Any typedConfig;
   public SingleFieldBuilderV3 typedConfigBuilder_;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ClusterOuterClass.policyFieldAccessorTable.ensureFieldAccessorsInitialized(LoadBalancingPolicy.Policy.class, LoadBalancingPolicyBuilder.class);
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * Merges another Policy field by field: a non-empty name overwrites, a set config or typed
    * config merges into a non-default current value or else replaces it, and unknown fields are
    * merged; the default instance, compared by identity, changes nothing.
    */
   public final void mergeFrom(LoadBalancingPolicy.Policy policy) {
      if(policy != LoadBalancingPolicy.Policy.getDefaultInstance()) {
         // An empty incoming name counts as unset, so merging a Policy whose name is "" keeps the
         // current name.
         if(!policy.getName().isEmpty()) {
            this.name = policy.name_;
            this.presenceBits |= 1;
            this.onChanged();
         }

         if(policy.hasConfig()) {
            Struct newConfig = policy.getConfig();
            SingleFieldBuilderV3 configBuilder = this.itemBuilder_;
            if(configBuilder == null) {
               // Merge only into a config that is already set and non-default. For example, a
               // current {a:1} merged with an incoming {b:2} gives {a:1, b:2} through a nested
               // builder, while an unset or default current value is simply replaced.
               if((this.presenceBits & 2) != 0) {
                  Struct currentConfig = this.config;
                  if(currentConfig != null && currentConfig != Struct.getDefaultInstance()) {
                     this.presenceBits |= 2;
                     this.onChanged();
                     ((Struct.Builder)this.getConfigFieldBuilder().getBuilder()).mergeFrom(newConfig);
                  } else {
                     this.config = newConfig;
                  }
               } else {
                  this.config = newConfig;
               }
            } else {
               // A nested builder already owns the value here, so the merge goes into it rather
               // than into the null plain field.
               configBuilder.mergeFrom(newConfig);
            }

            // The bit is set on every path, plain replacement included, so buildPartial picks up
            // the new value.
            this.presenceBits |= 2;
            this.onChanged();
         }

         if(policy.hasTypedConfig()) {
            Any newTypedConfig = policy.getTypedConfig();
            SingleFieldBuilderV3 typedBuilder = this.typedConfigBuilder_;
            if(typedBuilder == null) {
               if((this.presenceBits & 4) != 0) {
                  Any currentTypedConfig = this.typedConfig;
                  if(currentTypedConfig != null && currentTypedConfig != Any.getDefaultInstance()) {
                     this.presenceBits |= 4;
                     this.onChanged();
                     ((Any.Builder)this.getTypedConfigFieldBuilder().getBuilder()).mergeFrom(newTypedConfig);
                  } else {
                     this.typedConfig = newTypedConfig;
                  }
               } else {
                  this.typedConfig = newTypedConfig;
               }
            } else {
               typedBuilder.mergeFrom(newTypedConfig);
            }

            this.presenceBits |= 4;
            this.onChanged();
         }

         // Unknown fields are merged into the existing set, so fields this builder does not parse
         // are carried into the built Policy.
         super.mergeUnknownFields(policy.getUnknownFields());
         this.onChanged();
      }
   }

   public LoadBalancingPolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.name = "";
   }

   public LoadBalancingPolicyBuilder() {
      this.name = "";
   }

   /**
    * Resets all fields and presence bits; disposing and dropping the nested builders makes the
    * next field-builder call start again from the default instance.
    */
   public final void clearFields() {
      super.clear();
      this.presenceBits = 0;
      this.name = "";
      this.config = null;
      SingleFieldBuilderV3 configBuilder = this.itemBuilder_;
      if(configBuilder != null) {
         configBuilder.dispose();
         this.itemBuilder_ = null;
      }

      this.typedConfig = null;
      SingleFieldBuilderV3 typedBuilder = this.typedConfigBuilder_;
      if(typedBuilder != null) {
         typedBuilder.dispose();
         this.typedConfigBuilder_ = null;
      }
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ClusterOuterClass.policyDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return LoadBalancingPolicy.Policy.getDefaultInstance();
   }

   public final Message build() {
      LoadBalancingPolicy.Policy policy = this.buildPartial();
      if(!policy.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(policy);
      } else {
         return policy;
      }
   }

   /**
    * Copies only the fields whose bit is set, reading config and typed config from their nested
    * builder when one exists. For example, bits = 5 (1|4) copies name and typed config and leaves
    * config alone.
    */
   public final LoadBalancingPolicy.Policy buildPartial() {
      LoadBalancingPolicy.Policy policy = new LoadBalancingPolicy.Policy(this);
      int bits = this.presenceBits;
      if(bits != 0) {
         if((bits & 1) != 0) {
            policy.name_ = this.name;
         }

         if((bits & 2) != 0) {
            SingleFieldBuilderV3 configBuilder = this.itemBuilder_;
            Struct builtConfig;
            if(configBuilder == null) {
               builtConfig = this.config;
            } else {
               builtConfig = (Struct)configBuilder.build();
            }

            policy.config_ = builtConfig;
         }

         if((bits & 4) != 0) {
            SingleFieldBuilderV3 typedBuilder = this.typedConfigBuilder_;
            Any builtTypedConfig;
            if(typedBuilder == null) {
               builtTypedConfig = this.typedConfig;
            } else {
               builtTypedConfig = (Any)typedBuilder.build();
            }

            policy.typedConfig_ = builtTypedConfig;
         }
      }

      this.onBuilt();
      return policy;
   }

   /**
    * A Policy takes the field-by-field merge above; any other message type goes to the
    * superclass's generic merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if(message instanceof LoadBalancingPolicy.Policy) {
         this.mergeFrom((LoadBalancingPolicy.Policy)message);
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
    * Reads tags until end of input (tag 0) or until parseUnknownField returns false, as it does
    * for an end-group tag. A null registry is rejected before anything is read.
    */
   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      if(registry == null) {
         throw new NullPointerException();
      }

      boolean done = false;
      try {
         // Tags: 10 = name, 18 = config, 26 = typed_config.
         while(!done) {
            // Each tag is field number*8 + wire type, so name is 1*8+2 = 10, a length-delimited
            // field.
            int tag = stream.readTag();
            if(tag == 0) {
               done = true;
            } else if(tag == 10) {
               this.name = stream.readStringRequireUtf8();
               this.presenceBits |= 1;
            } else if(tag == 18) {
               // The embedded message merges into the nested builder, so two config entries on the
               // wire combine rather than the last one winning.
               stream.readMessage(this.getConfigFieldBuilder().getBuilder(), registry);
               this.presenceBits |= 2;
            } else if(tag == 26) {
               stream.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), registry);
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

   /**
    * On the first call, creates the builder seeded with config or the default Struct, attaches it
    * to this builder's parent chain and nulls config. Later calls return that same builder until
    * clearFields disposes it.
    */
   public final SingleFieldBuilderV3 getConfigFieldBuilder() {
      Struct initial;
      if(this.itemBuilder_ == null) {
         SingleFieldBuilderV3 configBuilder = this.itemBuilder_;
         if(configBuilder == null) {
            Struct current = this.config;
            if(current == null) {
               initial = Struct.getDefaultInstance();
            } else {
               initial = current;
            }
         } else {
            initial = (Struct)configBuilder.getMessage();
         }

         this.itemBuilder_ = new SingleFieldBuilderV3(initial, this.getParentForChildren(), this.isClean());
         this.config = null;
      }

      return this.itemBuilder_;
   }

   public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
      Any initial;
      if(this.typedConfigBuilder_ == null) {
         SingleFieldBuilderV3 typedBuilder = this.typedConfigBuilder_;
         if(typedBuilder == null) {
            Any current = this.typedConfig;
            if(current == null) {
               initial = Any.getDefaultInstance();
            } else {
               initial = current;
            }
         } else {
            initial = (Any)typedBuilder.getMessage();
         }

         this.typedConfigBuilder_ = new SingleFieldBuilderV3(initial, this.getParentForChildren(), this.isClean());
         this.typedConfig = null;
      }

      return this.typedConfigBuilder_;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (LoadBalancingPolicyBuilder)super.setUnknownFields(set);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (LoadBalancingPolicyBuilder)super.mergeUnknownFields(set);
   }
}
