/*
 * Assembles PathConfigSource messages from a path string and an optional WatchedDirectory
 * sub-message, with bitField flagging which of the two were set. Values arrive from readFields
 * parsing wire data or from merging another PathConfigSource, and buildPartial copies only flagged
 * fields into a new message. The watched directory sits either in the plain watchedDirectory field
 * or in a nested SingleFieldBuilderV3. Once getWatchedDirectoryFieldBuilder has run, that nested
 * builder owns the value and the plain field stays null.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.PathConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.WatchedDirectory;

import java.io.IOException;
import java.util.Objects;

public final class PathConfigSourceBuilder extends GeneratedMessageV3.Builder implements PathConfigSourceOrBuilder {

    /**
     * Bit 1 means path was set and bit 2 the watched directory; e.g. bitField 2 copies only the
     * watched directory into the built message.
     */
    public int bitField;
    /**
     * Starts as "" so an unset path reads as empty, never null.
     */
    public Object path;
    public WatchedDirectory watchedDirectory;
    /**
     * While this exists it owns the live value and watchedDirectory stays null.
     */
    public SingleFieldBuilderV3 watchedDirectoryFieldBuilder;

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return PathConfigSource.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return AggregatedConfigSourceProto.i;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AggregatedConfigSourceProto.j.ensureFieldAccessorsInitialized(PathConfigSource.class, PathConfigSourceBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * The nested builder is disposed and dropped, so a later access starts again from the default
     * WatchedDirectory.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.path = "";
        this.watchedDirectory = null;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.watchedDirectoryFieldBuilder;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.dispose();
            this.watchedDirectoryFieldBuilder = null;
        }
    }

    @Override
    public final Message build() {
        PathConfigSource buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final PathConfigSource buildPartial() {
        PathConfigSource pathConfigSource = new PathConfigSource(this);
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                pathConfigSource.a = this.path;
            }
            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.watchedDirectoryFieldBuilder;
                // Prefers the nested builder when present, because the plain field is null once
                // that builder owns the value.
                pathConfigSource.b = singleFieldBuilderV3 == null
                        ? this.watchedDirectory
                        : (WatchedDirectory) singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return pathConfigSource;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        readFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    // Reads tagged fields until the end of input or a tag that ends the message.
    public final void readFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        // A null registry fails with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        try {
            while (!done) {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag is (field number << 3) | wire type: 0 means end of input, 10 is field
                    // 1 length-delimited (path), and 18 is field 2 length-delimited (watched
                    // directory).
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.path = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 1;
                    } else if (readTag == 18) {
                        // Parsing into the nested builder merges repeated occurrences of field 2
                        // instead of replacing them, and forces that builder into existence.
                        codedInputStream.readMessage(getWatchedDirectoryFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing throws, so a parent is told about fields already written.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof PathConfigSource) {
            mergeFrom((PathConfigSource) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(PathConfigSource pathConfigSource) {
        // This is an identity test only: the shared default instance is skipped, while an equal
        // but distinct empty message still goes through the checks below.
        if (pathConfigSource == PathConfigSource.getDefaultInstance()) {
            return;
        }
        // An empty source path never overwrites; a non-empty one replaces the current path, so the
        // last non-empty merge wins.
        if (!pathConfigSource.getPath().isEmpty()) {
            this.path = pathConfigSource.a;
            this.bitField |= 1;
            onChanged();
        }
        if (pathConfigSource.hasWatchedDirectory()) {
            WatchedDirectory other = pathConfigSource.getWatchedDirectory();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.watchedDirectoryFieldBuilder;
            // There are three cases. An existing nested builder merges the incoming value. A set,
            // non-default plain value is moved into a new nested builder and merged, e.g. current
            // X with incoming Y gives X overlaid by Y. Otherwise the incoming value is taken as
            // is, since replacing an empty value equals merging into it.
            if (singleFieldBuilderV3 == null) {
                if ((this.bitField & 2) != 0) {
                    WatchedDirectory current = this.watchedDirectory;
                    if (current != null && current != WatchedDirectory.getDefaultInstance()) {
                        this.bitField |= 2;
                        onChanged();
                        ((WatchedDirectoryBuilder) getWatchedDirectoryFieldBuilder().getBuilder()).mergeFrom(other);
                    } else {
                        this.watchedDirectory = other;
                    }
                } else {
                    this.watchedDirectory = other;
                }
            } else {
                singleFieldBuilderV3.mergeFrom(other);
            }
            this.bitField |= 2;
            onChanged();
        }
        // Unknown fields from the source are merged after the known ones.
        mergeUnknownFields(pathConfigSource.getUnknownFields());
        onChanged();
    }

    /**
     * Seeds the nested builder with the current value, or with the default instance when none was
     * set. It then nulls the plain field so only one copy is live, and passes this builder's clean
     * state down.
     */
    public final SingleFieldBuilderV3 getWatchedDirectoryFieldBuilder() {
        if (this.watchedDirectoryFieldBuilder == null) {
            WatchedDirectory current = this.watchedDirectory;
            if (current == null) {
                current = WatchedDirectory.getDefaultInstance();
            }
            this.watchedDirectoryFieldBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
            this.watchedDirectory = null;
        }
        return this.watchedDirectoryFieldBuilder;
    }

    public PathConfigSourceBuilder() {
        this.path = "";
    }

    public PathConfigSourceBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.path = "";
    }
}
