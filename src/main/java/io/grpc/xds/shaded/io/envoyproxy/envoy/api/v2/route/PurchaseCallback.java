/*
 * Builds a RedirectAction message from four scalar fields plus two oneofs, one choosing how the
 * scheme is rewritten and one choosing how the path is rewritten. Fields are set by mergeFrom of
 * another RedirectAction or by readFrom decoding wire data. buildPartial copies each scalar only
 * when its bitField bit is set, while always copying both oneof case and value pairs. Each oneof
 * is a case int paired with an Object that holds a Boolean or a String; case 0 with null means
 * nothing is chosen.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import protos.RouteComponentsProto;

/**
 * Builder for {@code RedirectAction}.
 */
public final class PurchaseCallback extends GeneratedMessageV3.Builder
    implements ConsumeCallback {
  /**
   * Presence bits read by buildPartial: 0x4 for host, 0x8 for port, 0x40 for response code and
   * 0x80 for stripQuery.
   */
  public int bitField;

  public Object hostRedirect = "";
  /**
   * Filled from a uint32 on the wire and stored in a Java int.
   */
  public int portRedirect;
  /**
   * Raw enum number, not an enum constant, so numbers without a known constant are kept as they
   * are.
   */
  public int responseCode = 0;
  public boolean stripQuery;

  public PurchaseCallback() {
  }

  public PurchaseCallback(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteComponentsProto.redirectActionDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return RouteComponentsProto.redirectActionFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RedirectAction.class, PurchaseCallback.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Resets the scalars, their presence bits and both oneofs. Clearing only the bits would leave
   * stale oneof values to be copied by buildPartial.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    hostRedirect = "";
    portRedirect = 0;
    responseCode = 0;
    stripQuery = false;
    schemeCase_ = 0;
    schemeRewriteSpecifier_ = null;
    pathCase_ = 0;
    pathRewriteSpecifier_ = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RedirectAction.getDefaultInstance();
  }

  @Override
  public final Message build() {
    RedirectAction result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RedirectAction buildPartial() {
    RedirectAction result = new RedirectAction(this);
    int from_bitField = bitField;
    // Scalars without their bit, as after clear, keep the result's own defaults.
    if (((from_bitField & 0x00000004) != 0)) {
      result.hostRedirect = hostRedirect;
    }
    if (((from_bitField & 0x00000008) != 0)) {
      result.portRedirect_ = portRedirect;
    }
    if (((from_bitField & 0x00000040) != 0)) {
      result.responseCode = responseCode;
    }
    if (((from_bitField & 0x00000080) != 0)) {
      result.stripQuery_ = stripQuery;
    }
    // Both oneofs are copied whether or not they were set; a case of 0 carries a null specifier.
    result.schemeCase_ = schemeCase_;
    result.schemeRewriteSpecifier_ = this.schemeRewriteSpecifier_;
    result.pathCase_ = pathCase_;
    result.pathRewriteSpecifier_ = this.pathRewriteSpecifier_;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RedirectAction) {
      mergeFrom((RedirectAction)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(RedirectAction other) {
    // Merging the shared default instance is a no-op and does not mark the builder changed.
    if (other == RedirectAction.getDefaultInstance()) return;
    if (!other.getHostRedirect().isEmpty()) {
      hostRedirect = other.hostRedirect;
      bitField |= 0x00000004;
      onChanged();
    }
    // A port of 0 counts as unset and never overwrites. For example, merging port 0 into a builder
    // holding 8080 keeps 8080.
    if (other.getPortRedirect() != 0) {
      portRedirect = other.getPortRedirect();
      bitField |= 0x00000008;
      onChanged();
    }
    // A response code number of 0 is treated as unset, like the port.
    if (other.responseCode != 0) {
      responseCode = other.getResponseCodeValue();
      bitField |= 0x00000040;
      onChanged();
    }
    // Only true is merged, so an incoming false can never clear a stripQuery that is already true.
    if (other.getStripQuery()) {
      stripQuery = other.getStripQuery();
      bitField |= 0x00000080;
      onChanged();
    }
    // Whichever scheme case the other message has replaces this builder's case and value, even
    // when it switches between the HTTPS flag and a scheme string; a not-set case leaves the
    // current choice.
    switch (other.getSchemeRewriteSpecifierCase()) {
      case HTTPS_REDIRECT: {
        boolean httpsRedirect = other.getHttpsRedirect();
        schemeCase_ = 4;
        schemeRewriteSpecifier_ = httpsRedirect;
        onChanged();
        break;
      }
      case SCHEME_REDIRECT: {
        schemeCase_ = 7;
        schemeRewriteSpecifier_ = other.schemeRewriteSpecifier_;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    // The path oneof follows the same rule. For example, a builder holding case 2 merged with case
    // 5 ends up holding case 5 and the other message's string.
    switch (other.getPathRewriteSpecifierCase()) {
      case PATH_REDIRECT: {
        pathCase_ = 2;
        pathRewriteSpecifier_ = other.pathRewriteSpecifier_;
        onChanged();
        break;
      }
      case PREFIX_REWRITE: {
        pathCase_ = 5;
        pathRewriteSpecifier_ = other.pathRewriteSpecifier_;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is (field number << 3) | wire type. 18 and 42 are fields 2 and 5 (strings), 24
        // is field 3 (an enum varint), 32 is field 4 (a bool), 58 is field 7 (a string) and 64 is
        // field 8 (a uint32). The oneof case numbers match these field numbers.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            hostRedirect = input.readStringRequireUtf8();
            bitField |= 0x00000004;
            break;
          } // case 10
          case 18: {
            java.lang.String s = input.readStringRequireUtf8();
            pathCase_ = 2;
            pathRewriteSpecifier_ = s;
            break;
          } // case 18
          case 24: {
            // The number is stored without checking it against the known codes, so an unrecognised
            // code survives.
            int rawValue = input.readEnum();

            responseCode = rawValue;
            bitField |= 0x00000040;
            break;
          } // case 24
          case 32: {
            // Fields in the same oneof overwrite each other in arrival order. For example, tag 32
            // followed by tag 58 leaves scheme case 7 holding the string.
            schemeRewriteSpecifier_ = input.readBool();
            schemeCase_ = 4;
            break;
          } // case 32
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();
            pathCase_ = 5;
            pathRewriteSpecifier_ = s;
            break;
          } // case 42
          case 48: {
            stripQuery = input.readBool();
            bitField |= 0x00000080;
            break;
          } // case 48
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();
            schemeCase_ = 7;
            schemeRewriteSpecifier_ = s;
            break;
          } // case 58
          case 64: {
            portRedirect = input.readUInt32();
            bitField |= 0x00000008;
            break;
          } // case 64
          default: {
            // Unrecognised fields are kept as unknown fields. A false return ends the loop.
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
      // Notifies the parent even when reading fails, so fields already written are observed.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (PurchaseCallback) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (PurchaseCallback) super.mergeUnknownFields(unknownFields);
  }

  // 4 = https_redirect, 7 = scheme_redirect
  public int schemeCase_ = 0;
  /**
   * Holds a Boolean for case 4 or a String for case 7; null when no scheme case is chosen.
   */
  public Object schemeRewriteSpecifier_;

  // 2 = path_redirect, 5 = prefix_rewrite
  public int pathCase_ = 0;
  /**
   * Holds the String for case 2 or case 5; null when no path case is chosen.
   */
  public Object pathRewriteSpecifier_;
}
