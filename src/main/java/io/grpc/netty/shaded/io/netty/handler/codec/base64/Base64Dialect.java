package io.grpc.netty.shaded.io.netty.handler.codec.base64;

import java.nio.charset.StandardCharsets;

/** Netty's Base64Dialect (grpc-netty-shaded is not on the class path): the standard alphabet. */
public enum Base64Dialect {
    STANDARD("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

    public final byte[] alphabet;

    Base64Dialect(String alphabet) {
        this.alphabet = alphabet.getBytes(StandardCharsets.US_ASCII);
    }
}
