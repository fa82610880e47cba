/*
 * Builds an ApiListenerManager, a message without declared fields, so this builder tracks only the
 * unknown fields kept by the protobuf base class. Stream parsing sends every tag to the
 * unknown-field set, merging another instance copies its unknown fields, and build() checks
 * initialization on the result of buildPartial(). Each mutation calls onChanged() so an enclosing
 * builder given at construction sees it.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ApiListenerManager;

import java.io.IOException;

public final class ApiListenerManagerBuilder extends GeneratedMessageV3.Builder
		implements MessageOrBuilder {

	@Override
	public final ApiListenerManager buildPartial() {
		// The message takes its state from this builder; onBuilt() marks the builder clean for
		// later change reporting.
		ApiListenerManager result = new ApiListenerManager(this);
		onBuilt();
		return result;
	}

	public final void mergeManager(ApiListenerManager other) {
		// The shared default instance has nothing to merge, so it returns without notifying.
		if (other == ApiListenerManager.getDefaultInstance())
			return;
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	@Override
	public final Message build() {
		ApiListenerManager result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		// Rejects a null registry before reading anything.
		if (extensionRegistry == null) {
			throw new java.lang.NullPointerException();
		}
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// A zero tag means the input is exhausted.
				if (tag == 0) {
					done = true;
				} else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
					done = true;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Surfaces the underlying IOException when the parse error wraps one.
			throw e.unwrapIOException();
		} finally {
			// The parent is notified even if parsing threw.
			onChanged();
		}
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return ApiListenerManager.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return ListenerProto.apiListenerManagerDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return ListenerProto.apiListenerManagerFieldAccessorTable.ensureFieldAccessorsInitialized(
				ApiListenerManager.class, ApiListenerManagerBuilder.class);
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
		// No declared fields exist, so clearing the base state is enough.
		super.clear();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message other) {
		// Same-type messages merge directly; others take the reflective path.
		if (other instanceof ApiListenerManager) {
			mergeManager((ApiListenerManager) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	public ApiListenerManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public ApiListenerManagerBuilder() {
	}

}
