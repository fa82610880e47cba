package media.metadata;

import buffer.ByteBuf;
import buffer.ByteBufAllocator;

/** Joins a received buffer to the bytes gathered so far (netty's cumulator; consent.ByteBufMerger). */
public interface MetadataDecoderFactory {
    ByteBuf merge(ByteBufAllocator allocator, ByteBuf cumulation, ByteBuf in);
}
