/*
 * Collects the fields of a ScopedRoutesConfigDump.DynamicScopedRouteConfigs message (two strings,
 * a repeated list of Any configs, two nested messages and an enum number) and turns them into a
 * message. Values come in through mergeFrom(Message), which folds in another message, or through
 * parseFields, which reads wire-format tags. buildPartial copies each field whose presence bit in
 * bitField is set into the result. The configs list and the two message fields are each held
 * either in a plain field or in a field builder made on demand, and each method checks which
 * holder is active before reading or writing.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DynamicScopedRouteConfigsBuilder extends GeneratedMessageV3.Builder implements ti.o_2 {
    // Presence bits: 1 name, 2 versionInfo, 4 configs mutable, 8 lastUpdated, 16 errorState, 32 clientStatus
    public int bitField;
    /**
     * Starts as the empty string, which mergeConfigs treats as unset and never copies over a held
     * value.
     */
    public Object name;
    public Object versionInfo;
    /**
     * An immutable shared list (emptyList, another message's list or a frozen list) while bit 4 is
     * clear, an ArrayList owned by this builder while it is set, and null while configsBuilder
     * holds the elements.
     */
    public List configs;
    /**
     * When non-null, this holds the repeated Any elements in place of configs.
     */
    public RepeatedFieldBuilderV3 configsBuilder;
    public Timestamp lastUpdated;
    /**
     * When non-null, this holds the value in place of lastUpdated; getLastUpdatedFieldBuilder
     * creates it.
     */
    public SingleFieldBuilderV3 lastUpdatedBuilder;
    public UpdateFailureState errorState;
    public SingleFieldBuilderV3 errorStateBuilder;
    /**
     * Kept as the raw enum number from the wire or from the other message, so numbers with no
     * named constant survive a round trip.
     */
    public int clientStatus;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ti.g_2.B.ensureFieldAccessorsInitialized(ScopedRoutesConfigDump.DynamicScopedRouteConfigs.class, DynamicScopedRouteConfigsBuilder.class);
    }

    public DynamicScopedRouteConfigsBuilder() {
        this.name = "";
        this.versionInfo = "";
        this.configs = Collections.emptyList();
        this.clientStatus = 0;
    }

    /**
     * Used for a builder nested under a parent builder, so onChanged calls reach that parent.
     */
    public DynamicScopedRouteConfigsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.name = "";
        this.versionInfo = "";
        this.configs = Collections.emptyList();
        this.clientStatus = 0;
    }

    /**
     * Returns every field to its default and clears all bits. The two single-field builders are
     * disposed and dropped, so the next access rebuilds them from a null plain field;
     * configsBuilder is kept but emptied.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.name = "";
        this.versionInfo = "";
        if (this.configsBuilder == null) {
            this.configs = Collections.emptyList();
        } else {
            this.configs = null;
            this.configsBuilder.clear();
        }

        this.bitField &= -5;
        this.lastUpdated = null;
        if (this.lastUpdatedBuilder != null) {
            this.lastUpdatedBuilder.dispose();
            this.lastUpdatedBuilder = null;
        }

        this.errorState = null;
        if (this.errorStateBuilder != null) {
            this.errorStateBuilder.dispose();
            this.errorStateBuilder = null;
        }

        this.clientStatus = 0;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ti.g_2.A;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ScopedRoutesConfigDump.DynamicScopedRouteConfigs.getDefaultInstance();
    }

    @Override
    public final Message build() {
        ScopedRoutesConfigDump.DynamicScopedRouteConfigs result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final ScopedRoutesConfigDump.DynamicScopedRouteConfigs buildPartial() {
        // The message constructor receives this builder; the fields are then filled in below.
        ScopedRoutesConfigDump.DynamicScopedRouteConfigs result = new ScopedRoutesConfigDump.DynamicScopedRouteConfigs(this);
        // The snapshot is taken before bit 4 is cleared, and only presence bits are read from it.
        int from_bitField = this.bitField;
        if (this.configsBuilder == null) {
            // Freezing an owned list and dropping ownership means a later add copies it first
            // instead of changing the list now shared with result.
            if ((this.bitField & 4) != 0) {
                this.configs = Collections.unmodifiableList(this.configs);
                this.bitField &= -5;
            }

            result.c = this.configs;
        } else {
            result.c = this.configsBuilder.build();
        }

        // Fields whose bit is clear are not copied and stay as the message constructor left them.
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                result.a = this.name;
            }

            if ((from_bitField & 2) != 0) {
                result.b = this.versionInfo;
            }

            if ((from_bitField & 8) != 0) {
                result.d = this.lastUpdatedBuilder == null ? this.lastUpdated : (Timestamp)this.lastUpdatedBuilder.build();
            }

            if ((from_bitField & 16) != 0) {
                result.e = this.errorStateBuilder == null ? this.errorState : (UpdateFailureState)this.errorStateBuilder.build();
            }

            if ((from_bitField & 32) != 0) {
                result.f = this.clientStatus;
            }
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Other message types go through the superclass's generic merge.
        if (other instanceof ScopedRoutesConfigDump.DynamicScopedRouteConfigs) {
            this.mergeConfigs((ScopedRoutesConfigDump.DynamicScopedRouteConfigs)other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    /**
     * Merges in proto3 style: strings and clientStatus overwrite only when non-empty or non-zero,
     * configs are appended, and message fields are merged field by field. Merging the shared
     * default instance returns at once.
     */
    public final void mergeConfigs(ScopedRoutesConfigDump.DynamicScopedRouteConfigs other) {
        if (other == ScopedRoutesConfigDump.DynamicScopedRouteConfigs.getDefaultInstance()) {
            return;
        }

        if (!other.getName().isEmpty()) {
            this.name = other.a;
            this.bitField |= 1;
            this.onChanged();
        }

        if (!other.getVersionInfo().isEmpty()) {
            this.versionInfo = other.b;
            this.bitField |= 2;
            this.onChanged();
        }

        if (this.configsBuilder == null) {
            // Example: with 2 configs in a shared list and 3 in other, the list is copied into a
            // new ArrayList, bit 4 is set and it ends with 5 elements. If this builder held none,
            // other's list is shared without copying and bit 4 stays clear.
            if (!other.c.isEmpty()) {
                if (this.configs.isEmpty()) {
                    this.configs = other.c;
                    this.bitField &= -5;
                } else {
                    if ((this.bitField & 4) == 0) {
                        this.configs = new ArrayList(this.configs);
                        this.bitField |= 4;
                    }
                    this.configs.addAll(other.c);
                }

                this.onChanged();
            }
        } else if (!other.c.isEmpty()) {
            if (this.configsBuilder.isEmpty()) {
                this.configsBuilder.dispose();
                this.configsBuilder = null;
                this.configs = other.c;
                this.bitField &= -5;
                // Rebuild the field builder over the taken list when field builders are always used
                if (ScopedRoutesConfigDump.DynamicScopedRouteConfigs.d()) {
                    this.configsBuilder = new RepeatedFieldBuilderV3(this.configs, (this.bitField & 4) != 0, this.getParentForChildren(), this.isClean());
                    this.configs = null;
                }
            } else {
                this.configsBuilder.addAllMessages(other.c);
            }
        }

        // If nothing is held yet (bit clear, null or the default instance), other's value is taken
        // as is; otherwise it is merged field by field through the field builder.
        if (other.hasLastUpdated()) {
            Timestamp value = other.getLastUpdated();
            if (this.lastUpdatedBuilder == null) {
                if ((this.bitField & 8) == 0 || this.lastUpdated == null || this.lastUpdated == Timestamp.getDefaultInstance()) {
                    this.lastUpdated = value;
                } else {
                    this.bitField |= 8;
                    this.onChanged();
                    ((Timestamp.Builder)this.getLastUpdatedFieldBuilder().getBuilder()).mergeFrom(value);
                }
            } else {
                this.lastUpdatedBuilder.mergeFrom(value);
            }

            this.bitField |= 8;
            this.onChanged();
        }

        // Same rule as lastUpdated, applied to errorState with bit 16.
        if (other.hasErrorState()) {
            UpdateFailureState value = other.getErrorState();
            if (this.errorStateBuilder == null) {
                if ((this.bitField & 16) == 0 || this.errorState == null || this.errorState == UpdateFailureState.getDefaultInstance()) {
                    this.errorState = value;
                } else {
                    this.bitField |= 16;
                    this.onChanged();
                    ((ti.s_2)this.getErrorStateFieldBuilder().getBuilder()).f(value);
                }
            } else {
                this.errorStateBuilder.mergeFrom(value);
            }

            this.bitField |= 16;
            this.onChanged();
        }

        // Zero is the enum default, so it never overwrites a value already held.
        if (other.f != 0) {
            this.clientStatus = other.getClientStatusValue();
            this.bitField |= 32;
            this.onChanged();
        }

        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField refuses one. A tag is
     * the field number shifted left by 3 plus the wire type: 10 is field 1 as length-delimited
     * (1*8+2), 26 is field 3, and 48 is field 6 as a varint (6*8+0). A null registry is rejected
     * before reading.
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
                            this.name = input.readStringRequireUtf8();
                            this.bitField |= 1;
                            break;
                        case 18:
                            this.versionInfo = input.readStringRequireUtf8();
                            this.bitField |= 2;
                            break;
                        // Each element read is appended, and the list is copied first if it is not
                        // yet owned (bit 4 clear).
                        case 26:
                            Any m = (Any)input.readMessage(Any.parser(), extensionRegistry);
                            if (this.configsBuilder == null) {
                                if ((this.bitField & 4) == 0) {
                                    this.configs = new ArrayList(this.configs);
                                    this.bitField |= 4;
                                }
                                this.configs.add(m);
                            } else {
                                this.configsBuilder.addMessage(m);
                            }
                            break;
                        case 34:
                            // Reading into the field builder means a repeated occurrence of field
                            // 4 merges into the value already held rather than replacing it.
                            input.readMessage(this.getLastUpdatedFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField |= 8;
                            break;
                        case 42:
                            input.readMessage(this.getErrorStateFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField |= 16;
                            break;
                        case 48:
                            this.clientStatus = input.readEnum();
                            this.bitField |= 32;
                            break;
                        // Unrecognised tags go to the unknown-field set; a false result ends the
                        // loop.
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
                // Runs even when parsing fails, so the parent is told about fields set before the
                // error.
                this.onChanged();
            }
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.parseFields(input, extensionRegistry);
        return this;
    }

    /**
     * On first use, the builder is seeded with the held value (or the default instance when none),
     * then lastUpdated is nulled so only the builder holds it; buildPartial and mergeConfigs then
     * read through the builder.
     */
    public final SingleFieldBuilderV3 getLastUpdatedFieldBuilder() {
        if (this.lastUpdatedBuilder == null) {
            Timestamp value;
            if (this.lastUpdatedBuilder == null) {
                value = this.lastUpdated == null ? Timestamp.getDefaultInstance() : this.lastUpdated;
            } else {
                value = (Timestamp)this.lastUpdatedBuilder.getMessage();
            }
            this.lastUpdatedBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.lastUpdated = null;
        }

        return this.lastUpdatedBuilder;
    }

    /**
     * Same on-demand hand-off as getLastUpdatedFieldBuilder, for errorState.
     */
    public final SingleFieldBuilderV3 getErrorStateFieldBuilder() {
        if (this.errorStateBuilder == null) {
            UpdateFailureState value;
            if (this.errorStateBuilder == null) {
                value = this.errorState == null ? UpdateFailureState.getDefaultInstance() : this.errorState;
            } else {
                value = (UpdateFailureState)this.errorStateBuilder.getMessage();
            }
            this.errorStateBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.errorState = null;
        }

        return this.errorStateBuilder;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (DynamicScopedRouteConfigsBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (DynamicScopedRouteConfigsBuilder)super.mergeUnknownFields(unknownFields);
    }
}
