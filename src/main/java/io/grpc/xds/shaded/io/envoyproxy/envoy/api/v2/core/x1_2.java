/*
 * Builds the HeaderKeyFormat.ProperCaseWords message of Http1ProtocolOptions. No tags or fields of
 * its own are handled, so the only content this builder carries is the unknown field set kept by
 * its superclass. Merging from another message (b) or from the wire (c) therefore only collects
 * unknown fields. buildPartial wraps the builder in a new message, and build adds the
 * initialization check on top.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class x1_2 extends GeneratedMessageV3.Builder implements y1_2 {
    @Override
    public final Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords buildPartial() {
        // The new message takes its content from this builder; nothing is copied field by field
        // because there are no fields to copy.
        Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords words = new Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords(this);
        onBuilt();
        return words;
    }

    // The message has no fields, so only unknown fields are merged
    public final void b(Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords words) {
        // Returning early for the default instance skips a merge that would add nothing, along
        // with its change notification.
        if (words == Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords.getDefaultInstance()) {
            return;
        }
        x1_2 builder = (x1_2) super.mergeUnknownFields(words.getUnknownFields());
        onChanged();
    }

    @Override
    public final Message build() {
        Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords words = buildPartial();
        if (!words.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(words);
        }
        return words;
    }

    // Reads unknown fields until the end of the stream
    public final void c(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        // A null extension registry fails here with NullPointerException before any input is read.
        lite.getClass();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int readTag = stream.readTag();
                    // Every non-zero tag goes to parseUnknownField. The loop ends at tag 0 (end of
                    // input) or when that call returns false, for example on an end-group tag.
                    if (readTag != 0 && super.parseUnknownField(stream, lite, readTag)) {
                        continue;
                    }
                    done = 1;
                } catch (InvalidProtocolBufferException e) {
                    // Unwrapping lets an IOException that caused the parse failure surface as
                    // itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Unknown fields read before the failure stay in the builder, and listeners are
                // still notified before the exception propagates.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return descriptors.Http1ProtocolOptionsProto.internal_static_envoy_api_v2_core_Http1ProtocolOptions_HeaderKeyFormat_ProperCaseWords_descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return descriptors.Http1ProtocolOptionsProto.internal_static_envoy_api_v2_core_Http1ProtocolOptions_HeaderKeyFormat_ProperCaseWords_fieldAccessorTable.ensureFieldAccessorsInitialized(Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords.class,
                x1_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
            throws IOException {
        c(stream, lite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (x1_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // With no fields to reset, clearing only drops what the superclass holds, including the
        // unknown fields.
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (x1_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords) {
            b((Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public x1_2() {}

    public x1_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
