/*
 * Holds the same kinds of settings as ConfigSnapshot, but fixes the context at construction.
 */
package request.config;

import android.content.Context;

import y4.ServiceClient;

public final class ConfigStore {
    public final Context context;
    public ConnectionInfo primary;
    public ConnectionInfo secondary;
    public RequestConfig primaryRequest;
    public RequestConfig secondaryRequest;
    public ServiceClient client;
    public String key;

    public ConfigStore(Context context) {
        // The application context is kept instead of the one passed in; a null context throws
        // NullPointerException.
        this.context = context.getApplicationContext();
    }
}
