package stt;

/** Hands length bytes of target, from its position, to the decoder. */
public interface SttDownloadResult {
    int writeBytes(ByteOutput decoder, int length, Object target, int offset);
}
