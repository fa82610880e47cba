/*
 * Builds a Principal message whose identifier is a oneof over eleven cases, keeping the chosen
 * case number in a and its value either directly in b or inside one lazily created
 * SingleFieldBuilderV3 per message-typed case. Values arrive from another Principal through o, or
 * from the wire through p, which reads each tag and routes it to the matching field builder
 * accessor. Each accessor moves the current value out of b into its builder, nulls b and marks its
 * case active. buildPartial then takes the value for the active case from b or from that case's
 * builder.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.CidrRange;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.MetadataMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.PathMatcher;

import java.io.IOException;
import java.io.Serializable;

public final class i_2 extends GeneratedMessageV3.Builder
    implements l_2 {
  // Field number of the identifier oneof that is set, 0 when none is set.
  public int a = 0;
  // Value of the identifier oneof, null while a field builder holds it.
  public Serializable b;
  /**
   * Lazily created field builders, one per message-typed case: c holds case 1, d case 2, e case 4,
   * f case 5, g case 10, h case 11, i case 6, j case 9, k case 7 and l case 8; case 3 is a boolean
   * and only ever lives in b.
   */
  public SingleFieldBuilderV3 c;
  public SingleFieldBuilderV3 d;
  public SingleFieldBuilderV3 e;
  public SingleFieldBuilderV3 f;
  public SingleFieldBuilderV3 g;
  public SingleFieldBuilderV3 h;
  public SingleFieldBuilderV3 i;
  public SingleFieldBuilderV3 j;
  public SingleFieldBuilderV3 k;
  public SingleFieldBuilderV3 l;
  
  public i_2() {
  }
  public i_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.b();
    return this;
  }
  /**
   * Existing field builders are cleared rather than dropped, so a later accessor call reuses the
   * same builder object; a and b are reset last so that no case is active afterwards.
   */
  public final void b() {
    super.clear();
    if(this.c != null) {
      this.c.clear();
    }

    if(this.d != null) {
      this.d.clear();
    }

    if(this.e != null) {
      this.e.clear();
    }

    if(this.f != null) {
      this.f.clear();
    }

    if(this.g != null) {
      this.g.clear();
    }

    if(this.h != null) {
      this.h.clear();
    }

    if(this.i != null) {
      this.i.clear();
    }

    if(this.j != null) {
      this.j.clear();
    }

    if(this.k != null) {
      this.k.clear();
    }

    if(this.l != null) {
      this.l.clear();
    }

    // With a at 0, buildPartial copies b as null and none of the case branches below it fires.
    this.a = 0;
    this.b = null;
  }
  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return qj.f_2.j;
  }
  @Override
  public final Message getDefaultInstanceForType() {
    return Principal.getDefaultInstance();
  }
  @Override
  public final Message build() {
    Principal principal = this.buildPartial();
    if(principal.isInitialized()) {
      return principal;
    } else {
      // The built message is still handed to the exception, so the caller can see what was
      // assembled.
      throw newUninitializedMessageException(principal);
    }
  }
  @Override
  public final Principal buildPartial() {
    // a and b are copied first; if the active case has a field builder, b is null (the accessor
    // nulled it) and is replaced with that builder's result. For example, with a = 5 and f
    // created, principal.b becomes f.build(), while builders for inactive cases are ignored.
    Principal principal = new Principal(this);
    principal.a = this.a;
    principal.b = this.b;
    if(this.a == 1 && this.c != null) {
      principal.b = this.c.build();
    }

    if(this.a == 2 && this.d != null) {
      principal.b = this.d.build();
    }

    if(this.a == 4 && this.e != null) {
      principal.b = this.e.build();
    }

    if(this.a == 5 && this.f != null) {
      principal.b = this.f.build();
    }

    if(this.a == 10 && this.g != null) {
      principal.b = this.g.build();
    }

    if(this.a == 11 && this.h != null) {
      principal.b = this.h.build();
    }

    if(this.a == 6 && this.i != null) {
      principal.b = this.i.build();
    }

    if(this.a == 9 && this.j != null) {
      principal.b = this.j.build();
    }

    if(this.a == 7 && this.k != null) {
      principal.b = this.k.build();
    }

    if(this.a == 8 && this.l != null) {
      principal.b = this.l.build();
    }

    // onBuilt is called after every case branch has run, so the builder's state is only marked as
    // built once the message is complete.
    this.onBuilt();
    return principal;
  }
  @Override
  public final boolean isInitialized() {
    // No identifier case is checked here, so build only throws if Principal itself reports not
    // initialized.
    return true;
  }
  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // Principal inputs take the field-wise merge in o; any other message type goes through the
    // reflective superclass merge.
    return message instanceof Principal?this.o((Principal)message):(i_2)super.mergeFrom(message);
  }
  /**
   * Merges another Principal into this builder: its active case wins, the value merges with ours
   * when both have the same case, and otherwise it replaces ours. Merging the default instance
   * returns at once, leaving unknown fields and the change flag untouched.
   */
  public final i_2 o(Principal principal) {
    if(principal == Principal.getDefaultInstance()) {
      return this;
    }

    switch(principal.getIdentifierCase()) {
    case AND_IDS: {
      Principal.Set andIds = principal.getAndIds();
      if(this.c == null) {
        // With no field builder, b still holds the value. It is only merged when case 1 is already
        // active and b is not the shared default instance; otherwise the incoming Set is stored as
        // it is.
        if(this.a == 1 && this.b != Principal.Set.getDefaultInstance()) {
          k_2 setBuilder = Principal.Set.newBuilder((Principal.Set)this.b);
          setBuilder.c(andIds);
          this.b = setBuilder.buildPartial();
        } else {
          this.b = andIds;
        }
        this.onChanged();
      } else if(this.a == 1) {
        this.c.mergeFrom(andIds);
      } else {
        this.c.setMessage(andIds);
      }
      this.a = 1;
      break;
    }
    case OR_IDS: {
      Principal.Set orIds = principal.getOrIds();
      if(this.d == null) {
        if(this.a == 2 && this.b != Principal.Set.getDefaultInstance()) {
          k_2 setBuilder = Principal.Set.newBuilder((Principal.Set)this.b);
          setBuilder.c(orIds);
          this.b = setBuilder.buildPartial();
        } else {
          this.b = orIds;
        }
        this.onChanged();
      } else if(this.a == 2) {
        this.d.mergeFrom(orIds);
      } else {
        this.d.setMessage(orIds);
      }
      this.a = 2;
      break;
    }
    case ANY: {
      // A boolean has nothing to merge, so the incoming value simply overwrites b and the case
      // becomes 3.
      boolean any = principal.getAny();
      this.a = 3;
      this.b = any;
      this.onChanged();
      break;
    }
    case AUTHENTICATED: {
      Principal.Authenticated authenticated = principal.getAuthenticated();
      if(this.e == null) {
        if(this.a == 4 && this.b != Principal.Authenticated.getDefaultInstance()) {
          h_2 authenticatedBuilder = Principal.Authenticated.newBuilder((Principal.Authenticated)this.b);
          authenticatedBuilder.e(authenticated);
          this.b = authenticatedBuilder.buildPartial();
        } else {
          this.b = authenticated;
        }
        this.onChanged();
      } else if(this.a == 4) {
        this.e.mergeFrom(authenticated);
      } else {
        this.e.setMessage(authenticated);
      }
      this.a = 4;
      break;
    }
    case SOURCE_IP: {
      CidrRange sourceIp = principal.getSourceIp();
      if(this.f == null) {
        if(this.a == 5 && this.b != CidrRange.getDefaultInstance()) {
          xi.m_2 rangeBuilder = CidrRange.newBuilder((CidrRange)this.b);
          rangeBuilder.e(sourceIp);
          this.b = rangeBuilder.buildPartial();
        } else {
          this.b = sourceIp;
        }
        this.onChanged();
      } else if(this.a == 5) {
        this.f.mergeFrom(sourceIp);
      } else {
        this.f.setMessage(sourceIp);
      }
      this.a = 5;
      break;
    }
    case DIRECT_REMOTE_IP: {
      CidrRange directRemoteIp = principal.getDirectRemoteIp();
      if(this.g == null) {
        if(this.a == 10 && this.b != CidrRange.getDefaultInstance()) {
          xi.m_2 rangeBuilder = CidrRange.newBuilder((CidrRange)this.b);
          rangeBuilder.e(directRemoteIp);
          this.b = rangeBuilder.buildPartial();
        } else {
          this.b = directRemoteIp;
        }
        this.onChanged();
      } else if(this.a == 10) {
        this.g.mergeFrom(directRemoteIp);
      } else {
        this.g.setMessage(directRemoteIp);
      }
      this.a = 10;
      break;
    }
    case REMOTE_IP: {
      CidrRange remoteIp = principal.getRemoteIp();
      if(this.h == null) {
        if(this.a == 11 && this.b != CidrRange.getDefaultInstance()) {
          xi.m_2 rangeBuilder = CidrRange.newBuilder((CidrRange)this.b);
          rangeBuilder.e(remoteIp);
          this.b = rangeBuilder.buildPartial();
        } else {
          this.b = remoteIp;
        }
        this.onChanged();
      } else if(this.a == 11) {
        this.h.mergeFrom(remoteIp);
      } else {
        this.h.setMessage(remoteIp);
      }
      this.a = 11;
      break;
    }
    case HEADER: {
      HeaderMatcher header = principal.getHeader();
      if(this.i == null) {
        if(this.a == 6 && this.b != HeaderMatcher.getDefaultInstance()) {
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.e_2 headerBuilder = HeaderMatcher.newBuilder((HeaderMatcher)this.b);
          headerBuilder.f(header);
          this.b = headerBuilder.buildPartial();
        } else {
          this.b = header;
        }
        this.onChanged();
      } else if(this.a == 6) {
        this.i.mergeFrom(header);
      } else {
        this.i.setMessage(header);
      }
      this.a = 6;
      break;
    }
    case URL_PATH: {
      PathMatcher urlPath = principal.getUrlPath();
      if(this.j == null) {
        if(this.a == 9 && this.b != PathMatcher.getDefaultInstance()) {
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.n_2 pathBuilder = PathMatcher.newBuilder((PathMatcher)this.b);
          pathBuilder.e(urlPath);
          this.b = pathBuilder.buildPartial();
        } else {
          this.b = urlPath;
        }
        this.onChanged();
      } else if(this.a == 9) {
        this.j.mergeFrom(urlPath);
      } else {
        this.j.setMessage(urlPath);
      }
      this.a = 9;
      break;
    }
    case METADATA: {
      MetadataMatcher metadata = principal.getMetadata();
      if(this.k == null) {
        if(this.a == 7 && this.b != MetadataMatcher.getDefaultInstance()) {
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.h_2 metadataBuilder = MetadataMatcher.newBuilder((MetadataMatcher)this.b);
          metadataBuilder.e(metadata);
          this.b = metadataBuilder.buildPartial();
        } else {
          this.b = metadata;
        }
        this.onChanged();
      } else if(this.a == 7) {
        this.k.mergeFrom(metadata);
      } else {
        this.k.setMessage(metadata);
      }
      this.a = 7;
      break;
    }
    case NOT_ID: {
      Principal notId = principal.getNotId();
      if(this.l == null) {
        if(this.a == 8 && this.b != Principal.getDefaultInstance()) {
          // not_id nests a Principal, so merging recurses through a new i_2 and its o method.
          i_2 principalBuilder = Principal.newBuilder((Principal)this.b);
          principalBuilder.o(notId);
          this.b = principalBuilder.buildPartial();
        } else {
          this.b = notId;
        }
        this.onChanged();
      } else if(this.a == 8) {
        this.l.mergeFrom(notId);
      } else {
        this.l.setMessage(notId);
      }
      this.a = 8;
      break;
    }
    // An incoming message with no identifier set leaves our case and value unchanged; only its
    // unknown fields are merged below.
    default:
      break;
    }

    // Unknown fields are merged for every case, including none.
    super.mergeUnknownFields(principal.getUnknownFields());
    this.onChanged();
    return this;
  }
  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
    this.p(stream, registry);
    return this;
  }
  /**
   * Reads tags until tag 0 or an end-group tag. Each tag is the field number shifted left three
   * bits plus the wire type, so 42 = 5 << 3 | 2 selects field 5. Its accessor m() returns builder
   * f, readMessage merges into it, and a becomes 5. A field that appears again merges into the
   * same builder, and a later different case switches a.
   */
  public final void p(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
    // Fails with a NullPointerException up front when no registry is given.
    registry.getClass();
    boolean done = false;

    try {
      while(!done) {
        int tag = stream.readTag();
        switch(tag) {
        case 0:
          done = true;
          break;
        case 10:
          stream.readMessage(this.c().getBuilder(), registry);
          this.a = 1;
          break;
        case 18:
          stream.readMessage(this.k().getBuilder(), registry);
          this.a = 2;
          break;
        case 24:
          // Tag 24 is field 3 with varint wire type 0; the bool is boxed and kept in b.
          this.b = Boolean.valueOf(stream.readBool());
          this.a = 3;
          break;
        case 34:
          stream.readMessage(this.e().getBuilder(), registry);
          this.a = 4;
          break;
        case 42:
          stream.readMessage(this.m().getBuilder(), registry);
          this.a = 5;
          break;
        case 50:
          stream.readMessage(this.g().getBuilder(), registry);
          this.a = 6;
          break;
        case 58:
          stream.readMessage(this.i().getBuilder(), registry);
          this.a = 7;
          break;
        case 66:
          stream.readMessage(this.j().getBuilder(), registry);
          this.a = 8;
          break;
        case 74:
          stream.readMessage(this.n().getBuilder(), registry);
          this.a = 9;
          break;
        case 82:
          stream.readMessage(this.f().getBuilder(), registry);
          this.a = 10;
          break;
        case 90:
          stream.readMessage(this.l().getBuilder(), registry);
          this.a = 11;
          break;
        default:
          // parseUnknownField returns false at an end-group tag, which ends the loop; other
          // unknown tags are kept.
          done |= !super.parseUnknownField(stream, registry, tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Wrapped I/O errors are rethrown as their underlying IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so listeners see the partially read state.
      this.onChanged();
    }
  }
  /**
   * The ten accessors share one pattern: c() serves field c, k() d, e() e, m() f, f() g, g() i,
   * l() h, n() j, i() k and j() l. On first call a builder is seeded from b if its case is active,
   * or from the type's default instance otherwise. b is then nulled, because the builder now owns
   * the value.
   */
  public final SingleFieldBuilderV3 c() {
    if(this.c == null) {
      // When another case is active, b holds that case's value or null, so it is swapped for this
      // case's default instance before the cast.
      if(this.a != 1) {
        this.b = Principal.Set.getDefaultInstance();
      }

      this.c = new SingleFieldBuilderV3((Principal.Set)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    // Set on every call, so merely asking for the builder makes case 1 the active identifier.
    this.a = 1;
    this.onChanged();
    return this.c;
  }
  public final SingleFieldBuilderV3 k() {
    if(this.d == null) {
      if(this.a != 2) {
        this.b = Principal.Set.getDefaultInstance();
      }

      this.d = new SingleFieldBuilderV3((Principal.Set)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 2;
    this.onChanged();
    return this.d;
  }
  public final SingleFieldBuilderV3 e() {
    if(this.e == null) {
      if(this.a != 4) {
        this.b = Principal.Authenticated.getDefaultInstance();
      }

      this.e = new SingleFieldBuilderV3((Principal.Authenticated)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 4;
    this.onChanged();
    return this.e;
  }
  public final SingleFieldBuilderV3 m() {
    if(this.f == null) {
      if(this.a != 5) {
        this.b = CidrRange.getDefaultInstance();
      }

      this.f = new SingleFieldBuilderV3((CidrRange)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 5;
    this.onChanged();
    return this.f;
  }
  public final SingleFieldBuilderV3 f() {
    if(this.g == null) {
      if(this.a != 10) {
        this.b = CidrRange.getDefaultInstance();
      }

      this.g = new SingleFieldBuilderV3((CidrRange)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 10;
    this.onChanged();
    return this.g;
  }
  public final SingleFieldBuilderV3 g() {
    if(this.i == null) {
      if(this.a != 6) {
        this.b = HeaderMatcher.getDefaultInstance();
      }

      this.i = new SingleFieldBuilderV3((HeaderMatcher)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 6;
    this.onChanged();
    return this.i;
  }
  public final SingleFieldBuilderV3 l() {
    if(this.h == null) {
      if(this.a != 11) {
        this.b = CidrRange.getDefaultInstance();
      }

      this.h = new SingleFieldBuilderV3((CidrRange)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 11;
    this.onChanged();
    return this.h;
  }
  public final SingleFieldBuilderV3 n() {
    if(this.j == null) {
      if(this.a != 9) {
        this.b = PathMatcher.getDefaultInstance();
      }

      this.j = new SingleFieldBuilderV3((PathMatcher)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 9;
    this.onChanged();
    return this.j;
  }
  public final SingleFieldBuilderV3 i() {
    if(this.k == null) {
      if(this.a != 7) {
        this.b = MetadataMatcher.getDefaultInstance();
      }

      this.k = new SingleFieldBuilderV3((MetadataMatcher)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 7;
    this.onChanged();
    return this.k;
  }
  public final SingleFieldBuilderV3 j() {
    if(this.l == null) {
      if(this.a != 8) {
        this.b = Principal.getDefaultInstance();
      }

      // Builder l holds a nested Principal, which is why not_id parsing and merging recurse into
      // the same message type.
      this.l = new SingleFieldBuilderV3((Principal)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 8;
    this.onChanged();
    return this.l;
  }
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection on this builder uses the accessor table for Principal and i_2.
    return qj.f_2.k.ensureFieldAccessorsInitialized(Principal.class, i_2.class);
  }
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // The overrides only narrow the return type to i_2; the superclass does the work.
    return (i_2)super.setUnknownFields(unknownFields);
  }
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (i_2)super.mergeUnknownFields(unknownFields);
  }
}
