package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.NotHealthCheckFilter;

import java.io.IOException;

/**
 * Builder for a message with no fields of its own. Only unknown fields carry data, so building,
 * clearing and merging touch nothing else.
 */
public final class NotHealthCheckFilterBuilder extends GeneratedMessageV3.Builder implements NotHealthCheckFilterOrBuilder {

	/**
	 *
	 * @return the NotHealthCheckFilter that was built
	 */
	@Override
	public final NotHealthCheckFilter buildPartial() {
		// There is no field state to copy into the result.
		NotHealthCheckFilter result = new NotHealthCheckFilter(this);
		onBuilt();
		return result;
	}

	/**
	 *
	 * @return NotHealthCheckFilter default instance
	 */
	@Override
	public final Message getDefaultInstanceForType() {
		return NotHealthCheckFilter.getDefaultInstance();
	}

	/**
	 * Replaces the unknown fields of this builder
	 * @param unknownFields the new unknown fields
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return (NotHealthCheckFilterBuilder) super.setUnknownFields(unknownFields);
	}

	/**
	 * Resets the unknown fields to their defaults
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder clear() {
		super.clear();
		return this;
	}

	/**
	 *
	 * @return the protocol buffer description for the NotHealthCheckFilter message
	 */
	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return AccessLogFilterProto.notHealthCheckFilterDescriptor;
	}

	/**
	 *
	 * @return the field accessor table of the NotHealthCheckFilter message
	 */
	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return AccessLogFilterProto.notHealthCheckFilterFieldAccessorTable
			.ensureFieldAccessorsInitialized(NotHealthCheckFilter.class, NotHealthCheckFilterBuilder.class);
	}

	/**
	 * Merges the given unknown fields into this builder
	 * @param unknownFields the unknown fields to merge
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return (NotHealthCheckFilterBuilder) super.mergeUnknownFields(unknownFields);
	}

	/**
	 *
	 * @return always true
	 */
	@Override
	public final boolean isInitialized() {
		// The builder has no required fields to check.
		return true;
	}

	/**
	 * Builds the NotHealthCheckFilter message, throwing if it is not initialized
	 * @return the built NotHealthCheckFilter
	 */
	@Override
	public final Message build() {
		NotHealthCheckFilter result = buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(result);
	}

	public NotHealthCheckFilterBuilder() {
	}

	public NotHealthCheckFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
		if (message instanceof NotHealthCheckFilter) {
			mergeFilter((NotHealthCheckFilter) message);
			return this;
		}
		super.mergeFrom(message);
		return this;
	}

	public final void mergeFilter(NotHealthCheckFilter other) {
		// Merging the shared default instance adds nothing, so this returns early without calling
		// onChanged.
		if (other == NotHealthCheckFilter.getDefaultInstance()) {
			return;
		}
		mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		// A null registry is rejected before any input is read.
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		boolean done = false;
		try {
			while (!done) {
				// No tag matches a known field here. Everything except end of input is kept as an
				// unknown field.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						continue;
				}
				// parseUnknownField returns false on an end-group tag, which ends this message.
				if (!super.parseUnknownField(input, extensionRegistry, tag))
					done = true;
			}
		} catch (InvalidProtocolBufferException e) {
			// Rethrows the underlying IOException when the parse error wraps one.
			throw e.unwrapIOException();
		} finally {
			// Runs even when parsing fails, so unknown fields read before the error still notify
			// the parent.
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
