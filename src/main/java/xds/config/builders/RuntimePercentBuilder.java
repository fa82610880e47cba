/*
 * Assembles RuntimePercent messages from a Percent default value and a runtime key string, with
 * bitField flagging which were set (1 for default value, 2 for runtime key). Values come from
 * readFields parsing wire data or from merging another RuntimePercent, and buildPartial copies
 * only flagged fields. The default value is held either in defaultValue or, once
 * getDefaultValueFieldBuilder has run, in a nested SingleFieldBuilderV3. While that nested builder
 * owns the value, defaultValue stays null.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimePercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;
import java.util.Objects;

import wk.PercentBuilder;

public final class RuntimePercentBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    /**
     * Bit 1 is the default value and bit 2 the runtime key; only flagged fields reach the built
     * message.
     */
    public int bitField;
    public Percent defaultValue;
    /**
     * Exists only after getDefaultValueFieldBuilder runs, and from then on it, not defaultValue,
     * holds the live value.
     */
    public SingleFieldBuilderV3 defaultValueFieldBuilder;
    /**
     * Starts as "" so an unset key reads as empty, never null.
     */
    public Object runtimeKey;

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RuntimePercent.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigCoreProto.p;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfigCoreProto.q.ensureFieldAccessorsInitialized(RuntimePercent.class, RuntimePercentBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Disposes and drops the nested builder so the next access starts again from the default
     * Percent.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.defaultValue = null;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.defaultValueFieldBuilder;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.dispose();
            this.defaultValueFieldBuilder = null;
        }
        this.runtimeKey = "";
    }

    @Override
    public final Message build() {
        RuntimePercent buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final RuntimePercent buildPartial() {
        RuntimePercent runtimePercent = new RuntimePercent(this);
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.defaultValueFieldBuilder;
                // Prefers the nested builder when present, because defaultValue is null once that
                // builder owns the value.
                runtimePercent.a = singleFieldBuilderV3 == null
                        ? this.defaultValue
                        : (Percent) singleFieldBuilderV3.build();
            }
            if ((bits & 2) != 0) {
                runtimePercent.b = this.runtimeKey;
            }
        }
        onBuilt();
        return runtimePercent;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        readFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    // Reads tagged fields until the end of input or a tag that ends the message.
    public final void readFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        // A null registry throws NullPointerException before anything is read.
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        try {
            while (!done) {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Parsing into the nested builder merges repeated field-1 occurrences
                        // rather than replacing them.
                        codedInputStream.readMessage(getDefaultValueFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 1;
                    } else if (readTag == 18) {
                        this.runtimeKey = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even if parsing throws, so a parent sees partial writes.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof RuntimePercent) {
            mergeFrom((RuntimePercent) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(RuntimePercent runtimePercent) {
        // This is an identity check, so only the shared default instance is skipped.
        if (runtimePercent == RuntimePercent.getDefaultInstance()) {
            return;
        }
        if (runtimePercent.hasDefaultValue()) {
            Percent other = runtimePercent.getDefaultValue();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.defaultValueFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                // With no nested builder, a set, non-default defaultValue is moved into a new
                // nested builder and the incoming Percent is merged onto it. A null or default
                // current value is simply replaced, which gives the same result as merging. E.g.
                // current A with incoming B yields A overlaid by B.
                if ((this.bitField & 1) != 0) {
                    Percent current = this.defaultValue;
                    if (current != null && current != Percent.getDefaultInstance()) {
                        this.bitField |= 1;
                        onChanged();
                        ((PercentBuilder) getDefaultValueFieldBuilder().getBuilder()).mergeFrom(other);
                    } else {
                        this.defaultValue = other;
                    }
                } else {
                    this.defaultValue = other;
                }
            } else {
                // An existing nested builder already holds the value, so merging there keeps a
                // single live copy.
                singleFieldBuilderV3.mergeFrom(other);
            }
            this.bitField |= 1;
            onChanged();
        }
        // An empty runtime key in the source never overwrites; a non-empty one replaces the
        // current key.
        if (!runtimePercent.getRuntimeKey().isEmpty()) {
            this.runtimeKey = runtimePercent.b;
            this.bitField |= 2;
            onChanged();
        }
        mergeUnknownFields(runtimePercent.getUnknownFields());
        onChanged();
    }

    /**
     * Seeds the nested builder from defaultValue or the default Percent, then nulls defaultValue
     * so one copy is live. It also hands down this builder's clean state.
     */
    public final SingleFieldBuilderV3 getDefaultValueFieldBuilder() {
        if (this.defaultValueFieldBuilder == null) {
            Percent current = this.defaultValue;
            if (current == null) {
                current = Percent.getDefaultInstance();
            }
            this.defaultValueFieldBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
            this.defaultValue = null;
        }
        return this.defaultValueFieldBuilder;
    }

    /**
     * The key starts as "" to match clearFields.
     */
    public RuntimePercentBuilder() {
        this.runtimeKey = "";
    }

    public RuntimePercentBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.runtimeKey = "";
    }
}
