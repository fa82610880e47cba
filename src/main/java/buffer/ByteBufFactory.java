package buffer;

/**
 * An allocator that hands out buffers of a given capacity (ads.util.AdsUtils.encodeBase64Buffer)
 * and composite buffers, direct ones when preferDirect is set (consent.ByteBufMerger).
 */
public abstract class ByteBufFactory implements ByteBufAllocator {
    public boolean preferDirect;

    public abstract ByteBuf buffer(int initialCapacity);

    public abstract RemoteAddressBuilder newDirectComposite(int maxNumComponents);

    public abstract RemoteAddressBuilder newHeapComposite(int maxNumComponents);
}
