/*
 * Wraps one deferred job as a supplier, with kind choosing which. Kind 0 opens the notification
 * settings of the handler owner's activity with code 160 and returns Unit. Any other kind stores
 * i_2.L(url), narrowed to Int, in the video view's totalTime and returns that value.
 */
package app.recording

import functions.ResultSupplier
import core.UnitValue
import app.media.NotificationHelper
import com.solvavan.superrecorder.view.videoview.CommonVideoView
import kotlin.jvm.internal.i_2

class DeferredAction(
    val target: Any,
    val kind: Int,
) : ResultSupplier {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                NotificationHelper.openNotificationSettings((target as PermissionResultHandler).owner.activity, 160)
                UnitValue.instance
            }
            else -> (target as CommonVideoView).let {
                it.totalTime = i_2.L(it.url).toInt()
                it.totalTime
            }
        }
}
