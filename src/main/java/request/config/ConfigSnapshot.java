/*
 * Plain mutable holder for a context, two connections, two request configs, a client and a key,
 * with no behavior.
 */
package request.config;

import android.content.Context;

import y4.ServiceClient;

public final class ConfigSnapshot {
    public Context context;
    public ConnectionInfo first;
    public ConnectionInfo second;
    public RequestConfig firstRequest;
    public RequestConfig secondRequest;
    public ServiceClient client;
    public String key;
}
