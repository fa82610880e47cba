package reader;

/** Reads a field. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface FieldReader {
    int readField(ByteInput input, int i, Object obj, int i2);
}
