/*
 * Search screen over the recording library held by the AudioManager2 singleton. onCreate fills the
 * manager's searchResults with every item, registers itself as searchListener and passes
 * search-box input to SearchTextWatcher2; refreshCountTitle redraws the list and the count. Taps
 * come in through accept, the PairFilter hook used by HighlightSearchAdapter. It checks the file
 * still exists, sends locked items through a password dialog, then dispatches an action code in
 * handleItemAction. Work that waits on a system dialog sits in the pending fields until
 * onActivityResult completes it by request code.
 */
package com.solvavan.superrecorder.activity

import app.helper.ShareHelper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n4_2
import androidx.datastore.preferences.protobuf.e3_2
import androidx.media3.ui.k_2
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.a9_2
import com.applovin.impl.ia
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.helper.data.SourceItem
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper

import app.audio2.AudioRecordItem

import app.net.MainThread
import app.net.CallbackConstants

import java.io.File

import kotlin.jvm.internal.i_2

import app.ui2.MultiTaskCallable
import app.ui2.SearchRenameCallback
import app.ui2.TrashResultHandler
import app.ui2.SearchTextWatcher2
import app.ui2.SearchResultCallback
import app.ui2.SearchDeleteCallback
import app.ui2.SearchPermissionCallback
import app.ui2.SearchResultCallback2

import adapters.HighlightSearchAdapter

import filters.PairFilter

import app.dialog.WriteSettingsHelper
import app.dialog.SharePanelDialog
import app.dialog.RenameDialogView
import app.dialog.PasswordUnlockDialog
import app.dialog.CheckableMessageDialog

import app.audio4.SettingsDefaults
import app.audio4.AudioManager2
import app.audio4.FlagListener
import app.audio4.TokenStore
import app.audio4.ResultListener
import app.audio4.SearchListener
import app.audio4.EditSession

import app.push2.PermissionHelper

class SearchAudioActivity : BaseActivity(), PairFilter, SearchListener,
    FlagListener,
    ResultListener {
    lateinit var libraryManager: AudioManager2
    lateinit var resultAdapter: HighlightSearchAdapter
    lateinit var emptyView: View
    lateinit var clearButton: View
    /**
     * -1 means no pending record. Each onActivityResult branch resets it once it has been used.
     */
    @JvmField var pendingRecordIndex = -1
    /**
     * Passed with pendingRecordIndex to moveToMissing for request 1201.
     */
    @JvmField var pendingItems: ArrayList<Long> = ArrayList()
    /**
     * -1L means unset. For request 1110 it is forwarded as the duration argument of showTagEditor.
     */
    @JvmField var pendingTime = -1L
    @JvmField var pendingItem: AudioRecordItem? = null
    /**
     * Adapter position of the last accepted tap. onToggle redraws that row and ignores toggles
     * while the value is -1.
     */
    @JvmField var lastClickedPosition: Int = -1
    /**
     * Action code saved while a locked item is being unlocked. onFinished replays it.
     */
    @JvmField var pendingAction = 0
    /**
     * Set by action 11. It receives every activity result so it can react to its own permission
     * request.
     */
    @JvmField var exporter: WriteSettingsHelper? = null
    @JvmField var lastVisibleHeight = 0

    override fun getScreenCategory(): String {
        return "recording"
    }

    override fun getScreenName(): String {
        return "search"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131558453)
        val contentFrame = findViewById<FrameLayout>(android.R.id.content)
        val contentRoot = contentFrame.getChildAt(0)
        if (contentRoot != null) {
            val layoutParams = contentRoot.layoutParams
            contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                a9_2(
                    this,
                    contentRoot,
                    layoutParams,
                    1
                )
            )
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(2131952381)
        toolbar.setNavigationOnClickListener(k_2(this, 5))
        emptyView = findViewById(R.id.txt_empty)
        clearButton = findViewById(R.id.btn_clear)
        val resultList = findViewById<RecyclerView>(R.id.rv_audios)
        val searchInput = findViewById<EditText>(R.id.edt_search)
        libraryManager = AudioManager2.getInstance()
        resultList.setLayoutManager(LinearLayoutManagerWrapper())
        resultAdapter = HighlightSearchAdapter(this)
        resultAdapter.filter = this
        resultList.setAdapter(resultAdapter)
        // start with every record listed as a search result
        val manager = this.libraryManager
        // searchResults may still be null on first use, so it is created before being filled.
        if (manager.searchResults == null) {
            manager.searchResults = ArrayList()
        }
        manager.searchListener = this
        manager.searchResults!!.clear()
        // Seeded from allItems, so the list starts complete. For example, 12 recordings show as
        // the title followed by " (12)" before any text is typed.
        manager.searchResults!!.addAll(manager.allItems)
        val listener = manager.searchListener
        if (listener != null) {
            (listener as SearchAudioActivity).refreshCountTitle()
        }
        searchInput.addTextChangedListener(
            SearchTextWatcher2(
                this
            )
        )
        i_2.y0(searchInput)
        clearButton.setOnClickListener(ia(searchInput, 2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val exportHelper = this.exporter
        // The exporter sees every result, whatever its codes, before the pending checks below.
        exportHelper?.onPermissionResult(this, requestCode)
        // Only RESULT_OK completes a pending action. Request 1101 deletes the pending record and
        // reports success or failure through i_2.G0. Request 1110 opens the tag editor once index,
        // item and time are all set. Request 1201 moves the record through moveToMissing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1101) {
                if (pendingRecordIndex != -1) {
                    if (this.libraryManager.deleteAt(this.pendingRecordIndex)) {
                        i_2.G0(2131951814)
                    } else {
                        i_2.G0(2131951811)
                    }
                    this.pendingRecordIndex = -1
                }
            } else if (requestCode == 1110) {
                if (pendingRecordIndex != -1 && this.pendingItem != null && this.pendingTime != -1L) {
                    this.showTagEditor(this.pendingRecordIndex, this.pendingItem!!, this.pendingTime)
                }
                // All three fields are reset even when the editor was not opened, so a stale item
                // is never replayed.
                this.pendingTime = -1L
                this.pendingRecordIndex = -1
                this.pendingItem = null
            } else if (requestCode == 1201) {
                if (pendingRecordIndex != -1) {
                    this.libraryManager.moveToMissing(this.pendingRecordIndex, this.pendingItems)
                    i_2.G0(2131951814)
                    this.pendingRecordIndex = -1
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Empties the shared search list and detaches this activity from AudioManager2 and TokenStore.
     */
    override fun onDestroy() {
        super.onDestroy()
        val audioManager = this.libraryManager
        val items = audioManager.searchResults
        if (items != null) {
            audioManager.searchListener = null
            items.clear()
        }
        val holder = TokenStore.getInstance()
        holder.listener = null
        holder.callback = null
    }

    override fun onResume() {
        super.onResume()
        SettingsDefaults.defaults.onResume(this)
        ShareHelper.checkShareResult(n4_2(this, 17))
    }

    override fun onPause() {
        super.onPause()
        // shareState is 1 after action 4 starts a share. It becomes 2 when this screen pauses and
        // 3 when it stops, with the stop time recorded. onResume then hands over to
        // ShareHelper.checkShareResult.
        if (ShareHelper.shareState == 1) {
            ShareHelper.shareState = 2
        }
    }

    override fun onStop() {
        super.onStop()
        if (ShareHelper.shareState == 2) {
            ShareHelper.shareState = 3
            ShareHelper.shareTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Replays the action saved in accept once TokenStore reports back about the locked item.
     */
    override fun onFinished(record: AudioRecordItem) {
        handleItemAction(record, this.pendingAction)
    }

    /**
     * Runs action code action on item. position is the item's index in allItems rather than in the
     * filtered list, and is -1 if the item is gone. Codes 6, 14, 15 and any unknown code do
     * nothing.
     */
    fun handleItemAction(item: AudioRecordItem, action: Int) {
        val position = libraryManager.allItems.indexOf(item)
        when (action) {
            0 -> AudioPlayActivity.launch(this, position, 0)
            1 -> {
                // From API 30 the path goes through CallbackConstants.launch, with
                // SearchPermissionCallback handling the outcome. Older versions open the tag
                // editor directly, with no duration.
                if (Build.VERSION.SDK_INT >= 30) {
                    val path: String = item.audio.path
                    CallbackConstants.INSTANCE.launch(
                        MultiTaskCallable(0, this, path),
                        SearchPermissionCallback(this, position, item, path)
                    )
                } else {
                    showTagEditor(position, item, -1L)
                }
            }
            2 -> BaseAudioEditActivity.startFromAudio(SetVolumeActivity::class.java, this, item)
            3 -> BaseAudioEditActivity.startFromAudio(TrimAudioActivity::class.java, this, item)
            4 -> {
                val paths = ArrayList<String?>()
                paths.add(item.audio.path)
                // Without read permission (READ_MEDIA_AUDIO from API 33, as the files list checks) the
                // share is silently skipped and the share state is untouched.
                if (PermissionHelper.hasPermissions(this, arrayOf<String>(if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    i_2.w0("audio/*", paths)
                    ShareHelper.shareState = 1
                    ShareHelper.shareTime = 0L
                }
            }
            5 -> {
                // Cleared before the delete flow, so an older pending index is not applied by
                // onActivityResult.
                this.pendingRecordIndex = -1
                if (Build.VERSION.SDK_INT >= 30) {
                    val path: String = item.audio.path
                    CallbackConstants.INSTANCE.launch(
                        MultiTaskCallable(0, this, path),
                        TrashResultHandler(position, this, item)
                    )
                } else {
                    showDeleteConfirm(position, false)
                }
            }
            7 -> BaseAudioEditActivity.startFromAudio(VoiceChangeActivity::class.java, this, item)
            8 -> {
                // This activity becomes TokenStore's listener, and the item its request, before
                // the check below.
                TokenStore.getInstance().listener = this
                val holder = TokenStore.getInstance()
                holder.request = item
                // locking needs a password to be set up first
                if (holder.key != null && holder.encoded != null && holder.extra != null) {
                    AudioManager2.getInstance().selectionCallback = holder
                    val manager = AudioManager2.getInstance()
                    val current = holder.request
                    // The item goes to the manager through runOnItem with code 11. Locking passes
                    // 1 here, where action 9 passes 0.
                    MainThread.runOnItem(manager, 11, 0, 1, current)
                } else {
                    PasswordUnlockDialog(this, 2).dialog.show()
                }
            }
            9 -> {
                TokenStore.getInstance().listener = this
                val holder = TokenStore.getInstance()
                AudioManager2.getInstance().selectionCallback = holder
                val manager = AudioManager2.getInstance()
                MainThread.runOnItem(manager, 11, 0, 0, item)
            }
            10 -> AudioPlayActivity.launch(this, position, 2)
            11 -> {
                // A new helper is made per export, so onActivityResult routes permission results
                // to the latest one.
                this.exporter = WriteSettingsHelper()
                showDialogSafely(this.exporter!!.buildDialog(this, item.audio.path))
            }
            12 -> {
                val shareDialog = e3_2.x(this, item.audio.path)
                // The dialog returned by e3_2.x is shown only when it is non-null.
                shareDialog?.show()
            }
            13 -> i_2.m0(this, "com.solvavan.supersound", "more_menu")
            16 -> {
                val dialog =
                    SharePanelDialog(this, item.audio.tags, true)
                dialog.callback = SearchRenameCallback(
                    position,
                    this,
                    item
                )
                dialog.show()
            }
            17 -> {
                // Wraps the single record in a one-item SourceItem list for EditSession.
                val items = ArrayList<SourceItem>()
                val sourceItem = SourceItem()
                sourceItem.duration = item.audio.duration
                sourceItem.path = item.audio.path
                sourceItem.name = item.getPathKey()
                items.add(sourceItem)
                EditSession(this).setSources(items)
            }
            18 -> BaseAudioEditActivity.startFromAudio(MixAudioActivity::class.java, this, item)
            else -> {}
        }
    }

    /**
     * Redraws every row, puts the result count in the title and shows the empty view only at zero.
     * For example, 3 results give the title plus " (3)" with the empty view hidden.
     */
    fun refreshCountTitle() {
        resultAdapter.notifyDataSetChanged()
        val count = resultAdapter.itemCount
        title = getString(2131952381) + " (" + count + ")"
        emptyView.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
    }

    /**
     * Only the favorite case does anything: it reports one of two messages depending on success
     * and redraws the last tapped row. A non-favorite toggle, or a toggle with no prior tap,
     * changes nothing.
     */
    override fun onToggle(isFavorite: Boolean, success: Boolean) {
        if (this.lastClickedPosition == -1) {
            return
        }
        if (isFavorite) {
            if (success) {
                i_2.G0(2131952027)
            } else {
                i_2.G0(2131952724)
            }
            resultAdapter.notifyItemChanged(this.lastClickedPosition)
        }
    }

    /**
     * Opens RenameDialogView on the item's tags and path key. SearchResultCallback2 receives index
     * and duration, where -1L means no duration was supplied.
     */
    fun showTagEditor(index: Int, item: AudioRecordItem, duration: Long) {
        val tagDialog =
            RenameDialogView(
                this,
                item.audio.tags, item.getPathKey(), false
            )
        tagDialog
            .callback = SearchResultCallback2(
            this,
            index,
            duration
        )
        tagDialog.show()
    }

    /**
     * Does nothing once the activity is destroyed, since a dialog cannot be shown on it then.
     * isFavorite only picks the confirmation text.
     */
    fun showDeleteConfirm(position: Int, isFavorite: Boolean) {
        if (isDestroyed) {
            return
        }
        val confirmDialog = CheckableMessageDialog(
            this,
            if (isFavorite) 2131951815 else 2131951819
        )
        confirmDialog.listener = SearchResultCallback(this, position)
        confirmDialog.showDialog()
    }

    /**
     * Handles a tap on position with an action code. Returns true when the action ran or a locked
     * item was sent to unlock. Returns false for an out-of-range position, an item no longer in
     * allItems, or a file missing on disk.
     */
    override fun accept(position: Int, action: Int): Boolean {
        var items: List<Any?>? = this.libraryManager.searchResults
        if (items == null) {
            // A null result list counts as empty, so every position returns false.
            items = ArrayList<Any?>()
        }
        if (position >= items.size) {
            return false
        }
        val item = items.get(position) as AudioRecordItem?
        val actualIndex = libraryManager.allItems.indexOf(item)
        if (item != null && actualIndex != -1) {
            // When the file has vanished, a dialog offering SearchDeleteCallback at the library
            // index is shown instead of running the action.
            if (!File(item.audio.path).exists()) {
                val confirmDialog = CheckableMessageDialog(
                    this,
                    2131951947
                )
                confirmDialog.mode = 0
                confirmDialog.listener = SearchDeleteCallback(
                    this, actualIndex
                )
                confirmDialog.showDialog()
                return false
            }
            this.lastClickedPosition = position
            // locked records are unlocked first; the action runs from onFinished
            if (item.isProcessing) {
                pendingAction = action
                val holder = TokenStore.getInstance()
                holder.callback = this
                holder.request = item
                PasswordUnlockDialog(this, 1).dialog.show()
                return true
            }
            handleItemAction(item, action)
            return true
        }
        return false
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
