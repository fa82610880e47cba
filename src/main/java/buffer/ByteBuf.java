package buffer;

import java.nio.ByteOrder;

/**
 * Netty's ByteBuf (not on the class path): the members ads.util.AdsUtils.encodeBase64Buffer and
 * consent.ByteBufMerger.merge use, which nothing calls.
 */
public interface ByteBuf {
    boolean release();

    boolean isReadable();

    int refCnt();

    ByteOrder order();

    ByteBuf order(ByteOrder order);

    byte getByte(int index);

    short getShort(int index);

    int getMedium(int index);

    ByteBuf setByte(int index, int value);

    ByteBuf setInt(int index, int value);

    ByteBuf slice(int index, int length);
}
