/*
 * Accumulates the fields of a Cluster.EdsClusterConfig message, a nested ConfigSource and a
 * service name string, and turns them into a message through buildPartial. Values arrive either
 * from mergeFrom with another message or from mergeFromStream reading protobuf wire data, and each
 * path sets a presence bit in bitField0_ that buildPartial later reads to decide which fields to
 * copy. The ConfigSource sits either in the plain edsConfig field or, once
 * getEdsConfigFieldBuilder has run, in edsConfigBuilder, and buildPartial and mergeConfig both
 * test edsConfigBuilder first to find the active holder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSourceBuilder;

import java.io.IOException;

import valbeRa.ClusterOuterClass;
import valbeRa.RdsDummyOrBuilder;

public  final class EdsClusterConfigBuilder extends
        GeneratedMessageV3.Builder implements
        RdsDummyOrBuilder {
      /**
       * Presence bits: 0x1 marks the ConfigSource as set and 0x2 the service name; a field whose
       * bit is clear is not copied into the built result.
       */
      public int bitField0_;
      /**
       * Starts empty, and mergeConfig never copies an empty name from another message over it.
       */
      public Object serviceName_ = "";

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ClusterOuterClass.edsClusterConfigFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Cluster.EdsClusterConfig.class, EdsClusterConfigBuilder.class);
      }

      public EdsClusterConfigBuilder() {
      }

      public EdsClusterConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }

      @Override
      public GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
      }

      /** Resets every field to its default value. */
      public void clearFields() {
        // The inherited clear runs first so base builder state such as unknown fields is reset
        // along with the local fields.
        super.clear();
        bitField0_ = 0;
        edsConfig = null;
        // Disposing detaches the nested builder from this parent, so edits made through an old
        // reference no longer notify this builder.
        if (edsConfigBuilder != null) {
          edsConfigBuilder.dispose();
          edsConfigBuilder = null;
        }
        serviceName_ = "";
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (EdsClusterConfigBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (EdsClusterConfigBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ClusterOuterClass.edsClusterConfigDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return Cluster.EdsClusterConfig.getDefaultInstance();
      }

      @Override
      public Message build() {
        // Differs from buildPartial only by this initialization check on the result.
        Cluster.EdsClusterConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Cluster.EdsClusterConfig buildPartial() {
        Cluster.EdsClusterConfig result = new Cluster.EdsClusterConfig(this);
        // The bits are read once; a zero value skips every per-field test, so a fresh builder
        // copies nothing into the result.
        int from_bitField0_ = bitField0_;
        if (from_bitField0_ != 0) {
          if ((from_bitField0_ & 0x00000001) != 0) {
            // The value is taken from whichever holder is active; with a nested builder, its
            // build() produces the ConfigSource from the current edits.
            if (edsConfigBuilder == null) {
              result.edsConfig_ = edsConfig;
            } else {
              result.edsConfig_ = (ConfigSource) edsConfigBuilder.build();
            }
          }
          if ((from_bitField0_ & 0x00000002) != 0) {
            result.serviceName_ = serviceName_;
          }
        }
        // Marks the builder clean so the next change is reported to a parent builder, if one
        // exists.
        onBuilt();
        return result;
      }

      public void mergeConfig(
          final Cluster.EdsClusterConfig cfg) {
        // Identity check against the shared default instance: merging an all-default message
        // changes nothing, so it returns before touching bits or unknown fields.
        if (cfg == Cluster.EdsClusterConfig.getDefaultInstance()) {
          return;
        }

        if (cfg.hasEdsConfig()) {
          ConfigSource enc = cfg.getEdsConfig();
          if (edsConfigBuilder == null) {
            // Without a nested builder there are three cases: bit clear means plain replacement;
            // bit set but value null or the default instance also means replacement; otherwise
            // both values are combined with mergeConfigSource on a nested builder that
            // getEdsConfigFieldBuilder seeds from the current edsConfig.
            if ((bitField0_ & 0x00000001) != 0) {
              if (!(
              edsConfig != null
              ) || edsConfig == ConfigSource.getDefaultInstance()) {
                edsConfig = enc;
              } else {
                bitField0_ |= 0x00000001;
                onChanged();
                ((ConfigSourceBuilder) getEdsConfigFieldBuilder().getBuilder()).mergeConfigSource(enc);
              }
            } else {
              edsConfig = enc;
            }
          } else {
            // Once a nested builder exists it owns the value, so the incoming ConfigSource is
            // merged into it rather than stored in edsConfig.
            edsConfigBuilder.mergeFrom(enc);
          }
          bitField0_ |= 0x00000001;
          onChanged();
        }

        // An empty incoming name counts as absent and leaves the current name and bit 0x2 as they
        // were.
        if (!cfg.getServiceName().isEmpty()) {
          serviceName_ = cfg.serviceName_;
          bitField0_ |= 0x00000002;
          onChanged();
        }

        // Unknown fields of the source are merged in as well, so data this builder cannot
        // interpret is kept.
        this.mergeUnknownFields(cfg.getUnknownFields());
        onChanged();
      }

      @Override
      public AbstractMessage.Builder mergeFrom(final Message other) {
        // Messages of the same type take the typed path; any other Message goes to the
        // superclass's generic merge.
        if (other instanceof Cluster.EdsClusterConfig) {
          mergeConfig((Cluster.EdsClusterConfig)other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
      }

      public void mergeFromStream(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected with NullPointerException before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag packs (field number << 3) | wire type; readTag returns 0 at end of input,
            // which ends the loop.
            int tagValue = input.readTag();
            switch(tagValue) {
              case 0:
                done = true;
                break;
                // Tag 10 is field 1, length-delimited: the ConfigSource is parsed into the nested
                // builder, so a repeated occurrence merges into the earlier one instead of
                // replacing it.
                case 10: {
                  input.readMessage(
                      getEdsConfigFieldBuilder().getBuilder(),
                      extensionRegistry
                  );
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10

                // Tag 18 is field 2, a string that must be valid UTF-8; a later occurrence
                // overwrites an earlier one.
                case 18: {
                  serviceName_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18

              default: {
                // Unrecognized tags are stored as unknown fields; a false return stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tagValue)) {
                  done = true;
                }
                break;
              }
            }
          } // while
        }
        catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the protobuf exception wraps one, so callers
          // see the original I/O failure.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so fields read before the error still notify a parent
          // builder.
          onChanged();
        } // finally
            }

            public ConfigSource edsConfig;
            public SingleFieldBuilderV3 edsConfigBuilder;

            /**
             * Creates the nested builder lazily, seeded with the current value or the default
             * instance when it is null; nulling edsConfig afterwards leaves the builder as the
             * only holder.
             */
            public SingleFieldBuilderV3 getEdsConfigFieldBuilder() {
              if (edsConfigBuilder == null) {
                ConfigSource value = edsConfig;
                if (value == null) {
                  value = ConfigSource.getDefaultInstance();
                }
                edsConfigBuilder = new SingleFieldBuilderV3<>
                    (value, getParentForChildren(), isClean());
                edsConfig = null;
              }
              return edsConfigBuilder;
            }

      @Override
      public final boolean isInitialized() {
        // No field is required here, so the builder always reports itself initialized.
        return true;
      }
    }
