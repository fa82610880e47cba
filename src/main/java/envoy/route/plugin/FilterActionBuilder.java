/*
 * Builds a FilterAction that holds one Any-typed action, filled by merging another FilterAction or
 * by parsing wire data, then assembled in buildPartial. Bit 1 of bitField0_ marks the action as
 * set. The action sits in action_ until getActionFieldBuilder moves it into actionBuilder_, and
 * after that only the builder is read. Each change calls onChanged so an optional parent builder
 * is notified.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.FilterAction;

import java.io.IOException;

public final class FilterActionBuilder extends GeneratedMessageV3.Builder  implements FilterActionOrBuilder {
    // Presence bit 1 = action
    public int bitField0_;
    /**
     * Plain action value; it is null when unset or once the field builder has taken ownership.
     */
    public Any action_;
    /**
     * Once created, this holds the only live copy of the action until resetFields disposes it.
     */
    public SingleFieldBuilderV3 actionBuilder_;

    public FilterActionBuilder() {
    }

    /**
     * The parent is notified through onChanged whenever this nested builder is edited.
     */
    public FilterActionBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (FilterActionBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FilterActionBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A FilterAction takes the typed merge; any other message uses the base class's reflective
        // merge.
        if (other instanceof FilterAction) {
            this.mergeFilterAction((FilterAction)other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteComponentsProto.filterActionDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.filterActionFieldAccessorTable.ensureFieldAccessorsInitialized(FilterAction.class, FilterActionBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FilterAction.getDefaultInstance();
    }

    @Override
    public final FilterAction buildPartial() {
        // Without bit 1 the message keeps its default action, so an empty builder yields a message
        // with no action.
        FilterAction filterAction = new FilterAction(this);
        if (this.bitField0_ != 0) {
            if ((this.bitField0_ & 1) != 0) {
                // A non-null field builder means action_ is null, so the value must come from the
                // builder.
                if (this.actionBuilder_ == null) {
                    filterAction.action_ = this.action_;
                } else {
                    filterAction.action_ = (Any)this.actionBuilder_.build();
                }
            }
        }

        this.onBuilt();
        return filterAction;
    }

    public final void resetFields() {
        // The base clear resets unknown fields; the remaining steps return the action and its
        // presence bit to defaults.
        super.clear();
        this.bitField0_ = 0;
        this.action_ = null;
        if (this.actionBuilder_ != null) {
            // The nested builder is detached from this parent before the reference is dropped.
            this.actionBuilder_.dispose();
            this.actionBuilder_ = null;
        }

    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Message build() {
        FilterAction filterAction = this.buildPartial();
        // The built message's own check decides the outcome; on failure an uninitialized-message
        // exception is thrown.
        if (filterAction.isInitialized()) {
            return filterAction;
        } else {
            throw newUninitializedMessageException(filterAction);
        }
    }

    // Lazily switches the action field from a plain message to a field builder.
    public final SingleFieldBuilderV3 getActionFieldBuilder() {
        // The first call seeds a SingleFieldBuilderV3 with action_, or with the default Any if
        // that is null, and then nulls action_. Later calls return the same builder.
        if (this.actionBuilder_ == null) {
            Any action;
            if (this.actionBuilder_ == null) {
                action = this.action_;
                if (action == null) {
                    action = Any.getDefaultInstance();
                }
            } else {
                action = (Any)this.actionBuilder_.getMessage();
            }

            this.actionBuilder_ = new SingleFieldBuilderV3(action, this.getParentForChildren(), this.isClean());
            this.action_ = null;
        }

        return this.actionBuilder_;
    }

    public final void mergeFilterAction(FilterAction other) {
        // Merging the shared default instance is a no-op and fires no onChanged.
        if (other != FilterAction.getDefaultInstance()) {
            // Presence, not value, decides the merge: an action present in other is merged even
            // when it equals the default Any.
            if (other.hasAction()) {
                Any action = other.getAction();
                if (this.actionBuilder_ == null) {
                    // When a non-default action is already held, the incoming Any is merged into
                    // it through the field builder with Any.Builder.mergeFrom; otherwise the
                    // incoming reference replaces action_.
                    if ((this.bitField0_ & 1) != 0 && this.action_ != null && this.action_ != Any.getDefaultInstance()) {
                        this.bitField0_ |= 1;
                        this.onChanged();
                        ((Any.Builder)this.getActionFieldBuilder().getBuilder()).mergeFrom(action);
                    } else {
                        this.action_ = action;
                    }
                } else {
                    // An existing field builder merges the incoming Any in place.
                    this.actionBuilder_.mergeFrom(action);
                }

                this.bitField0_ |= 1;
                this.onChanged();
            }

            // Unknown fields of the other message are carried over as well.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;

            try {
                while(!done) {
                    try {
                        // Tag 10 = (1 << 3) | 2 is field 1 length-delimited; 0 marks the end of
                        // input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                // Other tags are stored as unknown fields; a false return, which
                                // signals an end-group tag, ends the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // Each occurrence of field 1 is read into the same Any builder, so
                                // repeats merge instead of replacing each other.
                                input.readMessage(this.getActionFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A wrapped IOException is rethrown as itself rather than as a parse
                        // error.
                        throw e.unwrapIOException();
                    }
                }
            } catch (Throwable t) {
                // Data read before the failure remains in the builder, and the parent is notified
                // before the exception escapes.
                this.onChanged();
                throw t;
            }

            this.onChanged();
        }
    }
}
