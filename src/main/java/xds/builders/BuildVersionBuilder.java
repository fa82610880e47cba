/*
 * Mutable builder that assembles an immutable BuildVersion message from two optional nested
 * messages: a SemanticVersion and a Struct of metadata. Each nested value is held either as a
 * plain message or, once edited in place, inside a lazily created SingleFieldBuilderV3. bit0
 * records which fields were set, whether by merging another BuildVersion or by parsing wire data
 * in readFields. buildPartial copies only the flagged fields into a new message, and clear drops
 * the flags and nested builders so the next build starts empty.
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
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BuildVersion;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.SemanticVersion;

import java.io.IOException;

import ok.SemanticVersionBuilder;

public final class BuildVersionBuilder extends GeneratedMessageV3.Builder implements BuildVersionOrBuilder {
	public SemanticVersion version;
	public SingleFieldBuilderV3 versionBuilder;
	public Struct metadata;
	public SingleFieldBuilderV3 metadataBuilder;
	/**
	 * Presence flags: bit 1 marks the version as set and bit 2 the metadata; buildPartial skips
	 * any field whose bit is clear.
	 */
	public int bit0;

	public BuildVersionBuilder() {
	}

	/**
	 * On first call this moves the version into builder form, seeded with the stored message or
	 * the default instance. Nulling version afterwards leaves a single holder of the value, which
	 * buildPartial and mergeBuildVersion rely on when they test versionBuilder for null.
	 */
	public final SingleFieldBuilderV3 getVersionFieldBuilder() {
		if (this.versionBuilder == null) {
			this.versionBuilder = new SingleFieldBuilderV3(
					this.version != null ? this.version : SemanticVersion.getDefaultInstance(), this.getParentForChildren(), this.isClean());
			this.version = null;
		}

		return this.versionBuilder;
	}

	public final SingleFieldBuilderV3 getMetadataFieldBuilder() {
		if (this.metadataBuilder == null) {
			this.metadataBuilder = new SingleFieldBuilderV3(
					this.metadata != null ? this.metadata : Struct.getDefaultInstance(), this.getParentForChildren(), this.isClean());
			this.metadata = null;
		}

		return this.metadataBuilder;
	}

	public BuildVersionBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return CoreBaseProto.buildVersionFieldAccessorTable.ensureFieldAccessorsInitialized(BuildVersion.class,
				BuildVersionBuilder.class);
	}

	/**
	 * Disposing the nested builders detaches them from this parent, so their later edits no longer
	 * reach it. Zeroing the bits means a build right after clear yields an empty message.
	 */
	public final void clearFields() {
		super.clear();
		this.bit0 = 0;
		this.version = null;
		if (this.versionBuilder != null) {
			this.versionBuilder.dispose();
			this.versionBuilder = null;
		}

		this.metadata = null;
		if (this.metadataBuilder != null) {
			this.metadataBuilder.dispose();
			this.metadataBuilder = null;
		}
	}

	public final GeneratedMessageV3.Builder clear() {
		this.clearFields();
		return this;
	}

	public final Descriptors.Descriptor getDescriptorForType() {
		return CoreBaseProto.buildVersionDescriptor;
	}

	public final Message getDefaultInstanceForType() {
		return BuildVersion.getDefaultInstance();
	}

	public final Message build() {
		BuildVersion result = this.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		} else {
			return result;
		}
	}

	/**
	 * Example: with bit0 == 3 both fields are copied, each from its nested builder's build result
	 * when a builder exists, otherwise from the plain message. With bit0 == 0 the result keeps its
	 * constructor defaults, and onBuilt still runs.
	 */
	public final BuildVersion buildPartial() {
		BuildVersion result = new BuildVersion(this);
		int bit = this.bit0;
		if (bit != 0) {
			if ((bit & 1) != 0) {
				result.a = this.versionBuilder == null ? this.version : (SemanticVersion) this.versionBuilder.build();
			}

			if ((bit & 2) != 0) {
				result.b = this.metadataBuilder == null ? this.metadata : (Struct) this.metadataBuilder.build();
			}
		}

		this.onBuilt();
		return result;
	}

	public final AbstractMessage.Builder mergeFrom(Message other) {
		if (other instanceof BuildVersion) {
			this.mergeBuildVersion((BuildVersion) other);
		} else {
			super.mergeFrom(other);
		}

		return this;
	}

	public final void mergeBuildVersion(BuildVersion other) {
		if (other == BuildVersion.getDefaultInstance()) {
			return;
		} else {
			if (other.hasVersion()) {
				SemanticVersion value = other.getVersion();
				if (this.versionBuilder == null) {
					// When a non-default version is already held, the incoming one is merged field
					// by field through the nested builder. Otherwise it simply replaces the stored
					// message, which gives the same result when the current value is absent or
					// empty.
					if ((this.bit0 & 1) != 0 && this.version != null && this.version != SemanticVersion.getDefaultInstance()) {
						this.bit0 |= 1;
						this.onChanged();
						((SemanticVersionBuilder) this.getVersionFieldBuilder().getBuilder()).mergeSemanticVersion(value);
					} else {
						this.version = value;
					}
				} else {
					this.versionBuilder.mergeFrom(value);
				}

				this.bit0 |= 1;
				this.onChanged();
			}

			if (other.hasMetadata()) {
				Struct otherMetadata = other.getMetadata();
				if (this.metadataBuilder == null) {
					if ((this.bit0 & 2) != 0 && this.metadata != null && this.metadata != Struct.getDefaultInstance()) {
						this.bit0 |= 2;
						this.onChanged();
						((Struct.Builder) this.getMetadataFieldBuilder().getBuilder()).mergeFrom(otherMetadata);
					} else {
						this.metadata = otherMetadata;
					}
				} else {
					this.metadataBuilder.mergeFrom(otherMetadata);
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
		extensionRegistry.getClass();

		try {
			boolean done = false;

			while (!done) {
				int tag = input.readTag();
				// Tags encode (field number << 3) | wire type, so 10 is field 1 and 18 is field 2,
				// both length-delimited. readTag returns 0 at end of input.
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					input.readMessage(this.getVersionFieldBuilder().getBuilder(), extensionRegistry);
					this.bit0 |= 1;
					break;
				case 18:
					input.readMessage(this.getMetadataFieldBuilder().getBuilder(), extensionRegistry);
					this.bit0 |= 2;
					break;
				default:
					// Unrecognized tags are kept as unknown fields; a false return, as for an
					// end-group tag, ends the loop.
					if (!super.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			// Runs even when parsing fails, so fields read before the error stay in the builder
			// and the parent is still told of the change.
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
