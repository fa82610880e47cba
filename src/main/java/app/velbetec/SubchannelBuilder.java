/*
 * Builds and parses the channelz Subchannel message. It holds two singular nested messages, a
 * SubchannelRef and a ChannelData, and three repeated lists of ChannelRef, SubchannelRef and
 * SocketRef entries. A singular field is kept as a plain message until getRefBuilder or
 * getDataBuilder moves it into a SingleFieldBuilderV3 that then holds it alone. Each list is kept
 * either as a List, which may be shared and is copied before its first write, or as a
 * RepeatedFieldBuilderV3. bitField0 records which singular fields are present and which lists are
 * private copies. mergeSubchannel, mergeFromStream and buildPartial all branch on the active form
 * of each field.
 */
package app.velbetec;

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

import io.grpc.channelz.v1.ChannelData;
import io.grpc.channelz.v1.ChannelRef;
import io.grpc.channelz.v1.SocketRef;
import io.grpc.channelz.v1.Subchannel;
import io.grpc.channelz.v1.SubchannelRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubchannelBuilder extends GeneratedMessageV3.Builder implements SubchannelOrBuilder {
    // Bit 1: ref set, bit 2: data set, bits 4/8/16: the matching list is a private mutable copy.
    public int bitField0;
    public RepeatedFieldBuilderV3 channelRefsBuilder;
    /**
     * Holds the data value only while dataBuilder is null; getDataBuilder moves it into the field
     * builder and sets this to null.
     */
    public ChannelData data;
    public SingleFieldBuilderV3 dataBuilder;
    public RepeatedFieldBuilderV3 socketRefsBuilder;
    public RepeatedFieldBuilderV3 subchannelRefsBuilder;
    /**
     * Holds the ref value only while refBuilder is null; getRefBuilder moves it into the field
     * builder and sets this to null.
     */
    public SubchannelRef ref;
    public SingleFieldBuilderV3 refBuilder;
    /**
     * Each list starts as the shared immutable empty list and may alias a merged message's list.
     * It is copied before mutation whenever its bit (4, 8 or 16) is clear.
     */
    public List channelRefs = Collections.emptyList();
    public List subchannelRefs = Collections.emptyList();
    public List socketRefs = Collections.emptyList();

    /**
     * Merges one field at a time. Present singular messages are merged into any existing value,
     * and lists are appended after the current contents. The default instance is skipped entirely.
     */
    public final void mergeSubchannel(Subchannel subchannel) {
        if (subchannel == Subchannel.getDefaultInstance()) {
            return;
        }
        // Presence is checked with hasRef, so an unset ref in the source leaves this builder's ref
        // untouched.
        if (subchannel.hasRef()) {
            SubchannelRef subchannelRef = subchannel.getRef();
            SingleFieldBuilderV3 refFieldBuilder = this.refBuilder;
            if (refFieldBuilder == null) {
                // An existing ref that is not the default is merged field by field through a field
                // builder. An absent or default one is simply replaced by the incoming message.
                if ((this.bitField0 & 1) != 0) {
                    SubchannelRef existingRef = this.ref;
                    if (existingRef != null && existingRef != SubchannelRef.getDefaultInstance()) {
                        this.bitField0 |= 1;
                        onChanged();
                        ((SubchannelRefBuilder) getRefBuilder().getBuilder()).mergeSubchannelRef(subchannelRef);
                    } else {
                        this.ref = subchannelRef;
                    }
                } else {
                    this.ref = subchannelRef;
                }
            } else {
                // When a field builder is already active, the merge is handed to it so that its
                // nested builder stays in use.
                refFieldBuilder.mergeFrom(subchannelRef);
            }
            // Set on every path, since the field is present after a merge whichever branch ran.
            this.bitField0 |= 1;
            onChanged();
        }
        if (subchannel.hasData()) {
            ChannelData channelData = subchannel.getData();
            SingleFieldBuilderV3 dataFieldBuilder = this.dataBuilder;
            if (dataFieldBuilder == null) {
                // Same rule as for ref: existing data that is not the default is merged through
                // getDataBuilder; otherwise it is replaced.
                if ((this.bitField0 & 2) != 0) {
                    ChannelData existingData = this.data;
                    if (existingData != null && existingData != ChannelData.getDefaultInstance()) {
                        this.bitField0 |= 2;
                        onChanged();
                        ((ChannelDataBuilder) getDataBuilder().getBuilder()).mergeChannelData(channelData);
                    } else {
                        this.data = channelData;
                    }
                } else {
                    this.data = channelData;
                }
            } else {
                // When the data field builder is active, the merge goes through it.
                dataFieldBuilder.mergeFrom(channelData);
            }
            this.bitField0 |= 2;
            onChanged();
        }
        // All three lists follow one pattern: alias the source list when this side is empty, copy
        // and then append otherwise, or hand off to the repeated field builder when one exists.
        // Channel refs use copy bit 4, which is cleared with mask -5, the complement of 4.
        if (this.channelRefsBuilder == null) {
            if (!subchannel.c.isEmpty()) {
                // Example: empty merged with [r1] aliases the source list and keeps bit 4 clear. A
                // later merge of [r2] copies into a new ArrayList, sets bit 4, and gives [r1, r2].
                if (this.channelRefs.isEmpty()) {
                    this.channelRefs = subchannel.c;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) == 0) {
                        this.channelRefs = new ArrayList(this.channelRefs);
                        this.bitField0 |= 4;
                    }
                    this.channelRefs.addAll(subchannel.c);
                }
                onChanged();
            }
        } else if (!subchannel.c.isEmpty()) {
            // An empty repeated builder is disposed and replaced by the aliased list. The
            // access$800 result decides whether a new field builder wraps that list again.
            if (this.channelRefsBuilder.isEmpty()) {
                this.channelRefsBuilder.dispose();
                this.channelRefsBuilder = null;
                this.channelRefs = subchannel.c;
                this.bitField0 &= -5;
                RepeatedFieldBuilderV3 replacement = null;
                if (Subchannel.access$800()) {
                    if (this.channelRefsBuilder == null) {
                        // Bit 4 was just cleared, so the new builder is told the list is not its
                        // own to mutate.
                        this.channelRefsBuilder = new RepeatedFieldBuilderV3(this.channelRefs, (this.bitField0 & 4) != 0, getParentForChildren(), isClean());
                        this.channelRefs = null;
                    }
                    replacement = this.channelRefsBuilder;
                }
                this.channelRefsBuilder = replacement;
            } else {
                // A non-empty repeated builder appends the incoming refs after its current ones.
                this.channelRefsBuilder.addAllMessages(subchannel.c);
            }
        }
        // Subchannel refs follow the same pattern, using copy bit 8 and mask -9.
        if (this.subchannelRefsBuilder == null) {
            if (!subchannel.d.isEmpty()) {
                if (this.subchannelRefs.isEmpty()) {
                    this.subchannelRefs = subchannel.d;
                    this.bitField0 &= -9;
                } else {
                    if ((this.bitField0 & 8) == 0) {
                        this.subchannelRefs = new ArrayList(this.subchannelRefs);
                        this.bitField0 |= 8;
                    }
                    this.subchannelRefs.addAll(subchannel.d);
                }
                onChanged();
            }
        } else if (!subchannel.d.isEmpty()) {
            if (this.subchannelRefsBuilder.isEmpty()) {
                this.subchannelRefsBuilder.dispose();
                this.subchannelRefsBuilder = null;
                this.subchannelRefs = subchannel.d;
                this.bitField0 &= -9;
                RepeatedFieldBuilderV3 replacement = null;
                if (Subchannel.access$900()) {
                    if (this.subchannelRefsBuilder == null) {
                        // Bit 8 was just cleared, so the new builder is told the aliased list is
                        // not its own.
                        this.subchannelRefsBuilder = new RepeatedFieldBuilderV3(this.subchannelRefs, (this.bitField0 & 8) != 0, getParentForChildren(), isClean());
                        this.subchannelRefs = null;
                    }
                    replacement = this.subchannelRefsBuilder;
                }
                this.subchannelRefsBuilder = replacement;
            } else {
                this.subchannelRefsBuilder.addAllMessages(subchannel.d);
            }
        }
        // Socket refs follow the same pattern, using copy bit 16 and mask -17.
        if (this.socketRefsBuilder == null) {
            if (!subchannel.e.isEmpty()) {
                if (this.socketRefs.isEmpty()) {
                    this.socketRefs = subchannel.e;
                    this.bitField0 &= -17;
                } else {
                    if ((this.bitField0 & 16) == 0) {
                        this.socketRefs = new ArrayList(this.socketRefs);
                        this.bitField0 |= 16;
                    }
                    this.socketRefs.addAll(subchannel.e);
                }
                onChanged();
            }
        } else if (!subchannel.e.isEmpty()) {
            if (this.socketRefsBuilder.isEmpty()) {
                this.socketRefsBuilder.dispose();
                this.socketRefsBuilder = null;
                this.socketRefs = subchannel.e;
                this.bitField0 &= -17;
                RepeatedFieldBuilderV3 replacement = null;
                if (Subchannel.access$1000()) {
                    if (this.socketRefsBuilder == null) {
                        // Bit 16 was just cleared, so the new builder is told the aliased list is
                        // not its own.
                        this.socketRefsBuilder = new RepeatedFieldBuilderV3(this.socketRefs, (this.bitField0 & 16) != 0, getParentForChildren(), isClean());
                        this.socketRefs = null;
                    }
                    replacement = this.socketRefsBuilder;
                }
                this.socketRefsBuilder = replacement;
            } else {
                this.socketRefsBuilder.addAllMessages(subchannel.e);
            }
        }
        // Unknown fields from the source are merged last, and onChanged runs even when only they
        // differed.
        mergeUnknownFields(subchannel.getUnknownFields());
        onChanged();
    }

    public SubchannelBuilder() {
    }

    /**
     * The parent link lets this builder report its changes upward when it is nested inside another
     * builder.
     */
    public SubchannelBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final Message build() {
        Subchannel buildPartial = buildPartial();
        // The check runs on the built message; this builder's isInitialized always returns true.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final Subchannel buildPartial() {
        Subchannel subchannel = new Subchannel(this);
        // Each private list is frozen into an unmodifiable view and its bit is cleared before it
        // goes into the message. The builder and message then share it, so the next write here
        // copies it again.
        if (this.channelRefsBuilder == null) {
            if ((this.bitField0 & 4) != 0) {
                this.channelRefs = Collections.unmodifiableList(this.channelRefs);
                this.bitField0 &= -5;
            }
            subchannel.c = this.channelRefs;
        } else {
            // A repeated field builder produces the list from the messages it currently holds.
            subchannel.c = this.channelRefsBuilder.build();
        }
        if (this.subchannelRefsBuilder == null) {
            if ((this.bitField0 & 8) != 0) {
                this.subchannelRefs = Collections.unmodifiableList(this.subchannelRefs);
                this.bitField0 &= -9;
            }
            subchannel.d = this.subchannelRefs;
        } else {
            subchannel.d = this.subchannelRefsBuilder.build();
        }
        if (this.socketRefsBuilder == null) {
            if ((this.bitField0 & 16) != 0) {
                this.socketRefs = Collections.unmodifiableList(this.socketRefs);
                this.bitField0 &= -17;
            }
            subchannel.e = this.socketRefs;
        } else {
            subchannel.e = this.socketRefsBuilder.build();
        }
        int bits = this.bitField0;
        // Singular fields are copied only when their presence bit is set. The value comes from the
        // field builder if one exists, otherwise from the plain field.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                SingleFieldBuilderV3 refFieldBuilder = this.refBuilder;
                subchannel.a = refFieldBuilder == null ? this.ref : (SubchannelRef) refFieldBuilder.build();
            }
            if ((this.bitField0 & 2) != 0) {
                SingleFieldBuilderV3 dataFieldBuilder = this.dataBuilder;
                subchannel.b = dataFieldBuilder == null ? this.data : (ChannelData) dataFieldBuilder.build();
            }
        }
        onBuilt();
        return subchannel;
    }

    public final void resetFields() {
        // super.clear clears the unknown fields held by the base builder before the local state is
        // reset.
        super.clear();
        this.bitField0 = 0;
        this.ref = null;
        SingleFieldBuilderV3 refFieldBuilder = this.refBuilder;
        // Singular field builders are disposed and dropped, so the next getRefBuilder or
        // getDataBuilder starts again from the default instance.
        if (refFieldBuilder != null) {
            refFieldBuilder.dispose();
            this.refBuilder = null;
        }
        this.data = null;
        SingleFieldBuilderV3 dataFieldBuilder = this.dataBuilder;
        if (dataFieldBuilder != null) {
            dataFieldBuilder.dispose();
            this.dataBuilder = null;
        }
        // Unlike the singular ones, list field builders are kept and cleared in place, and the
        // list field stays null while they exist.
        if (this.channelRefsBuilder == null) {
            this.channelRefs = Collections.emptyList();
        } else {
            this.channelRefs = null;
            this.channelRefsBuilder.clear();
        }
        this.bitField0 &= -5;
        if (this.subchannelRefsBuilder == null) {
            this.subchannelRefs = Collections.emptyList();
        } else {
            this.subchannelRefs = null;
            this.subchannelRefsBuilder.clear();
        }
        this.bitField0 &= -9;
        if (this.socketRefsBuilder == null) {
            this.socketRefs = Collections.emptyList();
        } else {
            this.socketRefs = null;
            this.socketRefsBuilder.clear();
        }
        this.bitField0 &= -17;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzDescriptors.c;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Subchannel.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ChannelzDescriptors.d.ensureFieldAccessorsInitialized(Subchannel.class, SubchannelBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so build never fails because of this builder's own state.
        return true;
    }

    /**
     * Lazily switches ref to field-builder form. The current plain value, or the default instance
     * when unset, seeds a SingleFieldBuilderV3 with this builder as parent. ref is then set to
     * null, so the field builder holds the value alone from then on.
     */
    public final SingleFieldBuilderV3 getRefBuilder() {
        SingleFieldBuilderV3 refFieldBuilder = this.refBuilder;
        if (refFieldBuilder == null) {
            SubchannelRef subchannelRef;
            if (refFieldBuilder == null) {
                subchannelRef = this.ref;
                if (subchannelRef == null) {
                    subchannelRef = SubchannelRef.getDefaultInstance();
                }
            } else {
                subchannelRef = (SubchannelRef) refFieldBuilder.getMessage();
            }
            // isClean passes this builder's current clean state to the child, which affects
            // whether the child's changes are reported upward.
            this.refBuilder = new SingleFieldBuilderV3(subchannelRef, getParentForChildren(), isClean());
            this.ref = null;
        }
        return this.refBuilder;
    }

    /**
     * Performs the same lazy switch as getRefBuilder, for the data field: the plain value or
     * default seeds the field builder, and data is set to null.
     */
    public final SingleFieldBuilderV3 getDataBuilder() {
        SingleFieldBuilderV3 dataFieldBuilder = this.dataBuilder;
        if (dataFieldBuilder == null) {
            ChannelData channelData;
            if (dataFieldBuilder == null) {
                channelData = this.data;
                if (channelData == null) {
                    channelData = ChannelData.getDefaultInstance();
                }
            } else {
                channelData = (ChannelData) dataFieldBuilder.getMessage();
            }
            this.dataBuilder = new SingleFieldBuilderV3(channelData, getParentForChildren(), isClean());
            this.data = null;
        }
        return this.dataBuilder;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SubchannelBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SubchannelBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * A message of the same type uses the typed merge; any other Message falls back to the
     * reflective merge in the base class.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Subchannel) {
            mergeSubchannel((Subchannel) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException for a null registry before any bytes are read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Every field here is length-delimited, so each tag is the field number
                    // shifted left three bits, or'd with 2: 10 is ref, 18 is data, 26 is channel
                    // refs, 34 is subchannel refs and 42 is socket refs.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // ref and data are parsed directly into their field builders, which forces
                        // builder form. A repeated occurrence is merged into the existing value
                        // rather than replacing it.
                        codedInputStream.readMessage(getRefBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 1;
                    } else if (readTag == 18) {
                        codedInputStream.readMessage(getDataBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 2;
                    } else if (readTag != 26) {
                        if (readTag == 34) {
                            // Each list element is parsed into a standalone message and then
                            // appended, with the list copied first if bit 8 is clear.
                            SubchannelRef subchannelRef = (SubchannelRef) codedInputStream.readMessage(SubchannelRef.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3 subchannelRefsFieldBuilder = this.subchannelRefsBuilder;
                            if (subchannelRefsFieldBuilder == null) {
                                if ((this.bitField0 & 8) == 0) {
                                    this.subchannelRefs = new ArrayList(this.subchannelRefs);
                                    this.bitField0 |= 8;
                                }
                                this.subchannelRefs.add(subchannelRef);
                            } else {
                                subchannelRefsFieldBuilder.addMessage(subchannelRef);
                            }
                        } else if (readTag == 42) {
                            // Socket refs follow the same steps, with copy bit 16.
                            SocketRef socketRef = (SocketRef) codedInputStream.readMessage(SocketRef.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3 socketRefsFieldBuilder = this.socketRefsBuilder;
                            if (socketRefsFieldBuilder == null) {
                                if ((this.bitField0 & 16) == 0) {
                                    this.socketRefs = new ArrayList(this.socketRefs);
                                    this.bitField0 |= 16;
                                }
                                this.socketRefs.add(socketRef);
                            } else {
                                socketRefsFieldBuilder.addMessage(socketRef);
                            }
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        // A channel ref for tag 26 is appended, with the list copied first if bit
                        // 4 is clear.
                        ChannelRef channelRef = (ChannelRef) codedInputStream.readMessage(ChannelRef.parser(), extensionRegistryLite);
                        RepeatedFieldBuilderV3 channelRefsFieldBuilder = this.channelRefsBuilder;
                        if (channelRefsFieldBuilder == null) {
                            if ((this.bitField0 & 4) == 0) {
                                this.channelRefs = new ArrayList(this.channelRefs);
                                this.bitField0 |= 4;
                            }
                            this.channelRefs.add(channelRef);
                        } else {
                            channelRefsFieldBuilder.addMessage(channelRef);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error that wraps an IOException is rethrown as that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields and elements read before the failure stay in the builder, so listeners
                // are notified before the exception propagates.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }
}
