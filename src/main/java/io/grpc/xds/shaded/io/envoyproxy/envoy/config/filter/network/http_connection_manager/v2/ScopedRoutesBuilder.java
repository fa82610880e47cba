/*
 * Mutable builder for the scoped routes message, which holds a name, a scope key message, an RDS
 * config source and a oneof with either a scoped route configurations list or a scoped RDS
 * message. Each message field lives either as a plain value or inside a lazily created
 * SingleFieldBuilderV3, and the getters for those builders move the plain value in and null out
 * the field. Bits 0-2 of bitField record which of name, scope key and config source have been set,
 * and buildPartial copies only those fields plus the oneof. Input comes from mergeFrom, which
 * merges another message, or from mergeFromStream, which reads wire bytes.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoy.rds.builders.HttpConnectionManagerProto;
import envoy.rds.builders.ScopedRdsBuilder;
import envoy.rds.builders.ScopedRouteConfigurationsListBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSourceBuilder;

import java.io.IOException;

public final class ScopedRoutesBuilder extends GeneratedMessageV3.Builder implements OtherMessageOrBuilder {
  // Oneof case: 4 = scoped route configurations list, 5 = scoped RDS, 0 = not set.
  public int configSpecifierCase = 0;
  /**
   * Holds the selected oneof message only while no field builder owns it; it is set to null when
   * the matching field builder takes the value over.
   */
  public GeneratedMessageV3 configSpecifier;
  public int bitField;
  /**
   * Typed Object, and both buildPartial and mergeFrom pass the stored value through without
   * converting it.
   */
  public Object name = "";
  public ScopedRoutes.ScopeKeyBuilder scopeKeyBuilder;
  public SingleFieldBuilderV3 scopeKeyBuilderFieldBuilder;
  public ConfigSource rdsConfigSource;
  public SingleFieldBuilderV3 rdsConfigSourceFieldBuilder;
  public SingleFieldBuilderV3 scopedRouteConfigurationsListFieldBuilder;
  public SingleFieldBuilderV3 scopedRdsFieldBuilder;

  public ScopedRoutesBuilder() {
  }

  public ScopedRoutesBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return HttpConnectionManagerProto.scopedRoutesFieldAccessorTable.ensureFieldAccessorsInitialized(ScopedRoutes.class, ScopedRoutesBuilder.class);
  }

  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Builders for the two singular fields are disposed and dropped, while the oneof field builders
   * are kept and only cleared. The oneof case then returns to 0.
   */
  public final void clearFields() {
    super.clear();
    this.bitField = 0;
    this.name = "";
    this.scopeKeyBuilder = null;
    if (this.scopeKeyBuilderFieldBuilder != null) {
      this.scopeKeyBuilderFieldBuilder.dispose();
      this.scopeKeyBuilderFieldBuilder = null;
    }
    this.rdsConfigSource = null;
    if (this.rdsConfigSourceFieldBuilder != null) {
      this.rdsConfigSourceFieldBuilder.dispose();
      this.rdsConfigSourceFieldBuilder = null;
    }
    if (this.scopedRouteConfigurationsListFieldBuilder != null) {
      this.scopedRouteConfigurationsListFieldBuilder.clear();
    }
    if (this.scopedRdsFieldBuilder != null) {
      this.scopedRdsFieldBuilder.clear();
    }
    this.configSpecifierCase = 0;
    this.configSpecifier = null;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return HttpConnectionManagerProto.scopedRoutesDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.getDefaultInstance();
  }

  public final Message build() {
    ScopedRoutes result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Each singular field is copied only when its bit is set, taken from its field builder if one
   * exists and otherwise from the plain field. For the oneof, the plain value is copied first and
   * then replaced when a field builder exists for the current case: for example, case 5 with a
   * scoped RDS builder yields that builder's build().
   */
  public final ScopedRoutes buildPartial() {
    ScopedRoutes result = new ScopedRoutes(this);
    int from_bitField = this.bitField;
    if (from_bitField != 0) {
      if ((from_bitField & 0x1) != 0) {
        result.name = this.name;
      }
      if ((from_bitField & 0x2) != 0) {
        result.scopeKeyBuilder = (this.scopeKeyBuilderFieldBuilder == null) ? this.scopeKeyBuilder : (ScopedRoutes.ScopeKeyBuilder) this.scopeKeyBuilderFieldBuilder.build();
      }
      if ((from_bitField & 0x4) != 0) {
        result.rdsConfigSource = (this.rdsConfigSourceFieldBuilder == null) ? this.rdsConfigSource : (ConfigSource) this.rdsConfigSourceFieldBuilder.build();
      }
    }
    result.configSpecifierCase = this.configSpecifierCase;
    result.configSpecifier = this.configSpecifier;
    if (this.configSpecifierCase == 4 && this.scopedRouteConfigurationsListFieldBuilder != null) {
      result.configSpecifier = this.scopedRouteConfigurationsListFieldBuilder.build();
    }
    if (this.configSpecifierCase == 5 && this.scopedRdsFieldBuilder != null) {
      result.configSpecifier = this.scopedRdsFieldBuilder.build();
    }
    onBuilt();
    return result;
  }

  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScopedRoutes) {
      mergeFrom((ScopedRoutes) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ScopedRoutes other) {
    // Returns at once for the default instance.
    if (other == ScopedRoutes.getDefaultInstance()) {
      return;
    }
    // An empty name in the other message leaves this name unchanged, so a merge cannot clear it.
    if (!other.getName().isEmpty()) {
      this.name = other.name;
      this.bitField |= 0x1;
      onChanged();
    }
    if (other.hasScopeKeyBuilder()) {
      ScopedRoutes.ScopeKeyBuilder value = other.getScopeKeyBuilder();
      if (this.scopeKeyBuilderFieldBuilder == null) {
        // Merges field by field only when a non-default scope key is already set here. In that
        // case the getter creates the field builder, which takes over the stored value, and the
        // incoming key is merged into it; otherwise the incoming message replaces the plain value.
        if ((this.bitField & 0x2) != 0 && this.scopeKeyBuilder != null && this.scopeKeyBuilder != ScopedRoutes.ScopeKeyBuilder.getDefaultInstance()) {
          this.bitField |= 0x2;
          onChanged();
          ((ScopeKeyBuilderBuilder) getScopeKeyBuilderFieldBuilder().getBuilder()).mergeScopeKeyBuilder(value);
        } else {
          this.scopeKeyBuilder = value;
        }
      } else {
        this.scopeKeyBuilderFieldBuilder.mergeFrom(value);
      }
      this.bitField |= 0x2;
      onChanged();
    }
    if (other.hasRdsConfigSource()) {
      ConfigSource value = other.getRdsConfigSource();
      if (this.rdsConfigSourceFieldBuilder == null) {
        // Same rule as the scope key: merge into an existing non-default config source, otherwise
        // replace it.
        if ((this.bitField & 0x4) != 0 && this.rdsConfigSource != null && this.rdsConfigSource != ConfigSource.getDefaultInstance()) {
          this.bitField |= 0x4;
          onChanged();
          ((ConfigSourceBuilder) getRdsConfigSourceFieldBuilder().getBuilder()).mergeConfigSource(value);
        } else {
          this.rdsConfigSource = value;
        }
      } else {
        this.rdsConfigSourceFieldBuilder.mergeFrom(value);
      }
      this.bitField |= 0x4;
      onChanged();
    }
    // The oneof follows the other message's case. When the case matches, the incoming value is
    // merged into the current one; when it differs, the incoming value replaces it; when the other
    // message has no case set, this oneof is left untouched.
    switch (other.getConfigSpecifierCase()) {
      case SCOPED_ROUTE_CONFIGURATIONS_LIST: {
        ScopedRouteConfigurationsList value = other.getScopedRouteConfigurationsList();
        if (this.scopedRouteConfigurationsListFieldBuilder == null) {
          // With no field builder, the merge goes through a temporary list builder, and its
          // partial build is stored back as the plain oneof value.
          if (this.configSpecifierCase == 4 && this.configSpecifier != ScopedRouteConfigurationsList.getDefaultInstance()) {
            ScopedRouteConfigurationsListBuilder listBuilder = ScopedRouteConfigurationsList.newBuilder((ScopedRouteConfigurationsList) this.configSpecifier);
            listBuilder.mergeScopedRouteConfigurationsList(value);
            this.configSpecifier = listBuilder.buildPartial();
          } else {
            this.configSpecifier = value;
          }
          onChanged();
        } else if (this.configSpecifierCase == 4) {
          this.scopedRouteConfigurationsListFieldBuilder.mergeFrom(value);
        } else {
          // setMessage replaces the builder's old content instead of merging with it, because that
          // content belonged to the other oneof case.
          this.scopedRouteConfigurationsListFieldBuilder.setMessage(value);
        }
        this.configSpecifierCase = 4;
        break;
      }
      case SCOPED_RDS: {
        ScopedRds value = other.getScopedRds();
        if (this.scopedRdsFieldBuilder == null) {
          if (this.configSpecifierCase == 5 && this.configSpecifier != ScopedRds.getDefaultInstance()) {
            ScopedRdsBuilder rdsBuilder = ScopedRds.newBuilder((ScopedRds) this.configSpecifier);
            rdsBuilder.mergeScopedRds(value);
            this.configSpecifier = rdsBuilder.buildPartial();
          } else {
            this.configSpecifier = value;
          }
          onChanged();
        } else if (this.configSpecifierCase == 5) {
          this.scopedRdsFieldBuilder.mergeFrom(value);
        } else {
          this.scopedRdsFieldBuilder.setMessage(value);
        }
        this.configSpecifierCase = 5;
        break;
      }
      default:
        break;
    }

    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Reads records until tag 0 or until parseUnknownField returns false, and keeps other unknown
   * tags as unknown fields. A repeated name record overwrites the name, and repeated message
   * records merge into the same nested builder.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Tags are (field number << 3) | wire type; fields 1-5 are length-delimited.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
            // InvalidProtocolBufferException.
            this.name = input.readStringRequireUtf8();
            this.bitField |= 0x1;
            break;
          case 18:
            input.readMessage(getScopeKeyBuilderFieldBuilder().getBuilder(), extensionRegistry);
            this.bitField |= 0x2;
            break;
          case 26:
            input.readMessage(getRdsConfigSourceFieldBuilder().getBuilder(), extensionRegistry);
            this.bitField |= 0x4;
            break;
          case 34:
            // If the case was 5, the getter resets the plain oneof value to a default list, so
            // after field 4 is read the built message carries the list case.
            input.readMessage(getScopedRouteConfigurationsListFieldBuilder().getBuilder(), extensionRegistry);
            this.configSpecifierCase = 4;
            break;
          case 42:
            input.readMessage(getScopedRdsFieldBuilder().getBuilder(), extensionRegistry);
            this.configSpecifierCase = 5;
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs in finally so the parent is notified even of fields read before an exception.
      onChanged();
    }
  }


  /**
   * Creates the field builder on first use, seeded with the stored scope key or the default
   * instance, then nulls the plain field so the builder alone owns the value. Later calls return
   * that same builder. It does not set bit 1, so callers set it themselves, as mergeFromStream
   * does after reading.
   */
  public final SingleFieldBuilderV3 getScopeKeyBuilderFieldBuilder() {
    if (this.scopeKeyBuilderFieldBuilder == null) {
      ScopedRoutes.ScopeKeyBuilder value = this.scopeKeyBuilder;
      if (value == null) {
        value = ScopedRoutes.ScopeKeyBuilder.getDefaultInstance();
      }
      this
        .scopeKeyBuilderFieldBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      this.scopeKeyBuilder = null;
    }
    return this.scopeKeyBuilderFieldBuilder;
  }


  /**
   * Same lazy hand-off as the scope key builder, applied to the RDS config source.
   */
  public final SingleFieldBuilderV3 getRdsConfigSourceFieldBuilder() {
    if (this.rdsConfigSourceFieldBuilder == null) {
      ConfigSource value = this.rdsConfigSource;
      if (value == null) {
        value = ConfigSource.getDefaultInstance();
      }
      this.rdsConfigSourceFieldBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      this.rdsConfigSource = null;
    }
    return this.rdsConfigSourceFieldBuilder;
  }


  /**
   * Unlike the singular-field getters, this one also selects oneof case 4 and calls onChanged on
   * every call, even when the builder already exists. When the case was different, the builder
   * starts from the default list, so the cast below only ever sees a list.
   */
  public final SingleFieldBuilderV3 getScopedRouteConfigurationsListFieldBuilder() {
    if (this.scopedRouteConfigurationsListFieldBuilder == null) {
      if (this.configSpecifierCase != 4) {
        this.configSpecifier = ScopedRouteConfigurationsList.getDefaultInstance();
      }
      this
        .scopedRouteConfigurationsListFieldBuilder = new SingleFieldBuilderV3((ScopedRouteConfigurationsList) this.configSpecifier, getParentForChildren(), isClean());

      this.configSpecifier = null;
    }
    this.configSpecifierCase = 4;
    onChanged();
    return this.scopedRouteConfigurationsListFieldBuilder;
  }


  /**
   * Mirror of the list getter for case 5, where the builder starts from the default scoped RDS
   * message.
   */
  public final SingleFieldBuilderV3 getScopedRdsFieldBuilder() {
    if (this.scopedRdsFieldBuilder == null) {
      if (this.configSpecifierCase != 5) {
        this.configSpecifier = ScopedRds.getDefaultInstance();
      }
      this.scopedRdsFieldBuilder = new SingleFieldBuilderV3((ScopedRds) this.configSpecifier, getParentForChildren(), isClean());

      this.configSpecifier = null;
    }
    this.configSpecifierCase = 5;
    onChanged();
    return this.scopedRdsFieldBuilder;
  }


  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ScopedRoutesBuilder) super.setUnknownFields(unknownFields);
  }


  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ScopedRoutesBuilder) super.mergeUnknownFields(unknownFields);
  }
}
