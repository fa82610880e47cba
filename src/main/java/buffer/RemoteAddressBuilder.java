package buffer;

/** Netty's CompositeByteBuf (not on the class path): the members consent.ByteBufMerger.merge uses. */
public interface RemoteAddressBuilder extends ByteBuf {
    int writerIndex();

    int capacity();

    RemoteAddressBuilder setCapacity(int newCapacity);

    RemoteAddressBuilder addComponent(ByteBuf buffer);
}
