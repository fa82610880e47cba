package dramerex

import androidx.datastore.preferences.protobuf.e3_2
import kotlinx.coroutines.CoroutineScope
import org.chromium.net.CronetEngine

/**
 * Suspend block that runs [n00] for the request through `e3_2.R` with [timeoutMs].
 */
fun o00(
    timeoutMs: Long,
    requestExecution: r00,
    requestParams: vw0,
    cronetEngine: CronetEngine,
): suspend CoroutineScope.() -> Any? = {
    e3_2.R(timeoutMs, n00(requestExecution, requestParams, cronetEngine, null))
}
