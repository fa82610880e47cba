/*
 * Assembles a TlsSessionTicketKeys protobuf message whose only content is a repeated list of
 * DataSource keys, filled by merging another TlsSessionTicketKeys or by parsing wire-format input.
 * The list lives either as a plain list, shared copy-on-write with built messages, or inside a
 * RepeatedFieldBuilderV3; bit 1 of bitField0_ records whether the plain list is owned and mutable
 * here. buildPartial freezes and hands over the plain list, so every later change copies it first.
 */
package app.tlsconfig;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.TlsSessionTicketKeys;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TlsSessionTicketKeysBuilder extends GeneratedMessageV3.Builder implements TlsSessionTicketKeysOrBuilder {
    /**
     * Only bit 1 is used: set means keys_ is an ArrayList this builder owns and may add to
     * directly.
     */
    public int bitField0_;
    /**
     * Begins as the shared immutable empty list and is copied before the first append.
     */
    public List keys_ = Collections.emptyList();
    /**
     * When non-null this holds the keys and keys_ is null.
     */
    public RepeatedFieldBuilderV3 keysBuilder_;

    public TlsSessionTicketKeysBuilder() {
    }

    public TlsSessionTicketKeysBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return AuthOuterClass.tlsSessionTicketKeysDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AuthOuterClass.tlsSessionTicketKeysFieldAccessorTable.ensureFieldAccessorsInitialized(TlsSessionTicketKeys.class, TlsSessionTicketKeysBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the builder is always initialized.
        return true;
    }

    @Override
    public final Message build() {
        TlsSessionTicketKeys result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final TlsSessionTicketKeys buildPartial() {
        TlsSessionTicketKeys result = new TlsSessionTicketKeys(this);
        // The plain list goes into the message without copying, so it is made unmodifiable and
        // marked unowned; the next append then works on a fresh copy.
        if (this.keysBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
                this.keys_ = Collections.unmodifiableList(this.keys_);
                this.bitField0_ &= -2;
            }
            result.a = this.keys_;
        } else {
            result.a = this.keysBuilder_.build();
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    public final void clearFields() {
        super.clear();
        this.bitField0_ = 0;
        // A live repeated builder is emptied in place rather than discarded.
        if (this.keysBuilder_ == null) {
            this.keys_ = Collections.emptyList();
        } else {
            this.keys_ = null;
            this.keysBuilder_.clear();
        }
        this.bitField0_ &= -2;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TlsSessionTicketKeys.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only exact TlsSessionTicketKeys messages use the direct list merge; others use the
        // reflective base merge.
        if (other instanceof TlsSessionTicketKeys) {
            mergeFrom((TlsSessionTicketKeys) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(TlsSessionTicketKeys other) {
        // The shared default instance holds nothing to merge.
        if (other == TlsSessionTicketKeys.getDefaultInstance()) {
            return;
        }
        if (this.keysBuilder_ == null) {
            if (!other.a.isEmpty()) {
                // With no keys of its own the builder shares the incoming list, leaving bit 1
                // clear so a later append copies it.
                if (this.keys_.isEmpty()) {
                    this.keys_ = other.a;
                    this.bitField0_ &= -2;
                } else {
                    // A shared list is copied before appending so neither the built message nor
                    // the other message sees the change.
                    if ((this.bitField0_ & 1) == 0) {
                        this.keys_ = new ArrayList<>(this.keys_);
                        this.bitField0_ |= 1;
                    }
                    this.keys_.addAll(other.a);
                }
                onChanged();
            }
        } else if (!other.a.isEmpty()) {
            // An empty repeated builder is discarded and the incoming list adopted, skipping a
            // per-entry copy.
            if (this.keysBuilder_.isEmpty()) {
                this.keysBuilder_.dispose();
                this.keysBuilder_ = null;
                this.keys_ = other.a;
                this.bitField0_ &= -2;
                if (TlsSessionTicketKeys.alwaysUseFieldBuilders) {
                    // The false ownership flag, since bit 1 was just cleared, makes the new
                    // builder copy the list before mutating it.
                    this.keysBuilder_ = new RepeatedFieldBuilderV3<>(this.keys_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.keys_ = null;
                }
            } else {
                this.keysBuilder_.addAllMessages(other.a);
            }
        }
        // Unknown fields of the other message are carried over.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromCodedInput(input, extensionRegistry);
        return this;
    }

    public final void mergeFromCodedInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        boolean done = false;
        // A null registry fails before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            while (!done) {
                // Only tag 10, (1 << 3) | 2 for field 1 with wire type 2, is a key entry; 0 ends
                // the input and any other tag is kept as an unknown field.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Each key is parsed as its own message and appended, copying a shared
                        // list first.
                        DataSource m = input.readMessage(DataSource.parser(), extensionRegistry);
                        if (this.keysBuilder_ == null) {
                            if ((this.bitField0_ & 1) == 0) {
                                this.keys_ = new ArrayList<>(this.keys_);
                                this.bitField0_ |= 1;
                            }
                            this.keys_.add(m);
                        } else {
                            this.keysBuilder_.addMessage(m);
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse errors caused by an I/O failure surface as that IOException.
            throw e.unwrapIOException();
        } finally {
            // Keys read before a failure remain, and the parent is notified either way.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return super.mergeUnknownFields(set);
    }
}
