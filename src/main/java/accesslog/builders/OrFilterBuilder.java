/*
 * Collects a repeated list of access log filter messages and freezes it into an or-filter message.
 * The list is held either as a plain List or, when filtersBuilder is non-null, inside a
 * RepeatedFieldBuilderV3. Bit 0 of presenceBits says whether the plain list is a private mutable
 * copy, which lets a merge share another message's list until a write forces a copy. buildPartial
 * hands over an unmodifiable view and clears the bit, so later additions copy first instead of
 * changing the built message.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.OrFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrFilterBuilder extends GeneratedMessageV3.Builder implements OrFilterOrBuilder {

  /**
   * Starts as the shared immutable empty list, so it must be copied before any add.
   */
  public List filters = Collections.emptyList();
  // Bit 0: filters is a private mutable copy.
  public int presenceBits;
  /**
   * When non-null, this holds the elements and filters is unused.
   */
  public RepeatedFieldBuilderV3 filtersBuilder;

  public OrFilterBuilder() {
  }

  public OrFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final OrFilter buildPartial() {
    OrFilter result = new OrFilter(this);
    if (filtersBuilder == null) {
      // Wrapping and clearing the bit make the next add copy first, so the list handed to the
      // message is never changed afterwards.
      if ((presenceBits & 0x00000001) != 0) {
        filters = Collections.unmodifiableList(filters);
        presenceBits &= ~0x00000001;
      }
      result.a = filters;
    } else {
      result.a = filtersBuilder.build();
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    // With a nested builder the elements live there, so they are cleared in place rather than
    // replaced.
    if (filtersBuilder == null) {
      filters = Collections.emptyList();
    } else {
      filters = null;
      filtersBuilder.clear();
    }
    presenceBits &= ~0x00000001;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Message build() {
    OrFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (OrFilterBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (OrFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ActionBuilder.orFilterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ActionBuilder.orFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
        OrFilter.class, OrFilterBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    if (other instanceof OrFilter) {
      this.mergeFilter((OrFilter)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return OrFilter.getDefaultInstance();
  }

  public final void mergeFilter(final OrFilter other) {
    if (other == OrFilter.getDefaultInstance()) {
      return;
    }
    if (filtersBuilder == null) {
      // An empty source list leaves the builder's list unchanged.
      if (!other.a.isEmpty()) {
        if (filters.isEmpty()) {
          // Adopts the source's list without copying and clears the bit to force a copy before any
          // later add. For example, an empty builder merging a message with two filters now shares
          // that message's list, with bit 0 at 0.
          filters = other.a;
          presenceBits &= ~0x00000001;
        } else {
          // The copy is made once, on the first write to a shared list; after that, adds go
          // straight into the private copy.
          if ((presenceBits & 0x00000001) == 0) {
            filters = new ArrayList<>(filters);
            presenceBits |= 0x00000001;
          }
          filters.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty nested builder is dropped and the source list is adopted as shared, as on the
        // plain path. The builder is rebuilt around that list only when alwaysUseFieldBuilders is
        // set; otherwise filtersBuilder ends up null.
        if (filtersBuilder.isEmpty()) {
          filtersBuilder.dispose();
          RepeatedFieldBuilderV3 newBuilder = null;
          filtersBuilder = null;
          filters = other.a;
          presenceBits &= ~0x00000001;
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            if (filtersBuilder == null) {
              filtersBuilder = new RepeatedFieldBuilderV3<>(
                  filters, (presenceBits & 0x00000001) != 0, getParentForChildren(), isClean());
              filters = null;
            }
            newBuilder = filtersBuilder;
          }
          filtersBuilder = newBuilder;
        } else {
          // A non-empty nested builder appends the source elements after its own.
          filtersBuilder.addAllMessages(other.a);
        }
      }
    }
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
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 18: {
            // Each occurrence of tag 18 (field 2, length-delimited) is one whole filter message,
            // appended in wire order.
            AccessLogFilter m =
                input.readMessage(
                    AccessLogFilter.parser(),
                    extensionRegistry);
            if (filtersBuilder == null) {
              // Uses the same copy-on-write step as mergeFilter before the first add into a list
              // that may be shared.
              if ((presenceBits & 0x00000001) == 0) {
                filters = new ArrayList<>(filters);
                presenceBits |= 0x00000001;
              }
              filters.add(m);
            } else {
              filtersBuilder.addMessage(m);
            }
            break;
          }
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the wrapped I/O error if there is one, and otherwise the parse exception.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so filters parsed before an error stay in the list.
      onChanged();
    }
  }
}
