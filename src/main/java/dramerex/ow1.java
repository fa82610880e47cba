/*
 * Holds two step prerequisites and a notification switch, set once by the constructor: field a
 * gates impressions and field b gates clicks.
 */
package dramerex;

/** Offline ad configuration built by app.ads.MiscUtils.parseFlowConfig. */
public final class ow1 {
    public final nw1 a;
    public final nw1 b;
    public final boolean c;

    public ow1(nw1 impressionPrerequisite, nw1 clickPrerequisite, boolean notificationFlowEnabled) {
        this.a = impressionPrerequisite;
        this.b = clickPrerequisite;
        this.c = notificationFlowEnabled;
    }
}
