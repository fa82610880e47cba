package app.push2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.view.t_2

/** On each connectivity change, hands the active network's type to the notifier. */
class NetworkChangeReceiver(private val notifier: PushNotifier) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushNotifier.setNetworkState(notifier, t_2.D(context))
    }
}
