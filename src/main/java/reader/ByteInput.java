package reader;

/** A source of bytes. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface ByteInput {
    int readUnsignedByte();
}
