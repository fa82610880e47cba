package app.spans;

/**
 * The push SDK's notification click sender, set as PushMessageHandler.sender by
 * alts.endpoint.AdsUtils.initPushManager. Nothing in the build calls a member of it.
 */
public final class PushClickHandler {
    public PushClickHandler() {
    }
}
