/*
 * Accumulates the fields of a DeltaDiscoveryResponse protobuf message and turns them into an
 * immutable message. Values arrive by merging another message (mergeFrom(Message) to
 * mergeDeltaResponse) or by parsing wire bytes (mergeFrom(CodedInputStream, …) to
 * mergeFromStream), and leave through buildPartial or build. bitFields records which fields have
 * been set. One of its bits records whether resources is a private mutable copy. Lists handed to a
 * message are frozen, so later edits here copy them first.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeltaDiscoveryResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  /**
   * Bit 0x1 is systemVersionInfo, 0x2 means resources is an ArrayList owned by this builder, 0x4
   * is typeUrl, 0x8 is removedResources and 0x10 is nonce.
   */
  public int bitFields;
  /**
   * When non-null it holds the resource entries in place of the resources list; buildPartial,
   * resetBuilder and mergeDeltaResponse check it first.
   */
  public RepeatedFieldBuilderV3 resourcesBuilder;
	public Object systemVersionInfo = "";
	/**
	 * Starts as the shared empty list, so it must be copied to an ArrayList (setting bit 0x2)
	 * before any add.
	 */
	public List resources = Collections.emptyList();
	public Object typeUrl = "";
	public LazyStringArrayList removedResources = LazyStringArrayList.emptyList();
	public Object nonce = "";

	public DeltaDiscoveryResponseBuilder() {
	}

	@Override
	public final DeltaDiscoveryResponse buildPartial() {
		DeltaDiscoveryResponse deltaDiscoveryResponse = new DeltaDiscoveryResponse(this);
		final RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = resourcesBuilder;
		if (repeatedFieldBuilderV3 == null) {
			// A list owned by this builder is wrapped unmodifiable before the message shares it.
			// Bit 0x2 is cleared so the next add here copies the list instead of changing the
			// message's.
			if ((bitFields & 0x2) != 0x0) {
				resources = Collections.unmodifiableList(resources);
				bitFields &= 0xFFFFFFFD;
			}
			deltaDiscoveryResponse.b = resources;
		} else {
			deltaDiscoveryResponse.b = repeatedFieldBuilderV3.build();
		}
		if (bitFields != 0) {
			if ((bitFields & 0x1) != 0x0) {
				deltaDiscoveryResponse.a = systemVersionInfo;
			}
			if ((bitFields & 0x4) != 0x0) {
				deltaDiscoveryResponse.c = typeUrl;
			}
			if ((bitFields & 0x8) != 0x0) {
				// Frozen because the message now shares this list; merges and parses check
				// isModifiable and copy before adding.
				removedResources.makeImmutable();
				deltaDiscoveryResponse.d = removedResources;
			}
			if ((bitFields & 0x10) != 0x0) {
				deltaDiscoveryResponse.e = nonce;
			}
		}
		onBuilt();
		return deltaDiscoveryResponse;
	}

	/**
	 * A nested resources builder is emptied in place rather than dropped; super.clear() also drops
	 * unknown fields.
	 */
	public final void resetBuilder() {
		super.clear();
		bitFields = 0;
		systemVersionInfo = "";
		final RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = resourcesBuilder;
		if (repeatedFieldBuilderV3 == null) {
			resources = Collections.emptyList();
		} else {
			resources = null;
			repeatedFieldBuilderV3.clear();
		}
		bitFields &= 0xFFFFFFFD;
		typeUrl = "";
		removedResources = LazyStringArrayList.emptyList();
		nonce = "";
	}

	@Override
	public final Message build() {
		// buildPartial does no completeness check itself; only the message's isInitialized can
		// make build throw.
		DeltaDiscoveryResponse builtResponse = buildPartial();
		if (!builtResponse.isInitialized()) {
			throw AbstractMessage.Builder.newUninitializedMessageException(builtResponse);
		}
		return builtResponse;
	}

	/**
	 * Non-empty strings overwrite, lists append, and the default instance is skipped because it
	 * sets nothing.
	 */
	public final void mergeDeltaResponse(DeltaDiscoveryResponse response) {
		if (response == DeltaDiscoveryResponse.getDefaultInstance()) {
			return;
		}
		if (!response.getSystemVersionInfo().isEmpty()) {
			systemVersionInfo = response.a;
			bitFields |= 0x1;
			onChanged();
		}

		RepeatedFieldBuilderV3 resourcesBuilderObj = resourcesBuilder;
		if (resourcesBuilderObj == null) {
			if (!response.b.isEmpty()) {
				// With nothing held yet, the incoming list is adopted by reference and marked not
				// owned, so a later add copies it first.
				if (resources.isEmpty()) {
					resources = response.b;
					bitFields &= 0xFFFFFFFD;
				} else {
					// Example: 2 held resources and 3 incoming give one copy into a new ArrayList,
					// then addAll, for 5 entries. Later merges reuse that copy while bit 0x2 stays
					// set.
					if ((bitFields & 0x2) == 0x0) {
						resources = new ArrayList(resources);
						bitFields |= 0x2;
					}
					resources.addAll(response.b);
				}
				onChanged();
			}
		} else if (!response.b.isEmpty()) {
			// An empty nested builder is disposed and the incoming list adopted. A field builder
			// is recreated only when DeltaDiscoveryResponse.access$800() returns true.
			if (resourcesBuilderObj.isEmpty()) {
        resourcesBuilderObj.dispose();
				resourcesBuilder = null;
				RepeatedFieldBuilderV3 buildOfResources = null;
				resources = response.b;
				bitFields &= 0xFFFFFFFD;
				if (DeltaDiscoveryResponse.access$800()) {
					if (resourcesBuilder == null) {
						boolean isMutable = (bitFields & 0x2) != 0x0;
						resourcesBuilder = new RepeatedFieldBuilderV3(resources, isMutable, getParentForChildren(), isClean());
						resources = null;
					}
					buildOfResources = resourcesBuilder;
				}
				resourcesBuilder = buildOfResources;
			} else {
				resourcesBuilder.addAllMessages((Iterable) response.b);
			}
		}
		if (!response.getTypeUrl().isEmpty()) {
			typeUrl = response.c;
			bitFields |= 0x4;
			onChanged();
		}
		if (!response.d.isEmpty()) {
			// Same adopt-or-copy rule as resources, but it relies on the list's own isModifiable
			// flag rather than a bit.
			if (removedResources.isEmpty()) {
				removedResources = response.d;
				bitFields |= 0x8;
			} else {
				if (!removedResources.isModifiable()) {
					removedResources = new LazyStringArrayList(removedResources);
				}
				bitFields |= 0x8;
				removedResources.addAll(response.d);
			}
			onChanged();
		}
		if (!response.getNonce().isEmpty()) {
			nonce = response.e;
			bitFields |= 0x10;
			onChanged();
		}
		// Unknown fields of the source are merged too, so data this builder does not model
		// survives.
		super.mergeUnknownFields(response.getUnknownFields());
		onChanged();
	}

	/**
	 * Reads until tag 0 or a tag parseUnknownField rejects. A tag is field number << 3 | wire type
	 * 2, so 10, 18, 34, 42 and 50 are fields 1, 2, 4, 5 and 6.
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
						if (tag == 10) {
							systemVersionInfo = codedInputStream.readStringRequireUtf8();
							bitFields |= 0x1;
							continue;
						}
						if (tag == 18) {
							Resource parsedResource = codedInputStream.readMessage(Resource.parser(), extensionRegistryLite);
              RepeatedFieldBuilderV3 resourcesBuilder2 = resourcesBuilder;
							if (resourcesBuilder2 == null) {
								// Each resource is appended as it is read; the list is copied to
								// an owned ArrayList before the first append.
								if ((bitFields & 0x2) == 0x0) {
									resources = new ArrayList(resources);
									bitFields |= 0x2;
								}
								resources.add(parsedResource);
								continue;
							}
							resourcesBuilder2.addMessage(parsedResource);
							continue;
						} else if (tag == 34) {
							typeUrl = codedInputStream.readStringRequireUtf8();
							bitFields |= 0x4;
							continue;
						} else if (tag == 42) {
							nonce = codedInputStream.readStringRequireUtf8();
							bitFields |= 0x10;
							continue;
						} else if (tag == 50) {
							final String removedResource = codedInputStream.readStringRequireUtf8();
							// Each occurrence of field 6 adds one entry; a frozen list is copied
							// first.
							if (!removedResources.isModifiable()) {
								removedResources = new LazyStringArrayList(removedResources);
							}
							bitFields |= 0x8;
							((AbstractProtobufList) removedResources).add(removedResource);
							continue;
						} else if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
							continue;
						}
					}
					done = true;
				} catch (InvalidProtocolBufferException ex) {
					// Surfaces the IOException wrapped inside the parse error when there is one.
					throw ex.unwrapIOException();
				}
			} catch (Throwable throwable) {
				// Fields read before the failure stay merged, so the change is still reported
				// before rethrowing.
				onChanged();
				throw throwable;
			}
		}
		onChanged();
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return DeltaDiscoveryResponse.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return DiscoveryProto.deltaDiscoveryResponseDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds reflective accessors for the message and this builder on first use.
		return DiscoveryProto.deltaDiscoveryResponseFieldAccessorTable.ensureFieldAccessorsInitialized(DeltaDiscoveryResponse.class, DeltaDiscoveryResponseBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		this.mergeFromStream(codedInputStream, extensionRegistryLite);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet set) {
		return (DeltaDiscoveryResponseBuilder) super.setUnknownFields(set);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		this.resetBuilder();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet set) {
		return (DeltaDiscoveryResponseBuilder) super.mergeUnknownFields(set);
	}

	public DeltaDiscoveryResponseBuilder(final GeneratedMessageV3.BuilderParent builderParent) {
		super(builderParent);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final Message message) {
		// Same-type messages take the typed merge; any other message goes to the base class's
		// reflective merge.
		if (message instanceof DeltaDiscoveryResponse) {
			this.mergeDeltaResponse((DeltaDiscoveryResponse) message);
		} else {
			super.mergeFrom(message);
		}
		return this;
	}
}
