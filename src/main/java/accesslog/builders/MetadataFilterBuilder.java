/*
 * Collects an optional matcher message and an optional boolean wrapper, then freezes them into an
 * immutable metadata filter message. Each field is held either as a plain message or, once its
 * nested builder has been requested, inside a SingleFieldBuilderV3 that then owns the value while
 * the plain slot is nulled. Values come in through merges of another filter or through wire
 * parsing, and presenceBits records which fields were set. buildPartial copies only the fields
 * whose bit is set, so unset fields keep the message's defaults.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.MetadataFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.MetadataMatcher;

import java.io.IOException;

public final class MetadataFilterBuilder extends GeneratedMessageV3.Builder implements MetadataFilterOrBuilder {
  // Bit 0: matcher is set, bit 1: matchIfKeyNotFound is set.
  public int presenceBits;
  /**
   * Used only while matcherBuilder is null; it becomes null once the field builder takes over the
   * value.
   */
  public MetadataMatcher matcher;
  /**
   * When non-null this is the only holder of the matcher, and the plain field must not be read.
   */
  public SingleFieldBuilderV3 matcherBuilder;
  public BoolValue matchIfKeyNotFound;
  public SingleFieldBuilderV3 matchIfKeyNotFoundBuilder;

  public MetadataFilterBuilder() {
  }

  public MetadataFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final MetadataFilter buildPartial() {
    MetadataFilter result = new MetadataFilter(this);
    int presenceBits = this.presenceBits;
    if (presenceBits != 0) {
      if ((presenceBits & 0x00000001) != 0) {
        // Reads from whichever holder owns the value: the nested builder if one exists, otherwise
        // the plain field.
        result.matcher_ = matcherBuilder == null
            ? matcher
            : (MetadataMatcher) matcherBuilder.build();
      }
      if ((presenceBits & 0x00000002) != 0) {
        result.matchIfKeyNotFound_ = matchIfKeyNotFoundBuilder == null
            ? matchIfKeyNotFound
            : (BoolValue) matchIfKeyNotFoundBuilder.build();
      }
    }
    // Tells the base builder that a message was built, which marks it clean so the next change
    // notifies the parent again.
    onBuilt();
    return result;
  }

  public final void resetFields() {
    // Nested builders are disposed so they detach from this builder as their parent. Both slots
    // are emptied, so the next access starts again from the default instance.
    super.clear();
    presenceBits = 0;
    matcher = null;
    if (matcherBuilder != null) {
      matcherBuilder.dispose();
      matcherBuilder = null;
    }
    matchIfKeyNotFound = null;
    if (matchIfKeyNotFoundBuilder != null) {
      matchIfKeyNotFoundBuilder.dispose();
      matchIfKeyNotFoundBuilder = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Message build() {
    MetadataFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (MetadataFilterBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so a builder with nothing set still reports itself complete.
    return true;
  }

  /**
   * Creates the nested builder lazily and seeds it from the current plain value, or from the
   * default instance if none is set. The plain field is then cleared so the builder alone holds
   * the value, and repeated calls return the same builder.
   */
  public final SingleFieldBuilderV3
      getMatchIfKeyNotFoundFieldBuilder() {
    if (matchIfKeyNotFoundBuilder == null) {
      BoolValue base;
      if (matchIfKeyNotFoundBuilder == null) {
        base = (matchIfKeyNotFound == null)
            ? BoolValue.getDefaultInstance()
            : matchIfKeyNotFound;
      } else {
        base = (BoolValue) matchIfKeyNotFoundBuilder.getMessage();
      }
      matchIfKeyNotFoundBuilder =
          new SingleFieldBuilderV3<>(
              base, getParentForChildren(), isClean());
      matchIfKeyNotFound = null;
    }
    return matchIfKeyNotFoundBuilder;
  }

  /**
   * Follows the same lazy rule as the boolean wrapper: seed from the plain matcher or the default,
   * then null the plain slot.
   */
  public final SingleFieldBuilderV3 getMatcherFieldBuilder() {
    if (matcherBuilder == null) {
      MetadataMatcher base;
      if (matcherBuilder == null) {
        base = (matcher == null)
            ? MetadataMatcher.getDefaultInstance()
            : matcher;
      } else {
        base = (MetadataMatcher) matcherBuilder.getMessage();
      }
      matcherBuilder =
          new SingleFieldBuilderV3<>(
              base, getParentForChildren(), isClean());
      matcher = null;
    }
    return matcherBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (MetadataFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    // The descriptor and the accessor table are shared statics on ActionBuilder; the table is
    // bound to this message and builder class on first use, for reflective access.
    return ActionBuilder.metadataFilterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ActionBuilder.metadataFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
        MetadataFilter.class, MetadataFilterBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // A filter of the same type is merged field by field; any other message goes through the
    // generic reflective merge.
    if (other instanceof MetadataFilter) {
      this.mergeFilter((MetadataFilter)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return MetadataFilter.getDefaultInstance();
  }

  public final void mergeFilter(final MetadataFilter other) {
    // An identity check against the shared default instance skips an empty source.
    if (other == MetadataFilter.getDefaultInstance()) {
      return;
    }
    if (other.hasMatcher()) {
      MetadataMatcher temp = other.getMatcher();
      if (matcherBuilder == null) {
        // If a non-default matcher is already present, the incoming one is merged into it through
        // a new field builder, so their sub-fields combine. Otherwise the incoming message
        // replaces the slot; for example, with nothing set yet, matcher becomes the source's
        // matcher and bit 0 is set.
        if ((presenceBits & 0x00000001) != 0
            && matcher != null
            && matcher != MetadataMatcher.getDefaultInstance()) {
          presenceBits |= 0x00000001;
          this.onChanged();
          ((MetadataMatcher.Builder) getMatcherFieldBuilder().getBuilder()).mergeFrom(temp);
        } else {
          matcher = temp;
        }
      } else {
        // A nested builder already owns the value, so the source is merged into it.
        matcherBuilder.mergeFrom(temp);
      }
      presenceBits |= 0x00000001;
      onChanged();
    }
    if (other.hasMatchIfKeyNotFound()) {
      BoolValue temp = other.getMatchIfKeyNotFound();
      if (matchIfKeyNotFoundBuilder == null) {
        // This follows the matcher's rule: combine with an existing non-default value, or else
        // take the incoming wrapper as it is.
        if ((presenceBits & 0x00000002) != 0
            && matchIfKeyNotFound != null
            && matchIfKeyNotFound != BoolValue.getDefaultInstance()) {
          presenceBits |= 0x00000002;
          this.onChanged();
          ((BoolValue.Builder) getMatchIfKeyNotFoundFieldBuilder().getBuilder()).mergeFrom(temp);
        } else {
          matchIfKeyNotFound = temp;
        }
      } else {
        matchIfKeyNotFoundBuilder.mergeFrom(temp);
      }
      presenceBits |= 0x00000002;
      onChanged();
    }
    // Unknown fields from the source are merged into this builder's own.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. A tag is the field number shifted left by 3 plus the
        // wire type, so 10 is field 1 and 18 is field 2, both length-delimited.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 10: {
            // Parses straight into the nested builder, so repeated occurrences of field 1 merge
            // into one matcher instead of replacing it.
            input.readMessage(
                getMatcherFieldBuilder().getBuilder(),
                extensionRegistry);
            presenceBits |= 0x00000001;
            break;
          }
          case 18: {
            input.readMessage(
                getMatchIfKeyNotFoundFieldBuilder().getBuilder(),
                extensionRegistry);
            presenceBits |= 0x00000002;
            break;
          }
          default: {
            // Unrecognized tags are stored as unknown fields; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped I/O error if the parse failure carried one, and otherwise the parse
      // exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error stay in the builder and the
      // parent is still notified.
      onChanged();
    }
  }
}
