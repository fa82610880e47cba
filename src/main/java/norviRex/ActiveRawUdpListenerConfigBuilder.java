/*
 * Builds an ActiveRawUdpListenerConfig, a message with no declared fields, so the only state this
 * builder carries is the unknown-field set kept by the protobuf base builder. Parsing through
 * mergeFrom(CodedInputStream, …) sends every tag into that set, and merging another instance
 * copies its unknown fields. build() runs buildPartial() and then checks initialization on the
 * result. Each mutation calls onChanged() so that an enclosing builder, when one was passed to the
 * constructor, sees the change.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ActiveRawUdpListenerConfig;

import java.io.IOException;

public final class ActiveRawUdpListenerConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

	@Override
	public final ActiveRawUdpListenerConfig buildPartial() {
		// The message constructor takes its state from this builder; onBuilt() then marks the
		// builder clean so the next edit is reported to a parent again.
		ActiveRawUdpListenerConfig result = new ActiveRawUdpListenerConfig(this);
		onBuilt();
		return result;
	}

	public final void mergeConfig(ActiveRawUdpListenerConfig other) {
		// Merging the shared default instance is a no-op, which skips an empty unknown-field merge
		// and an extra change notification.
		if (other == ActiveRawUdpListenerConfig.getDefaultInstance())
			return;
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	@Override
	public final Message build() {
		ActiveRawUdpListenerConfig result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		// A null registry is rejected before any bytes are consumed from the input.
		if (extensionRegistry == null) {
			throw new java.lang.NullPointerException();
		}
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// readTag() returns 0 at the end of input, which ends the loop normally.
				if (tag == 0) {
					done = true;
				} else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
					done = true;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// A parse error that wraps an underlying I/O failure is rethrown as that IOException.
			throw e.unwrapIOException();
		} finally {
			// Runs even when parsing fails, so a parent still learns of unknown fields merged
			// before the error.
			onChanged();
		}
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return ActiveRawUdpListenerConfig.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return UdpListenerConfigProto.activeRawUdpListenerConfigDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return UdpListenerConfigProto.activeRawUdpListenerConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
				ActiveRawUdpListenerConfig.class, ActiveRawUdpListenerConfigBuilder.class);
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
		super.clear();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message other) {
		// Messages of this exact type take the direct merge; any other message goes through the
		// reflective, descriptor-based merge of the base class.
		if (other instanceof ActiveRawUdpListenerConfig) {
			mergeConfig((ActiveRawUdpListenerConfig) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	/**
	 * With a parent, onChanged() here propagates to the enclosing builder; the no-arg constructor
	 * is for standalone use.
	 */
	public ActiveRawUdpListenerConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	public ActiveRawUdpListenerConfigBuilder() {
	}

}
