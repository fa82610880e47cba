/*
 * Builds a gRPC health-check request protobuf message whose only field is the service name. The
 * name arrives by copying from another request in mergeRequest, by mergeFrom for a message or a
 * stream, or by reset in clear. Bit 0 of bitField records that service was set. buildPartial
 * copies service into the message only when that bit is set. Each change calls onChanged so that a
 * parent builder hears of it.
 */
package app.health;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.health.v1.HealthCheckRequest;

import java.io.IOException;

public final class HealthCheckRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public Object service = "";
    /**
     * Bit 0 is set whenever service is assigned and cleared only by clear.
     */
    public int bitField;

    public HealthCheckRequestBuilder() {
    }

    public HealthCheckRequestBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Message build() {
        // build checks initialization of the result and throws an UninitializedMessageException
        // instead of returning an incomplete message.
        HealthCheckRequest result = this.buildPartial();

        if (result.isInitialized()) {
            return result;

        }
        else {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
    }

    @Override
    public final HealthCheckRequest buildPartial() {
        HealthCheckRequest healthCheckRequest = new HealthCheckRequest(this);

        // When bit 0 is unset, the message keeps whatever service value its constructor gave it.
        if (this.bitField != 0 && (this.bitField & 1) != 0) {

            healthCheckRequest.a = service;
        }

        this.onBuilt();
        return healthCheckRequest;

    }

    public final void mergeRequest(final HealthCheckRequest empty) {
        // Merging the default instance changes nothing, and the method returns before calling
        // onChanged.
        if (empty == HealthCheckRequest.getDefaultInstance()) {
            return;
        }
        // An empty service name is not copied, so merging a request with no name keeps the current
        // one.
        if (!empty.getService().isEmpty()) {
            this.service = empty.a;
            this.bitField |= 1;
            this.onChanged();
        }
        // Unknown fields are merged even when service was skipped.
        super.mergeUnknownFields(empty.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message message) {
        // Other message types fall back to the generic field-by-field merge of the superclass.
        if (message instanceof HealthCheckRequest) {
            this.mergeRequest((HealthCheckRequest)message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Resets the presence bit together with the value, so a later buildPartial does not copy a
        // stale name.
        this.bitField = 0;
        this.service = "";
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HealthCheckRequest.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HealthDescriptors.requestDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HealthDescriptors.requestFieldAccessorTable
                .ensureFieldAccessorsInitialized(HealthCheckRequest.class, HealthCheckRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, because the request has no required fields.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        this.parseFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
    }


    /**
     * Reads fields from the stream until the end of input or an end-group tag. Tag 10 is field 1
     * with the length-delimited wire type and holds the service name as UTF-8. Any other tag is
     * kept as an unknown field.
     */
    public final void parseFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = input.readTag();
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    if (tag == 0) {
                        done = true;
                    }
                    else if (tag == 10) {
                        // Invalid UTF-8 throws InvalidProtocolBufferException.
                        this.service = input.readStringRequireUtf8();
                        this.bitField |= 1;
                    }
                    else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // the loop.
                        done = true;
                    }
                }
                catch (InvalidProtocolBufferException pe) {
                    // When the exception wraps an IOException, that underlying exception is
                    // rethrown.
                    throw pe.unwrapIOException();
                }
            }
            catch (Throwable t) {
                // Fields read before the failure stay in the builder, and listeners are notified
                // of them before the error propagates.
                this.onChanged();
                throw t;
            }
        }
        this.onChanged();
    }
}
