/*
 * Collects the three optional UInt32Value fields of a TcpKeepalive message and turns them into an
 * immutable message. It follows the same scheme as the QUIC options builder: each field is a plain
 * value or a lazily created SingleFieldBuilderV3, and bits 1, 2 and 4 of bitField mark presence.
 * Input comes from another message through mergeOptions or from the wire through parseFields, and
 * buildPartial reads the bits to assemble the result, which build then checks.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpKeepalive;

import java.io.IOException;

public final class TcpKeepaliveBuilder extends GeneratedMessageV3.Builder implements TcpKeepaliveOrBuilder {
    /**
     * Presence mask with 1 for keepaliveProbes, 2 for keepaliveTime and 4 for keepaliveInterval;
     * for example 6 means time and interval are set and probes is absent.
     */
    public int bitField;
    /**
     * Each field is a Value/Builder pair, and once its getXxxFieldBuilder has run the Value is
     * null and the Builder alone holds the field.
     */
    public UInt32Value keepaliveProbesValue;
    public SingleFieldBuilderV3 keepaliveProbesBuilder;
    public UInt32Value keepaliveTimeValue;
    public SingleFieldBuilderV3 keepaliveTimeBuilder;
    public UInt32Value keepaliveIntervalValue;
    public SingleFieldBuilderV3 keepaliveIntervalBuilder;

    @Override
    public final TcpKeepalive buildPartial() {
        // Only the fields whose bit is set are copied into the new message; with bitField 0 all
        // three copies are skipped.
        TcpKeepalive result = new TcpKeepalive(this);
        int fromBits = this.bitField;
        if (fromBits != 0) {
            if ((fromBits & 1) != 0) {
                SingleFieldBuilderV3 builder = this.keepaliveProbesBuilder;
                // The nested builder is built when it exists, because creating it cleared the
                // plain value.
                result.a = builder == null ? this.keepaliveProbesValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 2) != 0) {
                SingleFieldBuilderV3 builder = this.keepaliveTimeBuilder;
                result.b = builder == null ? this.keepaliveTimeValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 4) != 0) {
                SingleFieldBuilderV3 builder = this.keepaliveIntervalBuilder;
                result.c = builder == null ? this.keepaliveIntervalValue : (UInt32Value)builder.build();
            }
        }

        // Called only after all copies are done, so the base class records the build against the
        // completed state.
        this.onBuilt();
        return result;
    }

    /**
     * Resets the base-class state and all three fields; each nested builder is disposed before it
     * is dropped so it no longer reports to this builder.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.keepaliveProbesValue = null;
        if (this.keepaliveProbesBuilder != null) {
            this.keepaliveProbesBuilder.dispose();
            this.keepaliveProbesBuilder = null;
        }

        this.keepaliveTimeValue = null;
        if (this.keepaliveTimeBuilder != null) {
            this.keepaliveTimeBuilder.dispose();
            this.keepaliveTimeBuilder = null;
        }

        this.keepaliveIntervalValue = null;
        if (this.keepaliveIntervalBuilder != null) {
            this.keepaliveIntervalBuilder.dispose();
            this.keepaliveIntervalBuilder = null;
        }

    }

    /**
     * Returns the buildPartial result, or throws when the result's own isInitialized reports
     * false.
     */
    @Override
    public final Message build() {
        TcpKeepalive result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * On first use this creates the keepaliveInterval builder from the stored value or from the
     * default wrapper, then nulls the stored value; later calls return that same builder.
     */
    public final SingleFieldBuilderV3 getKeepaliveIntervalFieldBuilder() {
        if (this.keepaliveIntervalBuilder == null) {
            UInt32Value message;
            if (this.keepaliveIntervalBuilder == null) {
                UInt32Value current = this.keepaliveIntervalValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.keepaliveIntervalValue;
            } else {
                message = (UInt32Value)this.keepaliveIntervalBuilder.getMessage();
            }

            // Attaching the builder to this one as parent, with the current clean flag, lets its
            // edits reach this builder as changes.
            this.keepaliveIntervalBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.keepaliveIntervalValue = null;
        }

        return this.keepaliveIntervalBuilder;
    }

    /**
     * Makes the same lazy switch for keepaliveProbes; parseFields relies on it so that a repeated
     * field 1 merges into one builder.
     */
    public final SingleFieldBuilderV3 getKeepaliveProbesFieldBuilder() {
        if (this.keepaliveProbesBuilder == null) {
            UInt32Value message;
            if (this.keepaliveProbesBuilder == null) {
                UInt32Value current = this.keepaliveProbesValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.keepaliveProbesValue;
            } else {
                message = (UInt32Value)this.keepaliveProbesBuilder.getMessage();
            }

            this.keepaliveProbesBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.keepaliveProbesValue = null;
        }

        return this.keepaliveProbesBuilder;
    }

    /**
     * Makes the same lazy switch for keepaliveTime, defaulting to UInt32Value.getDefaultInstance()
     * when no value is stored.
     */
    public final SingleFieldBuilderV3 getKeepaliveTimeFieldBuilder() {
        if (this.keepaliveTimeBuilder == null) {
            UInt32Value message;
            if (this.keepaliveTimeBuilder == null) {
                UInt32Value current = this.keepaliveTimeValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.keepaliveTimeValue;
            } else {
                message = (UInt32Value)this.keepaliveTimeBuilder.getMessage();
            }

            this.keepaliveTimeBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.keepaliveTimeValue = null;
        }

        return this.keepaliveTimeBuilder;
    }

    /**
     * Merges the present fields of another TcpKeepalive into this builder; for each field it
     * merges into a nested builder when one exists or when a non-default value is already stored,
     * and otherwise it replaces the reference.
     */
    public final void mergeOptions(TcpKeepalive other) {
        // Merging the shared default instance, tested by identity, is a no-op that even skips the
        // unknown fields.
        if (other == TcpKeepalive.getDefaultInstance()) {
            return;
        }

        if (other.hasKeepaliveProbes()) {
            UInt32Value keepaliveProbes = other.getKeepaliveProbes();
            SingleFieldBuilderV3 builder = this.keepaliveProbesBuilder;
            if (builder == null) {
                // With a stored non-default value, the value is moved into a builder first so the
                // incoming wrapper merges with it; with nothing or only the default stored, the
                // incoming reference is taken as is.
                if ((this.bitField & 1) != 0) {
                    UInt32Value current = this.keepaliveProbesValue;
                    // Example: a stored 5 probes merged with an incoming 9 gives 9, while an
                    // incoming wrapper holding 0 keeps 5, because a merge does not copy zero
                    // scalars.
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 1;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getKeepaliveProbesFieldBuilder().getBuilder()).mergeFrom(keepaliveProbes);
                    } else {
                        this.keepaliveProbesValue = keepaliveProbes;
                    }
                } else {
                    this.keepaliveProbesValue = keepaliveProbes;
                }
            } else {
                builder.mergeFrom(keepaliveProbes);
            }

            // The presence bit is set on every path, including the plain replacements above.
            this.bitField |= 1;
            this.onChanged();
        }

        if (other.hasKeepaliveTime()) {
            UInt32Value keepaliveTime = other.getKeepaliveTime();
            SingleFieldBuilderV3 builder = this.keepaliveTimeBuilder;
            if (builder == null) {
                if ((this.bitField & 2) != 0) {
                    UInt32Value current = this.keepaliveTimeValue;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 2;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getKeepaliveTimeFieldBuilder().getBuilder()).mergeFrom(keepaliveTime);
                    } else {
                        this.keepaliveTimeValue = keepaliveTime;
                    }
                } else {
                    this.keepaliveTimeValue = keepaliveTime;
                }
            } else {
                builder.mergeFrom(keepaliveTime);
            }

            this.bitField |= 2;
            this.onChanged();
        }

        // keepaliveInterval uses the same three-way choice with bit 4.
        if (other.hasKeepaliveInterval()) {
            UInt32Value keepaliveInterval = other.getKeepaliveInterval();
            SingleFieldBuilderV3 builder = this.keepaliveIntervalBuilder;
            if (builder == null) {
                if ((this.bitField & 4) != 0) {
                    UInt32Value current = this.keepaliveIntervalValue;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 4;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getKeepaliveIntervalFieldBuilder().getBuilder()).mergeFrom(keepaliveInterval);
                    } else {
                        this.keepaliveIntervalValue = keepaliveInterval;
                    }
                } else {
                    this.keepaliveIntervalValue = keepaliveInterval;
                }
            } else {
                builder.mergeFrom(keepaliveInterval);
            }

            this.bitField |= 4;
            this.onChanged();
        }

        // Unknown fields of the other message are appended after the known ones.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TcpKeepalive.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return PipeProto.descriptor;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false; known fields are read into
     * their nested builders, so a field seen twice is merged rather than overwritten.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            // A null registry fails before anything is read from the stream.
            throw new NullPointerException();
        }

        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tags are (field number << 3) | 2 for the length-delimited message fields 1..3
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        input.readMessage(this.getKeepaliveProbesFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 1;
                        break;
                    case 18:
                        input.readMessage(this.getKeepaliveTimeFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 2;
                        break;
                    // Tag 26 is field 3 (3 << 3 | 2), the interval.
                    case 26:
                        input.readMessage(this.getKeepaliveIntervalFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 4;
                        break;
                    // Tags outside 10, 18 and 26, including a known field number with another wire
                    // type, are kept by the base class as unknown fields.
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Surfaces the wrapped IOException, when there is one, instead of the protocol
            // exception.
            throw e.unwrapIOException();
        } finally {
            // Always runs, so fields merged before a parse error still notify the parent.
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PipeProto.fieldAccessorTable.ensureFieldAccessorsInitialized(TcpKeepalive.class, TcpKeepaliveBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Stream input merges into whatever the builder already holds.
        this.parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Delegates to the base class and narrows the return type; mergeUnknownFields below does
        // the same.
        return (TcpKeepaliveBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (TcpKeepaliveBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A TcpKeepalive goes through the typed merge, and any other Message goes through the
        // generic reflective merge of the base class.
        if (other instanceof TcpKeepalive) {
            this.mergeOptions((TcpKeepalive)other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    /**
     * Standalone builder with no parent.
     */
    public TcpKeepaliveBuilder() {
    }

    public TcpKeepaliveBuilder(GeneratedMessageV3.BuilderParent parent) {
        // Nested-builder form: the parent passed here receives this builder's change
        // notifications.
        super(parent);
    }
}
