package buffer;

/** An allocator that hands out buffers of a given capacity (ads.util.AdsUtils.encodeBase64Buffer). */
public interface ByteBufFactory extends ByteBufAllocator {
    ByteBuf buffer(int initialCapacity);
}
