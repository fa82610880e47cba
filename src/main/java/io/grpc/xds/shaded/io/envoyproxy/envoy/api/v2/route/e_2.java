/*
 * Builds a header matcher made of a header name, an invert flag and one match specifier: exact,
 * regex, safe regex, range, present, prefix or suffix. The specifier is a oneof kept as a pair: a
 * holds the field number of the chosen case (0 for none), and b holds its value. The two
 * message-valued cases, range (6) and safe regex (11), can instead live in the field builders f
 * and e, which c() and e() create. Bits 0x1 and 0x100 of c track name and invert. buildPartial
 * copies the set fields and the case, and takes the value from a field builder when one matches
 * the case.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int64Range;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.q_2;

import java.io.IOException;

public final class e_2
     extends
    GeneratedMessageV3.Builder
     implements
    f_2 {
  // Value of the header match specifier that is set.
  public Object b;
  // Presence bits: 1 = name, 0x100 = invert match.
  public int c;
  // Field builder for the safe regex match.
  public SingleFieldBuilderV3 e;
  // Field builder for the range match.
  public SingleFieldBuilderV3 f;
  // Whether the match result is inverted.
  public boolean g;
  // Field number of the header match specifier that is set, 0 if none.
  public int a = 0;
  // Header name.
  public Object d = "";

  public e_2() {}

  public e_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return aj.n_2.B0
        .ensureFieldAccessorsInitialized(
            HeaderMatcher.class,
            e_2.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * The nested field builders are cleared in place and kept. Setting a to 0 and b to null unsets
   * the specifier.
   */
  public final void b() {
    super.clear();
    c = 0;
    d = "";

    if (e != null) {
      e.clear();
    }
    if (f != null) {
      f.clear();
    }
    g = false;

    a = 0;
    b = null;
  }

  @java.lang.Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return aj.n_2.A0;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return HeaderMatcher.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    HeaderMatcher result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final HeaderMatcher buildPartial() {
    HeaderMatcher result = new HeaderMatcher(this);
    int from_bitField0_ = c;
    // For example, c = 0x101 copies both the name and the invert flag, while c = 0 copies neither.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.c = d;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.d = g;
      }
    }
    // The case and raw value are always copied. For case 11 or 6, an existing field builder then
    // overrides b with its built message.
    result.a = a;
    result.b = this.b;
    if (a == 11) {
      if (e != null) {
        result.b = e.build();
      }
    }
    if (a == 6) {
      if (f != null) {
        result.b = f.build();
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HeaderMatcher) {
      f((HeaderMatcher) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void f(HeaderMatcher other) {
    if (other == HeaderMatcher.getDefaultInstance()) {
      return;
    }
    // An empty name in other counts as unset and leaves this name in place; a false invert flag
    // likewise leaves g alone.
    if (!other.getName().isEmpty()) {
      d = other.c;
      c |= 0x00000001;
      onChanged();
    }
    if (other.getInvertMatch()) {
      g = other.getInvertMatch();
      c |= 0x00000100;
      onChanged();
    }
    // The string and present cases replace whatever specifier was set before. For example, with a
    // = 9 (prefix) and other set to exact match, a becomes 4 and b takes other's string.
    switch (other.getHeaderMatchSpecifierCase()) {
      case EXACT_MATCH: {
        a = 4;
        b = other.b;
        onChanged();
        break;
      }
      case REGEX_MATCH: {
        a = 5;
        b = other.b;
        onChanged();
        break;
      }
      case SAFE_REGEX_MATCH: {
        RegexMatcher value = other.getSafeRegexMatch();
        // With no field builder and the current case already a non-default safe regex, b becomes
        // the partial build of a builder seeded with the existing value and given the incoming
        // one. In any other case, including when a different specifier was set, the incoming value
        // replaces b.
        if (e == null) {
          if (a == 11 &&
              b != RegexMatcher.getDefaultInstance()) {
            q_2 regexBuilder = RegexMatcher.newBuilder((RegexMatcher) b);
            regexBuilder.e(value);
            b = regexBuilder.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else if (a == 11) {
          e.mergeFrom(value);
        } else {
          e.setMessage(value);
        }
        a = 11;
        break;
      }
      case RANGE_MATCH: {
        Int64Range value = other.getRangeMatch();
        // Same three-way choice for the range case, using f, case 6 and an Int64Range builder.
        if (f == null) {
          if (a == 6 &&
              b != Int64Range.getDefaultInstance()) {
            ok.g_2 rangeBuilder = Int64Range.newBuilder((Int64Range) b);
            rangeBuilder.c(value);
            b = rangeBuilder.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else if (a == 6) {
          f.mergeFrom(value);
        } else {
          f.setMessage(value);
        }
        a = 6;
        break;
      }
      case PRESENT_MATCH: {
        boolean value = other.getPresentMatch();
        a = 7;
        b = value;
        onChanged();
        break;
      }
      case PREFIX_MATCH: {
        a = 9;
        b = other.b;
        onChanged();
        break;
      }
      case SUFFIX_MATCH: {
        a = 10;
        b = other.b;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    // Unknown fields from other are merged into this builder's own.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    g(input, extensionRegistry);
    return this;
  }

  public final void g(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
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
          // name, field 1
          case 10:
            // Tag 10 is (1 << 3) | 2. readStringRequireUtf8 throws when the bytes are not valid
            // UTF-8.
            d = input.readStringRequireUtf8();
            c |= 0x00000001;
            break;
          // exact match, field 4
          case 34: {
            // Each string specifier sets a and b together, so a later specifier in the same input
            // replaces an earlier one. Tag 34 is (4 << 3) | 2.
            String s = input.readStringRequireUtf8();
            a = 4;
            b = s;
            break;
          }
          // regex match, field 5
          case 42: {
            String s = input.readStringRequireUtf8();
            a = 5;
            b = s;
            break;
          }
          // range match, field 6
          case 50:
            // Tag 50 is (6 << 3) | 2. c() returns the range builder and switches the case to 6;
            // when no range builder exists yet, it first drops any value of another case held in
            // b. The message is then merged into that builder.
            input.readMessage(c().getBuilder(), extensionRegistry);
            a = 6;
            break;
          // present match, field 7
          case 56:
            // Tag 56 is (7 << 3) | 0, a varint, and the boolean is boxed into b.
            b = input.readBool();
            a = 7;
            break;
          // invert match, field 8
          case 64:
            // Tag 64 is (8 << 3) | 0. The invert flag is a plain field outside the oneof, so it
            // only sets bit 0x100.
            g = input.readBool();
            c |= 0x00000100;
            break;
          // prefix match, field 9
          case 74: {
            String s = input.readStringRequireUtf8();
            a = 9;
            b = s;
            break;
          }
          // suffix match, field 10
          case 82: {
            String s = input.readStringRequireUtf8();
            a = 10;
            b = s;
            break;
          }
          // safe regex match, field 11
          case 90:
            // Tag 90 is (11 << 3) | 2, handled like the range case but through e().
            input.readMessage(e().getBuilder(), extensionRegistry);
            a = 11;
            break;
          default:
            // A false return, as on an end-group tag, ends parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException ex) {
      // The wrapped IOException, if there is one, is rethrown in place of the protobuf exception.
      throw ex.unwrapIOException();
    } finally {
      // Running onChanged in finally reports partial reads even when parsing fails.
      onChanged();
    }
  }

  // Returns the field builder for the range match and selects it as the specifier.
  public final SingleFieldBuilderV3 c() {
    // On first use, the builder is seeded from b if the case is already 6, and from the default
    // Int64Range otherwise. The cast needs b to hold an Int64Range whenever a is 6 and f is null.
    if (f == null) {
      if (a != 6) {
        b = Int64Range.getDefaultInstance();
      }
      f = new SingleFieldBuilderV3<>(
          (Int64Range) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    // The case is set even when f already existed, so asking for this builder always makes range
    // the active specifier. For example, with a = 4 and f present, a becomes 6 and buildPartial
    // ignores the old string left in b.
    a = 6;
    onChanged();
    return f;
  }

  // Returns the field builder for the safe regex match and selects it as the specifier.
  public final SingleFieldBuilderV3 e() {
    // Same as c() for the safe regex case: the builder is seeded from b when a is 11 and from the
    // default RegexMatcher otherwise, then a is set to 11.
    if (e == null) {
      if (a != 11) {
        b = RegexMatcher.getDefaultInstance();
      }
      e = new SingleFieldBuilderV3<>(
          (RegexMatcher) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 11;
    onChanged();
    return e;
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Narrows the superclass result to this builder type.
    return (e_2) super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (e_2) super.mergeUnknownFields(unknownFields);
  }
}
