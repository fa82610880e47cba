/*
 * Builds an ApiListener message whose single optional field is a google.protobuf.Any, stored
 * either as a plain Any or, once mutable access is requested, inside a SingleFieldBuilderV3. Bit 1
 * of bitField marks the field present, and buildPartial() copies it only then. Stream parsing
 * reads field 1 into the nested builder. Merging from another ApiListener replaces an unset value
 * or merges into a set one, and clear() drops the value and any nested builder.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ApiListener;

import java.io.IOException;

public final class ApiListenerBuilder extends GeneratedMessageV3.Builder
		implements ApiListenerOrBuilder {
	/**
	 * Only bit 1 is used, marking the Any field as present.
	 */
	public int bitField;

	/**
	 * Holds the value only while apiListenerBuilder is null.
	 */
	public Any apiListener;
	public SingleFieldBuilderV3 apiListenerBuilder;

	@Override
	public final ApiListener buildPartial() {
		ApiListener result = new ApiListener(this);
		int from_bitField = bitField;
		// With bitField 0 nothing is copied and the result keeps its default.
		if (from_bitField != 0) {
			if ((from_bitField & 0x00000001) != 0) {
				result.a = (apiListenerBuilder == null) ? apiListener : (Any) apiListenerBuilder.build();
			}
		}
		onBuilt();
		return result;
	}

	public final void clearFields() {
		super.clear();
		bitField = 0;
		apiListener = null;
		if (apiListenerBuilder != null) {
			// Detaches the nested builder so it stops notifying this one.
			apiListenerBuilder.dispose();
			apiListenerBuilder = null;
		}
	}

	@Override
	public final Message build() {
		ApiListener result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final SingleFieldBuilderV3 getApiListenerFieldBuilder() {
		if (apiListenerBuilder == null) {
			// Seeds the nested builder with the current Any, or the default Any when unset, then
			// clears the plain field so the builder is the only holder.
			apiListenerBuilder = new SingleFieldBuilderV3<>(
					(apiListenerBuilder == null) ? ((apiListener == null) ? Any.getDefaultInstance() : apiListener)
							: (Any) apiListenerBuilder.getMessage(),
					getParentForChildren(), isClean());
			apiListener = null;
		}
		return apiListenerBuilder;
	}

	public final void mergeApiListener(final ApiListener other) {
		if (other == ApiListener.getDefaultInstance())
			return;
		if (other.hasApiListener()) {
			Any value = other.getApiListener();
			if (apiListenerBuilder == null) {
				// A present, non-default Any is merged through Any.Builder, where a non-empty
				// incoming type URL or value bytes overwrite the current ones; otherwise the
				// incoming Any replaces the stored one outright.
				if (((bitField & 0x00000001) != 0) && apiListener != null
						&& apiListener != Any.getDefaultInstance()) {
					bitField |= 0x00000001;
					onChanged();
					((Any.Builder) getApiListenerFieldBuilder().getBuilder()).mergeFrom(value);
				} else {
					apiListener = value;
				}
			} else {
				// An active nested builder receives the merge so it stays the single owner of the
				// value.
				apiListenerBuilder.mergeFrom(value);
			}
			bitField |= 0x00000001;
			onChanged();
		}
		// The other message's unknown fields are kept as well.
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	public final void mergeFromStream(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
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
					// Tag 10 = (field 1 << 3) | wire type 2, the length-delimited Any; repeated
					// occurrences merge into the same nested builder.
					case 10: {
						input.readMessage(getApiListenerFieldBuilder().getBuilder(), extensionRegistry);
						bitField |= 0x00000001;
						break;
					}
					default: {
						// Unknown tags are stored; an end-group tag makes parseUnknownField return
						// false and stops the loop.
						if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// A wrapped I/O failure is rethrown as the original IOException.
			throw e.unwrapIOException();
		} finally {
			// Runs on success and failure alike, so a parent sees partially parsed data.
			onChanged();
		}
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return ApiListener.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return ApiListenerProto.descriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return ApiListenerProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ApiListener.class,
				ApiListenerBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return super.setUnknownFields(unknownFields);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		// Clears the Any, its presence bit and any nested builder, not just the base state.
		clearFields();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message other) {
		// Only an ApiListener gets the field-aware merge; other messages use the reflective base
		// merge.
		if (other instanceof ApiListener) {
			mergeApiListener((ApiListener) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	public ApiListenerBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public ApiListenerBuilder() {
	}

}
