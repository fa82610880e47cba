package obscallback;

import obs.ObsRequester;

/** Plain declaration: a requester's callback of the given kind. */
public class RequesterCallback {
    public final ObsRequester requester;
    public final int kind;

    public RequesterCallback(ObsRequester requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }
}
