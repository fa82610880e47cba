/*
 * Assembles a PelvoTro message from four optional sub-messages and emits it in buildPartial. Those
 * sub-messages are filled by merging another PelvoTro, by parsing wire data, or through lazily
 * created nested field builders. Parsing always goes through the nested builders. Merging fills
 * the plain field unless a nested builder already exists or a present, non-default value has to be
 * combined. presenceBits is set by each of these paths and read by buildPartial, which takes a
 * field from its nested builder when one exists and from the plain field otherwise. clearFields
 * resets all of this state at once.
 */
package pelvotro;

import lbconfig.SlowStartConfigBuilder;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.RuntimeDoubleBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3.PelvoTro;

import java.io.IOException;

/**
 * Builder for PelvoTro, which has four optional message fields. Each field is held either in
 * its plain message field or in its nested SingleFieldBuilderV3, never both, because creating the
 * nested builder clears the plain field. Bits 1, 2, 4 and 8 of presenceBits say which fields go
 * into the built message.
 */
public final class PelvoTroBuilder
    extends GeneratedMessageV3.Builder
    implements MessageOrBuilder
{
    /**
     * Clears unknown fields through super.clear and zeros the presence bits, then drops both
     * storage forms of every field. Nested builders are disposed so they stop reporting to this
     * builder, and nulling them makes the getters create fresh ones seeded with defaults.
     */
    public final void clearFields() {
        super.clear();
        presenceBits = 0;

        choiceCount = null;
        if (choiceCountBuilder != null) {
            choiceCountBuilder.dispose();
            choiceCountBuilder = null;
        }

        activeRequestBias = null;
        if (activeRequestBiasBuilder != null) {
            activeRequestBiasBuilder.dispose();
            activeRequestBiasBuilder = null;
        }

        slowStartConfig = null;
        if (slowStartConfigBuilder != null) {
            slowStartConfigBuilder.dispose();
            slowStartConfigBuilder = null;
        }

        localityLbConfig = null;
        if (localityLbConfigBuilder != null) {
            localityLbConfigBuilder.dispose();
            localityLbConfigBuilder = null;
        }
    }

    public final void mergeRequest(PelvoTro other) {
        if (other == PelvoTro.getDefaultInstance()) return;

        if (other.hasChoiceCount()) {
            var value = other.getChoiceCount();
            if (choiceCountBuilder == null) {
                // The incoming value is combined only if this field is already marked present and
                // holds a non-default message. In that case a nested builder is created from the
                // current value, which nulls the plain field, and the incoming message is merged
                // into it; otherwise the incoming message simply replaces the plain field. For
                // example, with choiceCount holding 3, an incoming 5 becomes the value, because
                // the UInt32Value merge copies a nonzero value. An incoming 0 counts as unset in
                // proto3, so 3 stays.
                if ((presenceBits & 1) != 0 && choiceCount != null && choiceCount != UInt32Value.getDefaultInstance()) {
                    presenceBits |= 1;
                    onChanged();
                    ((UInt32Value.Builder) getChoiceCountFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    choiceCount = value;
                }
            } else {
                // Once a nested builder exists it owns the field, so the incoming value is merged
                // into it and the plain field is left untouched.
                choiceCountBuilder.mergeFrom(value);
            }
            presenceBits |= 1;
            onChanged();
        }

        if (other.hasActiveRequestBias()) {
            var value = other.getActiveRequestBias();
            if (activeRequestBiasBuilder == null) {
                // Same merge-or-replace rule as for choice count, using the RuntimeDouble
                // builder's merge for the combining case.
                if ((presenceBits & 2) != 0 && activeRequestBias != null && activeRequestBias != RuntimeDouble.getDefaultInstance()) {
                    presenceBits |= 2;
                    onChanged();
                    ((RuntimeDoubleBuilder) getActiveRequestBiasFieldBuilder().getBuilder()).mergeRuntimeDouble(value);
                } else {
                    activeRequestBias = value;
                }
            } else {
                activeRequestBiasBuilder.mergeFrom(value);
            }
            presenceBits |= 2;
            onChanged();
        }

        if (other.hasSlowStartConfig()) {
            var value = other.getSlowStartConfig();
            if (slowStartConfigBuilder == null) {
                // Same merge-or-replace rule, with the combining case handled by the
                // SlowStartConfig builder's merge.
                if ((presenceBits & 4) != 0 && slowStartConfig != null && slowStartConfig != SlowStartConfig.getDefaultInstance()) {
                    presenceBits |= 4;
                    onChanged();
                    ((SlowStartConfigBuilder) getSlowStartConfigFieldBuilder().getBuilder()).mergeSlowStartConfig(value);
                } else {
                    slowStartConfig = value;
                }
            } else {
                slowStartConfigBuilder.mergeFrom(value);
            }
            presenceBits |= 4;
            onChanged();
        }

        if (other.hasLocalityLbConfig()) {
            var value = other.getLocalityLbConfig();
            if (localityLbConfigBuilder == null) {
                // Same merge-or-replace rule; in the combining case the nested builder's own merge
                // method folds the incoming value in.
                if ((presenceBits & 8) != 0 && localityLbConfig != null && localityLbConfig != LocalityLbConfig.getDefaultInstance()) {
                    presenceBits |= 8;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.b_2) getLocalityLbConfigFieldBuilder()
                            .getBuilder()).f(value);
                } else {
                    localityLbConfig = value;
                }
            } else {
                localityLbConfigBuilder.mergeFrom(value);
            }
            presenceBits |= 8;
            onChanged();
        }
        // Unknown fields of the other message are merged into this builder's set after the four
        // known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final PelvoTro buildPartial() {
        var request = new PelvoTro(this);
        int bits = presenceBits;

        if (bits != 0) {
            if ((bits & 1) != 0) {
                // Whichever storage form is non-null holds the current value, because creating a
                // nested builder nulls the plain field; a field whose bit is unset keeps what the
                // PelvoTro constructor gave it.
                request.a = choiceCountBuilder == null ? choiceCount : (UInt32Value) choiceCountBuilder.build();
            }

            if ((bits & 2) != 0) {
                request.b = activeRequestBiasBuilder == null ? activeRequestBias : (RuntimeDouble) activeRequestBiasBuilder.build();
            }

            if ((bits & 4) != 0) {
                request.c = slowStartConfigBuilder == null ? slowStartConfig : (SlowStartConfig) slowStartConfigBuilder.build();
            }

            if ((bits & 8) != 0) {
                request.d = localityLbConfigBuilder == null ? localityLbConfig : (LocalityLbConfig) localityLbConfigBuilder.build();
            }
        }
        // onBuilt marks this builder clean, so its next change is reported to the parent again.
        onBuilt();
        return request;
    }

    @Override
    public final Message build() {
        var request = buildPartial();
        // buildPartial performs no checks, so the initialization check and its exception are
        // applied here.
        if (!request.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(request);
        return request;
    }

    @Override
    public final boolean isInitialized() { return true; }

    public final SingleFieldBuilderV3 getActiveRequestBiasFieldBuilder() {
        if (activeRequestBiasBuilder == null) {
            // Seeds the new nested builder from the plain field, or from the default instance when
            // that field is null. The parent and clean state are passed along so changes made
            // through it are reported upward.
            activeRequestBiasBuilder = new SingleFieldBuilderV3<>(
                    activeRequestBiasBuilder == null
                            ? (activeRequestBias == null ? RuntimeDouble.getDefaultInstance() : activeRequestBias)
                            : (RuntimeDouble) activeRequestBiasBuilder.getMessage(),
                    getParentForChildren(), isClean());

            // From here on only the nested builder holds the value, and it is the form that
            // buildPartial and mergeRequest check first.
            activeRequestBias = null;
        }
        return activeRequestBiasBuilder;
    }

    public final SingleFieldBuilderV3 getChoiceCountFieldBuilder() {
        if (choiceCountBuilder == null) {
            // Seeded the same way, from choiceCount or the UInt32Value default, after which the
            // plain field is cleared.
            choiceCountBuilder = new SingleFieldBuilderV3<>(
                    choiceCountBuilder == null
                            ? (choiceCount == null ? UInt32Value.getDefaultInstance() : choiceCount)
                            : (UInt32Value) choiceCountBuilder.getMessage(),
                    getParentForChildren(), isClean());
            choiceCount = null;
        }

        return choiceCountBuilder;
    }

    public final SingleFieldBuilderV3 getLocalityLbConfigFieldBuilder() {
        if (localityLbConfigBuilder == null) {
            // Seeded from localityLbConfig or the LocalityLbConfig default, after which the plain
            // field is cleared.
            localityLbConfigBuilder = new SingleFieldBuilderV3<>(
                    localityLbConfigBuilder == null
                            ? (localityLbConfig == null ? LocalityLbConfig.getDefaultInstance() : localityLbConfig)
                            : (LocalityLbConfig) localityLbConfigBuilder.getMessage(),
                    getParentForChildren(), isClean());
            localityLbConfig = null;
        }
        return localityLbConfigBuilder;
    }

    public final SingleFieldBuilderV3 getSlowStartConfigFieldBuilder() {
        if (slowStartConfigBuilder == null) {
            // Seeded from slowStartConfig or the SlowStartConfig default, after which the plain
            // field is cleared.
            slowStartConfigBuilder = new SingleFieldBuilderV3<>(
                    slowStartConfigBuilder == null
                            ? (slowStartConfig == null ? SlowStartConfig.getDefaultInstance() : slowStartConfig)
                            : (SlowStartConfig) slowStartConfigBuilder.getMessage(),
                    getParentForChildren(), isClean());

            slowStartConfig = null;
        }
        return slowStartConfigBuilder;
    }

    public final void readFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // Calling getClass throws NullPointerException for a null registry before anything is
        // read.
        registry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = stream.readTag();
                if (tag != 0) {
                    // Each tag is the field number times 8 plus wire type 2, so 10, 18, 26 and 34
                    // are fields 1 to 4. Each sub-message is read into its nested builder and
                    // merged with any value already there, so repeated occurrences of a field
                    // combine.
                    if (tag == 10) {
                        stream.readMessage(getChoiceCountFieldBuilder().getBuilder(), registry);
                        presenceBits |= 1;
                    } else if (tag == 18) {
                        stream.readMessage(getActiveRequestBiasFieldBuilder().getBuilder(), registry);
                        presenceBits |= 2;
                    } else if (tag == 26) {
                        stream.readMessage(getSlowStartConfigFieldBuilder().getBuilder(), registry);
                        presenceBits |= 4;
                    } else if (tag == 34) {
                        stream.readMessage(getLocalityLbConfigFieldBuilder().getBuilder(), registry);
                        presenceBits |= 8;
                    } else {
                        // Unrecognised tags are kept as unknown fields; a false return signals an
                        // end-group tag and stops the loop.
                        if (!super.parseUnknownField(stream, registry, tag)) done = true;
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read before the error remain and the change
            // is still reported.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
        return super.setUnknownFields(fields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
        return super.mergeUnknownFields(fields);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return PelvoTro.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return PelvoTroProto.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PelvoTroProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(PelvoTro.class, pelvotro.PelvoTroBuilder.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A PelvoTro is merged field by field through mergeRequest, while any other message type
        // goes to the base class's generic merge; both paths return this builder.
        if (other instanceof PelvoTro) mergeRequest((PelvoTro) other);
        else super.mergeFrom(other);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        readFromStream(stream, registry);
        return this;
    }

    public RuntimeDouble activeRequestBias;

    public UInt32Value choiceCount;

    public SingleFieldBuilderV3 activeRequestBiasBuilder;

    public SingleFieldBuilderV3 choiceCountBuilder;

    public SlowStartConfig slowStartConfig;

    public LocalityLbConfig localityLbConfig;

    public SingleFieldBuilderV3 localityLbConfigBuilder;

    public SingleFieldBuilderV3 slowStartConfigBuilder;
    // Bits 1, 2, 4 and 8 mark choice count, active request bias, slow start and locality config as set.
    public int presenceBits;

    public PelvoTroBuilder() {
    }

    public PelvoTroBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
