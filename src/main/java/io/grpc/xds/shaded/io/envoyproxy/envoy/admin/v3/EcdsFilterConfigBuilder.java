/*
 * Builds EcdsFilterConfig messages from a version string, an Any-wrapped filter, a last-updated
 * Timestamp, an update-failure state and a client status enum number. Each field has a bit in
 * bitField that records it was set, and buildPartial copies only flagged fields into the new
 * message. Each message field is held either as a plain value or, once its
 * internalGet…FieldBuilder method has run, inside a SingleFieldBuilderV3 that takes over the value
 * and nulls the plain field. Values arrive by merging another message, where present fields
 * overwrite or merge into this one, or by reading protobuf wire tags from a CodedInputStream.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import admin.state.ConfigDumpProto;
import admin.state.EcdsFilterConfigOrBuilder;
import configdump.UpdateFailureStateBuilder;

import java.io.IOException;

public final class EcdsFilterConfigBuilder extends GeneratedMessageV3.Builder
    implements EcdsFilterConfigOrBuilder {

  /**
   * Presence bits: 0x1 versionInfo_, 0x2 ecdsFilter_, 0x4 lastUpdated_, 0x8 errorState_, 0x10
   * clientStatus_; merging and parsing set them and buildPartial reads them.
   */
  public int bitField;
  /**
   * Declared as Object; reset and parsing store Strings, while merging copies the other message's
   * stored value as it is.
   */
  public java.lang.Object versionInfo_ = "";

  /**
   * Meaningful only while ecdsFilterBuilder is null; once that builder exists it owns the value
   * and this field is null.
   */
  public Any ecdsFilter_;
  public SingleFieldBuilderV3 ecdsFilterBuilder;

  public Timestamp lastUpdated_;
  public SingleFieldBuilderV3 lastUpdatedBuilder;

  public UpdateFailureState errorState_;
  public SingleFieldBuilderV3 errorStateBuilder;

  /**
   * Raw wire number of the enum, kept as an int; 0 is the default and is never copied in by a
   * merge.
   */
  public int clientStatus_ = 0;
  /**
   * Used when this builder is nested in a parent builder, which then hears of edits through
   * onChanged.
   */
  public EcdsFilterConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public EcdsFilterConfigBuilder() {
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigDumpProto.ecdsFilterConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(EcdsConfigDump.EcdsFilterConfig.class, io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.EcdsFilterConfigBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Disposes each nested builder so it detaches from this one; with bitField at 0, a later
   * buildPartial copies nothing and the message keeps its defaults.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    versionInfo_ = "";
    ecdsFilter_ = null;
    if (ecdsFilterBuilder != null) {
      ecdsFilterBuilder.dispose();
      ecdsFilterBuilder = null;
    }
    lastUpdated_ = null;
    if (lastUpdatedBuilder != null) {
      lastUpdatedBuilder.dispose();
      lastUpdatedBuilder = null;
    }
    errorState_ = null;
    if (errorStateBuilder != null) {
      errorStateBuilder.dispose();
      errorStateBuilder = null;
    }
    clientStatus_ = 0;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigDumpProto.ecdsFilterConfigDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return EcdsConfigDump.EcdsFilterConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    EcdsConfigDump.EcdsFilterConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final EcdsConfigDump.EcdsFilterConfig buildPartial() {
    EcdsConfigDump.EcdsFilterConfig result = new EcdsConfigDump.EcdsFilterConfig(this);
    // Snapshot of the presence bits; zero skips every copy. Example: after parsing only tags 10
    // and 40, bitField is 0x11, so only versionInfo_ and clientStatus_ reach the result.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.versionInfo_ = versionInfo_;
      }
      if (((from_bitField & 0x00000002) != 0)) {
        // A live nested builder holds the current value, so it is built here; otherwise the plain
        // field is used.
        result.ecdsFilter_ = ecdsFilterBuilder == null ? ecdsFilter_ : (Any) ecdsFilterBuilder.build();
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.lastUpdated_ = lastUpdatedBuilder == null ? lastUpdated_ : (Timestamp) lastUpdatedBuilder.build();
      }
      if (((from_bitField & 0x00000008) != 0)) {
        result.errorState_ = errorStateBuilder == null ? errorState_ : (UpdateFailureState) errorStateBuilder.build();
      }
      if (((from_bitField & 0x00000010) != 0)) {
        result.clientStatus_ = clientStatus_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the typed merge below; any other Message goes through the reflective
    // merge in the superclass.
    if (other instanceof EcdsConfigDump.EcdsFilterConfig) {
      mergeFrom((EcdsConfigDump.EcdsFilterConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(EcdsConfigDump.EcdsFilterConfig other) {
    // Identity check against the default instance, which has nothing to merge.
    if (other == EcdsConfigDump.EcdsFilterConfig.getDefaultInstance()) return;
    // An empty string counts as unset, so it never overwrites a version already held here.
    if (!other.getVersionInfo().isEmpty()) {
      versionInfo_ = other.versionInfo_;
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasEcdsFilter()) {
      Any ecdsFilter = other.getEcdsFilter();
      // If this builder already holds a non-default filter, the incoming one is merged field by
      // field through a nested builder; otherwise the reference is simply replaced. Example:
      // holding filter A with bit 0x2 set and merging B creates a builder seeded with A, then
      // merges B into it.
      if (ecdsFilterBuilder == null) {
        if (((bitField & 0x00000002) != 0) &&
          ecdsFilter_ != null &&
          ecdsFilter_ != Any.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((Any.Builder) internalGetEcdsFilterFieldBuilder().getBuilder()).mergeFrom(ecdsFilter);
        } else {
          ecdsFilter_ = ecdsFilter;
        }
      } else {
        ecdsFilterBuilder.mergeFrom(ecdsFilter);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    if (other.hasLastUpdated()) {
      Timestamp lastUpdated = other.getLastUpdated();
      if (lastUpdatedBuilder == null) {
        if (((bitField & 0x00000004) != 0) &&
          lastUpdated_ != null &&
          lastUpdated_ != Timestamp.getDefaultInstance()) {
          bitField |= 0x00000004;
          onChanged();
          ((Timestamp.Builder) internalGetLastUpdatedFieldBuilder().getBuilder()).mergeFrom(lastUpdated);
        } else {
          lastUpdated_ = lastUpdated;
        }
      } else {
        lastUpdatedBuilder.mergeFrom(lastUpdated);
      }
      bitField |= 0x00000004;
      onChanged();
    }
    if (other.hasErrorState()) {
      UpdateFailureState errorState = other.getErrorState();
      if (errorStateBuilder == null) {
        if (((bitField & 0x00000008) != 0) &&
          errorState_ != null &&
          errorState_ != UpdateFailureState.getDefaultInstance()) {
          bitField |= 0x00000008;
          onChanged();
          ((UpdateFailureStateBuilder) internalGetErrorStateFieldBuilder().getBuilder()).mergeFrom(errorState);
        } else {
          errorState_ = errorState;
        }
      } else {
        errorStateBuilder.mergeFrom(errorState);
      }
      bitField |= 0x00000008;
      onChanged();
    }
    // Zero means unset, so only a nonzero status overwrites the current one.
    if (other.clientStatus_ != 0) {
      clientStatus_ = other.getClientStatusValue();
      bitField |= 0x00000010;
      onChanged();
    }
    // Unknown fields carried by the other message are merged in as well.
    this.mergeUnknownFields(other.getUnknownFields());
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
    mergeFields(input, extensionRegistry);
    return this;
  }

  public final void mergeFields(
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
        // A tag is the field number shifted left by 3 OR the wire type, e.g. 18 is field 2
        // length-delimited (2<<3|2) and 40 is field 5 varint (5<<3|0).
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          case 10: {
            versionInfo_ = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Reads into the nested builder, so a field that occurs more than once is merged into
            // one message rather than replaced.
            input.readMessage(
                internalGetEcdsFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000002;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                internalGetLastUpdatedFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000004;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                internalGetErrorStateFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000008;
            break;
          } // case 34
          case 40: {
            clientStatus_ = input.readEnum();
            bitField |= 0x00000010;
            break;
          } // case 40
          default: {
            // parseUnknownField keeps unrecognised fields and returns false on an end-group tag,
            // which ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Reports the underlying IOException rather than the protobuf wrapper when one caused the
      // failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent still learns of fields read before the error.
      onChanged();
    } // finally
  }

  /**
   * Creates the builder lazily, seeded with the current value or the default, then nulls the plain
   * field so the builder is the only holder.
   */
  public final SingleFieldBuilderV3 internalGetEcdsFilterFieldBuilder() {
    if (ecdsFilterBuilder == null) {
      Any value = ecdsFilter_ == null ? Any.getDefaultInstance() : ecdsFilter_;
      ecdsFilterBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      ecdsFilter_ = null;
    }
    return ecdsFilterBuilder;
  }

  public final SingleFieldBuilderV3 internalGetErrorStateFieldBuilder() {
    if (errorStateBuilder == null) {
      UpdateFailureState value = errorState_ == null ? UpdateFailureState.getDefaultInstance() : errorState_;
      errorStateBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      errorState_ = null;
    }
    return errorStateBuilder;
  }

  public final SingleFieldBuilderV3 internalGetLastUpdatedFieldBuilder() {
    if (lastUpdatedBuilder == null) {
      Timestamp value = lastUpdated_ == null ? Timestamp.getDefaultInstance() : lastUpdated_;
      lastUpdatedBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      lastUpdated_ = null;
    }
    return lastUpdatedBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (EcdsFilterConfigBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (EcdsFilterConfigBuilder) super.mergeUnknownFields(unknownFields);
  }

}
