/*
 * Assembles a load-stats response: a repeated list of cluster names, two boolean flags and an
 * optional Duration interval, then turns them into a LoadStatsResponse. Values arrive through
 * mergeFromResponse, mergeFromStream or the lazily created interval field builder, and
 * buildPartial copies into the message only the fields whose bit in bitField0 is set. The name
 * list is shared with merged or built messages until a write needs a modifiable copy. The Duration
 * lives in loadReportingInterval until getLoadReportingIntervalFieldBuilder runs, and from then on
 * only in its builder.
 */
package lk;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.load_stats.v2.LoadStatsResponse;

import java.io.IOException;

public final class LoadStatsResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
	// bits: 1 clusters, 2 sendAllClusters, 4 loadReportingInterval, 8 reportEndpointGranularity
	public int bitField0;
	/**
	 * Starts as the shared empty list, which is not modifiable; every add checks isModifiable and
	 * copies first when needed.
	 */
	public LazyStringArrayList availableClusters =  LazyStringArrayList.emptyList();
	public boolean sendAllClusters;
	public Duration loadReportingInterval;
	/**
	 * Non-null only after getLoadReportingIntervalFieldBuilder; while set, loadReportingInterval
	 * is null.
	 */
	public SingleFieldBuilderV3 loadReportingIntervalBuilder;
	public boolean reportEndpointGranularity;

	public LoadStatsResponseBuilder() {
	}

	/**
	 * A builder with a parent reports its changes upward through onChanged.
	 */
	public LoadStatsResponseBuilder(GeneratedMessageV3.BuilderParent builderParent) {
		super(builderParent);
	}

	@Override
	public final LoadStatsResponse buildPartial() {
		LoadStatsResponse loadStatsResponse = new LoadStatsResponse(this);
	    int bits = this.bitField0;
	    if (bits != 0) {
	        if ((bits & 1) != 0) {
	            // The list is frozen before the message takes it, so both share it; a later add
	            // here sees isModifiable false and copies first.
	            this.availableClusters.makeImmutable();
	            loadStatsResponse.a = this.availableClusters;
	        }
	        if ((bits & 2) != 0) {
	            loadStatsResponse.b = this.sendAllClusters;
	        }
	        if ((bits & 4) != 0) {
	            SingleFieldBuilderV3 builder = this.loadReportingIntervalBuilder;
	            // Reads the interval from the field builder when one exists, since the plain field
	            // is then null.
	            loadStatsResponse.c = builder == null? this.loadReportingInterval : (Duration)builder.build();
	        }
	        if ((bits & 8) != 0) {
	            loadStatsResponse.d = this.reportEndpointGranularity;
	        }
	    }
		onBuilt();
		return loadStatsResponse;
	}

	/**
	 * Restores every field to its empty value and disposes the interval builder, so the next
	 * interval access starts from the plain field again.
	 */
	public final void resetFields() {
		super.clear();
		this.bitField0 = 0;
		this.availableClusters =  LazyStringArrayList.emptyList();
		this.sendAllClusters = false;
	    this.loadReportingInterval = null;
	    if (this.loadReportingIntervalBuilder != null) {
	        this.loadReportingIntervalBuilder.dispose();
	        this.loadReportingIntervalBuilder = null;
	    }
	    this.reportEndpointGranularity = false;
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		this.resetFields();
		return this;
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return LoadStatsDescriptors.responseDescriptor;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return LoadStatsResponse.getDefaultInstance();
	}
	
	@Override
	public final Message build() {
	    // Throws an UninitializedMessageException only when the built message's isInitialized
	    // returns false.
	    LoadStatsResponse loadStatsResponse = this.buildPartial();
	    if (!loadStatsResponse.isInitialized()) {
	        throw AbstractMessage.Builder.newUninitializedMessageException(loadStatsResponse);
	    }
	    return loadStatsResponse;
	}
	
	/**
	 * Created on first call from the current interval, or from the default Duration when none is
	 * set, and attached to this builder's parent for children so nested edits report changes.
	 */
	public final SingleFieldBuilderV3 getLoadReportingIntervalFieldBuilder() {
	    if (this.loadReportingIntervalBuilder == null) {
	        Duration duration;
	        if (this.loadReportingIntervalBuilder == null) {
	            duration = this.loadReportingInterval;
	            if (duration == null) {
	                duration = Duration.getDefaultInstance();
	            }
	        } else {
	            duration = (Duration)this.loadReportingIntervalBuilder.getMessage();
	        }
	        this.loadReportingIntervalBuilder = new SingleFieldBuilderV3(duration, this.getParentForChildren(), this.isClean());
	        this.loadReportingInterval = null;
	    }
	    return this.loadReportingIntervalBuilder;
	}
	
	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
	    return (LoadStatsResponseBuilder)super.mergeUnknownFields(unknownFieldSet);
	}
	
	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoadStatsDescriptors.responseTable.ensureFieldAccessorsInitialized(LoadStatsResponse.class, LoadStatsResponseBuilder.class);
	}
	
	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
	    return (LoadStatsResponseBuilder)super.setUnknownFields(unknownFieldSet);
	}
	
	@Override
	public final AbstractMessage.Builder mergeFrom(Message message) {
	    // Same-type messages take the field-by-field path; any other message uses the base class's
	    // descriptor-based merge.
	    if (message instanceof LoadStatsResponse) {
	        this.mergeFromResponse((LoadStatsResponse)message);
	        return this;
	    }
	    super.mergeFrom(message);
	    return this;
	}
	
	@Override
	public final boolean isInitialized() {
		return true;
	}

	public final void mergeFromResponse(LoadStatsResponse loadStatsResponse) {
		// The two flags are copied only when true, so merging a response with sendAllClusters
		// false into a builder holding true leaves it true.
		if (loadStatsResponse != LoadStatsResponse.getDefaultInstance()) {
			if (!loadStatsResponse.a.isEmpty()) {
				// An empty list adopts the incoming one without copying. On a second merge with 2
				// names that adopted list is not modifiable, so it is copied into a new
				// LazyStringArrayList and the 2 names appended.
				if (this.availableClusters.isEmpty()) {
					this.availableClusters = loadStatsResponse.a;
					this.bitField0 |= 0x1;
				} else {
					if (!this.availableClusters.isModifiable()) {
						this.availableClusters = new LazyStringArrayList(this.availableClusters);
					}
					this.bitField0 |= 0x1;
					this.availableClusters.addAll(loadStatsResponse.a);
				}
				this.onChanged();
			}
		    if (loadStatsResponse.getSendAllClusters()) {
		        this.sendAllClusters = loadStatsResponse.getSendAllClusters();
		        this.bitField0 |= 2;
		        this.onChanged();
		    }
		    if (loadStatsResponse.hasLoadReportingInterval()) {
		        Duration duration = loadStatsResponse.getLoadReportingInterval();
		        if (this.loadReportingIntervalBuilder == null) {
		            // A present non-default interval is merged field by field, for example 10
		            // seconds merged with 5 nanos gives 10 seconds and 5 nanos; otherwise the
		            // incoming Duration replaces it.
		            if ((this.bitField0 & 4) != 0 && this.loadReportingInterval != null && this.loadReportingInterval != Duration.getDefaultInstance()) {
		                this.bitField0 |= 4;
		                this.onChanged();
		                ((Duration.Builder) this.getLoadReportingIntervalFieldBuilder().getBuilder()).mergeFrom(duration);
		            } else {
		                this.loadReportingInterval = duration;
		            }
		        } else {
		            this.loadReportingIntervalBuilder.mergeFrom(duration);
		        }
		        this.bitField0 |= 4;
		        this.onChanged();
		    }
		    if (loadStatsResponse.getReportEndpointGranularity()) {
		        this.reportEndpointGranularity = loadStatsResponse.getReportEndpointGranularity();
		        this.bitField0 |= 8;
		        this.onChanged();
		    }
			// Unknown fields of the source message are carried over as well.
			super.mergeUnknownFields(loadStatsResponse.getUnknownFields());
			this.onChanged();
		}
	}
	
	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
		this.mergeFromStream(codedInputStream, extensionRegistryLite);
		return this;
	}
	
	/**
	 * Tags are field number shifted left 3 plus wire type: 10 and 18 are length-delimited fields 1
	 * and 2, 24 and 32 are varint fields 3 and 4. Bit order differs from field order: field 4 sets
	 * bit 2.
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
                    	// Invalid UTF-8 makes this throw InvalidProtocolBufferException, which the
                    	// catch below unwraps.
                    	final String readStringRequireUtf8 = codedInputStream.readStringRequireUtf8();
                        if (!this.availableClusters.isModifiable()) {
                            this.availableClusters = new LazyStringArrayList(this.availableClusters);
                        }
                        this.bitField0 |= 0x1;
                        ((AbstractProtobufList) this.availableClusters).add(readStringRequireUtf8);
                        continue;
                    }
                    case 18: {
                        // Repeated occurrences of field 2 merge into the same Duration builder.
                        codedInputStream.readMessage(this.getLoadReportingIntervalFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 0x4;
                        continue;
                    }
                    case 24: {
                        // For both flags the last occurrence in the stream wins, and a false read
                        // still sets the bit.
                        this.reportEndpointGranularity = codedInputStream.readBool();
                        this.bitField0 |= 0x8;
                        continue;
                    }
                    case 32: {
                        this.sendAllClusters = codedInputStream.readBool();
                        this.bitField0 |= 0x2;
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // A parse failure that wraps an IOException is rethrown as that IOException.
            throw ex.unwrapIOException();
        } finally {
            // Runs even after a failure, because fields read before it stay merged.
            this.onChanged();
        }
	}

}
