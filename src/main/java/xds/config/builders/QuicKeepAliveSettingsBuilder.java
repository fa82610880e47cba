/*
 * Builds QuicKeepAliveSettings messages from two optional Duration values, maxInterval and
 * initialInterval. Each value is kept in a plain field until its field builder is requested, then
 * in a SingleFieldBuilderV3. bitField marks which values are present. Typed merges, stream parsing
 * and buildPartial all read and write this shared state, and clear disposes the nested builders
 * and zeroes the bits.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicKeepAliveSettings;

import java.io.IOException;
import java.util.Objects;

public final class QuicKeepAliveSettingsBuilder extends GeneratedMessageV3.Builder implements QuicKeepAliveSettingsOrBuilder {

  /**
   * Bit 0x1 marks maxInterval as set and bit 0x2 marks initialInterval; only marked values reach
   * the built message.
   */
  public int bitField;
  /**
   * Valid only while maxIntervalBuilder is null. After that, the value lives in the builder and
   * this field stays null.
   */
  public Duration maxInterval;
  public SingleFieldBuilderV3 maxIntervalBuilder;
  public Duration initialInterval;
  public SingleFieldBuilderV3 initialIntervalBuilder;

  @Override
  public final QuicKeepAliveSettings buildPartial() {
    QuicKeepAliveSettings settings =
        new QuicKeepAliveSettings(this);

    int segmentedFieldValue = this.bitField;
    // A zero bitField leaves both Durations at the message's defaults.
    if (segmentedFieldValue != 0) {

      boolean some = (segmentedFieldValue & 0x1) != 0;
      if (some) {
        SingleFieldBuilderV3 builder = maxIntervalBuilder;
        // An existing field builder holds the latest value, so its build result is used instead of
        // the plain field.
        settings.maxInterval_ = builder == null ? maxInterval : (Duration)builder.build();
      }

      boolean mask = (segmentedFieldValue & 0x2) != 0;
      if (mask) {
        SingleFieldBuilderV3 builder = initialIntervalBuilder;
        settings.initialInterval_ = builder == null ? initialInterval : (Duration)builder.build();
      }

    }

    // Records that a message has been produced, before it is returned.
    onBuilt();
    return settings;
  }

  /**
   * Clears the base builder, zeroes the presence bits and nulls both Durations. Any nested builder
   * is disposed and dropped, so a later getter starts again from Duration's default instance.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    maxInterval = null;
    SingleFieldBuilderV3 builder = maxIntervalBuilder;
    if (builder != null) {
      builder.dispose();
      maxIntervalBuilder = null;
    }
    this.initialInterval = null;
    builder = this.initialIntervalBuilder;
    if (builder != null) {
      builder.dispose();
      initialIntervalBuilder = null;
    }
  }

  @Override
  public final Message build() {
    // Throws instead of returning if the built settings report themselves uninitialized.
    QuicKeepAliveSettings settings = buildPartial();
    if (!settings.isInitialized()) {
      throw newUninitializedMessageException(settings);
    }
    return settings;
  }

  /**
   * On first call, creates a builder seeded with the current initialInterval, or with the default
   * Duration if none is set. It then nulls the plain field, so the builder becomes the only holder
   * of the value.
   */
  public final SingleFieldBuilderV3 getInitialIntervalFieldBuilder() {
    if (initialIntervalBuilder == null) {
      Duration msg = initialIntervalBuilder == null ? initialInterval : (Duration)initialIntervalBuilder.getMessage();
      if (msg == null) {
        msg = Duration.getDefaultInstance();
      }
      initialIntervalBuilder = new SingleFieldBuilderV3(msg, getParentForChildren(), isClean());
      initialInterval = null;
    }
    return initialIntervalBuilder;
  }

  /**
   * Same lazy switch for maxInterval. Later calls return the same builder.
   */
  public final SingleFieldBuilderV3 getMaxIntervalFieldBuilder() {
    if (maxIntervalBuilder == null) {
      Duration msg = maxIntervalBuilder == null ? maxInterval : (Duration)maxIntervalBuilder.getMessage();
      if (msg == null) {
        msg = Duration.getDefaultInstance();
      }
      maxIntervalBuilder = new SingleFieldBuilderV3(msg, getParentForChildren(), isClean());
      maxInterval = null;
    }
    return maxIntervalBuilder;
  }

  /**
   * Copies each Duration that other has. If this side is unset, null or the default Duration, the
   * incoming value is taken as-is; if it already holds a real value, the two are merged through
   * the field builder. Merging the default settings instance changes nothing, not even unknown
   * fields.
   */
  public final void mergeOverride(final QuicKeepAliveSettings other) {
    if (other == QuicKeepAliveSettings.getDefaultInstance()) {
      return;
    }
    if (other.hasMaxInterval()) {
      Duration duration = other.getMaxInterval();
      SingleFieldBuilderV3 builder = maxIntervalBuilder;
      if (builder == null) {
        int mask = bitField & 0x1;
        if (mask != 0) {
          Duration defaultInstance = maxInterval;
          // For example, maxInterval set to the default Duration and other carrying 30s leaves
          // maxInterval as that 30s instance, with no field-by-field merge.
          if (defaultInstance == null || defaultInstance == Duration.getDefaultInstance()) {
            maxInterval = duration;
          } else {
            bitField = (bitField | 0x1);
            onChanged();
            ((Duration.Builder)this.getMaxIntervalFieldBuilder().getBuilder()).mergeFrom(duration);
          }
        } else {
          maxInterval = duration;
        }
      } else {
        // In builder mode, the incoming Duration is merged into the existing builder.
        builder.mergeFrom(duration);
      }

      // Sets the presence bit on every path, so buildPartial emits the field.
      bitField = (bitField | 0x1);
      onChanged();
    }
    if (other.hasInitialInterval()) {
      Duration duration = other.getInitialInterval();
      SingleFieldBuilderV3 builderV3 = initialIntervalBuilder;
      if (builderV3 == null) {
        int mask = bitField & 0x2;
        if (mask != 0) {
          Duration defaultInstance = initialInterval;
          if (defaultInstance == null || defaultInstance == Duration.getDefaultInstance()) {
            initialInterval = duration;
          } else {
            bitField = (bitField | 0x2);
            onChanged();
            ((Duration.Builder)this.getInitialIntervalFieldBuilder().getBuilder()).mergeFrom(duration);
          }
        } else {
          initialInterval = duration;
        }
      } else {
        builderV3.mergeFrom(duration);
      }

      bitField = (bitField | 0x2);
      onChanged();
    }
    // Other's unknown fields are merged after both Durations.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Loops over wire tags. Tag 0 means the input is exhausted. Tag 10 (field 1, length-delimited)
   * is read into the maxInterval builder and tag 18 (field 2) into the initialInterval builder,
   * merging with any earlier value. Other tags go to parseUnknownField, which ends the loop when
   * it returns false.
   */
  public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite registry)
      throws IOException {
    // Rejects a null registry up front.
    Objects.requireNonNull(registry);
    boolean done = false;
    try {
      while (!done) {
        int noTag = input.readTag();
        if (noTag == 0) {
          done = true;
        } else if (noTag == 10) {
          input.readMessage(this.getMaxIntervalFieldBuilder().getBuilder(), registry);
          bitField = (bitField | 0x1);
        } else if (noTag == 18) {
          input.readMessage(this.getInitialIntervalFieldBuilder().getBuilder(), registry);
          bitField = (bitField | 0x2);
        } else {
          boolean tag = super.parseUnknownField(input, registry, noTag);
          if (!tag) {
            done = true;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Notifies listeners even if parsing stopped partway.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return QuicKeepAliveSettings.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    // The descriptor comes from Http3ProtocolOptionsProto, the same class whose accessor table
    // serves reflection below.
    return Http3ProtocolOptionsProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return Http3ProtocolOptionsProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(QuicKeepAliveSettings.class, QuicKeepAliveSettingsBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (QuicKeepAliveSettingsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (QuicKeepAliveSettingsBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    if (other instanceof QuicKeepAliveSettings) {
      mergeOverride((QuicKeepAliveSettings) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public QuicKeepAliveSettingsBuilder() {
  }

  /**
   * Binds this builder to a parent that receives its change notifications.
   */
  public QuicKeepAliveSettingsBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
