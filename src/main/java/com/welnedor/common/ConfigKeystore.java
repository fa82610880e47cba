package com.welnedor.common;

/**
 * The keys shared with the app's own servers: the request signing secret and the AES key and IV
 * of encrypted response data. The values are placeholders of this build (the servers' local
 * replacements use the same ones); clear() drops them once a signature has been taken.
 */
public final class ConfigKeystore {
    private String signKey = "SIGN_SECRET_PLACEHOLDER";
    private String aesKey = "AES_KEY_PLACEHOLDER";
    // AES/CBC takes a 16-byte IV.
    private String aesIv = "AES_IV_PLACEHOLD";

    public String getSignKey() {
        return signKey;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getAESIv() {
        return aesIv;
    }

    public void clear() {
        signKey = null;
        aesKey = null;
        aesIv = null;
    }
}
