/*
 * Routes one callback argument by selector. It can finish a sync-enable attempt on a
 * CloudSyncManager, handle a CloudAuthResult for a CloudAuthSession, or add two serializer
 * descriptors to a class descriptor. targetObj and provider mean different things under each
 * selector. The getters cast them on every access, so a mismatched selector throws
 * ClassCastException.
 */
package app.cloudsync

import app.adapters.MediaUtils
import app.cloud.auth.CloudAuthResult
import app.cloud.auth.CloudAuthSession
import functions.OneArgFunction
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * 单参回调：[SEL_CONTINUE] 处理开启同步的结果（AUTH_INVALID/FAILED 首次失败时重新授权一次）；
 * [SEL_INTERACTIVE] 处理静默授权结果；其余情况为 first/second 两个元素构建序列化描述。
 */
class ProviderAuthCallback(
    private val selector: Int,
    private val targetObj: Any?,
    private val provider: Any?
) : OneArgFunction {

    /**
     * This constructor always selects SEL_INTERACTIVE, and it is the form that
     * CloudSyncManager.startSync uses.
     */
    constructor(session: CloudAuthSession, provider: String) : this(SEL_INTERACTIVE, session, provider)

    private val manager: CloudSyncManager get() = targetObj as CloudSyncManager

    private val sess: CloudAuthSession get() = targetObj as CloudAuthSession

    override fun invoke(obj: Any?): Any? {
        when (selector) {
            SEL_CONTINUE -> {
                val m = manager
                val p = provider as String
                val r = obj as SyncEnableResult
                when (r) {
                    SyncEnableResult.SUCCESS -> {
                        m.busy = false
                        m.listener?.onFlagsChanged(p, true, false)
                    }

                    SyncEnableResult.AUTH_INVALID, SyncEnableResult.FAILED -> {
                        // busy stays true during the retry, so startSync ignores new calls until a
                        // later result clears it.
                        if (!m.authRetried) {
                            m.authRetried = true
                            m.listener?.onNotice(p)
                            val session = m.state
                            session.providerId = p
                            session.launchAuth(p)
                        } else {
                            m.busy = false
                            m.listener?.onFlagsChanged(p, false, true)
                        }
                    }

                    else -> {
                        m.busy = false
                        m.listener?.onFlagsChanged(p, false, true)
                    }
                }
            }

            SEL_INTERACTIVE -> {
                val p = provider as String
                val s = sess
                val authResult = obj as CloudAuthResult?
                if (authResult == null) {
                    // A null result is logged as a silent failure and reported through the
                    // session's callback handler, if one is set.
                    MediaUtils.logCloudSyncOAuth(p, "fail", "silent_null")
                    (s.callback as CloudLoginFailureHandler?)?.reportFailure(p)
                } else {
                    // NEED_INTERACTIVE restarts authorization for the provider, and every other
                    // status is passed to the session.
                    if (authResult.status == CloudAuthStatus.NEED_INTERACTIVE) {
                        s.launchAuth(p)
                    } else {
                        s.onAuthResult(authResult)
                    }
                }
            }

            else -> {
                // Elements are added in the order first, then second; both targetObj and provider
                // must be KSerializer instances.
                val builder = obj as ClassSerialDescriptorBuilder
                builder.element("first", (targetObj as KSerializer<*>).descriptor)
                builder.element("second", (provider as KSerializer<*>).descriptor)
            }
        }
        return Unit
    }

    companion object {
        private const val SEL_CONTINUE = 0
        private const val SEL_INTERACTIVE = 1
    }
}
