/*
 * Builds HeaderFilter protobuf messages that hold one optional HeaderMatcher. The matcher is set
 * by merging another HeaderFilter or by parsing wire-format input. It is stored either as a plain
 * value in header or inside the nested headerBuilder; once getHeaderBuilder has run, the builder
 * holds it and header is nulled. Bit 1 of bitField records that the matcher was set, and
 * buildPartial reads that bit to decide whether to copy it into the result. Clearing disposes any
 * nested builder, so the plain-value path applies again afterward.
 */
package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.HeaderFilter;

import java.io.IOException;

public final class HeaderFilterBuilder extends GeneratedMessageV3.Builder implements HeaderFilterOrBuilder {

	/**
	 * Presence bits; bit 1 (value 1) means the header matcher was set and must be copied by
	 * buildPartial.
	 */
	public int bitField;

	/**
	 * Matcher held directly while no nested builder exists; null means unset, and getHeaderBuilder
	 * then seeds from the default HeaderMatcher.
	 */
	public HeaderMatcher header;

	/**
	 * Created lazily by getHeaderBuilder; once non-null it holds the matcher and header stays
	 * null.
	 */
	public SingleFieldBuilderV3 headerBuilder;

	/**
	 *
	 * @return the HeaderFilter that was built
	 */
	@Override
	public final HeaderFilter buildPartial() {
		HeaderFilter result = new HeaderFilter(this);
		// A matcher is copied only when bit 1 is set; e.g. bitField 0 leaves the result with
		// whatever the HeaderFilter constructor gave it. When a nested builder exists it is built,
		// so edits made through it are captured.
		if (this.bitField != 0 && (this.bitField & 1) != 0) {
			result.a = (this.headerBuilder == null) ? this.header : (HeaderMatcher) this.headerBuilder.build();
		}
		// Tells the base builder that a message was built from its current state.
		onBuilt();
		return result;
	}

	/**
	 *
	 * @return HeaderFilter default instance
	 */
	@Override
	public final Message getDefaultInstanceForType() {
		return HeaderFilter.getDefaultInstance();
	}

	/**
	 * Replaces the unknown fields of this builder
	 * @param unknownFields the new unknown fields
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return (HeaderFilterBuilder) super.setUnknownFields(unknownFields);
	}

	/**
	 * Resets the header field and the unknown fields to their defaults
	 */
	public final void clearFields() {
		// super.clear resets unknown fields, then the presence bit and both storage forms are
		// reset. Disposing the nested builder detaches it from this parent, so a later
		// getHeaderBuilder starts fresh from the default matcher.
		super.clear();
		this.bitField = 0;
		this.header = null;
		if (this.headerBuilder != null) {
			this.headerBuilder.dispose();
			this.headerBuilder = null;
		}
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		clearFields();
		return this;
	}

	/**
	 *
	 * @return the protocol buffer description for the HeaderFilter message
	 */
	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return AccessLogFilterProto.headerFilterDescriptor;
	}

	/**
	 *
	 * @return the field accessor table of the HeaderFilter message
	 */
	@Override
	public final GeneratedMessageV3.FieldAccessorTable
	internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized binds the table to these two classes on first use;
		// reflective field access relies on it.
		return AccessLogFilterProto.headerFilterFieldAccessorTable
			.ensureFieldAccessorsInitialized(HeaderFilter.class, HeaderFilterBuilder.class);
	}

	/**
	 * Merges the given unknown fields into this builder
	 * @param unknownFields the unknown fields to merge
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return (HeaderFilterBuilder) super.mergeUnknownFields(unknownFields);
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
	 * Builds the HeaderFilter message, throwing if it is not initialized
	 * @return the built HeaderFilter
	 */
	@Override
	public final Message build() {
		HeaderFilter result = buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(result);
	}

	public HeaderFilterBuilder() {
	}

	public HeaderFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
		// Same-type messages take the field-aware merge below; any other Message falls back to the
		// base class's descriptor-driven merge.
		if (message instanceof HeaderFilter) {
			mergeFilter((HeaderFilter) message);
			return this;
		}
		super.mergeFrom(message);
		return this;
	}

	/**
	 * On the first call, moves the matcher into a SingleFieldBuilderV3 seeded from header, or from
	 * the default HeaderMatcher when header is null, then nulls header so the builder is its only
	 * holder. Later calls return the same builder.
	 */
	public final SingleFieldBuilderV3 getHeaderBuilder() {
		if (this.headerBuilder == null) {
			HeaderMatcher value;
			if (this.headerBuilder == null) {
				value = this.header;
				if (value == null) {
					value = HeaderMatcher.getDefaultInstance();
				}
			} else {
				value = (HeaderMatcher) this.headerBuilder.getMessage();
			}
			// getParentForChildren links the nested builder so its edits mark this builder
			// changed; isClean passes along this builder's current clean state.
			this.headerBuilder = new SingleFieldBuilderV3<>(value,
				getParentForChildren(), isClean());
			this.header = null;
		}
		return this.headerBuilder;
	}

	/**
	 * The shared default instance is skipped outright. Unknown fields are merged last, even when
	 * other carries no header.
	 */
	public final void mergeFilter(HeaderFilter other) {
		if (other == HeaderFilter.getDefaultInstance()) {
			return;
		}
		if (other.hasHeader()) {
			HeaderMatcher value = other.getHeader();
			// Without a nested builder, a matcher that is already set and not the default is
			// handed to the nested builder's f call together with value; in every other case value
			// simply replaces header.
			if (this.headerBuilder == null) {
				if ((this.bitField & 1) != 0 && this.header != null &&
					this.header != HeaderMatcher.getDefaultInstance()) {
					this.bitField |= 1;
					onChanged();
					((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.e_2) getHeaderBuilder().getBuilder()).f(value);
				} else {
					this.header = value;
				}
			} else {
				// With a nested builder present, the incoming matcher is merged into it rather
				// than replacing it.
				this.headerBuilder.mergeFrom(value);
			}
			// The presence bit is set in all three branches, so buildPartial copies the result.
			this.bitField |= 1;
			onChanged();
		}
		mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	/**
	 * Reads tagged fields until tag 0 (end of input) or until parseUnknownField returns false. Tag
	 * 10 is field 1 with the length-delimited wire type (1 << 3 | 2); any other tag is kept as an
	 * unknown field. A parse error wrapping an IOException is rethrown as that IOException, and
	 * onChanged runs in finally so a parent is notified even after a partial merge.
	 */
	public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		// The registry must be non-null even when no extensions are read.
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
						// Parsing into the nested builder merges with any matcher already present
						// instead of replacing it.
						input.readMessage(getHeaderBuilder().getBuilder(), extensionRegistry);
						this.bitField |= 1;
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
