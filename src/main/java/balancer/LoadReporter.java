package balancer;

import io.grpc.Status;

/**
 * Load report stream to a GRPCLB balancer. Only app.motion.ViewTaskRunnable's case 7, which nothing
 * constructs, names it.
 */
public abstract class LoadReporter {
    public static void handleStreamClosed(LoadReporter reporter, Status status) {
        reporter.onStreamClosed(status);
    }

    public abstract void onStreamClosed(Status status);
}
