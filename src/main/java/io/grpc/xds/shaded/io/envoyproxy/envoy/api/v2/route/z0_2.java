/*
 * Builds RouteAction messages one field at a time. Each singular message field is held either as a
 * plain value or, once its accessor is called, inside a SingleFieldBuilderV3. Each repeated field
 * is held either as a list or inside a RepeatedFieldBuilderV3. The int e records which optional
 * fields are set and which lists this builder owns, and the pairs a/b and c/d hold the two one-of
 * groups as a case number plus a value. Data enters through u (wire parsing), t (merging another
 * RouteAction) or the lazy builder accessors. It leaves through buildPartial, which copies only
 * the optional fields whose bits are set, and b() returns everything to the empty state.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Metadata;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.RegexMatchAndSubstitute;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable counterpart of RouteAction. A fresh instance has every list set to the shared empty list
 * and both one-of case fields at 0, a value that none of the parsing cases assigns.
 */
public final class z0_2 extends GeneratedMessageV3.Builder implements RouteActionOrBuilder {
	   /**
	    * Case number of the cluster one-of. u stores 1 for tag 10, 2 for tag 18 and 3 for tag 26,
	    * so each case equals the field number (tag 26 = 3 << 3 | 2).
	    */
	   public int a = 0;
	   /**
	    * Value of the cluster one-of. u stores a String for cases 1 and 2 and a WeightedCluster
	    * for case 3, and the field is nulled once f takes that value over.
	    */
	   public Object b;
	   /**
	    * Nested builder for the weighted-cluster member, created by s(). b() clears it in place
	    * instead of disposing it.
	    */
	   public SingleFieldBuilderV3 f;
	   /**
	    * Case number of the host-rewrite one-of: 6 for tag 50, 7 for tag 58 and 29 for tag 234 (29
	    * << 3 | 2 = 234).
	    */
	   public int c = 0;
	   /**
	    * Value of the host-rewrite one-of: a String for cases 6 and 29, or a BoolValue for case 7
	    * until c() moves it into m.
	    */
	   public Object d;
	   /**
	    * Enum number read from tag 160 (field 20 as a varint: 20 << 3 | 0). It reaches the result
	    * only when bit 8 of e is set.
	    */
	   public int g = 0;
	   /**
	    * Plain metadata value under bit 16. It is used only while i is null, because m() moves it
	    * into i and nulls it.
	    */
	   public Metadata h;
	   public SingleFieldBuilderV3 i;
	   /**
	    * Prefix rewrite under bit 32. It starts as "" and is read from tag 42.
	    */
	   public Object j = "";
	   /**
	    * Regex rewrite under bit 64, read from tag 258 into the builder l created by n().
	    */
	   public RegexMatchAndSubstitute k;
	   public SingleFieldBuilderV3 l;
	   /**
	    * Nested builder for the BoolValue member of the host-rewrite one-of, created by c().
	    */
	   public SingleFieldBuilderV3 m;
	   /**
	    * Timeout under bit 1024, tag 66, with o as its lazy builder from r().
	    */
	   public Duration n;
	   public SingleFieldBuilderV3 o;
	   /**
	    * Idle timeout under bit 2048, tag 194, with q as its lazy builder from i().
	    */
	   public Duration p;
	   public SingleFieldBuilderV3 q;
	   /**
	    * Retry policy under bit 4096, tag 74, with s as its lazy builder from p().
	    */
	   public RetryPolicy r;
	   public SingleFieldBuilderV3 s;
	   /**
	    * Any value under bit 8192, tag 266, with u as its lazy builder from q().
	    */
	   public Any t;
	   public SingleFieldBuilderV3 u;
	   /**
	    * Single mirror policy under bit 16384, tag 82, with w as its lazy builder from o().
	    */
	   public RouteAction.RequestMirrorPolicy v;
	   public SingleFieldBuilderV3 w;
	   /**
	    * Repeated mirror policies from tag 242. The bit that the mask -32769 clears marks whether
	    * this list is a private ArrayList that may be mutated, and y replaces the list once
	    * created.
	    */
	   public List x = Collections.emptyList();
	   public RepeatedFieldBuilderV3 y;
	   /**
	    * Priority enum number from tag 88 (field 11, varint) under bit 65536.
	    */
	   public int z = 0;
	   /**
	    * Rate limits from tag 106. Ownership bit 131072 is cleared by the mask -131073, and B is
	    * the optional list builder.
	    */
	   public List A = Collections.emptyList();
	   public RepeatedFieldBuilderV3 B;
	   /**
	    * BoolValue under bit 262144, tag 114, with D as its lazy builder from j().
	    */
	   public BoolValue C;
	   public SingleFieldBuilderV3 D;
	   /**
	    * Hash policies from tag 122. Ownership bit 524288 is cleared by -524289, and F is the
	    * optional list builder.
	    */
	   public List E = Collections.emptyList();
	   public RepeatedFieldBuilderV3 F;
	   /**
	    * Cors policy under bit 1048576, tag 138, with H as its lazy builder from e().
	    */
	   public CorsPolicy G;
	   public SingleFieldBuilderV3 H;
	   /**
	    * Duration under bit 2097152, tag 186, with J as its lazy builder from k().
	    */
	   public Duration I;
	   public SingleFieldBuilderV3 J;
	   /**
	    * Duration under bit 4194304, tag 226, with L as its lazy builder from f().
	    */
	   public Duration K;
	   public SingleFieldBuilderV3 L;
	   /**
	    * Upgrade configs from tag 202. Ownership bit 8388608 is cleared by -8388609, and N is the
	    * optional list builder.
	    */
	   public List M = Collections.emptyList();
	   public RepeatedFieldBuilderV3 N;
	   /**
	    * Internal-redirect enum number from tag 208 under bit 16777216.
	    */
	   public int O = 0;
	   /**
	    * UInt32Value under bit 33554432, tag 250, with Q as its lazy builder from l().
	    */
	   public UInt32Value P;
	   public SingleFieldBuilderV3 Q;
	   /**
	    * Hedge policy under bit 67108864, tag 218, with S as its lazy builder from g().
	    */
	   public HedgePolicy R;
	   public SingleFieldBuilderV3 S;
	   // Presence bits for the optional fields and ownership bits for the repeated lists.
	   public int e;

	   @Override
	   public final Descriptors.Descriptor getDescriptorForType() {
	      return aj.n_2.y;
	   }

	   /**
	    * ensureFieldAccessorsInitialized binds RouteAction's fields to this builder class for
	    * reflective access, filling the table once and returning it after that.
	    */
	   @Override
	   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
	      return aj.n_2.z.ensureFieldAccessorsInitialized(RouteAction.class, z0_2.class);
	   }

	   public z0_2() {
	   }

	   /**
	    * With a parent attached, onChanged calls made here are reported to the enclosing builder.
	    */
	   public z0_2(GeneratedMessageV3.BuilderParent parent) {
	      super(parent);
	   }

	   /**
	    * Delegates to b() and returns this, so callers can chain calls.
	    */
	   @Override
	   public final GeneratedMessageV3.Builder clear() {
	      this.b();
	      return this;
	   }

	   public final void b() {
	      super.clear();
	      // Zeroing e drops every presence bit, so buildPartial copies no optional field until it
	      // is set again.
	      this.e = 0;
	      // The weighted-cluster builder is cleared rather than disposed, so it stays attached.
	      // The one-of case is reset at the end, so it is no longer the selected member.
	      if (this.f != null) {
	         this.f.clear();
	      }

	      this.g = 0;
	      this.h = null;
	      // Each singular field drops both its plain value and its nested builder. dispose
	      // detaches the builder from this parent before the reference is released.
	      if (this.i != null) {
	         this.i.dispose();
	         this.i = null;
	      }

	      this.j = "";
	      this.k = null;
	      if (this.l != null) {
	         this.l.dispose();
	         this.l = null;
	      }

	      if (this.m != null) {
	         this.m.clear();
	      }

	      this.n = null;
	      if (this.o != null) {
	         this.o.dispose();
	         this.o = null;
	      }

	      this.p = null;
	      if (this.q != null) {
	         this.q.dispose();
	         this.q = null;
	      }

	      this.r = null;
	      if (this.s != null) {
	         this.s.dispose();
	         this.s = null;
	      }

	      this.t = null;
	      if (this.u != null) {
	         this.u.dispose();
	         this.u = null;
	      }

	      this.v = null;
	      if (this.w != null) {
	         this.w.dispose();
	         this.w = null;
	      }

	      // An existing list builder is kept and emptied, with the plain list left null. Without
	      // one, the list returns to the shared immutable empty list, which is why its ownership
	      // bit must be clear before anything is added.
	      if (this.y == null) {
	         this.x = Collections.emptyList();
	      } else {
	         this.x = null;
	         this.y.clear();
	      }

	      this.e &= -32769;
	      this.z = 0;
	      if (this.B == null) {
	         this.A = Collections.emptyList();
	      } else {
	         this.A = null;
	         this.B.clear();
	      }

	      this.e &= -131073;
	      this.C = null;
	      if (this.D != null) {
	         this.D.dispose();
	         this.D = null;
	      }

	      if (this.F == null) {
	         this.E = Collections.emptyList();
	      } else {
	         this.E = null;
	         this.F.clear();
	      }

	      this.e &= -524289;
	      this.G = null;
	      if (this.H != null) {
	         this.H.dispose();
	         this.H = null;
	      }

	      this.I = null;
	      if (this.J != null) {
	         this.J.dispose();
	         this.J = null;
	      }

	      this.K = null;
	      if (this.L != null) {
	         this.L.dispose();
	         this.L = null;
	      }

	      if (this.N == null) {
	         this.M = Collections.emptyList();
	      } else {
	         this.M = null;
	         this.N.clear();
	      }

	      this.e &= -8388609;
	      this.O = 0;
	      this.P = null;
	      if (this.Q != null) {
	         this.Q.dispose();
	         this.Q = null;
	      }

	      this.R = null;
	      if (this.S != null) {
	         this.S.dispose();
	         this.S = null;
	      }

	      // Both one-of groups go back to case 0 with no value.
	      this.a = 0;
	      this.b = null;
	      this.c = 0;
	      this.d = null;
	   }

	   @Override
	   public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
	      return (z0_2)super.setUnknownFields(unknownFields);
	   }

	   @Override
	   public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
	      return (z0_2)super.mergeUnknownFields(unknownFields);
	   }

	   @Override
	   public final Message getDefaultInstanceForType() {
	      return RouteAction.getDefaultInstance();
	   }

	   /**
	    * The built message decides whether it is initialized. buildPartial has already run, so
	    * list freezing and onBuilt happen even when this throws.
	    */
	   @Override
	   public final Message build() {
	      RouteAction result = this.buildPartial();
	      if (!result.isInitialized()) {
	         throw AbstractMessage.Builder.newUninitializedMessageException(result);
	      } else {
	         return result;
	      }
	   }

	   @Override
	   public final RouteAction buildPartial() {
	      // Lists are finished first, then optional fields by presence bit, then the two one-of
	      // groups.
	      RouteAction result = new RouteAction(this);
	      // Without a list builder, an owned ArrayList is wrapped unmodifiable and its ownership
	      // bit dropped, so the result and this builder share one read-only list. For example, two
	      // tag-242 entries fill an owned list; after buildPartial a third entry first copies both
	      // into a fresh ArrayList instead of mutating the built message.
	      if (this.y == null) {
	         if ((this.e & '耀') != 0) {
	            this.x = Collections.unmodifiableList(this.x);
	            this.e &= -32769;
	         }

	         result.n = this.x;
	      } else {
	         // With a list builder, the list for the result comes from its build().
	         result.n = this.y.build();
	      }

	      if (this.B == null) {
	         if ((this.e & 131072) != 0) {
	            this.A = Collections.unmodifiableList(this.A);
	            this.e &= -131073;
	         }

	         result.p = this.A;
	      } else {
	         result.p = this.B.build();
	      }

	      if (this.F == null) {
	         if ((this.e & 524288) != 0) {
	            this.E = Collections.unmodifiableList(this.E);
	            this.e &= -524289;
	         }

	         result.r = this.E;
	      } else {
	         result.r = this.F.build();
	      }

	      if (this.N == null) {
	         if ((this.e & 8388608) != 0) {
	            this.M = Collections.unmodifiableList(this.M);
	            this.e &= -8388609;
	         }

	         result.v = this.M;
	      } else {
	         result.v = this.N.build();
	      }

	      // This snapshot of e is taken after the list bits above were cleared. Only fields whose
	      // bits are set are copied, so e = 8 | 1024 copies just g and the timeout.
	      int from_bitField = this.e;
	      if (from_bitField != 0) {
	         if ((from_bitField & 8) != 0) {
	            result.e = this.g;
	         }

	         if ((from_bitField & 16) != 0) {
	            // The nested builder wins when it exists, because creating it moved the plain
	            // value into it and nulled the plain field.
	            result.f = this.i == null ? this.h : (Metadata)this.i.build();
	         }

	         if ((from_bitField & 32) != 0) {
	            result.g = this.j;
	         }

	         if ((from_bitField & 64) != 0) {
	            result.h = this.l == null ? this.k : (RegexMatchAndSubstitute)this.l.build();
	         }

	         if ((from_bitField & 1024) != 0) {
	            result.i = this.o == null ? this.n : (Duration)this.o.build();
	         }

	         if ((from_bitField & 2048) != 0) {
	            result.j = this.q == null ? this.p : (Duration)this.q.build();
	         }

	         if ((from_bitField & 4096) != 0) {
	            result.k = this.s == null ? this.r : (RetryPolicy)this.s.build();
	         }

	         if ((from_bitField & 8192) != 0) {
	            result.l = this.u == null ? this.t : (Any)this.u.build();
	         }

	         if ((from_bitField & 16384) != 0) {
	            result.m = this.w == null ? this.v : (RouteAction.RequestMirrorPolicy)this.w.build();
	         }

	         if ((from_bitField & 65536) != 0) {
	            result.o = this.z;
	         }

	         if ((from_bitField & 262144) != 0) {
	            result.q = this.D == null ? this.C : (BoolValue)this.D.build();
	         }

	         if ((from_bitField & 1048576) != 0) {
	            result.s = this.H == null ? this.G : (CorsPolicy)this.H.build();
	         }

	         if ((from_bitField & 2097152) != 0) {
	            result.t = this.J == null ? this.I : (Duration)this.J.build();
	         }

	         if ((from_bitField & 4194304) != 0) {
	            result.u = this.L == null ? this.K : (Duration)this.L.build();
	         }

	         if ((from_bitField & 16777216) != 0) {
	            result.w = this.O;
	         }

	         if ((from_bitField & 33554432) != 0) {
	            result.x = this.Q == null ? this.P : (UInt32Value)this.Q.build();
	         }

	         if ((from_bitField & 67108864) != 0) {
	            result.y = this.S == null ? this.R : (HedgePolicy)this.S.build();
	         }
	      }

	      // The case and raw value are copied unconditionally. For case 3 with f present, b is
	      // null, so the value is rebuilt from f. With any other case, f is ignored.
	      result.a = this.a;
	      result.b = this.b;
	      if (this.a == 3 && this.f != null) {
	         result.b = this.f.build();
	      }

	      result.c = this.c;
	      result.d = this.d;
	      // Same rule for the host-rewrite group: case 7 with m present takes its value from
	      // m.build().
	      if (this.c == 7 && this.m != null) {
	         result.d = this.m.build();
	      }

	      // onBuilt informs the base builder that a message was produced from the current state.
	      this.onBuilt();
	      return result;
	   }

	   @Override
	   public final AbstractMessage.Builder mergeFrom(Message other) {
	      if (other instanceof RouteAction) {
	         this.t((RouteAction)other);
	         return this;
	      } else {
	         super.mergeFrom(other);
	         return this;
	      }
	   }

	   /**
	    * Scalars and strings overwrite only when other's value is non-default. Singular messages
	    * are passed into any value already present. Lists are appended. A set one-of member
	    * replaces or merges into the current one. Unknown fields are merged last.
	    */
	   public final void t(RouteAction other) {
	      // Merging the default instance could change nothing, so it returns before any onChanged
	      // call.
	      if (other == RouteAction.getDefaultInstance()) {
	         return;
	      }

	      // Only a nonzero other.e is copied. A zero leaves g and bit 8 as they were, so a merge
	      // cannot reset the field to its default.
	      if (other.e != 0) {
	         this.g = other.getClusterNotFoundResponseCodeValue();
	         this.e |= 8;
	         this.onChanged();
	      }

	      // Without a nested builder, a non-default metadata value already present is handed, with
	      // the incoming one, to the builder that m() creates around it. Otherwise the incoming
	      // message simply replaces h. An existing builder takes it through mergeFrom. Bit 16 ends
	      // up set in every branch.
	      if (other.hasMetadataMatch()) {
	         Metadata metadataMatch = other.getMetadataMatch();
	         if (this.i == null) {
	            if ((this.e & 16) != 0 && this.h != null && this.h != Metadata.getDefaultInstance()) {
	               this.e |= 16;
	               this.onChanged();
	               ((xi.k0_2)this.m().getBuilder()).e(metadataMatch);
	            } else {
	               this.h = metadataMatch;
	            }
	         } else {
	            this.i.mergeFrom(metadataMatch);
	         }

	         this.e |= 16;
	         this.onChanged();
	      }

	      // An empty prefix is treated as unset. A non-empty one overwrites j with other.g as is.
	      if (!other.getPrefixRewrite().isEmpty()) {
	         this.j = other.g;
	         this.e |= 32;
	         this.onChanged();
	      }

	      // Same three-way handling as metadata, for the regex rewrite under bit 64 using n().
	      if (other.hasRegexRewrite()) {
	         RegexMatchAndSubstitute regexRewrite = other.getRegexRewrite();
	         if (this.l == null) {
	            if ((this.e & 64) != 0 && this.k != null && this.k != RegexMatchAndSubstitute.getDefaultInstance()) {
	               this.e |= 64;
	               this.onChanged();
	               ((qk.e_2)this.n().getBuilder()).e(regexRewrite);
	            } else {
	               this.k = regexRewrite;
	            }
	         } else {
	            this.l.mergeFrom(regexRewrite);
	         }

	         this.e |= 64;
	         this.onChanged();
	      }

	      // Same handling for the timeout under bit 1024, merging Duration values through r()'s
	      // builder.
	      if (other.hasTimeout()) {
	         Duration timeout = other.getTimeout();
	         if (this.o == null) {
	            if ((this.e & 1024) != 0 && this.n != null && this.n != Duration.getDefaultInstance()) {
	               this.e |= 1024;
	               this.onChanged();
	               ((Duration.Builder)this.r().getBuilder()).mergeFrom(timeout);
	            } else {
	               this.n = timeout;
	            }
	         } else {
	            this.o.mergeFrom(timeout);
	         }

	         this.e |= 1024;
	         this.onChanged();
	      }

	      // Same handling for the idle timeout under bit 2048 through i().
	      if (other.hasIdleTimeout()) {
	         Duration idleTimeout = other.getIdleTimeout();
	         if (this.q == null) {
	            if ((this.e & 2048) != 0 && this.p != null && this.p != Duration.getDefaultInstance()) {
	               this.e |= 2048;
	               this.onChanged();
	               ((Duration.Builder)this.i().getBuilder()).mergeFrom(idleTimeout);
	            } else {
	               this.p = idleTimeout;
	            }
	         } else {
	            this.q.mergeFrom(idleTimeout);
	         }

	         this.e |= 2048;
	         this.onChanged();
	      }

	      // Same handling for the retry policy under bit 4096 through p().
	      if (other.hasRetryPolicy()) {
	         RetryPolicy retryPolicy = other.getRetryPolicy();
	         if (this.s == null) {
	            if ((this.e & 4096) != 0 && this.r != null && this.r != RetryPolicy.getDefaultInstance()) {
	               this.e |= 4096;
	               this.onChanged();
	               ((m0_2)this.p().getBuilder()).j(retryPolicy);
	            } else {
	               this.r = retryPolicy;
	            }
	         } else {
	            this.s.mergeFrom(retryPolicy);
	         }

	         this.e |= 4096;
	         this.onChanged();
	      }

	      // Same handling for the Any value under bit 8192 through q().
	      if (other.hasRetryPolicyTypedConfig()) {
	         Any retryPolicyTypedConfig = other.getRetryPolicyTypedConfig();
	         if (this.u == null) {
	            if ((this.e & 8192) != 0 && this.t != null && this.t != Any.getDefaultInstance()) {
	               this.e |= 8192;
	               this.onChanged();
	               ((Any.Builder)this.q().getBuilder()).mergeFrom(retryPolicyTypedConfig);
	            } else {
	               this.t = retryPolicyTypedConfig;
	            }
	         } else {
	            this.u.mergeFrom(retryPolicyTypedConfig);
	         }

	         this.e |= 8192;
	         this.onChanged();
	      }

	      // Same handling for the single mirror policy under bit 16384 through o().
	      if (other.hasRequestMirrorPolicy()) {
	         RouteAction.RequestMirrorPolicy requestMirrorPolicy = other.getRequestMirrorPolicy();
	         if (this.w == null) {
	            if ((this.e & 16384) != 0 && this.v != null && this.v != RouteAction.RequestMirrorPolicy.getDefaultInstance()) {
	               this.e |= 16384;
	               this.onChanged();
	               ((v1_2)this.o().getBuilder()).f(requestMirrorPolicy);
	            } else {
	               this.v = requestMirrorPolicy;
	            }
	         } else {
	            this.w.mergeFrom(requestMirrorPolicy);
	         }

	         this.e |= 16384;
	         this.onChanged();
	      }

	      // Without a list builder, an empty local list adopts other's list by reference and
	      // clears its ownership bit, so a later add copies it first. A non-empty list is copied
	      // into an owned ArrayList once before other's entries are appended. For example, local
	      // [a] and other [b, c] give an owned [a, b, c].
	      if (this.y == null) {
	         if (!other.n.isEmpty()) {
	            if (this.x.isEmpty()) {
	               this.x = other.n;
	               this.e &= -32769;
	            } else {
	               if ((this.e & '耀') == 0) {
	                  this.x = new ArrayList(this.x);
	                  this.e |= '耀';
	               }
	               this.x.addAll(other.n);
	            }

	            this.onChanged();
	         }
	      } else if (!other.n.isEmpty()) {
	         // An empty list builder is disposed and other's list adopted unowned. RouteAction.d()
	         // then decides whether a new builder wraps the adopted list, which is marked not
	         // owned because the bit was just cleared. A non-empty builder appends other's
	         // messages.
	         if (this.y.isEmpty()) {
	            this.y.dispose();
	            this.y = null;
	            this.x = other.n;
	            this.e &= -32769;
	            if (RouteAction.d()) {
	               if (this.y == null) {
	                  this.y = new RepeatedFieldBuilderV3(this.x, (this.e & '耀') != 0, this.getParentForChildren(), this.isClean());
	                  this.x = null;
	               }
	            } else {
	               this.y = null;
	            }
	         } else {
	            this.y.addAllMessages(other.n);
	         }
	      }

	      // A priority of 0 in other leaves z unchanged.
	      if (other.o != 0) {
	         this.z = other.getPriorityValue();
	         this.e |= 65536;
	         this.onChanged();
	      }

	      // Same list merge as the mirror policies, for the rate limits, with RouteAction.g()
	      // deciding whether a builder is recreated.
	      if (this.B == null) {
	         if (!other.p.isEmpty()) {
	            if (this.A.isEmpty()) {
	               this.A = other.p;
	               this.e &= -131073;
	            } else {
	               if ((this.e & 131072) == 0) {
	                  this.A = new ArrayList(this.A);
	                  this.e |= 131072;
	               }
	               this.A.addAll(other.p);
	            }

	            this.onChanged();
	         }
	      } else if (!other.p.isEmpty()) {
	         if (this.B.isEmpty()) {
	            this.B.dispose();
	            this.B = null;
	            this.A = other.p;
	            this.e &= -131073;
	            if (RouteAction.g()) {
	               if (this.B == null) {
	                  this.B = new RepeatedFieldBuilderV3(this.A, (this.e & 131072) != 0, this.getParentForChildren(), this.isClean());
	                  this.A = null;
	               }
	            } else {
	               this.B = null;
	            }
	         } else {
	            this.B.addAllMessages(other.p);
	         }
	      }

	      // Same three-way handling for the BoolValue under bit 262144 through j().
	      if (other.hasIncludeVhRateLimits()) {
	         BoolValue includeVhRateLimits = other.getIncludeVhRateLimits();
	         if (this.D == null) {
	            if ((this.e & 262144) != 0 && this.C != null && this.C != BoolValue.getDefaultInstance()) {
	               this.e |= 262144;
	               this.onChanged();
	               ((BoolValue.Builder)this.j().getBuilder()).mergeFrom(includeVhRateLimits);
	            } else {
	               this.C = includeVhRateLimits;
	            }
	         } else {
	            this.D.mergeFrom(includeVhRateLimits);
	         }

	         this.e |= 262144;
	         this.onChanged();
	      }

	      // Same list merge for the hash policies, with RouteAction.h() deciding whether a builder
	      // is recreated.
	      if (this.F == null) {
	         if (!other.r.isEmpty()) {
	            if (this.E.isEmpty()) {
	               this.E = other.r;
	               this.e &= -524289;
	            } else {
	               if ((this.e & 524288) == 0) {
	                  this.E = new ArrayList(this.E);
	                  this.e |= 524288;
	               }
	               this.E.addAll(other.r);
	            }

	            this.onChanged();
	         }
	      } else if (!other.r.isEmpty()) {
	         if (this.F.isEmpty()) {
	            this.F.dispose();
	            this.F = null;
	            this.E = other.r;
	            this.e &= -524289;
	            if (RouteAction.h()) {
	               if (this.F == null) {
	                  this.F = new RepeatedFieldBuilderV3(this.E, (this.e & 524288) != 0, this.getParentForChildren(), this.isClean());
	                  this.E = null;
	               }
	            } else {
	               this.F = null;
	            }
	         } else {
	            this.F.addAllMessages(other.r);
	         }
	      }

	      // Same three-way handling for the cors policy under bit 1048576 through e().
	      if (other.hasCors()) {
	         CorsPolicy cors = other.getCors();
	         if (this.H == null) {
	            if ((this.e & 1048576) != 0 && this.G != null && this.G != CorsPolicy.getDefaultInstance()) {
	               this.e |= 1048576;
	               this.onChanged();
	               ((b_2)this.e().getBuilder()).h(cors);
	            } else {
	               this.G = cors;
	            }
	         } else {
	            this.H.mergeFrom(cors);
	         }

	         this.e |= 1048576;
	         this.onChanged();
	      }

	      // Same handling for the Duration under bit 2097152 through k().
	      if (other.hasMaxGrpcTimeout()) {
	         Duration maxGrpcTimeout = other.getMaxGrpcTimeout();
	         if (this.J == null) {
	            if ((this.e & 2097152) != 0 && this.I != null && this.I != Duration.getDefaultInstance()) {
	               this.e |= 2097152;
	               this.onChanged();
	               ((Duration.Builder)this.k().getBuilder()).mergeFrom(maxGrpcTimeout);
	            } else {
	               this.I = maxGrpcTimeout;
	            }
	         } else {
	            this.J.mergeFrom(maxGrpcTimeout);
	         }

	         this.e |= 2097152;
	         this.onChanged();
	      }

	      // Same handling for the Duration under bit 4194304 through f().
	      if (other.hasGrpcTimeoutOffset()) {
	         Duration grpcTimeoutOffset = other.getGrpcTimeoutOffset();
	         if (this.L == null) {
	            if ((this.e & 4194304) != 0 && this.K != null && this.K != Duration.getDefaultInstance()) {
	               this.e |= 4194304;
	               this.onChanged();
	               ((Duration.Builder)this.f().getBuilder()).mergeFrom(grpcTimeoutOffset);
	            } else {
	               this.K = grpcTimeoutOffset;
	            }
	         } else {
	            this.L.mergeFrom(grpcTimeoutOffset);
	         }

	         this.e |= 4194304;
	         this.onChanged();
	      }

	      // Same list merge for the upgrade configs, with RouteAction.i() deciding whether a
	      // builder is recreated.
	      if (this.N == null) {
	         if (!other.v.isEmpty()) {
	            if (this.M.isEmpty()) {
	               this.M = other.v;
	               this.e &= -8388609;
	            } else {
	               if ((this.e & 8388608) == 0) {
	                  this.M = new ArrayList(this.M);
	                  this.e |= 8388608;
	               }
	               this.M.addAll(other.v);
	            }

	            this.onChanged();
	         }
	      } else if (!other.v.isEmpty()) {
	         if (this.N.isEmpty()) {
	            this.N.dispose();
	            this.N = null;
	            this.M = other.v;
	            this.e &= -8388609;
	            if (RouteAction.i()) {
	               if (this.N == null) {
	                  this.N = new RepeatedFieldBuilderV3(this.M, (this.e & 8388608) != 0, this.getParentForChildren(), this.isClean());
	                  this.M = null;
	               }
	            } else {
	               this.N = null;
	            }
	         } else {
	            this.N.addAllMessages(other.v);
	         }
	      }

	      // Copied only when nonzero, like the other enum fields.
	      if (other.w != 0) {
	         this.O = other.getInternalRedirectActionValue();
	         this.e |= 16777216;
	         this.onChanged();
	      }

	      // Same three-way handling for the UInt32Value under bit 33554432 through l().
	      if (other.hasMaxInternalRedirects()) {
	         UInt32Value maxInternalRedirects = other.getMaxInternalRedirects();
	         if (this.Q == null) {
	            if ((this.e & 33554432) != 0 && this.P != null && this.P != UInt32Value.getDefaultInstance()) {
	               this.e |= 33554432;
	               this.onChanged();
	               ((UInt32Value.Builder)this.l().getBuilder()).mergeFrom(maxInternalRedirects);
	            } else {
	               this.P = maxInternalRedirects;
	            }
	         } else {
	            this.Q.mergeFrom(maxInternalRedirects);
	         }

	         this.e |= 33554432;
	         this.onChanged();
	      }

	      // Same three-way handling for the hedge policy under bit 67108864 through g().
	      if (other.hasHedgePolicy()) {
	         HedgePolicy hedgePolicy = other.getHedgePolicy();
	         if (this.S == null) {
	            if ((this.e & 67108864) != 0 && this.R != null && this.R != HedgePolicy.getDefaultInstance()) {
	               this.e |= 67108864;
	               this.onChanged();
	               ((aj.g_2)this.g().getBuilder()).f(hedgePolicy);
	            } else {
	               this.R = hedgePolicy;
	            }
	         } else {
	            this.S.mergeFrom(hedgePolicy);
	         }

	         this.e |= 67108864;
	         this.onChanged();
	      }

	      // CLUSTER and CLUSTER_HEADER overwrite the case and take other.b as is, dropping
	      // whatever member was set here. Any case without a branch leaves this group alone.
	      switch (other.getClusterSpecifierCase()) {
	         case CLUSTER:
	            this.a = 1;
	            this.b = other.b;
	            this.onChanged();
	            break;
	         case WEIGHTED_CLUSTERS: {
	            WeightedCluster weightedClusters = other.getWeightedClusters();
	            // Without f, a non-default WeightedCluster that is already selected is combined
	            // with the incoming one through a builder from WeightedCluster.newBuilder. Any
	            // other current state is replaced. With f, the message merges when case 3 is
	            // selected and replaces f's content otherwise.
	            if (this.f == null) {
	               if (this.a == 3 && this.b != WeightedCluster.getDefaultInstance()) {
	                  k2_2 merged = WeightedCluster.newBuilder((WeightedCluster)this.b);
	                  merged.e(weightedClusters);
	                  this.b = merged.buildPartial();
	               } else {
	                  this.b = weightedClusters;
	               }

	               // Only the branch without a builder calls onChanged here. The builder branches
	               // rely on the nested builder to report the change.
	               this.onChanged();
	            } else if (this.a == 3) {
	               this.f.mergeFrom(weightedClusters);
	            } else {
	               this.f.setMessage(weightedClusters);
	            }

	            this.a = 3;
	            break;
	         }
	         case CLUSTER_HEADER:
	            this.a = 2;
	            this.b = other.b;
	            this.onChanged();
	            break;
	         default:
	            break;
	      }

	      switch (other.getHostRewriteSpecifierCase()) {
	         case HOST_REWRITE:
	            this.c = 6;
	            this.d = other.d;
	            this.onChanged();
	            break;
	         // Mirrors the weighted-cluster handling: an already selected non-default BoolValue is
	         // merged through BoolValue.newBuilder, otherwise it is replaced, and with m present
	         // the value is merged or set depending on whether case 7 is selected.
	         case AUTO_HOST_REWRITE: {
	            BoolValue autoHostRewrite = other.getAutoHostRewrite();
	            if (this.m == null) {
	               if (this.c == 7 && this.d != BoolValue.getDefaultInstance()) {
	                  this.d = BoolValue.newBuilder((BoolValue)this.d).mergeFrom(autoHostRewrite).buildPartial();
	               } else {
	                  this.d = autoHostRewrite;
	               }

	               this.onChanged();
	            } else if (this.c == 7) {
	               this.m.mergeFrom(autoHostRewrite);
	            } else {
	               this.m.setMessage(autoHostRewrite);
	            }

	            this.c = 7;
	            break;
	         }
	         case AUTO_HOST_REWRITE_HEADER:
	            this.c = 29;
	            this.d = other.d;
	            this.onChanged();
	            break;
	         default:
	            break;
	      }

	      // Unknown fields from other are appended to this builder's own, followed by one final
	      // change notification.
	      this.mergeUnknownFields(other.getUnknownFields());
	      this.onChanged();
	   }

	   @Override
	   public final boolean isInitialized() {
	      return true;
	   }

	   @Override
	   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
	      this.u(input, extensionRegistry);
	      return this;
	   }

	   // Reads tagged fields until the end of input or an unparseable unknown field.
	   public final void u(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
	      // A null registry is rejected before any byte is read.
	      if (extensionRegistry == null) {
	         throw new NullPointerException();
	      } else {
	         try {
	            boolean done = false;

	            while(!done) {
	               // Each tag is field number << 3 | wire type. A tag of 0 means the input is
	               // exhausted.
	               int tag = input.readTag();
	               switch (tag) {
	                  case 0:
	                     done = true;
	                     break;
	                  // String members of a one-of overwrite case and value, so the last member
	                  // read from the wire wins.
	                  case 10: {
	                     String cluster = input.readStringRequireUtf8();
	                     this.a = 1;
	                     this.b = cluster;
	                     break;
	                  }
	                  case 18: {
	                     String clusterHeader = input.readStringRequireUtf8();
	                     this.a = 2;
	                     this.b = clusterHeader;
	                     break;
	                  }
	                  // readMessage merges into the builder that s() returns, and s() also selects
	                  // case 3. Repeated tag-26 occurrences therefore combine, while a previously
	                  // selected string member is dropped for an empty WeightedCluster.
	                  case 26:
	                     input.readMessage(this.s().getBuilder(), extensionRegistry);
	                     this.a = 3;
	                     break;
	                  // Singular message fields merge into their lazily created nested builder and
	                  // then set their presence bit. Tag 34 is field 4 with wire type 2.
	                  case 34:
	                     input.readMessage(this.m().getBuilder(), extensionRegistry);
	                     this.e |= 16;
	                     break;
	                  case 42:
	                     this.j = input.readStringRequireUtf8();
	                     this.e |= 32;
	                     break;
	                  case 50: {
	                     String hostRewriteLiteral = input.readStringRequireUtf8();
	                     this.c = 6;
	                     this.d = hostRewriteLiteral;
	                     break;
	                  }
	                  // Same as tag 26 for the host-rewrite group: c() selects case 7 and provides
	                  // the BoolValue builder.
	                  case 58:
	                     input.readMessage(this.c().getBuilder(), extensionRegistry);
	                     this.c = 7;
	                     break;
	                  case 66:
	                     input.readMessage(this.r().getBuilder(), extensionRegistry);
	                     this.e |= 1024;
	                     break;
	                  case 74:
	                     input.readMessage(this.p().getBuilder(), extensionRegistry);
	                     this.e |= 4096;
	                     break;
	                  case 82:
	                     input.readMessage(this.o().getBuilder(), extensionRegistry);
	                     this.e |= 16384;
	                     break;
	                  // readEnum keeps the raw number, so values the enum type does not name are
	                  // stored as read.
	                  case 88:
	                     this.z = input.readEnum();
	                     this.e |= 65536;
	                     break;
	                  // Repeated entries are parsed as standalone messages and appended. The first
	                  // append into a shared list copies it into an owned ArrayList and sets the
	                  // ownership bit.
	                  case 106: {
	                     RateLimit m = (RateLimit)input.readMessage(RateLimit.parser(), extensionRegistry);
	                     if (this.B == null) {
	                        if ((this.e & 131072) == 0) {
	                           this.A = new ArrayList(this.A);
	                           this.e |= 131072;
	                        }
	                        this.A.add(m);
	                     } else {
	                        this.B.addMessage(m);
	                     }
	                     break;
	                  }
	                  case 114:
	                     input.readMessage(this.j().getBuilder(), extensionRegistry);
	                     this.e |= 262144;
	                     break;
	                  case 122: {
	                     RouteAction.HashPolicy m = (RouteAction.HashPolicy)input.readMessage(RouteAction.HashPolicy.parser(), extensionRegistry);
	                     if (this.F == null) {
	                        if ((this.e & 524288) == 0) {
	                           this.E = new ArrayList(this.E);
	                           this.e |= 524288;
	                        }
	                        this.E.add(m);
	                     } else {
	                        this.F.addMessage(m);
	                     }
	                     break;
	                  }
	                  case 138:
	                     input.readMessage(this.e().getBuilder(), extensionRegistry);
	                     this.e |= 1048576;
	                     break;
	                  case 160:
	                     this.g = input.readEnum();
	                     this.e |= 8;
	                     break;
	                  case 186:
	                     input.readMessage(this.k().getBuilder(), extensionRegistry);
	                     this.e |= 2097152;
	                     break;
	                  case 194:
	                     input.readMessage(this.i().getBuilder(), extensionRegistry);
	                     this.e |= 2048;
	                     break;
	                  case 202: {
	                     RouteAction.UpgradeConfig m = (RouteAction.UpgradeConfig)input.readMessage(RouteAction.UpgradeConfig.parser(), extensionRegistry);
	                     if (this.N == null) {
	                        if ((this.e & 8388608) == 0) {
	                           this.M = new ArrayList(this.M);
	                           this.e |= 8388608;
	                        }
	                        this.M.add(m);
	                     } else {
	                        this.N.addMessage(m);
	                     }
	                     break;
	                  }
	                  case 208:
	                     this.O = input.readEnum();
	                     this.e |= 16777216;
	                     break;
	                  case 218:
	                     input.readMessage(this.g().getBuilder(), extensionRegistry);
	                     this.e |= 67108864;
	                     break;
	                  case 226:
	                     input.readMessage(this.f().getBuilder(), extensionRegistry);
	                     this.e |= 4194304;
	                     break;
	                  case 234: {
	                     String autoHostRewriteHeader = input.readStringRequireUtf8();
	                     this.c = 29;
	                     this.d = autoHostRewriteHeader;
	                     break;
	                  }
	                  case 242: {
	                     RouteAction.RequestMirrorPolicy m = (RouteAction.RequestMirrorPolicy)input.readMessage(RouteAction.RequestMirrorPolicy.parser(), extensionRegistry);
	                     if (this.y == null) {
	                        if ((this.e & '耀') == 0) {
	                           this.x = new ArrayList(this.x);
	                           this.e |= '耀';
	                        }
	                        this.x.add(m);
	                     } else {
	                        this.y.addMessage(m);
	                     }
	                     break;
	                  }
	                  case 250:
	                     input.readMessage(this.l().getBuilder(), extensionRegistry);
	                     this.e |= 33554432;
	                     break;
	                  case 258:
	                     input.readMessage(this.n().getBuilder(), extensionRegistry);
	                     this.e |= 64;
	                     break;
	                  case 266:
	                     input.readMessage(this.q().getBuilder(), extensionRegistry);
	                     this.e |= 8192;
	                     break;
	                  default:
	                     // parseUnknownField keeps unrecognized fields in the unknown-field set
	                     // and returns false on an end-group tag, which stops the loop.
	                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
	                        done = true;
	                     }
	               }
	            }
	         } catch (InvalidProtocolBufferException exception) {
	            // unwrapIOException surfaces the underlying IOException when the parse error wraps
	            // one.
	            throw exception.unwrapIOException();
	         } finally {
	            // This runs even after a failure, because fields read before the error stay in the
	            // builder.
	            this.onChanged();
	         }
	      }
	   }


	   /**
	    * Creates the weighted-cluster builder on first use, seeded from b when case 3 is selected
	    * and from the default instance otherwise, then nulls b so f alone holds the value. It
	    * selects case 3 and calls onChanged on every call, so even a read drops a string member of
	    * the group.
	    */
	   public final SingleFieldBuilderV3 s() {
	      if (this.f == null) {
	         if (this.a != 3) {
	            this.b = WeightedCluster.getDefaultInstance();
	         }

	         this.f = new SingleFieldBuilderV3((WeightedCluster)this.b, this.getParentForChildren(), this.isClean());
	         this.b = null;
	      }

	      this.a = 3;
	      this.onChanged();
	      return this.f;
	   }

	   /**
	    * Creates the metadata builder on first use, seeded from h or the default instance, then
	    * nulls h so the builder is the only holder. Bit 16 is not touched; callers set it.
	    */
	   public final SingleFieldBuilderV3 m() {
	      if (this.i == null) {
	         Metadata current;
	         if (this.i == null) {
	            current = this.h == null ? Metadata.getDefaultInstance() : this.h;
	         } else {
	            current = (Metadata)this.i.getMessage();
	         }

	         this.i = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.h = null;
	      }

	      return this.i;
	   }

	   /**
	    * Same lazy wrapping as m(), for the regex rewrite held in k. Bit 64 is left to callers.
	    */
	   public final SingleFieldBuilderV3 n() {
	      if (this.l == null) {
	         RegexMatchAndSubstitute current;
	         if (this.l == null) {
	            current = this.k == null ? RegexMatchAndSubstitute.getDefaultInstance() : this.k;
	         } else {
	            current = (RegexMatchAndSubstitute)this.l.getMessage();
	         }

	         this.l = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.k = null;
	      }

	      return this.l;
	   }

	   /**
	    * Same pattern as s() for the host-rewrite group. It seeds from d only when case 7 is
	    * selected, then selects case 7 and calls onChanged on every call.
	    */
	   public final SingleFieldBuilderV3 c() {
	      if (this.m == null) {
	         if (this.c != 7) {
	            this.d = BoolValue.getDefaultInstance();
	         }

	         this.m = new SingleFieldBuilderV3((BoolValue)this.d, this.getParentForChildren(), this.isClean());
	         this.d = null;
	      }

	      this.c = 7;
	      this.onChanged();
	      return this.m;
	   }

	   /**
	    * Same lazy wrapping as m(), for the timeout n. Bit 1024 is left to callers.
	    */
	   public final SingleFieldBuilderV3 r() {
	      if (this.o == null) {
	         Duration current;
	         if (this.o == null) {
	            current = this.n == null ? Duration.getDefaultInstance() : this.n;
	         } else {
	            current = (Duration)this.o.getMessage();
	         }

	         this.o = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.n = null;
	      }

	      return this.o;
	   }

	   /**
	    * Same lazy wrapping, for the idle timeout p under bit 2048.
	    */
	   public final SingleFieldBuilderV3 i() {
	      if (this.q == null) {
	         Duration current;
	         if (this.q == null) {
	            current = this.p == null ? Duration.getDefaultInstance() : this.p;
	         } else {
	            current = (Duration)this.q.getMessage();
	         }

	         this.q = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.p = null;
	      }

	      return this.q;
	   }

	   /**
	    * Same lazy wrapping, for the retry policy r under bit 4096.
	    */
	   public final SingleFieldBuilderV3 p() {
	      if (this.s == null) {
	         RetryPolicy current;
	         if (this.s == null) {
	            current = this.r == null ? RetryPolicy.getDefaultInstance() : this.r;
	         } else {
	            current = (RetryPolicy)this.s.getMessage();
	         }

	         this.s = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.r = null;
	      }

	      return this.s;
	   }

	   /**
	    * Same lazy wrapping, for the Any value t under bit 8192.
	    */
	   public final SingleFieldBuilderV3 q() {
	      if (this.u == null) {
	         Any current;
	         if (this.u == null) {
	            current = this.t == null ? Any.getDefaultInstance() : this.t;
	         } else {
	            current = (Any)this.u.getMessage();
	         }

	         this.u = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.t = null;
	      }

	      return this.u;
	   }

	   /**
	    * Same lazy wrapping, for the single mirror policy v under bit 16384.
	    */
	   public final SingleFieldBuilderV3 o() {
	      if (this.w == null) {
	         RouteAction.RequestMirrorPolicy current;
	         if (this.w == null) {
	            current = this.v == null ? RouteAction.RequestMirrorPolicy.getDefaultInstance() : this.v;
	         } else {
	            current = (RouteAction.RequestMirrorPolicy)this.w.getMessage();
	         }

	         this.w = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.v = null;
	      }

	      return this.w;
	   }

	   /**
	    * Same lazy wrapping, for the BoolValue C under bit 262144.
	    */
	   public final SingleFieldBuilderV3 j() {
	      if (this.D == null) {
	         BoolValue current;
	         if (this.D == null) {
	            current = this.C == null ? BoolValue.getDefaultInstance() : this.C;
	         } else {
	            current = (BoolValue)this.D.getMessage();
	         }

	         this.D = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.C = null;
	      }

	      return this.D;
	   }

	   /**
	    * Same lazy wrapping, for the cors policy G under bit 1048576.
	    */
	   public final SingleFieldBuilderV3 e() {
	      if (this.H == null) {
	         CorsPolicy current;
	         if (this.H == null) {
	            current = this.G == null ? CorsPolicy.getDefaultInstance() : this.G;
	         } else {
	            current = (CorsPolicy)this.H.getMessage();
	         }

	         this.H = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.G = null;
	      }

	      return this.H;
	   }

	   public final SingleFieldBuilderV3 k() {
	      if (this.J == null) {
	         Duration current;
	         if (this.J == null) {
	            current = this.I == null ? Duration.getDefaultInstance() : this.I;
	         } else {
	            current = (Duration)this.J.getMessage();
	         }

	         this.J = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.I = null;
	      }

	      return this.J;
	   }

	   /**
	    * Same lazy wrapping, for the Duration K under bit 4194304.
	    */
	   public final SingleFieldBuilderV3 f() {
	      if (this.L == null) {
	         Duration current;
	         if (this.L == null) {
	            current = this.K == null ? Duration.getDefaultInstance() : this.K;
	         } else {
	            current = (Duration)this.L.getMessage();
	         }

	         this.L = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.K = null;
	      }

	      return this.L;
	   }

	   /**
	    * Same lazy wrapping, for the UInt32Value P under bit 33554432.
	    */
	   public final SingleFieldBuilderV3 l() {
	      if (this.Q == null) {
	         UInt32Value current;
	         if (this.Q == null) {
	            current = this.P == null ? UInt32Value.getDefaultInstance() : this.P;
	         } else {
	            current = (UInt32Value)this.Q.getMessage();
	         }

	         this.Q = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.P = null;
	      }

	      return this.Q;
	   }

	   /**
	    * Same lazy wrapping, for the hedge policy R under bit 67108864.
	    */
	   public final SingleFieldBuilderV3 g() {
	      if (this.S == null) {
	         HedgePolicy current;
	         if (this.S == null) {
	            current = this.R == null ? HedgePolicy.getDefaultInstance() : this.R;
	         } else {
	            current = (HedgePolicy)this.S.getMessage();
	         }

	         this.S = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
	         this.R = null;
	      }

	      return this.S;
	   }
	   
	}
