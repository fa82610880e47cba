/*
 * Accumulates the fields of a Tracing message (three FractionalPercent sampling values and a
 * repeated CustomTag list) and turns them into a Tracing in buildPartial. Values arrive through
 * mergeFrom(Tracing), which folds in another message, or through readFrom, which parses wire tags
 * from a CodedInputStream. Both paths record presence in bitField0, and buildPartial copies only
 * the marked sampling fields into result.a, result.b and result.c, and the tag list into result.d.
 * Each sampling value lives either in its plain field or, once its get...FieldBuilder method has
 * run, in a SingleFieldBuilderV3 that takes over. The tag list is shared copy-on-write, and clear
 * resets everything through resetFields.
 */
package app.route.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2.CustomTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TracingBuilder extends GeneratedMessageV3.Builder implements TracingOrBuilder {

  /**
   * Flags: 0x1, 0x2 and 0x4 mark client, random and overall sampling as set, so buildPartial
   * copies them; 0x8 means customTags is a private ArrayList this builder may mutate.
   */
  public int bitField0;

  /**
   * Plain client sampling value, used only while clientSamplingBuilder is null; it is nulled once
   * that builder exists, so only one of the two holds the value.
   */
  public FractionalPercent clientSampling;

  public SingleFieldBuilderV3 clientSamplingBuilder;

  /**
   * Same split as clientSampling, for random sampling.
   */
  public FractionalPercent randomSampling;

  public SingleFieldBuilderV3 randomSamplingBuilder;

  /**
   * Same split as clientSampling, for overall sampling.
   */
  public FractionalPercent overallSampling;

  public SingleFieldBuilderV3 overallSamplingBuilder;

  /**
   * When non-null, holds the tag list in place of customTags, which is then kept null.
   */
  public RepeatedFieldBuilderV3 customTagsBuilder;

  /**
   * Starts as the shared immutable empty list and is copied into an ArrayList before the first
   * add, as bit 0x8 records.
   */
  public List customTags = Collections.emptyList();

  /**
   * Binds Tracing's reflective field accessors to this builder class, initializing the shared
   * table on first use.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RouteProto.tracingFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Tracing.class,
            TracingBuilder.class);
  }

  public TracingBuilder() {
  }

  public TracingBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Returns every field to its unset state. Sampling field builders are disposed and dropped so
   * their accessors later recreate them from the reset values, while a repeated builder is kept
   * and only emptied.
   */
  public final void resetFields() {
    super.clear();
    bitField0 = 0;
    clientSampling = null;
    if (clientSamplingBuilder != null) {
      clientSamplingBuilder.dispose();
      clientSamplingBuilder = null;
    }
    randomSampling = null;
    if (randomSamplingBuilder != null) {
      randomSamplingBuilder.dispose();
      randomSamplingBuilder = null;
    }
    overallSampling = null;
    if (overallSamplingBuilder != null) {
      overallSamplingBuilder.dispose();
      overallSamplingBuilder = null;
    }
    if (customTagsBuilder == null) {
      customTags = Collections.emptyList();
    } else {
      customTags = null;
      customTagsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000008);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteProto.tracingDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Tracing.getDefaultInstance();
  }

  /**
   * Same as buildPartial, but throws when the result reports itself uninitialized.
   */
  @Override
  public final Message build() {
    Tracing result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Tracing buildPartial() {
    Tracing result = new Tracing(this);
    // Freezing the owned list and clearing 0x8 lets the message and the builder share it; a later
    // add here copies the list first instead of changing the built message.
    if (customTagsBuilder == null) {
      if (((bitField0 & 0x00000008) != 0)) {
        customTags = Collections.unmodifiableList(customTags);
        bitField0 = (bitField0 & ~0x00000008);
      }
      result.d = customTags;
    } else {
      result.d = customTagsBuilder.build();
    }
    // Only fields whose presence bit is set are copied, and a field builder, when present, takes
    // precedence over the plain value.
    int fromBitField0 = bitField0;
    if (fromBitField0 != 0) {
      if (((fromBitField0 & 0x00000001) != 0)) {
        result.a = clientSamplingBuilder == null
            ? clientSampling
            : (FractionalPercent) clientSamplingBuilder.build();
      }
      if (((fromBitField0 & 0x00000002) != 0)) {
        result.b = randomSamplingBuilder == null
            ? randomSampling
            : (FractionalPercent) randomSamplingBuilder.build();
      }
      if (((fromBitField0 & 0x00000004) != 0)) {
        result.c = overallSamplingBuilder == null
            ? overallSampling
            : (FractionalPercent) overallSamplingBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Uses the typed merge for Tracing and falls back to the reflective base merge for any other
   * message type.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Tracing) {
      mergeFrom((Tracing) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Folds other into this builder: sampling fields present in other are merged or set, custom tags
   * are appended after existing ones, and unknown fields are merged. Returns at once for the
   * default instance, which carries nothing to merge.
   */
  public final void mergeFrom(Tracing other) {
    if (other == Tracing.getDefaultInstance()) {
      return;
    }
    if (other.hasClientSampling()) {
      FractionalPercent value = other.getClientSampling();
      // With no field builder, a non-default value already set is moved into a field builder whose
      // b method receives value; otherwise value simply replaces the plain field.
      if (clientSamplingBuilder == null) {
        if (((bitField0 & 0x00000001) != 0) &&
            clientSampling != null &&
            clientSampling != FractionalPercent.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2)
              getClientSamplingFieldBuilder().getBuilder()).b(value);
        } else {
          clientSampling = value;
        }
      } else {
        clientSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    if (other.hasRandomSampling()) {
      FractionalPercent value = other.getRandomSampling();
      // Same merge rules as client sampling.
      if (randomSamplingBuilder == null) {
        if (((bitField0 & 0x00000002) != 0) &&
            randomSampling != null &&
            randomSampling != FractionalPercent.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2)
              getRandomSamplingFieldBuilder().getBuilder()).b(value);
        } else {
          randomSampling = value;
        }
      } else {
        randomSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (other.hasOverallSampling()) {
      FractionalPercent value = other.getOverallSampling();
      // Same merge rules as client sampling.
      if (overallSamplingBuilder == null) {
        if (((bitField0 & 0x00000004) != 0) &&
            overallSampling != null &&
            overallSampling != FractionalPercent.getDefaultInstance()) {
          bitField0 |= 0x00000004;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2)
              getOverallSamplingFieldBuilder().getBuilder()).b(value);
        } else {
          overallSampling = value;
        }
      } else {
        overallSamplingBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000004;
      onChanged();
    }
    // Copy-on-write append: an empty local list adopts other.d as-is with 0x8 cleared, and a
    // non-empty one is copied once into an ArrayList (setting 0x8) and then extended. Example:
    // merging two tags into an empty builder adopts that list, and merging one more copies the two
    // and adds it, giving three.
    if (customTagsBuilder == null) {
      if (!other.d.isEmpty()) {
        if (customTags.isEmpty()) {
          customTags = other.d;
          bitField0 = (bitField0 & ~0x00000008);
        } else {
          if ((bitField0 & 0x00000008) == 0) {
            customTags = new ArrayList<>(customTags);
            bitField0 |= 0x00000008;
          }
          customTags.addAll(other.d);
        }
        onChanged();
      }
    } else {
      if (!other.d.isEmpty()) {
        // An empty repeated builder is dropped and other's list adopted; when Tracing.access$700()
        // returns true, a new repeated builder wraps that list, with the cleared bit 0x8 passed as
        // its mutability flag.
        if (customTagsBuilder.isEmpty()) {
          customTagsBuilder.dispose();
          customTagsBuilder = null;
          customTags = other.d;
          bitField0 = (bitField0 & ~0x00000008);
          if (Tracing.access$700()) {
            customTagsBuilder = new RepeatedFieldBuilderV3<>(
                customTags, ((bitField0 & 0x00000008) != 0), getParentForChildren(), isClean());
            customTags = null;
          }
        } else {
          customTagsBuilder.addAllMessages(other.d);
        }
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Reports true without inspecting any field.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Parses fields until end of input or an end-group tag, setting presence bits as it goes. Each
   * tag is (field number << 3) | wire type, so 10, 18, 26 and 34 are fields 1 to 4 as
   * length-delimited messages; for example 34 = (4 << 3) | 2.
   */
  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input.
          case 0:
            done = true;
            break;
          case 10:
            // Reads into the field builder, so a repeated occurrence of the field merges into the
            // earlier one instead of replacing it.
            input.readMessage(getClientSamplingFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000001;
            break;
          case 18:
            input.readMessage(getRandomSamplingFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000002;
            break;
          case 26:
            input.readMessage(getOverallSamplingFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000004;
            break;
          case 34: {
            // Each occurrence appends one CustomTag, first copying a shared list into an owned
            // ArrayList.
            CustomTag tag34 = input.readMessage(CustomTag.parser(), extensionRegistry);
            if (customTagsBuilder == null) {
              if ((bitField0 & 0x00000008) == 0) {
                customTags = new ArrayList<>(customTags);
                bitField0 |= 0x00000008;
              }
              customTags.add(tag34);
            } else {
              customTagsBuilder.addMessage(tag34);
            }
            break;
          }
          default:
            // Unknown tags are kept in the unknown-field set; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one caused the parse failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields already read stay in the builder and the change is still
      // signalled.
      onChanged();
    }
  }

  /**
   * Creates the client sampling builder on first call, seeded with the current value or the
   * default instance, and nulls the plain field so that from then on the builder alone holds the
   * value.
   */
  public final SingleFieldBuilderV3 getClientSamplingFieldBuilder() {
    if (clientSamplingBuilder == null) {
      FractionalPercent value = clientSampling;
      if (value == null) {
        value = FractionalPercent.getDefaultInstance();
      }
      clientSamplingBuilder = new SingleFieldBuilderV3<>(
          value, getParentForChildren(), isClean());
      clientSampling = null;
    }
    return clientSamplingBuilder;
  }

  /**
   * Same lazy creation as getClientSamplingFieldBuilder, for random sampling.
   */
  public final SingleFieldBuilderV3 getRandomSamplingFieldBuilder() {
    if (randomSamplingBuilder == null) {
      FractionalPercent value = randomSampling;
      if (value == null) {
        value = FractionalPercent.getDefaultInstance();
      }
      randomSamplingBuilder = new SingleFieldBuilderV3<>(
          value, getParentForChildren(), isClean());
      randomSampling = null;
    }
    return randomSamplingBuilder;
  }

  /**
   * Same lazy creation as getClientSamplingFieldBuilder, for overall sampling.
   */
  public final SingleFieldBuilderV3 getOverallSamplingFieldBuilder() {
    if (overallSamplingBuilder == null) {
      FractionalPercent value = overallSampling;
      if (value == null) {
        value = FractionalPercent.getDefaultInstance();
      }
      overallSamplingBuilder = new SingleFieldBuilderV3<>(
          value, getParentForChildren(), isClean());
      overallSampling = null;
    }
    return overallSamplingBuilder;
  }

  /**
   * Pass-through to the base builder's unknown-field handling.
   */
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
