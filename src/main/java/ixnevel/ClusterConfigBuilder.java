/*
 * Accumulates a repeated string field of a ClusterConfig message, filled either by merging another
 * ClusterConfig or by reading protobuf wire data, and produces the message in buildPartial. The
 * clusters list and presenceBits are the state these paths share. Each path that appends first
 * makes sure the list is modifiable, copying it when needed, and sets bit 1 so that buildPartial
 * hands the list to the message. Building freezes the list while the builder keeps its reference,
 * so later appends work on a copy rather than on the built message's list.
 */
package ixnevel;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.aggregate.v2alpha.ClusterConfig;

import java.io.IOException;

public final class ClusterConfigBuilder
    extends GeneratedMessageV3.Builder
    implements MessageOrBuilder
{
    @Override
    public final ClusterConfig buildPartial() {
        var config = new ClusterConfig(this);
        int bits = presenceBits;
        if (bits != 0) {
            // Bit 1 is set only by merge or parse, so a builder that never received entries leaves
            // the message's list as the ClusterConfig constructor set it.
            if ((bits & 1) != 0) {
                clusters.makeImmutable();
                config.a = clusters;
            }
        }
        onBuilt();
        return config;
    }

    public final void mergeConfig(ClusterConfig other) {
        // The shared default instance carries no clusters and no unknown fields, so merging it is
        // skipped entirely.
        if (other == ClusterConfig.getDefaultInstance()) return;
        if (!other.a.isEmpty()) {
            // When this builder holds no entries yet, the other message's list is adopted by
            // reference instead of copied; if that list reports itself unmodifiable, the next
            // append here copies it first.
            if (clusters.isEmpty()) {
                clusters = other.a;
                presenceBits |= 1;
            } else {
                // A list that reports itself unmodifiable, such as one frozen by buildPartial, is
                // copied into a fresh LazyStringArrayList before the append.
                if (!clusters.isModifiable()) clusters = new LazyStringArrayList(clusters);
                presenceBits |= 1;
                clusters.addAll(other.a);
            }
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Message build() {
        var config = buildPartial();
        // buildPartial performs no validation, so this adds the initialization check and throws
        // the standard uninitialized-message exception when it fails.
        if (!config.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(config);
        return config;
    }

    @Override
    public final boolean isInitialized() { return true; }

    public final void readFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // Calling getClass on the registry throws NullPointerException when it is null, before any
        // input is consumed.
        registry.getClass();
        boolean done = false;
        try {
            while (!done) {
                // A tag of 0 means end of input; tag 10 is field 1 with wire type 2 (1 << 3 | 2 =
                // 10), the length-delimited encoding of one string entry.
                int tag = stream.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        var s = stream.readStringRequireUtf8();
                        if (!clusters.isModifiable()) clusters = new LazyStringArrayList(clusters);
                        presenceBits |= 1;
                        clusters.add(s);
                    } else {
                        // Any other tag is kept as an unknown field; parseUnknownField returns
                        // false on an end-group tag, which also ends the loop.
                        if (!super.parseUnknownField(stream, registry, tag)) done = true;
                    }
                } else done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs on success and on failure, so entries read before an error stay in the builder
            // and the change is still reported.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        presenceBits = 0;
        // Replaces the list with the shared empty one rather than clearing it in place, since the
        // old list may already belong to a built message.
        clusters = LazyStringArrayList.emptyList();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() { return ClusterConfig.getDefaultInstance(); }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() { return ClusterProto.descriptor; }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ClusterProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ClusterConfig.class, ixnevel.ClusterConfigBuilder.class);
    }

    public ClusterConfigBuilder() { clusters = LazyStringArrayList.emptyList(); }

    public ClusterConfigBuilder(GeneratedMessageV3.BuilderParent parent) { super(parent); }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ClusterConfig) {
            var config = (ClusterConfig) other;
            mergeConfig(config);
            return this;
        }
        return super.mergeFrom(other);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        readFromStream(stream, registry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) { return super.setUnknownFields(fields); }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) { return super.mergeUnknownFields(fields); }

    // Bit 1 marks the clusters list as set on this builder.
    public int presenceBits;

    public LazyStringArrayList clusters = LazyStringArrayList.emptyList();
}
