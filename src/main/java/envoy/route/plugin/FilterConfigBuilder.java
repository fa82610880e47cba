/*
 * Builds a FilterConfig from three fields: an Any config and the flags isOptional and disabled.
 * Values arrive through mergeConfig, which mergeFrom calls for FilterConfig inputs, or through
 * parseFields, which mergeFrom calls for a CodedInputStream. bitField0_ uses bit 1 for config, bit
 * 2 for isOptional and bit 4 for disabled, and buildPartial copies only the fields whose bit is
 * set. The config lives in config_ until getConfigBuilder moves it into configBuilder_, and from
 * then on only the builder is read.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.FilterConfig;

import java.io.IOException;

public final class FilterConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Presence bits: 1 = config, 2 = isOptional, 4 = disabled
    public int bitField0_;
    /**
     * Plain config value; it is null when unset or after configBuilder_ takes ownership.
     */
    public Any config_;
    /**
     * Null until getConfigBuilder runs; afterwards it is the sole live holder of the config.
     */
    public SingleFieldBuilderV3 configBuilder_;
    /**
     * Copied to the message only while bit 2 is set.
     */
    public boolean isOptional_;
    /**
     * Copied to the message only while bit 4 is set.
     */
    public boolean disabled_;

    public FilterConfigBuilder() {
    }

    /**
     * The parent receives onChanged calls when this nested builder changes.
     */
    public FilterConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteComponentsProto.filterConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.filterConfigFieldAccessorTable.ensureFieldAccessorsInitialized(FilterConfig.class, FilterConfigBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FilterConfig.getDefaultInstance();
    }

    @Override
    public final FilterConfig buildPartial() {
        // An empty mask skips all copying, so the message keeps its defaults: no config and both
        // flags false.
        FilterConfig filterConfig = new FilterConfig(this);
        if (this.bitField0_ != 0) {
            int bits = this.bitField0_;
            if ((bits & 1) != 0) {
                // With a field builder present, config_ is null and the builder supplies the
                // value.
                if (this.configBuilder_ == null) {
                    filterConfig.config_ = this.config_;
                } else {
                    filterConfig.config_ = (Any)this.configBuilder_.build();
                }
            }

            if ((bits & 2) != 0) {
                filterConfig.isOptional_ = this.isOptional_;
            }

            if ((bits & 4) != 0) {
                filterConfig.disabled_ = this.disabled_;
            }
        }

        // onBuilt marks that a message was produced, so the next edit notifies the parent again.
        this.onBuilt();
        return filterConfig;
    }

    public final void resetFields() {
        // The base clear drops unknown fields; the lines after it restore every field and bit to
        // default.
        super.clear();
        this.bitField0_ = 0;
        this.config_ = null;
        if (this.configBuilder_ != null) {
            // The nested config builder is detached from this parent before it is discarded.
            this.configBuilder_.dispose();
            this.configBuilder_ = null;
        }

        this.isOptional_ = false;
        this.disabled_ = false;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Message build() {
        FilterConfig filterConfig = this.buildPartial();
        // The built message's own isInitialized decides the outcome; on failure an
        // uninitialized-message exception is thrown.
        if (filterConfig.isInitialized()) {
            return filterConfig;
        } else {
            throw newUninitializedMessageException(filterConfig);
        }
    }

    // Lazily switches the config field from a plain message to a field builder.
    public final SingleFieldBuilderV3 getConfigBuilder() {
        // The first call seeds a SingleFieldBuilderV3 from config_, or from the default Any when
        // it is null, then nulls config_ so the builder alone holds the value.
        if (this.configBuilder_ == null) {
            Any config;
            if (this.configBuilder_ == null) {
                config = this.config_;
                if (config == null) {
                    config = Any.getDefaultInstance();
                }
            } else {
                config = (Any)this.configBuilder_.getMessage();
            }

            this.configBuilder_ = new SingleFieldBuilderV3(config, this.getParentForChildren(), this.isClean());
            this.config_ = null;
        }

        return this.configBuilder_;
    }

    public final void mergeConfig(FilterConfig other) {
        // Merging the shared default instance changes nothing and is skipped.
        if (other != FilterConfig.getDefaultInstance()) {
            // A config present in other is merged even if it is the default Any, because presence
            // rather than value is tested.
            if (other.hasConfig()) {
                Any config = other.getConfig();
                if (this.configBuilder_ == null) {
                    // The incoming config goes through the field builder with
                    // Any.Builder.mergeFrom only when a non-default config is already held;
                    // otherwise it replaces config_ by reference.
                    if ((this.bitField0_ & 1) != 0 && this.config_ != null && this.config_ != Any.getDefaultInstance()) {
                        this.bitField0_ |= 1;
                        this.onChanged();
                        ((Any.Builder)this.getConfigBuilder().getBuilder()).mergeFrom(config);
                    } else {
                        this.config_ = config;
                    }
                } else {
                    // An existing field builder merges the incoming config in place.
                    this.configBuilder_.mergeFrom(config);
                }

                this.bitField0_ |= 1;
                this.onChanged();
            }

            // Only a true flag is merged, so merging a message whose isOptional is false never
            // clears a true value held here.
            if (other.getIsOptional()) {
                this.isOptional_ = other.getIsOptional();
                this.bitField0_ |= 2;
                this.onChanged();
            }

            // Same rule for disabled: false in other leaves the current value and bit 4 untouched.
            if (other.getDisabled()) {
                this.disabled_ = other.getDisabled();
                this.bitField0_ |= 4;
                this.onChanged();
            }

            // Unknown fields of other are merged as well, so data outside this schema is kept.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before reading.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;

            try {
                while(!done) {
                    try {
                        // Tags: 10 is field 1 length-delimited (config), 16 is field 2 varint
                        // (isOptional), and 24 = (3 << 3) | 0 is field 3 varint (disabled). A tag
                        // of 0 ends the input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 16) {
                                    if (tag != 24) {
                                        // Unrecognised tags are kept as unknown fields; a false
                                        // return, which signals an end-group tag, stops the loop.
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // Parsed flags overwrite unconditionally, unlike
                                        // mergeConfig, so a false on the wire does clear a true
                                        // flag and still sets its bit.
                                        this.disabled_ = input.readBool();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    this.isOptional_ = input.readBool();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                // Repeated occurrences of field 1 merge into the same config
                                // builder rather than replacing it.
                                input.readMessage(this.getConfigBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows an underlying IOException when there is one.
                        throw e.unwrapIOException();
                    }
                }
            } catch (Throwable t) {
                // Values read before the error stay in the builder, and the parent is still
                // notified before the exception propagates.
                this.onChanged();
                throw t;
            }

            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (FilterConfigBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FilterConfigBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A FilterConfig takes the typed merge; any other message takes the base class's
        // reflective merge.
        if (other instanceof FilterConfig) {
            this.mergeConfig((FilterConfig)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }
}
