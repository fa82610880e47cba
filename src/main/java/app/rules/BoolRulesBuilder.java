/*
 * Builds and merges the protobuf message Validate$BoolRules, which carries one optional boolean.
 * There are three ways a value gets in: readFromStream parses wire input, mergeRules copies from
 * another message, and the two mergeFrom overrides route to one or the other. Each of these
 * records presence as bit 1 of bitField0. buildPartial copies the value and that presence bit into
 * a new message, and build adds an initialization check on top.
 */
package app.rules;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$BoolRules;

import java.io.IOException;

public final class BoolRulesBuilder extends GeneratedMessageV3.Builder implements BoolRulesOrBuilder {
    /**
     * Presence flags; only bit 1, meaning constValue was set, is read or written here.
     */
    public int bitField0;
    public boolean constValue;

    @Override
    public final Validate$BoolRules buildPartial() {
        Validate$BoolRules rules = new Validate$BoolRules(this);
        // The bits are copied only when some flag is set. toBits starts at 1 and drops to 0 when
        // bit 1 is clear, so bitField0 = 1 ORs 1 into the message's a.
        int fromBits = this.bitField0;
        if (fromBits != 0) {
            int toBits = 1;
            if ((fromBits & 1) != 0) {
                rules.b = this.constValue;
            } else {
                toBits = 0;
            }
            rules.a = toBits | rules.a;
        }
        // onBuilt marks the builder clean, so the next change notifies any parent builder again.
        onBuilt();
        return rules;
    }

    public final void mergeRules(Validate$BoolRules other) {
        // This is an identity check against the default instance. Merging it would add nothing, so
        // the unknown-field merge is skipped as well.
        if (other != Validate$BoolRules.getDefaultInstance()) {
            // Only a value that is set in other overwrites ours; an unset one leaves constValue
            // and its bit alone.
            if (other.hasConst()) {
                this.constValue = other.getConst();
                this.bitField0 |= 1;
                onChanged();
            }
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final Message build() {
        Validate$BoolRules result = buildPartial();
        // buildPartial has already copied everything, so build only adds the check and throws an
        // UninitializedMessageException when the result reports itself incomplete.
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        readFromStream(input, extensionRegistryLite);
        return this;
    }

    // Reads fields until the end of input or a tag that cannot be parsed.
    public final void readFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // getClass() forces a NullPointerException for a null registry before any input is
        // consumed.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.constValue = input.readBool();
                        this.bitField0 |= 1;
                    } else if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException hands back the underlying IOException when the parse error
                    // wrapped one, so callers see the real I/O failure.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Fields read before the failure stay set, so the parent is still told of the
                // change before the error propagates.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.BOOL_RULES_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors for this message and builder class pair on first
        // use.
        return ValidateProto.BOOL_RULES_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Validate$BoolRules.class, BoolRulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        this.bitField0 = 0;
        this.constValue = false;
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$BoolRules.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (BoolRulesBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself ready.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type is merged field by field; any other Message goes to the base
        // class's descriptor-driven merge.
        if (other instanceof Validate$BoolRules) {
            mergeRules((Validate$BoolRules) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (BoolRulesBuilder) super.setUnknownFields(unknownFields);
    }

    public BoolRulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        // A parent passed here is notified through onChanged whenever this builder changes.
        super(parent);
    }

    public BoolRulesBuilder() {
    }
}
