/*
 * Mutable builder for DnsResolverOptions that holds two boolean flags and a bit mask recording
 * which flags were explicitly set. Values arrive through the public fields, through merging
 * another message, or through parseFields reading wire bytes, and the merge and parse paths also
 * set the matching bit. buildPartial copies only the flagged values into a new message, and build
 * adds the initialization check on top of it. clear returns the flags and the mask to their empty
 * state.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DnsResolverOptions;

import java.io.IOException;

public final class DnsResolverOptionsBuilder extends GeneratedMessageV3.Builder implements DnsResolverOptionsOrBuilder {
   /**
    * Presence mask: bit 1 marks useTcpForDnsLookups as set and bit 2 marks noDefaultSearchDomain;
    * buildPartial copies only the flagged fields.
    */
   public int bitField0;
   public boolean useTcpForDnsLookups;
   public boolean noDefaultSearchDomain;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return DnsResolutionConfigProto.dnsResolverOptionsFieldAccessorTable.ensureFieldAccessorsInitialized(DnsResolverOptions.class, DnsResolverOptionsBuilder.class);
   }

   public DnsResolverOptionsBuilder() {
   }

   public DnsResolverOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Zeroes the mask and both flags after the base class resets its own state, including unknown
    * fields, so a following buildPartial copies nothing.
    */
   public final GeneratedMessageV3.Builder clear() {
      super.clear();
      this.bitField0 = 0;
      this.useTcpForDnsLookups = false;
      this.noDefaultSearchDomain = false;
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return DnsResolutionConfigProto.dnsResolverOptionsDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return DnsResolverOptions.getDefaultInstance();
   }

   /**
    * Delegates to buildPartial, then rejects a result whose isInitialized returns false.
    */
   public final Message build() {
      DnsResolverOptions result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final DnsResolverOptions buildPartial() {
      DnsResolverOptions result = new DnsResolverOptions(this);
      int from_bitField0 = this.bitField0;
      // A zero mask skips both tests; with mask 3 both flags are copied, and with mask 2 only
      // noDefaultSearchDomain is copied.
      if (from_bitField0 != 0) {
         if ((from_bitField0 & 1) != 0) {
            result.a = this.useTcpForDnsLookups;
         }

         if ((from_bitField0 & 2) != 0) {
            result.b = this.noDefaultSearchDomain;
         }
      }

      this.onBuilt();
      return result;
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof DnsResolverOptions) {
         this.mergeFrom((DnsResolverOptions)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(DnsResolverOptions other) {
      // Merging the shared default instance is a no-op, so the unknown-field merge below is
      // skipped as well.
      if (other == DnsResolverOptions.getDefaultInstance()) {
         return;
      }

      // Only true values are copied, because a false flag in other cannot be told apart from
      // unset; merging therefore never clears a flag that is already true here.
      if (other.getUseTcpForDnsLookups()) {
         this.useTcpForDnsLookups = other.getUseTcpForDnsLookups();
         this.bitField0 |= 1;
         this.onChanged();
      }

      if (other.getNoDefaultSearchDomain()) {
         this.noDefaultSearchDomain = other.getNoDefaultSearchDomain();
         this.bitField0 |= 2;
         this.onChanged();
      }

      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected up front rather than when an unknown field first needs it.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while(!done) {
               // Tags combine field number and wire type: 8 is field 1 as a varint, 16 is field 2
               // as a varint, and 0 means end of input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.useTcpForDnsLookups = input.readBool();
                     this.bitField0 |= 1;
                     break;
                  case 16:
                     this.noDefaultSearchDomain = input.readBool();
                     this.bitField0 |= 2;
                     break;
                  default:
                     // Any other tag is stored or skipped by the base class; a false return ends
                     // the loop, as when an end-group tag is read.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one, and otherwise
            // the protocol error itself.
            throw e.unwrapIOException();
         } finally {
            // Runs even after a failed parse, so flags read before the error stay set and the
            // change is still reported.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFields(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (DnsResolverOptionsBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (DnsResolverOptionsBuilder)super.mergeUnknownFields(unknownFields);
   }
}
