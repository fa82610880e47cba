package dramerex;

import java.util.Map;

/**
 * An HTTP response the ad WebView serves (alts.endpoint.AdsUtils.toWebResourceResponse): a status
 * code, b reason phrase, c headers, d body.
 */
public final class xw0 {
    public final int a;
    public final String b;
    public final Map<String, String> c;
    public final Body d;

    public xw0(int statusCode, String reasonPhrase, Map<String, String> headers, Body body) {
        this.a = statusCode;
        this.b = reasonPhrase;
        this.c = headers;
        this.d = body;
    }

    /** A response body: its bytes. */
    public static final class Body {
        public final byte[] a;

        public Body(byte[] bytes) {
            this.a = bytes;
        }
    }
}
