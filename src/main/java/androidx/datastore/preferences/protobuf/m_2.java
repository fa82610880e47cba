package androidx.datastore.preferences.protobuf;

/** Copies a range of a byte array (app.ads.SdkBootstrap, app.ads.MimeCodecRouter). Plain declaration (PROJECT.md convention 3). */
public interface m_2 {
    byte[] copyFrom(byte[] bytes, int offset, int size);
}
