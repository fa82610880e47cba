/*
 * Builds AsyncDataSource messages whose specifier is a one-of holding either a local DataSource or
 * a RemoteDataSource, with specifierCase recording which one is active (0 unset, 1 local, 2
 * remote). The active message lives in value until getLocalFieldBuilder or getRemoteFieldBuilder
 * is called; from then on the matching nested field builder owns it and value is null. Input
 * arrives through mergeFrom, either from another message via mergeSource or from the wire via
 * readFrom. buildPartial then reads the case and whichever holder is live to produce the message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class AsyncDataSourceBuilder
    extends GeneratedMessageV3.Builder
    implements MessageOrBuilder
{
  // 0 = not set, 1 = local, 2 = remote
  public int specifierCase = 0;
  /**
   * Holds the active specifier message, a DataSource or a RemoteDataSource matching specifierCase,
   * while no field builder exists for that case; it is set to null once a field builder takes it
   * over.
   */
  public GeneratedMessageV3 value;
  /**
   * Created on first use by getLocalFieldBuilder; once non-null it holds the local message instead
   * of value, and resetFields only clears it, so the same instance is reused afterwards.
   */
  public SingleFieldBuilderV3 localBuilder;
  /**
   * Counterpart of localBuilder for the remote case, created by getRemoteFieldBuilder.
   */
  public SingleFieldBuilderV3 remoteBuilder;

  public AsyncDataSourceBuilder() {}

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public AsyncDataSourceBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreProtos.AsyncDataSourceProto.asyncDataSourceDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreProtos.AsyncDataSourceProto.asyncDataSourceFieldAccessorTable.ensureFieldAccessorsInitialized(
        AsyncDataSource.class, AsyncDataSourceBuilder.class);
  }

  /**
   * Same result as buildPartial, except that a message reporting itself uninitialized is rejected
   * with an exception instead of returned.
   */
  @Override
  public final Message build() {
    final AsyncDataSource result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.resetFields();
    return this;
  }

  /**
   * Nested builders are cleared rather than dropped, and value and the case go back to unset, so a
   * following buildPartial yields a message with no specifier.
   */
  public final void resetFields() {
    super.clear();
    if (this.localBuilder != null) {
      this.localBuilder.clear();
    }
    
    if (this.remoteBuilder != null) {
      this.remoteBuilder.clear();
    }
    
    this.specifierCase = 0;
    this.value = null;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return AsyncDataSource.getDefaultInstance();
  }

  @Override
  public final AsyncDataSource buildPartial() {
    final AsyncDataSource result = new AsyncDataSource(this);
    result.specifierCase = this.specifierCase;
    // The stored value is copied first; when the active case has a live field builder, that
    // builder's output replaces it, and since value is null in that state, skipping the override
    // would leave the specifier null.
    result.specifier = this.value;
    if (this.specifierCase == 1) {
      if (this.localBuilder != null) {
        result.specifier = this.localBuilder.build();
      }
    }
    
    if (this.specifierCase == 2) {
      if (this.remoteBuilder != null) {
        result.specifier = this.remoteBuilder.build();
      }
    }
    
    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message message) {
    if (message instanceof AsyncDataSource) {
      this.mergeSource((AsyncDataSource)message);
    }
    else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeSource(final AsyncDataSource source) {
    // The shared default instance has nothing to merge, so it is skipped by identity; an empty but
    // distinct message still runs through the switch and merges its unknown fields.
    if (source == AsyncDataSource.getDefaultInstance()) {
      return;
    }
    // A source whose case is not set matches neither branch, so only its unknown fields are
    // merged.
    switch (source.getSpecifierCase()) {
      case LOCAL: {
        final DataSource local = source.getLocal();
        if (this.localBuilder == null) {
          // Merging into an existing non-default local message combines the two field by field; in
          // any other state the incoming message simply replaces value, e.g. value holding a
          // remote message and a local source leaves value local with the case switched to 1.
          if (this.specifierCase == 1 && this.value != DataSource.getDefaultInstance()) {
            final DataSourceBuilder builder = DataSource.newBuilder((DataSource)this.value);
            builder.mergeDataSource(local);
            this.value = builder.buildPartial();
          }
          else {
            this.value = local;
          }
          this.onChanged();
        }
        else if (this.specifierCase == 1) {
          this.localBuilder.mergeFrom(local);
        }
        else {
          this.localBuilder.setMessage(local);
        }
        this.specifierCase = 1;
        break;
      }
      case REMOTE: {
        final RemoteDataSource remote = source.getRemote();
        if (this.remoteBuilder == null) {
          if (this.specifierCase == 2 && this.value != RemoteDataSource.getDefaultInstance()) {
            final CoreProtos.RemoteDataSourceBuilder builder = RemoteDataSource.newBuilder((RemoteDataSource)this.value);
            builder.mergeRemoteDataSource(remote);
            this.value = builder.buildPartial();
          }
          else {
            this.value = remote;
          }
          this.onChanged();
        }
        else if (this.specifierCase == 2) {
          this.remoteBuilder.mergeFrom(remote);
        }
        else {
          this.remoteBuilder.setMessage(remote);
        }
        this.specifierCase = 2;
        break;
      }
    }
    // Unknown fields are merged for every non-default source, including one with no specifier set.
    this.mergeUnknownFields((UnknownFieldSet)source.getUnknownFields());
    this.onChanged();
  }

  /**
   * The new builder is seeded with the current local message, or with the default instance if
   * another case was active, and then owns it, so value is nulled; any call switches the case to
   * local, even one made only to read.
   */
  public final SingleFieldBuilderV3 getLocalFieldBuilder() {
    if (this.localBuilder == null) {
      if (this.specifierCase != 1) {
        this.value = DataSource.getDefaultInstance();
      }
      this.localBuilder = new SingleFieldBuilderV3((DataSource)this.value, this.getParentForChildren(), this.isClean());
      this.value = null;
    }
    this.specifierCase = 1;
    this.onChanged();
    return this.localBuilder;
  }

  /**
   * Mirror of getLocalFieldBuilder for the remote case; calling it makes remote the active case,
   * and a local message held in value at that moment is discarded.
   */
  public final SingleFieldBuilderV3 getRemoteFieldBuilder() {
    if (this.remoteBuilder == null) {
      if (this.specifierCase != 2) {
        this.value = RemoteDataSource.getDefaultInstance();
      }
      this.remoteBuilder = new SingleFieldBuilderV3((RemoteDataSource)this.value, this.getParentForChildren(), this.isClean());
      this.value = null;
    }
    this.specifierCase = 2;
    this.onChanged();
    return this.remoteBuilder;
  }

  /**
   * Reads tagged fields until end of input (tag 0) or a tag that parseUnknownField declines, such
   * as an end-group tag; fields it does not recognise are kept as unknown fields.
   */
  public final void readFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            continue;
          }
          default: {
            if (super.parseUnknownField(input, extensionRegistry, tag)) {
              continue;
            }
            done = true;
            continue;
          }
          // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, the length-delimited local message,
          // read straight into the nested builder so a repeated occurrence merges into the first;
          // tag 18 is field 2, the remote message.
          case 10: {
            input.readMessage(this.getLocalFieldBuilder().getBuilder(), extensionRegistry);
            this.specifierCase = 1;
            continue;
          }
          case 18: {
            input.readMessage(this.getRemoteFieldBuilder().getBuilder(), extensionRegistry);
            this.specifierCase = 2;
            continue;
          }
        }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying I/O failure when the parse error wraps one, otherwise the parse
      // error itself.
      throw e.unwrapIOException();
    }
    finally {
      // Runs even when parsing fails, so a parent is told of any fields read before the error.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    this.readFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (AsyncDataSourceBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (AsyncDataSourceBuilder)super.mergeUnknownFields(unknownFields);
  }
}
