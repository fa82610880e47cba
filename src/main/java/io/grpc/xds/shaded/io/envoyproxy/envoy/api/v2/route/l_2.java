/*
 * Assembles RateLimit.Action messages, whose action specifier holds at most one of six
 * sub-messages. Field a records which of the six is selected. That value sits either as a plain
 * message in b or inside a SingleFieldBuilderV3 for its case. Creating a field builder seeds it
 * from b and then nulls b, so the field builder owns the value from then on. Merging from another
 * Action (k) or parsing wire data (l) switches the case and folds the new value into whichever
 * holder is active. buildPartial copies the case and takes the value from that case's field
 * builder if one exists, otherwise from b.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for RateLimit.Action; every setter, merge and parse goes through the case field a and
 * the value holders b to h.
 */
public final class l_2 extends GeneratedMessageV3.Builder implements e0_2 {
	// The selected action specifier message while no field builder owns it.
	public GeneratedMessageV3 b;
	// Field builders, one per action specifier case (1 to 6).
	public SingleFieldBuilderV3 c;
	public SingleFieldBuilderV3 d;
	public SingleFieldBuilderV3 e;
	public SingleFieldBuilderV3 f;
	public SingleFieldBuilderV3 g;
	public SingleFieldBuilderV3 h;
	// Which action specifier is set; 0 when none.
	public int a = 0;

	/**
	 * A builder with no parent, so changes are not reported upward.
	 */
	public l_2() {}

	@Override
	public final RateLimit.Action buildPartial() {
		// The result is constructed from this builder, then its case and value are overwritten
		// with this builder's current state.
		RateLimit.Action result = new RateLimit.Action(this);
		int actionCase = result.a = this.a;
		result.b = this.b;
		// Only the field builder for the current case is read; builders created earlier for other
		// cases stay alive but are ignored, so their content never reaches the result.
		if (actionCase == 1) {
			if (this.c != null) {
				result.b = this.c.build();
			}
		}
		if (this.a == 2) {
			if (this.d != null) {
				result.b = this.d.build();
			}
		}
		if (this.a == 3) {
			if (this.e != null) {
				result.b = this.e.build();
			}
		}
		if (this.a == 4) {
			if (this.f != null) {
				result.b = this.f.build();
			}
		}
		if (this.a == 5) {
			if (this.g != null) {
				result.b = this.g.build();
			}
		}
		if (this.a == 6) {
			if (this.h != null) {
				result.b = this.h.build();
			}
		}
		onBuilt();
		return result;
	}

	/**
	 * Field builders are cleared but kept, so later accessor calls reuse them instead of
	 * allocating new ones.
	 */
	public final void b() {
		super.clear();
		if (c != null) {
			c.clear();
		}

		if (d != null) {
			d.clear();
		}

		if (e != null) {
			e.clear();
		}

		if (f != null) {
			f.clear();
		}

		if (g != null) {
			g.clear();
		}

		if (h != null) {
			h.clear();
		}

		// Resetting the case to 0 and b to null makes buildPartial produce a message with no
		// action specifier set.
		a = 0;
		b = null;
	}

	@Override
	public final Message build() {
		// Throws only when the built message reports itself uninitialized; nothing else is checked
		// here.
		RateLimit.Action result = buildPartial();
		if (!result.isInitialized()) {
			throw AbstractMessage.Builder.newUninitializedMessageException(result);
		}
		return result;
	}

	// Lazily creates the destination cluster field builder and selects case 2.
	public final SingleFieldBuilderV3 c() {
		// Example: with a = 0, calling c() sets b to the default DestinationCluster, wraps it in
		// d, nulls b and sets a to 2. With a already 2, the stored value in b seeds d instead. If
		// d already exists, it is returned unchanged.
		if (d == null) {
			if (a != 2) {
				b = RateLimit.Action.DestinationCluster.getDefaultInstance();
			}
			d = new SingleFieldBuilderV3<>(
					(RateLimit.Action.DestinationCluster) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 2;
		onChanged();
		return d;
	}

	// Lazily creates the generic key field builder and selects case 5.
	public final SingleFieldBuilderV3 e() {
		if (g == null) {
			if (a != 5) {
				b = RateLimit.Action.GenericKey.getDefaultInstance();
			}
			g = new SingleFieldBuilderV3<>(
					(RateLimit.Action.GenericKey) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 5;
		onChanged();
		return g;
	}

	// Lazily creates the header value match field builder and selects case 6.
	public final SingleFieldBuilderV3 f() {
		if (h == null) {
			if (a != 6) {
				b = RateLimit.Action.HeaderValueMatch.getDefaultInstance();
			}
			h = new SingleFieldBuilderV3<>(
					(RateLimit.Action.HeaderValueMatch) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 6;
		onChanged();
		return h;
	}

	// Lazily creates the remote address field builder and selects case 4.
	public final SingleFieldBuilderV3 g() {
		if (f == null) {
			if (a != 4) {
				b = RateLimit.Action.RemoteAddress.getDefaultInstance();
			}
			f = new SingleFieldBuilderV3<>(
					(RateLimit.Action.RemoteAddress) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 4;
		onChanged();
		return f;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return RateLimit.Action.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		// The descriptor and the accessor table both come from the static holder aj.n_2 and must
		// describe the same message type.
		return aj.n_2.m0;
	}

	// Lazily creates the request headers field builder and selects case 3.
	public final SingleFieldBuilderV3 i() {
		if (e == null) {
			if (a != 3) {
				b = RateLimit.Action.RequestHeaders.getDefaultInstance();
			}
			e = new SingleFieldBuilderV3<>(
					(RateLimit.Action.RequestHeaders) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 3;
		onChanged();
		return e;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return aj.n_2.n0
				.ensureFieldAccessorsInitialized(RateLimit.Action.class, l_2.class);
	}

	// Lazily creates the source cluster field builder and selects case 1.
	public final SingleFieldBuilderV3 j() {
		if (c == null) {
			if (a != 1) {
				b = RateLimit.Action.SourceCluster.getDefaultInstance();
			}
			c = new SingleFieldBuilderV3<>(
					(RateLimit.Action.SourceCluster) b,
					getParentForChildren(),
					isClean());
			b = null;
		}
		a = 1;
		onChanged();
		return c;
	}

	public final void k(RateLimit.Action other) {
		// Merging the default instance adds nothing, so the method returns early; this also leaves
		// unknown fields untouched.
		if (other == RateLimit.Action.getDefaultInstance())
			return;
		switch (other.getActionSpecifierCase()) {
		case SOURCE_CLUSTER: {
			RateLimit.Action.SourceCluster value = other.getSourceCluster();
			if (c == null) {
				// No field builder yet. If this case is active with a non-default value, a fresh
				// builder of the stored value receives the incoming one and b becomes its partial
				// build. Otherwise the incoming value simply replaces b.
				if ((a == 1) && (b != RateLimit.Action.SourceCluster.getDefaultInstance())) {
					c0_2 merged = RateLimit.Action.SourceCluster.newBuilder((RateLimit.Action.SourceCluster) b);
					merged.b(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 1) {
				c.mergeFrom(value);
			} else {
				c.setMessage(value);
			}
			// The case is assigned only after the checks above, because those checks must see the
			// previous case.
			a = 1;
			break;
		}
		case DESTINATION_CLUSTER: {
			// Same three paths as the source-cluster case, applied to d and case 2.
			RateLimit.Action.DestinationCluster value = other.getDestinationCluster();
			if (d == null) {
				if ((a == 2) && (b != RateLimit.Action.DestinationCluster.getDefaultInstance())) {
					n_2 merged = RateLimit.Action.DestinationCluster.newBuilder((RateLimit.Action.DestinationCluster) b);
					merged.b(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 2) {
				d.mergeFrom(value);
			} else {
				d.setMessage(value);
			}
			a = 2;
			break;
		}
		case REQUEST_HEADERS: {
			RateLimit.Action.RequestHeaders value = other.getRequestHeaders();
			if (e == null) {
				if ((a == 3) && (b != RateLimit.Action.RequestHeaders.getDefaultInstance())) {
					// Here the stored value's builder is handed the incoming value through c
					// rather than b.
					z_2 merged = RateLimit.Action.RequestHeaders.newBuilder((RateLimit.Action.RequestHeaders) b);
					merged.c(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 3) {
				e.mergeFrom(value);
			} else {
				e.setMessage(value);
			}
			a = 3;
			break;
		}
		case REMOTE_ADDRESS: {
			RateLimit.Action.RemoteAddress value = other.getRemoteAddress();
			if (f == null) {
				if ((a == 4) && (b != RateLimit.Action.RemoteAddress.getDefaultInstance())) {
					w_2 merged = RateLimit.Action.RemoteAddress.newBuilder((RateLimit.Action.RemoteAddress) b);
					merged.b(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 4) {
				f.mergeFrom(value);
			} else {
				f.setMessage(value);
			}
			a = 4;
			break;
		}
		case GENERIC_KEY: {
			RateLimit.Action.GenericKey value = other.getGenericKey();
			if (g == null) {
				if ((a == 5) && (b != RateLimit.Action.GenericKey.getDefaultInstance())) {
					q_2 merged = RateLimit.Action.GenericKey.newBuilder((RateLimit.Action.GenericKey) b);
					merged.b(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 5) {
				g.mergeFrom(value);
			} else {
				g.setMessage(value);
			}
			a = 5;
			break;
		}
		case HEADER_VALUE_MATCH: {
			RateLimit.Action.HeaderValueMatch value = other.getHeaderValueMatch();
			if (h == null) {
				if ((a == 6) && (b != RateLimit.Action.HeaderValueMatch.getDefaultInstance())) {
					t_2 merged = RateLimit.Action.HeaderValueMatch.newBuilder((RateLimit.Action.HeaderValueMatch) b);
					merged.e(value);
					b = merged.buildPartial();
				} else {
					b = value;
				}
				onChanged();
			} else if (a == 6) {
				h.mergeFrom(value);
			} else {
				h.setMessage(value);
			}
			a = 6;
			break;
		}
		// Also reached when other has no action specifier; then only its unknown fields are
		// merged.
		default:
			break;
		}
		// Unknown fields are merged for every case, including the empty one.
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}

	public final void l(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		// A null registry is rejected before anything is read.
		if (extensionRegistry == null)
			throw new NullPointerException();
		try {
			boolean done = false;
			while (!done) {
				// A tag is the field number shifted left by 3, ORed with the wire type. Example:
				// field 1, length-delimited (2), gives 1<<3|2 = 10; field 6 gives 6<<3|2 = 50.
				int tag = input.readTag();

				switch (tag) {
				// Tag 0 marks the end of input.
				case 0:
					done = true;
					break;
				case 10:
					// Rate limit on source cluster.
					input.readMessage(
							j().getBuilder(),
							extensionRegistry);
					a = 1;
					break;
				case 18:
					// Rate limit on destination cluster.
					input.readMessage(
							c().getBuilder(),
							extensionRegistry);
					a = 2;
					break;
				case 26:
					// Rate limit on request headers.
					input.readMessage(
							i().getBuilder(),
							extensionRegistry);
					a = 3;
					break;
				case 34:
					// Rate limit on remote address.
					input.readMessage(
							g().getBuilder(),
							extensionRegistry);
					a = 4;
					break;
				case 42:
					// Rate limit on generic key.
					input.readMessage(
							e().getBuilder(),
							extensionRegistry);
					a = 5;
					break;
				case 50:
					// Rate limit on header value match.
					input.readMessage(
							f().getBuilder(),
							extensionRegistry);
					a = 6;
					break;
				default:
					// parseUnknownField keeps unrecognised fields; it returns false on an
					// end-group tag, which ends the loop.
					if (!super.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// If the protocol error wraps an underlying IOException, that exception is rethrown
			// instead.
			throw e.unwrapIOException();
		} finally {
			// Runs even when parsing fails, so changes from a partly read message are still
			// reported.
			onChanged();
		}
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		l(input, extensionRegistry);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
		// The cast narrows the superclass result back to this builder type.
		return (l_2) super.setUnknownFields(unknownFields);
	}

	/**
	 * With a parent, onChanged calls report changes to the enclosing builder.
	 */
	public l_2(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		b();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		return (l_2) super.mergeUnknownFields(unknownFields);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message other) {
		// Action instances take the typed merge in k; any other message falls back to the
		// superclass merge.
		if (other instanceof RateLimit.Action) {
			k((RateLimit.Action) other);
		} else {
			super.mergeFrom(other);
		}
		return this;
	}

	@Override
	public final boolean isInitialized() {
		// The builder always reports itself as initialized.
		return true;
	}
}
