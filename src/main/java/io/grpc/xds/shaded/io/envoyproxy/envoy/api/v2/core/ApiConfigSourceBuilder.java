/*
 * Accumulates the fields of an ApiConfigSource message: two enum values, a list of cluster names,
 * a list of GrpcService entries, two Duration values, rate limit settings and a boolean. Values
 * arrive from the wire through readFrom or from another message through mergeFromSource, and
 * buildPartial copies them into a new ApiConfigSource. presenceBits records which fields were set,
 * so buildPartial copies only those. In this class's code, each message field is held either in
 * its plain field or, once its getter has run, in a SingleFieldBuilderV3, never both. Lists handed
 * to a built message become shared, and this builder copies them before it changes them again.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiConfigSourceBuilder extends GeneratedMessageV3.Builder implements ApiConfigSourceOrBuilder {
   /**
    * Enums are kept as raw ints, so a number read from the wire is stored and copied as is. Bits 1
    * and 2 of presenceBits mark apiType and transportApiVersion as set.
    */
   public int apiType = 0;
   public int transportApiVersion = 0;
   /**
    * After buildPartial calls makeImmutable, this list is shared with the message. Every add
    * checks isModifiable first and copies the list when needed. Bit 4 marks the field as set.
    */
   public LazyStringArrayList clusterNames;
   /**
    * Used only while grpcServicesBuilder is null. Once that builder exists it holds the entries,
    * and this field may be null.
    */
   public List grpcServices;
   public RepeatedFieldBuilderV3 grpcServicesBuilder;
   /**
    * Each message field pairs a plain value with a field builder that is created lazily. Bits 16,
    * 32 and 64 mark refreshDelay, requestTimeout and rateLimitSettings as set.
    */
   public Duration refreshDelay;
   public SingleFieldBuilderV3 refreshDelayBuilder;
   public Duration requestTimeout;
   public SingleFieldBuilderV3 requestTimeoutBuilder;
   public RateLimitSettings rateLimitSettings;
   public SingleFieldBuilderV3 rateLimitSettingsBuilder;
   /**
    * Bit 128 marks this as set. Merging copies only a true value, so a merge never turns it back
    * to false.
    */
   public boolean setNodeOnFirstMessageOnly;
   // bit 8 marks grpcServices as a mutable copy owned by this builder
   public int presenceBits;
   /**
    * Both lists start as shared empty instances. readFrom and mergeFromSource copy them before the
    * first add.
    */
   public ApiConfigSourceBuilder() {
      super();
      this.clusterNames = LazyStringArrayList.emptyList();
      this.grpcServices = Collections.emptyList();
   }
   /**
    * Same as the no-argument form, but changes are reported to the given parent through onChanged.
    */
   public ApiConfigSourceBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.clusterNames = LazyStringArrayList.emptyList();
      this.grpcServices = Collections.emptyList();
   }
   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreProtos.ApiConfigSourceOuterClass.descriptor;
   }
   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreProtos.ApiConfigSourceOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(ApiConfigSource.class, ApiConfigSourceBuilder.class);
   }
   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }
   // Reads tags until the end of the input or a tag that ends the message.
   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // null check on the registry
      extensionRegistry.getClass();
      // Each tag is the field number times eight plus the wire type. For example, tag 8 is field 1
      // as a varint, tag 18 is field 2 length-delimited, and tag 64 is field 8 as a varint.
      boolean done = false;
      while(!done) {
         try {
            try {
               int tag = input.readTag();
               // readTag returns 0 at the end of input, which ends the loop.
               if (tag != 0) {
                  if (tag == 8) {
                     this.apiType = input.readEnum();
                     this.presenceBits |= 1;
                     continue;
                  }
                  if (tag == 18) {
                     String clusterName = input.readStringRequireUtf8();
                     // clusterNames may be the shared empty list or a list already handed to a
                     // built message, so it is copied before the add.
                     if (!this.clusterNames.isModifiable()) {
                        this.clusterNames = new LazyStringArrayList(this.clusterNames);
                     }

                     this.presenceBits |= 4;
                     this.clusterNames.add(clusterName);
                     continue;
                  }
                  if (tag == 26) {
                     // Reading into the field builder merges a repeated field 3 into the earlier
                     // value instead of replacing it. Tags 42 and 50 work the same way.
                     input.readMessage(this.getRefreshDelayFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 16;
                     continue;
                  }
                  if (tag == 34) {
                     GrpcService service = input.readMessage(GrpcService.parser(), extensionRegistry);
                     if (this.grpcServicesBuilder == null) {
                        // A clear bit 8 means the list is shared: the empty default, another
                        // message's list, or one already built. The list is copied once and is
                        // then owned by this builder.
                        if ((this.presenceBits & 8) == 0) {
                           this.grpcServices = new ArrayList(this.grpcServices);
                           this.presenceBits |= 8;
                        }

                        this.grpcServices.add(service);
                        continue;
                     }
                     // Once a repeated field builder exists it holds the entries, and grpcServices
                     // is not touched.
                     this.grpcServicesBuilder.addMessage(service);
                     continue;
                  }
                  if (tag == 42) {
                     input.readMessage(this.getRequestTimeoutFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 32;
                     continue;
                  }
                  if (tag == 50) {
                     input.readMessage(this.getRateLimitSettingsFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 64;
                     continue;
                  }
                  if (tag == 56) {
                     this.setNodeOnFirstMessageOnly = input.readBool();
                     this.presenceBits |= 128;
                     continue;
                  }
                  if (tag == 64) {
                     this.transportApiVersion = input.readEnum();
                     this.presenceBits |= 2;
                     continue;
                  }
                  // Unrecognized tags, such as tag 72 for field 9, are kept as unknown fields. A
                  // false result, as for an end-group tag, stops the loop.
                  if (super.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }
               }
               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when the protobuf exception wraps one.
               throw e.unwrapIOException();
            }
         } catch (Throwable e) {
            // onChanged runs even on failure, so fields read before the error are reported to a
            // parent builder.
            this.onChanged();
            throw e;
         }
      }
      this.onChanged();
   }
   /**
    * Returns every field to its default and drops the single-field builders. The repeated field
    * builder is kept but emptied, so grpcServices stays null while that builder exists.
    */
   public final void resetFields() {
      super.clear();
      this.presenceBits = 0;
      this.apiType = 0;
      this.transportApiVersion = 0;
      this.clusterNames = LazyStringArrayList.emptyList();
      if (this.grpcServicesBuilder == null) {
         this.grpcServices = Collections.emptyList();
      } else {
         this.grpcServices = null;
         this.grpcServicesBuilder.clear();
      }

      this.presenceBits &= -9;
      // dispose detaches the old field builder before it is dropped. The next getter call creates
      // a fresh one from the default instance.
      this.refreshDelay = null;
      if (this.refreshDelayBuilder != null) {
         this.refreshDelayBuilder.dispose();
         this.refreshDelayBuilder = null;
      }

      this.requestTimeout = null;
      if (this.requestTimeoutBuilder != null) {
         this.requestTimeoutBuilder.dispose();
         this.requestTimeoutBuilder = null;
      }

      this.rateLimitSettings = null;
      if (this.rateLimitSettingsBuilder != null) {
         this.rateLimitSettingsBuilder.dispose();
         this.rateLimitSettingsBuilder = null;
      }

      this.setNodeOnFirstMessageOnly = false;
   }
   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }
   @Override
   public final Message getDefaultInstanceForType() {
      return ApiConfigSource.getDefaultInstance();
   }
   @Override
   public final Message build() {
      ApiConfigSource source = this.buildPartial();
      if (!source.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(source);
      } else {
         return source;
      }
   }
   @Override
   public final ApiConfigSource buildPartial() {
      // After construction, only the fields whose presence bit is set are copied in below.
      ApiConfigSource source = new ApiConfigSource(this);
      if (this.grpcServicesBuilder == null) {
         // An owned list is wrapped as unmodifiable and bit 8 is cleared. Message and builder then
         // share the list, and the next add here copies it first.
         if ((this.presenceBits & 8) != 0) {
            this.grpcServices = Collections.unmodifiableList(this.grpcServices);
            this.presenceBits &= -9;
         }

         source.grpcServices = this.grpcServices;
      } else {
         source.grpcServices = this.grpcServicesBuilder.build();
      }

      int bits = this.presenceBits;
      // Bits map to fields as in readFrom; bit 8 was handled above. Example: presenceBits 17 (1 +
      // 16) copies only apiType and refreshDelay.
      if (bits != 0) {
         if ((bits & 1) != 0) {
            source.apiType = this.apiType;
         }

         if ((bits & 2) != 0) {
            source.transportApiVersion = this.transportApiVersion;
         }

         if ((bits & 4) != 0) {
            // makeImmutable lets the message share the list. A later add here sees isModifiable as
            // false and copies the list.
            this.clusterNames.makeImmutable();
            source.clusterNames = this.clusterNames;
         }

         if ((bits & 16) != 0) {
            // The value comes from the plain field or, if a field builder was created, from that
            // builder's build.
            if (this.refreshDelayBuilder == null) {
               source.refreshDelay = this.refreshDelay;
            } else {
               source.refreshDelay = (Duration)this.refreshDelayBuilder.build();
            }
         }

         if ((bits & 32) != 0) {
            if (this.requestTimeoutBuilder == null) {
               source.requestTimeout = this.requestTimeout;
            } else {
               source.requestTimeout = (Duration)this.requestTimeoutBuilder.build();
            }
         }

         if ((bits & 64) != 0) {
            if (this.rateLimitSettingsBuilder == null) {
               source.rateLimitSettings = this.rateLimitSettings;
            } else {
               source.rateLimitSettings = (RateLimitSettings)this.rateLimitSettingsBuilder.build();
            }
         }

         if ((bits & 128) != 0) {
            source.setNodeOnFirstMessageOnly = this.setNodeOnFirstMessageOnly;
         }
      }

      this.onBuilt();
      return source;
   }
   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // ApiConfigSource takes the typed merge below. Other message types go through the base
      // class's reflective merge.
      if (other instanceof ApiConfigSource) {
         this.mergeFromSource((ApiConfigSource)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }
   public final void mergeFromSource(ApiConfigSource other) {
      // Merging the default instance would change nothing, so the method returns at once.
      if (other == ApiConfigSource.getDefaultInstance()) {
         return;
      }
      // A scalar is merged only when the other value is non-zero, so an apiType of 0 in other
      // leaves this value untouched.
      if (other.apiType != 0) {
         this.apiType = other.getApiTypeValue();
         this.presenceBits |= 1;
         this.onChanged();
      }

      if (other.transportApiVersion != 0) {
         this.transportApiVersion = other.getTransportApiVersionValue();
         this.presenceBits |= 2;
         this.onChanged();
      }

      if (!other.clusterNames.isEmpty()) {
         // If this list is empty, it simply adopts other's list without copying. Otherwise other's
         // names are appended, copying first when needed. Example: [a] merged with [b, c] gives
         // [a, b, c].
         if (this.clusterNames.isEmpty()) {
            this.clusterNames = other.clusterNames;
            this.presenceBits |= 4;
         } else {
            if (!this.clusterNames.isModifiable()) {
               this.clusterNames = new LazyStringArrayList(this.clusterNames);
            }

            this.presenceBits |= 4;
            this.clusterNames.addAll(other.clusterNames);
         }

         this.onChanged();
      }

      if (this.grpcServicesBuilder == null) {
         if (!other.grpcServices.isEmpty()) {
            // Adopting other's list clears bit 8, marking the list as shared so the next add
            // copies it.
            if (this.grpcServices.isEmpty()) {
               this.grpcServices = other.grpcServices;
               this.presenceBits &= -9;
            } else {
               if ((this.presenceBits & 8) == 0) {
                  this.grpcServices = new ArrayList(this.grpcServices);
                  this.presenceBits |= 8;
               }

               this.grpcServices.addAll(other.grpcServices);
            }

            this.onChanged();
         }
      } else if (!other.grpcServices.isEmpty()) {
         // An empty repeated field builder is replaced by other's list. If usesFieldBuilders is
         // true, a new builder wraps that list and is told it does not own it, because bit 8 was
         // just cleared.
         if (this.grpcServicesBuilder.isEmpty()) {
            this.grpcServicesBuilder.dispose();
            this.grpcServicesBuilder = null;
            this.grpcServices = other.grpcServices;
            this.presenceBits &= -9;
            if (ApiConfigSource.usesFieldBuilders()) {
               this.grpcServicesBuilder = new RepeatedFieldBuilderV3(this.grpcServices, (this.presenceBits & 8) != 0, this.getParentForChildren(), this.isClean());
               this.grpcServices = null;
            }
         } else {
            this.grpcServicesBuilder.addAllMessages(other.grpcServices);
         }
      }

      if (other.hasRefreshDelay()) {
         Duration otherRefreshDelay = other.getRefreshDelay();
         if (this.refreshDelayBuilder == null) {
            // An earlier non-default value is merged field by field through the field builder;
            // otherwise other's value is taken as is. Example: 5s merged with 0.5s keeps seconds
            // 5, because other's seconds are 0, and takes nanos 500000000, giving 5.5s.
            if ((this.presenceBits & 16) != 0 && this.refreshDelay != null && this.refreshDelay != Duration.getDefaultInstance()) {
               this.presenceBits |= 16;
               this.onChanged();
               ((Duration.Builder)this.getRefreshDelayFieldBuilder().getBuilder()).mergeFrom(otherRefreshDelay);
            } else {
               this.refreshDelay = otherRefreshDelay;
            }
         } else {
            this.refreshDelayBuilder.mergeFrom(otherRefreshDelay);
         }

         this.presenceBits |= 16;
         this.onChanged();
      }

      if (other.hasRequestTimeout()) {
         Duration otherRequestTimeout = other.getRequestTimeout();
         if (this.requestTimeoutBuilder == null) {
            if ((this.presenceBits & 32) != 0 && this.requestTimeout != null && this.requestTimeout != Duration.getDefaultInstance()) {
               this.presenceBits |= 32;
               this.onChanged();
               ((Duration.Builder)this.getRequestTimeoutFieldBuilder().getBuilder()).mergeFrom(otherRequestTimeout);
            } else {
               this.requestTimeout = otherRequestTimeout;
            }
         } else {
            this.requestTimeoutBuilder.mergeFrom(otherRequestTimeout);
         }

         this.presenceBits |= 32;
         this.onChanged();
      }

      if (other.hasRateLimitSettings()) {
         RateLimitSettings otherRateLimitSettings = other.getRateLimitSettings();
         if (this.rateLimitSettingsBuilder == null) {
            if ((this.presenceBits & 64) != 0 && this.rateLimitSettings != null && this.rateLimitSettings != RateLimitSettings.getDefaultInstance()) {
               this.presenceBits |= 64;
               this.onChanged();
               ((CoreProtos.RateLimitSettingsBuilder)this.getRateLimitSettingsFieldBuilder().getBuilder()).mergeFromSettings(otherRateLimitSettings);
            } else {
               this.rateLimitSettings = otherRateLimitSettings;
            }
         } else {
            this.rateLimitSettingsBuilder.mergeFrom(otherRateLimitSettings);
         }

         this.presenceBits |= 64;
         this.onChanged();
      }

      // Only a true value is merged, so a false in other never clears a true here.
      if (other.getSetNodeOnFirstMessageOnly()) {
         this.setNodeOnFirstMessageOnly = other.getSetNodeOnFirstMessageOnly();
         this.presenceBits |= 128;
         this.onChanged();
      }

      // Unknown fields from other are merged in too, so fields this class does not recognize
      // survive the merge.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }
   @Override
   public final boolean isInitialized() {
      return true;
   }
   /**
    * Creates the field builder on first use, seeded with the current value or the default
    * instance. It then nulls the plain field, so the builder alone holds the value from then on.
    */
   public final SingleFieldBuilderV3 getRateLimitSettingsFieldBuilder() {
      if (this.rateLimitSettingsBuilder == null) {
         this.rateLimitSettingsBuilder = new SingleFieldBuilderV3(this.rateLimitSettings == null ? RateLimitSettings.getDefaultInstance() : this.rateLimitSettings, this.getParentForChildren(), this.isClean());
         this.rateLimitSettings = null;
      }

      return this.rateLimitSettingsBuilder;
   }
   /**
    * Same lazy hand-off as getRateLimitSettingsFieldBuilder, applied to refreshDelay.
    */
   public final SingleFieldBuilderV3 getRefreshDelayFieldBuilder() {
      if (this.refreshDelayBuilder == null) {
         this.refreshDelayBuilder = new SingleFieldBuilderV3(this.refreshDelay == null ? Duration.getDefaultInstance() : this.refreshDelay, this.getParentForChildren(), this.isClean());
         this.refreshDelay = null;
      }

      return this.refreshDelayBuilder;
   }
   /**
    * Same lazy hand-off, applied to requestTimeout.
    */
   public final SingleFieldBuilderV3 getRequestTimeoutFieldBuilder() {
      if (this.requestTimeoutBuilder == null) {
         this.requestTimeoutBuilder = new SingleFieldBuilderV3(this.requestTimeout == null ? Duration.getDefaultInstance() : this.requestTimeout, this.getParentForChildren(), this.isClean());
         this.requestTimeout = null;
      }

      return this.requestTimeoutBuilder;
   }
   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return (ApiConfigSourceBuilder)super.setUnknownFields(unknownFields);
   }
   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return (ApiConfigSourceBuilder)super.mergeUnknownFields(unknownFields);
   }
}
