/*
 * Builds a RegexMatchAndSubstitute from two fields, a RegexMatcher pattern and a substitution
 * string. The pattern is held in pattern_ until getPatternFieldBuilder moves it into
 * patternBuilder_; after that the field builder owns it and pattern_ is null. Bit 1 of bitField0
 * marks the pattern as set and bit 2 the substitution. readFrom and mergeFrom set these bits, and
 * buildPartial copies only the flagged fields into the message. resetFields drops both fields and
 * the field builder.
 */
package app.proto.parsers;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatchAndSubstitute;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.q_2;

import java.io.IOException;

public final class RegexMatchAndSubstituteBuilder extends GeneratedMessageV3.Builder implements RegexMatchAndSubstituteOrBuilder {
    public int bitField0;
    public RegexMatcher pattern_;
    public SingleFieldBuilderV3 patternBuilder_;
    /**
     * Starts empty; readFrom stores a String, while mergeFrom stores other's field b unchanged.
     */
    public Object substitution_ = "";

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RegexMatchAndSubstituteProto.regexMatchAndSubstituteFieldAccessorTable.ensureFieldAccessorsInitialized(RegexMatchAndSubstitute.class, RegexMatchAndSubstituteBuilder.class);
    }

    public RegexMatchAndSubstituteBuilder() {
    }

    public RegexMatchAndSubstituteBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    public final void resetFields() {
        super.clear();
        this.bitField0 = 0;
        this.pattern_ = null;
        // Disposing detaches the old field builder from this one, and the next
        // getPatternFieldBuilder call makes a new one from the default pattern.
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.patternBuilder_;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.dispose();
            this.patternBuilder_ = null;
        }
        this.substitution_ = "";
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RegexMatchAndSubstituteProto.regexMatchAndSubstituteDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RegexMatchAndSubstitute.getDefaultInstance();
    }

    @Override
    public final Message build() {
        RegexMatchAndSubstitute result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    @Override
    public final RegexMatchAndSubstitute buildPartial() {
        RegexMatchAndSubstitute result = new RegexMatchAndSubstitute(this);
        int i = this.bitField0;
        // Fields whose bit is clear keep the message's own defaults. Example: a stream holding
        // only field 2 leaves bitField0 at 2, so result.b gets the substitution and result.a is
        // not assigned.
        if (i != 0) {
            if ((i & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.patternBuilder_;
                result.a = singleFieldBuilderV3 == null ? this.pattern_ : (RegexMatcher) singleFieldBuilderV3.build();
            }
            if ((i & 2) != 0) {
                result.b = this.substitution_;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof RegexMatchAndSubstitute) {
            mergeFrom((RegexMatchAndSubstitute) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(RegexMatchAndSubstitute other) {
        if (other == RegexMatchAndSubstitute.getDefaultInstance()) {
            return;
        }
        if (other.hasPattern()) {
            RegexMatcher value = other.getPattern();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.patternBuilder_;
            if (singleFieldBuilderV3 == null) {
                // A set, non-default pattern is combined with value through the field builder's
                // nested builder; an unset, null or default one is simply replaced by value.
                if ((this.bitField0 & 1) != 0) {
                    RegexMatcher regexMatcher = this.pattern_;
                    if (regexMatcher != null && regexMatcher != RegexMatcher.getDefaultInstance()) {
                        this.bitField0 |= 1;
                        onChanged();
                        ((q_2) getPatternFieldBuilder().getBuilder()).e(value);
                    } else {
                        this.pattern_ = value;
                    }
                } else {
                    this.pattern_ = value;
                }
            } else {
                // With a field builder already present, SingleFieldBuilderV3.mergeFrom merges
                // value into its current message.
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0 |= 1;
            onChanged();
        }
        // An empty substitution in other never overwrites. For example, "x" merged with other ""
        // stays "x", while other "y" replaces it.
        if (!other.getSubstitution().isEmpty()) {
            this.substitution_ = other.b;
            this.bitField0 |= 2;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final SingleFieldBuilderV3 getPatternFieldBuilder() {
        if (this.patternBuilder_ == null) {
            RegexMatcher pattern = this.pattern_;
            if (pattern == null) {
                pattern = RegexMatcher.getDefaultInstance();
            }
            // Seeds the builder with the current pattern, or the default instance when none is
            // set, then nulls pattern_ so the field builder is the only holder.
            this.patternBuilder_ = new SingleFieldBuilderV3<>(pattern, getParentForChildren(), isClean());
            this.pattern_ = null;
        }
        return this.patternBuilder_;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    // Tag 0 ends the input; tags 10 and 18 are fields 1 and 2 with the
                    // length-delimited wire type (field << 3 | 2). Other tags go to the unknown
                    // field set, and an end-group tag stops the loop.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // field 1: pattern
                        input.readMessage(getPatternFieldBuilder().getBuilder(), extensionRegistry);
                        // readMessage merged into the field builder's current pattern, so a second
                        // field 1 on the wire combines with the first instead of replacing it.
                        this.bitField0 |= 1;
                    } else if (tag == 18) {
                        // field 2: substitution
                        this.substitution_ = input.readStringRequireUtf8();
                        // readStringRequireUtf8 throws on invalid UTF-8, so bit 2 is set only
                        // after a valid string is stored.
                        this.bitField0 |= 2;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs on failure too, so fields already read stay in the builder and the parent is
            // notified.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (RegexMatchAndSubstituteBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (RegexMatchAndSubstituteBuilder) super.mergeUnknownFields(unknownFields);
    }
}
