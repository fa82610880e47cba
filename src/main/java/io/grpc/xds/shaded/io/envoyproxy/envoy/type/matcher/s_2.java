/*
 * Builds RegexMatcher.GoogleRE2 messages, which carry one optional UInt32Value max program size.
 * Bit 0x1 of a marks presence, and the value sits in b until c() creates the field builder c,
 * which then owns it while b is null. Values arrive by merging another GoogleRE2 through e or by
 * parsing field 1 through f; both set the bit, and buildPartial copies the value only when the bit
 * is set. Unlike the oneof builders, clear disposes the field builder and drops it.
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
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class s_2 extends GeneratedMessageV3.Builder
    implements qk.g_2 {

    // presence bits; 0x1 marks the max program size as set
    public int a;

    // max program size, held here while no field builder exists
    public UInt32Value b;

    // lazily created field builder for the max program size
    public SingleFieldBuilderV3 c;

    public s_2() {
    }

    public s_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final RegexMatcher.GoogleRE2 buildPartial() {
        RegexMatcher.GoogleRE2 result = new RegexMatcher.GoogleRE2(this);
          int from_bitField0_ = a;
          if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
              // Takes b when no field builder exists and otherwise builds from c; when the bit is
              // clear, the result's field is not assigned here.
              result.a = c == null ? b : (UInt32Value) c.build();
            }
          }
        onBuilt();
        return result;
    }

    /**
     * Resets the bit and drops both holders; the field builder is disposed, which detaches it from
     * this builder, before the reference is cleared.
     */
    public final void b() {
        super.clear();
        a = 0;
        b = null;
    if (c != null) {
        c.dispose();
        c = null;
      }
    }

    @Override
    public final Message build() {
        RegexMatcher.GoogleRE2 result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Creates the field builder on first use from b, or from the UInt32Value default when b is
     * null, and nulls b so that the builder alone holds the value. Unlike the oneof builders it
     * neither sets the presence bit nor signals a change, so callers set bit 0x1 themselves.
     */
    public final SingleFieldBuilderV3 c() {
      if (c == null) {
        UInt32Value messageValue = (c == null) ?
                  (b == null ? UInt32Value.getDefaultInstance() : b) :
                  (UInt32Value) c.getMessage();
        c =
            new SingleFieldBuilderV3<>(
              messageValue,
              getParentForChildren(),
              isClean());
        b = null;
      }
      return c;
    }

    public final void e(RegexMatcher.GoogleRE2 other) {
      if (other == RegexMatcher.GoogleRE2.getDefaultInstance()) return;
      // Only a present max program size is merged; when it is absent, this builder's value and bit
      // stay as they are.
      if (other.hasMaxProgramSize()) {
        UInt32Value value = other.getMaxProgramSize();
        // If a non-default value is already set and no field builder exists, c() moves b into a
        // new field builder and the incoming value is merged into it. Otherwise the incoming
        // message replaces b; for example, with the bit clear and b null, b becomes other's value.
        if (c == null) {
          if ((a & 0x00000001) != 0
              && b != null
              && b != UInt32Value.getDefaultInstance()) {
            // merge into the existing value through its field builder
            a |= 0x00000001;
            onChanged();
            ((UInt32Value.Builder) c().getBuilder()).mergeFrom(value);
          } else {
            b = value;
          }
        } else {
          // With a field builder present, the incoming value is merged into it whether or not the
          // bit was set before.
          c.mergeFrom(value);
        }
        a |= 0x00000001;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    /**
     * Tag 10 is field 1 with the length-delimited wire type; it is read into the builder from c(),
     * so repeated occurrences merge, and the bit is set afterwards because c() does not set it.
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
              a |= 0x00000001;

              break;
            } // case 10
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch
        } // while
      } catch (InvalidProtocolBufferException e) {
        // Parse errors are unwrapped to their IOException, and the finally block signals a change
        // even after a partial read.
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return RegexMatcher.GoogleRE2.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return qk.h_2.c;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return qk.h_2.d.ensureFieldAccessorsInitialized(RegexMatcher.GoogleRE2.class, s_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      f(input, extensionRegistry);
      return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet build) {
      return (s_2)super.setUnknownFields(build);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (s_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only a GoogleRE2 takes the typed merge in e; any other message goes through the
        // superclass's reflective merge.
        if (other instanceof RegexMatcher.GoogleRE2) {
            e((RegexMatcher.GoogleRE2)other);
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
