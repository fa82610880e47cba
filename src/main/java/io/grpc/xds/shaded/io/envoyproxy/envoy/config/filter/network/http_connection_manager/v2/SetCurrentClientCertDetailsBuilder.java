/*
 * Accumulates the fields of a SetCurrentClientCertDetails message: a BoolValue subject and the
 * booleans cert, chain, dns and uri. Values arrive by merging another message (mergeDetails) or by
 * reading the wire format (readFrom). buildPartial copies into a new message only those fields
 * whose bit is set in bitField0. The subject value lives either in the plain subject field or,
 * once getSubjectFieldBuilder has run, in subjectBuilder alone. resetFields returns all of this
 * state to empty.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import envoy.rds.builders.ConfigSourceOrBuilder;
import envoy.rds.builders.HttpConnectionManagerProto;

public final class SetCurrentClientCertDetailsBuilder extends
		com.google.protobuf.GeneratedMessageV3.Builder
		implements
		ConfigSourceOrBuilder {

	/**
	 * One bit per field, read by buildPartial: 0x1 subject, 0x2 cert, 0x4 chain, 0x8 dns, 0x10
	 * uri.
	 */
	public int                                                                             bitField0;
	/**
	 * Holds subject only until subjectBuilder is created; getSubjectFieldBuilder then nulls this
	 * field.
	 */
	public com.google.protobuf.BoolValue                                                   subject;
	/**
	 * Lazily created nested builder; when it is non-null, it is the sole holder of the subject
	 * value.
	 */
	public com.google.protobuf.SingleFieldBuilderV3<
			com.google.protobuf.BoolValue,
			com.google.protobuf.BoolValue.Builder,
			com.google.protobuf.BoolValueOrBuilder>                                        subjectBuilder;
	public boolean                                                                         cert;
	public boolean                                                                         chain;
	public boolean                                                                         dns;
	public boolean                                                                         uri;

	// Construct using HttpConnectionManager.SetCurrentClientCertDetails.newBuilder()
	public SetCurrentClientCertDetailsBuilder() {
	}

	public SetCurrentClientCertDetailsBuilder(
			com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return HttpConnectionManagerProto.setCurrentClientCertDetailsFieldAccessorTable.ensureFieldAccessorsInitialized(
				HttpConnectionManager.SetCurrentClientCertDetails.class,
				SetCurrentClientCertDetailsBuilder.class);
	}

	@Override
	public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
		return HttpConnectionManagerProto.setCurrentClientCertDetailsDescriptor;
	}

	/**
	 * Clears every bit, so a following buildPartial copies nothing, and disposes the nested
	 * builder so a later getSubjectFieldBuilder starts again from the default BoolValue.
	 */
	public final void resetFields() {
		super.clear();
		bitField0 = 0;
		subject = null;
		if (subjectBuilder != null) {
			subjectBuilder.dispose();
			subjectBuilder = null;
		}
		cert = false;
		chain = false;
		dns = false;
		uri = false;
	}

	@Override
	public final com.google.protobuf.GeneratedMessageV3.Builder clear() {
		resetFields();
		return this;
	}

	@Override
	public final com.google.protobuf.Message getDefaultInstanceForType() {
		return HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance();
	}

	@Override
	public final com.google.protobuf.Message build() {
		HttpConnectionManager.SetCurrentClientCertDetails result = buildPartial();
		// Throws when the built message reports itself uninitialized; buildPartial performs no
		// such check.
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public final HttpConnectionManager.SetCurrentClientCertDetails buildPartial() {
		HttpConnectionManager.SetCurrentClientCertDetails result = new HttpConnectionManager.SetCurrentClientCertDetails(this);
		// The bits are read once into a local. When they are zero the result keeps all of its
		// defaults. For example, 0x6 copies only cert and chain.
		int from_bitField0_ = bitField0;
		if (from_bitField0_ != 0) {
			if ((from_bitField0_ & 0x00000001) != 0) {
				// The nested builder's value takes precedence because subject was nulled when that
				// builder was created.
				result.subject = subjectBuilder == null ? subject : subjectBuilder.build();
			}
			if ((from_bitField0_ & 0x00000002) != 0) {
				result.cert = cert;
			}
			if ((from_bitField0_ & 0x00000004) != 0) {
				result.chain = chain;
			}
			if ((from_bitField0_ & 0x00000008) != 0) {
				result.dns = dns;
			}
			if ((from_bitField0_ & 0x00000010) != 0) {
				result.uri = uri;
			}
		}
		onBuilt();
		return result;
	}

	@Override
	public final com.google.protobuf.GeneratedMessageV3.Builder setUnknownFields(
			final com.google.protobuf.UnknownFieldSet unknownFields) {
		return super.setUnknownFields(unknownFields);
	}

	@Override
	public final com.google.protobuf.GeneratedMessageV3.Builder mergeUnknownFields(
			final com.google.protobuf.UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final com.google.protobuf.AbstractMessage.Builder mergeFrom(
			com.google.protobuf.Message                         other) {
		// A message of the same type is merged field by field; any other message type goes through
		// the superclass's reflective merge.
		if (other instanceof HttpConnectionManager.SetCurrentClientCertDetails) {
			mergeDetails((HttpConnectionManager.SetCurrentClientCertDetails) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	public final void mergeDetails(HttpConnectionManager.SetCurrentClientCertDetails other) {
		// Merging the default instance returns at once, so even its unknown fields are skipped.
		if (other == HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance()) {
			return;
		}
		if (other.hasSubject()) {
			com.google.protobuf.BoolValue value = other.getSubject();
			// Without a nested builder, an existing non-default subject is combined with the
			// incoming value through a new field builder. Otherwise the incoming value simply
			// replaces it.
			if (subjectBuilder == null) {
				if (((bitField0 & 0x00000001) != 0) &&
						subject != null &&
						subject != com.google.protobuf.BoolValue.getDefaultInstance()) {
					bitField0 |= 0x00000001;
					onChanged();
					getSubjectFieldBuilder().getBuilder().mergeFrom(value);
				} else {
					subject = value;
				}
			} else {
				subjectBuilder.mergeFrom(value);
			}
			bitField0 |= 0x00000001;
			onChanged();
		}
		// A boolean is merged only when it is true in other, so a false there never clears a true
		// here. For example, cert true here and false in other leaves cert true.
		if (other.getCert() != false) {
			cert = other.getCert();
			bitField0 |= 0x00000002;
			onChanged();
		}
		if (other.getChain() != false) {
			chain = other.getChain();
			bitField0 |= 0x00000004;
			onChanged();
		}
		if (other.getDns() != false) {
			dns = other.getDns();
			bitField0 |= 0x00000008;
			onChanged();
		}
		if (other.getUri() != false) {
			uri = other.getUri();
			bitField0 |= 0x00000010;
			onChanged();
		}
		// Unknown fields from other are merged in after the known ones.
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final com.google.protobuf.AbstractMessage.Builder mergeFrom(
			com.google.protobuf.CodedInputStream         input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		readFrom(input, extensionRegistry);
		return this;
	}

	/**
	 * Reads tags until tag 0 marks the end, or until parseUnknownField returns false. Unrecognised
	 * tags are kept as unknown fields. A null registry is rejected before any input is read.
	 */
	public final void readFrom(
			com.google.protobuf.CodedInputStream         input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// Tag is (field number << 3) | wire type: subject 1, cert 3, dns 4, uri 5, chain 6.
				switch (tag) {
					case 0 :
						done = true;
						break;
					case 10 :
						// The subject is read into the nested builder, so a repeated subject
						// merges with the earlier one rather than replacing it.
						input.readMessage(
								getSubjectFieldBuilder().getBuilder(),
								extensionRegistry);
						bitField0 |= 0x00000001;
						break;
					case 24 :
						cert = input.readBool();
						bitField0 |= 0x00000002;
						break;
					case 32 :
						dns = input.readBool();
						bitField0 |= 0x00000008;
						break;
					case 40 :
						uri = input.readBool();
						bitField0 |= 0x00000010;
						break;
					case 48 :
						chain = input.readBool();
						bitField0 |= 0x00000004;
						break;
					default : {
						if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.unwrapIOException();
		} finally {
			// Runs in finally, so change listeners are notified even when parsing stops partway.
			onChanged();
		}
	}

	public final com.google.protobuf.SingleFieldBuilderV3<
			com.google.protobuf.BoolValue,
			com.google.protobuf.BoolValue.Builder,
			com.google.protobuf.BoolValueOrBuilder>
			getSubjectFieldBuilder() {
		// The builder is seeded with the current subject, or with the default instance when there
		// is none. It receives the parent and the isClean flag so that its changes propagate
		// upward.
		if (subjectBuilder == null) {
			subjectBuilder = new com.google.protobuf.SingleFieldBuilderV3<
					com.google.protobuf.BoolValue,
					com.google.protobuf.BoolValue.Builder,
					com.google.protobuf.BoolValueOrBuilder>(
							subject == null
									? com.google.protobuf.BoolValue.getDefaultInstance()
									: subject,
							getParentForChildren(),
							isClean());
			// From here on the nested builder owns the value, which keeps the two holders from
			// diverging.
			subject = null;
		}
		return subjectBuilder;
	}
}
