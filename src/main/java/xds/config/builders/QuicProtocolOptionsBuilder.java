/*
 * Collects the five optional message-valued fields of a QuicProtocolOptions message (four
 * UInt32Value wrappers and one QuicKeepAliveSettings) and turns them into an immutable message.
 * Each field is held either as a plain message reference or, once it has to be edited in place, as
 * a SingleFieldBuilderV3, while bitField records which fields are present whichever form holds
 * them. Data comes in through mergeOptions from another message or through parseFields from the
 * wire, and both use the lazy getXxxFieldBuilder methods when a field must be merged rather than
 * replaced. buildPartial reads the bits and takes each present field from whichever form holds it,
 * and build adds an initialization check on top.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicKeepAliveSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicProtocolOptions;

import java.io.IOException;

public final class QuicProtocolOptionsBuilder extends GeneratedMessageV3.Builder implements QuicProtocolOptionsOrBuilder {
    /**
     * Presence mask with 1 for maxConcurrentStreams, 2 for initialStreamWindowSize, 4 for
     * initialConnectionWindowSize, 8 for numTimeoutsToTriggerPortMigration and 16 for
     * connectionKeepalive; for example 17 means only the first and the last are set, and
     * clearFields resets it to 0.
     */
    public int bitField;
    /**
     * Each field below is a Value/Builder pair: the plain Value is used until the matching
     * getXxxFieldBuilder call moves it into the Builder and nulls the Value, and from then on only
     * the Builder holds that field.
     */
    public UInt32Value maxConcurrentStreamsValue;
    public SingleFieldBuilderV3 maxConcurrentStreamsBuilder;
    public UInt32Value initialStreamWindowSizeValue;
    public SingleFieldBuilderV3 initialStreamWindowSizeBuilder;
    public UInt32Value initialConnectionWindowSizeValue;
    public SingleFieldBuilderV3 initialConnectionWindowSizeBuilder;
    public UInt32Value numTimeoutsToTriggerPortMigrationValue;
    public SingleFieldBuilderV3 numTimeoutsToTriggerPortMigrationBuilder;
    public QuicKeepAliveSettings connectionKeepaliveValue;
    public SingleFieldBuilderV3 connectionKeepaliveBuilder;

    @Override
    public final QuicProtocolOptions buildPartial() {
        // The message is created from this builder first, and only the fields whose bit is set in
        // bitField are filled in below; fields without a bit are not touched here.
        QuicProtocolOptions result = new QuicProtocolOptions(this);
        int fromBits = this.bitField;
        if (fromBits != 0) {
            if ((fromBits & 1) != 0) {
                SingleFieldBuilderV3 builder = this.maxConcurrentStreamsBuilder;
                // A nested builder takes priority over the plain value, because
                // getMaxConcurrentStreamsFieldBuilder nulls the plain value when it creates the
                // builder.
                result.a = builder == null ? this.maxConcurrentStreamsValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 2) != 0) {
                SingleFieldBuilderV3 builder = this.initialStreamWindowSizeBuilder;
                result.b = builder == null ? this.initialStreamWindowSizeValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 4) != 0) {
                SingleFieldBuilderV3 builder = this.initialConnectionWindowSizeBuilder;
                result.c = builder == null ? this.initialConnectionWindowSizeValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 8) != 0) {
                SingleFieldBuilderV3 builder = this.numTimeoutsToTriggerPortMigrationBuilder;
                result.d = builder == null ? this.numTimeoutsToTriggerPortMigrationValue : (UInt32Value)builder.build();
            }

            if ((fromBits & 16) != 0) {
                SingleFieldBuilderV3 builder = this.connectionKeepaliveBuilder;
                result.e = builder == null ? this.connectionKeepaliveValue : (QuicKeepAliveSettings)builder.build();
            }
        }

        // Called only after every flagged field has been copied, so the base class records the
        // build against the finished state.
        this.onBuilt();
        return result;
    }

    /**
     * Resets the base-class state and then every field, dropping both the plain value and any
     * nested builder; a nested builder is disposed before it is dropped so that it is detached
     * from this parent.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.maxConcurrentStreamsValue = null;
        if (this.maxConcurrentStreamsBuilder != null) {
            this.maxConcurrentStreamsBuilder.dispose();
            this.maxConcurrentStreamsBuilder = null;
        }

        this.initialStreamWindowSizeValue = null;
        if (this.initialStreamWindowSizeBuilder != null) {
            this.initialStreamWindowSizeBuilder.dispose();
            this.initialStreamWindowSizeBuilder = null;
        }

        this.initialConnectionWindowSizeValue = null;
        if (this.initialConnectionWindowSizeBuilder != null) {
            this.initialConnectionWindowSizeBuilder.dispose();
            this.initialConnectionWindowSizeBuilder = null;
        }

        this.numTimeoutsToTriggerPortMigrationValue = null;
        if (this.numTimeoutsToTriggerPortMigrationBuilder != null) {
            this.numTimeoutsToTriggerPortMigrationBuilder.dispose();
            this.numTimeoutsToTriggerPortMigrationBuilder = null;
        }

        this.connectionKeepaliveValue = null;
        if (this.connectionKeepaliveBuilder != null) {
            this.connectionKeepaliveBuilder.dispose();
            this.connectionKeepaliveBuilder = null;
        }

    }

    /**
     * Works like buildPartial but checks the result's own isInitialized and throws the exception
     * from newUninitializedMessageException instead of returning a message that fails the check.
     */
    @Override
    public final Message build() {
        QuicProtocolOptions result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * On first use this creates the nested builder, seeded with the stored value or with the
     * default QuicKeepAliveSettings instance when none is stored; later calls return the same
     * builder.
     */
    public final SingleFieldBuilderV3 getConnectionKeepaliveFieldBuilder() {
        if (this.connectionKeepaliveBuilder == null) {
            QuicKeepAliveSettings message;
            if (this.connectionKeepaliveBuilder == null) {
                QuicKeepAliveSettings current = this.connectionKeepaliveValue;
                message = current == null ? QuicKeepAliveSettings.getDefaultInstance() : this.connectionKeepaliveValue;
            } else {
                message = (QuicKeepAliveSettings)this.connectionKeepaliveBuilder.getMessage();
            }

            // The builder is attached to this builder as its parent and starts with this builder's
            // clean flag, so edits made through it are reported here as changes.
            this.connectionKeepaliveBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            // Nulling the value passes ownership to the builder, and from then on buildPartial and
            // mergeOptions use the builder for this field.
            this.connectionKeepaliveValue = null;
        }

        return this.connectionKeepaliveBuilder;
    }

    /**
     * Makes the same lazy switch for initialConnectionWindowSize, starting from
     * UInt32Value.getDefaultInstance() when no value is stored.
     */
    public final SingleFieldBuilderV3 getInitialConnectionWindowSizeFieldBuilder() {
        if (this.initialConnectionWindowSizeBuilder == null) {
            UInt32Value message;
            if (this.initialConnectionWindowSizeBuilder == null) {
                UInt32Value current = this.initialConnectionWindowSizeValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.initialConnectionWindowSizeValue;
            } else {
                message = (UInt32Value)this.initialConnectionWindowSizeBuilder.getMessage();
            }

            this.initialConnectionWindowSizeBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.initialConnectionWindowSizeValue = null;
        }

        return this.initialConnectionWindowSizeBuilder;
    }

    /**
     * Makes the same lazy switch for initialStreamWindowSize; once it has run,
     * initialStreamWindowSizeValue stays null.
     */
    public final SingleFieldBuilderV3 getInitialStreamWindowSizeFieldBuilder() {
        if (this.initialStreamWindowSizeBuilder == null) {
            UInt32Value message;
            if (this.initialStreamWindowSizeBuilder == null) {
                UInt32Value current = this.initialStreamWindowSizeValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.initialStreamWindowSizeValue;
            } else {
                message = (UInt32Value)this.initialStreamWindowSizeBuilder.getMessage();
            }

            this.initialStreamWindowSizeBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.initialStreamWindowSizeValue = null;
        }

        return this.initialStreamWindowSizeBuilder;
    }

    /**
     * Makes the same lazy switch for maxConcurrentStreams; parseFields calls it for every
     * occurrence of field 1, so repeated occurrences reuse one builder.
     */
    public final SingleFieldBuilderV3 getMaxConcurrentStreamsFieldBuilder() {
        if (this.maxConcurrentStreamsBuilder == null) {
            UInt32Value message;
            if (this.maxConcurrentStreamsBuilder == null) {
                UInt32Value current = this.maxConcurrentStreamsValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.maxConcurrentStreamsValue;
            } else {
                message = (UInt32Value)this.maxConcurrentStreamsBuilder.getMessage();
            }

            this.maxConcurrentStreamsBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.maxConcurrentStreamsValue = null;
        }

        return this.maxConcurrentStreamsBuilder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return QuicProtocolOptions.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        // Reflection-based base-class operations depend on this descriptor and the accessor table
        // below describing the same message type.
        return Http3ProtocolOptionsProto.descriptor;
    }

    /**
     * Makes the same lazy switch for numTimeoutsToTriggerPortMigration, starting from the default
     * wrapper when nothing is stored.
     */
    public final SingleFieldBuilderV3 getNumTimeoutsToTriggerPortMigrationFieldBuilder() {
        if (this.numTimeoutsToTriggerPortMigrationBuilder == null) {
            UInt32Value message;
            if (this.numTimeoutsToTriggerPortMigrationBuilder == null) {
                UInt32Value current = this.numTimeoutsToTriggerPortMigrationValue;
                message = current == null ? UInt32Value.getDefaultInstance() : this.numTimeoutsToTriggerPortMigrationValue;
            } else {
                message = (UInt32Value)this.numTimeoutsToTriggerPortMigrationBuilder.getMessage();
            }

            this.numTimeoutsToTriggerPortMigrationBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.numTimeoutsToTriggerPortMigrationValue = null;
        }

        return this.numTimeoutsToTriggerPortMigrationBuilder;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Prepares the reflective accessors on demand, pairing the message class with this builder
        // class for generic field access by the base class.
        return Http3ProtocolOptionsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(QuicProtocolOptions.class, QuicProtocolOptionsBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, since this builder applies no required-field rule of its own.
        return true;
    }

    /**
     * Merges another message into this builder field by field and touches only the fields the
     * other message has; a field is merged into its existing content when this builder already
     * holds a non-default value for it, and otherwise the other message's reference simply
     * replaces it.
     */
    public final void mergeOptions(QuicProtocolOptions other) {
        // This is an identity check against the shared default instance: merging that instance
        // returns at once and skips even the unknown-field merge and the change notification.
        if (other == QuicProtocolOptions.getDefaultInstance()) {
            return;
        }

        if (other.hasMaxConcurrentStreams()) {
            UInt32Value maxConcurrentStreams = other.getMaxConcurrentStreams();
            SingleFieldBuilderV3 builder = this.maxConcurrentStreamsBuilder;
            // There are three cases: a nested builder exists, so merge into it; there is no
            // builder but a stored non-default value, so create a builder and merge into it;
            // otherwise take the incoming value directly.
            if (builder == null) {
                if ((this.bitField & 1) != 0) {
                    UInt32Value current = this.maxConcurrentStreamsValue;
                    // Example: a stored 100 merged with an incoming 200 goes through the builder
                    // and gives 200, while an incoming wrapper holding 0 leaves 100, because a
                    // merge does not copy a zero scalar.
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 1;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getMaxConcurrentStreamsFieldBuilder().getBuilder()).mergeFrom(maxConcurrentStreams);
                    } else {
                        this.maxConcurrentStreamsValue = maxConcurrentStreams;
                    }
                } else {
                    this.maxConcurrentStreamsValue = maxConcurrentStreams;
                }
            } else {
                builder.mergeFrom(maxConcurrentStreams);
            }

            // The bit is set on every path here, including the replace paths that did not set it
            // above.
            this.bitField |= 1;
            this.onChanged();
        }

        if (other.hasInitialStreamWindowSize()) {
            UInt32Value initialStreamWindowSize = other.getInitialStreamWindowSize();
            SingleFieldBuilderV3 builder = this.initialStreamWindowSizeBuilder;
            if (builder == null) {
                if ((this.bitField & 2) != 0) {
                    UInt32Value current = this.initialStreamWindowSizeValue;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 2;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getInitialStreamWindowSizeFieldBuilder().getBuilder()).mergeFrom(initialStreamWindowSize);
                    } else {
                        this.initialStreamWindowSizeValue = initialStreamWindowSize;
                    }
                } else {
                    this.initialStreamWindowSizeValue = initialStreamWindowSize;
                }
            } else {
                builder.mergeFrom(initialStreamWindowSize);
            }

            this.bitField |= 2;
            this.onChanged();
        }

        if (other.hasInitialConnectionWindowSize()) {
            UInt32Value initialConnectionWindowSize = other.getInitialConnectionWindowSize();
            SingleFieldBuilderV3 builder = this.initialConnectionWindowSizeBuilder;
            if (builder == null) {
                if ((this.bitField & 4) != 0) {
                    UInt32Value current = this.initialConnectionWindowSizeValue;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 4;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getInitialConnectionWindowSizeFieldBuilder().getBuilder()).mergeFrom(initialConnectionWindowSize);
                    } else {
                        this.initialConnectionWindowSizeValue = initialConnectionWindowSize;
                    }
                } else {
                    this.initialConnectionWindowSizeValue = initialConnectionWindowSize;
                }
            } else {
                builder.mergeFrom(initialConnectionWindowSize);
            }

            this.bitField |= 4;
            this.onChanged();
        }

        if (other.hasNumTimeoutsToTriggerPortMigration()) {
            UInt32Value numTimeoutsToTriggerPortMigration = other.getNumTimeoutsToTriggerPortMigration();
            SingleFieldBuilderV3 builder = this.numTimeoutsToTriggerPortMigrationBuilder;
            if (builder == null) {
                if ((this.bitField & 8) != 0) {
                    UInt32Value current = this.numTimeoutsToTriggerPortMigrationValue;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField |= 8;
                        this.onChanged();
                        ((UInt32Value.Builder)this.getNumTimeoutsToTriggerPortMigrationFieldBuilder().getBuilder()).mergeFrom(numTimeoutsToTriggerPortMigration);
                    } else {
                        this.numTimeoutsToTriggerPortMigrationValue = numTimeoutsToTriggerPortMigration;
                    }
                } else {
                    this.numTimeoutsToTriggerPortMigrationValue = numTimeoutsToTriggerPortMigration;
                }
            } else {
                builder.mergeFrom(numTimeoutsToTriggerPortMigration);
            }

            this.bitField |= 8;
            this.onChanged();
        }

        // connectionKeepalive goes through the same three cases, but merging into an existing
        // non-default value uses QuicKeepAliveSettingsBuilder.mergeSettings instead of a plain
        // message merge.
        if (other.hasConnectionKeepalive()) {
            QuicKeepAliveSettings connectionKeepalive = other.getConnectionKeepalive();
            SingleFieldBuilderV3 builder = this.connectionKeepaliveBuilder;
            if (builder == null) {
                if ((this.bitField & 16) != 0) {
                    QuicKeepAliveSettings current = this.connectionKeepaliveValue;
                    if (current != null && current != QuicKeepAliveSettings.getDefaultInstance()) {
                        this.bitField |= 16;
                        this.onChanged();
                        ((QuicKeepAliveSettingsBuilder)this.getConnectionKeepaliveFieldBuilder().getBuilder()).mergeSettings(connectionKeepalive);
                    } else {
                        this.connectionKeepaliveValue = connectionKeepalive;
                    }
                } else {
                    this.connectionKeepaliveValue = connectionKeepalive;
                }
            } else {
                builder.mergeFrom(connectionKeepalive);
            }

            this.bitField |= 16;
            this.onChanged();
        }

        // Unknown fields from the other message are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false; each known
     * field is read into its nested builder, so a field that appears twice merges into what was
     * already read instead of replacing it.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            // A null registry is rejected before any input is read.
            throw new NullPointerException();
        }

        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tags are (field number << 3) | 2 for the length-delimited message fields 1..5
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The field builder is fetched before reading, so any value already stored
                        // becomes the base that the incoming bytes merge into.
                        input.readMessage(this.getMaxConcurrentStreamsFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 1;
                        break;
                    case 18:
                        input.readMessage(this.getInitialStreamWindowSizeFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 2;
                        break;
                    case 26:
                        input.readMessage(this.getInitialConnectionWindowSizeFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 4;
                        break;
                    case 34:
                        input.readMessage(this.getNumTimeoutsToTriggerPortMigrationFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 8;
                        break;
                    // Tag 42 is field 5 (5 << 3 | 2), the keepalive settings.
                    case 42:
                        input.readMessage(this.getConnectionKeepaliveFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 16;
                        break;
                    // Any other tag, such as field 6 or a field 1 tag with a varint wire type (tag
                    // 8), is handed to the base class to keep as an unknown field.
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // When the protocol error wraps an IOException, that underlying exception is rethrown
            // so callers see the original I/O failure.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, because fields read before the error are already in the builder
            // and the parent still has to be told.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Stream input is merged into the current content rather than replacing it, following the
        // parseFields rules.
        this.parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Delegates to the base class and narrows the result to this builder type;
        // mergeUnknownFields below does the same.
        return (QuicProtocolOptionsBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (QuicProtocolOptionsBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Another QuicProtocolOptions goes through the typed merge in mergeOptions, and any other
        // Message falls back to the generic merge of the base class.
        if (other instanceof QuicProtocolOptions) {
            this.mergeOptions((QuicProtocolOptions)other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    /**
     * Standalone builder with no parent to notify.
     */
    public QuicProtocolOptionsBuilder() {
    }

    public QuicProtocolOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
        // Nested-builder constructor: the parent receives the change notifications raised through
        // onChanged.
        super(parent);
    }
}
