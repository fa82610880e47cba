/*
 * Keeps the app's in-memory recording lists in step with the AudioDao, MediaStore, the waveform
 * cache and the cloud sync queue. The lists are allItems, the tag-filtered visibleItems rows shown
 * by the list fragment, selectedItems, and missingItems for flagged recordings whose files are
 * gone. Methods that change the lists do so on the calling thread and tell the FilesFragment
 * adapter which rows moved. Database and MediaStore work is sent as numbered messages through
 * MainThread and carried out in onMessage. getInstance creates the singleton and, once permissions
 * are granted, prepares the database file and queues a ManagerTask. loadData reads the database,
 * swaps the loaded items into the lists, sets loaded and posts code 10; until then getVisibleCount
 * reports zero, so index-based methods see no rows.
 */
package app.audio4

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.sqlite.SQLiteException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.DurationRunnable
import app.adapters.MediaUtils
import app.audio2.AudioRecordItem
import app.cloudsync.CloudSync
import app.files.FilesFragment
import app.media.AudioSegment
import app.media.PrefsStore
import app.media.WaveformCache
import app.net.CallbackConstants
import app.net.MainThread
import app.net.MessageCallback
import app.playback.sort.TrackOrderComparator
import app.push2.PermissionHelper
import app.util2.AppUtils
import app.waveform.WaveformData
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.activity.SearchAudioActivity
import com.solvavan.superrecorder.dao.AudioDao
import com.solvavan.superrecorder.dao.data.Audio
import com.solvavan.superrecorder.helper.MyDatabase
import com.solvavan.superrecorder.helper.data.PointItem
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import media.scan.ScanCoordinator
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Vector
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * AudioManager2：负责音频数据管理
 * 功能：
 * 1. 维护音频列表数据源
 * 2. 处理数据库操作（增删改查）
 * 3. 管理选择状态
 * 4. 处理删除/重命名逻辑
 */
class AudioManager2 : MessageCallback {
    /**
     * Cast to FilesFragment wherever it is used, so adapter notices, scrolling and empty-state
     * refreshes happen only while that fragment is attached here; with it null, list changes still
     * happen but nothing is redrawn.
     */
    var listener: AudioListListener? = null
    /**
     * Counts database reads in loadData that failed even after the 200 ms retry. Values 0, 1 and 2
     * lead to another recursive attempt; at 3 loadData falls back to an empty list and sets
     * needsLoad back to true.
     */
    var failureCount = 0
    /**
     * Runnables held until the load-finished message (code 10) is handled; that branch runs and
     * removes them.
     */
    val pendingTasks = ArrayList<Runnable>()
    
    /**
     * Volatile so getInstance's unlocked check sees writes made on the loading thread. It stays
     * true until prepareDatabase succeeds and becomes true again when loadData gives up on the
     * database.
     */
    @Volatile
    var needsLoad = true
    
    // ====================================================================================
    // 数据管理核心方法
    // ====================================================================================
    
    /**
     * 从可见列表和完整列表中移除项目
     * 
     * @param item 要移除的项目
     * @param visibleIndex 在可见列表中的索引位置
     */
    fun removeAt(
        item: AudioRecordItem,
        visibleIndex: Int
    ) {
        // The row is taken out of visibleItems by index, and the object that comes back is what is
        // removed from allItems, so the item argument only matters for the search list.
        val removed = visibleItems.removeAt(visibleIndex)
        allItems.remove(removed)
        notifyRemoved(visibleIndex)
        // Search results are a separate list; the count title is refreshed only when the item was
        // actually present in it.
        if (searchResults?.isNotEmpty() == true) {
            if (searchResults?.remove(item) == true) {
                (searchListener as SearchAudioActivity?)?.refreshCountTitle()
            }
        }
        // Refreshes ScanCoordinator after the lists change, as addItem, addToTop callers and
        // removeFromAll do.
        ScanCoordinator.instance.refresh()
    }
    
    /**
     * Last mode passed to sortBy; starts at 1, the same mode migratePaths sorts with.
     */
    @JvmField var sortMode: Int = 1
    
    /**
     * 从所有数据源中移除音频项目
     * 
     * @param item 要移除的音频项目
     */
    fun removeFromAll(item: AudioRecordItem) {
        // Removes by equals from the three lists and sends no adapter notice, so callers that know
        // the row index must notify it themselves.
        visibleItems.remove(item)
        allItems.remove(item)
        selectedItems.remove(item)
        ScanCoordinator.instance.refresh()
    }
    
    /**
     * 当前挂起的音频项。
     */
    var pendingItem: AudioRecordItem? = null
    
    /** Action run before the pending item is dropped during a batch delete. */
    var pendingAction: Runnable? = null
    
    /** When true, the pending item is put back at the top once loading finishes. */
    var pendingReinsert = false
    
    var selectionListener: com.applovin.impl.sdk.ad.g_2? = null
    @JvmField var searchListener: SearchListener? = null
    
    /** Drops the pending item from all lists and clears it. */
    fun cancelPending() {
        // The reinsert flag is cleared even when no item is pending, so the code-10 branch cannot
        // put a stale item back.
        pendingReinsert = false
        val item = pendingItem ?: return
        // The index is taken before removal because removeFromAll sends no notice and the position
        // is lost once the item is gone; -1 means the item was not visible and no row is removed
        // in the adapter.
        val pos = visibleItems.indexOf(item)
        removeFromAll(item)
        if (pos != -1) {
            notifyRemoved(pos)
        }
        pendingItem = null
        pendingAction = null
    }
    
    /**
     * 将指定项移动到「丢失列表」。
     */
    fun moveToMissing(
        pos: Int,
        lastAddrArray: List<Long>?
    ) {
        // Returns quietly for an out-of-range position or a null array; the array must hold at
        // least one element because only index 0 is read.
        if (pos < 0 || pos >= getVisibleCount() || lastAddrArray == null) {
            return
        }
        val item = getItemAt(pos)
        val fileName = File(item!!.audio.path).name
        // Unlike loadData, which passes -1 and false, this passes the first array value and true
        // before the item is saved.
        item.setTimeLocked(lastAddrArray[0], true)
        // Code 3 writes the item's Audio to the database and, when oldPath differs from path,
        // brings the MediaStore entry in line.
        MainThread.send(this, 3, item)
        CloudSync.enqueueAudioSync(item.audio.id, fileName)
        // The row leaves visibleItems and allItems, then goes first in missingItems, and
        // postMissing publishes a copy of that list to observers of itemsLiveData.
        removeAt(item, pos)
        missingItems.add(0, item)
        postMissing()
    }
    
    var selectionCallback: FlagListener? = null
    /**
     * Items with the dirty flag set can be neither selected nor unselected; after each toggle
     * selectionListener receives the new selection size.
     */
    fun toggleSelection(pos: Int) {
        val item = getItemAt(pos) ?: return
        if (item.dirty) return
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        selectionListener?.c(selectedItems.size)
    }
    
    // ====================================================================================
    // Selection / Batch Operations
    // ====================================================================================
    
    /**
     * 批量删除多个音频记录及其相关文件、波形等。
     *
     * @return 删除失败的数量
     */
    fun deleteItems(itemsToDelete: ArrayList<AudioRecordItem>): Int {
        // Dirty items are never deleted here. If any is present, pendingAction runs and
        // cancelPending then drops the pending item from all lists and clears both fields.
        var hasReempl = false
        val deletable = ArrayList<AudioRecordItem>(itemsToDelete.size)
        for (item in itemsToDelete) {
            if (item.dirty) {
                hasReempl = true
                continue
            }
            deletable.add(item)
        }
        if (hasReempl) {
            pendingAction?.run()
            cancelPending()
        }
        val failureIndices = mutableListOf<Int>()
        // Snapshot of the deletable items; indices stored in failureIndices refer to this list,
        // not to the caller's list, because dirty items were filtered out.
        val filesToDeleteFromMedia: List<AudioRecordItem> = ArrayList(deletable)
        val num = filesToDeleteFromMedia.size
        // With nothing deletable only the selection size is reported: no database message is sent
        // and the adapter is not refreshed.
        if (num == 0) {
            selectionListener?.c(selectedItems.size)
            return 0
        }
        
        // 为各种已删除的数据结构准备空间
        val states = ArrayList<Long>(num)
        val pats = ArrayList<String>(num)

        for (i in filesToDeleteFromMedia.indices) {
            val item = filesToDeleteFromMedia[i]
            // An item whose deleteAudio returns false stays in every list and is counted in the
            // return value; a true result queues a cloud sync and evicts its cached waveform.
            if (item.deleteAudio()) {
                val audioToDelete = item.audio
                CloudSync.enqueueAudioSync(audioToDelete.id, File(audioToDelete.path).name)
                // Ids and paths go into two lists kept in the same order, so index k of each
                // belongs to the same recording.
                states.add(audioToDelete.id)
                pats.add(audioToDelete.path)
                WaveformCache.getInstance().evict(audioToDelete.path)
                removeFromAll(item)
            } else failureIndices.add(i)
        }
        if (states.size > 0) {
            // Packs the two lists into one LongStringPair for code 5: times carries the ids and
            // labels the paths. For example, deleting ids 7 and 9 gives times [7, 9] and labels
            // [path of 7, path of 9].
            val state = LongStringPair()
            state.times = LongArray(states.size)
            state.labels = arrayOfNulls(states.size)
            for (i in states.indices) {
                state.times[i] = states[i]
                state.labels[i] = pats[i]
            }
            MainThread.send(this, 5, state)
        }
        // removeFromAll sent no per-row notices, so the whole adapter is refreshed once here, and
        // only if loading has finished.
        refreshIfLoaded()
        selectionListener?.c(selectedItems.size)
        return failureIndices.size
    }
    
    /**
     * 删除指定索引处的音频项
     */
    fun deleteAt(pos: Int): Boolean {
        // Also returns false before loading completes, since getVisibleCount is then 0.
        if (pos < 0 || pos >= getVisibleCount()) return false
        val item = getItemAt(pos) ?: return false
        if (!item.deleteAudio()) return false
        val audio = item.audio
        CloudSync.enqueueAudioSync(audio.id, File(audio.path).name)
        // Code 4 deletes the DAO row, passes the path to i_2.s and deletes the recording's data
        // directory named by its id.
        MainThread.send(this, 4, audio)
        removeAt(item, pos)
        // 同步清理 WaveformCache 缓存
        WaveformCache.getInstance().evict(audio.path)
        return true
    }
    
    /**
     * Always added to allItems, but to visibleItems only when no filter is set or the tags equal
     * it exactly, so an item with null tags is hidden under any filter. No adapter notice is sent.
     */
    fun addToTop(item: AudioRecordItem) {
        allItems.add(0, item)
        if (tagFilter == null || tagFilter == item.audio.tags)
            visibleItems.add(0, item)
    }
    
    /**
     * Null shows every item; otherwise only items whose tags equal it. Assigning it directly skips
     * the rebuild of visibleItems that setTagFilter does.
     */
    @JvmField
    var tagFilter: String? = null
    
    /**
     * Waveform points with a negative timeMs and notes or paper sections with a negative startMs
     * are dropped before the item is built; null lists become empty lists.
     */
    fun addRecording(audioPath: String, tag: String?, waveform: ArrayList<PointItem>?,
                     state: Int, speakerTags: String?, notes: ArrayList<ResultData>?,
                     paperSection: ArrayList<ResultData>?)
    {
        val points = ArrayList<PointItem>()
        if (waveform != null) {
            for (point in waveform) if (point.timeMs >= 0) points.add(point)
        }
        val recordingParts = ArrayList<ResultData>()
        if (notes != null) {
            for (note in notes) if (note.startMs >= 0) recordingParts.add(note)
        }
        val tranParts = ArrayList<ResultData>()
        if (paperSection != null) {
            for (p in paperSection) if (p.startMs >= 0) tranParts.add(p)
        }
        val mediaItem = AudioRecordItem(
            audioPath, kotlin.jvm.internal.i_2.L(audioPath),
            System.currentTimeMillis(), points, state, recordingParts, tranParts
        )
        val audio = mediaItem.audio
        // An empty tag or empty speaker tags leave the new Audio's values as they are.
        // speakerTagsTemp is written to a file and cleared by saveAudio when code 1 is handled.
        if (!TextUtils.isEmpty(tag)) {
            audio.tags = tag
        }
        if (!TextUtils.isEmpty(speakerTags)) {
            audio.speakerTagsTemp = speakerTags
        }
        addToTop(mediaItem)
        ScanCoordinator.instance.refresh()
        // Code 1 inserts the Audio into the database, which assigns its id, and then queues a
        // cloud upload.
        MainThread.send(this, 1, audio)
        // When the new one is listed, scrolls to the top and rebinds the rows below it.
        if (visibleItems.firstOrNull() === mediaItem) notifyInserted(1)
    }
    
    /**
     * Appends an AudioRecordItem to the end of the lists.
     */
    fun addItem(item: AudioRecordItem) {
        // Unlike addToTop this appends and sends no adapter notice; migratePaths adds many items
        // this way and then sorts once.
        allItems.add(item)
        if (tagFilter == null || tagFilter == item.audio.tags)
            visibleItems.add(item)
        ScanCoordinator.instance.refresh()
    }

    /**
     * Rewrites each stored path away from the music recorder folder, saves every Audio as a new
     * database row, appends it to the lists, then sorts by mode 1. An empty list returns before
     * any sorting or messaging.
     */
    fun migratePaths(repo: List<Audio>) {
        if (repo.size == 0) return
        for (item in repo) {
            val testPath = item.path.lowercase(Locale.getDefault())
            // Only paths containing .lock/ and not music/, compared in lower case, have the music
            // recorder dir replaced by the public music dir; the info and textPath checks follow
            // the same music/ test but target the recorder dir.
            if (testPath.contains(".lock/") && !testPath.contains("music/")) {
                item.path = item.path.replace(AppUtils.getMusicRecorderDir().absolutePath,
                    AppUtils.getPublicMusicDir().absolutePath)
            }
            val info = item.info
            // info with infoVersion 1 is left as it is.
            if (info != null && item.infoVersion != 1 && !info.lowercase(Locale.getDefault()).contains("music/")) {
                item.info = info.replace(AppUtils.getMusicRecorderDir().absolutePath,
                    AppUtils.getRecorderDir().absolutePath)
            }
            val textPath = item.textPath
            if (!TextUtils.isEmpty(textPath) && !textPath.lowercase(Locale.getDefault()).contains("music/")) {
                item.textPath = textPath.replace(AppUtils.getMusicRecorderDir().absolutePath,
                    AppUtils.getRecorderDir().absolutePath)
            }
            // saveAudio calls insertIntoDatabase, which resets the id to 0 before inserting, so
            // each Audio here gets a new row id, or -1 if the insert throws.
            saveAudio(item)
            addItem(AudioRecordItem(item))
        }
        // Both branches sort; only a loaded manager sends code 9 for a full adapter refresh, since
        // before loading getVisibleCount reports 0 anyway.
        if (loaded) {
            sortBy(1)
            MainThread.sendEmpty(this, 9)
        } else {
            sortBy(1)
        }
    }
    
    // ====================================================================================
    // DB And Visible 同步处理
    // ====================================================================================
    @JvmField var audioDao: AudioDao? = null
    /**
     * loadData returns at once while audioDao is set, so after the first load this costs only a
     * lock; it returns false only when loading gave up and cleared audioDao.
     */
    fun ensureLoaded(): Boolean {
        loadData(false)
        return audioDao != null
    }

    /**
     * Handles the codes sent by this class: 1 insert, 3 update, 4 single delete, 5 batch delete, 6
     * row range changed, 9 full refresh, 10 load finished and 11 lock or unlock move. Database
     * codes first call ensureLoaded and do nothing if it fails.
     */
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (what) {
            // 新录音写入数据库
            1 -> if (ensureLoaded() && obj is Audio) {
                saveAudio(obj)
                CloudSync.enqueueUpload(obj.id, "record_or_edit_complete")
            }

            // 更新数据库并同步 MediaStore 中的旧路径
            3 -> if (ensureLoaded() && obj is AudioRecordItem) {
                // The update is keyed by the Audio's id, which is set by an earlier insert.
                audioDao!!.update(obj.audio)
                val newPath = obj.audio.path
                val oldPath = obj.oldPath
                // oldPath is cleared before the MediaStore work, so a later code-3 message for the
                // same item does not repeat it.
                if (oldPath != null && oldPath != newPath) {
                    obj.oldPath = null
                    val appContext = App.appContext
                    // From API 29 both paths are passed to i_2.k0 and the branch ends; on older
                    // versions the MediaStore row is changed directly first.
                    if (Build.VERSION.SDK_INT >= 29) {
                        kotlin.jvm.internal.i_2.k0(appContext, oldPath, newPath)
                        return
                    }
                    val contentResolver = appContext.contentResolver
                    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    // When a row for the old path was deleted, a new row built from newPath is
                    // inserted; otherwise the existing row is updated in place. k0 runs only when
                    // one of these counts was positive.
                    var updated = contentResolver.delete(uri, "_data= ?", arrayOf(oldPath))
                    val cv = kotlin.jvm.internal.i_2.C(newPath)
                    if (cv != null) {
                        if (updated > 0) {
                            appContext.contentResolver.insert(uri, cv)
                        } else {
                            updated = appContext.contentResolver.update(uri, cv, "_data= ?", arrayOf(oldPath))
                        }
                        if (updated > 0) kotlin.jvm.internal.i_2.k0(appContext, oldPath, newPath)
                    }
                }
            }

            // 删除单个音频
            4 -> if (ensureLoaded() && obj is Audio) {
                audioDao!!.delete(obj)
                kotlin.jvm.internal.i_2.s(App.appContext, obj.path)
                AppUtils.deleteRecursively(AppUtils.getAudioDataDir(obj.id.toString()))
            }

            // 批量删除音频
            5 -> if (ensureLoaded() && obj is LongStringPair) {
                // times holds the ids and labels the paths, as packed by deleteItems; each id's
                // data directory is removed after the rows and paths are handled.
                audioDao!!.delete(obj.times)
                kotlin.jvm.internal.i_2.s(App.appContext, *obj.labels)
                for (id in obj.times) {
                    AppUtils.deleteRecursively(AppUtils.getAudioDataDir(id.toString()))
                }
            }

            // arg1=start pos arg2=count
            6 -> {
                // arg1 of -1 means the item was not in visibleItems, so no rows are refreshed,
                // while the search title is still updated.
                val fragment = listener
                if (fragment != null && arg1 != -1) {
                    (fragment as FilesFragment).adapter!!.notifyItemRangeChanged(arg1, arg2)
                }
                if (searchResults?.isNotEmpty() == true) {
                    (searchListener as SearchAudioActivity?)?.refreshCountTitle()
                }
            }

            9 -> {
                val fragment = listener
                if (fragment != null) {
                    val filesFragment = fragment as FilesFragment
                    filesFragment.noticeView!!.visibility = View.GONE
                    filesFragment.adapter!!.notifyDataSetChanged()
                    filesFragment.refreshEmptyState()
                }
            }

            // 数据加载完成
            10 -> {
                // A pending item marked for reinsertion is put back on top now that loadData may
                // have replaced allItems with the loaded list.
                if (pendingReinsert) {
                    val item = pendingItem
                    if (item != null) {
                        pendingReinsert = false
                        addToTop(item)
                    }
                }
                val fragment = listener
                if (fragment != null) {
                    val filesFragment = fragment as FilesFragment
                    filesFragment.noticeView!!.visibility = View.GONE
                    filesFragment.refreshEmptyState()
                    val current = listener as FilesFragment
                    current.noticeView!!.visibility = View.GONE
                    current.adapter!!.notifyDataSetChanged()
                    current.refreshEmptyState()
                }
                // The queue is copied and cleared before running, so tasks that queue more work
                // while running are left for a later load, and an exception from one task is
                // printed without stopping the rest.
                if (!pendingTasks.isEmpty()) {
                    val tasks = ArrayList(pendingTasks)
                    pendingTasks.clear()
                    for (pendingTask in tasks) {
                        try {
                            pendingTask.run()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // 加锁/解锁：arg2 == 1 时移入隐藏目录
            11 -> if (obj is AudioRecordItem) {
                // arg2 of 1 locks: the file is copied into .lock/.nomedia under the public music
                // dir and state becomes 1. Otherwise it is copied back into the public music dir,
                // named unlock_ plus the old name when that name is taken, and state becomes 0.
                val isOther = arg2 == 1
                val mediaItem = obj
                val oldFile = File(mediaItem.audio.path)
                var success = false
                run move@{
                    val subDir: File
                    val newPatTag: Int
                    if (isOther) {
                        subDir = File(AppUtils.getPublicMusicDir(), ".lock/.nomedia/" + oldFile.name)
                        val parentDir = subDir.parentFile
                        // Leaving here skips the copy and keeps success false, which is still
                        // reported through selectionCallback below.
                        if (parentDir == null || !parentDir.exists() && !parentDir.mkdirs()) return@move
                        newPatTag = 1
                    } else {
                        var target = File(AppUtils.getPublicMusicDir(), oldFile.name)
                        if (target.exists()) target = File(AppUtils.getPublicMusicDir(), "unlock_${oldFile.name}")
                        subDir = target
                        newPatTag = 0
                    }
                    // Path and state change only after copyRecursively reports success;
                    // notifyAudioUpdated then saves them through code 3 and queues an upload.
                    if (AppUtils.copyRecursively(oldFile.absolutePath, subDir.absolutePath, true, false, false)) {
                        mediaItem.audio.state = newPatTag
                        mediaItem.updatePath(subDir.absolutePath)
                        // oldPath is cleared so the code-3 branch skips its MediaStore path sync
                        // for this move.
                        mediaItem.oldPath = null
                        notifyAudioUpdated(mediaItem)
                        val pos = visibleItems.indexOf(mediaItem)
                        // Adds this manager to MainThread.callbacks, creating the Vector if
                        // needed, then posts code 6 with arg1 as the row index (-1 when not
                        // visible) and arg2 as 1.
                        if (MainThread.callbacks == null) {
                            MainThread.callbacks = Vector<MessageCallback>()
                        }
                        MainThread.callbacks!!.add(this)
                        Message.obtain(MainThread.handler(), 6, pos, 1).sendToTarget()
                        // Locking passes the old path to i_2.s, unlocking passes the new path to
                        // i_2.d0.
                        if (isOther) kotlin.jvm.internal.i_2.s(App.appContext, oldFile.path)
                        else kotlin.jvm.internal.i_2.d0(App.appContext, subDir.path)
                        success = true
                    }
                }
                // Called with both outcomes, along with the direction of the move.
                selectionCallback?.onToggle(success, isOther)
            }

            else -> {}
        }
    }

    /**
     * Every listed recording, in sortBy order; the other lists hold references to the same
     * objects, and removals match by equals.
     */
    @JvmField val allItems = ArrayList<AudioRecordItem>()
    /**
     * Rows the adapter shows; positions given to getItemAt, removeAt and the notify methods index
     * this list.
     */
    @JvmField val visibleItems = ArrayList<AudioRecordItem>()
    @JvmField val selectedItems = ArrayList<AudioRecordItem>()
    /**
     * Flagged recordings whose file no longer exists, plus items moved here by moveToMissing;
     * observers read it only through itemsLiveData.
     */
    @JvmField val missingItems = ArrayList<AudioRecordItem>()
    /**
     * Receives a fresh copy of missingItems on each postMissing, so observers never hold the live
     * list.
     */
    @JvmField val itemsLiveData: MutableLiveData<MutableList<AudioRecordItem>> = MutableLiveData()
    
    /**
     * Separate list of search hits; changes here only trigger a count title refresh on the
     * searchListener, cast to SearchAudioActivity.
     */
    @JvmField var searchResults: MutableList<AudioRecordItem>? = null
    
    /**
     * The body runs under the manager's lock and returns at once while audioDao is set, so
     * concurrent callers wait and then skip; the recursive retry re-enters the same lock.
     */
    fun loadData(forceRefresh: Boolean) {
        synchronized(this) {
            if (audioDao != null) return
            if (loadedItems == null) {
                loadedItems = ArrayList()
            } else loadedItems!!.clear()
            val dao = MyDatabase.getInstance(App.appContext).audioDao()
            audioDao = dao
            var repo: List<Audio>
            try {
                // A failed read is retried once after 200 ms; a second failure clears audioDao and
                // retries the whole load, up to three times in total before an empty list is used.
                repo = dao.all
            } catch (e: SQLiteException) {
                try {
                    Thread.sleep(200)
                } catch (ignore: InterruptedException) {
                    ignore.printStackTrace()
                }
                try {
                    repo = audioDao!!.all
                } catch (e1: SQLiteException) {
                    audioDao = null
                    if (failureCount++ < 3) {
                        loadData(forceRefresh)
                        return
                    } else {
                        needsLoad = true
                        repo = ArrayList()
                    }
                }
            }
            val found: MutableList<AudioSegment>?
            if (forceRefresh && repo.isEmpty()) {
                found = scanAudioFiles(AppUtils.getPublicMusicDir(), true)
            } else {
                if (PrefsStore.getInstance().prefs.getBoolean("gallery_visible", false)) {
                    val noMediaDir = File(AppUtils.getPublicMusicDir(), ".nomedia/")
                    // Deletion and creation are each tried twice; a second failure is ignored.
                    if (noMediaDir.exists() && !noMediaDir.delete()) noMediaDir.delete()
                } else {
                    val noMediaDir = File(AppUtils.getPublicMusicDir(), ".nomedia/")
                    if (!noMediaDir.exists() && !noMediaDir.mkdirs()) noMediaDir.mkdirs()
                }
                found = null
            }
            for (audio in repo) {
                val item = AudioRecordItem(audio)
                // Flagged items whose file is gone go to missingItems instead of the list; every
                // other item gets setTimeLocked(-1, false).
                if (item.isFlagged && !File(audio.path).exists()) {
                    missingItems.add(item)
                    continue
                }
                item.setTimeLocked(-1, false)
                loadedItems!!.add(item)
            }
            postMissing()
            // Scanned files become items only when toItem finds a positive duration; each is
            // inserted into the database, sorted with TrackOrderComparator(2) and placed before
            // the database items.
            if (found != null && found.isNotEmpty()) {
                val matched = ArrayList<AudioRecordItem>(
                    found.size
                )
                for (seg in found) {
                    val converted = toItem(seg)
                    if (converted != null) {
                        saveAudio(converted.audio)
                        matched.add(converted)
                    }
                }
                Collections.sort(matched, TrackOrderComparator(2))
                loadedItems!!.addAll(0, matched)
            }
            val paths = AppPaths.recordingFiles
            // The demo recording is added once, guarded by the k_demo_add preference, which is set
            // only after its row and files are written.
            if (!PrefsStore.getInstance().prefs.getBoolean("k_demo_add", false)) {
                val context = paths.context
                val demoAudioFile =
                    AppUtils.getUniqueFile(AppUtils.getRecorderDir(), "Demo audio.m4a")
                AppUtils.copyAssetToFile(context, demoAudioFile, "demo/Demo audio.m4a")
                val summaryFile = AppUtils.getSummaryFile("demo")
                AppUtils.copyAssetToFile(context, summaryFile, "demo/summary.text")
                val y1Vocabulary = AppUtils.getIdFile(1, "demo")
                AppUtils.copyAssetToFile(context, y1Vocabulary, "demo/ty1.text")
                val draft = Audio()
                draft.path = demoAudioFile!!.absolutePath
                draft.duration = kotlin.jvm.internal.i_2.L(draft.path)
                draft.createTime = System.currentTimeMillis()
                draft.fromFlag = 3
                draft.offlineSttLanguage = "en"
                if (y1Vocabulary != null) draft.textPath = y1Vocabulary.absolutePath
                if (summaryFile != null) draft.summaryPath = summaryFile.absolutePath
                draft.rateState = 1
                // insertIntoDatabase sets draft.id, which then names the speaker tags file; if the
                // insert failed, the id is -1.
                insertIntoDatabase(draft)
                val key = draft.id.toString()
                val speakerTagsContent = AppUtils.readAssetText(context, "demo/speakerTags.text")
                val speakerTagsFile =
                    AppUtils.getRecorderFile(key, "speakers.srccon")
                if (speakerTagsFile != null) {
                    AppUtils.writeStringToFile(
                        speakerTagsFile,
                        speakerTagsContent,
                        false
                    )
                }
                loadedItems!!.add(0, AudioRecordItem(draft))
                PrefsStore.getInstance().setBooleanPref("k_demo_add", true)
            }
            // The live lists are replaced only when something was loaded, under the class lock
            // getInstance also uses; after an empty load the current lists stay as they were.
            if (loadedItems != null && !loadedItems!!.isEmpty()) {
                synchronized(AudioManager2::class.java) {
                    allItems.clear()
                    allItems.addAll(loadedItems!!)
                    visibleItems.clear()
                    visibleItems.addAll(allItems)
                }
                loadedItems = null
            }
            // loaded is set even after the read failed, so getVisibleCount starts reporting sizes
            // and the code-10 branch runs the pending tasks.
            loaded = true
            MainThread.sendEmpty(this, 10)
        }
    }

    /**
     * The new file goes in the same folder, named by passing newPath and the old extension to
     * a_2.B. Returns false when that target exists or the rename routes fail; a tags-only change
     * returns true.
     */
    fun updateNameAndTags(
        page: Activity?,
        pos: Int,
        newPath: String?,
        tags: String?,
        state: Long
    ): Boolean {
        val item = getItemAt(pos)
        if (item != null && newPath != null) {
            // Nothing is saved and true is returned when newPath equals pathKey and the tags are
            // equal, with both null counting as equal.
            val pathUnchanged = newPath == item.pathKey
            val audio = item.audio
            val oldstaProj = audio.tags
            val isSameSta = if (tags == null && oldstaProj == null) true else tags == oldstaProj
            if (pathUnchanged && isSameSta) {
                return true
            }
            if (!isSameSta) {
                audio.setTags(tags)
                // With an active filter the new tags no longer match, the row leaves visibleItems
                // at once but stays in allItems.
                if (tagFilter != null && tagFilter != tags) {
                    visibleItems.remove(item)
                    notifyRemoved(pos)
                }
            }
            if (!pathUnchanged) {
                val oldPath = audio.path
                val audioFile = File(oldPath)
                val suffix = AppUtils.getExtensionWithDot(audioFile.name)
                val newAudioFile = File(audioFile.parentFile, android.support.v4.media.a_2.B(newPath, suffix))
                if (newAudioFile.exists()) return false
                var newFilePath = newAudioFile.absolutePath
                // state is a media id; -1 means look it up by the old path, and if that also gives
                // -1 the file is renamed on disk and both paths are scanned.
                var recorderId = state
                if (recorderId == -1L) recorderId = MediaUtils.getAudioIdByPath(oldPath)
                if (recorderId == -1L) {
                    if (!audioFile.renameTo(newAudioFile)) return false
                    MediaUtils.scanMediaFiles(page!!, oldPath, newFilePath)
                } else if (MediaUtils.renameMediaFile(
                        App.appContext,
                        oldPath,
                        recorderId,
                        newFilePath
                    )
                ) {
                    // Below API 30, if MediaStore still reports the old path after its rename, the
                    // file is renamed on disk and the MediaStore rename retried; if that retry
                    // fails and the file can be moved back, false is returned.
                    var pathById = MediaUtils.getMediaPath(recorderId)
                    if (oldPath == pathById && Build.VERSION.SDK_INT < 30) {
                        if (!audioFile.renameTo(newAudioFile)) return false
                        if (MediaUtils.renameMediaFile(
                                App.appContext,
                                oldPath,
                                recorderId,
                                newFilePath
                            )
                        ) {
                            pathById = MediaUtils.getMediaPath(recorderId)
                        } else if (newAudioFile.renameTo(audioFile)) {
                            return false
                        }
                    }
                    // When a_2.t accepts the path MediaStore reports, that path becomes the new
                    // one; otherwise the file must already exist at the new name or be renamed to
                    // it.
                    if (pathById != null && com.google.android.gms.internal.measurement.a_2.t(pathById)) {
                        newFilePath = pathById
                    } else if (!newAudioFile.exists() && !audioFile.renameTo(newAudioFile)) {
                        MediaUtils.getMediaPath(recorderId)
                        return false
                    }
                } else if (!audioFile.renameTo(newAudioFile)) {
                    return false
                }
                // Once the path is final, the in-memory waveform and its wave file are moved to
                // the new path's key, so lookups by the new path find them.
                item.updatePath(newFilePath)
                // 迁移波形缓存到新路径
                val memoryCache = WaveformCache.getInstance().dataCache
                val waveform = memoryCache.remove(oldPath) as WaveformData?
                if (waveform != null) {
                    memoryCache.put(newFilePath, waveform)
                }
                val waveFile = WaveformCache.getWaveFile(oldPath)
                if (waveFile.exists()) {
                    waveFile.renameTo(WaveformCache.getWaveFile(newFilePath))
                }
                ScanCoordinator.instance.refresh()
            }
            // Ends with a row refresh, a code-3 database update and an upload tagged
            // rename_or_tag.
            notifyItemChanged(pos)
            notifyChanged(item, "rename_or_tag")
            if (searchResults?.isNotEmpty() == true) {
                (searchListener as SearchAudioActivity?)?.refreshCountTitle()
            }
            return true
        }
        return false
    }

    /**
     * Same flow as updateNameAndTags but with one plain disk rename. Returns true only for a
     * successful rename, or for a tags change when the name is unchanged; a blank name, an
     * existing target or a failed rename returns false, even though a tags change is still saved.
     */
    fun renameAudioAt(
        page: BaseActivity?,
        newFilePath: String?,
        tags: String?,
        pos: Int
    ): Boolean {
        val item = getItemAt(pos)
        var returnImme = false
        if (item != null && newFilePath != null) {
            val pathUnchanged = newFilePath == item.pathKey
            val audio = item.audio
            val langStatus = audio.tags
            val isSameLang = if (tags == null && langStatus == null) true else tags == langStatus
            if (pathUnchanged && isSameLang) {
                return true
            }
            var tagsChanged = false
            if (!isSameLang) {
                val session = tagFilter
                audio.setTags(tags)
                tagsChanged = true
                if (session != null && session != tags) {
                    visibleItems.remove(item)
                    notifyRemoved(pos)
                }
            }
            if (!pathUnchanged) {
                val oldPath = audio.path
                val oldFile = File(oldPath)
                val suffix = AppUtils.getExtensionWithDot(oldFile.name)
                val newFile = File(oldFile.parentFile, android.support.v4.media.a_2.B(newFilePath, suffix))
                // A name that is blank after trimming, or a target that already exists, leaves the
                // file untouched.
                if (!TextUtils.isEmpty(newFilePath.trim { it <= ' ' }) && !newFile.exists()) {
                    val od = MediaUtils.getAudioIdByPath(oldPath)
                    val newPath = newFile.absolutePath
                    if (oldFile.renameTo(newFile)) {
                        // MediaStore is renamed by id when one is found for the old path;
                        // otherwise both paths are scanned.
                        if (od != -1L) MediaUtils.renameMediaFile(App.appContext, oldPath, od, newPath)
                        else MediaUtils.scanMediaFiles(page!!, oldPath, newPath)
                        item.updatePath(newPath)
                        // 迁移波形缓存到新路径
                        val memoryCache = WaveformCache.getInstance().dataCache
                        val waveform = memoryCache.remove(oldPath) as WaveformData?
                        if (waveform != null) {
                            memoryCache.put(newPath, waveform)
                        }
                        val waveFile = WaveformCache.getWaveFile(oldPath)
                        if (waveFile.exists()) {
                            waveFile.renameTo(WaveformCache.getWaveFile(newPath))
                        }
                        ScanCoordinator.instance.refresh()
                        returnImme = true
                    }
                }
            } else {
                returnImme = tagsChanged
            }
            notifyItemChanged(pos)
            notifyChanged(item, "rename_or_tag")
            if (searchResults != null && searchResults!!.size > 0) {
                (searchListener as SearchAudioActivity?)?.refreshCountTitle()
            }
        }
        return returnImme
    }
    
    // Recording Item Operations
    
    /**
     * 更新项目标签并刷新视图。
     * 
     * @param pos 要更新的项在可见列表中的索引
     * @param item 要更新标签的音频项
     * @param tags 新标签（可为 null）
     */
    fun setTagsAt(
        pos: Int,
        item: AudioRecordItem?,
        tags: String?
    ) {
        // Equal tags, both null included, change nothing. Otherwise the row is removed if an
        // active filter no longer matches, or refreshed if it does, and code 3 saves the change.
        if (pos < 0 || item == null) return
        val audio = item.audio
        if (tags == audio.tags) return
        audio.setTags(tags)
        val currentFilter = tagFilter
        if (currentFilter != null && currentFilter != tags) {
            visibleItems.remove(item)
            notifyRemoved(pos)
        } else {
            notifyItemChanged(pos)
        }
        notifyAudioUpdated(item)
        if (searchResults?.isNotEmpty() == true) {
            (searchListener as SearchAudioActivity?)?.refreshCountTitle()
        }
    }

    /**
     * 设置用于过滤音频项的标签过滤器。
     *
     * 当 [tag] 不为 null 时，仅显示匹配指定标签的音频项。
     * 当 [tag] 为 null 时，显示所有项。
     *
     * @param tag 用于过滤的标签名称，或为 null 以清除过滤器
     */
    fun setTagFilter(tag: String?) {
        // Rebuilds visibleItems from allItems in allItems order, so any row removed only from
        // visibleItems comes back; calling again with the same tag does nothing.
        if (tagFilter == tag) return
        tagFilter = tag
        var filtered: List<AudioRecordItem> = allItems
        if (tag != null) {
            val matched = ArrayList<AudioRecordItem>()
            for (item in allItems) {
                if (tag == item.audio.tags) matched.add(item)
            }
            filtered = matched
        }
        visibleItems.clear()
        visibleItems.addAll(filtered)
        refreshIfLoaded()
    }

    /**
     * 发送音频变更通知。
     *
     * @param item 已变更的音频项
     */
    fun notifyAudioUpdated(item: AudioRecordItem) {
        notifyChanged(item, "audio_updated")
    }
    
    /**
     * 发送 DB 更新消息并将变更加入云同步队列。
     * 
     * @param item 已变更的音频项
     * @param action 变更描述
     */
    fun notifyChanged(
        item: AudioRecordItem,
        action: String
    ) {
        // The code-3 handler also syncs MediaStore when the item still carries an oldPath.
        MainThread.send(this, 3, item)
        CloudSync.enqueueUpload(item.audio.id, action)
    }
    
    /**
     * 直接在调用线程中将音频变更写入 DB。
     *
     * @param item 将被更新的音频项
     */
    fun updateInDatabase(item: AudioRecordItem) {
        // Unlike notifyChanged, this writes on the calling thread with no MediaStore sync and no
        // cloud upload, and ensureLoaded may load the whole list first.
        if (ensureLoaded()) {
            audioDao!!.update(item.audio)
        }
    }

    
    // ====================================================================================
    // Sort / UI State
    // ====================================================================================

    fun sortBy(mode: Int) {
        // Sorts both lists with their own RecordComparator instances and sends no adapter notice;
        // callers refresh the list.
        sortMode = mode
        // allItems takes the same order, so an index found in it (search, player) is the row's.
        Collections.sort(allItems, RecordComparator(mode))
        Collections.sort(visibleItems, RecordComparator(mode))
    }

    fun getVisibleCount(): Int {
        if (!loaded) return 0
        return visibleItems.size
    }

    /**
     * Null for an out-of-range position and for any position before loading completes.
     */
    fun getItemAt(pos: Int): AudioRecordItem? {
        if (pos < 0 || pos >= getVisibleCount()) return null
        return visibleItems[pos]
    }

    /**
     * Searches allItems, so items hidden by the tag filter are still found; ids compare as decimal
     * strings, e.g. "42" matches id 42, and a null or empty id returns null.
     */
    fun findById(id: String?): AudioRecordItem? {
        if (!TextUtils.isEmpty(id)) {
            for (i in allItems.indices) {
                if (id == allItems[i].audio.id.toString()) return allItems[i]
            }
        }
        return null
    }

    // ====================================================================================
    // Insert Support
    // ====================================================================================
    
    /**
     * 将新音频项插入到列表顶部并通知监听器。
     * 
     * 新项插入到 allItems；未设置标签过滤器时也插入到 visibleItems。
     * 
     * @param pathArray 路径与时长的配对列表
     */
    fun insertFromPairs(pathArray: ArrayList<Pair<String?, Long?>?>) {
        // Pairs with a null path are skipped, while a null pair or a null duration throws. Each
        // new Audio is sent as code 1, which inserts it and assigns its id.
        if (pathArray.isEmpty()) return
        // 为每个路径-时长对创建新项
        val list = ArrayList<AudioRecordItem>()
        for (pair in pathArray) {
            val path = pair!!.first
            if (path == null) continue
            val item =
                AudioRecordItem(
                    path,
                    pair.second!!,
                    System.currentTimeMillis()
                )
            MainThread.send(this, 1, item.audio)
            list.add(item)
        }
        // 将新项添加到列表
        allItems.addAll(0, list)
        // Under a tag filter the new items are added to allItems only, and no rows are notified.
        if (tagFilter == null) {
            visibleItems.addAll(0, list)
        }
        ScanCoordinator.instance.refresh()
        // 通知监听器插入并滚动到顶部
        if (tagFilter == null) notifyInserted(list.size)
    }
    
    // ====================================================================================
    // Data Layer Internal (DB / FileScan / Missing)
    // ====================================================================================

    @Volatile
    var loaded = false
    /**
     * Staging list filled under loadData's lock; it is set to null once its contents have been
     * copied into allItems.
     */
    var loadedItems: ArrayList<AudioRecordItem>? = null

    /**
     * 准备数据库文件并提交后台任务。
     * @return 数据库文件可写时返回 true
     */
    fun prepareDatabase(): Boolean {

        // An existing file must be writable; a missing one is created along with its parent
        // folders. Any failure returns false, and getInstance then posts DurationRunnable(manager,
        // 22) and leaves needsLoad set.
        val dbPath = File(AppUtils.getDbDir(), "super_recorder.db").absolutePath
        val dbFile = File(dbPath)
        // A new database file (first start, reinstall) loads by scanning the recordings folder.
        val fresh = !dbFile.exists()

        if (dbFile.exists()) {
            if (!dbFile.canWrite()) return false
        } else {
            val parent = dbFile.parentFile
            if (parent == null || !parent.exists() && !parent.mkdirs()) return false
            try {
                if (!dbFile.createNewFile()) return false
                if (!dbFile.canWrite()) return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
        // ManagerTask gets 1 for a file created just now and 0 otherwise, and runs through
        // CallbackConstants.instance.
        CallbackConstants.instance.execute(ManagerTask(this, if (fresh) 1 else 0))
        return true
    }

    /** 发布丢失列表的最新快照 */
    fun postMissing() {
        // postValue can be called from the loading thread; the copy keeps later edits of
        // missingItems out of the published value.
        itemsLiveData.postValue(ArrayList(missingItems))
    }

    /**
     * Speaker tags are written to speakers.srccon under the new id and then cleared, so a second
     * save does not write them again.
     */
    fun saveAudio(audio: Audio) {
        insertIntoDatabase(audio)
        if (PrefsStore.getInstance().prefs.getBoolean("gallery_visible", false)) {
            kotlin.jvm.internal.i_2.d0(App.appContext, audio.path)
        }
        if (!TextUtils.isEmpty(audio.speakerTagsTemp)) {
            val key = audio.id.toString()
            val speakerTagsTemp = audio.speakerTagsTemp
            val speakerTagsFile = AppUtils.getRecorderFile(key, "speakers.srccon")
            if (speakerTagsFile != null) {
                AppUtils.writeStringToFile(speakerTagsFile, speakerTagsTemp, false)
            }
            audio.speakerTagsTemp = null
        }
    }

    /**
     * @param item 要插入 DB 的 audio
     */
    fun insertIntoDatabase(item: Audio) {
        // The id is zeroed so the DAO assigns a new one; when the insert throws, the id becomes -1
        // and the failure is only logged.
        var audioId = -1L
        try {
            item.id = 0
            audioId = audioDao!!.insert(item)
        } catch (e: Exception) {
            Log.w(TAG, "insertAudioToSql failed path=${item.path}", e)
        }
        item.id = audioId
    }

    /**
     * Refreshes one row; -1, the indexOf result for an absent item, is ignored.
     */
    fun notifyItemChanged(pos: Int) {
        if (pos == -1) return
        val fragment = listener
        if (fragment != null) {
            (fragment as FilesFragment).adapter!!.notifyItemRangeChanged(pos, 1)
        }
    }

    /**
     * Full adapter refresh, skipped before loading completes since the row count is then 0.
     */
    fun refreshIfLoaded() {
        if (loaded) {
            val fragment = listener
            if (fragment != null) {
                val filesFragment = fragment as FilesFragment
                filesFragment.noticeView!!.visibility = View.GONE
                filesFragment.adapter!!.notifyDataSetChanged()
                filesFragment.refreshEmptyState()
            }
        }
    }

    /**
     * Scrolls to the top, marks the first count rows as inserted and rebinds the rows after them.
     * For example, count 1 with 20 reported by adapter.preferences.getVisibleCount() inserts row 0
     * and calls notifyItemRangeChanged(1, 20).
     */
    fun notifyInserted(count: Int) {
        val fragment = listener
        if (fragment != null) {
            val filesFragment = fragment as FilesFragment
            filesFragment.recyclerView!!.scrollToPosition(0)
            filesFragment.adapter!!.notifyItemRangeInserted(0, count)
            val adapter = filesFragment.adapter!!
            adapter.notifyItemRangeChanged(count, adapter.preferences.getVisibleCount())
            filesFragment.refreshEmptyState()
        }
    }

    /**
     * Removes one row and rebinds the rows from pos onward so their bound positions stay current.
     */
    fun notifyRemoved(pos: Int) {
        if (pos == -1) return
        val fragment = listener
        if (fragment != null) {
            val filesFragment = fragment as FilesFragment
            filesFragment.adapter!!.notifyItemRangeRemoved(pos, 1)
            val adapter = filesFragment.adapter!!
            adapter.notifyItemRangeChanged(pos, adapter.preferences.getVisibleCount())
            filesFragment.refreshEmptyState()
        }
    }

    companion object {
        private const val TAG = "MyAudioHelper"
        /**
         * Volatile for the double-checked creation in getInstance.
         */
        @Volatile
        @JvmField
        var instance: AudioManager2? = null

        /**
         * Database preparation starts only while needsLoad is true and all required permissions
         * are granted; without them the manager is returned unloaded and a later call tries again.
         */
        @JvmStatic
        fun getInstance(): AudioManager2 {
            if (instance == null) {
                synchronized(AudioManager2::class.java) {
                    if (instance == null) {
                        instance = AudioManager2()
                    }
                }
            }
            val manager = instance!!
            if (manager.needsLoad) {
                synchronized(AudioManager2::class.java) {
                    if (manager.needsLoad &&
                        PermissionHelper.hasAll(App.appContext, PermissionHelper.requiredPermissions())) {
                        TokenStore.getInstance()
                        if (manager.prepareDatabase()) {
                            manager.needsLoad = false
                        } else {
                            MainThread.handler().post(DurationRunnable(manager, 22))
                        }
                    }
                }
            }
            return instance!!
        }
        
        /**
         * 扫描目录中的录音文件（MediaStore 记录与磁盘文件合并）。
         * @param path 扫描的录音文件目录
         * @param autoMigrate 若为 true、结果为空且图库可见，则清理 .nomedia 并触发媒体扫描后重新扫描
         */
        @JvmStatic
        fun scanAudioFiles(path: File, autoMigrate: Boolean): MutableList<AudioSegment> {
            // MediaStore rows under the folder come first, then files on disk not already listed;
            // the LinkedHashMap keyed by path keeps that order and drops duplicates.
            val _data = "_data"
            val _id = "_id"
            val _size = "_size"
            val dateModified = "date_modified"
            val duration = "duration"
            val tempMap: MutableMap<String, AudioSegment> = LinkedHashMap()
            val list: MutableList<AudioSegment> = ArrayList()
            // 转义 LIKE 通配符
            val absolutePath = path.absolutePath
            // Backslash, percent and underscore are escaped so the folder path matches literally
            // in LIKE; for example /sdcard/My_Rec becomes the pattern /sdcard/My\_Rec/%.
            val normalizedPath = StringBuilder(absolutePath.length + 8)
            for (ch in absolutePath) {
                if (ch == '\\' || ch == '%' || ch == '_') {
                    normalizedPath.append('\\')
                }
                normalizedPath.append(ch)
            }
            val where = "$_data LIKE ? ESCAPE '\\'"
            val args: Array<String> = arrayOf<String>("$normalizedPath/%")
            try {
                App.appContext.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(_id, _data, _size, dateModified, duration),
                    where,
                    args, null
                ).use {
                    if (it == null) return@use
                    val pathIndex = it.getColumnIndex(_data)
                    if (pathIndex == -1) return@use
                    val idIndex = it.getColumnIndex(_id)
                    val sizeIndex = it.getColumnIndex(_size)
                    val dateModifiedIndex = it.getColumnIndex(dateModified)
                    val durationIndex = it.getColumnIndex(duration)
                    
                    while (it.moveToNext()) {
                        val name = it.getString(pathIndex)
                        if (TextUtils.isEmpty(name) || !kotlin.jvm.internal.i_2.i0(name)) continue
                        val file = File(name)
                        // LIKE also matches files in subfolders, so only direct children of path
                        // are kept, and names starting with a dot are skipped.
                        if (path != file.parentFile) continue
                        if (file.name.startsWith(".")) continue
                        val exists = file.exists()
                        if (exists) {
                            // Existing files under 10 bytes are skipped. For missing files, a
                            // recorded size of 1 to 9 or an id of 0 or less skips the row, and the
                            // content URI must still open for reading.
                            if (file.length() < 10) {
                                continue
                            }
                        } else {
                            val size = if (sizeIndex == -1) 0 else it.getLong(sizeIndex)
                            val addr: Long = if (idIndex == -1) -1 else it.getLong(idIndex)
                            if (size in 1..9 || addr <= 0) {
                                continue
                            }
                            // Skip entries whose content URI can no longer be opened.
                            val recordingUri: Uri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, addr)
                            try {
                                val testPfd = App.appContext.contentResolver
                                    .openFileDescriptor(recordingUri, "r")
                                val accessible: Boolean = testPfd != null
                                testPfd?.close()
                                if (!accessible) continue
                            } catch (ignored: Exception) {
                                continue
                            }
                        }
                        val segment = AudioSegment()
                        segment.name = name
                        // startMs carries the duration and endMs the modification time, the fields
                        // toItem reads as duration and timestamp.
                        segment.startMs = if (durationIndex == -1) 0 else it.getLong(durationIndex)
                        segment.endMs = if (exists) file.lastModified() else {
                            // 文件不存在时使用 MediaStore 的修改时间（秒转毫秒）
                            val modified = if (dateModifiedIndex == -1) 0 else it.getLong(dateModifiedIndex)
                            // date_modified is taken as seconds unless it exceeds 100000000000,
                            // which is kept as milliseconds; for example 1700000000 becomes
                            // 1700000000000, and 0 or a negative value gives 0.
                            if (modified <= 0) 0 else if (modified > 100000000000L) modified else modified * 1000
                        }
                        list.add(segment)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (segment in list) {
                tempMap[segment.name] = segment
            }
            // Files on disk missing from the MediaStore results are added with startMs 0, so
            // toItem takes its other duration path for them.
            val files = path.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file == null || !file.exists()) continue
                    if (file.length() < 10) continue
                    if (file.name[0] == '.') continue
                    val filePath = file.absolutePath
                    if (!kotlin.jvm.internal.i_2.i0(filePath) || tempMap.containsKey(filePath)) {
                        continue
                    }
                    val segment = AudioSegment()
                    segment.name = filePath
                    segment.startMs = 0
                    segment.endMs = file.lastModified()
                    tempMap[filePath] = segment
                }
            }
            // An empty result with autoMigrate on and gallery_visible set triggers one media scan
            // of the folder, waits up to 10 seconds on the latch given to ScanLatchListener, then
            // scans again with autoMigrate off so it cannot repeat.
            if (tempMap.isEmpty() && autoMigrate) {
                if (PrefsStore.getInstance().prefs.getBoolean("gallery_visible", false)) {
                    val latch = CountDownLatch(1)
                    val context: Context = App.appContext
                    val listener = ScanLatchListener(latch)
                    val nomediaFile = File(path, ".nomedia")
                    // A .nomedia that cannot be deleted is handled only if it is a directory: it
                    // is removed recursively when it holds no subfolder and no entry that i_2.i0
                    // accepts.
                    if (nomediaFile.exists() && !nomediaFile.delete()) {
                        if (nomediaFile.isDirectory) {
                            val nomediaFiles = nomediaFile.listFiles()
                            if (nomediaFiles != null) {
                                var containAudioFile = false
                                for (file in nomediaFiles) {
                                    if (file.isDirectory || kotlin.jvm.internal.i_2.i0(file.name)) {
                                        containAudioFile = true
                                        break
                                    }
                                }
                                if (!containAudioFile) AppUtils.deleteRecursively(nomediaFile)
                            }
                        }
                    }
                    MediaScannerConnection.scanFile(
                        context, arrayOf<String>(path.absolutePath), null, listener)
                    try {
                        latch.await((10 * 1000).toLong(), TimeUnit.MILLISECONDS)
                    } catch (ignored: InterruptedException) {
                        // The interrupt flag is restored and the rescan still runs.
                        Thread.currentThread().interrupt()
                    }
                    return scanAudioFiles(path, false)
                }
            }
            return ArrayList(tempMap.values)
        }

        /**
         * 将磁盘扫描的 [AudioSegment] 转换为 [AudioRecordItem]。
         *
         * @param segment 扫描得到的音频段
         * @return 构建的 [AudioRecordItem]，若时长无法确定则为 null
         */
        @JvmStatic
        fun toItem(segment: AudioSegment?): AudioRecordItem? {
            // A null segment throws; a stored duration of 0 or less falls back to i_2.L on the
            // name, and a result still not positive gives null. A missing timestamp falls back to
            // the current time.
            var duration = segment!!.startMs
            if (duration <= 0) duration = kotlin.jvm.internal.i_2.L(segment.name)
            if (duration > 0) {
                val timestamp = if (segment.endMs > 0) segment.endMs else System.currentTimeMillis()
                return AudioRecordItem(segment.name, duration, timestamp)
            }
            return null
        }
    }
}
