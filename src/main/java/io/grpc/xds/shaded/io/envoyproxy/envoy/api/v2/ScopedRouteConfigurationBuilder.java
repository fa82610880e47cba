/*
 * Collects the name, route configuration name and key of a ScopedRouteConfiguration, either from
 * wire bytes or by merging another message, and turns them into the message in buildPartial. A
 * presence bitmask records which fields were set, and buildPartial copies only those fields, so
 * unset ones keep the message defaults. The key is held either as a plain value in key_ or, once
 * getKeyFieldBuilder has run, inside keyBuilder_, which then owns it while key_ stays null. Each
 * place that reads the key checks keyBuilder_ first.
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

import java.io.IOException;

import valbeRa.ScopedRouteConfigurationProto;

/**
 * Builder for {@link ScopedRouteConfiguration}.
 */
public final class ScopedRouteConfigurationBuilder extends
    GeneratedMessageV3.Builder implements ClusterSubsetOrBuilder {
  // Bit 1: name, bit 2: route configuration name, bit 4: key.
  public int bitField0_;
  /**
   * Holds the key only while keyBuilder_ is null; getKeyFieldBuilder moves it into the nested
   * builder and sets this to null.
   */
  public ScopedRouteConfiguration.Key key_;
  public SingleFieldBuilderV3 keyBuilder_;
  /**
   * Both string fields default to empty, and bitField0_, not emptiness, decides whether
   * buildPartial copies them.
   */
  public Object name_ = "";
  public Object routeConfigurationName_ = "";

  public ScopedRouteConfigurationBuilder() {

  }

  /**
   * Used when this builder is nested in a parent builder, so that onChanged calls reach that
   * parent.
   */
  public ScopedRouteConfigurationBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ScopedRouteConfigurationProto.scopedRouteConfigurationFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ScopedRouteConfiguration.class, ScopedRouteConfigurationBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets both strings, the key and all presence bits, and disposes any nested key builder so
   * that it stops reporting to this builder.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    name_ = "";

    routeConfigurationName_ = "";

    key_ = null;
    if (keyBuilder_ != null) {
      keyBuilder_.dispose();
      keyBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ScopedRouteConfigurationProto.scopedRouteConfigurationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRouteConfiguration.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // The built message is checked for initialization, unlike in buildPartial.
    ScopedRouteConfiguration result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ScopedRouteConfiguration buildPartial() {
    ScopedRouteConfiguration result = new ScopedRouteConfiguration(this);
    // The presence bits are read once into a local, and each field is copied only when its bit is
    // set. For example, bitField0_ = 0b101 copies name and key but leaves routeConfigurationName
    // at its default.
    int bitField0_local = bitField0_;
    // With no bits set, for example right after clear, no field is copied and the result holds
    // only defaults.
    if (bitField0_local != 0) {
      if (((bitField0_local & 0x00000001) != 0)) {
        result.name_ = name_;
      }
      if (((bitField0_local & 0x00000002) != 0)) {
        result.routeConfigurationName_ = routeConfigurationName_;
      }
      if (((bitField0_local & 0x00000004) != 0)) {
        // When a nested builder exists it holds the current key, so its build is used instead of
        // key_.
        result.key_ = keyBuilder_ == null
            ? key_
            : (ScopedRouteConfiguration.Key) keyBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Fast path for the same message type; any other message goes through the generic
    // reflection-based merge of the superclass.
    if (other instanceof ScopedRouteConfiguration) {
      mergeFrom((ScopedRouteConfiguration)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ScopedRouteConfiguration other) {
    // Merging the shared default instance changes nothing, so the method returns before touching
    // any bit or calling onChanged.
    if (other == ScopedRouteConfiguration.getDefaultInstance())
      return;
    // A string is merged only when it is non-empty, so merging a message with an empty name keeps
    // this builder's current name.
    if (!other.getName().isEmpty()) {
      name_ = other.name_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (!other.getRouteConfigurationName().isEmpty()) {
      routeConfigurationName_ = other.routeConfigurationName_;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasKey()) {
      ScopedRouteConfiguration.Key value = other.getKey();
      if (keyBuilder_ == null) {
        // An already set, non-default key is merged into field by field through a nested builder;
        // otherwise the incoming key simply replaces key_.
        if (((bitField0_ & 0x00000004) != 0) &&
          key_ != null &&
          key_ != ScopedRouteConfiguration.Key.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          getKeyFieldBuilder().mergeFrom(value);
        } else {
          key_ = value;
        }
      } else {
        // Once a nested builder exists it owns the key and receives the merge.
        keyBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Unknown fields of other are merged into this builder's own unknown fields.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFragments(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tag after tag until tag 0, which marks the end of input, or an end-group tag. Each tag
   * is the field number shifted left by three plus wire type 2 (length-delimited): 10 is field 1,
   * 18 is field 2 and 26 is field 3. A repeated string field overwrites the earlier value.
   */
  public final void parseFragments(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any byte is read.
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
          case 10: {
            name_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            routeConfigurationName_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 26: {
            // Parses into the nested key builder, creating it on first use, so a second occurrence
            // of the key merges into the first.
            input.readMessage(
                getKeyFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000004;
            break;
          } // case 26
          default: {
            // Unrecognized tags go to the unknown field set; a false return means an end-group
            // tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // When the exception wraps an IOException, that underlying exception is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent is told about the fields already assigned.
      onChanged();
    } // finally
  }

  /**
   * Lazily creates the nested builder for the key, seeded with the current key.
   */
  public final SingleFieldBuilderV3
      getKeyFieldBuilder() {
    if (keyBuilder_ == null) {
      ScopedRouteConfiguration.Key current = key_ == null
          ? ScopedRouteConfiguration.Key.getDefaultInstance()
          : key_;
      keyBuilder_ = new SingleFieldBuilderV3<>(
              current,
              getParentForChildren(),
              isClean());
      // The nested builder now owns the key; key_ stays null until clear, so readers must prefer
      // keyBuilder_ whenever it is non-null.
      key_ = null;
    }
    return keyBuilder_;
  }
}
