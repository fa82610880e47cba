/*
 * Collects the repeated MetadataEntry values of a Metadata message, either by merging another
 * Metadata or by parsing wire data. When entriesBuilder is non-null it is the source of entries;
 * otherwise the plain list entries is. Bit 0x1 of presenceBits means entries is a mutable
 * ArrayList owned by this builder. While the bit is clear, the list may be shared, for example the
 * empty list or another message's list, and it is copied before any add. buildPartial hands the
 * list to the result wrapped as unmodifiable and clears the bit, so later additions copy first.
 */
package binarylog.builders;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;

import io.grpc.binarylog.v1.Metadata;
import io.grpc.binarylog.v1.MetadataEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Metadata}, a list of metadata pairs.
 *
 * Protobuf type {@code grpc.binarylog.v1.Metadata}
 */
public final class MetadataBuilder extends
    GeneratedMessageV3.Builder<MetadataBuilder> implements
    MetadataOrBuilder {

  /**
   * Only bit 0x1 is used: set means entries is a private mutable copy.
   */
  public int presenceBits;
  public RepeatedFieldBuilderV3<
      MetadataEntry, MetadataEntryBuilder, MetadataEntryOrBuilder> entriesBuilder;
  /**
   * Starts as the immutable empty list with the bit clear, so the first add copies it into an
   * ArrayList.
   */
  public List<MetadataEntry> entries = Collections.emptyList();

  public MetadataBuilder() {
  }
 
  public MetadataBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    
  }

  @Override
  public boolean isInitialized() {
    return true;
  }
  
  @Override
  public Message getDefaultInstanceForType() {
    return Metadata.getDefaultInstance();
  }

  /**
   * Build metadata instance with the values set in the builder.
   * 
   * @return Metadata instance
   */
  public Message build() {
    Metadata result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Build metadata instance with the values set in the builder.
   * 
   * @return Metadata instance
   */
  @Override
  public Metadata buildPartial() {
    Metadata result = new Metadata(this);
    // Without a repeated field builder, the result takes the plain list itself.
    if ((entriesBuilder == null)) {
      if (((presenceBits & 0x00000001) != 0)) {
        // The built Metadata shares this list, so it is wrapped unmodifiable and the bit is
        // cleared to force a copy on the next add. For example, after parsing two entries and
        // building, a third parsed entry copies the two into a new list of three, and the built
        // message keeps two.
        entries = Collections.unmodifiableList(entries);
        presenceBits = (presenceBits & ~0x00000001);
      }
      result.entry_ = entries;
    } else {
      result.entry_ = entriesBuilder.build();
    }
    onBuilt();
    return result;
  }

  /**
   * Clear the build data
   */
  public void clearFields() {
    super.clear();
    presenceBits = 0;
    // With a field builder, the builder is emptied and kept rather than disposed, and entries is
    // nulled since the builder stays the source.
    if (entriesBuilder == null) {
      entries = Collections.emptyList();
    } else {
      entries = null;
      entriesBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000001);
  }

  /**
   * Clear the build data
   */
  @Override
  public MetadataBuilder clear() {
    clearFields();
    return this;
  }

  /**
   * Merge the data to this builder 
   * 
   * @param metadata instance of Metadata message
   */
  public void mergeHeader(Metadata metadata) {
    if (metadata == Metadata.getDefaultInstance()) {
      return;
    }
    if (entriesBuilder == null) {
      // An empty incoming list adds nothing; only unknown fields are merged.
      if (!metadata.entry_.isEmpty()) {
        if (entries.isEmpty()) {
          // When this builder holds no entries, the incoming list is adopted without copying, so
          // the bit is cleared to mark it as not owned.
          entries = metadata.entry_;
          presenceBits = (presenceBits & ~0x00000001);
        } else {
          if ((presenceBits & 0x00000001) == 0) {
            // Copy-on-write: a shared list is copied into an owned ArrayList before appending.
            entries = new ArrayList<MetadataEntry>(entries);
            presenceBits |= 0x00000001;
          }
          entries.addAll(metadata.entry_);
        }
        onChanged();
      }
    } else {
      if (!metadata.entry_.isEmpty()) {
        // An empty field builder is dropped in favour of adopting the incoming list directly, as
        // in the plain-list case.
        if (entriesBuilder.isEmpty()) {
          entriesBuilder.dispose();
          entriesBuilder = null;
          entries = metadata.entry_;
          presenceBits = (presenceBits & ~0x00000001);
          // Switch back to a field builder only when the library always uses them
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            // The rebuilt field builder wraps the adopted list; the bit was just cleared, so the
            // list is passed as not mutable.
            entriesBuilder = new RepeatedFieldBuilderV3<
                MetadataEntry, MetadataEntryBuilder, MetadataEntryOrBuilder>(
                    entries,
                    ((presenceBits & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
            entries = null;
          }
        } else {
          // A non-empty field builder appends the incoming entries after its own.
          entriesBuilder.addAllMessages(metadata.entry_);
        }
      }
    }
    // Unknown fields are merged even when no entries were added.
    this.mergeUnknownFields(metadata.getUnknownFields());
    onChanged();
  }

  @Override
  public MetadataBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Merge unknown fields to the builder set 
   * @return instance of MetadataBuilder
   */
  @Override
  public final MetadataBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Merge data to this instance
   * 
   * @param other message to merge
   * @return MetadataBuilder
   */
  @Override
  public MetadataBuilder mergeFrom(Message other) {
    // A Metadata gets the typed merge; any other message uses the base class's generic merge.
    if (other instanceof Metadata) {
      mergeHeader((Metadata) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Called when input stream to be parsed 
   * 
   * @return MetadataBuilder
   */
  @Override
  public MetadataBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Wire parsing reuses parseFields.
    parseFields(input, extensionRegistry);
    return this;
  }

  /**
   * Parse the metadata
   * 
   * @param stream input stream
   * @param extensionRegistry extension registry
   */
  public void parseFields(com.google.protobuf.CodedInputStream stream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is field 1 with a length-delimited wire type; each occurrence is one entry,
        // appended in input order.
        int tag = stream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            MetadataEntry m =
                stream.readMessage(
                    MetadataEntry.parser(),
                    extensionRegistry);
            if (entriesBuilder == null) {
              // Same copy-on-write rule as in mergeHeader.
              if ((presenceBits & 0x00000001) == 0) {
                entries = new ArrayList<MetadataEntry>(entries);
                presenceBits |= 0x00000001;
              }
              entries.add(m);
            } else {
              entriesBuilder.addMessage(m);
            }
            break;
          }
          default: {
            // Other unrecognised fields are kept as unknown fields.
            if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, since entries may already be partly appended.
      onChanged();
    }
  }
  
  @Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
	    // The descriptor is held as a static in CorsPolicyBuilder.
	    return CorsPolicyBuilder.metadataDescriptor;
  }

  @Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Accessor table for reflective field access to Metadata through this builder.
    return CorsPolicyBuilder.metadataFieldAccessorTable
        .ensureFieldAccessorsInitialized(Metadata.class, MetadataBuilder.class);
  }
}
