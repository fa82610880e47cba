/*
 * Accumulates the fields of a HistogramBucketSettings message, which are an optional StringMatcher
 * and a repeated list of doubles, and turns them into a message. Values arrive in three ways: from
 * another message through the typed mergeFrom, from wire bytes through mergeFromStream, or are
 * reset by clearFields. buildPartial then hands the list and the matcher to a new message.
 * bitField0 is the state these methods share: its low bit records whether the matcher was set, and
 * its second bit records whether buckets may be written in place or must be copied first.
 */
package app.metrics.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.y_2;

import java.io.IOException;

public final class HistogramBucketSettingsBuilder extends

    GeneratedMessageV3.Builder implements HistogramBucketSettingsOrBuilder {

  // Bit 1: match is set; bit 2: buckets is a private mutable copy.
  public int bitField0;
  /**
   * Holds the matcher only while matchBuilder is null; once getMatchFieldBuilder creates the
   * builder, this is set to null and the builder holds the value.
   */
  public StringMatcher match;
  public SingleFieldBuilderV3 matchBuilder;
  /**
   * Starts as the shared empty list and may be adopted from a merged message, so it is written
   * only after ensureBucketsIsMutable has made a private copy.
   */
  public Internal.DoubleList buckets;

  public HistogramBucketSettingsBuilder() {
    int i = HistogramBucketSettings.MATCH_FIELD_NUMBER;
    this.buckets = GeneratedMessageV3.emptyDoubleList();
  }

  /**
   * Used when this builder is nested in a parent builder, which then hears of changes made here
   * through onChanged.
   */
  public HistogramBucketSettingsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
    int i = HistogramBucketSettings.MATCH_FIELD_NUMBER;
    this.buckets = GeneratedMessageV3.emptyDoubleList();
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Returns the builder to the state of a new one: both bits cleared, matcher and any matcher
   * builder dropped, and buckets back to the shared empty list; super.clear() resets state kept by
   * the base builder, such as unknown fields.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0 = 0;
    this.match = null;
    SingleFieldBuilderV3 builder = this.matchBuilder;
    if (builder != null) {
      // Disposing detaches the old nested builder, so its later edits no longer mark this builder
      // as changed.
      builder.dispose();
      this.matchBuilder = null;
    }
    int i = HistogramBucketSettings.MATCH_FIELD_NUMBER;
    this.buckets = GeneratedMessageV3.emptyDoubleList();
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return StatsProto.histogramBucketSettingsDescriptor;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return StatsProto.histogramBucketSettingsFieldAccessorTable.ensureFieldAccessorsInitialized(HistogramBucketSettings.class, HistogramBucketSettingsBuilder.class);
  }

  @Override
  public Message build() {
    // Builds first and checks afterwards; a result that is not initialized becomes an exception
    // instead of being returned.
    HistogramBucketSettings buildPartial = buildPartial();
    if (buildPartial.isInitialized()) {
      return buildPartial;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
  }

  @Override
  public HistogramBucketSettings buildPartial() {
    HistogramBucketSettings histogramBucketSettings = new HistogramBucketSettings(this);
    // Freezing the list and clearing bit 2 (-3 is ~2) lets the message and this builder share it,
    // because the next write from the builder goes through ensureBucketsIsMutable and copies the
    // list first.
    if ((this.bitField0 & 2) != 0) {
      this.buckets.makeImmutable();
      this.bitField0 &= -3;
    }
    histogramBucketSettings.b = this.buckets;
    int bits = this.bitField0;
    // The matcher is passed on only when bit 1 is set. It comes from the nested builder if one
    // exists and from the plain field otherwise.
    if (bits != 0 && (bits & 1) != 0) {
      SingleFieldBuilderV3 builder = this.matchBuilder;
      histogramBucketSettings.a = builder == null ? this.match : (StringMatcher) builder.build();
    }
    onBuilt();
    return histogramBucketSettings;
  }

  @Override
  public Message getDefaultInstanceForType() {
    return HistogramBucketSettings.getDefaultInstance();
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof HistogramBucketSettings) {
      mergeFrom((HistogramBucketSettings) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeFrom(HistogramBucketSettings histogramBucketSettings) {
    // Merging the default instance would change nothing, so the identity check skips all work,
    // including onChanged.
    if (histogramBucketSettings == HistogramBucketSettings.getDefaultInstance()) {
      return;
    }
    if (histogramBucketSettings.hasMatch()) {
      StringMatcher stringMatcher = histogramBucketSettings.getMatch();
      SingleFieldBuilderV3 builder = this.matchBuilder;
      if (builder != null) {
        builder.mergeFrom(stringMatcher);
      } else if ((this.bitField0 & 1) == 0 || this.match == null || this.match == StringMatcher.getDefaultInstance()) {
        this.match = stringMatcher;
      } else {
        this.bitField0 |= 1;
        onChanged();
        ((y_2) getMatchFieldBuilder().getBuilder()).e(stringMatcher);
      }
      this.bitField0 |= 1;
      onChanged();
    }
    if (!histogramBucketSettings.b.isEmpty()) {
      // An empty list adopts the source's list without copying and clears bit 2, so a later append
      // copies it. Otherwise the local list is copied if shared and the values are appended; for
      // example, [1.0] merged with [2.0, 5.0] gives [1.0, 2.0, 5.0].
      if (this.buckets.isEmpty()) {
        this.buckets = histogramBucketSettings.b;
        this.bitField0 &= -3;
      } else {
        ensureBucketsIsMutable();
        this.buckets.addAll(histogramBucketSettings.b);
      }
      onChanged();
    }
    super.mergeUnknownFields(histogramBucketSettings.getUnknownFields());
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
          // A tag packs the field number and wire type as (number << 3) | type. Tag 0 means the
          // input has ended, and a tag that parseUnknownField does not consume also ends the loop.
          int tag = stream.readTag();
          if (tag != 0) {
            // Tag 10 is field 1 with wire type 2. The matcher bytes are merged into the nested
            // builder, so a repeated field 1 merges into the earlier value instead of replacing
            // it.
            if (tag == 10) {
              stream.readMessage(getMatchFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0 |= 1;
              continue;
            }
            // Tag 17 is field 2 with wire type 1, a single unpacked 8-byte double appended to the
            // list.
            if (tag == 17) {
              double value = stream.readDouble();
              ensureBucketsIsMutable();
              this.buckets.addDouble(value);
              continue;
            }
            if (tag == 18) {
              // Packed encoding: a length-delimited run of doubles.
              int oldLimit = stream.pushLimit(stream.readRawVarint32());
              ensureBucketsIsMutable();
              // The pushed limit confines reads to the declared byte length, so a length of 16
              // yields two doubles; popLimit then restores the outer limit for the fields that
              // follow.
              while (stream.getBytesUntilLimit() > 0) {
                this.buckets.addDouble(stream.readDouble());
              }
              stream.popLimit(oldLimit);
              continue;
            }
            if (super.parseUnknownField(stream, extensionRegistry, tag)) {
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException rethrows the underlying IOException when the protobuf exception
          // wraps one.
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Even on failure, onChanged runs so a parent sees the fields already read, which stay in
        // this builder, before the exception propagates.
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  public final void ensureBucketsIsMutable() {
    // Bit 2 clear means the list may be shared with a message or be the empty default, so it is
    // copied once; later calls find the bit set and reuse the copy.
    if ((this.bitField0 & 2) == 0) {
      int i = HistogramBucketSettings.MATCH_FIELD_NUMBER;
      this.buckets = GeneratedMessageV3.mutableCopy(this.buckets);
      this.bitField0 |= 2;
    }
  }

  /**
   * Creates the nested builder on first use, seeded with the current matcher or with the default
   * instance when none is set. It then nulls match so the builder alone holds the value until
   * clearFields disposes it.
   */
  public final SingleFieldBuilderV3 getMatchFieldBuilder() {
    SingleFieldBuilderV3 builder = this.matchBuilder;
    if (builder == null) {
      StringMatcher current;
      if (builder == null) {
        current = this.match;
        if (current == null) {
          current = StringMatcher.getDefaultInstance();
        }
      } else {
        current = (StringMatcher) builder.getMessage();
      }
      this.matchBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      this.match = null;
    }
    return this.matchBuilder;
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (HistogramBucketSettingsBuilder) super.setUnknownFields(unknownFieldSet);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (HistogramBucketSettingsBuilder) super.mergeUnknownFields(unknownFieldSet);
  }
}
