/*
 * Builds an envoy core TcpKeepalive message from three optional UInt32Value fields (probes, time
 * and interval), either by merging another message or by parsing wire bytes. Each field is stored
 * as a plain UInt32Value until its getter creates a SingleFieldBuilderV3, and from then on that
 * holder carries the value. bitField0 marks which fields are set. buildPartial copies just the
 * marked fields into a new message, and clear resets the flags, values and holders so the builder
 * can be reused.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.TcpKeepalive;

import java.io.IOException;

public final class TcpKeepaliveBuilder extends GeneratedMessageV3.Builder implements TcpKeepaliveOrBuilder
{
  
  // bit 0x1: probes set, bit 0x2: time set, bit 0x4: interval set
  public int bitField0;
  /**
   * These are used only while the matching field builder is null. Each getter nulls its plain
   * value when it creates that builder.
   */
  public UInt32Value keepaliveProbes;
  public UInt32Value keepaliveTime;
  public UInt32Value keepaliveInterval;
  /**
   * These holders are created lazily. When one exists, buildPartial builds from it and
   * mergeTcpKeepalive merges into it, ignoring the plain value.
   */
  public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> keepaliveProbesBuilder;
  public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> keepaliveTimeBuilder;
  public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> keepaliveIntervalBuilder;
  
  @Override
  public final Descriptors.Descriptor getDescriptorForType()
  {
    return AddressProto.internal_static_envoy_api_v2_core_TcpKeepalive_descriptor;
  }
  
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Pairs the accessor table with TcpKeepalive and this builder class, so descriptor-based get
    // and set calls can find their methods.
    return AddressProto.internal_static_envoy_api_v2_core_TcpKeepalive_fieldAccessorTable.ensureFieldAccessorsInitialized(TcpKeepalive.class, TcpKeepaliveBuilder.class);
  }
  
  public TcpKeepaliveBuilder()
  {
  }
  
  public final void clearFieldValues()
  {
    // Resetting bitField0 to 0 is what stops buildPartial from copying stale values. dispose
    // detaches each holder so it no longer reports changes to this builder.
    super.clear();
    bitField0 = 0;
    keepaliveProbes = null;
    if(keepaliveProbesBuilder != null) {
      keepaliveProbesBuilder.dispose();
      keepaliveProbesBuilder = null;
    }
    keepaliveTime = null;
    if(keepaliveTimeBuilder != null) {
      keepaliveTimeBuilder.dispose();
      keepaliveTimeBuilder = null;
    }
    keepaliveInterval = null;
    if(keepaliveIntervalBuilder != null) {
      keepaliveIntervalBuilder.dispose();
      keepaliveIntervalBuilder = null;
    }
  }
  
  public TcpKeepaliveBuilder(final GeneratedMessageV3.BuilderParent builderParent)
  {
    super(builderParent);
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(final Message message)
  {
    // A TcpKeepalive takes the typed fast path, and other message types go through the base
    // class's descriptor-driven merge.
    if (message instanceof TcpKeepalive)
      mergeTcpKeepalive((TcpKeepalive)message);
    else
      super.mergeFrom(message);
    return this;
  }
  
  @Override
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
  {
    readFields(input, extensionRegistry);
    return this;
  }
  
  // Reads tagged fields until the end tag or a field that cannot be kept as unknown.
  public final void readFields(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
  {
    // Dereferences the registry only so that a null registry fails early with
    // NullPointerException.
    extensionRegistry.getClass();
    boolean done = false;
    try
    {
      while(!done)
      {
        final int tag = input.readTag();
        switch(tag)
        {
          // readTag returns 0 when the input is exhausted.
          case 0 :
            done = true;
            continue;
          default :
            // Unrecognised tags are kept in the unknown-field set. A false return, as for an
            // end-group tag, ends the loop the same way tag 0 does.
            if(super.parseUnknownField(input, extensionRegistry, tag))
              continue;
            else
            {
              done = true;
              continue;
            }
          // Field number n with wire type 2 gives tag (n << 3) | 2, so 10, 18 and 26 are fields 1,
          // 2 and 3: probes, time and interval. Each sub-message is merged into its holder, so a
          // field that appears twice is merged, not overwritten.
          case 10 :
            input.readMessage(getKeepaliveProbesFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x1;
            continue;
          case 18 :
            input.readMessage(getKeepaliveTimeFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x2;
            continue;
          case 26 :
            input.readMessage(getKeepaliveIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x4;
            continue;
        }
      }
    }
    catch(InvalidProtocolBufferException e)
    {
      // Rethrows the IOException behind the protobuf exception when there is one, so callers see
      // the original I/O failure.
      throw e.unwrapIOException();
    }
    finally
    {
      // This is in finally so that a failed parse still reports to the parent the fields merged
      // before the error.
      onChanged();
    }
  }
  
  @Override
  public final Message build()
  {
    final TcpKeepalive $result = buildPartial();
    if(!$result.isInitialized())
      throw AbstractMessage.Builder.newUninitializedMessageException($result);
    else
      return $result;
  }
  
  @Override
  public final TcpKeepalive buildPartial()
  {
    final TcpKeepalive $result = new TcpKeepalive(this);
    final int from_bitField0 = bitField0;
    // Only flagged fields are written. For example, after parsing bytes with only tags 10 and 26,
    // bitField0 is 0x1 | 0x4 = 0x5, so keepaliveProbes_ and keepaliveInterval_ are set and
    // keepaliveTime_ is left as the constructor set it.
    if(from_bitField0!=0)
    {
      if((from_bitField0 & 1)!=0)
        $result.keepaliveProbes_ = (keepaliveProbesBuilder==null) ? keepaliveProbes : keepaliveProbesBuilder.build();
      if((from_bitField0 & 2)!=0)
        $result.keepaliveTime_ = (keepaliveTimeBuilder==null) ? keepaliveTime : keepaliveTimeBuilder.build();
      if((from_bitField0 & 4)!=0)
        $result.keepaliveInterval_ = (keepaliveIntervalBuilder==null) ? keepaliveInterval : keepaliveIntervalBuilder.build();
    }
    onBuilt();
    return $result;
  }
  
  @Override
  public final Message getDefaultInstanceForType()
  {
    return TcpKeepalive.getDefaultInstance();
  }
  
  /**
   * The first call wraps the current plain value, or the UInt32Value default if there is none, and
   * nulls the plain field. Later calls return the same holder. Getting it does not set bit 0x1, so
   * buildPartial copies edits made through it only once some caller sets that flag.
   */
  public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getKeepaliveProbesFieldBuilder()
  {
    if(keepaliveProbesBuilder==null)
    {
      final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> this_keepaliveProbesBuilder_ = keepaliveProbesBuilder;
      keepaliveProbesBuilder =
        new SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>(
          (this_keepaliveProbesBuilder_==null) ? (keepaliveProbes==null ? UInt32Value.getDefaultInstance() : keepaliveProbes) : this_keepaliveProbesBuilder_.getMessage(),
          getParentForChildren(),
          isClean());
      keepaliveProbes = null;
    }
    return keepaliveProbesBuilder;
  }
  
  public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getKeepaliveTimeFieldBuilder()
  {
    if(keepaliveTimeBuilder==null)
    {
      final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> this_keepaliveTimeBuilder_ = keepaliveTimeBuilder;
      keepaliveTimeBuilder =
        new SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>(
          (this_keepaliveTimeBuilder_==null) ? (keepaliveTime==null ? UInt32Value.getDefaultInstance() : keepaliveTime) : this_keepaliveTimeBuilder_.getMessage(),
          getParentForChildren(),
          isClean());
      keepaliveTime = null;
    }
    return keepaliveTimeBuilder;
  }
  
  public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getKeepaliveIntervalFieldBuilder()
  {
    if(keepaliveIntervalBuilder==null)
    {
      final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> this_keepaliveIntervalBuilder_ = keepaliveIntervalBuilder;
      keepaliveIntervalBuilder =
        new SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>(
          (this_keepaliveIntervalBuilder_==null) ? (keepaliveInterval==null ? UInt32Value.getDefaultInstance() : keepaliveInterval) : this_keepaliveIntervalBuilder_.getMessage(),
          getParentForChildren(),
          isClean());
      keepaliveInterval = null;
    }
    return keepaliveIntervalBuilder;
  }
  
  public final void mergeTcpKeepalive(final TcpKeepalive other)
  {
    // Compared by identity, so only the shared default instance is skipped. An equal but distinct
    // empty message still goes through the per-field steps.
    if(other==TcpKeepalive.getDefaultInstance())
      return;
    if(other.hasKeepaliveProbes())
    {
      final UInt32Value value = other.getKeepaliveProbes();
      // Merge versus replace: with stored probes 3 and incoming 9, the holder ends with 9.
      // Incoming 0 leaves 3, because a zero scalar does not overwrite in a merge. With nothing
      // stored, or with the default instance stored, the incoming value is taken as is, even 0.
      if(keepaliveProbesBuilder==null)
        if ((bitField0 & 0x1)!=0 && ((keepaliveProbes != null)
                                        && (keepaliveProbes != UInt32Value.getDefaultInstance()))) {
          bitField0 |= 0x1;
          onChanged();
          getKeepaliveProbesFieldBuilder().getBuilder().mergeFrom(value);
        } else
          keepaliveProbes = value;
      else
        keepaliveProbesBuilder.mergeFrom(value);
      // The flag is set whenever other has the field, so a present wrapper with value 0 still
      // counts as set.
      bitField0 |= 0x1;
      onChanged();
    }
    if(other.hasKeepaliveTime())
    {
      final UInt32Value value = other.getKeepaliveTime();
      if(keepaliveTimeBuilder==null)
        if ((bitField0 & 0x2)!=0 && ((keepaliveTime != null)
                                        && (keepaliveTime != UInt32Value.getDefaultInstance()))) {
          bitField0 |= 0x2;
          onChanged();
          getKeepaliveTimeFieldBuilder().getBuilder().mergeFrom(value);
        } else
          keepaliveTime = value;
      else
        keepaliveTimeBuilder.mergeFrom(value);
      bitField0 |= 0x2;
      onChanged();
    }
    if(other.hasKeepaliveInterval())
    {
      final UInt32Value value = other.getKeepaliveInterval();
      if(keepaliveIntervalBuilder==null)
        if ((bitField0 & 0x4)!=0 && ((keepaliveInterval != null)
                                        && (keepaliveInterval != UInt32Value.getDefaultInstance()))) {
          bitField0 |= 0x4;
          onChanged();
          getKeepaliveIntervalFieldBuilder().getBuilder().mergeFrom(value);
        } else
          keepaliveInterval = value;
      else
        keepaliveIntervalBuilder.mergeFrom(value);
      bitField0 |= 0x4;
      onChanged();
    }
    // Unknown fields from the other message are merged into this builder's set after the known
    // fields.
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }
  
  @Override
  public final GeneratedMessageV3.Builder clear()
  {
    clearFieldValues();
    return this;
  }
  
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknown_fields)
  {
    return ((TcpKeepaliveBuilder)super.setUnknownFields(unknown_fields));
  }
  
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknown_fields)
  {
    return ((TcpKeepaliveBuilder)super.mergeUnknownFields(unknown_fields));
  }
  
  
}
