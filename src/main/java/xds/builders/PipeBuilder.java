/*
 * Mutable builder for a Pipe message with a string path and an integer mode, both plain fields.
 * Values come from mergePipe or from readFields, and each sets its bit in bit0. buildPartial
 * copies only the flagged values into the new message, and clear resets both values and the bits.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Pipe;

import java.io.IOException;

public final class PipeBuilder extends GeneratedMessageV3.Builder implements PipeOrBuilder {
	public Object path;
	public int mode;
	public int bit0;

	public PipeBuilder() {
		this.path = "";
	}

	public PipeBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
		this.path = "";
	}

	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return AddressProto.pipeFieldAccessorTable.ensureFieldAccessorsInitialized(Pipe.class, PipeBuilder.class);
	}

	public final void clearFields() {
		super.clear();
		this.bit0 = 0;
		this.path = "";
		this.mode = 0;
	}

	public final GeneratedMessageV3.Builder clear() {
		this.clearFields();
		return this;
	}

	public final Descriptors.Descriptor getDescriptorForType() {
		return AddressProto.pipeDescriptor;
	}

	public final Message getDefaultInstanceForType() {
		return Pipe.getDefaultInstance();
	}

	public final Message build() {
		Pipe result = this.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		} else {
			return result;
		}
	}

	/**
	 * Example: after only the mode was read, bit0 is 2, so the mode is copied and the path is left
	 * at the message's constructor default.
	 */
	public final Pipe buildPartial() {
		Pipe result = new Pipe(this);
		int bit = this.bit0;
		if (bit != 0) {
			if ((bit & 1) != 0) {
				result.a = this.path;
			}

			if ((bit & 2) != 0) {
				result.b = this.mode;
			}
		}

		this.onBuilt();
		return result;
	}

	public final AbstractMessage.Builder mergeFrom(Message other) {
		if (other instanceof Pipe) {
			this.mergePipe((Pipe) other);
		} else {
			super.mergeFrom(other);
		}

		return this;
	}

	public final void mergePipe(Pipe other) {
		if (other == Pipe.getDefaultInstance()) {
			return;
		} else {
			// Proto3 scalar rule: an empty path or a zero mode counts as unset and never
			// overwrites a value already in this builder.
			if (!other.getPath().isEmpty()) {
				this.path = other.a;
				this.bit0 |= 1;
				this.onChanged();
			}

			if (other.getMode() != 0) {
				this.mode = other.getMode();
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
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					this.path = input.readStringRequireUtf8();
					this.bit0 |= 1;
					break;
				// Tag 16 is field 2 with varint wire type, (2 << 3) | 0.
				case 16:
					// The unsigned 32-bit value lands in a signed int, so 4294967295 reads as -1.
					// The merge check against zero still treats it as set.
					this.mode = input.readUInt32();
					this.bit0 |= 2;
					break;
				default:
					if (!super.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Rethrows the wrapped IOException when there is one, otherwise the parse exception
			// itself.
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
