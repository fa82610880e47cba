package app.support;

import okhttp3.Response;

import http.ConvertedResponse;

/**
 * Turns one okhttp Response into a ConvertedResponse.
 */
public interface ResponseConverter {
    ConvertedResponse convert(Response response);
}
