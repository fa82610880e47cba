/*
 * Builds ListenerManager messages, holding no state beyond what GeneratedMessageV3.Builder keeps,
 * chiefly the unknown-field set. Content arrives by merging another ListenerManager, which copies
 * its unknown fields, or by reading a CodedInputStream tag by tag. buildPartial creates the
 * message straight from this builder, and build adds only the initialization check on the result.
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
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerManager;

import java.io.IOException;

public final class ListenerManagerBuilder
  extends GeneratedMessageV3.Builder
  implements MessageOrBuilder
{
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ListenerDescriptors.listenerManagerFieldAccessorTable.ensureFieldAccessorsInitialized(ListenerManager.class, ListenerManagerBuilder.class);
  }
  
  public ListenerManagerBuilder() {}
  
  public ListenerManagerBuilder(GeneratedMessageV3.BuilderParent parent)
  {
    super(parent);
  }
  
  public final GeneratedMessageV3.Builder clear()
  {
    super.clear();
    return this;
  }
  
  public final Descriptors.Descriptor getDescriptorForType()
  {
    return ListenerDescriptors.listenerManagerDescriptor;
  }
  
  public final Message getDefaultInstanceForType()
  {
    return ListenerManager.getDefaultInstance();
  }
  
  /**
   * Throws the exception from newUninitializedMessageException if the built message reports itself
   * uninitialized.
   */
  public final Message build()
  {
    ListenerManager result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  public final ListenerManager buildPartial()
  {
    ListenerManager result = new ListenerManager(this);
    onBuilt();
    return result;
  }
  
  /**
   * Messages of other types fall through to the reflective merge in the superclass.
   */
  public final AbstractMessage.Builder mergeFrom(Message other)
  {
    if ((other instanceof ListenerManager)) {
      mergeFrom((ListenerManager)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
  
  public final void mergeFrom(ListenerManager other)
  {
    // Merging the default instance is a no-op and skips onChanged.
    if (other == ListenerManager.getDefaultInstance()) {
      return;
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
      // the message has no fields of its own, so every tag is kept as an unknown field
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        // The short-circuit means tag 0, the end of input, stops the loop without calling
        // parseUnknownField.
        if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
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
      // Runs even when parsing fails, so unknown fields read before the error remain and listeners
      // are notified.
      onChanged();
    }
  }
  
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields)
  {
    // Overrides only narrow the return type, so callers can keep chaining on this builder.
    return (ListenerManagerBuilder)super.setUnknownFields(unknownFields);
  }
  
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
  {
    return (ListenerManagerBuilder)super.mergeUnknownFields(unknownFields);
  }
}
