/*
 * Assembles a HealthCheck.CustomHealthCheck message from a name string and a oneof config that is
 * either a Struct (case 2) or an Any (case 3), with 0 meaning no case. Content arrives through
 * mergeFrom from another message or readFrom from a wire stream, and leaves through buildPartial
 * or build. The oneof content is held either as a plain message in value or inside a lazily
 * created SingleFieldBuilderV3. Once getConfigBuilder or getTypedConfigBuilder creates a builder,
 * it takes over the content and value is set to null.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import proto.HealthCheckDescriptors;

import java.io.IOException;

public final class CustomHealthCheckBuilder
    extends GeneratedMessageV3.Builder
    implements CustomHealthCheckOrBuilder {
  /**
   * Oneof selector: 0 none, 2 Struct config, 3 Any typed_config; every read of value depends on
   * it.
   */
  public int configTypeCase;

  /**
   * Holds the oneof content only while no nested builder exists for the active case; otherwise it
   * is null.
   */
  public GeneratedMessageV3 value;

  /**
   * Bit 0x1 records that name was set, which buildPartial checks before handing the name over.
   */
  public int bitField0;

  public Object name = "";

  public SingleFieldBuilderV3 configBuilder;

  public SingleFieldBuilderV3 typedConfigBuilder;

  /**
   * Always true, so build never rejects on this builder's own check.
   */
  public final boolean isInitialized() {
    return true;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return HealthCheckDescriptors.customHealthCheckDescriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return HealthCheckDescriptors.customHealthCheckFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            HealthCheck.CustomHealthCheck.class, CustomHealthCheckBuilder.class);
  }

  public CustomHealthCheckBuilder() {
    this.configTypeCase = 0;
  }

  public CustomHealthCheckBuilder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
    super(paramBuilderParent);
    this.configTypeCase = 0;
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Nested builders are emptied rather than dropped, so later getConfigBuilder calls reuse the
   * same objects; case 0 plus a null value leaves no oneof selected.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0 = 0;
    this.name = "";
    if (this.configBuilder != null)
      this.configBuilder.clear();
    if (this.typedConfigBuilder != null)
      this.typedConfigBuilder.clear();
    this.configTypeCase = 0;
    this.value = null;
  }

  public final Message getDefaultInstanceForType() {
    return HealthCheck.CustomHealthCheck.getDefaultInstance();
  }

  public final Message build() {
    HealthCheck.CustomHealthCheck customHealthCheck = buildPartial();
    if (!customHealthCheck.isInitialized())
      throw newUninitializedMessageException(customHealthCheck);
    return customHealthCheck;
  }

  public final HealthCheck.CustomHealthCheck buildPartial() {
    HealthCheck.CustomHealthCheck customHealthCheck = new HealthCheck.CustomHealthCheck(this);
    // The name reaches the new message only when bit 0x1 is set, for example after readFrom saw
    // tag 10 or mergeFrom copied a non-empty name.
    int i = this.bitField0;
    if (i != 0 &&
      (i & 0x1) != 0)
      customHealthCheck.c = this.name;
    // Case and plain value are copied first; if a builder exists for the active case, its build
    // result replaces value, which is null in that state.
    customHealthCheck.a = this.configTypeCase;
    customHealthCheck.b = this.value;
    if (this.configTypeCase == 2 && this.configBuilder != null)
      customHealthCheck.b = this.configBuilder.build();
    if (this.configTypeCase == 3 && this.typedConfigBuilder != null)
      customHealthCheck.b = this.typedConfigBuilder.build();
    onBuilt();
    return customHealthCheck;
  }

  public final AbstractMessage.Builder mergeFrom(Message paramMessage) {
    if (paramMessage instanceof HealthCheck.CustomHealthCheck)
      mergeFrom((HealthCheck.CustomHealthCheck)paramMessage);
    else
      super.mergeFrom(paramMessage);
    return this;
  }

  public final void mergeFrom(HealthCheck.CustomHealthCheck paramCustomHealthCheck) {
    if (paramCustomHealthCheck == HealthCheck.CustomHealthCheck.getDefaultInstance())
      return;
    // An empty name in the source never overwrites a name already set here.
    if (!paramCustomHealthCheck.getName().isEmpty()) {
      this.name = paramCustomHealthCheck.c;
      this.bitField0 |= 0x1;
      onChanged();
    }
    HealthCheck.CustomHealthCheck.ConfigTypeCase configTypeCase = paramCustomHealthCheck.getConfigTypeCase();
    switch (configTypeCase) {
      case CONFIG: {
        Struct config = paramCustomHealthCheck.getConfig();
        if (this.configBuilder == null) {
          // A Struct already stored for case 2 that is not the default is merged field by field;
          // any other state is replaced by the incoming Struct.
          if (this.configTypeCase == 2 && this.value != Struct.getDefaultInstance())
            this.value = Struct.newBuilder((Struct)this.value).mergeFrom(config).buildPartial();
          else
            this.value = config;
          onChanged();
        } else if (this.configTypeCase == 2) {
          this.configBuilder.mergeFrom(config);
        } else {
          this.configBuilder.setMessage(config);
        }
        this.configTypeCase = 2;
        break;
      }
      case TYPED_CONFIG: {
        Any typedConfig = paramCustomHealthCheck.getTypedConfig();
        if (this.typedConfigBuilder == null) {
          if (this.configTypeCase == 3 && this.value != Any.getDefaultInstance())
            this.value = com.google.android.gms.internal.measurement.a_2.f((Any)this.value, typedConfig);
          else
            this.value = typedConfig;
          onChanged();
        } else if (this.configTypeCase == 3) {
          this.typedConfigBuilder.mergeFrom(typedConfig);
        } else {
          this.typedConfigBuilder.setMessage(typedConfig);
        }
        this.configTypeCase = 3;
        break;
      }
    }
    // Unknown fields are merged after the known ones; a source whose oneof has no case leaves this
    // builder's oneof untouched.
    mergeUnknownFields(paramCustomHealthCheck.getUnknownFields());
    onChanged();
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException {
    readFrom(paramCodedInputStream, paramExtensionRegistryLite);
    return this;
  }

  public final void readFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (paramExtensionRegistryLite == null)
      throw new NullPointerException();
    boolean bool = false;
    try {
      while (!bool) {
        // Each tag is field number times 8 plus wire type 2: 10 is field 1, 18 field 2, 26 field
        // 3; 0 means the input is exhausted.
        int i = paramCodedInputStream
            .readTag();
        // tag 26 (typed_config) leaves the switch and is read below it
        switch (i) {
          default:
            // parseUnknownField returning false ends the loop, as with an end-group tag.
            if (!super.parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, i))
              bool = true;
            continue;
          case 0:
            bool = true;
            continue;
          case 10:
            this.name = paramCodedInputStream
              .readStringRequireUtf8();
            this.bitField0 |= 0x1;
            continue;
          case 18:
            // getConfigBuilder switches the oneof to case 2 before reading, so an earlier
            // typed_config held only in value is replaced, and repeated field 2 entries merge into
            // one Struct.
            paramCodedInputStream.readMessage(
                getConfigBuilder().getBuilder(), paramExtensionRegistryLite);
            this.configTypeCase = 2;
            continue;
          case 26:
            break;
        }
        paramCodedInputStream.readMessage(
            getTypedConfigBuilder().getBuilder(), paramExtensionRegistryLite);
        this.configTypeCase = 3;
      }
    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
      // A parse error that wraps an IOException is rethrown as that IOException.
      throw invalidProtocolBufferException.unwrapIOException();
    } finally {
      // Runs on failure too, so fields read before the error stay in the builder and listeners are
      // notified.
      onChanged();
    }
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
    return (CustomHealthCheckBuilder)super.setUnknownFields(paramUnknownFieldSet);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
    return (CustomHealthCheckBuilder)super.mergeUnknownFields(paramUnknownFieldSet);
  }

  /**
   * Seeds the builder with the current Struct only if case 2 is active, otherwise with the default
   * Struct. For example, with case 3 and an Any in value, the Any is dropped and an empty Struct
   * is used.
   */
  public final SingleFieldBuilderV3 getConfigBuilder() {
    if (this.configBuilder == null) {
      if (this.configTypeCase != 2)
        this.value = Struct.getDefaultInstance();
      this.configBuilder = new SingleFieldBuilderV3<>((Struct)this.value, getParentForChildren(), isClean());
      this.value = null;
    }
    this.configTypeCase = 2;
    onChanged();
    return this.configBuilder;
  }

  /**
   * Same as getConfigBuilder for the Any case, seeding from value only when case 3 is active.
   */
  public final SingleFieldBuilderV3 getTypedConfigBuilder() {
    if (this.typedConfigBuilder == null) {
      if (this.configTypeCase != 3)
        this.value = Any.getDefaultInstance();
      this.typedConfigBuilder = new SingleFieldBuilderV3<>((Any)this.value, getParentForChildren(), isClean());
      this.value = null;
    }
    this.configTypeCase = 3;
    onChanged();
    return this.typedConfigBuilder;
  }
}
