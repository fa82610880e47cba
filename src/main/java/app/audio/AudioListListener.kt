/*
 * Routes many unrelated callback interfaces through one class. The constructor takes a target
 * object and an int kind, and each overridden method casts target to the type its callback expects
 * and acts on it. Only invoke reads kind, choosing between a playback-state event (0) and a
 * metadata event (1). Every other method ignores kind and relies on the caller pairing it with a
 * target of the right type, because a mismatched target fails with a ClassCastException at the
 * cast.
 */
package app.audio

import adapter.OnItemActionListener
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.media3.common.Metadata
import arch.Mapper
import callback.OnProgressListener
import com.applovin.impl.j5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.MixAudioActivity
import com.solvavan.superrecorder.activity.SettingActivity
import com.solvavan.superrecorder.activity.TrashBoxActivity
import common.ListenerEvent
import app.dialog.CustomAlertDialogBuilder
import guard.ActivityGuard
import listeners.TrashDeleteClickListener
import listeners.TrashRemoveClickListener
import media.PlayerEventListener
import okhttp3.Call
import okhttp3.EventListener
import progress.ProgressView
import seekbar.OnSeekChangeListener
import settings.OnItemClickListener
import settings.SettingItem
import app.push2.PermissionHelper

class AudioListListener(val target: Any, val kind: Int) :
    ListenerEvent<Any?>,
    Mapper<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    OnProgressListener,
    OnItemClickListener<Any?>,
    OnItemActionListener,
    OnSeekChangeListener,
    EventListener.Factory {

    /**
     * Handles trash box row actions. Action 0 shows a dialog whose positive button uses
     * TrashDeleteClickListener and whose neutral button uses TrashRemoveClickListener, both bound
     * to position. Action 6 clears isSelecting before opening the item. Any other action does
     * nothing, yet true is still returned for every action.
     */
    override fun onItemAction(position: Int, action: Int): Boolean {
        val activity = target as TrashBoxActivity
        if (action == 0) {
            CustomAlertDialogBuilder(activity).run {
                setMessage(R.string.delete_from_trash_box_hint)
                setPositiveButton(R.string.delete_alert_file, TrashDeleteClickListener(activity, position))
                setNeutralButton(R.string.remove, TrashRemoveClickListener(activity, position))
                show()
            }
        } else if (action == 6) {
            activity.isSelecting = false
            activity.openItem(position)
        }
        return true
    }

    /**
     * Hands target and input to a static helper of the native ad class and returns its result.
     * input must be a j5_2 or the cast throws.
     */
    override fun apply(input: Any?): Any? {
        return AppLovinNativeAdImpl.g(target as AppLovinNativeAdImpl, input as j5_2)
    }

    /**
     * Only seeks flagged as not from the user are applied; user seeks are ignored here. The main
     * playback seeks to position and keeps its current play state, which counts as not playing
     * when there is no playback. The mix track is then sought as well when it is mixed.
     */
    override fun onSeek(position: Long, fromUser: Boolean) {
        val activity = target as MixAudioActivity
        if (!fromUser) {
            val player = activity.player
            val playback = player.playback
            val playing = if (playback == null) false else playback.isPlaying()
            player.playback!!.seek(position, playing)
            val mixPlayback = activity.mixPlayback
            if (mixPlayback != null && mixPlayback.isMixed) {
                // Keep the looping mix track aligned with the main track
                val mixPosition = position % mixPlayback.getDuration()
                val current = activity.player.playback
                mixPlayback.seek(mixPosition, if (current != null) current.isPlaying() else false)
            }
        }
    }

    /**
     * Returns the target itself for every call, so all calls share one listener instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Scales progress to 15 percent with integer division: 100 becomes 15, 50 becomes 7, and 6
     * becomes 0.
     */
    override fun onProgress(progress: Int) {
        (target as ProgressView).setProgress(progress * 15 / 100)
    }

    /**
     * Settings clicks do nothing while ActivityGuard says the activity should be blocked.
     * Otherwise the item's key picks the action, and any key other than the three listed is
     * ignored.
     */
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val activity = target as SettingActivity
        val setting = item as SettingItem
        if (!ActivityGuard.shared.shouldBlock(activity)) {
            when (setting.key) {
                "permission_notification" -> {
                    PermissionHelper.requestNotificationPermission(activity, 160)
                }
                "permission_ignoring_batter_optimizations" -> {
                    // Opens the system request to exempt this app from battery optimizations,
                    // which needs a data URI of package: followed by this app's package name.
                    val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    intent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(intent)
                }
                "android.permission.READ_PHONE_STATE" -> {
                    // The request goes through the activity's permissionLauncher, so any result is
                    // handled there and not in this method.
                    activity.permissionLauncher.launch("android.permission.READ_PHONE_STATE")
                }
            }
        }
    }

    override fun execute(): Any? {
        // Runs the store's cleanup as the body of the critical section and returns its result.
        return (target as EventStore).cleanUp()
    }

    /**
     * Dispatches one player event to the listener. Kind 0 reads playbackState from a
     * PlayerStateInfo target, and kind 1 forwards the Metadata target. Any other kind makes this a
     * no-op.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val info = target as PlayerStateInfo
                (listener as PlayerEventListener).onPlaybackStateChanged(info.playbackState)
            }
            1 -> {
                val metadata = target as Metadata
                (listener as PlayerEventListener).onMetadataReceived(metadata)
            }
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Passes the fetch response and the fetched container to a static helper and returns its
        // task. The unchecked cast only changes the task's type parameter.
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        // Hands the target task and the completed task to a static helper and returns whatever it
        // yields.
        return FirebaseRemoteConfig.i(target as Task<*>, task)
    }
}
