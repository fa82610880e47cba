/*
 * Gathers the fields of a DownstreamTlsContext message and builds it. Input can come from public
 * fields, from merging another message, or from parsing wire-format data. Each of four singular
 * message fields lives either as a plain value or inside a lazily created SingleFieldBuilderV3,
 * and a bit in bitField marks it as set. The session-ticket oneof stores its state in oneofValue
 * and sessionTicketKeysTypeCase, and its two message alternatives can also move into nested
 * builders. buildPartial reads whichever holder is active, so once a field builder exists the
 * value has to be read back through it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

import app.tlsconfig.SdsSecretConfigBuilder;
import app.tlsconfig.TlsContextProto;
import app.tlsconfig.TlsSessionTicketKeysBuilder;

/**
 * Builder for {@link DownstreamTlsContext} messages.
 */
public final class DownstreamTlsContextBuilder extends
    GeneratedMessageV3.Builder implements
    DownstreamTlsContextOrBuilder {
	/** Value of the session ticket keys oneof, selected by {@link #sessionTicketKeysTypeCase}. */
	public Serializable oneofValue;
	/**
	 * Presence bits: 0x1 commonTlsContext, 0x2 requireClientCertificate, 0x4 requireSni, 0x40
	 * sessionTimeout. buildPartial copies only fields whose bit is set.
	 */
	public int bitField;
	public CommonTlsContext commonTlsContext;
	public SingleFieldBuilderV3 commonTlsContextBuilder;
	public BoolValue requireClientCertificate;
	public SingleFieldBuilderV3 requireClientCertificateBuilder;
	public BoolValue requireSni;
	public SingleFieldBuilderV3 requireSniBuilder;
	public SingleFieldBuilderV3 sessionTicketKeysBuilder;
	public SingleFieldBuilderV3 sessionTicketKeysSdsSecretConfigBuilder;
	public Duration sessionTimeout;
	public SingleFieldBuilderV3 sessionTimeoutBuilder;
	/**
	 * Which oneof alternative is held: 0 none, 4 sessionTicketKeys, 5
	 * sessionTicketKeysSdsSecretConfig, 7 the boolean stored directly in oneofValue.
	 */
	public int sessionTicketKeysTypeCase = 0;

	public DownstreamTlsContextBuilder() {}

	public DownstreamTlsContextBuilder(final GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public DownstreamTlsContext buildPartial() {
		final DownstreamTlsContext result = new DownstreamTlsContext(this);
		final int from_bitField = bitField;
		// A field whose bit is clear is not copied, so the result keeps its own unset value for
		// it.
		if (from_bitField != 0) {
			if ((from_bitField & 0x00000001) != 0) {
				// Once a nested builder exists it is the only holder, because the getter nulls the
				// plain field, so a non-null builder takes precedence.
				result.commonTlsContext = commonTlsContextBuilder == null ? commonTlsContext : (CommonTlsContext) commonTlsContextBuilder.build();
			}
			if ((from_bitField & 0x00000002) != 0) {
				result.requireClientCertificate = requireClientCertificateBuilder == null ? requireClientCertificate : (BoolValue) requireClientCertificateBuilder.build();
			}
			if ((from_bitField & 0x00000004) != 0) {
				result.requireSni = requireSniBuilder == null ? requireSni : (BoolValue) requireSniBuilder.build();
			}
			if ((from_bitField & 0x00000040) != 0) {
				result.sessionTimeout = sessionTimeoutBuilder == null ? sessionTimeout : (Duration) sessionTimeoutBuilder.build();
			}
		}
		result.sessionTicketKeysTypeCase = sessionTicketKeysTypeCase;
		// The raw oneof value is copied first. For cases 4 and 5 it is then replaced by the nested
		// builder's output, because creating that builder set oneofValue to null.
		result.sessionTicketKeysType = oneofValue;
		if (sessionTicketKeysTypeCase == 4 && sessionTicketKeysBuilder != null) {
			result.sessionTicketKeysType = sessionTicketKeysBuilder.build();
		}
		if (sessionTicketKeysTypeCase == 5 && sessionTicketKeysSdsSecretConfigBuilder != null) {
			result.sessionTicketKeysType = sessionTicketKeysSdsSecretConfigBuilder.build();
		}
		onBuilt();
		return result;
	}

	@Override
	public Message getDefaultInstanceForType() {
		return DownstreamTlsContext.getDefaultInstance();
	}

	@Override
			public boolean isInitialized() {
		// Reports the builder as complete without checking anything.
		return true;
	}

	/**
	 * Returns every field to unset. Plain values are nulled, and singular builders are disposed
	 * and dropped so that later getters rebuild them from defaults.
	 */
	public final void resetFields() {
		super.clear();
		bitField = 0;
		commonTlsContext = null;
		if (commonTlsContextBuilder != null) {
			commonTlsContextBuilder.dispose();
			commonTlsContextBuilder = null;
		}
		requireClientCertificate = null;
		if (requireClientCertificateBuilder != null) {
			requireClientCertificateBuilder.dispose();
			requireClientCertificateBuilder = null;
		}
		requireSni = null;
		if (requireSniBuilder != null) {
			requireSniBuilder.dispose();
			requireSniBuilder = null;
		}
		// The two oneof builders are only cleared and kept, so a later getter reuses them instead
		// of creating new ones.
		if (sessionTicketKeysBuilder != null) {
			sessionTicketKeysBuilder.clear();
		}
		if (sessionTicketKeysSdsSecretConfigBuilder != null) {
			sessionTicketKeysSdsSecretConfigBuilder.clear();
		}
		sessionTimeout = null;
		if (sessionTimeoutBuilder != null) {
			sessionTimeoutBuilder.dispose();
			sessionTimeoutBuilder = null;
		}
		sessionTicketKeysTypeCase = 0;
		oneofValue = null;
	}

	@Override
	public GeneratedMessageV3.Builder clear() {
		resetFields();
		return this;
	}

	@Override
	public Descriptors.Descriptor getDescriptorForType() {
		return TlsContextProto.downstreamTlsContextDescriptor;
	}

	@Override
	public Message build() {
		// Delegates to buildPartial, then throws if the built message reports itself
		// uninitialized.
		final DownstreamTlsContext result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	/**
	 * On first use, creates the nested builder from the current value, or from the default
	 * instance if there is none, then nulls the plain field. The presence bit is not set here;
	 * callers set it. Every later call returns the same builder.
	 */
	public final SingleFieldBuilderV3 getCommonTlsContextFieldBuilder() {
		if (commonTlsContextBuilder == null) {
			commonTlsContextBuilder = new SingleFieldBuilderV3(commonTlsContext == null ? CommonTlsContext.getDefaultInstance() : commonTlsContext, getParentForChildren(), isClean());
			commonTlsContext = null;
		}
		return commonTlsContextBuilder;
	}

	/**
	 * Same lazy hand-off as getCommonTlsContextFieldBuilder, applied to requireClientCertificate.
	 */
	public final SingleFieldBuilderV3 getRequireClientCertificateFieldBuilder() {
		if (requireClientCertificateBuilder == null) {
			requireClientCertificateBuilder = new SingleFieldBuilderV3(requireClientCertificate == null ? BoolValue.getDefaultInstance() : requireClientCertificate, getParentForChildren(), isClean());
			requireClientCertificate = null;
		}
		return requireClientCertificateBuilder;
	}

	/**
	 * Same lazy hand-off, applied to requireSni.
	 */
	public final SingleFieldBuilderV3 getRequireSniFieldBuilder() {
		if (requireSniBuilder == null) {
			requireSniBuilder = new SingleFieldBuilderV3(requireSni == null ? BoolValue.getDefaultInstance() : requireSni, getParentForChildren(), isClean());
			requireSni = null;
		}
		return requireSniBuilder;
	}

	/**
	 * Same lazy hand-off, applied to sessionTimeout.
	 */
	public final SingleFieldBuilderV3 getSessionTimeoutFieldBuilder() {
		if (sessionTimeoutBuilder == null) {
			sessionTimeoutBuilder = new SingleFieldBuilderV3(sessionTimeout == null ? Duration.getDefaultInstance() : sessionTimeout, getParentForChildren(), isClean());
			sessionTimeout = null;
		}
		return sessionTimeoutBuilder;
	}

	@Override
	public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return TlsContextProto.downstreamTlsContextFieldAccessorTable.ensureFieldAccessorsInitialized(DownstreamTlsContext.class, DownstreamTlsContextBuilder.class);
	}

	/**
	 * Switches the oneof to case 4 and returns its builder. If another case was active, that value
	 * is dropped and the builder starts from the default instance. For example, with case 7
	 * holding true, one call leaves case 4 with empty keys. onChanged runs on every call.
	 */
	public final SingleFieldBuilderV3 getSessionTicketKeysFieldBuilder() {
		if (sessionTicketKeysBuilder == null) {
			if (!(sessionTicketKeysTypeCase == 4)) {
				oneofValue = TlsSessionTicketKeys.getDefaultInstance();
			}
			sessionTicketKeysBuilder = new SingleFieldBuilderV3((TlsSessionTicketKeys) oneofValue, this.getParentForChildren(), isClean());
			oneofValue = null;
		}
		sessionTicketKeysTypeCase = 4;
		onChanged();
		return sessionTicketKeysBuilder;
	}

	/**
	 * Same as getSessionTicketKeysFieldBuilder, but for case 5 and SdsSecretConfig.
	 */
	public final SingleFieldBuilderV3 getSessionTicketKeysSdsSecretConfigFieldBuilder() {
		if (sessionTicketKeysSdsSecretConfigBuilder == null) {
			if (!(sessionTicketKeysTypeCase == 5)) {
				oneofValue = SdsSecretConfig.getDefaultInstance();
			}
			sessionTicketKeysSdsSecretConfigBuilder = new SingleFieldBuilderV3((SdsSecretConfig) oneofValue, this.getParentForChildren(), isClean());
			oneofValue = null;
		}
		sessionTicketKeysTypeCase = 5;
		onChanged();
		return sessionTicketKeysSdsSecretConfigBuilder;
	}

	/**
	 * Each singular field set in other is merged into an existing non-default value here;
	 * otherwise other's value replaces it. The oneof follows other's case. Passing the default
	 * instance returns at once and changes nothing.
	 */
	public final void mergeDownstreamTlsContext(DownstreamTlsContext other) {
    if (other == DownstreamTlsContext.getDefaultInstance()) {
      return;
    }
    if (other.hasCommonTlsContext()) {
      CommonTlsContext value = other.getCommonTlsContext();
      if (commonTlsContextBuilder == null) {
        // A field-by-field merge happens only when a value is flagged, non-null and not the
        // default instance. In every other case other's message is taken as it is.
        if ((bitField & 0x00000001) != 0 && commonTlsContext != null && commonTlsContext != CommonTlsContext.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((CommonTlsContextBuilder) getCommonTlsContextFieldBuilder().getBuilder()).mergeCommonTlsContext(value);
        } else {
          commonTlsContext = value;
        }
      } else {
        // When a nested builder is active, the merge goes into that builder.
        commonTlsContextBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasRequireClientCertificate()) {
      BoolValue value = other.getRequireClientCertificate();
      if (requireClientCertificateBuilder == null) {
        if ((bitField & 0x00000002) != 0 && requireClientCertificate != null && requireClientCertificate != BoolValue.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getRequireClientCertificateFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          requireClientCertificate = value;
        }
      } else {
        requireClientCertificateBuilder.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    if (other.hasRequireSni()) {
      BoolValue value = other.getRequireSni();
      if (requireSniBuilder == null) {
        if ((bitField & 0x00000004) != 0 && requireSni != null && requireSni != BoolValue.getDefaultInstance()) {
          bitField |= 0x00000004;
          onChanged();
          ((BoolValue.Builder) getRequireSniFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          requireSni = value;
        }
      } else {
        requireSniBuilder.mergeFrom(value);
      }
      bitField |= 0x00000004;
      onChanged();
    }
    if (other.hasSessionTimeout()) {
      Duration value = other.getSessionTimeout();
      if (sessionTimeoutBuilder == null) {
        if ((bitField & 0x00000040) != 0 && sessionTimeout != null && sessionTimeout != Duration.getDefaultInstance()) {
          bitField |= 0x00000040;
          onChanged();
          ((Duration.Builder) getSessionTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          sessionTimeout = value;
        }
      } else {
        sessionTimeoutBuilder.mergeFrom(value);
      }
      bitField |= 0x00000040;
      onChanged();
    }
    switch (other.getSessionTicketKeysTypeCase()) {
      case SESSION_TICKET_KEYS: {
        TlsSessionTicketKeys value = other.getSessionTicketKeys();
        if (sessionTicketKeysBuilder == null) {
          // An existing case-4 value is merged through a temporary builder and rebuilt. A
          // different case, or the default instance, is simply overwritten.
          if (sessionTicketKeysTypeCase == 4 && oneofValue != TlsSessionTicketKeys.getDefaultInstance()) {
            TlsSessionTicketKeysBuilder merged = TlsSessionTicketKeys.newBuilder((TlsSessionTicketKeys) oneofValue);
            merged.mergeSessionTicketKeys(value);
            oneofValue = merged.buildPartial();
          } else {
            oneofValue = value;
          }
          onChanged();
        } else if (sessionTicketKeysTypeCase == 4) {
          sessionTicketKeysBuilder.mergeFrom(value);
        } else {
          // The builder exists but holds another case's leftover state, so its content is replaced
          // rather than merged.
          sessionTicketKeysBuilder.setMessage(value);
        }
        sessionTicketKeysTypeCase = 4;
        break;
      }
      case SESSION_TICKET_KEYS_SDS_SECRET_CONFIG: {
        SdsSecretConfig value = other.getSessionTicketKeysSdsSecretConfig();
        if (sessionTicketKeysSdsSecretConfigBuilder == null) {
          if (sessionTicketKeysTypeCase == 5 && oneofValue != SdsSecretConfig.getDefaultInstance()) {
            SdsSecretConfigBuilder merged = SdsSecretConfig.newBuilder((SdsSecretConfig) oneofValue);
            merged.mergeSdsSecretConfig(value);
            oneofValue = merged.buildPartial();
          } else {
            oneofValue = value;
          }
          onChanged();
        } else if (sessionTicketKeysTypeCase == 5) {
          sessionTicketKeysSdsSecretConfigBuilder.mergeFrom(value);
        } else {
          sessionTicketKeysSdsSecretConfigBuilder.setMessage(value);
        }
        sessionTicketKeysTypeCase = 5;
        break;
      }
      // The boolean alternative is scalar, so other's value always overwrites the oneof.
      case DISABLE_STATELESS_SESSION_RESUMPTION: {
        boolean value = other.getDisableStatelessSessionResumption();
        sessionTicketKeysTypeCase = 7;
        oneofValue = value;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    // Unknown fields from other are kept alongside those already here.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

	@Override
	public AbstractMessage.Builder mergeFrom(Message other) {
		// Messages of the same type use the typed merge above. Any other message goes to the base
		// class merge.
		if (other instanceof DownstreamTlsContext) {
			mergeDownstreamTlsContext((DownstreamTlsContext) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	/**
	 * Reads tag/value pairs until tag 0 or until parseUnknownField returns false. Each tag is
	 * field number times 8 plus wire type, so 10 is field 1 length-delimited and 56 is field 7
	 * varint. Messages are read into the nested builders, so a repeated occurrence merges into the
	 * existing value.
	 */
	public final void parseFields(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
		if (extensionRegistry == null) {
			// A null registry is rejected with a NullPointerException before any input is read.
			throw null;
		}
		boolean done = false;
		while (!done) {
			try {
				try {
					final int tag = input.readTag();
					if (tag != 0) {
						if (tag == 10) {
							input.readMessage(this.getCommonTlsContextFieldBuilder().getBuilder(), extensionRegistry);
							bitField |= 0x00000001;
						} else if (tag == 18) {
							input.readMessage(this.getRequireClientCertificateFieldBuilder().getBuilder(), extensionRegistry);
							bitField |= 0x00000002;
						} else if (tag == 26) {
							input.readMessage(this.getRequireSniFieldBuilder().getBuilder(), extensionRegistry);
							bitField |= 0x00000004;
						} else if (tag == 34) {
							// Going through the getter also switches the oneof to case 4, which
							// drops any other alternative before reading.
							input.readMessage(this.getSessionTicketKeysFieldBuilder().getBuilder(), extensionRegistry);
							sessionTicketKeysTypeCase = 4;
						} else if (tag == 42) {
							input.readMessage(this.getSessionTicketKeysSdsSecretConfigFieldBuilder().getBuilder(), extensionRegistry);
							sessionTicketKeysTypeCase = 5;
						} else if (tag == 50) {
							input.readMessage(this.getSessionTimeoutFieldBuilder().getBuilder(), extensionRegistry);
							bitField |= 0x00000040;
						} else if (tag == 56) {
							// The boolean is stored directly. Any earlier oneof builder stays but
							// is ignored by buildPartial because the case is now 7.
							oneofValue = input.readBool();
							sessionTicketKeysTypeCase = 7;
						} else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
					} else {
						done = true;
					}
				} catch (InvalidProtocolBufferException e) {
					// Rethrows the underlying IOException when the parser error wraps one.
					throw e.unwrapIOException();
				}
			} catch (Throwable e) {
				// onChanged runs on failure as well as on success, so a parent builder sees fields
				// that were already read.
				this.onChanged();
				throw e;
			}
		}
		this.onChanged();
	}

	@Override
	public AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
		parseFields(input, extensionRegistry);
		return this;
	}

	@Override
	public GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
		return super.setUnknownFields(unknownFields);
	}

	@Override
	public GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
		return super.mergeUnknownFields(unknownFields);
	}
}
