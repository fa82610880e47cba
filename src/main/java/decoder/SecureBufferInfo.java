package decoder;

import android.media.MediaCodec;

/** Encryption data of one input buffer (plain declaration of the member read). */
public class SecureBufferInfo {
    public MediaCodec.CryptoInfo cryptoInfo;
}
