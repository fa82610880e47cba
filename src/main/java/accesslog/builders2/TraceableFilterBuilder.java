/*
 * Builds TraceableFilter messages from a builder that handles no fields of its own, so all parsed
 * or merged content ends up in the unknown-field set kept by the base class. readFields stores
 * every tag it meets as an unknown field, mergeFrom copies only the other message's unknown
 * fields, and buildPartial wraps the current builder state in a new message. Changes still go
 * through onChanged, so a parent builder given to the constructor is notified.
 */
package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.TraceableFilter;

import java.io.IOException;

public final class TraceableFilterBuilder extends GeneratedMessageV3.Builder implements TraceableFilterOrBuilder {
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessLogFilterProto.TRACEABLE_FILTER_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(TraceableFilter.class, TraceableFilterBuilder.class);
   }

   public TraceableFilterBuilder() {
   }

   /**
    * Used when this builder is nested in another one; onChanged then reports edits to that parent.
    */
   public TraceableFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * With no fields of its own, only base-class state such as unknown fields needs resetting.
    */
   public final GeneratedMessageV3.Builder clear() {
      super.clear();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return AccessLogFilterProto.TRACEABLE_FILTER_DESCRIPTOR;
   }

   public final Message getDefaultInstanceForType() {
      return TraceableFilter.getDefaultInstance();
   }

   /**
    * Throws an UninitializedMessageException only if the built message reports itself
    * uninitialized.
    */
   public final Message build() {
      TraceableFilter result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final TraceableFilter buildPartial() {
      // There is no presence tracking or field copying here; the message is made straight from the
      // builder.
      TraceableFilter result = new TraceableFilter(this);
      // Lets the base class record the build, so a later edit notifies the parent again.
      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (TraceableFilterBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (TraceableFilterBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Same-type messages take the typed path below; any other Message goes to the base class's
      // descriptor-driven merge.
      if (other instanceof TraceableFilter) {
         this.mergeFrom((TraceableFilter)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(TraceableFilter other) {
      // Merging the shared default instance changes nothing, so the identity check returns without
      // calling onChanged.
      if (other == TraceableFilter.getDefaultInstance()) {
         return;
      } else {
         // Unknown fields are the only content to merge, so they are all that is taken from other.
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Returns true unconditionally, so build's check rests only on the message's own isInitialized.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // Tag 0 marks end of input; any other tag falls to the default branch.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  default:
                     // Every non-zero tag is kept as an unknown field; a false return, as for an
                     // end-group tag, stops the loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if the parse error carries one, otherwise the
            // protocol exception itself.
            throw e.unwrapIOException();
         } finally {
            // Runs on failure too, so unknown fields read before the error stay in the builder.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFields(input, extensionRegistry);
      return this;
   }
}
