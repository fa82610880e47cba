/*
 * Collects the fields of an UpdateFailureState message until buildPartial copies them into a new
 * instance. The fields are a failed configuration Any, a last-update-attempt Timestamp and two
 * strings. A bitmask records which fields were set, and only those are copied. Merging from
 * another message and parsing from a CodedInputStream both update the values and set the matching
 * bits. Each of the two message fields lives either as a plain value or inside a lazily created
 * SingleFieldBuilderV3. Once that nested builder exists, the plain value is nulled and the builder
 * is read instead.
 */
package admin.state;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.UpdateFailureState;

import java.io.IOException;

public final class UpdateFailureStateBuilder extends GeneratedMessageV3.Builder implements UpdateFailureStateOrBuilder {
    /**
     * Presence bits: 1 failedConfiguration, 2 lastUpdateAttempt, 4 details, 8 versionInfo; for
     * example 5 means only failedConfiguration and details were set.
     */
    public int bitField;
    /**
     * Plain value, used only while failedConfigurationBuilder is null; null here means nothing was
     * stored this way.
     */
    public Any failedConfiguration;
    /**
     * Created on demand by getFailedConfigurationFieldBuilder; when non-null it holds the current
     * value in place of failedConfiguration.
     */
    public SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> failedConfigurationBuilder;
    public Timestamp lastUpdateAttempt;
    public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> lastUpdateAttemptBuilder;
    /**
     * Kept as Object: parsing stores a String here, while merging copies the other message's field
     * without conversion.
     */
    public Object details = "";
    public Object versionInfo = "";

    @Override
    public final UpdateFailureState buildPartial() {
        UpdateFailureState updateFailureState = new UpdateFailureState(this);
        // Fields whose bit is clear are not assigned here; with bits 5, failedConfiguration and
        // details are copied and the other two are skipped.
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.failedConfigurationBuilder;
                // The nested builder takes priority because, once created, the plain
                // failedConfiguration has been nulled.
                updateFailureState.failedConfiguration_ = singleFieldBuilderV3 == null ? this.failedConfiguration : (Any) singleFieldBuilderV3.build();
            }
            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV32 = this.lastUpdateAttemptBuilder;
                updateFailureState.lastUpdateAttempt_ = singleFieldBuilderV32 == null ? this.lastUpdateAttempt : (Timestamp) singleFieldBuilderV32.build();
            }
            if ((bits & 4) != 0) {
                updateFailureState.details_ = this.details;
            }
            if ((bits & 8) != 0) {
                updateFailureState.versionInfo_ = this.versionInfo;
            }
        }
        // Marks this builder clean so the next change is reported to a parent builder again.
        onBuilt();
        return updateFailureState;
    }

    public final void clearFields() {
        super.clear();
        // The bits must be zeroed along with the values, or a later buildPartial would copy the
        // reset defaults as if set.
        this.bitField = 0;
        this.failedConfiguration = null;
        if (this.failedConfigurationBuilder != null) {
            // Detaches the nested builder from this parent so its later edits stop marking this
            // builder changed.
            this.failedConfigurationBuilder.dispose();
            this.failedConfigurationBuilder = null;
        }
        this.lastUpdateAttempt = null;
        if (this.lastUpdateAttemptBuilder != null) {
            this.lastUpdateAttemptBuilder.dispose();
            this.lastUpdateAttemptBuilder = null;
        }
        this.details = "";
        this.versionInfo = "";
    }

    @Override
    public final Message build() {
        UpdateFailureState updateFailureState = this.buildPartial();
        // The decision rests on the built message's own check, not on this builder's
        // isInitialized.
        if (!updateFailureState.isInitialized()) {
            throw newUninitializedMessageException(updateFailureState);
        }
        return updateFailureState;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true without checking any field.
        return true;
    }

    public final SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getFailedConfigurationFieldBuilder() {
        if (this.failedConfigurationBuilder == null) {
            // Seeds the nested builder with the current plain value, or the default instance when
            // none was stored, so no earlier value is lost.
            Any any = this.failedConfigurationBuilder == null ? (this.failedConfiguration == null ? Any.getDefaultInstance() : this.failedConfiguration) : (Any) this.failedConfigurationBuilder.getMessage();
            // getParentForChildren makes edits through the nested builder mark this builder
            // changed.
            this.failedConfigurationBuilder = new SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder>(any, this.getParentForChildren(), this.isClean());
            // Leaves the nested builder as the only copy of the value; buildPartial and merges
            // read it first.
            this.failedConfiguration = null;
        }
        return this.failedConfigurationBuilder;
    }

    public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getLastUpdateAttemptFieldBuilder() {
        if (this.lastUpdateAttemptBuilder == null) {
            // Same lazy hand-over as for the failed configuration: the current Timestamp or the
            // default becomes the nested builder's starting value.
            Timestamp timestamp = this.lastUpdateAttemptBuilder == null ? (this.lastUpdateAttempt == null ? Timestamp.getDefaultInstance() : this.lastUpdateAttempt) : (Timestamp) this.lastUpdateAttemptBuilder.getMessage();
            this.lastUpdateAttemptBuilder = new SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>(timestamp, this.getParentForChildren(), this.isClean());
            this.lastUpdateAttempt = null;
        }
        return this.lastUpdateAttemptBuilder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigDumpProto.updateFailureStateDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table, bound to the message and builder classes on first use.
        return ConfigDumpProto.updateFailureStateFieldAccessorTable.ensureFieldAccessorsInitialized(UpdateFailureState.class, UpdateFailureStateBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UpdateFailureState.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Typed fast path; any other Message type goes to the base class's descriptor-driven
        // merge.
        if (message instanceof UpdateFailureState) {
            this.mergeFailureState((UpdateFailureState) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFailureState(UpdateFailureState updateFailureState) {
        // Identity check: the shared default instance carries nothing to merge, so no bits change
        // and no change is reported.
        if (updateFailureState == UpdateFailureState.getDefaultInstance()) {
            return;
        }
        if (updateFailureState.hasFailedConfiguration()) {
            Any failedConfiguration = updateFailureState.getFailedConfiguration();
            if (this.failedConfigurationBuilder == null) {
                // A non-default value already present is merged field by field through a nested
                // builder. An unset, null or default value is simply replaced by the incoming Any.
                if ((this.bitField & 1) != 0 && this.failedConfiguration != null && this.failedConfiguration != Any.getDefaultInstance()) {
                    this.bitField |= 1;
                    this.onChanged();
                    this.getFailedConfigurationFieldBuilder().getBuilder().mergeFrom(failedConfiguration);
                } else {
                    this.failedConfiguration = failedConfiguration;
                }
            } else {
                // With a nested builder in place, the incoming value is merged into it rather than
                // replacing it.
                this.failedConfigurationBuilder.mergeFrom(failedConfiguration);
            }
            this.bitField |= 1;
            this.onChanged();
        }
        if (updateFailureState.hasLastUpdateAttempt()) {
            Timestamp lastUpdateAttempt = updateFailureState.getLastUpdateAttempt();
            if (this.lastUpdateAttemptBuilder == null) {
                // Same rule as for the failed configuration: merge into an existing non-default
                // Timestamp, otherwise replace.
                if ((this.bitField & 2) != 0 && this.lastUpdateAttempt != null && this.lastUpdateAttempt != Timestamp.getDefaultInstance()) {
                    this.bitField |= 2;
                    this.onChanged();
                    this.getLastUpdateAttemptFieldBuilder().getBuilder().mergeFrom(lastUpdateAttempt);
                } else {
                    this.lastUpdateAttempt = lastUpdateAttempt;
                }
            } else {
                this.lastUpdateAttemptBuilder.mergeFrom(lastUpdateAttempt);
            }
            this.bitField |= 2;
            this.onChanged();
        }
        // Strings override only when non-empty; an empty details in the other message leaves this
        // builder's value and bit 4 untouched.
        if (!updateFailureState.getDetails().isEmpty()) {
            this.details = updateFailureState.details_;
            this.bitField |= 4;
            this.onChanged();
        }
        if (!updateFailureState.getVersionInfo().isEmpty()) {
            this.versionInfo = updateFailureState.versionInfo_;
            this.bitField |= 8;
            this.onChanged();
        }
        // Unknown fields from the other message are added to this builder's own, not replacing
        // them.
        super.mergeUnknownFields(updateFailureState.getUnknownFields());
        this.onChanged();
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = codedInputStream.readTag();
                // readTag returns 0 at end of input, which ends the loop.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Reads into the nested builder, so a repeated occurrence merges into the
                    // value already held.
                    codedInputStream.readMessage(this.getFailedConfigurationFieldBuilder().getBuilder(), extensionRegistryLite);
                    this.bitField |= 1;
                } else if (tag == 18) {
                    codedInputStream.readMessage(this.getLastUpdateAttemptFieldBuilder().getBuilder(), extensionRegistryLite);
                    this.bitField |= 2;
                } else if (tag == 26) {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8.
                    this.details = codedInputStream.readStringRequireUtf8();
                    this.bitField |= 4;
                } else if (tag == 34) {
                    this.versionInfo = codedInputStream.readStringRequireUtf8();
                    this.bitField |= 8;
                } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so fields read before the error stay set and the change is
            // still reported.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        this.readFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (UpdateFailureStateBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (UpdateFailureStateBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    public UpdateFailureStateBuilder() {
    }

    /**
     * A builder made with a parent reports its changes to that parent through onChanged.
     */
    public UpdateFailureStateBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }
}
