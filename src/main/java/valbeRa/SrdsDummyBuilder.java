/*
 * Builds SrdsDummy messages, which declare no fields of their own. The only state that merges and
 * parsing carry into a built message is the superclass's unknown-field set. buildPartial passes
 * the builder to the message constructor, and mergeSrdsDummy adds another message's unknown
 * fields. readFrom stores every tag it reads as unknown.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.SrdsDummy;

import java.io.IOException;

public final class SrdsDummyBuilder
extends GeneratedMessageV3.Builder
implements MessageOrBuilder {

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return SrdsDummyOuterClass.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SrdsDummyOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(SrdsDummy.class, SrdsDummyBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SrdsDummy.getDefaultInstance();
    }

    @Override
    public final Message build() {
        SrdsDummy result = this.buildPartial();
        if (!result.isInitialized()) {
            throw SrdsDummyBuilder.newUninitializedMessageException((Message)result);
        }
        return result;
    }

    @Override
    public final SrdsDummy buildPartial() {
        SrdsDummy result = new SrdsDummy((GeneratedMessageV3.Builder)this);
        this.onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (SrdsDummyBuilder)super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (SrdsDummyBuilder)super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof SrdsDummy) {
            this.mergeSrdsDummy((SrdsDummy)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeSrdsDummy(SrdsDummy other) {
        // The default instance has nothing to add, so the merge and its change notification are
        // skipped.
        if (other == SrdsDummy.getDefaultInstance()) {
            return;
        }
        super.mergeUnknownFields(other.getUnknownFields());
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
        if (extensionRegistry == null) {
            // A null registry throws a NullPointerException before any input is read.
            throw null;
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Every non-zero tag is kept as an unknown field. Tag 0 (end of input) or a
                    // false return from parseUnknownField (end-group tag) ends the loop.
                    if (tag != 0 && super.parseUnknownField(input, extensionRegistry, tag)) continue;
                    done = true;
                }
                catch (InvalidProtocolBufferException e) {
                    // When the parse error wraps an IOException, the caller sees that underlying
                    // I/O error.
                    throw e.unwrapIOException();
                }
            }
            catch (Throwable e) {
                // Unknown fields read before the failure remain, and the change notification fires
                // before the exception is rethrown.
                this.onChanged();
                throw e;
            }
        }
        this.onChanged();
    }

    public SrdsDummyBuilder() {}

    /**
     * Nested form; onChanged reports changes to the given parent.
     */
    public SrdsDummyBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
