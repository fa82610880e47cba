/*
 * Builds PathMatcher messages, whose single oneof holds a StringMatcher path. The path sits in
 * field b until c() creates the single-field builder c. From then on c owns it and b is null,
 * while a records whether the path case is set. Values arrive either by merging another
 * PathMatcher through e or by parsing wire data through f, which reads field 1 into the builder
 * returned by c(). buildPartial takes the path from whichever holder owns it, build adds the
 * initialization check, and clear resets all three fields.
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

/**
 * Builder for PathMatcher; the o_2 interface it implements adds nothing beyond MessageOrBuilder.
 */
public final class n_2 extends GeneratedMessageV3.Builder
    implements o_2 {

    // path value, held here while no field builder exists
    public StringMatcher b;

    // lazily created field builder for the path
    public SingleFieldBuilderV3 c;

    // set oneof case: 1 = path, 0 = not set
    public int a = 0;

    public n_2() {
    }

    public n_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final PathMatcher buildPartial() {
        // The oneof case and value are copied right after construction, so a result built while a
        // == 0 carries case 0 and whatever b holds.
        PathMatcher result = new PathMatcher(this);
        result.a = a;
        result.b = b;
        // Once the field builder exists it owns the current path, so its built message replaces b,
        // which c() set to null when it created the builder.
        if (a == 1 && c != null) {
            result.b = c.build();
        }
        // onBuilt marks this builder clean, so that a later edit again notifies any parent builder
        // through onChanged.
        onBuilt();
        return result;
    }

    /**
     * Resets to the empty state; the field builder is cleared but kept, so a later c() returns
     * that same instance instead of making a new one.
     */
    public final void b() {
        super.clear();
        if (c != null) {
            c.clear();
        }
        a = 0;
        b = null;
    }

    @Override
    public final Message build() {
        PathMatcher result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Creates the path field builder on first use. It seeds the builder with the current path when
     * the oneof already holds one, or with the StringMatcher default otherwise, then hands
     * ownership over by nulling b. Every call selects the path case (a = 1) and signals a change,
     * even when the caller only reads.
     */
    public final SingleFieldBuilderV3 c() {
      if (c == null) {
        if (!(a == 1)) {
          b = StringMatcher.getDefaultInstance();
        }
        c = new SingleFieldBuilderV3<>(
                b,
                getParentForChildren(),
                isClean());
        b = null;
      }
      a = 1;
      onChanged();
      return c;
    }

    public final void e(PathMatcher other) {
      // Merging the shared default instance changes nothing, so the method returns before touching
      // the oneof or the unknown fields.
      if (other == PathMatcher.getDefaultInstance()) return;

      switch (other.getRuleCase()) {
        case PATH: {
          StringMatcher value = other.getPath();
          // Without a field builder, an existing non-default path is merged field by field through
          // a v_2 builder, and otherwise the incoming path replaces b; for example, with a == 0
          // and b == null, b simply becomes other's path.
          if (c == null) {
            if (a == 1
                && b != StringMatcher.getDefaultInstance()) {
              v_2 builder = StringMatcher.newBuilder(b);
              builder.e(value);
              b = builder.buildPartial();
            } else {
              b = value;
            }
            onChanged();
          } else {
            // With a field builder, the incoming path is merged only when the path case is already
            // active; otherwise setMessage replaces whatever the builder still held.
            if (a == 1) {
              c.mergeFrom(value);
            } else {
              c.setMessage(value);
            }
          }
          a = 1;
          break;
        }
        case RULE_NOT_SET: {
          break;
        }
      }
      // Unknown fields from other are merged after the oneof, on every path past the early return.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. Tag 10 is field 1 with the
     * length-delimited wire type, (1 << 3) | 2, and its bytes are read straight into the path
     * builder, so repeated occurrences merge into one path. A null registry is rejected before any
     * input is read.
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
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch
        } // while
      } catch (InvalidProtocolBufferException e) {
        // Parse errors are unwrapped to the IOException they carry, if any, and the finally block
        // signals a change even when parsing stops partway.
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return PathMatcher.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return qk.d_2.a;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return qk.d_2.b.ensureFieldAccessorsInitialized(PathMatcher.class, n_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      f(input, extensionRegistry);
      return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet build) {
      return (n_2)super.setUnknownFields(build);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (n_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only a PathMatcher takes the typed merge in e; any other message goes through the
        // superclass's reflective merge.
        if (other instanceof PathMatcher) {
            e((PathMatcher)other);
        }
        else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Returns true unconditionally, so the check in build depends only on the built message.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

}
