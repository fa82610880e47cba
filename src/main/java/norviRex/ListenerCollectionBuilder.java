/*
 * Builds ListenerCollection messages whose one repeated field holds CollectionEntry messages,
 * filled by merging another message or by parsing a CodedInputStream. Entries live either in the
 * plain entries list or, once a RepeatedFieldBuilderV3 exists, in that field builder, and each
 * method that touches entries branches on which holder is active. Bit 0 of bitField records
 * whether the plain list is an ArrayList this builder may change; while it is clear the list may
 * be shared or unmodifiable, so it is copied before any add. buildPartial freezes the list before
 * handing it out, so later changes go into a fresh copy.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.github.xds.core.v3.CollectionEntry;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerCollection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListenerCollectionBuilder
  extends GeneratedMessageV3.Builder
  implements MessageOrBuilder
{
  /**
   * Only bit 0 is used: set means entries is an ArrayList owned by this builder and safe to add
   * to.
   */
  public int bitField;
  /**
   * When non-null this holds the entries and entries is set to null, so code must check it before
   * touching entries.
   */
  public RepeatedFieldBuilderV3 entriesBuilder;
  /**
   * Starts as the shared empty list, which cannot be added to, so bit 0 stays clear until a
   * private copy is made.
   */
  public List entries;
  
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ListenerDescriptors.listenerCollectionFieldAccessorTable.ensureFieldAccessorsInitialized(ListenerCollection.class, ListenerCollectionBuilder.class);
  }
  
  public ListenerCollectionBuilder()
  {
    this.entries = Collections.emptyList();
  }
  
  public ListenerCollectionBuilder(GeneratedMessageV3.BuilderParent parent)
  {
    super(parent);
    this.entries = Collections.emptyList();
  }
  
  /**
   * Empties whichever holder is active, keeping an existing field builder rather than dropping it,
   * and leaves bit 0 clear so the next add allocates a new ArrayList.
   */
  public final void resetFields()
  {
    super.clear();
    this.bitField = 0;
    if (this.entriesBuilder == null)
    {
      this.entries = Collections.emptyList();
    }
    else
    {
      this.entries = null;
      this.entriesBuilder.clear();
    }
    this.bitField &= 0xFFFFFFFE;
  }
  
  public final GeneratedMessageV3.Builder clear()
  {
    resetFields();
    return this;
  }
  
  public final Descriptors.Descriptor getDescriptorForType()
  {
    return ListenerDescriptors.listenerCollectionDescriptor;
  }
  
  public final Message getDefaultInstanceForType()
  {
    return ListenerCollection.getDefaultInstance();
  }
  
  public final Message build()
  {
    ListenerCollection result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  public final ListenerCollection buildPartial()
  {
    ListenerCollection result = new ListenerCollection(this);
    if (this.entriesBuilder == null)
    {
      // A set bit means the list is still this builder's mutable copy; making it unmodifiable and
      // clearing the bit stops the built message and later adds from sharing a changeable list,
      // e.g. bitField 1 & 0xFFFFFFFE gives 0.
      if ((this.bitField & 0x1) != 0)
      {
        this.entries = Collections.unmodifiableList(this.entries);
        this.bitField &= 0xFFFFFFFE;
      }
      result.a = this.entries;
    }
    else
    {
      result.a = this.entriesBuilder.build();
    }
    onBuilt();
    return result;
  }
  
  public final AbstractMessage.Builder mergeFrom(Message other)
  {
    if ((other instanceof ListenerCollection)) {
      mergeFrom((ListenerCollection)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
  
  public final void mergeFrom(ListenerCollection other)
  {
    // Merging the default instance changes nothing, so this returns before any unknown-field merge
    // or onChanged call.
    if (other == ListenerCollection.getDefaultInstance()) {
      return;
    }
    if (this.entriesBuilder == null)
    {
      if (!other.a.isEmpty())
      {
        // An empty builder adopts the incoming list without copying and clears bit 0 so a later
        // add copies it; a non-empty one first takes its own ArrayList if bit 0 is clear, then
        // appends.
        if (this.entries.isEmpty())
        {
          this.entries = other.a;
          this.bitField &= 0xFFFFFFFE;
        }
        else
        {
          if ((this.bitField & 0x1) == 0)
          {
            this.entries = new ArrayList(this.entries);
            this.bitField |= 0x1;
          }
          this.entries.addAll(other.a);
        }
        onChanged();
      }
    }
    else if (!other.a.isEmpty()) {
      // An empty field builder is disposed and the incoming list is taken over whole, instead of
      // adding the messages one at a time.
      if (this.entriesBuilder.isEmpty())
      {
        this.entriesBuilder.dispose();
        this.entriesBuilder = null;
        this.entries = other.a;
        this.bitField &= 0xFFFFFFFE;
        // Wrap the list in a field builder again when the message class asks for field builders
        if (ListenerCollection.access$400())
        {
          // Bit 0 was just cleared, so the field builder is told the adopted list is not mutable.
          this.entriesBuilder = new RepeatedFieldBuilderV3(this.entries, (this.bitField & 0x1) != 0, getParentForChildren(), isClean());
          this.entries = null;
        }
      }
      else
      {
        this.entriesBuilder.addAllMessages(other.a);
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    mergeFromStream(input, extensionRegistry);
    return this;
  }
  
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        // A tag of 0 means the input has ended.
        if (tag == 0)
        {
          done = true;
        }
        else if (tag == 10)
        {
          // field 1: a length-delimited entry
          CollectionEntry entry = input.readMessage(CollectionEntry.parser(), extensionRegistry);
          // Tag 10 is field number 1 shifted left three bits with wire type 2 (1 << 3 | 2); each
          // such entry is appended to whichever holder is active.
          if (this.entriesBuilder == null)
          {
            if ((this.bitField & 0x1) == 0)
            {
              this.entries = new ArrayList(this.entries);
              this.bitField |= 0x1;
            }
            this.entries.add(entry);
          }
          else
          {
            this.entriesBuilder.addMessage(entry);
          }
        }
        else if (!super.parseUnknownField(input, extensionRegistry, tag))
        {
          // A false return from parseUnknownField ends the loop; other unmatched tags are stored
          // as unknown fields and reading goes on.
          done = true;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Rethrows the underlying IOException when one caused the parse failure.
      throw e.unwrapIOException();
    }
    finally
    {
      // Runs even when parsing fails, so entries read before the error stay in the builder and
      // listeners are still notified.
      onChanged();
    }
  }
  
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields)
  {
    // Overrides only narrow the return type, so callers can keep chaining on this builder.
    return (ListenerCollectionBuilder)super.setUnknownFields(unknownFields);
  }
  
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
  {
    return (ListenerCollectionBuilder)super.mergeUnknownFields(unknownFields);
  }
}
