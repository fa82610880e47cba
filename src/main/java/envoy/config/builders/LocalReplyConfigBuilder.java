/*
 * Builds a LocalReplyConfig protobuf message from a repeated list of ResponseMapper entries and an
 * optional SubstitutionFormatString body format, by merging another message or parsing the wire
 * format. The mappers live either in the mappers list or in mapperFieldBuilder. The body format
 * lives either in bodyFormat or in bodyFormatFieldBuilder, and getBodyFormatFieldBuilder moves it
 * from the first to the second. A clear bit 0x1 means the list may be shared, so it is copied
 * before any add. buildPartial makes the list read-only and hands both fields to the result.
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
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SubstitutionFormatString;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.LocalReplyConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.ResponseMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalReplyConfigBuilder extends GeneratedMessageV3.Builder implements LocalReplyConfigOrBuilder {
    // bit 0x1: mappers list is mutable; bit 0x2: body format has been set
    public int bitField0;
    /**
     * Starts as the shared immutable empty list; while bit 0x1 is clear, it must be copied before
     * anything is added.
     */
    public List<ResponseMapper> mappers = Collections.emptyList();
    /**
     * When non-null, this builder holds the mappers and the mappers list is null. It is created in
     * mergeFromConfig when LocalReplyConfig.alwaysUseFieldBuilders is set.
     */
    public RepeatedFieldBuilderV3 mapperFieldBuilder;
    public SubstitutionFormatString bodyFormat;
    public SingleFieldBuilderV3 bodyFormatFieldBuilder;

    public LocalReplyConfigBuilder() {}

    public LocalReplyConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    public void resetFields() {
        super.clear();
        bitField0 = 0;
        // Without a field builder, the list resets to the shared empty list; with one, the
        // builder's contents are cleared, the builder is kept, and mappers stays null.
        if (mapperFieldBuilder == null) {
            mappers = Collections.emptyList();
        } else {
            mappers = null;
            mapperFieldBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        bodyFormat = null;
        // The body-format builder is disposed and dropped, not just cleared, so
        // getBodyFormatFieldBuilder later starts afresh.
        if (bodyFormatFieldBuilder != null) {
            bodyFormatFieldBuilder.dispose();
            bodyFormatFieldBuilder = null;
        }
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerProto.localReplyConfigDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerProto.localReplyConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                LocalReplyConfig.class, LocalReplyConfigBuilder.class);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return LocalReplyConfig.getDefaultInstance();
    }

    @Override
    public Message build() {
        LocalReplyConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public LocalReplyConfig buildPartial() {
        LocalReplyConfig result = new LocalReplyConfig(this);
        // Snapshot of the bits for the body-format check, taken before bit 0x1 is cleared below.
        int from_bitField0 = bitField0;
        if (mapperFieldBuilder == null) {
            if ((bitField0 & 0x00000001) != 0) {
                // Wraps the private copy read-only and clears bit 0x1, so the built message can
                // share the list. For example, after two mappers are parsed, bit 0x1 is set and
                // the list is wrapped; a third parsed mapper then triggers a fresh ArrayList copy
                // first.
                mappers = Collections.unmodifiableList(mappers);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.a = mappers;
        } else {
            // A field builder, when present, supplies its own built list.
            result.a = mapperFieldBuilder.build();
        }
        if (from_bitField0 != 0) {
            if ((from_bitField0 & 2) != 0) {
                // The body format is handed over only when bit 0x2 was set, taken from the nested
                // builder if one exists.
                result.b = bodyFormatFieldBuilder == null ? bodyFormat : (SubstitutionFormatString) bodyFormatFieldBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof LocalReplyConfig) {
            mergeFromConfig((LocalReplyConfig) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public void mergeFromConfig(LocalReplyConfig other) {
        // Merging the shared default instance changes nothing and fires no onChanged.
        if (other == LocalReplyConfig.getDefaultInstance())
            return;
        if (mapperFieldBuilder == null) {
            if (!other.a.isEmpty()) {
                // If this builder holds no mappers yet, the incoming list is shared rather than
                // copied, with bit 0x1 cleared so a later add copies it. Otherwise a private copy
                // is made once and the incoming mappers are appended after the existing ones; for
                // example, 2 held plus 3 incoming gives 5, in that order.
                if (mappers.isEmpty()) {
                    mappers = other.a;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    if ((bitField0 & 0x00000001) == 0) {
                        mappers = new ArrayList<ResponseMapper>(mappers);
                        bitField0 |= 0x00000001;
                    }
                    mappers.addAll(other.a);
                }
                onChanged();
            }
        } else {
            if (!other.a.isEmpty()) {
                // An empty field builder is disposed and the incoming list is adopted directly. A
                // fresh builder wrapping that list is created only when alwaysUseFieldBuilders is
                // set; otherwise mapperFieldBuilder ends up null.
                if (mapperFieldBuilder.isEmpty()) {
                    mapperFieldBuilder.dispose();
                    mapperFieldBuilder = null;
                    mappers = other.a;
                    bitField0 = (bitField0 & ~0x00000001);
                    RepeatedFieldBuilderV3 newFieldBuilder = null;
                    if (LocalReplyConfig.alwaysUseFieldBuilders) {
                        if (mapperFieldBuilder == null) {
                            mapperFieldBuilder = new RepeatedFieldBuilderV3<>(
                                    mappers,
                                    (bitField0 & 0x00000001) != 0,
                                    getParentForChildren(),
                                    isClean());
                            mappers = null;
                        }
                        newFieldBuilder = mapperFieldBuilder;
                    }
                    mapperFieldBuilder = newFieldBuilder;
                } else {
                    // A non-empty builder appends the incoming mappers after its own.
                    mapperFieldBuilder.addAllMessages(other.a);
                }
            }
        }
        if (other.hasBodyFormat()) {
            SubstitutionFormatString value = other.getBodyFormat();
            if (bodyFormatFieldBuilder == null) {
                // A non-default body format already held is merged field by field through the
                // nested builder; otherwise the incoming body format replaces it.
                if ((bitField0 & 0x00000002) != 0
                        && bodyFormat != null
                        && bodyFormat != SubstitutionFormatString.getDefaultInstance()) {
                    bitField0 |= 0x00000002;
                    onChanged();
                    ((SubstitutionFormatString.Builder) getBodyFormatFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    bodyFormat = value;
                }
            } else {
                bodyFormatFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000002;
            onChanged();
        }
        // Unknown fields of the other message are merged in too.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // Always true, so build throws only if the result's own isInitialized check fails.
        return true;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    public void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Raises a NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: repeated mappers
                    ResponseMapper m =
                            input.readMessage(
                                    ResponseMapper.parser(), extensionRegistry);
                    // Tag 10 is field 1, length-delimited, since (1 << 3) | 2 = 10. Each
                    // occurrence appends one parsed mapper, and a shared list is copied first when
                    // bit 0x1 is clear.
                    if (mapperFieldBuilder == null) {
                        if ((bitField0 & 0x00000001) == 0) {
                            mappers = new ArrayList<ResponseMapper>(mappers);
                            bitField0 |= 0x00000001;
                        }
                        mappers.add(m);
                    } else {
                        mapperFieldBuilder.addMessage(m);
                    }
                } else if (tag == 18) {
                    // field 2: body format
                    input.readMessage(
                            getBodyFormatFieldBuilder().getBuilder(),
                            extensionRegistry);
                    // Tag 18 is field 2, length-delimited, since (2 << 3) | 2 = 18. Repeated
                    // occurrences merge into the one nested body-format builder.
                    bitField0 |= 0x00000002;
                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    // Unknown tags are kept; a false return, as on an end-group tag, ends parsing.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Surfaces the I/O error that caused the parse failure, if there was one.
            throw e.unwrapIOException();
        } finally {
            // Notifies the parent even when parsing fails partway.
            onChanged();
        }
    }

    /**
     * Creates the nested builder lazily from the held body format, or from the default instance
     * when none is held, then nulls bodyFormat so the builder owns the value. Later calls return
     * that same builder.
     */
    public SingleFieldBuilderV3 getBodyFormatFieldBuilder() {
        if (bodyFormatFieldBuilder == null) {
            SubstitutionFormatString current;
            if (bodyFormatFieldBuilder == null) {
                current = bodyFormat;
                if (current == null) {
                    current = SubstitutionFormatString.getDefaultInstance();
                }
            } else {
                current = (SubstitutionFormatString) bodyFormatFieldBuilder.getMessage();
            }
            bodyFormatFieldBuilder = new SingleFieldBuilderV3<>(
                    current,
                    getParentForChildren(),
                    isClean());
            bodyFormat = null;
        }
        return bodyFormatFieldBuilder;
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (LocalReplyConfigBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (LocalReplyConfigBuilder) super.mergeUnknownFields(unknownFields);
    }

}
