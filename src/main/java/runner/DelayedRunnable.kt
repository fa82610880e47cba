package runner

import android.app.Activity
import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import app.task4.OnlineRecorder
import app.task4.StreamingSpeechSession
import com.welnedor.billing.BaseProfessionalActivity

/**
 * Posted steps; kind picks the step. 16: a time slice of an online streaming session is due, so it
 * is reported while the session is neither stopped nor paused. 17: an online recorder got a fresh
 * stream client, so streaming starts on it. 18: the purchases changed, so the pro page's offers,
 * promo area and menu are refreshed for the current order.
 */
class DelayedRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // The profile is written off the main thread, on a thread of its own.
            1 -> {
                val context = target as Context
                Thread { ProfileInstaller.writeProfile(context) }.start()
            }
            // The Dropbox result had no access token: the sign-in screen closes with an error result.
            19 -> {
                val activity = target as Activity
                activity.setResult(1)
                activity.finish()
            }
            16 -> {
                val session = target as StreamingSpeechSession
                if (!session.stopped && !session.paused) {
                    session.reportConsume(false)
                }
            }
            17 -> (target as OnlineRecorder).startStreaming()
            else -> {
                val activity = target as BaseProfessionalActivity
                activity.updateCurrentPurchase(activity.currentPurchase)
            }
        }
    }
}
