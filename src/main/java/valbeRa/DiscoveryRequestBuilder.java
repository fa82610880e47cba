/*
 * Accumulates the fields of a DiscoveryRequest protobuf message and builds the immutable message
 * from them. Two fields, node and errorDetail, are messages held either as a plain reference or
 * inside a lazily created SingleFieldBuilderV3. The get…FieldBuilder methods move the value into
 * the builder and null the reference. Data enters through mergeFrom(Message) to
 * mergeDiscoveryRequest, or through mergeFrom(CodedInputStream, …) to mergeFromStream. bitFields
 * records what has been set, and buildPartial copies only the flagged fields into the message.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.rpc.Status;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m2_2;

import java.io.IOException;

public final class DiscoveryRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  /**
   * Bit 0x1 is versionInfo, 0x2 node, 0x4 resourceNames, 0x8 typeUrl, 0x10 responseNonce and 0x20
   * errorDetail.
   */
  public int bitFields;
	public Node node;
  /**
   * Once created, it holds the node value and node is null; buildPartial and mergeDiscoveryRequest
   * check it first.
   */
  public SingleFieldBuilderV3 nodeBuilder;
	public Status errorDetail;
  public SingleFieldBuilderV3 errorDetailBuilder;
	public Object versionInfo = "";
	public LazyStringArrayList resourceNames = LazyStringArrayList.emptyList();
	public Object typeUrl = "";
	public Object responseNonce = "";

	public DiscoveryRequestBuilder() {
	}

	@Override
	public final DiscoveryRequest buildPartial() {
		DiscoveryRequest discoveryRequest = new DiscoveryRequest(this);
		// Only fields whose bit is set are copied. Message fields come from the field builder when
		// one exists, otherwise from the plain reference.
		if (bitFields != 0) {
			if ((bitFields & 0x1) != 0x0) {
				discoveryRequest.a = versionInfo;
			}
			if ((bitFields & 0x2) != 0x0) {
        SingleFieldBuilderV3 nodeBuilder = this.nodeBuilder;
				if (nodeBuilder == null) {
					discoveryRequest.b = node;
				} else {
					discoveryRequest.b = (Node) nodeBuilder.build();
				}
			}
			if ((bitFields & 0x4) != 0x0) {
				// Frozen because the message now shares the list; later merges or parses copy it
				// before adding.
				resourceNames.makeImmutable();
				discoveryRequest.c = resourceNames;
			}
			if ((bitFields & 0x8) != 0x0) {
				discoveryRequest.d = typeUrl;
			}
			if ((bitFields & 0x10) != 0x0) {
				discoveryRequest.e = responseNonce;
			}
			if ((bitFields & 0x20) != 0x0) {
        SingleFieldBuilderV3 errorDetailBuilder2 = this.errorDetailBuilder;
				if (errorDetailBuilder2 == null) {
					discoveryRequest.f = errorDetail;
				} else {
					discoveryRequest.f = (Status) errorDetailBuilder2.build();
				}
			}
		}
		onBuilt();
		return discoveryRequest;
	}

	/**
	 * Disposing the nested builders detaches them, so their later edits no longer report here.
	 * super.clear() also drops unknown fields.
	 */
	public final void resetBuilder() {
		super.clear();
		bitFields = 0;
		versionInfo = "";
    node = null;
    if (this.nodeBuilder != null) {
      this.nodeBuilder.dispose();
      this.nodeBuilder = null;
    }
		resourceNames = LazyStringArrayList.emptyList();
		typeUrl = "";
		responseNonce = "";
		errorDetail = null;
    if (this.errorDetailBuilder != null) {
      this.errorDetailBuilder.dispose();
      this.errorDetailBuilder = null;
    }
	}

	@Override
	public final Message build() {
		DiscoveryRequest builtDiscoveryRequest = buildPartial();
		if (!builtDiscoveryRequest.isInitialized()) {
			throw AbstractMessage.Builder.newUninitializedMessageException(builtDiscoveryRequest);
		}
		return builtDiscoveryRequest;
	}

	/**
	 * On the first call it creates the field builder, seeded with the held errorDetail or with the
	 * default Status when none is held. It then nulls errorDetail so the builder alone owns the
	 * value. Passing isClean() tells the nested builder whether this builder still needs change
	 * notices.
	 */
	public final SingleFieldBuilderV3 getErrorDetailFieldBuilder() {
    SingleFieldBuilderV3 errorDetailBuilder2 = this.errorDetailBuilder;
		if (errorDetailBuilder2 == null) {
			Status currentErrorDetail;
			if (errorDetailBuilder2 == null) {
				currentErrorDetail = this.errorDetail;
				if (currentErrorDetail == null) {
					currentErrorDetail = Status.getDefaultInstance();
				}
			} else {
				currentErrorDetail = (Status) errorDetailBuilder2.getMessage();
			}
			GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
			boolean clean = this.isClean();
			this.errorDetailBuilder = new SingleFieldBuilderV3(currentErrorDetail, parent, clean);
			this.errorDetail = null;
		}
		return this.errorDetailBuilder;
	}

	/**
	 * Same lazy move as getErrorDetailFieldBuilder, but for node, seeded with
	 * Node.getDefaultInstance() when nothing is held.
	 */
	public final SingleFieldBuilderV3 getNodeFieldBuilder() {
    SingleFieldBuilderV3 nodeBuilder = this.nodeBuilder;
    if (nodeBuilder == null) {
      Node currentNode;
      if (nodeBuilder == null) {
        currentNode = this.node;
        if (currentNode == null) {
          currentNode = Node.getDefaultInstance();
        }
      } else {
        currentNode = (Node) nodeBuilder.getMessage();
      }
      GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
      boolean clean = this.isClean();
      this.nodeBuilder = new SingleFieldBuilderV3(currentNode, parent, clean);
      this.node = null;
    }
    return this.nodeBuilder;
  }

	/**
	 * Non-empty strings replace held values, resourceNames appends, and the two message fields
	 * combine with what is held. The default instance is skipped because it sets nothing.
	 */
	public final void mergeDiscoveryRequest(DiscoveryRequest request) {
		if (request == DiscoveryRequest.getDefaultInstance()) {
			return;
		}
		if (!request.getVersionInfo().isEmpty()) {
			versionInfo = request.a;
			bitFields |= 0x1;
			onChanged();
		}
    if (request.hasNode()) {
      Node reqNode = request.getNode();
      SingleFieldBuilderV3 nodeBuilder = this.nodeBuilder;
      if (nodeBuilder == null) {
        // A held node that is neither null nor the default is kept, and the incoming node goes
        // through the nested builder from getNodeFieldBuilder. Otherwise the incoming node
        // replaces it by reference.
        if ((this.bitFields & 2) != 0) {
          Node currentNode = this.node;
          if (currentNode != null && currentNode != Node.getDefaultInstance()) {
            this.bitFields |= 2;
            this.onChanged();
            ((m2_2) this.getNodeFieldBuilder().getBuilder()).g(reqNode);
          } else {
            this.node = reqNode;
          }
        } else {
          this.node = reqNode;
        }
      } else {
        // With a field builder already in place, the incoming node is merged into it.
        nodeBuilder.mergeFrom(reqNode);
      }
      this.bitFields |= 2;
      this.onChanged();
    }
		if (!request.c.isEmpty()) {
			// An empty list adopts the incoming one by reference. Otherwise a frozen list is
			// copied once and the names appended; for example, 1 held name plus 2 incoming gives a
			// modifiable list of 3.
			if (resourceNames.isEmpty()) {
				resourceNames = request.c;
				bitFields |= 0x4;
			} else {
					if (!resourceNames.isModifiable()) {
            resourceNames = new LazyStringArrayList(resourceNames);
          }
        bitFields |= 0x4;
        resourceNames.addAll(request.c);
			}
			onChanged();
		}
		if (!request.getTypeUrl().isEmpty()) {
			typeUrl = request.d;
			bitFields |= 0x8;
			onChanged();
		}
		if (!request.getResponseNonce().isEmpty()) {
			responseNonce = request.e;
			bitFields |= 0x10;
			onChanged();
		}
		if (request.hasErrorDetail()) {
      Status requestErrorDetail = request.getErrorDetail();
      SingleFieldBuilderV3 errorDetailBuilder2 = this.errorDetailBuilder;
			if (errorDetailBuilder2 == null) {
				if ((bitFields & 0x20) != 0x0) {
          Status currentErrorDetail = this.errorDetail;
					// A held non-default status is merged field by field with the incoming one
					// through the Status builder; an absent or default one is simply replaced.
					if (currentErrorDetail != null && currentErrorDetail != Status.getDefaultInstance()) {
						bitFields |= 0x20;
						onChanged();
						((Status.Builder) getErrorDetailFieldBuilder().getBuilder()).mergeFrom(requestErrorDetail);
					} else {
						errorDetail = requestErrorDetail;
					}
				} else {
					errorDetail = requestErrorDetail;
				}
			} else {
				errorDetailBuilder2.mergeFrom(requestErrorDetail);
			}
			bitFields |= 0x20;
			onChanged();
		}
		// Unknown fields are merged as well, so data this builder does not model survives.
		super.mergeUnknownFields(request.getUnknownFields());
		onChanged();
	}

	/**
	 * Reads until tag 0 or a tag parseUnknownField rejects. Tags 10, 18, 26, 34, 42 and 50 are
	 * fields 1 to 6 with the length-delimited wire type (field << 3 | 2).
	 */
	public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		// Throws NullPointerException when no registry is given.
		extensionRegistryLite.getClass();
		boolean done = false;
		while (!done) {
			try {
				try {
					final int tag = codedInputStream.readTag();
					if (tag != 0) {
            if (tag != 10) {
              if (tag == 18) {
                // Reading straight into the nested builder merges repeated occurrences of field 2
                // into one node rather than keeping only the last.
                codedInputStream.readMessage((Message.Builder) getNodeFieldBuilder().getBuilder(), extensionRegistryLite);
                bitFields |= 0x2;
                continue;
              }
              if (tag == 26) {
                final String resourceName = codedInputStream.readStringRequireUtf8();
                // Each occurrence appends one name; a frozen list is copied before the first
                // append.
                if (!resourceNames.isModifiable()) {
                  resourceNames = new LazyStringArrayList(resourceNames);
                }
                bitFields |= 0x4;
                ((AbstractProtobufList) resourceNames).add(resourceName);
                continue;
              }
              if (tag == 34) {
                typeUrl = codedInputStream.readStringRequireUtf8();
                bitFields |= 0x8;
                continue;
              }
              if (tag == 42) {
                responseNonce = codedInputStream.readStringRequireUtf8();
                bitFields |= 0x10;
                continue;
              }
              if (tag == 50) {
                // Like node, occurrences of field 6 are merged into the nested Status builder.
                codedInputStream.readMessage((Message.Builder) getErrorDetailFieldBuilder().getBuilder(), extensionRegistryLite);
                bitFields |= 0x20;
                continue;
              }
              // Unmatched tags are stored as unknown fields; false ends the loop.
              if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag))
                continue;
            } else {
              versionInfo = codedInputStream.readStringRequireUtf8();
              bitFields |= 0x1;
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException ex) {
          // Rethrows the IOException wrapped inside the parse error when there is one.
          throw ex.unwrapIOException();
        }
			} catch (Throwable throwable) {
				// Values read before the failure stay in place, so the change is reported before
				// rethrowing.
				onChanged();
				throw throwable;
			}
		}
		onChanged();
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return DiscoveryRequest.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return DiscoveryProto.discoveryRequestDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds reflective accessors for DiscoveryRequest and this builder on first use.
		return DiscoveryProto.discoveryRequestFieldAccessorTable.ensureFieldAccessorsInitialized(DiscoveryRequest.class, DiscoveryRequestBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		// Always true because this builder checks no required fields; build() relies on the
		// message's own check instead.
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		this.mergeFromStream(codedInputStream, extensionRegistryLite);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet set) {
		return (DiscoveryRequestBuilder) super.setUnknownFields(set);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		this.resetBuilder();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet set) {
		return (DiscoveryRequestBuilder) super.mergeUnknownFields(set);
	}

	/**
	 * For a builder nested in a parent; onChanged then notifies that parent.
	 */
	public DiscoveryRequestBuilder(final GeneratedMessageV3.BuilderParent builderParent) {
		super(builderParent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final Message message) {
		// DiscoveryRequest instances take the typed merge; other messages fall back to the base
		// class's reflective merge.
		if (message instanceof DiscoveryRequest) {
			this.mergeDiscoveryRequest((DiscoveryRequest) message);
		} else {
			super.mergeFrom(message);
		}
		return this;
	}
}
