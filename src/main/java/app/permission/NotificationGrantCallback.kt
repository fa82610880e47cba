package app.permission

import app.recording.PermissionResultHandler
import functions.OneArgFunction

/**
 * Result of a notification permission request; kind picks the target. Kind 1: the recorder's
 * notification dialog, which goes on to start recording whether or not the permission was given.
 */
class NotificationGrantCallback(@JvmField val target: Any, @JvmField val kind: Int) : OneArgFunction {
    override fun invoke(granted: Any?): Any? {
        when (kind) {
            else -> (target as PermissionResultHandler).owner.prepareRecording(false, true)
        }
        return Unit
    }
}
