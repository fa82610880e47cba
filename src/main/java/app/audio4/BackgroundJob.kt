/*
 * Performs one of three background jobs picked by mode: saving new times on recordings and queuing
 * them for cloud sync, migrating an older install's files and database from a picked document
 * tree, or exporting a transcript to a file. The migration job reports to the handler held by its
 * FileMigrationHelper with message codes 2 to 5, which ProgressDragHandler in mode 0 turns into
 * dialog updates. It copies files first, then reads the old database and hands recordings whose
 * file name is not yet known to AudioManager2.migratePaths, and finally writes the migration
 * preference flags.
 */
package app.audio4

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.util.Log
import androidx.datastore.preferences.protobuf.e3_2
import app.audio2.AudioRecordItem
import app.cloudsync.CloudSync
import app.documents.SafDocument
import app.media.PrefsStore
import app.net.MainThread
import app.transcript.ShareTarget
import app.util2.AppUtils
import com.solvavan.superrecorder.dao.data.Audio
import com.solvavan.superrecorder.helper.OldVersionDatabase
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat
import migration.FileMigrationHelper
import java.io.File
import java.io.FileOutputStream

/**
 * host, first and second are untyped and cast per mode, so callers must pass the combination that
 * mode expects or the cast throws ClassCastException; any mode other than 0 or 1 falls through to
 * the transcript export.
 */
class BackgroundJob(val host: Any, val mode: Int, val first: Any, val second: Any) : () -> Any? {
    override fun invoke(): Any? {
        var index: Int
        when (mode) {
            // Applies the given times to the items and saves them
            0 -> {
                val audioManager = host as AudioManager2
                val items = first as ArrayList<AudioRecordItem>
                // times is read at the same index as items, so it must hold at least as many
                // entries; a shorter list throws IndexOutOfBoundsException after the earlier items
                // are already saved.
                val times = second as ArrayList<Long>
                index = 0
                while (index < items.size) {
                    val item = items[index]
                    item.setTimeLocked(times[index], true)
                    val i: Audio = item.audio
                    // audioDao is dereferenced with !!, so a manager whose DAO is still null fails
                    // here; items are updated and queued one at a time, not as a batch.
                    audioManager.audioDao!!.update(i)
                    // Sync is keyed by the database id and only the file's name, not its full
                    // path.
                    CloudSync.enqueueAudioSync(i.id, File(i.path).name)
                    index++
                }
                return null
            }

            // Copies the old version's files from the picked document tree and migrates its database
            1 -> {
                val helper = host as FileMigrationHelper
                val context = first as Context
                val targetFile = second as SafDocument
                val arrayList = ArrayList<TaskItem>()
                // Only a picked target whose mime_type lookup yields the directory type is
                // scanned; for anything else arrayList stays empty and the handler just receives
                // message 5.
                if ("vnd.android.document/directory" == e3_2.z(
                        targetFile.context as Context, targetFile.target as Uri,
                        "mime_type"
                    )
                ) {
                    val recorderDoc = targetFile.findFile("recorder")
                    if (recorderDoc != null && recorderDoc.isExisting) {
                        // Each collectEntries call is given arrayList, a source document and a
                        // destination folder; the TaskItems later read from arrayList carry the
                        // source item, the destination file and a deleteSource flag.
                        FileMigrationHelper.collectEntries(
                            arrayList, recorderDoc, AppUtils.getRecorderDir(),
                            com.google.crypto.tink.prf.internal.a_2(14)
                        )
                        FileMigrationHelper.collectEntries(
                            arrayList, recorderDoc, AppUtils.getAudioDir(),
                            com.google.crypto.tink.signature.e_2(8)
                        )
                        // Hidden recordings are looked up only as recorder/.lock/.nomedia and go
                        // to the matching .lock/.nomedia/ folder under the recorder directory.
                        val lockDoc = recorderDoc.findFile(".lock")
                        if (lockDoc != null && lockDoc.isExisting) {
                            val noMediaDoc = lockDoc.findFile(".nomedia")
                            if (noMediaDoc != null && noMediaDoc.isExisting) {
                                FileMigrationHelper.collectEntries(
                                    arrayList,
                                    noMediaDoc,
                                    File(AppUtils.getRecorderDir(), ".lock/.nomedia/"),
                                    null
                                )
                            }
                        }
                    }
                    val dbDoc = targetFile.findFile("db")
                    if (dbDoc != null && dbDoc.isExisting) {
                        // The old/ folder under the database directory is where super_recorder.db
                        // is looked up further down.
                        FileMigrationHelper.collectEntries(
                            arrayList, dbDoc, File(AppUtils.getDbDir(), "old/"),
                            com.mbridge.msdk.config.component.common.metrics.c_2()
                        )
                        FileMigrationHelper.collectEntries(
                            arrayList, dbDoc, AppUtils.getDbDir(),
                            com.google.crypto.tink.signature.g_2(10)
                        )
                    }
                }
                // size counts every collected task, including .lock entries that are never shown,
                // so message 2 carries the full total and message 3 reports count as a position
                // within it.
                val size = arrayList.size
                val handler = helper.handler as Handler
                // With nothing to copy, message 5 alone closes the dialog and the migration
                // preference flags are left unchanged.
                if (size == 0) {
                    handler.sendEmptyMessage(5)
                } else {
                    val msg2 = Message.obtain()
                    msg2.what = 2
                    msg2.arg1 = size
                    handler.sendMessage(msg2)
                    val resolver = context.contentResolver
                    var count = 0
                    for (task in arrayList) {
                        // Entries whose display name contains .lock are copied without a progress
                        // message, yet count still advances, so the shown progress can jump: with
                        // 10 tasks where the fourth is hidden, the dialog goes from 2/10 to 4/10.
                        if (!task.item.displayName.orEmpty().contains(".lock")) {
                            val msg3 = Message.obtain()
                            msg3.what = 3
                            msg3.arg1 = count
                            msg3.arg2 = size
                            msg3.obj = task.item.displayName
                            handler.sendMessage(msg3)
                        }
                        count++
                        val tragetExist = task.file.exists()
                        if (tragetExist) {
                            Log.i("WrapOldVersion", "copyTo EX = " + task.file)
                            if (task.deleteSource) {
                                val doc = task.item
                                try {
                                    DocumentsContract.deleteDocument(
                                        (doc.context as Context).contentResolver, doc.target as Uri
                                    )
                                } catch (e: Exception) {
                                    // a source that cannot be deleted stays in place
                                }
                            }
                        } else {
                            val source = task.item.target as Uri
                            try {
                                // The stream is copied in 1 KB chunks until read returns -1; a
                                // null input stream makes `in`!! throw, which the outer catch only
                                // prints, so that task is skipped.
                                resolver.openInputStream(source).use { `in` ->
                                    FileOutputStream(task.file).use { fos ->
                                        val buf = ByteArray(1024)
                                        while (true) {
                                            val len = `in`!!.read(buf)
                                            if (len == -1) {
                                                break
                                            }
                                            fos.write(buf, 0, len)
                                        }
                                        Log.i("WrapOldVersion", "copyTo ED = " + task.file)
                                        // The source is deleted only after the read loop reaches
                                        // the end of the stream.
                                        if (task.deleteSource) {
                                            val doc = task.item
                                            try {
                                                DocumentsContract.deleteDocument(
                                                    (doc.context as Context).contentResolver,
                                                    doc.target as Uri
                                                )
                                            } catch (e: Exception) {
                                                // a source that cannot be deleted stays in place
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Message 4 marks the end of file copying; ProgressDragHandler shows nothing
                    // for it.
                    handler.sendEmptyMessage(4)

                    val fragment = TokenStore.getInstance()
                    if (fragment.encoded == null) {
                        MainThread.ensureLoaded(fragment, 1)
                    }

                    Log.i("WrapOldVersion", "migrationDBData start")
                    // Without this file the database stage is skipped and only message 5 and the
                    // flags follow.
                    val oldDbFile = File(File(AppUtils.getDbDir(), "old/"), "super_recorder.db")
                    if (oldDbFile.exists()) {
                        Log.i(
                            "WrapOldVersion", "migrationDBData db file size = " + oldDbFile.length()
                        )
                        val absolutePath = oldDbFile.absolutePath
                        // Opens the old database once and keeps it as a shared instance
                        val oldDb = synchronized(OldVersionDatabase::class.java) {
                            if (OldVersionDatabase.instance == null) {
                                synchronized(OldVersionDatabase::class.java) {
                                    if (OldVersionDatabase.instance == null) {
                                        OldVersionDatabase.instance =
                                            OldVersionDatabase.buildDatabase(context, absolutePath)
                                    }
                                }
                            }
                            OldVersionDatabase.instance!!
                        }
                        Log.i("WrapOldVersion", "migrationDBData get DB")
                        val oldItems = oldDb.audioDao().getAll()
                        Log.i("WrapOldVersion", "migrationDBData old count = " + oldItems.size)
                        val needInserts: MutableList<Audio> = ArrayList<Audio>()
                        val allItems = AudioManager2.getInstance().allItems
                        val publicDir = AppUtils.getRecorderDir()
                        // allItems is locked while the old rows are compared against it, so its
                        // contents stay stable during the nested scan.
                        synchronized(allItems) {
                            for (oldItem in oldItems) {
                                val oldFilePath = oldItem.path
                                val oldAudioFile = File(oldFilePath)
                                val oldFileName = oldAudioFile.name
                                val newFile: File
                                // state 1 rows belong in the hidden .lock/.nomedia folder and all
                                // others directly in the recorder directory; only the file name of
                                // the old path is kept.
                                if (oldItem.state == 1) {
                                    newFile = File(publicDir, ".lock/.nomedia/" + oldFileName)
                                } else {
                                    newFile = File(publicDir, oldFileName)
                                }
                                // A copied file moves the row's path onto the new location; with
                                // no copy the old path is kept as long as that file still exists,
                                // and a row with neither file is dropped.
                                if (newFile.exists()) {
                                    oldItem.setPath(newFile.absolutePath)
                                } else if (!oldAudioFile.exists()) {
                                    continue
                                }
                                var exists = false
                                // Duplicates are found by bare file name against every current
                                // item, e.g. /x/rec1.m4a and /y/rec1.m4a count as the same
                                // recording; a path without / is compared whole.
                                for (exist in allItems) {
                                    var existName: String = exist.audio.path
                                    val index = existName.lastIndexOf("/")
                                    if (index != -1) {
                                        existName = existName.substring(index + 1)
                                    }
                                    if (oldFileName.equals(existName)) {
                                        Log.i(
                                            "WrapOldVersion",
                                            "migrationDBData exists = " + oldFileName
                                        )
                                        exists = true
                                        break
                                    }
                                }
                                if (exists) continue
                                Log.i("WrapOldVersion", "migrationDBData insert = " + oldFileName)
                                needInserts.add(oldItem)
                            }
                        }
                        // Only rows that passed both checks are handed on, possibly as an empty
                        // list.
                        AudioManager2.getInstance().migratePaths(needInserts)
                        oldDb.close()
                    }

                    // Message 5 dismisses the progress dialog in ProgressDragHandler; the flags
                    // below are written with apply, so they are saved asynchronously.
                    handler.sendEmptyMessage(5)

                    PrefsStore.getInstance().prefs.edit().putBoolean("need_migration", false)
                        .putBoolean("migration_completed", true).apply()
                }
                return null
            }

            // Exports a transcript in the given format; null when the export fails
            else -> {
                // Any exception thrown by exportTranscript is swallowed, so callers must treat a
                // null result as a failed export.
                val shareTarget = host as ShareTarget
                val sourcePath = first as String
                val format = second as SttShareFormat
                var file: File? = null
                try {
                    file = MainThread.exportTranscript(shareTarget.items, sourcePath, format)
                } catch (e: Exception) {
                    // a failed export leaves the result null
                }
                return file
            }
        }
    }
}
