/*
 * Collects request settings in mutable fields and turns them into a RequestConfig through build,
 * which checks the required parts first.
 */
package request.config;

import app.data.TaskFormatter;

import java.security.InvalidParameterException;

public final class RequestBuilder {
    // 请求的解析类
    public RequestParser requestParser;
    public com.google.crypto.tink.prf.internal.a_2 prfKey;
    // 请求的类型，1 为 text
    public int contentType = 0;
    // Text的路径创建类
    public TaskFormatter pathCreator;
    /**
     * Unless changed, a built config gets contentType 0, format 0 and limit 3.
     */
    public int format = 0;
    public int limit = 3;
    public String label;
    public String tag;


    public final RequestConfig build() {
        if (requestParser == null) {
            throw new InvalidParameterException("requestParser is null");
        }
        // Text requests, with contentType 1, need a pathCreator; other types may leave it null.
        if (contentType == 1 && pathCreator == null) {
            throw new InvalidParameterException("when contentType==CONTENT_TYPE_TEXT need a pathCreator");
        }
        // Each call returns a new RequestConfig holding the builder's values at that moment, so
        // later changes to the builder do not reach it.
        RequestConfig config = new RequestConfig();
        config.limit = limit;
        config.contentType = contentType;
        config.pathCreator = pathCreator;
        config.format = format;
        config.tag = tag;
        config.label = label;
        config.requestParser = requestParser;
        config.prfKey = prfKey;
        return config;
    }
}
