/*
 * Accumulates the three string fields of a DatadogConfig (collector cluster, service name and
 * collector hostname) and turns them into a message. Values arrive either by merging another
 * message or by parsing wire input in parseFields. Each write also sets a bit in bitField, and
 * buildPartial copies into the result only the fields whose bit is set. clear resets both the
 * values and the bits. The descriptor and accessor table come from DatadogConfigProto, so that
 * class has to initialise before reflection-based access works.
 */
package app.tracing;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.DatadogConfig;

import java.io.IOException;

/**
 * Builder for protobuf type {@code envoy.config.trace.v3.DatadogConfig}.
 */
public final class DatadogConfigBuilder
    extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  public DatadogConfigBuilder() {
  }

  public DatadogConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Message build() {
    // build delegates to buildPartial and only adds the initialization check; on failure it throws
    // the library's uninitialized-message exception instead of returning the result.
    DatadogConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DatadogConfig buildPartial() {
    DatadogConfig result = new DatadogConfig(this);
    // Bits 0x1, 0x2 and 0x4 track collector cluster, service name and collector hostname; for
    // example, bitField 0x6 copies service name and hostname but not the cluster, and a zero mask
    // copies no field.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.collectorCluster_ = collectorCluster_;
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.serviceName_ = serviceName_;
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.collectorHostname_ = collectorHostname_;
      }
    }
    // onBuilt marks the builder clean when it has a parent, so the next change notifies that
    // parent again.
    onBuilt();
    return result;
  }

  public final void resetFields() {
    // super.clear resets the unknown fields held by the base builder; zeroing the bits means a
    // following buildPartial copies nothing.
    super.clear();
    bitField = 0;
    collectorCluster_ = "";
    serviceName_ = "";
    collectorHostname_ = "";
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return DatadogConfigProto.internal_static_envoy_config_trace_v3_DatadogConfig_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return DatadogConfigProto.internal_static_envoy_config_trace_v3_DatadogConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(DatadogConfig.class, DatadogConfigBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DatadogConfig.getDefaultInstance();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only an actual DatadogConfig takes the typed path; any other message goes to the base
    // class's descriptor-driven merge.
    if (other instanceof DatadogConfig) {
      mergeFrom((DatadogConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(DatadogConfig other) {
    // Identity check against the shared default instance: merging it changes nothing, so the
    // method returns before touching state or firing onChanged.
    if (other == DatadogConfig.getDefaultInstance()) return;
    // A non-empty incoming string overwrites the current value and sets its bit, while an empty
    // one leaves value and bit untouched, so a merge never clears a field.
    if (!other.getCollectorCluster().isEmpty()) {
      collectorCluster_ = other.collectorCluster_;
      bitField |= 0x00000001;
      onChanged();
    }
    if (!other.getServiceName().isEmpty()) {
      serviceName_ = other.serviceName_;
      bitField |= 0x00000002;
      onChanged();
    }
    if (!other.getCollectorHostname().isEmpty()) {
      collectorHostname_ = other.collectorHostname_;
      bitField |= 0x00000004;
      onChanged();
    }
    // Unknown fields of the other message are appended to this builder's, so data under
    // unrecognised tags survives the merge.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Returns true unconditionally, so this builder never reports missing fields.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }

  public final void parseFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Dereferences the registry so a null argument fails at once with NullPointerException, before
    // any input is consumed.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by three, ORed with the wire type; 10 = (1 <<
        // 3) | 2 is field 1 length-delimited, 18 is field 2 and 26 is field 3, and tag 0 marks end
        // of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException; a
            // later occurrence of the same tag overwrites the earlier value.
            collectorCluster_ = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          }
          case 18: {
            serviceName_ = input.readStringRequireUtf8();
            bitField |= 0x00000002;
            break;
          }
          case 26: {
            collectorHostname_ = input.readStringRequireUtf8();
            bitField |= 0x00000004;
            break;
          }
          default: {
            // Unrecognised tags are kept as unknown fields; a false return signals an end-group
            // tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one, so callers see the
      // original I/O failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails part way, so fields already read stay in the builder and
      // listeners are still told of the change.
      onChanged();
    }
  }

  // Bits marking which fields have been set
  public int bitField;

  /**
   * Typed as Object; parsing stores a String here, and mergeFrom copies the other message's field
   * as it is.
   */
  public Object collectorCluster_ = "";

  public Object serviceName_ = "";

  public Object collectorHostname_ = "";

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
