/*
 * Builds a HeaderMap message from a repeated list of HeaderValue entries. The list lives either in
 * headers_, a plain List, or in headersBuilder_, a RepeatedFieldBuilderV3. Bit 0x1 of bitField0_
 * means headers_ is a private ArrayList this builder may change in place. While the bit is clear,
 * headers_ may be shared with a message or be unmodifiable, so the next change copies it first.
 * buildPartial freezes the list and hands that same list to the result, while mergeFrom and
 * readFields append to it.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderMap;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeaderMapBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  public HeaderMapBuilder() {
  }

  public HeaderMapBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public Message build() {
    HeaderMap result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public HeaderMap buildPartial() {
    HeaderMap result = new HeaderMap(this);
    if (this.headersBuilder_ == null) {
      if ((this.bitField0_ & 0x00000001) != 0) {
        // Wrapping the list as unmodifiable and clearing the bit lets the message and this builder
        // share one list; the builder's next edit copies it again.
        this.headers_ = Collections.unmodifiableList(this.headers_);
        this.bitField0_ &= 0xFFFFFFFE;
      }
      result.headers_ = this.headers_;
    } else {
      result.headers_ = this.headersBuilder_.build();
    }
    onBuilt();
    return result;
  }

  public void clearFields() {
    super.clear();
    this.bitField0_ = 0;
    if (this.headersBuilder_ == null) {
      // Resets to the shared empty list with the bit clear, so the first addition makes a fresh
      // copy.
      this.headers_ = Collections.emptyList();
    } else {
      this.headers_ = null;
      // With a nested builder, its contents are cleared in place and headers_ stays null.
      this.headersBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFE;
  }

  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.internal_static_envoy_config_core_v3_HeaderMap_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.internal_static_envoy_config_core_v3_HeaderMap_fieldAccessorTable
        .ensureFieldAccessorsInitialized(HeaderMap.class, HeaderMapBuilder.class);
  }

  public Message getDefaultInstanceForType() {
    return HeaderMap.getDefaultInstance();
  }

  public AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HeaderMap) {
      mergeFrom((HeaderMap)other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  public void mergeFrom(HeaderMap other) {
    if (other == HeaderMap.getDefaultInstance()) return;
    if (this.headersBuilder_ == null) {
      if (!other.headers_.isEmpty()) {
        // This builder holds no entries, so the incoming list is adopted without copying, and the
        // bit is cleared to mark it as shared.
        if (this.headers_.isEmpty()) {
          this.headers_ = other.headers_;
          this.bitField0_ &= 0xFFFFFFFE;
        } else {
          // Copy-on-write: a list that is not owned is copied into a new ArrayList before anything
          // is appended.
          if ((this.bitField0_ & 0x1) == 0) {
            this.headers_ = new ArrayList<>(this.headers_);
            this.bitField0_ |= 0x1;
          }
          // Existing entries come first; for example, 2 existing headers merged with 3 incoming
          // ones give 5.
          this.headers_.addAll(other.headers_);
        }
        onChanged();
      }
    } else if (!other.headers_.isEmpty()) {
      // An empty nested builder is discarded and the incoming list is adopted directly, the same
      // shortcut as in the plain-list path.
      if (this.headersBuilder_.isEmpty()) {
        this.headersBuilder_.dispose();
        this.headersBuilder_ = null;
        this.headers_ = other.headers_;
        this.bitField0_ &= 0xFFFFFFFE;
        // When HeaderMap.alwaysUseFieldBuilders is set, a new nested builder wraps the adopted
        // list and is told it does not own it, because the bit was just cleared.
        if (HeaderMap.alwaysUseFieldBuilders) {
          this.headersBuilder_ = new RepeatedFieldBuilderV3(this.headers_, (this.bitField0_ & 0x1) != 0, getParentForChildren(), isClean());
          this.headers_ = null;
        }
      } else {
        // The nested builder appends the incoming entries after its current ones.
        this.headersBuilder_.addAllMessages(other.headers_);
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    return true;
  }

  public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    readFields(input, extensionRegistry);
    return this;
  }

  /**
   * Tag 10 is field 1, a length-delimited HeaderValue. Each occurrence is appended, so entries
   * accumulate in stream order.
   */
  public void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Each entry is fully parsed as a standalone message before it is added to either
            // store.
            HeaderValue m = input.readMessage(HeaderValue.parser(), extensionRegistry);
            if (this.headersBuilder_ == null) {
              // Applies the same copy-on-write rule as mergeFrom before the in-place add.
              if ((this.bitField0_ & 0x1) == 0) {
                this.headers_ = new ArrayList<>(this.headers_);
                this.bitField0_ |= 0x1;
              }
              this.headers_.add(m);
              // Stops here so the entry is not also handed to the nested builder.
              break;
            }
            this.headersBuilder_.addMessage(m);
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  public int bitField0_;

  /**
   * Starts as the shared empty list, so the first append copies it.
   */
  public List headers_ = Collections.emptyList();

  /**
   * In the code shown, whenever this is non-null, headers_ is null and the entries live here.
   */
  public RepeatedFieldBuilderV3 headersBuilder_;

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (HeaderMapBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (HeaderMapBuilder)super.mergeUnknownFields(unknownFields);
  }
}
