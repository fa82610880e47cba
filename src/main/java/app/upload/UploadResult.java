/*
 * Pairs an upload key with the HTTP response that completed it.
 */
package app.upload;

import okhttp3.Response;

// 上传结果。
public final class UploadResult {
    public String key;
    public Response response;
}
