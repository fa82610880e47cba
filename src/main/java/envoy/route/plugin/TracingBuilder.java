/*
 * Builds a Tracing protobuf message with three optional FractionalPercent sampling fields and a
 * repeated list of CustomTag entries, filled by merging another Tracing or by parsing wire-format
 * input. bitField bits 1, 2 and 4 mark client, random and overall sampling as set. Bit 8 marks
 * customTags as a list this builder owns and may mutate. Each sampling value is held either in its
 * plain field or in a lazily made SingleFieldBuilderV3, and the tags either in customTags or in
 * customTagsBuilder. Lists are shared copy-on-write: merges adopt another message's list and copy
 * it only before adding, and buildPartial hands out an unmodifiable view.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v3.CustomTag;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.FractionalPercent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TracingBuilder extends GeneratedMessageV3.Builder implements TracingOrBuilder {
    /**
     * Bits 1, 2 and 4 mean client, random and overall sampling are present; bit 8 means customTags
     * is a private ArrayList. The mask -9 equals ~8, so it clears only bit 8.
     */
    public int bitField;

    /**
     * Each sampling value pairs a plain field with a lazily made builder; once the builder exists,
     * the plain field is null.
     */
    public FractionalPercent clientSampling;
    public SingleFieldBuilderV3 clientSamplingBuilder;
    public FractionalPercent randomSampling;
    public SingleFieldBuilderV3 randomSamplingBuilder;
    public FractionalPercent overallSampling;
    public SingleFieldBuilderV3 overallSamplingBuilder;
    // bit 8 of bitField marks customTags as a private mutable copy
    public List customTags;
    /**
     * When non-null, holds the tags in place of customTags; within this class it is created only
     * in mergeFrom.
     */
    public RepeatedFieldBuilderV3 customTagsBuilder;

    /**
     * Starts as the shared immutable empty list with bit 8 clear, so the first add copies it.
     */
    public TracingBuilder() {
        this.customTags = Collections.emptyList();
    }

    /**
     * Resolves the tags first. An owned list is wrapped as unmodifiable and bit 8 is cleared, so a
     * later add on this builder copies the list rather than changing the one the message now
     * shares. Each sampling field whose bit is set is then taken from its builder, if any, or else
     * from the plain field. No initialization check is made.
     */
    @Override
    public final Tracing buildPartial() {
        Tracing tracing = new Tracing(this);
        RepeatedFieldBuilderV3 tagsBuilder = this.customTagsBuilder;
        if (tagsBuilder == null) {
            if ((this.bitField & 8) != 0) {
                this.customTags = Collections.unmodifiableList(this.customTags);
                this.bitField &= -9;
            }
            tracing.d = this.customTags;
        } else {
            tracing.d = tagsBuilder.build();
        }
        // Read after the bit 8 update; only bits 1, 2 and 4 are tested below.
        int from_bitField = this.bitField;
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                SingleFieldBuilderV3 clientBuilder = this.clientSamplingBuilder;
                tracing.a = clientBuilder == null ? this.clientSampling : (FractionalPercent) clientBuilder.build();
            }
            if ((from_bitField & 2) != 0) {
                SingleFieldBuilderV3 randomBuilder = this.randomSamplingBuilder;
                tracing.b = randomBuilder == null ? this.randomSampling : (FractionalPercent) randomBuilder.build();
            }
            if ((from_bitField & 4) != 0) {
                SingleFieldBuilderV3 overallBuilder = this.overallSamplingBuilder;
                tracing.c = overallBuilder == null ? this.overallSampling : (FractionalPercent) overallBuilder.build();
            }
        }
        onBuilt();
        return tracing;
    }

    /**
     * Clears everything and disposes the three sampling builders. A tags builder is kept but
     * emptied, with customTags nulled because the builder holds the tags. Without a tags builder,
     * customTags goes back to the shared empty list.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.clientSampling = null;
        SingleFieldBuilderV3 clientBuilder = this.clientSamplingBuilder;
        if (clientBuilder != null) {
            clientBuilder.dispose();
            this.clientSamplingBuilder = null;
        }
        this.randomSampling = null;
        SingleFieldBuilderV3 randomBuilder = this.randomSamplingBuilder;
        if (randomBuilder != null) {
            randomBuilder.dispose();
            this.randomSamplingBuilder = null;
        }
        this.overallSampling = null;
        SingleFieldBuilderV3 overallBuilder = this.overallSamplingBuilder;
        if (overallBuilder != null) {
            overallBuilder.dispose();
            this.overallSamplingBuilder = null;
        }
        RepeatedFieldBuilderV3 tagsBuilder = this.customTagsBuilder;
        if (tagsBuilder == null) {
            this.customTags = Collections.emptyList();
        } else {
            this.customTags = null;
            tagsBuilder.clear();
        }
        // Makes sure bit 8 is clear to match the shared empty list or null just stored.
        this.bitField &= -9;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteComponentsProto.tracingDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Tracing.getDefaultInstance();
    }

    /**
     * Works like buildPartial, but throws the uninitialized-message exception when the built
     * Tracing reports it is not initialized.
     */
    @Override
    public final Message build() {
        Tracing tracing = buildPartial();
        if (tracing.isInitialized()) {
            return tracing;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(tracing);
    }

    /**
     * Wraps the current client sampling value, or the FractionalPercent default, in a builder and
     * nulls the plain field. The overall and random getters below follow the same steps.
     */
    public final SingleFieldBuilderV3 getClientSamplingFieldBuilder() {
        if (this.clientSamplingBuilder == null) {
            FractionalPercent message = this.clientSampling;
            if (message == null) {
                message = FractionalPercent.getDefaultInstance();
            }
            this.clientSamplingBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.clientSampling = null;
        }
        return this.clientSamplingBuilder;
    }

    /**
     * Same lazy pattern for overall sampling, which parseFields fills from tag 26.
     */
    public final SingleFieldBuilderV3 getOverallSamplingFieldBuilder() {
        if (this.overallSamplingBuilder == null) {
            FractionalPercent message = this.overallSampling;
            if (message == null) {
                message = FractionalPercent.getDefaultInstance();
            }
            this.overallSamplingBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.overallSampling = null;
        }
        return this.overallSamplingBuilder;
    }

    /**
     * Same lazy pattern for random sampling, which parseFields fills from tag 18.
     */
    public final SingleFieldBuilderV3 getRandomSamplingFieldBuilder() {
        if (this.randomSamplingBuilder == null) {
            FractionalPercent message = this.randomSampling;
            if (message == null) {
                message = FractionalPercent.getDefaultInstance();
            }
            this.randomSamplingBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.randomSampling = null;
        }
        return this.randomSamplingBuilder;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Tracing) {
            mergeFrom((Tracing) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Skips the default instance. For each sampling field present on other, an unset or default
     * local value is replaced by reference; otherwise the incoming value is merged through the
     * local builder. The field's bit is then set. Tags are appended and unknown fields are merged
     * last.
     */
    public final void mergeFrom(Tracing other) {
        if (other == Tracing.getDefaultInstance()) {
            return;
        }
        if (other.hasClientSampling()) {
            SingleFieldBuilderV3 clientBuilder = this.clientSamplingBuilder;
            if (clientBuilder == null) {
                FractionalPercent current = this.clientSampling;
                // Example: with bit 1 clear, other's FractionalPercent is adopted as is and no
                // builder is made.
                if ((this.bitField & 1) == 0 || current == null || current == FractionalPercent.getDefaultInstance()) {
                    this.clientSampling = other.getClientSampling();
                } else {
                    this.bitField |= 1;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2) getClientSamplingFieldBuilder().getBuilder()).b(other.getClientSampling());
                }
            } else {
                // An existing builder merges the incoming value into its current contents.
                clientBuilder.mergeFrom(other.getClientSampling());
            }
            this.bitField |= 1;
            onChanged();
        }
        if (other.hasRandomSampling()) {
            SingleFieldBuilderV3 randomBuilder = this.randomSamplingBuilder;
            if (randomBuilder == null) {
                FractionalPercent current = this.randomSampling;
                if ((this.bitField & 2) == 0 || current == null || current == FractionalPercent.getDefaultInstance()) {
                    this.randomSampling = other.getRandomSampling();
                } else {
                    this.bitField |= 2;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2) getRandomSamplingFieldBuilder().getBuilder()).b(other.getRandomSampling());
                }
            } else {
                randomBuilder.mergeFrom(other.getRandomSampling());
            }
            this.bitField |= 2;
            onChanged();
        }
        if (other.hasOverallSampling()) {
            SingleFieldBuilderV3 overallBuilder = this.overallSamplingBuilder;
            if (overallBuilder == null) {
                FractionalPercent current = this.overallSampling;
                if ((this.bitField & 4) == 0 || current == null || current == FractionalPercent.getDefaultInstance()) {
                    this.overallSampling = other.getOverallSampling();
                } else {
                    this.bitField |= 4;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2) getOverallSamplingFieldBuilder().getBuilder()).b(other.getOverallSampling());
                }
            } else {
                overallBuilder.mergeFrom(other.getOverallSampling());
            }
            this.bitField |= 4;
            onChanged();
        }
        // Plain-list path, taken while no tags builder exists.
        if (this.customTagsBuilder == null) {
            if (!other.d.isEmpty()) {
                // When the local list is empty, other's list is shared directly and bit 8 is
                // cleared because the list is not owned.
                if (this.customTags.isEmpty()) {
                    this.customTags = other.d;
                    this.bitField &= -9;
                } else {
                    // Example: with a shared local [x] and other [y, z], [x] is copied to a new
                    // ArrayList, bit 8 is set, and appending gives [x, y, z].
                    if ((this.bitField & 8) == 0) {
                        this.customTags = new ArrayList<>(this.customTags);
                        this.bitField |= 8;
                    }
                    this.customTags.addAll(other.d);
                }
                onChanged();
            }
        } else if (!other.d.isEmpty()) {
            // An empty builder is dropped and other's list is adopted as not owned. Whether a
            // builder is rebuilt around that list depends on Tracing.access$700(); if so, it is
            // built as not mutable, because bit 8 was just cleared.
            if (this.customTagsBuilder.isEmpty()) {
                this.customTagsBuilder.dispose();
                this.customTagsBuilder = null;
                this.customTags = other.d;
                this.bitField &= -9;
                if (Tracing.access$700()) {
                    this.customTagsBuilder = new RepeatedFieldBuilderV3<>(this.customTags, (this.bitField & 8) != 0, getParentForChildren(), isClean());
                    this.customTags = null;
                }
            } else {
                // A non-empty builder appends other's tags as messages.
                this.customTagsBuilder.addAllMessages(other.d);
            }
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Loops until tag 0 or an end-group tag. Tags are field<<3|2 for these length-delimited
     * fields: 10, 18 and 26 are client, random and overall sampling, each read into its lazily
     * made builder. 34 is a CustomTag appended to the tag list. Any other tag is kept as an
     * unknown field.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        CustomTag customTag;
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        input.readMessage(getClientSamplingFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 1;
                    } else if (tag == 18) {
                        input.readMessage(getRandomSamplingFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 2;
                    } else if (tag != 26) {
                        if (tag != 34) {
                            if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            // Each tag is parsed as a whole message with CustomTag's parser, so
                            // repeated occurrences add separate entries.
                            customTag = input.readMessage(CustomTag.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3 tagsBuilder = this.customTagsBuilder;
                            if (tagsBuilder == null) {
                                // Copies before the first add, so a shared or immutable list is
                                // never modified.
                                if ((this.bitField & 8) == 0) {
                                    this.customTags = new ArrayList<>(this.customTags);
                                    this.bitField |= 8;
                                }
                                this.customTags.add(customTag);
                            } else {
                                tagsBuilder.addMessage(customTag);
                            }
                        }
                    } else {
                        input.readMessage(getOverallSamplingFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 4;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows as the plain IOException when the protocol exception wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged runs even on failure, so a parent sees the fields parsed so far.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.tracingFieldAccessorTable.ensureFieldAccessorsInitialized(Tracing.class, TracingBuilder.class);
    }

    /**
     * Always true: this builder applies no required-field check of its own.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        parseFields(input, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (TracingBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (TracingBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Nested-builder form: changes are reported to the given parent through onChanged.
     */
    public TracingBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.customTags = Collections.emptyList();
    }
}
