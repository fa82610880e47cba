/*
 * Settings produced by RequestBuilder.build; its fields stay public and mutable after building.
 */
package request.config;

import app.data.TaskFormatter;

public final class RequestConfig {
    public String label;
    public int contentType;
    public int format;
    public int limit;
    public RequestParser requestParser;
    public TaskFormatter pathCreator;
    public String tag;
    public com.google.crypto.tink.prf.internal.a_2 prfKey;
}
