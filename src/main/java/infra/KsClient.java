package infra;

import java.util.Map;

import obscallback.ObsResponseCallback;

/**
 * Plain declaration (PROJECT.md convention 3): the HTTP client of the object-storage requests,
 * which nothing in the app starts; it makes no request and answers -1.
 */
public final class KsClient {
    private static final KsClient instance = new KsClient();

    public static KsClient getInstance() {
        return instance;
    }

    public int createRequest(String url, Map<String, String> headers, ObsResponseCallback callback) {
        return -1;
    }
}
