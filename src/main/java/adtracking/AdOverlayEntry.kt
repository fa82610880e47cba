package adtracking

import app.analytics.BqAttemptContext
import app.analytics.BqFlowContext

/**
 * The ad flow of one placement, as io.grpc.xds.x1_2 logs it: the open flow (null once it ended),
 * the pending load attempt, and when the load started.
 */
class AdOverlayEntry {
    @JvmField
    var flow: BqFlowContext? = null

    @JvmField
    var attempt: BqAttemptContext? = null

    @JvmField
    var startUptimeMs: Long = 0L
}
