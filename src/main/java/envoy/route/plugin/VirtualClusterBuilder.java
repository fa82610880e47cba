/*
 * Builds a VirtualCluster from a name and a repeated list of HeaderMatcher entries, filled by
 * mergeVirtualCluster or by parsing wire data. The headers are kept either as a plain list in
 * headers_ or, when headersBuilder_ is non-null, inside a RepeatedFieldBuilderV3, and each method
 * checks headersBuilder_ to pick the live store. headers_ is copy-on-write: it may be the
 * immutable empty list or a list shared with another message. Bit 1 of bitField0_ says this
 * builder owns a mutable ArrayList it may add to. buildPartial freezes the list before the message
 * receives it.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.VirtualCluster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VirtualClusterBuilder extends GeneratedMessageV3.Builder implements VirtualClusterOrBuilder {
    // Bit 1: headers_ is a private mutable copy; bit 2: name is set
    public int bitField0_;
    /**
     * When non-null this is the live header store, and headers_ is null or unused.
     */
    public RepeatedFieldBuilderV3 headersBuilder_;
    /**
     * Starts as the shared immutable empty list, so it must be copied into an ArrayList before any
     * add.
     */
    public List headers_ = Collections.emptyList();
    /**
     * This field is typed Object; the builder stores strings from parsing or the default, or
     * copies other.name_ as it stands.
     */
    public Object name_ = "";

    public VirtualClusterBuilder() {
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteComponentsProto.virtualClusterDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsProto.virtualClusterFieldAccessorTable.ensureFieldAccessorsInitialized(VirtualCluster.class, VirtualClusterBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return VirtualCluster.getDefaultInstance();
    }

    @Override
    public final VirtualCluster buildPartial() {
        VirtualCluster cluster = new VirtualCluster(this);
        // The owned ArrayList is wrapped read-only and bit 1 is cleared. The message and the
        // builder then share one list, and the next add copies it first instead of altering the
        // built message.
        if (this.headersBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
                this.headers_ = Collections.unmodifiableList(this.headers_);
                this.bitField0_ &= -2;
            }

            cluster.a = this.headers_;
        } else {
            // With a field builder, the builder produces the list stored on the message.
            cluster.a = this.headersBuilder_.build();
        }

        // The name is copied only when bit 2 is set; otherwise the message keeps its default name.
        if (this.bitField0_ != 0) {
            if ((this.bitField0_ & 2) != 0) {
                cluster.name_ = this.name_;
            }
        }

        this.onBuilt();
        return cluster;
    }

    public final void resetFields() {
        // The base clear resets unknown fields before the header and name state is restored.
        super.clear();
        this.bitField0_ = 0;
        // Without a field builder the list returns to the shared empty list. With one, the builder
        // is emptied in place and kept, and headers_ is nulled because the builder stays the live
        // store.
        if (this.headersBuilder_ == null) {
            this.headers_ = Collections.emptyList();
        } else {
            this.headers_ = null;
            this.headersBuilder_.clear();
        }

        this.bitField0_ &= -2;
        this.name_ = "";
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Message build() {
        VirtualCluster cluster = this.buildPartial();
        if (cluster.isInitialized()) {
            return cluster;
        } else {
            throw newUninitializedMessageException(cluster);
        }
    }

    public final void mergeVirtualCluster(VirtualCluster other) {
        // Merging the shared default instance is skipped, along with its onChanged calls.
        if (other != VirtualCluster.getDefaultInstance()) {
            if (this.headersBuilder_ == null) {
                if (!other.a.isEmpty()) {
                    // When this list is empty, other's list is shared by reference with bit 1
                    // cleared. Otherwise the current list is copied into a private ArrayList once
                    // and other's entries are appended, so 2 held plus 3 merged gives 5 entries in
                    // order.
                    if (this.headers_.isEmpty()) {
                        this.headers_ = other.a;
                        this.bitField0_ &= -2;
                    } else {
                        if ((this.bitField0_ & 1) == 0) {
                            this.headers_ = new ArrayList(this.headers_);
                            this.bitField0_ |= 1;
                        }

                        this.headers_.addAll(other.a);
                    }

                    this.onChanged();
                }
            } else if (!other.a.isEmpty()) {
                // An empty field builder is disposed, and other's list is taken directly instead
                // of being copied entry by entry.
                if (this.headersBuilder_.isEmpty()) {
                    this.headersBuilder_.dispose();
                    RepeatedFieldBuilderV3 replacement = null;
                    this.headersBuilder_ = null;
                    this.headers_ = other.a;
                    this.bitField0_ &= -2;
                    // Depending on VirtualCluster.access$500(), either a new
                    // RepeatedFieldBuilderV3 wraps the taken list, with bit 1 clear so the list is
                    // not marked as owned, or headersBuilder_ stays null and headers_ keeps the
                    // list.
                    if (VirtualCluster.access$500()) {
                        if (this.headersBuilder_ == null) {
                            this.headersBuilder_ = new RepeatedFieldBuilderV3(this.headers_, (this.bitField0_ & 1) != 0,
                                    this.getParentForChildren(), this.isClean());
                            this.headers_ = null;
                        }
                        replacement = this.headersBuilder_;
                    }
                    this.headersBuilder_ = replacement;
                } else {
                    // A non-empty field builder appends other's entries after its own.
                    this.headersBuilder_.addAllMessages(other.a);
                }
            }

            // An empty name in other counts as unset and leaves the current name alone.
            if (!other.getName().isEmpty()) {
                this.name_ = other.name_;
                this.bitField0_ |= 2;
                this.onChanged();
            }

            // Unknown fields of other are carried over too.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;

            try {
                while(!done) {
                    try {
                        // 18 = (2 << 3) | 2 is field 2 length-delimited (name), and 34 = (4 << 3)
                        // | 2 is field 4 length-delimited (a header matcher). A tag of 0 ends the
                        // input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            HeaderMatcher matcher;
                            if (tag != 18) {
                                if (tag != 34) {
                                    // Other tags are kept as unknown fields; a false return, which
                                    // signals an end-group tag, stops parsing.
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // Each occurrence of field 4 adds one matcher, so matchers
                                    // accumulate in wire order.
                                    matcher = (HeaderMatcher)input.readMessage(HeaderMatcher.parser(), extensionRegistry);
                                    if (this.headersBuilder_ == null) {
                                        // The copy-on-write step runs before the first add, so a
                                        // shared or immutable list is never modified.
                                        if ((this.bitField0_ & 1) == 0) {
                                            this.headers_ = new ArrayList(this.headers_);
                                            this.bitField0_ |= 1;
                                        }

                                        this.headers_.add(matcher);
                                    } else {
                                        this.headersBuilder_.addMessage(matcher);
                                    }
                                }
                            } else {
                                // readStringRequireUtf8 fails the parse on bytes that are not
                                // valid UTF-8; a later occurrence of field 2 replaces an earlier
                                // one.
                                this.name_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } catch (Throwable t) {
                // Matchers and the name read before the failure remain, and the parent is notified
                // before the exception escapes.
                this.onChanged();
                throw t;
            }

            this.onChanged();
        }
    }

    /**
     * The parent is notified through onChanged when this nested builder changes.
     */
    public VirtualClusterBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A VirtualCluster takes the typed merge; other messages use the base class's reflective
        // merge.
        if (other instanceof VirtualCluster) {
            this.mergeVirtualCluster((VirtualCluster)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return  super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.parseFields(input, extensionRegistry);
        return this;
    }

}
