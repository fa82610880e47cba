package buffer;

/** Netty's ByteBufAllocator (not on the class path), as ads.util.AdsUtils.encodeBase64Buffer takes it. */
public interface ByteBufAllocator {
}
