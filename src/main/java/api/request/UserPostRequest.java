/*
 * Sends a multipart POST of fields and files, adding the current user id and building the URL from
 * the environment's base URL, the path and a suffix.
 */
package api.request;

import settings.AppEnvironment;
import app.net.JsonResponseCallback;
import app.net.OkHttpRequester;

import java.util.TreeMap;

public abstract class UserPostRequest extends JsonResponseCallback {

    public final void requestPost(String url, TreeMap args, TreeMap files) {
        AppEnvironment envInfo = AppEnvironment.getInstance();
        // args must be non-null here, since it is written without a check.
        args.put("user_id", envInfo.userId);
        requestCode = OkHttpRequester.getInstance().enqueueMultipart(envInfo.baseUrl + url + envInfo.urlSuffix, args, files, this);
    }
}
