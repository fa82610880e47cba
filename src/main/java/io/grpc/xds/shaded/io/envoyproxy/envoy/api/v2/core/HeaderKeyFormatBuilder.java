/*
 * Builds HeaderKeyFormat messages whose single oneof can hold a ProperCaseWords message.
 * headerFormatCase_ records which member is set, and the value lives either as a plain message in
 * headerFormat_ or inside properCaseWordsBuilder once a nested builder has been requested;
 * getProperCaseWordsFieldBuilder moves the value from the first to the second. Merging and wire
 * parsing both handle that split, and buildPartial resolves it by taking the nested builder's
 * value whenever one exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http1ProtocolOptions.HeaderKeyFormat;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords;
import protos.Http1ProtocolOptionsProto;

import java.io.IOException;

public final class HeaderKeyFormatBuilder extends GeneratedMessageV3.Builder implements HeaderKeyFormatOrBuilder {
    /**
     * 0 means no oneof member is set and 1 means ProperCaseWords; buildPartial, the merge and
     * readFrom all test for 1.
     */
    public int headerFormatCase_ = 0;
    /**
     * Plain storage for the oneof value, nulled once properCaseWordsBuilder takes over the value.
     */
    public ProperCaseWords headerFormat_;
    /**
     * Created lazily by getProperCaseWordsFieldBuilder; when non-null it, not headerFormat_, holds
     * the current ProperCaseWords value.
     */
    public SingleFieldBuilderV3 properCaseWordsBuilder;

    @Override
    public final HeaderKeyFormat buildPartial() {
        HeaderKeyFormat result = new HeaderKeyFormat(this);
        result.headerFormatCase_ = this.headerFormatCase_;
        // This copy may be null when the nested builder holds the value; the case-1 branch below
        // then replaces it with the nested builder's build.
        result.headerFormat_ = this.headerFormat_;
        if (this.headerFormatCase_ == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.properCaseWordsBuilder;
            if (singleFieldBuilderV3 != null) {
                result.headerFormat_ = singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return result;
    }

    public final void clearFields() {
        super.clear();
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.properCaseWordsBuilder;
        if (singleFieldBuilderV3 != null) {
            // The nested builder is emptied but kept, so a later getProperCaseWordsFieldBuilder
            // reuses it instead of creating another.
            singleFieldBuilderV3.clear();
        }
        this.headerFormatCase_ = 0;
        this.headerFormat_ = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    public final SingleFieldBuilderV3 getProperCaseWordsFieldBuilder() {
        if (this.properCaseWordsBuilder == null) {
            // If ProperCaseWords was not the active member, the nested builder starts from the
            // default instance rather than from whatever headerFormat_ held.
            if (this.headerFormatCase_ != 1) {
                this.headerFormat_ = ProperCaseWords.getDefaultInstance();
            }
            this.properCaseWordsBuilder = new SingleFieldBuilderV3<>(this.headerFormat_, getParentForChildren(), isClean());
            // The value now lives in the nested builder, so the plain field is nulled to leave a
            // single holder.
            this.headerFormat_ = null;
        }
        // Asking for the field builder makes ProperCaseWords the active member even if nothing is
        // written to it afterwards.
        this.headerFormatCase_ = 1;
        onChanged();
        return this.properCaseWordsBuilder;
    }

    public final void mergeHeaderKeyFormat(HeaderKeyFormat other) {
        if (other != HeaderKeyFormat.getDefaultInstance()) {
            switch (other.getHeaderFormatCase()) {
                case PROPER_CASE_WORDS: {
                    ProperCaseWords value = other.getProperCaseWords();
                    if (this.properCaseWordsBuilder == null) {
                        // Without a nested builder, a non-default active ProperCaseWords is merged
                        // field by field with the incoming value; otherwise the incoming value
                        // simply replaces headerFormat_.
                        if (!(this.headerFormatCase_ == 1 && this.headerFormat_ != ProperCaseWords.getDefaultInstance())) {
                            this.headerFormat_ = value;
                        } else {
                            ProperCaseWordsBuilder builder = ProperCaseWords.newBuilder(this.headerFormat_);
                            builder.mergeProperCaseWords(value);
                            this.headerFormat_ = builder.buildPartial();
                        }
                        onChanged();
                    } else {
                        int currentCase = this.headerFormatCase_;
                        // With a nested builder, the incoming value replaces its content when
                        // another member or none was active, and is merged in when ProperCaseWords
                        // was already active.
                        if (currentCase != 1) {
                            this.properCaseWordsBuilder.setMessage(value);
                        } else {
                            this.properCaseWordsBuilder.mergeFrom(value);
                        }
                    }
                    this.headerFormatCase_ = 1;
                    break;
                }
                // Any other case in other leaves this builder's oneof untouched; only its unknown
                // fields are merged below.
                default:
                    break;
            }
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Merges stream content into the current state rather than resetting the builder first.
        readFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (HeaderKeyFormatBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (HeaderKeyFormatBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HeaderKeyFormat.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type messages use the oneof-aware merge; other messages go through the superclass's
        // descriptor-based merge.
        if (other instanceof HeaderKeyFormat) {
            mergeHeaderKeyFormat((HeaderKeyFormat) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Http1ProtocolOptionsProto.descriptor;
    }

    @Override
    public final Message build() {
        HeaderKeyFormat result = buildPartial();
        // isInitialized on this builder always returns true, so build throws only if the built
        // message reports itself uninitialized.
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public HeaderKeyFormatBuilder() {
    }

    public HeaderKeyFormatBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to HeaderKeyFormat and this builder class on first
        // use.
        return Http1ProtocolOptionsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(HeaderKeyFormat.class, HeaderKeyFormatBuilder.class);
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException up front when the extension registry is null.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 10) {
                        // Unrecognized tags are kept as unknown fields; a false return, such as at
                        // an end-group tag, ends parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Tag 10: field 1, a nested ProperCaseWords message
                        input.readMessage(getProperCaseWordsFieldBuilder().getBuilder(), extensionRegistry);
                        // readMessage merges into the nested builder it is given, so a repeated
                        // field-1 record merges into the earlier ProperCaseWords instead of
                        // replacing it.
                        this.headerFormatCase_ = 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Notifies any parent even when parsing fails partway, then rethrows; content read
                // before the failure stays in the builder.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }
}
