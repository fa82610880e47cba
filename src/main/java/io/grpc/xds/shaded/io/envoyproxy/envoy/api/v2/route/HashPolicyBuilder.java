/*
 * Accumulates a RouteAction.HashPolicy: a terminal flag plus a one-of specifier that is a header,
 * cookie, connection-properties, query-parameter or filter-state message. The one-of lives either
 * as a plain message in specifierValue or, once a nested builder has been requested, inside that
 * member's SingleFieldBuilderV3. policySpecifierCase_ names the active member. Values arrive
 * through mergeHashPolicy or from wire data in mergeFromStream. buildPartial copies the flag, the
 * case and the active value, taking the value from the nested builder when one exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Builder for {@link RouteAction.HashPolicy}. */
public final class HashPolicyBuilder
    extends GeneratedMessageV3.Builder
    implements FragmentBuilder {
  public HashPolicyBuilder() {
  }

  public HashPolicyBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearAllFields();
    return this;
  }

  /**
   * Resets everything to the empty state. Nested builders are emptied rather than dropped, so a
   * later get...FieldBuilder call reuses the same object. Case 0 with a null specifierValue means
   * no one-of member is set.
   */
  public final void clearAllFields() {
    super.clear();
    terminal_ = false;
    bitField0_ = 0;
    if (headerBuilder_ != null) {
      headerBuilder_.clear();
    }
    if (cookieBuilder_ != null) {
      cookieBuilder_.clear();
    }
    if (connectionPropertiesBuilder_ != null) {
      connectionPropertiesBuilder_.clear();
    }
    if (queryParameterBuilder_ != null) {
      queryParameterBuilder_.clear();
    }
    if (filterStateBuilder_ != null) {
      filterStateBuilder_.clear();
    }
    policySpecifierCase_ = 0;
    specifierValue = null;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return routeproto.RouteComponentsProto.hashPolicyDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteAction.HashPolicy.getDefaultInstance();
  }

  @Override
  public final Message build() {
    RouteAction.HashPolicy result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RouteAction.HashPolicy buildPartial() {
    RouteAction.HashPolicy result = new RouteAction.HashPolicy(this);
    // Bit 0x20 records that terminal_ was set; without it the result keeps its own default.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.terminal_ = terminal_;
      }
    }
    // The plain value is copied first, and for the active case a nested builder, when present,
    // supersedes it, because get...FieldBuilder moves the value into the builder and leaves
    // specifierValue null. Example: after getCookieFieldBuilder(), the case is 2 and
    // specifierValue is null, so only the cookieBuilder_.build() branch supplies the cookie.
    result.policySpecifierCase_ = policySpecifierCase_;
    result.specifierValue = this.specifierValue;
    if (policySpecifierCase_ == 1 &&
        headerBuilder_ != null) {
      result.specifierValue = headerBuilder_.build();
    }
    if (policySpecifierCase_ == 2 &&
        cookieBuilder_ != null) {
      result.specifierValue = cookieBuilder_.build();
    }
    if (policySpecifierCase_ == 3 &&
        connectionPropertiesBuilder_ != null) {
      result.specifierValue = connectionPropertiesBuilder_.build();
    }
    if (policySpecifierCase_ == 5 &&
        queryParameterBuilder_ != null) {
      result.specifierValue = queryParameterBuilder_.build();
    }
    if (policySpecifierCase_ == 6 &&
        filterStateBuilder_ != null) {
      result.specifierValue = filterStateBuilder_.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return routeproto.RouteComponentsProto.hashPolicyFieldAccessorTable
        .ensureFieldAccessorsInitialized(RouteAction.HashPolicy.class, HashPolicyBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (HashPolicyBuilder) super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (HashPolicyBuilder) super.mergeUnknownFields(set);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RouteAction.HashPolicy) {
      mergeHashPolicy((RouteAction.HashPolicy)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * The default instance is detected by identity and skipped. terminal is copied only when true,
   * since false is the proto3 default. For the one-of, a member of the same kind as the current
   * one is merged field by field, while a different kind replaces it. For example, merging a
   * Cookie into a builder holding a Header moves the case from 1 to 2, so the built message no
   * longer carries the header.
   */
  public final void mergeHashPolicy(RouteAction.HashPolicy other) {
    if (other == RouteAction.HashPolicy.getDefaultInstance()) return;
    if (other.getTerminal() != false) {
      terminal_ = other.getTerminal();
      bitField0_ |= 0x00000020;
      onChanged();
    }
    switch (other.getPolicySpecifierCase()) {
      case HEADER: {
        RouteAction.HashPolicy.Header header = other.getHeader();
        if (headerBuilder_ == null) {
          // Without a nested builder, the incoming header is merged into a copy of the current one
          // only when case 1 is already active and holds a non-default value; otherwise it is
          // stored directly.
          if (policySpecifierCase_ == 1
              && specifierValue != RouteAction.HashPolicy.Header.getDefaultInstance()) {
            HashPolicyHeaderBuilder headerValueBuilder =
                RouteAction.HashPolicy.Header.newBuilder((RouteAction.HashPolicy.Header) specifierValue);
            headerValueBuilder.mergeHeader(header);
            specifierValue = headerValueBuilder.buildPartial();
          } else {
            specifierValue = header;
          }
          onChanged();
        } else if (policySpecifierCase_ == 1) {
          headerBuilder_.mergeFrom(header);
        } else {
          headerBuilder_.setMessage(header);
        }
        policySpecifierCase_ = 1;
        break;
      }
      // Same pattern as HEADER, for case 2.
      case COOKIE: {
        RouteAction.HashPolicy.Cookie cookie = other.getCookie();
        if (cookieBuilder_ == null) {
          if (policySpecifierCase_ == 2
              && specifierValue != RouteAction.HashPolicy.Cookie.getDefaultInstance()) {
            CookieBuilder cookieValueBuilder =
                RouteAction.HashPolicy.Cookie.newBuilder((RouteAction.HashPolicy.Cookie) specifierValue);
            cookieValueBuilder.mergeCookie(cookie);
            specifierValue = cookieValueBuilder.buildPartial();
          } else {
            specifierValue = cookie;
          }
          onChanged();
        } else if (policySpecifierCase_ == 2) {
          cookieBuilder_.mergeFrom(cookie);
        } else {
          cookieBuilder_.setMessage(cookie);
        }
        policySpecifierCase_ = 2;
        break;
      }
      // Same pattern as HEADER, for case 3.
      case CONNECTION_PROPERTIES: {
        RouteAction.HashPolicy.ConnectionProperties connectionProperties = other.getConnectionProperties();
        if (connectionPropertiesBuilder_ == null) {
          if (policySpecifierCase_ == 3
              && specifierValue != RouteAction.HashPolicy.ConnectionProperties.getDefaultInstance()) {
            ConnectionPropertiesBuilder connectionPropertiesValueBuilder =
                RouteAction.HashPolicy.ConnectionProperties.newBuilder(
                    (RouteAction.HashPolicy.ConnectionProperties) specifierValue);
            connectionPropertiesValueBuilder.mergeConnectionProperties(connectionProperties);
            specifierValue = connectionPropertiesValueBuilder.buildPartial();
          } else {
            specifierValue = connectionProperties;
          }
          onChanged();
        } else if (policySpecifierCase_ == 3) {
          connectionPropertiesBuilder_.mergeFrom(connectionProperties);
        } else {
          connectionPropertiesBuilder_.setMessage(connectionProperties);
        }
        policySpecifierCase_ = 3;
        break;
      }
      // Same pattern as HEADER, for case 5.
      case QUERY_PARAMETER: {
        RouteAction.HashPolicy.QueryParameter queryParameter = other.getQueryParameter();
        if (queryParameterBuilder_ == null) {
          if (policySpecifierCase_ == 5
              && specifierValue != RouteAction.HashPolicy.QueryParameter.getDefaultInstance()) {
            QueryParameterBuilder queryParameterValueBuilder =
                RouteAction.HashPolicy.QueryParameter.newBuilder(
                    (RouteAction.HashPolicy.QueryParameter) specifierValue);
            queryParameterValueBuilder.mergeQueryParameter(queryParameter);
            specifierValue = queryParameterValueBuilder.buildPartial();
          } else {
            specifierValue = queryParameter;
          }
          onChanged();
        } else if (policySpecifierCase_ == 5) {
          queryParameterBuilder_.mergeFrom(queryParameter);
        } else {
          queryParameterBuilder_.setMessage(queryParameter);
        }
        policySpecifierCase_ = 5;
        break;
      }
      // Same pattern as HEADER, for case 6.
      case FILTER_STATE: {
        RouteAction.HashPolicy.FilterState filterState = other.getFilterState();
        if (filterStateBuilder_ == null) {
          if (policySpecifierCase_ == 6
              && specifierValue != RouteAction.HashPolicy.FilterState.getDefaultInstance()) {
            FilterStateBuilder filterStateValueBuilder =
                RouteAction.HashPolicy.FilterState.newBuilder(
                    (RouteAction.HashPolicy.FilterState) specifierValue);
            filterStateValueBuilder.mergeFilterState(filterState);
            specifierValue = filterStateValueBuilder.buildPartial();
          } else {
            specifierValue = filterState;
          }
          onChanged();
        } else if (policySpecifierCase_ == 6) {
          filterStateBuilder_.mergeFrom(filterState);
        } else {
          filterStateBuilder_.setMessage(filterState);
        }
        policySpecifierCase_ = 6;
        break;
      }
      // If other has no one-of member set, this builder's one-of stays as it was.
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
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
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * A protobuf tag is the field number shifted left three bits plus the wire type. So 10 is field
   * 1 with wire type 2 (length-delimited), and 32 is field 4 with wire type 0 (varint). Reading
   * stops at tag 0 (end of input) or at an end-group tag.
   */
  public final void mergeFromStream(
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
          // Reading into the nested builder merges with any header already there, so a header sent
          // twice is merged rather than replaced. getHeaderFieldBuilder also makes the header the
          // active case.
          case 10: {
            input.readMessage(
                getHeaderFieldBuilder().getBuilder(),
                extensionRegistry);
            policySpecifierCase_ = 1;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getCookieFieldBuilder().getBuilder(),
                extensionRegistry);
            policySpecifierCase_ = 2;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                getConnectionPropertiesFieldBuilder().getBuilder(),
                extensionRegistry);
            policySpecifierCase_ = 3;
            break;
          } // case 26
          // Field 4, the terminal flag, is a varint boolean; setting bit 0x20 lets buildPartial
          // copy it.
          case 32: {
            terminal_ = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          } // case 32
          // 42 is 5 << 3 | 2, which is field 5. Field 4 is terminal, so the one-of case numbers
          // run 1, 2, 3, 5, 6.
          case 42: {
            input.readMessage(
                getQueryParameterFieldBuilder().getBuilder(),
                extensionRegistry);
            policySpecifierCase_ = 5;
            break;
          } // case 42
          case 50: {
            input.readMessage(
                getFilterStateFieldBuilder().getBuilder(),
                extensionRegistry);
            policySpecifierCase_ = 6;
            break;
          } // case 50
          // Unlisted tags, including a known field sent with a different wire type, are kept as
          // unknown fields. parseUnknownField returns false only for an end-group tag, which ends
          // this message.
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
      // Runs on failure too, so a parent builder learns of fields merged before an error.
      onChanged();
    } // finally
  }

  /**
   * Case number of the active one-of member, equal to its field number; 0 means none is set.
   */
  public int policySpecifierCase_ = 0;
  /**
   * Holds the active member only while that member has no nested builder.
   */
  public GeneratedMessageV3 specifierValue;

  /**
   * Presence bits; only 0x20, for terminal_, is used here.
   */
  public int bitField0_;

  public boolean terminal_;

  public SingleFieldBuilderV3 headerBuilder_;

  /**
   * Creates the nested builder on first use. It is seeded with the current header when case 1 is
   * already active, or with an empty header otherwise, which discards any other member held in
   * specifierValue. Either way the call selects the header as the active case.
   */
  public final SingleFieldBuilderV3
      getHeaderFieldBuilder() {
    if (headerBuilder_ == null) {
      if (!(policySpecifierCase_ == 1)) {
        specifierValue = RouteAction.HashPolicy.Header.getDefaultInstance();
      }
      headerBuilder_ = new SingleFieldBuilderV3<>(
          (RouteAction.HashPolicy.Header) specifierValue,
          getParentForChildren(),
          isClean());
      specifierValue = null;
    }
    policySpecifierCase_ = 1;
    onChanged();
    return headerBuilder_;
  }

  public SingleFieldBuilderV3 cookieBuilder_;

  /**
   * Same as getHeaderFieldBuilder, for the cookie and case 2.
   */
  public final SingleFieldBuilderV3
      getCookieFieldBuilder() {
    if (cookieBuilder_ == null) {
      if (!(policySpecifierCase_ == 2)) {
        specifierValue = RouteAction.HashPolicy.Cookie.getDefaultInstance();
      }
      cookieBuilder_ = new SingleFieldBuilderV3<>(
          (RouteAction.HashPolicy.Cookie) specifierValue,
          getParentForChildren(),
          isClean());
      specifierValue = null;
    }
    policySpecifierCase_ = 2;
    onChanged();
    return cookieBuilder_;
  }

  public SingleFieldBuilderV3 connectionPropertiesBuilder_;

  /**
   * Same as getHeaderFieldBuilder, for connection properties and case 3.
   */
  public final SingleFieldBuilderV3
      getConnectionPropertiesFieldBuilder() {
    if (connectionPropertiesBuilder_ == null) {
      if (!(policySpecifierCase_ == 3)) {
        specifierValue = RouteAction.HashPolicy.ConnectionProperties.getDefaultInstance();
      }
      connectionPropertiesBuilder_ = new SingleFieldBuilderV3<>(
          (RouteAction.HashPolicy.ConnectionProperties) specifierValue,
          getParentForChildren(),
          isClean());
      specifierValue = null;
    }
    policySpecifierCase_ = 3;
    onChanged();
    return connectionPropertiesBuilder_;
  }

  public SingleFieldBuilderV3 queryParameterBuilder_;

  /**
   * Same as getHeaderFieldBuilder, for the query parameter and case 5.
   */
  public final SingleFieldBuilderV3
      getQueryParameterFieldBuilder() {
    if (queryParameterBuilder_ == null) {
      if (!(policySpecifierCase_ == 5)) {
        specifierValue = RouteAction.HashPolicy.QueryParameter.getDefaultInstance();
      }
      queryParameterBuilder_ = new SingleFieldBuilderV3<>(
          (RouteAction.HashPolicy.QueryParameter) specifierValue,
          getParentForChildren(),
          isClean());
      specifierValue = null;
    }
    policySpecifierCase_ = 5;
    onChanged();
    return queryParameterBuilder_;
  }

  public SingleFieldBuilderV3 filterStateBuilder_;

  /**
   * Same as getHeaderFieldBuilder, for filter state and case 6.
   */
  public final SingleFieldBuilderV3
      getFilterStateFieldBuilder() {
    if (filterStateBuilder_ == null) {
      if (!(policySpecifierCase_ == 6)) {
        specifierValue = RouteAction.HashPolicy.FilterState.getDefaultInstance();
      }
      filterStateBuilder_ = new SingleFieldBuilderV3<>(
          (RouteAction.HashPolicy.FilterState) specifierValue,
          getParentForChildren(),
          isClean());
      specifierValue = null;
    }
    policySpecifierCase_ = 6;
    onChanged();
    return filterStateBuilder_;
  }
}
