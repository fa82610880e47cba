/*
 * Accumulates a Bootstrap.DynamicResources message (lds and cds config sources, their resource
 * locator strings, and an ads config source) from another message or from the protobuf wire
 * stream, then turns it into a message. Each field has a presence bit in bitField0; merges and
 * stream reads set the bit, and buildPartial copies only flagged fields. A message field is held
 * either as a plain value or, once its getXConfigBuilder method runs, inside a nested
 * SingleFieldBuilderV3 that takes it over and nulls the plain value. DynamicResourcesParser drives
 * mergeFromStream and then buildPartial.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ApiConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ApiConfigSourceBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSourceBuilder;

import xds.bootstrap.builders.BootstrapProto;
import bootstrapproto.DynamicResourcesOrBuilder;

import java.io.IOException;

public final class DynamicResourcesBuilder extends GeneratedMessageV3.Builder implements DynamicResourcesOrBuilder {

  // Presence bits: 1 lds config, 2 lds locator, 4 cds config, 8 cds locator, 0x10 ads config
  public int bitField0;
  /**
   * Nested builders are created lazily; while one is non-null it holds the current value and the
   * matching plain field is null.
   */
  public SingleFieldBuilderV3 ldsConfigBuilder;
  public SingleFieldBuilderV3 cdsConfigBuilder;
  public SingleFieldBuilderV3 adsConfigBuilder;
  /**
   * Plain message values are used only while the matching nested builder is null; buildPartial
   * reads whichever of the two is live.
   */
  public ConfigSource ldsConfig;
  /**
   * Locators start as the empty string; a non-empty locator from a merged message, or any locator
   * read from the stream, replaces them and sets bit 2 or 8.
   */
  public Object ldsResourcesLocator = "";

  public ConfigSource cdsConfig;
  public Object cdsResourcesLocator = "";

  public ApiConfigSource adsConfig;

  public DynamicResourcesBuilder() {}

  /**
   * Returns to the empty state: clears every presence bit, drops the plain values, disposes each
   * nested builder before dropping it, and resets both locators to the empty string.
   */
  public void clearFields() {
    super.clear();
    this.bitField0 = 0;
    this.ldsConfig = null;
    if (this.ldsConfigBuilder != null) {
      this.ldsConfigBuilder.dispose();
      this.ldsConfigBuilder = null;
    }
    this.ldsResourcesLocator = "";
    this.cdsConfig = null;
    if (this.cdsConfigBuilder != null) {
      this.cdsConfigBuilder.dispose();
      this.cdsConfigBuilder = null;
    }
    this.cdsResourcesLocator = "";
    this.adsConfig = null;
    if (this.adsConfigBuilder != null) {
      this.adsConfigBuilder.dispose();
      this.adsConfigBuilder = null;
    }
  }

  @Override
  public Bootstrap.DynamicResources buildPartial() {
    // Only fields whose presence bit is set are copied; for example, bitField0 = 0x5 (1|4) copies
    // the lds and cds configs and leaves both locators and the ads config as the constructor left
    // them.
    Bootstrap.DynamicResources resources = new Bootstrap.DynamicResources(this);
    int fromBits = this.bitField0;
    if (fromBits != 0) {
      if ((fromBits & 0x1) != 0) {
        SingleFieldBuilderV3 builder = this.ldsConfigBuilder;
        // A live nested builder is built so that edits made through it are included; otherwise the
        // plain value is used as is.
        resources.ldsConfig = builder == null ? ldsConfig : (ConfigSource) builder.build();
      }

      if ((fromBits & 0x2) != 0) {
        resources.ldsResourcesLocator = this.ldsResourcesLocator;
      }
      if ((fromBits & 0x4) != 0) {
        SingleFieldBuilderV3 builder = this.cdsConfigBuilder;
        resources.cdsConfig = builder == null ? cdsConfig : (ConfigSource) builder.build();
      }
      if ((fromBits & 0x8) != 0) {
        resources.cdsResourcesLocator = this.cdsResourcesLocator;
      }
      if ((fromBits & 0x10) != 0) {
        SingleFieldBuilderV3 builder = this.adsConfigBuilder;
        resources.adsConfig = builder == null ? adsConfig : (ApiConfigSource) builder.build();
      }
    }
    onBuilt();
    return resources;
  }

  @Override
  public Message build() {
    Bootstrap.DynamicResources resources = this.buildPartial();
    // buildPartial never checks initialization; build rejects a message whose own isInitialized is
    // false by throwing instead of returning it.
    if (!resources.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(resources);
    }
    return resources;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return BootstrapProto.descriptor;
  }

  @Override
  public Message getDefaultInstanceForType() {
    return Bootstrap.DynamicResources.getDefaultInstance();
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    this.clearFields();
    return this;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds reflective field access for the message class and this builder class; the table is set
    // up on first use.
    return BootstrapProto.fieldAccessorTable.ensureFieldAccessorsInitialized(Bootstrap.DynamicResources.class, DynamicResourcesBuilder.class);
  }

  public SingleFieldBuilderV3 getAdsConfigBuilder() {
    // On the first call, seeds a nested builder from the plain value, or from the default instance
    // when none is stored, then nulls the plain value so the builder is its only holder; later
    // calls return the same builder. Presence bit 16 is not set here, so callers such as
    // mergeFromStream set it themselves.
    if (this.adsConfigBuilder == null) {
      ApiConfigSource message = this.adsConfigBuilder == null ? this.adsConfig : (ApiConfigSource) this.adsConfigBuilder.getMessage();
      if (message == null) {
        message = ApiConfigSource.getDefaultInstance();
      }
      this.adsConfigBuilder = new SingleFieldBuilderV3(((ApiConfigSource) message), this.getParentForChildren(), this.isClean());
      this.adsConfig = null;
    }

    return this.adsConfigBuilder;
  }

  public SingleFieldBuilderV3 getCdsConfigBuilder() {
    // Same lazy hand-over as getAdsConfigBuilder, for the cds config; presence bit 4 is left to
    // the caller.
    if (this.cdsConfigBuilder == null) {
      ConfigSource message = this.cdsConfigBuilder == null ? this.cdsConfig : (ConfigSource) this.cdsConfigBuilder.getMessage();
      if (message == null) {
        message = ConfigSource.getDefaultInstance();
      }
      this.cdsConfigBuilder = new SingleFieldBuilderV3(((ConfigSource) message), this.getParentForChildren(), this.isClean());
      this.cdsConfig = null;
    }

    return this.cdsConfigBuilder;
  }

  public SingleFieldBuilderV3 getLdsConfigBuilder() {
    // Same lazy hand-over as getAdsConfigBuilder, for the lds config; presence bit 1 is left to
    // the caller.
    if (this.ldsConfigBuilder == null) {
      ConfigSource message = this.ldsConfigBuilder == null ? this.ldsConfig : (ConfigSource) this.ldsConfigBuilder.getMessage();
      if (message == null) {
        message = ConfigSource.getDefaultInstance();
      }
      this.ldsConfigBuilder = new SingleFieldBuilderV3(((ConfigSource) message), this.getParentForChildren(), this.isClean());
      this.ldsConfig = null;
    }

    return this.ldsConfigBuilder;
  }

  public void mergeDynamicResources(Bootstrap.DynamicResources dynamicResouces) {
    // The shared default instance carries nothing to merge, so it returns at once.
    if (dynamicResouces == Bootstrap.DynamicResources.getDefaultInstance()) {
      return;
    }
    if (dynamicResouces.hasLdsConfig()) {
      ConfigSource ldsConfigSource = dynamicResouces.getLdsConfig();
      if (this.ldsConfigBuilder == null) {
        // An lds config that is already present and non-default is merged field by field through a
        // new nested builder; otherwise the incoming config simply replaces the stored value.
        if ((this.bitField0 & 1) != 0 && this.ldsConfig != null && this.ldsConfig != ConfigSource.getDefaultInstance()) {
          this.bitField0 |= 1;
          this.onChanged();
          ((ConfigSourceBuilder)this.getLdsConfigBuilder().getBuilder()).mergeFrom(ldsConfigSource);
        } else {
          this.ldsConfig = ldsConfigSource;
        }
      } else {
        // With a nested builder already live, the merge goes into it so the state stays in one
        // place.
        this.ldsConfigBuilder.mergeFrom(ldsConfigSource);
      }

      this.bitField0 |= 1;
      this.onChanged();
    }


    // Only a non-empty locator overwrites: merging "" onto "x" keeps "x" and leaves bit 2 as it
    // was.
    if (!dynamicResouces.getLdsResourcesLocator().isEmpty()) {
      this.ldsResourcesLocator = dynamicResouces.ldsResourcesLocator;
      this.bitField0 |= 2;
      this.onChanged();
    }

    // Same rule as the lds config, tracked by bit 4.
    if (dynamicResouces.hasCdsConfig()) {
      ConfigSource configSource = dynamicResouces.getCdsConfig();
      if (this.cdsConfigBuilder == null) {
        if ((this.bitField0 & 4) != 0 && this.cdsConfig != null && this.cdsConfig != ConfigSource.getDefaultInstance()) {
          this.bitField0 |= 4;
          this.onChanged();
          ((ConfigSourceBuilder)this.getCdsConfigBuilder().getBuilder()).mergeFrom(configSource);
        } else {
          this.cdsConfig = configSource;
        }
      } else {
        this.cdsConfigBuilder.mergeFrom(configSource);
      }

      this.bitField0 |= 4;
      this.onChanged();
    }

    // Same non-empty rule as the lds locator, tracked by bit 8.
    if (!dynamicResouces.getCdsResourcesLocator().isEmpty()) {
      this.cdsResourcesLocator = dynamicResouces.cdsResourcesLocator;
      this.bitField0 |= 8;
      this.onChanged();
    }
    // Same rule as the lds config, tracked by bit 16 and using ApiConfigSource.
    if (dynamicResouces.hasAdsConfig()) {
      ApiConfigSource configSource = dynamicResouces.getAdsConfig();
      if (this.adsConfigBuilder == null) {
        if ((this.bitField0 & 16) != 0 && this.adsConfig != null && this.adsConfig != ApiConfigSource.getDefaultInstance()) {
          this.bitField0 |= 16;
          this.onChanged();
          ((ApiConfigSourceBuilder)this.getAdsConfigBuilder().getBuilder()).mergeFrom(configSource);
        } else {
          this.adsConfig = configSource;
        }
      } else {
        this.adsConfigBuilder.mergeFrom(configSource);
      }

      this.bitField0 |= 16;
      this.onChanged();
    }

    // Unknown fields of the incoming message are merged last, after all known fields.
    super.mergeUnknownFields(dynamicResouces.getUnknownFields());
    this.onChanged();
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  public DynamicResourcesBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
    return super.mergeUnknownFields(unknownFieldSet);
  }

  /**
   * The builder always reports itself initialized; build still checks the built message's own
   * isInitialized.
   */
  @Override
  public boolean isInitialized() {
    return true;
  }

  /**
   * Reads tagged fields until end of input or until parseUnknownField returns false, merging each
   * field into this builder. A repeated config field merges into the earlier one, while a repeated
   * locator replaces it. A null registry is rejected before anything is read.
   */
  public void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    if (extensionRegistryLite == null) {
      throw new NullPointerException();
    } else {
      try {
        for (boolean done = false; !done; ) {
          // A tag is the field number shifted left three bits, ORed with the wire type. All five
          // known tags use wire type 2 (length-delimited): 10 is field 1, 18 field 2, 26 field 3,
          // 42 field 5 and 50 field 6.
          int tag = codedInputStream.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            case 10:
              // readMessage merges into the nested builder, so repeated occurrences combine rather
              // than replace.
              codedInputStream.readMessage((this.getLdsConfigBuilder()).getBuilder(), extensionRegistryLite);
              bitField0 |= 1;
              break;
            case 18:
              codedInputStream.readMessage((this.getCdsConfigBuilder()).getBuilder(), extensionRegistryLite);
              bitField0 |= 4;
              break;
            case 26:
              codedInputStream.readMessage((this.getAdsConfigBuilder()).getBuilder(), extensionRegistryLite);
              bitField0 |= 16;
              break;
            case 42:
              // readStringRequireUtf8 throws on bytes that are not valid UTF-8.
              ldsResourcesLocator = codedInputStream.readStringRequireUtf8();
              bitField0 |= 2;
              break;
            case 50:
              cdsResourcesLocator = codedInputStream.readStringRequireUtf8();
              bitField0 |= 8;
              break;
            default:
              // Unrecognized tags are kept as unknown fields; a false return, which comes from an
              // end-group tag, stops the loop.
              if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the IOException wrapped inside the parse error if there is one, otherwise the
        // parse error itself.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even on failure, because fields read before the error stay in the
        // builder.
        this.onChanged();
      }
    }
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message message) {
    // Messages of the same type take the field-wise merge; any other message falls back to the
    // base class's reflective merge.
    if (message instanceof Bootstrap.DynamicResources) {
      this.mergeDynamicResources((Bootstrap.DynamicResources) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  @Override
  public AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    this.mergeFromStream(codedInputStream, extensionRegistryLite);
    return this;
  }
}
