/*
 * Builds RegexMatcher messages, which hold a regex string and an engine oneof whose only case here
 * is a GoogleRE2 message. Bit 0x2 of c records that a regex was set, and the text is kept in e as
 * either a String or a ByteString. The engine sits in b until c() creates the field builder d,
 * after which d owns it and a marks the case. Merging through e copies a non-empty regex and
 * merges the engine, while parsing through f reads field 1 into the engine builder and field 2 as
 * UTF-8 text.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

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

public final class q_2 extends GeneratedMessageV3.Builder
    implements t_2 {

    // Google RE2 engine value, held here while no field builder exists
    public RegexMatcher.GoogleRE2 b;

    // presence bits; 0x2 marks the regex as set
    public int c;

    // lazily created field builder for the Google RE2 engine
    public SingleFieldBuilderV3 d;

    // set oneof case: 1 = Google RE2, 0 = not set
    public int a = 0;

    // regex, as a String or ByteString
    public Object e = "";

    public q_2() {
    }

    public q_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final RegexMatcher buildPartial() {
        RegexMatcher result = new RegexMatcher(this);
            // The regex is copied only when bit 0x2 is set; when the bit is clear, the result's
            // regex is not assigned here.
            int from_bitField0_ = c;
            if (from_bitField0_ != 0) {
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.c = e;
                }
            }
        result.a = a;
	result.b = b;
        // Once d exists it owns the engine, so its built message replaces b, which c() nulled when
        // it created d.
        if (a == 1 && d != null) {
            result.b = d.build();
        }
        onBuilt();
        return result;
    }

    
    /**
     * Clears the presence bits, empties the regex text and unsets the engine case; the engine
     * field builder is cleared but kept for reuse by c().
     */
    public final void b() {
        super.clear();
        c = 0;
	if (d != null) {
            d.clear();
        }
        e = "";
        a = 0;
        b = null;

    }
    
    @Override
    public final Message build() {
        RegexMatcher result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }


    /**
     * Creates the engine field builder on first use, seeded with the current GoogleRE2 when that
     * case is set or with its default otherwise, then nulls b. Each call selects the engine case
     * (a = 1) and signals a change.
     */
    public final SingleFieldBuilderV3 c() {
      if (d == null) {
        if (!(a == 1)) {
          b = RegexMatcher.GoogleRE2.getDefaultInstance();
        }
        d = new SingleFieldBuilderV3<>(
                b,
                getParentForChildren(),
                isClean());
        b = null;
      }
      a = 1;
      onChanged();
      return d;
    }

    public final void e(RegexMatcher other) {
      if (other == RegexMatcher.getDefaultInstance()) return;
        // An empty regex in other leaves this builder's regex and bit untouched. A non-empty one
        // overwrites them, copying other's raw field so that its String or ByteString form carries
        // over.
        if (!other.getRegex().isEmpty()) {
          e = other.c;
          c |= 0x00000002;
          onChanged();
        }

      switch (other.getEngineTypeCase()) {
        case GOOGLE_RE2: {
          RegexMatcher.GoogleRE2 value = other.getGoogleRe2();
          // Without d, an existing non-default engine is merged field by field through an s_2
          // builder, and otherwise the incoming one replaces b. With d, the engine is merged when
          // the case is active and replaced when it is not.
          if (d == null) {
            if (a == 1
                && b != RegexMatcher.GoogleRE2.getDefaultInstance()) {
              s_2 builder = RegexMatcher.GoogleRE2.newBuilder(b);
              builder.e(value);
              b = builder.buildPartial();
            } else {
              b = value;
            }
            onChanged();
          } else {
            if (a == 1) {
              d.mergeFrom(value);
            } else {
              d.setMessage(value);
            }
          }
          a = 1;
          break;
        }
        case ENGINETYPE_NOT_SET: {
          break;
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    /**
     * Tag 10 is field 1, the engine, read into the builder from c(). Tag 18 is field 2, (2 << 3) |
     * 2, the regex, read as a String that must be valid UTF-8. A later regex occurrence replaces
     * an earlier one.
     */
    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              input.readMessage(c().getBuilder(),
                    extensionRegistry);
              a = 1;

              break;
            } // case 10
            case 18: {
              this.e = input.readStringRequireUtf8();
              this.c |= 0x00000002;
              break;
            } // case 18
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch
        } // while
      } catch (InvalidProtocolBufferException ex) {
        // Parse errors are unwrapped to their IOException, and the finally block signals a change
        // even after a partial read.
        throw ex.unwrapIOException();
      } finally {
        onChanged();
      } // finally
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return RegexMatcher.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return qk.h_2.a;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return qk.h_2.b.ensureFieldAccessorsInitialized(RegexMatcher.class, q_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      f(input, extensionRegistry);
      return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet build) {
      return (q_2)super.setUnknownFields(build);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (q_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A RegexMatcher takes the typed merge in e, which keeps the raw regex form; other
        // messages use the reflective merge.
        if (other instanceof RegexMatcher) {
            e((RegexMatcher)other);
        }
        else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

}
