/*
 * Single-method hook that turns an OkHttp Response into a ConvertedResponse.
 */
package app.support;

import okhttp3.Response;

import app.upload.ConvertedResponse;

public interface ResponseConverter {
    ConvertedResponse convert(Response response);
}
