/*
 * Wraps an HttpHealthCheckOrBuilder and, when notified, sends message 2 to its handler only if a
 * wakeup is pending.
 */
package app.audio;

public final class RecorderStarter {
    public final HttpHealthCheckOrBuilder recorder;

    public RecorderStarter(HttpHealthCheckOrBuilder httpHealthCheckOrBuilder) {
        this.recorder = httpHealthCheckOrBuilder;
    }

    public final void notifyState() {
        HttpHealthCheckOrBuilder httpHealthCheckOrBuilder = this.recorder;
        // Throws NullPointerException here if no recorder was given.
        httpHealthCheckOrBuilder.getClass();
        if (httpHealthCheckOrBuilder.wakeupPending) {
            httpHealthCheckOrBuilder.handler.sendEmptyMessage(2);
        }
    }
}
