/*
 * Assembles a TlsCertificate protobuf message from five singular nested fields and one repeated
 * list of DataSource entries, filled either by merging another TlsCertificate or by parsing
 * wire-format input. Each singular field lives as a plain value until its nested builder is
 * requested, after which a SingleFieldBuilderV3 becomes its only holder; the list likewise lives
 * as a plain list or inside a RepeatedFieldBuilderV3. bitField0_ records which singular fields are
 * set and whether the list is a private mutable copy, and buildPartial reads those bits to decide
 * what goes into the result. Clearing disposes the singular nested builders and empties the list
 * or its builder.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.PrivateKeyProvider;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.TlsCertificate;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TlsCertificateBuilder extends GeneratedMessageV3.Builder implements TlsCertificateOrBuilder {
    /**
     * Bits 1, 2, 4, 8 and 16 mark the certificate chain, private key, private key provider,
     * password and OCSP staple as set; bit 32 means signedCertificateTimestamps_ is a list this
     * builder owns and may mutate in place.
     */
    public int bitField0_;
    /**
     * Each plain field is paired with a nested builder; while the builder is non-null the plain
     * field is null and ignored, so code must check the builder first.
     */
    public DataSource certificateChain_;
    public SingleFieldBuilderV3 certificateChainBuilder_;
    public DataSource password_;
    public SingleFieldBuilderV3 passwordBuilder_;
    public PrivateKeyProvider privateKeyProvider_;
    public SingleFieldBuilderV3 privateKeyProviderBuilder_;
    public DataSource privateKey_;
    public SingleFieldBuilderV3 privateKeyBuilder_;
    public DataSource ocspStaple_;
    public SingleFieldBuilderV3 ocspStapleBuilder_;
    /**
     * Starts as the shared immutable empty list; it is copied into an ArrayList before the first
     * add, and bit 32 is set at that point.
     */
    public List signedCertificateTimestamps_ = Collections.emptyList();
    /**
     * Once created, this replaces signedCertificateTimestamps_ as the holder of the list, which is
     * then set to null.
     */
    public RepeatedFieldBuilderV3 signedCertificateTimestampBuilder_;

    public TlsCertificateBuilder() {
    }

    /**
     * The parent is notified through onChanged when this builder is nested inside another message
     * builder.
     */
    public TlsCertificateBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return AuthOuterClass.tlsCertificateDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for the descriptor to the message and builder classes, as
        // the GeneratedMessageV3 reflection methods require.
        return AuthOuterClass.tlsCertificateFieldAccessorTable.ensureFieldAccessorsInitialized(TlsCertificate.class, TlsCertificateBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field of this message is required, so the builder always reports itself initialized.
        return true;
    }

    @Override
    public final Message build() {
        // buildPartial does all the copying; this only adds the initialization check on the
        // finished message.
        TlsCertificate result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final TlsCertificate buildPartial() {
        TlsCertificate result = new TlsCertificate(this);
        // The list is handed to the message without copying, so it is first frozen to keep later
        // builder changes from reaching the built message.
        if (this.signedCertificateTimestampBuilder_ == null) {
            if ((this.bitField0_ & 32) != 0) {
                this.signedCertificateTimestamps_ = Collections.unmodifiableList(this.signedCertificateTimestamps_);
                // Clearing bit 32 (-33 is ~32) makes the next add or merge copy the now shared
                // list instead of writing into it.
                this.bitField0_ &= -33;
            }
            result.f = this.signedCertificateTimestamps_;
        } else {
            result.f = this.signedCertificateTimestampBuilder_.build();
        }
        // Singular fields whose bit is clear stay unassigned on the result, so an unset field
        // keeps the message's own default.
        int from_bitField0_ = this.bitField0_;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                SingleFieldBuilderV3 builder = this.certificateChainBuilder_;
                // A nested builder, when present, holds the current value, so it is built here;
                // otherwise the plain field is used as is.
                result.a = builder == null ? this.certificateChain_ : (DataSource) builder.build();
            }
            if ((from_bitField0_ & 2) != 0) {
                SingleFieldBuilderV3 builder = this.privateKeyBuilder_;
                result.b = builder == null ? this.privateKey_ : (DataSource) builder.build();
            }
            if ((from_bitField0_ & 4) != 0) {
                SingleFieldBuilderV3 builder = this.privateKeyProviderBuilder_;
                result.c = builder == null ? this.privateKeyProvider_ : (PrivateKeyProvider) builder.build();
            }
            if ((from_bitField0_ & 8) != 0) {
                SingleFieldBuilderV3 builder = this.passwordBuilder_;
                result.d = builder == null ? this.password_ : (DataSource) builder.build();
            }
            if ((from_bitField0_ & 16) != 0) {
                SingleFieldBuilderV3 builder = this.ocspStapleBuilder_;
                result.e = builder == null ? this.ocspStaple_ : (DataSource) builder.build();
            }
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
        // Resets the base builder state, including unknown fields, before the per-field reset.
        super.clear();
        this.bitField0_ = 0;
        this.certificateChain_ = null;
        if (this.certificateChainBuilder_ != null) {
            this.certificateChainBuilder_.dispose();
            this.certificateChainBuilder_ = null;
        }
        this.privateKey_ = null;
        if (this.privateKeyBuilder_ != null) {
            this.privateKeyBuilder_.dispose();
            this.privateKeyBuilder_ = null;
        }
        this.privateKeyProvider_ = null;
        if (this.privateKeyProviderBuilder_ != null) {
            this.privateKeyProviderBuilder_.dispose();
            this.privateKeyProviderBuilder_ = null;
        }
        this.password_ = null;
        if (this.passwordBuilder_ != null) {
            this.passwordBuilder_.dispose();
            this.passwordBuilder_ = null;
        }
        this.ocspStaple_ = null;
        if (this.ocspStapleBuilder_ != null) {
            this.ocspStapleBuilder_.dispose();
            this.ocspStapleBuilder_ = null;
        }
        // An existing repeated builder is emptied rather than discarded, so any views it has
        // handed out stay attached to this builder.
        if (this.signedCertificateTimestampBuilder_ == null) {
            this.signedCertificateTimestamps_ = Collections.emptyList();
        } else {
            this.signedCertificateTimestamps_ = null;
            this.signedCertificateTimestampBuilder_.clear();
        }
        this.bitField0_ &= -33;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TlsCertificate.getDefaultInstance();
    }

    /**
     * Lazily creates the nested builder seeded with the current value, or the default instance
     * when unset, then nulls the plain field so the builder is its only holder from here on.
     */
    public final SingleFieldBuilderV3 getCertificateChainFieldBuilder() {
        if (this.certificateChainBuilder_ == null) {
            DataSource certificateChain = this.certificateChain_ == null ? DataSource.getDefaultInstance() : this.certificateChain_;
            this.certificateChainBuilder_ = new SingleFieldBuilderV3<>(certificateChain, getParentForChildren(), isClean());
            this.certificateChain_ = null;
        }
        return this.certificateChainBuilder_;
    }

    public final SingleFieldBuilderV3 getOcspStapleFieldBuilder() {
        if (this.ocspStapleBuilder_ == null) {
            DataSource ocspStaple = this.ocspStaple_ == null ? DataSource.getDefaultInstance() : this.ocspStaple_;
            this.ocspStapleBuilder_ = new SingleFieldBuilderV3<>(ocspStaple, getParentForChildren(), isClean());
            this.ocspStaple_ = null;
        }
        return this.ocspStapleBuilder_;
    }

    public final SingleFieldBuilderV3 getPasswordFieldBuilder() {
        if (this.passwordBuilder_ == null) {
            DataSource password = this.password_ == null ? DataSource.getDefaultInstance() : this.password_;
            this.passwordBuilder_ = new SingleFieldBuilderV3<>(password, getParentForChildren(), isClean());
            this.password_ = null;
        }
        return this.passwordBuilder_;
    }

    public final SingleFieldBuilderV3 getPrivateKeyFieldBuilder() {
        if (this.privateKeyBuilder_ == null) {
            DataSource privateKey = this.privateKey_ == null ? DataSource.getDefaultInstance() : this.privateKey_;
            this.privateKeyBuilder_ = new SingleFieldBuilderV3<>(privateKey, getParentForChildren(), isClean());
            this.privateKey_ = null;
        }
        return this.privateKeyBuilder_;
    }

    public final SingleFieldBuilderV3 getPrivateKeyProviderFieldBuilder() {
        if (this.privateKeyProviderBuilder_ == null) {
            PrivateKeyProvider privateKeyProvider = this.privateKeyProvider_ == null ? PrivateKeyProvider.getDefaultInstance() : this.privateKeyProvider_;
            this.privateKeyProviderBuilder_ = new SingleFieldBuilderV3<>(privateKeyProvider, getParentForChildren(), isClean());
            this.privateKeyProvider_ = null;
        }
        return this.privateKeyProviderBuilder_;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type messages take the field-by-field path below; any other message goes through
        // the generic reflective merge of the base class.
        if (other instanceof TlsCertificate) {
            mergeFrom((TlsCertificate) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(TlsCertificate other) {
        // Merging the shared default instance changes nothing, so it returns before touching any
        // bit or calling onChanged.
        if (other == TlsCertificate.getDefaultInstance()) {
            return;
        }
        if (other.hasCertificateChain()) {
            DataSource certificateChain = other.getCertificateChain();
            if (this.certificateChainBuilder_ == null) {
                // An already set, non-default value must be merged with the incoming one, so the
                // nested builder is opened and the incoming value is passed to it; otherwise there
                // is nothing to combine and the incoming reference simply replaces the plain
                // field.
                if ((this.bitField0_ & 1) != 0 && this.certificateChain_ != null && this.certificateChain_ != DataSource.getDefaultInstance()) {
                    this.bitField0_ |= 1;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m_2) getCertificateChainFieldBuilder().getBuilder()).b(certificateChain);
                } else {
                    this.certificateChain_ = certificateChain;
                }
            } else {
                // With a nested builder present, the standard protobuf merge combines the incoming
                // fields into the current value.
                this.certificateChainBuilder_.mergeFrom(certificateChain);
            }
            // The field counts as set after any merge, even when the incoming value was itself the
            // default.
            this.bitField0_ |= 1;
            onChanged();
        }
        if (other.hasPrivateKey()) {
            DataSource privateKey = other.getPrivateKey();
            if (this.privateKeyBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0 && this.privateKey_ != null && this.privateKey_ != DataSource.getDefaultInstance()) {
                    this.bitField0_ |= 2;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m_2) getPrivateKeyFieldBuilder().getBuilder()).b(privateKey);
                } else {
                    this.privateKey_ = privateKey;
                }
            } else {
                this.privateKeyBuilder_.mergeFrom(privateKey);
            }
            this.bitField0_ |= 2;
            onChanged();
        }
        if (other.hasPrivateKeyProvider()) {
            PrivateKeyProvider privateKeyProvider = other.getPrivateKeyProvider();
            if (this.privateKeyProviderBuilder_ == null) {
                if ((this.bitField0_ & 4) != 0 && this.privateKeyProvider_ != null && this.privateKeyProvider_ != PrivateKeyProvider.getDefaultInstance()) {
                    this.bitField0_ |= 4;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.m_2) getPrivateKeyProviderFieldBuilder().getBuilder()).f(privateKeyProvider);
                } else {
                    this.privateKeyProvider_ = privateKeyProvider;
                }
            } else {
                this.privateKeyProviderBuilder_.mergeFrom(privateKeyProvider);
            }
            this.bitField0_ |= 4;
            onChanged();
        }
        if (other.hasPassword()) {
            DataSource password = other.getPassword();
            if (this.passwordBuilder_ == null) {
                if ((this.bitField0_ & 8) != 0 && this.password_ != null && this.password_ != DataSource.getDefaultInstance()) {
                    this.bitField0_ |= 8;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m_2) getPasswordFieldBuilder().getBuilder()).b(password);
                } else {
                    this.password_ = password;
                }
            } else {
                this.passwordBuilder_.mergeFrom(password);
            }
            this.bitField0_ |= 8;
            onChanged();
        }
        if (other.hasOcspStaple()) {
            DataSource ocspStaple = other.getOcspStaple();
            if (this.ocspStapleBuilder_ == null) {
                if ((this.bitField0_ & 16) != 0 && this.ocspStaple_ != null && this.ocspStaple_ != DataSource.getDefaultInstance()) {
                    this.bitField0_ |= 16;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m_2) getOcspStapleFieldBuilder().getBuilder()).b(ocspStaple);
                } else {
                    this.ocspStaple_ = ocspStaple;
                }
            } else {
                this.ocspStapleBuilder_.mergeFrom(ocspStaple);
            }
            this.bitField0_ |= 16;
            onChanged();
        }
        if (this.signedCertificateTimestampBuilder_ == null) {
            // An empty incoming list adds nothing and leaves the bits untouched.
            if (!other.f.isEmpty()) {
                // When this builder holds no entries the incoming list is shared rather than
                // copied, and bit 32 is cleared so a later add copies it first.
                if (this.signedCertificateTimestamps_.isEmpty()) {
                    this.signedCertificateTimestamps_ = other.f;
                    this.bitField0_ &= -33;
                } else {
                    // A list not yet owned here may be shared with a built message, so it is
                    // copied before the append.
                    if ((this.bitField0_ & 32) == 0) {
                        this.signedCertificateTimestamps_ = new ArrayList<>(this.signedCertificateTimestamps_);
                        this.bitField0_ |= 32;
                    }
                    this.signedCertificateTimestamps_.addAll(other.f);
                }
                onChanged();
            }
        } else if (!other.f.isEmpty()) {
            // An empty repeated builder is dropped and the incoming list adopted directly, which
            // avoids copying each entry into the builder.
            if (this.signedCertificateTimestampBuilder_.isEmpty()) {
                this.signedCertificateTimestampBuilder_.dispose();
                this.signedCertificateTimestampBuilder_ = null;
                this.signedCertificateTimestamps_ = other.f;
                this.bitField0_ &= -33;
                // When field builders are forced, the adopted list is rewrapped at once; the
                // ownership flag passed is false because bit 32 was just cleared, so the builder
                // copies before it mutates.
                if (TlsCertificate.alwaysUseFieldBuilders) {
                    this.signedCertificateTimestampBuilder_ = new RepeatedFieldBuilderV3<>(this.signedCertificateTimestamps_, (this.bitField0_ & 32) != 0, getParentForChildren(), isClean());
                    this.signedCertificateTimestamps_ = null;
                }
            } else {
                this.signedCertificateTimestampBuilder_.addAllMessages(other.f);
            }
        }
        // Unknown fields from the other message are kept alongside the known ones.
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
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            while (!done) {
                // Each tag is (field number << 3) | wire type, so 10, 18, 26, 34, 42 and 50 are
                // fields 1 to 6 with wire type 2; for example 42 = (5 << 3) | 2 is field 5, the
                // repeated list.
                int tag = input.readTag();
                if (tag != 0) {
                    // Reading into the nested builder merges into its current value, so a field
                    // that appears twice in the input is combined rather than replaced.
                    if (tag == 10) {
                        input.readMessage(getCertificateChainFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0_ |= 1;
                    } else if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        // Unrecognised tags are stored as unknown fields; a false
                                        // return, as for an end-group tag, stops the loop.
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                    } else {
                                        input.readMessage(getPrivateKeyProviderFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    // List entries are parsed as standalone messages and appended,
                                    // copying a shared list first exactly as mergeFrom does.
                                    DataSource m = input.readMessage(DataSource.parser(), extensionRegistry);
                                    if (this.signedCertificateTimestampBuilder_ == null) {
                                        if ((this.bitField0_ & 32) == 0) {
                                            this.signedCertificateTimestamps_ = new ArrayList<>(this.signedCertificateTimestamps_);
                                            this.bitField0_ |= 32;
                                        }
                                        this.signedCertificateTimestamps_.add(m);
                                    } else {
                                        this.signedCertificateTimestampBuilder_.addMessage(m);
                                    }
                                }
                            } else {
                                input.readMessage(getOcspStapleFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 16;
                            }
                        } else {
                            input.readMessage(getPasswordFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 8;
                        }
                    } else {
                        input.readMessage(getPrivateKeyFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A tag of 0 marks the end of the input.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // A parse error that wraps an underlying I/O failure is rethrown as that IOException.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read before the error stay in the builder
            // and the parent is still notified.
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
