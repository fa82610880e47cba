/*
 * Accumulates the fields of a RouteMatch message and turns them into an immutable RouteMatch
 * through buildPartial or build. Values arrive by merging another RouteMatch (j, reached through
 * mergeFrom(Message)) or by reading wire-format bytes (k, reached through
 * mergeFrom(CodedInputStream, ExtensionRegistryLite)), and b resets everything. Each singular
 * submessage lives either in a plain field or, once its accessor (c, e, f, g or i) has been
 * called, in a nested SingleFieldBuilderV3 that then owns the value. The header and
 * query-parameter lists likewise live in a List or in a RepeatedFieldBuilderV3. Bits in c record
 * which optional fields are set and whether each list is a private mutable copy.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeFractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a2_2 extends GeneratedMessageV3.Builder
implements f2_2 {
  /**
   * Value of the path specifier chosen by a: a String for cases 1 to 3 and a RegexMatcher for case
   * 10, but null while the safe-regex builder d holds the value.
   */
  public Object b;
  // Presence bits of the optional and repeated fields
  public int c;
  /**
   * Nested builder for the safe-regex case, created only by g; once it exists, buildPartial takes
   * the case-10 value from it instead of from b.
   */
  public SingleFieldBuilderV3 d;
  /**
   * Case-sensitivity value, used only while f is null; c() moves it into f and nulls it. The pairs
   * g/h, m/n and o/p follow the same rule.
   */
  public BoolValue e;
  public SingleFieldBuilderV3 f;
  public RuntimeFractionalPercent g;
  public SingleFieldBuilderV3 h;
  /**
   * Header and query-parameter matcher builders; while each is null, the plain lists i and k hold
   * the entries, and where a builder exists its list is null.
   */
  public RepeatedFieldBuilderV3 j;
  public RepeatedFieldBuilderV3 l;
  public RouteMatch.GrpcRouteMatchOptions m;
  public SingleFieldBuilderV3 n;
  public RouteMatch.TlsContextMatchOptions o;
  public SingleFieldBuilderV3 p;
  // Which path specifier field b holds
  public int a = 0;
  /**
   * Starts as the shared immutable empty list. Bit 0x40 of c is set only once i is an ArrayList
   * this builder created, so any add first copies a list it does not own; k pairs with bit 0x80 in
   * the same way.
   */
  public List i = Collections.emptyList();
  public List k = Collections.emptyList();

  public a2_2() {
    super();
  }

  @Override
  public final RouteMatch buildPartial() {
    RouteMatch match = new RouteMatch(this);
    RepeatedFieldBuilderV3 headersBuilder = this.j;
    // Freezing the list and dropping the ownership bit lets the built message share it, and a
    // later add in k or j sees the bit clear and copies first. For example, after two parsed
    // headers i is an owned ArrayList; building wraps it, and a third header goes into a fresh
    // copy holding three entries.
    if (headersBuilder == null) {
      if ((c & 0x00000040) != 0) {
        i = Collections.unmodifiableList(i);
        c = (c & ~0x00000040);
      }
      match.e = i;
    } else {
      match.e = headersBuilder.build();
    }
    RepeatedFieldBuilderV3 queryParametersBuilder = this.l;
    if (queryParametersBuilder == null) {
      if ((c & 0x00000080) != 0) {
        k = Collections.unmodifiableList(k);
        c = (c & ~0x00000080);
      }
      match.f = k;
    } else {
      match.f = queryParametersBuilder.build();
    }
    // Singular submessages are copied only when their presence bit is set (0x10 case sensitivity,
    // 0x20 runtime fraction, 0x100 gRPC options, 0x200 TLS context), taking the nested builder's
    // result when one exists.
    int bits = c;
    if (bits != 0) {
      if ((bits & 0x00000010) != 0) {
        SingleFieldBuilderV3 caseSensitiveBuilder = this.f;
        match.c = caseSensitiveBuilder == null ? e : (BoolValue)caseSensitiveBuilder.build();
      }
      if ((bits & 0x00000020) != 0) {
        SingleFieldBuilderV3 runtimeFractionBuilder = this.h;
        match.d = runtimeFractionBuilder == null ? g : (RuntimeFractionalPercent)runtimeFractionBuilder.build();
      }
      if ((bits & 0x00000100) != 0) {
        SingleFieldBuilderV3 grpcBuilder = this.n;
        match.g = grpcBuilder == null ? m : (RouteMatch.GrpcRouteMatchOptions)grpcBuilder.build();
      }
      if ((bits & 0x00000200) != 0) {
        SingleFieldBuilderV3 tlsContextBuilder = this.p;
        match.h = tlsContextBuilder == null ? o : (RouteMatch.TlsContextMatchOptions)tlsContextBuilder.build();
      }
    }
    // The one-of case and value are copied as they stand; in case 10 with a live builder d, b is
    // null and the built RegexMatcher replaces it.
    int pathCase = this.a;
    match.a = pathCase;
    match.b = this.b;
    if (pathCase == 10) {
      SingleFieldBuilderV3 safeRegexBuilder = this.d;
      if (safeRegexBuilder != null) {
        match.b = safeRegexBuilder.build();
      }
    }
    this.onBuilt();
    return match;
  }

  /**
   * Restores the empty state. The safe-regex builder is cleared but kept, while the other singular
   * builders are disposed and dropped. A list that has a repeated builder becomes null and its
   * builder is emptied, so that builder stays the place new entries go.
   */
  public final void b() {
    super.clear();
    c = 0;
    SingleFieldBuilderV3 safeRegexBuilder = this.d;
    if (safeRegexBuilder != null) {
      safeRegexBuilder.clear();
    }
    e = null;
    SingleFieldBuilderV3 caseSensitiveBuilder = this.f;
    if (caseSensitiveBuilder != null) {
      caseSensitiveBuilder.dispose();
      this.f = null;
    }
    g = null;
    SingleFieldBuilderV3 runtimeFractionBuilder = this.h;
    if (runtimeFractionBuilder != null) {
      runtimeFractionBuilder.dispose();
      this.h = null;
    }
    RepeatedFieldBuilderV3 headersBuilder = this.j;
    if (headersBuilder == null) {
      i = Collections.emptyList();
    } else {
      i = null;
      headersBuilder.clear();
    }
    c = (c & ~0x00000040);
    RepeatedFieldBuilderV3 queryParametersBuilder = this.l;
    if (queryParametersBuilder == null) {
      k = Collections.emptyList();
    } else {
      k = null;
      queryParametersBuilder.clear();
    }
    c = (c & ~0x00000080);
    m = null;
    SingleFieldBuilderV3 grpcBuilder = this.n;
    if (grpcBuilder != null) {
      grpcBuilder.dispose();
      this.n = null;
    }
    o = null;
    SingleFieldBuilderV3 tlsContextBuilder = this.p;
    if (tlsContextBuilder != null) {
      tlsContextBuilder.dispose();
      this.p = null;
    }
    a = 0;
    b = null;
  }

  /**
   * Same as buildPartial, but throws an uninitialized-message exception when the result reports
   * isInitialized as false.
   */
  @Override
  public final Message build() {
    RouteMatch match = this.buildPartial();
    if (!match.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(match);
    }
    return match;
  }

  /**
   * Lazily creates the case-sensitivity builder, seeded from e or the default BoolValue, with this
   * builder as parent so that nested edits reach it; e is then nulled because f owns the value.
   * Later calls return the same builder. e(), f() and i() do the same for the gRPC options, the
   * runtime fraction and the TLS context.
   */
  public final SingleFieldBuilderV3 c() {
    SingleFieldBuilderV3 caseSensitiveBuilder = this.f;
    if (caseSensitiveBuilder == null) {
      BoolValue message;
      if (caseSensitiveBuilder == null) {
        message = e;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue)caseSensitiveBuilder.getMessage();
      }
      GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
      boolean clean = this.isClean();
      this.f = new SingleFieldBuilderV3(message, parentForChildren, clean);
      e = null;
    }
    return this.f;
  }

  public final SingleFieldBuilderV3 e() {
    SingleFieldBuilderV3 grpcBuilder = this.n;
    if (grpcBuilder == null) {
      RouteMatch.GrpcRouteMatchOptions message;
      if (grpcBuilder == null) {
        message = m;
        if (message == null) {
          message = RouteMatch.GrpcRouteMatchOptions.getDefaultInstance();
        }
      } else {
        message = (RouteMatch.GrpcRouteMatchOptions)grpcBuilder.getMessage();
      }
      GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
      boolean clean = this.isClean();
      this.n = new SingleFieldBuilderV3(message, parentForChildren, clean);
      m = null;
    }
    return this.n;
  }

  public final SingleFieldBuilderV3 f() {
    SingleFieldBuilderV3 runtimeFractionBuilder = this.h;
    if (runtimeFractionBuilder == null) {
      RuntimeFractionalPercent message;
      if (runtimeFractionBuilder == null) {
        message = g;
        if (message == null) {
          message = RuntimeFractionalPercent.getDefaultInstance();
        }
      } else {
        message = (RuntimeFractionalPercent)runtimeFractionBuilder.getMessage();
      }
      GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
      boolean clean = this.isClean();
      this.h = new SingleFieldBuilderV3(message, parentForChildren, clean);
      g = null;
    }
    return this.h;
  }

  /**
   * Switches the one-of to safe regex and returns its builder, discarding any other active case.
   * For example, with a = 1 and b = "/api", the builder is seeded with the default RegexMatcher
   * and a becomes 10. Unlike the other accessors, it marks the message changed on every call.
   */
  public final SingleFieldBuilderV3 g() {
    if (d == null) {
      if (a != 10) {
        b = RegexMatcher.getDefaultInstance();
      }
      d = new SingleFieldBuilderV3((RegexMatcher)b, this.getParentForChildren(), this.isClean());
      b = null;
    }
    a = 10;
    onChanged();
    return d;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteMatch.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.q;
  }

  public final SingleFieldBuilderV3 i() {
    SingleFieldBuilderV3 tlsContextBuilder = this.p;
    if (tlsContextBuilder == null) {
      RouteMatch.TlsContextMatchOptions message;
      if (tlsContextBuilder == null) {
        message = o;
        if (message == null) {
          message = RouteMatch.TlsContextMatchOptions.getDefaultInstance();
        }
      } else {
        message = (RouteMatch.TlsContextMatchOptions)tlsContextBuilder.getMessage();
      }
      GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
      boolean clean = this.isClean();
      this.p = new SingleFieldBuilderV3(message, parentForChildren, clean);
      o = null;
    }
    return this.p;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.r.ensureFieldAccessorsInitialized(RouteMatch.class, a2_2.class);
  }

  /**
   * Merges another RouteMatch into this one by protobuf merge rules; the default instance is
   * recognised by identity and adds nothing.
   */
  public final void j(RouteMatch match) {
    if (match == RouteMatch.getDefaultInstance()) {
      return;
    }
    // A set singular field merges field by field into a value already held here, but simply
    // replaces an unset or default one. For example, if e already holds a non-default BoolValue,
    // the incoming one is merged through the builder that c() creates; if bit 0x10 is clear, e is
    // replaced outright. The other three submessages below repeat this pattern.
    if (match.hasCaseSensitive()) {
      BoolValue sensitive = match.getCaseSensitive();
      SingleFieldBuilderV3 caseSensitiveBuilder = this.f;
      if (caseSensitiveBuilder == null) {
        if ((c & 0x00000010) != 0) {
          BoolValue existing = e;
          if (existing != null && existing != BoolValue.getDefaultInstance()) {
            c = (c | 0x00000010);
            onChanged();
            ((BoolValue.Builder)c().getBuilder()).mergeFrom(sensitive);
          } else {
            e = sensitive;
          }
        } else {
          e = sensitive;
        }
      } else {
        caseSensitiveBuilder.mergeFrom(sensitive);
      }
      c = (c | 0x00000010);
      onChanged();
    }
    if (match.hasRuntimeFraction()) {
      RuntimeFractionalPercent fraction = match.getRuntimeFraction();
      SingleFieldBuilderV3 runtimeFractionBuilder = this.h;
      if (runtimeFractionBuilder == null) {
        if ((c & 0x00000020) != 0) {
          RuntimeFractionalPercent existing = g;
          if (existing != null && existing != RuntimeFractionalPercent.getDefaultInstance()) {
            c = (c | 0x00000020);
            onChanged();
            ((xi.a1_2)f().getBuilder()).e(fraction);
          } else {
            g = fraction;
          }
        } else {
          g = fraction;
        }
      } else {
        runtimeFractionBuilder.mergeFrom(fraction);
      }
      c = (c | 0x00000020);
      onChanged();
    }
    RepeatedFieldBuilderV3 headersBuilder = this.j;
    boolean z = false;
    RepeatedFieldBuilderV3 result = null;
    // Incoming headers are adopted by reference when the list is empty, with the ownership bit
    // cleared so that a later add copies first. Otherwise the list is made an owned ArrayList and
    // the entries are appended.
    if (headersBuilder == null) {
      if (!match.e.isEmpty()) {
        if (i.isEmpty()) {
          i = match.e;
          c = (c & ~0x00000040);
        } else {
          if ((c & 0x00000040) == 0) {
            i = new ArrayList(i);
            c = (c | 0x00000040);
          }
          i.addAll(match.e);
        }
        onChanged();
      }
    } else if (!match.e.isEmpty()) {
      // An empty repeated builder is discarded and the incoming list adopted; a new builder is
      // wrapped around that list only when RouteMatch.d() returns true, and otherwise j stays null
      // and i is used.
      if (this.j.isEmpty()) {
        this.j.dispose();
        this.j = null;
        i = match.e;
        c = (c & ~0x00000040);
        RepeatedFieldBuilderV3 rebuilt;
        if (RouteMatch.d()) {
          if (this.j == null) {
            this.j = new RepeatedFieldBuilderV3(i, (c & 0x00000040) != 0, this.getParentForChildren(), this.isClean());
            i = null;
          }
          rebuilt = this.j;
        } else {
          rebuilt = null;
        }
        this.j = rebuilt;
      } else {
        this.j.addAllMessages(match.e);
      }
    }
    // Query-parameter matchers merge exactly as the headers above, using k, l and bit 0x80.
    if (l == null) {
      if (!match.f.isEmpty()) {
        if (k.isEmpty()) {
          k = match.f;
          c = (c & ~0x00000080);
        } else {
          if ((c & 0x00000080) == 0) {
            k = new ArrayList(k);
            c = (c | 0x00000080);
          }
          k.addAll(match.f);
        }
        onChanged();
      }
    } else if (!match.f.isEmpty()) {
      if (l.isEmpty()) {
        l.dispose();
        l = null;
        k = match.f;
        c = (c & ~0x00000080);
        if (RouteMatch.access$2000()) {
          if (l == null) {
            l = new RepeatedFieldBuilderV3(k, (c & 0x00000080) != 0 ? true : z, this.getParentForChildren(), this.isClean());
            k = null;
          }
          result = l;
        }
        l = result;
      } else {
        l.addAllMessages(match.f);
      }
    }
    if (match.hasGrpc()) {
      RouteMatch.GrpcRouteMatchOptions grpcOptions = match.getGrpc();
      SingleFieldBuilderV3 grpcBuilder = this.n;
      if (grpcBuilder == null) {
        if ((c & 0x00000100) != 0) {
          RouteMatch.GrpcRouteMatchOptions existing = m;
          if (existing != null && existing != RouteMatch.GrpcRouteMatchOptions.getDefaultInstance()) {
            c = (c | 0x00000100);
            onChanged();
            ((c2_2)e().getBuilder()).b(grpcOptions);
          } else {
            m = grpcOptions;
          }
        } else {
          m = grpcOptions;
        }
      } else {
        grpcBuilder.mergeFrom(grpcOptions);
      }
      c = (c | 0x00000100);
      onChanged();
    }
    if (match.hasTlsContext()) {
      RouteMatch.TlsContextMatchOptions tlsOptions = match.getTlsContext();
      SingleFieldBuilderV3 tlsContextBuilder = this.p;
      if (tlsContextBuilder == null) {
        if ((c & 0x00000200) != 0) {
          RouteMatch.TlsContextMatchOptions existing = o;
          if (existing != null && existing != RouteMatch.TlsContextMatchOptions.getDefaultInstance()) {
            c = (c | 0x00000200);
            onChanged();
            ((e2_2)i().getBuilder()).f(tlsOptions);
          } else {
            o = tlsOptions;
          }
        } else {
          o = tlsOptions;
        }
      } else {
        tlsContextBuilder.mergeFrom(tlsOptions);
      }
      c = (c | 0x00000200);
      onChanged();
    }
    // Path strings overwrite whatever case was set. A safe regex merges into a non-default
    // RegexMatcher already held in case 10 and replaces anything else. A message with no path
    // specifier matches no case and leaves a and b unchanged.
    switch (match.getPathSpecifierCase()) {
      case PREFIX: {
        a = 1;
        b = match.b;
        onChanged();
        break;
      }
      case PATH: {
        a = 2;
        b = match.b;
        onChanged();
        break;
      }
      case REGEX: {
        a = 3;
        b = match.b;
        onChanged();
        break;
      }
      case SAFE_REGEX: {
        RegexMatcher safeRegex = match.getSafeRegex();
        SingleFieldBuilderV3 safeRegexBuilder = this.d;
        if (safeRegexBuilder == null) {
          if (a == 10 && b != RegexMatcher.getDefaultInstance()) {
            io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.q_2 builder = RegexMatcher.newBuilder((RegexMatcher)b);
            builder.e(safeRegex);
            b = builder.buildPartial();
          } else {
            b = safeRegex;
          }
          onChanged();
        } else if (a == 10) {
          safeRegexBuilder.mergeFrom(safeRegex);
        } else {
          safeRegexBuilder.setMessage(safeRegex);
        }
        a = 10;
        break;
      }
    }
    // Unknown fields of the other message are added to this builder's own.
    a2_2 result2 = (a2_2)super.mergeUnknownFields(match.getUnknownFields());
    onChanged();
  }

  /**
   * Reads wire-format fields until end of input or an end-group tag. Each tag is the field number
   * times 8 plus wire type 2 (length-delimited): 10 is field 1, the prefix; 50 is field 6, the
   * headers; and 82 is field 10, the safe regex, which is the same number stored in a.
   */
  public final void k(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
    // Throws NullPointerException at once if no extension registry is given.
    lite.getClass();
    int done = 0;
    while (done == 0) {
      try {
        try {
          int readTag = stream.readTag();
          switch (readTag) {
            case 0:
              break;
            case 10: {
              // Strings must be valid UTF-8, and when several path fields appear, the last one
              // read wins.
              String s = stream.readStringRequireUtf8();
              a = 1;
              b = s;
              continue;
            }
            case 18: {
              String s = stream.readStringRequireUtf8();
              a = 2;
              b = s;
              continue;
            }
            case 26: {
              String s = stream.readStringRequireUtf8();
              a = 3;
              b = s;
              continue;
            }
            case 34: {
              // Reading into the nested builder merges a repeated occurrence of the field into
              // what is already there rather than replacing it.
              stream.readMessage(c().getBuilder(), lite);
              c = (c | 0x00000010);
              continue;
            }
            case 50: {
              HeaderMatcher matcher = stream.readMessage(HeaderMatcher.parser(), lite);
              RepeatedFieldBuilderV3 headerBuilder = this.j;
              if (headerBuilder == null) {
                if ((c & 0x00000040) == 0) {
                  i = new ArrayList(i);
                  c = (c | 0x00000040);
                }
                i.add(matcher);
              } else {
                headerBuilder.addMessage(matcher);
              }
              continue;
            }
            case 58: {
              QueryParameterMatcher matcher = stream.readMessage(QueryParameterMatcher.parser(), lite);
              RepeatedFieldBuilderV3 queryBuilder = this.l;
              if (queryBuilder == null) {
                if ((c & 0x00000080) == 0) {
                  k = new ArrayList(k);
                  c = (c | 0x00000080);
                }
                k.add(matcher);
              } else {
                queryBuilder.addMessage(matcher);
              }
              continue;
            }
            case 66: {
              stream.readMessage(e().getBuilder(), lite);
              c = (c | 0x00000100);
              continue;
            }
            case 74: {
              stream.readMessage(f().getBuilder(), lite);
              c = (c | 0x00000020);
              continue;
            }
            case 82: {
              stream.readMessage(g().getBuilder(), lite);
              a = 10;
              continue;
            }
            case 90: {
              stream.readMessage(i().getBuilder(), lite);
              c = (c | 0x00000200);
              continue;
            }
            default: {
              // Other tags are kept as unknown fields; a false result means an end-group tag,
              // which ends the loop.
              if (!super.parseUnknownField(stream, lite, readTag)) {
                break;
              }
              continue;
            }
          }
          // End of input or an end-group tag
          done = 1;
        } catch (InvalidProtocolBufferException e) {
          // Restores the plain IOException if one was wrapped during parsing.
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Fields read before a failure stay in the builder, and the parent is still notified of
        // them.
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
    this.k(stream, lite);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (a2_2)super.setUnknownFields(set);
  }

  /**
   * Delegates to b and returns this builder for chaining.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (a2_2)super.mergeUnknownFields(set);
  }

  /**
   * Used when this builder is nested in a parent builder, which is then notified of changes.
   */
  public a2_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * A RouteMatch takes the typed merge in j; any other message goes through the reflective merge
   * in the superclass.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof RouteMatch) {
      j((RouteMatch)message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  /**
   * Reports true unconditionally, since no field here is checked for presence.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }
}
