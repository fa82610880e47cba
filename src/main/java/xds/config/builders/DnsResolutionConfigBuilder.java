/*
 * Builds DnsResolutionConfig messages, which hold a repeated Address list and an optional
 * DnsResolverOptions. Input comes from another message through mergeFrom or from protobuf wire
 * bytes through mergeFieldsFrom, and buildPartial copies the gathered state into a new message.
 * Each field is kept either as a plain value or inside a field builder, and when a field builder
 * takes over, the plain copy is set to null so only one holds the data. bitField shares state
 * across all methods: bit 0x1 means addresses is a private mutable list, and bit 0x2 means
 * resolver options were set.
 */
package xds.config.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DnsResolutionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DnsResolverOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DnsResolutionConfigBuilder extends GeneratedMessageV3.Builder implements DnsResolutionConfigOrBuilder {
  public int bitField;

  /**
   * Starts as the immutable empty list and may also hold another message's list shared without
   * copying. It is copied into a new ArrayList, with bit 0x1 set, before the first add.
   */
  public List addresses = Collections.emptyList();
  /**
   * When non-null this owns the address list and addresses is null, so every branch below checks
   * it first.
   */
  public RepeatedFieldBuilderV3 addressesFieldBuilder;

  public DnsResolverOptions dnsResolverOptions;
  /**
   * Created on demand by getDnsResolverOptionsFieldBuilder; while it exists it, not
   * dnsResolverOptions, holds the value.
   */
  public SingleFieldBuilderV3 dnsResolverOptionsBuilder;

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return DnsResolutionConfigProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return DnsResolutionConfigProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DnsResolutionConfig.class, DnsResolutionConfigBuilder.class);
  }

  public DnsResolutionConfigBuilder() {
  }

  public DnsResolutionConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * A live address field builder is emptied and kept, while the options builder is disposed and
   * dropped so a fresh one is seeded on next use.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    if (addressesFieldBuilder == null) {
      addresses = Collections.emptyList();
    } else {
      addresses = null;
      addressesFieldBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    dnsResolverOptions = null;
    if (dnsResolverOptionsBuilder != null) {
      dnsResolverOptionsBuilder.dispose();
      dnsResolverOptionsBuilder = null;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DnsResolutionConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    DnsResolutionConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DnsResolutionConfig buildPartial() {
    DnsResolutionConfig result = new DnsResolutionConfig(this);
    // Runs before the bit check because bit 0x1 marks list ownership, not presence, so even an
    // empty list must reach the result.
    buildPartialRepeatedFields(result);
    int from_bitField = bitField;
    if (from_bitField != 0) {
      buildPartial0(result);
    }
    // Lets the base builder mark itself clean, so the next change is reported to a parent builder
    // again.
    onBuilt();
    return result;
  }

  private void buildPartialRepeatedFields(DnsResolutionConfig result) {
    if (addressesFieldBuilder == null) {
      // The owned list is frozen and its bit cleared, so the message and this builder share it and
      // the next add here makes a new copy instead of altering the built message.
      if (((bitField & 0x00000001) != 0)) {
        addresses = Collections.unmodifiableList(addresses);
        bitField = (bitField & ~0x00000001);
      }
      result.a = addresses;
    } else {
      result.a = addressesFieldBuilder.build();
    }
  }

  private void buildPartial0(DnsResolutionConfig result) {
    int from_bitField = bitField;
    // Copied only when set: either the plain value or a message built from the nested builder.
    if (((from_bitField & 0x00000002) != 0)) {
      result.dnsResolverOptions_ = dnsResolverOptionsBuilder == null
          ? dnsResolverOptions
          : (DnsResolverOptions) dnsResolverOptionsBuilder.build();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof DnsResolutionConfig) {
      mergeFrom((DnsResolutionConfig)other);
      return this;
    } else {
      // Other message types fall back to the base class merge, which works from the field
      // descriptors.
      super.mergeFrom(other);
      return this;
    }
  }

  public final void mergeFrom(DnsResolutionConfig other) {
    // The shared default instance has no fields set, so merging it changes nothing.
    if (other == DnsResolutionConfig.getDefaultInstance()) return;
    if (addressesFieldBuilder == null) {
      if (!other.a.isEmpty()) {
        // Example: an empty builder merging [B, C] adopts that list as is with bit 0x1 clear; a
        // builder holding [A] copies to a new ArrayList, sets the bit, and ends with [A, B, C].
        if (addresses.isEmpty()) {
          addresses = other.a;
          bitField = (bitField & ~0x00000001);
        } else {
          if ((bitField & 0x00000001) == 0) {
            addresses = new ArrayList<>(addresses);
            bitField |= 0x00000001;
          }
          addresses.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty field builder is discarded and the other list adopted directly; it is rewrapped
        // in a new field builder only when the alwaysUseFieldBuilders flag asks for one.
        if (addressesFieldBuilder.isEmpty()) {
          addressesFieldBuilder.dispose();
          addressesFieldBuilder = null;
          addresses = other.a;
          bitField = (bitField & ~0x00000001);
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            addressesFieldBuilder = new RepeatedFieldBuilderV3<>(
                addresses,
                ((bitField & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
            addresses = null;
          }
        } else {
          addressesFieldBuilder.addAllMessages(other.a);
        }
      }
    }
    if (other.hasDnsResolverOptions()) {
      DnsResolverOptions value = other.getDnsResolverOptions();
      if (dnsResolverOptionsBuilder == null) {
        // Merging into an existing non-default value goes through a nested builder so the two
        // combine field by field; otherwise the incoming message just replaces the unset or
        // default value.
        if (((bitField & 0x00000002) != 0) &&
          dnsResolverOptions != null &&
          dnsResolverOptions != DnsResolverOptions.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((DnsResolverOptionsBuilder) getDnsResolverOptionsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          dnsResolverOptions = value;
        }
      } else {
        dnsResolverOptionsBuilder.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    // Unknown fields from the other message are kept as well.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked, so the builder always reports itself initialized.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFieldsFrom(input, extensionRegistry);
    return this;
  }

  // Reads tagged fields until the end of input or an end-group tag.
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type: 10 is field 1 and 18 is field 2, both
        // length-delimited, and 0 means the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            Address m =
                input.readMessage(
                    Address.parser(),
                    extensionRegistry);
            // Each Address is appended, so repeated occurrences of field 1 build up in wire order.
            if (addressesFieldBuilder == null) {
              if ((bitField & 0x00000001) == 0) {
                addresses = new ArrayList<>(addresses);
                bitField |= 0x00000001;
              }
              addresses.add(m);
            } else {
              addressesFieldBuilder.addMessage(m);
            }
            break;
          } // case 10
          case 18: {
            // Parsing into the nested builder means a second occurrence of field 2 merges into the
            // first rather than replacing it.
            input.readMessage(
                getDnsResolverOptionsFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000002;
            break;
          } // case 18
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as the original exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so fields read before the error stay in the builder and the
      // change is still signalled.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  public final SingleFieldBuilderV3
      getDnsResolverOptionsFieldBuilder() {
    // Seeds the builder with the current value, or the default instance if unset, then nulls the
    // plain field so the builder is its only holder.
    if (dnsResolverOptionsBuilder == null) {
      dnsResolverOptionsBuilder = new SingleFieldBuilderV3<>(
              dnsResolverOptions == null ? DnsResolverOptions.getDefaultInstance() : dnsResolverOptions,
              getParentForChildren(),
              isClean());
      dnsResolverOptions = null;
    }
    return dnsResolverOptionsBuilder;
  }
}
