/*
 * Assembles the HTTP RBAC filter configuration message, which holds enforced and shadow policy
 * sets, enforced and shadow matchers, and a shadow stat prefix string. Each message field lives
 * either as a plain immutable value or, once its nested builder is requested, inside a
 * SingleFieldBuilderV3 that takes over and leaves the plain field null. Data arrives through
 * mergeRbacMessage (from another message) or mergeFromStream (from the wire). Both set bits in
 * presenceBits and call onChanged so a parent builder learns of the edit. buildPartial copies only
 * the flagged fields, reading the builder when one exists and the plain value otherwise.
 */
package envoy.rbac;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.github.xds.type.matcher.v3.Matcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC;

import java.io.IOException;

public final class RBACFilterBuilder extends GeneratedMessageV3.Builder implements RBACFilterOrBuilder
{
  // Bit flags recording which fields have been set.
  public int presenceBits;
  /**
   * Enforced rules, presence bit 1; meaningful only while rulesBuilder is null, since
   * getRulesBuilder moves the value into the builder and nulls this field.
   */
  public RBAC rules;
  /**
   * Created lazily by getRulesBuilder; once non-null it is the only holder of the rules value
   * until resetFields disposes it.
   */
  public SingleFieldBuilderV3 rulesBuilder;
  /**
   * Matcher and its builder follow the same value-or-builder rule under presence bit 2; shadow
   * rules use bit 4 and shadow matcher bit 8.
   */
  public Matcher matcher;
  public SingleFieldBuilderV3 matcherBuilder;
  public RBAC shadowRules;
  public SingleFieldBuilderV3 shadowRulesBuilder;
  public Matcher shadowMatcher;
  public SingleFieldBuilderV3 shadowMatcherBuilder;
  /**
   * Presence bit 16; typed Object because it is assigned either a String here or the other
   * message's stored field as-is.
   */
  public Object shadowRulesStatPrefix;

  public RBACFilterBuilder() {
    // Starts empty, the same value resetFields restores.
    this.shadowRulesStatPrefix = "";
  }

  /**
   * Nested form: onChanged calls propagate to the given parent, which is also passed on to child
   * builders via getParentForChildren.
   */
  public RBACFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.shadowRulesStatPrefix = "";
  }

  @Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC buildPartial() {
    // The result is created first and then filled, so any field whose bit is clear keeps the
    // message's own default.
    io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC result = new io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC(this);
    // Example: presenceBits 18 (16 + 2) copies only the matcher and the stat prefix; rules and
    // both shadow fields stay unset.
    int totalBits = this.presenceBits;
    if (totalBits != 0) {
      if ((totalBits & 1) != 0) {
        // A live builder is built so nested edits are included; otherwise the held immutable value
        // is shared directly.
        result.rules_ = this.rulesBuilder == null ? this.rules : (RBAC)this.rulesBuilder.build();
      }

      if ((totalBits & 2) != 0) {
        result.matcher_ = this.matcherBuilder == null ? this.matcher : (Matcher)this.matcherBuilder.build();
      }

      if ((totalBits & 4) != 0) {
        result.shadowRules_ = this.shadowRulesBuilder == null ? this.shadowRules : (RBAC)this.shadowRulesBuilder.build();
      }

      if ((totalBits & 8) != 0) {
        result.shadowMatcher_ = this.shadowMatcherBuilder == null ? this.shadowMatcher : (Matcher)this.shadowMatcherBuilder.build();
      }

      if ((totalBits & 16) != 0) {
        result.shadowRulesStatPrefix_ = this.shadowRulesStatPrefix;
      }
    }

    // Lets the base builder record that a message was produced from the current state.
    this.onBuilt();
    return result;
  }

  /**
   * Each nested builder is disposed before being dropped so it stops reporting changes to this
   * builder; the plain fields and bits are cleared too, so nothing from the previous state leaks
   * into the next build.
   */
  public final void resetFields() {
    super.clear();
    this.presenceBits = 0;
    this.rules = null;
    if (this.rulesBuilder != null) {
      this.rulesBuilder.dispose();
      this.rulesBuilder = null;
    }

    this.matcher = null;
    if (this.matcherBuilder != null) {
      this.matcherBuilder.dispose();
      this.matcherBuilder = null;
    }

    this.shadowRules = null;
    if (this.shadowRulesBuilder != null) {
      this.shadowRulesBuilder.dispose();
      this.shadowRulesBuilder = null;
    }

    this.shadowMatcher = null;
    if (this.shadowMatcherBuilder != null) {
      this.shadowMatcherBuilder.dispose();
      this.shadowMatcherBuilder = null;
    }

    this.shadowRulesStatPrefix = "";
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RBACProto.rbacDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC.getDefaultInstance();
  }

  @Override
  public final Message build() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC result = this.buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  /**
   * Merge rule for message fields: if this builder already holds a non-default value, the incoming
   * one is merged into it field by field; otherwise it simply replaces it. For example, with no
   * rules held, other's rules are stored as-is, but with non-default rules X held, a builder is
   * made from X and other's rules are merged on top. The stat prefix is overwritten only when
   * other's prefix is non-empty.
   */
  public final void mergeRbacMessage(io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC other) {
    // Identity check against the shared default instance skips the whole merge, unknown fields
    // included, when there is nothing to take.
    if (other != io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC.getDefaultInstance()) {
      if (other.hasRules()) {
        RBAC value = other.getRules();
        if (this.rulesBuilder == null) {
          // Only a set, non-null, non-default value is worth merging into; a default or absent
          // value is replaced outright.
          if ((this.presenceBits & 1) != 0 && this.rules != null && this.rules != RBAC.getDefaultInstance()) {
            this.presenceBits |= 1;
            this.onChanged();
            ((RBAC.Builder)this.getRulesBuilder().getBuilder()).mergeFrom(value);
          } else {
            // Stores the incoming immutable message without copying; presence is flagged just
            // below.
            this.rules = value;
          }
        } else {
          // An existing builder always merges, whatever the presence bit says.
          this.rulesBuilder.mergeFrom(value);
        }

        this.presenceBits |= 1;
        this.onChanged();
      }

      if (other.hasMatcher()) {
        Matcher value = other.getMatcher();
        if (this.matcherBuilder == null) {
          if ((this.presenceBits & 2) != 0 && this.matcher != null && this.matcher != Matcher.getDefaultInstance()) {
            this.presenceBits |= 2;
            this.onChanged();
            ((Matcher.Builder)this.getMatcherBuilder().getBuilder()).mergeFrom(value);
          } else {
            this.matcher = value;
          }
        } else {
          this.matcherBuilder.mergeFrom(value);
        }

        this.presenceBits |= 2;
        this.onChanged();
      }

      if (other.hasShadowRules()) {
        RBAC value = other.getShadowRules();
        if (this.shadowRulesBuilder == null) {
          if ((this.presenceBits & 4) != 0 && this.shadowRules != null && this.shadowRules != RBAC.getDefaultInstance()) {
            this.presenceBits |= 4;
            this.onChanged();
            ((RBAC.Builder)this.getShadowRulesBuilder().getBuilder()).mergeFrom(value);
          } else {
            this.shadowRules = value;
          }
        } else {
          this.shadowRulesBuilder.mergeFrom(value);
        }

        this.presenceBits |= 4;
        this.onChanged();
      }

      if (other.hasShadowMatcher()) {
        Matcher value = other.getShadowMatcher();
        if (this.shadowMatcherBuilder == null) {
          if ((this.presenceBits & 8) != 0 && this.shadowMatcher != null && this.shadowMatcher != Matcher.getDefaultInstance()) {
            this.presenceBits |= 8;
            this.onChanged();
            ((Matcher.Builder)this.getShadowMatcherBuilder().getBuilder()).mergeFrom(value);
          } else {
            this.shadowMatcher = value;
          }
        } else {
          this.shadowMatcherBuilder.mergeFrom(value);
        }

        this.presenceBits |= 8;
        this.onChanged();
      }

      // Proto3 string semantics: empty means unset, so an empty prefix never clears a non-empty
      // one here.
      if (!other.getShadowRulesStatPrefix().isEmpty()) {
        this.shadowRulesStatPrefix = other.shadowRulesStatPrefix_;
        this.presenceBits |= 16;
        this.onChanged();
      }

      // Unknown fields from other are appended rather than replacing this builder's own.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC) {
      mergeRbacMessage((io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC)other);
    } else {
      super.mergeFrom(other);
    }

    return this;
  }

  /**
   * Reads fields until end of input or an end-group tag, merging into the current state rather
   * than clearing it first.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      // A null registry is rejected before any input is consumed.
      throw new NullPointerException();
    } else {
      boolean done = false;

      try {
        while(!done) {
          // Tag = (field number << 3) | wire type.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            // Field 1, length-delimited ((1 << 3) | 2 = 10), is the enforced rules; reading into
            // the builder means a repeated field merges with the earlier one.
            case 10:
              input.readMessage(this.getRulesBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 1;
              break;
            // Tag 18 is field 2, the shadow rules, stored under bit 4, so presence bits follow the
            // field layout here, not field numbers.
            case 18:
              input.readMessage(this.getShadowRulesBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 4;
              break;
            // Field 3 is the stat prefix; the bytes must be valid UTF-8 or the read throws, and a
            // later occurrence replaces an earlier one.
            case 26:
              this.shadowRulesStatPrefix = input.readStringRequireUtf8();
              this.presenceBits |= 16;
              break;
            // Tag 34 is (4 << 3) | 2, field 4, the matcher under bit 2; tag 42 is field 5, the
            // shadow matcher under bit 8.
            case 34:
              input.readMessage(this.getMatcherBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 2;
              break;
            case 42:
              input.readMessage(this.getShadowMatcherBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 8;
              break;
            default:
              // Unrecognized tags are kept as unknown fields; a false return, such as on an
              // end-group tag, stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        // When the parse error wraps an underlying IOException, that exception is rethrown
        // instead.
        throw ex.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields read before the error stay in place and the
        // parent is still notified.
        this.onChanged();
      }

    }
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // Narrows the base builder's return type to this builder class.
    return (RBACFilterBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (RBACFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection accessors are initialized on first use and bound to this message and builder
    // pair.
    return RBACProto.rbacFieldAccessorTable.ensureFieldAccessorsInitialized(io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC.class, RBACFilterBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking any field, so build's check depends on the built message
    // alone.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    this.mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Lazily creates the nested builder, seeded with the held value or the default instance, then
   * nulls the plain field so the builder becomes the sole holder. It does not set presence bit 1;
   * callers set it themselves, as mergeFromStream does after reading.
   */
  public final SingleFieldBuilderV3 getRulesBuilder() {
    if (this.rulesBuilder == null) {
      this.rulesBuilder = new SingleFieldBuilderV3<>(this.rules == null ? RBAC.getDefaultInstance() : this.rules, this.getParentForChildren(), this.isClean());
      this.rules = null;
    }

    return this.rulesBuilder;
  }

  /**
   * Same handover as getRulesBuilder, for the matcher; presence bit 2 is the caller's job.
   */
  public final SingleFieldBuilderV3 getMatcherBuilder() {
    if (this.matcherBuilder == null) {
      this.matcherBuilder = new SingleFieldBuilderV3<>(this.matcher == null ? Matcher.getDefaultInstance() : this.matcher, this.getParentForChildren(), this.isClean());
      this.matcher = null;
    }

    return this.matcherBuilder;
  }

  /**
   * Same handover for the shadow rules, whose presence bit is 4.
   */
  public final SingleFieldBuilderV3 getShadowRulesBuilder() {
    if (this.shadowRulesBuilder == null) {
      this.shadowRulesBuilder = new SingleFieldBuilderV3<>(this.shadowRules == null ? RBAC.getDefaultInstance() : this.shadowRules, this.getParentForChildren(), this.isClean());
      this.shadowRules = null;
    }

    return this.shadowRulesBuilder;
  }

  /**
   * Same handover for the shadow matcher, whose presence bit is 8.
   */
  public final SingleFieldBuilderV3 getShadowMatcherBuilder() {
    if (this.shadowMatcherBuilder == null) {
      this.shadowMatcherBuilder = new SingleFieldBuilderV3<>(this.shadowMatcher == null ? Matcher.getDefaultInstance() : this.shadowMatcher, this.getParentForChildren(), this.isClean());
      this.shadowMatcher = null;
    }

    return this.shadowMatcherBuilder;
  }
}
