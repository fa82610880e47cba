/*
 * Mutable builder for the HeaderValueMatch message, holding a descriptor string, an optional
 * BoolValue expect-match flag and a repeated list of HeaderMatcher entries. Values come in through
 * mergeFrom, either from another message or from a wire stream, and go out through buildPartial,
 * which copies each field whose presence bit is set into a new message. Each message-typed field
 * lives either as a plain value or, once a nested builder is requested, inside a field builder.
 * bitField0 records which fields are set and whether the headers list is a private copy this
 * builder may change.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit.Action.HeaderValueMatch;
import xds.protos.RouteComponentsProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeaderValueMatchBuilder extends GeneratedMessageV3.Builder implements HeaderValueMatchOrBuilder {
   /**
    * Presence bits: 1 means descriptorValue was set, 2 means expectMatch was set, and 4 means
    * headers is an ArrayList owned by this builder rather than a list shared with a message.
    */
   public int bitField0;
   /**
    * Typed Object because merging copies the other message's field as it is; parsing stores a
    * String, and the empty string means unset.
    */
   public Object descriptorValue;
   /**
    * Used only while expectMatchBuilder is null; getExpectMatchFieldBuilder moves the value into
    * the builder and nulls this field.
    */
   public BoolValue expectMatch;
   public SingleFieldBuilderV3 expectMatchBuilder;
   /**
    * Starts as an immutable empty list and is copied into an ArrayList before the first add, with
    * bit 4 tracking that the copy exists.
    */
   public List headers;
   /**
    * When non-null, this builder owns the header entries and the headers field is not used.
    */
   public RepeatedFieldBuilderV3 headersBuilder;

   public HeaderValueMatchBuilder() {
      super();
      this.descriptorValue = "";
      this.headers = Collections.emptyList();
   }

   /**
    * The parent is notified through onChanged whenever this builder's contents change.
    */
   public HeaderValueMatchBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.descriptorValue = "";
      this.headers = Collections.emptyList();
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.headerValueMatchFieldAccessorTable.ensureFieldAccessorsInitialized(HeaderValueMatch.class, HeaderValueMatchBuilder.class);
   }

   /**
    * Nested expect-match builder is disposed and dropped so the next access starts from the
    * default, while an existing headers builder is emptied and kept.
    */
   public final void clearFields() {
      super.clear();
      this.bitField0 = 0;
      this.descriptorValue = "";
      this.expectMatch = null;
      if (this.expectMatchBuilder != null) {
         this.expectMatchBuilder.dispose();
         this.expectMatchBuilder = null;
      }

      if (this.headersBuilder == null) {
         this.headers = Collections.emptyList();
      } else {
         this.headers = null;
         this.headersBuilder.clear();
      }

      this.bitField0 &= -5;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.headerValueMatchDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return HeaderValueMatch.getDefaultInstance();
   }

   public final Message build() {
      HeaderValueMatch result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Leaves the builder usable, so later changes here must not leak into the returned message.
    */
   public final HeaderValueMatch buildPartial() {
      HeaderValueMatch result = new HeaderValueMatch(this);
      int from_bitField0_ = this.bitField0;
      // Freezing the list and clearing bit 4 lets builder and message share it, and the next add
      // in this builder then copies it instead of changing the built message.
      if (this.headersBuilder == null) {
         if ((this.bitField0 & 4) != 0) {
            this.headers = Collections.unmodifiableList(this.headers);
            this.bitField0 &= -5;
         }

         result.headers = this.headers;
      } else {
         result.headers = this.headersBuilder.build();
      }

      // With no presence bits set, the descriptor and expect-match copies are skipped entirely.
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.descriptorValue = this.descriptorValue;
         }

         if ((from_bitField0_ & 2) != 0) {
            // The nested builder wins when present, since getExpectMatchFieldBuilder leaves
            // expectMatch null.
            result.expectMatch = this.expectMatchBuilder == null ? this.expectMatch : (BoolValue)this.expectMatchBuilder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   /**
    * HeaderValueMatch takes the typed path; any other message type falls back to the superclass's
    * descriptor-based merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof HeaderValueMatch) {
         this.mergeFrom((HeaderValueMatch)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(HeaderValueMatch other) {
      // Merging the shared default instance changes nothing, so it returns without notifying the
      // parent.
      if (other == HeaderValueMatch.getDefaultInstance()) {
         return;
      } else {
         // An empty descriptor in other counts as unset and does not overwrite this one.
         if (!other.getDescriptorValue().isEmpty()) {
            this.descriptorValue = other.descriptorValue;
            this.bitField0 |= 1;
            this.onChanged();
         }

         if (other.hasExpectMatch()) {
            BoolValue value = other.getExpectMatch();
            if (this.expectMatchBuilder == null) {
               // Only a value already set here and not the default needs a field-by-field merge;
               // otherwise other's value simply replaces it.
               if ((this.bitField0 & 2) != 0 && this.expectMatch != null && this.expectMatch != BoolValue.getDefaultInstance()) {
                  this.bitField0 |= 2;
                  this.onChanged();
                  ((BoolValue.Builder)this.getExpectMatchFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.expectMatch = value;
               }
            } else {
               this.expectMatchBuilder.mergeFrom(value);
            }

            this.bitField0 |= 2;
            this.onChanged();
         }

         if (this.headersBuilder == null) {
            // Example: this holds 2 headers in a shared list and other holds 3; bit 4 is clear, so
            // the 2 are copied into an ArrayList, bit 4 is set and the list ends with 5 entries.
            if (!other.headers.isEmpty()) {
               // With nothing here yet, other's list is shared without copying and bit 4 cleared,
               // so any later add copies it first.
               if (this.headers.isEmpty()) {
                  this.headers = other.headers;
                  this.bitField0 &= -5;
               } else {
                  if ((this.bitField0 & 4) == 0) {
                     this.headers = new ArrayList(this.headers);
                     this.bitField0 |= 4;
                  }

                  this.headers.addAll(other.headers);
               }

               this.onChanged();
            }
         } else if (!other.headers.isEmpty()) {
            // An empty headers builder is dropped so other's list can be adopted directly rather
            // than added message by message.
            if (this.headersBuilder.isEmpty()) {
               this.headersBuilder.dispose();
               this.headersBuilder = null;
               this.headers = other.headers;
               this.bitField0 &= -5;
               // Recreate the repeated field builder eagerly only when the message requests it
               if (HeaderValueMatch.useFieldBuilders()) {
                  this.headersBuilder = new RepeatedFieldBuilderV3(this.headers, (this.bitField0 & 4) != 0, this.getParentForChildren(), this.isClean());
                  this.headers = null;
               }
            } else {
               this.headersBuilder.addAllMessages(other.headers);
            }
         }

         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * Reads tags until input ends; a tag is the field number shifted left by three plus wire type 2
    * for length-delimited data, so 10, 18 and 26 are fields 1, 2 and 3.
    */
   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is refused before any byte is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               // readTag returns 0 once the input is exhausted.
               case 0:
                  done = true;
                  break;
               case 10:
                  this.descriptorValue = input.readStringRequireUtf8();
                  this.bitField0 |= 1;
                  break;
               case 18:
                  // Parsing into the field builder means a repeated occurrence of field 2 merges
                  // with the earlier one instead of replacing it.
                  input.readMessage(this.getExpectMatchFieldBuilder().getBuilder(), extensionRegistry);
                  this.bitField0 |= 2;
                  break;
               case 26:
                  // Each occurrence of field 3 appends one parsed HeaderMatcher, so duplicates are
                  // kept.
                  HeaderMatcher m = (HeaderMatcher)input.readMessage(HeaderMatcher.parser(), extensionRegistry);
                  if (this.headersBuilder == null) {
                     if ((this.bitField0 & 4) == 0) {
                        this.headers = new ArrayList(this.headers);
                        this.bitField0 |= 4;
                     }

                     this.headers.add(m);
                  } else {
                     this.headersBuilder.addMessage(m);
                  }
                  break;
               default:
                  // Unrecognized tags are kept as unknown fields; a false return stops the loop.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception wraps one.
            throw e.unwrapIOException();
         } finally {
            // Runs even after a failure, so the parent still learns of fields already read.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (HeaderValueMatchBuilder)super.setUnknownFields(set);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (HeaderValueMatchBuilder)super.mergeUnknownFields(set);
   }

   /**
    * On first use, moves the expect-match value into a SingleFieldBuilderV3 seeded with the
    * current value or the BoolValue default, then clears expectMatch so the builder is the one
    * place the value lives.
    */
   public final SingleFieldBuilderV3 getExpectMatchFieldBuilder() {
      if (this.expectMatchBuilder == null) {
         BoolValue value;
         if (this.expectMatchBuilder == null) {
            value = this.expectMatch == null ? BoolValue.getDefaultInstance() : this.expectMatch;
         } else {
            value = (BoolValue)this.expectMatchBuilder.getMessage();
         }

         this.expectMatchBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.expectMatch = null;
      }

      return this.expectMatchBuilder;
   }
}
