/*
 * Builds Tracing.Http messages from a name string and a oneof config whose only handled case is 3,
 * a typed config held as an Any. Values arrive through mergeHttp, which copies from another
 * message, or through mergeFromStream, which reads wire tags. buildPartial then copies them into a
 * new message. Bit 1 of bitField0_ marks the name as set. The typed config lives in typedConfig
 * until getTypedConfigFieldBuilder moves it into typedConfigBuilder, which then holds it alone.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.tracing.TracingOuterClass;

import java.io.IOException;

public final class ExtensionFilterBuilder extends GeneratedMessageV3.Builder
    implements ExtensionFilterOrBuilder {

  /**
   * Nulled once typedConfigBuilder takes over the value, so after that point only the field
   * builder carries the typed config.
   */
  public Any typedConfig;
  /**
   * buildPartial copies name only while bit 1 is on; merges and parsing turn it on.
   */
  public int bitField0_;
  public SingleFieldBuilderV3 typedConfigBuilder;
  // 3 is the oneof case of typed_config
  public int configTypeCase = 0;

  /**
   * Holds whatever other.name held when merged, or a UTF-8 String read from the stream.
   */
  public Object name = "";

  public ExtensionFilterBuilder() {
  }



  public ExtensionFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * The field builder is emptied but kept, so later merges and builds still go through it.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0_ = 0;
    this.name = "";
    SingleFieldBuilderV3 singleFieldBuilderV3 = this.typedConfigBuilder;
    if (singleFieldBuilderV3 != null) {
      singleFieldBuilderV3.clear();
    }

    this.configTypeCase = 0;
    this.typedConfig = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return TracingOuterClass.httpDescriptor;
  }


  @Override
  public final boolean isInitialized() {
    return true;
  }


  @Override
  public final Message build() {
    Tracing.Http httpFilter = this.buildPartial();
    if (httpFilter.isInitialized())
    {
      return httpFilter;
    }
    else
    {
      throw newUninitializedMessageException(httpFilter);
    }
  }

  @Override
  public final Tracing.Http buildPartial() {
    Tracing.Http http = new Tracing.Http(this);
    int from_bitField0_ = this.bitField0_;

    // Without bit 1 the new message keeps its own default name.
    if (this.bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
      http.name = this.name;
    }


    // The case and raw value are copied as they are; with case 3 and a live field builder, the
    // built Any replaces the raw value, which is null by then.
    http.configTypeCase_ = this.configTypeCase;
    http.configType = this.typedConfig;
    if (this.configTypeCase == 3 && this.typedConfigBuilder != null) {
      http.configType = this.typedConfigBuilder.build();
    }

    this.onBuilt();
    return http;
  }


  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (ExtensionFilterBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (ExtensionFilterBuilder)super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Tracing.Http) {
      this.mergeHttp((Tracing.Http)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeHttp(Tracing.Http other) {
    // Merging the shared default instance is a no-op and fires no change notification.
    if (other == Tracing.Http.getDefaultInstance()) {
      return;
    }

    // An empty name counts as unset, so it never overwrites a held name: with name "a" here and ""
    // in other, the name stays "a".
    if (!other.getName().isEmpty()) {
      this.name = other.name;
      this.bitField0_ |= 1;
      this.onChanged();
    }


    // Only the typed config case merges; any other case, or none, leaves this builder's oneof as
    // it was.
    switch(other.getConfigTypeCase()) {
      case TYPED_CONFIG:
        Any TypedConfig = other.getTypedConfig();
        if (this.typedConfigBuilder == null) {
          // With no field builder, an existing non-default value is combined with the incoming
          // Any; otherwise the incoming Any replaces it.
          if (configTypeCase == 3 && this.typedConfig != Any.getDefaultInstance()) {
            this.typedConfig = com.google.android.gms.internal.measurement.a_2.f(this.typedConfig,TypedConfig);
          } else {
            this.typedConfig = TypedConfig;
          }

          this.onChanged();
        } else if (this.configTypeCase == 3) {
          this.typedConfigBuilder.mergeFrom(TypedConfig);
        } else {
          this.typedConfigBuilder.setMessage(TypedConfig);
        }

        this.configTypeCase = 3;
        break;
      default:
        break;
    }

    this.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  /**
   * Tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 26 is field 3 with wire type 2; the
   * loop ends at tag 0 or when parseUnknownField rejects a tag.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry fails here with NullPointerException before any input is read.
    ExtensionRegistryLite extensionRegistry_ = (ExtensionRegistryLite)java.util.Objects.requireNonNull(extensionRegistry);
    boolean done_ = false;

    try {
      while(!done_) {
        int tag_ = input.readTag();
        switch(tag_) {
          case 0:
            done_ = true;
            break;
          case 10:
            this.name = input.readStringRequireUtf8();
            this.bitField0_ |= 1;
            break;
          case 26:
            // Parsing into the field builder merges repeated tag-26 entries into one Any.
            input.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), extensionRegistry_);
            this.configTypeCase = 3;
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry_, tag_)) {
              done_ = true;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields read before the error are still reported as changed.
      this.onChanged();
    }

  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    this.mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * If the oneof held another case, the new builder starts from the default Any, not the stale
   * value. Any call, even for reading, switches the oneof to case 3.
   */
  public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
    if (this.typedConfigBuilder == null) {
      if (this.configTypeCase != 3) {
        this.typedConfig = Any.getDefaultInstance();
      }

      this.typedConfigBuilder = new SingleFieldBuilderV3(
          this.typedConfig,
          this.getParentForChildren(), this.isClean()
      );
      // Dropped here so the field builder is the only holder of the value.
      this.typedConfig = null;
    }

    this.configTypeCase = 3;
    this.onChanged();
    return this.typedConfigBuilder;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Tracing.Http.getDefaultInstance();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized fills the reflective table on first use, tied to
    // Tracing.Http and this builder.
    return TracingOuterClass.httpFieldAccessorTable.ensureFieldAccessorsInitialized(
        Tracing.Http.class,
        ExtensionFilterBuilder.class
    );
  }
}
