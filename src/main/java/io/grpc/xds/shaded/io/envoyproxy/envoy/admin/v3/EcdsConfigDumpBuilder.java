/*
 * Collects the repeated EcdsFilterConfig entries of an EcdsConfigDump and builds the message.
 * Entries come from merging another EcdsConfigDump, where they are appended, or from parseFields,
 * which reads field 1 off the wire. The list lives either in ecdsFilters or, when it exists, in
 * configsBuilder. Bit 1 of bitField records whether ecdsFilters is a private ArrayList that may be
 * changed in place; buildPartial freezes it and clears that bit, so later additions copy it first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EcdsConfigDumpBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Bit 1: ecdsFilters is a private mutable copy
    public int bitField;
    /**
     * A shared immutable list while bit 1 is clear, an owned ArrayList while it is set, and null
     * while configsBuilder holds the entries.
     */
    public List ecdsFilters;
    /**
     * When non-null, this holds the entries in place of ecdsFilters.
     */
    public RepeatedFieldBuilderV3 configsBuilder;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ti.g_2.J.ensureFieldAccessorsInitialized(EcdsConfigDump.class, EcdsConfigDumpBuilder.class);
    }

    public EcdsConfigDumpBuilder() {
        this.ecdsFilters = Collections.emptyList();
    }

    public EcdsConfigDumpBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.ecdsFilters = Collections.emptyList();
    }

    /**
     * Empties the entries and clears ownership; configsBuilder, if present, is cleared but kept.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        if (this.configsBuilder == null) {
            this.ecdsFilters = Collections.emptyList();
        } else {
            this.ecdsFilters = null;
            this.configsBuilder.clear();
        }

        this.bitField &= -2;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ti.g_2.I;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return EcdsConfigDump.getDefaultInstance();
    }

    @Override
    public final Message build() {
        EcdsConfigDump result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final EcdsConfigDump buildPartial() {
        EcdsConfigDump result = new EcdsConfigDump(this);
        // Freezing the owned list and clearing bit 1 means a later add copies it, so this builder
        // does not change the built message's list afterward.
        if (this.configsBuilder == null) {
            if ((this.bitField & 1) != 0) {
                this.ecdsFilters = Collections.unmodifiableList(this.ecdsFilters);
                this.bitField &= -2;
            }

            result.a = this.ecdsFilters;
        } else {
            result.a = this.configsBuilder.build();
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof EcdsConfigDump) {
            this.mergeConfigs((EcdsConfigDump)other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void mergeConfigs(EcdsConfigDump other) {
        // Merging the default instance changes nothing.
        if (other == EcdsConfigDump.getDefaultInstance()) {
            return;
        }

        if (this.configsBuilder == null) {
            // Example: 1 held entry plus 2 from other copies the list into a new ArrayList, sets
            // bit 1 and leaves 3 entries. With none held, other's list is shared as is.
            if (!other.a.isEmpty()) {
                if (this.ecdsFilters.isEmpty()) {
                    this.ecdsFilters = other.a;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) == 0) {
                        this.ecdsFilters = new ArrayList(this.ecdsFilters);
                        this.bitField |= 1;
                    }
                    this.ecdsFilters.addAll(other.a);
                }

                this.onChanged();
            }
        } else if (!other.a.isEmpty()) {
            // An empty builder is discarded so other's list can be shared without copying.
            if (this.configsBuilder.isEmpty()) {
                this.configsBuilder.dispose();
                this.configsBuilder = null;
                this.ecdsFilters = other.a;
                this.bitField &= -2;
                // Rebuild the field builder over the taken list when field builders are always used
                if (EcdsConfigDump.access$1300()) {
                    this.configsBuilder = new RepeatedFieldBuilderV3(this.ecdsFilters, (this.bitField & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.ecdsFilters = null;
                }
            } else {
                this.configsBuilder.addAllMessages(other.a);
            }
        }

        // Unknown fields of the other message are carried over as well.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Tag 10 is field 1 with the length-delimited wire type (1 shifted left by 3, plus 2), and
     * each such tag adds one parsed EcdsFilterConfig. Tag 0 marks the end of input. Any other tag
     * is kept as an unknown field, and a false result from parseUnknownField also stops the loop.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            EcdsConfigDump.EcdsFilterConfig m = (EcdsConfigDump.EcdsFilterConfig)input.readMessage(EcdsConfigDump.EcdsFilterConfig.parser(), extensionRegistry);
                            if (this.configsBuilder == null) {
                                // The list is copied into a new ArrayList before the first add
                                // when it is still shared.
                                if ((this.bitField & 1) == 0) {
                                    this.ecdsFilters = new ArrayList(this.ecdsFilters);
                                    this.bitField |= 1;
                                }
                                this.ecdsFilters.add(m);
                            } else {
                                this.configsBuilder.addMessage(m);
                            }
                            break;
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // When the parse error wraps an IOException, that underlying exception is
                // rethrown.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder sees entries added before the error.
                this.onChanged();
            }
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (EcdsConfigDumpBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (EcdsConfigDumpBuilder)super.mergeUnknownFields(unknownFields);
    }
}
