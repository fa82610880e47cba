/*
 * Builds QueryParameter messages from two string fields, a key and a value, with bits 0x01 and
 * 0x02 of bitField0_ recording which were set. Values come from another QueryParameter through
 * mergeFrom, or from the wire through parseFields. buildPartial then copies only the set fields
 * into a new QueryParameter, and clear resets both strings to empty.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QueryParameter;

import java.io.IOException;

/**
 * Builder for {@link QueryParameter}.
 */
public final class QueryParameterBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  // 0x01 key set, 0x02 value set
  public int bitField0_;

  /**
   * Typed Object: parsing stores a String here, while mergeFrom copies whatever the other message
   * keeps in its own field.
   */
  public Object key_ = "";
  public Object value_ = "";

  public QueryParameterBuilder() {
  }

  @Override
  public final QueryParameter buildPartial() {
    QueryParameter parameter = new QueryParameter(this);
    // Only fields whose bit is set are copied. For example, after parsing only tag 10, bitField0_
    // is 0x01, so the message's value is left as its constructor set it.
    int fromBitField0 = bitField0_;
    if (fromBitField0 != 0) {
      if ((fromBitField0 & 0x00000001) != 0) {
        parameter.a = key_;
      }
      if ((fromBitField0 & 0x00000002) != 0) {
        parameter.b = value_;
      }
    }
    onBuilt();
    return parameter;
  }

  /**
   * Resets all fields
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    key_ = "";
    value_ = "";
  }

  @Override
  public final Message build() {
    QueryParameter parameter = buildPartial();
    if (!parameter.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(parameter);
    }
    return parameter;
  }

  public final void mergeFrom(QueryParameter other) {
    // An empty key or value in the other message never clears ours. For example, if ours has key
    // "a" and the other's getKey() is empty, "a" is kept.
    if (other == QueryParameter.getDefaultInstance()) {
      return;
    }
    if (!other.getKey().isEmpty()) {
      // The other message's stored field is taken directly rather than through getKey(), keeping
      // whatever form it holds.
      key_ = other.a;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (!other.getValue().isEmpty()) {
      value_ = other.b;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 0 means the end of
        // input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, which
            // the catch below unwraps when it wraps an IOException.
            key_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            value_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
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
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a key already read before the error still marks this builder as
      // changed.
      onChanged();
    } // finally
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return QueryParameter.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return QueryParameterDescriptors.queryParameterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return QueryParameterDescriptors.queryParameterFieldAccessorTable
        .ensureFieldAccessorsInitialized(QueryParameter.class, QueryParameterBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    // Returns true without checking either field.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (QueryParameterBuilder) super.setUnknownFields(unknownFields);
  }

  public QueryParameterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (QueryParameterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A QueryParameter uses the field-aware merge; other message types use the base class's
    // generic merge.
    if (other instanceof QueryParameter) {
      mergeFrom((QueryParameter) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
