/*
 * Assembles a ResponseMapper message from four optional sub-messages and a repeated list of
 * HeaderValueOption entries. Input comes either from wire bytes through mergeFromStream or from
 * another ResponseMapper through mergeFrom. Each singular field lives in its plain field until
 * first access through its getter, after which a SingleFieldBuilderV3 owns it, and bits 1 to 8 of
 * bitField record which fields were set. The header list can be shared and immutable, and it is
 * copied into a private ArrayList on the first write, marked by bit 16. buildPartial freezes the
 * list again, and mutations call onChanged so a parent builder sees edits.
 */
package envoy.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SubstitutionFormatString;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.v3_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.ResponseMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseMapperBuilder extends GeneratedMessageV3.Builder implements ResponseMapperOrBuilder2 {
    // Bits 1, 2, 4, 8 mark filter, status code, body and body format override as set;
    // bit 16 marks the headers list as a private mutable copy.
    public int bitField;
    /**
     * Each value and builder pair below holds one field; the plain value is read only while its
     * builder is null.
     */
    public AccessLogFilter filter;
    public SingleFieldBuilderV3 filterBuilder;
    public UInt32Value statusCode;
    public SingleFieldBuilderV3 statusCodeBuilder;
    public DataSource body;
    public SingleFieldBuilderV3 bodyBuilder;
    public SubstitutionFormatString bodyFormatOverride;
    public SingleFieldBuilderV3 bodyFormatOverrideBuilder;
    /**
     * Starts as the shared empty list and may later alias another message's list, so it must be
     * copied before any add unless bit 16 is set.
     */
    public List headers = Collections.emptyList();
    /**
     * When non-null this owns the header entries, and the headers field is no longer read.
     */
    public RepeatedFieldBuilderV3 headersBuilder;

    public ResponseMapperBuilder() {
    }

    public ResponseMapperBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Fills the new message from whichever holder is live for each field. Set bits decide which
     * singular fields are copied, while the header list is always handed over.
     */
    public final ResponseMapper buildPartial() {
        ResponseMapper mapper = new ResponseMapper(this);
        if (this.headersBuilder == null) {
            // Freezing the list and clearing bit 16 lets the built message and this builder share
            // it: a later add here sees bit 16 clear and copies first, so the built message never
            // changes underneath its users.
            if ((this.bitField & 16) != 0) {
                this.headers = Collections.unmodifiableList(this.headers);
                this.bitField &= -17;
            }

            mapper.e = this.headers;
        } else {
            mapper.e = this.headersBuilder.build();
        }

        // Example: after parsing only field 3, bits is 4, so only the body is copied and the other
        // three fields are left as the message constructor set them.
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                SingleFieldBuilderV3 builder = this.filterBuilder;
                AccessLogFilter value;
                if (builder == null) {
                    value = this.filter;
                } else {
                    value = (AccessLogFilter) builder.build();
                }

                mapper.a = value;
            }

            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 builder = this.statusCodeBuilder;
                UInt32Value value;
                if (builder == null) {
                    value = this.statusCode;
                } else {
                    value = (UInt32Value) builder.build();
                }

                mapper.b = value;
            }

            if ((bits & 4) != 0) {
                SingleFieldBuilderV3 builder = this.bodyBuilder;
                DataSource value;
                if (builder == null) {
                    value = this.body;
                } else {
                    value = (DataSource) builder.build();
                }

                mapper.c = value;
            }

            if ((bits & 8) != 0) {
                SingleFieldBuilderV3 builder = this.bodyFormatOverrideBuilder;
                SubstitutionFormatString value;
                if (builder == null) {
                    value = this.bodyFormatOverride;
                } else {
                    value = (SubstitutionFormatString) builder.build();
                }

                mapper.d = value;
            }
        }

        this.onBuilt();
        return mapper;
    }

    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet fieldSet) {
        return (ResponseMapperBuilder) super.setUnknownFields(fieldSet);
    }

    /**
     * Returns every field to empty; each field builder is disposed so it stops reporting changes
     * to this parent.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.filter = null;
        SingleFieldBuilderV3 builder = this.filterBuilder;
        if (builder != null) {
            builder.dispose();
            this.filterBuilder = null;
        }

        this.statusCode = null;
        builder = this.statusCodeBuilder;
        if (builder != null) {
            builder.dispose();
            this.statusCodeBuilder = null;
        }

        this.body = null;
        builder = this.bodyBuilder;
        if (builder != null) {
            builder.dispose();
            this.bodyBuilder = null;
        }

        this.bodyFormatOverride = null;
        builder = this.bodyFormatOverrideBuilder;
        if (builder != null) {
            builder.dispose();
            this.bodyFormatOverrideBuilder = null;
        }

        // With a list builder the entries are cleared inside it and headers stays null, leaving
        // the builder as owner; otherwise the shared empty list is restored.
        RepeatedFieldBuilderV3 listBuilder = this.headersBuilder;
        if (listBuilder == null) {
            this.headers = Collections.emptyList();
        } else {
            this.headers = null;
            listBuilder.clear();
        }

        // Bit 16 is cleared because the restored empty list is immutable and has to be copied
        // before the next add.
        this.bitField &= -17;
    }

    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (ResponseMapperBuilder) super.mergeUnknownFields(unknownFields);
    }

    public final Message build() {
        ResponseMapper mapper = this.buildPartial();
        if (mapper.isInitialized()) {
            return mapper;
        } else {
            throw newUninitializedMessageException(mapper);
        }
    }

    /**
     * Creates the filter's field builder on first use, seeded with the current filter or the
     * default instance, and nulls the plain field so the builder is the only holder. The three
     * getters below follow the same handover for their own fields.
     */
    public final SingleFieldBuilderV3 getFilterFieldBuilder() {
        if (this.filterBuilder == null) {
            AccessLogFilter value = this.filter == null ? AccessLogFilter.getDefaultInstance() : this.filter;
            SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.filterBuilder = builder;
            this.filter = null;
        }

        return this.filterBuilder;
    }

    public final SingleFieldBuilderV3 getStatusCodeFieldBuilder() {
        if (this.statusCodeBuilder == null) {
            UInt32Value value = this.statusCode == null ? UInt32Value.getDefaultInstance() : this.statusCode;
            SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.statusCodeBuilder = builder;
            this.statusCode = null;
        }

        return this.statusCodeBuilder;
    }

    public final SingleFieldBuilderV3 getBodyFieldBuilder() {
        if (this.bodyBuilder == null) {
            DataSource value = this.body == null ? DataSource.getDefaultInstance() : this.body;
            SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.bodyBuilder = builder;
            this.body = null;
        }

        return this.bodyBuilder;
    }

    public final SingleFieldBuilderV3 getBodyFormatOverrideFieldBuilder() {
        if (this.bodyFormatOverrideBuilder == null) {
            SubstitutionFormatString value = this.bodyFormatOverride == null
                    ? SubstitutionFormatString.getDefaultInstance() : this.bodyFormatOverride;
            SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(value,
                    this.getParentForChildren(), this.isClean());
            this.bodyFormatOverrideBuilder = builder;
            this.bodyFormatOverride = null;
        }

        return this.bodyFormatOverrideBuilder;
    }

    public final Message getDefaultInstanceForType() {
        return ResponseMapper.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerDescriptors.responseMapperDescriptor;
    }

    /**
     * Merges another ResponseMapper into this one: for each singular field set on other, an unset
     * or default value here is replaced, and a set non-default value is merged through its
     * builder. Headers are appended and unknown fields added. The shared default instance is
     * skipped outright.
     */
    public final void mergeResponseMapper(ResponseMapper other) {
        if (other == ResponseMapper.getDefaultInstance()) {
            return;
        }
        if (other.hasFilter()) {
            AccessLogFilter otherFilter = other.getFilter();
            SingleFieldBuilderV3 builder = this.filterBuilder;
            if (builder == null) {
                if ((this.bitField & 1) != 0) {
                    AccessLogFilter current = this.filter;
                    // A value that is unset or still the default has nothing to keep, so the
                    // incoming one replaces it without creating a field builder.
                    if (current == null || current == AccessLogFilter.getDefaultInstance()) {
                        this.filter = otherFilter;
                    } else {
                        this.bitField |= 1;
                        this.onChanged();
                        ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.d_2) this.getFilterFieldBuilder()
                                .getBuilder()).q(otherFilter);
                    }
                } else {
                    this.filter = otherFilter;
                }
            } else {
                builder.mergeFrom(otherFilter);
            }

            this.bitField |= 1;
            this.onChanged();
        }

        if (other.hasStatusCode()) {
            UInt32Value otherStatusCode = other.getStatusCode();
            SingleFieldBuilderV3 builder = this.statusCodeBuilder;
            if (builder == null) {
                if ((this.bitField & 2) != 0) {
                    UInt32Value current = this.statusCode;
                    if (current == null || current == UInt32Value.getDefaultInstance()) {
                        this.statusCode = otherStatusCode;
                    } else {
                        // The existing status code is moved into a field builder, and the incoming
                        // one is merged into it with UInt32Value's builder.
                        this.bitField |= 2;
                        this.onChanged();
                        ((UInt32Value.Builder) this.getStatusCodeFieldBuilder().getBuilder()).mergeFrom(otherStatusCode);
                    }
                } else {
                    this.statusCode = otherStatusCode;
                }
            } else {
                // Once a field builder exists it owns the value, so the merge must go through it;
                // the same holds for the other singular fields.
                builder.mergeFrom(otherStatusCode);
            }

            this.bitField |= 2;
            this.onChanged();
        }

        if (other.hasBody()) {
            DataSource otherBody = other.getBody();
            SingleFieldBuilderV3 builder = this.bodyBuilder;
            if (builder == null) {
                if ((this.bitField & 4) != 0) {
                    DataSource current = this.body;
                    if (current == null || current == DataSource.getDefaultInstance()) {
                        this.body = otherBody;
                    } else {
                        this.bitField |= 4;
                        this.onChanged();
                        ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.p_2) this.getBodyFieldBuilder()
                                .getBuilder()).b(otherBody);
                    }
                } else {
                    this.body = otherBody;
                }
            } else {
                builder.mergeFrom(otherBody);
            }

            this.bitField |= 4;
            this.onChanged();
        }

        if (other.hasBodyFormatOverride()) {
            SubstitutionFormatString otherOverride = other.getBodyFormatOverride();
            SingleFieldBuilderV3 builder = this.bodyFormatOverrideBuilder;
            if (builder == null) {
                if ((this.bitField & 8) != 0) {
                    SubstitutionFormatString current = this.bodyFormatOverride;
                    if (current == null || current == SubstitutionFormatString.getDefaultInstance()) {
                        this.bodyFormatOverride = otherOverride;
                    } else {
                        this.bitField |= 8;
                        this.onChanged();
                        ((v3_2) this.getBodyFormatOverrideFieldBuilder().getBuilder()).f(otherOverride);
                    }
                } else {
                    this.bodyFormatOverride = otherOverride;
                }
            } else {
                builder.mergeFrom(otherOverride);
            }

            this.bitField |= 8;
            this.onChanged();
        }

        if (this.headersBuilder == null) {
            List otherHeaders = other.e;
            if (!otherHeaders.isEmpty()) {
                // An empty list here is simply replaced by other's list without copying; bit 16 is
                // cleared because that list belongs to other and must not be mutated here.
                if (this.headers.isEmpty()) {
                    this.headers = otherHeaders;
                    this.bitField &= -17;
                } else {
                    // Copy on first write: the list may be shared or immutable, so it is copied
                    // into an ArrayList once and bit 16 marks the copy as private. Example: 2 held
                    // plus 3 incoming gives one copy of 2, then 5 entries.
                    if ((this.bitField & 16) == 0) {
                        this.headers = new ArrayList(this.headers);
                        this.bitField |= 16;
                    }
                    this.headers.addAll(otherHeaders);
                }

                this.onChanged();
            }
        } else {
            List otherHeaders = other.e;
            if (!otherHeaders.isEmpty()) {
                // An empty list builder is dropped and other's list adopted directly, which is
                // cheaper than adding each entry.
                if (this.headersBuilder.isEmpty()) {
                    this.headersBuilder.dispose();
                    this.headersBuilder = null;
                    this.headers = otherHeaders;
                    this.bitField &= -17;
                    RepeatedFieldBuilderV3 newBuilder = null;
                    // A new list builder is wrapped around the adopted list only when
                    // ResponseMapper.access$800() returns true; otherwise headersBuilder stays
                    // null and the plain list is used.
                    if (ResponseMapper.access$800()) {
                        if (this.headersBuilder == null) {
                            this.headersBuilder = new RepeatedFieldBuilderV3(this.headers, (this.bitField & 16) != 0,
                                    this.getParentForChildren(), this.isClean());
                            this.headers = null;
                        }
                        newBuilder = this.headersBuilder;
                    }
                    this.headersBuilder = newBuilder;
                } else {
                    // A non-empty list builder keeps its entries and appends other's after them.
                    this.headersBuilder.addAllMessages(otherHeaders);
                }
            }
        }

        // Unknown fields from other are added to this builder's own rather than replacing them.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    /**
     * Reads tags until end of input or an end-group tag. Fields 1 to 4 are parsed into their field
     * builders, field 5 entries are appended to the header list, and anything else is kept as
     * unknown fields.
     */
    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // Fails with a NullPointerException on a null registry before any bytes are read.
        registry.getClass();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = stream.readTag();
                    if (tag != 0) {
                        // Field 1: filter
                        if (tag == 10) {
                            // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, for
                            // example 2 << 3 | 2 = 18; a repeated occurrence merges into the same
                            // builder.
                            stream.readMessage(this.getFilterFieldBuilder().getBuilder(), registry);
                            this.bitField |= 1;
                            continue;
                        }

                        // Field 2: status code
                        if (tag == 18) {
                            stream.readMessage(this.getStatusCodeFieldBuilder().getBuilder(), registry);
                            this.bitField |= 2;
                            continue;
                        }

                        // Field 3: body
                        if (tag == 26) {
                            stream.readMessage(this.getBodyFieldBuilder().getBuilder(), registry);
                            this.bitField |= 4;
                            continue;
                        }

                        // Field 4: body format override
                        if (tag == 34) {
                            stream.readMessage(this.getBodyFormatOverrideFieldBuilder().getBuilder(), registry);
                            this.bitField |= 8;
                            continue;
                        }

                        // Field 5: repeated header option
                        if (tag == 42) {
                            // Tag 42 is field 5 with wire type 2 (5 << 3 | 2 = 42); each
                            // occurrence is parsed as a complete HeaderValueOption and appended,
                            // so entries keep their wire order.
                            HeaderValueOption option = (HeaderValueOption) stream.readMessage(HeaderValueOption.parser(), registry);
                            RepeatedFieldBuilderV3 listBuilder = this.headersBuilder;
                            if (listBuilder == null) {
                                // The list may be the shared empty list or another message's list,
                                // so it is copied once before the first add, and bit 16 stops
                                // later adds from copying again.
                                if ((this.bitField & 16) == 0) {
                                    this.headers = new ArrayList(this.headers);
                                    this.bitField |= 16;
                                }
                                this.headers.add(option);
                                continue;
                            }

                            listBuilder.addMessage(option);
                            continue;
                        }

                        // parseUnknownField stores the unrecognised field and returns false on an
                        // end-group tag, which ends the loop like end of input.
                        if (super.parseUnknownField(stream, registry, tag)) {
                            continue;
                        }
                    }

                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Surfaces the underlying IOException when the protocol error wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields read before the failure stay merged, so the change is reported before the
                // exception propagates.
                this.onChanged();
                throw e;
            }
        }

        this.onChanged();
    }

    /**
     * The builder always reports itself initialized, so build never fails its own check here.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerDescriptors.responseMapperAccessorTable.ensureFieldAccessorsInitialized(
                ResponseMapper.class, ResponseMapperBuilder.class);
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        this.mergeFromStream(stream, registry);
        return this;
    }

    /**
     * Takes the typed merge for ResponseMapper messages and falls back to the base class's
     * reflective merge for any other message type.
     */
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof ResponseMapper) {
            this.mergeResponseMapper((ResponseMapper) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }
}
