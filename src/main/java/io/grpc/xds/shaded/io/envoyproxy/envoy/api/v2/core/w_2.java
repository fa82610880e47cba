/*
 * Builds GrpcService.GoogleGrpc messages from six fields, each kept either as a plain value or,
 * once its nested builder is requested, inside a field builder. The bits in a record which fields
 * have been set and whether the call-credentials list is a private mutable copy. Values arrive
 * through f, which merges another message, or through g, which parses the wire format tag by tag;
 * both write the same fields and bits. buildPartial copies only the fields whose bits are set into
 * a new message, build adds the initialization check, and b (reached through clear) restores
 * defaults and disposes any nested builders.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class w_2 extends GeneratedMessageV3.Builder implements v0_2 {
    // Presence and mutability bits of the fields below
    public int a;
    /**
     * Channel credentials kept as a plain message until c() moves them into the field builder d;
     * from then on d holds the value and this field stays null.
     */
    public GrpcService.GoogleGrpc.ChannelCredentials c;
    public SingleFieldBuilderV3 d;
    /**
     * Builder for the repeated call credentials; while it is null the list e holds the entries
     * instead, and whenever it is reset or created here e is set to null.
     */
    public RepeatedFieldBuilderV3 f;
    /**
     * Config struct, kept as a plain message until e() moves it into the field builder j, after
     * which it stays null.
     */
    public Struct i;
    public SingleFieldBuilderV3 j;
    public Object b = "";
    /**
     * Starts as the shared immutable empty list, so it must be copied into an ArrayList (setting
     * bit 4) before anything is appended to it.
     */
    public List e = Collections.emptyList();
    public Object g = "";
    public Object h = "";

    public w_2() {}

    @Override
    public final GrpcService.GoogleGrpc buildPartial() {
        GrpcService.GoogleGrpc grpc = new GrpcService.GoogleGrpc(this);
        RepeatedFieldBuilderV3 callCredentialsBuilder = this.f;
        if (callCredentialsBuilder == null) {
            // The list is frozen and handed to the message, and bit 4 is cleared so that a later
            // append in this builder copies it again instead of changing the list the message now
            // shares.
            if ((this.a & 4) != 0) {
                e = Collections.unmodifiableList(e);
                this.a &= ~4;
            }
            grpc.callCredentials_ = e;
        } else {
            grpc.callCredentials_ = callCredentialsBuilder.build();
        }
        // Only fields whose presence bit is set are copied; the others are left as the new message
        // has them.
        int bits = this.a;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                grpc.targetUri_ = b;
            }
            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 channelCredentialsBuilder = this.d;
                // Takes the field builder's built value when c() has created one, since c is null
                // from that point on.
                grpc.channelCredentials_ = channelCredentialsBuilder == null ? c : (GrpcService.GoogleGrpc.ChannelCredentials) channelCredentialsBuilder.build();
            }
            if ((bits & 8) != 0) {
                grpc.statPrefix_ = g;
            }
            if ((bits & 0x10) != 0) {
                grpc.credentialsFactoryName_ = h;
            }
            if ((bits & 0x20) != 0) {
                SingleFieldBuilderV3 configBuilder = this.j;
                grpc.config_ = configBuilder == null ? i : (Struct) configBuilder.build();
            }
        }
        onBuilt();
        return grpc;
    }

    // Resets every field to its default value
    public final void b() {
        super.clear();
        a = 0;
        b = "";
        c = null;
        // Disposing the nested builder before dropping it detaches it from this builder, so later
        // edits through it no longer reach here.
        SingleFieldBuilderV3 channelCredentialsBuilder = this.d;
        if (channelCredentialsBuilder != null) {
            channelCredentialsBuilder.dispose();
            this.d = null;
        }
        RepeatedFieldBuilderV3 callCredentialsBuilder = this.f;
        // A repeated builder that exists is cleared in place and e stays null, so only one of the
        // two holds the list.
        if (callCredentialsBuilder == null) {
            e = Collections.emptyList();
        } else {
            e = null;
            callCredentialsBuilder.clear();
        }
        // The empty list is shared and immutable, so the mutability bit has to be off.
        a &= ~4;
        g = "";
        h = "";
        i = null;
        SingleFieldBuilderV3 configBuilder = this.j;
        if (configBuilder != null) {
            configBuilder.dispose();
            this.j = null;
        }
    }

    @Override
    public final Message build() {
        GrpcService.GoogleGrpc grpc = buildPartial();
        if (!grpc.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(grpc);
        }
        return grpc;
    }

    // Lazily creates the field builder for the channel credentials
    public final SingleFieldBuilderV3 c() {
        // Seeds the new field builder with the current plain value, or with the default instance
        // when none was set, then nulls c so the builder is the only holder.
        SingleFieldBuilderV3 channelCredentialsBuilder = this.d;
        if (channelCredentialsBuilder == null) {
            GrpcService.GoogleGrpc.ChannelCredentials channelCredentials;
            if (channelCredentialsBuilder == null) {
                channelCredentials = this.c;
                if (channelCredentials == null) {
                    channelCredentials = GrpcService.GoogleGrpc.ChannelCredentials.getDefaultInstance();
                }
            } else {
                channelCredentials = (GrpcService.GoogleGrpc.ChannelCredentials) channelCredentialsBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.d = new SingleFieldBuilderV3<>(channelCredentials, parentForChildren, clean);
            this.c = null;
        }
        return this.d;
    }

    // Lazily creates the field builder for the config struct
    public final SingleFieldBuilderV3 e() {
        SingleFieldBuilderV3 configBuilder = this.j;
        if (configBuilder == null) {
            Struct config;
            if (configBuilder == null) {
                config = this.i;
                if (config == null) {
                    config = Struct.getDefaultInstance();
                }
            } else {
                config = (Struct) configBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.j = new SingleFieldBuilderV3<>(config, parentForChildren, clean);
            this.i = null;
        }
        return this.j;
    }

    // Merges the set fields of the given message into this builder
    public final void f(GrpcService.GoogleGrpc grpc) {
        // Merging the default instance changes nothing, so it returns before touching any bits or
        // notifying listeners.
        if (grpc == GrpcService.GoogleGrpc.getDefaultInstance()) {
            return;
        }
        // An empty string in the source never overwrites this builder's value; the same rule
        // applies to the stat prefix and the credentials factory name below.
        boolean empty = grpc.getTargetUri().isEmpty();
        boolean mutable = true;
        if (!empty) {
            b = grpc.targetUri_;
            a |= 1;
            onChanged();
        }
        // With no field builder, an incoming value replaces c when no value is present or the
        // present one is the default instance, and otherwise goes to the nested builder's g; with
        // a field builder in use it is merged there.
        if (grpc.hasChannelCredentials()) {
            GrpcService.GoogleGrpc.ChannelCredentials channelCredentials = grpc.getChannelCredentials();
            SingleFieldBuilderV3 channelCredentialsBuilder = this.d;
            if (channelCredentialsBuilder == null) {
                if ((a & 2) != 0) {
                    GrpcService.GoogleGrpc.ChannelCredentials current = this.c;
                    if (current != null && current != GrpcService.GoogleGrpc.ChannelCredentials.getDefaultInstance()) {
                        a |= 2;
                        onChanged();
                        ((n0_2) c().getBuilder()).g(channelCredentials);
                    } else {
                        this.c = channelCredentials;
                    }
                } else {
                    this.c = channelCredentials;
                }
            } else {
                channelCredentialsBuilder.mergeFrom(channelCredentials);
            }
            a |= 2;
            onChanged();
        }
        // With no repeated builder, an empty local list adopts the source list directly with bit 4
        // cleared, so nothing is copied until a later append; a non-empty one is copied once into
        // an ArrayList and extended. Example: local [A] merged with [B, C] gives a private [A, B,
        // C].
        if (f == null) {
            if (!grpc.callCredentials_.isEmpty()) {
                if (e.isEmpty()) {
                    e = grpc.callCredentials_;
                    a &= ~4;
                } else {
                    if ((a & 4) == 0) {
                        e = new ArrayList<>(e);
                        a |= 4;
                    }
                    e.addAll(grpc.callCredentials_);
                }
                onChanged();
            }
        } else if (!grpc.callCredentials_.isEmpty()) {
            // An empty repeated builder is dropped and the source list taken as e; whether a new
            // repeated builder then wraps it depends on GrpcService.GoogleGrpc.d().
            if (f.isEmpty()) {
                f.dispose();
                RepeatedFieldBuilderV3 newBuilder = null;
                f = null;
                e = grpc.callCredentials_;
                a &= ~4;
                if (GrpcService.GoogleGrpc.d()) {
                    if (f == null) {
                        f = new RepeatedFieldBuilderV3<>(e, (a & 4) == 0 ? false : mutable, getParentForChildren(), isClean());
                        e = null;
                    }
                    newBuilder = f;
                }
                f = newBuilder;
            } else {
                f.addAllMessages(grpc.callCredentials_);
            }
        }
        if (!grpc.getStatPrefix().isEmpty()) {
            g = grpc.statPrefix_;
            a |= 8;
            onChanged();
        }
        if (!grpc.getCredentialsFactoryName().isEmpty()) {
            h = grpc.credentialsFactoryName_;
            a |= 0x10;
            onChanged();
        }
        // Follows the channel-credentials rule, with an existing non-default struct merged through
        // Struct.Builder.mergeFrom.
        if (grpc.hasConfig()) {
            Struct config = grpc.getConfig();
            SingleFieldBuilderV3 configBuilder = this.j;
            if (configBuilder == null) {
                if ((a & 0x20) != 0) {
                    Struct current = this.i;
                    if (current != null && current != Struct.getDefaultInstance()) {
                        a |= 0x20;
                        onChanged();
                        ((Struct.Builder) e().getBuilder()).mergeFrom(config);
                    } else {
                        this.i = config;
                    }
                } else {
                    this.i = config;
                }
            } else {
                configBuilder.mergeFrom(config);
            }
            a |= 0x20;
            onChanged();
        }
        // Unknown fields of the source are carried over as well, so data this builder cannot name
        // is kept.
        w_2 builder = (w_2) super.mergeUnknownFields(grpc.getUnknownFields());
        onChanged();
    }

    // Reads the fields tag by tag until the end of the stream
    public final void g(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        // A null extension registry fails here with NullPointerException before any input is read.
        lite.getClass();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    // A tag is field number times 8 plus wire type; all six fields are
                    // length-delimited (type 2), so field 1 is 10, field 2 is 18 and so on up to
                    // field 6 at 50. A tag of 0 marks the end of input.
                    int readTag = stream.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            b = stream.readStringRequireUtf8();
                            a |= 1;
                            continue;
                        }
                        if (readTag == 18) {
                            // Reading into the nested builder means a second occurrence of field 2
                            // merges into the first instead of replacing it; field 6 behaves the
                            // same way.
                            stream.readMessage(c().getBuilder(), lite);
                            a |= 2;
                            continue;
                        }
                        if (readTag == 26) {
                            GrpcService.GoogleGrpc.CallCredentials credentials = stream.readMessage(GrpcService.GoogleGrpc.CallCredentials.parser(),
                                    lite);
                            RepeatedFieldBuilderV3 callCredentialsBuilder = this.f;
                            if (callCredentialsBuilder == null) {
                                // Copies on the first append, because the list may be shared with
                                // a built message or be the empty constant.
                                if ((a & 4) == 0) {
                                    this.e = new ArrayList<>(this.e);
                                    a |= 4;
                                }
                                this.e.add(credentials);
                                continue;
                            }
                            callCredentialsBuilder.addMessage(credentials);
                            continue;
                        }
                        if (readTag == 34) {
                            g = stream.readStringRequireUtf8();
                            a |= 8;
                            continue;
                        }
                        if (readTag == 42) {
                            h = stream.readStringRequireUtf8();
                            a |= 0x10;
                            continue;
                        }
                        if (readTag == 50) {
                            stream.readMessage(e().getBuilder(), lite);
                            a |= 0x20;
                            continue;
                        }
                        // Unrecognized tags are stored as unknown fields; a false result (such as
                        // an end-group tag) ends the loop just as tag 0 does.
                        if (super.parseUnknownField(stream, lite, readTag)) {
                            continue;
                        }
                    }
                    done = 1;
                } catch (InvalidProtocolBufferException e) {
                    // Unwrapping lets an IOException that caused the parse failure surface as
                    // itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Whatever was read before the failure stays in the builder, and listeners are
                // still notified before the exception propagates.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GrpcService.GoogleGrpc.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return xds.builders.GrpcServiceOuterClass.internal_static_envoy_api_v2_core_GrpcService_GoogleGrpc_descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return xds.builders.GrpcServiceOuterClass.internal_static_envoy_api_v2_core_GrpcService_GoogleGrpc_fieldAccessorTable.ensureFieldAccessorsInitialized(GrpcService.GoogleGrpc.class, w_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
            throws IOException {
        g(stream, lite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (w_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (w_2) super.mergeUnknownFields(set);
    }

    public w_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof GrpcService.GoogleGrpc) {
            f((GrpcService.GoogleGrpc) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
