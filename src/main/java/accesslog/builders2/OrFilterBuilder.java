/*
 * Builds OrFilter messages whose one field is a repeated list of AccessLogFilter entries, filled
 * by merging another OrFilter or by parsing wire-format input. The entries live in filters, or in
 * filtersBuilder when a RepeatedFieldBuilderV3 is in use. Bit 1 of bitField marks filters as a
 * mutable ArrayList owned by this builder; while the bit is clear the list may be shared or
 * unmodifiable, and it is copied before the first add. buildPartial freezes the owned list and
 * clears the bit, so the builder and the built message can share it until the next append copies
 * it.
 */
package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.OrFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrFilterBuilder extends GeneratedMessageV3.Builder implements OrFilterOrBuilder {

	/**
	 * Bit 1 set means filters is a mutable list owned by this builder.
	 */
	public int bitField;

	/**
	 * Starts as the shared empty list; while the ownership bit is clear it must not be changed in
	 * place.
	 */
	public List filters = Collections.emptyList();

	/**
	 * When non-null it holds the entries in place of filters.
	 */
	public RepeatedFieldBuilderV3 filtersBuilder;

	/**
	 *
	 * @return the OrFilter that was built
	 */
	@Override
	public final OrFilter buildPartial() {
		OrFilter result = new OrFilter(this);
		// Wrapping the list in an unmodifiable view and clearing the bit hands it to the result
		// without copying. A later add then sees the bit clear and copies first, so the built
		// message never changes afterward.
		if (this.filtersBuilder == null) {
			if ((this.bitField & 1) != 0) {
				this.filters = Collections.unmodifiableList(this.filters);
				this.bitField &= 0xFFFFFFFE;
			}
			result.a = this.filters;
		} else {
			result.a = this.filtersBuilder.build();
		}
		onBuilt();
		return result;
	}

	/**
	 *
	 * @return OrFilter default instance
	 */
	@Override
	public final Message getDefaultInstanceForType() {
		return OrFilter.getDefaultInstance();
	}

	/**
	 * Replaces the unknown fields of this builder
	 * @param unknownFields the new unknown fields
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		return (OrFilterBuilder) super.setUnknownFields(unknownFields);
	}

	/**
	 * Resets the filters field and the unknown fields to their defaults
	 */
	public final void clearFields() {
		super.clear();
		this.bitField = 0;
		// With a repeated builder, its entries are cleared but the builder is kept; without one,
		// filters goes back to the shared empty list.
		if (this.filtersBuilder == null) {
			this.filters = Collections.emptyList();
		} else {
			this.filters = null;
			this.filtersBuilder.clear();
		}
		this.bitField &= 0xFFFFFFFE;
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		clearFields();
		return this;
	}

	/**
	 *
	 * @return the protocol buffer description for the OrFilter message
	 */
	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return AccessLogFilterProto.orFilterDescriptor;
	}

	/**
	 *
	 * @return the field accessor table of the OrFilter message
	 */
	@Override
	public final GeneratedMessageV3.FieldAccessorTable
	internalGetFieldAccessorTable() {
		return AccessLogFilterProto.orFilterFieldAccessorTable
			.ensureFieldAccessorsInitialized(OrFilter.class, OrFilterBuilder.class);
	}

	/**
	 * Merges the given unknown fields into this builder
	 * @param unknownFields the unknown fields to merge
	 * @return this builder
	 */
	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return (OrFilterBuilder) super.mergeUnknownFields(unknownFields);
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
	 * Builds the OrFilter message, throwing if it is not initialized
	 * @return the built OrFilter
	 */
	@Override
	public final Message build() {
		OrFilter result = buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(result);
	}

	public OrFilterBuilder() {
	}

	public OrFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
		if (message instanceof OrFilter) {
			mergeFilter((OrFilter) message);
			return this;
		}
		super.mergeFrom(message);
		return this;
	}

	/**
	 * The shared default instance is skipped. Without a repeated builder, an empty local list
	 * adopts other's list with the bit cleared, so it is copied before any later add. A non-empty
	 * local list is made owned if needed and other's entries are appended; e.g. 2 local plus 3
	 * incoming gives 5, in that order. Unknown fields are merged in every non-default case.
	 */
	public final void mergeFilter(OrFilter other) {
		if (other == OrFilter.getDefaultInstance()) {
			return;
		}
		if (this.filtersBuilder == null) {
			if (!other.a.isEmpty()) {
				if (this.filters.isEmpty()) {
					this.filters = other.a;
					this.bitField &= 0xFFFFFFFE;
				} else {
					if ((this.bitField & 1) == 0) {
						this.filters = new ArrayList<AccessLogFilter>(this.filters);
						this.bitField |= 0x1;
					}
					this.filters.addAll(other.a);
				}
				onChanged();
			}
		} else if (!other.a.isEmpty()) {
			// An empty repeated builder is disposed and other's list is adopted directly; whether
			// a new repeated builder then wraps that list depends on the value returned by
			// OrFilter.access$400().
			if (this.filtersBuilder.isEmpty()) {
				this.filtersBuilder.dispose();
				RepeatedFieldBuilderV3 fieldBuilder = null;
				this.filtersBuilder = null;
				this.filters = other.a;
				this.bitField &= 0xFFFFFFFE;
				if (OrFilter.access$400()) {
					if (this.filtersBuilder == null) {
						// The bit was just cleared, so the new builder is told the adopted list is
						// not privately owned.
						this.filtersBuilder = new RepeatedFieldBuilderV3<>(this.filters, (this.bitField & 1) != 0,
							getParentForChildren(), isClean());
						this.filters = null;
					}
					fieldBuilder = this.filtersBuilder;
				}
				this.filtersBuilder = fieldBuilder;
			} else {
				// A non-empty repeated builder appends other's entries after its own.
				this.filtersBuilder.addAllMessages(other.a);
			}
		}
		mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	/**
	 * Reads tags until 0, or until parseUnknownField returns false. Tag 18 is field 2 with the
	 * length-delimited wire type (2 << 3 | 2); each such entry is parsed in full with
	 * AccessLogFilter.parser and then appended. Other tags are kept as unknown fields, a parse
	 * error wrapping an IOException is unwrapped, and onChanged always runs.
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
					case 18:
						AccessLogFilter m = input.readMessage(AccessLogFilter
							.parser(), extensionRegistry);
						if (this.filtersBuilder == null) {
							// Copy-on-write: a shared or unmodifiable list is copied into an owned
							// ArrayList before the first add.
							if ((this.bitField & 1) == 0) {
								this.filters = new ArrayList<AccessLogFilter>(this.filters);
								this.bitField |= 0x1;
							}
							this.filters.add(m);
							continue;
						}
						// With a repeated builder present, the parsed entry goes there, and
						// filters is left untouched.
						this.filtersBuilder.addMessage(m);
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
