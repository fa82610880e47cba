/*
 * For every entry in the inherited map b, onVideoMuted builds an x23 event named "onVideoMute"
 * with the entry's key, its value and the muted flag, then launches it on scope a through
 * Launcher.
 */
package app.ads

import dramerex.l53
import dramerex.uh0
import dramerex.x23
import concurrency.Launcher
import concurrency.WorkScope
import kotlin.coroutines.EmptyCoroutineContext

class MuteBroadcaster constructor(
    scope: WorkScope,
    listeners: Map<String, Any?>,
) : uh0(scope, listeners) {

    fun onVideoMuted(muted: Boolean) {
        for (entry in b.entries) {
            val key = entry.key as String
            val value = entry.value
            val event = x23("onVideoMute", key, value, null, muted)
            Launcher.launch(a, EmptyCoroutineContext, null, l53(event, null), 2)
        }
    }
}
