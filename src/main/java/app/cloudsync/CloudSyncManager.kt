/*
 * Keeps one CloudAuthSession that every start reuses, plus the busy and retry flags that
 * ProviderAuthCallback reads and clears as authorization results arrive.
 */
package app.cloudsync

import app.cloud.auth.CloudAuthCallable
import app.cloud.auth.CloudAuthSession
import app.net.CallbackConstants
import kotlin.jvm.internal.i_2

/**
 * 管理云同步开启（授权）流程及授权失败重试状态。
 *
 * - [startSync]：触发登录流程，设 busy + 重置 authRetried。
 * - AUTH_INVALID/FAILED 首次失败时重新发起一次授权，重试仍失败才发终态。
 * - busy 防重入。
 */
class CloudSyncManager {
    val state = CloudAuthSession(0)
    val cloudErrorListener: CloudLoginFailureHandler = CloudLoginFailureHandler(this)
    @JvmField
    var busy = false
    var authRetried = false
    var listener: SyncCallback? = null

    fun startSync(providerId: String) {
        // A call made while busy is dropped without any listener callback.
        if (busy) return
        busy = true
        authRetried = false
        listener?.onNotice(providerId)
        val session = state
        // The current CloudSync.lastSyncTag is copied into both the session and the callable at
        // start time.
        val authExtra = CloudSync.lastSyncTag
        session.providerId = providerId
        session.authExtra = authExtra
        // 非 ONEDRIVE 的 provider 需先通过校验，否则直接结束并通知错误
        if (providerId != "ONEDRIVE") {
            val token = i_2.N(providerId)
            if (token == null || !i_2.e0(token)) {
                i_2.N(providerId)
                // A rejection is reported through the handler stored in the session's callback,
                // whose controller has busy cleared and receives onError.
                val handler = session.callback as CloudLoginFailureHandler?
                if (handler != null) {
                    val manager = handler.controller
                    manager.busy = false
                    manager.listener?.onError(providerId)
                }
                return
            }
        }
        // The two-argument ProviderAuthCallback uses its interactive selector, so the callable's
        // result reaches the session-result branch.
        CallbackConstants.INSTANCE.launch(CloudAuthCallable(session, providerId, authExtra), ProviderAuthCallback(session, providerId))
    }
}
