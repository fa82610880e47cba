/*
 * Runs one of four jobs picked by `variant`, casting `receiver` and `argument` to the types that
 * job needs. Variant 0 writes one RecordTask's fields back to its database row inside a
 * transaction. Variant 1 turns the audio paths picked through an Intent into MediaItem entries for
 * files that still exist. Variant 2 refills the RecognizerManager's model lists from the given
 * models, the saved history and the device language, then posts the list. Any other variant builds
 * a map from lowercased names and JsonNames aliases to element indices for a serial descriptor. If
 * receiver or argument is not the type that variant expects, the cast throws.
 */
package app.data

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.b_2
import app.core2.RecognizerManager
import app.core2.SttModelEntry
import app.task3.RecordTask
import com.solvavan.superrecorder.helper.data.MediaItem
import database.TaskDatabase as DatabaseHelper
import java.io.File
import java.lang.ref.SoftReference
import java.util.Locale
import jsonnames.JsonNames
import kotlinx.serialization.json.JsonNames as JsonNameAnnotation
import kotlinx.serialization.json.Json as JsonSerializerContext
import kotlin.jvm.internal.i_2
import app.util2.AppUtils
import kotlinx.serialization.descriptors.SerialKind.ENUM as EnumKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.tracking.MessageDispatcher as TaskStore

class BackgroundTask(val variant: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    /**
     * The return value depends on the variant: always null for 0, a list or null for 1, always
     * true for 2, and a map otherwise.
     */
    override fun invoke(): Any? {
        var result: Any? = null
        when (variant) {
            0 -> {
                val store = receiver as TaskStore
                // The entry may be null; if it or the helper is null, nothing is written and null
                // is returned.
                val entry = argument as RecordTask?
                val helper = store.pendingMessage as b_2?
                if (helper != null && entry != null) {
                    val tasks = ArrayList<RecordTask>()
                    tasks.add(entry)
                    // The context is held through a SoftReference and may already be cleared; then
                    // the update is skipped without any error.
                    val context = (helper.c as SoftReference<*>).get() as Context?
                    if (context != null) {
                        b_2.a()
                        if (tasks.isNotEmpty()) {
                            val sqlHelper = DatabaseHelper.getInstance(context).getWritableDatabase()
                            // All row updates share one transaction; setTransactionSuccessful
                            // before endTransaction is what commits them.
                            sqlHelper.beginTransaction()
                            // A single ContentValues is reused for every task and cleared after
                            // each update, so one task's fields never carry over into the next
                            // row.
                            val values = ContentValues(8)
                            for (task in tasks) {
                                val whereArgs = arrayOfNulls<String>(1)
                                values.put("step", task.state)
                                values.put("state", task.retryCount)
                                values.put("paths", task.serialize())
                                values.put("title", task.filePath)
                                values.put("extendInfo", task.subtitle)
                                values.put("limitStep", task.maxWidth)
                                values.put("priority", task.maxCount)
                                values.put("errCode", task.count)
                                whereArgs[0] = task.taskId
                                // Only the row whose tid equals the task id changes; if no row
                                // matches, zero rows are updated and nothing is inserted.
                                sqlHelper.update("oline_tt", values, "tid = ?", whereArgs)
                                values.clear()
                            }
                            sqlHelper.setTransactionSuccessful()
                            sqlHelper.endTransaction()
                        }
                    }
                }
                return null
            }
            1 -> {
                val activity = receiver as Activity
                val intent = argument as Intent
                val paths = i_2.F(activity, intent, AppUtils.getPublicMusicDir())
                val validPaths = ArrayList<String>(paths.size)
                for (path in paths as ArrayList<String>) {
                    // Only paths accepted by i_2.j0 are kept.
                    if (i_2.j0(path)) {
                        validPaths.add(path)
                    }
                }
                // When no path passes the filter, result stays null rather than an empty list, so
                // callers must handle null.
                if (!validPaths.isEmpty()) {
                    val items = ArrayList<MediaItem>(validPaths.size)
                    result = items
                    for (path in validPaths) {
                        val file = File(path)
                        // Files that no longer exist are skipped, so the returned list can be
                        // shorter than validPaths, or even empty.
                        if (!file.exists()) {
                            continue
                        }
                        val item = MediaItem()
                        item.path = path
                        item.name = file.getName()
                        item.size = file.length()
                        item.lastModified = file.lastModified()
                        items.add(item)
                    }
                }
                return result
            }
            2 -> {
                val manager = receiver as RecognizerManager
                val models = argument as List<SttModelEntry>
                val allModels = manager.onlineLanguages as ArrayList<SttModelEntry>
                // The manager's list is refilled in place, so anything holding a reference to that
                // same list sees the new models.
                allModels.clear()
                allModels.addAll(models)
                val history = manager.models as ArrayList<SttModelEntry>
                history.clear()
                val saved = (manager.prefs as android.content.SharedPreferences).getString("history", null)
                if (saved != null) {
                    // History is a comma-separated list of language codes; for example "en,cmn,"
                    // splits to ["en", "cmn", ""] and the trailing empty item is dropped.
                    val languages = saved.split(",").dropLastWhile { it.isEmpty() }
                    // History is restored only when at least two languages are saved; a single
                    // saved language such as "en" leaves the history empty.
                    if (languages.size > 1) {
                        for (language in languages) {
                            // For each saved language, only the first model with exactly that
                            // language is added, so the history follows the saved order and skips
                            // unknown languages.
                            for (entry in allModels) {
                                if (language == entry.model.language) {
                                    history.add(entry)
                                    break
                                }
                            }
                        }
                        if (!history.isEmpty()) {
                            // The first restored history entry becomes the current model.
                            manager.currentModel = history[0]
                        }
                    }
                }
                if (manager.currentModel == null) {
                    // This fallback runs only when the history gave no model.
                    manager.currentModel = manager.getCurrentModel()
                }
                if (allModels.size != 0) {
                    // Move the first model matching the device language to the front
                    var language = i_2.I().getLanguage()
                    if (!TextUtils.isEmpty(language)) {
                        // "zh" is mapped to "cmn" so that a Chinese device matches models whose
                        // language code starts with "cmn".
                        if (language == "zh") {
                            language = "cmn"
                        }
                        var index = 0
                        for (entry in allModels) {
                            // This is a prefix match: a device language of "en" matches a model
                            // language of "en-US".
                            if (entry.model.language.startsWith(language)) {
                                result = entry
                                break
                            }
                            index++
                        }
                        if (result != null) {
                            // index counts the entries before the match, so removing it and
                            // inserting at 0 moves the match to the front: a match at index 2 in
                            // [a, b, c] gives [c, a, b].
                            allModels.removeAt(index)
                            allModels.add(0, result as SttModelEntry)
                        }
                    }
                }
                (manager.liveData as androidx.lifecycle.MutableLiveData<List<SttModelEntry>>).postValue(allModels)
                // The moved entry is not returned; this job always returns true.
                return true
            }
            else -> {
                val descriptor = receiver as SerialDescriptor
                val json = argument as JsonSerializerContext
                val map = LinkedHashMap<String, Int>()
                // Enum names are matched in lower case when the configuration asks for it
                val lowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind
                JsonNames.validate(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNameAnnotation) {
                            matches.add(annotation)
                        }
                    }
                    // Aliases are read only when an element has exactly one JsonNames annotation;
                    // zero or several annotations add no aliases.
                    val nameAnnotation = (if (matches.size == 1) matches[0] else null) as JsonNameAnnotation?
                    if (nameAnnotation != null) {
                        val names: Array<out String>? = nameAnnotation.names
                        if (names != null) {
                            for (alias in names) {
                                var name = alias
                                if (lowercase) {
                                    name = name.lowercase(Locale.ROOT)
                                }
                                // Each alias, lowercased if needed, is mapped to this element's
                                // index through putName.
                                JsonNames.putName(map, descriptor, name, index)
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode; otherwise the map
                    // holds aliases alone.
                    val elementName: String? = if (lowercase) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementName != null) {
                        JsonNames.putName(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as the shared empty map, not the new LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
