/*
 * Shows the recordings held by the shared AudioManager2 instance and turns taps, long presses and
 * batch action-mode menu items into actions. Single-item events come in through accept and run in
 * handleItemAction; batch menu items run in handleBatchAction. Items marked isProcessing first
 * open PasswordUnlockDialog, and the TokenStore callback onFinished replays pendingAction. A
 * lastClickedPosition of -1 means the replay is a batch. On API 30+, delete and rename start async
 * tasks, and onActivityResult finishes them under codes 1100, 1101, 1110, 1200 and 1201, reading
 * pendingPosition, pendingIds and selectedItems, which prepareAudioFile fills in step. Sort, tag
 * filter, import, cloud-sync provider picker and the floating tip under the cloud icon are driven
 * from onClick and onResume.
 */
package app.files

import ai.summary.api.SummaryTaskFactory
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.datastore.preferences.protobuf.e3_2
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MediaUtils
import app.helper.ShareHelper
import adapters.SelectableRecordAdapter
import app.ads.CallbackRunner
import app.interstitial.EventTracker
import app.ads.RunnableDispatcher
import app.ads2.ConsentManager
import app.analytics.BqGateway
import app.audio2.AudioRecordItem
import app.audio4.AudioListListener
import app.audio4.AudioManager2
import app.audio4.BackgroundJob
import app.audio4.EditSession
import app.audio4.FlagListener
import app.audio4.ResultListener
import app.audio4.SettingsDefaults
import app.audio4.TagStore
import app.audio4.TokenStore
import app.callbacks.AuthResultHandler
import app.callbacks.FragmentHolder
import app.audio.SwitchCallback
import app.cloud.auth.CloudAuthLifecycleObserver
import app.cloudsync.CloudProviderAdapter
import app.cloudsync.CloudSync
import app.cloudsync.CloudSyncManager
import app.cloudsync.NamedFlag
import app.config.BucketConfigTask
import app.core2.RecognizerManager
import app.dialog.ActionClickListener
import app.dialog.CheckableMessageDialog
import app.dialog.CustomAlertDialogBuilder
import app.dialog.MessageItem
import app.dialog.PasswordUnlockDialog
import app.dialog.RenameDialogView
import app.dialog.SharePanelDialog
import app.dialog.WriteSettingsHelper
import app.media.NotificationHelper
import app.media.PrefsStore
import app.net.CallbackConstants
import app.net.MainThread
import app.push2.PermissionHelper
import app.ui.result.BottomSpacingDecoration
import app.ui2.MultiTaskCallable
import app.ui2.ResultSupplier2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.AudioPlayActivity
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.activity.MixAudioActivity
import com.solvavan.superrecorder.activity.STTModelActivity
import com.solvavan.superrecorder.activity.SearchAudioActivity
import com.solvavan.superrecorder.activity.SetVolumeActivity
import com.solvavan.superrecorder.activity.SettingActivity
import com.solvavan.superrecorder.activity.TrashBoxActivity
import com.solvavan.superrecorder.activity.TrimAudioActivity
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.solvavan.superrecorder.helper.data.SourceItem
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper
import filters.PairFilter
import java.io.File
import kotlin.jvm.internal.i_2
import kotlin.math.max
import kotlin.math.min
import ui.choice.ChoiceDialogBuilder
import ui.choice.ChoiceItem

/**
 * Fragment listing the recorded audio files, with search, import,
 * batch operations, cloud sync and the STT model entry.
 */
class FilesFragment : ViewBoundFragment(), AudioListListener, View.OnClickListener, PairFilter,
    FlagListener, ResultListener, ActionMode.Callback {
    var recyclerView: RecyclerView? = null
    /**
     * Besides the rows, this adapter's preferences object acts as the selection manager in this
     * class: it holds selectedItems and offers toggleSelection and refreshIfLoaded.
     */
    @JvmField var adapter: SelectableRecordAdapter? = null
    var layoutManager: LinearLayoutManagerWrapper? = null
    var noticeView: View? = null
    var cloudSyncTip: View? = null
    var floatingButton: View? = null
    var cloudSyncIcon: ImageView? = null
    /**
     * Assigned the AudioManager2 singleton in onViewCreated; most methods dereference it with !!,
     * so they throw if they run before that assignment.
     */
    @JvmField var viewModel: AudioManager2? = null
    var emptyView: View? = null
    var permissionView: View? = null
    /**
     * Built in onViewCreated from the sort titles and the current sortMode, so the sort dialog
     * opens with the active mode checked.
     */
    var sortMenu: ChoiceItem? = null
    var tagContainer: View? = null
    var tagLabel: TextView? = null
    var trashEntry: View? = null
    var upgradeView: View? = null
    var promoView: View? = null
    /**
     * Created lazily, by either the import click or openAudioPicker, and then reused so both share
     * one request flow.
     */
    @JvmField var permissionHelper: PermissionHelper? = null

    // Batch operation state
    var pendingAudios: ArrayList<String?>? = null
    /**
     * List position waiting for a system result; -1 means none. The 1101, 1110 and 1201 branches
     * of onActivityResult read it and reset it to -1 once they run.
     */
    var pendingPosition = -1
    /**
     * MediaStore ids that prepareAudioFile appends in step with selectedItems, so index i of both
     * lists refers to the same recording. prepareAudioFile uses !!, so a caller must create this
     * list before the first call.
     */
    @JvmField var pendingIds: ArrayList<Long>? = null
    /**
     * Items prepared for a pending system request; each one is added together with its id in
     * prepareAudioFile. The 1110 branch clears it.
     */
    @JvmField val selectedItems: ArrayList<AudioRecordItem> = ArrayList<AudioRecordItem>()
    /**
     * Action code saved before the unlock dialog and replayed by onFinished once TokenStore
     * reports back.
     */
    var pendingAction = 0

    /**
     * Position of the last single-item action; -1 marks a batch, which decides how onFinished and
     * onToggle behave.
     */
    var lastClickedPosition = -1
    /**
     * New MediaStore id for the rename flow finished by request code 1110; -1 means none.
     */
    var pendingId: Long = -1

    /**
     * Created on first use with the "interstitial_preview" placement. It is loaded before playback
     * in action 0 and shown on request code 3.
     */
    var interstitialAd: EventTracker? = null
    /**
     * Kept in a field so onActivityResult can offer each result to it before any other branch.
     */
    var ringtoneSetter: WriteSettingsHelper? = null

    // Cloud sync
    var cloudSync: CloudSyncManager? = null
    var loadingDialog: MessageItem? = null
    /**
     * Installed as the CloudSyncManager listener in onCreate.
     */
    val cloudCallback = FragmentHolder(this, 14)
    /**
     * Added to CloudSync.stateListeners in onViewCreated and removed in onDestroyView, so it is
     * registered only while a view exists.
     */
    val storageListener = SyncProgressNotifier(this)

    // Batch selection mode
    var bottomBar: View? = null
    /**
     * Tracks the select-all toggle of the action mode; it is reset to false each time selection
     * mode starts.
     */
    var selectAllMode = false
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode, which makes it the marker
     * for batch selection mode.
     */
    var actionMode: ActionMode? = null
    /**
     * Both menu items are looked up in onCreateActionMode and start disabled.
     */
    var shareItem: MenuItem? = null
    var deleteItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fgm_files, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate because registerForActivityResult must be called before the
        // fragment reaches STARTED; registering later throws IllegalStateException.
        cloudSync = CloudSyncManager().apply {
            this.listener = cloudCallback
        }
        val manager = cloudSync!!.state
        manager.callback = cloudSync!!.cloudErrorListener
        // The launcher is stored on the sync state, and AuthResultHandler receives that same state
        // together with the auth result.
        manager.scratch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), AuthResultHandler(
                manager, 10
            )
        )
        // The observer is tied to this fragment's lifecycle, so it is removed with the fragment
        // and needs no manual unregistering.
        lifecycle.addObserver(CloudAuthLifecycleObserver(manager))
    }

    fun showRateDialog() {
        // The "rate_delete" key is passed on every successful delete path in onActivityResult.
        SettingsDefaults.defaults.showRateOnce(activity, "rate_delete")
    }

    /**
     * Dispatches an action code for one row: 0 and 10 launch AudioPlayActivity in modes 0 and 2; 1
     * renames through showTagEditor; 2, 3, 7 and 18 open editor activities; 4 passes the single
     * path to openAudioPicker; 5 deletes; 8 and 9 post the item to AudioManager2; 11 opens the
     * ringtone dialog; 16 edits tags; 17 starts an EditSession. Any other code, including 6, which
     * accept handles, does nothing.
     */
    fun handleItemAction(position: Int, action: Int, item: AudioRecordItem) {
        val host = activity ?: return
        // -1 is the "no row" position, so nothing runs.
        if (position == -1) return

        val current = getActivity() ?: return

        // When the file is gone, no action runs; the dialog instead offers to drop the row through
        // RemoveItemAction.
        if (!File(item.audio.path).exists()) {
            val lostDialog = CheckableMessageDialog(
                current,
                R.string.wr_file_lost_msg
            )
            lostDialog.titleResId = 0
            lostDialog.callback = RemoveItemAction(this, item)
            lostDialog.show()
            return
        }

        val d = item.audio
        when (action) {
            0 -> {
                // The ad is loaded here, before the player starts, and shown later by the request
                // code 3 branch of onActivityResult.
                if (interstitialAd == null) interstitialAd = EventTracker("interstitial_preview")
                interstitialAd!!.load(host)
                AudioPlayActivity.launch(host, position, 0)
            }

            1 -> {
                // On API 30+ the rename first runs BucketConfigTask off the main thread, and
                // DeleteConfirmAction continues it with the position, item and path. Older
                // versions open the rename dialog directly with no new id.
                if (Build.VERSION.SDK_INT >= 30) {
                    val path = d.path
                    CallbackConstants.runAsync(
                        BucketConfigTask(1, host, path),
                        DeleteConfirmAction(this, position, item, host, path)
                    )
                } else {
                    showTagEditor(position, item, -1L)
                }
            }

            2 -> BaseAudioEditActivity.startFromAudio(
                SetVolumeActivity::class.java, host, item
            )

            3 -> BaseAudioEditActivity.startFromAudio(
                TrimAudioActivity::class.java, host, item
            )

            4 -> {
                val audios = ArrayList<String?>()
                audios.add(d.path)
                openAudioPicker(audios, true)
            }

            5 -> {
                // Cleared first so a position left from an earlier flow cannot be consumed by the
                // 1101 or 1201 result branches.
                pendingPosition = -1
                // On API 30+ ReloadTask runs first and TrashConfirmAction continues with the
                // position. Below that, confirmDelete shows the plain confirmation dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    val path = d.path
                    CallbackConstants.runAsync(
                        ReloadTask(this, host, path, item),
                        TrashConfirmAction(this, host, position)
                    )
                } else {
                    confirmDelete(position, false)
                }
            }

            7 -> BaseAudioEditActivity.startFromAudio(
                VoiceChangeActivity::class.java, host, item
            )

            8 -> {
                // Runs right away when the token is present, otherwise asks to unlock first
                TokenStore.getInstance().listener = this
                val manager = TokenStore.getInstance()
                manager.request = item
                // All three token fields must be set before the item is posted right away.
                // Otherwise PasswordUnlockDialog in mode 2 runs first; accept uses mode 1 for
                // processing items.
                if (manager.key != null && manager.encoded != null && manager.extra != null) {
                    AudioManager2.getInstance().selectionCallback = manager
                    val audio = AudioManager2.getInstance()
                    MainThread.postAudioLoaded(audio, 11, 0, 1, manager.request)
                } else {
                    PasswordUnlockDialog(host, 2).dialog.show()
                }
            }

            // Unlike action 8, this path posts without checking the token fields, and it passes 0
            // where action 8 passes 1.
            9 -> {
                TokenStore.getInstance().listener = this
                val manager = TokenStore.getInstance()
                AudioManager2.getInstance().selectionCallback = manager
                val audio = AudioManager2.getInstance()
                MainThread.postAudioLoaded(audio, 11, 0, 0, item)
            }

            10 -> AudioPlayActivity.launch(host, position, 2)
            11 -> {
                // A fresh helper is made for each request, replacing any earlier one, so
                // onActivityResult only consults the latest.
                ringtoneSetter = WriteSettingsHelper()
                showDialogSafely(ringtoneSetter!!.buildDialog(host, d.path))
            }

            12 -> {
                val alert = e3_2.x(host, d.path)
                alert?.show()
            }

            13 -> i_2.m0(host, "com.solvavan.supersound", "more_menu")
            16 -> {
                // The share panel is opened with the item's own tags and true, while the filter
                // dialog in onClick passes the global tagFilter and false. RenameAction receives
                // the outcome.
                val shareDialog = SharePanelDialog(host, d.tags, true)
                shareDialog.callback = RenameAction(this, position, item)
                shareDialog.show()
            }

            17 -> {
                // Wraps this one recording as a single-element source list for EditSession.
                val list = ArrayList<SourceItem>()
                val source = SourceItem()
                source.endTime = d.duration
                source.path = d.path
                source.startTime = item.getLength()
                list.add(source)
                EditSession(host as Activity).setSources(list)
            }

            18 -> BaseAudioEditActivity.startFromAudio(
                MixAudioActivity::class.java, host, item
            )

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val ctx = getActivity() ?: return

        // When the ringtone helper recognizes the request code, it consumes the result and no
        // other branch runs.
        if (ringtoneSetter != null && ringtoneSetter!!.onPermissionResult(ctx, requestCode)) {
            return
        }

        // Codes 3 and 5 are handled whatever the result code is; only the branches below depend on
        // RESULT_OK.
        if (requestCode == 3) {
            // Interstitial ad
            if (interstitialAd == null) {
                interstitialAd = EventTracker("interstitial_preview")
            }
            interstitialAd!!.show(ctx, null)
        } else if (requestCode == 5) {
            // Import result
            val progress = MessageItem(ctx)
            progress.extraPadding = 0
            showDialogSafely(progress.buildDialog())
            CallbackConstants.runAsync(MultiTaskCallable(1, ctx, data), BatchResultCallback(this, progress, ctx))
        }

        // With any other result code these branches are skipped, so pendingPosition, pendingIds
        // and selectedItems keep their values until a later flow overwrites or clears them.
        if (resultCode == Activity.RESULT_OK) {
            val selected = selectedItems
            // Batch delete: every prepared item in selectedItems is removed through the view
            // model.
            if (requestCode == 1100) {
                viewModel!!.deleteItems(selected)
                showRateDialog()
            } else if (requestCode == 1101) {
                // Single delete: deleteAt reports success, which chooses the toast, and the
                // position is cleared in either case.
                if (pendingPosition != -1) {
                    if (viewModel!!.deleteAt(pendingPosition)) {
                        showRateDialog()
                        i_2.G0(R.string.wr_file_delete_success)
                    } else {
                        i_2.G0(R.string.wr_file_delete_failed)
                    }
                    pendingPosition = -1
                }
            } else if (requestCode == 1110) {
                // The tag editor opens only when a position, at least one prepared item and a new
                // id are all present. All three are cleared afterwards, so a second result cannot
                // reuse them.
                if (pendingPosition != -1 && !selected.isEmpty() && pendingId != -1L) {
                    showTagEditor(pendingPosition, selected[0], pendingId)
                }
                pendingId = -1
                pendingPosition = -1
                selected.clear()
            } else if (requestCode == 1200) {
                // Batch move to missing. Prepared items and pendingIds are paired by index, dirty
                // items are skipped, and an id is kept only if its index exists. Example: selected
                // [A, B(dirty), C] with ids [10, 11, 12] gives list [A, C] and deletedIds [10,
                // 12].
                val manager = viewModel!!
                val ids = pendingIds
                val count = selected.size
                if (count != 0 && ids != null) {
                    val list = ArrayList<AudioRecordItem>(count)
                    val deletedIds = ArrayList<Long>(count)
                    var full = false
                    for (i in 0..<count) {
                        val item = selected[i]
                        if (item.dirty) full = true
                        else {
                            list.add(item)
                            if (i < ids.size) {
                                deletedIds.add(ids[i])
                            }
                        }
                    }
                    // When any dirty item was seen, the manager's pending action runs once and is
                    // then cancelled.
                    if (full) {
                        manager.pendingAction?.run()
                        manager.cancelPending()
                    }
                    val selection = manager.selectedItems
                    // With nothing to remove, only the current selection count is reported.
                    if (list.isEmpty()) manager.selectionListener?.c(selection.size)
                    else {
                        // The selection is cleared before the listener call below, so that call
                        // always reports 0.
                        selection.clear()
                        for (item in list) manager.removeFromAll(item)
                        CallbackConstants.submit(
                            BackgroundJob(
                                manager,
                                0,
                                list,
                                deletedIds
                            )
                        )
                        manager.refreshIfLoaded()
                        manager.selectionListener?.c(selection.size)
                        // Index 0 places the removed items at the front of missingItems, ahead of
                        // older entries, before postMissing announces the change.
                        manager.missingItems.addAll(0, list)
                        manager.postMissing()
                    }
                }
                // Shown for every RESULT_OK on 1200, even when nothing was removed.
                showRateDialog()
            } else if (requestCode == 1201) {
                if (pendingPosition != -1) {
                    // Passes the position together with the full pendingIds list, and unlike 1101
                    // it always shows the success toast.
                    viewModel!!.moveToMissing(pendingPosition, pendingIds)
                    showRateDialog()
                    i_2.G0(R.string.wr_file_delete_success)
                    pendingPosition = -1
                }
            }
        }
    }

    override fun getPageId(): String {
        // The same page strings are passed to BqGateway.logUiClick in onClick.
        return "recording"
    }

    override fun getPageName(): String {
        return "myFiles"
    }

    /**
     * Works in two passes: it first maps the view id to an analytics action and logs it, then
     * performs the action. v!! throws if called with null.
     */
    override fun onClick(v: View?) {
        val activity = getActivity() ?: return

        val viewId = v!!.getId()

        // Event tracking
        var action: String? = null
        // Ids without a mapping, such as upgrade_stt, ll_promo and iv_close_promo, are not logged.
        if (viewId == R.id.settings) {
            action = "click_settings_entry"
        } else if (viewId == R.id.iv_trash_entry) {
            action = "click_trash_entry"
        } else if (viewId == R.id.tv_search) {
            action = "click_search"
        } else if (viewId == R.id.iv_filter) {
            action = "click_filter"
        } else if (viewId == R.id.iv_clear_tag) {
            action = "click_clear_tag"
        } else if (viewId == R.id.iv_sort) {
            action = "click_sort"
        } else if (viewId == R.id.v_import) {
            action = "click_import"
        } else if (viewId == R.id.cloud_sync_btn || viewId == R.id.iv_cloud_sync) {
            action = "click_cloud_sync_entry"
        }
        if (action != null) {
            BqGateway.logUiClick(
                "recording", "myFiles",
                action, null, null, null
            )
        }

        if (viewId == R.id.iv_sort) {
            val sortDialog = ChoiceDialogBuilder(activity, sortMenu)
            // SwitchCallback receives the chosen entry; sortMenu already holds the current mode as
            // its checked entry.
            sortDialog.selectListener = SwitchCallback(this, 11)
            sortDialog.showDialog()
        } else if (viewId == R.id.tv_search) {
            startActivity(Intent(activity, SearchAudioActivity::class.java))
        } else if (viewId == R.id.iv_filter) {
            // The filter dialog starts from the current tagFilter, and ConsumerAction receives the
            // choice.
            val filterDialog = SharePanelDialog(activity, viewModel!!.tagFilter, false)
            filterDialog.callback = ConsumerAction(this, 0)
            filterDialog.show()
        } else if (viewId == R.id.iv_clear_tag) {
            viewModel!!.setTagFilter(null)
        } else if (viewId == R.id.settings) {
            // Started from the host activity rather than the fragment, so the result, code 1, is
            // delivered to the activity's onActivityResult and not to this fragment's.
            activity.startActivityForResult(Intent(activity, SettingActivity::class.java), 1)
        } else if (viewId == R.id.v_import) {
            // When requestConsent returns true, the import stops here.
            if (ConsentManager.requestConsent(activity)) {
                return
            }
            val permissions = PermissionHelper.getRequiredPermissions()
            // The 5 passed here is the same number onActivityResult handles as the import result.
            if (PermissionHelper.hasPermissions(activity, permissions)) {
                i_2.E(activity, arrayOf<String?>("audio/*"), 5)
            } else {
                if (permissionHelper == null) permissionHelper = PermissionHelper(activity)
                if (activity is HomeActivity) {
                    getString(R.string.sum_storage_permission_denied_monitor)
                }
                // Code 7 comes back in onRequestPermissionsResult, which only refreshes the
                // permission views.
                permissionHelper!!.requestPermissions(permissions, 7)
            }
        } else if (viewId == R.id.upgrade_stt) {
            STTModelActivity.start(activity, false)
        } else if (viewId == R.id.iv_trash_entry) {
            // The trash screen opens only on API 30+, the same condition onResume uses to show its
            // entry.
            if (Build.VERSION.SDK_INT >= 30) activity.startActivity(
                Intent(
                    activity,
                    TrashBoxActivity::class.java
                )
            )
        } else if (viewId == R.id.ll_promo) {
            NotificationHelper.openNotificationSettings(activity, 161)
        } else if (viewId == R.id.iv_close_promo) {
            promoView!!.visibility = View.GONE
            CallbackConstants.submit(SummaryTaskFactory(2))
        } else if (viewId == R.id.cloud_sync_btn || viewId == R.id.iv_cloud_sync) {
            // Marks the tip as dismissed. That hides it here, keeps onResume from showing it
            // again, and makes updateCloudSyncIcon switch to ic_cloud_done.
            PrefsStore.getInstance().setBooleanPref("k_ig_cloud_sync_tip", true)
            cloudSyncTip?.visibility = View.GONE
            updateFloatingButton()
            updateCloudSyncIcon()
            val ctx = getActivity()
            // The activity is checked again after the preference and view updates, before any
            // dialog is built on it.
            if (ctx == null || ctx.isFinishing() || ctx.isDestroyed()) {
                return
            }
            val providers = i_2.X()
            if (providers.isEmpty()) {
                return
            }

            // -1 leaves every provider unchecked. An index is chosen only while sync is enabled
            // and the last request key equals a provider's name; for example, names [x, y] and key
            // y give 1.
            var checkedIndex = -1
            if (CloudSync.syncEnabled) {
                val last = CloudSync.lastRequestKey
                if (last != null) {
                    for (i in providers.indices) {
                        // Each provider must be a NamedFlag, or the cast throws
                        // ClassCastException.
                        if (last == (providers[i] as NamedFlag).name) {
                            checkedIndex = i
                            break
                        }
                    }
                }
            }

            // The same checkedIndex goes to both the adapter and the dialog, so the radio state
            // and the list agree.
            val adapter = CloudProviderAdapter(ctx, providers, checkedIndex)
            val builder = CustomAlertDialogBuilder(ctx)
            builder.setTitle(R.string.sync_cloud_storage)
            builder.setSingleChoiceItems(
                adapter,
                checkedIndex,
                FormatChoiceListener(this, providers, adapter)
            )
            builder.setNegativeButton(R.string.cancel, null)
            val dialog = builder.create()
            // The impression is logged before the dialog is shown.
            BqGateway.logUiImpression(
                "cloud_sync", "myFiles",
                "cloud_provider_picker", null, null,
                BqGateway.bundleOf("entry_source", "files_home")
            )
            showDialogSafely(dialog)
        }
    }

    /**
     * Opens the rename dialog prefilled with the item's tags and path key. NameInputCallback
     * receives the position and newId, which is -1 from the pre-API-30 path and pendingId from
     * result 1110.
     */
    fun showTagEditor(position: Int, item: AudioRecordItem, newId: Long) {
        val host = activity
        // Stops on a missing or destroyed activity, since a dialog cannot be shown on either.
        if (host == null || host.isDestroyed()) {
            return
        }

        val renameDialog =
            RenameDialogView(host, item.audio.tags, item.getPathKey(), false)
        renameDialog.callback = NameInputCallback(this, host, position, newId)
        renameDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments count as plan 0. Only plan 1 wires up the promo view; otherwise
        // promoView stays null and onResume skips its promo task.
        val plan = if (getArguments() == null) 0 else getArguments()!!
            .getInt("ntf_plan", 0)

        val host = getActivity() ?: return

        if (plan == 1) {
            promoView = view.findViewById(R.id.ll_promo)
            promoView!!.setOnClickListener(this)
            promoView!!.findViewById<View>(R.id.iv_close_promo).setOnClickListener(this)
        }

        cloudSyncTip = view.findViewById(R.id.cloud_sync_btn)
        cloudSyncTip!!.setOnClickListener(this)
        upgradeView = view.findViewById(R.id.upgrade_stt)
        tagContainer = view.findViewById(R.id.tag_switcher)
        tagLabel = tagContainer!!.findViewById(R.id.tv_tag)
        noticeView = view.findViewById(R.id.permission_maker)
        recyclerView = view.findViewById(R.id.records)

        viewModel = AudioManager2.getInstance()

        layoutManager = LinearLayoutManagerWrapper()
        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.addItemDecoration(
            BottomSpacingDecoration(
                i_2.u(80f).toInt()
            )
        )

        adapter = SelectableRecordAdapter(host)
        // The adapter holds this fragment as its PairFilter, so its calls arrive in
        // accept(position, type).
        adapter!!.filter = this
        recyclerView!!.setAdapter(adapter)
        // Receives AudioListListener callbacks until onDestroy sets the listener back to null.
        viewModel!!.listener = this

        // If data is already loaded, the loading notice is hidden and the empty state is drawn at
        // once.
        if (viewModel!!.loaded) {
            noticeView!!.visibility = View.GONE
            refreshEmptyState()
        }

        CloudSync.stateListeners.add(storageListener)

        // Fragment.getView returns what onCreateView produced once that method has returned, so
        // this is the same view as the parameter.
        val fragmentView = getView()
        if (fragmentView != null) {
            bottomBar = fragmentView.findViewById(R.id.bottom_bar)
            // The settings view is also stored in rootView.
            fragmentView.findViewById<View>(R.id.settings).also { rootView = it }.setOnClickListener(this)
            fragmentView.findViewById<View>(R.id.v_import).setOnClickListener(this)
            fragmentView.findViewById<View>(R.id.iv_sort).setOnClickListener(this)
            trashEntry = fragmentView.findViewById(R.id.iv_trash_entry)
            cloudSyncIcon = fragmentView.findViewById<ImageView>(R.id.iv_cloud_sync)
            floatingButton = fragmentView.findViewById(R.id.floating_button)
            cloudSyncIcon!!.setOnClickListener(this)
            updateCloudSyncIcon()
            trashEntry!!.setOnClickListener(this)
            fragmentView.findViewById<View>(R.id.tv_search).setOnClickListener(this)
            fragmentView.findViewById<View>(R.id.iv_filter).setOnClickListener(this)
            fragmentView.findViewById<View>(R.id.iv_clear_tag).setOnClickListener(this)
            // Runs before onResume sets the tip's visibility and is repeated there, so the final
            // state follows onResume.
            updateFloatingButton()

            sortMenu = ChoiceItem(
                this.getString(R.string.sort_title),
                getResources().getStringArray(R.array.sort), viewModel!!.sortMode
            )
        }

        // Same tag-bar logic as refreshEmptyState: the bar is hidden with no filter, otherwise it
        // shows the tag name or the default label.
        if (viewModel!!.tagFilter == null) tagContainer!!.visibility = View.GONE
        else {
            tagContainer!!.visibility = View.VISIBLE
            tagLabel!!.setText(
                TagStore.getInstance().getTagOrDefault(
                    viewModel!!.tagFilter,
                    App.appContext.getString(R.string.tag_default_zeo)
                )
            )
        }

        upgradeView!!.setOnClickListener(this)
    }

    /**
     * Entry point for row events. It returns false when there is no activity or item, or when the
     * file is missing; otherwise true. Dirty items never reach an action, type 6 starts selection
     * mode, processing items go through unlock, and the rest go to handleItemAction.
     */
    override fun accept(position: Int, type: Int): Boolean {
        val activity = getActivity() ?: return false

        val item = viewModel!!.getItemAt(position) ?: return false

        // Dirty rows are blocked: type 5 runs and cancels the manager's pending action, and any
        // other type only shows the synchronizing toast.
        if (item.dirty) {
            if (type == 5) {
                val manager = viewModel!!
                val pending = manager.pendingAction
                pending?.run()
                manager.cancelPending()
            } else i_2.G0(R.string.wr_file_synchronizing)
            return true
        }
        val filePath = item.audio.path
        val file = File(filePath)
        // A missing file leads to the lost-file dialog with ItemUpdateAction for this position,
        // and the event reports unhandled.
        if (!file.exists()) {
            val checkDialog =
                CheckableMessageDialog(activity, R.string.wr_file_lost_msg)
            checkDialog.callback = ItemUpdateAction(this, position)
            checkDialog.show()
            return false
        }

        // Type 6 starts batch selection only when none is active and the host is an
        // AppCompatActivity. It still returns true when it does nothing.
        if (type == 6) {
            // Enter batch selection mode
            if (actionMode == null && activity is AppCompatActivity) {
                selectAllMode = false
                if (bottomBar == null) {
                    val fragmentView = getView()
                    if (fragmentView != null) bottomBar = fragmentView.findViewById(R.id.bottom_bar)
                }
                // Both bars are hidden while selecting; onDestroyActionMode makes the bottom bar
                // visible again and recomputes the floating button.
                if (bottomBar != null) bottomBar!!.visibility = View.GONE
                if (floatingButton != null) floatingButton!!.visibility = View.GONE
                activity.getDelegate().startSupportActionMode(this)
                viewModel!!.selectionListener = com.applovin.impl.sdk.ad.g_2(this, 10)
                val recordAdapter = adapter!!
                // The animation range comes from the visible rows. With rows 3 to 9 on screen,
                // animStart is 3, maxAnimated is 2 and animEnd is 9.
                val firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                val lastVisible = layoutManager!!.findLastVisibleItemPosition()
                recordAdapter.animStart = firstVisible
                recordAdapter.maxAnimated = firstVisible - 1
                recordAdapter.animEnd = lastVisible
                recordAdapter.selectionMode = true
                // The selection starts empty, then only the pressed row is toggled when its
                // position is valid, so the reported count is 1 or 0.
                val manager = recordAdapter.preferences
                val selection = manager.selectedItems
                selection.clear()
                if (position >= 0) {
                    manager.toggleSelection(position)
                }
                manager.refreshIfLoaded()
                manager.selectionListener?.c(selection.size)
            }
            return true
        }

        // Set only on the single-item path; onFinished and onToggle use it to tell single rows
        // from a batch.
        lastClickedPosition = position
        // A processing item saves the action, registers for the TokenStore callback and shows the
        // unlock dialog; onFinished carries the action on once unlocked.
        if (item.isProcessing) {
            pendingAction = type
            val noIdea = TokenStore.getInstance()
            noIdea.callback = this
            noIdea.request = item
            PasswordUnlockDialog(activity, 1).dialog.show()
            return true
        }
        handleItemAction(position, type, item)
        return true
    }

    override fun onFinished(item: AudioRecordItem?) {
        // In the single path item!! throws if TokenStore calls back without an item; the batch
        // path deliberately sets request to null.
        if (lastClickedPosition == -1) {
            // Batch processing
            handleBatchAction(pendingAction)
        } else {
            // Single processing
            handleItemAction(lastClickedPosition, pendingAction, item!!)
        }
    }

    override fun onToggle(toggleResult: Boolean, isMissing: Boolean) {
        // Only single-item toggles are handled. The row is redrawn when the toggle succeeded, and
        // the position is then cleared either way.
        if (lastClickedPosition == -1) {
            return
        }
        if (toggleResult) {
            if (isMissing) i_2.G0(2131952027)
            else i_2.G0(2131952724)
            adapter!!.notifyItemChanged(lastClickedPosition)
        }
        lastClickedPosition = -1
    }

    /**
     * Share and delete start disabled in each new action mode.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        actionMode = mode
        menu.clear()
        mode.getMenuInflater().inflate(R.menu.audio_batch, menu)
        shareItem = menu.findItem(R.id.action_share)
        deleteItem = menu.findItem(R.id.action_delete)
        shareItem!!.setEnabled(false)
        deleteItem!!.setEnabled(false)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells ActionMode that the menu did not change.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // -1 routes any later onFinished to handleBatchAction.
        lastClickedPosition = -1
        val itemId = item.getItemId()

        // This local shadows the field; the field is written only when an unlock is needed. Delete
        // and share reuse codes 5 and 4, the same as the single-item actions.
        var pendingAction = 0
        if (itemId == R.id.action_delete) {
            pendingAction = 5
        } else if (itemId == R.id.action_share) {
            pendingAction = 4
        } else if (itemId == R.id.action_select_all) {
            val manager = viewModel!!
            val selection = manager.selectedItems
            // Select all is a toggle: the second press clears the selection, and the first fills
            // it with every item in allItems except dirty ones. Neither press starts a batch
            // action.
            if (selectAllMode) {
                selectAllMode = false
                item.setIcon(R.drawable.vt_select_all)
                selection.clear()
                manager.selectionListener?.c(selection.size)
                manager.refreshIfLoaded()
            } else {
                selectAllMode = true
                item.setIcon(R.drawable.vt_unselect_all)
                selection.clear()
                for (record in manager.allItems) {
                    if (record.dirty) {
                        continue
                    }
                    selection.add(record)
                }
                manager.selectionListener?.c(selection.size)
                manager.refreshIfLoaded()
            }
            return true
        } else {
            return false
        }

        // One processing item in the selection is enough to require unlock before anything runs.
        // The request is null because the whole selection is handled, and the click reports
        // unhandled.
        for (record in viewModel!!.selectedItems) {
            if (record.isProcessing) {
                this.pendingAction = pendingAction
                val noIdea = TokenStore.getInstance()
                noIdea.callback = this
                val host = getActivity()
                noIdea.request = null
                PasswordUnlockDialog(host!!, 1).dialog.show()
                return false
            }
        }
        handleBatchAction(pendingAction)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // The actionMode guard makes the cleanup run once: selection mode is turned off, every row
        // is redrawn and the selection is emptied.
        if (actionMode != null) {
            actionMode = null
            val recordAdapter = adapter!!
            recordAdapter.selectionMode = false
            recordAdapter.notifyDataSetChanged()
            val manager = recordAdapter.preferences
            manager.selectedItems.clear()
            manager.refreshIfLoaded()
        }
        // The bottom bar is restored even without an active mode, and the floating button is
        // recomputed because it depends on the bar.
        if (bottomBar != null) bottomBar!!.setVisibility(View.VISIBLE)
        updateFloatingButton()
    }

    override fun onResume() {
        super.onResume()
        // The share state is checked on each return to the screen; openAudioPicker, onPause and
        // onStop advance it through states 1, 2 and 3.
        ShareHelper.checkShareResult(androidx.activity.s_2(this, 16))
        refreshPermissionState()

        // STT status display
        val currentModel = RecognizerManager.getInstance().currentModel

        // The upgrade entry is shown only while no recognizer model is set.
        if (currentModel == null) upgradeView!!.visibility = View.VISIBLE
        else upgradeView!!.visibility = View.GONE

        // Despite its name, this flag governs the trash entry, which is shown only on API 30+ when
        // the "k_trash_u" preference is true; it defaults to true.
        val tipShown =
            Build.VERSION.SDK_INT >= 30 && PrefsStore.getInstance()
                .prefs.getBoolean("k_trash_u", true)

        // The tip appears only when App.isGooglePlay is true, sync is off and the tip has not been
        // dismissed.
        val showCloudSyncTip =
            App.isGooglePlay && !CloudSync.syncEnabled
                    && !PrefsStore.getInstance().prefs
                .getBoolean("k_ig_cloud_sync_tip", false)
        if (this.trashEntry != null) {
            trashEntry!!.setEnabled(tipShown)
            trashEntry!!.visibility = if (tipShown) (View.VISIBLE) else (View.GONE)
        }
        if (this.cloudSyncIcon != null) {
            // Any horizontal shift on the icon is cleared before the floating button is realigned
            // to it.
            if (cloudSyncIcon!!.getTranslationX() != 0f) {
                cloudSyncIcon!!.setTranslationX(0f)
            }
            if (this.floatingButton != null && floatingButton!!.visibility == View.VISIBLE) {
                floatingButton!!.post(CallbackRunner(this, 18))
            }
        }
        // The tip's visibility must be set before updateFloatingButton, which reads it.
        cloudSyncTip?.visibility = if (showCloudSyncTip) (View.VISIBLE) else (View.GONE)
        updateFloatingButton()
        // The promo task runs only when promoView was wired up, which happens for plan 1.
        if (promoView != null) {
            CallbackConstants.runAsync(ResultSupplier2(this, 1), com.google.firebase.datastorage.b_2(this, 3))
        }
    }

    fun confirmDelete(position: Int, batch: Boolean) {
        val activity = getActivity()
        if (activity == null || activity.isDestroyed()) return

        // The batch flag chooses the message resource; this class only calls the method with batch
        // set to false.
        val confirmDialog = CheckableMessageDialog(
            activity,
            if (batch) 2131951815 else R.string.wr_file_multi_delete_msg
        )
        confirmDialog.callback = DeleteConfirmCallback(this, position)
        confirmDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 5 retries with the saved paths and showError false, so a denial leads to the
        // settings check instead of another prompt; code 7 only refreshes the permission views.
        if (requestCode == 5) openAudioPicker(pendingAudios, false)
        else if (requestCode == 7) {
            refreshPermissionState()
        }
    }

    // ===== Batch Operations =====
    fun handleBatchAction(action: Int) {
        // Runs a batch action on viewModel.selectedItems. Code 4 collects the paths that pass
        // a_2.t and sends them to openAudioPicker; code 5 deletes. Other codes do nothing.
        val activity = getActivity() ?: return
        if (action == 4) {
            val audios = ArrayList<String?>()
            val selectedItems = viewModel!!.selectedItems
            val missingItems = ArrayList<AudioRecordItem>()
            for (item in selectedItems) {
                val path = item.audio.path
                if (com.google.android.gms.internal.measurement.a_2.t(path)) audios.add(path)
                else missingItems.add(item)
            }
            // The lost-file dialog appears only when no path passed; if at least one did, the
            // paths that failed are left out without notice.
            if (audios.size == 0) {
                val checkDialog =
                    CheckableMessageDialog(activity, R.string.wr_file_lost_msg)
                checkDialog.titleResId = 0
                checkDialog.callback = BatchDeleteAction(this, missingItems)
                checkDialog.show()
            } else openAudioPicker(audios, true)
        } else if (action == 5) {
            // On API 30+ FileOperationTask works on the selection off the main thread and
            // CreateFolderTask continues with the result. Older versions show a confirmation
            // handled by StorageCheckCallback.
            if (Build.VERSION.SDK_INT >= 30) {
                val selection = viewModel!!.selectedItems
                CallbackConstants.runAsync(
                    FileOperationTask(this, selection, activity),
                    CreateFolderTask(this, activity)
                )
            } else {
                val dialog = CheckableMessageDialog(activity, R.string.wr_file_multi_delete_msg)
                dialog.callback = StorageCheckCallback(this)
                dialog.show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A share that was paused, state 2, becomes stopped, state 3, stamped with the elapsed
        // time; a state-1 share not yet paused is left as it is.
        if (ShareHelper.shareState == 2) {
            ShareHelper.shareState = 3
            ShareHelper.shareTime = SystemClock.elapsedRealtime()
        }
        // The tag filter is cleared whenever the fragment stops, so a filter does not last past
        // leaving the screen.
        viewModel!!.setTagFilter(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog!!.buildDialog().dismiss()
            loadingDialog = null
        }
        // The singletons outlive this fragment, so their references to it are cleared here.
        viewModel!!.listener = null
        viewModel!!.selectionListener = null
        TagStore.getInstance().activeDialogs.clear()

        val tokenStore = TokenStore.getInstance()
        tokenStore.callback = null
        tokenStore.listener = null
        if (interstitialAd != null) com.welnedor.mediation.sdk.distribution.MadsLog.dismiss(interstitialAd!!.placementId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the add in onViewCreated.
        CloudSync.stateListeners.remove(storageListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && actionMode != null) {
            // ActionMode.finish calls onDestroyActionMode, which does the selection cleanup.
            actionMode!!.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Moves a share that was started, state 1, into state 2; onStop may later move it to 3.
        if (ShareHelper.shareState == 1) {
            ShareHelper.shareState = 2
        }
    }

    fun refreshEmptyState() {
        // Without a view nothing is updated.
        val v = view ?: return

        // Empty View
        if (adapter!!.preferences.getVisibleCount() == 0) {
            // A ViewStub can be inflated only once, so the inflated view is cached in emptyView
            // and only its visibility changes after that.
            if (emptyView == null) {
                val s = v.findViewById<ViewStub>(R.id.empty_view_stub)
                emptyView = s.inflate()
            }
            emptyView!!.visibility = View.VISIBLE
        } else if (emptyView != null) emptyView!!.visibility = View.GONE

        if (viewModel!!.tagFilter == null) tagContainer!!.visibility = View.GONE
        else {
            tagContainer!!.visibility = View.VISIBLE
            tagLabel!!.setText(
                TagStore.getInstance().getTagOrDefault(
                    viewModel!!.tagFilter,
                    App.appContext.getString(R.string.tag_default_zeo)
                )
            )
        }
    }

    /**
     * Shares the given paths once audio-read permission is present. With showError true it may
     * prompt under code 5. With false, after a result, it only checks, and when denied it opens
     * the app settings for the first permission whose rationale the system no longer shows, which
     * means "don't ask again" was chosen.
     */
    fun openAudioPicker(audios: ArrayList<String?>?, showError: Boolean) {
        val activity = getActivity()
        if (activity == null || audios == null) return

        if (permissionHelper == null) {
            permissionHelper = PermissionHelper(activity)
        }

        // On API 33+ audio files need READ_MEDIA_AUDIO, which takes the place of
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= 33)
            arrayOf("android.permission.READ_MEDIA_AUDIO")
        else
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")

        var granted = false
        if (showError) {
            granted = permissionHelper!!.checkOrRequest(5, permissions)
        } else {
            granted = PermissionHelper.hasPermissions(permissionHelper!!.host as Activity, permissions)
            if (!granted) {
                val helper = permissionHelper!!
                // Open the settings page once a permission can no longer be asked for
                for (permission in permissions) {
                    val host = helper.host as Activity
                    try {
                        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                            continue
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    PermissionHelper.openSettings(host, helper.requestCode)
                    break
                }
            }
        }

        // On success the share state starts at 1 with no time stamp and the pending list is
        // dropped. On failure the list is kept for the retry in onRequestPermissionsResult.
        if (granted) {
            i_2.w0("audio/*", audios)
            ShareHelper.shareState = 1
            ShareHelper.shareTime = 0L
            pendingAudios = null
        } else {
            pendingAudios = audios
        }
    }

    fun updateFloatingButton() {
        // Example: with the tip visible but the bottom bar hidden during batch selection, the
        // button stays hidden.
        val v = this.floatingButton ?: return

        // Shown only while the cloud sync tip is visible and the bottom bar is not hidden
        var showIt = this.cloudSyncTip != null && cloudSyncTip!!.visibility == View.VISIBLE
        if (bottomBar != null && bottomBar!!.getVisibility() != View.VISIBLE) {
            showIt = false
        }
        v.visibility = if (showIt) (View.VISIBLE) else (View.GONE)

        // The positioning runnable is posted only when the button is visible.
        if (showIt) v.post(RunnableDispatcher(this, 17))
    }

    fun updateCloudSyncIcon() {
        val icon = this.cloudSyncIcon ?: return
        // Reads the same preference that onClick sets when the tip is dismissed, so dismissing the
        // tip switches the icon to ic_cloud_done.
        val tipStillShown = PrefsStore.getInstance()
            .prefs.getBoolean("k_ig_cloud_sync_tip", false)
        icon.setImageResource(
            if (tipStillShown)
                R.drawable.ic_cloud_done
            else
                R.drawable.ic_cloud_sync
        )
    }

    /**
     * Makes sure the recording has a MediaStore row, inserting one and then querying the id again
     * if needed. An .aac file is renamed to .m4a. The id and the item are then appended together.
     * If no id can be found, neither list changes, so the two stay aligned.
     */
    fun prepareAudioFile(
        activity: Activity,
        item: AudioRecordItem
    ) {
        // Make sure the file is in the MediaStore, then rename it by its id
        val path = item.audio.path
        val duration = item.audio.duration.toInt()

        var id = MediaUtils.getAudioIdByPath(path)

        if (id == -1L) {
            val uri = MediaUtils.insertAudioFile(activity, path, duration)
            id = if (uri == null) -1L else MediaUtils.getAudioIdByPath(path)
        }
        if (id != -1L) {
            // The check ignores case and replaces the last three characters, so "rec.AAC" becomes
            // "rec.m4a". Other paths keep their name, and the item is updated only after a
            // successful .aac rename.
            val isAac = path.lowercase().endsWith(".aac")
            val dest = if (isAac) path.substring(0, path.length - 3) + "m4a" else path
            if (MediaUtils.renameMediaFile(activity, path, id, dest) && isAac) {
                item.updatePath(dest)
                AudioManager2.getInstance().notifyAudioUpdated(item)
            }
            pendingIds!!.add(id)
            selectedItems.add(item)
        }
    }

    fun refreshPermissionState() {
        val v = view
        val activity = getActivity()
        // Without both a view and an activity nothing is updated.
        if (v == null || activity == null) return

        val permissions = PermissionHelper.getRequiredPermissions()
        // With permission, the permission view is hidden and the loading notice stays up until the
        // data is loaded.
        if (PermissionHelper.hasPermissions(v.getContext(), permissions)) {
            permissionView?.visibility = View.GONE

            if (viewModel!!.loaded) noticeView!!.visibility = View.GONE
            else {
                noticeView!!.visibility = View.VISIBLE
                AudioManager2.getInstance()
            }
        } else {
            // INVISIBLE rather than GONE keeps the notice's space in the layout. The permission
            // stub is inflated once and then reused.
            noticeView!!.visibility = View.INVISIBLE
            if (permissionView == null) {
                permissionView = v.findViewById<ViewStub>(R.id.permission_need_stub).inflate()
                permissionView!!.setOnClickListener(
                    ActionClickListener(
                        this, activity, permissions, 1
                    )
                )
            }
            permissionView!!.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun alignFloatingButton(fReal: FilesFragment?) {
            val btn = fReal!!.floatingButton
            val icon = fReal.cloudSyncIcon
            if (btn == null || icon == null || btn.visibility != View.VISIBLE || icon.visibility != View.VISIBLE) {
                return
            }
            val container = btn.parent as View? ?: return
            // A zero width means layout has not finished, so the work is posted to a later frame
            // and the method returns.
            if (container.width == 0 || btn.width == 0 || icon.width == 0) {
                btn.post(androidx.media3.exoplayer.drm.a_2(fReal, 12))
                return
            }
            val iconCenter = icon.x + icon.width / 2f
            val margin = i_2.u(4f).toInt()
            val insetOffset =
                (if (btn.layoutDirection == View.LAYOUT_DIRECTION_RTL) btn.width - margin else margin).toFloat()
            val target =
                max(0f, min(iconCenter - insetOffset, max(0f, (container.width - btn.width).toFloat())))
            btn.x = target
        }
    }
}
