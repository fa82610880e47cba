/*
 * Builds a Decorator protobuf message from an operation string and an optional BoolValue propagate
 * field, either by merging another Decorator or by parsing wire-format input. bitField records
 * which fields were set: bit 1 for operation, bit 2 for propagate. buildPartial copies only the
 * flagged fields into the new message. The propagate value is held either in the plain field or,
 * once getPropagateFieldBuilder has run, in a nested SingleFieldBuilderV3, and every reader checks
 * the builder first.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Decorator;

import java.io.IOException;
import java.util.Objects;

public final class DecoratorBuilder extends GeneratedMessageV3.Builder implements DecoratorOrBuilder {
    /**
     * Presence bits: 1 means operation was set and 2 means propagate was set; buildPartial and
     * mergeFrom both read them.
     */
    public int bitField;

    /**
     * Held as Object and starts as the empty string; parseFields stores a String here.
     */
    public Object operation;
    public BoolValue propagate;
    /**
     * Made lazily by getPropagateFieldBuilder; while it is non-null it holds the value and
     * propagate is null.
     */
    public SingleFieldBuilderV3 propagateBuilder;

    public DecoratorBuilder() {
        this.operation = "";
    }

    /**
     * Builds without an initialization check. A field whose bit is clear is left as the new
     * message's constructor set it. propagate comes from the nested builder when one exists,
     * otherwise from the plain field, and onBuilt runs last.
     */
    @Override
    public final Decorator buildPartial() {
        Decorator decorator = new Decorator(this);
        int from_bitField = this.bitField;
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                decorator.a = this.operation;
            }
            if ((from_bitField & 2) != 0) {
                SingleFieldBuilderV3 builder = this.propagateBuilder;
                decorator.b = builder == null ? this.propagate : (BoolValue) builder.build();
            }
        }
        onBuilt();
        return decorator;
    }

    /**
     * Returns every field to its starting value and disposes the nested builder, so that builder
     * stops reporting changes to this one; clear delegates here.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.operation = "";
        this.propagate = null;
        SingleFieldBuilderV3 builder = this.propagateBuilder;
        if (builder != null) {
            builder.dispose();
            this.propagateBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteComponentsProto.decoratorDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Decorator.getDefaultInstance();
    }

    /**
     * Works like buildPartial, but throws the library's uninitialized-message exception when the
     * built Decorator reports it is not initialized.
     */
    @Override
    public final Message build() {
        Decorator decorator = buildPartial();
        if (decorator.isInitialized()) {
            return decorator;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(decorator);
    }

    /**
     * Seeds the nested builder with the current propagate value, or the BoolValue default when it
     * is unset, then nulls propagate so the builder is the only holder. Edits made through the
     * builder reach this builder via getParentForChildren.
     */
    public final SingleFieldBuilderV3 getPropagateFieldBuilder() {
        if (this.propagateBuilder == null) {
            BoolValue message = this.propagate;
            if (message == null) {
                message = BoolValue.getDefaultInstance();
            }
            this.propagateBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.propagate = null;
        }
        return this.propagateBuilder;
    }

    /**
     * Sends Decorator inputs to the typed merge; any other message type goes through the
     * superclass's reflective merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Decorator) {
            mergeFrom((Decorator) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * The default instance is skipped outright. operation is overwritten only by a non-empty
     * string, so a merge never resets it to empty. propagate is merged field by field when a
     * non-default value is already held. Unknown fields are appended and onChanged notifies any
     * parent.
     */
    public final void mergeFrom(Decorator other) {
        if (other == Decorator.getDefaultInstance()) {
            return;
        }
        if (!other.getOperation().isEmpty()) {
            this.operation = other.a;
            this.bitField |= 1;
            onChanged();
        }
        if (other.hasPropagate()) {
            SingleFieldBuilderV3 builder = this.propagateBuilder;
            if (builder == null) {
                BoolValue current = this.propagate;
                // Plain replacement suffices when nothing is set yet or the held value is the
                // shared default; for example, with bit 2 clear the other message's BoolValue
                // reference is simply adopted.
                if ((this.bitField & 2) == 0 || current == null || current == BoolValue.getDefaultInstance()) {
                    this.propagate = other.getPropagate();
                } else {
                    this.bitField |= 2;
                    onChanged();
                    ((BoolValue.Builder) getPropagateFieldBuilder().getBuilder()).mergeFrom(other.getPropagate());
                }
            } else {
                // An existing nested builder merges the incoming value into its own contents.
                builder.mergeFrom(other.getPropagate());
            }
            this.bitField |= 2;
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Reads tags until input ends (tag 0) or an end-group tag arrives. Tag 10 is field 1,
     * length-delimited (1<<3|2), read as a UTF-8-checked operation string. Tag 18 (2<<3|2) is read
     * into the propagate builder. Any other tag is kept as an unknown field.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 10) {
                        if (tag != 18) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            input.readMessage(getPropagateFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.bitField |= 2;
                        }
                    } else {
                        this.operation = input.readStringRequireUtf8();
                        this.bitField |= 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows as the plain IOException when the protocol exception wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged runs even on failure, so a parent sees the fields parsed before the
                // error.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.decoratorFieldAccessorTable.ensureFieldAccessorsInitialized(Decorator.class, DecoratorBuilder.class);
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
        return (DecoratorBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (DecoratorBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Nested-builder form: the parent passed here is notified through onChanged.
     */
    public DecoratorBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.operation = "";
    }
}
