/*
 * Clears the manager's busy flag, then sends its listener a disabled, failed flag change.
 */
package app.cloudsync

/**
 * 登录失败时解除 busy 并通知 listener 失败。
 */
class CloudLoginFailureHandler(val controller: CloudSyncManager) {
    fun reportFailure(provider: String?) {
        controller.busy = false
        controller.listener?.onFlagsChanged(provider, false, true)
    }
}
