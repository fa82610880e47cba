/*
 * Collects the four fields of a StatsConfig message and builds the message from them: a repeated
 * TagSpecifier list, an optional BoolValue, an optional StatsMatcher and a repeated
 * HistogramBucketSettings list. Each repeated field is held in a plain list or in a
 * RepeatedFieldBuilderV3, one at a time, and each singular message is held in a field or in a
 * lazily created SingleFieldBuilderV3. mergeFrom and mergeFromStream fill these holders,
 * clearFields empties them, and buildPartial reads whichever holder is active. bitField0 is shared
 * by all of them: it marks which singular fields are set and which lists are private copies.
 */
package app.metrics.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettings;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.TagSpecifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatsConfigBuilder extends

    GeneratedMessageV3.Builder implements StatsConfigOrBuilder {

  // Bit 1: tagSpecifiers is a private mutable copy; bit 2: useAllDefaultTags is set;
  // bit 4: statsMatcher is set; bit 8: histogramBucketSettings is a private mutable copy.
  public int bitField0;
  /**
   * When non-null, this builder holds the tag specifiers and tagSpecifiers is null.
   */
  public RepeatedFieldBuilderV3 tagSpecifiersBuilder;
  public BoolValue useAllDefaultTags;
  public SingleFieldBuilderV3 useAllDefaultTagsBuilder;
  public StatsMatcher statsMatcher;
  public SingleFieldBuilderV3 statsMatcherBuilder;
  public RepeatedFieldBuilderV3 histogramBucketSettingsBuilder;
  /**
   * Starts as the shared immutable empty list; any add first copies it into a new ArrayList and
   * sets bit 1.
   */
  public List tagSpecifiers = Collections.emptyList();
  public List histogramBucketSettings = Collections.emptyList();

  public StatsConfigBuilder() {
  }

  public StatsConfigBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Returns every holder to its starting state. A live repeated builder is cleared and kept, with
   * its plain list set to null, while the singular builders are disposed and dropped.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0 = 0;
    RepeatedFieldBuilderV3 tagBuilder = this.tagSpecifiersBuilder;
    if (tagBuilder == null) {
      this.tagSpecifiers = Collections.emptyList();
    } else {
      this.tagSpecifiers = null;
      tagBuilder.clear();
    }
    // -2 is ~1 and -9 below is ~8; clearing these copy bits makes the next append copy the list
    // again.
    this.bitField0 &= -2;
    this.useAllDefaultTags = null;
    SingleFieldBuilderV3 defaultTagsBuilder = this.useAllDefaultTagsBuilder;
    if (defaultTagsBuilder != null) {
      defaultTagsBuilder.dispose();
      this.useAllDefaultTagsBuilder = null;
    }
    this.statsMatcher = null;
    SingleFieldBuilderV3 matcherBuilder = this.statsMatcherBuilder;
    if (matcherBuilder != null) {
      matcherBuilder.dispose();
      this.statsMatcherBuilder = null;
    }
    RepeatedFieldBuilderV3 histogramBuilder = this.histogramBucketSettingsBuilder;
    if (histogramBuilder == null) {
      this.histogramBucketSettings = Collections.emptyList();
    } else {
      this.histogramBucketSettings = null;
      histogramBuilder.clear();
    }
    this.bitField0 &= -9;
  }

  @Override
  public Message build() {
    StatsConfig buildPartial = buildPartial();
    if (buildPartial.isInitialized()) {
      return buildPartial;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
  }

  @Override
  public StatsConfig buildPartial() {
    StatsConfig statsConfig = new StatsConfig(this);
    RepeatedFieldBuilderV3 tagBuilder = this.tagSpecifiersBuilder;
    if (tagBuilder == null) {
      if ((this.bitField0 & 1) != 0) {
        // Wrapping the list in an unmodifiable view and clearing bit 1 lets the message hold the
        // same list, because a later append from this builder copies into a new ArrayList instead
        // of altering it.
        this.tagSpecifiers = Collections.unmodifiableList(this.tagSpecifiers);
        this.bitField0 &= -2;
      }
      statsConfig.a = this.tagSpecifiers;
    } else {
      // A live repeated builder produces its own list of built elements.
      statsConfig.a = tagBuilder.build();
    }
    RepeatedFieldBuilderV3 histogramBuilder = this.histogramBucketSettingsBuilder;
    if (histogramBuilder == null) {
      if ((this.bitField0 & 8) != 0) {
        this.histogramBucketSettings = Collections.unmodifiableList(this.histogramBucketSettings);
        this.bitField0 &= -9;
      }
      statsConfig.d = this.histogramBucketSettings;
    } else {
      statsConfig.d = histogramBuilder.build();
    }
    // Bits 2 and 4 mark the two singular fields. Each value comes from its nested builder if one
    // exists and from the plain field otherwise.
    int bits = this.bitField0;
    if (bits != 0) {
      if ((bits & 2) != 0) {
        SingleFieldBuilderV3 defaultTagsBuilder = this.useAllDefaultTagsBuilder;
        statsConfig.b = defaultTagsBuilder == null ? this.useAllDefaultTags : (BoolValue) defaultTagsBuilder.build();
      }
      if ((bits & 4) != 0) {
        SingleFieldBuilderV3 matcherBuilder = this.statsMatcherBuilder;
        statsConfig.c = matcherBuilder == null ? this.statsMatcher : (StatsMatcher) matcherBuilder.build();
      }
    }
    onBuilt();
    return statsConfig;
  }

  @Override
  public Message getDefaultInstanceForType() {
    return StatsConfig.getDefaultInstance();
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return StatsProto.statsConfigDescriptor;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return StatsProto.statsConfigFieldAccessorTable.ensureFieldAccessorsInitialized(StatsConfig.class, StatsConfigBuilder.class);
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof StatsConfig) {
      mergeFrom((StatsConfig) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeFrom(StatsConfig statsConfig) {
    // Merging the default instance would change nothing, so the identity check skips all work,
    // including onChanged.
    if (statsConfig == StatsConfig.getDefaultInstance()) {
      return;
    }
    // Without a repeated builder, an empty list adopts the source's list as is and clears bit 1. A
    // non-empty list is copied once if shared and then appended to; for example, [A] merged with
    // [B, C] gives [A, B, C].
    if (this.tagSpecifiersBuilder == null) {
      if (!statsConfig.a.isEmpty()) {
        if (this.tagSpecifiers.isEmpty()) {
          this.tagSpecifiers = statsConfig.a;
          this.bitField0 &= -2;
        } else {
          if ((this.bitField0 & 1) == 0) {
            this.tagSpecifiers = new ArrayList(this.tagSpecifiers);
            this.bitField0 |= 1;
          }
          this.tagSpecifiers.addAll(statsConfig.a);
        }
        onChanged();
      }
    } else if (!statsConfig.a.isEmpty()) {
      // An empty repeated builder is thrown away and the source's list is adopted. A new builder
      // wrapping that list is made only when StatsConfig.access$700() returns true; otherwise the
      // plain list stays in use.
      if (this.tagSpecifiersBuilder.isEmpty()) {
        this.tagSpecifiersBuilder.dispose();
        this.tagSpecifiersBuilder = null;
        this.tagSpecifiers = statsConfig.a;
        this.bitField0 &= -2;
        RepeatedFieldBuilderV3 tagBuilder = null;
        if (StatsConfig.access$700()) {
          if (this.tagSpecifiersBuilder == null) {
            this.tagSpecifiersBuilder = new RepeatedFieldBuilderV3<>(this.tagSpecifiers, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
            this.tagSpecifiers = null;
          }
          tagBuilder = this.tagSpecifiersBuilder;
        }
        this.tagSpecifiersBuilder = tagBuilder;
      } else {
        // A non-empty repeated builder appends the source elements after its own.
        this.tagSpecifiersBuilder.addAllMessages(statsConfig.a);
      }
    }
    if (statsConfig.hasUseAllDefaultTags()) {
      BoolValue boolValue = statsConfig.getUseAllDefaultTags();
      SingleFieldBuilderV3 defaultTagsBuilder = this.useAllDefaultTagsBuilder;
      if (defaultTagsBuilder != null) {
        defaultTagsBuilder.mergeFrom(boolValue);
      } else if ((this.bitField0 & 2) == 0 || this.useAllDefaultTags == null || this.useAllDefaultTags == BoolValue.getDefaultInstance()) {
        this.useAllDefaultTags = boolValue;
      } else {
        this.bitField0 |= 2;
        onChanged();
        ((BoolValue.Builder) getUseAllDefaultTagsFieldBuilder().getBuilder()).mergeFrom(boolValue);
      }
      this.bitField0 |= 2;
      onChanged();
    }
    if (statsConfig.hasStatsMatcher()) {
      StatsMatcher matcher = statsConfig.getStatsMatcher();
      SingleFieldBuilderV3 matcherBuilder = this.statsMatcherBuilder;
      if (matcherBuilder != null) {
        matcherBuilder.mergeFrom(matcher);
      } else if ((this.bitField0 & 4) == 0 || this.statsMatcher == null || this.statsMatcher == StatsMatcher.getDefaultInstance()) {
        this.statsMatcher = matcher;
      } else {
        this.bitField0 |= 4;
        onChanged();
        ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.d_2) getStatsMatcherFieldBuilder().getBuilder())
            .f(matcher);
      }
      this.bitField0 |= 4;
      onChanged();
    }
    // Histogram settings follow the tag specifier rules, using bit 8 and StatsConfig.access$800().
    if (this.histogramBucketSettingsBuilder == null) {
      if (!statsConfig.d.isEmpty()) {
        if (this.histogramBucketSettings.isEmpty()) {
          this.histogramBucketSettings = statsConfig.d;
          this.bitField0 &= -9;
        } else {
          if ((this.bitField0 & 8) == 0) {
            this.histogramBucketSettings = new ArrayList(this.histogramBucketSettings);
            this.bitField0 |= 8;
          }
          this.histogramBucketSettings.addAll(statsConfig.d);
        }
        onChanged();
      }
    } else if (!statsConfig.d.isEmpty()) {
      if (this.histogramBucketSettingsBuilder.isEmpty()) {
        this.histogramBucketSettingsBuilder.dispose();
        this.histogramBucketSettingsBuilder = null;
        this.histogramBucketSettings = statsConfig.d;
        this.bitField0 &= -9;
        RepeatedFieldBuilderV3 histogramBuilder = null;
        if (StatsConfig.access$800()) {
          if (this.histogramBucketSettingsBuilder == null) {
            this.histogramBucketSettingsBuilder = new RepeatedFieldBuilderV3<>(this.histogramBucketSettings, (this.bitField0 & 8) != 0, getParentForChildren(), isClean());
            this.histogramBucketSettings = null;
          }
          histogramBuilder = this.histogramBucketSettingsBuilder;
        }
        this.histogramBucketSettingsBuilder = histogramBuilder;
      } else {
        this.histogramBucketSettingsBuilder.addAllMessages(statsConfig.d);
      }
    }
    // The source's unknown fields are merged into this builder's own, and onChanged runs even when
    // nothing else changed.
    super.mergeUnknownFields(statsConfig.getUnknownFields());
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
          // All four known tags are (field number << 3) | 2, that is, length-delimited: 10, 18, 26
          // and 34 for fields 1 to 4. Tag 0 marks end of input.
          int tag = stream.readTag();
          if (tag != 0) {
            if (tag == 10) {
              // Each occurrence of field 1 is parsed into a complete TagSpecifier and appended to
              // whichever holder is active, so repeated entries accumulate in wire order.
              TagSpecifier specifier = stream.readMessage(TagSpecifier.parser(), extensionRegistry);
              RepeatedFieldBuilderV3 tagBuilder = this.tagSpecifiersBuilder;
              if (tagBuilder == null) {
                if ((this.bitField0 & 1) == 0) {
                  this.tagSpecifiers = new ArrayList(this.tagSpecifiers);
                  this.bitField0 |= 1;
                }
                this.tagSpecifiers.add(specifier);
                continue;
              }
              tagBuilder.addMessage(specifier);
              continue;
            }
            if (tag == 18) {
              // Singular message fields are parsed into their nested builders, so a field that
              // occurs twice is merged rather than replaced.
              stream.readMessage(getUseAllDefaultTagsFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0 |= 2;
              continue;
            }
            if (tag == 26) {
              stream.readMessage(getStatsMatcherFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0 |= 4;
              continue;
            }
            if (tag == 34) {
              // Each occurrence of field 4 is parsed whole and appended under the same
              // list-or-builder rule as field 1, with bit 8 as the copy mark.
              HistogramBucketSettings settings = stream.readMessage(HistogramBucketSettings.parser(),
                  extensionRegistry);
              RepeatedFieldBuilderV3 histogramBuilder = this.histogramBucketSettingsBuilder;
              if (histogramBuilder == null) {
                if ((this.bitField0 & 8) == 0) {
                  this.histogramBucketSettings = new ArrayList(this.histogramBucketSettings);
                  this.bitField0 |= 8;
                }
                this.histogramBucketSettings.add(settings);
                continue;
              }
              histogramBuilder.addMessage(settings);
              continue;
            }
            if (super.parseUnknownField(stream, extensionRegistry, tag)) {
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Even on failure, onChanged runs, and the fields read so far stay in the builder.
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  /**
   * Creates the nested matcher builder on first use from the current value or the default
   * instance. It then nulls statsMatcher so the builder alone holds the value until clearFields
   * disposes it.
   */
  public final SingleFieldBuilderV3 getStatsMatcherFieldBuilder() {
    SingleFieldBuilderV3 matcherBuilder = this.statsMatcherBuilder;
    if (matcherBuilder == null) {
      StatsMatcher current;
      if (matcherBuilder == null) {
        current = this.statsMatcher;
        if (current == null) {
          current = StatsMatcher.getDefaultInstance();
        }
      } else {
        current = (StatsMatcher) matcherBuilder.getMessage();
      }
      this.statsMatcherBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      this.statsMatcher = null;
    }
    return this.statsMatcherBuilder;
  }

  /**
   * Creates the BoolValue builder the same way; once it exists, buildPartial and mergeFrom use it
   * instead of useAllDefaultTags.
   */
  public final SingleFieldBuilderV3 getUseAllDefaultTagsFieldBuilder() {
    SingleFieldBuilderV3 defaultTagsBuilder = this.useAllDefaultTagsBuilder;
    if (defaultTagsBuilder == null) {
      BoolValue current;
      if (defaultTagsBuilder == null) {
        current = this.useAllDefaultTags;
        if (current == null) {
          current = BoolValue.getDefaultInstance();
        }
      } else {
        current = (BoolValue) defaultTagsBuilder.getMessage();
      }
      this.useAllDefaultTagsBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      this.useAllDefaultTags = null;
    }
    return this.useAllDefaultTagsBuilder;
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (StatsConfigBuilder) super.setUnknownFields(unknownFieldSet);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
    return (StatsConfigBuilder) super.mergeUnknownFields(unknownFieldSet);
  }
}
