/*
 * Accumulates the fields of a load-stats request, an optional Node and a repeated list of
 * ClusterStats, and turns them into a LoadStatsRequest. Data enters through mergeFromRequest
 * (another message), mergeFromStream (wire tags 10 and 18) or the lazily created field builders,
 * and leaves through buildPartial or build. Each field is held either as a plain value or inside a
 * field builder: once a builder is created the plain field is set to null and the builder holds
 * the value. bitField0 records whether node is present and whether clusterStats is a private
 * mutable copy, so a list shared with a message is copied before any add.
 */
package lk;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.m2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.ClusterStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.load_stats.v2.LoadStatsRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadStatsRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
	// bit 1: node is set; bit 2: clusterStats holds a private mutable copy
	public int bitField0;
	/**
	 * Holds the node only while nodeBuilder is null; getNodeFieldBuilder moves it into the builder
	 * and nulls this field.
	 */
	public Node node;
	public SingleFieldBuilderV3 nodeBuilder;
	/**
	 * Starts as the shared immutable empty list and may later be a list adopted from a merged
	 * message, so bit 2 must be set (by copying) before anything is added.
	 */
	public List clusterStats = Collections.emptyList();
	public RepeatedFieldBuilderV3 clusterStatsBuilder;

	public LoadStatsRequestBuilder() {
	}

	/**
	 * A builder with a parent reports its changes upward through onChanged.
	 */
	public LoadStatsRequestBuilder(GeneratedMessageV3.BuilderParent builderParent) {
		super(builderParent);
	}

	@Override
	public final LoadStatsRequest buildPartial() {
		LoadStatsRequest loadStatsRequest = new LoadStatsRequest(this);
		if (this.clusterStatsBuilder == null) {
			if ((this.bitField0 & 2) != 0) {
				// Freezes the private copy and clears bit 2, because the built message now shares
				// this list; a later add in this builder must copy again instead of mutating the
				// message's list.
				this.clusterStats = Collections.unmodifiableList(this.clusterStats);
				this.bitField0 &= -3;
			}
			loadStatsRequest.b = this.clusterStats;
		} else {
			loadStatsRequest.b = this.clusterStatsBuilder.build();
		}
	    int bits = this.bitField0;
	    if (bits != 0) {
	        // The node is copied only when bit 1 is set, so an unset node stays unset in the
	        // message.
	        if ((bits & 1) != 0) {
	            SingleFieldBuilderV3 builder = this.nodeBuilder;
	            loadStatsRequest.a = builder == null ? this.node : (Node)builder.build();
	        }
	    }
		onBuilt();
		return loadStatsRequest;
	}

	/**
	 * Disposes the node builder but keeps an existing clusterStatsBuilder, only clearing it, so
	 * the repeated builder still holds the list and clusterStats stays null.
	 */
	public final void resetFields() {
	    super.clear();
	    this.bitField0 = 0;
	    this.node = null;
	    if (this.nodeBuilder != null) {
	        this.nodeBuilder.dispose();
	        this.nodeBuilder = null;
	    }
	    if (this.clusterStatsBuilder == null) {
	        this.clusterStats = Collections.emptyList();
	    } else {
	        this.clusterStats = null;
	        this.clusterStatsBuilder.clear();
	    }
	    this.bitField0 &= -3;
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		resetFields();
		return this;
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return LoadStatsDescriptors.descriptor;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return LoadStatsRequest.getDefaultInstance();
	}

	@Override
	public final Message build() {
		// Throws an UninitializedMessageException only when the built message's isInitialized
		// returns false.
		final LoadStatsRequest buildPartial = this.buildPartial();
	    if (!buildPartial.isInitialized()) {
	        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
	    }
		return buildPartial;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Created on first call from the current node, or from the default Node when none is set; from
	 * then on node stays null and every read or write of the node goes through this builder.
	 */
	public final SingleFieldBuilderV3 getNodeFieldBuilder() {
	    if (this.nodeBuilder == null) {
	        Node node;
	        if (this.nodeBuilder == null) {
	            node = this.node;
	            if (node == null) {
	                node = Node.getDefaultInstance();
	            }
	        } else {
	            node = (Node)this.nodeBuilder.getMessage();
	        }
	        this.nodeBuilder = new SingleFieldBuilderV3(node, this.getParentForChildren(), this.isClean());
	        this.node = null;
	    }
	    return this.nodeBuilder;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
		return (LoadStatsRequestBuilder)super.mergeUnknownFields(unknownFieldSet);
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoadStatsDescriptors.requestTable.ensureFieldAccessorsInitialized(LoadStatsRequest.class, LoadStatsRequestBuilder.class);
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
		return (LoadStatsRequestBuilder)super.setUnknownFields(unknownFieldSet);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
		// Same-type messages take the field-by-field path below; any other message uses the base
		// class's descriptor-based merge.
		if (message instanceof LoadStatsRequest) {
			this.mergeFromRequest((LoadStatsRequest)message);
			return this;
		}
		super.mergeFrom(message);
		return this;
	}

	public final void mergeFromRequest(LoadStatsRequest loadStatsRequest) {
		// Merging the default instance changes nothing. A present node is merged or stored,
		// cluster stats are appended, unknown fields are kept.
		if (loadStatsRequest != LoadStatsRequest.getDefaultInstance()) {
			if (loadStatsRequest.hasNode()) {
				final Node node = loadStatsRequest.getNode();
				if (this.nodeBuilder == null) {
					// When a non-default node is already present, the incoming node is merged into
					// it through the field builder; otherwise the incoming node is stored as is,
					// with no copy.
					if ((this.bitField0 & 1) != 0 && this.node != null && this.node != Node.getDefaultInstance()) {
						this.bitField0 |= 1;
						this.onChanged();
						((m2_2) this.getNodeFieldBuilder().getBuilder()).g(node);
					} else {
						this.node = node;
					}
				} else {
					this.nodeBuilder.mergeFrom(node);
				}
				this.bitField0 |= 1;
				this.onChanged();
			}
			if (this.clusterStatsBuilder == null) {
				if (!loadStatsRequest.b.isEmpty()) {
					// An empty builder adopts the incoming list itself and clears bit 2 because it
					// is shared. Merging a second request with 3 stats then copies that list into
					// an ArrayList and appends the 3.
					if (this.clusterStats.isEmpty()) {
						this.clusterStats = loadStatsRequest.b;
						this.bitField0 &= -3;
					} else {
						if ((this.bitField0 & 2) == 0) {
							this.clusterStats = new ArrayList(this.clusterStats);
							this.bitField0 |= 2;
						}
						this.clusterStats.addAll(loadStatsRequest.b);
					}
					this.onChanged();
				}
			} else if (!loadStatsRequest.b.isEmpty()) {
				// An empty repeated builder is disposed and the incoming list adopted; a new
				// builder wrapping it is made only when LoadStatsRequest.access$500() returns
				// true, else the plain list is used.
				if (this.clusterStatsBuilder.isEmpty()) {
					this.clusterStatsBuilder.dispose();
					RepeatedFieldBuilderV3 builder = null;
					this.clusterStatsBuilder = null;
					this.clusterStats = loadStatsRequest.b;
					this.bitField0 &= -3;
					if (LoadStatsRequest.access$500()) {
						if (this.clusterStatsBuilder == null) {
							this.clusterStatsBuilder = new RepeatedFieldBuilderV3(this.clusterStats, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
							this.clusterStats = null;
						}
						builder = this.clusterStatsBuilder;
					}
					this.clusterStatsBuilder = builder;
				} else {
					this.clusterStatsBuilder.addAllMessages(loadStatsRequest.b);
				}
			}
			super.mergeUnknownFields(loadStatsRequest.getUnknownFields());
			this.onChanged();
		}
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
		this.mergeFromStream(codedInputStream, extensionRegistryLite);
	    return this;
	}

	/**
	 * A tag is field number shifted left 3 plus wire type: 10 is field 1 and 18 is field 2, both
	 * length-delimited. Reading stops at tag 0 (end of input) or when parseUnknownField returns
	 * false.
	 */
	public final void mergeFromStream(CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		if (extensionRegistryLite == null) {
			throw new NullPointerException();
		}
		try {
			boolean done = false;
			while (!done) {
				final int tag = codedInputStream.readTag();
				switch (tag) {
				default: {
					if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
						done = true;
						continue;
					}
					continue;
				}
				case 0: {
					done = true;
					continue;
				}
				case 10: {
					// Parsing into the node field builder merges repeated occurrences of field 1
					// into one Node.
					codedInputStream.readMessage(this.getNodeFieldBuilder().getBuilder(), extensionRegistryLite);
					this.bitField0 |= 0x1;
					continue;
				}
				case 18: {
					final ClusterStats clusterStats = codedInputStream.readMessage(ClusterStats.parser(), extensionRegistryLite);
					if (this.clusterStatsBuilder == null) {
						if ((this.bitField0 & 2) == 0) {
							this.clusterStats = new ArrayList(this.clusterStats);
							this.bitField0 |= 2;
						}
						this.clusterStats.add(clusterStats);
						continue;
					}
					this.clusterStatsBuilder.addMessage(clusterStats);
					continue;
				}
				}
			}
		} catch (InvalidProtocolBufferException protocolBufferException) {
			// A parse failure that wraps an IOException is rethrown as that IOException.
			throw protocolBufferException.unwrapIOException();
		} finally {
			// Runs even when parsing fails midway, since fields read before the failure stay
			// merged into this builder.
			this.onChanged();
		}
	}

}
