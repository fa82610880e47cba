/*
 * Collects the status code and optional body of a DirectResponseAction, either by merging another
 * message or by reading protobuf wire data, and buildPartial assembles the message from them.
 * bitField0_ records which fields have been set, and buildPartial copies only those fields. The
 * body lives in body_ until getBodyFieldBuilder moves it into bodyBuilder_, and every reader
 * checks bodyBuilder_ first so the two never disagree. Each mutation calls onChanged so a parent
 * builder passed to the constructor learns of the edit.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.DirectResponseAction;

import java.io.IOException;

public final class DirectResponseActionBuilder extends GeneratedMessageV3.Builder implements DirectResponseActionOrBuilder {
    // Presence bits: 1 = status, 2 = body
    public int bitField0_;
    /**
     * Latest status read or merged; it reaches the message only while bit 1 of bitField0_ is set.
     */
    public int status_;
    /**
     * Plain body value, used until getBodyFieldBuilder moves it into bodyBuilder_ and sets this to
     * null.
     */
    public DataSource body_;
    /**
     * Null until a nested builder for body is needed; once non-null it is the only live source of
     * the body.
     */
    public SingleFieldBuilderV3 bodyBuilder_;

    public DirectResponseActionBuilder() {
    }

    /**
     * The parent receives onChanged notifications, so an enclosing builder can track edits made to
     * this nested one.
     */
    public DirectResponseActionBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (DirectResponseActionBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (DirectResponseActionBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the field-by-field merge; any other message falls back
        // to the base class's reflective merge.
        if (other instanceof DirectResponseAction) {
            this.mergeDirectResponseAction((DirectResponseAction)other);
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
        return RouteComponentsProto.directResponseActionDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.directResponseActionFieldAccessorTable.ensureFieldAccessorsInitialized(DirectResponseAction.class, DirectResponseActionBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DirectResponseAction.getDefaultInstance();
    }

    @Override
    public final DirectResponseAction buildPartial() {
        // Fields are copied only for presence bits that are set, so an untouched builder yields
        // status 0 and no body.
        DirectResponseAction action = new DirectResponseAction(this);
        if (this.bitField0_ != 0) {
            if ((this.bitField0_ & 1) != 0) {
                action.status_ = this.status_;
            }

            if ((this.bitField0_ & 2) != 0) {
                // When a field builder exists it holds the current body and body_ is null, so the
                // builder must be read instead.
                if (this.bodyBuilder_ == null) {
                    action.body_ = this.body_;
                } else {
                    action.body_ = (DataSource)this.bodyBuilder_.build();
                }
            }
        }

        // onBuilt tells the base builder that a message was produced, so later edits notify the
        // parent again.
        this.onBuilt();
        return action;
    }

    public final void resetFields() {
        // The base clear resets unknown fields; the lines after it return every field and presence
        // bit to its default.
        super.clear();
        this.bitField0_ = 0;
        this.status_ = 0;
        this.body_ = null;
        if (this.bodyBuilder_ != null) {
            // Disposing detaches the nested builder from this parent before the reference is
            // dropped.
            this.bodyBuilder_.dispose();
            this.bodyBuilder_ = null;
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Message build() {
        DirectResponseAction action = this.buildPartial();
        // The message's own isInitialized decides the outcome; on failure the standard
        // uninitialized-message exception is thrown instead of a result.
        if (action.isInitialized()) {
            return action;
        } else {
            throw newUninitializedMessageException(action);
        }
    }

    // Lazily switches the body field from a plain message to a field builder.
    public final SingleFieldBuilderV3 getBodyFieldBuilder() {
        // The first call seeds a SingleFieldBuilderV3 with body_, or with the default DataSource
        // when none is set, and binds it to this builder as parent. body_ is then nulled so
        // bodyBuilder_ alone owns the value, and later calls return the same builder.
        if (this.bodyBuilder_ == null) {
            DataSource body;
            if (this.bodyBuilder_ == null) {
                body = this.body_;
                if (body == null) {
                    body = DataSource.getDefaultInstance();
                }
            } else {
                body = (DataSource)this.bodyBuilder_.getMessage();
            }

            this.bodyBuilder_ = new SingleFieldBuilderV3(body, this.getParentForChildren(), this.isClean());
            this.body_ = null;
        }

        return this.bodyBuilder_;
    }

    public final void mergeDirectResponseAction(DirectResponseAction other) {
        // Merging the shared default instance is skipped entirely, including the onChanged calls.
        if (other != DirectResponseAction.getDefaultInstance()) {
            // A status of 0 counts as unset, so merging a message with status 0 keeps the current
            // status, while status 404 overwrites it and sets bit 1.
            if (other.getStatus() != 0) {
                this.status_ = other.getStatus();
                this.bitField0_ |= 1;
                this.onChanged();
            }

            if (other.hasBody()) {
                DataSource body = other.getBody();
                if (this.bodyBuilder_ == null) {
                    // The field builder is used only when a non-default body is already held;
                    // otherwise the incoming body replaces body_ by reference.
                    if ((this.bitField0_ & 2) != 0 && this.body_ != null && this.body_ != DataSource.getDefaultInstance()) {
                        this.bitField0_ |= 2;
                        this.onChanged();
                        ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.p_2)this.getBodyFieldBuilder().getBuilder()).b(body);
                    } else {
                        this.body_ = body;
                    }
                } else {
                    this.bodyBuilder_.mergeFrom(body);
                }

                this.bitField0_ |= 2;
                this.onChanged();
            }

            // Unknown fields from the other message are merged too, so data outside this schema
            // survives the merge.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;

            try {
                while(!done) {
                    try {
                        // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, and
                        // 18 = (2 << 3) | 2 is field 2 length-delimited. A tag of 0 marks the end
                        // of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 18) {
                                    // Any other tag is kept as an unknown field; a false return
                                    // signals an end-group tag, which also stops the loop.
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // The body is parsed into the field builder, so repeated
                                    // occurrences of field 2 merge into one body instead of
                                    // replacing it.
                                    input.readMessage(this.getBodyFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.status_ = input.readUInt32();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException surfaces an underlying IOException when the parse
                        // error wraps one.
                        throw e.unwrapIOException();
                    }
                }
            } catch (Throwable t) {
                // Fields read before the failure stay in the builder, and the parent is still
                // notified before the error propagates.
                this.onChanged();
                throw t;
            }

            this.onChanged();
        }
    }
}
