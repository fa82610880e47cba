/*
 * Builds ResponseFlagFilter messages that hold a repeated string field. The strings come from
 * merging another ResponseFlagFilter or from parsing UTF-8 strings in wire-format input. They are
 * kept in a LazyStringArrayList, and bit 1 of bitField records that the list was set by a merge or
 * a parse. buildPartial freezes the list with makeImmutable and hands it to the result. Later
 * appends first test isModifiable and copy the list, so a built message does not see edits made
 * afterward.
 */
package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.ResponseFlagFilter;

import java.io.IOException;

public final class ResponseFlagFilterBuilder extends GeneratedMessageV3.Builder implements ResponseFlagFilterOrBuilder {

	/**
	 * Bit 1 means flags was set by a merge or a parse and should be placed in the built message.
	 */
	public int bitField;

	/**
	 * Starts as the shared immutable empty list, so the first add must copy it; isModifiable
	 * guards that.
	 */
	public LazyStringArrayList flags = LazyStringArrayList.emptyList();

	/**
	 *
	 * @return the ResponseFlagFilter that was built
	 */
	@Override
	public final ResponseFlagFilter buildPartial() {
		ResponseFlagFilter result = new ResponseFlagFilter(this);
		// Without bit 1, the result keeps whatever the ResponseFlagFilter constructor set.
		// makeImmutable freezes this builder's list, so the next append here copies it instead of
		// changing the built message.
		if (this.bitField != 0 && (this.bitField & 1) != 0) {
			this.flags.makeImmutable();
			result.a = this.flags;
		}
		onBuilt();
		return result;
	}

	/**
	 *
	 * @return ResponseFlagFilter default instance
	 */
	@Override
	public final Message getDefaultInstanceForType() {
		return ResponseFlagFilter.getDefaultInstance();
	}

	/**
	 * Replaces the unknown fields of this builder
	 * @param unknownFields the new unknown fields
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return (ResponseFlagFilterBuilder) super.setUnknownFields(unknownFields);
	}

	/**
	 * Resets the flags field and the unknown fields to their defaults
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder clear() {
		// Drops the bit and goes back to the shared empty list; the frozen list of any earlier
		// built message is untouched.
		super.clear();
		this.bitField = 0;
		this.flags = LazyStringArrayList.emptyList();
		return this;
	}

	/**
	 *
	 * @return the protocol buffer description for ResponseFlagFilter messages
	 */
	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return AccessLogFilterProto.responseFlagFilterDescriptor;
	}

	/**
	 *
	 * @return the field accessor table of the ResponseFlagFilter message
	 */
	@Override
	public final GeneratedMessageV3.FieldAccessorTable
	internalGetFieldAccessorTable() {
		return AccessLogFilterProto.responseFlagFilterFieldAccessorTable
			.ensureFieldAccessorsInitialized(ResponseFlagFilter.class, ResponseFlagFilterBuilder.class);
	}

	/**
	 * Merges the given unknown fields into this builder
	 * @param unknownFields the unknown fields to merge
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return (ResponseFlagFilterBuilder) super.mergeUnknownFields(unknownFields);
	}

	/**
	 *
	 * @return always true
	 */
	@Override
	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Builds the ResponseFlagFilter message, throwing if it is not initialized
	 * @return the built ResponseFlagFilter
	 */
	@Override
	public final Message build() {
		ResponseFlagFilter result = buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(result);
	}

	public ResponseFlagFilterBuilder() {
	}

	public ResponseFlagFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
		if (message instanceof ResponseFlagFilter) {
			mergeFilter((ResponseFlagFilter) message);
			return this;
		}
		super.mergeFrom(message);
		return this;
	}

	/**
	 * The shared default instance is skipped. An empty local list adopts other's list as is;
	 * otherwise a non-modifiable local list is copied before appending, e.g. ["x"] merged with
	 * ["y","z"] gives ["x","y","z"]. Bit 1 is set in both cases, and unknown fields are merged
	 * last.
	 */
	public final void mergeFilter(ResponseFlagFilter other) {
		if (other == ResponseFlagFilter.getDefaultInstance()) {
			return;
		}
		if (!other.a.isEmpty()) {
			if (this.flags.isEmpty()) {
				this.flags = other.a;
				this.bitField |= 1;
			} else {
				if (!this.flags.isModifiable()) {
					this.flags = new LazyStringArrayList(this.flags);
				}
				this.bitField |= 1;
				this.flags.addAll(other.a);
			}
			onChanged();
		}
		mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	/**
	 * Reads tags until 0, or until parseUnknownField returns false. Tag 10 is field 1 with the
	 * length-delimited wire type (1 << 3 | 2), read as a string that must be valid UTF-8 or the
	 * parse fails. Other tags go to unknown fields, and onChanged runs in finally.
	 */
	public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		boolean done = false;
		try {
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						continue;
					case 10:
						String s = input.readStringRequireUtf8();
						// Copy before appending when the list is shared or frozen, e.g. right
						// after buildPartial or clear.
						if (!this.flags.isModifiable()) {
							this.flags = new LazyStringArrayList(this.flags);
						}
						this.bitField |= 0x1;
						this.flags.add(s);
						continue;
				}
				if (!super.parseUnknownField(input, extensionRegistry, tag))
					done = true;
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			onChanged();
		}
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}
}
