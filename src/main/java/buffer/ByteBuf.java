package buffer;

import java.nio.ByteOrder;

/**
 * Netty's ByteBuf (not on the class path): the members ads.util.AdsUtils.encodeBase64Buffer uses,
 * which nothing calls.
 */
public interface ByteBuf {
    ByteOrder order();

    ByteBuf order(ByteOrder order);

    byte getByte(int index);

    short getShort(int index);

    int getMedium(int index);

    ByteBuf setByte(int index, int value);

    ByteBuf setInt(int index, int value);

    ByteBuf slice(int index, int length);
}
