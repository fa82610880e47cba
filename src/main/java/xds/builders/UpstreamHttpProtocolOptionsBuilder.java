/*
 * Mutable builder for an UpstreamHttpProtocolOptions message made of two booleans, autoSni and
 * autoSanValidation. Both are filled by merging another message or by parsing varint fields 1 and
 * 2 in readFields, and each write sets its bit in bit0. buildPartial copies only the flagged flags
 * into the new message. build adds the initialization check on the result.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.UpstreamHttpProtocolOptions;

import java.io.IOException;

public final class UpstreamHttpProtocolOptionsBuilder extends GeneratedMessageV3.Builder
		implements UpstreamHttpProtocolOptionsOrBuilder {
	public boolean autoSni;
	public boolean autoSanValidation;
	public int bit0 = 0;

	public UpstreamHttpProtocolOptionsBuilder() {
	}

	public UpstreamHttpProtocolOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return Http1ProtocolOptionsProto.upstreamHttpProtocolOptionsFieldAccessorTable.ensureFieldAccessorsInitialized(
				UpstreamHttpProtocolOptions.class, UpstreamHttpProtocolOptionsBuilder.class);
	}

	/**
	 * Resets the values and the bits directly, with no separate clearFields helper as the other
	 * builders use.
	 */
	public final GeneratedMessageV3.Builder clear() {
		super.clear();
		this.bit0 = 0;
		this.autoSni = false;
		this.autoSanValidation = false;
		return this;
	}

	public final Descriptors.Descriptor getDescriptorForType() {
		return Http1ProtocolOptionsProto.upstreamHttpProtocolOptionsDescriptor;
	}

	public final Message getDefaultInstanceForType() {
		return UpstreamHttpProtocolOptions.getDefaultInstance();
	}

	public final Message build() {
		UpstreamHttpProtocolOptions result = this.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		} else {
			return result;
		}
	}

	/**
	 * Example: if only autoSanValidation was set, bit0 is 2, so only that flag is copied and the
	 * other keeps the message's constructor default.
	 */
	public final UpstreamHttpProtocolOptions buildPartial() {
		UpstreamHttpProtocolOptions result = new UpstreamHttpProtocolOptions(this);
		int bit = this.bit0;
		if (bit != 0) {
			if ((bit & 1) != 0) {
				result.a = this.autoSni;
			}

			if ((bit & 2) != 0) {
				result.b = this.autoSanValidation;
			}
		}

		this.onBuilt();
		return result;
	}

	public final AbstractMessage.Builder mergeFrom(Message other) {
		if (other instanceof UpstreamHttpProtocolOptions) {
			this.mergeUpstreamHttpProtocolOptions((UpstreamHttpProtocolOptions) other);
		} else {
			super.mergeFrom(other);
		}

		return this;
	}

	public final void mergeUpstreamHttpProtocolOptions(UpstreamHttpProtocolOptions other) {
		if (other == UpstreamHttpProtocolOptions.getDefaultInstance()) {
			return;
		} else {
			// Only true values are merged, so a false in the other message never turns off a flag
			// already set here.
			if (other.getAutoSni()) {
				this.autoSni = other.getAutoSni();
				this.bit0 |= 1;
				this.onChanged();
			}

			if (other.getAutoSanValidation()) {
				this.autoSanValidation = other.getAutoSanValidation();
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
		extensionRegistry.getClass();

		try {
			boolean done = false;

			while (!done) {
				int tag = input.readTag();
				// Tag 8 is field 1 and tag 16 is field 2, both varints; 0 means end of input.
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					this.autoSni = input.readBool();
					this.bit0 |= 1;
					break;
				case 16:
					this.autoSanValidation = input.readBool();
					this.bit0 |= 2;
					break;
				default:
					// Unknown tags are kept in the unknown field set; false stops reading, as for
					// an end-group tag.
					if (!super.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			// Runs on both success and failure, so booleans read before an error remain in the
			// builder.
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
