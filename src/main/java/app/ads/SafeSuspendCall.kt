/*
 * Runs an implementor's runSuspend inside a closeable handle from x43.a, after storing a value
 * built from createConfig. A jq0 result is passed to m53.a before it is returned. Failures go to
 * span.b; PassThroughException is rethrown unchanged, while others also go to span.a and are
 * mapped: timeout to yr0, cancellation to vp0, uq0 unchanged, and anything else to cq0.
 */
package app.ads

import dramerex.cq0
import dramerex.jq0
import dramerex.jr0
import dramerex.ku2
import dramerex.m53
import dramerex.pr0
import dramerex.uq0
import dramerex.vp0
import dramerex.x43
import dramerex.yr0

import kotlinx.coroutines.TimeoutCancellationException

import java.util.concurrent.CancellationException

interface SafeSuspendCall {

    fun createConfig(): pr0

    suspend fun runSuspend(): CallResult

    suspend fun execute(): CallResult {
        return executeSafely(contract = this)
    }

    companion object {
        private suspend fun executeSafely(contract: SafeSuspendCall): CallResult {
            return x43.a(jr0.CUI_NAME_SIGNAL, emptyList(), true).use { span ->
                try {
                    // This is stored before runSuspend, so it is in place for the whole call.
                    x43.a().e().t = ku2(contract.createConfig(), null, 6)
                    val b2 = contract.runSuspend()
                    if (b2 is jq0) {
                        m53.a(b2, false)
                    }
                    b2
                } catch (e: Throwable) {
                    span.b(e)
                    if (e is PassThroughException) {
                        throw e
                    }
                    span.a(e)
                    // The timeout case must come first because TimeoutCancellationException is
                    // itself a CancellationException.
                    when (e) {
                        is TimeoutCancellationException -> throw yr0(e)
                        is CancellationException -> throw vp0(e)
                        is uq0 -> throw e
                        else -> throw cq0(e)
                    }
                }
            }
        }
    }
}
