/*
 * Mutable holder of an int state, a request tracker and a response formatter.
 */
package request.config;

import app.cloud.sync.SyncStateTracker;
import app.data.TaskFormatter;

public final class ConnectionInfo {
    public int state;
    public SyncStateTracker request;
    public TaskFormatter response;
}
