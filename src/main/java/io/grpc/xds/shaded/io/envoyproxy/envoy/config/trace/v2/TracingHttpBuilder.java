/*
 * Assembles Tracing.Http protobuf messages: a name string plus a oneof holding either a Struct
 * config or an Any typed_config. Values arrive through mergeHttp, which copies set fields from
 * another message, or through readFrom, which decodes wire tags. buildPartial then copies them
 * into a new Tracing.Http. The oneof value lives in configValue, or in configBuilder or
 * typedConfigBuilder once one of them has been requested, and configTypeCase names the active
 * case.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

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

import trace.config.TracingProto;

public final class TracingHttpBuilder extends GeneratedMessageV3.Builder implements TracingHttpOrBuilder {
   /**
    * Presence bits: bit value 1 marks name as explicitly set, and it is the only bit this builder
    * uses.
    */
   public int bitField0;
   // 2 while config is set, 3 while typed_config is set, 0 otherwise
   public int configTypeCase = 0;
   /**
    * Holds the active oneof value, a Struct or an Any, while no nested builder owns it; the
    * field-builder getters move it into their builder and null this field.
    */
   public GeneratedMessageV3 configValue;
   /**
    * Stays empty until set; buildPartial copies it only when bit 1 of bitField0 is set.
    */
   public Object name = "";
   /**
    * Created lazily by getConfigFieldBuilder; when present and configTypeCase is 2, it holds the
    * Struct instead of configValue.
    */
   public SingleFieldBuilderV3 configBuilder;
   public SingleFieldBuilderV3 typedConfigBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TracingProto.internal_static_envoy_config_trace_v2_Tracing_Http_fieldAccessorTable.ensureFieldAccessorsInitialized(Tracing.Http.class, TracingHttpBuilder.class);
   }

   public TracingHttpBuilder() {
   }

   public TracingHttpBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   /**
    * Clears the nested builders in place instead of dropping them, so a later
    * getConfigFieldBuilder call reuses the same builder object; configTypeCase 0 marks the oneof
    * empty.
    */
   public final void resetFields() {
      super.clear();
      this.bitField0 = 0;
      this.name = "";
      if(this.configBuilder != null) {
         this.configBuilder.clear();
      }

      if(this.typedConfigBuilder != null) {
         this.typedConfigBuilder.clear();
      }

      this.configTypeCase = 0;
      this.configValue = null;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return TracingProto.internal_static_envoy_config_trace_v2_Tracing_Http_descriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Tracing.Http.getDefaultInstance();
   }

   @Override
   public final Message build() {
      Tracing.Http result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Tracing.Http buildPartial() {
      Tracing.Http result = new Tracing.Http(this);
      int from_bitField0_ = this.bitField0;
      if(from_bitField0_ != 0) {
         if((from_bitField0_ & 1) != 0) {
            result.name = this.name;
         }
      }

      // configValue is copied first and then overridden only by the builder that matches the
      // active case, so a leftover builder for the other case is ignored.
      result.configTypeCase = this.configTypeCase;
      result.configValue = this.configValue;
      if(this.configTypeCase == 2 && this.configBuilder != null) {
         result.configValue = this.configBuilder.build();
      }

      if(this.configTypeCase == 3 && this.typedConfigBuilder != null) {
         result.configValue = this.typedConfigBuilder.build();
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if(other instanceof Tracing.Http) {
         this.mergeHttp((Tracing.Http)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final void mergeHttp(Tracing.Http other) {
      if(other == Tracing.Http.getDefaultInstance()) {
         return;
      }

      // Empty names count as unset, so a merge can never clear an existing name.
      if(!other.getName().isEmpty()) {
         this.name = other.name;
         this.bitField0 |= 1;
         this.onChanged();
      }

      switch(other.getConfigTypeCase()) {
      case CONFIG: {
         Struct config = other.getConfig();
         if(this.configBuilder == null) {
            // An existing non-default Struct in the same case is merged field by field; otherwise
            // the incoming Struct replaces whatever the oneof held, including an Any.
            if(this.configTypeCase == 2 && this.configValue != Struct.getDefaultInstance()) {
               this.configValue = Struct.newBuilder((Struct)this.configValue).mergeFrom(config).buildPartial();
            } else {
               this.configValue = config;
            }

            this.onChanged();
         } else if(this.configTypeCase == 2) {
            this.configBuilder.mergeFrom(config);
         } else {
            this.configBuilder.setMessage(config);
         }

         this.configTypeCase = 2;
         break;
      }
      case TYPED_CONFIG: {
         Any typedConfig = other.getTypedConfig();
         if(this.typedConfigBuilder == null) {
            if(this.configTypeCase == 3 && this.configValue != Any.getDefaultInstance()) {
               this.configValue = com.google.android.gms.internal.measurement.a_2.f((Any)this.configValue, typedConfig);
            } else {
               this.configValue = typedConfig;
            }

            this.onChanged();
         } else if(this.configTypeCase == 3) {
            this.typedConfigBuilder.mergeFrom(typedConfig);
         } else {
            this.typedConfigBuilder.setMessage(typedConfig);
         }

         this.configTypeCase = 3;
         break;
      }
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if(extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // Tags combine field number and wire type: 10 is field 1 length-delimited (1<<3|2),
               // 18 is field 2 and 26 is field 3; 0 means end of input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.name = input.readStringRequireUtf8();
                  this.bitField0 |= 1;
                  break;
               case 18:
                  // Decodes straight into the nested builder, which getConfigFieldBuilder has
                  // already switched to case 2, so a later typed_config tag replaces this case.
                  input.readMessage(this.getConfigFieldBuilder().getBuilder(), extensionRegistry);
                  this.configTypeCase = 2;
                  break;
               case 26:
                  input.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), extensionRegistry);
                  this.configTypeCase = 3;
                  break;
               default:
                  // Unrecognized fields are kept as unknown fields, and a false return stops the
                  // loop.
                  if(!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Runs even when decoding fails, so the parent is notified of fields read before the
            // error.
            this.onChanged();
         }
      }
   }

   public final SingleFieldBuilderV3 getConfigFieldBuilder() {
      if(this.configBuilder == null) {
         // Switching cases discards the other case's value: for example, case 3 holding an Any in
         // configValue is replaced by an empty Struct, and the case becomes 2.
         if(this.configTypeCase != 2) {
            this.configValue = Struct.getDefaultInstance();
         }

         this.configBuilder = new SingleFieldBuilderV3((Struct)this.configValue, this.getParentForChildren(), this.isClean());
         this.configValue = null;
      }

      // Merely requesting the builder makes config the active case, even if nothing is then set on
      // it.
      this.configTypeCase = 2;
      this.onChanged();
      return this.configBuilder;
   }

   public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
      if(this.typedConfigBuilder == null) {
         if(this.configTypeCase != 3) {
            this.configValue = Any.getDefaultInstance();
         }

         this.typedConfigBuilder = new SingleFieldBuilderV3((Any)this.configValue, this.getParentForChildren(), this.isClean());
         this.configValue = null;
      }

      this.configTypeCase = 3;
      this.onChanged();
      return this.typedConfigBuilder;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (TracingHttpBuilder)super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (TracingHttpBuilder)super.mergeUnknownFields(unknownFields);
   }
}
