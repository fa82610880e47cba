/*
 * Mutable builder for a CidrRange message holding an address prefix string and an optional
 * UInt32Value prefix length. The prefix is a plain field. The length is kept either as a message
 * or, once edited, in a lazily made SingleFieldBuilderV3. Merging and wire parsing both set bits
 * in bit0, and buildPartial copies only the flagged fields into the new message.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.CidrRange;

import java.io.IOException;

public final class CidrRangeBuilder extends GeneratedMessageV3.Builder implements CidrRangeOrBuilder {
	/**
	 * Typed as Object; the shown code stores strings here, starting from the empty string.
	 */
	public Object addressPrefix;
	public UInt32Value prefixLen;
	public SingleFieldBuilderV3 prefixLenBuilder;
	/**
	 * Bit 1 flags the prefix as set and bit 2 the prefix length.
	 */
	public int bit0;

	public CidrRangeBuilder() {
		this.addressPrefix = "";
	}

	/**
	 * Once this builder exists, prefixLen is nulled and all access goes through prefixLenBuilder.
	 */
	public final SingleFieldBuilderV3 getPrefixLenFieldBuilder() {
		if (this.prefixLenBuilder == null) {
			this.prefixLenBuilder = new SingleFieldBuilderV3(
					this.prefixLen != null ? this.prefixLen : UInt32Value.getDefaultInstance(), this.getParentForChildren(),
					this.isClean());
			this.prefixLen = null;
		}

		return this.prefixLenBuilder;
	}

	public CidrRangeBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
		this.addressPrefix = "";
	}

	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return AddressProto.cidrRangeFieldAccessorTable.ensureFieldAccessorsInitialized(CidrRange.class,
				CidrRangeBuilder.class);
	}

	public final void clearFields() {
		super.clear();
		this.bit0 = 0;
		this.addressPrefix = "";
		this.prefixLen = null;
		if (this.prefixLenBuilder != null) {
			this.prefixLenBuilder.dispose();
			this.prefixLenBuilder = null;
		}
	}

	public final GeneratedMessageV3.Builder clear() {
		this.clearFields();
		return this;
	}

	public final Descriptors.Descriptor getDescriptorForType() {
		return AddressProto.cidrRangeDescriptor;
	}

	public final Message getDefaultInstanceForType() {
		return CidrRange.getDefaultInstance();
	}

	public final Message build() {
		CidrRange result = this.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		} else {
			return result;
		}
	}

	public final CidrRange buildPartial() {
		CidrRange result = new CidrRange(this);
		int bit = this.bit0;
		if (bit != 0) {
			if ((bit & 1) != 0) {
				result.a = this.addressPrefix;
			}

			if ((bit & 2) != 0) {
				result.b = this.prefixLenBuilder == null ? this.prefixLen : (UInt32Value) this.prefixLenBuilder.build();
			}
		}

		this.onBuilt();
		return result;
	}

	public final AbstractMessage.Builder mergeFrom(Message other) {
		if (other instanceof CidrRange) {
			this.mergeCidrRange((CidrRange) other);
		} else {
			super.mergeFrom(other);
		}

		return this;
	}

	public final void mergeCidrRange(CidrRange other) {
		// The identity test makes merging the shared default instance a no-op. An equal but
		// distinct empty message still runs the checks below and adds only its unknown fields.
		if (other == CidrRange.getDefaultInstance()) {
			return;
		} else {
			// An empty incoming prefix counts as unset, so merging never clears a prefix already
			// present; a non-empty one overwrites it.
			if (!other.getAddressPrefix().isEmpty()) {
				this.addressPrefix = other.a;
				this.bit0 |= 1;
				this.onChanged();
			}

			if (other.hasPrefixLen()) {
				UInt32Value otherPrefixLen = other.getPrefixLen();
				if (this.prefixLenBuilder == null) {
					// A non-default length already held is merged through the nested builder; an
					// absent or default one is just replaced by the incoming message.
					if ((this.bit0 & 2) != 0 && this.prefixLen != null && this.prefixLen != UInt32Value.getDefaultInstance()) {
						this.bit0 |= 2;
						this.onChanged();
						((UInt32Value.Builder) this.getPrefixLenFieldBuilder().getBuilder()).mergeFrom(otherPrefixLen);
					} else {
						this.prefixLen = otherPrefixLen;
					}
				} else {
					this.prefixLenBuilder.mergeFrom(otherPrefixLen);
				}

				this.bit0 |= 2;
				this.onChanged();
			}

			super.mergeUnknownFields(other.getUnknownFields());
			this.onChanged();
		}
	}

	public final boolean isInitialized() {
		return true;
	}

	public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		this.readFields(input, extensionRegistry);
		return this;
	}

	public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		// Throws NullPointerException for a null registry before any bytes are consumed.
		extensionRegistry.getClass();

		try {
			boolean done = false;

			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					// Malformed UTF-8 raises InvalidProtocolBufferException before the assignment,
					// so the previous prefix stays in place.
					this.addressPrefix = input.readStringRequireUtf8();
					this.bit0 |= 1;
					break;
				case 18:
					// Parsing into the nested builder makes repeated occurrences of field 2 merge
					// into one value instead of replacing it.
					input.readMessage(this.getPrefixLenFieldBuilder().getBuilder(), extensionRegistry);
					this.bit0 |= 2;
					break;
				default:
					if (!super.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			this.onChanged();
		}
	}

	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return super.setUnknownFields(unknownFields);
	}

	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}
}
