/*
 * Builds Filter messages that carry a name string and a one-of configuration holding either a
 * Struct or an Any. Values come in through wire parsing in readFrom, through merging another
 * Filter, or through nested field builders that are created on first use, and buildPartial copies
 * them into a new Filter. configTypeCase, configType and the two nested builders hold the one-of
 * together. Once a nested builder exists for a case, it owns that value and configType is set to
 * null. bitField bit 1 records whether name was set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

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

import java.io.IOException;

public final class FilterBuilder extends GeneratedMessageV3.Builder implements ListenerMessageOrBuilder {
  // Which config is set: 2 for a Struct config, 4 for an Any typed config, 0 for none
  public int configTypeCase;
  public GeneratedMessageV3 configType;
  /**
   * Bit 1 marks name as explicitly set, and buildPartial copies name only when that bit is on.
   */
  public int bitField;
  /**
   * Holds a String; it starts as the empty string and is reset to it.
   */
  public Object name;
  /**
   * Created by the first getConfigFieldBuilder call; from then on it holds the Struct value
   * instead of configType.
   */
  public SingleFieldBuilderV3 configBuilder;
  /**
   * Created by the first getTypedConfigFieldBuilder call; from then on it holds the Any value
   * instead of configType.
   */
  public SingleFieldBuilderV3 typedConfigBuilder;

  public FilterBuilder() {
    super();
    this.configTypeCase = 0;
    this.bitField = 0;
    this.name = "";
  }

  public FilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.configTypeCase = 0;
    this.bitField = 0;
    this.name = "";
  }

  /**
   * Existing nested builders are cleared rather than dropped, so later getter calls reuse them.
   */
  public final void resetFields() {
    super.clear();
    this.bitField = 0;
    this.name = "";
    if (this.configBuilder != null) {
      this.configBuilder.clear();
    }

    if (this.typedConfigBuilder != null) {
      this.typedConfigBuilder.clear();
    }

    this.configTypeCase = 0;
    this.configType = null;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (FilterBuilder)super.mergeUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (FilterBuilder)super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ListenerProto.FilterChainMatchProto.filterDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Filter.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Filter filter = this.buildPartial();
    if (filter.isInitialized()) {
      return filter;
    } else {
      throw AbstractMessage.Builder.newUninitializedMessageException(filter);
    }
  }

  @Override
  public final Filter buildPartial() {
    Filter filter = new Filter(this);
    int bits = this.bitField;
    // For example, bitField 1 copies name, while bitField 0 skips the copy.
    if (bits != 0 && (bits & 1) != 0) {
      filter.name = this.name;
    }

    // The plain configType is copied first and then replaced when the active case has a nested
    // builder, because configType is null in that state.
    filter.configTypeCase = this.configTypeCase;
    filter.configType = this.configType;
    SingleFieldBuilderV3 fieldBuilder;
    if (this.configTypeCase == 2 && this.configBuilder != null) {
      fieldBuilder = this.configBuilder;
      filter.configType = fieldBuilder.build();
    }

    if (this.configTypeCase == 4 && this.typedConfigBuilder != null) {
      fieldBuilder = this.typedConfigBuilder;
      filter.configType = fieldBuilder.build();
    }

    this.onBuilt();
    return filter;
  }

  public final void readFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // A null registry throws NullPointerException here, before any input is read.
    registry.getClass();
    boolean done = false;

    try {
      while(!done) {
        // A tag packs field number and wire type: 10 is field 1 length-delimited, 18 is field 2
        // and 34 is field 4; tag 0 means the input has ended.
        int tag = input.readTag();
        if (tag != 0) {
          if (tag == 10) {
            this.name = input.readStringRequireUtf8();
            this.bitField |= 1;
          } else if (tag == 18) {
            SingleFieldBuilderV3 configFieldBuilder = this.getConfigFieldBuilder();
            // Parsing merges into the nested builder, so a field 2 that appears twice is merged
            // with the earlier Struct.
            input.readMessage(configFieldBuilder.getBuilder(), registry);
            this.configTypeCase = 2;
          } else if (tag == 34) {
            SingleFieldBuilderV3 typedConfigFieldBuilder = this.getTypedConfigFieldBuilder();
            input.readMessage(typedConfigFieldBuilder.getBuilder(), registry);
            this.configTypeCase = 4;
          } else if (!super.parseUnknownField(input, registry, tag)) {
            done = true;
          }
        } else {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // This runs even when parsing fails, so fields read before the error stay in the builder and
      // the change is still signalled.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    this.readFrom(input, registry);
    return this;
  }

  public final SingleFieldBuilderV3 getConfigFieldBuilder() {
    if (this.configBuilder == null) {
      // The new builder is seeded with the current Struct only if the one-of already holds one;
      // otherwise it starts from the default Struct.
      if (this.configTypeCase != 2) {
        this.configType = Struct.getDefaultInstance();
      }

      this.configBuilder = new SingleFieldBuilderV3<>((Struct)this.configType,this.getParentForChildren(),this.isClean());
      this.configType = null;
    }

    // Requesting this builder switches the one-of to case 2 even if case 4 was active.
    this.configTypeCase = 2;
    this.onChanged();
    return this.configBuilder;
  }

  public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
    if (this.typedConfigBuilder == null) {
      if (this.configTypeCase != 4) {
        this.configType = Any.getDefaultInstance();
      }

      this.typedConfigBuilder = new SingleFieldBuilderV3<>((Any)this.configType,this.getParentForChildren(),this.isClean());
      this.configType = null;
    }

    // Requesting this builder switches the one-of to case 4 even if case 2 was active.
    this.configTypeCase = 4;
    this.onChanged();
    return this.typedConfigBuilder;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ListenerProto.FilterChainMatchProto.filterFieldAccessorTable.ensureFieldAccessorsInitialized(Filter.class, FilterBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof Filter) {
      this.mergeFromFilter((Filter)message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeFromFilter(Filter filter) {
    // Merging the default instance changes nothing, including unknown fields.
    if (filter == Filter.getDefaultInstance()) {
      return;
    }

    // An empty name in the source leaves the current name unchanged.
    if (!filter.getName().isEmpty()) {
      this.name = filter.name;
      this.bitField |= 1;
      this.onChanged();
    }

    switch(filter.getConfigTypeCase()) {
    case CONFIG: {
      Struct config = filter.getConfig();
      SingleFieldBuilderV3 configFieldBuilder = this.configBuilder;
      if (configFieldBuilder == null) {
        // When the case matches and the value is not the default, the two Structs are merged field
        // by field; otherwise the source Struct replaces whatever the one-of held, for example an
        // earlier Any.
        if (this.configTypeCase == 2 && this.configType != Struct.getDefaultInstance()) {
          this.configType = Struct.newBuilder((Struct)this.configType).mergeFrom(config).buildPartial();
        } else {
          this.configType = config;
        }

        this.onChanged();
      } else if (this.configTypeCase == 2) {
        configFieldBuilder.mergeFrom(config);
      } else {
        configFieldBuilder.setMessage(config);
      }

      this.configTypeCase = 2;
      break;
    }
    case TYPED_CONFIG: {
      Any typedConfig = filter.getTypedConfig();
      SingleFieldBuilderV3 typedConfigFieldBuilder = this.typedConfigBuilder;
      if (typedConfigFieldBuilder == null) {
        // This follows the same rule as for Struct: a non-default Any already held is passed with
        // the source to the helper call, and any other state takes the source Any directly.
        if (this.configTypeCase == 4 && this.configType != Any.getDefaultInstance()) {
          this.configType = com.google.android.gms.internal.measurement.a_2.f((Any)this.configType, typedConfig);
        } else {
          this.configType = typedConfig;
        }

        this.onChanged();
      } else if (this.configTypeCase == 4) {
        typedConfigFieldBuilder.mergeFrom(typedConfig);
      } else {
        typedConfigFieldBuilder.setMessage(typedConfig);
      }

      this.configTypeCase = 4;
      break;
    }
    default:
      break;
    }

    // Unknown fields from the source are merged in after the known fields are handled.
    super.mergeUnknownFields(filter.getUnknownFields());
    this.onChanged();
  }

}
