package app.analytics

import app.adapter.SegmentKey
import app.task.RemoteAddressBuilder

/** A player's analytics collector. Plain declaration (PROJECT.md convention 3): only a case of app.ads.TaskDispatcher that no built code constructs refers to it. */
open class DefaultEventCollector {
    open fun onPeriodEvent(windowIndex: Int, periodId: RemoteAddressBuilder?) {
    }

    open fun createSegmentKey(): SegmentKey? = null

    open fun sendEvent(key: SegmentKey?, eventFlag: Int, event: Any?) {
    }
}
