/*
 * Sends a GET request that expects a JSON response, always adding the current user id and joining
 * the environment's base URL, the given path and a suffix.
 */
package api.request;

import settings.AppEnvironment;
import app.net.JsonResponseCallback;
import app.net.OkHttpRequester;

import java.util.TreeMap;

public abstract class UserGetRequest extends JsonResponseCallback {

    public final void requestGet(String url, TreeMap args) {
        // A null map is replaced so the user id can still be added.
        if (args == null) {
            args = new TreeMap<>();
        }
        AppEnvironment envInfo = AppEnvironment.getInstance();
        args.put("user_id", envInfo.userId);
        requestCode = OkHttpRequester.getInstance().enqueueGetWithParams(envInfo.baseUrl + url + envInfo.urlSuffix, args, this);
    }
}
