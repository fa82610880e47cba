/*
 * Accumulates a binary-log client header's metadata, method name, authority and timeout, either by
 * merging another ClientHeader or by parsing wire data, then produces a ClientHeader from whatever
 * was set. presenceBits records which of the four fields were set, and buildPartial copies only
 * those into the result. Metadata and timeout each live either in a plain message field or in a
 * lazily created SingleFieldBuilderV3. Once that field builder exists it holds the value and the
 * plain field is nulled. Each mutation is followed by onChanged so any parent builder is notified.
 */
package binarylog.builders;

import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.Message;

import io.grpc.binarylog.v1.ClientHeader;
import io.grpc.binarylog.v1.Metadata;

/**
 * Builder for {@link ClientHeader}, the header sent from a client.
 */
public  final class ClientHeaderBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<ClientHeaderBuilder> implements
    ClientHeaderOrBuilder {
  
  /**
   * Bits for explicitly set fields: 0x1 metadata, 0x2 method name, 0x4 authority, 0x8 timeout;
   * buildPartial consults only these bits, not the field values.
   */
  public int presenceBits;
  /**
   * Holds the metadata only while metadataBuilder is null; getMetadataFieldBuilder moves it into
   * the builder and sets this to null.
   */
  public Metadata metadata;
  public com.google.protobuf.SingleFieldBuilderV3<
      Metadata, MetadataBuilder, MetadataOrBuilder> metadataBuilder;
  
  /**
   * Typed Object because mergeHeader assigns the header's stored methodName_ field as is, not the
   * result of getMethodName.
   */
  public java.lang.Object methodName = "";
  
  public java.lang.Object authority = "";
  
  /**
   * Same split as metadata: meaningful only while timeoutBuilder is null.
   */
  public Duration timeout;
  public com.google.protobuf.SingleFieldBuilderV3<
      Duration, Duration.Builder, DurationOrBuilder> timeoutBuilder;

  public ClientHeaderBuilder() {
    
  }

  public ClientHeaderBuilder(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    
  }

  /**
   * Merge the specified header into this builder
   *
   * @param header A ClientHeader of type ClientHeader
   */
  public void mergeHeader(ClientHeader header) {
    // Identity check against the default instance, so merging the default returns before touching
    // any bits or calling onChanged.
    if (header == ClientHeader.getDefaultInstance()) {
      return;
    }
    
    if (header.hasMetadata()) {
      Metadata headerMetadata = header.getMetadata();
      // With no field builder yet, a previously set non-default metadata is merged into through a
      // newly created builder; otherwise the incoming metadata simply replaces the plain field.
      if (metadataBuilder == null) {
        if (((presenceBits & 0x00000001) != 0) &&
          metadata != null &&
          metadata != Metadata.getDefaultInstance()) {
          presenceBits |= 0x00000001;
          onChanged();
          getMetadataFieldBuilder().getBuilder().mergeHeader(headerMetadata);
        } else {
          metadata = headerMetadata;
        }
      } else {
        // Once a field builder exists it owns the value, so the merge must go through it.
        metadataBuilder.mergeFrom(headerMetadata);
      }
      presenceBits |= 0x00000001;
      onChanged();
    }
    
    // An empty method name is treated as absent and never overwrites a value already held here;
    // the same holds for authority below.
    if (!header.getMethodName().isEmpty()) {
      methodName = header.methodName_;
      presenceBits |= 0x00000002;
      onChanged();
    }
    
    if (!header.getAuthority().isEmpty()) {
      authority = header.authority_;
      presenceBits |= 0x00000004;
      onChanged();
    }
    // Timeout follows the same merge-or-replace rule as metadata.
    if (header.hasTimeout()) {
      Duration headerTimeout = header.getTimeout();
      if (timeoutBuilder == null) {
        if (((presenceBits & 0x00000008) != 0) &&
          timeout != null && timeout != Duration.getDefaultInstance()) {
          presenceBits |= 0x00000008;
          onChanged();
          getTimeoutFieldBuilder().getBuilder().mergeFrom(headerTimeout);
        } else {
          timeout = headerTimeout;
        }
      } else {
        timeoutBuilder.mergeFrom(headerTimeout);
      }
      presenceBits |= 0x00000008;
      onChanged();
    }
    // Unknown fields of the merged header are carried over as well.
    this.mergeUnknownFields(header.getUnknownFields());
    onChanged();
  }

  /** 
   * Construct the ClientHeader instance built with the specified values and using the builder 
   * values.
   * 
   * @return ClientHeader
   */ 
  public Message build()  {
    // Differs from buildPartial only in throwing when the result reports itself uninitialized.
    ClientHeader result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  /**
   * Construct the ClientHeader instance built with the specified values and using the builder 
   * values. Only the fields that were set are copied into the instance.
   * 
   * @return ClientHeader
   */ 
  @Override
  public ClientHeader buildPartial() {
    ClientHeader result = new ClientHeader(this);
    // When no bit is set, the result keeps whatever the ClientHeader constructor gave it.
    int from_bitField0_ = presenceBits;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        // Reads from the field builder when one was created, because creating it nulled the plain
        // field.
        result.metadata_ = metadataBuilder == null
            ? metadata
            : metadataBuilder.build();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.methodName_ = methodName;
      }
      if ((from_bitField0_ & 0x00000004) != 0) {
        result.authority_ = authority;
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        result.timeout_ = timeoutBuilder == null
            ? timeout
            : timeoutBuilder.build();
      }
    }
    onBuilt();
    return result;
  }
  /**
   * Remove all the values
   */
  public void clearFields() {
    // super.clear resets base-builder state such as unknown fields before each field here is
    // reset.
    super.clear();
    presenceBits = 0;
    metadata = null;
    if (metadataBuilder != null) {
      // dispose detaches the child builder from this parent before the reference is dropped.
      metadataBuilder.dispose();
      metadataBuilder = null;
    }
    methodName = "";
    
    authority = "";
    
    timeout = null;
    if (timeoutBuilder != null) {
      timeoutBuilder.dispose();
      timeoutBuilder = null;
    }
  }

  /**
   * Remove all the values
   */
  @Override
  public ClientHeaderBuilder clear() {
    clearFields();
    return this;
  }

  /**
   * Returns builder for metadata
   * 
   * @return Returns builder for metadata
   */
  public com.google.protobuf.SingleFieldBuilderV3<Metadata, MetadataBuilder, MetadataOrBuilder> 
		getMetadataFieldBuilder() {
    // Created on first use from the current plain value, or from the default instance if none; the
    // plain field is then nulled so the builder is the only holder.
    if (metadataBuilder == null) {
      metadataBuilder = new com.google.protobuf.SingleFieldBuilderV3<Metadata, 
    	  MetadataBuilder, MetadataOrBuilder>(
              metadata == null ? Metadata.getDefaultInstance() : metadata,
              getParentForChildren(), isClean());
      metadata = null;
    }
    return metadataBuilder;
  }

  /**
   * Returns builder for timeout
   * 
   * @return Returns builder for timeout
   */
  public com.google.protobuf.SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>
      getTimeoutFieldBuilder() {
    if (timeoutBuilder == null) {
      timeoutBuilder = new com.google.protobuf.SingleFieldBuilderV3<Duration,
          Duration.Builder, DurationOrBuilder>(
              timeout == null ? Duration.getDefaultInstance() : timeout,
              getParentForChildren(), isClean());
      timeout = null;
    }
    return timeoutBuilder;
  }

  /**
   * Parse the data for each of the fields
   * 
   * @param stream input stream
   * @param extensionRegistry extension registry
   */
  public void parseFields(
      com.google.protobuf.CodedInputStream stream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A protobuf tag is the field number shifted left by 3, ORed with the wire type, and 0
        // means end of input. For example, 10 = 1<<3|2 is field 1, length-delimited; 18, 26 and 34
        // are fields 2, 3 and 4.
        int tag = stream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Reading into the field builder merges repeated occurrences instead of replacing
            // earlier ones.
            stream.readMessage(getMetadataFieldBuilder().getBuilder(), extensionRegistry);
            presenceBits |= 0x00000001;
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws on invalid UTF-8 instead of storing it.
            methodName = stream.readStringRequireUtf8();
            presenceBits |= 0x00000002;
            break;
          }
          case 26: {
            authority = stream.readStringRequireUtf8();
            presenceBits |= 0x00000004;
            break;
          }
          case 34: {
            stream.readMessage(getTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            presenceBits |= 0x00000008;
            break;
          }
          default: {
            // parseUnknownField keeps unrecognised fields and returns false on an end-group tag,
            // which ends the loop.
            if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException if the protobuf exception wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, since fields and bits may already be partly updated.
      onChanged();
    }
  }

  @Override
  public Message getDefaultInstanceForType() {
    return ClientHeader.getDefaultInstance();
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
    // The descriptor is held as a static in CorsPolicyBuilder.
    return CorsPolicyBuilder.clientHeaderDescriptor;
  }

  @Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CorsPolicyBuilder.clientHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(
        ClientHeader.class, ClientHeaderBuilder.class);
  }

  @Override
  public boolean isInitialized() {
    // Reports initialized unconditionally; no field is checked.
    return true;
  }

  @Override
  public ClientHeaderBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Wire parsing reuses parseFields.
    parseFields(input, extensionRegistry);
    return this;
  }

  @Override
  public ClientHeaderBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final ClientHeaderBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Merge data to this instance
   * 
   * @param other message to merge
   * @return instance of ClientHeaderBuilder
   */
  @Override
  public ClientHeaderBuilder mergeFrom(Message other) {
    // A ClientHeader gets the typed field-by-field merge; any other message falls back to the base
    // class's generic merge.
    if (other instanceof ClientHeader) {
      mergeHeader((ClientHeader) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

}
