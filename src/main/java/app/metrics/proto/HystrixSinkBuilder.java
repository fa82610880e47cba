/*
 * Builds a HystrixSink message holding a single int64 field, numBuckets. The field is filled
 * either from another message through mergeFrom or from wire bytes through mergeFromStream. The
 * low bit of bitField0 tracks whether numBuckets was set, and buildPartial copies the value into
 * the new message only when that bit is on.
 */
package app.metrics.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HystrixSink;

import java.io.IOException;

public final class HystrixSinkBuilder extends

    GeneratedMessageV3.Builder implements MessageOrBuilder {

  // Bit 1: numBuckets is set.
  public int bitField0;
  /**
   * Only meaningful while bit 1 of bitField0 is set; clear returns it to 0.
   */
  public long numBuckets;

  public HystrixSinkBuilder() {
  }

  public HystrixSinkBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    // Resets base-builder state such as unknown fields first, then the bit and the value, matching
    // a fresh builder.
    super.clear();
    this.bitField0 = 0;
    this.numBuckets = 0L;
    return this;
  }

  @Override
  public Message build() {
    HystrixSink buildPartial = buildPartial();
    if (buildPartial.isInitialized()) {
      return buildPartial;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
  }

  @Override
  public HystrixSink buildPartial() {
    HystrixSink hystrixSink = new HystrixSink(this);
    int bits = this.bitField0;
    // With bit 1 unset, the builder's numBuckets is not copied into the message at all.
    if (bits != 0) {
      if ((bits & 1) != 0) {
        hystrixSink.a = this.numBuckets;
      }
    }
    onBuilt();
    return hystrixSink;
  }

  @Override
  public Message getDefaultInstanceForType() {
    return HystrixSink.getDefaultInstance();
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return StatsProto.hystrixSinkDescriptor;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return StatsProto.hystrixSinkFieldAccessorTable.ensureFieldAccessorsInitialized(HystrixSink.class, HystrixSinkBuilder.class);
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof HystrixSink) {
      mergeFrom((HystrixSink) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeFrom(HystrixSink hystrixSink) {
    // Merging the default instance would change nothing, so the identity check skips all work,
    // including onChanged.
    if (hystrixSink == HystrixSink.getDefaultInstance()) {
      return;
    }
    // A zero in the source counts as unset and does not overwrite. A builder holding 5 merged with
    // a message holding 0 keeps 5, while merging a message holding 7 sets 7 and bit 1.
    if (hystrixSink.getNumBuckets() != 0L) {
      this.numBuckets = hystrixSink.getNumBuckets();
      this.bitField0 |= 1;
      onChanged();
    }
    super.mergeUnknownFields(hystrixSink.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(stream, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    while (!done) {
      try {
        try {
          int tag = stream.readTag();
          if (tag != 0) {
            // Tag 8 is field 1 (1 << 3) with wire type 0, a varint. A later occurrence overwrites
            // an earlier one, and tag 0 marks end of input.
            if (tag == 8) {
              this.numBuckets = stream.readInt64();
              this.bitField0 |= 1;
              continue;
            }
            // Unrecognized tags are kept as unknown fields; a false return ends the loop, as tag 0
            // does.
            if (super.parseUnknownField(stream, extensionRegistry, tag)) {
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Even on failure, onChanged runs, and any value already read stays in the builder.
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (HystrixSinkBuilder) super.setUnknownFields(unknownFieldSet);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (HystrixSinkBuilder) super.mergeUnknownFields(unknownFieldSet);
  }
}
