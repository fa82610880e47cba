/*
 * Collects field values for a HttpConnectionManager.ProxyStatusConfig message, either by merging
 * another message or by reading protobuf wire data, and then copies them into a new message in
 * buildPartial. Each of the four boolean fields records its presence in a bit of bitField0. The
 * proxy name is a oneof, kept as a case number plus one shared Object slot. Merging and parsing
 * set the same bits, so buildPartial copies exactly the booleans that either path touched. The
 * oneof is copied whatever its state.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Descriptors;

import java.io.IOException;

public  final class m_2 extends
    com.google.protobuf.GeneratedMessageV3.Builder<m_2> implements
    n_2 {
  /**
   * Presence bits: 0x1 removeDetails_, 0x2 removeConnectionTerminationDetails_, 0x4
   * removeResponseFlags_, 0x8 setRecommendedResponseCode_; the proxy name oneof has no bit here.
   */
  public int bitField0;

  /**
   * Which oneof member proxyName holds: 0 for none, 5 for a Boolean node-id flag, 6 for a literal
   * name; every writer in this class changes the case and the value together.
   */
  public int proxyNameCase = 0;
  public java.lang.Object proxyName;

  public boolean removeDetails_ ;
  public boolean removeConnectionTerminationDetails_ ;
  public boolean removeResponseFlags_ ;
  public boolean setRecommendedResponseCode_ ;

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ak.h_2.m;
  }

  @Override
  public final FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ak.h_2.n
            .ensureFieldAccessorsInitialized(
                HttpConnectionManager.ProxyStatusConfig.class, m_2.class);
  }

  public m_2() {

  }

  public m_2(
      BuilderParent parent) {
    super(parent);

  }

  // Resets every field, including the proxy name oneof, to its default.
  public final void b() {
    super.clear();
    bitField0 = 0;
    removeDetails_ = false;

    removeConnectionTerminationDetails_ = false;

    removeResponseFlags_ = false;

    setRecommendedResponseCode_ = false;

    proxyNameCase = 0;
    proxyName = null;
  }

  @Override
  public final m_2 clear() {
    b();
    return this;
  }

  @Override
  public final HttpConnectionManager.ProxyStatusConfig getDefaultInstanceForType() {
    return HttpConnectionManager.ProxyStatusConfig.getDefaultInstance();
  }

  @Override
  public final HttpConnectionManager.ProxyStatusConfig build() {
    HttpConnectionManager.ProxyStatusConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HttpConnectionManager.ProxyStatusConfig buildPartial() {
    HttpConnectionManager.ProxyStatusConfig result =
        new HttpConnectionManager.ProxyStatusConfig(this);
    // Each boolean is copied only if its bit is set, so fields never set keep the new message's
    // own values; e.g. bitField0 = 0x5 (0b0101) copies only removeDetails_ and
    // removeResponseFlags_.
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.removeDetails_ = removeDetails_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.removeConnectionTerminationDetails_ = removeConnectionTerminationDetails_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.removeResponseFlags_ = removeResponseFlags_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.setRecommendedResponseCode_ = setRecommendedResponseCode_;
      }
    }
    // The oneof is copied unconditionally, including case 0 with a null value, so a builder with
    // no proxy name yields a message with none.
    result.proxyNameCase_ = proxyNameCase;
    result.proxyName = this.proxyName;
    onBuilt();
    return result;
  }

  @Override
  public final m_2 mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof HttpConnectionManager.ProxyStatusConfig) {
      mergeFrom((HttpConnectionManager.ProxyStatusConfig)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final void mergeFrom(HttpConnectionManager.ProxyStatusConfig other) {
    // Merging from the shared default instance is skipped entirely, unknown fields included.
    if (other == HttpConnectionManager.ProxyStatusConfig.getDefaultInstance()) return;
    // A false value in other counts as unset, so a merge can turn a flag on but never back off.
    if (other.getRemoveDetails() != false) {
      removeDetails_ = other.getRemoveDetails();
      bitField0 |= 0x00000001;
      onChanged();
    }
    if (other.getRemoveConnectionTerminationDetails() != false) {
      removeConnectionTerminationDetails_ = other.getRemoveConnectionTerminationDetails();
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (other.getRemoveResponseFlags() != false) {
      removeResponseFlags_ = other.getRemoveResponseFlags();
      bitField0 |= 0x00000004;
      onChanged();
    }
    if (other.getSetRecommendedResponseCode() != false) {
      setRecommendedResponseCode_ = other.getSetRecommendedResponseCode();
      bitField0 |= 0x00000008;
      onChanged();
    }
    // If other has a proxy name, it replaces ours whichever member we held; if other's case is
    // unset, no branch matches and ours is kept.
    switch (other.getProxyNameCase()) {
      case USE_NODE_ID: {
        boolean useNodeId = other.getUseNodeId();
        proxyNameCase = 5;
        proxyName = useNodeId;
        onChanged();
        break;
      }
      case LITERAL_PROXY_NAME: {
        proxyNameCase = 6;
        // Takes the stored object directly rather than through a getter, so other's representation
        // is kept as is.
        proxyName = other.proxyName;
        onChanged();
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
  public final m_2 mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    e(input, extensionRegistry);
    return this;
  }

  // Reads fields from the stream until the end of input or a tag that stops parsing.
  public final void e(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is field number << 3 | wire type; readTag returns 0 at the end of input, which
        // ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 8 = field 1 as a varint, and 16, 24 and 32 are fields 2 to 4; a repeated field
          // overwrites the earlier value, so the last occurrence wins.
          case 8: {
            removeDetails_ = input.readBool();
            bitField0 |= 0x00000001;
            break;
          } // case 8
          case 16: {
            removeConnectionTerminationDetails_ = input.readBool();
            bitField0 |= 0x00000002;
            break;
          } // case 16
          case 24: {
            removeResponseFlags_ = input.readBool();
            bitField0 |= 0x00000004;
            break;
          } // case 24
          case 32: {
            setRecommendedResponseCode_ = input.readBool();
            bitField0 |= 0x00000008;
            break;
          } // case 32
          // 40 = field 5 as a varint; it selects the node-id member and replaces any literal name
          // read earlier.
          case 40: {
            proxyName = input.readBool();
            proxyNameCase = 5;
            break;
          } // case 40
          // 50 = 6 << 3 | 2, field 6 length-delimited; invalid UTF-8 makes readStringRequireUtf8
          // throw.
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();
            proxyNameCase = 6;
            proxyName = s;
            break;
          } // case 50
          default: {
            // Unrecognized tags are kept as unknown fields; false means an end-group tag, which
            // ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException if there is one; fields read before the failure stay in
      // the builder.
      throw e.unwrapIOException();
    } finally {
      // Runs on success and on failure, so any parent builder is notified of the fields already
      // applied.
      onChanged();
    } // finally
  }

  @Override
  public final m_2 setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final m_2 mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
