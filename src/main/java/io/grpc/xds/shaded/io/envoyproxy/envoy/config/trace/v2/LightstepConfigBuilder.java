/*
 * Collects a Lightstep tracing config (collector cluster, access token file and a list of
 * propagation mode numbers) from merges or wire parsing, then builds an immutable LightstepConfig.
 * bitField0 is the state every method shares: bits 1 and 2 record which strings were set, and bit
 * 4 says the mode list is a private ArrayList that may be changed in place. buildPartial freezes
 * that list and clears bit 4, so the built message and the builder never share a mutable list, and
 * the next add copies it first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LightstepConfigBuilder
    extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // Bit 1: collector cluster set, bit 2: access token file set, bit 4: propagation modes list is mutable.
  public int bitField0;
  public Object collectorCluster;
  public Object accessTokenFile;
  /**
   * Holds raw enum numbers as Integers; nothing here checks them against the enum's named values.
   */
  public List propagationModes;

  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public void clearFields() {
    super.clear();
    bitField0 = 0;
    collectorCluster = "";
    accessTokenFile = "";
    // Starts as the shared empty list with bit 4 clear, so the first add copies it into an
    // ArrayList instead of modifying it.
    propagationModes = Collections.emptyList();
    this.bitField0 = this.bitField0 & (~4);
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return tj.f_2.a;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return tj.f_2.b.ensureFieldAccessorsInitialized(LightstepConfig.class, LightstepConfigBuilder.class);
  }

  @Override
  public Message getDefaultInstanceForType() {
    return LightstepConfig.getDefaultInstance();
  }

  @Override
  public Message build() {
    // buildPartial does the work; this only adds the check that throws if the result reports
    // itself uninitialized.
    LightstepConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public LightstepConfig buildPartial() {
    LightstepConfig result = new LightstepConfig(this);
    // Wraps the list read-only and clears bit 4, so later builder edits copy it rather than change
    // the list already handed to the result.
    if ((this.bitField0 & 4) != 0) {
      propagationModes = Collections.unmodifiableList(propagationModes);
      this.bitField0 = (this.bitField0 & (~4));
    }
    result.c = propagationModes;
    int bitField0 = this.bitField0;
    if (bitField0 != 0) {
      // A string is copied only when its bit is set; bits that were never set leave the result's
      // value untouched.
      if ((bitField0 & 0x00000001) != 0) {
        result.a = collectorCluster;
      }
      if ((bitField0 & 0x00000002) != 0) {
        result.b = accessTokenFile;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (LightstepConfigBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (LightstepConfigBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof LightstepConfig) {
      mergeFrom((LightstepConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeFrom(LightstepConfig other) {
    // Merging the default instance returns at once and does not merge its unknown fields.
    if (other == LightstepConfig.getDefaultInstance()) {
      return;
    }
    // An empty string counts as unset, so it never overwrites: "a" merged with "" stays "a".
    if (!other.getCollectorCluster().isEmpty()) {
      collectorCluster = other.a;
      this.bitField0 |= 0x00000001;
      onChanged();
    }
    if (!other.getAccessTokenFile().isEmpty()) {
      accessTokenFile = other.b;
      this.bitField0 |= 0x00000002;
      onChanged();
    }
    // An empty local list just adopts the other list without copying, with bit 4 cleared so a
    // later add copies first; otherwise the lists are appended, so [1] merged with [2,3] gives
    // [1,2,3].
    if (!other.c.isEmpty()) {
      if (propagationModes.isEmpty()) {
        propagationModes = other.c;
        this.bitField0 = (this.bitField0 & (~4));
      } else {
        ensurePropagationModesMutable();
        propagationModes.addAll(other.c);
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry fails before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          // A tag is (field << 3) | wireType, so 10 is field 1 as a length-delimited string and 18
          // is field 2.
          case 10: {
            collectorCluster = input.readStringRequireUtf8();
            bitField0 |= 0x00000001;
            break;
          }
          case 18: {
            accessTokenFile = input.readStringRequireUtf8();
            bitField0 |= 0x00000002;
            break;
          }
          // 24 is field 3 as a single varint, giving one mode per tag.
          case 24: {
            int rawValue = input.readEnum();
            ensurePropagationModesMutable();
            propagationModes.add(rawValue);
            break;
          }
          // 26 is field 3 length-delimited (packed): pushLimit confines reads to length bytes, so
          // length 2 with bytes 01 02 adds 1, then 2, and popLimit restores the outer limit.
          case 26: {
            // Packed repeated enum values
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
            while(input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              ensurePropagationModesMutable();
              propagationModes.add(rawValue);
            }
            input.popLimit(oldLimit);
            break;
          }
          default: {
            // parseUnknownField returning false (such as at an end-group tag) stops parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one is wrapped inside the parse exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error stay set and the change is
      // still reported.
      onChanged();
    }
  }

  public LightstepConfigBuilder() {
    collectorCluster = "";
    accessTokenFile = "";
    propagationModes = Collections.emptyList();
  }

  /**
   * The parent passed to super is the one onChanged notifies of edits.
   */
  public LightstepConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    collectorCluster = "";
    accessTokenFile = "";
    propagationModes = Collections.emptyList();
  }

  /**
   * Copy-on-write: the list is copied into an ArrayList once, and bit 4 then skips copying until a
   * build or merge clears it.
   */
  public void ensurePropagationModesMutable() {
    if ((bitField0 & 0x00000004) == 0) {
      propagationModes = new ArrayList<Integer>(propagationModes);
      bitField0 |= 0x00000004;
    }
  }
}
