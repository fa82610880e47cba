/*
 * Holds the requester and the three callbacks that one result response is handed to. Every field
 * is final and is set only by the constructor.
 */
package obscallback;

import obs.ObsRequester;
import obswrite.TaskIdCallback;
import obswrite.TaskResultCallback;

/** Plain declaration: the response handler of a result request, handing on to its callbacks. */
public class ObsResponseCallback {
    public final ObsRequester requester;
    public final RequesterCallback requesterCallback;
    public final TaskResultCallback resultCallback;
    public final TaskIdCallback idCallback;

    /**
     * Stores each argument as given, with no null check.
     */
    public ObsResponseCallback(ObsRequester requester, RequesterCallback requesterCallback,
                               TaskResultCallback resultCallback, TaskIdCallback idCallback) {
        this.requester = requester;
        this.requesterCallback = requesterCallback;
        this.resultCallback = resultCallback;
        this.idCallback = idCallback;
    }
}
