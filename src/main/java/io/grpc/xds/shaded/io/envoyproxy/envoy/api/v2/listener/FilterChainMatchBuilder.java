/*
 * Collects the fields of a FilterChainMatch message, either by merging another message in
 * mergeFrom or by parsing protobuf wire data in readFrom, then freezes them into a new message in
 * buildPartial. All methods share bitField0, whose bits record either that a singular field was
 * given or that a list field is this builder's own mutable copy rather than a list shared with
 * another message. Nested UInt32Value and CidrRange values live in plain fields until a field
 * builder is created. From then on they live only in that builder, so each method checks which
 * holder is active before reading or writing.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.CidrRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilterChainMatchBuilder extends GeneratedMessageV3.Builder implements FilterChainMatchOrBuilder {

    // One bit per field: set means the field was given or its list is a private mutable copy
    public int bitField0;
    /**
     * Bits follow field order: 0x01 destinationPort, 0x02 prefixRanges, 0x04 addressSuffix, 0x08
     * suffixLen, 0x10 sourceType, 0x20 sourcePrefixRanges, 0x40 sourcePorts, 0x80 serverNames,
     * 0x100 transportProtocol, 0x200 applicationProtocols.
     */
    public UInt32Value destinationPort;
    /**
     * When non-null, this builder is the only holder of the port value and destinationPort is kept
     * null; suffixLenBuilder pairs with suffixLen the same way.
     */
    public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> destinationPortBuilder;
    public List<CidrRange> prefixRanges =  Collections.emptyList();
    /**
     * When non-null, it holds the ranges and prefixRanges is set to null, as clearFields and
     * mergeFrom do.
     */
    public RepeatedFieldBuilderV3 prefixRangesBuilder;
    /**
     * Typed Object because mergeFrom copies the other message's addressSuffix_ straight across;
     * readFrom and the constructors store a String.
     */
    public Object addressSuffix;
    public UInt32Value suffixLen;
    public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> suffixLenBuilder;
    /**
     * Raw enum number, kept as read even when it names no known constant; 0 is the default and is
     * never merged in.
     */
    public int sourceType;
    public List<CidrRange> sourcePrefixRanges;
    public RepeatedFieldBuilderV3 sourcePrefixRangesBuilder;
    /**
     * Ports are unsigned 32-bit on the wire but stored as Java ints, so a value above 2147483647
     * reads back negative.
     */
    public Internal.IntList sourcePorts;
    /**
     * Copied before any add when isModifiable reports false, rather than tracked by an ownership
     * bit; applicationProtocols works the same way.
     */
    public LazyStringArrayList serverNames;
    public Object transportProtocol;
    public LazyStringArrayList applicationProtocols;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lets the reflective Message API find each field's accessors on FilterChainMatch and on
        // this builder.
        return ListenerProto.FilterChainMatchProto.fieldAccessorTable.ensureFieldAccessorsInitialized(FilterChainMatch.class, FilterChainMatchBuilder.class);
    }

    /**
     * Lists start as shared empty lists with their ownership bits clear, so the first add makes a
     * private copy instead of changing the shared instance.
     */
    public FilterChainMatchBuilder() {
        addressSuffix = "";
        sourceType = 0;
        sourcePrefixRanges = Collections.emptyList();
        sourcePorts = GeneratedMessageV3.emptyIntList();
        serverNames = LazyStringArrayList.emptyList();
        transportProtocol = "";
        applicationProtocols =  LazyStringArrayList.emptyList();
    }

    /**
     * Same defaults as the no-argument constructor; the parent passed to super is the one notified
     * through onChanged.
     */
    public FilterChainMatchBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        addressSuffix = "";
        sourceType = 0;
        sourcePrefixRanges = Collections.emptyList();
        sourcePorts = GeneratedMessageV3.emptyIntList();
        serverNames = LazyStringArrayList.emptyList();
        transportProtocol = "";
        applicationProtocols =  LazyStringArrayList.emptyList();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Restores the constructor defaults. Single-value field builders are disposed and dropped,
     * while repeated field builders are cleared in place and stay the active holder, so
     * prefixRanges and sourcePrefixRanges stay null in that case.
     */
    public final void clearFields() {
        super.clear();
        bitField0 = 0;
        destinationPort = null;
        if (destinationPortBuilder != null) {
            destinationPortBuilder.dispose();
            destinationPortBuilder = null;
        }
        if (prefixRangesBuilder == null) {
            prefixRanges = Collections.emptyList();
        } else {
            prefixRanges = null;
            prefixRangesBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000002);
        addressSuffix = "";
        suffixLen = null;
        if (suffixLenBuilder != null) {
            suffixLenBuilder.dispose();
            suffixLenBuilder = null;
        }
        sourceType = 0;
        if (sourcePrefixRangesBuilder == null) {
            sourcePrefixRanges = Collections.emptyList();
        } else {
            sourcePrefixRanges = null;
            sourcePrefixRangesBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000020);
        sourcePorts = GeneratedMessageV3.emptyIntList();
        serverNames = LazyStringArrayList.emptyList();
        transportProtocol = "";
        applicationProtocols =  LazyStringArrayList.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ListenerProto.FilterChainMatchProto.descriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FilterChainMatch.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // buildPartial never checks initialization; build adds that check and throws rather than
        // return an incomplete message.
        FilterChainMatch result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final FilterChainMatch buildPartial() {
        FilterChainMatch result = new FilterChainMatch(this);

        // A privately owned list is wrapped unmodifiable and its bit is cleared, so the message
        // and the builder now share it and the next add in this builder copies it first instead of
        // changing the built message.
        if (prefixRangesBuilder == null) {
            if (((bitField0 & 0x00000002) != 0)) {
                prefixRanges = Collections.unmodifiableList(prefixRanges);
                bitField0 = (bitField0 & ~0x00000002);
            }
            result.prefixRanges_ = prefixRanges;
        } else {
            result.prefixRanges_ = prefixRangesBuilder.build();
        }
        if (sourcePrefixRangesBuilder == null) {
            if (((bitField0 & 0x00000020) != 0)) {
                sourcePrefixRanges = Collections.unmodifiableList(sourcePrefixRanges);
                bitField0 = (bitField0 & ~0x00000020);
            }
            result.sourcePrefixRanges_ = sourcePrefixRanges;
        } else {
            result.sourcePrefixRanges_ = sourcePrefixRangesBuilder.build();
        }
        // Same hand-off for sourcePorts: makeImmutable freezes the shared list, and clearing bit
        // 0x40 makes ensureSourcePortsIsMutable copy it before the next add.
        if (((bitField0 & 0x00000040) != 0)) {
            sourcePorts.makeImmutable();
            bitField0 = (bitField0 & ~0x00000040);
        }
        result.sourcePorts_ = sourcePorts;
        // Singular fields are copied only when their bit says they were given; unset ones keep
        // whatever the FilterChainMatch constructor assigned. For example, bitField0 = 0x104
        // copies only addressSuffix and transportProtocol.
        int fromBits = bitField0;
        if (fromBits != 0) {
            if ((fromBits & 0x00000001) != 0) {
                result.destinationPort_ = destinationPortBuilder == null ? destinationPort : destinationPortBuilder.build();
            }
            if ((fromBits & 0x00000004) != 0) {
                result.addressSuffix_ = addressSuffix;
            }
            if ((fromBits & 0x00000008) != 0) {
                result.suffixLen_ = suffixLenBuilder == null ? suffixLen : suffixLenBuilder.build();
            }
            if ((fromBits & 0x00000010) != 0) {
                result.sourceType_ = sourceType;
            }
            if ((fromBits & 0x00000080) != 0) {
                // Freezing the list that the message now shares makes isModifiable false, so a
                // later add in mergeFrom or readFrom copies it first.
                serverNames.makeImmutable();
                result.serverNames_ = serverNames;
            }
            if ((fromBits & 0x00000100) != 0) {
                result.transportProtocol_ = transportProtocol;
            }
            if ((fromBits & 0x00000200) != 0) {
                applicationProtocols.makeImmutable();
                result.applicationProtocols_ = applicationProtocols;
            }
        }
        // Lets the superclass record that a message was built from this builder.
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // FilterChainMatch takes the typed merge; any other message type goes through the
        // superclass's reflective merge.
        if (other instanceof FilterChainMatch) {
            mergeFrom((FilterChainMatch)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Given singular messages merge field by field, non-empty strings and a nonzero sourceType
     * overwrite, and lists append the other message's items after the current ones.
     */
    public final void mergeFrom(FilterChainMatch other) {
        // Identity check: the default instance has nothing to merge, so the method returns without
        // calling onChanged.
        if (other == FilterChainMatch.getDefaultInstance()) return;
        if (other.hasDestinationPort()) {
            UInt32Value value = other.getDestinationPort();
            if (destinationPortBuilder == null) {
                // Only a set, non-default current value needs a real merge through the field
                // builder; otherwise the other value is taken as is. For example, an unset port
                // merged with 8080 just stores the other message's UInt32Value.
                if ((bitField0 & 0x00000001) != 0 &&
                        destinationPort != null &&
                        destinationPort != UInt32Value.getDefaultInstance()) {
                    bitField0 |= 0x00000001;
                    onChanged();
                    getDestinationPortFieldBuilder().getBuilder().mergeFrom(value);
                } else {
                    destinationPort = value;
                }
            } else {
                destinationPortBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
        }
        if (prefixRangesBuilder == null) {
            if (!other.prefixRanges_.isEmpty()) {
                // An empty list adopts the other message's list without copying and clears bit
                // 0x02 to mark it shared. A non-empty list is copied once, if not already owned,
                // and the other message's ranges are appended.
                if (prefixRanges.isEmpty()) {
                    prefixRanges = other.prefixRanges_;
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    if (!((bitField0 & 0x00000002) != 0)) {
                        prefixRanges = new ArrayList<CidrRange>(prefixRanges);
                        bitField0 |= 0x00000002;
                    }
                    prefixRanges.addAll(other.prefixRanges_);
                }
                onChanged();
            }
        } else {
            if (!other.prefixRanges_.isEmpty()) {
                // An empty repeated builder is dropped so the other message's list can be adopted
                // by reference. When field builders are always used, that list is rewrapped in a
                // new repeated builder.
                if (prefixRangesBuilder.isEmpty()) {
                    prefixRangesBuilder.dispose();
                    prefixRangesBuilder = null;
                    prefixRanges = other.prefixRanges_;
                    bitField0 = (bitField0 & ~0x00000002);
                    if (FilterChainMatch.alwaysUseFieldBuilders()) {
                        if (prefixRangesBuilder == null) {
                            // This is false here because the bit was just cleared, telling the
                            // repeated builder that the list is not its own to change.
                            boolean b =  ( (bitField0 & 0x00000002) != 0);
                            prefixRangesBuilder = new RepeatedFieldBuilderV3(
                                    prefixRanges,  b, getParentForChildren(), isClean());
                            prefixRanges = null;
                        }
                    } else {
                        prefixRangesBuilder = null;
                    }
                } else {
                    prefixRangesBuilder.addAllMessages(other.prefixRanges_);
                }
            }
        }
        // An empty suffix counts as not given, so it never overwrites a value already set here.
        if (!other.getAddressSuffix().isEmpty()) {
            addressSuffix = other.addressSuffix_;
            bitField0 |= 0x00000004;
            onChanged();
        }
        if (other.hasSuffixLen()) {
            UInt32Value value = other.getSuffixLen();
            if (suffixLenBuilder == null) {
                if ((bitField0 & 0x00000008) != 0 &&
                        suffixLen != null &&
                        suffixLen != UInt32Value.getDefaultInstance()) {
                    bitField0 |= 0x00000008;
                    onChanged();
                    getSuffixLenFieldBuilder().getBuilder().mergeFrom(value);
                } else {
                    suffixLen = value;
                }
            } else {
                suffixLenBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000008;
            onChanged();
        }
        // 0 is the default number and is skipped; for example, merging a sourceType of 0 leaves a
        // current value of 2 unchanged.
        if (other.sourceType_ != 0) {
            sourceType = other.getSourceTypeValue();
            bitField0 |= 0x00000010;
            onChanged();
        }
        if (sourcePrefixRangesBuilder == null) {
            if (!other.sourcePrefixRanges_.isEmpty()) {
                if (sourcePrefixRanges.isEmpty()) {
                    sourcePrefixRanges = other.sourcePrefixRanges_;
                    bitField0 = (bitField0 & ~0x00000020);
                } else {
                    if (!((bitField0 & 0x00000020) != 0)) {
                        sourcePrefixRanges = new ArrayList<CidrRange>(sourcePrefixRanges);
                        bitField0 |= 0x00000020;
                    }
                    sourcePrefixRanges.addAll(other.sourcePrefixRanges_);
                }
                onChanged();
            }
        } else {
            if (!other.sourcePrefixRanges_.isEmpty()) {
                if (sourcePrefixRangesBuilder.isEmpty()) {
                    sourcePrefixRangesBuilder.dispose();
                    sourcePrefixRangesBuilder = null;
                    sourcePrefixRanges = other.sourcePrefixRanges_;
                    bitField0 = (bitField0 & ~0x00000020);
                    if (FilterChainMatch.useFieldBuilders()) {
                        if (sourcePrefixRangesBuilder == null) {
                            boolean b =  ((bitField0 & 0x00000020) != 0);
                            sourcePrefixRangesBuilder = new RepeatedFieldBuilderV3(
                                    sourcePrefixRanges,b, getParentForChildren(), isClean());
                            sourcePrefixRanges = null;
                        }
                    } else {
                        sourcePrefixRangesBuilder = null;
                    }
                } else {
                    sourcePrefixRangesBuilder.addAllMessages(other.sourcePrefixRanges_);
                }
            }
        }
        // Adopting the other message's ports clears bit 0x40 so the list is treated as shared;
        // otherwise ensureSourcePortsIsMutable copies once before appending.
        if (!other.sourcePorts_.isEmpty()) {
            if (sourcePorts.isEmpty()) {
                sourcePorts = other.sourcePorts_;
                bitField0 = (bitField0 & ~0x00000040);
            } else {
                ensureSourcePortsIsMutable();
                sourcePorts.addAll(other.sourcePorts_);
            }
            onChanged();
        }
        if (!other.serverNames_.isEmpty()) {
            // Adopting the other message's names sets bit 0x80, because here the bit means given,
            // which buildPartial needs before it copies the list into the result.
            if (serverNames.isEmpty()) {
                serverNames = other.serverNames_;
                bitField0 |= 0x00000080;
            } else {
                if (!serverNames.isModifiable()) {
                    serverNames = new LazyStringArrayList(serverNames);
                }
                bitField0 |= 0x00000080;
                serverNames.addAll(other.serverNames_);
            }
            onChanged();
        }
        if (!other.getTransportProtocol().isEmpty()) {
            transportProtocol = other.transportProtocol_;
            bitField0 |= 0x00000100;
            onChanged();
        }
        if (!other.applicationProtocols_.isEmpty()) {
            if (applicationProtocols.isEmpty()) {
                applicationProtocols = other.applicationProtocols_;
                bitField0 |= 0x00000200;
            } else {
                if (!applicationProtocols.isModifiable()) {
                    applicationProtocols = new LazyStringArrayList(applicationProtocols);
                }
                bitField0 |= 0x00000200;
                applicationProtocols.addAll(other.applicationProtocols_);
            }
            onChanged();
        }
        // Unknown fields from the other message are merged too, so data this builder does not
        // model survives the merge.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Parses into this builder, merging with what it already holds, and returns it for
        // chaining.
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left 3 bits and ORed with the wire type;
                // for example, 26 = 3<<3 | 2, which is field 3, length-delimited. readTag returns
                // 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are kept as unknown fields; a false return, as for an
                        // end-group tag, stops parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                    case 26: {
                        // Each occurrence appends one range, so repeated tag 26 entries build up
                        // the list in wire order.
                        CidrRange m = input.readMessage(CidrRange.parser(), extensionRegistry);
                        if (prefixRangesBuilder == null) {
                            if (!((bitField0 & 0x00000002) != 0)) {
                                prefixRanges = new ArrayList<CidrRange>(prefixRanges);
                                bitField0 |= 0x00000002;
                            }
                            prefixRanges.add(m);
                        } else {
                            prefixRangesBuilder.addMessage(m);
                        }
                        break;
                    } // case 26
                    case 34: {
                        // Strings must be valid UTF-8, or parsing fails with an exception.
                        addressSuffix = input.readStringRequireUtf8();
                        bitField0 |= 0x00000004;
                        break;
                    } // case 34
                    case 42: {
                        // Reads straight into the suffixLen field builder, creating it if needed,
                        // so a repeated tag 42 merges into the earlier value rather than replacing
                        // it.
                        input.readMessage(
                                getSuffixLenFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000008;
                        break;
                    } // case 42
                    case 50: {
                        CidrRange m =
                                input.readMessage(
                                        CidrRange.parser(),
                                        extensionRegistry);
                        if (sourcePrefixRangesBuilder == null) {
                            if (!((bitField0 & 0x00000020) != 0)) {
                                sourcePrefixRanges = new ArrayList<CidrRange>(sourcePrefixRanges);
                                bitField0 |= 0x00000020;
                            }
                            sourcePrefixRanges.add(m);
                        } else {
                            sourcePrefixRangesBuilder.addMessage(m);
                        }
                        break;
                    } // case 50
                    case 56: {
                        // Tag 56 is field 7 sent as a single varint, the unpacked form of
                        // sourcePorts.
                        int v = input.readUInt32();
                        ensureSourcePortsIsMutable();
                        sourcePorts.addInt(v);
                        break;
                    } // case 56
                    case 58: {
                        // Packed encoding: a length-delimited run of ports
                        int length = input.readRawVarint32();
                        // pushLimit stops reads at the end of the run. For example, length 3
                        // holding bytes 0x50 0x90 0x3F yields ports 80 and 8080, then popLimit
                        // restores the outer limit.
                        int limit = input.pushLimit(length);
                        ensureSourcePortsIsMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            sourcePorts.addInt(input.readUInt32());
                        }
                        input.popLimit(limit);
                        break;
                    } // case 58
                    case 66: {
                        // Like tag 42, this merges into any earlier destination port instead of
                        // replacing it.
                        input.readMessage(
                                getDestinationPortFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000001;
                        break;
                    } // case 66
                    case 74: {
                        transportProtocol = input.readStringRequireUtf8();
                        bitField0 |= 0x00000100;
                        break;
                    } // case 74
                    case 82: {
                        String s = input.readStringRequireUtf8();
                        // An adopted or frozen list reports unmodifiable and is copied before the
                        // add.
                        if (!applicationProtocols.isModifiable()) {
                            applicationProtocols = new LazyStringArrayList(applicationProtocols);
                        }
                        bitField0 |= 0x00000200;
                        applicationProtocols.add(s);
                        break;
                    } // case 82
                    case 90: {
                        String s = input.readStringRequireUtf8();
                        if (!serverNames.isModifiable()) {
                            serverNames = new LazyStringArrayList(serverNames);
                        }
                        bitField0 |= 0x00000080;
                        serverNames.add(s);
                        break;
                    } // case 90
                    case 96: {
                        // The raw number is stored without being checked against known constants.
                        int rawValue = input.readEnum();
                        sourceType = rawValue;
                        bitField0 |= 0x00000010;
                        break;
                    } // case 96
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // An error that wraps an I/O failure is rethrown as that IOException; other errors
            // propagate as InvalidProtocolBufferException.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read before the error are still reported as
            // changed.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Narrows the superclass result to this builder type for chaining.
        return (FilterChainMatchBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FilterChainMatchBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // No fields are required, so this builder always reports itself initialized.
        return true;
    }

    public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
    getDestinationPortFieldBuilder() {
        // Created on first use: it moves the current plain value, or the default instance when
        // unset, into the new builder and nulls destinationPort so only one holder is live.
        if (destinationPortBuilder == null) {
            UInt32Value value = destinationPort;
            if (value == null) {
                value = UInt32Value.getDefaultInstance();
            }
            destinationPortBuilder = new SingleFieldBuilderV3<>(
                    value, getParentForChildren(), isClean());
            destinationPort = null;
        }
        return destinationPortBuilder;
    }

    public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
    getSuffixLenFieldBuilder() {
        // Same lazy hand-over as getDestinationPortFieldBuilder, applied to suffixLen.
        if (suffixLenBuilder == null) {
            UInt32Value value = suffixLen;
            if (value == null) {
                value = UInt32Value.getDefaultInstance();
            }
            suffixLenBuilder = new SingleFieldBuilderV3<>(
                    value, getParentForChildren(), isClean());
            suffixLen = null;
        }
        return suffixLenBuilder;
    }

    public final void ensureSourcePortsIsMutable() {
        // Copies only while bit 0x40 is clear, so many adds in one read cost a single copy;
        // buildPartial and adopting another message's list clear the bit again.
        if (!((bitField0 & 0x00000040) != 0)) {
            sourcePorts = GeneratedMessageV3.mutableCopy(sourcePorts);
            bitField0 |= 0x00000040;
        }
    }

}
