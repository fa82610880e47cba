/*
 * Assembles LocalityLbConfig messages, whose one-of holds either a zone-aware or a
 * locality-weighted sub-config, from direct merges or from the protobuf wire format. The selected
 * case lives in localityConfigSpecifierCase_. The value lives either in localityConfigSpecifier_
 * or, once requested, in a lazily created SingleFieldBuilderV3 that takes it over and leaves
 * localityConfigSpecifier_ null. mergeLocalityLbConfig and readFrom both write into this state,
 * and buildPartial reads it back, taking the active case's value from its field builder when one
 * exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class LocalityLbConfigBuilder extends
    GeneratedMessageV3.Builder<LocalityLbConfigBuilder> implements
    LocalityLbConfigOrBuilder {

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialized on first use and binds the message and builder classes so
    // reflective field access works.
    return lbconfig.LocalityLbConfigOuterClass.localityLbConfigAccessorTable
        .ensureFieldAccessorsInitialized(
            LocalityLbConfig.class,  LocalityLbConfigBuilder.class);
  }

  public LocalityLbConfigBuilder() {

  }

  public LocalityLbConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // A builder made with a parent reports its changes to that parent through onChanged.
    super(parent);

  }
  @Override
  public LocalityLbConfigBuilder clear() {
    resetFields();
    return this;
  }

  /**
   * Field builders already created are cleared but kept, so later field-builder getter calls reuse
   * them; the case then drops to 0 and the stored value to null.
   */
  public void resetFields() {
    super.clear();
    if (zoneAwareLbConfigBuilder_ != null) {
      zoneAwareLbConfigBuilder_.clear();
    }
    if (localityWeightedLbConfigBuilder_ != null) {
      localityWeightedLbConfigBuilder_.clear();
    }
    localityConfigSpecifierCase_ = 0;
    localityConfigSpecifier_ = null;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return lbconfig.LocalityLbConfigOuterClass.localityLbConfigDescriptor;
  }

  @Override
  public LocalityLbConfig getDefaultInstanceForType() {
    return LocalityLbConfig.getDefaultInstance();
  }

  @Override
  public LocalityLbConfig build() {
    LocalityLbConfig result = buildPartial();
    // build differs from buildPartial only in throwing UninitializedMessageException when the
    // result reports itself uninitialized.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public LocalityLbConfig buildPartial() {
    LocalityLbConfig result = new LocalityLbConfig(this);
    // The case and raw value are copied first; when a field builder holds the active case, the raw
    // value is null and the steps below substitute the builder's built message. Example: after
    // getZoneAwareLbConfigFieldBuilder, the case is 1 and localityConfigSpecifier_ is null, so the
    // next check supplies the value.
    result.localityConfigSpecifierCase_ = localityConfigSpecifierCase_;
    result.localityConfigSpecifier_ = this.localityConfigSpecifier_;
    if (localityConfigSpecifierCase_ == 1 &&
        zoneAwareLbConfigBuilder_ != null) {
      result.localityConfigSpecifier_ = zoneAwareLbConfigBuilder_.build();
    }
    // A field builder for a case that is not active is ignored, so its contents never reach the
    // result.
    if (localityConfigSpecifierCase_ == 2 &&
        localityWeightedLbConfigBuilder_ != null) {
      result.localityConfigSpecifier_ = localityWeightedLbConfigBuilder_.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public LocalityLbConfigBuilder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public LocalityLbConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public LocalityLbConfigBuilder mergeFrom(Message other) {
    // Messages of the same type take the typed path; any other Message is merged reflectively by
    // the superclass.
    if (other instanceof LocalityLbConfig) {
      mergeLocalityLbConfig((LocalityLbConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeLocalityLbConfig(LocalityLbConfig other) {
    // The identity check makes merging the shared default instance a no-op, skipping even the
    // unknown-field merge.
    if (other == LocalityLbConfig.getDefaultInstance()) return;
    // Only the case set on other is merged; an unset one-of falls to default and leaves this
    // builder's case untouched.
    switch (other.getLocalityConfigSpecifierCase()) {
      case ZONE_AWARE_LB_CONFIG: {
        LocalityLbConfig.ZoneAwareLbConfig value = other.getZoneAwareLbConfig();
        if (zoneAwareLbConfigBuilder_ == null) {
          // Without a field builder, a non-default zone-aware value already held here is merged
          // field by field into a copy; otherwise other's value replaces what is stored. Example:
          // if this holds a locality-weighted config (case 2), the else branch replaces it and the
          // case becomes 1.
          if (localityConfigSpecifierCase_ == 1 &&
              localityConfigSpecifier_ != LocalityLbConfig.ZoneAwareLbConfig.getDefaultInstance()) {
            ZoneAwareLbConfigBuilder merged = LocalityLbConfig.ZoneAwareLbConfig.newBuilder((LocalityLbConfig.ZoneAwareLbConfig) localityConfigSpecifier_);
            merged.mergeZoneAwareLbConfig(value);
            localityConfigSpecifier_ = merged.buildPartial();
          } else {
            localityConfigSpecifier_ = value;
          }
          onChanged();
        } else {
          // With a field builder, the same case merges into it, while a different active case
          // makes setMessage replace the builder's contents.
          if (localityConfigSpecifierCase_ == 1) {
            zoneAwareLbConfigBuilder_.mergeFrom(value);
          } else {
            zoneAwareLbConfigBuilder_.setMessage(value);
          }
        }
        localityConfigSpecifierCase_ = 1;
        break;
      }
      case LOCALITY_WEIGHTED_LB_CONFIG: {
        LocalityLbConfig.LocalityWeightedLbConfig value = other.getLocalityWeightedLbConfig();
        if (localityWeightedLbConfigBuilder_ == null) {
          if (localityConfigSpecifierCase_ == 2 &&
              localityConfigSpecifier_ != LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()) {
            LocalityWeightedLbConfigBuilder merged = LocalityLbConfig.LocalityWeightedLbConfig.newBuilder((LocalityLbConfig.LocalityWeightedLbConfig) localityConfigSpecifier_);
            merged.mergeLocalityWeightedLbConfig(value);
            localityConfigSpecifier_ = merged.buildPartial();
          } else {
            localityConfigSpecifier_ = value;
          }
          onChanged();
        } else {
          if (localityConfigSpecifierCase_ == 2) {
            localityWeightedLbConfigBuilder_.mergeFrom(value);
          } else {
            localityWeightedLbConfigBuilder_.setMessage(value);
          }
        }
        localityConfigSpecifierCase_ = 2;
        break;
      }
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public LocalityLbConfigBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  // Reads tagged fields from the stream until the end tag or an unparsable field.
  public void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before anything is read from the stream.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the loop normally.
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2: field 1, length-delimited. Fetching the field builder already
          // switches the case to 1, and readMessage merges into it, so repeated occurrences
          // combine rather than replace.
          case 10: {
            input.readMessage(
                    getZoneAwareLbConfigFieldBuilder().getBuilder(),
                    extensionRegistry);
            localityConfigSpecifierCase_ = 1;
            break;
          } // case 10
          // Tag 18 is (2 << 3) | 2: field 2, length-delimited, handled the same way for the
          // locality-weighted case.
          case 18: {
            input.readMessage(
                getLocalityWeightedLbConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            localityConfigSpecifierCase_ = 2;
            break;
          } // case 18
          default: {
            // parseUnknownField keeps unrecognized fields and returns false on an end-group tag,
            // which stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as itself rather than as a parse error.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs in finally so a parent is notified even when parsing stops part way.
      onChanged();
    } // finally
  }
  // Oneof case: 1 = zone aware config, 2 = locality weighted config, 0 = not set.
  public int localityConfigSpecifierCase_ = 0;
  /**
   * The concrete type held here must match the case, since the field-builder getters cast it.
   */
  public GeneratedMessageV3 localityConfigSpecifier_;

  public SingleFieldBuilderV3<
      LocalityLbConfig.ZoneAwareLbConfig, ZoneAwareLbConfigBuilder, lbconfig.ZoneAwareLbConfigOrBuilder> zoneAwareLbConfigBuilder_;

  public SingleFieldBuilderV3<
      LocalityLbConfig.ZoneAwareLbConfig, ZoneAwareLbConfigBuilder, lbconfig.ZoneAwareLbConfigOrBuilder>
      getZoneAwareLbConfigFieldBuilder() {
    // When the case is not 1, the stored value is swapped for the zone-aware default before the
    // cast below, which would otherwise fail on a locality-weighted value.
    if (zoneAwareLbConfigBuilder_ == null) {
      if (!(localityConfigSpecifierCase_ == 1)) {
        localityConfigSpecifier_ = LocalityLbConfig.ZoneAwareLbConfig.getDefaultInstance();
      }
      zoneAwareLbConfigBuilder_ = new SingleFieldBuilderV3<
          LocalityLbConfig.ZoneAwareLbConfig, ZoneAwareLbConfigBuilder, lbconfig.ZoneAwareLbConfigOrBuilder>(
          (LocalityLbConfig.ZoneAwareLbConfig) localityConfigSpecifier_,
          this.getParentForChildren(),
          this.isClean());
      // The field builder now owns the value, so the raw copy is dropped and buildPartial takes it
      // from the builder.
      localityConfigSpecifier_ = null;
    }
    // Requesting the field builder selects case 1 and marks the builder changed even if nothing is
    // set afterwards.
    localityConfigSpecifierCase_ = 1;
    onChanged();
    return zoneAwareLbConfigBuilder_;
  }

  public SingleFieldBuilderV3<
      LocalityLbConfig.LocalityWeightedLbConfig, LocalityWeightedLbConfigBuilder, lbconfig.LocalityWeightedLbConfigOrBuilder> localityWeightedLbConfigBuilder_;

  public SingleFieldBuilderV3<
      LocalityLbConfig.LocalityWeightedLbConfig, LocalityWeightedLbConfigBuilder, lbconfig.LocalityWeightedLbConfigOrBuilder>
      getLocalityWeightedLbConfigFieldBuilder() {
    if (localityWeightedLbConfigBuilder_ == null) {
      // Same guard as the zone-aware getter: anything but a case 2 value is swapped for the
      // locality-weighted default before the cast.
      if (!(localityConfigSpecifierCase_ == 2)) {
        localityConfigSpecifier_ = LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance();
      }
      localityWeightedLbConfigBuilder_ = new SingleFieldBuilderV3<
          LocalityLbConfig.LocalityWeightedLbConfig, LocalityWeightedLbConfigBuilder, lbconfig.LocalityWeightedLbConfigOrBuilder>(
          (LocalityLbConfig.LocalityWeightedLbConfig) localityConfigSpecifier_,
          this.getParentForChildren(),
          this.isClean());
      localityConfigSpecifier_ = null;
    }
    localityConfigSpecifierCase_ = 2;
    onChanged();
    return localityWeightedLbConfigBuilder_;
  }
}
