/*
 * Builds RemoteDataSource messages with three fields: an HttpUri, a sha256 string and a
 * RetryPolicy. Each message-typed field lives in a plain value (uri, retryPolicy) until its
 * get...FieldBuilder method is first called. From then on a nested SingleFieldBuilderV3 holds the
 * value and the plain field is nulled, and merging, parsing and building all consult that nested
 * builder first. bitField records which fields were assigned (0x1 uri, 0x2 sha256, 0x4
 * retryPolicy), and buildPartial copies only fields whose bit is set. clearFields resets bits,
 * values and nested builders together.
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
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpUri;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RemoteDataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RetryPolicy;

import java.io.IOException;
import java.util.Objects;

public final class RemoteDataSourceBuilder extends
        GeneratedMessageV3.Builder implements
        QuicOptionsOrBuilder {
    /**
     * Presence mask: 0x1 uri, 0x2 sha256, 0x4 retryPolicy. Merge and parse add bits; clearFields
     * removes them.
     */
    public int bitField;

    /**
     * Plain uri value, used while uriBuilder is null and nulled once the nested builder is
     * created.
     */
    public HttpUri uri;
    /**
     * Nested builder for uri, created lazily by getUriFieldBuilder. When non-null it holds the
     * current uri value.
     */
    public SingleFieldBuilderV3 uriBuilder;
    /**
     * Plain retryPolicy value, used while retryPolicyBuilder is null.
     */
    public RetryPolicy retryPolicy;
    /**
     * Nested builder for retryPolicy, created lazily by getRetryPolicyFieldBuilder.
     */
    public SingleFieldBuilderV3 retryPolicyBuilder;
    /**
     * sha256 string, empty until a merge or a parse assigns it.
     */
    public Object sha256 = "";


    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ConfigCoreProto.remoteDataSourceFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RemoteDataSource.class, RemoteDataSourceBuilder.class);
    }

    public RemoteDataSourceBuilder() {
    }

    public RemoteDataSourceBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Resets every field to its empty state. The nested builders are disposed and dropped, so the
     * next getter call rebuilds them from the default instance.
     */
    public final void clearFields() {
        super.clear();
        bitField = 0;
        uri = null;
        if (uriBuilder != null) {
            uriBuilder.dispose();
            uriBuilder = null;
        }
        sha256 = "";
        retryPolicy = null;
        if (retryPolicyBuilder != null) {
            retryPolicyBuilder.dispose();
            retryPolicyBuilder = null;
        }
    }

    @Override
    public final Descriptors.Descriptor
    getDescriptorForType() {
        return ConfigCoreProto.remoteDataSourceDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RemoteDataSource.getDefaultInstance();
    }

    @Override
    public final Message build() {
        RemoteDataSource result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final RemoteDataSource buildPartial() {
        RemoteDataSource result =
                new RemoteDataSource(this);
        // Example: bitField 5 (0x1 | 0x4) copies uri and retryPolicy and leaves the result's
        // sha256 field at its default.
        int from_bitField = bitField;
        if (from_bitField != 0) {
            if ((from_bitField & 0x00000001) != 0) {
                // Reads the nested builder when one exists, because the plain uri field is null
                // after that builder was created.
                result.a = uriBuilder == null
                        ? uri
                        : (HttpUri) uriBuilder.build();
            }
            if ((from_bitField & 0x00000002) != 0) {
                result.b = sha256;
            }
            if ((from_bitField & 0x00000004) != 0) {
                // Same source choice as uri: the nested builder wins over the plain retryPolicy
                // value.
                result.c = retryPolicyBuilder == null
                        ? retryPolicy
                        : (RetryPolicy) retryPolicyBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    // Creates the nested builder on first use, seeded with the current value.
    public final SingleFieldBuilderV3 getUriFieldBuilder() {
        // Seeds the new builder from uri, or from the default instance if uri was never set, then
        // nulls uri so only the builder holds the value.
        if (uriBuilder == null) {
            HttpUri message;
            if (uriBuilder == null) {
                message = uri;
                if (message == null) {
                    message = HttpUri.getDefaultInstance();
                }
            } else {
                message = (HttpUri) uriBuilder.getMessage();
            }
            // The nested builder gets this builder's child parent and current clean flag, so edits
            // made through it are reported back here.
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            uriBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            uri = null;
        }
        return uriBuilder;
    }

    // Creates the nested builder on first use, seeded with the current value.
    public final SingleFieldBuilderV3 getRetryPolicyFieldBuilder() {
        // Same lazy creation as getUriFieldBuilder, applied to retryPolicy.
        if (retryPolicyBuilder == null) {
            RetryPolicy message;
            if (retryPolicyBuilder == null) {
                message = retryPolicy;
                if (message == null) {
                    message = RetryPolicy.getDefaultInstance();
                }
            } else {
                message = (RetryPolicy) retryPolicyBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            retryPolicyBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            retryPolicy = null;
        }
        return retryPolicyBuilder;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (RemoteDataSourceBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (RemoteDataSourceBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only RemoteDataSource instances get field-by-field merging; any other message goes to
        // the superclass's descriptor-based merge.
        if (other instanceof RemoteDataSource) {
            mergeRemoteDataSource((RemoteDataSource)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeRemoteDataSource(RemoteDataSource other) {
        // Returning early for the shared default instance skips all work and notifications.
        if (other == RemoteDataSource.getDefaultInstance()) return;
        // The uri merge takes one of three paths. With a nested builder present, other's HttpUri
        // is merged into it. With a set, non-null, non-default plain uri, the nested builder is
        // created from that value and other's HttpUri is passed to its builder. Otherwise other's
        // HttpUri replaces the plain value.
        if (other.hasHttpUri()) {
            HttpUri httpUri = other.getHttpUri();
            if (uriBuilder == null) {
                if ((bitField & 0x00000001) != 0
                        && uri != null
                        && uri != HttpUri.getDefaultInstance()) {
                    bitField |= 0x00000001;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.y2_2) getUriFieldBuilder().getBuilder()).e(httpUri);
                } else {
                    // With nothing meaningful present yet, the incoming message is stored as is
                    // rather than merged.
                    uri = httpUri;
                }
            } else {
                uriBuilder.mergeFrom(httpUri);
            }
            // The bit is set on every branch, so buildPartial copies the merged uri.
            bitField |= 0x00000001;
            onChanged();
        }
        // An empty sha256 in other counts as unset and never overwrites a value already here.
        if (!other.getSha256().isEmpty()) {
            sha256 = other.b;
            bitField |= 0x00000002;
            onChanged();
        }
        // Same three paths as uri: merge into an existing nested builder, mergeRetryPolicy on a
        // builder created from a set non-default value, or direct replacement.
        if (other.hasRetryPolicy()) {
            RetryPolicy otherRetryPolicy = other.getRetryPolicy();
            if (retryPolicyBuilder == null) {
                if ((bitField & 0x00000004) != 0
                        && retryPolicy != null
                        && retryPolicy != RetryPolicy.getDefaultInstance()) {
                    bitField |= 0x00000004;
                    onChanged();
                    ((RetryPolicyBuilder) getRetryPolicyFieldBuilder().getBuilder()).mergeRetryPolicy(otherRetryPolicy);
                } else {
                    retryPolicy = otherRetryPolicy;
                }
            } else {
                retryPolicyBuilder.mergeFrom(otherRetryPolicy);
            }
            bitField |= 0x00000004;
            onChanged();
        }
        // Unknown fields from other are merged last, after all known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry fails with NullPointerException before any input is read.
        Objects.requireNonNull(extensionRegistry);
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 means end of input. Each other tag is field number << 3 | wire type
                // 2, so 10 is uri, 18 is sha256 and 26 is retryPolicy.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Parses the embedded HttpUri directly into the nested builder, creating
                        // it first if needed, so repeated occurrences of field 1 merge into one
                        // value.
                        input.readMessage(
                                getUriFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // A later occurrence of field 2 replaces an earlier one, and invalid UTF-8
                        // throws.
                        sha256 = input.readStringRequireUtf8();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 26: {
                        // Like uri, repeated occurrences of field 3 merge into the nested
                        // retryPolicy builder.
                        input.readMessage(
                                getRetryPolicyFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField |= 0x00000004;
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept as unknown fields. A false return stops
                        // parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if there is one, otherwise the protobuf exception.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so fields parsed before the error remain and the parent is
            // notified.
            onChanged();
        } // finally
    }

}
