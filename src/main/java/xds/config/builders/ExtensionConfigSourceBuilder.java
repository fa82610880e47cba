/*
 * Assembles ExtensionConfigSource protobuf messages from direct field writes, from another
 * ExtensionConfigSource, or from wire-format bytes. Each field owns a bit in bitField0_, raised on
 * write, and buildPartial copies only flagged fields into the new message. The two message-typed
 * fields each live either in a plain field or, once its getter has been called, in a lazily
 * created SingleFieldBuilderV3, and buildPartial and mergeExtensionConfigSource consult the
 * builder first. Changes call onChanged so a parent builder, if any, is told of them, and the type
 * URL list is frozen when shared with a built message and copied before the next append.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtensionConfigSource;

import java.io.IOException;

/**
 * Builder for {@link ExtensionConfigSource} messages.
 */
public final class ExtensionConfigSourceBuilder extends GeneratedMessageV3.Builder
    implements
    xds.config.builders.ExtensionConfigSourceOrBuilder {
  // Bit mask of the fields that have been set on this builder.
  public int bitField0_;

  /**
   * Holds the config source only while configSourceBuilder_ is null; getConfigSourceFieldBuilder
   * moves the value into that builder and nulls this field.
   */
  public ConfigSource configSource_;
  public SingleFieldBuilderV3 configSourceBuilder_;

  /**
   * Same ownership rule as configSource_, handed over by getDefaultConfigFieldBuilder.
   */
  public Any defaultConfig_;
  public SingleFieldBuilderV3 defaultConfigBuilder_;

  public boolean applyDefaultConfigWithoutWarming_;

  /**
   * Starts as the shared empty list; append paths swap in a modifiable copy whenever isModifiable
   * reports false.
   */
  public LazyStringArrayList typeUrls_ = LazyStringArrayList.emptyList();

  public ExtensionConfigSourceBuilder() {}

  public ExtensionConfigSourceBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AggregatedConfigSourceProto.extensionConfigSourceFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ExtensionConfigSource.class, ExtensionConfigSourceBuilder.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets every field and set bit; both nested builders are disposed and discarded, so their
   * getters start over from the default instances.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    configSource_ = null;
    if (configSourceBuilder_ != null) {
      configSourceBuilder_.dispose();
      configSourceBuilder_ = null;
    }
    defaultConfig_ = null;
    if (defaultConfigBuilder_ != null) {
      defaultConfigBuilder_.dispose();
      defaultConfigBuilder_ = null;
    }
    applyDefaultConfigWithoutWarming_ = false;
    typeUrls_ = LazyStringArrayList.emptyList();
  }

  @java.lang.Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return AggregatedConfigSourceProto.extensionConfigSourceDescriptor;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return ExtensionConfigSource.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    // Same as buildPartial, except that it throws an uninitialized-message exception when the
    // result reports itself not initialized.
    ExtensionConfigSource result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final ExtensionConfigSource buildPartial() {
    ExtensionConfigSource result = new ExtensionConfigSource(this);
    // Bits map to fields as 0x1 config source, 0x2 default config, 0x4 the warming flag, 0x8 type
    // URLs; a value of 0x9 copies only the config source and the URL list.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Takes the nested builder's build when one exists, because creating that builder nulls
        // configSource_.
        result.a = configSourceBuilder_ == null ? configSource_ : (ConfigSource) configSourceBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = defaultConfigBuilder_ == null ? defaultConfig_ : (Any) defaultConfigBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c = applyDefaultConfigWithoutWarming_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // Freezing the list before the message shares it makes later appends on this builder copy
        // first, so the built message keeps its contents.
        typeUrls_.makeImmutable();
        result.d = typeUrls_;
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ExtensionConfigSource) {
      mergeExtensionConfigSource((ExtensionConfigSource) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeExtensionConfigSource(ExtensionConfigSource other) {
    // Merging the default instance changes nothing, and a false flag or empty list in the other
    // message never overwrites what is held here.
    if (other == ExtensionConfigSource.getDefaultInstance()) return;
    if (other.hasConfigSource()) {
      ConfigSource configSource = other.getConfigSource();
      if (configSourceBuilder_ == null) {
        // An existing non-default config source without a builder is merged with the incoming one
        // through a new nested builder; otherwise the incoming value just replaces configSource_.
        if (((bitField0_ & 0x00000001) != 0)
            && configSource_ != null
            && configSource_ != ConfigSource.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.m_2)
                  getConfigSourceFieldBuilder().getBuilder())
              .j(configSource);
        } else {
          configSource_ = configSource;
        }
      } else {
        configSourceBuilder_.mergeFrom(configSource);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasDefaultConfig()) {
      Any defaultConfig = other.getDefaultConfig();
      if (defaultConfigBuilder_ == null) {
        // Same choice as for the config source: merge field by field into a held non-default Any,
        // otherwise replace it.
        if (((bitField0_ & 0x00000002) != 0)
            && defaultConfig_ != null
            && defaultConfig_ != Any.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((Any.Builder) getDefaultConfigFieldBuilder().getBuilder()).mergeFrom(defaultConfig);
        } else {
          defaultConfig_ = defaultConfig;
        }
      } else {
        defaultConfigBuilder_.mergeFrom(defaultConfig);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Only a true flag is copied, so merging cannot turn an already true flag back to false.
    if (other.getApplyDefaultConfigWithoutWarming()) {
      applyDefaultConfigWithoutWarming_ = other.getApplyDefaultConfigWithoutWarming();
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Type URLs are appended: merging [x] into [a] gives [a, x]; an empty list here simply takes
    // over the other message's list.
    if (!other.d.isEmpty()) {
      if (typeUrls_.isEmpty()) {
        typeUrls_ = other.d;
        bitField0_ |= 0x00000008;
      } else {
        if (!typeUrls_.isModifiable()) {
          typeUrls_ = new LazyStringArrayList(typeUrls_);
        }
        bitField0_ |= 0x00000008;
        typeUrls_.addAll(other.d);
      }
      onChanged();
    }
    // Unknown fields of the other message are carried over so they are written out again on
    // serialization.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three plus the wire type; tag 0 means the
        // input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            {
              // Tag 10 is field 1, length-delimited (1 << 3 | 2); it is read into the nested
              // builder, so repeated occurrences merge.
              input.readMessage(
                  getConfigSourceFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
          case 18:
            {
              // Tag 18 is field 2, length-delimited, and likewise merges into the nested builder.
              input.readMessage(
                  getDefaultConfigFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
          case 24:
            {
              // Tag 24 is field 3 with varint wire type (3 << 3 | 0).
              applyDefaultConfigWithoutWarming_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
          case 34:
            {
              // Tag 34 is field 4; each occurrence appends one UTF-8 string, and invalid UTF-8
              // raises an exception.
              String s = input.readStringRequireUtf8();
              if (!typeUrls_.isModifiable()) {
                typeUrls_ = new LazyStringArrayList(typeUrls_);
              }
              bitField0_ |= 0x00000008;
              typeUrls_.add(s);
              break;
            } // case 34
          default:
            {
              // Unrecognized tags are kept as unknown fields; a false return marks an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A parse error that wraps an IOException is rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error stay set and the parent is
      // told of them.
      onChanged();
    } // finally
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Lazily creates the nested builder from configSource_ or the default instance, then nulls
   * configSource_ so the builder is the only holder; later calls return the same builder.
   */
  public final SingleFieldBuilderV3 getConfigSourceFieldBuilder() {
    if (configSourceBuilder_ == null) {
      ConfigSource configSource;
      if (configSourceBuilder_ == null) {
        configSource = configSource_;
        if (configSource == null) {
          configSource = ConfigSource.getDefaultInstance();
        }
      } else {
        configSource = (ConfigSource) configSourceBuilder_.getMessage();
      }
      configSourceBuilder_ =
          new SingleFieldBuilderV3<>(
                  configSource, getParentForChildren(), isClean());
      configSource_ = null;
    }
    return configSourceBuilder_;
  }

  /**
   * Lazily creates the Any builder from defaultConfig_ or the default Any, then nulls
   * defaultConfig_ so only the builder holds the value.
   */
  public final SingleFieldBuilderV3 getDefaultConfigFieldBuilder() {
    if (defaultConfigBuilder_ == null) {
      Any defaultConfig;
      if (defaultConfigBuilder_ == null) {
        defaultConfig = defaultConfig_;
        if (defaultConfig == null) {
          defaultConfig = Any.getDefaultInstance();
        }
      } else {
        defaultConfig = (Any) defaultConfigBuilder_.getMessage();
      }
      defaultConfigBuilder_ =
          new SingleFieldBuilderV3<>(
                  defaultConfig, getParentForChildren(), isClean());
      defaultConfig_ = null;
    }
    return defaultConfigBuilder_;
  }
}
