/*
 * Assembles a ScopedRouteConfiguration.Key.Fragment, whose content is a one-of that is either
 * unset or a string key. typeCase_ names the active case (0 for unset, 1 for string key) and
 * stringKey_ holds its value. mergeFragment copies these from another message, mergeFromInput
 * reads them from wire data, and buildPartial copies both into the result unchanged. No presence
 * bits are kept; the case number alone says whether the key is set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class FragmentBuilder extends GeneratedMessageV3.Builder
    implements FragmentOrBuilder {
  /**
   * Active one-of case: 0 while unset, 1 after a string key is merged or parsed; the last key seen
   * wins.
   */
  public int typeCase_ = 0;
  /**
   * Value of the string-key case; it has meaning only while typeCase_ is 1.
   */
  public Object stringKey_;

  public FragmentBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public FragmentBuilder() {
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // Returns the one-of to unset and puts both fields back to their starting values.
    typeCase_ = 0;
    stringKey_ = null;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ui.h0_2.e;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ui.h0_2.f.ensureFieldAccessorsInitialized(ScopedRouteConfiguration.Key.Fragment.class, FragmentBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRouteConfiguration.Key.Fragment.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ScopedRouteConfiguration.Key.Fragment result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ScopedRouteConfiguration.Key.Fragment buildPartial() {
    ScopedRouteConfiguration.Key.Fragment result = new ScopedRouteConfiguration.Key.Fragment(this);
    // Both fields are copied unconditionally, so with typeCase_ 0 the result is an unset one-of.
    result.a = typeCase_;
    result.b = stringKey_;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScopedRouteConfiguration.Key.Fragment) {
      mergeFragment((ScopedRouteConfiguration.Key.Fragment) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFragment(ScopedRouteConfiguration.Key.Fragment other) {
    if (other == ScopedRouteConfiguration.Key.Fragment.getDefaultInstance()) return;
    // Only a set string key is copied; an unset one-of in other leaves this builder's case
    // untouched.
    switch (other.getTypeCase()) {
      case STRING_KEY: {
        typeCase_ = 1;
        stringKey_ = other.b;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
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
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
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
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); reading it selects the
          // string-key case, and a later occurrence replaces the earlier key.
          case 10: {
            java.lang.String s = input.readStringRequireUtf8();
            typeCase_ = 1;
            stringKey_ = s;
            break;
          } // case 10
          default: {
            // Other tags become unknown fields; an end-group tag makes parseUnknownField return
            // false, which stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a key read before an error still notifies the parent.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return super.mergeUnknownFields(set);
  }
}
