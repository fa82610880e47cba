/*
 * Accumulates the settings of an HTTP health check (host, path, send and receive payloads, service
 * name, headers to add and remove, the HTTP/2 flag, expected status ranges, codec type and a
 * service-name matcher) and turns them into an immutable HealthCheck.HttpHealthCheck message.
 * Values arrive through the protobuf wire reader in readFields, through mergeFrom from another
 * message, or straight through the public fields. buildPartial then copies them into a new
 * message. A single int, bitField0_, records which scalar and message fields have been set. It
 * also records whether each repeated list is a private mutable copy, and buildPartial, mergeFrom
 * and readFields all read and update it. Message-typed fields are held either as a plain value or
 * inside a lazily created field builder, never both, so every read or write first checks which
 * form is active.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int64Range;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf builder for HttpHealthCheck. Its mutable state lives in public fields that the message
 * constructor and the merge and parse paths read directly.
 */
public final class HttpHealthCheckBuilder extends GeneratedMessageV3.Builder implements g1_2 {
    /**
     * Bit map: 1 host, 2 path, 4 send, 8 receive, 16 service name, 64 headers to remove, 128
     * useHttp2, 512 codec type, 1024 matcher. Bits 32 and 256 mean the header-add and
     * expected-status lists are private ArrayLists that this builder may append to.
     */
    public int bitField0_;
    /**
     * Declared as Object because mergeFrom copies the message's stored value as is, while
     * readFields stores a String.
     */
    public Object host_;
    public Object path_;
    /**
     * Used only while sendBuilder_ is null. Once getSendFieldBuilder runs, the value moves into
     * the builder and this becomes null.
     */
    public HealthCheck.Payload send_;
    public SingleFieldBuilderV3 sendBuilder_;
    public HealthCheck.Payload receive_;
    public SingleFieldBuilderV3 receiveBuilder_;
    public Object serviceName_;
    /**
     * Holds an empty list, a list shared with a built or merged message (bit 32 clear), or an
     * owned ArrayList (bit 32 set). It is null while requestHeadersToAddBuilder_ holds the
     * elements.
     */
    public List requestHeadersToAdd_;
    public RepeatedFieldBuilderV3 requestHeadersToAddBuilder_;
    /**
     * Shared with built messages after makeImmutable, so every append first checks isModifiable
     * and copies when needed.
     */
    public LazyStringArrayList requestHeadersToRemove_;
    public boolean useHttp2_;
    public List expectedStatuses_;
    public RepeatedFieldBuilderV3 expectedStatusesBuilder_;
    /**
     * Raw enum number read from the wire. It is kept as an int so values this code does not
     * recognise survive a round trip.
     */
    public int codecClientType_;
    public StringMatcher serviceNameMatcher_;
    public SingleFieldBuilderV3 serviceNameMatcherBuilder_;

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return xi.e0_2.f.ensureFieldAccessorsInitialized(HealthCheck.HttpHealthCheck.class, HttpHealthCheckBuilder.class);
    }

    /**
     * Starts every string empty and every list as a shared empty list, matching the message's
     * defaults, so a fresh build yields an all-default message.
     */
    public HttpHealthCheckBuilder() {
        this.host_ = "";
        this.path_ = "";
        this.serviceName_ = "";
        this.requestHeadersToAdd_ = Collections.emptyList();
        this.requestHeadersToRemove_ = LazyStringArrayList.emptyList();
        this.expectedStatuses_ = Collections.emptyList();
        this.codecClientType_ = 0;
    }

    /**
     * The parent receives change notifications from this nested builder, through the onChanged
     * calls and getParentForChildren.
     */
    public HttpHealthCheckBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.host_ = "";
        this.path_ = "";
        this.serviceName_ = "";
        this.requestHeadersToAdd_ = Collections.emptyList();
        this.requestHeadersToRemove_ = LazyStringArrayList.emptyList();
        this.expectedStatuses_ = Collections.emptyList();
        this.codecClientType_ = 0;
    }

    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    /**
     * Returns every field to its default and clears all presence and ownership bits. Single-field
     * builders are disposed so they stop reporting to this builder. Repeated-field builders are
     * cleared but kept, and their plain list is set to null because the builder still owns the
     * elements.
     */
    public final void resetFields() {
        super.clear();
        this.bitField0_ = 0;
        this.host_ = "";
        this.path_ = "";
        this.send_ = null;
        if (this.sendBuilder_ != null) {
            this.sendBuilder_.dispose();
            this.sendBuilder_ = null;
        }

        this.receive_ = null;
        if (this.receiveBuilder_ != null) {
            this.receiveBuilder_.dispose();
            this.receiveBuilder_ = null;
        }

        this.serviceName_ = "";
        if (this.requestHeadersToAddBuilder_ == null) {
            this.requestHeadersToAdd_ = Collections.emptyList();
        } else {
            this.requestHeadersToAdd_ = null;
            this.requestHeadersToAddBuilder_.clear();
        }

        this.bitField0_ &= -33;
        this.requestHeadersToRemove_ = LazyStringArrayList.emptyList();
        this.useHttp2_ = false;
        if (this.expectedStatusesBuilder_ == null) {
            this.expectedStatuses_ = Collections.emptyList();
        } else {
            this.expectedStatuses_ = null;
            this.expectedStatusesBuilder_.clear();
        }

        this.bitField0_ &= -257;
        this.codecClientType_ = 0;
        this.serviceNameMatcher_ = null;
        if (this.serviceNameMatcherBuilder_ != null) {
            this.serviceNameMatcherBuilder_.dispose();
            this.serviceNameMatcherBuilder_ = null;
        }
    }

    /**
     * Descriptor used by reflection-based operations such as the generic mergeFrom(Message)
     * fallback.
     */
    public final Descriptors.Descriptor getDescriptorForType() {
        return xi.e0_2.e;
    }

    public final Message getDefaultInstanceForType() {
        return HealthCheck.HttpHealthCheck.getDefaultInstance();
    }

    /**
     * buildPartial assembles the message; an exception is thrown only if the result reports itself
     * uninitialized, so callers wanting no check can call buildPartial directly.
     */
    public final Message build() {
        HealthCheck.HttpHealthCheck result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * The message constructor receives this builder. Fields are then copied only where their
     * presence bit is set; unset fields keep the message's defaults.
     */
    public final HealthCheck.HttpHealthCheck buildPartial() {
        HealthCheck.HttpHealthCheck result = new HealthCheck.HttpHealthCheck(this);
        // A plain list is wrapped unmodifiable and bit 32 cleared before the message shares it. A
        // later append must then copy it first, leaving the built message's list unchanged.
        if (this.requestHeadersToAddBuilder_ == null) {
            if ((this.bitField0_ & 32) != 0) {
                this.requestHeadersToAdd_ = Collections.unmodifiableList(this.requestHeadersToAdd_);
                this.bitField0_ &= -33;
            }

            result.requestHeadersToAdd_ = this.requestHeadersToAdd_;
        } else {
            result.requestHeadersToAdd_ = this.requestHeadersToAddBuilder_.build();
        }

        if (this.expectedStatusesBuilder_ == null) {
            if ((this.bitField0_ & 256) != 0) {
                this.expectedStatuses_ = Collections.unmodifiableList(this.expectedStatuses_);
                this.bitField0_ &= -257;
            }

            result.expectedStatuses_ = this.expectedStatuses_;
        } else {
            result.expectedStatuses_ = this.expectedStatusesBuilder_.build();
        }

        // The bits are read once into a local, after the list steps have cleared bits 32 and 256.
        // The quick zero test skips all copies when nothing scalar was set.
        int from_bitField0_ = this.bitField0_;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.host_ = this.host_;
            }

            if ((from_bitField0_ & 2) != 0) {
                result.path_ = this.path_;
            }

            // When a field builder exists it holds the current value, so its build() is used
            // instead of the stale null send_.
            if ((from_bitField0_ & 4) != 0) {
                if (this.sendBuilder_ == null) {
                    result.send_ = this.send_;
                } else {
                    result.send_ = (HealthCheck.Payload)this.sendBuilder_.build();
                }
            }

            if ((from_bitField0_ & 8) != 0) {
                if (this.receiveBuilder_ == null) {
                    result.receive_ = this.receive_;
                } else {
                    result.receive_ = (HealthCheck.Payload)this.receiveBuilder_.build();
                }
            }

            if ((from_bitField0_ & 16) != 0) {
                result.serviceName_ = this.serviceName_;
            }

            // The list is frozen in place and shared with the message. The isModifiable checks in
            // mergeFrom and readFields then force a copy before any further addition.
            if ((from_bitField0_ & 64) != 0) {
                this.requestHeadersToRemove_.makeImmutable();
                result.requestHeadersToRemove_ = this.requestHeadersToRemove_;
            }

            if ((from_bitField0_ & 128) != 0) {
                result.useHttp2_ = this.useHttp2_;
            }

            if ((from_bitField0_ & 512) != 0) {
                result.codecClientType_ = this.codecClientType_;
            }

            if ((from_bitField0_ & 1024) != 0) {
                if (this.serviceNameMatcherBuilder_ == null) {
                    result.serviceNameMatcher_ = this.serviceNameMatcher_;
                } else {
                    result.serviceNameMatcher_ = (StringMatcher)this.serviceNameMatcherBuilder_.build();
                }
            }
        }

        // Tells the builder framework the message has been built, so that later edits trigger
        // fresh change notifications to a parent.
        this.onBuilt();
        return result;
    }

    /**
     * Merges field by field when the argument is the same message type; any other message type
     * goes through the reflective merge in the superclass.
     */
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HealthCheck.HttpHealthCheck) {
            this.mergeFrom((HealthCheck.HttpHealthCheck)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Proto3 semantics: a string, bool or enum in other overrides this builder only when it
     * differs from its default. Example: a host of "" leaves the current host untouched. Message
     * fields are merged recursively, and repeated fields are appended after the existing elements.
     */
    public final void mergeFrom(HealthCheck.HttpHealthCheck other) {
        // Returning at once for the shared default instance avoids a pointless onChanged
        // notification.
        if (other == HealthCheck.HttpHealthCheck.getDefaultInstance()) {
            return;
        } else {
            if (!other.getHost().isEmpty()) {
                this.host_ = other.host_;
                this.bitField0_ |= 1;
                this.onChanged();
            }

            if (!other.getPath().isEmpty()) {
                this.path_ = other.path_;
                this.bitField0_ |= 2;
                this.onChanged();
            }

            if (other.hasSend()) {
                HealthCheck.Payload send = other.getSend();
                if (this.sendBuilder_ == null) {
                    // Only a non-default value already present is merged field by field; otherwise it is replaced.
                    if ((this.bitField0_ & 4) != 0 && this.send_ != null && this.send_ != HealthCheck.Payload.getDefaultInstance()) {
                        // Switching to the field builder moves the existing payload into it, so
                        // the incoming payload is merged onto the builder copy rather than onto
                        // send_.
                        this.bitField0_ |= 4;
                        this.onChanged();
                        ((i1_2)this.getSendFieldBuilder().getBuilder()).b(send);
                    } else {
                        this.send_ = send;
                    }
                } else {
                    this.sendBuilder_.mergeFrom(send);
                }

                // Presence is set whatever path was taken, because hasSend() in other already
                // proved the field is present.
                this.bitField0_ |= 4;
                this.onChanged();
            }

            if (other.hasReceive()) {
                HealthCheck.Payload receive = other.getReceive();
                if (this.receiveBuilder_ == null) {
                    // Same rule as for send: merge into a non-default existing payload, otherwise
                    // take the incoming one whole.
                    if ((this.bitField0_ & 8) != 0 && this.receive_ != null && this.receive_ != HealthCheck.Payload.getDefaultInstance()) {
                        this.bitField0_ |= 8;
                        this.onChanged();
                        ((i1_2)this.getReceiveFieldBuilder().getBuilder()).b(receive);
                    } else {
                        this.receive_ = receive;
                    }
                } else {
                    this.receiveBuilder_.mergeFrom(receive);
                }

                this.bitField0_ |= 8;
                this.onChanged();
            }

            if (!other.getServiceName().isEmpty()) {
                this.serviceName_ = other.serviceName_;
                this.bitField0_ |= 16;
                this.onChanged();
            }

            // Without a field builder, an empty local list adopts other's list by reference and
            // keeps bit 32 clear. A non-empty list is copied once into an owned ArrayList before
            // addAll. Example: merging two headers into one existing header yields a three-element
            // private list with bit 32 set.
            if (this.requestHeadersToAddBuilder_ == null) {
                if (!other.requestHeadersToAdd_.isEmpty()) {
                    if (this.requestHeadersToAdd_.isEmpty()) {
                        this.requestHeadersToAdd_ = other.requestHeadersToAdd_;
                        this.bitField0_ &= -33;
                    } else {
                        if ((this.bitField0_ & 32) == 0) {
                            this.requestHeadersToAdd_ = new ArrayList(this.requestHeadersToAdd_);
                            this.bitField0_ |= 32;
                        }
                        this.requestHeadersToAdd_.addAll(other.requestHeadersToAdd_);
                    }

                    this.onChanged();
                }
            } else if (!other.requestHeadersToAdd_.isEmpty()) {
                // An empty field builder is dropped so the incoming list can be shared directly
                // rather than copied element by element.
                if (this.requestHeadersToAddBuilder_.isEmpty()) {
                    this.requestHeadersToAddBuilder_.dispose();
                    this.requestHeadersToAddBuilder_ = null;
                    this.requestHeadersToAdd_ = other.requestHeadersToAdd_;
                    this.bitField0_ &= -33;
                    RepeatedFieldBuilderV3 fieldBuilder = null;
                    // A field builder is only recreated when the message class asks for field builders.
                    if (HealthCheck.HttpHealthCheck.access$2000()) {
                        if (this.requestHeadersToAddBuilder_ == null) {
                            this.requestHeadersToAddBuilder_ = new RepeatedFieldBuilderV3(this.requestHeadersToAdd_, (this.bitField0_ & 32) != 0, this.getParentForChildren(), this.isClean());
                            this.requestHeadersToAdd_ = null;
                        }
                        fieldBuilder = this.requestHeadersToAddBuilder_;
                    }
                    this.requestHeadersToAddBuilder_ = fieldBuilder;
                } else {
                    this.requestHeadersToAddBuilder_.addAllMessages(other.requestHeadersToAdd_);
                }
            }

            // The local list is copied only when it is frozen. Bit 64 is set in both cases because
            // the field now holds elements.
            if (!other.requestHeadersToRemove_.isEmpty()) {
                if (this.requestHeadersToRemove_.isEmpty()) {
                    this.requestHeadersToRemove_ = other.requestHeadersToRemove_;
                    this.bitField0_ |= 64;
                } else {
                    if (!this.requestHeadersToRemove_.isModifiable()) {
                        this.requestHeadersToRemove_ = new LazyStringArrayList(this.requestHeadersToRemove_);
                    }
                    this.bitField0_ |= 64;
                    this.requestHeadersToRemove_.addAll(other.requestHeadersToRemove_);
                }

                this.onChanged();
            }

            // A false flag in other is indistinguishable from unset, so only true is merged.
            if (other.getUseHttp2()) {
                this.useHttp2_ = other.getUseHttp2();
                this.bitField0_ |= 128;
                this.onChanged();
            }

            // Same copy-on-write scheme as the header list, using bit 256 for ownership.
            if (this.expectedStatusesBuilder_ == null) {
                if (!other.expectedStatuses_.isEmpty()) {
                    if (this.expectedStatuses_.isEmpty()) {
                        this.expectedStatuses_ = other.expectedStatuses_;
                        this.bitField0_ &= -257;
                    } else {
                        if ((this.bitField0_ & 256) == 0) {
                            this.expectedStatuses_ = new ArrayList(this.expectedStatuses_);
                            this.bitField0_ |= 256;
                        }
                        this.expectedStatuses_.addAll(other.expectedStatuses_);
                    }

                    this.onChanged();
                }
            } else if (!other.expectedStatuses_.isEmpty()) {
                if (this.expectedStatusesBuilder_.isEmpty()) {
                    this.expectedStatusesBuilder_.dispose();
                    this.expectedStatusesBuilder_ = null;
                    this.expectedStatuses_ = other.expectedStatuses_;
                    this.bitField0_ &= -257;
                    RepeatedFieldBuilderV3 fieldBuilder = null;
                    if (HealthCheck.HttpHealthCheck.access$2100()) {
                        if (this.expectedStatusesBuilder_ == null) {
                            this.expectedStatusesBuilder_ = new RepeatedFieldBuilderV3(this.expectedStatuses_, (this.bitField0_ & 256) != 0, this.getParentForChildren(), this.isClean());
                            this.expectedStatuses_ = null;
                        }
                        fieldBuilder = this.expectedStatusesBuilder_;
                    }
                    this.expectedStatusesBuilder_ = fieldBuilder;
                } else {
                    this.expectedStatusesBuilder_.addAllMessages(other.expectedStatuses_);
                }
            }

            // Zero is the enum's default, so only a non-zero codec type overrides the current one.
            if (other.codecClientType_ != 0) {
                this.codecClientType_ = other.getCodecClientTypeValue();
                this.bitField0_ |= 512;
                this.onChanged();
            }

            // A matcher already set to a non-default value is merged with the incoming one;
            // otherwise the incoming matcher replaces it.
            if (other.hasServiceNameMatcher()) {
                StringMatcher serviceNameMatcher = other.getServiceNameMatcher();
                if (this.serviceNameMatcherBuilder_ == null) {
                    if ((this.bitField0_ & 1024) != 0 && this.serviceNameMatcher_ != null && this.serviceNameMatcher_ != StringMatcher.getDefaultInstance()) {
                        this.bitField0_ |= 1024;
                        this.onChanged();
                        ((v_2)this.getServiceNameMatcherFieldBuilder().getBuilder()).e(serviceNameMatcher);
                    } else {
                        this.serviceNameMatcher_ = serviceNameMatcher;
                    }
                } else {
                    this.serviceNameMatcherBuilder_.mergeFrom(serviceNameMatcher);
                }

                this.bitField0_ |= 1024;
                this.onChanged();
            }

            // Unknown fields are merged last, after all known fields.
            super.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    /**
     * Always true because no field of this message is required.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a serialized HttpHealthCheck and merges it into the current state rather than
     * replacing it.
     */
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.readFields(input, extensionRegistry);
        return this;
    }

    /**
     * A null registry is rejected before anything is read. Each tag is (field number << 3) | wire
     * type. For example, 50 is (6 << 3) | 2: field 6, length-delimited, a HeaderValueOption. The
     * loop ends on tag 0 (end of input), or when parseUnknownField returns false for an end-group
     * tag.
     */
    public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;

            while(!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.host_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                this.path_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                // The nested payload is parsed straight into the field builder's
                                // message builder, so repeated occurrences on the wire merge
                                // instead of overwriting.
                                input.readMessage(this.getSendFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 4;
                                break;
                            case 34:
                                input.readMessage(this.getReceiveFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 8;
                                break;
                            case 42:
                                this.serviceName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 16;
                                break;
                            case 50: {
                                HeaderValueOption m = (HeaderValueOption)input.readMessage(HeaderValueOption.parser(), extensionRegistry);
                                if (this.requestHeadersToAddBuilder_ == null) {
                                    // The first element appended copies the current list into an
                                    // owned ArrayList. Later elements append to it directly.
                                    if ((this.bitField0_ & 32) == 0) {
                                        this.requestHeadersToAdd_ = new ArrayList(this.requestHeadersToAdd_);
                                        this.bitField0_ |= 32;
                                    }
                                    this.requestHeadersToAdd_.add(m);
                                } else {
                                    this.requestHeadersToAddBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 56:
                                this.useHttp2_ = input.readBool();
                                this.bitField0_ |= 128;
                                break;
                            case 66: {
                                String s = input.readStringRequireUtf8();
                                // A frozen list shared with a built message is copied before the
                                // new string is appended.
                                if (!this.requestHeadersToRemove_.isModifiable()) {
                                    this.requestHeadersToRemove_ = new LazyStringArrayList(this.requestHeadersToRemove_);
                                }
                                this.bitField0_ |= 64;
                                this.requestHeadersToRemove_.add(s);
                                break;
                            }
                            case 74: {
                                Int64Range m = (Int64Range)input.readMessage(Int64Range.parser(), extensionRegistry);
                                if (this.expectedStatusesBuilder_ == null) {
                                    if ((this.bitField0_ & 256) == 0) {
                                        this.expectedStatuses_ = new ArrayList(this.expectedStatuses_);
                                        this.bitField0_ |= 256;
                                    }
                                    this.expectedStatuses_.add(m);
                                } else {
                                    this.expectedStatusesBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 80:
                                // Stored without validation, so unknown enum numbers are
                                // preserved.
                                this.codecClientType_ = input.readEnum();
                                this.bitField0_ |= 512;
                                break;
                            case 90:
                                input.readMessage(this.getServiceNameMatcherFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1024;
                                break;
                            default:
                                // Unrecognised tags are kept as unknown fields so they are written
                                // out again on serialization.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A protobuf parse error that wraps an I/O failure is rethrown as that
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Fields parsed before a failure stay in the builder, so listeners are still
                    // notified before the exception propagates.
                    this.onChanged();
                    throw t;
                }
            }

            this.onChanged();
        }
    }

    /**
     * Created on first use and seeded from send_, or from the default payload when send_ is null.
     * send_ is then nulled so the builder is the only holder of the value.
     */
    public final SingleFieldBuilderV3 getSendFieldBuilder() {
        if (this.sendBuilder_ == null) {
            HealthCheck.Payload send;
            if (this.sendBuilder_ == null) {
                send = this.send_ == null ? HealthCheck.Payload.getDefaultInstance() : this.send_;
            } else {
                send = (HealthCheck.Payload)this.sendBuilder_.getMessage();
            }
            this.sendBuilder_ = new SingleFieldBuilderV3(send, this.getParentForChildren(), this.isClean());
            this.send_ = null;
        }

        return this.sendBuilder_;
    }

    /**
     * Same lazy hand-over as getSendFieldBuilder, for the receive payload.
     */
    public final SingleFieldBuilderV3 getReceiveFieldBuilder() {
        if (this.receiveBuilder_ == null) {
            HealthCheck.Payload receive;
            if (this.receiveBuilder_ == null) {
                receive = this.receive_ == null ? HealthCheck.Payload.getDefaultInstance() : this.receive_;
            } else {
                receive = (HealthCheck.Payload)this.receiveBuilder_.getMessage();
            }
            this.receiveBuilder_ = new SingleFieldBuilderV3(receive, this.getParentForChildren(), this.isClean());
            this.receive_ = null;
        }

        return this.receiveBuilder_;
    }

    /**
     * Same lazy hand-over for the service-name matcher. Its nested builder is what mergeFrom uses
     * to combine two matchers.
     */
    public final SingleFieldBuilderV3 getServiceNameMatcherFieldBuilder() {
        if (this.serviceNameMatcherBuilder_ == null) {
            StringMatcher serviceNameMatcher;
            if (this.serviceNameMatcherBuilder_ == null) {
                serviceNameMatcher = this.serviceNameMatcher_ == null ? StringMatcher.getDefaultInstance() : this.serviceNameMatcher_;
            } else {
                serviceNameMatcher = (StringMatcher)this.serviceNameMatcherBuilder_.getMessage();
            }
            this.serviceNameMatcherBuilder_ = new SingleFieldBuilderV3(serviceNameMatcher, this.getParentForChildren(), this.isClean());
            this.serviceNameMatcher_ = null;
        }

        return this.serviceNameMatcherBuilder_;
    }

    /**
     * Narrows the superclass result to this builder type so calls can be chained.
     */
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (HttpHealthCheckBuilder)super.setUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (HttpHealthCheckBuilder)super.mergeUnknownFields(unknownFields);
    }
}
