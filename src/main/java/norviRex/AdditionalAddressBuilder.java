/*
 * Builds an AdditionalAddress message with two optional sub-messages, an Address and a
 * SocketOptionsOverride. Each is held either as a plain message or, once mutable access is
 * requested, inside a SingleFieldBuilderV3. bitField records which of the two is present, and
 * buildPartial() copies only those. Parsing reads fields 1 and 2 straight into the nested
 * builders, while merging from another message either replaces an unset field or merges into one
 * already set. clear() resets both fields and releases any nested builders.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.SocketOptionsOverrideBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOptionsOverride;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.b_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.AdditionalAddress;

import java.io.IOException;

public final class AdditionalAddressBuilder extends GeneratedMessageV3.Builder
		implements AdditionalAddressOrBuilder {
	// Presence bits: 1 = address, 2 = socket options
	public int bitField;

	/**
	 * At most one of address and addressBuilder holds the value: getAddressFieldBuilder() moves
	 * the message into the builder and nulls this field.
	 */
	public Address address;
	public SingleFieldBuilderV3 addressBuilder;

	/**
	 * Same ownership rule as address, with bit 2 as its presence flag.
	 */
	public SocketOptionsOverride socketOptions;
	public SingleFieldBuilderV3 socketOptionsBuilder;

	@Override
	public final AdditionalAddress buildPartial() {
		AdditionalAddress result = new AdditionalAddress(this);
		// Local copy of the presence bits; with bitField 3 both fields are copied, with 2 only
		// socket options, and with 0 nothing, leaving the result at its defaults.
		int from_bitField = bitField;
		if (from_bitField != 0) {
			if ((from_bitField & 0x00000001) != 0) {
				// An active nested builder holds the current value, so it is built rather than
				// reading the plain field.
				result.a = (addressBuilder == null) ? address : (Address) addressBuilder.build();
			}
			if ((from_bitField & 0x00000002) != 0) {
				result.b = (socketOptionsBuilder == null) ? socketOptions
						: (SocketOptionsOverride) socketOptionsBuilder.build();
			}
		}
		onBuilt();
		return result;
	}

	public final void clearFields() {
		super.clear();
		bitField = 0;
		address = null;
		if (addressBuilder != null) {
			// dispose() detaches the nested builder from this parent so it no longer reports
			// changes here.
			addressBuilder.dispose();
			addressBuilder = null;
		}
		socketOptions = null;
		if (socketOptionsBuilder != null) {
			socketOptionsBuilder.dispose();
			socketOptionsBuilder = null;
		}
	}

	@Override
	public final Message build() {
		AdditionalAddress result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final SingleFieldBuilderV3 getAddressFieldBuilder() {
		if (addressBuilder == null) {
			// Created lazily and seeded with the stored address, or the default Address when none
			// was set; the child also receives this builder's clean state.
			addressBuilder = new SingleFieldBuilderV3<>(
					(addressBuilder == null) ? ((address == null) ? Address.getDefaultInstance() : address)
							: (Address) addressBuilder.getMessage(),
					getParentForChildren(), isClean());
			// The nested builder now owns the value, so the plain field is cleared.
			address = null;
		}
		return addressBuilder;
	}

	public final SingleFieldBuilderV3 getSocketOptionsFieldBuilder() {
		if (socketOptionsBuilder == null) {
			socketOptionsBuilder = new SingleFieldBuilderV3<>(
					(socketOptionsBuilder == null)
							? ((socketOptions == null) ? SocketOptionsOverride.getDefaultInstance() : socketOptions)
							: (SocketOptionsOverride) socketOptionsBuilder.getMessage(),
					getParentForChildren(), isClean());
			socketOptions = null;
		}
		return socketOptionsBuilder;
	}

	public final void mergeAdditionalAddress(final AdditionalAddress other) {
		// Merging the default instance changes nothing and returns early.
		if (other == AdditionalAddress.getDefaultInstance())
			return;
		if (other.hasAddress()) {
			Address value = other.getAddress();
			if (addressBuilder == null) {
				// Only an address that is already present and non-default is merged field by field
				// through a nested builder; otherwise the incoming value simply replaces it, so an
				// unset address takes the other message's address as is.
				if (((bitField & 0x00000001) != 0) && address != null && address != Address.getDefaultInstance()) {
					bitField |= 0x00000001;
					onChanged();
					((b_2) getAddressFieldBuilder().getBuilder()).g(value);
				} else {
					address = value;
				}
			} else {
				// With a nested builder already active, the merge goes into it so the builder
				// stays the single owner.
				addressBuilder.mergeFrom(value);
			}
			bitField |= 0x00000001;
			onChanged();
		}
		if (other.hasSocketOptions()) {
			SocketOptionsOverride value = other.getSocketOptions();
			if (socketOptionsBuilder == null) {
				// Same present-and-non-default test as for the address, using presence bit 2.
				if (((bitField & 0x00000002) != 0) && socketOptions != null
						&& socketOptions != SocketOptionsOverride.getDefaultInstance()) {
					bitField |= 0x00000002;
					onChanged();
					((SocketOptionsOverrideBuilder) getSocketOptionsFieldBuilder().getBuilder()).mergeOverride(value);
				} else {
					socketOptions = value;
				}
			} else {
				socketOptionsBuilder.mergeFrom(value);
			}
			bitField |= 0x00000002;
			onChanged();
		}
		// The other message's unknown fields are added to this builder's own.
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	public final void mergeFromStream(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				if (tag == 0) {
					done = true;
				} else {
					switch (tag) {
					// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10;
					// the bytes are read into the address builder, merging with any earlier
					// occurrence.
					case 10: {
						input.readMessage(getAddressFieldBuilder().getBuilder(), extensionRegistry);
						bitField |= 0x00000001;
						break;
					}
					// Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
					case 18: {
						input.readMessage(getSocketOptionsFieldBuilder().getBuilder(), extensionRegistry);
						bitField |= 0x00000002;
						break;
					}
					default: {
						// Any other field goes to the unknown-field set; a false return means an
						// end-group tag and stops parsing.
						if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			// Notifies the parent even if parsing failed midway.
			onChanged();
		}
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return AdditionalAddress.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return ListenerProto.additionalAddressDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return ListenerProto.additionalAddressFieldAccessorTable
				.ensureFieldAccessorsInitialized(AdditionalAddress.class, AdditionalAddressBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return super.setUnknownFields(unknownFields);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		// Unlike a bare super.clear(), this also drops both fields, their presence bits and any
		// nested builders.
		clearFields();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message other) {
		// Same-type messages use the field-aware merge above; others fall back to the reflective
		// base merge.
		if (other instanceof AdditionalAddress) {
			mergeAdditionalAddress((AdditionalAddress) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	public AdditionalAddressBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public AdditionalAddressBuilder() {
	}

}
