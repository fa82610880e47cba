/*
 * Assembles the HTTP connection manager's tracing message field by field, then produces it through
 * build or buildPartial. Scalar and string-list values live in plain fields. Each sub-message
 * lives either in a plain field or, after its field-builder getter is first called, in a
 * SingleFieldBuilderV3 that takes over the value. Custom tags follow the same pattern with a plain
 * list or a RepeatedFieldBuilderV3. bitField0 records which fields were set, and buildPartial
 * copies only those into the result. Values arrive through mergeTracing from another message or
 * through mergeFromStream from the wire format, and both paths report edits with onChanged.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import envoy.rds.builders.HttpConnectionManagerProto;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.TracingHttpBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Percent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2.CustomTag;
import ok.PercentBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TracingBuilder extends GeneratedMessageV3.Builder
    implements TracingOrBuilder {

  /**
   * Presence bits: 0x1 operation name, 0x2 request header tags, 0x4 client, 0x8 random and 0x10
   * overall sampling, 0x20 verbose, 0x40 max path tag length, 0x100 provider. Bit 0x80 instead
   * marks customTags as a private ArrayList this builder may append to directly.
   */
  public int bitField0;
  /**
   * Held as the raw int, so a number read from the wire with no matching enum constant is still
   * stored as read.
   */
  public int operationName_;
  /**
   * Starts as the immutable shared empty list and may later be a list shared with a built message.
   * Every add therefore first checks isModifiable and copies when needed.
   */
  public LazyStringArrayList requestHeadersForTags_;
  /**
   * Holds the value only while clientSamplingBuilder is null; once the builder exists it owns the
   * value and this field is null. The randomSampling, overallSampling, maxPathTagLength and
   * provider pairs follow the same rule.
   */
  public Percent clientSampling;
  public SingleFieldBuilderV3 clientSamplingBuilder;
  public Percent randomSampling;
  public SingleFieldBuilderV3 randomSamplingBuilder;
  public Percent overallSampling;
  public SingleFieldBuilderV3 overallSamplingBuilder;
  public boolean verbose;
  public UInt32Value maxPathTagLength;
  public SingleFieldBuilderV3 maxPathTagLengthBuilder;
  /**
   * With bit 0x80 clear this list may be shared, so any add first copies it into a new ArrayList.
   * Unused, and set to null, while customTagsBuilder owns the tags.
   */
  public List<CustomTag> customTags;
  public RepeatedFieldBuilderV3 customTagsBuilder;
  public Tracing.Http provider;
  public SingleFieldBuilderV3 providerBuilder;

  /**
   * Builder without a parent; the shared empty lists mean nothing is allocated until a value is
   * added.
   */
  public TracingBuilder() {
    this.operationName_ = 0;
    this.requestHeadersForTags_ = LazyStringArrayList.emptyList();
    this.customTags = Collections.emptyList();
  }

  /**
   * Builder attached to a parent builder through super(parent), so onChanged can propagate edits
   * upward.
   */
  public TracingBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.operationName_ = 0;
    this.requestHeadersForTags_ = LazyStringArrayList.emptyList();
    this.customTags = Collections.emptyList();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return HttpConnectionManagerProto.c;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return HttpConnectionManagerProto.d.ensureFieldAccessorsInitialized(
        HttpConnectionManager.Tracing.class, TracingBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HttpConnectionManager.Tracing.getDefaultInstance();
  }

  /**
   * Resets every field and presence bit to its default and disposes nested builders so they no
   * longer report to this builder.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0 = 0;
    this.operationName_ = 0;
    this.requestHeadersForTags_ = LazyStringArrayList.emptyList();
    this.clientSampling = null;
    if (this.clientSamplingBuilder != null) {
      this.clientSamplingBuilder.dispose();
      this.clientSamplingBuilder = null;
    }
    this.randomSampling = null;
    if (this.randomSamplingBuilder != null) {
      this.randomSamplingBuilder.dispose();
      this.randomSamplingBuilder = null;
    }
    this.overallSampling = null;
    if (this.overallSamplingBuilder != null) {
      this.overallSamplingBuilder.dispose();
      this.overallSamplingBuilder = null;
    }
    this.verbose = false;
    this.maxPathTagLength = null;
    if (this.maxPathTagLengthBuilder != null) {
      this.maxPathTagLengthBuilder.dispose();
      this.maxPathTagLengthBuilder = null;
    }
    // An existing list builder is cleared rather than dropped, so it stays the owner of the tags.
    if (this.customTagsBuilder == null) {
      this.customTags = Collections.emptyList();
    } else {
      this.customTags = null;
      this.customTagsBuilder.clear();
    }
    this.bitField0 &= ~0x00000080;
    this.provider = null;
    if (this.providerBuilder != null) {
      this.providerBuilder.dispose();
      this.providerBuilder = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Message build() {
    HttpConnectionManager.Tracing result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HttpConnectionManager.Tracing buildPartial() {
    HttpConnectionManager.Tracing result =
        new HttpConnectionManager.Tracing(this);
    // A private list (bit 0x80) is wrapped unmodifiable and the bit is cleared. The message and
    // this builder now share it, so the next add here copies first.
    if (customTagsBuilder == null) {
      if ((bitField0 & 0x00000080) != 0) {
        customTags = Collections.unmodifiableList(customTags);
        bitField0 = (bitField0 & ~0x00000080);
      }
      result.customTags = customTags;
    } else {
      result.customTags = customTagsBuilder.build();
    }
    // Only fields whose presence bit is set are copied; the rest are left as the message's
    // constructor set them.
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.operationName = this.operationName_;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        // Freezing the list lets the message share it, and a later add in this builder sees
        // isModifiable false and copies.
        this.requestHeadersForTags_.makeImmutable();
        result.requestHeadersForTags = this.requestHeadersForTags_;
      }
      if ((from_bitField0_ & 0x00000004) != 0) {
        // When a nested builder exists it holds the current value, so its build output is used in
        // place of the null plain field.
        result.clientSampling = clientSamplingBuilder == null
            ? clientSampling
            : (Percent) clientSamplingBuilder.build();
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        result.randomSampling = randomSamplingBuilder == null
            ? randomSampling
            : (Percent) randomSamplingBuilder.build();
      }
      if ((from_bitField0_ & 0x00000010) != 0) {
        result.overallSampling = overallSamplingBuilder == null
            ? overallSampling
            : (Percent) overallSamplingBuilder.build();
      }
      if ((from_bitField0_ & 0x00000020) != 0) {
        result.verbose = verbose;
      }
      if ((from_bitField0_ & 0x00000040) != 0) {
        result.maxPathTagLength = maxPathTagLengthBuilder == null
            ? maxPathTagLength
            : (UInt32Value) maxPathTagLengthBuilder.build();
      }
      if ((from_bitField0_ & 0x00000100) != 0) {
        result.provider = providerBuilder == null
            ? provider
            : (Tracing.Http) providerBuilder.build();
      }
    }
    // Marks this builder as built, so later edits notify the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type input takes the field-aware merge; any other message falls back to the base
    // class's descriptor-driven merge.
    if (other instanceof HttpConnectionManager.Tracing) {
      mergeTracing((HttpConnectionManager.Tracing) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Merges with proto3 rules: scalars overwrite only when other holds a non-default value, lists
   * append, and present sub-messages merge into a non-default existing value or otherwise replace
   * it. The default instance adds nothing, so it returns at once.
   */
  public final void mergeTracing(HttpConnectionManager.Tracing other) {
    if (other == HttpConnectionManager.Tracing.getDefaultInstance()) {
      return;
    }
    // Zero is the enum default, so an operation name of 0 in other never overwrites an existing
    // value such as 3.
    if (other.operationName != 0) {
      this.operationName_ = other.getOperationNameValue();
      this.bitField0 |= 0x00000001;
      onChanged();
    }
    if (!other.requestHeadersForTags.isEmpty()) {
      // An empty list here simply adopts other's list instance; the isModifiable check before a
      // later add decides whether it must be copied.
      if (this.requestHeadersForTags_.isEmpty()) {
        this.requestHeadersForTags_ = other.requestHeadersForTags;
        this.bitField0 |= 0x00000002;
      } else {
        if (!this.requestHeadersForTags_.isModifiable()) {
          this.requestHeadersForTags_ =
              new LazyStringArrayList(this.requestHeadersForTags_);
        }
        this.bitField0 |= 0x00000002;
        this.requestHeadersForTags_.addAll(other.requestHeadersForTags);
      }
      onChanged();
    }
    if (other.hasClientSampling()) {
      Percent value = other.getClientSampling();
      if (clientSamplingBuilder == null) {
        // An existing non-default value is merged field by field through a nested builder, created
        // here so it takes over clientSampling. Otherwise other's value simply replaces it.
        if ((bitField0 & 0x00000004) != 0 &&
            clientSampling != null &&
            clientSampling != Percent.getDefaultInstance()) {
          bitField0 |= 0x00000004;
          onChanged();
          ((PercentBuilder) getClientSamplingFieldBuilder().getBuilder()).mergePercent(value);
        } else {
          clientSampling = value;
        }
      } else {
        clientSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000004;
      onChanged();
    }
    if (other.hasRandomSampling()) {
      Percent value = other.getRandomSampling();
      if (randomSamplingBuilder == null) {
        if ((bitField0 & 0x00000008) != 0 &&
            randomSampling != null &&
            randomSampling != Percent.getDefaultInstance()) {
          bitField0 |= 0x00000008;
          onChanged();
          ((PercentBuilder) getRandomSamplingFieldBuilder().getBuilder()).mergePercent(value);
        } else {
          randomSampling = value;
        }
      } else {
        randomSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000008;
      onChanged();
    }
    if (other.hasOverallSampling()) {
      Percent value = other.getOverallSampling();
      if (overallSamplingBuilder == null) {
        if ((bitField0 & 0x00000010) != 0 &&
            overallSampling != null &&
            overallSampling != Percent.getDefaultInstance()) {
          bitField0 |= 0x00000010;
          onChanged();
          ((PercentBuilder) getOverallSamplingFieldBuilder().getBuilder()).mergePercent(value);
        } else {
          overallSampling = value;
        }
      } else {
        overallSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000010;
      onChanged();
    }
    // Only a true value in other is applied, so merging can set verbose but never reset true to
    // false.
    if (other.getVerbose() != false) {
      verbose = other.getVerbose();
      bitField0 |= 0x00000020;
      onChanged();
    }
    if (other.hasMaxPathTagLength()) {
      UInt32Value value = other.getMaxPathTagLength();
      if (maxPathTagLengthBuilder == null) {
        if ((bitField0 & 0x00000040) != 0 &&
            maxPathTagLength != null &&
            maxPathTagLength != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000040;
          onChanged();
          ((UInt32Value.Builder) getMaxPathTagLengthFieldBuilder().getBuilder()).mergeFrom(
              value);
        } else {
          maxPathTagLength = value;
        }
      } else {
        maxPathTagLengthBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000040;
      onChanged();
    }
    // Without a list builder, an empty list adopts other's list and clears 0x80 because the list
    // is now shared. A non-empty one is copied once into a private ArrayList, then appended to.
    if (customTagsBuilder == null) {
      if (!other.customTags.isEmpty()) {
        if (this.customTags.isEmpty()) {
          this.customTags = other.customTags;
          this.bitField0 = (this.bitField0 & ~0x00000080);
        } else {
          if ((this.bitField0 & 0x00000080) == 0) {
            this.customTags = new ArrayList<>(this.customTags);
            this.bitField0 |= 0x00000080;
          }
          this.customTags.addAll(other.customTags);
        }
        onChanged();
      }
    } else {
      if (!other.customTags.isEmpty()) {
        // An empty list builder is discarded and other's list is adopted directly. When
        // alwaysUseFieldBuilders is set, a new builder wraps that list, told it is not private
        // because 0x80 was just cleared.
        if (this.customTagsBuilder.isEmpty()) {
          this.customTagsBuilder.dispose();
          this.customTagsBuilder = null;
          this.customTags = other.customTags;
          this.bitField0 = (this.bitField0 & ~0x00000080);
          if (HttpConnectionManager.Tracing.alwaysUseFieldBuilders) {
            this.customTagsBuilder = new RepeatedFieldBuilderV3<>(
                this.customTags,
                (this.bitField0 & 0x00000080) != 0,
                getParentForChildren(),
                isClean());
            this.customTags = null;
          }
        } else {
          this.customTagsBuilder.addAllMessages(other.customTags);
        }
      }
    }
    if (other.hasProvider()) {
      Tracing.Http value = other.getProvider();
      if (providerBuilder == null) {
        if ((bitField0 & 0x00000100) != 0 &&
            provider != null &&
            provider != Tracing.Http.getDefaultInstance()) {
          bitField0 |= 0x00000100;
          onChanged();
          ((TracingHttpBuilder) getProviderFieldBuilder().getBuilder()).mergeHttp(value);
        } else {
          provider = value;
        }
      } else {
        providerBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000100;
      onChanged();
    }
    // Other's unknown fields are merged into this builder's own set, not dropped.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until tag 0 (end of input) or an end-group tag. Each tag is field number times 8
   * plus wire type: 18 is field 2 with type 2 (length-delimited), 48 is field 6 with type 0
   * (varint). A repeated scalar overwrites, a repeated string or tag appends, and a repeated
   * sub-message merges into its nested builder.
   */
  public final void mergeFromStream(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            this.operationName_ = input.readEnum();
            this.bitField0 |= 0x00000001;
            break;
          } // case 8
          case 18: {
            String s = input.readStringRequireUtf8();
            // The list may be the shared empty one or a frozen one, so it is copied before the
            // first add.
            if (!this.requestHeadersForTags_.isModifiable()) {
              this.requestHeadersForTags_ =
                  new LazyStringArrayList(this.requestHeadersForTags_);
            }
            this.bitField0 |= 0x00000002;
            this.requestHeadersForTags_.add(s);
            break;
          } // case 18
          case 26: {
            // Reading into the nested builder merges with any value already present, so a field
            // that appears twice on the wire combines rather than replaces.
            input.readMessage(
                getClientSamplingFieldBuilder().getBuilder(),
                extensionRegistry);
            this.bitField0 |= 0x00000004;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                getRandomSamplingFieldBuilder().getBuilder(),
                extensionRegistry);
            this.bitField0 |= 0x00000008;
            break;
          } // case 34
          case 42: {
            input.readMessage(
                getOverallSamplingFieldBuilder().getBuilder(),
                extensionRegistry);
            this.bitField0 |= 0x00000010;
            break;
          } // case 42
          case 48: {
            this.verbose = input.readBool();
            this.bitField0 |= 0x00000020;
            break;
          } // case 48
          case 58: {
            input.readMessage(
                getMaxPathTagLengthFieldBuilder().getBuilder(),
                extensionRegistry);
            this.bitField0 |= 0x00000040;
            break;
          } // case 58
          case 66: {
            // Each tag is parsed as a standalone message and appended. The list is first copied
            // into a private ArrayList when 0x80 shows it may be shared.
            CustomTag m =
                input.readMessage(
                    CustomTag.parser(),
                    extensionRegistry);
            if (customTagsBuilder == null) {
              if ((this.bitField0 & 0x00000080) == 0) {
                this.customTags = new ArrayList<>(this.customTags);
                this.bitField0 |= 0x00000080;
              }
              this.customTags.add(m);
            } else {
              customTagsBuilder.addMessage(m);
            }
            break;
          } // case 66
          case 74: {
            input.readMessage(
                getProviderFieldBuilder().getBuilder(),
                extensionRegistry);
            this.bitField0 |= 0x00000100;
            break;
          } // case 74
          default: {
            // Unrecognised tags are kept by the base class; a false return means an end-group tag
            // closed this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the underlying IOException when the protobuf exception only wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so the parent learns of fields already merged.
      onChanged();
    }
  }

  /**
   * On first call, creates the nested builder seeded with the current value or Percent's default
   * instance, then nulls clientSampling so the builder alone holds it. Later calls return that
   * same builder.
   */
  public final SingleFieldBuilderV3 getClientSamplingFieldBuilder() {
    if (clientSamplingBuilder == null) {
      clientSamplingBuilder = new SingleFieldBuilderV3<>(
              clientSamplingBuilder == null
                  ? (clientSampling == null
                      ? Percent.getDefaultInstance()
                      : clientSampling)
                  : (Percent) clientSamplingBuilder.getMessage(),
              getParentForChildren(),
              isClean());
      clientSampling = null;
    }
    return clientSamplingBuilder;
  }

  /**
   * Same lazy hand-over as the client sampling builder, applied to randomSampling.
   */
  public final SingleFieldBuilderV3 getRandomSamplingFieldBuilder() {
    if (randomSamplingBuilder == null) {
      randomSamplingBuilder = new SingleFieldBuilderV3<>(
              randomSamplingBuilder == null
                  ? (randomSampling == null
                      ? Percent.getDefaultInstance()
                      : randomSampling)
                  : (Percent) randomSamplingBuilder.getMessage(),
              getParentForChildren(),
              isClean());
      randomSampling = null;
    }
    return randomSamplingBuilder;
  }

  /**
   * Same lazy hand-over, applied to overallSampling.
   */
  public final SingleFieldBuilderV3 getOverallSamplingFieldBuilder() {
    if (overallSamplingBuilder == null) {
      overallSamplingBuilder = new SingleFieldBuilderV3<>(
              overallSamplingBuilder == null
                  ? (overallSampling == null
                      ? Percent.getDefaultInstance()
                      : overallSampling)
                  : (Percent) overallSamplingBuilder.getMessage(),
              getParentForChildren(),
              isClean());
      overallSampling = null;
    }
    return overallSamplingBuilder;
  }

  /**
   * Same lazy hand-over, seeded with UInt32Value's default instance when no length was set.
   */
  public final SingleFieldBuilderV3 getMaxPathTagLengthFieldBuilder() {
    if (maxPathTagLengthBuilder == null) {
      maxPathTagLengthBuilder = new SingleFieldBuilderV3<>(
              maxPathTagLengthBuilder == null
                  ? (maxPathTagLength == null
                      ? UInt32Value.getDefaultInstance()
                      : maxPathTagLength)
                  : (UInt32Value) maxPathTagLengthBuilder.getMessage(),
              getParentForChildren(),
              isClean());
      maxPathTagLength = null;
    }
    return maxPathTagLengthBuilder;
  }

  /**
   * Same lazy hand-over, seeded with the HTTP provider's default instance when none was set.
   */
  public final SingleFieldBuilderV3 getProviderFieldBuilder() {
    if (providerBuilder == null) {
      providerBuilder = new SingleFieldBuilderV3<>(
              providerBuilder == null
                  ? (provider == null
                      ? Tracing.Http.getDefaultInstance()
                      : provider)
                  : (Tracing.Http) providerBuilder.getMessage(),
              getParentForChildren(),
              isClean());
      provider = null;
    }
    return providerBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
