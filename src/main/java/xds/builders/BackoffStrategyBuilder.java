/*
 * Builds an envoy core BackoffStrategy message with two optional Duration fields, a base and a
 * maximum interval, either by merging another message or by parsing wire bytes. Each field is kept
 * as a plain Duration until its getter wraps it in a SingleFieldBuilderV3, and bitField0 marks
 * which fields are set. readFields and mergeBackoffStrategy fill the fields, buildPartial copies
 * only the marked ones into a new message, and clearFieldValues resets everything so the builder
 * can be reused.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.BackoffStrategy;

import java.io.IOException;

public final class BackoffStrategyBuilder extends GeneratedMessageV3.Builder implements BackoffStrategyOrBuilder
{
  
  // bit 0x1: base interval set, bit 0x2: max interval set
  public int bitField0;
  /**
   * These are used only while the matching field builder is null. Each getter nulls its plain
   * value when it creates that builder, so only one of the two ever holds the value.
   */
  public Duration baseInterval;
  public Duration maxInterval;
  /**
   * The getters create these lazily. Once one exists, buildPartial builds from it and
   * mergeBackoffStrategy merges into it instead of using the plain field.
   */
  public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> baseIntervalBuilder;
  public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxIntervalBuilder;
  
  @Override
  public final Descriptors.Descriptor getDescriptorForType()
  {
    return BackoffStrategyProto.internal_static_envoy_api_v2_core_BackoffStrategy_descriptor;
  }
  
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BackoffStrategyProto.internal_static_envoy_api_v2_core_BackoffStrategy_fieldAccessorTable.ensureFieldAccessorsInitialized(BackoffStrategy.class, BackoffStrategyBuilder.class);
  }
  
  public BackoffStrategyBuilder()
  {
  }
  
  public final void clearFieldValues()
  {
    // The base-class clear drops the unknown fields. Zeroing bitField0 stops buildPartial from
    // copying stale values, and dispose detaches each field builder before it is dropped.
    super.clear();
    bitField0 = 0;
    baseInterval = null;
    if(baseIntervalBuilder != null) {
      baseIntervalBuilder.dispose();
      baseIntervalBuilder = null;
    }
    maxInterval = null;
    if(maxIntervalBuilder != null) {
      maxIntervalBuilder.dispose();
      maxIntervalBuilder = null;
    }
  }
  
  public BackoffStrategyBuilder(final GeneratedMessageV3.BuilderParent builderParent)
  {
    // This is the nested form, and changes reach the given parent through onChanged.
    super(builderParent);
  }
  
  @Override
  public final AbstractMessage.Builder mergeFrom(final Message message)
  {
    // A message of the same type takes the typed merge, and any other Message goes to the base
    // class's descriptor-driven merge.
    if (message instanceof BackoffStrategy)
      mergeBackoffStrategy((BackoffStrategy)message);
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
    // Throws NullPointerException before anything is read if the registry is null.
    extensionRegistry.getClass();
    boolean done = false;
    try
    {
      while(!done)
      {
        final int tag = input.readTag();
        switch(tag)
        {
          // readTag returns 0 at the end of the input.
          case 0 :
            done = true;
            continue;
          default :
            // Other tags go into the unknown-field set. A false return, as for an end-group tag,
            // also stops parsing. Putting default before the numbered cases does not change which
            // case matches.
            if(super.parseUnknownField(input, extensionRegistry, tag))
              continue;
            else
            {
              done = true;
              continue;
            }
          // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10, and
          // tag 18 below is field 2. The bytes are merged into the field builder, so a field that
          // appears twice is merged rather than replaced.
          case 10 :
            input.readMessage(getBaseIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x1;
            continue;
          case 18 :
            input.readMessage(getMaxIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x2;
            continue;
        }
      }
    }
    catch(InvalidProtocolBufferException e)
    {
      // Rethrows the IOException wrapped inside the protobuf exception when there is one.
      throw e.unwrapIOException();
    }
    finally
    {
      // This runs even when parsing fails, so fields read before the error stay in the builder and
      // the parent is still notified.
      onChanged();
    }
  }
  
  @Override
  public final Message build()
  {
    final BackoffStrategy $result = buildPartial();
    if(!$result.isInitialized())
      throw AbstractMessage.Builder.newUninitializedMessageException($result);
    else
      return $result;
  }
  
  @Override
  public final BackoffStrategy buildPartial()
  {
    final BackoffStrategy $result = new BackoffStrategy(this);
    final int from_bitField0 = bitField0;
    // Copies only the flagged fields. With bitField0 == 0x2, only maxInterval_ is assigned. When a
    // field builder exists, it is built in preference to the plain value.
    if(from_bitField0!=0)
    {
      if((from_bitField0 & 1)!=0)
        $result.baseInterval_ = (baseIntervalBuilder==null) ? baseInterval : baseIntervalBuilder.build();
      if((from_bitField0 & 2)!=0)
        $result.maxInterval_ = (maxIntervalBuilder==null) ? maxInterval : maxIntervalBuilder.build();
    }
    onBuilt();
    return $result;
  }
  
  @Override
  public final Message getDefaultInstanceForType()
  {
    return BackoffStrategy.getDefaultInstance();
  }
  
  /**
   * The holder is created once, seeded with the plain value or the default Duration, and then the
   * plain field is nulled. Getting the holder does not set bit 0x1, so readFields and
   * mergeBackoffStrategy set the flag themselves.
   */
  public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getBaseIntervalFieldBuilder()
  {
    if(baseIntervalBuilder==null)
    {
      final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> this_baseIntervalBuilder_ = baseIntervalBuilder;
      baseIntervalBuilder =
        new SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>(
          (this_baseIntervalBuilder_==null) ? (baseInterval==null ? Duration.getDefaultInstance() : baseInterval) : this_baseIntervalBuilder_.getMessage(),
          getParentForChildren(),
          isClean());
      baseInterval = null;
    }
    return baseIntervalBuilder;
  }
  
  public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getMaxIntervalFieldBuilder()
  {
    if(maxIntervalBuilder==null)
    {
      final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> this_maxIntervalBuilder_ = maxIntervalBuilder;
      maxIntervalBuilder =
        new SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>(
          (this_maxIntervalBuilder_==null) ? (maxInterval==null ? Duration.getDefaultInstance() : maxInterval) : this_maxIntervalBuilder_.getMessage(),
          getParentForChildren(),
          isClean());
      maxInterval = null;
    }
    return maxIntervalBuilder;
  }
  
  public final void mergeBackoffStrategy(final BackoffStrategy other)
  {
    // An identity check: the shared default instance has nothing to add.
    if(other==BackoffStrategy.getDefaultInstance())
      return;
    if(other.hasBaseInterval())
    {
      final Duration value = other.getBaseInterval();
      // A stored non-default value is merged field by field. For example, stored seconds 5 with
      // incoming seconds 0 and nanos 7 gives seconds 5 and nanos 7. An unset or default value is
      // replaced outright by the incoming Duration.
      if(baseIntervalBuilder==null)
        if ((bitField0 & 0x1)!=0 && ((baseInterval != null)
                                        && (baseInterval != Duration.getDefaultInstance()))) {
          bitField0 |= 0x1;
          onChanged();
          getBaseIntervalFieldBuilder().getBuilder().mergeFrom(value);
        } else
          baseInterval = value;
      else
        baseIntervalBuilder.mergeFrom(value);
      bitField0 |= 0x1;
      onChanged();
    }
    if(other.hasMaxInterval())
    {
      final Duration value = other.getMaxInterval();
      if(maxIntervalBuilder==null)
        if ((bitField0 & 0x2)!=0 && ((maxInterval != null)
                                        && (maxInterval != Duration.getDefaultInstance()))) {
          bitField0 |= 0x2;
          onChanged();
          getMaxIntervalFieldBuilder().getBuilder().mergeFrom(value);
        } else
          maxInterval = value;
      else
        maxIntervalBuilder.mergeFrom(value);
      bitField0 |= 0x2;
      onChanged();
    }
    // Unknown fields from other are merged in after the known fields.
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
    return ((BackoffStrategyBuilder)super.setUnknownFields(unknown_fields));
  }
  
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknown_fields)
  {
    return ((BackoffStrategyBuilder)super.mergeUnknownFields(unknown_fields));
  }
  
  
}
