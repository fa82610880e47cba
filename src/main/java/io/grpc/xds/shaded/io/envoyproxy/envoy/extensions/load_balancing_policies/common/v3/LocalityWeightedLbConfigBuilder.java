/*
 * Builds LocalityWeightedLbConfig messages, which have no known fields, so the only state is the
 * unknown-field set kept by the GeneratedMessageV3.Builder superclass. Both
 * mergeLocalityWeightedLbConfig and readFrom feed that set, and buildPartial hands the builder to
 * the message constructor.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class LocalityWeightedLbConfigBuilder extends
    GeneratedMessageV3.Builder<LocalityWeightedLbConfigBuilder> implements
    lbconfig.LocalityWeightedLbConfigOrBuilder {

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return lbconfig.LocalityLbConfigOuterClass.localityWeightedLbConfigAccessorTable
        .ensureFieldAccessorsInitialized(
            LocalityLbConfig.LocalityWeightedLbConfig.class,  LocalityWeightedLbConfigBuilder.class);
  }

  public LocalityWeightedLbConfigBuilder() {

  }

  public LocalityWeightedLbConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }
  @Override
  public LocalityWeightedLbConfigBuilder clear() {
    // Only superclass state exists, so clearing it empties the builder.
    super.clear();
    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return lbconfig.LocalityLbConfigOuterClass.localityWeightedLbConfigDescriptor;
  }

  @Override
  public LocalityLbConfig.LocalityWeightedLbConfig getDefaultInstanceForType() {
    return LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance();
  }

  @Override
  public LocalityLbConfig.LocalityWeightedLbConfig build() {
    LocalityLbConfig.LocalityWeightedLbConfig result = buildPartial();
    // The result is rejected with UninitializedMessageException only if it reports itself
    // uninitialized.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public LocalityLbConfig.LocalityWeightedLbConfig buildPartial() {
    // The message constructor receives the builder itself; there are no fields here to copy
    // across.
    LocalityLbConfig.LocalityWeightedLbConfig result = new LocalityLbConfig.LocalityWeightedLbConfig(this);
    onBuilt();
    return result;
  }

  @Override
  public LocalityWeightedLbConfigBuilder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public LocalityWeightedLbConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public LocalityWeightedLbConfigBuilder mergeFrom(Message other) {
    // Same-type messages take the typed path; other Message types are merged reflectively.
    if (other instanceof LocalityLbConfig.LocalityWeightedLbConfig) {
      mergeLocalityWeightedLbConfig((LocalityLbConfig.LocalityWeightedLbConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeLocalityWeightedLbConfig(LocalityLbConfig.LocalityWeightedLbConfig other) {
    // Merging the shared default instance is skipped by identity.
    if (other == LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()) return;
    // Unknown fields are the only content another instance can contribute.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public boolean isInitialized() {
    // There are no required fields to check.
    return true;
  }

  @Override
  public LocalityWeightedLbConfigBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  // The message has no known fields; every tag goes to the unknown fields.
  public void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          default: {
            // Every nonzero tag lands here; parseUnknownField keeps it and returns false on an
            // end-group tag, ending the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as itself.
      throw e.unwrapIOException();
    } finally {
      // The finally block notifies a parent even after a partial read.
      onChanged();
    } // finally
  }
}
