/*
 * Builds a listener filter message from a name, an optional filter-disabled predicate, and a oneof
 * config that holds either a Struct or an Any. Values come in through mergeFilter, which copies
 * from another message, or mergeFromStream, which parses wire data, and buildPartial assembles the
 * message from what is stored. Each message field is held in a plain value field until its lazy
 * getter creates a SingleFieldBuilderV3, which then owns the value; the merge and build paths
 * check which holder is live. bitField0_ records which plain fields were set and configTypeCase_
 * records the active oneof branch, so each must change together with the value it describes.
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

public final class ListenerFilterBuilder extends GeneratedMessageV3.Builder
    implements ListenerFilterChainOrBuilder {
  /**
   * Oneof selector: 0 means no config, 2 means the config is a Struct and 3 means it is an Any;
   * the numbers match the wire field numbers read in mergeFromStream.
   */
  public int configTypeCase_ = 0;
  /**
   * Holds the active oneof message only while no field builder exists for that branch; the field
   * builder getters move it into their builder and set this to null.
   */
  public GeneratedMessageV3 configValue_;
  /**
   * Presence bits: 0x1 marks that name_ was set and 0x8 that the filter-disabled predicate was
   * set; buildPartial copies only fields whose bit is on.
   */
  public int bitField0_;

  public Object name_ = "";

  /**
   * Once created, owns the Struct branch value in place of configValue_.
   */
  public SingleFieldBuilderV3 configBuilder_;

  public SingleFieldBuilderV3 typedConfigBuilder_;

  /**
   * Used only until getFilterDisabledFieldBuilder creates filterDisabledBuilder_, after which it
   * stays null and the builder holds the predicate.
   */
  public ListenerFilterChainMatchPredicate filterDisabledValue_;
  public SingleFieldBuilderV3 filterDisabledBuilder_;

  public ListenerFilterBuilder() {}

  public ListenerFilterBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }

  /**
   * The oneof builders are cleared but kept, while the filter-disabled builder is disposed and
   * dropped, so its next access rebuilds it from the default instance.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    name_ = "";
    if (configBuilder_ != null) {
      configBuilder_.clear();
    }
    if (typedConfigBuilder_ != null) {
      typedConfigBuilder_.clear();
    }
    filterDisabledValue_ = null;
    if (filterDisabledBuilder_ != null) {
      filterDisabledBuilder_.dispose();
      filterDisabledBuilder_ = null;
    }
    // Resetting the case after clearing makes buildPartial report no config even though
    // configBuilder_ or typedConfigBuilder_ may still exist.
    configTypeCase_ = 0;
    configValue_ = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ListenerProto.FilterChainMatchProto.listenerFilterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ListenerProto.FilterChainMatchProto.listenerFilterAccessorTable
        .ensureFieldAccessorsInitialized(ListenerFilter.class, ListenerFilterBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ListenerFilter.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ListenerFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ListenerFilter buildPartial() {
    ListenerFilter result = new ListenerFilter(this);
    // With no bit set, neither the name nor the predicate is copied into the result.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.c = name_;
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        // Prefer the live builder's output, because once the getter has run filterDisabledValue_
        // is null.
        result.d =
            filterDisabledBuilder_ == null
                ? filterDisabledValue_
                : (ListenerFilterChainMatchPredicate) filterDisabledBuilder_.build();
      }
    }
    // The raw oneof value is copied first, then replaced by the builder's output for cases 2 and 3
    // when a builder exists; after parsing tag 18, configValue_ is null and the Struct comes from
    // configBuilder_.
    result.a = configTypeCase_;
    result.b = this.configValue_;
    if (configTypeCase_ == 2) {
      if (configBuilder_ != null) {
        result.b = configBuilder_.build();
      }
    }
    if (configTypeCase_ == 3) {
      if (typedConfigBuilder_ != null) {
        result.b = typedConfigBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ListenerFilter) {
      mergeFilter((ListenerFilter) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFilter(ListenerFilter other) {
    // Merging the shared default instance is an identity-checked no-op, skipping even the unknown
    // fields and onChanged.
    if (other == ListenerFilter.getDefaultInstance()) return;
    // An empty name in other never overwrites a name already set here.
    if (!other.getName().isEmpty()) {
      name_ = other.c;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasFilterDisabled()) {
      ListenerFilterChainMatchPredicate value = other.getFilterDisabled();
      // Without a builder, a stored non-default predicate is merged field by field through a newly
      // created builder; if nothing, null or the default is stored, other's predicate simply
      // replaces it.
      if (filterDisabledBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)
            && filterDisabledValue_ != null
            && filterDisabledValue_ != ListenerFilterChainMatchPredicate.getDefaultInstance()) {
          bitField0_ |= 0x00000008;
          onChanged();
          ((ListenerFilterChainMatchPredicateBuilder) getFilterDisabledFieldBuilder()
              .getBuilder())
              .mergePredicate(value);
        } else {
          filterDisabledValue_ = value;
        }
      } else {
        filterDisabledBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    // Same branch merges into the stored value; a different branch or none replaces it. With a
    // Struct stored (case 2) and other carrying typed config, the Any is stored, the case becomes
    // 3 and the Struct is dropped.
    switch (other.getConfigTypeCase()) {
      case CONFIG:
        {
          Struct value = other.getConfig();
          if (configBuilder_ == null) {
            // A stored default Struct would merge to the same result as value itself, so value is
            // taken directly.
            if (configTypeCase_ == 2 && configValue_ != Struct.getDefaultInstance()) {
              configValue_ = Struct.newBuilder((Struct) configValue_).mergeFrom(value).buildPartial();
            } else {
              configValue_ = value;
            }
            onChanged();
          } else {
            if (configTypeCase_ == 2) {
              configBuilder_.mergeFrom(value);
            } else {
              configBuilder_.setMessage(value);
            }
          }
          configTypeCase_ = 2;
          break;
        }
      case TYPED_CONFIG:
        {
          Any value = other.getTypedConfig();
          if (typedConfigBuilder_ == null) {
            if (configTypeCase_ == 3 && configValue_ != Any.getDefaultInstance()) {
              configValue_ =
                  com.google.android.gms.internal.measurement.a_2.f((Any) configValue_, value);
            } else {
              configValue_ = value;
            }
            onChanged();
          } else {
            if (configTypeCase_ == 3) {
              typedConfigBuilder_.mergeFrom(value);
            } else {
              typedConfigBuilder_.setMessage(value);
            }
          }
          configTypeCase_ = 3;
          break;
        }
      default:
        {
          break;
        }
    }
    // Unknown fields of other are merged last, after all known fields.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until tag 0 (end of input) or until the unknown-field handler returns false, ending
   * the loop.
   */
  public final void mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Throws NullPointerException for a null registry before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by 3, or'ed with the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 = field 1 << 3 | wire type 2 (length-delimited): the name, read as a string
          // that must be valid UTF-8.
          case 10:
            {
              name_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            }
          // Tag 18 = field 2, length-delimited: parsed straight into the Struct builder; a later
          // tag 26 switches the oneof to 3.
          case 18:
            {
              input.readMessage(getConfigFieldBuilder().getBuilder(), extensionRegistry);
              configTypeCase_ = 2;
              break;
            }
          case 26:
            {
              input.readMessage(getTypedConfigFieldBuilder().getBuilder(), extensionRegistry);
              configTypeCase_ = 3;
              break;
            }
          // Tag 34 = field 4, length-delimited: repeated occurrences merge into the same predicate
          // builder.
          case 34:
            {
              input.readMessage(getFilterDisabledFieldBuilder().getBuilder(), extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            }
          default:
            {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one caused the parse error.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent builder is notified of the partial data.
      onChanged();
    }
  }

  /**
   * Seeds the builder from configValue_ only when case 2 is active, otherwise from an empty
   * Struct; either way the oneof becomes case 2, so calling it selects the config branch even if
   * nothing is written.
   */
  public final SingleFieldBuilderV3 getConfigFieldBuilder() {
    if (configBuilder_ == null) {
      if (!(configTypeCase_ == 2)) {
        configValue_ = Struct.getDefaultInstance();
      }
      configBuilder_ =
          new SingleFieldBuilderV3<>(
              (Struct) configValue_, getParentForChildren(), isClean());
      configValue_ = null;
    }
    configTypeCase_ = 2;
    onChanged();
    return configBuilder_;
  }

  /**
   * Same pattern as the Struct getter, for the Any branch and case 3.
   */
  public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
    if (typedConfigBuilder_ == null) {
      if (!(configTypeCase_ == 3)) {
        configValue_ = Any.getDefaultInstance();
      }
      typedConfigBuilder_ =
          new SingleFieldBuilderV3<>(
              (Any) configValue_, getParentForChildren(), isClean());
      configValue_ = null;
    }
    configTypeCase_ = 3;
    onChanged();
    return typedConfigBuilder_;
  }

  /**
   * Unlike the oneof getters this sets no presence bit; mergeFromStream and mergeFilter set 0x8
   * themselves.
   */
  public final SingleFieldBuilderV3 getFilterDisabledFieldBuilder() {
    if (filterDisabledBuilder_ == null) {
      ListenerFilterChainMatchPredicate value =
          filterDisabledValue_ == null
              ? ListenerFilterChainMatchPredicate.getDefaultInstance()
              : filterDisabledValue_;
      filterDisabledBuilder_ =
          new SingleFieldBuilderV3<>(
              value, getParentForChildren(), isClean());
      filterDisabledValue_ = null;
    }
    return filterDisabledBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ListenerFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ListenerFilterBuilder) super.setUnknownFields(unknownFields);
  }
}
