/*
 * Builds and parses Permission messages whose rule is a oneof: at most one of and-rules, or-rules,
 * any, header, url path, destination IP, destination port, metadata, not-rule or requested server
 * name is set at a time. The chosen field number is kept in ruleCase_ and its value in rule_,
 * unless a lazily created SingleFieldBuilderV3 for that field has taken the value over, in which
 * case rule_ is null and that builder holds it. mergePermission, mergeFromCodedInput and the
 * get...FieldBuilder methods all write into these two places. buildPartial reads back whichever
 * one matches ruleCase_ to produce the Permission.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoycore.CidrRangeBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.CidrRange;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcherBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.MetadataMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.MetadataMatcherBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.PathMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.PathMatcherBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherBuilder;

import java.io.IOException;
import java.io.Serializable;

/**
 * Mutable counterpart of Permission; every setter path ends by updating ruleCase_ so that only the
 * chosen oneof member is read when building.
 */
public final class PermissionBuilder extends GeneratedMessageV3.Builder
    implements PermissionOrBuilder {
  // Field number of the rule currently set, 0 when none.
  public int ruleCase_ = 0;
  /**
   * Value of the current oneof member: a Permission.Set, Boolean, Integer or matcher message
   * depending on ruleCase_, or null while the matching field builder owns the value.
   */
  public Serializable rule_;
  /**
   * Each of these nested builders is created only on demand by its get...FieldBuilder method and
   * then stays allocated; once it exists, its value takes precedence over rule_ for its case.
   */
  public SingleFieldBuilderV3 andRulesBuilder;
  public SingleFieldBuilderV3 orRulesBuilder;
  public SingleFieldBuilderV3 headerBuilder;
  public SingleFieldBuilderV3 urlPathBuilder;
  public SingleFieldBuilderV3 destinationIpBuilder;
  public SingleFieldBuilderV3 metadataBuilder;
  public SingleFieldBuilderV3 notRuleBuilder;
  public SingleFieldBuilderV3 requestedServerNameBuilder;

  /**
   * Top-level builder with no parent to notify of changes.
   */
  public PermissionBuilder() {
    super();
  }

  /**
   * Nested builder; changes are reported to the given parent so an enclosing builder knows it must
   * rebuild.
   */
  public PermissionBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Clears the base state (including unknown fields), empties each nested builder that exists
   * without discarding it, and finally drops the oneof choice so nothing is set.
   */
  public final void resetFields() {
    super.clear();
    if (andRulesBuilder != null) {
      andRulesBuilder.clear();
    }
    if (orRulesBuilder != null) {
      orRulesBuilder.clear();
    }
    if (headerBuilder != null) {
      headerBuilder.clear();
    }
    if (urlPathBuilder != null) {
      urlPathBuilder.clear();
    }
    if (destinationIpBuilder != null) {
      destinationIpBuilder.clear();
    }
    if (metadataBuilder != null) {
      metadataBuilder.clear();
    }
    if (notRuleBuilder != null) {
      notRuleBuilder.clear();
    }
    if (requestedServerNameBuilder != null) {
      requestedServerNameBuilder.clear();
    }
    ruleCase_ = 0;
    rule_ = null;
  }

  /**
   * Public reset entry point; returns this so calls can be chained.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    // Descriptor comes from the generated RbacProto holder and drives reflection-based operations
    // in the base class.
    return RbacProto.RbacProto.permissionDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflection accessors to Permission and this builder on first use, so generic field
    // access by descriptor works.
    return RbacProto.RbacProto.permissionFieldAccessorTable
        .ensureFieldAccessorsInitialized(Permission.class, PermissionBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    // The shared empty Permission, also used by mergePermission as an identity check to skip empty
    // merges.
    return Permission.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Builds, then rejects the result if it reports itself uninitialized; buildPartial is the
    // variant that skips this check.
    Permission result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Permission buildPartial() {
    // Copy ruleCase_ and rule_ as they stand; for scalar cases 3 (any) and 6 (destination port)
    // and for message cases with no builder, this raw copy is the final value.
    Permission result = new Permission(this);
    result.ruleCase_ = ruleCase_;
    result.rule_ = rule_;
    // For a message case whose field builder exists, rule_ is null, so the value must be taken
    // from that builder instead; builders for cases other than ruleCase_ are ignored.
    if (ruleCase_ == 1) {
      if (andRulesBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = andRulesBuilder.build();
      }
    }
    if (ruleCase_ == 2) {
      if (orRulesBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = orRulesBuilder.build();
      }
    }
    if (ruleCase_ == 4) {
      if (headerBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = headerBuilder.build();
      }
    }
    if (ruleCase_ == 10) {
      if (urlPathBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = urlPathBuilder.build();
      }
    }
    if (ruleCase_ == 5) {
      if (destinationIpBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = destinationIpBuilder.build();
      }
    }
    if (ruleCase_ == 7) {
      if (metadataBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = metadataBuilder.build();
      }
    }
    if (ruleCase_ == 8) {
      if (notRuleBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = notRuleBuilder.build();
      }
    }
    if (ruleCase_ == 9) {
      if (requestedServerNameBuilder == null) {
        result.rule_ = rule_;
      } else {
        result.rule_ = requestedServerNameBuilder.build();
      }
    }
    // Tells the base class a message was produced from this state, so later edits are tracked as
    // changes.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A Permission is merged through the oneof-aware path; any other message type falls back to
    // the base class's descriptor-driven merge.
    if (other instanceof Permission) {
      return mergePermission((Permission) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Merges the set oneof member of other into this builder: if this builder already holds the same
   * message-typed case, the two are merged field by field; otherwise other's value replaces
   * whatever case was set. Scalar cases simply overwrite. Unknown fields from other are appended
   * afterwards.
   */
  public final PermissionBuilder mergePermission(Permission other) {
    // Identity comparison with the shared empty instance is a cheap way to skip a merge that would
    // change nothing.
    if (other == Permission.getDefaultInstance()) {
      return this;
    }
    switch (other.getRuleCase()) {
      case AND_RULES: {
        Permission.Set value = other.getAndRules();
        // Without a field builder the value lives in rule_; merging into a non-default existing
        // Set creates a temporary builder, while a default or different-case rule_ is simply
        // replaced by the incoming value.
        if (andRulesBuilder == null) {
          if (ruleCase_ == 1 &&
              rule_ != Permission.Set.getDefaultInstance()) {
            PermissionSetBuilder setBuilder = Permission.Set.newBuilder((Permission.Set) rule_);
            setBuilder.mergeSet(value);
            rule_ = setBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          // With a field builder present, mergeFrom combines with its current value only when case
          // 1 is already active; otherwise setMessage discards the stale contents left from an
          // earlier use.
          if (ruleCase_ == 1) {
            andRulesBuilder.mergeFrom(value);
          } else {
            andRulesBuilder.setMessage(value);
          }
        }
        // The case is set last, after the value is in place, so the checks above still see the
        // previous case.
        ruleCase_ = 1;
        break;
      }
      case OR_RULES: {
        Permission.Set value = other.getOrRules();
        if (orRulesBuilder == null) {
          if (ruleCase_ == 2 &&
              rule_ != Permission.Set.getDefaultInstance()) {
            PermissionSetBuilder setBuilder = Permission.Set.newBuilder((Permission.Set) rule_);
            setBuilder.mergeSet(value);
            rule_ = setBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 2) {
            orRulesBuilder.mergeFrom(value);
          } else {
            orRulesBuilder.setMessage(value);
          }
        }
        ruleCase_ = 2;
        break;
      }
      case ANY: {
        boolean value = other.getAny();
        // Scalar oneof members have no builder, so the value is boxed straight into rule_,
        // replacing any message previously held for another case.
        ruleCase_ = 3;
        rule_ = value;
        onChanged();
        break;
      }
      case HEADER: {
        HeaderMatcher value = other.getHeader();
        if (headerBuilder == null) {
          if (ruleCase_ == 4 &&
              rule_ != HeaderMatcher.getDefaultInstance()) {
            HeaderMatcherBuilder headerMatcherBuilder = HeaderMatcher.newBuilder((HeaderMatcher) rule_);
            headerMatcherBuilder.mergeHeaderMatcher(value);
            rule_ = headerMatcherBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 4) {
            headerBuilder.mergeFrom(value);
          } else {
            headerBuilder.setMessage(value);
          }
        }
        ruleCase_ = 4;
        break;
      }
      case URL_PATH: {
        PathMatcher value = other.getUrlPath();
        if (urlPathBuilder == null) {
          if (ruleCase_ == 10 &&
              rule_ != PathMatcher.getDefaultInstance()) {
            PathMatcherBuilder pathMatcherBuilder = PathMatcher.newBuilder((PathMatcher) rule_);
            pathMatcherBuilder.mergePath(value);
            rule_ = pathMatcherBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 10) {
            urlPathBuilder.mergeFrom(value);
          } else {
            urlPathBuilder.setMessage(value);
          }
        }
        ruleCase_ = 10;
        break;
      }
      case DESTINATION_IP: {
        CidrRange value = other.getDestinationIp();
        if (destinationIpBuilder == null) {
          if (ruleCase_ == 5 &&
              rule_ != CidrRange.getDefaultInstance()) {
            CidrRangeBuilder cidrRangeBuilder = CidrRange.newBuilder((CidrRange) rule_);
            cidrRangeBuilder.mergeCidrRange(value);
            rule_ = cidrRangeBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 5) {
            destinationIpBuilder.mergeFrom(value);
          } else {
            destinationIpBuilder.setMessage(value);
          }
        }
        ruleCase_ = 5;
        break;
      }
      case DESTINATION_PORT: {
        // Stored as an int here; on the wire this field is read with readUInt32, so values above
        // 2147483647 appear negative in Java.
        int value = other.getDestinationPort();
        ruleCase_ = 6;
        rule_ = value;
        onChanged();
        break;
      }
      case METADATA: {
        MetadataMatcher value = other.getMetadata();
        if (metadataBuilder == null) {
          if (ruleCase_ == 7 &&
              rule_ != MetadataMatcher.getDefaultInstance()) {
            MetadataMatcherBuilder metadataMatcherBuilder = MetadataMatcher.newBuilder((MetadataMatcher) rule_);
            metadataMatcherBuilder.mergeMetadataMatcher(value);
            rule_ = metadataMatcherBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 7) {
            metadataBuilder.mergeFrom(value);
          } else {
            metadataBuilder.setMessage(value);
          }
        }
        ruleCase_ = 7;
        break;
      }
      case NOT_RULE: {
        Permission value = other.getNotRule();
        if (notRuleBuilder == null) {
          // Recursive step: a nested not-rule is merged by a fresh PermissionBuilder, so merging
          // deep not-chains recurses once per level.
          if (ruleCase_ == 8 &&
              rule_ != Permission.getDefaultInstance()) {
            PermissionBuilder permissionBuilder = Permission.newBuilder((Permission) rule_);
            permissionBuilder.mergePermission(value);
            rule_ = permissionBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 8) {
            notRuleBuilder.mergeFrom(value);
          } else {
            notRuleBuilder.setMessage(value);
          }
        }
        ruleCase_ = 8;
        break;
      }
      case REQUESTED_SERVER_NAME: {
        StringMatcher value = other.getRequestedServerName();
        if (requestedServerNameBuilder == null) {
          if (ruleCase_ == 9 &&
              rule_ != StringMatcher.getDefaultInstance()) {
            StringMatcherBuilder stringMatcherBuilder = StringMatcher.newBuilder((StringMatcher) rule_);
            stringMatcherBuilder.mergeMatcher(value);
            rule_ = stringMatcherBuilder.buildPartial();
          } else {
            rule_ = value;
          }
          onChanged();
        } else {
          if (ruleCase_ == 9) {
            requestedServerNameBuilder.mergeFrom(value);
          } else {
            requestedServerNameBuilder.setMessage(value);
          }
        }
        ruleCase_ = 9;
        break;
      }
      default:
        break;
    }
    // Unknown fields are merged regardless of which case was set, including when other has no
    // rule.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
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
    // Parses from the stream into this builder and returns this for chaining.
    mergeFromCodedInput(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until end of input (tag 0) or an end-group tag. Each tag is (field number << 3) |
   * wire type, so field 1 as a length-delimited message gives 10, field 3 as a varint gives 24,
   * and field 10 gives 82. Message fields are merged into their field builder, so a field repeated
   * in the stream is combined, whereas scalars overwrite. A later field of another case switches
   * ruleCase_ to that case.
   */
  public final void mergeFromCodedInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // The registry is needed by nested readMessage calls, so a null one is refused before any
    // input is consumed.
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
          // Tags not listed below are kept as unknown fields; although default is written first,
          // Java still matches it only for tags with no case label.
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
          case 10: {
            // Getting the field builder first also switches ruleCase_ to 1 and seeds it from any
            // existing and-rules value, so the stream's message merges on top of it.
            input.readMessage(
                getAndRulesFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 1;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getOrRulesFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 2;
            break;
          } // case 18
          case 24: {
            // Scalar members are read straight into rule_; the case is set after the read, so a
            // failed read does not switch it.
            rule_ = input.readBool();
            ruleCase_ = 3;
            break;
          } // case 24
          case 34: {
            input.readMessage(
                getHeaderFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 4;
            break;
          } // case 34
          case 42: {
            input.readMessage(
                getDestinationIpFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 5;
            break;
          } // case 42
          case 48: {
            rule_ = input.readUInt32();
            ruleCase_ = 6;
            break;
          } // case 48
          case 58: {
            input.readMessage(
                getMetadataFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 7;
            break;
          } // case 58
          case 66: {
            input.readMessage(
                getNotRuleFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 8;
            break;
          } // case 66
          case 74: {
            input.readMessage(
                getRequestedServerNameFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 9;
            break;
          } // case 74
          case 82: {
            input.readMessage(
                getUrlPathFieldBuilder().getBuilder(),
                extensionRegistry);
            ruleCase_ = 10;
            break;
          } // case 82
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception wraps one, keeping I/O
      // failures distinct from malformed data.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a parent builder is told of whatever was merged before the error.
      onChanged();
    } // finally
  }

  /**
   * Creates the and-rules builder on first call, seeded with the current value when case 1 is
   * active or with the empty Set otherwise; rule_ is then nulled because the builder now owns the
   * value. Each call selects case 1, even if no data is written afterwards.
   */
  public final SingleFieldBuilderV3
      getAndRulesFieldBuilder() {
    if (andRulesBuilder == null) {
      if (!(ruleCase_ == 1)) {
        rule_ = Permission.Set.getDefaultInstance();
      }
      andRulesBuilder = new SingleFieldBuilderV3<>(
          (Permission.Set) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 1;
    onChanged();;
    return andRulesBuilder;
  }

  /**
   * Same lazy scheme as the and-rules builder, for or-rules under case 2.
   */
  public final SingleFieldBuilderV3
      getOrRulesFieldBuilder() {
    if (orRulesBuilder == null) {
      if (!(ruleCase_ == 2)) {
        rule_ = Permission.Set.getDefaultInstance();
      }
      orRulesBuilder = new SingleFieldBuilderV3<>(
          (Permission.Set) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 2;
    onChanged();;
    return orRulesBuilder;
  }

  /**
   * Same lazy scheme for the header matcher under case 4.
   */
  public final SingleFieldBuilderV3
      getHeaderFieldBuilder() {
    if (headerBuilder == null) {
      if (!(ruleCase_ == 4)) {
        rule_ = HeaderMatcher.getDefaultInstance();
      }
      headerBuilder = new SingleFieldBuilderV3<>(
          (HeaderMatcher) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 4;
    onChanged();;
    return headerBuilder;
  }

  /**
   * Same lazy scheme for the path matcher under case 10.
   */
  public final SingleFieldBuilderV3
      getUrlPathFieldBuilder() {
    if (urlPathBuilder == null) {
      if (!(ruleCase_ == 10)) {
        rule_ = PathMatcher.getDefaultInstance();
      }
      urlPathBuilder = new SingleFieldBuilderV3<>(
          (PathMatcher) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 10;
    onChanged();;
    return urlPathBuilder;
  }

  /**
   * Same lazy scheme for the destination CIDR range under case 5.
   */
  public final SingleFieldBuilderV3
      getDestinationIpFieldBuilder() {
    if (destinationIpBuilder == null) {
      if (!(ruleCase_ == 5)) {
        rule_ = CidrRange.getDefaultInstance();
      }
      destinationIpBuilder = new SingleFieldBuilderV3<>(
          (CidrRange) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 5;
    onChanged();;
    return destinationIpBuilder;
  }

  /**
   * Same lazy scheme for the metadata matcher under case 7.
   */
  public final SingleFieldBuilderV3
      getMetadataFieldBuilder() {
    if (metadataBuilder == null) {
      if (!(ruleCase_ == 7)) {
        rule_ = MetadataMatcher.getDefaultInstance();
      }
      metadataBuilder = new SingleFieldBuilderV3<>(
          (MetadataMatcher) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 7;
    onChanged();;
    return metadataBuilder;
  }

  /**
   * Same lazy scheme for the nested negated Permission under case 8.
   */
  public final SingleFieldBuilderV3
      getNotRuleFieldBuilder() {
    if (notRuleBuilder == null) {
      if (!(ruleCase_ == 8)) {
        rule_ = Permission.getDefaultInstance();
      }
      notRuleBuilder = new SingleFieldBuilderV3<>(
          (Permission) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 8;
    onChanged();;
    return notRuleBuilder;
  }

  /**
   * Same lazy scheme for the requested server name matcher under case 9.
   */
  public final SingleFieldBuilderV3
      getRequestedServerNameFieldBuilder() {
    if (requestedServerNameBuilder == null) {
      if (!(ruleCase_ == 9)) {
        rule_ = StringMatcher.getDefaultInstance();
      }
      requestedServerNameBuilder = new SingleFieldBuilderV3<>(
          (StringMatcher) rule_,
          this.getParentForChildren(),
          isClean());
      rule_ = null;
    }
    ruleCase_ = 9;
    onChanged();;
    return requestedServerNameBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Replaces all unknown fields, delegating to the base class.
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Appends to the existing unknown fields, delegating to the base class.
    return super.mergeUnknownFields(unknownFields);
  }
}
