/*
 * Collects the two fields of a ClusterStats.DroppedRequests message, a UTF-8 string and an
 * unsigned 64-bit count, and turns them into a message. Values arrive in three ways: direct field
 * writes, mergeDroppedRequests from another message, or mergeFromStream reading protobuf wire
 * format. Both merge paths set a bit in bitField for each field they change. buildPartial copies
 * only the flagged fields into the new message, so an untouched field keeps the message's own
 * default. clearFields resets the values and the bits together, which keeps them consistent.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import protos.ClusterStatsDroppedRequestsOrBuilder;
import protos.ClusterStatsOuterClass;

import java.io.IOException;

public final class DroppedRequestsBuilder extends GeneratedMessageV3.Builder implements ClusterStatsDroppedRequestsOrBuilder {
    /**
     * Starts as the empty string; stream reads and merges only ever store a String here.
     */
    public Object category;
    /**
     * Filled by readUInt64 into a signed long, so a wire value of 2^63 or more reads back as a
     * negative number.
     */
    public long droppedCount;
    // Bit 1: category set, bit 2: dropped count set.
    public int bitField;

    public DroppedRequestsBuilder() {
        // Starts at the empty string, the same value clearFields restores.
        this.category = "";
    }

    public DroppedRequestsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.category = "";
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A message of this same type is merged field by field; any other message goes to the
        // generic descriptor-driven merge in GeneratedMessageV3.Builder.
        if (message instanceof ClusterStats.DroppedRequests) {
            mergeDroppedRequests((ClusterStats.DroppedRequests) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ClusterStats.DroppedRequests.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // build differs from buildPartial only in rejecting an uninitialized result with the
        // exception thrown below.
        ClusterStats.DroppedRequests buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final ClusterStats.DroppedRequests buildPartial() {
        ClusterStats.DroppedRequests droppedRequests = new ClusterStats.DroppedRequests(this);
        // The outer test skips both checks when nothing was set. With bitField 3 both fields are
        // copied; with 2 only the count is copied, and the category stays at the message default.
        if (this.bitField != 0) {
            if ((this.bitField & 1) != 0) {
                droppedRequests.category = this.category;
            }
            if ((this.bitField & 2) != 0) {
                droppedRequests.droppedCount = this.droppedCount;
            }
        }
        // onBuilt marks this builder clean, so the next onChanged notifies a parent builder again.
        onBuilt();
        return droppedRequests;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DroppedRequestsBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DroppedRequestsBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    public final void clearFields() {
        // super.clear resets the unknown fields first; then the mask and both values return to
        // their defaults, so a following buildPartial copies nothing.
        super.clear();
        this.bitField = 0;
        this.category = "";
        this.droppedCount = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ClusterStatsOuterClass.droppedRequestsDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        // No field here is required, so this builder reports itself initialized in every state.
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this message and builder class on first use; later
        // calls reuse the table.
        return ClusterStatsOuterClass.droppedRequestsFieldAccessorTable.ensureFieldAccessorsInitialized(ClusterStats.DroppedRequests.class, DroppedRequestsBuilder.class);
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before any byte is read, so no field is changed.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type; readTag returns 0 at end of input,
                // which ends the loop.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1 with wire type 2, a length-delimited string; invalid UTF-8
                    // makes readStringRequireUtf8 throw.
                    case 10:
                        this.category = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                    // 16 is field 2 with wire type 0, a varint. A repeated tag for either field
                    // overwrites the earlier value.
                    case 16:
                        this.droppedCount = codedInputStream.readUInt64();
                        this.bitField |= 2;
                        break;
                    default:
                        // Any other tag is kept as an unknown field; a false return stops the loop
                        // without an error.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            break;
                        } else {
                            done = true;
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the protobuf exception
            // only wrapped one.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so a parent builder is told about the fields read before the
            // error.
            onChanged();
        }
    }

    /**
     * Follows proto3 rules: a source field overwrites this builder only when it holds a
     * non-default value. Example: with a builder count of 5, a source count of 0 keeps 5, while a
     * source count of 7 stores 7 and sets bit 2.
     */
    public final void mergeDroppedRequests(ClusterStats.DroppedRequests droppedRequests) {
        // The identity check against the default instance skips all work, including the
        // unknown-field merge.
        if (droppedRequests != ClusterStats.DroppedRequests.getDefaultInstance()) {
            if (!droppedRequests.getCategory().isEmpty()) {
                this.category = droppedRequests.category;
                this.bitField |= 1;
                onChanged();
            }
            if (droppedRequests.getDroppedCount() != 0) {
                this.droppedCount = droppedRequests.getDroppedCount();
                this.bitField |= 2;
                onChanged();
            }
            // The source's unknown fields are added to the ones already held here rather than
            // replacing them.
            mergeUnknownFields(droppedRequests.getUnknownFields());
            onChanged();
        }
    }
}
